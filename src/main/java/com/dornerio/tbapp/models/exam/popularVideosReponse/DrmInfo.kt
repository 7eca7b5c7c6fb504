/*
 * Pairs a content identifier with a manifest URL, both held as plain strings.
 */
package com.dornerio.tbapp.models.exam.popularVideosReponse

import androidx.annotation.Keep

@Keep
data class DrmInfo(
        val contentId: String,
        val manifestUrl: String
)
