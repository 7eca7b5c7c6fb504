/*
 * Holds the payload Gson maps from a JSON object with keys classes, group and labels; labels stays
 * an untyped JsonObject tree.
 */
package com.dornerio.tbapp.models.customGroups.singleGroup

import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.customGroups.Group
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

data class CustomGroupData(
    @SerializedName("classes")
    val classes: List<Course>,
    @SerializedName("group")
    val group: Group,
    @SerializedName("labels")
    val labels: JsonObject
)
