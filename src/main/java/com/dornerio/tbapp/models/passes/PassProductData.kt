/*
 * Gson model for a pass product payload. Every field is nullable, so any key missing from the JSON
 * arrives as null and must be checked.
 */
package com.dornerio.tbapp.models.passes

import androidx.annotation.Keep
import com.dornerio.tbapp.models.stateHandling.course.Instructors
import com.dornerio.tbapp.models.stateHandling.course.Offers
import com.google.gson.annotations.SerializedName

@Keep
data class PassProductData(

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
    val product: TBPass?,

    @SerializedName("purchasedIds")
    val purchasedIds: List<Any?>?
)
