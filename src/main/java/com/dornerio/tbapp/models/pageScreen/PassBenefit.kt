package com.dornerio.tbapp.models.pageScreen

import com.google.gson.annotations.SerializedName as c_2

data class PassBenefit(
    @field:c_2("title") val title: String?,
    @field:c_2("subtitle") val subtitle: String?,
    @field:c_2("darkIconUrl") val darkIconUrl: String?,
    @field:c_2("lightIconUrl") val lightIconUrl: String?
)
