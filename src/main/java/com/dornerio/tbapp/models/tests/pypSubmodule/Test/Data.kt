package com.dornerio.tbapp.models.tests.pypSubmodule.Test

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so callers must handle a response missing any of these blocks.
 */
@Keep
data class Data(
    @c_2("results")
    val results: Results?,
    @c_2("extraDetails")
    val extraDetails: ExtraDetails?,
    @c_2("searchId")
    val searchId: String?,
    @c_2("totalCount")
    val totalCount: TotalCount?
)
