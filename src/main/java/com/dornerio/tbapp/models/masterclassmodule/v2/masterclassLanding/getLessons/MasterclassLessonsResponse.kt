package com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.getLessons

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable with a null default, so success being null is distinct from false and
 * needs its own handling.
 */
@Keep
@Parcelize
data class MasterclassLessonsResponse(

    @c_2("curTime")
    val curTime: String? = null,

    @c_2("data")
    val data: MasterclassLessonsListData? = null,

    @c_2("message")
    val message: String? = null,

    @c_2("success")
    val success: Boolean? = null

) : Parcelable
