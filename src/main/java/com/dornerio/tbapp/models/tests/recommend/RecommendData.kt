package com.dornerio.tbapp.models.tests.recommend

import androidx.annotation.Keep
import yj.c_2

@Keep
data class RecommendData(
    @c_2("items")
    val items: RecommendItems
)
