/*
 * Turns quiz API responses into one flat, mixed-type list for a quiz feed. On a reset or filter
 * change the list starts with an optional live-quiz panel, an attempted-quizzes header and an
 * all-quizzes item, and then quizzes are appended under date titles. Paging calls without a reset
 * copy the list kept in cachedResponse and continue the date grouping from its prevDate, so the
 * first call must be a reset or a filter change. Query-map builders turn selected filters or
 * enrolled target families into comma-joined parameter maps, and quizzesApi and targetRepo are
 * exposed internally for the suspend lambdas beside this class.
 */
package app.quiz

import analysis.holders.SectionRepo
import android.text.TextUtils
import app.api.DailyQuizApi
import app.helper.LiveTestStatus
import app.helper.TestSeriesCtaHelper
import app.valtara.AppContextHolder
import app.testseries.attempted.LivePanelRepo
import com.dornerio.tbapp.analytics.RemoteConfig
import com.dornerio.tbapp.android.ui.activities.quizzes.models.AllQuizzesItem
import com.dornerio.tbapp.android.ui.activities.quizzes.models.LiveQuizzesResponse
import com.dornerio.tbapp.android.ui.activities.quizzes.models.NoItems
import com.dornerio.tbapp.android.ui.activities.quizzes.models.QuizzesDataResponse
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.dailyQuiz.model.QuizzesResponse
import com.dornerio.tbapp.models.livePanel.model.LivePanelDataWrapper
import com.dornerio.tbapp.models.livePanel.model.LivePanelWrapper
import com.dornerio.tbapp.models.livePanel.model.LiveStatusConstants
import com.dornerio.tbapp.models.targetFamilyResponse.TargetFamilyDetailsResponse
import com.dornerio.tbapp.models.testSeries.explore.LivePanelSectionTitleViewType
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesExploreSectionTitle
import com.dornerio.tbapp.models.testSeries.explore.ViewAttemptedTestCard
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.StudentsRepo
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.withContext
import io.reactivex.Single

class QuizzesRepo : BaseRepository() {

    /**
     * Internal so the suspend lambdas in this package can call the quiz endpoints.
     */
    internal val quizzesApi: DailyQuizApi =
        getRetrofit().create(DailyQuizApi::class.java)
    private val renroVelRepo = LivePanelRepo(AppContextHolder.getTBApplication().resources)
    internal val targetRepo = StudentsRepo()

    /**
     * Holds the last built list and the date of the last date title between pages; only
     * buildItemList creates it, and nothing here clears it.
     */
    private var cachedResponse: QuizzesDataResponse? = null
    val quizzesDataResponse: QuizzesDataResponse?
        get() = cachedResponse
    /**
     * Written only by hasNonEmptyFilter and read through isFilterApplied.
     */
    private var filtersApplied = false
    val isFilterApplied: Boolean
        get() = filtersApplied

    /**
     * Passed to targetRepo by SelectedTargetsResponseSuspendLambda; the fields it names (_id,
     * isEnrolled, targets) are the ones buildTargetFamilyParams reads back.
     */
    internal val superGroupQuery: String
        get() {
            return "{\"superGroup\":{\"_id\":1, \"isEnrolled\":1, \"targets\":{\"_id\":1, \"isEnrolled\":1}}}"
        }

    suspend fun getQuizzesResponse(
        preSelectedParams: Map<String, List<String>>?,
        page: Int,
        count: Int,
        hideLive: Boolean,
        retry: Boolean,
        filterChanged: Boolean,
        examName: String?,
        from: String?
    ): List<Any> {
        // The lambda runs on the IO dispatcher while the caller suspends until it returns the
        // list.
        return withContext(
            getIoDispatcher(),
            GetQuizzesResponseSuspendLambda(
                count,
                page,
                this,
                preSelectedParams,
                filterChanged,
                retry,
                hideLive,
                examName,
                from
            )
        )
    }

    private fun addAttemptedHeader(items: MutableList<Any>) {
        items.add(ViewAttemptedTestCard(R.string.all_attempted_quizzes))
    }

    private fun addAllQuizzesItem(items: MutableList<Any>) {
        items.add(AllQuizzesItem())
    }

    /**
     * Appends each quiz after tagging it for the quiz screen, and inserts date titles unless
     * isExam is set. The trace starts from the cached prevDate: after a reset that is "", so the
     * first quiz's date D1 gets the title "Latest Quizzes" instead of D1. Further quizzes on D1
     * add no title, and a later date D2 adds a D2 title. Because prevDate persists, a next page
     * that starts on the same date does not repeat the title.
     */
    private fun addQuizzes(
        items: MutableList<Any>,
        quizzesResponse: QuizzesResponse,
        isExam: Boolean,
        examName: String?,
        from: String?
    ) {
        // Requires cachedResponse, which buildItemList creates before calling here.
        var lastDate = cachedResponse!!.prevDate
        quizzesResponse.quizzesData.quizzes?.forEach { quiz ->
            if (!isExam) {
                val dateString = DateUtils2.formatDayMonthYear(quiz.availFrom)
                if (lastDate != dateString) {
                    if (lastDate == "") {
                        lastDate = "Latest Quizzes"
                        items.add(TestSeriesExploreSectionTitle(title = lastDate))
                    } else if (dateString != null) {
                        items.add(TestSeriesExploreSectionTitle(title = dateString))
                        lastDate = dateString
                    }
                    if (dateString != null) {
                        lastDate = dateString
                        cachedResponse!!.prevDate = lastDate
                    }
                }
            }
            quiz.screen = "QUIZ"
            quiz.type = "QUIZ"
            quiz.examName = examName.orEmpty()
            quiz.from = from.orEmpty()
            quiz.showTags = true
            // Only the exact status "resumable" sets the flag; other statuses leave isResumable as
            // it was and never reset it to false.
            if (!TextUtils.isEmpty(quiz.status) && quiz.status == "resumable") {
                quiz.isResumable = true
            }
            TestSeriesCtaHelper.initTest(quiz, quizzesResponse.curTime)
            items.add(quiz)
        }
    }

    /**
     * Adds each section's qCount and maxM onto the test's current questionCount and totalMark,
     * skipping null sections and null values.
     */
    private fun computeSectionTotals(test: TestSeriesSectionTest) {
        test.sections?.forEach { section ->
            section?.qCount?.toInt()?.let { test.questionCount += it }
            section?.maxM?.toFloat()?.let { test.totalMark += it }
        }
    }

    private fun addLiveSectionTitle(items: MutableList<Any>) {
        items.add(LivePanelSectionTitleViewType(R.string.test_your_all_india_standing, "QUIZ"))
    }

    private fun addLiveQuizzes(
        items: MutableList<Any>,
        liveQuizzesResponse: LiveQuizzesResponse,
        examName: String?,
        from: String?
    ) {
        // A null live list adds nothing.
        val liveList = liveQuizzesResponse.liveQuizzesData.liveQuizzes ?: return
        val livePanelItems = mutableListOf<LivePanelDataWrapper>()
        // Every live quiz is converted, and so mutated, including those beyond the five that are
        // shown.
        for (renroVel in liveList) {
            renroVel.examName = examName.orEmpty()
            renroVel.from = from.orEmpty()
            livePanelItems.add(toLivePanelData(renroVel, liveQuizzesResponse))
        }
        if (livePanelItems.size == 0) {
            return
        }
        // Example: 7 converted items give a panel of the first 5, while 3 give a panel of all 3.
        if (livePanelItems.size > 5) {
            items.add(LivePanelWrapper(livePanelItems.subList(0, 5)))
        } else {
            items.add(LivePanelWrapper(livePanelItems))
        }
    }

    /**
     * Mutates testSeries in place (flags, CTA, countdown fields, section totals) and only then
     * copies its fields into a LivePanelDataWrapper, so the snapshot reflects every update. The
     * CTA comes from LiveTestStatus using the response's curTime and registered quizzes, and a
     * REGISTERED CTA also sets isRegistered.
     */
    private fun toLivePanelData(
        testSeries: TestSeriesSectionTest,
        liveQuizzesResponse: LiveQuizzesResponse
    ): LivePanelDataWrapper {
        val helper = TestSeriesCtaHelper
        helper.updateShowExamTags(testSeries, true)
        helper.applyTestType(testSeries, "QUIZ")
        testSeries.curTime = liveQuizzesResponse.curTime
        testSeries.cta = LiveTestStatus.getLiveTestStatus(
            testSeries,
            liveQuizzesResponse.curTime,
            liveQuizzesResponse.liveQuizzesData.registeredQuizzes
        )
        if (testSeries.cta == LiveStatusConstants.REGISTERED) {
            testSeries.isRegistered = true
        }
        testSeries.type = "QUIZ"
        testSeries.isLive = true
        testSeries.isFree = true
        testSeries.showTags = true
        helper.updateDaysToStart(testSeries)
        helper.getTimeSinceStart(testSeries)
        helper.updateEndsInDay(testSeries)
        computeSectionTotals(testSeries)
        if (testSeries.sections != null) {
            // Unattempted info is set only for tests that have sections.
            val helper = SectionRepo(AppContextHolder.getTBApplication().resources)
            helper.setUnattemptedInfo(testSeries)
        }
        testSeries.screen = "QUIZ"
        val id = testSeries.id
        val name = testSeries.title
        val startTime = testSeries.startTime
        val endTime = testSeries.endTime
        val curTime = liveQuizzesResponse.curTime
        val availTill = testSeries.availTill
        val id2 = testSeries.course.id
        // Cannot be null because type was set to "QUIZ" above.
        val type = testSeries.type!!
        val cta = testSeries.cta
        // Throws NullPointerException if isAnalysisGenerated is null.
        val bool = testSeries.isAnalysisGenerated!!
        val analysisAfter = testSeries.analysisAfter
        val examName = testSeries.examName
        val from = testSeries.from
        val preventData = testSeries.preventStartTestPopupData
        val repeatData = testSeries.preventStartTestPopupDataForReattempt
        return LivePanelDataWrapper(
            id,
            name,
            startTime,
            endTime,
            curTime,
            availTill,
            id2,
            testSeries,
            type,
            cta,
            bool,
            analysisAfter,
            examName,
            from,
            preventData,
            repeatData
        )
    }

    /**
     * Live requests send only targets from remote config and ignore params. Otherwise, when params
     * is non-null, every key in targetKeys is present in a fixed order and is empty when
     * unselected. Example: {subjects=[a, b]} gives subjects=a,b, targets= and targetsSGs=. Null
     * params on a non-live request give an empty map.
     */
    internal fun buildQueryParams(params: Map<String, List<String>>?, isLive: Boolean): Map<String, String> {
        val queryMap = LinkedHashMap<String, String>()
        if (isLive) {
            val caQuizzesId = RemoteConfig.getInstance().caQuizzesId
            queryMap["targets"] = caQuizzesId
        }
        if (!isLive && params != null) {
            for (key in targetKeys) {
                queryMap[key] = ""
                params[key]?.joinToString(",") { it }?.let { value ->
                    queryMap[key] = value
                }
            }
        }
        return queryMap
    }

    /**
     * A super group counts only if it is enrolled and has a non-empty target list, and among its
     * targets only enrolled ones are kept. The sets drop duplicates and keep first-seen order.
     * Example: enrolled SG1 with T1 enrolled and T2 not gives targets=T1 and targetsSGs=SG1. An
     * enrolled group whose targets are all unenrolled still adds its id, and subjects is always
     * empty.
     */
    internal fun buildTargetFamilyParams(targetResponse: TargetFamilyDetailsResponse): Map<String, String> {
        val queryMap = LinkedHashMap<String, String>()
        val superGroups = LinkedHashSet<String>()
        val targets = LinkedHashSet<String>()
        for (superGroup in targetResponse.superGroupsData.superGroup) {
            if (superGroup.isEnrolled && superGroup.targets?.isNotEmpty() == true) {
                superGroups.add(superGroup._id)
                for (target in superGroup.targets) {
                    if (target.isEnrolled) {
                        targets.add(target._id)
                    }
                }
            }
        }
        queryMap["targets"] = targets.joinToString(",") { it }
        queryMap["subjects"] = ""
        queryMap["targetsSGs"] = superGroups.joinToString(",") { it }
        return queryMap
    }

    /**
     * Resets and then sets filtersApplied as a side effect. It is true as soon as one value is
     * non-empty, and false for an empty map or all-empty values.
     */
    internal fun hasNonEmptyFilter(filters: Map<String, String>): Boolean {
        filtersApplied = false
        for (entry in filters.entries) {
            if (!TextUtils.isEmpty(entry.value)) {
                filtersApplied = true
                break
            }
        }
        return filtersApplied
    }

    /**
     * Initialized with the instance, so it is ready before buildQueryParams can run.
     */
    private val targetKeys = listOf("subjects", "targets", "targetsSGs")

    /**
     * Builds the next visible list in a fixed order: header items or the previous page's list,
     * then a NoItems placeholder when a reset finds no quizzes, then the new quizzes. The result
     * is stored back in the cache for the next page.
     */
    internal fun buildItemList(
        liveQuizzesResponse: LiveQuizzesResponse,
        quizzesResponse: QuizzesResponse,
        resetList: Boolean,
        filterChanged: Boolean,
        hideLive: Boolean,
        examName: String?,
        from: String?
    ): List<Any> {
        val items = mutableListOf<Any>()
        // A reset or filter change rebuilds the headers. The live title and panel appear only when
        // live quizzes are shown and present, and the attempted header and all-quizzes item always
        // follow.
        if (resetList || filterChanged) {
            if (!hideLive) {
                val liveQuizzes = liveQuizzesResponse.liveQuizzesData.liveQuizzes
                if (!liveQuizzes.isNullOrEmpty()) {
                    addLiveSectionTitle(items)
                    addLiveQuizzes(items, liveQuizzesResponse, examName, from)
                }
                addAttemptedHeader(items)
            } else {
                addAttemptedHeader(items)
            }
            addAllQuizzesItem(items)
        } else {
            // Paging without a reset continues from the previously built list
            cachedResponse!!.let {
                it.itemList.toMutableList().let { items.addAll(it) }
            }
        }
        // Created only on the first call; later calls keep that instance and update only its
        // prevDate and itemList.
        if (cachedResponse == null) {
            cachedResponse = QuizzesDataResponse(liveQuizzesResponse, quizzesResponse, items)
        }
        if (resetList || filterChanged) {
            // Clearing prevDate makes addQuizzes open with the "Latest Quizzes" title again.
            cachedResponse!!.prevDate = ""
        }
        if (quizzesResponse.quizzesData.quizzes.isNullOrEmpty() && (resetList || filterChanged)) {
            items.add(NoItems(R.string.no_quizzes_found_for_filter))
        }
        // hideLive is passed as isExam, so date titles are skipped whenever live quizzes are
        // hidden.
        addQuizzes(items, quizzesResponse, hideLive, examName, from)
        // Stored so the next non-reset page starts from this list.
        cachedResponse?.itemList = items
        return items
    }

    /**
     * Looks up by id with type "renroVel" for quizzes and "liveTest" otherwise.
     */
    fun observeLiveItems(testSeriesId: String, isQuiz: Boolean): Single<Any> =
        renroVelRepo.queryByIdAndType(testSeriesId, if (isQuiz) "renroVel" else "liveTest")
}
