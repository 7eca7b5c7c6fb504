package com.dornerio.tbapp.models.tests.instructions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so a value missing from the payload stays null; instructions is Any?
 * and needs a type check before use.
 */
@Keep
data class Section(
    @c_2("instructions") val instructions: Any?,
    @c_2("isMAMCQOnly") val isMAMCQOnly: Boolean?,
    @c_2("isQualifyingSection") val isQualifyingSection: Boolean?,
    @c_2("maxM") val maxM: Float?,
    @c_2("minM") val minM: Float?,
    @c_2("qCount") val qCount: Int?,
    @c_2("SNo") val sNo: Int?,
    @c_2("time") val time: Int?,
    @c_2("title") val title: String?
)
