/*
 * Holds one order record as a flat set of nullable text fields, with times kept as strings, plus
 * two required integer codes.
 */
package com.nortanix.xindongfawu.bean

/**
 * Because this is a data class, equality, hashing, toString and copy all use every property; each
 * string field defaults to null, so a caller only has to pass type and status, which have no
 * defaults.
 */
data class OutlineOrder(
    var id: String? = null,
    var serviceId: String? = null,
    var name: String? = null,
    var mobile: String? = null,
    var salesmanId: String? = null,
    var salesmanName: String? = null,
    var lawyerManagerId: String? = null,
    var lawyerManagerName: String? = null,
    var customerServiceId: String? = null,
    var customerServiceName: String? = null,
    var presaleLawyerId: String? = null,
    var inChargeOfLawyer: String? = null,
    var affiliatedEnterprise: String? = null,
    var serviceStartTime: String? = null,
    var serviceEndTime: String? = null,
    var requirementDescription: String? = null,
    var creationTime: String? = null,
    var progressUpdateTime: String? = null,
    var estimatedFinishTime: String? = null,
    var requirementTag: String? = null,
    var requirementTagDesc: String? = null,
    var serviceNewStatus: String? = null,
    var specialtyTag: String? = null,
    var specialtyTagDesc: String? = null,
    var serviceMode: String? = null,
    var servicePerson: String? = null,
    var contactTwo: String? = null,
    var contactPhoneTwo: String? = null,
    var type: Int,
    var status: Int
)
