/*
 * Builds the item list behind the test-series explore dashboard and its category pages, mixing
 * section titles, responses and cards into one List<Any>. getExploreTestSeriesData starts every
 * loader on ioDispatcher, awaits them all and passes the results to buildDashboardData, which
 * appends sections in a fixed order and stores the result in dashboardData. buildDashboardData
 * also caches the category and state supergroup responses, and changeExam later reuses them to
 * swap the tab content without fetching again. selectedExam is state shared by buildCylaTix,
 * buildDashboardData and changeExam. getCategoryDetails and getPopularTests run their own loaders
 * and flatten the results with the concurrent helpers.
 */
package app.dashboard

import android.content.res.Resources

import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.IntercomUserUpdater
import com.dornerio.tbapp.models.dashboard.qab.QABResponse
import com.dornerio.tbapp.models.events.EventGsonTBPasses
import com.dornerio.tbapp.models.events.UserPassDetailsData
import com.dornerio.tbapp.models.livePanel.model.LivePanelResponse
import com.dornerio.tbapp.models.livePanel.model.LivePanelWrapper
import com.dornerio.tbapp.models.livePanel.model.TestSeries
import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.models.mockTest.TestPassCouponItem
import com.dornerio.tbapp.models.notification.NotificationCountResponse
import com.dornerio.tbapp.models.nps.NPSFeedbackForm
import com.dornerio.tbapp.models.onboarding.StateSupergroup
import com.dornerio.tbapp.models.onboarding.models.TargetCategoriesCount
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.tb_super.goalpage.GameCampaign
import com.dornerio.tbapp.models.tbpass.purchaseState.PassPurchaseStateResponse
import com.dornerio.tbapp.models.testSeries.enrolledTest.PririRiaResponse
import com.dornerio.tbapp.models.testSeries.cylaTix.ListOfTestSeriesExploreExamCategoryTypes
import com.dornerio.tbapp.models.testSeries.cylaTix.TestCategoryResponse
import com.dornerio.tbapp.models.testSeries.cylaTix.TestSeriesExploreExamCategoryTypes
import com.dornerio.tbapp.models.testSeries.explore.EnrolledExamsSectionTitleViewAllViewType
import com.dornerio.tbapp.models.testSeries.explore.LivePanelSectionTitleViewType
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesExploreSectionTitle
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesUniqueFeatures
import com.dornerio.tbapp.models.testSeries.explore.ViewAttemptedTestCard
import com.dornerio.tbapp.models.testSeries.explore.YourExamsSectionTitleViewAllViewType
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import com.dornerio.tbapp.models.testSeries.popularTests.TestSeriesListResponse
import com.dornerio.tbapp.models.testSeriesSections.TestDashboardData
import com.dornerio.tbapp.models.testSeriesSections.models.LatestTestSeriesResponse
import com.dornerio.tbapp.repo.repositories.NPSRepo
import com.dornerio.tbapp.repo.repositories.AppBannerRepository
import com.dornerio.tbapp.repo.repositories.TestSeriesRepo
import com.dornerio.tbapp.repo.repositories.ReferralsRepo
import com.dornerio.tbapp.repo.repositories.NotificationRepo
import com.dornerio.tbapp.repo.repositories.StudentDataRepository
import com.dornerio.tbapp.repo.repositories.ProductsRepo
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.R as AppR

import app.api.GoalApi as SuperCommonService
import campaign.GameCampaignService
import app.testseries.attempted.LivePanelRepo
import app.prefs.AppPrefs
import app.helper.SubscriptionUtil
import app.util.PassOffers

import io.intercom.android.sdk.UserAttributes
import io.reactivex.Single

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * The loaders started below are each constructed with this instance. resources supplies the tab
 * labels, which are compared as plain strings to decide which exam tab is active.
 */
class ExploreTestSeriesRepo(val resources: Resources) : TestSeriesRepo() {
    internal val testSeriesRepo = ReferralsRepo()
    /**
     * NPS repository used by markSeen, cacheSections and buildDashboardData's npsStartParams.
     */
    internal val cardRepo = NPSRepo()
    internal val enrolledRepo = ProductsRepo()
    /**
     * Lazily built, so no PassesRepo is created unless something reads this field.
     */
    internal val dashboardHelper by lazy { PassesRepo(resources) }
    internal val panelRepo = StudentDataRepository()
    /**
     * LivePanelRepo used by observeSection and to expand the live panel inside buildDashboardData.
     */
    internal val exploreRepo = LivePanelRepo(resources)
    private val notificationRepo = NotificationRepo()
    internal val passRepo = AppBannerRepository()
    /**
     * Created eagerly when the repo is constructed, unlike the two lazy fields.
     */
    private val superCommonService: SuperCommonService =
        getRetrofit().create(SuperCommonService::class.java)
    internal val superStore: GameCampaignService by lazy { GameCampaignService() }
    /**
     * Label of the active exam tab. It is null until buildCylaTix or changeExam sets it, and it is
     * matched against the all_exams and state_exams strings by equality.
     */
    private var selectedExam: String? = null
    /**
     * Last dashboard built by buildDashboardData or rewritten by changeExam. Its list is what
     * changeExam edits.
     */
    private var dashboardData: TestDashboardData? = null
    /**
     * Category list shown under the all-exams tab. It is overwritten only when a fetch returns
     * non-null data, so a refresh whose data is null keeps the earlier value.
     */
    private var categoryResponse: TestCategoryResponse? = null
    /**
     * State supergroup shown under the state-exams tab. Like categoryResponse, it is kept from an
     * earlier build when a later response carries no data.
     */
    private var stateSupergroup: StateSupergroup? = null

    /**
     * Written only by getEnrolledTestSeries, and only by appending. Pages therefore accumulate
     * across calls, and each call returns a copy of everything gathered so far.
     */
    private val enrolledSeries = ArrayList<TestSeries>()

    fun isSectionHidden(): Boolean {
        return AppPrefs.isPassActive()
    }

    fun observeSection(id: String, type: String): Single<Any> {
        return exploreRepo.queryByIdAndType(id, type)
    }

    /**
     * Suspends on ioDispatcher instead of running the NPS call on the caller's thread.
     */
    suspend fun markSeen(id: String?) {
        withContext(ioDispatcher) {
            // A null id is sent as an empty string.
            cardRepo.postNPSSeen(id ?: "")
        }
    }

    /**
     * Hands the given section list to the NPS repository's removeDashboardStates.
     */
    fun cacheSections(list: MutableList<Any>) {
        cardRepo.removeDashboardStates(list)
    }

    /**
     * Null in gives null out. Otherwise the same response instance comes back.
     */
    fun sortSequence(response: QABResponse?): QABResponse? {
        response?.let {
            // Lists with zero or one entry are left untouched.
            if (it.sequence.size > 1) {
                // Sorts in place, so anyone holding this response sees the new order.
                it.sequence.sortWith(QabOrderComparator())
            }
            return response
        }
        return null
    }


    /**
     * Re-targets the cached dashboard to the chosen tab and returns its list. It returns null when
     * no dashboard has been built yet, though selectedExam is still recorded.
     */
    suspend fun changeExam(exam: String?): List<Any>? {
        selectedExam = exam
        val newDashboardData = dashboardData?.copy()
        // exam must equal the localized label exactly. Any other string leaves the list untouched,
        // yet still becomes selectedExam, and dashboardData is still replaced by its copy.
        if (exam == resources.getString(AppR.string.all_exams)) {
            // With no cached categories, switching to all exams changes nothing in the list, not
            // even the tab selection flags.
            if (categoryResponse != null && categoryResponse?.data?.isNotEmpty() == true) {
                dashboardData?.list?.let {
                    // the slot after the category tabs must exist, so the last item is not checked
                    for (pos in 0 until it.size - 1) {
                        val item = it[pos]
                        // Index 0 is the all-exams tab and index 1 the state tab, matching the
                        // order buildCylaTix adds them. For example, with tabs at pos 2, a
                        // TestCategoryResponse at pos 3 is removed and categoryResponse is
                        // inserted at 3.
                        if (item is ListOfTestSeriesExploreExamCategoryTypes) {
                            (item as ListOfTestSeriesExploreExamCategoryTypes).listOfTypes.getOrNull(0)?.isSelected =
                                true
                            (item as ListOfTestSeriesExploreExamCategoryTypes).listOfTypes.getOrNull(1)?.isSelected =
                                false
                            // This replaces the tab content right after the tabs, if any, with the cached
                            // category list. The selected flags above are set on the items of the
                            // current dashboardData, while the removal and insertion go into the
                            // copy that becomes dashboardData afterwards.
                            if (newDashboardData?.list?.getOrNull(pos + 1).let { next -> next is TestCategoryResponse || next is StateSupergroup }) {
                                (newDashboardData?.list as? MutableList<Any>)?.removeAt(pos + 1)
                            }
                            (newDashboardData?.list as? MutableList<Any>)?.add(pos + 1, categoryResponse!!)
                            // Only the first tab group found is edited.
                            break
                        }
                    }
                }
            }
        } else if (exam == resources.getString(AppR.string.state_exams)) {
            // Unlike the all-exams branch, this runs whether or not a state supergroup is cached,
            // so the tab flags always flip.
            dashboardData?.list?.let {
                for ((pos, item) in it.withIndex()) {
                    if (item is ListOfTestSeriesExploreExamCategoryTypes) {
                        (it[pos] as ListOfTestSeriesExploreExamCategoryTypes).listOfTypes.getOrNull(1)?.isSelected =
                            true
                        (it[pos] as ListOfTestSeriesExploreExamCategoryTypes).listOfTypes.getOrNull(0)?.isSelected =
                            false
                        // The explicit bound keeps getOrNull from checking past the end when the
                        // tabs are the last item. For example, tabs at pos 4 of a 5-item list skip
                        // the removal.
                        if (pos + 1 < (newDashboardData?.list?.size ?: 0) && newDashboardData != null &&
                            newDashboardData.list?.getOrNull(pos + 1).let { next -> next is TestCategoryResponse || next is StateSupergroup }
                        ) {
                            (newDashboardData.list as? MutableList<Any>)?.removeAt(pos + 1)
                        }
                        // Nothing is added if no state supergroup has been cached yet.
                        // buildDashboardData only stores one when the response carried data.
                        stateSupergroup?.let { group -> (newDashboardData?.list as? MutableList<Any>)?.add(pos + 1, group) }
                        break
                    }
                }
            }
        }
        // Replaced even when no tab group was found.
        dashboardData = newDashboardData
        return dashboardData?.list
    }

    /**
     * Runs the enrolled and popular loaders at the same time. Null arguments become empty strings.
     * If one loader throws, structured concurrency cancels the other and the exception leaves
     * withContext.
     */
    suspend fun getCategoryDetails(
        sectionSlug: String?,
        skip: String?,
        limit: String?
    ) = withContext(ioDispatcher) {
        // This local Deferred shadows the enrolledSeries field within this block.
        val enrolledSeries = async(
            block = CategoryPririRiaLoader(
                this@ExploreTestSeriesRepo,
                sectionSlug.orEmpty()
            )
        )
        val popularSeries =
            async(block = PopularTestsLoader(this@ExploreTestSeriesRepo, sectionSlug.orEmpty(), skip.orEmpty(), limit.orEmpty()))
        // Both loaders are already running. Awaiting in sequence only fixes the order of the two
        // sections: enrolled first, then available.
        concurrentCategoryTestSeriesData(enrolledSeries.await(), popularSeries.await())
    }

    /**
     * The let block runs with this repo as receiver and yields its last expression. Each call asks
     * for up to "10" series with an empty first argument. For example, two calls returning 10
     * items each make the second call return 20.
     */
    suspend fun getEnrolledTestSeries(groupSlug: String?, saleGroup: String?) = let {
        val enrolledTestSeries = getPririRia("", groupSlug.orEmpty(), "10", saleGroup = saleGroup)

        // A null or empty page adds nothing, but the accumulated copy is still returned.
        enrolledTestSeries.data?.testSeries?.takeIf {
            it.isNotEmpty()
        }?.apply {

            // The isFirstItem flag is only set for the "0" group, which is treated as the start of
            // the list.
            if (groupSlug == "0") {
                get(0)?.isFirstItem = true
            }

            enrolledSeries.addAll(this)
        }

        // A copy is returned so that callers cannot alter the accumulated field.
        enrolledSeries.toMutableList()
    }

    /**
     * All loaders start before any is awaited, so the total wait is roughly the slowest fetch. The
     * QAB, NPS and banner loaders go through safeAsync instead of async, and their results feed
     * nullable parameters of buildDashboardData.
     */
    suspend fun getExploreTestSeriesData() = withContext(ioDispatcher) {
        val responseDeferred = async(block = TbPassesFetch(this@ExploreTestSeriesRepo))
        val passDetailsDeferred = async(block = StudentPassDetailsLoader(this@ExploreTestSeriesRepo))
        val passStateDeferred = async(block = PassPurchaseStateLoader(this@ExploreTestSeriesRepo))
        val enrolledDeferred = async(block = PririRiaLoader(this@ExploreTestSeriesRepo))
        val livePanelDeferred = async(block = LivePanelLoader(this@ExploreTestSeriesRepo))
        val postPurchaseDeferred = safeAsync(QabLoader(this@ExploreTestSeriesRepo))
        val popularDeferred = async(block = YourExamsFetch(this@ExploreTestSeriesRepo))
        val latestTestSeriesDeferred = async(block = LatestTestSeriesLoader(this@ExploreTestSeriesRepo))
        val targetCategoriesCountDeferred = async(block = TargetStatesFetch(this@ExploreTestSeriesRepo))
        val testCategoriesDeferred = async(block = TestCategoriesFetch(this@ExploreTestSeriesRepo))
        val examTypeCategoriesCountDeferred =
            async(block = ExamTypeCategoriesCountLoader(this@ExploreTestSeriesRepo))
        // Built locally with no fetch. It is only passed along to buildDashboardData.
        val viewAttemptedTestCardResponse = ViewAttemptedTestCard(
            textToPass = R.string.all_attempted_tests
        )
        val referralCardFetchDeferred =
            async(block = ReferralCardLoader(this@ExploreTestSeriesRepo))
        val npsFeedbackFormFetchDeferred = safeAsync(
            NpsFeedbackFormLoader(this@ExploreTestSeriesRepo)
        )
        val appBannerFetchDeferred = safeAsync(AppBannerLoader(this@ExploreTestSeriesRepo))
        // fetchCampaign's result goes straight to buildDashboardData as a GameCampaign, with no
        // await. RecommendedPassLoader below is started only after this call returns.
        val superDeferred =
            superStore.fetchCampaign(
                passType = "globalPass",
                source = GameCampaignService.Config.LivePanelSource.TEST_TAB
            )
        val tbPassesFetchDeferred = async(block = RecommendedPassLoader(this@ExploreTestSeriesRepo))

        // The order of these awaits does not change concurrency. It only decides which failure
        // surfaces first if several loaders throw.
        val response = responseDeferred.await()
        val passDetailsResponse = passDetailsDeferred.await()
        val pririRia = enrolledDeferred.await()
        val livePanel = livePanelDeferred.await()
        val popularDeferredResponse = popularDeferred.await()
        val testCategoriesResponse = testCategoriesDeferred.await()
        val latestTestSeriesResponse = latestTestSeriesDeferred.await()
        val referralCardResponse = referralCardFetchDeferred.await()
        val npsFeedbackFormResponse = npsFeedbackFormFetchDeferred.await()
        val appBannerResponse = appBannerFetchDeferred.await()
        val postPurchaseResponse = postPurchaseDeferred.await()
        val passState = passStateDeferred.await()
        val countResponse = examTypeCategoriesCountDeferred.await()
        val superStateResponse = targetCategoriesCountDeferred.await()
        val tbPassesFetchResponse = tbPassesFetchDeferred.await()
        return@withContext buildDashboardData(
            response,
            passDetailsResponse,
            pririRia,
            livePanel,
            popularDeferredResponse,
            testCategoriesResponse,
            viewAttemptedTestCardResponse,
            latestTestSeriesResponse,
            referralCardResponse,
            npsFeedbackFormResponse,
            appBannerResponse,
            postPurchaseResponse,
            passState,
            countResponse,
            superDeferred,
            superStateResponse,
            tbPassesFetchResponse
        )
    }

    /**
     * A single async that is awaited at once, so this runs as one fetch on ioDispatcher. skip is
     * forwarded so that only the first page gets the isFirstItem flag.
     */
    suspend fun getPopularTests(
        categorySlug: String?,
        skip: String?,
        limit: String?,
        query: String? = ""
    ): List<PopularTestSeries> {
        return withContext(ioDispatcher) {
            val response = async(
                block = PopularTestsFetch(
                    this@ExploreTestSeriesRepo,
                    categorySlug.orEmpty(),
                    skip.orEmpty(),
                    limit.orEmpty(),
                    query.orEmpty()
                )
            )
            concurrentPopularTestsData(response.await(), skip)
        }
    }

    internal fun getPassFilterJson(): String {
        // A JSON object listing tbPasses field names, each mapped to 1.
        return "{\"tbPasses\":{\"_id\":1,\"title\":1,\"titles\":1,\"type\":1,\"isClassCombo\":1,\"isJuspayTrans\":1,\"items\":1,\"oldCost\":1,\"minCost\":1,\"cost\":1,\"preOfferCost\":1,\"costUpfront\":1,\"hasAccess\":1,\"purchaseInfo\":1,\"releaseDate\":1,\"availTill\":1,\"offerStart\":1,\"offerEnd\":1,\"validity\":1,\"validityString\":1,\"category\":1,\"recommendedFor\":1,\"isRecommended\":1,\"minPrice\":1,\"colorHex\":1,\"isSkillCourse\":1,\"coupon\":1}}"
    }

    suspend fun getNotificationCount(): NotificationCountResponse = notificationRepo.getNotificationCount()

    /**
     * The popular and latest projections both return the same testSeriesProjection string.
     */
    internal fun popularTestSeriesProjection(): String = testSeriesProjection()

    internal fun latestTestSeriesProjection(): String = testSeriesProjection()

    /**
     * Same request as getAsyncPopularTests with an empty courseType.
     */
    suspend fun getPopularTestSeries(categoryIds: String, skip: String, limit: String): TestSeriesListResponse =
        testSeriesService.getPopularTests(popularTestSeriesProjection(), categoryIds, skip, limit, "")

    suspend fun getAsyncPopularTests(categoryIds: String, skip: String, limit: String, courseType: String): TestSeriesListResponse =
        testSeriesService.getPopularTests(popularTestSeriesProjection(), categoryIds, skip, limit, courseType)

    suspend fun getStateSupergroup(): BaseResponse<StateSupergroup> = testSeriesService.getStateGroup()

    suspend fun getTargetCategories(): TargetCategoriesCount = testSeriesService.getTargetCategoriesCount()

    /************************************* Helpers ************************************************************/

    private fun buildCylaTix(targetCategoriesCountResponse: TargetCategoriesCount): ListOfTestSeriesExploreExamCategoryTypes {
        // A fresh dashboard therefore opens on the all-exams tab. A non-matching selectedExam set
        // by changeExam leaves both tabs unselected.
        if (selectedExam == null) {
            selectedExam = resources.getString(AppR.string.all_exams)
        }

        // A missing count becomes 0.
        val allExams = TestSeriesExploreExamCategoryTypes(
            resources.getString(AppR.string.all_exams),
            resources.getString(AppR.string.all_exams),
            selectedExam == resources.getString(AppR.string.all_exams),
            targetCategoriesCountResponse.data?.superGroupCount ?: 0,
            resources.getString(AppR.string.categories_title)
        )

        val stateExams = TestSeriesExploreExamCategoryTypes(
            resources.getString(AppR.string.state_exams),
            resources.getString(AppR.string.state_exams),
            selectedExam == resources.getString(AppR.string.state_exams),
            targetCategoriesCountResponse.data?.stateCount ?: 0,
            resources.getString(AppR.string.states_and_ut)
        )

        // changeExam relies on this order: all exams at index 0, state exams at index 1.
        val list = ArrayList<TestSeriesExploreExamCategoryTypes>().apply {
            add(allExams)
            add(stateExams)
        }

        return ListOfTestSeriesExploreExamCategoryTypes(list)
    }

    private fun addQabResponse(
        qabResponse: QABResponse?,
        list: MutableList<Any>
    ) {
        // Adds nothing when the QAB data is null. Otherwise it adds the sorted response.
        sortSequence(qabResponse)?.let {
            list.add(it)
        }
    }

    private fun trackPassAttributes(passData: UserPassDetailsData) {
        // Intercom attributes are pushed only when analytics tracking is enabled. A missing expiry
        // is sent as an empty string.
        if (AnalyticsConfig.isTrackingEnabled()) {
            val passExpiry = passData.data.passExpiry
            val attributes = UserAttributes.Builder()
                .withCustomAttribute("productType", "pass")
                .withCustomAttribute("productExpiryDate", passExpiry ?: "")
                .build()

            IntercomUserUpdater.updateUser(attributes)
        }
    }

    private fun buildPassNotices(
        passDetailsResponse: UserPassDetailsData,
        recommendedTbPass: TBPass?
    ): List<Any> {
        // Holds at most one item: the adjusted pass notice.
        val data = ArrayList<Any>()
        // A null notice gives an empty list, so the caller adds no renewal section.
        val passNotice = PassOffers.Helper.buildPassNotice(passDetailsResponse)
        val expiredPassRenewalText = AppRemoteConfig.getInstance()
            .getPassRenewalExpiredText()

        val renewalTextToAmount =
            AppRemoteConfig.getInstance().getPassRenewalAboutToExpireText()

        // The countdown is taken from the coupon of the recommendedTbPass that replaces the
        // notice's original recommended pass below.
        val remainingMillis = SubscriptionUtil.getCouponRemainingMillis(
            recommendedTbPass?.coupon
        )

        passNotice?.let {
            // The copy carries the remote-config expiry texts and the coupon countdown. The notice
            // built by PassOffers is never added itself.
            val noticeItem = it.copy(
                recommendedPass = recommendedTbPass,
                passExpiredText = expiredPassRenewalText,
                passAboutToExpireText = renewalTextToAmount,
                remoteTimerTime = remainingMillis
            )
            data.add(noticeItem)
        }
        return data
    }

    internal fun concurrentCategoryTestSeriesData(
        enrolledTestSeriesCategoryResponse: PririRiaResponse?,
        popularTestSeriesCategoryResponse: TestSeriesListResponse?
    ): List<Any> {
        // Items come out as an enrolled title plus response, then an available title plus each
        // non-null popular series. Either part is left out when its list is empty.
        val data = ArrayList<Any>()

        enrolledTestSeriesCategoryResponse?.data
            ?.takeIf { it.testSeries.isNotEmpty() }
            ?.apply {
                data.add(TestSeriesExploreSectionTitle(R.string.enrolled_test_series))
                data.add(this)
            }

        popularTestSeriesCategoryResponse?.data?.popularTestSeries
            ?.takeIf { it.isNotEmpty() }
            ?.apply {
                // With a single series, one item gets both the isLastItem and isFirstItem flags. A
                // null at either end is skipped by the safe call.
                this[lastIndex]?.isLastItem = true
                this[0]?.isFirstItem = true
                data.add(TestSeriesExploreSectionTitle(R.string.available_test_series))
                forEach {
                    if (it != null) {
                        data.add(it)
                    }
                }
            }
        return data
    }

    /**
     * Used by getPopularTests for paged loading. Unlike the category list, no isLastItem flag is
     * set here.
     */
    internal fun concurrentPopularTestsData(
        popularTestSeriesCategoryResponse: TestSeriesListResponse,
        skip: String?
    ): List<PopularTestSeries> {
        val testSeriesList = ArrayList<PopularTestSeries>()

        popularTestSeriesCategoryResponse.data?.popularTestSeries
            ?.takeIf { it.isNotEmpty() }
            ?.apply {
                // Only the first page, skip "0", marks its first item. Later pages append without
                // a first-item flag.
                if (skip == "0") {
                    this[0]?.isFirstItem = true
                }
                forEach {
                    if (it != null) {
                        testSeriesList.add(it)
                    }
                }
            }

        return testSeriesList
    }

    internal fun buildDashboardData(
        response: EventGsonTBPasses,
        passDetailsResponse: UserPassDetailsData,
        enrolledTestSeries: PririRiaResponse?,
        livePanel: LivePanelResponse?,
        popularTestSeriesResponse: TestSeriesListResponse?,
        testCategoriesData: TestCategoryResponse?,
        viewAttemptedTestDataResponse: ViewAttemptedTestCard,
        latestTestSeriesResponse: LatestTestSeriesResponse,
        referralCardResponse: ReferralCardResponse,
        npsFeedbackFormResponse: NPSFeedbackForm?,
        appBannerResponse: AppBannerData?,
        postPurchaseResponse: BaseResponse<QABResponse>?,
        passState: PassPurchaseStateResponse,
        targetCategoriesCountResponse: TargetCategoriesCount,
        superDeferred: GameCampaign,
        superStateResponse: BaseResponse<StateSupergroup>?,
        tbPassesFetchResponse: EventGsonTBPasses
    ): TestDashboardData {
        // Sections are appended in this order: renewal notices, pass offers, banner, enrolled,
        // QAB, latest, suggested, live panel, explore tabs, unique features, referral.
        val data = ArrayList<Any>()
        val isProTrial = AppPrefs.isTalneVikValid()
        // showComponent must be exactly false; null does not count. For example, showComponent
        // false with no valid TalneVik gives true, and renewal notices lead the list.
        val isRenewalBuffer =
            passState.data?.showComponent == false && !isProTrial

        if (isRenewalBuffer) {
            // Takes the first recommended pass, or null when the list is empty.
            val recommendedTbPass = tbPassesFetchResponse.data.tbPasses.getOrNull(0)
            val passNotices = buildPassNotices(passDetailsResponse, recommendedTbPass)

            for (notice in passNotices) {
                data.add(notice)
            }
        }

        // The dashboard wraps this same data list, so items appended afterwards still appear in
        // it.
        val dashboard = TestDashboardData(
            list = data,
            npsStartParams = null,
            cgPassState = superDeferred
        )

        // Cached for changeExam. A response whose data is null keeps the earlier cache.
        if (testCategoriesData?.data != null) {
            this.categoryResponse = testCategoriesData
        }

        if (superStateResponse?.data != null) {
            this.stateSupergroup = superStateResponse.data
        }

        // Runs on every build, whether or not any notice was added.
        trackPassAttributes(passDetailsResponse)


        // With a valid TalneVik, the whole pass-offer block is skipped.
        if (!AppPrefs.isTalneVikValid()) {
            if (passState.data?.showComponent == true) {
                passState.data?.let { data.add(it) }
            } else if (!AppPrefs.isPassActive()) {
                val eventPass = PassOffers.Helper.pickEventPass(response, passDetailsResponse)
                if (eventPass != null) {
                    // A null showComponent adds no event pass.
                    if (passState.data?.showComponent == false) {
                        data.add(eventPass)
                    }
                }

                // The coupon item follows only when the picked event pass is a TBPass, under the
                // same showComponent false condition.
                if (eventPass is TBPass) {
                    if (passState.data?.showComponent == false) {
                        data.add(TestPassCouponItem())
                    }
                }
            }
        }

        // The banner needs non-empty data and a user who is not a sample user.
        if (appBannerResponse != null) {
            if (appBannerResponse.data.isNotEmpty()) {
                if (!AppPrefs.isSampleUser()) {
                    data.add(appBannerResponse)
                }
            }
        }

        enrolledTestSeries?.data?.takeIf { it.testSeries.isNotEmpty() }?.apply {
            data.add(
                EnrolledExamsSectionTitleViewAllViewType(
                    R.string.enrolled_test_series
                )
            )
            data.add(this)
        }

        // QAB sits after the enrolled section and before the NPS parameters are derived.
        addQabResponse(postPurchaseResponse?.data, data)

        dashboard.apply {
            // Built from data as it stands here, before the latest, suggested, live panel,
            // explore, feature and referral sections are appended.
            npsStartParams = cardRepo.buildStartParams(data, npsFeedbackFormResponse)
        }

        // The latest section is added only when its list is non-null and non-empty, together with
        // its view-all title.
        latestTestSeriesResponse.latestTestSeriesData?.let {
            it.latestTestSeriesList?.let { list ->
                if (list.isNotEmpty()) {
                    data.add(
                        EnrolledExamsSectionTitleViewAllViewType(
                            R.string.test_series_for_you,
                            true
                        )
                    )
                    data.add(latestTestSeriesResponse)
                }
            }
        }

        popularTestSeriesResponse?.data?.popularTestSeries
            ?.takeIf { it.isNotEmpty() }
            ?.apply {
                data.add(YourExamsSectionTitleViewAllViewType(R.string.suggested_test_series))
                // As in the category list, a single suggestion gets both the isLastItem and
                // isFirstItem flags. Null entries are flagged only if they sit at an end, and they
                // are skipped when copied.
                this[lastIndex]?.isLastItem = true
                this[0]?.isFirstItem = true
                forEach {
                    if (it != null) {
                        data.add(it)
                    }
                }
            }

        // The title is added whenever dalbeNex or liveQuizzes is present, even if getAllPanels
        // then returns nothing.
        if (livePanel != null && livePanel.data != null &&
            (livePanel.data.dalbeNex != null || livePanel.data.liveQuizzes != null)
        ) {
            data.add(LivePanelSectionTitleViewType(R.string.check_your_standing))
            val panels = exploreRepo.getAllPanels(livePanel)
            if (panels.size != 0) {
                // Capped at five panels. For example, 7 panels give a wrapper holding the first 5,
                // copied into a new mutable list.
                if (panels.size > 5) {
                    data.add(LivePanelWrapper(panels.subList(0, 5).toMutableList()))
                } else {
                    data.add(LivePanelWrapper(panels.toMutableList()))
                }
            }
        }

        // Adds the explore title and tab group only when counts arrived, followed by the cached
        // content for the active tab.
        if (targetCategoriesCountResponse.data != null) {
            data.add(TestSeriesExploreSectionTitle(R.string.explore_test_series))
            data.add(buildCylaTix(targetCategoriesCountResponse))
            // The tab content follows selectedExam, which buildCylaTix defaults to all
            // exams on first use.
            if (selectedExam == resources.getString(AppR.string.all_exams)) {
                if (categoryResponse != null) {
                    if (categoryResponse?.data?.isNotEmpty() == true) {
                        data.add(categoryResponse!!)
                    }
                }
            } else if (selectedExam == resources.getString(AppR.string.state_exams)) {
                // Nothing is added below the tabs when the supergroup is missing or its superGroup
                // list is empty.
                if (stateSupergroup != null) {
                    if (stateSupergroup?.superGroup?.isNotEmpty() == true) {
                        data.add(stateSupergroup!!)
                    }
                }
            }
        }

        // Features are shown when an enrolled response exists with fewer than 2 series. For
        // example, 0 or 1 series shows three feature cards, and 2 or more shows none.
        if (enrolledTestSeries != null) {
            if (enrolledTestSeries.data.testSeries.isNullOrEmpty() ||
                (!enrolledTestSeries.data.testSeries.isNullOrEmpty() && enrolledTestSeries.data.testSeries.size < 2)
            ) {
                data.add(TestSeriesExploreSectionTitle(R.string.unique_features_of_test_series))
                data.add(
                    TestSeriesUniqueFeatures(
                        R.string.unique_features_test_series_heading_1,
                        R.string.unique_features_test_series_sub_heading_1,
                        R.drawable.ic_latest_exam_patterns,
                        R.color.mint_cream
                    )
                )
                data.add(
                    TestSeriesUniqueFeatures(
                        R.string.unique_features_test_series_heading_2,
                        R.string.unique_features_test_series_sub_heading_2,
                        R.drawable.ic_save_tests_and_questions,
                        R.color.alice_blue
                    )
                )
                data.add(
                    TestSeriesUniqueFeatures(
                        R.string.unique_features_test_series_heading_5,
                        R.string.unique_features_test_series_sub_heading_5,
                        R.drawable.ic_in_dept_performance_analysis,
                        R.color.papaya_whip
                    )
                )
            }
        }

        // The referral card needs a paid user and a card id that is non-null and not empty.
        if (referralCardResponse.data != null) {
            if (AppPrefs.getIsStudentPaidUser()) {
                if ((referralCardResponse.data?.card?.id) != null) {
                    if (!(referralCardResponse.data?.card?.id).equals("")) {
                        data.add(referralCardResponse)
                    }
                }
            }
        }

        // Stored so that changeExam can edit this dashboard later.
        dashboardData = dashboard
        return dashboard
    }

    companion object
}
