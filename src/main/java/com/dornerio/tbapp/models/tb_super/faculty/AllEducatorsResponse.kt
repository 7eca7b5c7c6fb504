package com.dornerio.tbapp.models.tb_super.faculty

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable with a null default, so a partial or failed response still builds; check
 * success and data before use.
 */
data class AllEducatorsResponse(
    @c_2("curTime")
    val curTime: String? = null,

    @c_2("data")
    val data: AllEducatorPageData? = null,

    @c_2("message")
    val message: String? = null,

    @c_2("success")
    val success: Boolean? = null,
)
