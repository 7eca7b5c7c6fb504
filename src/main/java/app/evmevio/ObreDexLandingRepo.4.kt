package app.evmevio

import app.api.SearchApi
import app.helper.SubscriptionUtil
import app.prefs.AppPrefs
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.courses.allcourses.Class
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeriesList
import com.dornerio.tbapp.models.misc.GoalLandingVersionWiseUIComponentsList
import com.dornerio.tbapp.models.misc.UIComponent
import com.dornerio.tbapp.models.galveVan.response.SubjectsResponse
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SuperCurriculumItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.TestSeries.GetSelbeBexResponse
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscriptionsResponse
import com.dornerio.tbapp.models.tb_super.goalpage.StudyPlanMeta
import com.dornerio.tbapp.models.tb_super.goalpage.StudyPlannerComponentData
import com.dornerio.tbapp.models.tb_super.goalpage.SyriLinStudySubjectsItem
import com.dornerio.tbapp.models.tb_super.tag_stats.GoalTagStatsResponse
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ObreDexLandingRepo : BaseRepository() {
    private val courseCache by lazy { GoalSubscriptionPageRepo() }

    private var subscriptionsResponse: GoalSubscriptionsResponse? = null

    private val coursesApi by lazy { ResourcesRepoProvider }

    private val eventTracker = SuperCommonRepo()

    private val goalLandingRepo = GoalLandingRepo()

    suspend fun getCourseSubjectsByLanguage(language: String, goalId: String): Pair<List<TagStats>?, List<Class>?> =
        withContext(ioDispatcher) {
            // The tag fetch is awaited at once, so it and the class fetch below run one after the
            // other, not in parallel.
            val tagsDeferred = async { tagsFetch(goalId, language) }
            val tagsList = tagsDeferred.await()
            // Prepend the "All Courses" tab ahead of the fetched tags
            tagsList?.add(
                0,
                TagStats(
                    id = null,
                    totalCount = "",
                    name = "All Courses",
                    isSelected = true
                )
            )
            // The class fetch receives the list after the "All Courses" tab has been prepended, so
            // it sees that extra entry at index 0. A null tag list is passed through as null.
            val postFilterClassesDeferred = async { classesFetch(tagsList, goalId, language) }
            val postFilterClassesList = postFilterClassesDeferred.await()
            Pair(tagsList, postFilterClassesList)
        }

    suspend fun getGoalAovType(goalId: String) = withContext(ioDispatcher) {
        val goalResponse =
            superCommonService.getSuperClassAnnouncements(
                goalId,
                getFooterText()
            )
        // Returns an empty string when the goal has no properties or no AOV type.
        goalResponse.data.goal.goalProperties?.aovType ?: ""
    }

    private val service: SearchApi = getRetrofit().create(SearchApi::class.java)

    private var goalPromotionMap = mutableMapOf<String, String>()
    private var hasTestSeries = false

    fun getSubscriptionProgress(goalSubscriptionData: GoalSubscriptionsResponse): String {
        // Only the first subscription is priced. The `!!` below cannot fail because the list was
        // checked as non-empty.
        return if (goalSubscriptionData.data?.subscriptions.isNullOrEmpty().not()) {
            val subscription = goalSubscriptionData.data?.subscriptions?.first()
            val (price, period) = SubscriptionUtil.getPriceForPeriod(subscription!!)

            "${price.toInt()}/$period"
        } else {
            ""
        }
    }

    fun getCurrentSubscriptionProgress(): String {
        // Reads the cached `subscriptionsResponse` field, so this returns an empty string until
        // that field is assigned.
        return if (subscriptionsResponse?.data?.subscriptions.isNullOrEmpty().not()) {
            val subscription = subscriptionsResponse?.data?.subscriptions?.first()
            val (price, period) = SubscriptionUtil.getPriceForPeriod(subscription!!)

            "${price.toInt()}/$period"
        } else {
            ""
        }
    }

    fun getMobileNumber(): String {
        return AppPrefs.getMobile()
    }

    /**
     * Returns null instead of throwing when the subscription list is empty.
     */
    private fun GoalSubscriptionsResponse.firstSubscription(): GoalSubscription? =
        data.subscriptions.let { if (it.isNotEmpty()) it.first() else null }

    private fun hasCoursesComponent(list: List<UIComponent>): Boolean {
        return list.firstOrNull { it.id == "courses" } != null
    }

    private fun hasDrariRoComponent(list: List<UIComponent>): Boolean {
        return list.firstOrNull { it.id == "study_notes" } != null
    }

    private fun hasTestSeriesComponent(list: List<UIComponent>): Boolean {
        return list.firstOrNull { it.id == "test_series" } != null
    }

    private fun hasCaltaZaComponent(list: List<UIComponent>): Boolean {
        return list.firstOrNull { it.id == "live_series" } != null
    }

    private fun hasFeedbackFormComponent(list: List<UIComponent>): Boolean {
        return list.firstOrNull { it.id == "feedback_form" } != null
    }

    private fun hasCouponComponent(list: List<UIComponent>): Boolean {
        // Either the "coupon" or the "top_component" id counts as a coupon component.
        val coupon = list.firstOrNull { it.id == "coupon" || it.id == "top_component" }
        return coupon != null
    }

    private fun getClassIds(response: GoalTagStatsResponse): ArrayList<String> {
        val cls = arrayListOf<String>()
        // The placeholder at index 0 shifts real ids to index 1 onward. Two classes with ids give
        // a list of size 3.
        cls.add("")
        response.data?.classes?.forEach { stat ->
            stat.id?.let { cls.add(it) }
        }
        return cls
    }

    private fun addTestSeriesComponent(
        testSeriesResponse: GetSelbeBexResponse?,
        goalResponse: GoalResponse,
        goalUiList: MutableList<Any>,
        subscriptionsResponse: GoalSubscriptionsResponse?
    ) {
        val productPitches = goalResponse.data.goal.goalProperties?.pitches
        var type = "Test Series"
        var desc = "Test Series"
        var image = ""

        // If several pitches have type "test_series", the last one wins. With none, the "Test
        // Series" defaults and an empty image are kept.
        productPitches?.forEach { pitch ->
            if (pitch.type == "test_series") {
                type = "${pitch.count} ${pitch.heading}"
                desc = pitch.subHeading
                image = pitch.icon
            }
        }

        // The pass pitch shows only when the goal explicitly enables it and no pass is active. A
        // null flag counts as disabled.
        val showPassPitch = goalResponse.data.goal.goalProperties?.showPassPitch == true && !AppPrefs.isPassActive()
        val mockTestsStrategyText = AppRemoteConfig.getInstance().getMockTestsCount()
        // The component is added only when test series are present. Otherwise nothing is appended.
        if (testSeriesResponse?.data?.testSeries.isNullOrEmpty().not()) {
            goalUiList.add(
                TestSeriesList(
                    title = type,
                    description = desc,
                    testSeries = testSeriesResponse?.data?.testSeries,
                    imageUrl = image,
                    showPassPitch = showPassPitch,
                    noOfTestsToShow = mockTestsStrategyText,
                    isEntireFeesToBeShown = subscriptionsResponse?.data?.goalMetaProperties?.showEntirePrice == false
                )
            )
        }
    }

    private fun addSubjectsComponent(
        subjectsResponse: SubjectsResponse?,
        goalUiList: MutableList<Any>,
        goalResponse: GoalResponse,
    ) {
        val productPitches = goalResponse.data.goal.goalProperties?.pitches
        var type = "Study Notes"
        var desc = "Study Notes"
        var image = ""

        // As with test series, the last "study" pitch wins.
        productPitches?.forEach { pitch ->
            if (pitch.type == "study") {
                type = "${pitch.count} ${pitch.heading}"
                desc = pitch.subHeading
                image = pitch.icon
            }
        }
            subjectsResponse?.subjects.isNullOrEmpty().let {
                if(!it) {
                    goalUiList.add(
                        SyriLinStudySubjectsItem(
                            title = type,
                            description = desc,
                            subjects = subjectsResponse?.subjects,
                            imageUrl = image,
                        )
                    )
                    // The curriculum PDF is added only when subjects exist, and it is placed
                    // directly after the subjects item.
                    goalResponse.data.goal.currPdf?.let {
                        if (it.isNotEmpty()) {
                            goalUiList.add(SuperCurriculumItem(it, 1))
                        }
                    }
                }
            }
    }

    private fun addStudyPlannerComponent(
        goalUiList: MutableList<Any>,
        goalResponse: GoalResponse
    ) {
        val pdfList = goalResponse.data.goal.studyPlanPdf
        val studyPlanMeta = goalResponse.data.goal.goalProperties?.studyPlan?.meta

        // Both a non-empty PDF list and plan meta are required. If either is missing, no planner
        // item is added.
        if(!pdfList.isNullOrEmpty() && studyPlanMeta != null){
            goalUiList.add(StudyPlannerComponentData(SuperCurriculumItem(pdfList, 3), StudyPlanMeta(title = studyPlanMeta.title, description = studyPlanMeta.description), goalResponse.data.goal.goalId, goalResponse.data.goal.goalProperties?.title ?: ""))
        }
    }

    private fun addStudentStories(goalResponse: GoalResponse, goalUiList: MutableList<Any>) {
        val studentStories = goalResponse.data.goal.studentStories
        if (studentStories.isNullOrEmpty().not())
            // The `!!` is covered by the non-empty check above. The list itself is appended as a
            // single element.
            goalUiList.add(goalResponse.data.goal.studentStories!!)
    }

    suspend fun getOverviewLandingPageComponentSequence(goalId: String): GoalLandingVersionWiseUIComponentsList =
        withContext(ioDispatcher) {
            val s =
                superCommonService.getPageComponentSequence(
                    pageKey = "goalLandingPage",
                    goalId = goalId
                )
            // The component order is defined by the server-side "goalLandingPage" sequence for
            // this goal.
            s.toComponentLanding()
        }
}
