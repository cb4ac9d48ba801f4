/*
 * Carries one untyped info value, so consumers must check its runtime type.
 */
package com.nortanix.base.event

class MsgStatusEvent(
    val info: Any
    )
