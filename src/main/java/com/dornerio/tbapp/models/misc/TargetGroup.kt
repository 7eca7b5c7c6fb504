package com.dornerio.tbapp.models.misc

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An exam group a test is for.
 */
@Keep
@Parcelize
data class TargetGroup(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("title")
    val title: String?
) : Parcelable
