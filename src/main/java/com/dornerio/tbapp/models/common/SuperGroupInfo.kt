package com.dornerio.tbapp.models.common

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A target's exam category (super group) or state tag; isPrimary marks the one it is listed under.
 */
@Keep
@Parcelize
data class SuperGroupInfo(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("isPrimary")
    val isPrimary: Boolean? = null
) : Parcelable
