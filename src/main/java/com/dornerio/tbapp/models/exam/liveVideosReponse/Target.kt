/*
 * Holds a title and an id kept under the field name _id.
 */
package com.dornerio.tbapp.models.exam.liveVideosReponse

import androidx.annotation.Keep

@Keep
data class Target(
    val _id: String,
    val title: String
)
