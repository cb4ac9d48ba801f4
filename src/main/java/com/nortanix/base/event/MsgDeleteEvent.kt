/*
 * Wraps one immutable uuid string and nothing else, with no validation.
 */
package com.nortanix.base.event

class MsgDeleteEvent(val uuid: String)
