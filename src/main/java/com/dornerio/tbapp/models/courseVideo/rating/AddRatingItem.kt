/*
 * Carries one rating for a module and product. The type, innerType and collection fields default
 * to fixed strings, and both flags default to false.
 */
package com.dornerio.tbapp.models.courseVideo.rating

data class AddRatingItem(
    val moduleId: String,
    val productId: String,
    val rating:Int,
    val type: String = "Video",
    val innerType: String = "Video",
    val collection: String = "entities",
    val entityName: String,
    val showReportOption:Boolean = false,
    val hasFeedback:Boolean = false
)
