/*
 * Holds like, dislike, favorite and view counts as strings, so they must be parsed before any
 * arithmetic.
 */
package com.dornerio.tbapp.models.exam.popularVideosReponse

import androidx.annotation.Keep

@Keep
data class Statistics(
        val dislikeCount: String,
        val favoriteCount: String,
        val likeCount: String,
        val viewCount: String
)
