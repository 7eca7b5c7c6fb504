package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class YearWiseCount(
    @c_2("count")
    val count: Int,
    @c_2("year")
    val year: Int
)
