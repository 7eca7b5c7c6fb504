/*
 * Parcelable pair of optional resource strings, both defaulting to empty rather than null.
 */
package com.dornerio.tbapp.models.course.peltedor

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class StoryAPIModel(
    val prePurchaseResource: String? = "",
    val postPurchaseResource: String? = ""
) : Parcelable
