package com.dornerio.tbapp.models.tests.analysis2.tests

import com.google.gson.annotations.SerializedName as c_2

/**
 * The data field is non-null and has no default, unlike the other fields, which fall back to empty
 * or false.
 */
data class GetTestData(

    @field:c_2("curTime")
    val curTime: String = "",

    @field:c_2("data")
    val data: Data,

    @field:c_2("success")
    val success: Boolean = false,

    @field:c_2("message")
    val message: String = "",

    )
