/*
 * Gson model pairing a nullable minComplete count with a nullable list of TestsInfo entries, where
 * each entry may itself be null; @Keep stops shrinking from renaming these reflected fields.
 */
package com.dornerio.tbapp.models.selvoLia.schedule

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CertiTests(
        @SerializedName(value = "minComplete")
        val minComplete: Int?,
        @SerializedName(value = "testsInfo")
        val testsInfo: List<TestsInfo?>?
)
