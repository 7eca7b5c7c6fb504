/*
 * Four non-null strings: client flag, icon URL, subtitle and title, compared together.
 */
package com.dornerio.tbapp.models.exam.examEntitiesResponse

import androidx.annotation.Keep

@Keep
data class Feature(
    val clientToShow: String,
    val iconUrl: String,
    val subtitle: String,
    val title: String
)
