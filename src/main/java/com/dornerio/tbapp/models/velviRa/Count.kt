/*
 * Parcelable per-type counts read from JSON keys such as "Doubt Class"; every count is nullable,
 * so an absent key leaves null.
 */
package com.dornerio.tbapp.models.velviRa

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Keep
@Parcelize
data class Count(
    @SerializedName("Doubt Class")
    val doubtClasses: Int?,
    @SerializedName("Live Class")
    val renleRel: Int?,
    @SerializedName("Notes")
    val notes: Int?,
    @SerializedName("Quiz")
    val quiz: Int?,
    @SerializedName("Video")
    val video: Int?
) : Parcelable
