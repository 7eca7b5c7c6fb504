/*
 * Maps extra search details; only registeredData has a typed model.
 */
package com.dornerio.tbapp.onboarding.versionC.globalsearch.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The Any? fields accept any JSON shape as Gson's generic maps, lists or primitives.
 */
@Keep
data class ExtraDetails(
        @SerializedName("registeredData")
    val registeredData: RegisteredData?,
        @SerializedName("resumableTests")
    val resumableTests: Any?,
        @SerializedName("submissions")
    val submissions: Any?
)
