/*
 * Fetches and posts masterclass data through two Retrofit service interfaces created from the
 * inherited retrofit instance. Each call either runs in the inherited safeAsync and is awaited, or
 * runs inside withContext(ioDispatcher), so callers suspend until the HTTP result returns. The
 * only shared state is the pair of services; the user id, base URL and selected tag id are read
 * from AppPrefs on each call. Null string ids become empty strings through orEmpty before they
 * reach the API.
 */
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
import kotlinx.coroutines.withContext

class MasterclassSeriesRepoImpl : BaseRepository() {

    /**
     * landingService is built from MasterclassLessonsApi and commonService from
     * MasterclassLandingApi, so each method's choice of service decides which interface serves it.
     */
    private val landingService = retrofit.create(MasterclassLessonsApi::class.java)
    private val commonService = retrofit.create(MasterclassLandingApi::class.java)

    /**
     * The call runs in safeAsync and is awaited, so any handling safeAsync applies to the result
     * is also applied here; a null goalId is sent as "".
     */
    suspend fun enrollInGoal(goalId: String?) = safeAsync {
        landingService.postSelectedGoal(
            goalId = goalId.orEmpty()
        )
    }.await()

    /**
     * The URL is the stored base URL plus "/app/banners/", sent with the stored user id as sid and
     * a fixed page value of "masterclass".
     */
    suspend fun getAppBanners(goalId: String) = withContext(ioDispatcher) {
        return@withContext landingService.fetchBannerData(
            url = AppPrefs.getApiBaseUrl() + "/app/banners/",
            sid = AppPrefs.getUserId(),
            page = "masterclass",
            groupTag = goalId
        )
    }

    suspend fun getGoalIdInfo(goalId: String) = withContext(ioDispatcher) {
        return@withContext commonService.getGoalInfoByID(
            goalId = goalId
        )
    }

    suspend fun getGroupingTagInfo(tagId: String) = withContext(ioDispatcher) {
        return@withContext commonService.getTagsIngoByID(tagId)
    }

    /**
     * isLive is sent as showAll.
     */
    suspend fun getMasterclassGroups(isLive: Boolean) = withContext(this.ioDispatcher) {
        return@withContext commonService.getMasterclassGroups(
            showAll = isLive
        )
    }

    suspend fun getMasterclassSeriesDetailsById(seriesId: String?) =
        withContext(this.ioDispatcher) {
            return@withContext commonService.getMasterclassSeriesByID(
                seriesId = seriesId.orEmpty()
            )
        }

    /**
     * This read is not a suspend call and returns "" when no tag id is stored.
     */
    fun getSelectedGroupTagId(): String {
        return AppPrefs.getSelectedGroupTagIDForMasterclass().orEmpty()
    }

    suspend fun getAllLessonsBetweenTwoDatesAndByGroupTag(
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
        limit: Int?,
        lessonType: String? = null
    ): MasterclassLessonsResponse? {
        return withContext(ioDispatcher) {
            // page is sent as skip, and limit falls back to pageSize only when limit is null:
            // limit 10 with pageSize 20 sends 10, while null with 20 sends 20.
            landingService.getAllLessonsByGroupTagAndBetweenTwoDates(
                groupTagId = groupTagId,
                goalIds = goalId.orEmpty(),
                targetId = courseId,
                dateFrom = fromDateString,
                dateTo = toDateString,
                lessonType = lessonType,
                skip = page,
                limit = limit ?: pageSize
            )
        }
    }

    suspend fun getMasterclassLessonByMcSeriesID(
        seriesId: String,
        isLiveJoined: Boolean,
        sectionId: String,
        page: Int,
        pageSize: Int
    ): MasterclassSeriesLessonResponse? {
        return withContext(ioDispatcher) {
            commonService.getMasterclassLessonByMcSeriesID(
                seriesId = seriesId,
                isRecent = isLiveJoined,
                lessonType = sectionId,
                skip = page,
                limit = pageSize
            )
        }
    }

    suspend fun joinUnjoinMasterclassSeries(
        seriesId: String?,
        isRecorded: Boolean,
        isLive: Boolean,
    ): MasterclassSeriesJoinResponse? {
        return safeAsync {
            // enroll and unroll are always opposites, so isRecorded = false sends enroll false and
            // unroll true; isLive sets only isAutoEnroll.
            commonService.joinSeries(
                masterclassId = seriesId.orEmpty(),
                joinSeriesReqModel = MasterclassJoinSeriesReqModel(
                    enroll = isRecorded,
                    unroll = !isRecorded,
                    isAutoEnroll = isLive
                )
            )
        }.await()
    }

    suspend fun postSelectedGroupTagId(tagId: String?) = safeAsync {
        commonService.selectGroupTag(tagId.orEmpty())
    }.await()


    /**
     * Unlike the other requests, this one neither switches to ioDispatcher nor wraps in safeAsync,
     * so it runs in the caller's context and any exception reaches the caller.
     */
    suspend fun postRemindMe(batchId: String?, seriesId: String?, action: String): RemindMeModel {
        val body =
            ViewUtils.createRequestBody(ViewUtils.buildReminderParams(batchId, seriesId).apply { put("action", action) })
        return landingService.createReminder(
            body
        )
    }

    /**
     * The object built from the tag id ("" when null) is passed as the block that withContext runs
     * on ioDispatcher, and its result is discarded.
     */
    suspend fun fetchInBackground(groupTagId: String?) {
        withContext(
            ioDispatcher,
            SaveGroupTagIdCoroutine(groupTagId.orEmpty())
        )
    }

    companion object
}
