/*
 * Page type and target. pageFor maps to the JSON key for, which is a Kotlin keyword.
 */
package com.dornerio.tbapp.models.payment.events

import com.google.gson.annotations.SerializedName

data class PageInfo(
    val type: String,
    @SerializedName("for") val pageFor: String
)
