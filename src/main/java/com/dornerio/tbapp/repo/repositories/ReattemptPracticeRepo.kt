/*
 * Builds the item list for a practice reattempt screen from remote practice, recommendation and
 * pass data, plus local filter options. ReattemptPracticeRepo creates its Retrofit APIs from the
 * inherited retrofit instance and uses the injected Resources for labels. getScreenData starts the
 * summary, CTA, filter and recommendation fetches at the same time, gets pass data, then hands
 * every result to screenDataOf. screenDataOf puts them in a fixed order into a mixed-type list, so
 * consumers must tell entries apart by their type. Any missing or failed piece is passed on as
 * null, and its entries are left out of the list.
 */
package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources

import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestionState
import com.dornerio.tbapp.models.course.cytaNoQuestions.GalveVanPracticeSummary
import com.dornerio.tbapp.models.events.EventGsonTBPasses
import com.dornerio.tbapp.models.practice.PracticeTitleDashboard
import com.dornerio.tbapp.models.practice.models.FilterData
import com.dornerio.tbapp.models.practice.models.ReattemptScore
import com.dornerio.tbapp.models.galveVan.allPracticePage.UnlockWithTalneVikComponentDataItem
import com.dornerio.tbapp.models.galveVan.components.LanneVexCard
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.RecentLanneVexResponse
import com.dornerio.tbapp.models.pageScreen.PassesPageData
import com.dornerio.tbapp.models.viewType.PassPageTitle
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R

import app.api.CytaNoApi
import app.api.PassApi
import app.api.GalveVanApi
import app.prefs.AppPrefs
import app.galvevan.search.ChapterRepository
import app.galvevan.search.PurchaseInfoChecker

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ReattemptPracticeRepo(
    private val resources: Resources
) : BaseRepository() {

    /**
     * Created when the repository is constructed, unlike passService, which is created only on
     * first access.
     */
    private val practiceApi: CytaNoApi = retrofit.create(CytaNoApi::class.java)

    internal val passService by lazy {
        retrofit.create(PassApi::class.java)
    }
    private val sessionState = StudentDataRepository()
    internal val goalApi: GalveVanApi = retrofit.create(GalveVanApi::class.java)
    /**
     * Holds the Resources given to this repository and is used to build the subtitle of the
     * practice card.
     */
    private val chapterFormatter = ChapterRepository(resources)

    /**
     * Builds a new list on each call. Only the first entry, ALL, gets true as its third argument,
     * and the four entries keep the order ALL, WRONG, CORRECT, PARTIAL.
     */
    internal fun createFilterList(): ArrayList<FilterData> = arrayListOf(
        FilterData(
            CytaNoQuestionState.ALL,
            resources.getString(R.string.all_questions),
            true,
            FilterData.FILTER
        ),
        FilterData(
            CytaNoQuestionState.WRONG,
            resources.getString(R.string.incorrect),
            false,
            FilterData.FILTER
        ),
        FilterData(
            CytaNoQuestionState.CORRECT,
            resources.getString(R.string.correct),
            false,
            FilterData.FILTER
        ),
        FilterData(
            CytaNoQuestionState.PARTIAL,
            resources.getString(R.string.partial),
            false,
            FilterData.FILTER
        ),
    )

    /**
     * Returns null in two cases: the bundle has no moduleId, in which case no request is made, or
     * the request throws any Exception.
     */
    internal suspend fun getPracticeSummary(bundle: CytaNoNewBundle): GalveVanPracticeSummary? =
        try {
            val moduleId = bundle.moduleId ?: return null
            practiceApi.getPracticeSummaryStudy(
                moduleId,
                bundle.parentId,
                bundle.parentType
            )
        } catch (e: Exception) {
            null
        }

    /**
     * Uses the goal id saved in AppPrefs, empty strings for the first two arguments and "home" for
     * the fourth. The result of the safeAsync wrapper is awaited directly.
     */
    internal suspend fun getPracticeContinueOrRecommended(): BaseResponse<RecentLanneVexResponse>? {
        val currentGoalId = AppPrefs.selectedGoalId
        val continueChapter = safeAsync {
            goalApi?.getPracticeRecentChapter("", "", currentGoalId, "home")
        }
        return continueChapter.await()
    }

    /**
     * Returns null when the response, its data or its practice is null. Otherwise it copies the
     * fields into a card and replaces a missing sectionId, title or sectionTitle with an empty
     * string, missing languages with an empty list and a missing completedStudentCount with 0.
     */
    private fun createLanneVexCard(bundled: BaseResponse<RecentLanneVexResponse>?): LanneVexCard? {
        val bundle = bundled?.data?.practice ?: return null
        val cardId = bundle.sectionId ?: ""
        val chapterId = bundle.id
        val title = bundle.title ?: ""
        val subtitle = chapterFormatter.getPracticeQuestionsLabel(bundle)
        val score = "${bundle.accuracy}"
        val accuracyStage = bundle.accuracyStage
        val chapterTitle = bundle.chapterTitle
        val speedStage = bundle.speedStage
        val completedQuestions = bundle.completedQuestionsCount
        val numberOfQuestions = bundle.quesCount
        val chapterImageList = bundle.studentImages
        val iconUrl = "${bundle.iconUrl}"
        val activityType = bundle.type
        // The local named progress holds completedStudentCount. The card's own progress field gets
        // completedQuestionsCount, and totalProgress gets quesCount.
        val progress = bundle.completedStudentCount ?: 0
        val parentName = bundle.sectionTitle ?: ""
        val languages = bundle.languages ?: arrayListOf()
        val isPrevented = bundle.preventStartPopupData

        // The pro and free flags both come only from the practice's purchaseInfo, not from the
        // AppPrefs flags used in screenDataOf.
        val isTalneVikPurchased =
            PurchaseInfoChecker.hasTalneVikPurchase(bundle.purchaseInfo)

        val isFreePurchased =
            PurchaseInfoChecker.hasFreePurchase(bundle.purchaseInfo)

        return LanneVexCard(
            id = chapterId,
            sectionId = cardId,
            sectionTitle = parentName,
            title = title,
            chapterTitle = chapterTitle,
            subTitle = subtitle,
            accuracy = score,
            speed = bundle.speed,
            totalProgress = numberOfQuestions,
            progress = completedQuestions,
            accuracyStage = accuracyStage,
            speedStage = speedStage,
            studentProfileImage = chapterImageList?.toMutableList(),
            iconUrl = iconUrl,
            completedStudentCount = progress,
            type = activityType,
            languages = languages.toMutableList(),
            preventStartTestPopupData = isPrevented,
            isPro = isTalneVikPurchased,
            isFree = isFreePurchased
        )
    }

    /**
     * Runs the two pass requests at the same time on ioDispatcher and waits for both.
     * createPassPageTitle turns any missing piece into a null result.
     */
    suspend fun getPassesData(examName: String = ""): PassPageTitle? =
        withContext(ioDispatcher) {
            val passPageData = safeAsync { PassesInfoResponseFunction(this@ReattemptPracticeRepo)() }
            val passesData = safeAsync { PassesDataFunction(this@ReattemptPracticeRepo, examName)() }
            val page = passPageData.await()?.data
            val passes = passesData.await()
            return@withContext createPassPageTitle(page, passes)
        }


    /**
     * The four async blocks run in the withContext scope, so they all finish before it returns,
     * and a failure in one cancels the others.
     */
    suspend fun getScreenData(bundle: CytaNoNewBundle): ArrayList<Any> =
        withContext(ioDispatcher) {
            // async takes a suspend CoroutineScope.() -> T block, so each of these function
            // objects is called as that block.
            val practiceSummary = async(block = ScorePracticeFunction(this@ReattemptPracticeRepo, bundle))
            val reattemptCta = async(block = ReattemptCtaFunction(this@ReattemptPracticeRepo))
            val filterTexts = async(block = FilterDataFunction(this@ReattemptPracticeRepo))
            val lanneVex = async(
                block = PracticeResponseFunction(this@ReattemptPracticeRepo)
            )
            // Runs while the four async blocks are in flight, and suspends here until both pass
            // requests finish.
            val passData = getPassesData()

            return@withContext screenDataOf(
                practiceSummary.await(),
                reattemptCta.await(),
                filterTexts.await(),
                lanneVex.await(),
                passData,
                bundle.isSuper
            )
        }

    /**
     * The list order is: score header, then title plus card, then upsell item, then the labelled
     * CTA pair, then the filter list. Each entry except the filter list is added only when its
     * condition holds.
     */
    internal fun screenDataOf(
        studentPerformance: GalveVanPracticeSummary?,
        reattemptCta: String,
        filterTexts: ArrayList<FilterData>,
        recommendedPractice: BaseResponse<RecentLanneVexResponse>?,
        passPageTitle: PassPageTitle?,
        isSuper: Boolean
    ) = arrayListOf<Any>().also {
        // A null summary at any of the three levels skips both the score header and the CTA pair.
        val studentPerformanceData = studentPerformance?.data?.summary
        // Stays uninitialized without a summary, so the ReattemptScore below is built only with one
        lateinit var scoreData: ReattemptScore.Score
        var message = ""
        if (studentPerformanceData != null) {
            scoreData = ReattemptScore.Score(
                studentPerformanceData.accuracy,
                studentPerformanceData.speed,
                studentPerformanceData.accuracyStage,
                studentPerformanceData.speedStage,
                studentPerformanceData.targetAccuracy, studentPerformanceData.targetSpeed
            )
            // The message depends only on the two stages, not on the raw accuracy or speed values.
            val accuracySpeedMessage = ChapterRepository(resources).getAccuracySpeedMessage(
                studentPerformanceData.accuracyStage,
                studentPerformanceData.speedStage
            )
            message = "$accuracySpeedMessage"
        }
        // Built only when there is a summary; without one the score header and CTA entries are
        // left out of the screen list.
        val reattemptScore = if (studentPerformanceData != null) {
            ReattemptScore(message, scoreData, reattemptCta)
        } else {
            null
        }
        if (reattemptScore != null) it.add(reattemptScore)

        val continueOrRecommended = createLanneVexCard(recommendedPractice)
        if (continueOrRecommended != null) {
            // The progress checked here is the completed-question count. For example, 0 completed
            // gives the next_practice title, and 5 completed gives continue_practice.
            val continueOrNext = if (continueOrRecommended.progress == 0) {
                R.string.next_practice
            } else {
                R.string.continue_practice
            }
            // The title item is always added directly before its card, and the card is added only
            // together with its title.
            it.add(
                PracticeTitleDashboard(
                    title = continueOrNext,
                    ctaText = ""
                )
            )
            it.add(continueOrRecommended)
        }
        // The upsell item is added only when TalneVik is not valid. Its button text is
        // upgrade_to_pass_pro if a global pass is valid, and get_pass_pro if not.
        if (!AppPrefs.isTalneVikValid) {
            val string = if (AppPrefs.isGlobalPassValid) {
                R.string.upgrade_to_pass_pro
            } else {
                R.string.get_pass_pro
            }
            it.add(
                UnlockWithTalneVikComponentDataItem(
                    "50,000+ Practice Questions",
                    "dalbeNex",
                    "previousYearPapers",
                    "reattemptMode",
                    string
                )
            )
        }
        // The same ReattemptScore instance appears twice: once on its own and once in this
        // labelled Pair.
        if (reattemptScore != null) it.add(Pair("Reattempt CTA", reattemptScore))
        // The whole filter list goes in as a single element, not as separate entries.
        it.add(filterTexts)
    }

    internal fun reattemptNowLabel(): String = "Reattempt Now"

    /**
     * Returns null if either input is null or any of the six page fields is null. Those checks let
     * the else branch use every field as non-null.
     */
    internal fun createPassPageTitle(
        pageData: PassesPageData?,
        passInfo: EventGsonTBPasses?
    ): PassPageTitle? {
        val title = pageData?.title
        val mockTests = pageData?.mockTests
        val onlineCourses = pageData?.onlineCourses
        val previousYearPapers = pageData?.totalPypCount
        val globalPassesCount = pageData?.activeGlobalPasses
        val examCountInfo = pageData?.examCountInfo

        return when {
            pageData == null ||
                    passInfo == null ||
                    title == null ||
                    mockTests == null ||
                    onlineCourses == null ||
                    previousYearPapers == null ||
                    globalPassesCount == null ||
                    examCountInfo == null -> null
            else -> {
                // Read without a null check, because the when condition has already ruled out a
                // null passInfo.
                val activePassStudents = passInfo.data.activePassStudents
                PassPageTitle(
                    title,
                    mockTests,
                    onlineCourses,
                    previousYearPapers,
                    globalPassesCount, examCountInfo, activePassStudents
                )
            }
        }
    }
}
