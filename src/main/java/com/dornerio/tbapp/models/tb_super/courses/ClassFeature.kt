package com.dornerio.tbapp.models.tb_super.courses

import com.google.gson.annotations.SerializedName as c_2

/**
 * One class feature; name, type and count may all be absent in the reply.
 */
data class ClassFeature(
    @c_2("name")
    val name: String?,
    @c_2("type")
    val type: String?,
    @c_2("count")
    val count: Int?
)
