/*
 * Gson-mapped student testimonial with exam, examYear, image, name, rank and testimonial text.
 */
package com.dornerio.tbapp.models.supergroup.superGroupCategoryPageDetails

import com.google.gson.annotations.SerializedName

/**
 * examYear and rank are kept as Strings, not numbers.
 */
data class StudentTestimonial(
    @SerializedName("exam")
    val exam: String,
    @SerializedName("examYear")
    val examYear: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("rank")
    val rank: String,
    @SerializedName("testimonial")
    val testimonial: String
)
