/*
 * Holds one video category, pairing display fields with its order value and sort settings.
 */
package com.dornerio.tbapp.models.exam.videoCategoryResponse

import androidx.annotation.Keep

@Keep
data class Category(
    val _id: String,
    val color: String,
    val icon: String,
    val name: String,
    val order: Int,
    val sort: String,
    val sortOrder: String,
    val type: String
)
