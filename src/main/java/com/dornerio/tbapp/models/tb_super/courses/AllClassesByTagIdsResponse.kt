package com.dornerio.tbapp.models.tb_super.courses

import com.dornerio.tbapp.models.courses.allcourses.Data
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so a reply missing any key still builds an object.
 */
data class AllClassesByTagIdsResponse(
    @c_2("curTime")
    val curTime: String? = null,
    @c_2("data")
    val data: Data? = null,
    @c_2("message")
    val message: String? = null,
    @c_2("success")
    val success: Boolean? = null
)
