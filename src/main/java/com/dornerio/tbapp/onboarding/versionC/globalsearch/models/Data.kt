package com.dornerio.tbapp.onboarding.versionC.globalsearch.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class Data(
        @c_2("extraDetails")
    val extraDetails: ExtraDetails?,
        @c_2("filters")
    val filters: Filters?,
        @c_2("results")
    val results: Results?,
        @c_2("searchId")
    val searchId: String?,
        @c_2("searchVersion")
    val searchVersion: String?,
        @c_2("totalCount")
    val totalCount: TotalCount?
)
