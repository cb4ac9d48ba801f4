/*
 * Declares a class with no members, so its instances carry no data.
 */
package com.nortanix.base.event

class MsgAgentInTalk
