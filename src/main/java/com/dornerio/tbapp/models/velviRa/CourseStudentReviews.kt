/*
 * Wraps a mutable list of Testimonial entries in one model object.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep

import com.dornerio.tbapp.models.course.Testimonial

@Keep
data class CourseStudentReviews(val reviews: MutableList<Testimonial>)
