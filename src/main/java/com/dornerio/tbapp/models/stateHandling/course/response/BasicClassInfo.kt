/*
 * Describes a class offering as read by Gson, with its price, enrollment flags, availability
 * strings and nested ClassType.
 */
package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The default values only take effect when the Kotlin constructor is called; isPremium and
 * isEnrollmentOver are var so they can change after parsing, and isEnrollmentOver has no
 * SerializedName.
 */
@Keep
data class BasicClassInfo(
    @SerializedName("cost")
    val cost: Int?,
    @SerializedName("moduleEmbedDisqus")
    val moduleEmbedDisqus: Boolean = false,
    @SerializedName("id")
    val id: String = "",
    @SerializedName("titles")
    val titles: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("availTill")
    val availTill: String = "",
    @SerializedName("canPurchaseThrough")
    val canPurchaseThrough: String = "",
    @SerializedName("canEnroll")
    val canEnroll: Boolean? = false,
    @SerializedName("isPremium")
    var isPremium: Boolean? = false,
    @SerializedName("classType")
    val classType: ClassType?,
    var isEnrollmentOver: Boolean? = false
)
