/*
 * Holds a Gson-parsed response that carries state and super-group counts inside a success, message
 * and time envelope. Every field is nullable, so a key missing from the JSON arrives as null.
 */
package com.dornerio.tbapp.models.onboarding.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TargetCategoriesCount(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
) {
    @Keep
    data class Data(
        @SerializedName("stateCount")
        val stateCount: Int?,
        @SerializedName("superGroupCount")
        val superGroupCount: Int?
    )
}
