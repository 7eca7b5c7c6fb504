package com.dornerio.tbapp.models.course

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One feature of a course (e.g. its live classes): name, description, type and how many it holds;
 * iconPath is the drawable shown beside it, set on the device.
 */
@Keep
@Parcelize
data class Feature(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("count")
    val count: Int? = null,
    var iconPath: Int = 0
) : Parcelable
