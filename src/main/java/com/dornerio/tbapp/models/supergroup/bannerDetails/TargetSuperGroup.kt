/*
 * Gson-mapped entry holding its banners, id and properties, plus a mutable currentTime string.
 */
package com.dornerio.tbapp.models.supergroup.bannerDetails

import com.google.gson.annotations.SerializedName

data class TargetSuperGroup(
    @SerializedName("banners")
    val banners: List<Banner>,
    @SerializedName("id")
    val id: String,
    @SerializedName("properties")
    val properties: Properties,
    var currentTime:String
)
