package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PitchCarousel(
    @field:c_2("url") var url: String,
    @field:c_2("deeplink") var deeplink: String?
)
