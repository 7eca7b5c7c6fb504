/*
 * Holds updatedOn, two Int progress values and a Long watchTime, all nullable.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class VideoEvent(
    val updatedOn: String? = null,
    val maxProgress: Int? = null,
    val watchProgress: Int? = null,
    val watchTime: Long? = null
)
