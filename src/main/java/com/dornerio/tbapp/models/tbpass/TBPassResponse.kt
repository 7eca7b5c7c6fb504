/*
 * Response envelope with success flag, message, server time and TbPass payload.
 */
package com.dornerio.tbapp.models.tbpass

data class TBPassResponse(
    val success: Boolean,
    val data: TbPass,
    val message: String,
    val curTime: String
)
