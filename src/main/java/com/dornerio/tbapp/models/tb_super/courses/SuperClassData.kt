package com.dornerio.tbapp.models.tb_super.courses

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each field is read from the JSON key in its annotation, such as "_id".
 */
data class SuperClassData(
    @c_2("_id") val classId: String,
    @c_2("titles")val classTitle: String,
    @c_2("classProperties")val classProperties: ClassProperties,
    @c_2("classInfo")val classInfo: ClassInfo,
)
