/*
 * Fetches exam information, latest exam updates, important links and goal popup data through two
 * Retrofit services, running the network work on ioDispatcher. getUpdatesAndInfo starts two
 * fetches at once and hands both results to mergeUpdatesAndInfo, which fills in the info response
 * in place and returns its data. getNorveRaPopupDetails picks a goal id from preferences or the
 * pitch map, then loads subscriptions and goal properties, and turns any exception into null.
 * setMSPConstants posts the chosen goal and writes preferences only when that post does not throw.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.AnalyticsService
import app.api.GoalApi
import app.course.progress.GoalPassUtils
import app.evmevio.GoalSubscriptionPageRepo
import app.prefs.AppPrefs
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.ralneRa.childInfo.ChildPage
import com.dornerio.tbapp.models.ralneRa.info.ExamUpdateAndInfoData
import com.dornerio.tbapp.models.ralneRa.info.ExamUpdateAndInfoResponse
import com.dornerio.tbapp.models.ralneRa.recentUpdates.LatestExamUpdatesResponse
import com.dornerio.tbapp.models.questionAnswersPage.NorveRaPopupData
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ExamInfoAndUpdatesRepo : BaseRepository() {
    /**
     * Both services are built from the same retrofit instance, which this class uses but does not
     * declare.
     */
    private val apiService: AnalyticsService = retrofit.create(AnalyticsService::class.java)
    private val superCommonService = retrofit.create(GoalApi::class.java)

    fun getApiService(): AnalyticsService {
        return apiService
    }

    /**
     * Combines the responses of the Updates and Info calls and formats the date range of each stage
     */
    private fun mergeUpdatesAndInfo(
        examUpdateAndInfoResponse: ExamUpdateAndInfoResponse,
        latestExamUpdatesResponse: LatestExamUpdatesResponse

    ): ExamUpdateAndInfoData {
        // The info response is changed in place, so the returned data is the same object the
        // caller passed in, now holding the child pages of the updates call.
        examUpdateAndInfoResponse.data.latestExamUpdates =
            latestExamUpdatesResponse.data.childPages
        // Only the first date of the first event of each stage is used. An empty events or dates
        // list skips the stage.
        examUpdateAndInfoResponse.data.targetInfo.stages?.forEach {
            val startDate = it.events?.getOrNull(0)?.dates?.getOrNull(0)?.from
            val endDate = it.events?.getOrNull(0)?.dates?.getOrNull(0)?.to
            if (startDate != null && endDate != null) {
                val formattedStartDate = AppUtils.formatWithPattern(
                    AppUtils.parseServerTime(startDate),
                    "dd MMM"
                )
                // Only the end date carries the year. A range that spans two years therefore shows
                // only the later year.
                val formattedEndDate = AppUtils.formatWithPattern(
                    AppUtils.parseServerTime(endDate),
                    "dd MMM, yyyy"
                )
                // A stage that lacks either date keeps whatever dateToShow it already had.
                it.dateToShow = formattedStartDate + " - " + formattedEndDate
            }
        }
        return examUpdateAndInfoResponse.data
    }

    /**
     * @param targetSlug, parentPageSlug : Parent Slugs of the Exam's latest update page
     */
    suspend fun getImportantLinksDescription(
        targetSlug: String,
        parentPageSlug: String
    ): ChildPage {
        // The projection string is built on the caller's dispatcher, and only the request itself
        // runs on ioDispatcher.
        val importantLinksQuery = getImportantLinksQuery()
        val response = withContext(ioDispatcher) {
            getApiService().getImportantLinks(
                targetSlug = targetSlug,
                childSlug = parentPageSlug,
                projection = importantLinksQuery
            )
        }
        // Only the child page is returned. The rest of the response is dropped.
        return response.data.childPage
    }



    suspend fun getNorveRaPopupDetails(super_pitch_title_tag: String): NorveRaPopupData? {
        return withContext(ioDispatcher) {
            return@withContext try {
                // The stored primary goal id is the default. The pitch map can replace it only
                // when the tag is non-empty and its map entry is non-null and non-empty.
                var goalId = AppPrefs.getNorveRaPrimaryGoalId()
                if(super_pitch_title_tag.isNotEmpty()) {
                    val pitchMapResponse =
                            superCommonService.getNorveRaMap(super_pitch_title_tag,
                                    getPitchMapQuery()
                            )
                    val nestedGoalId =
                            pitchMapResponse.data.pitchMap.targetGoalMap[super_pitch_title_tag]

                    if (!nestedGoalId.isNullOrEmpty()) {
                        goalId = nestedGoalId
                    }
                }


                // Without a usable goal id the method returns null before any subscription or goal
                // request is made.
                if(goalId.isNullOrEmpty())
                    return@withContext null

                // A new GoalSubscriptionPageRepo is created on every call, and forceRefresh asks
                // it for fresh subscription data.
                val goalSubscriptionPageRepo = GoalSubscriptionPageRepo()
                val goalSubscriptionsResponse =
                   safeAsync {
                       goalSubscriptionPageRepo.getGoalSubscriptions(
                            goalId = goalId,
                            forceRefresh = true
                    )
                }.await()

                val subscriptionTypes =
                    GoalPassUtils.formatSubscriptionLabel(
                        goalSubscriptionsResponse
                    )

                // The projection asks for the goal's title, heading and pitchTitle, plus the
                // count, heading and icon of its pitch.
                val query = "{\"goal\":{\"properties\":{\"title\":1," +
                        "\"heading\":1," +
                        "\"pitchTitle\":1," +
                        "\"pitch\":{\"count\":1," +
                        "\"heading\":1," +
                        "\"icon\":1}}}}"
                // The goal request runs only after the subscription result has been awaited, so
                // the two calls run one after the other.
                val responseObject = superCommonService.getGoalData(goalId, query)
                val goalProperties = responseObject.data.goal.goalProperties
                val isPrimaryGoal = GoalPassUtils.isGoalActive(goalId)
                NorveRaPopupData(goalId, goalProperties, isPrimaryGoal, subscriptionTypes)
            }catch (e:Exception){
                e.printStackTrace()
                null
            }
        }
    }


    /**
     * @param targetSlug : target Slug of the Exam's latest update page
     */
    suspend fun getUpdatesAndInfo(targetSlug: String): ExamUpdateAndInfoData {
        val examInfoQuery = getExamInfoQuery()
        val examChildPagesQuery = getChildPagesQuery()
        return withContext(ioDispatcher) {
            // Both fetches are children of the withContext scope, so they run at the same time. If
            // one of them fails, the scope cancels the other and rethrows.
            val response = async(
                block = ExamUpdateAndInfoFetch(
                    this@ExamInfoAndUpdatesRepo,
                    targetSlug,
                    examInfoQuery
                )
            )
            val latestUpdates = async(
                block = LatestExamUpdatesFetch(
                    this@ExamInfoAndUpdatesRepo,
                    targetSlug,
                    examChildPagesQuery
                )
            )

            // Both results must be awaited before the merge, because the merge reads data from
            // each response.
            val deferredApiResponse = mergeUpdatesAndInfo(response.await(), latestUpdates.await())

            return@withContext deferredApiResponse
        }
    }

    suspend fun isParentValid(parentSlug: String): Deferred<ExamUpdateAndInfoResponse?> =
        withContext(ioDispatcher) {
            // withContext waits for its child coroutines to finish, so the returned Deferred has
            // already completed when the caller gets it.
            async(
                block = ExamInfoValidityCheck(
                    this@ExamInfoAndUpdatesRepo,
                    parentSlug
                )
            )
        }


    suspend fun setMSPConstants(selectedGoalId:String)
    {
        withContext(ioDispatcher){
            try {
                // The preference writes follow the post, so a failed post leaves both stored
                // values unchanged, and the exception is swallowed.
                superCommonService.postSelectedGoal(selectedGoalId,"currentActiveGoal")
                AppPrefs.saveSelectedGoalId(selectedGoalId)
                AppPrefs.saveDashboardPageSuggestion("goalSelectionPage")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * trimIndent removes the shared leading whitespace, so the JSON projection goes out without
     * the source indentation.
     */
    private fun getImportantLinksQuery() = """
{
  "childPage":{
    "heading":1,
    "parentPageUrl":1,
    "subHeading":1,
    "description":{
      "value":1
    }
  }
}
        """.trimIndent()

    /**
     * Being internal, the exam info projection is visible to the rest of the module as well as to
     * this class.
     */
    internal fun getExamInfoQuery() : String =
        """
{
  "target": {
    "slug":1,
    "properties": {
      "title": 1
    },
    "pageProperties": {
      "infoChildPageMapping": 1
    }
  },
  "targetInfo": 1,
  "childPages": 1
}
        """.trimIndent()

    private fun getChildPagesQuery(): String =
        """
{
  "childPages":{
    "url":1,
    "updatedOn":1,
    "meta":1
  }
}
        """.trimIndent()

    /**
     * The projection asks only for targetGoalMap, the one field that getNorveRaPopupDetails reads
     * from the pitch map.
     */
    private fun getPitchMapQuery(): String = "{\"pitchMap\":{\"targetGoalMap\":1}}"

}
