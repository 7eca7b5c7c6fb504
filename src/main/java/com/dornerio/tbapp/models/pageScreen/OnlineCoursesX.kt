/*
 * Gson fills course and exam counts as strings, a logo value, and lists of MainContent and
 * SubContent in which both the lists and their elements may be null.
 */
package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OnlineCoursesX(
    @field:SerializedName("courseCount") val courseCount: String?,
    @field:SerializedName("logo") val logo: String?,
    @field:SerializedName("examCount") val examCount: String?,
    @field:SerializedName("mainContents") val mainContents: List<MainContent?>?,
    @field:SerializedName("subContent") val subContent: List<SubContent?>?
)
