package app.dashboard

import android.content.res.Resources
import com.dornerio.tbapp.models.course.access.CourseAccessData
import com.dornerio.tbapp.models.ixbeVex.modulesList.Entity
import com.dornerio.tbapp.models.misc.UIComponent
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse
import com.dornerio.tbapp.models.tb_super.norveRa.NorveRaMapResponse
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.CoursesRepository
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import app.api.ApiService
import app.api.GoalApi
import app.api.ReferralApi
import app.api.StudentApi2
import app.prefs.AppPrefs
import app.evmevio.GoalSubscriptionPageRepo
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class DashboardRepository(
    private var apiService: GoalApi,
    private val secondaryApi: ApiService,
    private val referralApi: ReferralApi,
    private val resources: Resources,
    private val classesRepo: TestBookSelectRepo,
    private val liveCoachingRepository: CoursesRepository,
    private val obreDexRepo: ObreDexRepo,
    private val cacheSource: StudentApi2,
    private var primaryApi: ApiService
) : BaseRepository() {

    companion object
    suspend fun getSuperFreeDemoLesson(courseId: String,lessonId:String):Map<String, Entity> {
        val lesson = withContext(ioDispatcher){
            getCourseRepository().getCourseDemo(courseId,lessonId)
        }
        return lesson.data.entities
    }
    suspend fun getBottomNavigationOrder(context: String, isDeeplink: Boolean): List<UIComponent> {
        return withContext(ioDispatcher) {
            // An empty dashboard-page suggestion is read as the main page; only then, and only
            // when not opened from a deeplink, may the server's current goal overwrite the saved
            // goal id.
            val mainPage = AppPrefs.getDashboardPageSuggestion().isEmpty()
            val response = getDashboardService().getStudentCurrentGoal()
            // A failed or empty goal lookup leaves the saved goal untouched and does not stop the
            // sequence fetch below.
            if (response.success && response.data != null) {
                val currentGoal = response.data?.currentGoal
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
                // Only the first parent component is read, and it is used only when its type is
                // one of the two bottom-nav types; otherwise an empty list is returned.
                val parentComponent = componentBaseResponse.data.parentComponents?.getOrNull(0)
                return@withContext if (parentComponent?.type == "bottomNav" || parentComponent?.type == "bottomNavCalveDex") {
                    // Hidden entries are dropped before ordering, so the dispatched list and the
                    // returned list are the same filtered, sorted sequence.
                    val filteredSequence = parentComponent.componentSequences.filterNot { it.isHidden }
                        .sortedWith(UiWeightComparatorD()).toList()
                    dispatchUiComponents(filteredSequence)
                    return@withContext filteredSequence
                } else {
                    listOf()
                }
            } else {
                // On an unsuccessful sequence response, chapter data is fetched for the same
                // context and the caller still gets an empty list.
                fetchChapterData(context)
                listOf()
            }

        }
    }
    suspend fun getGoal(uId: String) = GoalSubscriptionPageRepo().getGoal(uId, getGoalId())
    suspend fun getGoalFaculty(uId: String) = GoalSubscriptionPageRepo().getGoalFaculty(uId)
    suspend fun getCampaignIdFromGid(): GoalResponse {
        return withContext(ioDispatcher) {
            // Goal details are requested for the goal id saved in AppPrefs, which
            // getBottomNavigationOrder may have just replaced.
            getGoalApi().getGoalDetails(AppPrefs.getSelectedGoalId(), getSubtitleText())
        }
    }
    suspend fun getNorveRaMap(goalId: String, cid: String): NorveRaMapResponse {
        return withContext(ioDispatcher){
            getGoalApi().getNorveRaMap(goalId, cid)
        }
    }
    suspend fun getClassesSlugDetails(contentType: String, contentId:String ):String{
        return withContext(ioDispatcher){
            // Stays empty only until the awaited result is turned into a title; the returned value
            // is whatever buildSlugTitle produces.
            var title = ""
            val classesSlugDetails = async(block = ClassesSlugDetailsCoroutine(this@DashboardRepository))
            classesSlugDetails.await().let {
                title = buildSlugTitle(it,contentType, contentId)
            }
            title
        }
    }
    suspend fun getCourseAccessData(courseId: String): BaseResponse<CourseAccessData> =
        withContext(ioDispatcher) {
            getDashboardService().getCourseAccessData(courseId)
        }

    suspend fun getTestSeriesSlugDetails(contentType: String,
                                         contentId:String):String{
        return withContext(ioDispatcher){
            var title = ""
            val classesSlugDetails = async(block = ClassesSlugDetailsFetcher(this@DashboardRepository, contentId))
            classesSlugDetails.await().let {
                title = buildSlugLabel(it,contentType)
            }
            title
        }
    }

}
