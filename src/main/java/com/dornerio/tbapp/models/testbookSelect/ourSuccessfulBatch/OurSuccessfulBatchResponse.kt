package com.dornerio.tbapp.models.testbookSelect.ourSuccessfulBatch

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * A previous batch of a course: its name and logo, when enrolment closed, its test counts and what
 * its students said.
 */
@Keep
data class OurSuccessfulBatchResponse(
    @c_2("courseName")
    val courseName: String?,
    @c_2("courseLogo")
    val courseLogo: String?,
    @c_2("courseEnrollmentOverDate")
    val courseEnrollmentOverDate: String?,
    @c_2("liveTestCount")
    val liveTestCount: Int?,
    @c_2("mockTestCount")
    val mockTestCount: Int?,
    @c_2("testimonials")
    val testimonials: List<Testimonial>?,
    /** The batch's course (class) id: a tap on the card opens that course. */
    @c_2("classId")
    val classId: String = ""
)
