/*
 * Mutable holder for one communication record; every field is a nullable String defaulting to
 * null, so an instance can be created empty and filled in later.
 */
package com.nortanix.xindongfawu.bean

data class ComRecord(
    var communicationTime: String? = null,
    var followUpPerson: String? = null,
    var communicationWay: String? = null,
    var id: String? = null,
    var customerName: String? = null,
    var contactName: String? = null,
    var associatedNumber: String? = null,
    var communicateDetails: String? = null,
    var creationTime: String? = null,
    var requestOrQuestion: String? = null,
    var analysisAndAnswer: String? = null
)
