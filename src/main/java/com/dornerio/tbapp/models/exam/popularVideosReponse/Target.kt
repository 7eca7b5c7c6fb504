/*
 * Describes a target by _id and title, with a flag marking whether it is primary.
 */
package com.dornerio.tbapp.models.exam.popularVideosReponse

import androidx.annotation.Keep

@Keep
data class Target(
        val _id: String,
        val isPrimary: Boolean,
        val title: String
)
