/*
 * Gson model for an instructor's id, name and image; unlike the neighbouring models, all three
 * fields are declared non-nullable.
 */
package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Instructor(
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("image")
    var image: String
)
