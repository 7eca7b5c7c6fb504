package com.dornerio.tbapp.models.testbookSelect.courseCategory

import androidx.annotation.Keep
import com.dornerio.tbapp.models.coursesCategory.Course
import com.google.gson.JsonObject as l_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only products is nullable; labels is typed l_2 and non-null, so its key is expected in every
 * payload.
 */
@Keep
data class CourseCategoriesContentData(
    @c_2("products")
    val products: List<Course>?,
    @c_2("labels")
    val labels: l_2
)
