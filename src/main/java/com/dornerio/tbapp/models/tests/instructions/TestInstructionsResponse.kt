/*
 * Gson-parsed response envelope; every field is nullable, so any JSON key that is absent leaves
 * null.
 */
package com.dornerio.tbapp.models.tests.instructions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class from being removed by shrinking, since Gson builds it by reflection.
 */
@Keep
data class TestInstructionsResponse(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
