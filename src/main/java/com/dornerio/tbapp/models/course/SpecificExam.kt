package com.dornerio.tbapp.models.course

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A specific exam a course prepares for.
 */
@Keep
@Parcelize
data class SpecificExam(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("title")
    val title: String?
) : Parcelable
