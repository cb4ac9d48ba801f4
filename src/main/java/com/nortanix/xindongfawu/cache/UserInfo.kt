/*
 * Holds mutable skill id, its display text and avatar; the constructor sets those three, while ext
 * stays empty until assigned.
 */
package com.nortanix.xindongfawu.cache

class UserInfo {
    var skillsId : String = ""
    var skillsId_dictText : String = ""
    var avatar : String = ""
    var ext : String = ""

    constructor(skillsId : String, skillsId_dictText : String, avatar : String){
        this.skillsId = skillsId
        this.skillsId_dictText = skillsId_dictText
        this.avatar = avatar
    }
}
