/*
 * Describes a class record as read by Gson, with cost and oldCost prices, a color string,
 * enrollment flags and a nested ClassType.
 */
package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only id and titles are declared non-null, but Gson does not enforce Kotlin nullability, so a
 * missing key can still leave them null.
 */
@Keep
data class ClassInfo(
    @SerializedName("availTill")
    val availTill: String?,
    @SerializedName("canEnroll")
    val canEnroll: Boolean?,
    @SerializedName("classType")
    val classType: ClassType?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("cost")
    val cost: Int?,
    @SerializedName("id")
    val id: String,
    @SerializedName("isPremium")
    val isPremium: Boolean?,
    @SerializedName("moduleEmbedDisqus")
    val moduleEmbedDisqus: Boolean?,
    @SerializedName("oldCost")
    val oldCost: Int?,
    @SerializedName("titles")
    val titles: String,
    @SerializedName("url")
    val url: String?
)
