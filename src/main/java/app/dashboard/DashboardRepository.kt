/*
 * Collects the data behind the dashboard home screen from Retrofit services and sibling
 * repositories, and turns it into the cards, headings and lists the screen renders. Many public
 * suspend methods switch to the IO dispatcher, start a fetch (often a helper coroutine block
 * handed this repository) and pass the response to a private builder that shapes it. Several paths
 * also write results into AppPrefs as Gson JSON, where other code can read them. These include
 * component orders, goal landing versions and the preferred quiz language. The hamburger menu
 * alone goes through RxJava and a callback, with toResult and notifyResult turning the Retrofit
 * response into success or error calls.
 */
package app.dashboard

import com.dornerio.tbapp.models.whatExam.WhatExamsResponse
import app.api.PassApi
import com.dornerio.tbapp.repo.repositories.MasterclassRepository
import android.content.res.Resources
import android.text.TextUtils
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.course.ClassesSlugDetails
import com.dornerio.tbapp.models.customGroups.CustomGroupsResponse
import com.dornerio.tbapp.models.events.EventGsonStudent
import com.dornerio.tbapp.models.misc.ComponentSequenceResponse
import com.dornerio.tbapp.models.misc.GoalLandingVersionWiseUIComponentsList
import com.dornerio.tbapp.models.misc.UIComponent
import com.dornerio.tbapp.models.practice.PracticeTitleDashboard
import com.dornerio.tbapp.models.practice.models.CombinedPractice
import com.dornerio.tbapp.models.calveDex.NewProgramCardDataModel
import com.dornerio.tbapp.models.calveDex.NewProgramCardList
import com.dornerio.tbapp.models.calveDex.SkillFreeCoursesWithHeading
import com.dornerio.tbapp.models.galveVan.components.LanneVexCard
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.ContinueChapterResponse
import com.dornerio.tbapp.models.galveVan.response.RecentLanneVexResponse
import com.dornerio.tbapp.models.galveVan.response.SubjectsResponse
import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoachingCardData
import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategoriesContent
import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import com.dornerio.tbapp.models.viewType.ExploreProfessionalSkillsCTA
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.AllMasterclassSeriesRepo
import com.dornerio.tbapp.repo.repositories.CoursesRepository
import app.api.CourseApi2
import com.dornerio.tbapp.repo.repositories.DoubtsRepo
import com.dornerio.tbapp.repo.repositories.ExamInfoAndUpdatesRepo
import com.dornerio.tbapp.repo.repositories.NPSRepo
import com.dornerio.tbapp.repo.repositories.ProductsRepo
import com.dornerio.tbapp.repo.repositories.StudentDataRepository
import com.dornerio.tbapp.repo.repositories.StudentsRepo
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import com.dornerio.tbapp.repo.repositories.VideoDownloadRepo
import app.api.ApiService as DashboardService
import app.api.ReferralApi as ReferralsService
import app.api.StudentApi2
import app.api.GalveVanApi
import app.api.GoalApi as SuperCommonService
import campaign.GameCampaignService
import app.payment.remote.BasePaymentService
import app.profile.repo.EditProfileRepo
import app.repo.educator.EducatorRepository
import app.galvevan.search.ChapterRepository
import app.galvevan.search.PurchaseInfoChecker
import app.galvevan.search.GalveVanRepository
import app.prefs.AppPrefs
import app.api.GoalApi
import com.dornerio.tbapp.models.dashboard.qab.QABResponse
import com.dornerio.tbapp.models.dashboard.userTargets.EnrolledTargets
import com.dornerio.tbapp.models.dashboard.userTargets.GetUserTargetsResponse
import com.dornerio.tbapp.models.dashboard.userTargets.SuggestedTargets
import com.dornerio.tbapp.models.dashboard.userTargets.UserTargetDetails
import com.dornerio.tbapp.models.dashboard.userTargets.UserTargetsData
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.DashboardStickyComponentData
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.getLessons.MasterclassLessonsResponse
import com.dornerio.tbapp.models.galveVan.components.SimpleCard
import com.dornerio.tbapp.models.galveVan.components.SimpleCardComponent
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.GoalLandingVersionToShowData
import com.dornerio.tbapp.models.tb_super.recentlyViewed.LessonTypeHeadingItem
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedCourseData
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedFacultiesResponseData
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedFacultyData
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedLessonData
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.UpcomingClassesData
import json.GsonHolder
import kotlinx.coroutines.withContext
import app.api.ApiService
import app.api.ReferralApi
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.ralneRa.childInfo.ChildPage
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalWithSubDataResponse
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedItemsList
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import query.GoalCardsQuery
import retrofit2.Response
import java.util.Date
import com.dornerio.tbapp.repo.repositories.PostPurchaseApi
import com.dornerio.tbapp.models.common.appLinks.GetIDsFromSlugBody
import com.dornerio.tbapp.models.common.appLinks.OnGetIDSResponse
import com.dornerio.tbapp.models.dashboard.QABEventPostBody
import com.dornerio.tbapp.models.nps.NPSFeedbackForm
import com.dornerio.tbapp.models.nps.NPSStartParams
import com.dornerio.tbapp.models.nps.uiState.NPSDashboardUIState
import app.evmevio.GoalSubscriptionPageRepo
import app.helper.SubscriptionUtil
import kotlinx.coroutines.Dispatchers
import nps.dashboard.state.DashboardNPSData
import com.dornerio.tbapp.models.pyppdf.PypPdfEntityDeeplink
import com.dornerio.tbapp.models.tb_super.goalpage.GameCampaign
import com.dornerio.tbapp.models.tbpass.purchaseState.PassPurchaseStateResponse
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import app.dashboard.ExploreTestSeriesRepo
import app.titles.TitleState
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.blockedDetails.blockedUserDetails.BlockedUserDetails
import com.dornerio.tbapp.models.dashboard.ProductNumbers
import com.dornerio.tbapp.models.dashboard.hamburger.HamburgerDataResponse
import com.dornerio.tbapp.models.masterclassmodule.remind.RemindMeModel
import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.models.misc.Student
import com.dornerio.tbapp.models.referral.ReferredUser
import com.dornerio.tbapp.repo.repositories.AppBannerRepository
import com.dornerio.tbapp.userprofile.edit.models.UserProfileUpdateResponse
import io.reactivex.Single
import okhttp3.RequestBody
import com.dornerio.tbapp.models.course.access.CourseAccessData
import com.dornerio.tbapp.models.ixbeVex.modulesList.Entity
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse
import com.dornerio.tbapp.models.tb_super.norveRa.NorveRaMapResponse
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.dashboard.config.ComponentOrderConfigurationResponse
import com.dornerio.tbapp.models.testSeries.enrolledTest.PririRia
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import com.dornerio.tbapp.android.home.dashboard.DashboardFragment

/**
 * The Resources instance is handed to the sub-repositories built from it below, such as
 * ExploreTestSeriesRepo, CoursesTabRepo, TestBookSelectRepo, ChapterRepository and the lazily
 * built GalveVanRepository.
 */
class DashboardRepository(val resources: Resources) : BaseRepository() {

    /**
     * Holds the hamburger result dispatcher and the fixed limits, status code and return values
     * used by the instance methods.
     */
    companion object {

        /**
         * Turns the outcome of the hamburger menu request into calls on the fragment's callback.
         * The response and the throwable are checked on their own. fetchHamburgerData passes them
         * from an RxJava Single subscriber, where exactly one of the two is set, so one branch
         * runs per request.
         */
        private fun notifyResult(
            callback: DashboardFragment.Companion.HamburgerDataCallback,
            repository: DashboardRepository,
            response: Response<*>?,
            throwable: Throwable?
        ) {
            response?.let {
                // A null result from toResult is reported to the caller as an error.
                when (val result = repository.toResult(it)) {
                    is RequestResult.Error -> callback.onHamburgerDataFetchError(result.error)
                    is RequestResult.Success -> (result.data as? HamburgerDataResponse)?.let(callback::onHamburgerDataFetched)
                    null -> callback.onHamburgerDataFetchError(IllegalStateException("Hamburger menu request was not successful"))
                    else -> Unit
                }
            }

            // A transport or RxJava error skips toResult entirely and goes straight to the error
            // callback.
            throwable?.let {
                callback.onHamburgerDataFetchError(it)
            }
        }

        /**
         * Compared as text against response.code().toString() in toResult, so only a 200 status
         * counts; other 2xx codes that Retrofit marks successful still yield null.
         */
        private const val API_SUCCESS_CODE = "200"

        /**
         * Kept as text and converted with toLong in getUpcomingLiveCoaching, giving an offset of
         * 0.
         */
        private const val INITIAL_INDEX = "0"

        /**
         * Converted with toInt in getUpcomingLiveCoaching, so at most 4 upcoming classes are
         * requested.
         */
        private const val CLASS_LIMIT = "4"

        /**
         * Passed to fetchEnrolledCoursesLimited by getFeaturedStream as its limit of 15.
         */
        private const val FEATURED_LIMIT = 15

        /**
         * Returned by getExamDetailsFromSlug when either the child page lookup or the parent check
         * yields a result.
         */
        private const val FIELD_VALID = 1

        /**
         * Returned by getExamDetailsFromSlug when neither lookup yields a result.
         */
        private const val FIELD_INVALID = 2
    }

    /**
     * Exposed through getDashboardService; used for the current goal lookup, class summary posts
     * and course access data.
     */
    internal val api: DashboardService = getRetrofit().create(DashboardService::class.java)
    internal var paymentApi: BasePaymentService = getRetrofit().create(BasePaymentService::class.java)
    private val productApi2Service = getRetrofit().create(StudentApi2::class.java)
    private val productApiService: ReferralsService = getRetrofit().create(ReferralsService::class.java)
    private val productsRepo = ProductsRepo()
    internal var studyMaterialApiService: DashboardService = getRetrofit().create(DashboardService::class.java)
    /**
     * Returned by getService and used for dashboard sequences, goal landing versions and goal
     * cards with subscription info.
     */
    private var studyGoalApi: SuperCommonService = getRetrofit().create(SuperCommonService::class.java)
    internal fun getDashboardService(): DashboardService = api
    internal fun getService(): SuperCommonService = studyGoalApi
    internal fun getGoalApi(): GoalApi = mainApi
    private val videoDownloadRepo = VideoDownloadRepo()
    private val exploreTestSeriesRepo = ExploreTestSeriesRepo(resources)
    private val coursesTabRepo = CoursesTabRepo(resources)
    private val studentRepository = StudentsRepo()
    /**
     * Backs fetchLiveCoaching and getFirstSkillFreeCourse; classesRepo further down is a separate
     * instance of the same type.
     */
    private val testBookSelectRepo = TestBookSelectRepo(resources)
    private val coursesRepository = CoursesRepository()
    private val doubtsRepository = DoubtsRepo()
    private val studentDataRepository = StudentDataRepository()
    private val allMasterclassSeriesRepo = AllMasterclassSeriesRepo()
    /**
     * Serves updateUserEmail, updateUserPhone and updateUserProfile.
     */
    private val bannerRedirectionRepo: EditProfileRepo = EditProfileRepo()
    private val studyGoalRepo: EducatorRepository = EducatorRepository()
    internal val chaptersApiService = getRetrofit().create(GalveVanApi::class.java)

    /**
     * Supplies the subtitle labels for the practice card and for the continue-chapter cards.
     */
    private val chapterRepository: ChapterRepository = ChapterRepository(resources)

    /**
     * Built on first use, which happens in buildCombinedPractice when the subject grid is built.
     */
    private val galveVanRepo by lazy {
        GalveVanRepository(resources)
    }
    private val passesRepo by lazy {
        PassesRepo(resources)
    }
    /**
     * Consulted by getExamDetailsFromSlug for the parent exam check.
     */
    internal val examInfoAndUpdatesRepo = ExamInfoAndUpdatesRepo()

    /**
     * Maps each product of the response to one NewProgramCardDataModel inside a single
     * NewProgramCardList, then appends an ExploreProfessionalSkillsCTA tagged "Home". For three
     * products the result is the card list with three cards, followed by the CTA. A null response
     * or an empty products list gives an empty list. Null product entries still add a card, with
     * every field null, because each field is read through course?.
     */
    private fun buildCourseCategoryItems(courseCategoriesResponse: CourseCategoriesContent?): List<Any> {

        val livePrograms = arrayListOf<Any>()
        val courseCategoryItems = NewProgramCardList(arrayListOf(), false)
        courseCategoriesResponse?.data?.products?.forEach { course ->
            courseCategoryItems.list.add(
                NewProgramCardDataModel(
                    courseName = course?.classProperties?.titleAlias,
                    salary = course?.classInfo?.expectedSalary,
                    productId = course?._id,
                    colorCode = course?.colorCode,
                    productName = course?.titles
                )
            ).also {
                // Set on every add, so the flag is true whenever at least one card exists and
                // stays false for an empty list.
                courseCategoryItems.changeBackgroundColor = true
            }
        }
        // The card list is added only when it holds cards, so callers never receive an empty
        // carousel.
        if (courseCategoryItems.list.size != 0) livePrograms.add(courseCategoryItems)
        // Checks the raw product list rather than the built cards; since every product entry adds
        // a card, both checks agree.
        if (courseCategoriesResponse?.data?.products?.isNotEmpty() == true) {
            livePrograms.add(ExploreProfessionalSkillsCTA("Home"))
        }
        return livePrograms
    }

    /**
     * Returns only the first heading group from testBookSelectRepo. Indexing with [0] throws
     * IndexOutOfBoundsException when that list is empty, and the exception propagates out of
     * getSkillFreeCourses.
     */
    private fun getFirstSkillFreeCourse(customGroupsResponse: CustomGroupsResponse): SkillFreeCoursesWithHeading {
        val skillFreeCoursesWithHeading = testBookSelectRepo.getSkillFreeCoursesWithHeading(customGroupsResponse)
        return skillFreeCoursesWithHeading[0]
    }

    /**
     * Built on first use by getPassCampaignDetails and kept for the life of this repository, so
     * later campaign lookups reuse the same service.
     */
    internal val coreCache: GameCampaignService by lazy {
        GameCampaignService()
    }

    /**
     * Returns the page id of the first entry whose url equals the given url, stopping at that
     * match. Returns null when none matches, which getTestSeriesSlugDetails turns into an empty
     * string.
     */
    private fun findPageIdByUrl(pageConfigResponse: ClassesSlugDetails, url: String): String? {
        pageConfigResponse.data.forEach {
            if (it.url == url) {
                return it.pageId
            }
        }
        return null
    }

    // The last entry whose slug matches the trimmed prefix and suffix wins.
    private fun findPageIdBySlug(
        pageConfigResponse: ClassesSlugDetails,
        prefix: String,
        suffix: String
    ): String {
        // Only the arguments are trimmed; the stored prefix and suffix are compared exactly as
        // received, so stray spaces on their side prevent a match.
        val trimmedPrefix = prefix.trim()
        val trimmedSuffix = suffix.trim()
        // Stays empty when no entry matches, and getClassesSlugDetails returns that empty string
        // as is.
        var pageId = ""
        pageConfigResponse.data.forEach {
            if (trimmedPrefix == it.classSlug.prefix && trimmedSuffix == it.classSlug.suffix) {
                pageId = it.pageId
            }
        }
        return pageId
    }

    /**
     * Copies the student's preferred quiz language from the pass data into AppPrefs and returns
     * both inputs unchanged as a pair. A null or blank language stores an empty string, clearing
     * any earlier value. A non-blank one is written only when it differs from the stored one.
     */
    private fun rememberQuizLanguage(
        passData: EventGsonStudent,
        myClassesResponse: MyClassesResponse
    ): Pair<EventGsonStudent, MyClassesResponse> {
        if (passData.data.preferredQuizLang != null) {
            if (!passData.data.preferredQuizLang.isBlank()) {
                // A missing stored value counts as empty text here, so any non-blank language is
                // written the first time.
                if ((AppPrefs.getPreferredQuizLang() ?: "") != passData.data.preferredQuizLang) {
                    AppPrefs.savePreferredQuizLang(passData.data.preferredQuizLang)
                }
            } else {
                AppPrefs.savePreferredQuizLang("")
            }
        } else {
            AppPrefs.savePreferredQuizLang("")
        }
        return Pair(passData, myClassesResponse)
    }

    /**
     * Builds the live coaching card from the classes response through testBookSelectRepo;
     * getMyClasses calls it after loading that response.
     */
    private suspend fun fetchLiveCoaching(myClassesResponse: MyClassesResponse): LiveCoachingCardData {
        return testBookSelectRepo.fetchLiveCoachingCard(myClassesResponse)
    }

    /**
     * Assembles the practice section as heading and card pairs in a fixed order: the next or
     * continue practice card, then recent chapters, then the subject grid. Each pair is added only
     * when its card exists, so three missing responses give an empty CombinedPractice. Null fields
     * of the practice item fall back to empty strings, zero or empty lists.
     */
    private fun buildCombinedPractice(
        lanneVexResponse: BaseResponse<RecentLanneVexResponse>?,
        subjectsResponse: BaseResponse<SubjectsResponse>?,
        continueChaptersResponse: BaseResponse<ContinueChapterResponse>?
    ): CombinedPractice {

        val data = ArrayList<Any>()

        // Only the practice object of the response feeds this card; the pro and free flags come
        // from PurchaseInfoChecker reading its purchaseInfo.
        val practiceNext = lanneVexResponse?.data?.practice?.let {
            LanneVexCard(
                id = it.id,
                chapterId = it.sectionId ?: "",
                title = it.title ?: "",
                subTitle = chapterRepository.getPracticeQuestionsLabel(it),
                accuracy = it.accuracy.toString(),
                speed = it.speed,
                totalProgress = it.quesCount,
                progress = it.completedQuestionsCount,
                accuracyStage = it.accuracyStage,
                chapterTitle = it.chapterTitle,
                speedStage = it.speedStage,
                studentProfileImage = it.studentImages?.toMutableList(),
                iconUrl = it.iconUrl.toString(),
                type = it.type,
                completedStudentCount = it.completedStudentCount ?: 0,
                sectionTitle = it.sectionTitle ?: "",
                languages = (it.languages ?: emptyList()).toMutableList(),
                preventStartTestPopupData = it.preventStartPopupData,
                isPro = PurchaseInfoChecker.hasTalneVikPurchase(it.purchaseInfo),
                isFree = PurchaseInfoChecker.hasFreePurchase(it.purchaseInfo)
            )
        }

        if (practiceNext != null) {
            // The heading reflects progress: a practice with 0 completed questions is labelled
            // next_practice, and one with 7 completed is labelled continue_practice. Neither
            // heading has a call to action.
            data.add(
                PracticeTitleDashboard(
                    title = if (practiceNext.progress == 0) {
                        R.string.next_practice
                    } else {
                        R.string.continue_practice
                    },
                    ctaText = ""
                )
            )
            data.add(practiceNext)
        }

        val continueChaptersCard = buildContinueChaptersCard(continueChaptersResponse)
        // A null or empty chapter list skips both the heading and the card.
        if (!continueChaptersCard.listOfSimpleCard.isNullOrEmpty()) {
            data.add(
                PracticeTitleDashboard(
                    title = R.string.recent_practice_chapters,
                    ctaText = ""
                )
            )
            data.add(continueChaptersCard)
        }

        // buildSubjectGrid gets a fresh empty list; a null return means there is no subject grid,
        // and then no heading is added either.
        val morePractice = galveVanRepo.buildSubjectGrid(
            subjects = subjectsResponse,
            data = ArrayList()
        )

        if (morePractice != null) {
            // The wording of this heading depends on whether the next-practice card was shown
            // above, and it is the only heading with the view_others action.
            data.add(
                PracticeTitleDashboard(
                    title = if (practiceNext != null) {
                        R.string.more_practice_for_you
                    } else {
                        R.string.practice_for_you
                    },
                    ctaText = R.string.view_others
                )
            )
            data.add(morePractice)
        }

        return CombinedPractice(data)
    }

    // Stores the visible goal landing components of each version, sorted by weight, in the preferences.
    private fun saveGoalLandingSequences(response: ComponentSequenceResponse) {
        // v1 reads componentSequences only when the first parent component has type
        // goalLandingPage; hidden components are dropped and the rest are ordered by
        // UiWeightComparator.
        val v1Sequence: List<UIComponent> =
            if (response.data.parentComponents?.firstOrNull()?.type == "goalLandingPage") {
                response.data.parentComponents?.get(0)?.componentSequences
                    ?.filter { !it.isHidden }
                    ?.sortedWith(UiWeightComparator())
                    ?: listOf()
            } else {
                listOf()
            }

        // v2 and v3 additionally need their own sequence list to be present. Each uses its own
        // comparator, so the three saved orders can differ for the same components.
        val v2Sequence: List<UIComponent> =
            if (response.data.parentComponents?.firstOrNull()?.sequencesV2 != null &&
                response.data.parentComponents?.get(0)?.type == "goalLandingPage"
            ) {
                response.data.parentComponents?.get(0)?.sequencesV2
                    ?.filter { !it.isHidden }
                    ?.sortedWith(UiWeightComparatorB())
                    ?: listOf()
            } else {
                listOf()
            }

        val v3Sequence: List<UIComponent> =
            if (response.data.parentComponents?.firstOrNull()?.sequencesV3 != null &&
                response.data.parentComponents?.get(0)?.type == "goalLandingPage"
            ) {
                response.data.parentComponents?.get(0)?.sequencesV3
                    ?.filter { !it.isHidden }
                    ?.sortedWith(UiWeightComparatorC())
                    ?: listOf()
            } else {
                listOf()
            }

        // Holds all three sequences, plus the first parent's goal id (empty when absent) and the
        // v2 menu from the response.
        val uiComponentV1List = GoalLandingVersionWiseUIComponentsList(
            v1Sequence,
            v2Sequence,
            v3Sequence,
            response.data.parentComponents?.firstOrNull()?.goalId ?: "",
            response.data.v2Menu
        )
        // Each order is written only when non-empty, so an empty or missing sequence leaves the
        // previously stored order in place.
        if (uiComponentV1List.v1Sequence?.isNotEmpty() == true)
            AppPrefs.saveGoalLandingComponentsOrderV1(GsonHolder.getInstance().toJson(uiComponentV1List.v1Sequence))
        if (uiComponentV1List.v2Sequence?.isNotEmpty() == true)
            AppPrefs.saveGoalLandingComponentsOrderV2(GsonHolder.getInstance().toJson(uiComponentV1List.v2Sequence))
        if (uiComponentV1List.v3Sequence?.isNotEmpty() == true)
            AppPrefs.saveGoalLandingComponentsOrderV3(GsonHolder.getInstance().toJson(uiComponentV1List.v3Sequence))
        // Likewise, the goal id is saved only when non-empty, keeping the earlier id otherwise.
        if (!TextUtils.isEmpty(uiComponentV1List.goalId)) AppPrefs.setGoalLandingGoalId(uiComponentV1List.goalId)

        if (uiComponentV1List.v2MenuList?.isNotEmpty() == true)
            AppPrefs.saveSharedGoalLandingV2Menu(GsonHolder.getInstance().toJson(uiComponentV1List.v2MenuList))
    }

    /**
     * Serves the NPS form, start parameters and seen posts used by getNPSData and postSeen.
     */
    internal val npsRepo = NPSRepo()

    /**
     * Maps only the first lesson of the response to the sticky card; no lessons gives null, which
     * getOnGoingLiveMasterclass returns as is. The video id and name both come from the last
     * module typed "Live Class", so a lesson with two such modules shows the later one. Missing
     * text fields become empty strings. isYouTubeVideo is true only for a non-empty YouTube link,
     * which is also passed on as videoLink.
     */
    internal fun buildStickyComponentData(response: MasterclassLessonsResponse): DashboardStickyComponentData? {
        val lesson = response.data?.lessonList?.getOrNull(0) ?: return null
        return DashboardStickyComponentData(
            instructorImageUrl = lesson.instructors?.getOrNull(0)?.image ?: "",
            title = lesson.mcSeriesName ?: "",
            isLiveNow = lesson.isVideoModuleLive(),
            chapterTag = lesson.activityTags?.getOrNull(0)?.title ?: "",
            lessonId = lesson._id ?: "",
            masterClassSeriesId = lesson.mcSeriesId ?: "",
            videoId = lesson.modules?.lastOrNull { it.type == "Live Class" }?.id ?: "",
            groupTagId = lesson.groupingTags?.getOrNull(0)?.tagID ?: "",
            groupTag = lesson.groupingTags?.getOrNull(0)?.title ?: "",
            masterClassSeriesName = lesson.mcSeriesName ?: "",
            isEnrolled       = lesson.isSeriesEnrolledByUser(),
            videoName = lesson.modules?.lastOrNull { it.type == "Live Class" }?.name ?: "",
            lessonName       = lesson.properties?.lessonName ?: "",
            isYouTubeVideo = !lesson.youtubeVideoLinkIfExists.isNullOrEmpty(),
            videoLink = lesson.youtubeVideoLinkIfExists
        )
    }

    /**
     * Turns the chapters to continue into SimpleCards, keeping indices 0 to 5, so there are at
     * most six cards. Nine chapters give six cards; three give three. The chapter id fills both id
     * and chapterId, and each card is typed "continue" and marked super.
     */
    private fun buildContinueChaptersCard(
        response: BaseResponse<ContinueChapterResponse>?
    ): SimpleCardComponent {

        val items = ArrayList<SimpleCard>()

        response?.data?.chapters?.forEachIndexed { index, chapter ->
            if(index <= 5) {
                items += SimpleCard(
                    id = chapter.id,
                    subjectId = chapter.subId,
                    chapterId = chapter.id,
                    title = chapter.properties?.title ?: "",
                    subTitle = chapterRepository.getQuestionsSubtitle(chapter),
                    type = "continue",
                    isSuper = true
                ).apply {
                    // These screen fields are the same for every card built here.
                    onScreen = "screen_landing"
                    examName = ""
                    screen = "practice"
                    singleScreen = 1
                }
            }
        }

        return SimpleCardComponent(items)
    }

    /**
     * Creates a new PassApi from the Retrofit instance on each call; getPassPurchaseState is its
     * only caller here.
     */
    private fun getLazyDependency() : PassApi {
        return getRetrofit().create(PassApi::class.java)
    }

    /**
     * Delegates to classesRepo with a new empty list for it to fill.
     */
    private fun buildUpcomingClassItems(data: UpcomingClassesData): List<Any> =

        classesRepo.buildUpcomingItems(data, ArrayList())

    /**
     * Splits the targets into enrolled and suggested by isEnrolled. With two or more enrolled,
     * only the first two are kept: three enrolled and one suggested give two enrolled targets, and
     * the third is dropped rather than moved to suggested. With no enrolled target, enrolled is
     * null and the whole response list, sorted by EnrolledComparator, becomes the suggestion list.
     */
    internal fun buildUserTargets(response: GetUserTargetsResponse?): UserTargetsData {
        val enrolledList = ArrayList<UserTargetDetails>()
        val suggestedList = ArrayList<UserTargetDetails>()
        response?.targets?.forEach {
            if (it.isEnrolled) enrolledList.add(it)
            else suggestedList.add(it)
        }
        return when {
            enrolledList.size >= 2 -> {
                // subList returns a view backed by enrolledList, which is local to this call, so
                // nothing else changes it.
                UserTargetsData(
                    EnrolledTargets(enrolledList.subList(0, 2)),
                    SuggestedTargets(suggestedList)
                )
            }
            enrolledList.isNotEmpty() -> {
                UserTargetsData(
                    EnrolledTargets(enrolledList),
                    SuggestedTargets(suggestedList)
                )
            }
            else -> {
                // Sorts the response's own list in place, so the caller's GetUserTargetsResponse
                // is reordered as well.
                response?.targets?.sortWith(EnrolledComparator())
                UserTargetsData(
                    null,
                    SuggestedTargets(response?.targets)
                )
            }
        }
    }

    /**
     * Sorts the sequence in place with QabOrderComparator and returns the same object. Lists of
     * zero or one item are left alone, and a null response stays null.
     */
    internal fun sortQabSequence(response: QABResponse?): QABResponse? {
        response?.sequence?.takeIf { it.size > 1 }?.sortWith(QabOrderComparator())
        return response
    }

    /**
     * Runs BottomNavigationOrderSaver on ioDispatcher with the given components. Both bottom
     * navigation paths call it with the filtered, weight-sorted list before saving or returning
     * that list.
     */
    internal suspend fun emitUiComponents(homeResponse: List<UIComponent>) {
        withContext(ioDispatcher, BottomNavigationOrderSaver(homeResponse))
    }

    /**
     * Writes the whole versions list as one Gson JSON string, null entries included, replacing the
     * stored value on every call.
     */
    private fun saveGoalLandingVersions(entityDetailsFacultyData: List<GoalLandingVersionToShowData?>?) {

        val gson = GsonHolder.getInstance().toJson(entityDetailsFacultyData)
        AppPrefs.saveGoalLandingVersionToShow(gson)
    }

    /**
     * For each class, puts its modules into currentlyList when the module summary status is
     * "incomplete" and into beldaRixList otherwise, including modules with no summary. It then
     * builds sublist as headings plus lessons. A RecentlyViewedCourseData is added to
     * recentItemList only when the class has incomplete modules. The three lists are scratch
     * buffers shared with buildRecentFacultyLists and are empty again when this method returns.
     */
    private fun buildRecentClassLists(
        response: MyClassesResponse,
        currentlyList: ArrayList<RecentlyViewedLessonData>,
        beldaRixList: ArrayList<RecentlyViewedLessonData>,
        sublist: MutableList<Any>,
        recentItemList: ArrayList<Any>,
        onScreen: String
    ) {
        response.data?.classes?.forEach { classItem ->
            if (classItem != null) {
                classItem.modules?.forEach { moduleItem ->
                    if (moduleItem != null) {
                        if (moduleItem.summary?.status == "incomplete")
                            currentlyList.add(
                                RecentlyViewedLessonData(
                                    videoId = null,
                                    courseId = classItem.id,
                                    lessonId = moduleItem.id,
                                    lessonName = moduleItem.entityName,
                                    goalId = onScreen,
                                    entityName = moduleItem.entityName,
                                    courseName = classItem.titles,
                                    facultyName = null,
                                    productId = classItem.id,
                                    productName = classItem.titles
                                )
                            )
                        else
                            beldaRixList.add(
                                RecentlyViewedLessonData(
                                    videoId = null,
                                    courseId = classItem.id,
                                    lessonId = moduleItem.id,
                                    lessonName = moduleItem.entityName,
                                    goalId = onScreen,
                                    entityName = moduleItem.entityName,
                                    courseName = classItem.titles,
                                    facultyName = null,
                                    productId = classItem.id,
                                    productName = classItem.titles
                                )
                            )
                    }
                }

                // The "Continue Watching for" group always comes before the "More" group inside a
                // course card.
                if (currentlyList.isNotEmpty()) {
                    sublist.add(LessonTypeHeadingItem("Free", "Continue Watching for", 1))
                    sublist.addAll(currentlyList)
                }
                if (beldaRixList.isNotEmpty()) {
                    sublist.add(LessonTypeHeadingItem("Free Lessons", "More", 1))
                    sublist.addAll(beldaRixList)
                }
                if (currentlyList.isNotEmpty())
                    // A class with only finished or unsummarised modules adds no card at all,
                    // though its lessons were sorted above. lessonsList takes a copy via toList,
                    // so clearing sublist below leaves the card intact.
                    recentItemList.add(
                        RecentlyViewedCourseData(
                            courseId = classItem.id,
                            courseImageUrl = classItem.courseLogo,
                            courseName = classItem.titles,
                            instructorName = classItem.instructors?.firstOrNull()?.name ?: "",
                            paidModulesCount = classItem.totalModules,
                            freeModulesCount = classItem.totalDemoModules,
                            lessonsList = sublist.toList(),
                            goalId = onScreen,
                            lastActivityDate = classItem.lastActivityDate
                        )
                    )
            }

            // Cleared after every class, even a null one, so lessons from one class never carry
            // into the next card.
            currentlyList.clear()
            beldaRixList.clear()
            sublist.clear()
        }
    }

    /**
     * Does for faculties what buildRecentClassLists does for classes, appending
     * RecentlyViewedFacultyData to facultyItemList. Each module of a class item is paired with
     * each summary module. A pair with equal ids and status "incomplete" adds the module to
     * currentlyList. Any other pair, including one whose ids differ, adds the module to
     * beldaRixList while count is below 2. A faculty card is added only when it has incomplete
     * lessons.
     */
    private fun buildRecentFacultyLists(
        recentViewData: RecentlyViewedFacultiesResponseData,
        currentlyList: ArrayList<RecentlyViewedLessonData>,
        beldaRixList: ArrayList<RecentlyViewedLessonData>,
        onScreen: String,
        sublist: MutableList<Any>,
        facultyItemList: ArrayList<Any>
    ) {
        // Shared by all faculties of the response.
        var count = 0
        recentViewData.data?.results?.forEach { faculty ->
            for (classItem in faculty.modules ?: emptyList()){
                // The class item id becomes the videoId of every lesson built from its modules.
                val moduleId = classItem?._id
                if (classItem != null) {
                    for (moduleItem in classItem.modules ?: emptyList()){
                        for (completeModuleItem in classItem.summaryModules ?: emptyList()){
                            if (moduleItem.id == completeModuleItem.id && completeModuleItem.status == "incomplete")
                                currentlyList.add(
                                    RecentlyViewedLessonData(
                                        videoId = moduleId,
                                        courseId = null,
                                        lessonId = moduleItem.id,
                                        lessonName = moduleItem.name,
                                        facultyId = faculty.facultyId,
                                        goalId = onScreen,
                                        entityName =  moduleItem.entityName,
                                        courseName = null,
                                        facultyName = faculty.properties.name,
                                        productId = onScreen,
                                        productName =  faculty.properties.goals?.firstOrNull()?.goalProperties?.title
                                    )
                                )
                            else if (count < 2) {
                                beldaRixList.add(
                                    RecentlyViewedLessonData(
                                        videoId = moduleId,
                                        courseId = null,
                                        lessonId = moduleItem.id,
                                        lessonName = moduleItem.name,
                                        facultyId = faculty.facultyId,
                                        goalId = onScreen,
                                        entityName =  moduleItem.entityName,
                                        courseName = null,
                                        facultyName = faculty.properties.name,
                                        productId = onScreen,
                                        productName =  faculty.properties.goals?.firstOrNull()?.goalProperties?.title
                                    )
                                )
                                count++
                            } else {
                                // Past two free lessons further non-matching pairs are skipped.
                                continue
                            }
                        }
                    }
                }

            }

            // Same heading order as for courses: continue watching first, then more.
            if (currentlyList.isNotEmpty()) {
                sublist.add(LessonTypeHeadingItem("Free", "Continue Watching for", 1))
                sublist.addAll(currentlyList)
            }
            if (beldaRixList.isNotEmpty()) {
                sublist.add(LessonTypeHeadingItem("Free Lessons", "More", 1))
                sublist.addAll(beldaRixList)
            }
            if (currentlyList.isNotEmpty()) {
                // Uses the count of the last pitch entry typed "selections", or an empty string
                // when there is no pitch list or no such entry.
                val numberOfSelections =
                    faculty.marketingProperties.pitch?.let { pitch ->
                        pitch.lastOrNull {
                            it.type == "selections"
                        }?.count ?: ""
                    } ?: ""
                // Joins designation and coaching with " , ", so designation "Lecturer" and
                // coaching "Academy" give "Lecturer , Academy".
                val designation =
                    "${faculty.properties.designation}" + " , " + "${faculty.properties.coaching}"
                // lessonsList again takes a copy of sublist, which is cleared right after.
                facultyItemList.add(
                    RecentlyViewedFacultyData(
                        facultyId = faculty.facultyId,
                        facultyName = faculty.properties.name,
                        designation = designation,
                        selections = numberOfSelections,
                        lessonsList = sublist.toList(),
                        goalId = onScreen,
                        facultyImageUrl = faculty.properties.photo ?: "",
                        lastActivityDate = faculty.lastActivityDate
                    )
                )
            }

            // Reset per faculty so each card lists only its own lessons.
            currentlyList.clear()
            beldaRixList.clear()
            sublist.clear()

        }

    }

    /**
     * Used by saveReferralCode.
     */
    private val primaryApi: ApiService = getRetrofit().create(ApiService::class.java)

    private val cacheSource: StudentApi2 = getRetrofit().create(StudentApi2::class.java)

    /**
     * Fetches the referral card in getReferralCardDataList.
     */
    private val liveSource: ReferralApi = getRetrofit().create(ReferralApi::class.java)

    /**
     * Issues the RxJava hamburger menu request in fetchHamburgerData.
     */
    private var secondaryApi: ApiService = getRetrofit().create(ApiService::class.java)

    private var apiService: GoalApi = getRetrofit().create(GoalApi::class.java)

    /**
     * Source of getCountStream.
     */
    private val countRepo: VideoDownloadRepo = VideoDownloadRepo()

    /**
     * Serves the popular and enrolled test series lookups.
     */
    private val cacheStore: ExploreTestSeriesRepo = ExploreTestSeriesRepo(resources)

    /**
     * Source of getFeaturedStream.
     */
    private val featuredRepo: CoursesTabRepo = CoursesTabRepo(resources)

    /**
     * Builds upcoming class items and loads the custom groups used for skill courses.
     */
    internal val classesRepo: TestBookSelectRepo = TestBookSelectRepo(resources)

    private val liveCoachingRepository: CoursesRepository = CoursesRepository()

    /**
     * Looks up the individual educator in getFreePromotedDemoLesson.
     */
    private val goalRepo: EducatorRepository = EducatorRepository()

    private val goalLandingProvider: GalveVanRepository by lazy { GalveVanRepository(resources) }

    /**
     * Merges recent course cards and recent faculty cards into one list sorted by last activity
     * and titled with the given title. Returns null when neither builder added a card. courseList,
     * facultyItems and courseId are scratch buffers passed to both builders, which clear them
     * after each item; flatList collects the cards from both.
     */
    private fun buildRecentlyViewed(
        response: MyClassesResponse,
        data: RecentlyViewedFacultiesResponseData,
        title: String
    ): RecentlyViewedItemsList? {
        var courseList: ArrayList<RecentlyViewedLessonData> = ArrayList()
        var facultyItems: ArrayList<RecentlyViewedLessonData> = ArrayList()
        var flatList: ArrayList<Any> = ArrayList()
        var courseId: ArrayList<Any> = ArrayList()

        // Courses are appended before faculties, so among undated items courses come first, and
        // the stable sort keeps that order.
        buildRecentClassLists(response, courseList, facultyItems, courseId, flatList, title)
        buildRecentFacultyLists(data, courseList, facultyItems, title, courseId, flatList)

        if (flatList.isNotEmpty()) {
            // Most recent activity first; items without a date follow, keeping their order
            flatList.sortWith(Comparator { a, b ->
                var date1: Date? = null

                // Dates are parsed again on every comparison; an item of any other type leaves its
                // date null.
                if (a is RecentlyViewedCourseData) {
                    date1 = AppUtils.parseServerTime(a.lastActivityDate)
                } else if (a is RecentlyViewedFacultyData) {
                    date1 = AppUtils.parseServerTime(a.lastActivityDate)
                }

                var date2: Date? = null

                if (b is RecentlyViewedCourseData) {
                    date2 = AppUtils.parseServerTime(b.lastActivityDate)
                } else if (b is RecentlyViewedFacultyData) {
                    date2 = AppUtils.parseServerTime(b.lastActivityDate)
                }

                // Items with a missing or unparseable date sort after dated ones, and the sort is
                // stable, so undated items keep their relative order. Reversing date1 and date2
                // would put the oldest activity first.
                when {
                    date1 != null && date2 != null -> date2.compareTo(date1)
                    date1 != null -> -1
                    date2 != null -> 1
                    else -> 0
                }
            })
            return RecentlyViewedItemsList(flatList, title)
        }
        return null
    }

    /**
     * Returns true when the stored enrolled-course selection contains courseId; no stored value
     * means not blocked. buildReferredUserList uses it to skip the course referral card.
     */
    private fun isCourseBlocked(courseId: String): Boolean {

        val courseStatus = AppPrefs.getSelectedCoursesEnrolled()

        return courseStatus != null && courseStatus.contains(courseId)

    }

    /**
     * Returns null without a request when childExamId is null or empty. Otherwise the fetch runs
     * as an async child inside withContext. Since withContext waits for its children, the returned
     * Deferred is already complete and the caller's await returns at once.
     */
    private suspend fun getExamChildPage(
        mainExamId: String,
        childExamId: String?
    ): Deferred<ChildPage?>? {
        if (childExamId.isNullOrEmpty()) return null

        return withContext(getIoDispatcher()) {
            async(
                block = ExamChildFetchCoroutine(
                    this@DashboardRepository,
                    mainExamId,
                    childExamId
                )
            )
        }
    }

    /**
     * Fallback used by getBottomNavigationOrder when its sequence request fails. It asks the
     * no-timeout endpoint for the same component name and stores the result in AppPrefs as JSON.
     */
    private suspend fun storeBottomNavigationOrder(componentName: String) {
        withContext(getIoDispatcher()) {
            // Only the "bottomNavCalveDex" component is requested for the "skillapp" platform.
            // Every other component name is requested for "tbapp".
            val sourceName = if (componentName == "bottomNavCalveDex") "skillapp" else "tbapp"

            val payload = getService()

                .getDashboardSequenceNoTimeout(componentName, sourceName)
            // A response that reports failure leaves the stored order untouched.
            if (payload.success) {
                val parentComponent = payload.data.parentComponents?.getOrNull(0)


                // Only a bottom navigation section is dispatched; the saved order is empty otherwise
                val uiComponents = if (parentComponent != null && parentComponent.type == "bottomNav") {
                    // Keeps visible components ordered by UiWeightComparatorE and hands them to
                    // emitUiComponents before they are saved.
                    parentComponent.componentSequences.filter {
                        it.isHidden == false
                    }.sortedWith(UiWeightComparatorE()).toList()
                        .also { emitUiComponents(it) }
                } else emptyList()

                // Runs on every successful response, so a response without a bottomNav parent
                // overwrites the stored order with an empty JSON array.
                AppPrefs.saveDashboardBottomNavOrder(
                    GsonHolder.getInstance().toJson(uiComponents)

                )
            }
        }
    }

    /**
     * Returns the promotional lesson ids of the educator found for the given goal and faculty ids.
     * Null ids are sent as empty strings and the educator slug is always empty. No educator gives
     * null.
     */
    suspend fun getFreePromotedDemoLesson(
        productConditionId: String?,
        topicId: String?
    ): List<String>? {

        return goalRepo.getIndividualEducator(
            goalId = topicId.orEmpty(),
            educatorSlug = "",
            facultyId = productConditionId.orEmpty()
        )?.promotionalLessonIds
    }

    /**
     * Fetches the goal landing versions and stores them through saveGoalLandingVersions, replacing
     * the previous stored list.
     */
    suspend fun getGoalLandingVersions() {
        withContext(getIoDispatcher()) {
           saveGoalLandingVersions(getService().getGoalLandingVersions().data.versions)
        }
    }

    /**
     * Requests recommended goals with subscription info and no goal or category filter, using the
     * GoalCardsQuery projection. pageNumber is sent as skip and pageSize as limit, both unchanged.
     */
    suspend fun getGoalsCardWithSubDataAsync(
        productConditionId: String?,
        pageNumber: Int,
        pageSize: Int
    ): GoalWithSubDataResponse? {
        return safeAsync {
            getService()
                .getGoalsWithSubscriptionInfo(
                    goalIds = "",
                    categoryIds = "",
                    isRecommended = true,
                    limit = pageSize,
                    skip = pageNumber,
                    projection = GoalCardsQuery.query()
                )
        }.await()
    }

    /**
     * Posts the class summary string on the IO dispatcher and discards the response.
     */
    suspend fun postCreateClassSummary(request: String?) {
        withContext(getIoDispatcher()) {
            getDashboardService().postClassSummary(request)
        }
    }

   /**
    * Returns the visible homepageNav components sorted by UiComponentWeightComparator. The list is
    * empty when the call reports failure or the first parent has another type. Unlike the bottom
    * navigation paths, nothing is stored or emitted here.
    */
   suspend fun getHomePageOrder() : List<UIComponent> = withContext(getIoDispatcher()) {

        val payload = getService().getDashboardSequenceNoTimeout(
            type = "homepageNav",
            client = "tbapp"
        )
        if (payload.success) {
            val parentComponent = payload.data.parentComponents?.getOrNull(0)
            if (parentComponent != null && parentComponent.type == "homepageNav") {
                parentComponent.componentSequences.filter {
                    it.isHidden == false
                }.sortedWith(UiComponentWeightComparator()).toList()
            } else emptyList()
        } else emptyList()
    }

    /**
     * Serves the all-programs and scholarship test requests.
     */
    private val studentApi: StudentApi2 = getRetrofit().create(StudentApi2::class.java)

    /**
     * Posts the quick action button click event.
     */
    internal var eventsApiService: ApiService = getRetrofit().create(ApiService::class.java)

    internal var postPurchaseApi: PostPurchaseApi = PostPurchaseApi()

    private val dashboardMapper: DashboardMapper = DashboardMapper()

    private val dashboardHelper: DashboardHelper = DashboardHelper()

    /**
     * Runs PostFcmIdSender with this repository and the id as an async child on ioDispatcher and
     * waits for it to finish.
     */
    suspend fun postFcmId(id: String) {
        withContext(ioDispatcher) {
            async(block = PostFcmIdSender(this@DashboardRepository, id)).await()
        }
    }

    /**
     * A null urlType is sent as an empty string; IdsFromSlugFetcher receives the slugs and this
     * repository and produces the response.
     */
    suspend fun getIdsFromSlugs(
        slugs: ArrayList<GetIDsFromSlugBody>,
        urlType: String?
    ): OnGetIDSResponse = withContext(ioDispatcher, IdsFromSlugFetcher(urlType.orEmpty(), this, slugs))

    /**
     * A missing sourcePage is passed as an empty string; the sender takes sourcePage before
     * goalId, unlike this method's parameter order.
     */
    suspend fun postGoalEvent(
        retentionType: String,
        goalId: String,
        sourcePage: String? = null,
    ) {
        withContext(ioDispatcher, PostStickyClosedSender(retentionType, sourcePage.orEmpty(), goalId, this))
    }

    /**
     * Fetches the goalLandingPage sequence for the goal and persists its versions through
     * saveGoalLandingSequences; nothing is returned.
     */
    suspend fun getLandingPageComponentSequence(goalId: String) {
        withContext(ioDispatcher) {
            val response: ComponentSequenceResponse = getGoalApi()
                .getPageComponentSequenceWithGoalId("goalLandingPage", goalId = goalId)
            saveGoalLandingSequences(response)
        }
    }

    /**
     * Posts the click with the user id (empty when none is stored), the clicked goal id and the
     * currently selected goal id. It runs on Dispatchers.IO directly rather than ioDispatcher.
     */
    suspend fun postQABClickedEvent(goalId: String) {
        withContext(Dispatchers.IO) {
            eventsApiService.postQABClickedEvent(
                "https://eventingestion.example/api/v1/events",
                qabEventPostBody = QABEventPostBody(
                    AppPrefs.getUserId().orEmpty(),
                    goalId,
                    AppPrefs.getSelectedGoalId(),
                )
            )
        }
    }

    /**
     * Asks for the goal's subscriptions sorted and uses the first one as the lowest; no response
     * or no subscriptions gives an empty string. The amount is cut to a whole number by toInt, so
     * 499.9 with period month gives "499/month".
     */
    suspend fun getLowestSubscriptionPrice(goalId: String): String {
        val response = GoalSubscriptionPageRepo().getGoalSubscriptions(
            goalId = goalId,
            sort = true
        )
        val firstSubscription = response?.data?.subscriptions?.firstOrNull() ?: return ""
        return SubscriptionUtil.getPriceForPeriod(firstSubscription).let {
            "${it.first.toInt()}/${it.second}"
        }
    }

    /**
     * Same pattern as postFcmId, with PostRefLinkSender and the referral link.
     */
    suspend fun postRefLink(refLink: String) {
        withContext(ioDispatcher) {
            async(block = PostRefLinkSender(this@DashboardRepository, refLink)).await()
        }
    }

    /**
     * Loads the classes through MyClassesLoader, then turns them into the live coaching card on
     * the same dispatcher.
     */
    suspend fun getMyClasses(): LiveCoachingCardData =
        withContext(ioDispatcher) {
            val response: MyClassesResponse =
                async(block = MyClassesLoader(this@DashboardRepository)).await()
            fetchLiveCoaching(response)
        }

    /**
     * Marks the NPS prompt as seen for the goal through npsRepo.
     */
    suspend fun postSeen(goalId: String) {
        withContext(ioDispatcher) {
            npsRepo.postNPSSeen(goalId)
        }
    }

    suspend fun getNPSData(): DashboardNPSData =
        withContext(ioDispatcher) {
            // Filled by getNPSStartParams; its first item may carry the dashboard UI state
            val items = ArrayList<Any>()
            val form: NPSFeedbackForm = npsRepo.getNPSFeedbackForm("npsGlobal")
            val startParams: NPSStartParams? = npsRepo.buildStartParams(items, form)
            // The first item becomes the UI model only if it is an NPSDashboardUIState. An empty
            // list or another type leaves it null, while the start parameters are still returned.
            val uiModel = if (items.size > 0) items[0] as? NPSDashboardUIState else null
            DashboardNPSData(uiModel, startParams)
        }

    /**
     * Handles the target posts, deletes and suggestions for the favourites and target methods.
     */
    private val premiumRepository: StudentsRepo = StudentsRepo()

    /**
     * Starts the continue-chapter, recent-chapter and subject requests together, all for the goal
     * id read once from AppPrefs, then waits for all three. The ContinueChapterCoroutine result
     * feeds the next-practice card, and the RecentChaptersCoroutine result feeds the recent
     * chapters card in buildCombinedPractice.
     */
    suspend fun getPracticeContinueOrRecommended(): CombinedPractice = withContext(ioDispatcher) {
        val selectedGoalId = AppPrefs.selectedGoalId
        val continuePracticeDeferred =
            safeAsync(ContinueChapterCoroutine(this@DashboardRepository, selectedGoalId))
        val recentChaptersDeferred =
            safeAsync(RecentChaptersCoroutine(this@DashboardRepository))
        val subjectsDeferred =
            safeAsync(SubjectsCoroutine(this@DashboardRepository, selectedGoalId))

        // The await order does not change the result, since all three requests are already
        // running.
        val continuePractice = continuePracticeDeferred.await()
        val subjectPreviewResponse = subjectsDeferred.await()
        val recentChapters = recentChaptersDeferred.await()

        buildCombinedPractice(continuePractice, subjectPreviewResponse, recentChapters)
    }

    /**
     * Loads the student pass data and the classes concurrently, then records the preferred quiz
     * language before returning both as a pair.
     */
    suspend fun getPostPaymentScreenDetails(): Pair<EventGsonStudent, MyClassesResponse> =
        withContext(ioDispatcher) {
            val student = this.async(block = PostPaymentPassDataCoroutine(this@DashboardRepository))
            val classes = this.async(block = PostPaymentSelectDataCoroutine(this@DashboardRepository))
            val enrolledResponse = student.await()
            val overviewResponse = classes.await()

            rememberQuizLanguage(enrolledResponse, overviewResponse)
        }

    /**
     * Fetches popular test series and flags the first and last response items for display. With
     * three items, the first gets isFirstItem and the third isLastItem; a single item gets both.
     * Null entries are left out of the returned list, and a null first or last entry gets no flag.
     */
    suspend fun getPopularWelnoLor(): List<PopularTestSeries> {
        val popularWelnoLorList = ArrayList<PopularTestSeries>()
        val popularWelnoLor = cacheStore
            .getAsyncPopularTests(
                "",
                "0",
                "3",
                "enrolledCourses"
            )

        popularWelnoLor.data?.popularTestSeries?.let {
            if (it.isNotEmpty()) {
                it[it.size - 1]?.isLastItem = true
                it[0]?.isFirstItem = true
                val size: Int = it.size
                // Counts down from size, so the check reaches zero exactly on the final element.
                // This sets isLastItem on it again, which the earlier assignment already did.
                var currentPosition = size
                for (item in it) {
                    if (--currentPosition == 0 && item != null) item.isLastItem = true
                    if (item != null) popularWelnoLorList.add(item)
                }
            }
        }
        return popularWelnoLorList
    }

    /**
     * Loads all programs with the getProductsQuery projection and maps them through
     * buildCourseCategoryItems.
     */
    suspend fun getNewProgramSkillCourses(): List<Any> {
        val classesResponse = safeAsync {
            studentApi.getAllPrograms(
                null,
                true,
                0L,
                projection = getProductsQuery(),
                isMivoRa = true
            )
        }.await()
        return buildCourseCategoryItems(classesResponse)
    }

    /**
     * Creates a fresh PassApi and asks for the homePage purchase state on the caller's dispatcher.
     */
    suspend fun getPassPurchaseState(): PassPurchaseStateResponse =
        getLazyDependency().getPassPurchaseState("homePage")

    /**
     * Reads the campaign through the lazily built GameCampaignService on ioDispatcher.
     */
    suspend fun getPassCampaignDetails(campaignId: String): GameCampaign = withContext(ioDispatcher) {
        val cache = coreCache
        cache.getGameCampaign(campaignId = campaignId)
    }

    /**
     * Returns only the data part of the fetched response.
     */
    suspend fun getPdfActivityDeeplink(dataId: String, entityType: String): PypPdfEntityDeeplink =
        withContext(ioDispatcher) {
            async(block = PdfActivityDeeplinkFetcher(this@DashboardRepository, dataId, entityType))
                .await().data
        }

    /**
     * The dashboard lists masterclasses once the user has a masterclass group tag selected.
     */
    fun shouldAddMasterClass(): Boolean = !AppPrefs.getSelectedGroupTagIDForMasterclass().isNullOrEmpty()

    /**
     * Fetches the live masterclass lessons and keeps only the first lesson as the sticky card, or
     * null when there is none.
     */
    suspend fun getOnGoingLiveMasterclass(): DashboardStickyComponentData? = withContext(ioDispatcher) {
        async(block = LiveMasterclassFetcher(this@DashboardRepository))
            .await().let { buildStickyComponentData(it) }
    }

    /**
     * Posts the key as a one-item target list, the same call addToFavourites makes.
     */
    suspend fun syncSingleKey(key: String) {
        premiumRepository.postTargets(arrayListOf(key))
    }

    /**
     * Runs SetFirstTimeBlockedUserCoroutine on ioDispatcher; no data is returned.
     */
    suspend fun prefetchDashboard() {
        withContext(ioDispatcher, SetFirstTimeBlockedUserCoroutine())
    }

    /**
     * Builds the title state from the product's titles (empty when missing) and its purchase flag;
     * isFree comes from the caller, not from the response.
     */
    suspend fun getProductDetails(goalId: String, isFree: Boolean): TitleState =
        productsRepo.getProductDetails(goalId).data.let {
            TitleState(it?.product?.titles ?: "", it.isPurchased, isFree)
        }

    /**
     * Runs BnplFingerprintSaver with the goal id on ioDispatcher.
     */
    suspend fun updateTargetGoal(goalId: String) = withContext(ioDispatcher, BnplFingerprintSaver(goalId))

    /**
     * Favourites are stored as student targets: adding posts a one-item list and removing deletes
     * one.
     */
    suspend fun addToFavourites(courseId: String) = premiumRepository.postTargets(arrayListOf(courseId))

    suspend fun removeFromFavourites(courseId: String) = premiumRepository.deleteTargets(arrayListOf(courseId))

    /** The exams suggested to the student; the suggested list holds the targets as rows. */
    suspend fun getSuggestedTargets(): WhatExamsResponse = withContext(ioDispatcher) {
        // Requests suggestions with an empty filter list.
        val targets = premiumRepository.getSuggestedTargets(emptyList())
        // The targets are returned in the response and also, copied into a list of Any, as the
        // display rows; missing targets give an empty row list.
        WhatExamsResponse(targets, ArrayList<Any>(targets.targetsData.targets.orEmpty()))
    }

    /**
     * Reads the selected goal once and uses it for both fetches and as the list title. Each async
     * is awaited before the next starts, so the course and faculty requests run one after the
     * other. Returns null when no course or faculty card is built.
     */
    suspend fun getRecentSuperItems(): RecentlyViewedItemsList? {
        val goalId = AppPrefs.getSelectedGoalId()
        return withContext(ioDispatcher){
            val b2bCoursesResponse = async(block = RecentlyViewedCoursesFetcher(this@DashboardRepository, goalId)).await()
            val classesResponse = async(block = RecentlyViewedFacultiesFetcher(this@DashboardRepository, goalId)).await()

            buildRecentlyViewed(b2bCoursesResponse,classesResponse, goalId)
        }

    }

    /**
     * Exposes productsRepo, which getSuperFreeDemoLesson also uses for the demo lesson.
     */
    fun getCourseRepository() = productsRepo

    /**
     * Produced by PurchasedGoalsCoroutine on ioDispatcher.
     */
    suspend fun getFavouriteIds(): List<String> = withContext(ioDispatcher, PurchasedGoalsCoroutine())

    /**
     * Stores a non-null token through saveNorveRaPrimaryGoalId; null leaves the stored value
     * unchanged.
     */
    fun saveSessionToken(token: String?) {
        if (token != null) AppPrefs.saveNorveRaPrimaryGoalId(token)
    }

    /**
     * Runs BlockedFragmentSaver on ioDispatcher.
     */
    suspend fun clearUserData() = withContext(ioDispatcher, BlockedFragmentSaver())

    /**
     * Builds a new AppBannerRepository per call and returns its Single for the stored user id;
     * nothing runs until the caller subscribes.
     */
    fun getAppBannerStream() : Single<AppBannerData> {
        val  appBannerRepository = AppBannerRepository()
        val sid = AppPrefs.getUserId()
        return appBannerRepository.getBanner(sid)
    }

    /**
     * Runs StudentDataSaver with the student on ioDispatcher.
     */
    suspend fun updateStudent(studentData: Student) = withContext(ioDispatcher, StudentDataSaver(studentData))

    /**
     * Sends the code through primaryApi.updateFbAppId on the caller's dispatcher and ignores the
     * result.
     */
    suspend fun saveReferralCode(code: String) {
        primaryApi.updateFbAppId(code)
    }

    /**
     * Creates a MasterclassRepository for each reminder request.
     */
    suspend fun sendRemindMeRequest (requestBody: RequestBody): RemindMeModel = MasterclassRepository().remindMe(requestBody)

    /**
     * A response without data yields an empty QABResponse, so callers always get a non-null
     * holder; otherwise the sequence is sorted before returning.
     */
    suspend fun getQuickActionButtonsList(): QABResponse = withContext(ioDispatcher){
        sortQabSequence(async(block = QuickActionButtonsFetcher(this@DashboardRepository)).await().data) ?: QABResponse(arrayListOf())
    }

    /**
     * Runs ProductNumbersCoroutine as an async child and returns its result.
     */
    suspend fun getProductNumbers(): ProductNumbers = withContext(ioDispatcher) {
        async(block = ProductNumbersCoroutine(this@DashboardRepository)).await()
    }

    /**
     * Runs HomePageOrderSaver with the components on ioDispatcher.
     */
    suspend fun cacheUiComponents(items: List<UIComponent>) = withContext(ioDispatcher, HomePageOrderSaver(items))

    /**
     * Returns the isPremium flag from examRepo, or null when the response has no data.
     */
    suspend fun getStudentPremiumStatus()=
        examRepo.getPremiumStatus().data?.
        isPremium

    /**
     * Always returns a one-element list holding the referral card component for cid and the stored
     * referral id. The card is requested with the card projection and two empty leading arguments.
     */
    suspend fun getReferralCardDataList(cid: String ): MutableList<Any> {
        val list: MutableList<Any> = mutableListOf()

        val refId: String = AppPrefs.getMyReferralId()
        val cardQuery = getCardQuery()

        val comp =
            liveSource.getReferredCardComponent("", "", cid, refId, __projection = cardQuery)
        list.add(comp)

        return list
    }

    // A course referral card during the first sessions, otherwise a discount card for users without an active pass.
    fun buildReferredUserList(): MutableList<Any>{
        val list : MutableList<Any> = mutableListOf()
        val userSessions: Int = AppPrefs.getUserSessionVisitCount()
        val referredCourseId = AppPrefs.getReferredCourseId().orEmpty()
        val discountPercentage = AppPrefs.getReferredDiscountPercentage()
        val  isPassActive = AppPrefs.isPassActive()
        val isBlocked = isCourseBlocked(referredCourseId)
        when {
            // Early sessions with a referred course id that is not blocked get a course card. For
            // example, 3 sessions with a blocked course id fall through; with no active pass and
            // discount "20", the list then holds ReferredUser("", "20").
            userSessions <= 4  && referredCourseId.isNotEmpty() && !referredCourseId.isBlank() && !isBlocked -> {
                list.add(ReferredUser(referredCourseId, discountPercentage))
            }
            // From the fifth to the tenth session, or earlier when the first branch fails, a
            // discount card needs no active pass and a non-blank discount. After ten sessions the
            // list is empty.
            userSessions <= 10 && !isPassActive -> {
                if (!discountPercentage.isBlank() && discountPercentage.isNotEmpty()) {
                    list.add(ReferredUser("", discountPercentage))
                }

            }
        }
        return list
    }

    /**
     * Returns a one-item list with the scholarship test response, requested with the
     * getTargetGroupId projection and served from dashboard.
     */
    suspend fun getDashboardFeed(): List<Any> {
        return listOf(
            studentApi.getScholarshipTest(
                projection = this.getTargetGroupId(),
                servesFrom = "dashboard"
            )
        )

    }

    suspend fun getBlockedUserDetails(): BlockedUserDetails{
        val userId = AppPrefs.getUserId()

        // The !! turns a null result into a NullPointerException for the caller.
        return examRepo.getBlockedUserDetails(userId)!!

    }

    /**
     * Runs SetHamburgerDataCoroutine with the data on ioDispatcher.
     */
    suspend fun cacheHamburgerData(data: HamburgerDataResponse) = withContext(ioDispatcher, SetHamburgerDataCoroutine(data))

    /**
     * Email goes through updateUserPreferences, while phone and profile both use
     * updateUserDetails.
     */
    suspend fun updateUserEmail(email: String): UserProfileUpdateResponse = bannerRedirectionRepo.updateUserPreferences(email)

    suspend fun updateUserPhone(phone: String): UserProfileUpdateResponse = bannerRedirectionRepo.updateUserDetails(phone)

    suspend fun updateUserProfile(mobile: String): UserProfileUpdateResponse = bannerRedirectionRepo.updateUserDetails(mobile)

    /**
     * Loads the custom groups of the super group id from remote config and returns the first
     * heading group via getFirstSkillFreeCourse.
     */
    suspend fun getSkillFreeCourses(): SkillFreeCoursesWithHeading{
       return withContext(ioDispatcher){
            val targetSuperGroupId = AppRemoteConfig.getInstance().skillSuperGroupId
            getFirstSkillFreeCourse(classesRepo.getCustomGroups(targetSuperGroupId))
        }
    }

    /**
     * Only the demo fetch runs on ioDispatcher; the method returns the entities map of the demo
     * lesson response.
     */
    suspend fun getSuperFreeDemoLesson(courseId: String,lessonId:String):Map<String, Entity> {
        val lesson = withContext(ioDispatcher){
            getCourseRepository().getCourseDemo(courseId,lessonId)
        }
        return lesson.data.entities
    }

    /**
     * Resolves the bottom navigation order for the given context. It first syncs the selected goal
     * from the student's current goal. It then requests the sequence for the context and returns
     * its visible components sorted by UiWeightComparatorD. A failed sequence request falls back
     * to storeBottomNavigationOrder, and this call still returns an empty list.
     */
    suspend fun getBottomNavigationOrder(context: String, isDeeplink: Boolean): List<UIComponent> {
        return withContext(ioDispatcher) {
            // True when no dashboard page suggestion is stored.
            val mainPage = AppPrefs.getDashboardPageSuggestion().isEmpty()
            val response = getDashboardService().getStudentCurrentGoal()
            if (response.success && response.data != null) {
                val currentGoal = response.data?.currentGoal
                // The current goal replaces the selected goal only on the main page and outside a
                // deeplink, so a deeplinked goal is not overwritten.
                if (currentGoal != null && mainPage && !isDeeplink) {
                    AppPrefs.saveSelectedGoalId(currentGoal)
                }
            }
            // Only the "bottomNavCalveDex" context asks for the "skillapp" sequence; every
            // other context asks for "tbapp".
            val componentBaseResponse = getGoalApi().getDashboardSequence(
                context,
                if (context == "bottomNavCalveDex") {
                    "skillapp"
                } else {
                    "tbapp"
                }
            )
            if (componentBaseResponse.success) {
                val parentComponent = componentBaseResponse.data.parentComponents?.getOrNull(0)
                // Accepts both bottomNav and bottomNavCalveDex parents here, while the fallback in
                // storeBottomNavigationOrder accepts only bottomNav.
                return@withContext if (parentComponent?.type == "bottomNav" || parentComponent?.type == "bottomNavCalveDex") {
                    val filteredSequence = parentComponent.componentSequences.filterNot { it.isHidden }
                        .sortedWith(UiWeightComparatorD()).toList()
                    // The list is emitted before it is returned.
                    emitUiComponents(filteredSequence)
                    return@withContext filteredSequence
                } else {
                    listOf()
                }
            } else {
                // The fallback saves its own result to AppPrefs; nothing from it is returned here.
                storeBottomNavigationOrder(context)
                listOf()
            }

        }
    }

    /**
     * Sends the fixed JSON from getGoalId as the second argument of fetchGoal.
     */
    suspend fun getGoal(uId: String) = GoalSubscriptionPageRepo().fetchGoal(uId, getGoalId())

    /**
     * Uses a new GoalSubscriptionPageRepo per call.
     */
    suspend fun getGoalFaculty(uId: String) = GoalSubscriptionPageRepo().getTopFaculty(uId)


    /**
     * Fetches the selected goal with the campaign projection and returns the whole response; the
     * caller reads the campaign out of it.
     */
    suspend fun getCampaignIdFromGid(): GoalResponse {
        return withContext(ioDispatcher) {
            getGoalApi().getGoalData(AppPrefs.getSelectedGoalId(), getCampaignQuery())
        }
    }

    /**
     * Passes both ids through unchanged on ioDispatcher.
     */
    suspend fun getNorveRaMap(goalId: String, cid: String): NorveRaMapResponse {
        return withContext(ioDispatcher){
            getGoalApi().getNorveRaMap(goalId, cid)
        }
    }

    /**
     * Loads the page configuration and returns the page id whose class slug prefix and suffix
     * equal contentType and contentId, or an empty string. The variable title holds that page id.
     */
    suspend fun getClassesSlugDetails(contentType: String, contentId:String ):String{
        return withContext(ioDispatcher){
            var title = ""
            val classesSlugDetails = async(block = ClassesSlugDetailsCoroutine(this@DashboardRepository))
            classesSlugDetails.await().let {
                title = findPageIdBySlug(it,contentType, contentId)
            }
            title
        }
    }

    /**
     * Fetched on ioDispatcher and returned unchanged.
     */
    suspend fun getCourseAccessData(courseId: String): BaseResponse<CourseAccessData> =
        withContext(ioDispatcher) {
            getDashboardService().getCourseAccessData(courseId)
        }

    /**
     * contentId picks the configuration to fetch, while contentType is matched against each
     * entry's url. The first match's page id is returned, or an empty string.
     */
    suspend fun getTestSeriesSlugDetails(contentType: String,
                                         contentId:String):String{
        return withContext(ioDispatcher){
            var title = ""
            val classesSlugDetails = async(block = ClassesSlugDetailsFetcher(this@DashboardRepository, contentId))
            classesSlugDetails.await().let {
                title = findPageIdByUrl(it,contentType).orEmpty()
            }
            title
        }
    }

    /**
     * Created from RetrofitService rather than getRetrofit and used only by getCourseData.
     */
    private var networkDashboardService: ApiService = RetrofitService.getUpcomingClassesService()

    /**
     * Backs getGoalApi, which serves the landing sequence, bottom navigation sequence, campaign
     * and map requests.
     */
    private var mainApi: GoalApi = RetrofitService.goalApi()

    /**
     * Answers getDoubts.
     */
    private val doubtRepo = DoubtsRepo()

    /**
     * Serves the premium status and blocked user lookups.
     */
    private val examRepo = StudentDataRepository()

    private val endpoint: GalveVanApi = RetrofitService.v3Service()

    suspend fun getCourseData(courseId: String): CourseResponse =
        withContext(ioDispatcher) {
            networkDashboardService.getCourse(courseId)
        }

    /**
     * Builds a CourseApi2 per call and asks for up to four upcoming classes from offset 0 with the
     * classes projection; no data gives an empty list.
     */
    suspend fun getUpcomingLiveCoaching(): List<Any> {
        val dashboardModels = mutableListOf<Any>()
        val upcomingClassResponse = getRetrofit().create(CourseApi2::class.java).getUpcomingClasses(
            offset = INITIAL_INDEX.toLong(),
            limit = CLASS_LIMIT.toInt(),
            projection = getClassesQuery(),
        )
        upcomingClassResponse.data?.let {
            return buildUpcomingClassItems(it)
        }
        return dashboardModels
    }

    // DoubtsCollection
    suspend fun getDoubts(query: String): List<DoubtItemViewType> =
        doubtRepo.getDashBoardDoubts("global", query)

    /**
     * Fetches the targets and splits them via buildUserTargets.
     */
    suspend fun getUserTargetDetailsData(): UserTargetsData =
        withContext(ioDispatcher) {
            val userTargets = async(block = UserTargetsFetcher(this@DashboardRepository))
            buildUserTargets(userTargets.await().data)
        }

    fun getCountStream() =
        countRepo.getDownloadedCourseCount()

    fun getFeaturedStream() =
        featuredRepo.fetchEnrolledCoursesLimited(FEATURED_LIMIT)

    /**
     * The request runs on the RxJava io scheduler and the callback fires on the Android main
     * thread, so the callback may update views directly.
     */
    fun fetchHamburgerData(callback: DashboardFragment.Companion.HamburgerDataCallback) {
        secondaryApi.getHamburgerMenu()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { response, error ->
                notifyResult(callback, this, response, error)
            }
    }

    /**
     * Returns zero or one PririRia: the response data is added only when it exists and lists at
     * least one test series.
     */
    suspend fun getEnrolledTestSeries(): List<PririRia> {
        val pririRia = mutableListOf<PririRia>()
        val data = cacheStore.getPririRia(isEnrolledStatusForAnalytics = "").data
        if (data != null && data.testSeries.isNotEmpty()) {
            pririRia.add(data)
        }
        return pririRia
    }

    // Wraps a successful hamburger or component-order body; null when the call or the body reports no success.
    fun <T> toResult(response: Response<T>): RequestResult<Any>? {
        return try {
            // Both checks are needed: isSuccessful accepts any 2xx code, but only the exact code
            // 200 passes here.
            if (response.isSuccessful && response.code().toString() == API_SUCCESS_CODE) {
                // Only the two known body types are wrapped, and each only when its success flag
                // is set; any other body, including null, gives null.
                when (val body = response.body()) {
                    is HamburgerDataResponse ->
                        if (body.success) RequestResult.Success(body) else null
                    is ComponentOrderConfigurationResponse ->
                        if (body.success) RequestResult.Success(body) else null
                    else -> null
                }
            } else {
                null
            }
        } catch (e: Exception) {
            // An exception thrown while reading the response becomes RequestResult.Error, which
            // notifyResult forwards to the error callback.
            RequestResult.Error(e)
        }
    }

    // Exam info
    suspend fun getExamDetailsFromSlug(slug: String, parentSlug: String): Int =
        withContext(ioDispatcher) {
            // An empty parentSlug skips the child lookup and goes straight to the parent check.
            val classInfo = getExamChildPage(slug, parentSlug)?.await()

            if (classInfo != null) {
                return@withContext FIELD_VALID
            }

            // A null Deferred and a null result both count as not found; for example, an empty
            // parentSlug with no parent match gives 2.
            val examUpdateInfo = examInfoAndUpdatesRepo.isParentValid(slug)?.await()

            if (examUpdateInfo != null) {
                return@withContext FIELD_VALID
            }

            FIELD_INVALID
        }

    /**
     * Evaluated by PrimaryGoalSubscribedChecker on ioDispatcher.
     */
    suspend fun getFlagStatus(): Boolean =
        withContext(ioDispatcher, PrimaryGoalSubscribedChecker())

    /**
     * Returns a fixed JSON string of goal fields; getGoal is its only caller here.
     */
    private fun getGoalId(): String {
        return "{\"goal\":{\"_id\":1,\"properties\":{\"title\":1,\"subtitle\":1,\"heading\":1,\"primaryTitle\":1,\"allowedPaymentPartners\":1,\"sectionPitch\":{\"type\":1,\"count\":1,\"images\":{\"url\":1,\"theme\":1}}}}}"
    }

    /**
     * Projection for getAllPrograms. It lists the product fields that buildCourseCategoryItems
     * reads, such as titleAlias, expectedSalary and colorCode.
     */
    private fun getProductsQuery(): String {
        return "{" +
            "\"labels\":1," +
            "\"products\":{" +
            "\"_id\":1," +
            "\"titles\":1," +
            "\"servesFrom\":1," +
            "\"type\":1," +
            "\"isFree\":1," +
            "\"releaseDate\":1," +
            "\"isSkillCourse\":1," +
            "\"courseLogo\":1," +
            "\"classProperties\":{\"classType\":1,\"titleAlias\":1}," +
            "\"classInfo\":{\"courseSellingImage\":1,\"programFeatures\":1,\"skillInfo\":1,\"expectedSalary\":1}," +
            "\"availTill\":1," +
            "\"hasAccess\":1," +
            "\"purchaseInfo\":1," +
            "\"colorCode\":1" +
            "}" +
            "}"
    }

    /**
     * Projection used by getCampaignIdFromGid.
     */
    private fun getCampaignQuery(): String = "{\"goal\":{\"properties\":{\"customerGluCampaign\":1}}}"

    /**
     * Projection sent with the referral card request.
     */
    private fun getCardQuery() =
        "{\"card\":{\"_id\":1,\"title\":1,\"subTitle\":1,\"heading\":1,\"descriptionThread\":1,\"shareInfo\":{\"image\":1,\"text\":1},\"referralInfo\":{\"title\":1,\"postPurchase\":1},\"discountPercent\":1}}"

    /**
     * Projection sent with the upcoming classes request. Because it is built by concatenation,
     * every field but the last in each object needs its trailing comma.
     */
    private fun getClassesQuery() =
        "{\"classes\":{" +
            "\"_id\":1," +
            "\"titles\":1," +
            "\"releaseDate\":1," +
            "\"availTill\":1," +
            "\"offerStart\":1," +
            "\"offerEnd\":1," +
            "\"courseLogo\":1," +
            "\"classProperties\":{" +
            "\"classType\":{" +
            "\"type\":1," +
            "\"classFrom\":1," +
            "\"classTill\":1," +
            "\"lastEnrollmentDate\":1" +
            "}," +
            "\"showLiveCourseTag\":1," +
            "\"color\":1" +
            "}," +
            "\"classInfo\":{" +
            "\"introVideoUrl\":1," +
            "\"courseSellingImage\":1," +
            "\"classFeature\":{" +
            "\"text\":1," +
            "\"features\":{\"name\":1,\"type\":1,\"description\":1,\"showInSummary\":1,\"count\":1,\"title\":1}" +
            "}" +
            "}," +
            "\"summary\":{\"module\":{\"count\":{" +
            "\"Doubt Class\":1," +
            "\"Live Class\":1," +
            "\"Notes\":1," +
            "\"Practice\":1," +
            "\"Quiz\":1," +
            "\"Test\":1" +
            "}}}" +
            "}," +
            "\"labels\":1" +
            "}"

    private fun getFreeClassesQuery() =
        "{\"classes\":{\"addedOn\":1,\"id\":1,\"titles\":1,\"classType\":1,\"courseLogo\":1, \"freeProdValidity\":1, \"isFree\": 1, \"isCoachNotAvailable\": 1, \"isSkillCourse\": 1}}"

    /**
     * Projection for the scholarship test request in getDashboardFeed.
     */
    private fun getTargetGroupId(): String =
        "{\"registeredTests\":1,\"tests\":{\"id\":1,\"title\":1,\"purchaseInfo\":1,\"hasAccess\":1,\"onClickPopup\":1,\"onClickPopupForReattempt\":1,\"course\":1,\"isFree\":1,\"specificExams\":1,\"questionCount\":1,\"duration\":1,\"availTill\":1,\"availFrom\":1,\"totalMark\":1,\"isLive\":1,\"isQuiz\":1,\"startTime\":1,\"endTime\":1,\"totalAttempts\":1,\"status\":1,\"servesOn\":1,\"category\":1,\"categoryName\":1,\"languages\":1,\"pdfLanguages\":1,\"isScholarship\":1,\"analysisAfter\":1,\"isAnalysisGenerated\":1,\"pdfId\":1,\"isPdfAvailable\":1,\"isTestAvailable\":1,\"examDate\":1,\"registeredCount\":1,\"scholarshipId\":1,\"image\":1,\"servesFrom\":1,\"purchaseInfo\":1}}"

    internal fun getUserProfileQuery() =
        "{\"currentGoal\":1,\"globalPassExpiry\":{\"expiry\":1}, \"passes\": {\"addedOn\":1},\"fcmid\":1,\"android_version\":1,\"location\":1,\"targetSuperGroupInfo\":1,\"preferredQuizLang\": 1,\"goalSubs\":1,\"whatsappOptOutStatus\":1}"
}
