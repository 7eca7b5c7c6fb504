/*
 * Fetches one page of masterclass lessons for a series from the series repository and turns each
 * returned lesson into a MasterclassUILessonItem for the UI. The single suspend method passes its
 * arguments straight to the repository. It wraps the mapped list in RequestResult.Success only
 * when the response reports success == true. Any other response becomes a RequestResult.Error, and
 * any exception thrown during the call or the mapping also becomes a RequestResult.Error.
 */
package app.masterclass.remind

import app.masterclass.selection.MasterclassSeriesRepoImpl
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUISeriesActivityTagProperties
import com.dornerio.tbapp.network.RequestResult

class MasterclassLessonsBySeriesUseCase(
    private val masterclassSeriesRepo: MasterclassSeriesRepoImpl
) {
    suspend fun fetchLessonsBySeries(
        id: String,
        category: String,
        isPast: Boolean = false,
        skip: Int = 0,
        limit: Int = 10
    ): RequestResult<List<MasterclassUILessonItem>?>  {

        // The try covers both the network call and the mapping, so an exception from either
        // becomes RequestResult.Error(e) instead of reaching the caller.
        return try{
            // Arguments are renamed on the way through: isPast becomes isLiveJoined, category
            // becomes sectionId, skip becomes page and limit becomes pageSize, so skip is passed
            // as a page value, not an item offset.
            val response = masterclassSeriesRepo
                .getMasterclassLessonByMcSeriesID(
                    seriesId = id,
                    isLiveJoined = isPast,
                    sectionId = category,
                    page = skip,
                    pageSize = limit
                )

            // A null response, or a success flag that is false or null, all lead to the generic
            // "Request Failure" error.
            if (response?.success == true) {
                // If data or lessons is null, data is null and the result is Success(null), not an
                // error; an empty lessons list gives Success with an empty list.
                val data = response.data?.lessons?.map {
                    // The link is read once and used for both isYoutubeVideo and ytVideoLink, so
                    // the two stay consistent: a null or empty link gives isYoutubeVideo = false.
                    val youtubeVideoLink = it.youtubeVideoLinkIfExists
                    // Only the first instructor and the first activity tag are used; getOrNull(0)
                    // gives null fields instead of throwing when those lists are empty.
                    MasterclassUILessonItem(
                        lessonId = it._id,
                        lessonName = it.properties?.lessonName,
                        startTime = it.properties?.startTime,
                        endTime = it.properties?.endTime,
                        scheduleDays = it.schedule?.days,
                        mcSeriesId = it.mcSeriesId,
                        mcSeriesName = it.mcSeriesName,
                        reminderFlag = it.reminderFlag,
                        isSeriesEnrolledByUser = it.isSeriesEnrolledByUser(),
                        isForYou = it.isForYou,
                        instructorImage = it.instructors?.getOrNull(0)?.image,
                        instructorName = it.instructors?.getOrNull(0)?.name,
                        labelTag = MasterclassUISeriesActivityTagProperties(
                            title = it.activityTags?.getOrNull(0)?.title,
                            darkTextColor = it.colorTheme?.darkTheme,
                            darkBgColor = it.colorTheme?.darkBgTheme,
                            lightTextColor = it.colorTheme?.lightTheme,
                            lightBgColor = it.colorTheme?.lightBgTheme
                        ),
                        pitchCID = it.pitchCID,
                        isVideoModuleLive = it.isVideoModuleLive(),
                        videoID = it.videoID,
                        modulesSize = it.modules?.size,
                        isYoutubeVideo = !youtubeVideoLink.isNullOrEmpty(),
                        videoStreamStatus = it.videoStreamStatus,
                        ytVideoLink = youtubeVideoLink
                    )
                }?.toMutableList()

                RequestResult.Success(data)
            } else {
                RequestResult.Error(Exception("Request Failure"))
            }
        }catch (e: Exception) {
            e.printStackTrace()
            RequestResult.Error(e)
        }
    }
}
