package com.dornerio.tbapp.models.tb_super.courses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class InstructorDetail(
    @c_2("id")
    val id: String?,
    @c_2("name")
    val name: String?
)
