/*
 * Carries an id, a possibly null IMMessage, and a record_id that defaults to an empty string.
 */
package com.nortanix.base.event

import com.netease.nimlib.sdk.msg.model.IMMessage

class RevokeFilterEvent(
    val id: String,
    val message: IMMessage?,
    val record_id: String = ""
)
