package com.dornerio.tbapp.models.course

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Counts of what a product holds.
 */
@Keep
@Parcelize
data class Meta(
    @SerializedName("lessonCount")
    val lessonCount: Int?,
    @SerializedName("questionCount")
    val questionCount: Int?
) : Parcelable
