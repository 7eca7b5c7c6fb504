package com.dornerio.tbapp.models.coursesCategory

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A course's class details in a category list: its type and dates, whether it shows the live tag,
 * the seats text and its card colour.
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
    val titleAlias: String? = null
)
