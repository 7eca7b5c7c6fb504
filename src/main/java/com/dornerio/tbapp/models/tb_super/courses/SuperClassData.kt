/*
 * Gson model for one class in AllClassesByTagData, which maps "_id" and "titles" to classId and
 * classTitle and nests the class's properties and info.
 */
package com.dornerio.tbapp.models.tb_super.courses

import com.google.gson.annotations.SerializedName

data class SuperClassData(
    @SerializedName("_id") val classId: String,
    @SerializedName("titles")val classTitle: String,
    @SerializedName("classProperties")val classProperties: ClassProperties,
    @SerializedName("classInfo")val classInfo: ClassInfo,
)
