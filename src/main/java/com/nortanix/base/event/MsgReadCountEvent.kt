/*
 * Pairs record and receiver ids with a mutable readCount that defaults to 0.
 */
package com.nortanix.base.event

class MsgReadCountEvent(
    val record_id: String,
    var readCount: Int = 0,
    val receiver_id: String,
)
