package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class YearWisePypCount(
    @c_2("stage")
    val stage: String,
    @c_2("yearWiseCount")
    val yearWiseCount: List<YearWiseCount>
)
