/*
 * Response model: an optional list of filters, each an id, name and type.
 */
package com.dornerio.tbapp.android.courseResource.data

import androidx.annotation.Keep

@Keep
data class CResourceTabResponse(
    val filters: List<Filters>?,
) {
    @Keep
    data class Filters(
        val id:String,
        val name:String,
        val type:String
    )
}
