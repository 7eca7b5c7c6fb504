package com.dornerio.tbapp.models.dashboard.examsCovered

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class CoveredExamsData(
    @c_2("superGroup")
    val superGroup: List<SuperGroup?>?
)
