/*
 * Wraps an untyped info payload, so receivers must cast it themselves.
 */
package com.nortanix.base.event

class MsgHistoryEvent(
    val info: Any
)
