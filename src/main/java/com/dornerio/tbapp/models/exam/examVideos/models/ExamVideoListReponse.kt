/*
 * Bundles the popular, live and category video responses into one value.
 */
package com.dornerio.tbapp.models.exam.examVideos.models

import com.dornerio.tbapp.models.exam.liveVideosReponse.LiveVideoResponse
import com.dornerio.tbapp.models.exam.popularVideosReponse.PopularVideosResponse
import com.dornerio.tbapp.models.exam.videoCategoryResponse.VideoCategoryResponse

/**
 * items defaults to a fresh empty mutable list per instance and, as a constructor field, takes
 * part in equals and copy.
 */
data class ExamVideoListReponse(val popularVideosResponse:PopularVideosResponse, val liveVideosResponse:LiveVideoResponse, val videoCategoryResponse:VideoCategoryResponse,
                                val items: ArrayList<Any> = arrayListOf<Any>())
