/*
 * Gson-mapped pair of strings: the on value and the userId it belongs to.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreatedBy(
    @SerializedName("on")
    val on: String,
    @SerializedName("userId")
    val userId: String
)
