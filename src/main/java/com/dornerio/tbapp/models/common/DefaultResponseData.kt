/*
 * Payload of DefaultResponse that carries success as a String rather than a Boolean.
 */
package com.dornerio.tbapp.models.common

import androidx.annotation.Keep

@Keep
data class DefaultResponseData(
        val success:String =""
)
