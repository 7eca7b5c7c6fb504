package com.dornerio.tbapp.models.tests.unenrolledTargets

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TargetResponseData(
    @c_2("_id")
    val id: String?,
    @c_2("targetLogo")
    val targetLogo: String?,
    @c_2("title")
    val title: String?
)
