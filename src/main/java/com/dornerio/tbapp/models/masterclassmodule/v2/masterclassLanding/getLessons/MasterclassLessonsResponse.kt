/*
 * Wraps the lessons payload with a time string, a message and a success flag; every field is
 * nullable, so a missing JSON key leaves it null.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.getLessons

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Keep tells code shrinking to retain this class.
 */
@Keep
@Parcelize
data class MasterclassLessonsResponse(

    @SerializedName("curTime")
    val curTime: String? = null,

    @SerializedName("data")
    val data: MasterclassLessonsListData? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("success")
    val success: Boolean? = null

) : Parcelable
