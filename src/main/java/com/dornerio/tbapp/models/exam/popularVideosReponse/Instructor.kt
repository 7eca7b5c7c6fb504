/*
 * Identifies an instructor by a string id and a display name.
 */
package com.dornerio.tbapp.models.exam.popularVideosReponse

import androidx.annotation.Keep

@Keep
data class Instructor(
        val id: String,
        val name: String
)
