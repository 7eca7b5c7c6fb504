/*
 * Top-level response wrapper that carries a success flag, a message and a server time string
 * around the Data payload, the only field without a default.
 */
package com.dornerio.tbapp.models.tests.analysis2.tests

import com.google.gson.annotations.SerializedName

data class GetTestData(

    @field:SerializedName("curTime")
    val curTime: String = "",

    @field:SerializedName("data")
    val data: Data,

    @field:SerializedName("success")
    val success: Boolean = false,

    @field:SerializedName("message")
    val message: String = "",

    )
