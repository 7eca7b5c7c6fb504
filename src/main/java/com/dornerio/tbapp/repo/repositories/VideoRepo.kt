/*
 * Loads one video's details and lists of related videos from a Retrofit VideoApi, turning each
 * response inside a RxJava Single map into an untyped list for display. fetchVideo yields at most
 * two items: the VideoInfo, present only when the video has a tag, then the first instructor.
 * Building it also stores the video name and first target title, so getName and getTargetTitle
 * hold values only after a fetchVideo Single has emitted. Both category fetches share one filter
 * that caps results and skips the current video.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.ixbeVex.model.Entity
import com.dornerio.tbapp.models.ixbeVex.model.VideoInfo
import com.dornerio.tbapp.models.misc.Videos
import com.dornerio.tbapp.models.stateHandling.course.response.Target
import com.dornerio.tbapp.models.video.VideoResponse
import com.dornerio.tbapp.network.BaseRepository
import app.api.VideoApi
import io.reactivex.Single

class VideoRepo : BaseRepository() {
    /**
     * Overwritten on every getVideoInfo call; null until the first video response is mapped.
     */
    private var name: String? = null
    private val videosService: VideoApi = retrofit.create(VideoApi::class.java)
    /**
     * Not cleared when a later video has no targets, so it can keep the previous video's title.
     */
    private var targetTitle: String? = null
    /**
     * Page cap: with 12 entities where the third is the current video, entities 1, 2 and 4 to 11
     * are kept and the loop stops at the twelfth.
     */
    private val pageSize = 10

    // Copies the course description onto the first instructor and returns that instructor
    private fun getInstructor(entity: Entity): Any? {
        var instructor: Any? = null
        if (entity.instructors != null) {
            // Only the first instructor gets the bio; an empty instructor list gives null.
            entity.instructors?.getOrNull(0)?.courseFullBio = entity.description
            instructor = entity.instructors?.getOrNull(0)
        }
        return instructor
    }

    /**
     * VideoInfo is added before the instructor, so index 0 is the VideoInfo whenever both are
     * present.
     */
    private fun onVideoResponse(videoResponse: VideoResponse): ArrayList<Any> {
        val videoBaseArrayList = ArrayList<Any>()
        val videoInfo = getVideoInfo(videoResponse.data)
        if (videoInfo != null) {
            videoBaseArrayList.add(videoInfo)
        }
        val instructor = getInstructor(videoResponse.data)
        if (instructor != null) {
            videoBaseArrayList.add(instructor)
        }
        return videoBaseArrayList
    }

    // Also remembers the video name and the first target title
    private fun getVideoInfo(entity: Entity): Any? {
        // The category id comes from the first tag only; with no tags the method returns null,
        // though name and targetTitle are still updated.
        val categoryId = entity.tags?.firstOrNull()?.id
        var videoInfo: VideoInfo? = null
        name = entity.name
        if (!entity.targets.isNullOrEmpty()) {
            // The cast assumes the first target is a Target; another type would throw
            // ClassCastException inside the map and fail the Single.
            targetTitle = (entity.targets.get(0) as Target).title
        }
        if (categoryId != null) {
            videoInfo = VideoInfo(
                entity.id,
                entity.statistics.viewCount, entity.name,
                entity.videoId, categoryId
            )
        }
        return videoInfo
    }

    // Up to pageSize videos of the category, leaving out the current one
    private fun filterCategoryVideos(videos: Videos, categoryId: String, currentId: String): ArrayList<Any> {
        val filteredVideos = ArrayList<Any>()
        // This checks the size of the whole category collection; if it is not empty but has no
        // entry for categoryId, the !! throws and the Single fails.
        if (videos.data.videos.size != 0) {
            var videosCount = 0
            val entityList =
                videos.data.videos.get(categoryId)!! as List<Entity>
            for (entity in entityList) {
                if (videosCount < pageSize) {
                    if (entity.id != currentId) {
                        // Entities are changed in place: each gets the response's curTime before
                        // duration and YouTube URL are set.
                        entity.curTime = videos.curTime
                        entity.setDurationToShow()
                        entity.setYoutubeUrl()
                        filteredVideos.add(entity)
                        videosCount++
                    }
                } else {
                    break
                }
            }
        }
        return filteredVideos
    }

    fun getName(): String? {
        return name
    }

    fun getTargetTitle(): String? {
        return targetTitle
    }

    fun fetchVideo(videoId: String): Single<ArrayList<Any>> {
        // onVideoResponse runs when the Single emits, so the stored name and title change only
        // then.
        return videosService.getVideo(videoId).map { onVideoResponse(it) }
    }

    fun fetchCategoryVideos(categoryId: String, currentId: String): Single<ArrayList<Any>> {
        return videosService.getVideosFromCategory(categoryId)
            .map { filterCategoryVideos(it, categoryId, currentId) }
    }

    fun fetchExamVideos(
        categoryId: String,
        currentId: String,
        examId: String
    ): Single<ArrayList<Any>> {
        // Same filtering as fetchCategoryVideos; only the request also carries examId.
        return videosService.getVideosFromCategory(categoryId, examId)
            .map { filterCategoryVideos(it, categoryId, currentId) }
    }
}
