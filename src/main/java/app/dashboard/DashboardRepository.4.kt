package app.dashboard

import android.content.res.Resources
import app.api.ApiService
import api.PostPurchaseApi
import app.api.StudentApi2
import com.dornerio.tbapp.models.common.appLinks.GetIDsFromSlugBody
import com.dornerio.tbapp.models.common.appLinks.OnGetIDSResponse
import com.dornerio.tbapp.models.dashboard.QABEventPostBody
import com.dornerio.tbapp.models.misc.ComponentSequenceResponse
import com.dornerio.tbapp.models.nps.NPSFeedbackForm
import com.dornerio.tbapp.models.nps.NPSStartParams
import com.dornerio.tbapp.models.nps.uiState.NPSDashboardUIState
import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoachingCardData
import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.CoursesRepository
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import app.evmevio.GoalSubscriptionPageRepo
import app.helper.SubscriptionUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import nps.dashboard.state.DashboardNPSData
import app.prefs.AppPrefs

class DashboardRepository : BaseRepository() {
    companion object {
    }

    private val resources: Resources
    internal val apiService: ApiService
    private val studentApi: StudentApi2
    internal var eventsApiService: ApiService
    internal var postPurchaseApi: PostPurchaseApi
    private val dashboardMapper: DashboardMapper
    private val dashboardHelper: DashboardHelper
    private val coursesRepository: CoursesRepository
    private val testBookSelectRepo: TestBookSelectRepo

    suspend fun postFcmId(id: String) {
        withContext(ioDispatcher) {
            // The send runs in a child coroutine awaited at once, so postFcmId returns only after
            // it finishes, and its failure reaches the caller.
            async(block = PostFcmIdSender(this@DashboardRepository, id)).await()
        }
    }

    suspend fun getIdsFromSlugs(
        slugs: ArrayList<GetIDsFromSlugBody>,
        urlType: String?
    ): OnGetIDSResponse = withContext(ioDispatcher, IdsFromSlugFetcher(urlType, this, slugs))


    suspend fun postGoalEvent(
        retentionType: String,
        goalId: String,
        sourcePage: String? = null,
    ) {
        withContext(ioDispatcher, PostStickyClosedSender(retentionType, sourcePage, goalId, this))
    }

    suspend fun getLandingPageComponentSequence(goalId: String) {
        withContext(ioDispatcher) {
            // The sequence is always requested for the "goalLandingPage" page; only the goal id
            // varies.
            val response: ComponentSequenceResponse = postPurchaseApi
                .getPageComponentSequence("goalLandingPage", goalId = goalId)
            applyComponentSequence(response)
        }
    }

    suspend fun postQABClickedEvent(goalId: String) {
        // This call runs on Dispatchers.IO directly rather than on ioDispatcher, unlike the other
        // network calls here.
        withContext(Dispatchers.IO) {
            eventsApiService.postQABClickedEvent(
                "https://eventingestion.example/api/v1/events",
                body = QABEventPostBody(
                    AppPrefs.getUserId().orEmpty(),
                    goalId,
                    AppPrefs.getSelectedGoalId(),
                )
            )
        }
    }

    suspend fun getLowestSubscriptionPrice(goalId: String): String {
        val response = GoalSubscriptionPageRepo().getGoalSubscriptions(
            goalId = goalId,
            sort = true
        )
        // Subscriptions are requested with sort = true, so the first entry is taken as the lowest
        // price; a null response or an empty list yields an empty string.
        val firstSubscription = response?.data?.subscriptions?.firstOrNull() ?: return ""
        // The price is cut to a whole number before the period is appended, so a pair of 499.9 and
        // "month" gives "499/month".
        return SubscriptionUtil.getPriceForPeriod(firstSubscription).let {
            "${it.first.toInt()}/${it.second}"
        }
    }

    suspend fun postRefLink(refLink: String) {
        withContext(ioDispatcher) {
            async(block = PostRefLinkSender(this@DashboardRepository, refLink)).await()
        }
    }

    suspend fun getMyClasses(): LiveCoachingCardData =
        withContext(ioDispatcher) {
            val response: MyClassesResponse =
                async(block = MyClassesLoader(this@DashboardRepository)).await()
            buildLiveCoachingCard(response)
        }

    suspend fun postSeen(goalId: String) {
        withContext(ioDispatcher) {
            lastViewedRepository.postSeen(goalId)
        }
    }

    suspend fun getNPSData(): DashboardNPSData =
        withContext(ioDispatcher) {
            // Filled by getNPSStartParams; its first item may carry the dashboard UI state
            val items = ArrayList<Any>()
            val form: NPSFeedbackForm = lastViewedRepository.getNPSFeedbackForm("npsGlobal")
            // getNPSStartParams both returns the start params and fills items, so it must run
            // before items is read.
            val startParams: NPSStartParams = lastViewedRepository.getNPSStartParams(items, form)
            // Only the first collected item is used; it becomes the UI model just when it is an
            // NPSDashboardUIState, otherwise the model is null, and an empty list also gives null.
            val uiModel = if (items.size > 0) items[0] as? NPSDashboardUIState else null
            DashboardNPSData(uiModel, startParams)
        }

}
