package com.dornerio.tbapp.models.courses.allcourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A course category, by id and title.
 */
@Keep
data class CategoryObj(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("title")
    val title: String?
)
