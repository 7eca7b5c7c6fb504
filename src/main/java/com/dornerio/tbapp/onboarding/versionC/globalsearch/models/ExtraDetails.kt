package com.dornerio.tbapp.onboarding.versionC.globalsearch.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The two Any? fields carry no fixed type, so readers must cast.
 */
@Keep
data class ExtraDetails(
        @c_2("registeredData")
    val registeredData: RegisteredData?,
        @c_2("resumableTests")
    val resumableTests: Any?,
        @c_2("submissions")
    val submissions: Any?
)
