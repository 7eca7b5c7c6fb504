package com.dornerio.tbapp.repo.repositories

import api.DoubtsService
import api.TestAnalysisService
import api.TestsService
import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.doubts.DoubtsResponseOnAnalysis
import com.dornerio.tbapp.models.passes.models.TalneVikPitchItem
import com.dornerio.tbapp.models.tests.ReattemptResumeStateData
import com.dornerio.tbapp.models.tests.analysis2.AnalysisData
import com.dornerio.tbapp.models.tests.analysis2.ReattemptTestCardItem
import com.dornerio.tbapp.models.tests.analysis2.analysis.GetTestAnalysisData
import com.dornerio.tbapp.models.tests.analysis2.personalitySkillsItem.PersonalitySkillsResponse
import com.dornerio.tbapp.models.tests.leaderboard.SectionViewData
import com.dornerio.tbapp.models.tests.recommend.RecommendResponse
import com.dornerio.tbapp.models.tests.solutions.WelnoNexResponse
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.QuestionsResponse
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.percentileSection.PercentileSectionResponse
import com.dornerio.tbapp.models.tests.state.TestState
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.prefs.AppPrefs

// This file holds part of the WelnoNexRepo class: the test analysis and test question loaders,
// the analysis data builder, and the accessors for the loaded solutions.
// Members used here and declared in other parts:
// shouldShowAnalysis(repo: WelnoNexRepo, analysis: GetTestAnalysisData, recommend: RecommendResponse, language: String, feedbacks: Feedbacks, doubts: DoubtsResponseOnAnalysis?, personality: PersonalitySkillsResponse?, compareEnabled: Boolean, tag: String): Boolean
// suspend fun buildSolutionsItems(repo: WelnoNexRepo, questions: QuestionsResponse, saved: NorraRioListResponse, title: String, testId: String, studentId: String, isSectional: Boolean, languageCode: String, tagId: String, token: String, isPremium: Boolean): WelnoNexResponse
// addAttemptDateItem(items: MutableList<Any>)
// addAttemptsChips(attempts: Int, items: MutableList<Any>, label: String)
// addCompareGraphItems(data: GetTestAnalysisData, items: MutableList<Any>)
// addSectionCompareItems(response: PercentileSectionResponse, items: MutableList<Any>, sectionView: SectionViewData)
// addDoubtInformation(doubts: DoubtsResponseOnAnalysis?, items: MutableList<Any>)
// addPdfDownload(items: MutableList<Any>, response: QuestionsResponse)
// addEditorNote(items: MutableList<Any>)
// addRatingItem(feedbacks: Feedbacks, items: MutableList<Any>)
// addPersonalitySkills(items: MutableList<Any>, response: PersonalitySkillsResponse?)
// addRankPredictorItem(data: GetTestAnalysisData, items: MutableList<Any>)
// addPremiumClassesSection(items: MutableList<Any>, response: RecommendResponse?)
// populateAnalysisItems(data: GetTestAnalysisData, items: MutableList<Any>, analysisId: String)
// addStrengthsAndWeaknesses(items: MutableList<Any>, data: GetTestAnalysisData, analysisId: String)
// suspend fun addSuperOnPitchMockTest(items: MutableList<Any>)
// addTestDiscussion(items: MutableList<Any>, data: GetTestAnalysisData)
// hasNoFeedback(feedbacks: Feedbacks): Boolean
// addOverallAnalysisItems(items: MutableList<Any>, data: GetTestAnalysisData)
// getTestState(): TestState?
// setAttemptCount(count: Int)
// setFlagged(flag: Boolean)
// setPercentileSection(response: PercentileSectionResponse?)
class WelnoNexRepo : BaseRepository() {

    private lateinit var service: TestAnalysisService
    private val testsService = TestsService()
    private val apiService = FeedbackRepository()
    private val doubtsService = DoubtsService()
    private val mapper = TestQuestionsMapper()
    private val cache = WelnoNexCache()
    private val dispatcherHolder = DispatcherHolder()

    private var testAnalysisData: GetTestAnalysisData? = null
    private var testState: TestState? = null
    private var isCompareEnabled = false
    private var analysisId: String? = null
    private var goalTitle: String?= null
    private var percentScale: Float =0F
    private var percentileResponse:PercentileSectionResponse? = null
    private var flagged = false
    private var solutionsResponse: WelnoNexResponse? = null
    private var questionsResponse: QuestionsResponse? = null
    private var analysisData: AnalysisData ?= null
    private var doubtsResponse:DoubtsResponseOnAnalysis? = null
    private var recommendResponse: RecommendResponse ? = null
    private var feedbacks: Feedbacks?= null
    private var personalitySkills: PersonalitySkillsResponse? = null

    private val analysisHelper by lazy{
        AnalysisRepoHelper()
    }

    private lateinit var testId : String
    private lateinit var testId2 : String

    private var sectionTitles : List<String>? = null

    private lateinit var analysisId2 : String
    private lateinit var attemptDate : String
    private var attemptNumber = 0
    private lateinit var rankText : String

    suspend fun getTestAnalysis(
        testId: String,
        analysisId: String,
        sectionId: String,
        goalId: String,
        languageCode: String,
        studentId: String,
        sessionId: String,
        token: String,
        attempts:Int,
        shouldUseAttempts:Boolean,
        isCompareEnabled : Boolean,
        itemTitle:String
    ) = withContext(ioDispatcher) {
        // When the caller's count is not used, the attempts completed come from the stored test
        // state, falling back to 1 when the state or its count is missing.
        val attemptsCompleted = if(shouldUseAttempts){
            attempts
        }else{
            getTestState()?.data?.attemptsCompleted?: 1
        }

        setAttemptCount(attemptsCompleted)
        // Analysis, feedback and recommendations are started together so their requests overlap;
        // only the analysis is awaited first, because later steps depend on its fields.
        val testAnalysisAsyncCoroutine = async(
            block = TestAnalysisAsyncCoroutine(
                this@WelnoNexRepo,
                testId,
                analysisId,
                studentId,
                sessionId,
                token
            )
        )
        val feedbackAsyncCoroutine = async(
            block = FeedbackAsyncCoroutine(
                this@WelnoNexRepo,
                testId,
                studentId,
                sessionId,
                token,
            )
        )
        val recommendAsyncCoroutine = async(
            block = RecommendAsyncCoroutine(this@WelnoNexRepo, testId, goalId)
        )

        val testAnalysisResponseNew = testAnalysisAsyncCoroutine.await()

        // The subject request runs only when the analysis holds subject data; it is started and
        // awaited at once, so it does not overlap the remaining work.
        val subjectAnalysisResponse =
            if (testAnalysisResponseNew.data?.ts?.subjectAnalysis != null) {
                val testAnalysisSubject = async(
                    block = TestAnalysisSubjectCoroutine(
                        this@WelnoNexRepo,
                        testAnalysisAsyncCoroutine
                    )
                )
                testAnalysisSubject.await()
            } else {
                null
            }

        // Personality skills are fetched only when the test details mark a personality section;
        // any other value, including null, gives null.
        val personalitySkillsResponse =
            if (testAnalysisResponseNew.data?.testDetails?.hasPersonalitySection == true) {
                val personalitySkillsCoroutine = async(
                    block = PersonalitySkillsCoroutine(this@WelnoNexRepo, testId)
                )
                personalitySkillsCoroutine.await()
            } else {
                null
            }

        // Recommendations and feedback are awaited last, after the dependent requests, so they
        // could finish while those were running.
        val reCommendationsResponse = recommendAsyncCoroutine.await()
        val feedBackResponse = feedbackAsyncCoroutine.await()

        // The result of this call is the value getTestAnalysis returns.
        shouldShowAnalysis(
            this@WelnoNexRepo,
            testAnalysisResponseNew,
            reCommendationsResponse,
            languageCode,
            feedBackResponse,
            subjectAnalysisResponse,
            personalitySkillsResponse,
            isCompareEnabled,
            itemTitle
        )
    }



    suspend fun getTestAnalysisData(
        sectionView : SectionViewData,
        resumeState: ReattemptResumeStateData?,
    ) : AnalysisData? {



        val list = mutableListOf<Any>()

        var isGlobalPassActive = false
        var isTalneVikActive = false

        // Each reattempt purchase type sets its own flag; "goalSubs" and unknown types set
        // nothing, and a null or empty list leaves both flags false.
        testAnalysisData?.data?.testDetails?.reattemptPurchaseInfo?.forEach { info ->
            when (info?.type) {
                "globalPass" -> isGlobalPassActive = true
                "talneVik" -> isTalneVikActive = true
                "goalSubs" -> {}
            }
        }

        // Both the questions and the analysis must already be loaded, or no analysis is built and
        // null is returned; the purchase flags above are still computed first but go unused on
        // that path.
        if (questionsResponse == null || testAnalysisData == null) return null

        //PASS PRO
        testState?.data?.let {
            if (it.isReattemptable) {
                list.add(
                    ReattemptTestCardItem(
                        testId2, testId,
                        it.attemptsCompleted,
                        it.maxAllowedAttempts,
                        resumeState?.isResumable ?: false,
                        resumeState?.preventStartTestPopupDataForReattempt,
                        AppPrefs.isTalneVikValid(),
                        isGlobalPassActive,
                        isTalneVikActive,
                        rankText = rankText
                    )
                )
            }
        }

        // Chips and the attempt date appear only after more than one completed attempt; a null
        // state counts as zero, so the `!!` on the next line runs only once the count is known to
        // be above 1.
        if ((testState?.data?.attemptsCompleted ?: 0) > 1) {
            addAttemptsChips(testState?.data?.attemptsCompleted!!, list, "Analysis")
            if(attemptDate.isNotEmpty()) addAttemptDateItem(list)
        }

        addEditorNote(list)

        // A flagged test has no overall analysis, so the overall block is skipped here, and
        // further down the sectional percentile comparison replaces the compare graph and rank
        // predictor.
        if (!flagged) addOverallAnalysisItems(list, testAnalysisData!!)


        if (!AppPrefs.isTalneVikValid()) {
            list.add(TalneVikPitchItem())
        }

        addPdfDownload(list, questionsResponse!!)
        addPersonalitySkills(list, personalitySkills)
        addTestDiscussion(list, testAnalysisData!!)

        if (questionsResponse!!.data.containsSections) {
            populateAnalysisItems(testAnalysisData!!, list, analysisId2)
        }
        // The premium classes section is shown only when no analysis id is set or it is blank.
        if (analysisId.isNullOrBlank()) {
            addPremiumClassesSection(list, recommendResponse)
        }
        addStrengthsAndWeaknesses(list, testAnalysisData!!, analysisId2)
        addSuperOnPitchMockTest(list)

        if(!flagged){
            addCompareGraphItems(testAnalysisData!!,list)
            addRankPredictorItem(testAnalysisData!!,list)
        }else{
            percentileResponse?.let { sectionComparePercentile ->
                addSectionCompareItems(sectionComparePercentile,list,sectionView)
            }
        }
        // Feedbacks must be loaded before this point; a null value throws here.
        addRatingItem(feedbacks!!,list)
        addDoubtInformation(doubtsResponse,list)
        val testToolbarTitle = questionsResponse?.data?.savedTestLang
        // The same list is cached in analysisData and also returned in a second AnalysisData
        // object, so both share one item list.
        analysisData = AnalysisData(list, testToolbarTitle, hasNoFeedback(feedbacks!!))
        return AnalysisData(list, questionsResponse?.data?.savedTestLang, hasNoFeedback(feedbacks!!))

    }

    fun getWelnoNex(): WelnoNexResponse? {
        return solutionsResponse
    }

    /**
     * testId2 is lateinit, so calling this before it is assigned throws instead of returning null.
     */
    fun getTestId(): String? {
        return this.testId2
    }

    suspend fun getTestQuestions(
        testId: String,
        sessionId: String,
        title: String,
        sectionId: String,
        studentId: String,
        isSectional: Boolean,
        languageCode: String,
        tagId: String,
        token: String,
        isTalneVikActive: Boolean
    ) = withContext(ioDispatcher) {
        // The solutions response is loaded first, because its flags decide the overall analysis
        // mode and whether sectional percentiles are needed.
        val solutionResponse = withContext(
            Dispatchers.Default,
            TestSolutionResponseLambda(this@WelnoNexRepo, testId, sessionId, sectionId, studentId, languageCode, tagId, token)
        )
        // This flag is read later by getTestAnalysisData to choose between the overall analysis
        // and the sectional comparison.
        setFlagged(solutionResponse.data.noOverallAnalysis)

        // Section percentiles are fetched only for tests with a sectional rank; otherwise the
        // stored percentile response is left unchanged.
        if (solutionResponse.data.hasSectionalRank) {
            val percentile = withContext(
                Dispatchers.Default,
                GetTestQuestionsLambda(this@WelnoNexRepo, testId)
            )
            setPercentileSection(percentile)
        }

        // The saved questions request is started and awaited at once, so it does not overlap the
        // earlier requests.
        val norraRioResponseCoroutine = async(
            block = AsyncNorraRioLambda(this@WelnoNexRepo, testId, languageCode,tagId,token)
        )
        val norraRioResponse = norraRioResponseCoroutine.await()

        // The built solutions list is the value this function returns.
        val finalList = buildSolutionsItems(
            this@WelnoNexRepo,
            solutionResponse,
            norraRioResponse,
            title,
            testId,
            studentId,
            isSectional,
            languageCode,
            tagId,
            token,
            isTalneVikActive
        )
        finalList
    }

}
