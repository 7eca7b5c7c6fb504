/*
 * Gson model with nullable id and title strings, each left null when its key is absent.
 */
package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class C(
    @SerializedName("id")
    var id: String?,
    @SerializedName("title")
    var title: String?
)
