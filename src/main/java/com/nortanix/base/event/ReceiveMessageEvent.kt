/*
 * Bundles an untyped item list with one id string, and neither is validated.
 */
package com.nortanix.base.event

class ReceiveMessageEvent(
    val list: List<Any>,
    val id: String
)
