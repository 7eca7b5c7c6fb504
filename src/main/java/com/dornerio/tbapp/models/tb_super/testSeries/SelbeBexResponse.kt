package com.dornerio.tbapp.models.tb_super.testSeries

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable and defaults to null, so callers must check success and data before
 * reading them.
 */
data class SelbeBexResponse constructor(
        @c_2("curTime")
        val curTime: String? = null,
        @c_2("data")
        val data: SelbeBexListPageData? = null,
        @c_2("message")
        val message: String? = null,
        @c_2("success")
        val success: Boolean? = null
)
