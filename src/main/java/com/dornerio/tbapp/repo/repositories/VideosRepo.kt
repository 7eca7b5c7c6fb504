/*
 * Exposes video listing and search calls as thin pass-throughs to the VideoApi service. Each
 * method returns the service's Single unchanged, so nothing runs until the caller subscribes and
 * chooses the scheduler.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.misc.SearchVideos
import com.dornerio.tbapp.models.misc.Videos
import com.dornerio.tbapp.network.BaseRepository
import app.api.VideoApi
import io.reactivex.Single

class VideosRepo : BaseRepository() {

    private val videosService: VideoApi =
        retrofit.create(VideoApi::class.java)

    fun getVideosByCategory(categoryId: String): Single<Videos> {
        return videosService.getVideosFromCategory(categoryId)
    }

    fun getVideosByCategoryAndExam(categoryId: String, examId: String): Single<Videos> {
        return videosService.getVideosFromCategory(categoryId, examId)
    }

    fun searchVideosInCategory(
        searchTerm: String,
        page: Int,
        pageSize: Int,
        categoryId: String
    ): Single<SearchVideos> {
        // The call takes the search arguments in a different order from this method's parameters.
        return videosService.searchVideosByCategory(page, pageSize, searchTerm, categoryId)
    }

    fun searchVideos(
        searchTerm: String,
        page: Int,
        pageSize: Int
    ): Single<SearchVideos> {
        return videosService.searchVideos(page, pageSize, searchTerm)
    }

    fun getAllVideos(): Single<Videos> {
        // Calls the category endpoint with no category or exam argument.
        return videosService.getVideosFromCategory()
    }
}
