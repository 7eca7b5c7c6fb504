/*
 * Fetches pass data through two Retrofit services and turns a pass listing plus the student's pass
 * details into a list of notice items. The simple fetchers hand back the service's Rx Single
 * unchanged. The notice list can be built two ways, both ending in buildPassNotices: as a
 * coroutine with two parallel async calls on ioDispatcher, or with Single.zip on the io scheduler.
 * The other helpers work out a cost per 30 days from cost and validity, check whether an offer is
 * active now, and post a goal lead.
 */
package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources
import app.api.PassApi
import app.api.TbPassApi
import app.helper.SubscriptionUtil
import app.prefs.AppPrefs
import io.reactivex.schedulers.Schedulers
import app.util.PassOffers
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.events.EventGsonTBPass
import com.dornerio.tbapp.models.events.EventGsonTBPasses
import com.dornerio.tbapp.models.events.UserPassDetailsData
import com.dornerio.tbapp.models.mockTest.TestPassNoticeItem
import com.dornerio.tbapp.models.pageScreen.PassesPageResponse
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.models.tb_super.superAndTbPassPitch.SuperAndTbPassPlanDetailsData
import com.dornerio.tbapp.models.tbpass.TBPassResponse
import com.dornerio.tbapp.network.BaseRepository
import io.reactivex.Single
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class TbPassRepo(private val resources: Resources) : BaseRepository() {
    /**
     * Both services are created once, when the repository is built, and every call reuses them.
     */
    private val goalService = retrofit.create(PassApi::class.java)
    private val tbPassService = retrofit.create(TbPassApi::class.java)
    fun fetchPassesPage(): Single<PassesPageResponse> {
        return tbPassService.getPassPageResponse()
    }

    fun fetchTbPass(): Single<EventGsonTBPass> {
        return tbPassService.getTbPassStatus()
    }

    fun fetchTbPassResponse(): Single<TBPassResponse> {
        return tbPassService.getTbPass()
    }

    fun fetchEventTbPasses(): Single<EventGsonTBPasses> {
        return tbPassService.getTbPasses()
    }

    /**
     * Passed as the projection argument of getAsyncPasses, so the output must stay valid JSON; it
     * reads {"tbPasses":{"_id":1,...,"coupon":1}}.
     */
    private fun projectionFields(): String {
        // Projection of the tbPasses fields to request
        return "{" +
                "\"tbPasses\":{" +
                "\"_id\":1," +
                "\"title\":1," +
                "\"titles\":1," +
                "\"type\":1," +
                "\"isClassCombo\":1," +
                "\"isJuspayTrans\":1," +
                "\"items\":1," +
                "\"oldCost\":1," +
                "\"minCost\":1," +
                "\"cost\":1," +
                "\"preOfferCost\":1," +
                "\"costUpfront\":1," +
                "\"purchaseInfo\":1," +
                "\"releaseDate\":1," +
                "\"availTill\":1," +
                "\"offerStart\":1," +
                "\"offerEnd\":1," +
                "\"validity\":1," +
                "\"validityString\":1," +
                "\"category\":1," +
                "\"recommendedFor\":1," +
                "\"isRecommended\":1," +
                "\"minPrice\":1," +
                "\"colorHex\":1," +
                "\"isSkillCourse\":1," +
                "\"coupon\":1" +
                "}" +
                "}"
    }

    /**
     * Returns at most one item. When the student data exists, the item is a notice copy or
     * nothing. Otherwise it is the pass chosen by pickEventPass, or nothing. An existing student
     * whose pass is not near expiry gets an empty list, because the else branch is not taken.
     */
    private fun buildPassNotices(
        passData: EventGsonTBPasses,
        studentData: UserPassDetailsData?,
    ) = mutableListOf<Any>().apply {
        if (studentData != null && studentData.exists()) {
            val helper = PassOffers

            val passNotice = helper.buildPassNotice(
                studentData
            )

            val passExpiredText = AppRemoteConfig.getInstance().passRenewalExpiredText
            val passAboutToExpireText = AppRemoteConfig.getInstance().passRenewalAboutToExpireText
            // Computed before the window check, so it is evaluated even when no notice is added; a
            // null coupon is passed straight through. The coupon is the shown pass's, the first.
            val couponRemainingMillis =
                SubscriptionUtil.getCouponRemainingMillis(passData.data.tbPasses.getOrNull(0)?.coupon)

            // Only add the notice when the pass expires within the notice window
            if (passNotice == null || passNotice.daysLeftToExpire > AppPrefs.getNoticeDays()) return@apply

            // Reached only when daysLeftToExpire is within the notice days. For example, with a
            // 7-day setting, 3 days left adds a notice and 10 days left returns empty. The value
            // is null when tbPasses is empty.
            val pass = passData.data.tbPasses.getOrNull(0)

            // copy with the recommended pass and the notice texts
            val updatedPassNotice = passNotice.copy(
                recommendedPass = pass,
                passExpiredText = passExpiredText,
                passAboutToExpireText = passAboutToExpireText,
                remoteTimerTime = couponRemainingMillis
            )
            add(updatedPassNotice)
        } else {
            // Also reached when studentData is null, which is then passed on to pickEventPass; a
            // null pick leaves the list empty.
            val pass = PassOffers.pickEventPass(passData, studentData)
            pass?.let { add(pass) }
        }
    }

    /**
     * Both async blocks start before either await, so the two requests run at the same time. If
     * either request throws, the withContext scope fails and the exception reaches the caller.
     */
    suspend fun getTestPassNoticeDetails(): List<Any> {
        val studentDataRepository = StudentDataRepository()
        return withContext(ioDispatcher) {
            val studentPassDetailsDeferred = async {
                studentDataRepository.getUserPassDetails()
            }
            val recommendedPassDeferred = async {
                goalService.getAsyncPasses(
                    isActive = true,
                    isVisible = true,
                    projection = projectionFields()
                )
            }

            // Awaiting the details first does not make the requests run one after the other,
            // because both are already running.
            val studentData = studentPassDetailsDeferred.await()
            val passData = recommendedPassDeferred.await()
            buildPassNotices(passData, studentData)
        }
    }

    /**
     * Each source subscribes on Schedulers.io, so the two requests run in parallel. zip emits once
     * both succeed and errors if either fails. Here studentData is never null, so the else branch
     * runs only when exists() is false.
     */
    fun getTestPassNotices(): Single<List<Any>> {
        val studentDataRepository = StudentDataRepository()
        val tbPassesRequest =
            tbPassService.getTbPasses().subscribeOn(Schedulers.io())
        val userPassDetailsRequest =
            studentDataRepository.getUserPassDetailsMapped().subscribeOn(Schedulers.io())
        return Single.zip(
            tbPassesRequest,
            userPassDetailsRequest,
        ) { passesData: EventGsonTBPasses, studentData: UserPassDetailsData ->
            buildPassNotices(passesData, studentData)
        }
    }

    /**
     * The !! throws NullPointerException when the response carries no data.
     */
    suspend fun getGoalAndTbPassDetails(
        studentGoalId: String,
        parentId: String,
    ): SuperAndTbPassPlanDetailsData {
        return goalService.getPlanDetails(
            studentGoalId,
            parentId,
            "testSeries"
        ).data!!
    }

    /**
     * Checks the lightning deal first, then the normal deal, each against a fresh Date(). The
     * result is true if either deal is active at call time.
     */
    fun hasActiveOffer(tbPass: TBPass): Boolean {
        if ((tbPass.offers.lightningDeal.isOfferActive(Date())))
            return true
        if ((tbPass.offers.normalDeal.isOfferActive(Date())))
            return true

        return false
    }

    /**
     * Integer division truncates the result. For example, cost 1200 with 365 days gives 36000/365
     * = 98.
     */
    fun getMonthlyCost(tbPass: TBPass): Int {
        val numDays = DateUtils2.getDurationInDays(tbPass.validity)
        return (tbPass.cost * 30) / numDays
    }

    /**
     * Only passes whose type is "globalPass" count. An empty list, or one with no such pass,
     * returns 99999. For example, 1200/365 days gives 98 and 300/90 days gives 100, so the result
     * is 98.
     */
    fun getMinMonthlyCost(passes: ArrayList<TBPass>): Int {
        var minMonthlyCost = 99999
        LOOP@ for (pass in passes) {
            when (pass.type) {
                "globalPass" -> {
                    val numDays = DateUtils2.getDurationInDays(pass.validity)
                    val monthlyCost = (pass.cost * 30) / numDays
                    if (monthlyCost < minMonthlyCost) minMonthlyCost = monthlyCost
                }
                else -> continue@LOOP
            }
        }
        return minMonthlyCost
    }

    /**
     * Same as getMinMonthlyCost but uses oldCost, with the same 99999 result when no globalPass is
     * found.
     */
    fun getMinOldMonthlyCost(passes: ArrayList<TBPass>): Int {
        var minMonthlyCost = 99999
        LOOP@ for (pass in passes) {
            when (pass.type) {
                "globalPass" -> {
                    val numDays = DateUtils2.getDurationInDays(pass.validity)
                    val monthlyCost = (pass.oldCost * 30) / numDays
                    if (monthlyCost < minMonthlyCost) minMonthlyCost = monthlyCost
                }
                else -> continue@LOOP
            }
        }
        return minMonthlyCost
    }

    /**
     * The lead type is fixed as "goal". withContext returns only after its async child finishes,
     * so this suspends until the post completes, and a failure reaches the caller. The result is
     * discarded.
     */
    suspend fun postLeadForGoal(parentId: String, prodId: String, prodType: String, action: String) {
        val body = PostLeadBody().apply {
            this.action = action
            this.parentId = parentId
            this.type = "goal"
            this.prodId = prodId
            this.prodType = prodType
        }
        withContext(ioDispatcher) {
            async {
                goalService.postLeadForGoal(postLeadBody = body)
            }
        }
    }
}
