package app.masterclass.selection

import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.models.masterclassmodule.remind.RemindMeModel
import com.dornerio.tbapp.models.masterclassmodule.v2.getLessonByMcSeriesID.MasterclassSeriesLessonResponse
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassJoinUnjoin.MasterclassJoinSeriesReqModel
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassJoinUnjoin.MasterclassSeriesJoinResponse
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.getLessons.MasterclassLessonsResponse
import com.dornerio.tbapp.network.BaseRepository
import app.api.MasterclassLandingApi
import app.api.MasterclassLessonsApi
import app.prefs.AppPrefs
import masterclass.MasterclassApi
import kotlinx.coroutines.withContext

/**
 * Repository for masterclass landing, series and lesson calls; each network call runs on
 * ioDispatcher or through safeAsync rather than on the caller's thread.
 */
class MasterclassSeriesRepoImpl : BaseRepository(), MasterclassApi {

    private val landingService = retrofit.b(MasterclassLessonsApi::class.java)
    private val commonService = retrofit.b(MasterclassLandingApi::class.java)

    /**
     * safeAsync(...).await() rethrows any failure from the call to the caller, so enrolment errors
     * surface here.
     */
    suspend fun enrollInGoal(goalId: String) = safeAsync {
        landingService.enrollGoal(
            goal = goalId
        )
    }.await()

    suspend fun getAppBanners(goalId: String) = withContext(ioDispatcher) {
        return@withContext landingService.fetchBannerData(
            url = "https://api.example/app/banners/",
            userId = AppPrefs.getUserId(),
            classification = "masterclass",
            goalId = goalId
        )
    }

    suspend fun getGoalIdInfo(goalId: String) = withContext(ioDispatcher) {
        return@withContext commonService.fetchGoalInfo(
            goal = goalId
        )
    }

    suspend fun getGroupingTagInfo(tagId: String) = withContext(ioDispatcher) {
        return@withContext commonService.fetchTagInfo(tagId)
    }

    suspend fun getMasterclassGroups(isLive: Boolean) = withContext(this.ioDispatcher) {
        return@withContext commonService.fetchGroupings(
            isLive = isLive
        )
    }

    suspend fun getMasterclassSeriesDetailsById(seriesId: String) =
        withContext(this.ioDispatcher) {
            return@withContext commonService.fetchSeriesById(
                seriesId = seriesId
            )
        }

    /**
     * Read from preferences without a network call, so it returns the last tag that was saved
     * locally.
     */
    fun getSelectedGroupTagId(): String {
        return AppPrefs.getSelectedGroupTagIDForMasterclass()
    }

    override suspend fun getAllLessonsBetweenTwoDatesAndByGroupTag(
        groupTagId: String,
        fromDateString: String,
        toDateString: String,
        goalId: String?,
        courseId: String?,
        lessonId: String?,
        isLive: Boolean,
        page: Int?,
        sessionId: String?,
        pageSize: Int?,
        limit: Int?
    ): MasterclassLessonsResponse? {
        return withContext(ioDispatcher) {
            // The service takes toDateString before fromDateString, so the argument order here
            // differs from this method's own parameter order; keep it as it is unless the service
            // signature changes too.
            landingService.fetchLessonsByGroupTagAndDates(
                groupTagId,
                toDateString,
                fromDateString,
                goalId,
                courseId,
                lessonId,
                sessionId,
                isLive,
                page,
                pageSize,
                limit
            )
        }
    }

    override suspend fun getMasterclassLessonByMcSeriesID(
        seriesId: String,
        isLiveJoined: Boolean,
        sectionId: String,
        page: Int,
        pageSize: Int
    ): MasterclassSeriesLessonResponse? {
        return withContext(ioDispatcher) {
            commonService.fetchSeriesLessonList(
                seriesId = seriesId,
                isLiveJoinedFlag = isLiveJoined,
                sectionId = sectionId,
                page = page,
                pageSize = pageSize
            )
        }
    }

    suspend fun joinUnjoinMasterclassSeries(
        seriesId: String,
        isRecorded: Boolean,
        isLive: Boolean,
    ): MasterclassSeriesJoinResponse? {
        return safeAsync {
            commonService.joinSeries(
                seriesId = seriesId,
                request = MasterclassJoinSeriesReqModel(
                    joinRecorded = isRecorded,
                    joinLive = !isRecorded,
                    reminder = isLive
                )
            )
        }.await()
    }

    suspend fun postSelectedGroupTagId(tagId: String) = safeAsync {
        commonService.selectGroupTag(tagId)
    }.await()


    /**
     * Unlike the other calls, this one does not switch to ioDispatcher itself, so the dispatcher
     * it runs on depends on the caller.
     */
    suspend fun postRemindMe(scheduledId: String, startTime: String, endTime: String): RemindMeModel? {
        val body =
            ViewUtils.createRequestBody(ViewUtils.buildReminderParams(scheduledId, startTime, endTime))
        return landingService.createReminder(
            body
        )
    }

    /**
     * The lambda is empty, so the only work here comes from the SaveGroupTagIdCoroutine element
     * added to the context for groupTagId.
     */
    suspend fun fetchInBackground(groupTagId: String) {
        withContext(
            ioDispatcher,
            SaveGroupTagIdCoroutine(groupTagId)
        )
    }

    companion object
}
