/*
 * Pairs a list of live Entity items with a curTime string.
 */
package com.dornerio.tbapp.models.exam.examVideos.models

import com.dornerio.tbapp.models.ixbeVex.model.Entity

data class LiveVideo(
        val LiveVideoList: List<Entity>,
        val curTime: String
)
