/*
 * Fetches lessons from the series repository, filtered by grouping tag, goal, course or target,
 * date range and lesson type, and turns them into the UI lessons response. invoke folds its many
 * optional arguments into a single repository query. It then maps each returned lesson through
 * toUILessonItem, which flattens the nested properties, the first instructor, the first activity
 * tag and the colour theme into flat fields. A null repository response yields null. A response
 * with no data yields a response whose lessons and tags are null.
 */
package app.masterclass.remind

import app.masterclass.selection.MasterclassSeriesRepoImpl
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonsResponse
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUISeriesActivityTagProperties
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.masterclassLessonItem.MasterclassLessonItem

/**
 * The one lessons fetch the landing, dashboard, goal and target use cases share: lessons of a
 * grouping tag, goal or target between two dates, mapped into the UI lesson model.
 */
class GetMasterclassLessonsUseCase(
    private val masterclassSeriesRepo: MasterclassSeriesRepoImpl
) {

    /**
     * Every argument has a default, so callers name only the filters they need; an empty course,
     * target or fetch type means no filter for it.
     */
    suspend operator fun invoke(
        groupTagId: String? = null,
        goalID: String? = null,
        startDate: String = "",
        endDate: String = "",
        fetchType: String = "",
        courseId: String = "",
        targetId: String = "",
        sortBy: String = "",
        filter: String = "",
        tag: String? = null,
        page: Int? = null,
        limit: Int? = null,
        pageSize: Int? = null,
    ): MasterclassUILessonsResponse? {
        // tag wins over groupTagId, and if both are null the empty string is sent. targetId wins
        // over courseId, and if both are empty courseId goes as null: targetId="" and
        // courseId="c1" sends "c1". Live lessons are excluded, and a null result returns null at
        // once.
        val response = masterclassSeriesRepo.getAllLessonsBetweenTwoDatesAndByGroupTag(
            groupTagId = tag ?: groupTagId.orEmpty(),
            fromDateString = startDate,
            toDateString = endDate,
            goalId = goalID,
            courseId = targetId.ifEmpty { courseId }.ifEmpty { null },
            lessonId = null,
            isLive = false,
            page = page,
            sessionId = null,
            pageSize = pageSize,
            limit = limit,
            lessonType = fetchType.ifEmpty { null }
        ) ?: return null
        // lessons stays null, not empty, when the response carries no data or no lesson list.
        return MasterclassUILessonsResponse(
            lessons = response.data?.lessonList?.map { it.toUILessonItem() },
            recommendedGroupingTags = response.data?.groupingTags
        )
    }
}

/** The lesson as the masterclass screens show it. */
internal fun MasterclassLessonItem.toUILessonItem(): MasterclassUILessonItem {
    // Read once so that isYoutubeVideo and ytVideoLink come from the same value.
    val youtubeVideoLink = youtubeVideoLinkIfExists
    // Only the first instructor and the first activity tag are shown; getOrNull(0) gives null
    // fields for an empty or missing list instead of throwing. labelTag is always built, even when
    // every field in it is null, and isYoutubeVideo is true only for a non-null, non-empty link.
    return MasterclassUILessonItem(
        lessonId = _id,
        lessonName = properties?.lessonName,
        startTime = properties?.startTime,
        endTime = properties?.endTime,
        scheduleDays = schedule?.days,
        mcSeriesId = mcSeriesId,
        mcSeriesName = mcSeriesName,
        reminderFlag = reminderFlag,
        isSeriesEnrolledByUser = isSeriesEnrolledByUser(),
        isForYou = isForYou,
        instructorImage = instructors?.getOrNull(0)?.image,
        instructorName = instructors?.getOrNull(0)?.name,
        labelTag = MasterclassUISeriesActivityTagProperties(
            title = activityTags?.getOrNull(0)?.title,
            darkTextColor = colorTheme?.darkTheme,
            darkBgColor = colorTheme?.darkBgTheme,
            lightTextColor = colorTheme?.lightTheme,
            lightBgColor = colorTheme?.lightBgTheme
        ),
        pitchCID = pitchCID,
        isVideoModuleLive = isVideoModuleLive(),
        videoID = videoID,
        modulesSize = modules?.size,
        isYoutubeVideo = !youtubeVideoLink.isNullOrEmpty(),
        videoStreamStatus = videoStreamStatus,
        ytVideoLink = youtubeVideoLink
    )
}
