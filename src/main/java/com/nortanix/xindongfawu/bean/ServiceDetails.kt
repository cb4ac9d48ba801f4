/*
 * Holds a service request's details, attachments and communication records in nullable fields with
 * empty defaults, so callers can fill in only the fields they have; the detail also works out
 * completion from its numeric status.
 */
package com.nortanix.xindongfawu.bean

data class ServiceDetails(
    var serviceDetail: ServiceDetail? = null,
    var communicateList: List<ComRecord>? = null
) {
    data class ServiceDetail(
        var requirementTag: String? = null,
        var requirementTagDesc: String? = null,
        var requirementDescription: String? = null,
        var serviceNewStatus: Int? = 0,
        var progressUpdateTime: String? = null,
        var estimatedFinishTime: String? = null,
        var serviceDeliveryTime: String? = null,
        var updateTime: String? = null,
        var CreationTime: String? = null,
        var lawyerManagerId: String? = null,
        var inChargeOfLawyer: String? = null,
        var isUrgent: Boolean? = false,
        var isReminde: Boolean? = false,
        var attachmentList: List<Attachment>? = null
    ) {
        /**
         * True only for a status above 1: 2 gives true, while 0, 1 or null give false. The null
         * check runs first to guard the !!.
         */
        fun isFinish(): Boolean {
            return serviceNewStatus != null && (serviceNewStatus!! > 1)
        }
    }

    data class Attachment(
        var attachmentUrl: String? = null,
        var attachmentRemark: String? = null,
        var fileName: String? = null
    )
}
