/*
 * Groups a title with nested MockTest and OnlineCoursesX objects parsed by Gson, and any absent
 * part is null.
 */
package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WhatIncluded(

    @SerializedName("mockTest")
    val mockTest: MockTest?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("onlineCourses")
    val onlineCourses: OnlineCoursesX?
)
