package app.dashboard

import android.content.res.Resources
import app.api.ApiService
import app.api.GoalApi
import app.api.ReferralApi
import app.api.StudentApi2
import app.gson.GsonHolder
import app.prefs.AppPrefs
import app.repo.educator.EducatorRepository
import app.galvevan.search.GalveVanRepository
import app.util.DalteViaOverviewUseCase
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.ralneRa.childInfo.ChildPage
import com.dornerio.tbapp.models.misc.UIComponent
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalWithSubDataResponse
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedCourseData
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedFacultiesResponseData
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedFacultyData
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedItemsList
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedLessonData
import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.CoursesRepository
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import com.dornerio.tbapp.repo.repositories.VideoDownloadRepo
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import query.GoalCardsQuery
import retrofit2.Response
import java.util.Date

class DashboardRepository(private val resources: Resources) : BaseRepository() {
    companion object {

        private fun notifyResult(
            callback: (DalteViaOverviewUseCase) -> Unit,
            repository: DashboardRepository,
            response: Response<*>?,
            throwable: Throwable?
        ) {
            response?.let {
                // The non-null assertion throws if toResult yields null for a response. The caller
                // then gets an exception instead of a callback.
                val result = repository.toResult(it)!!
                callback(result)
            }

            // This is checked independently of the response, so if both a response and a throwable
            // are given, the callback fires twice.
            throwable?.let {
                callback(DalteViaOverviewUseCase.AccessInfoUseCase(it))
            }
        }
    }

    private val primaryApi: ApiService
    private val cacheSource: StudentApi2
    private val liveSource: ReferralApi
    private var secondaryApi: ApiService
    private var apiService: GoalApi
    private val countRepo: VideoDownloadRepo
    private val cacheStore: ExploreTestSeriesRepo
    private val featuredRepo: CoursesTabRepository
    private val classesRepo: TestBookSelectRepo
    private val liveCoachingRepository: CoursesRepository
    private val goalRepo: EducatorRepository

    private val goalLandingProvider: GalveVanRepository by lazy { GalveVanRepository() }

    private fun buildRecentlyViewed(
        response: MyClassesResponse,
        data: RecentlyViewedFacultiesResponseData,
        title: String
    ): RecentlyViewedItemsList? {
        // Both list builders fill these shared lists. The class lists run first, so their items
        // appear first in the flat list before sorting.
        var courseList: ArrayList<RecentlyViewedLessonData> = ArrayList()
        var facultyItems: ArrayList<RecentlyViewedLessonData> = ArrayList()
        var flatList: ArrayList<Any> = ArrayList()
        var courseId: ArrayList<Any> = ArrayList()

        buildRecentClassLists(response, courseList, facultyItems, courseId, flatList, title)
        buildRecentFacultyLists(data, courseList, facultyItems, title, courseId, flatList)

        if (flatList.isNotEmpty()) {
            // Most recent activity first; items without a date keep their order
            flatList.sortWith(Comparator { a, b ->
                var date1: Date? = null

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

                // Returning 0 when either date is missing or unparseable treats the pair as equal,
                // and the sort is stable, so dated items never move across undated ones. Reversing
                // date1 and date2 would put the oldest activity first.
                if (date1 != null && date2 != null) date2.compareTo(date1) else 0
            })
            return RecentlyViewedItemsList(flatList, title)
        }
        // Null rather than an empty list is returned when neither source produced items.
        return null
    }

    private fun isCourseBlocked(courseId: String): Boolean {

        val courseStatus = AppPrefs.getSelectedCoursesEnrolled()

        // A course counts as blocked when its id appears in the enrolled-courses preference. With
        // no stored preference it is never blocked.
        return courseStatus != null && courseStatus.contains(courseId)

    }

    private suspend fun getExamChildPage(
        mainExamId: String,
        childExamId: String?
    ): Deferred<ChildPage?>? {
        // There is no child exam to fetch for a null or empty id, so the caller receives null
        // rather than a deferred.
        if (childExamId.isNullOrEmpty()) return null

        // The async is started inside the IO context, and withContext waits for its children, so
        // this returns only after the child page fetch has finished.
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


    private suspend fun storeBottomNavigationOrder(componentName: String) {
        withContext(getIoDispatcher()) {
            // Only the "bottomNavCalveDex" component is requested for the "skillapp" platform.
            // Every other component name is requested for "tbapp".
            val sourceName = if (componentName == "bottomNavCalveDex") "skillapp" else "tbapp"

            val payload = getService()

                .getDashboardSequenceNoTimeout(componentName, sourceName)
            if (payload.success) {
                // Only the first parent component is read. A null or empty list takes the empty
                // branch below.
                val parentComponent = payload.data.parentComponents?.getOrNull(0)


                // Only a bottom navigation section is dispatched; the saved order is empty otherwise
                val uiComponents = if (parentComponent != null && parentComponent.type == "bottomNav") {
                    parentComponent.componentSequences.filter {
                        it.isHidden == false
                    }.sortedWith(UiWeightComparatorE()).toList()
                        .also { dispatchUiComponents(it) }
                } else emptyList()

                // The order is saved whenever the call succeeds, even when it is an empty list. A
                // success without a bottomNav section therefore replaces any earlier saved order
                // with "[]". A failed call leaves the stored order unchanged.
                AppPrefs.saveDashboardBottomNavOrder(
                    GsonHolder.getInstance().toJson(uiComponents)

                )
            }
        }
    }

    suspend fun getFreePromotedDemoLesson(
        productConditionId: String?,
        topicId: String?
    ): List<String>? {

        // The result is null when the educator lookup returns null.
        return goalRepo.getIndividualEducator(
            productConditionId = productConditionId,
            topicId = topicId
        )?.promotionalLessonIds
    }

    suspend fun getGoalLandingVersions() {
        withContext(getIoDispatcher()) {
           updateGoalSections(getService().getGoalLandingVersions().data.versions)
        }
    }

    suspend fun getGoalsCardWithSubDataAsync(
        productConditionId: String?,
        pageNumber: Int,
        pageSize: Int
    ): GoalWithSubDataResponse? {
        // safeAsync wraps the request, and its await result is returned as given. The
        // productConditionId parameter is not passed to the request; category and productCondition
        // are sent as empty strings.
        return safeAsync {
            getService()
                .getGoalsWithSubscriptionInfo(
                    category = "",
                    productCondition = "",
                    isSuper = true,
                    page = pageNumber,
                    limit = pageSize,
                    topicIds = GoalCardsQuery.query
                )
        }.await()
    }

    suspend fun postCreateClassSummary(request: String?) {
        withContext(getIoDispatcher()) {
            getDashboardService().postClassSummary(request)
        }
    }

   suspend fun getHomePageOrder() : List<UIComponent> = withContext(getIoDispatcher()) {

        // "platfrom" is the parameter name as the service declares it.
        val payload = getService().getDashboardSequenceNoTimeout(
            key = "homepageNav",
            platfrom = "tbapp"
        )
        if (payload.success) {
            val parentComponent = payload.data.parentComponents?.getOrNull(0)
            // Only a first parent of type "homepageNav" is used. Hidden components are dropped and
            // the rest are ordered by the weight comparator. Any failure or mismatch yields an
            // empty list.
            if (parentComponent != null && parentComponent.type == "homepageNav") {
                parentComponent.componentSequences.filter {
                    it.isHidden == false
                }.sortedWith(UiComponentWeightComparator()).toList()
            } else emptyList()
        } else emptyList()
    }



}
