/*
 * Serializes one mobile number into a JSON body under the key mobile.
 */
package com.dornerio.tbapp.models.testbookSelect.reqCall.req

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinkers from stripping or renaming the class.
 */
@Keep
data class RequestACallBody(
    @SerializedName("mobile")
    val mobile: String
)
