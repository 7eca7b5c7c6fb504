/*
 * Turns one LivePanelResponse into the flat list of LivePanelDataWrapper items shown on a live
 * panel, and also fetches that response and a game campaign. getAllPanels runs six collectors over
 * the same response: live tests and quizzes with no ongoing attempt, previously attempted tests
 * and quizzes, and live tests and quizzes that have an ongoing attempt. Every collector changes
 * the TestSeriesSectionTest objects inside the response in place (cta, type, flags, totals,
 * submission) and then wraps them, so each wrapper's liveTest is that same object. When the
 * ongoing-attempt list is non-null, a live item lands either in the unattempted group or the
 * ongoing group, decided by whether any attempt's tID equals its id.
 */
package app.testseries.attempted

import android.content.res.Resources
import analysis.holders.SectionRepo
import app.api.GoalApi as SuperCommonService
import app.api.LivePanelApi
import app.helper.LiveTestStatus
import app.helper.TestSeriesCtaHelper
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.livePanel.model.LivePanelDataWrapper
import com.dornerio.tbapp.models.livePanel.model.LivePanelResponse
import com.dornerio.tbapp.models.livePanel.model.LiveStatusConstants
import com.dornerio.tbapp.models.tb_super.goalpage.GameCampaign
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.testSumissionResponse.SubmittedTest
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.payment.BasePaymentRepository
import io.reactivex.Single
import kotlinx.coroutines.withContext
import campaign.GameCampaignService

/**
 * Needs Android Resources only to build its SectionRepo and payment helper; the LivePanelApi and
 * campaign service are the two network entry points, the first made by retrofit at construction
 * and the second made lazily.
 */
class LivePanelRepo(resources: Resources) : BaseRepository() {
    private val paymentHelper = BasePaymentRepository(resources)
    /**
     * Shared SectionRepo that fills unattempted, attempted and expiry info on tests and serves
     * suggested-test lookups.
     */
    private val liveRepo = SectionRepo(resources)
    private val ipKey = "ip"
    private val gaIdKey = "gaId"
    private val livePanelService = retrofit.create(LivePanelApi::class.java)
    private val superCommonService: SuperCommonService = retrofit.create(SuperCommonService::class.java)

    /**
     * When sections are present, replaces questionCount and totalMark with the section sums, so
     * running this twice on the same test object gives the same totals. For example, sections
     * with qCount 25 and 25 give 50. Null sections and null qCount or maxM values are skipped.
     */
    private fun TestSeriesSectionTest.sumSectionTotals() {
        if (sections.isNullOrEmpty()) return
        this.questionCount = 0
        this.totalMark = 0f
        sections?.forEach { s ->
            s?.qCount?.let { this.questionCount += it }
            s?.maxM?.let { this.totalMark += it }
        }
    }

    /**
     * Builds the wrapper for a live test or quiz the user has not started. Status comes from
     * LiveTestStatus using the response's current time and the registration list matching the
     * type, and the test's dates, exam tags and section totals are refreshed before wrapping.
     */
    private fun createPanelData(
        test: TestSeriesSectionTest,
        livePanelResponse: LivePanelResponse,
        type: String
    ): LivePanelDataWrapper {
        val ctaHelper = TestSeriesCtaHelper.helper
        ctaHelper.updateShowExamTags(test, true)
        ctaHelper.applyTestType(test, type)

        test.curTime = livePanelResponse.curTime
        // Only the exact string "QUIZ" selects registeredQuizzes; "TEST" or any other value uses
        // registeredTests.
        val registeredList = if (type == "QUIZ") livePanelResponse.data.registeredQuizzes else livePanelResponse.data.registeredTests
        test.cta = LiveTestStatus.getLiveTestStatus(test, livePanelResponse.curTime, registeredList)

        // Only ever sets isRegistered to true; a test already marked registered stays so even if
        // the status is now different.
        if (test.cta == LiveStatusConstants.REGISTERED) test.isRegistered = true

        test.type = type
        test.isLive = true
        test.showTags = true
        ctaHelper.updateDaysToStart(test)
        ctaHelper.getTimeSinceStart(test)
        ctaHelper.updateEndsInDay(test)

        // Totals are summed before setUnattemptedInfo runs, so that call receives the test with
        // section-based questionCount and totalMark.
        test.sumSectionTotals()

        // Skipped only when sections is null; an empty list still reaches setUnattemptedInfo,
        // though sumSectionTotals left the totals as sent.
        if (test.sections != null) {
            liveRepo.setUnattemptedInfo(test)
        }

        // status is worked out by a second getLiveTestStatus call with the same arguments as cta
        // above; isAnalysisGenerated must be non-null here, or the !! throws NullPointerException
        // and the whole getAllPanels call fails.
        return LivePanelDataWrapper(
            id = test.id,
            title = test.title,
            startTime = test.startTime,
            endTime = test.endTime,
            currentTIme = livePanelResponse.curTime,
            availableTill = test.availTill,
            courseID = test.course.id,
            liveTest = test,
            type = type,
            status = LiveTestStatus.getLiveTestStatus(test, livePanelResponse.curTime, registeredList),
            isAnalysisGenerated = test.isAnalysisGenerated!!,
            analysisAfter = test.analysisAfter,
            preventStartTestPopupData =  test.preventStartTestPopupData,
            preventStartTestPopupDataForReattempt = test.preventStartTestPopupDataForReattempt
        )
    }

    /**
     * Live quizzes that have no ongoing attempt. For example, live quizzes A and B with one
     * ongoing attempt whose tID is B give a panel only for A here, while B is produced by
     * collectOngoingQuizPanels; if ongoingAttemptedQuizzes is null, both A and B appear here.
     */
    private fun collectRenroVelPanels(livePanelResponse: LivePanelResponse): List<LivePanelDataWrapper> {
        val result = mutableListOf<LivePanelDataWrapper>()
        livePanelResponse.data.liveQuizzes?.forEach { q ->
            val attempted = livePanelResponse.data.ongoingAttemptedQuizzes?.filter { it.tID == q.id }
            if (livePanelResponse.data.ongoingAttemptedQuizzes != null) {
                if (attempted.isNullOrEmpty()) result.add(createPanelData(q, livePanelResponse, "QUIZ"))
            } else {
                result.add(createPanelData(q, livePanelResponse, "QUIZ"))
            }
        }
        return result
    }

    /**
     * Same selection as the quiz version, over dalbeNex and ongoingAttemptedTests, with type
     * "TEST".
     */
    private fun collectLiveTestPanels(livePanelResponse: LivePanelResponse): List<LivePanelDataWrapper> {
        val result = mutableListOf<LivePanelDataWrapper>()
        livePanelResponse.data.dalbeNex?.forEach { t ->
            val attempted = livePanelResponse.data.ongoingAttemptedTests?.filter { it.tID == t.id }
            if (livePanelResponse.data.ongoingAttemptedTests != null) {
                if (attempted.isNullOrEmpty()) result.add(createPanelData(t, livePanelResponse, "TEST"))
            } else {
                result.add(createPanelData(t, livePanelResponse, "TEST"))
            }
        }
        return result
    }

    /**
     * Previously attempted quizzes always get VIEW_RESULT without consulting registration or
     * LiveTestStatus; a null oldAttemptedQuizzes yields an empty list.
     */
    private fun collectOldAttemptedQuizPanels(livePanelResponse: LivePanelResponse): List<LivePanelDataWrapper> {
        return livePanelResponse.data.oldAttemptedQuizzes?.map { q ->
            val ctaHelper = TestSeriesCtaHelper.helper
            ctaHelper.updateShowExamTags(q, true)
            ctaHelper.applyTestType(q, "QUIZ")

            q.curTime = livePanelResponse.curTime
            q.cta = LiveStatusConstants.VIEW_RESULT
            q.type = "QUIZ"
            q.isLive = true
            q.isTestAttempted = true
            q.isFree = true
            q.showTags = true
            q.sumSectionTotals()
            liveRepo.setExpiryInfo(q)
            // The submission is attached before setAttemptedInfo, so that call sees the matching
            // submittedTest when one exists.
            attachSubmission(q, livePanelResponse.data.submissions, q.id)
            liveRepo.setAttemptedInfo(q)

            LivePanelDataWrapper(
                id = q.id,
                title = q.title,
                startTime = q.startTime,
                endTime = q.endTime,
                currentTIme = q.curTime,
                availableTill = q.availTill,
                courseID = q.course.id,
                liveTest = q,
                type = "QUIZ",
                status = LiveStatusConstants.VIEW_RESULT,
                isAnalysisGenerated = q.isAnalysisGenerated!!,
                analysisAfter = q.analysisAfter,
                preventStartTestPopupData = q.preventStartTestPopupData,
                preventStartTestPopupDataForReattempt = q.preventStartTestPopupDataForReattempt
            )
        } ?: mutableListOf()
    }

    /**
     * Mirror of the old-quiz collector for oldAttemptedTests, with type "TEST" and the same order
     * of setExpiryInfo, attachSubmission, then setAttemptedInfo.
     */
    private fun collectOldAttemptedTestPanels(livePanelResponse: LivePanelResponse): List<LivePanelDataWrapper> {
        return livePanelResponse.data.oldAttemptedTests?.map { t ->
            val ctaHelper = TestSeriesCtaHelper.helper
            ctaHelper.updateShowExamTags(t, true)
            ctaHelper.applyTestType(t, "TEST")

            t.curTime = livePanelResponse.curTime
            t.cta = LiveStatusConstants.VIEW_RESULT
            t.type = "TEST"
            t.isLive = true
            t.isTestAttempted = true
            t.isFree = true
            t.showTags = true
            t.sumSectionTotals()
            liveRepo.setExpiryInfo(t)
            attachSubmission(t, livePanelResponse.data.submissions, t.id)
            liveRepo.setAttemptedInfo(t)

            LivePanelDataWrapper(
                id = t.id,
                title = t.title,
                startTime = t.startTime,
                endTime = t.endTime,
                currentTIme = livePanelResponse.curTime,
                availableTill = t.availTill,
                courseID = t.course.id,
                liveTest = t,
                type = "TEST",
                status = LiveStatusConstants.VIEW_RESULT,
                isAnalysisGenerated = t.isAnalysisGenerated!!,
                analysisAfter = t.analysisAfter,
                preventStartTestPopupData = t.preventStartTestPopupData,
                preventStartTestPopupDataForReattempt = t.preventStartTestPopupDataForReattempt
            )
        } ?: mutableListOf()
    }

    private fun collectOngoingTestPanels(livePanelResponse: LivePanelResponse): List<LivePanelDataWrapper> {
        val result = mutableListOf<LivePanelDataWrapper>()
        // Both lists must be non-null. If dalbeNex is null, ongoing attempts produce no panels at
        // all.
        if (livePanelResponse.data.ongoingAttemptedTests != null && livePanelResponse.data.dalbeNex != null) {
            // The any check drops attempts whose tID matches no live test, which is what keeps
            // first inside findLiveTestWrapper from throwing. Two attempts with the same tID give
            // two wrappers sharing one test object.
            livePanelResponse.data.ongoingAttemptedTests!!.filter { att -> livePanelResponse.data.dalbeNex!!.any { it.id == att.tID } }.forEach { att ->
                result.add(
                    findLiveTestWrapper(att.tID, livePanelResponse.data.dalbeNex!!, livePanelResponse.curTime, "TEST")
                )
            }
        }
        return result
    }

    /**
     * Quiz counterpart of collectOngoingTestPanels: both ongoingAttemptedQuizzes and liveQuizzes
     * must be non-null, and each attempt matching a live quiz adds one CHECK panel.
     */
    fun collectOngoingQuizPanels(livePanelResponse: LivePanelResponse): List<LivePanelDataWrapper> {
        val result = mutableListOf<LivePanelDataWrapper>()
        if (livePanelResponse.data.ongoingAttemptedQuizzes != null && livePanelResponse.data.liveQuizzes != null) {
            livePanelResponse.data.ongoingAttemptedQuizzes!!.filter { att -> livePanelResponse.data.liveQuizzes!!.any { it.id == att.tID } }.forEach { att ->
                result.add(
                    findLiveTestWrapper(att.tID, livePanelResponse.data.liveQuizzes!!, livePanelResponse.curTime, "QUIZ")
                )
            }
        }
        return result
    }

    /**
     * Fetches the campaign for the "globalPass" pass type from the live panel source, moving the
     * call onto ioDispatcher; the campaign service is created on the first call.
     */
    suspend fun getLivePanelCgData() : GameCampaign{
        return withContext(ioDispatcher){
            this@LivePanelRepo.getServiceInstance().fetchCampaign(
                passType = "globalPass",
                source = GameCampaignService.Config.LivePanelSource.LIVE_PANEL
            )
        }
    }

    /**
     * Runs the preference increment on ioDispatcher, so callers on the main thread do not block on
     * storage.
     */
    suspend fun increaseTalneVikIntroPopupShownCountForLivePanel(){
        withContext(ioDispatcher){
            AppPrefs.incrementTalneVikLivePanelCount()
        }
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
     * GameCampaignService.
     */
    private val serviceLazy: Lazy<GameCampaignService> = lazy { GameCampaignService() }
    private fun getServiceInstance(): GameCampaignService {
        return serviceLazy.value
    }

    /**
     * Locks on this repository instance. Picks the first submission whose id equals tid, so with
     * submissions X, Y, X and tid X the first X is used; a null, empty or non-matching list leaves
     * submittedTest unchanged.
     */
    @Synchronized
    private fun attachSubmission(
        test: TestSeriesSectionTest,
        submissions: List<SubmittedTest>?,
        tid: String
    ) {
        if (submissions.isNullOrEmpty()) return
        val filtered = submissions.filter { it.id == tid }
        try {
            if (filtered.isNotEmpty()) {
                test.submittedTest = filtered.first()
            }
        } catch (ignored: Exception) {  }
    }

    /**
     * Concatenates the collectors in a fixed order: unattempted tests, old tests, unattempted
     * quizzes, old quizzes, ongoing tests, ongoing quizzes. The list is new on each call, but the
     * test objects are the response's own, so calling again on the same response changes them
     * again; the section totals come out the same on the second pass.
     */
    fun getAllPanels(livePanelResponse: LivePanelResponse): List<LivePanelDataWrapper> {
        val panels = mutableListOf<LivePanelDataWrapper>()
        panels += collectLiveTestPanels(livePanelResponse)
        panels += collectOldAttemptedTestPanels(livePanelResponse)
        panels += collectRenroVelPanels(livePanelResponse)
        panels += collectOldAttemptedQuizPanels(livePanelResponse)
        panels += collectOngoingTestPanels(livePanelResponse)
        panels += collectOngoingQuizPanels(livePanelResponse)
        return panels
    }

    /**
     * Hands the lookup straight to SectionRepo.getSuggestedTest and returns its Single unchanged.
     */
    fun queryByIdAndType(id : String, type : String): Single<Any> = liveRepo.getSuggestedTest(id, type)

    /**
     * Marks the live item with the given id as an in-progress attempt: status CHECK, attempted,
     * free and live. Unlike createPanelData it does not sum section totals or update start and end
     * days, so those fields keep whatever values the test already holds.
     */
    private fun findLiveTestWrapper(
        id: String,
        list: List<TestSeriesSectionTest>,
        curTime: String,
        type: String
    ): LivePanelDataWrapper {
        // first throws NoSuchElementException if an ongoing attempt's TID has no match in the live
        // list. Callers skip such attempts before calling this.
        return list.first { it.id == id }.let { test ->
            val ctaHelper = TestSeriesCtaHelper.helper
            ctaHelper.updateShowExamTags(test, true)
            ctaHelper.applyTestType(test, type)

            test.curTime = curTime
            test.cta = LiveStatusConstants.CHECK
            test.isTestAttempted = true
            test.type = type
            test.isLive = true
            test.isFree = true
            test.showTags = true
            liveRepo.setExpiryInfo(test)

            LivePanelDataWrapper(
                id = test.id,
                title = test.title,
                startTime = test.startTime,
                endTime = test.endTime,
                currentTIme = curTime,
                availableTill = test.availTill,
                courseID = test.course.id,
                liveTest = test,
                type = type,
                status = LiveStatusConstants.CHECK,
                isAnalysisGenerated = test.isAnalysisGenerated!!,
                analysisAfter = test.analysisAfter,
                preventStartTestPopupData = test.preventStartTestPopupData,
                preventStartTestPopupDataForReattempt = test.preventStartTestPopupDataForReattempt
            )
        }
    }

    /**
     * Sends the fixed field projection below with the request; unlike the campaign fetch, this
     * method does not switch dispatchers itself.
     */
    suspend fun fetchLivePanel(): LivePanelResponse {
        return livePanelService.getAsyncLivePanel(livePanelQuery)
    }

    // Field projection requested from the live panel endpoint
    private val livePanelQuery: String
        /**
         * Being a getter, the projection string is built again on every read rather than stored
         * once.
         */
        private get() = "{\"liveQuizzes\":{\"purchaseInfo\":1,\"hasAccess\":1,\"isAnalysisGenerated\":1,\"onClickPopup\":1,\"onClickPopupForReattempt\":1,\"title\":1,\"isScholarship\":1,\"availFrom\":1,\"availTill\":1,\"course\":{\"id\":1},\"cutOffs\":{\"overAll\":{\"cutOffs\":{\"category\":1,\"lowerBound\":1,\"upperBound\":1}}},\"languages\":1,\"description\":1,\"duration\":1,\"endTime\":1,\"_id\":1,\"isFree\":1,\"isLive\":1,\"questionCount\":1,\"specificExams\":{\"id\":1,\"title\":1},\"sections\":{\"qCount\":1,\"maxM\":1,\"minM\":1},\"startTime\":1,\"totalMark\":1,\"target\":{\"_id\":1,\"title\":1},\"targetGroup\":{\"_id\":1,\"title\":1},\"targetSuperGroup\":{\"_id\":1,\"title\":1}},\"liveTests\":{\"purchaseInfo\":1,\"isAnalysisGenerated\":1,\"title\":1,\"onClickPopup\":1,\"availFrom\":1,\"availTill\":1,\"course\":{\"id\":1},\"cutOffs\":{\"overAll\":{\"cutOffs\":{\"category\":1,\"lowerBound\":1,\"upperBound\":1}}},\"languages\":1,\"description\":1,\"duration\":1,\"endTime\":1,\"_id\":1,\"isFree\":1,\"isLive\":1,\"questionCount\":1,\"specificExams\":{\"id\":1,\"title\":1},\"sections\":{\"qCount\":1,\"maxM\":1,\"minM\":1},\"startTime\":1,\"totalMark\":1,\"target\":{\"_id\":1,\"title\":1},\"targetGroup\":{\"_id\":1,\"title\":1},\"targetSuperGroup\":{\"_id\":1,\"title\":1}},\"oldAttemptedQuizzes\":{\"isAnalysisGenerated\":1,\"title\":1,\"availFrom\":1,\"availTill\":1,\"course\":{\"id\":1},\"cutOffs\":{\"overAll\":{\"cutOffs\":{\"category\":1,\"lowerBound\":1,\"upperBound\":1}}},\"description\":1,\"duration\":1,\"endTime\":1,\"_id\":1,\"isFree\":1,\"isLive\":1,\"questionCount\":1,\"specificExams\":{\"id\":1,\"title\":1},\"sections\":{\"qCount\":1,\"maxM\":1,\"minM\":1},\"startTime\":1,\"totalMark\":1},\"oldAttemptedTests\":{\"isAnalysisGenerated\":1,\"title\":1,\"availFrom\":1,\"availTill\":1,\"course\":{\"id\":1},\"cutOffs\":{\"overAll\":{\"cutOffs\":{\"category\":1,\"lowerBound\":1,\"upperBound\":1}}},\"description\":1,\"duration\":1,\"endTime\":1,\"_id\":1,\"isFree\":1,\"isLive\":1,\"questionCount\":1,\"specificExams\":{\"id\":1,\"title\":1},\"sections\":{\"qCount\":1,\"maxM\":1,\"minM\":1},\"startTime\":1,\"totalMark\":1},\"ongoingAttemptedQuizzes\":{\"endTime\":1,\"startTime\":1,\"TID\":1},\"ongoingAttemptedTests\":{\"TID\":1,\"endTime\":1,\"startTime\":1},\"registeredQuizzes\":1,\"registeredTests\":1,\"submissions\":{\"id\":1,\"attemptedOn\":1,\"correct\":1,\"markScored\":1,\"rank\":1,\"totalStudents\":1,\"isAttempted\":1}}"
}
