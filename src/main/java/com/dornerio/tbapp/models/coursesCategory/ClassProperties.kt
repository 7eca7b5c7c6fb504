package com.dornerio.tbapp.models.coursesCategory

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A course's class details in a category list: its type and dates, whether it shows the live tag,
 * the seats text, its card colour, its card badge and its instructors.
 */
@Keep
data class ClassProperties(
    @SerializedName("classType")
    val classType: ClassType,
    @SerializedName("showIxbeVexTag")
    val showIxbeVexTag: Boolean = false,
    @SerializedName("seatsAvailInfo")
    val seatsAvailInfo: String? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("titleAlias")
    val titleAlias: String? = null,
    @SerializedName("courseBadge")
    val courseBadge: String? = null,
    @SerializedName("courseCardBadgeDetails")
    val courseCardBadgeDetails: com.dornerio.tbapp.models.testbookSelect.response.CourseCardBadge? = null,
    @SerializedName("instructors")
    val instructors: List<com.dornerio.tbapp.models.tb_super.courses.InstructorDetail>? = null
)
