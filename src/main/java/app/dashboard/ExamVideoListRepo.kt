/*
 * Loads the live videos, popular videos and video categories for one target at the same time, then
 * merges them into a single ExamVideoListReponse. That result holds the three raw responses plus
 * one flat list of mixed item types. getVideosList starts the three requests through ExamRepo,
 * waits for all of them, and hands the results to buildVideoList. buildVideoList turns each video
 * into an Entity with one of the two mapping helpers and orders the list as the live group, then
 * the popular group, then the categories. getTargetDetails is a separate single request run on the
 * same dispatcher.
 */
package app.dashboard

import android.content.res.Resources
import com.dornerio.tbapp.models.exam.examDetailResponse.ExamDetailsResponse
import com.dornerio.tbapp.models.exam.examVideos.models.ExamVideoListReponse
import com.dornerio.tbapp.models.exam.examVideos.models.LiveVideo
import com.dornerio.tbapp.models.exam.examVideos.models.PopularVideo
import com.dornerio.tbapp.models.exam.liveVideosReponse.LiveVideoResponse
import com.dornerio.tbapp.models.exam.liveVideosReponse.Video
import com.dornerio.tbapp.models.exam.popularVideosReponse.PopularVideosResponse
import com.dornerio.tbapp.models.exam.videoCategoryResponse.VideoCategoryResponse
import com.dornerio.tbapp.models.ixbeVex.model.AspectRatio
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import com.dornerio.tbapp.models.ixbeVex.model.LearningType
import com.dornerio.tbapp.models.ixbeVex.model.Statistics
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ExamVideoListRepo(resource: Resources) : BaseRepository() {

    /**
     * Every network call in this class goes through this ExamRepo, which is built from the given
     * Resources.
     */
    private val api = ExamRepo(resource)
    private val items: java.util.ArrayList<Any> = ArrayList()

    suspend fun getVideosList(
        targetId: String
    ): ExamVideoListReponse {

        // withContext returns the value of its block's last expression, so the list built by
        // buildVideoList is what the caller gets.
        return withContext(ioDispatcher) {

            // Create async calls
            val deferredLiveVideos = async {
                api.getLiveVideos(targetId)
            }

            val deferredPopularVideos = async {
                api.getPopularVideos(targetId)
            }

            val deferredCategories = async {
                api.getVideoCategory(targetId)
            }

            // The order of the awaits does not change how the requests run; each result must
            // arrive before the list can be built.
            val popularVideosResponse = deferredPopularVideos.await()
            val liveVideosResponse = deferredLiveVideos.await()
            val categoriesResponse = deferredCategories.await()

            buildVideoList(popularVideosResponse, liveVideosResponse, categoriesResponse)

        }
    }

    suspend fun getTargetDetails(targetId: String): ExamDetailsResponse {

        return withContext(ioDispatcher) {
            api.fetchExamDetails(targetId)
        }
    }

    private fun buildVideoList(
        popularVideosResponse: PopularVideosResponse,
        liveVideosResponse: LiveVideoResponse,
        videoCategoryResponse: VideoCategoryResponse
    ): ExamVideoListReponse {

        // A new list is made on each call and holds different types, which is why it is typed as
        // Any.
        val itemList: ArrayList<Any> = ArrayList()

        val liveVideosList = ArrayList<Entity>()
        val popularVideosList = ArrayList<Entity>()
        val categories = videoCategoryResponse?.data?.categories

        for (video in liveVideosResponse.data.videos) {
            if (liveVideosResponse.data.videos.isNotEmpty()) {
                liveVideosList.add(toLiveVideoEntity(video))
            }
        }

        // The live group is added only when at least one live video was mapped. For example, 0
        // live videos, 3 popular videos and 2 categories give [PopularVideo, category, category].
        if (liveVideosList.isNotEmpty()) {
            itemList.add(LiveVideo(LiveVideoList = liveVideosList, curTime = liveVideosResponse.curTime))
        }

        for (video in popularVideosResponse.data.videos) {

            popularVideosList.add(toPopularVideoEntity(video))

        }

        if (popularVideosList.isNotEmpty()) {
            itemList.add(
                PopularVideo(
                    PopularVideoList = popularVideosList,
                    curTime = popularVideosResponse.curTime
                )
            )
        }

        // Each category is added as its own item after the two video groups, not wrapped in a
        // group.
        if (videoCategoryResponse?.data?.categories != null) {
            for (category in videoCategoryResponse.data.categories) {
                itemList.add(category)
            }
        }

        // The raw responses travel with the built list, so callers can still read fields that the
        // list does not carry.
        val combinedResult = ExamVideoListReponse(
            popularVideosResponse,
            liveVideosResponse,
            videoCategoryResponse,
            itemList
        )

        return combinedResult

    }

    /**
     * Copies the video's fields into a new Entity. endTime comes from availableTill, id and
     * videoId both take _id, and url and youtubeUrl both take url. Fields with no source get fixed
     * values: new AspectRatio, LearningType and Statistics objects, placeholder strings, index 0,
     * isLastItem false and watchProgress 0.
     */
    private fun toLiveVideoEntity(video: Video): Entity {
        return Entity().apply {
            aspectRatio = AspectRatio()
            id = video._id
            name = video.name
            description = video.description
            courses = video.courses as List<String>
            type = video.type
            isEmbedChat = video.embedDisqus
            url = video.url
            videoId = video._id
            m3u8 = video.m3u8
            updatedOn = video.updatedOn
            createdOn = video.createdOn
            learningType = LearningType()
            note = "  "
            languages = video.languages
            this.availableFrom = video.availableFrom
            this.servesOn = video.servesOn
            this.className = video.isInClass
            this.resourceUrls = video.resourceUrls
            this.instructors = video.instructors
            this.startTime = video.startTime
            this.endTime = video.availableTill
            this.duration = video.duration
            this.hostingMedium = video.hostingMedium
            this.tags = video.tags
            statistics = Statistics()
            this.curTime = "  "
            this.searchPage = "  "
            this.searchId = "  "
            this.isLastItem = false
            this.index = 0
            // durationToShow is the raw number as text, with no formatting, so 3600 becomes
            // "3600".
            this.durationToShow = video.duration.toString()
            this.state = "  "
            this.youtubeUrl = video.url
            this.watchProgress = 0L

        }
    }

    /**
     * Popular videos use the same Video type, and this mapping matches toLiveVideoEntity field for
     * field.
     */
    private fun toPopularVideoEntity(video: Video): Entity {
        return Entity().apply {
            aspectRatio = AspectRatio()
            id = video._id
            name = video.name
            description = video.description
            courses = video.courses as List<String>
            type = video.type
            isEmbedChat = video.embedDisqus
            url = video.url
            videoId = video._id
            m3u8 = video.m3u8
            updatedOn = video.updatedOn
            createdOn = video.createdOn
            learningType = LearningType()
            note = "  "
            languages = video.languages
            availableFrom = video.availableFrom
            servesOn = video.servesOn
            className = video.isInClass
            resourceUrls = video.resourceUrls
            instructors = video.instructors
            startTime = video.startTime
            endTime = video.availableTill
            duration = video.duration
            hostingMedium = video.hostingMedium
            tags = video.tags
            statistics = Statistics()
            curTime = "  "
            searchPage = "  "
            searchId = "  "
            isLastItem = false
            index = 0
            durationToShow = video.duration.toString()
            state = "  "
            youtubeUrl = video.url
            watchProgress = 0L

        }
    }

}
