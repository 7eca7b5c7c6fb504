/*
 * Response wrapper pairing a success flag, a message and a curTime string with the token data.
 */
package com.dornerio.tbapp.models.ixbeVex.videoModule

data class TokenObject(
    val success: Boolean,
    val data: LiveStreamTokenData,
    val message: String,
    val curTime: String
)
