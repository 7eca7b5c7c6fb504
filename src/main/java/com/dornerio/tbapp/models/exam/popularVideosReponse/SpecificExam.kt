/*
 * Identifies a specific exam by a string id and a name.
 */
package com.dornerio.tbapp.models.exam.popularVideosReponse

import androidx.annotation.Keep

@Keep
data class SpecificExam(
        val id: String,
        val name: String
)
