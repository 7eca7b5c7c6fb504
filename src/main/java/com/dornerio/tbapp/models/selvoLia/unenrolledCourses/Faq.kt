package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable. Language may be absent, so do not assume one.
 */
@Keep
data class Faq(
    @c_2("answer") val answer: String?,
    @c_2("language") val language: String?,
    @c_2("question") val question: String?
)
