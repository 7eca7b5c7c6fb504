package app.dashboard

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
import com.dornerio.tbapp.repo.repositories.DoubtsRepo
import com.dornerio.tbapp.repo.repositories.ExamInfoAndUpdatesRepo
import com.dornerio.tbapp.repo.repositories.NPSRepo
import com.dornerio.tbapp.repo.repositories.ProductsRepo
import com.dornerio.tbapp.repo.repositories.StudentDataRepository
import com.dornerio.tbapp.repo.repositories.StudentsRepo
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import com.dornerio.tbapp.repo.repositories.VideoDownloadRepo
import app.api.DashboardService
import app.api.ReferralsService
import app.api.StudentApi2
import app.api.GalveVanApi
import app.api.SuperCommonService
import app.campaign.GameCampaignService
import app.json.JsonHelper
import app.payment.remote.BasePaymentService
import app.profile.repo.EditProfileRepo
import app.repo.educator.EducatorRepository
import app.galvevan.search.ChapterRepository
import app.galvevan.search.PurchaseInfoChecker
import app.galvevan.search.GalveVanRepository
import app.prefs.AppPrefs

class DashboardRepository(val resources: Resources) : BaseRepository() {

    companion object

    /**
     * The same service interface is created twice, here and for study material below; each is a
     * separate Retrofit proxy.
     */
    internal val api: DashboardService = getRetrofit().create(DashboardService::class.java)
    internal var paymentApi: BasePaymentService = getRetrofit().create(BasePaymentService::class.java)
    private val productApi2Service = getRetrofit().create(StudentApi2::class.java)
    private val productApiService: ReferralsService = getRetrofit().create(ReferralsService::class.java)
    private val productsRepo = ProductsRepo()
    internal var studyMaterialApiService: DashboardService = getRetrofit().create(DashboardService::class.java)
    private var studyGoalApi: SuperCommonService = getRetrofit().create(SuperCommonService::class.java)
    private val videoDownloadRepo = VideoDownloadRepo()
    private val exploreTestSeriesRepo = ExploreTestSeriesRepo(resources)
    private val coursesTabRepo = CoursesTabRepo(resources)
    private val studentRepository = StudentsRepo()
    private val testBookSelectRepo = TestBookSelectRepo(resources)
    private val coursesRepository = CoursesRepository()
    private val doubtsRepository = DoubtsRepo()
    private val studentDataRepository = StudentDataRepository()
    private val allMasterclassSeriesRepo = AllMasterclassSeriesRepo()
    private val bannerRedirectionRepo: EditProfileRepo = EditProfileRepo()
    private val studyGoalRepo: EducatorRepository = EducatorRepository()
    private val chaptersApiService = getRetrofit().create(GalveVanApi::class.java)

    private val chapterRepository: ChapterRepository = ChapterRepository(resources)

    /**
     * Created on first use, since only the practice builder needs it.
     */
    private val galveVanRepo by lazy {
        GalveVanRepository(resources)
    }
    private val passesRepo by lazy {
        PassesRepo(resources)
    }
    internal val examInfoAndUpdatesRepo = ExamInfoAndUpdatesRepo()

    private fun buildCourseCategoryItems(courseCategoriesResponse: CourseCategoriesContent?): List<Any> {

        val livePrograms = arrayListOf<Any>()
        val courseCategoryItems = NewProgramCardList(arrayListOf(), false)
        courseCategoriesResponse?.data?.products?.forEach { course ->
            courseCategoryItems.list.add(
                NewProgramCardDataModel(
                    titleAlias = course?.classProperties?.titleAlias,
                    expectedSalary = course?.classInfo?.expectedSalary,
                    classId = course?._id,
                    colorCode = course?.colorCode,
                    titles = course?.titles
                )
            ).also {
                // Set once per product; with zero products the flag keeps its constructor value of
                // false.
                courseCategoryItems.changeBackgroundColor = true
            }
        }
        // The program list is added only when at least one product exists, and the explore CTA
        // follows it under the same condition, so an empty or missing response yields an empty
        // list.
        if (courseCategoryItems.list.size != 0) livePrograms.add(courseCategoryItems)
        if (courseCategoriesResponse?.data?.products?.isNotEmpty() == true) {
            livePrograms.add(ExploreProfessionalSkillsCTA("Home"))
        }
        return livePrograms
    }

    private fun getFirstSkillFreeCourse(customGroupsResponse: CustomGroupsResponse): SkillFreeCoursesWithHeading {
        val skillFreeCoursesWithHeading = testBookSelectRepo.getSkillFreeCoursesWithHeading(customGroupsResponse)
        // Throws IndexOutOfBoundsException when the repo returns no headed free courses; callers
        // must only pass a response that yields at least one entry.
        return skillFreeCoursesWithHeading[0]
    }

    internal val coreCache: GameCampaignService by lazy {
        GameCampaignService()
    }

    /**
     * Returns the first entry whose url matches exactly, or null when none does.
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
        val trimmedPrefix = prefix.trim()
        val trimmedSuffix = suffix.trim()
        // Stays empty when no entry matches, so callers get "" rather than null for a missing
        // slug.
        var pageId = ""
        pageConfigResponse.data.forEach {
            // Slugs from the response are compared as they are, only the arguments are trimmed;
            // e.g. prefix " ssc " matches a stored "ssc" but not a stored " ssc".
            if (trimmedPrefix == it.classSlug.prefix && trimmedSuffix == it.classSlug.suffix) {
                pageId = it.pageId
            }
        }
        return pageId
    }

    private fun rememberQuizLanguage(
        passData: EventGsonStudent,
        myClassesResponse: MyClassesResponse
    ): Pair<EventGsonStudent, MyClassesResponse> {
        // Any null or blank language from the server clears the stored preference to an empty
        // string, so a stale choice does not survive. A non-blank value is written only when it
        // differs from the stored one, with a missing stored value compared as "".
        if (passData.data.preferredQuizLang != null) {
            if (!passData.data.preferredQuizLang.isBlank()) {
                if ((AppPrefs.getPreferredQuizLang() ?: "") != passData.data.preferredQuizLang) {
                    AppPrefs.savePreferredQuizLang(passData.data.preferredQuizLang)
                }
            } else {
                AppPrefs.savePreferredQuizLang("")
            }
        } else {
            AppPrefs.savePreferredQuizLang("")
        }
        // The inputs are returned unchanged as a pair so the call can sit inside a chain that
        // needs both responses afterwards.
        return Pair(passData, myClassesResponse)
    }

    private suspend fun fetchLiveCoaching(myClassesResponse: MyClassesResponse): LiveCoachingCardData {
        return testBookSelectRepo.fetchLiveCoachingCard(myClassesResponse)
    }

    private fun buildCombinedPractice(
        lanneVexResponse: BaseResponse<RecentLanneVexResponse>?,
        subjectsResponse: BaseResponse<SubjectsResponse>?,
        continueChaptersResponse: BaseResponse<ContinueChapterResponse>?
    ): CombinedPractice {

        val data = ArrayList<Any>()

        // The next-practice card exists only when the response carries a practice; its header and
        // the later "more practice" header both depend on this.
        val practiceNext = lanneVexResponse?.data?.practice?.let {
            LanneVexCard(
                practiceId = it.id,
                chapterId = it.sectionId ?: "",
                chapterTitle = it.title ?: "",
                subject = chapterRepository.getPracticeQuestionsLabel(it),
                accuracy = it.accuracy.toString(),
                progressSubtitle = it.speed,
                totalQuestions = it.quesCount,
                questionsDone = it.completedQuestionsCount,
                progressTitle = it.accuracyStage,
                progressSubtitleTitle = it.chapterTitle,
                attemptedStage = it.speedStage,
                studentImages = it.studentImages,
                iconUrl = it.iconUrl.toString(),
                type = it.type,
                completedStudentCount = it.completedStudentCount ?: 0,
                sectionTitle = it.sectionTitle ?: "",
                languages = it.languages ?: arrayListOf(),
                preventStartTestPopupData = it.preventStartPopupData,
                isProPractice = PurchaseInfoChecker.hasTalneVikPurchase(it.purchaseInfo),
                isFreePractice = PurchaseInfoChecker.hasFreePurchase(it.purchaseInfo)
            )
        }

        if (practiceNext != null) {
            data.add(
                PracticeTitleDashboard(
                    headerTitle = if (practiceNext.progress == 0) {
                        R.string.next_practice
                    } else {
                        R.string.continue_practice
                    },
                    headerRightTitle = ""
                )
            )
            data.add(practiceNext)
        }

        val continueChaptersCard = buildContinueChaptersCard(continueChaptersResponse)
        // The recent chapters header is added only together with a non-empty card, so no header
        // appears without content.
        if (!continueChaptersCard.listOfSimpleCard.isNullOrEmpty()) {
            data.add(
                PracticeTitleDashboard(
                    headerTitle = R.string.recent_practice_chapters,
                    headerRightTitle = ""
                )
            )
            data.add(continueChaptersCard)
        }

        // Passing an empty enrolled list builds the grid from the subjects response alone.
        val morePractice = galveVanRepo.buildSubjectGrid(
            subjectsResponse = subjectsResponse,
            topLineEnrolledData = ArrayList()
        )

        if (morePractice != null) {
            data.add(
                PracticeTitleDashboard(
                    headerTitle = if (practiceNext != null) {
                        R.string.more_practice_for_you
                    } else {
                        R.string.practice_for_you
                    },
                    headerRightTitle = R.string.view_others
                )
            )
            data.add(morePractice)
        }

        // Order in the list is the display order: next practice, recent chapters, then the subject
        // grid, each preceded by its header.
        return CombinedPractice(data)
    }

    // Stores the visible goal landing components of each version, sorted by weight, in the preferences.
    private fun saveGoalLandingSequences(response: ComponentSequenceResponse) {
        val v1Sequence: List<UIComponent> =
            if (response.data.parentComponents?.firstOrNull()?.type == "goalLandingPage") {
                response.data.parentComponents?.get(0)?.componentSequences
                    ?.filter { !it.isHidden }
                    ?.sortedWith(UiWeightComparator())
                    ?: listOf()
            } else {
                listOf()
            }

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

        val uiComponentV1List = GoalLandingVersionWiseUIComponentsList(
            v1Sequence,
            v2Sequence,
            v3Sequence,
            response.data.parentComponents?.firstOrNull()?.goalId ?: "",
            response.data.v2Menu
        )
        // Empty sequences are not saved, so the stored order from an earlier response is kept
        // rather than overwritten with an empty list.
        if (uiComponentV1List.v1Sequence?.isNotEmpty() == true)
            AppPrefs.saveGoalLandingComponentsOrderV1(JsonHelper.instance().toJson(uiComponentV1List.v1Sequence))
        if (uiComponentV1List.v2Sequence?.isNotEmpty() == true)
            AppPrefs.saveGoalLandingComponentsOrderV2(JsonHelper.instance().toJson(uiComponentV1List.v2Sequence))
        if (uiComponentV1List.v3Sequence?.isNotEmpty() == true)
            AppPrefs.saveGoalLandingComponentsOrderV3(JsonHelper.instance().toJson(uiComponentV1List.v3Sequence))
        // A missing goal id becomes "" above and is then skipped here, leaving any previously
        // stored id in place.
        if (!TextUtils.isEmpty(uiComponentV1List.goalId)) AppPrefs.setGoalLandingGoalId(uiComponentV1List.goalId)

        // The v2 menu is written only when non-empty, keeping the previous stored menu otherwise.
        if (uiComponentV1List.v2MenuList?.isNotEmpty() == true)
            AppPrefs.saveSharedGoalLandingV2Menu(JsonHelper.instance().toJson(uiComponentV1List.v2MenuList))
    }

    internal val npsRepo = NPSRepo()
}
