/*
 * Fetches pass-page content, subscription data and a recommended pass from PassService, and
 * combines them into one CombinedPassPageNSubsData. getPassPageNSubscriptionData sets up three
 * requests and awaits each one. It then hands the recommended-pass response to
 * pickRecommendedPass, which yields a pass only when the matching promotion cache holds a visible
 * image component. The private fetch helpers switch to ioDispatcher, except fetchTbPasses, which
 * runs in its caller's context. getTalneVikComparisonPlanData is a separate single call.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.PassService
import app.prefs.GoalPromotionCache
import app.prefs.PromotionCache
import com.dornerio.tbapp.models.events.CombinedPassPageNSubsData
import com.dornerio.tbapp.models.events.EventGsonTBPasses
import com.dornerio.tbapp.models.tbpass.RecommendedGlobalPass
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.withContext

class PostPurchaseApi : BaseRepository() {

    private val service = retrofit.create(PassService::class.java)

    /** Builds the recommended pass from the plans-page image component and the first returned pass */
    private fun pickRecommendedPass(
        tbPasses: EventGsonTBPasses?,
        screenType: String
    ): RecommendedGlobalPass? {
        val promoItem = if(screenType == "talneVik"){
            GoalPromotionCache.instance.findComponent("plansPageImage")
        } else {
            PromotionCache.instance.getComponent("plansPageImage")
        }
        // Both conditions must hold, so a hidden component or a null or empty image drops the
        // recommendation even when passes were returned.
        val isValid = promoItem?.isVisible == true && !promoItem.image.isNullOrEmpty()
        if (!isValid) return null
        val passList = tbPasses?.data?.tbPasses
        if (passList.isNullOrEmpty()) return null
        // Only the first pass is used, and it is changed in place: couponCode becomes the coupon's
        // code, or an empty string when the pass has no coupon.
        val plan = passList.first().also { item ->
            item.couponCode = item.coupon?.code ?: ""
        }
        // Falls back to the fixed color when bgColors is null or empty.
        val bgColor = promoItem?.bgColors?.getOrNull(0) ?: "#141042"
        // isValid has already ensured that image is non-null here.
        return RecommendedGlobalPass(promoItem?.image!!, bgColor, plan)
    }

    /** Fixed payload sent with the recommended pass lookup */
    private fun buildDummyPassesJson(): String  = "{\"tbPasses\":1}"

    private suspend fun getGlobalPassSubscriptions(
        referrer: String = "",
        belowGoalReportedOnly: Boolean = false
    ) = withContext(ioDispatcher) {
        service.getGlobalPassSubscriptions(
            pIds = referrer,
            sendRecommended = belowGoalReportedOnly
        )
    }

    private suspend fun getTalneVikScreenData(screenId: String) = withContext(ioDispatcher) {
        service.getPassScreenData(type = screenId)
    }

    private suspend fun getTalneVikSubscriptions(
        referrer: String = "",
        belowGoalReportedOnly: Boolean = false
    ) = withContext(ioDispatcher) {
        service.getTalneVikSubscriptions(
            pIds = referrer,
            sendRecommended = belowGoalReportedOnly
        )
    }

    suspend fun getPassPageNSubscriptionData(
        goalId: String,
        purchaseType: String
    ) = withContext(ioDispatcher) {

        // All three requests are set up before any result is awaited, so the awaits below only fix
        // the order in which results are read.
        val subsAsync = safeAsync {
            // The subscription lookup matches "talneVik" ignoring case, while pickRecommendedPass
            // compares the same purchaseType case-sensitively, so "TalneVik" fetches pass-pro
            // subscriptions but reads the image from PromotionCache.
            if(purchaseType.equals("talneVik", ignoreCase = true)){
                getTalneVikSubscriptions(goalId)
            } else {
                getGlobalPassSubscriptions(goalId)
            }
        }
        val passPageAsync = safeAsync {
            getTalneVikScreenData(
                if(purchaseType.equals("talneVik", ignoreCase = true)) {
                    "talneVikScreen"
                } else {
                    "passScreen"
                }
            )
        }
        val tbPassesAsync = safeAsync {
            fetchTbPasses(
                screenName = purchaseType,
                calledByEventpage = true,
                forceRefresh = true,
                dummyData = buildDummyPassesJson()
            )
        }

        // A null result leaves its field null in the combined data, and a null passes response
        // makes pickRecommendedPass return null.
        val passPageData = passPageAsync.await()?.data

        val subscriptionsData = subsAsync.await()?.data

        val recommendedPassTalneVikData = tbPassesAsync.await()

        val recommendedGlobalPass = pickRecommendedPass(recommendedPassTalneVikData, purchaseType)

        CombinedPassPageNSubsData(passPageData, subscriptionsData, recommendedGlobalPass)
    }


    suspend fun getTalneVikComparisonPlanData() = withContext(ioDispatcher) {
        service.getTalneVikAndTbPassDetails()
    }

    /**
     * Forwards its arguments under different names: calledByEventpage becomes sendRecommended and
     * forceRefresh becomes includeCoupon.
     */
    private suspend fun fetchTbPasses(
        screenName: String,
        calledByEventpage: Boolean,
        forceRefresh: Boolean,
        dummyData: String
    ) = service.getRecommendedCouponPasses(
        type = screenName,
        sendRecommended = calledByEventpage,
        includeCoupon = forceRefresh,
        projection = dummyData
    )

}
