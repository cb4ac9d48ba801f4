/*
 * Mutable holder for one record; only recordId, avatar and nikename accept null.
 */
package com.nortanix.xindongfawu.bean

data class TalkRecordsAcks(
    var groupId: String,
    var id: String,
    var receiverId: String,
    var recordId: String?,
    var avatar: String?=null,
    var nikename: String?=null,
    var senderId: String,
    var isAck: Int
)
