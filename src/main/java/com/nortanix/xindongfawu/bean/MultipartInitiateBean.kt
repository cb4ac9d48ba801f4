/*
 * Holds an upload id and split size as mutable fields, with no behavior.
 */
package com.nortanix.xindongfawu.bean

class MultipartInitiateBean(
    var upload_id: String,
    var split_size: Long,
) {

}
