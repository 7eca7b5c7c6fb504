package com.dornerio.tbapp.models.payment.events

import com.google.gson.annotations.SerializedName as c_2

/**
 * The key "for" is a Kotlin keyword, so it maps to pageFor.
 */
data class PageInfo(
    val type: String,
    @c_2("for") val pageFor: String
)
