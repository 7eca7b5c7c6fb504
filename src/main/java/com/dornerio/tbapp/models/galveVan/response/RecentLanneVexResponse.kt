package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class RecentLanneVexResponse(
    @field:c_2("practice") val practice: Practice?
)
