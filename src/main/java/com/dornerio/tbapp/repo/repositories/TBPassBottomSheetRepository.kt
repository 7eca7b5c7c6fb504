/*
 * Builds the item list for the pass purchase bottom sheet and forwards goal and lead calls to
 * TbPassRepo. zipPassesData runs the passes request and the passes page request on the io
 * scheduler and waits for both. organisePassesData then turns the two results into one mixed list:
 * an optional page title, the converted global passes, an unapplied coupon, the buy button and an
 * optional referrer, in that order. Each add method only appends to the list it receives, so
 * reordering the calls reorders the items. The suspend methods move their work onto ioDispatcher.
 */
package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.events.EventGsonTBPass
import com.dornerio.tbapp.models.events.EventGsonTBPasses
import com.dornerio.tbapp.models.pageScreen.PassesPageData
import com.dornerio.tbapp.models.pageScreen.PassesPageResponse
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.referral.ReferInformationItem
import com.dornerio.tbapp.models.tbPassBottomSheet.TBPassBottomSheetCTA
import com.dornerio.tbapp.models.tbPassBottomSheet.TBPassBottomSheetCoupon
import com.dornerio.tbapp.models.tb_super.superAndTbPassPitch.SuperAndTbPassPlanDetailsData
import com.dornerio.tbapp.models.viewType.PassPageTitle
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.withContext
import app.util.PassOffers
import app.prefs.AppPrefs
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class TBPassBottomSheetRepository constructor(private val resources: Resources) : BaseRepository() {
    /**
     * Every fetch goes through this TbPassRepo, built from the same resources. Because it is a
     * var, it can be replaced after construction.
     */
    var repository: TbPassRepo = TbPassRepo(resources)
    fun getPassEvents(): Single<EventGsonTBPass> {
        return repository.fetchTbPass()
    }

    /**
     * The two requests run in parallel. If either fails, the zipped Single fails and no list is
     * built.
     */
    fun zipPassesData(): Single<MutableList<Any>> {

        return Single.zip(
            repository.fetchEventTbPasses().subscribeOn(Schedulers.io()),
            repository.fetchPassesPage().subscribeOn(Schedulers.io()),
        ) { t1: EventGsonTBPasses, t2: PassesPageResponse ->
            organisePassesData(t1, t2)
        }
    }

    fun organisePassesData(
        eventGsonTBPasses: EventGsonTBPasses,
        t2: PassesPageResponse
    ): MutableList<Any> {
        val organisedData = mutableListOf<Any>()

        val passesPageData = t2.data
        // These active pass student ids are handed to the page title.
        val passIds = eventGsonTBPasses.data.activePassStudents

        addPageTitle(organisedData, passesPageData, passIds)
        addTbPasses(eventGsonTBPasses, organisedData)
        // The coupon always starts unapplied here.
        addCoupon(organisedData, createCoupon(isApplied = false))
        addBuyCta(organisedData)
        addReferrer(eventGsonTBPasses, organisedData)

        return organisedData
    }

    fun addCoupon(organisedData: MutableList<Any>, tbPassBottomSheetCoupon: TBPassBottomSheetCoupon) {
        organisedData.add(tbPassBottomSheetCoupon)
    }

    fun createCoupon(isApplied: Boolean): TBPassBottomSheetCoupon {
        val coupon = TBPassBottomSheetCoupon()
        coupon.isApplied = isApplied
        return coupon
    }

    /**
     * Keeps only passes of type globalPass and drops the others. A missing or empty list still
     * reaches markBestSavingsPass, which then changes nothing.
     */
    fun addTbPasses(eventGsonTBPasses: EventGsonTBPasses, organisedData: MutableList<Any>){

        val tbPasses = mutableListOf<TBPass>()

        if(eventGsonTBPasses.data != null && eventGsonTBPasses.data.tbPasses != null && (eventGsonTBPasses.data.tbPasses.size > 0)){
            eventGsonTBPasses.data.tbPasses.forEach { tbPass ->

                if(tbPass.type.equals("globalPass")){
                    // An exception while building one pass is recorded to Crashlytics and only
                    // that pass is skipped, so the others still appear.
                    try{
                        val pass = TBPass()
                        pass._id = tbPass._id
                        pass.title = tbPass.titles
                        pass.type = tbPass.type
                        pass.isRecommended = tbPass.isRecommended

                        val validityDays = DateUtils2.getDurationInDays(tbPass.validity)
                        pass.durationInDays = validityDays
                        pass.durationDesc = tbPass.validityString
                        pass.cost = tbPass.cost
                        pass.oldCost = tbPass.oldCost
                        pass.stopEvents = tbPass.stopEvents

                        // Prices are scaled to 30 days: a cost of 900 over 90 days gives 900 * 30
                        // / 90 = 300 per month.
                        pass.newPricePerMonth = (pass.cost * 30) / validityDays
                        pass.oldPricePerMonth = (pass.oldCost * 30) / validityDays

                        // default selection
                        pass.isSelected = tbPass.isRecommended

                        // coupon
                        pass.isCouponApplied = false
                        pass.couponAppliedText = ""

                        // Stamped with the time of conversion, not of the server response.
                        pass.currentTime = Date()

                        // offers metadata
                        pass.testPassOffersMetadata = PassOffers.buildOffersMetadata(resources, tbPass)

                        // juspay
                        pass.isJuspayTrans = tbPass.isJuspayTrans

                        tbPasses.add(pass)

                    }catch (e: Exception){
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }

            }
        }

        // Runs after the loop so it sees the final list and can add to the default selection.
        markBestSavingsPass(tbPasses)

        organisedData.addAll(tbPasses)
    }

    /**
     * Only a strictly positive saving (oldCost - cost) counts, and ties keep the earlier pass. For
     * example, savings of 100, 300 and 300 on three non-recommended passes select the second.
     */
    fun markBestSavingsPass(tbPasses: MutableList<TBPass>){

        var bestSavingsIndex = -1
        var maxSavings = 0
        // counts only the non-recommended passes
        var index = -1

        tbPasses.forEach { pass ->
            if(!pass.isRecommended){
                index++
                val savings = pass.oldCost - pass.cost

                if(savings > maxSavings){
                    maxSavings = savings
                    bestSavingsIndex = index
                }
            }

        }

        if (bestSavingsIndex != -1) {
            tbPasses[bestSavingsIndex].isSelected = true
        } else if (tbPasses.isNotEmpty()) {
            // No pass with savings: fall back to the last one
            tbPasses[tbPasses.size - 1].isSelected = true
        }

    }

    /**
     * The label is resolved from the resources given to the constructor.
     */
    fun addBuyCta(organisedData: MutableList<Any>) {

        val buyCta = TBPassBottomSheetCTA()
        buyCta.ctaText = resources.getString(R.string.buy_pass)

        organisedData.add(buyCta)
    }

    /**
     * A title is added only when all six page fields are present; otherwise the list starts with
     * the passes. The exam count is passed on in its string form.
     */
    fun addPageTitle(organisedData: MutableList<Any>, pageData: PassesPageData?, passIds: ArrayList<String>) {
        var pageTitle: PassPageTitle? = null

        if(pageData?.title != null && pageData?.onlineCourses != null && pageData?.mockTests != null && pageData?.activeGlobalPasses != null && pageData?.totalPypCount != null && pageData?.examCountInfoInt != null){
            val examUnlocked = pageData.examCountInfoInt
            pageTitle = PassPageTitle(
                pageData.title,
                pageData.mockTests,
                pageData.onlineCourses,
                pageData.totalPypCount,
                pageData.activeGlobalPasses,
                examUnlocked.toString(),
                passIds
            )
        }

        if(pageTitle != null){
            organisedData.add(pageTitle)
        }

    }

    /**
     * Adds the referrer only when both data and referrer are non-null.
     */
    fun addReferrer( passes: EventGsonTBPasses, organisedData: MutableList<Any>) {
        val referrer: ReferInformationItem? = passes.data?.referrer
        referrer?.let { organisedData.add(it) }
    }

    /**
     * The repository call runs on ioDispatcher, and its result is returned in the caller's
     * context.
     */
    suspend fun getGoalAndTbPassDetails(goalId: String, entityId: String): SuperAndTbPassPlanDetailsData =
        withContext(ioDispatcher) {
            repository.getGoalAndTbPassDetails(
                goalId,
                entityId
            )
        }

    suspend fun postLeadForGoal(goalId: String, entityId: String, mobile: String, source: String) {
        withContext(ioDispatcher){
            repository.postLeadForGoal(goalId, entityId, mobile, source)
        }
    }

    /**
     * True only when a global pass is active and this entity has no active goal subscription. Both
     * flags are read from AppPrefs.
     */
    suspend fun hasTbPass(entityId: String): Boolean = withContext(ioDispatcher) {
        AppPrefs.isGlobalPassActive && !AppPrefs.isGoalSubActive(entityId)
    }
}
