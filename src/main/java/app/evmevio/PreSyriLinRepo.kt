/*
 * Supplies a goal-selection screen with goal, banner, filter-tag and search data, and turns
 * responses into mixed lists of headings, goal cards and placeholder items. Three Retrofit service
 * proxies are created lazily; request methods hand back Deferred results for callers to await,
 * while the list builders work on responses already received. The repo keeps state between calls:
 * recommendedItems is filled by getRecommendedGoalsWithHeading through buildRecommendedGoals and
 * read by buildSearchResults. That means the same instance must fetch recommendations before a
 * search for its empty-result fallback to list any goals. Search cards get their subscription flag
 * from AppPrefs.goalSubs, which isGoalActive checks against the current time.
 */
package app.evmevio

import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.models.search.GlobalSearchResponse
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalWithSubDataResponse
import com.dornerio.tbapp.models.tb_super.goalSelection.goalCategoryFilter.GoalCategoryTagsResponse
import com.dornerio.tbapp.models.tb_super.goalpage.Goal
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubData
import com.dornerio.tbapp.models.tb_super.goalpage.GoalsResponse
import com.dornerio.tbapp.models.tb_super.postPurchase.SyriLinScreenHeading
import com.dornerio.tbapp.models.tb_super.search.CantFindGoal
import com.dornerio.tbapp.models.tb_super.search.ElviLiaErrorModel
import com.dornerio.tbapp.models.tb_super.search.StringConstant
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import app.api.GoalApi
import app.api.InactivePracticeModuleViewHolder
import app.api.SearchApi
import app.core.AppContextHolder
import app.prefs.AppPrefs
import query.GoalCardsQuery
import java.util.Date
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withContext

class PreSyriLinRepo : BaseRepository() {

    /**
     * Built from the inherited retrofit instance on first access and reused by every later call;
     * the other two services follow the same pattern.
     */
    internal val preSyriLinService by lazy {
        retrofit.create(
            InactivePracticeModuleViewHolder::class.java
        )
    }

    internal val searchService by lazy {
        retrofit.create(SearchApi::class.java)
    }

    internal val superCommonService by lazy {
        retrofit.create(GoalApi::class.java)
    }

    /**
     * Returns null when the response, its data or its card list is null or empty, so callers never
     * get a heading with no goals; for example, three cards give a four-item list with the heading
     * first.
     */
    private fun buildRecommendedGoals(goalWithSubDataResponse: GoalWithSubDataResponse?): MutableList<Any>? {
        val goalList = goalWithSubDataResponse?.data?.goalCards

        if(goalList.isNullOrEmpty()) return null

        val recommendedGoalsWithHeading = mutableListOf<Any>()
        addRecommendedHeading(recommendedGoalsWithHeading)
        // recommendedItems is the same list buildSearchResults appends when a search finds
        // nothing, so a recommended fetch must run first for that fallback to show any goals. It
        // is cleared first, so it holds only the cards from the latest fetch.
        recommendedItems.clear()
        recommendedItems.addAll(goalList)
        recommendedGoalsWithHeading.addAll(goalList)

        return recommendedGoalsWithHeading
    }

    suspend fun getGoalsList(): List<Goal> {
        return withContext(ioDispatcher, PurchasedGoalsFetch())
    }

    /**
     * Written only by buildRecommendedGoals and read by buildSearchResults; an empty recommended
     * fetch returns before the clear, so the list keeps the last non-empty cards.
     */
    private val recommendedItems = mutableListOf<Any>()

    private fun addRecommendedHeading(list: MutableList<Any>) {
        val recommendedHeading = AppContextHolder.application.resources.getString(R.string.recommended_passes)
        list.add(SyriLinScreenHeading(recommendedHeading))
    }

    /**
     * Parameter names differ from the API's: tags goes out as goalIds, subCategory as targetIds
     * and flag as excludeRecommended; empty strings are the defaults.
     */
    suspend fun getGoals(
        tags: String = "",
        category: String = "",
        subCategory: String = "",
        limit: Int? = null,
        flag: Boolean = false
    ): Deferred<GoalsResponse> {
        return safeAsync {
            preSyriLinService.getGoals(
                goalIds = tags,
                limit = limit,
                projection = buildCategoryGoalsQuery(),
                categoryIds = category,
                targetIds = subCategory,
                excludeRecommended = flag
            )
        }
    }

    /**
     * Arguments are positional, so their order must match the GoalApi method: search comes before
     * subCategory, and flag is last, after the GoalCardsQuery projection.
     */
    suspend fun getGoalsCardWithSubDataAsync(
        tags: String = "",
        category: String = "",
        isActive: Boolean = true,
        limit: Int = 10,
        offset: Int = 0,
        sort: String = "",
        flag: Boolean = false,
        search: String = "",
        subCategory: String? = null
    ): Deferred<GoalWithSubDataResponse> {
        return safeAsync {
            superCommonService.getGoalsWithSubscriptionInfo(
                tags,
                category,
                isActive,
                limit,
                offset,
                sort,
                search,
                subCategory,
                GoalCardsQuery.query(),
                flag,
            )
        }
    }

    suspend fun getSearchSuggestions(): List<String> {
        return withContext(ioDispatcher, ActiveGoalIdsFetch())
    }

    suspend fun searchGoalByQuery(query: String): List<Any> {
        // The search request is started here and handed to ElviLiaFetch together with this
        // repo, which reads its result on the IO dispatcher.
        val searchResponse =
            safeAsync {
                searchService.getGlobalSearch(
                    "goalCards",
                    query,
                    "",
                    buildGoalCardsSearchQuery()
                )
            }
        return withContext(ioDispatcher, ElviLiaFetch(this, query, searchResponse))
    }

    suspend fun getRecommendedGoalsWithHeading(): List<Any>? {
        // The card limit comes from remote config, converted with toInt(), so a configured value
        // of 8 requests at most 8 active goals.
        val limit = AppRemoteConfig.getInstance().goalSelectionRecommendedGoalsLimit.toInt()
        val recommendedGoals = getGoalsCardWithSubDataAsync(
            isActive = true,
            limit = limit
        ).await()

        // await suspends until the request finishes; the resulting list is both returned and kept
        // in recommendedItems for the search fallback.
        return buildRecommendedGoals(recommendedGoals)
    }

    suspend fun getTorraTorAsync(entityType: String, entityId: String): Deferred<AppBannerData> {
        return safeAsync {
            // The banner request always uses the fixed "goalSelection" placement; the caller
            // awaits the Deferred.
            preSyriLinService.getAppBanner(
                entityType,
                entityId,
                "goalSelection"
            )
        }
    }

    /**
     * A non-empty search yields a heading followed by cards. A null or empty one yields the error
     * model, then recommended cards under their own heading if any are stored, and always ends
     * with CantFindGoal.
     */
    internal fun buildSearchResults(query: String, response: GlobalSearchResponse?): MutableList<Any> {
        // Null stored subscriptions are treated as none, so every card in the results is marked
        // unsubscribed.
        val goalSubDataList = AppPrefs.goalSubs ?: arrayListOf()

        // Each card is copied with isSubscribed recomputed from the stored subscriptions, whatever the
        // server sent.
        val searchResponse = response?.data?.results?.goalCards?.map {
            it.copy(
                isSubscribed = isGoalActive(
                    goalSubDataList,
                    it.id
                )
            )
        }

        val searchResults = mutableListOf<Any>()

        if (!searchResponse.isNullOrEmpty()) {
            var searchHeading = AppContextHolder.application
                .getString(R.string.search_results_x)
            // The {query} placeholder is replaced by the query wrapped in double quotes, so math
            // becomes "math".
            val heading = searchHeading.replace(
                "{query}",
                "\"$query\""
            )

            searchResults.add(
                SyriLinScreenHeading(
                    title = if(searchResponse.size > 1) heading else (searchResponse.getOrNull(0)?.properties?.title ?: "")
                )
            )
            searchResults.addAll(searchResponse)
        } else {
            searchResults.add(
                ElviLiaErrorModel(
                    title = StringConstant.TITLE,
                    subTitle = StringConstant.SUBTITLE,
                    query = query
                )
            )

            // When no recommended fetch has stored cards, both the heading and the cards are
            // skipped, but CantFindGoal is still appended.
            if (recommendedItems.isNotEmpty()) {
                searchResults.add(
                    SyriLinScreenHeading(
                        R.string.explore_recommended_passes,
                    )
                )
                searchResults.addAll(recommendedItems)
            }
            searchResults.add(CantFindGoal())
        }
        return searchResults
    }

    // Field projection sent with the goals request
    internal fun buildCategoryGoalsQuery(): String {
        return "{\"count\":1,\"categoryGoals\":{\"isRecommended\":1,\"category\":1}}"
    }

    // Field projection sent with the goal search request
    internal fun buildGoalCardsSearchQuery(): String {
        return "{\"results\":{\"goalCards\":1}}"
    }

    /**
     * Uses the first entry with a matching goalId. No match or a null expiry gives false, and so
     * does a parse exception. Only an expiry strictly after now counts as active: one day ahead is
     * true, while exactly now is false.
     */
    private fun isGoalActive(goalSubDataList: ArrayList<GoalSubData>, goalId: String): Boolean {
        return try {
            val expiry = goalSubDataList.firstOrNull {
                it.goalId == goalId
            }?.expiry
            expiry?.let { AppUtils.parseServerTime(it).after(Date()) } ?: false
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
            false
        }
    }

    /**
     * Runs on the IO dispatcher. A response whose success flag is false becomes
     * RequestResult.Error carrying the server message; a thrown exception becomes an Error with a
     * new Exception holding only its message, so the original exception type is not passed on.
     */
    suspend fun getGoalCategoryFilterTags(category: String = "subGoalCategory",
                                          tag: String = "",
                                          isActive: Boolean = false): RequestResult<GoalCategoryTagsResponse> {
        return withContext(ioDispatcher) {
            try {
                val response = superCommonService.getGoalCategoryFilters(
                    category, tag, isActive
                )
                if (response.success) {
                    RequestResult.Success(response)
                } else {
                    RequestResult.Error(Exception(response.message))
                }
            } catch (firebaseE: Exception) {
                firebaseE.printStackTrace()
                RequestResult.Error(Exception(firebaseE.message))
            }
        }
    }
}
