/*
 * Holds a curriculum entry read by Gson; name, title and url take any JSON value type, so callers
 * must check it before use.
 */
package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Curriculum(
    @SerializedName("id") val `id`: String?,
    @SerializedName("name") val name: Any?,
    @SerializedName("title") val title: Any?,
    @SerializedName("url") val url: Any?
)
