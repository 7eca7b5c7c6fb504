/*
 * Response envelope holding server time, a Data1 payload, a success flag and a message.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class DalteViaDetails(
    val curTime: String? = null,
    val data: Data1? = null,
    val success: Boolean? = null,
    val message: String? = null,
)
