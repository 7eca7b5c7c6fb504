package com.dornerio.tbapp.models.tests.recommend

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class RecommendData(
    @c_2("items")
    val items: RecommendItems
)
