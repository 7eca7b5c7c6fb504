/*
 * A Group's class entry: its id, a Course read from JSON "class", and a groupTitle that defaults
 * to empty.
 */
package com.dornerio.tbapp.models.customGroups

import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.coursesCategory.Course

data class Classe (
        @SerializedName("classId") val classId: String,
        @SerializedName("class") val course: Course,
        var groupTitle: String = ""
)
