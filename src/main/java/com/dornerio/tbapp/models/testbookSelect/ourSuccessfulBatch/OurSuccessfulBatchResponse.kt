package com.dornerio.tbapp.models.testbookSelect.ourSuccessfulBatch

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A previous batch of a course: its name and logo, when enrolment closed, its test counts and what
 * its students said.
 */
@Keep
data class OurSuccessfulBatchResponse(
    @SerializedName("courseName")
    val courseName: String?,
    @SerializedName("courseLogo")
    val courseLogo: String?,
    @SerializedName("courseEnrollmentOverDate")
    val courseEnrollmentOverDate: String?,
    @SerializedName("liveTestCount")
    val liveTestCount: Int?,
    @SerializedName("mockTestCount")
    val mockTestCount: Int?,
    @SerializedName("testimonials")
    val testimonials: List<Testimonial>?,
    /** The batch's course (class) id: a tap on the card opens that course. */
    @SerializedName("classId")
    val classId: String = ""
)
