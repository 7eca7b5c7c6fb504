package com.dornerio.tbapp.models.testbookSelect.courseCategory

import androidx.annotation.Keep
import com.dornerio.tbapp.models.coursesCategory.Course
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Only products is nullable; labels is typed JsonObject and non-null, so its key is expected in every
 * payload.
 */
@Keep
data class CourseCategoriesContentData(
    @SerializedName("products")
    val products: List<Course>?,
    @SerializedName("labels")
    val labels: JsonObject
)
