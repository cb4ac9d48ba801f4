/*
 * Holds a target Class with optional JSON text and a Class to parse it as; data-class equality
 * compares clazz only.
 */
package com.nortanix.base.event

data class OpenActivityEvent(var clazz: Class<*>) {
    var dataJson = ""
    var jsonClazz: Class<*>? = null
    constructor(clazz: Class<*>, json: String, jsonClazz: Class<*>) : this(clazz) {
        this.dataJson = json
        this.jsonClazz = jsonClazz
    }
}
