/*
 * Fetches goal-page data (goal details, child goals, subscriptions, faculty, page component order
 * and the student's goal subscriptions) and posts lead actions, running each call on ioDispatcher.
 * The three Retrofit services are created from getRetrofit when the repository is built, while
 * GameCampaignService is only built on first use. getGoalSubscriptions fills each subscription's
 * type and keeps the result in a per-goal in-memory map, which later calls read unless they force
 * a refresh or send a projection. Several methods hand their work to FetchSubscriptions,
 * FetchRenewalDetails and the Post* objects, which run as the block on ioDispatcher and are given
 * this repository.
 */
package app.evmevio

import app.api.GoalApi
import app.api.GoalSubscriptionApi
import app.api.StudentApi
import app.course.progress.GoalSubscriptionTypesHelper
import campaign.GameCampaignService
import com.dornerio.tbapp.models.events.EventGsonStudent
import com.dornerio.tbapp.models.misc.UIComponent
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.models.tb_super.faculty.GoalFacultyResponse
import com.dornerio.tbapp.models.tb_super.goalpage.ChildGoalResponseData
import com.dornerio.tbapp.models.tb_super.goalpage.GoalRenewalHeader
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscriptionsResponse
import com.dornerio.tbapp.network.BaseRepository
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import query.GoalDetailsQuery

class GoalSubscriptionPageRepo : BaseRepository() {
    internal val superCommonService = getRetrofit().create(GoalApi::class.java)
    internal val campaignApi = getRetrofit().create(GoalSubscriptionApi::class.java)
    internal val eventService = getRetrofit().create(StudentApi::class.java)
    /**
     * The Kotlin lazy default is synchronized, so only one GameCampaignService is built, on the
     * first getLazyCampaignService call.
     */
    private val lazyCampaignService = lazy { GameCampaignService() }

    internal fun getLazyCampaignService() = lazyCampaignService.value

    /**
     * Yields false both when getGameCampaign returns null and when the campaign's rewardWon is
     * null.
     */
    suspend fun getCgRewardWonState(goalId: String, subscriptionId: String): Boolean = withContext(ioDispatcher) {
        getLazyCampaignService().getGameCampaign(
            goalId,
            subscriptionId = subscriptionId
        )?.rewardWon ?: false
    }

    suspend fun getChildGoals(goalId: String): BaseResponse<ChildGoalResponseData> = withContext(ioDispatcher) {
        superCommonService.getChildGoals(goalId)
    }

    suspend fun getGoalDetails(
        goalId: String,
        typeOfSubscription: String = "",
    ): GoalResponse = withContext(ioDispatcher) {
        // With the default typeOfSubscription, an empty string is sent. The third argument is
        // always true here.
        superCommonService.getGoalData(
            goalId,
            typeOfSubscription,
            true
        )
    }

    suspend fun getRenewalDetails(
        goalId: String
    ): GoalRenewalHeader = withContext(ioDispatcher, FetchRenewalDetails(goalId))

    suspend fun getGoalSectionPitchImages(goalId: String): GoalResponse = withContext(ioDispatcher) {
        superCommonService.getGoalPageData(
            goalId,
            projection = getSectionPitchQuery()
        )
    }

    suspend fun getSubscriptions(
        goalId: String,
        typeOfSubscription: String = "",
        useCache: Boolean = false,
        previousScreenName: String = "",
        fetchDataCards: Boolean = false,
        source: String = "",
        sequence: String = "",
        couponCode: String? = null
    ): GoalSubscriptionsResponse = withContext(
        ioDispatcher,
        FetchSubscriptions(
            typeOfSubscription,
            previousScreenName,
            this,
            goalId,
            useCache,
            fetchDataCards,
            couponCode,
            source,
            sequence
        )
    )

    /** The last response per goal id, answered again unless forceRefresh or a projection asks for a fresh one. */
    private val subscriptionsCache = HashMap<String, GoalSubscriptionsResponse>()

    /**
     * Loads a goal's subscriptions. projectionObject or extraFilter is sent as the projection;
     * with sort the cheapest comes first. show_entire_price, isTabSelection and includeRenleRel
     * have no query of their own in the API.
     */
    suspend fun getGoalSubscriptions(
        goalId: String?,
        forceRefresh: Boolean = false,
        projectionObject: String? = null,
        extraFilter: String? = null,
        sort: Boolean = false,
        show_entire_price: Boolean = false,
        isTabSelection: Boolean = false,
        includeRenleRel: Boolean = false,
    ): GoalSubscriptionsResponse = withContext(ioDispatcher) {
        // A null goalId becomes the empty string, which then serves as both the request id and the
        // cache key.
        val id = goalId.orEmpty()
        // projectionObject wins when both are given, and extraFilter is used only if
        // projectionObject is null.
        val projection = projectionObject ?: extraFilter
        // The map is read only when forceRefresh is false and no projection is given. For example,
        // forceRefresh=true with no projection skips the read, but its response still replaces the
        // stored entry.
        val cached = if (forceRefresh || projection != null) null else subscriptionsCache[id]
        // Only default-projection responses are stored, so a custom projection's partial data
        // never reaches later plain calls.
        val response = cached ?: fillSubscriptionTypes(
            campaignApi.getGoalSubscriptions(
                goalId = id,
                pIds = "",
                payMode = "",
                partnerIds = "",
                __projection = projection ?: GoalDetailsQuery.query()
            )
        ).also { if (projection == null) subscriptionsCache[id] = it }
        // Sorting builds copies, so the cached response keeps its server order and each sort=true
        // call sorts again by cost.
        if (sort) response.copy(data = response.data.copy(subscriptions = response.data.subscriptions.sortedBy { it.cost }))
        else response
    }

    /** The landing page's form; fetchAll and hideCurrency have no query of their own in the API. */
    suspend fun getGoalSubscriptions(
        objectId: String,
        fetchAll: Boolean = true,
        hideCurrency: Boolean = false
    ): GoalSubscriptionsResponse = getGoalSubscriptions(goalId = objectId)

    /** The goal page with the given projection. */
    suspend fun fetchGoal(goalId: String, projection: String): GoalResponse = withContext(ioDispatcher) {
        superCommonService.getGoalPageData(goalId, projection)
    }

    /** Callers pass the goal id and a projection. */
    suspend fun getGoalPage(goalId: String?, projection: String?): GoalResponse =
        fetchGoal(goalId.orEmpty(), projection.orEmpty())

    suspend fun getGoalTitle(goalId: String): GoalResponse = withContext(ioDispatcher) {
        superCommonService.getGoalPageData(goalId, getGoalTitleQuery())
    }

    suspend fun getPlanPageComponentSequence(type: String): List<UIComponent> =
        withContext(ioDispatcher) {
            // The type argument is sent as the goal id.
            val componentSequenceResponse =
                superCommonService.getPageComponentSequenceWithGoalId("goalSubscriptionPage", goalId = type)
            // A failed response, like a missing or mismatched first parent, gives an empty list
            // rather than an error.
            if (componentSequenceResponse.success) {
                // Only the first parent component is checked, and its type must be exactly
                // goalSubscriptionPage.
                val watchTimePermissionComponent =
                    componentSequenceResponse.data.parentComponents?.getOrNull(0)
                if (watchTimePermissionComponent?.type != "goalSubscriptionPage") {
                    return@withContext emptyList<UIComponent>()
                } else {
                    // Hidden components are dropped before ordering by ComponentWeightComparator.
                    return@withContext watchTimePermissionComponent.componentSequences.filter {
                        !it.isHidden
                    }.sortedWith(ComponentWeightComparator()).toList()
                }
            } else
                return@withContext emptyList<UIComponent>()
        }

    suspend fun getStudentGoalSubs(): EventGsonStudent = withContext(ioDispatcher) {
        // The projection asks the student endpoint for its goalSubs field only.
        eventService.getAsyncStudent("{\"goalSubs\":1}")
    }

    suspend fun getTopFaculty(goalId: String): GoalFacultyResponse = withContext(ioDispatcher) {
        // The fixed arguments mean every call requests the same allFaculty slice, shaped by
        // getFacultyQuery.
        superCommonService.getGoalFaculty(
            goalId,
            "allFaculty",
            0,
            10,
            getFacultyQuery()
        )
    }

    suspend fun postProceededToPayment(
        goalId: String,
        prodId: String,
        prodType: String
    ) {
        withContext(ioDispatcher, PostProceededToPaymentLead(prodType, prodId, goalId, this))
    }

    suspend fun postProductsSwitchedForGoal(goalId: String, prodId: String, prodType: String) {
        // The lead body is fully set up here and wrapped in an AtomicReference before being handed
        // to PostProductsSwitchedAsync.
        val body = AtomicReference<PostLeadBody?>(PostLeadBody().apply {
            action = "products_switched"
            parentId = goalId
            type = "goal"
            this.prodId = prodId
            this.prodType = prodType
        })
        // withContext returns only after its launched child finishes, so this function suspends
        // until the post completes, and a failure in the child surfaces here.
        withContext<Unit>(ioDispatcher) {
            launch { PostProductsSwitchedAsync(this@GoalSubscriptionPageRepo, body)(this) }
        }
    }

    suspend fun postSelectedGoal(parentId: String, selectedGoalId: String) {
        // As with postProductsSwitchedForGoal, the launched child is awaited by withContext before
        // this function returns.
        withContext<Unit>(ioDispatcher) {
            launch { PostSelectedGoal(this@GoalSubscriptionPageRepo, parentId, selectedGoalId)(this) }
        }
    }

    // Sets each subscription's type from its goal id, empty when none is known.
    internal fun fillSubscriptionTypes(data: GoalSubscriptionsResponse): GoalSubscriptionsResponse {
        // Mutates the subscriptions in place and returns the same object, which is why
        // getGoalSubscriptions can cache the returned value directly.
        data.data.subscriptions.forEach {
            // When getUserType returns null, the type becomes an empty string rather than null.
            it.goalSubscriptionType = GoalSubscriptionTypesHelper.getUserType(it.goalId).orEmpty()
        }
        return data
    }

    /**
     * The JSON projections below limit which fields the goal endpoints return. This one lists name
     * twice inside properties.
     */
    internal fun getFacultyQuery(): String {
        return """{"faculties":{"_id":1, "promotionalLessonIds":1, "properties":{"name":1,"photo":1,"name":1,"shortBio":1,"achievement":1},"marketingProperties":{"pitch":1}}}"""
    }

    internal fun getGoalTitleQuery(): String {
        return """{"goal": {"properties":{"title":1}}}"""
    }

    internal fun getSectionPitchQuery(): String {
        return """{"goal": {"properties":{"sectionPitch":{"type": 1, "images":{"url":1,"theme":1}}}}}"""
    }
}
