package com.dornerio.tbapp.models.supergroup.superGroupCategoryPageDetails

import com.google.gson.annotations.SerializedName as c_2

/**
 * examYear and rank are kept as Strings, so they are never parsed as numbers here.
 */
data class StudentTestimonial(
    @c_2("exam")
    val exam: String,
    @c_2("examYear")
    val examYear: String,
    @c_2("image")
    val image: String,
    @c_2("name")
    val name: String,
    @c_2("rank")
    val rank: String,
    @c_2("testimonial")
    val testimonial: String
)
