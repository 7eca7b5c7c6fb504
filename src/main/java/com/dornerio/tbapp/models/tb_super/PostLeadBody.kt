package com.dornerio.tbapp.models.tb_super

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of a lead post: what the student did (action) on which product (prodId, prodType) under
 * which parent (parentId, e.g. the goal) and of which lead type; mobile is added when known.
 */
@Keep
data class PostLeadBody(
    @SerializedName("action")
    var action: String? = "",
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("prodId")
    var prodId: String? = "",
    @SerializedName("prodType")
    var prodType: String? = "",
    @SerializedName("parentId")
    var parentId: String? = "",
    @SerializedName("on")
    var on: String? = "",
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("pageInfo")
    var pageInfo: PageInfo? = null
)

