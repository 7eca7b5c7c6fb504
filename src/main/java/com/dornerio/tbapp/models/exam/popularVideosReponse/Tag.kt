/*
 * Describes a tag by its id, its name and a free-text type string.
 */
package com.dornerio.tbapp.models.exam.popularVideosReponse

import androidx.annotation.Keep

@Keep
data class Tag(
        val id: String,
        val name: String,
        val type: String
)
