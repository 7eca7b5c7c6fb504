/*
 * Gson model holding one nullable flag, read from the JSON key isFree.
 */
package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Access(
    @SerializedName("isFree")
    var isFree: Boolean?
)
