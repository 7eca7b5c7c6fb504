/*
 * Builds the passes tab as one flat list of mixed view items and offers thin wrappers for single
 * pass and goal calls. getPassRepoData starts five fetches at once on the IO dispatcher, waits for
 * all of them, then hands the results to buildPassItems. buildPassItems appends items in a fixed
 * order that sets the display order, and reads app-wide prefs and the promotion cache as it goes.
 * After the title item is added, a recommended banner or a notice item can replace it with a copy
 * that hides its dashed divider, so the title has to be added before those checks run.
 */
package app.dashboard

import android.content.res.Resources

import app.api.PassApi

import app.prefs.AppPrefs
import app.prefs.PromotionCache

import app.evmevio.SuperCommonRepo

import app.util.PassOffers

import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.analytics.IntercomUserUpdater

import com.dornerio.tbapp.models.dashboard.PassHeading
import com.dornerio.tbapp.models.dashboard.PassesTestPassStart
import com.dornerio.tbapp.models.dashboard.examsCovered.CoveredExamsResponse
import com.dornerio.tbapp.models.events.EventGsonTBPasses
import com.dornerio.tbapp.models.events.UserPassDetailsData
import com.dornerio.tbapp.models.mockTest.TestPassNoticeItem
import com.dornerio.tbapp.models.mockTest.TestPassStartsFrom
import com.dornerio.tbapp.models.pageScreen.PassesPageData
import com.dornerio.tbapp.models.passes.TalneVikRemainingDaysDataItem
import com.dornerio.tbapp.models.passes.PassTitleHeading
import com.dornerio.tbapp.models.passes.models.AdvancePreparationClass
import com.dornerio.tbapp.models.passes.models.PassFAQs
import com.dornerio.tbapp.models.passes.models.PassMustHaveClass
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse
import com.dornerio.tbapp.models.tbpass.PassBasicUtil
import com.dornerio.tbapp.models.tbpass.RecommendedGlobalPass
import com.dornerio.tbapp.models.tbpass.purchaseState.PassPurchaseStateResponse
import com.dornerio.tbapp.models.viewType.PassPageTitle
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.CourseRepo
import com.dornerio.tbapp.repo.repositories.ProductsRepo
import com.dornerio.tbapp.repo.repositories.StudentDataRepository
import com.dornerio.tbapp.repo.repositories.TBPassBottomSheetRepository
import com.dornerio.tbapp.resource_module.R

import io.intercom.android.sdk.UserAttributes

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import retrofit2.create

class PassesRepo(private var resources: Resources) : BaseRepository() {
    internal val passesDataSource = ProductsRepo()
    internal val pageRepo = StudentDataRepository()
    private val goalRepo = SuperCommonRepo()
    internal val examRepo = CourseRepo(resources)
    private val passHeaderBuilder = TBPassBottomSheetRepository(resources)
    /**
     * The API client is created from the retrofit instance inherited from BaseRepository, and
     * every network call in this class goes through it.
     */
    internal val service = retrofit.create<PassApi>()
    private var loaded = false

    /**
     * A projection that asks the goal endpoint for only the goal's title property.
     */
    private fun getGoalQuery(): String {
        return "{\"goal\":{\"properties\":{\"title\":1}}}"
    }

    /**
     * The projection from getGoalQuery is passed along, so the response carries only the title and
     * not the whole goal.
     */
    suspend fun fetchGoal(id: String): GoalResponse {
        return goalRepo.getGoalTitle(id, getGoalQuery())
    }

    suspend fun fetchPurchaseState(paymentSessionId: String): PassPurchaseStateResponse {
        return service.getPassPurchaseState(paymentSessionId)
    }

    /**
     * Fetches the passes tab data in parallel and builds its items
     * */
    suspend fun getPassRepoData(
        listener: String
    ): List<Any> = withContext(ioDispatcher) {
        // Each async starts at once inside the withContext scope, so the five requests overlap and
        // the total wait is about as long as the slowest one.
        val getPassesPage = async { service.getPassPageJSON() }
        val getTbPassesFetch = async(block = StudentPassDetailsSuspend(this@PassesRepo))
        // This fetch uses safeAsync rather than async, and buildPassItems takes its result as
        // nullable.
        val examFetch = safeAsync { examRepo.getCoveredExams() }
        val passesFetch = async { passesDataSource.getEventPasses(listener) }
        val passesRecommendedFetch = async(block = RecommendedPassSuspend(this@PassesRepo))

        // The results are awaited in argument order, but because every request is already running,
        // that order does not add waiting time.
        buildPassItems(
            getPassesPage.await().data,
            getTbPassesFetch.await(),
            passesFetch.await(),
            examFetch.await(),
            passesRecommendedFetch.await()
        )
    }

    /**
     * The title item is added only when the title and all five counters are non-null; if any one
     * is null, nothing is added and resetPageTitle later has no title to update.
     */
    private fun addPageTitle(
        passViews: MutableList<Any>,
        data: PassesPageData?,
        listOfNames: ArrayList<String>
    ) {
        // The exam count is turned into a whole number before it becomes text, so a fractional
        // value such as 42.7 is shown as 42.
        data?.title?.let { title ->
            val passPageTitleItem = data.onlineCourses?.let { onlineCourses ->
                data.mockTests?.let { mockTests ->
                    data.activeGlobalPasses?.let { activeGlobalPasses ->
                        data.totalPypCount?.let { totalPypCount ->
                            data.examCountInfoInt?.let { examCountInfoInt ->
                                PassPageTitle(
                                    title,
                                    mockTests,
                                    onlineCourses,
                                    totalPypCount,
                                    activeGlobalPasses,
                                    examCountInfoInt.toInt().toString(),
                                    listOfNames
                                )
                            }
                        }
                    }
                }
            }

            if (passPageTitleItem != null) {
                passViews.add(passPageTitleItem)
            }
        }
    }

    /**
     * Adds Pass Notice items if any
     * */
    private fun buildPassNotice(data: UserPassDetailsData): List<Any> {
        // The returned list holds either nothing or the single notice item that PassOffers builds
        // with forceDaysLeft set to true.
        return mutableListOf<Any>().apply {
            PassOffers.buildPassNotice(data, forceDaysLeft = true)?.also { noticeItem ->
                add(noticeItem)
            }
        }
    }

    /**
     * Builds the list of items for passes tab
     */
    internal fun buildPassItems(
        data: PassesPageData?,
        studentPassResponse: UserPassDetailsData,
        passesResponse: EventGsonTBPasses,
        examData: CoveredExamsResponse?,
        recommendedPassWithBestOfferResponse: EventGsonTBPasses
    ): List<Any> {
        val passViews = mutableListOf<Any>()
        val listOfNames = passesResponse.data.activePassStudents
        addPageTitle(passViews, data, listOfNames)
        // The referral item is shown only to users who are not marked as paid in AppPrefs.
        passesResponse.data.referrer?.let {
            if (!AppPrefs.isPaidUser()) {
                passViews.add(it)
            }
        }

        if (AppPrefs.isTalneVikValid()) {
            // The remaining-days item is added only while the stored expiry is still valid
            // according to AppPrefs.
            val talneVikExpiry = PassBasicUtil.getPassDaysLeft(AppPrefs.getTalneVikExpiryDate())

            passViews.add(TalneVikRemainingDaysDataItem(talneVikExpiry))
        }

        // Add notice item to user list
        buildPassNotice(studentPassResponse).forEach {
            // The notice list has at most one item, so the analytics update runs at most once per
            // build and only when a notice is shown.
            sendPassAnalytics(studentPassResponse)
            passViews.add(it)
        }

        val recommendedPassImage =
            PromotionCache.getComponent("plansPageImage")

        /**
         * Add top image if there
         */
        if (recommendedPassImage != null &&
            recommendedPassImage.isVisible &&
            !recommendedPassImage.image.isNullOrEmpty() &&
            !recommendedPassWithBestOfferResponse.data.tbPasses.isNullOrEmpty()
        ) {
            passViews.add(
                RecommendedGlobalPass(
                    recommendedPassImage.image!!,
                    recommendedPassImage.bgColors?.getOrNull(0) ?: "#141042",
                    recommendedPassWithBestOfferResponse.data.tbPasses.first()
                )
            )
            resetPageTitle(passViews)
        }

        // This runs even if the banner already reset the title; a second reset is harmless because
        // it only copies the title again with the divider hidden.
        if (passViews.filterIsInstance<TestPassNoticeItem>().isNotEmpty()) {
            resetPageTitle(passViews)
        }

        /**
         * Add purchased passes
         */
        addActivePasses(passViews, data, passesResponse)

        /**
         * Add what is in pass
         * Call [PassMustHaveClass]
         */
        passViews.add(PassTitleHeading(localString = R.string.testbook_pass_must_have))
        // Both fixed sections are always added, each under its own localized heading, whatever the
        // fetched data contains.
        passViews.add(PassMustHaveClass())

        /**Add Pass advanced preparation
         * Call [AdvancePreparationClass]
         */

        passViews.add(PassTitleHeading(localString = R.string.experience_advance_prep))
        passViews.add(AdvancePreparationClass())

        val examsList = examData?.data?.superGroup?.isNullOrEmpty()

        /**
         * Adds covered exams count title
         */
        data?.examCountInfo?.let { item ->
            passViews.add(PassTitleHeading(item))
        }

        /**
         * adds exam covered items to user list
         */

        examData?.data?.superGroup?.let {
            // Null entries in the exam groups are skipped, so only real groups become rows.
            it.forEach { item ->
                if (item != null) {
                    passViews.add(item)
                }
            }
        }

        // The global pass heading comes after the exam rows and is left out when buildPassHeading
        // returns null.
        buildPassHeading(passesResponse, studentPassResponse)?.also { passesHeading ->
            passViews.add(passesHeading)
        }

        data?.faq?.let { faqContent ->
            /**
             * Adds pass faq with its title
             */
            val passFaqItem = PassFAQs(faqContent.filterNotNull())

            // The FAQ heading and the FAQ item are added only when the page data has FAQ content,
            // and null questions are filtered out first.
            passViews.add(PassTitleHeading(localString = R.string.faq_full_form))

            passViews.add(passFaqItem)
        }

        return passViews
    }

    /**
     * Returns null when PassOffers selects no global pass or when hasActiveGlobalPass is unknown.
     * Otherwise it sets havePass on the selected pass object itself and wraps it, together with
     * any referral strip, in a PassHeading.
     */
    private fun buildPassHeading(
        passesResponse: EventGsonTBPasses,
        studentPassResponse: UserPassDetailsData
    ): Any? {
        val referrer = passesResponse.data.referrer
        return PassOffers.selectGlobalPass(passesResponse.data.tbPasses)?.let {
            val hasActiveGlobalPass = studentPassResponse.data.hasActiveGlobalPass
            if (hasActiveGlobalPass != null) {
                it.havePass = hasActiveGlobalPass
                val startsFrom = TestPassStartsFrom(it, hasActiveGlobalPass)

                if (referrer != null) {
                    startsFrom.referralStripItem = referrer
                }
                // This return leaves buildPassHeading directly from inside the let block.
                return PassHeading(PassesTestPassStart(startsFrom, it))
            } else {
                null
            }
        }
    }

    /**
     * Adds active passes objects
     */
    private fun addActivePasses(
        passViews: MutableList<Any>,
        data: PassesPageData?,
        totalPassResponse: EventGsonTBPasses
    ) {
        // The TBPassBottomSheetRepository appends its pass items straight into passViews, so they
        // appear just before the active global passes item.
        passHeaderBuilder.addTbPasses(totalPassResponse, passViews)

        data?.run {
            // Adds the active global passes entry as a separate item, even though the same value
            // also feeds the page title counter.
            activeGlobalPasses?.let(passViews::add)
        }
    }

    /**
     * Only the first PassPageTitle is replaced, with a copy that hides the dashed divider. indexOf
     * finds it by equality, so that copy stays at the same position in the list.
     */
    private fun resetPageTitle(passViews: MutableList<Any>) {
        passViews.filterIsInstance<PassPageTitle>().also {
            if (it.isNotEmpty()) {
                passViews.indexOf(it.first()).also { index ->
                    passViews[index] = (passViews[index] as PassPageTitle).copy(
                        showDashedDivider = false
                    )
                }
            }
        }
    }

    /**
     * Updates the Intercom user attributes with the pass expiry
     * */
    private fun sendPassAnalytics(data: UserPassDetailsData) {
        // Nothing is sent while analytics are disabled. A missing expiry is sent as an empty
        // string rather than being left out.
        if (AnalyticsConfig.instance.isEnabled) {
            val userAttributes = UserAttributes.Builder()
                .withCustomAttribute("productType", "pass")
                .withCustomAttribute("productExpiryDate", data.data.passExpiry.orEmpty())
                .build()

            IntercomUserUpdater.updateUser(userAttributes)
        }
    }

    /**
     * The parameters map onto differently named API flags: nextStudent is sent as sendRecommended
     * and forceRefresh as includeCoupon.
     */
    suspend fun fetchPasses(
        nextStudent: Boolean,
        forceRefresh: Boolean,
        query: String
    ): EventGsonTBPasses {
        return service.getAsyncPasses(
            sendRecommended = nextStudent,
            includeCoupon = forceRefresh,
            projection = query
        )
    }

    /**
     * A projection that limits a pass response to its tbPasses field, for example as the query
     * argument of fetchPasses.
     */
    internal fun getTbPassesQuery(): String {
        return "{\"tbPasses\":1}"
    }

    val isLoaded get() = loaded
}
