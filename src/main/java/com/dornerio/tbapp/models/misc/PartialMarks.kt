package com.dornerio.tbapp.models.misc

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * How a multiple-answer question gives marks for a partly correct answer: type tells whether
 * marks is given per correct option or as a share of the full marks.
 */
@Keep
@Parcelize
data class PartialMarks(
    @SerializedName("marks")
    val marks: Double = 0.0,
    @SerializedName("type")
    val type: String = ""
) : Parcelable
