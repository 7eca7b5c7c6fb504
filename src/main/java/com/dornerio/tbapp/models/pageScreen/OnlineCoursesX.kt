package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, and both content lists may also hold null entries, so each item needs a
 * null check before use.
 */
@Keep
data class OnlineCoursesX(
    @field:c_2("courseCount") val courseCount: String?,
    @field:c_2("logo") val logo: String?,
    @field:c_2("examCount") val examCount: String?,
    @field:c_2("mainContents") val mainContents: List<MainContent?>?,
    @field:c_2("subContent") val subContent: List<SubContent?>?
)
