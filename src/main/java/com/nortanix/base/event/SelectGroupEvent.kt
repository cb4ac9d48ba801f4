/*
 * Wraps one untyped info value with no further fields or behavior.
 */
package com.nortanix.base.event

class SelectGroupEvent(val info: Any)
