/*
 * Empty class with no state, so only its type carries meaning.
 */
package com.nortanix.xindongfawu.event

class MessageEvent {

}
