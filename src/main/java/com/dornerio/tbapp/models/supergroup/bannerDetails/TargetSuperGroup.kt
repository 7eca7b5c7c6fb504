package com.dornerio.tbapp.models.supergroup.bannerDetails

import com.google.gson.annotations.SerializedName as c_2

/**
 * currentTime alone has no key annotation and is a var, so it can be reassigned after the object
 * is built.
 */
data class TargetSuperGroup(
    @c_2("banners")
    val banners: List<Banner>,
    @c_2("id")
    val id: String,
    @c_2("properties")
    val properties: Properties,
    var currentTime:String
)
