/*
 * Holds an exam's id and name as non-null strings, exempt from shrinking.
 */
package com.dornerio.tbapp.models.exam.liveVideosReponse

import androidx.annotation.Keep

@Keep
data class Exam(
    val id: String,
    val name: String
)
