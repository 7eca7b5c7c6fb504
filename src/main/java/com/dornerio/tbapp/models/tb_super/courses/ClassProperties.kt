/*
 * Gson model that holds a class's optional instructor list and its language info string.
 */
package com.dornerio.tbapp.models.tb_super.courses

import com.google.gson.annotations.SerializedName

data class ClassProperties(
    @SerializedName("instructors")
    val instructors: List<InstructorDetail>?,
    @SerializedName("languageInfo")
    val languageInfo: String
)
