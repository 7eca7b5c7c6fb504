/*
 * Holds the course response payload that Gson fills from JSON keys named by @SerializedName,
 * linking instructors, offers and the product record. Every field is nullable, so a key missing
 * from the JSON leaves null.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.dornerio.tbapp.models.course.Product
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming fields Gson sets by reflection; untyped items and
 * purchasedIds arrive as Gson's generic maps, lists, strings, doubles or booleans.
 */
@Keep
data class Data(
    @SerializedName("hasPurchased")
    val hasPurchased: Boolean?,
    @SerializedName("hasUnEnrolled")
    val hasUnEnrolled: Boolean?,
    @SerializedName("instructors")
    val instructors: Instructors?,
    @SerializedName("items")
    val items: Any?,
    @SerializedName("offers")
    val offers: Offers?,
    @SerializedName("product")
    val product: Product?,
    @SerializedName("purchasedIds")
    val purchasedIds: List<Any>?
)
