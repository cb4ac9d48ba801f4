/*
 * Carries a single immutable uuid string, and the class has no behavior.
 */
package com.nortanix.base.event

class MediaDurationEvent(val uuid: String)
