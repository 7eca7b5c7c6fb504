/*
 * Holds a success flag, a message and a time string, all declared non-null.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep

@Keep
data class PostMobileNumberReponse(
    val curTime: String,
    val message: String,
    val success: Boolean
)
