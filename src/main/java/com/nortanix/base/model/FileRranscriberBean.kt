/*
 * Models a nested result in which the top-level status, message, result and task_id fields wrap a
 * FlashResult, whose sentences list holds text with begin, end and channel numbers.
 */
package com.nortanix.base.model

data class FileRranscriberBean(
    val flash_result: FlashResult,
    val message: String,
    val result: String,
    val status: Int,
    val task_id: String
) {
    data class FlashResult(
        val completed: Boolean,
        val duration: Int,
        val latency: Int,
        val sentences: List<Sentence>
    ) {
        data class Sentence(
            val begin_time: Int,
            val channel_id: Int,
            val end_time: Int,
            val text: String
        )
    }
}
