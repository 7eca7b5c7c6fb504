/*
 * A tag with an id, a name and a free-form type string.
 */
package com.dornerio.tbapp.models.exam.liveVideosReponse

import androidx.annotation.Keep

@Keep
data class Tag(
    val id: String,
    val name: String,
    val type: String
)
