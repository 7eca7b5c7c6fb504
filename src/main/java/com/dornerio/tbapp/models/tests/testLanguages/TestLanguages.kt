/*
 * Wraps the server reply listing a test's languages; every field is nullable, so a missing key
 * leaves null.
 */
package com.dornerio.tbapp.models.tests.testLanguages

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TestLanguages(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: TestLanguagesData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
