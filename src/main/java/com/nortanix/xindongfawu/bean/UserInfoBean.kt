/*
 * Holds mutable uuid, name and icon strings; init replaces their empty defaults with the
 * constructor arguments.
 */
package com.nortanix.xindongfawu.bean

class UserInfoBean(uuid: String, name: String, icon: String) : BaseBean() {
    var uuid: String = ""
    var name: String = ""
    var icon: String = ""

    init {
        this.uuid = uuid
        this.name = name
        this.icon = icon
    }
}
