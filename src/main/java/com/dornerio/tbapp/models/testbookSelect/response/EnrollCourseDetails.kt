/*
 * Response envelope whose data field carries a Data, which holds the ClassesItem1 list.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class EnrollCourseDetails(
    val curTime: String? = null,
    val data: Data? = null,
    val success: Boolean? = null,
    val message: String? = null
)
