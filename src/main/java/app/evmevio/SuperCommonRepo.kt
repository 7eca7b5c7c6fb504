/*
 * Wraps calls on the GoalApi service so that each one runs on the inherited ioDispatcher through
 * withContext, which lets callers use them from any coroutine. The methods are of two kinds. Lead
 * methods fill a PostLeadBody with type "goal" and the goal id as parentId, then post it and
 * return nothing. Fetch methods return the service response, or one list from its data. Nothing
 * catches errors, so exceptions from the service reach the caller.
 */
package app.evmevio

import app.api.GoalApi
import com.dornerio.tbapp.models.dynamicCoupons.DraveToResponse
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.models.tb_super.goalpage.GoalPromotionStateResponse
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse
import com.dornerio.tbapp.models.tb_super.purchase.GoalPurchaseStateResponse
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.withContext

class SuperCommonRepo : BaseRepository() {
    /**
     * Created once, when the repo is built, from the inherited getRetrofit(); every method below
     * shares it.
     */
    internal val superCommonService = getRetrofit().create(GoalApi::class.java)

    /**
     * With the defaults, a call sends action "join_goal" with empty prodId and prodType. The
     * result of postLeadForGoal is discarded.
     */
    suspend fun postJoinGoalLead(
        goalId: String,
        type: String = "",
        prodId: String = "",
        action: String = "join_goal"
    ) {
        withContext(ioDispatcher) {
            val leadBody = PostLeadBody()
            leadBody.action = action
            leadBody.prodId = prodId
            leadBody.parentId = goalId
            leadBody.prodType = type
            leadBody.type = "goal"
            superCommonService.postLeadForGoal(leadBody)
        }
    }

    /**
     * Calls the tag-stats endpoint with the goal id alone and returns dalteViaLanguages, or null
     * when the response has no data.
     */
    suspend fun getLanguages(goalId: String): List<TagStats>? {
        val campaignData = withContext(ioDispatcher) {
            superCommonService.getTagStatsForGoal(goalId)
        }
        return campaignData.data?.dalteViaLanguages
    }

    /**
     * Same endpoint as getLanguages but with the language passed as well, and it reads classes
     * instead.
     */
    suspend fun getCourseTagsByLanguage(
        language: String,
        goalId: String
    ): List<TagStats>? {
        val tagStatsData = withContext(ioDispatcher) {
            superCommonService.getTagStatsForGoal(goalId, language)
        }
        return tagStatsData.data?.classes
    }

    /**
     * prodId and prodType are never set here, so they keep whatever PostLeadBody starts with,
     * unlike the other lead methods.
     */
    suspend fun postDownloadCourseCurriculumDownloaded(
        goalId: String
    ) {
        withContext(ioDispatcher) {
            val leadBody = PostLeadBody()
            leadBody.action = "download_course_curriculum"
            leadBody.parentId = goalId
            leadBody.type = "goal"
            superCommonService.postLeadForGoal(leadBody)
        }
    }

    /**
     * The educator id becomes prodId and prodType is set to empty.
     */
    suspend fun postEducatorSubjectTabClickedLead(
        goalId: String,
        educatorId: String,
        action: String
    ) {
        withContext(ioDispatcher) {
            val leadBody = PostLeadBody()
            leadBody.action = action
            leadBody.prodId = educatorId
            leadBody.parentId = goalId
            leadBody.prodType = ""
            leadBody.type = "goal"
            superCommonService.postLeadForGoal(leadBody)
        }
    }

    /**
     * Same body as the educator lead, except that the course id goes into prodId.
     */
    suspend fun postCourseSubjectTabClickedLead(
        goalId: String,
        courseId: String,
        action: String
    ) {
        withContext(ioDispatcher) {
            val leadBody = PostLeadBody()
            leadBody.action = action
            leadBody.prodId = courseId
            leadBody.parentId = goalId
            leadBody.prodType = ""
            leadBody.type = "goal"
            superCommonService.postLeadForGoal(leadBody)
        }
    }

    suspend fun getGoalTitle(
        goalId: String,
        language: String
    ): GoalResponse {
        return withContext(ioDispatcher) {
            superCommonService.getGoalData(goalId, language)
        }
    }

    /**
     * A null selGoalId is sent as "", so the service never receives null. Named arguments map
     * source to productType.
     */
    suspend fun getBestCoupon(
        source: String = "",
        selGoalId: String? = null
    ): DraveToResponse {
        return withContext(ioDispatcher) {
            superCommonService.getBestCoupon(
                goalId = selGoalId ?: "",
                productType = source
            )
        }
    }
    suspend fun getGoalPurchaseState(goalId: String): GoalPurchaseStateResponse {
        return withContext(ioDispatcher) {
            superCommonService.getGoalPurchaseState(goalId)
        }
    }
    /**
     * The arguments go to the service in the order goalId, source, promoCode, not in parameter
     * order. promoCode may still be null.
     */
    suspend fun getGoalSaleBanner(
        goalId: String = "",
        promoCode: String? = null,
        source: String = ""
    ): GoalPromotionStateResponse {
        return withContext(ioDispatcher) {
            superCommonService.getGoalSaleBanner(
                goalId,
                source,
                promoCode
            )
        }
    }

    /**
     * Passes a PostSelectedGoalLaunch built from the goal id, this repo and the action as the
     * block for withContext. It runs on ioDispatcher, and the caller suspends until it finishes.
     */
    suspend fun postSelectedGoalLaunch(
        goalId: String, action: String
    ) {
        withContext(ioDispatcher, PostSelectedGoalLaunch(goalId, this, action))
    }

    /**
     * actionType becomes the lead action. prodId and prodType are sent empty.
     */
    suspend fun postSimplEmiClickedLead(goalId: String, actionType: String) {
        withContext(ioDispatcher) {
            val leadBody = PostLeadBody()
            leadBody.action = actionType
            leadBody.prodId = ""
            leadBody.parentId = goalId
            leadBody.prodType = ""
            leadBody.type = "goal"
            superCommonService.postLeadForGoal(leadBody)
        }
    }

    /**
     * Runs a new TestSeriesPopupShownSave as the withContext block on ioDispatcher.
     */
    suspend fun saveTestSeriesPopupShown() {
        withContext(ioDispatcher, TestSeriesPopupShownSave())
    }
}
