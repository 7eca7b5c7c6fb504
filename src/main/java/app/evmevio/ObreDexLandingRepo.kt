/*
 * Builds the data behind a goal's landing page and its overview variant. It fetches the goal page,
 * tag stats, subscriptions, purchase state, coupons and per-section content on the IO dispatcher,
 * then walks an ordered list of UI component ids and turns each id into one or more UI model
 * objects appended to a list. getPageData feeds buildSyriLinResponse and getSyriLinOverViewData
 * feeds buildSyriLinOverviewResponse; both rely on private add* helpers that only append to the
 * list they are given. The ordered component list comes from
 * getOverviewLandingPageComponentSequence, which also persists it in AppPrefs, and filter taps
 * refetch courses or master class series and merge them into an existing response. Builds leave
 * state in instance fields (the pitch image map, the live and sectionalSubmit flags, the last
 * subscriptions response), which getOverrides, getCurrentSubscriptionProgress and the overview's
 * purchase-button flag read afterwards, so those readers reflect the latest build.
 */
package app.evmevio

import android.text.TextUtils
import app.api.GoalApi
import app.api.SearchApi
import app.api.StudyService
import campaign.GameCampaignService
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.courses.allcourses.CoursesResponse
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.dynamicCoupons.ObreDexDiscountOfferCouponModel
import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.AboutTheGoalItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.Courses.SyriLinCoursesItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.MiniGoalTopComponent
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinOverviewResponse
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinResponse
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.TargetCovered
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.TestSeries.TargetListItem
import com.dornerio.tbapp.models.tb_super.courses.DalteViaLanguage
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscriptionsResponse
import com.dornerio.tbapp.models.tb_super.goalpage.PaymentPartnerInfo
import com.dornerio.tbapp.models.tb_super.purchase.GoalPurchaseStateData
import com.dornerio.tbapp.models.tb_super.tag_stats.GoalTagStatsResponse
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import app.prefs.AppPrefs
import app.course.progress.GoalPassUtils
import app.helper.SubscriptionUtil
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.masterclassmodule.mcDetails.OngoingSeriesModel
import com.dornerio.tbapp.models.passes.models.FaqItem
import com.dornerio.tbapp.models.galveVan.response.SubjectsResponse
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.MasterClass.SyriLinMasterClassItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.MiniGoalOverviewComponent
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SuperCurriculumItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinCardPitchItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinFacultyListItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinPageFAQItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinPitchesItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinPurchaseButtonItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.FeedbackFormData
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.FeedbackFormQuestions
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.response.GetGoalFeedbackQuestionsResponse
import com.dornerio.tbapp.models.tb_super.faculty.GoalFacultyResponse
import com.dornerio.tbapp.models.tb_super.goalpage.PayIn3ComponentUIModel
import com.dornerio.tbapp.models.tb_super.goalpage.SyriLinPracticeSubjectsItems
import com.dornerio.tbapp.models.tb_super.postPurchase.SubscriptionExpiredUIModel
import com.dornerio.tbapp.models.misc.ComponentSequenceResponse
import com.dornerio.tbapp.models.misc.GoalLandingVersionWiseUIComponentsList
import com.dornerio.tbapp.models.misc.UIComponent
import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTest
import com.dornerio.tbapp.models.scholarshipTest.TbSelectScholarshipTestHeading
import com.dornerio.tbapp.models.peltedor.PeltedorData
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.TestSeries.GetSelbeBexResponse
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalCard
import com.dornerio.tbapp.models.tb_super.goalpage.GameCampaign
import com.dornerio.tbapp.models.tb_super.goalpage.MiniSimilarGoalsWrapper
import com.dornerio.tbapp.models.tb_super.goalpage.PitchCarousel
import json.GsonHolder
import com.dornerio.tbapp.models.courses.allcourses.Class
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeriesList
import com.dornerio.tbapp.models.tb_super.goalpage.StudyPlanMeta
import com.dornerio.tbapp.models.tb_super.goalpage.StudyPlannerComponentData
import com.dornerio.tbapp.models.tb_super.goalpage.SyriLinStudySubjectsItem
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import campaign.GameCampaignService as GameCampaignRepo
import app.prefs.ComponentStateRepo
import app.prefs.CouponCache
import prefs.PurchaseStateCache
import app.api.ObreDexLandingAppApi
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.PostFeedbackFormBody
import app.search.AnalyticsResponse
import app.search.SearchClickBody
import java.util.concurrent.atomic.AtomicReference
import com.dornerio.tbapp.models.tb_super.PageInfo
import kotlinx.coroutines.launch

/**
 * Holds per-build state in mutable instance fields, so a second build on the same instance
 * overwrites what the first one left behind; the remote services are created from the inherited
 * retrofit.
 */
class ObreDexLandingRepo : BaseRepository() {
    /**
     * Used directly by postReadMoreClickedLead and postValidCouponCodeAppliedLead to send lead
     * bodies.
     */
    internal val landingApi: GoalApi = retrofit.create(GoalApi::class.java)
    internal val seriesApi: StudyService = retrofit.create(StudyService::class.java)
    internal val courseCache: GoalSubscriptionPageRepo = GoalSubscriptionPageRepo()
    /**
     * Asked for the game campaign in getSyriLinOverViewData; clientLazy has the same type through
     * the import alias and serves getPageData instead.
     */
    private val purchaseHelper: GameCampaignService by lazy { GameCampaignService() }
    /**
     * Only its studentApi is used here, for the scholarship test request in getTagStats.
     */
    private val coursesApi by lazy { TestBookSelectRepo() }
    internal val subscriptionHelper: PreSyriLinRepo by lazy { PreSyriLinRepo() }
    /**
     * Both page loads ask it for the goal purchase state when the coupon and purchase state caches
     * do not both hold an entry for the goal.
     */
    private val eventTracker = SuperCommonRepo()
    /**
     * Pitch image URLs keyed by pitch type and theme; rewritten by populatePitchImages on every
     * full page build and handed out by getOverrides.
     */
    private var goalPromotionMap = mutableMapOf<String, String?>()

    /**
     * Reached only through trackerService in postEntityEvents.
     */
    private val service: SearchApi = retrofit.create(SearchApi::class.java)


    /**
     * Runs only from buildSyriLinResponse, so the overview path leaves the map as the last full
     * page build set it.
     */
    private fun populatePitchImages(it: GoalResponse) {
        // All eight keys are reset to an empty string first, so a goal lacking some pitch type
        // does not keep the URL stored for a previously built goal.
        goalPromotionMap["test_series_dark"] = ""
        goalPromotionMap["test_series_light"] = ""
        goalPromotionMap["live_series_dark"] = ""
        goalPromotionMap["live_series_light"] = ""
        goalPromotionMap["study_notes_dark"] = ""
        goalPromotionMap["study_notes_light"] = ""
        goalPromotionMap["courses_dark"] = ""
        goalPromotionMap["courses_light"] = ""

        // Images are matched on theme "dark" or "light" only, and when several images or pitches
        // share a type and theme the one seen last wins. Pitch types other than the four handled
        // below are ignored.
        it.data.goal.goalProperties?.pitches?.forEach { pitch ->
            when (pitch.type) {
                "study" -> {
                    // For "study" only non-null URLs are written, so an image with a null URL
                    // leaves the earlier value in place.
                    pitch.images?.forEach { image ->
                        if (image.url != null) {
                            if (image.theme == "dark") {
                                goalPromotionMap["study_notes_dark"] = image.url
                            } else if (image.theme == "light") {
                                goalPromotionMap["study_notes_light"] = image.url
                            }
                        }
                    }
                }
                "test_series" -> {
                    // Unlike the study branch, a null URL here is stored as null in the map, and
                    // getOverrides exposes that null.
                    pitch.images?.forEach { image ->
                        if (image.theme == "dark") {
                            goalPromotionMap["test_series_dark"] = image.url
                        } else if (image.theme == "light") {
                            goalPromotionMap["test_series_light"] = image.url
                        }
                    }
                }
                "live_series" -> {
                    pitch.images?.forEach { image ->
                        if (image.theme == "dark") {
                            goalPromotionMap["live_series_dark"] = image.url
                        } else if (image.theme == "light") {
                            goalPromotionMap["live_series_light"] = image.url
                        }
                    }
                }
                "courses" -> {
                    pitch.images?.forEach { image ->
                        if (image.theme == "dark") {
                            goalPromotionMap["courses_dark"] = image.url
                        } else if (image.theme == "light") {
                            goalPromotionMap["courses_light"] = image.url
                        }
                    }
                }
            }
        }
    }
    /**
     * Appends a single SyriLinCoursesItem built from the courses pitch, the fetched classes and
     * the tag stats. The heading defaults to "Courses" and the sub heading to "Multiple Courses"
     * when the goal has no pitch of type "courses".
     */
    private fun addCoursesPitch(
        courseRespMerged: CoursesResponse?,
        analysisResponse: GoalTagStatsResponse?,
        goalResp: GoalResponse,
        tsSubCount: String,
        result: MutableList<Any>,
        languageRespMerged: DalteViaLanguage?,
    ) {
        var coursesPitch = ""
        var coursesHeading = "Courses"
        var coursesSubHeading = "Multiple Courses"
        goalResp.data.goal.goalProperties?.pitches?.forEach {
            if (it.type == "courses") {
                // Count and heading are joined with a space, so a pitch with count 12 and heading
                // "Courses" gives "12 Courses"; a later courses pitch overrides an earlier one.
                coursesHeading = "${it.count} ${it.heading}"
                coursesSubHeading = it.subHeading
                coursesPitch = it.icon
            }
        }
        // The response's own tag list gets an "All Courses" entry in front, selected by default
        val tagStatsList = analysisResponse?.data?.classes
        if (!tagStatsList.isNullOrEmpty()) {
            // The list belongs to analysisResponse, so the inserted entry stays in that response
            // after this call, and each further call on the same response inserts another one.
            tagStatsList.add(0, TagStats(null, "", "All Courses",false))
            tagStatsList[0].isSelected = true
        }
        // With no classes or no tags the section is left out entirely rather than shown empty.
        if (courseRespMerged != null && !courseRespMerged.data.classes.isNullOrEmpty() && !tagStatsList.isNullOrEmpty()) {
            val swipeableCourse = courseRespMerged.data.classes.orEmpty()
            val language = languageRespMerged?.language ?: ""
            // Visibility comes from the v2 menu that buildLandingComponentList saved in AppPrefs;
            // when nothing was saved the lookup yields null and the section defaults to visible.
            val isVisible = AppPrefs.getSharedGoalLandingV2Menu()?.contains("courses") ?: true
            result.add(SyriLinCoursesItem(coursesHeading, coursesSubHeading, swipeableCourse, tagStatsList, coursesPitch, language, isVisible))
        }
    }



    /**
     * Handles the "coupon" component: a purchase state carrying a subscription wins over a coupon.
     * The two flags set here are read only by buildSyriLinOverviewResponse, where either one being
     * true hides the purchase button on top.
     */
    private fun addCouponOrSubscription(
        couponResponse: ObreDexDiscountOfferCouponModel?,
        result: MutableList<Any>,
        purchaseStateData: GoalPurchaseStateData?,
        liveClass: Boolean,
    ) {
        if (purchaseStateData?.subscription != null) {
            result.add(purchaseStateData)
            // Records that a purchase state card was placed in this build.
            live = true
        } else if (couponResponse?.coupon?.goalId != null && !TextUtils.isEmpty(couponResponse.coupon.goalId)) {
            // liveClass receives the builders' isSubscribed flag, so a subscribed user gets no
            // coupon card while sectionalSubmit is still set.
            if (!liveClass) {
                result.add(couponResponse)
            }
            sectionalSubmit = true
        }
    }

    /**
     * Adds a MiniGoalTopComponent only when a subscription exists, pairing it with whichever of
     * purchase state, coupon or the subscription itself applies.
     */
    private fun addMiniGoalTop(
        subscription: GoalSubscription?,
        purchaseStateData: GoalPurchaseStateData?,
        couponResponse: ObreDexDiscountOfferCouponModel?,
        result: MutableList<Any>,
        goalId: String?,
    ) {
        // Priority order: a purchase state holding a subscription, then a coupon with a non-empty
        // goal id, then the subscription. The null case only arises when subscription is null, and
        // then nothing is added.
        val couponOrSubscription: Any? = when {
            purchaseStateData?.subscription != null -> purchaseStateData
            couponResponse?.coupon?.goalId != null && !TextUtils.isEmpty(couponResponse.coupon.goalId) -> {
                // The coupon branch sets sectionalSubmit even when the component ends up not being
                // added because subscription is null.
                sectionalSubmit = true
                couponResponse
            }
            subscription != null -> subscription
            else -> null
        }
        if (subscription != null) {
            result.add(MiniGoalTopComponent(goalId, couponOrSubscription))
        }
    }
    /**
     * Adds the about section only when the goal has a non-empty description and AppUtils reports a
     * WebView available. expandLearning is false from the full page and the mini overview, and
     * true from the overview page.
     */
    private fun addAboutTheGoal(
        result: MutableList<Any>,
        goalResp: GoalResponse,
        expandLearning: Boolean,
    ) {
        val aboutTheGoal = goalResp.data.goal.goalProperties?.title ?: ""
        val goalDescription = goalResp.data.goal.goalProperties?.description ?: ""
        if (!TextUtils.isEmpty(goalDescription) || goalDescription.isNotEmpty()) {
            if (AppUtils.isWebViewAvailable()) {
                val goalTitle = goalResp.data.goal.goalProperties?.descriptionTitle ?: ""
                val currPdf = goalResp.data.goal.currPdf
                result.add(AboutTheGoalItem(aboutTheGoal, goalDescription, goalTitle, expandLearning, currPdf))
            }
        }
    }

    /**
     * Adds the whole banner response as one list entry when it holds banners and no coupon with a
     * goal id is present, so a coupon and the sale banner are not shown together.
     */
    private fun addBanners(
        result: MutableList<Any>,
        bannerResponse: AppBannerData,
        goalResp: GoalResponse,
        couponResponse: Coupon?,
    ) {
        val banners = bannerResponse.data
        if (banners?.isNotEmpty() == true) {
            if (couponResponse?.goalId == null || TextUtils.isEmpty(couponResponse.goalId)) {
                banners.forEach {
                    // Each banner is stamped with this goal's id and title before being added,
                    // which changes the fetched banner objects themselves.
                    it.goalID = goalResp.data.goal.goalId
                    it.goalTitle = goalResp.data.goal.goalProperties?.title.orEmpty()
                }
                result.add(bannerResponse)
            }
        }
    }

    /**
     * Used after a course filter tap. Every courses item gets the freshly fetched class list, and
     * its tags are rebuilt with isSelected true only where the tag id equals dalteVia.id.
     */
    private fun mergeCourseItems(
        swipeableCourse: CoursesResponse,
        syriLinResponse: SyriLinResponse,
        dalteVia: TagStats,
    ): SyriLinResponse {
        // Tags are collected across all course items and the selected one is marked
        val newTagsList: MutableList<TagStats> = mutableListOf()
        // Iterates over a snapshot of itemsList, but the items themselves are mutated in place, so
        // the response passed in changes as well.
        syriLinResponse.itemsList.toList().forEach { item ->
            if (item is SyriLinCoursesItem) {
                item.coursesList = swipeableCourse.data.classes.orEmpty()
                item.tagsList?.forEach { tag ->
                    newTagsList.add(TagStats(tag.count, tag.id, tag.titles, tag.id == dalteVia.id))
                }
                item.tagsList = newTagsList.toList()
            }
        }
        // copy() gives a new top-level response object holding the same, already updated item
        // list.
        return syriLinResponse.copy()
    }

    /**
     * Overview counterpart of mergeCourseItems, taking the same steps on a
     * SyriLinOverviewResponse.
     */
    private fun mergeOverviewCourses(
        swipeableCourse: CoursesResponse,
        syriLinResponse: SyriLinOverviewResponse,
        dalteVia: TagStats,
    ): SyriLinOverviewResponse {
        val newTagsList: MutableList<TagStats> = mutableListOf()
        syriLinResponse.itemsList.toList().forEach { item ->
            if (item is SyriLinCoursesItem) {
                item.coursesList = swipeableCourse.data.classes.orEmpty()
                item.tagsList?.forEach { tag ->
                    newTagsList.add(TagStats(tag.count, tag.id, tag.titles, tag.id == dalteVia.id))
                }
                item.tagsList = newTagsList.toList()
            }
        }
        return syriLinResponse.copy()
    }

    /**
     * Returns null for a null input, otherwise only the partners whose plan is "payIn3"; the
     * result decides whether the pay_in_3 section can appear.
     */
    private fun filterPayIn3Plans(paymentInfoList: List<PaymentPartnerInfo>?): List<PaymentPartnerInfo>? {
        return paymentInfoList?.filter { it.plan == "payIn3" }
    }
    /**
     * Yields a TargetListItem only when showExams is true and the goal has a target list, with
     * each target reduced to its title and logo. An empty target list still yields an item holding
     * an empty list.
     */
    private fun buildTargetListItem(
        goalResp: GoalResponse,
    ): TargetListItem? {
        val goalProperties = goalResp.data.goal.goalProperties
        return if (goalProperties?.showExams == true) {
            val targetCoveredList: List<TargetCovered>? = goalResp.data.goal.goalProperties?.target?.map { target ->
                TargetCovered(target.title, target.logo)
            }

            targetCoveredList?.let { targetList ->
                val targetCoveredArrayList = ArrayList(targetList)
                TargetListItem(targetsCovered = targetCoveredArrayList)
            } ?: run {
                null
            }
        } else {
            null
        }
    }

    /**
     * Set by addCouponOrSubscription and addMiniGoalTop; buildSyriLinOverviewResponse resets both
     * at its start and turns them into shouldShowPurchaseButtonOnTop.
     */
    private var sectionalSubmit = false
    private var live = false

    private var sectionTimeShared : GoalSubscriptionsResponse? =null

    /**
     * Collects the ids of the master class series tags, skipping null ids; an empty result keeps
     * the ongoing series fetch from starting in both page loads.
     */
    private fun extractMasterClassIds(response: GoalTagStatsResponse): ArrayList<String> {
        val masterClassIds = ArrayList<String>()
        response.data?.masterClassSeries?.forEach { series ->
            series.id?.let { id ->
                masterClassIds.add(id)
            }
        }
        return masterClassIds
    }

    // Marks the tag matching the given one as selected in every master class item
    private fun attachOngoingSeries(model: OngoingSeriesModel, response: SyriLinResponse, it: TagStats): SyriLinResponse {
        val updatedTags = mutableListOf<TagStats>()
        // Besides the tag selection, each master class item's list is replaced with the fetched
        // ongoing series. The same response instance is returned, whereas mergeCourseItems returns
        // a copy.
        response.itemsList.forEach { item ->
            if(item is SyriLinMasterClassItem) {
                item.masterClassList = model.details.ongoingSeries.orEmpty()
                item.tagsList?.forEach {tags ->
                    updatedTags.add(TagStats(tags.count, tags.id, tags.titles, tags.id == it.id))
                }
                item.tagsList = updatedTags.toMutableList()
            }
        }
        return response
    }

    /**
     * Adds one FAQ item carrying a copy of the goal's FAQ list, and nothing when that list is null
     * or empty.
     */
    private fun addFaqs(response: GoalResponse, list: MutableList<Any>) {
        response.data.goal.goalProperties?.faqs?.let { faqs ->
            if (faqs.isNotEmpty()) {
                val formattedFaqs = arrayListOf<FaqItem>()
                for (i in faqs) {
                    formattedFaqs.add(i)
                }
                list.add(SyriLinPageFAQItem(formattedFaqs))
            }
        }
    }

    /**
     * Turns each non-null feedback form with non-null options into FeedbackFormQuestions, using ""
     * for a missing id or title; forms without options are dropped.
     */
    private fun addFeedbackForms(
        response: GetGoalFeedbackQuestionsResponse?,
        list: MutableList<Any>,
    ) {
        val feedbackFormQuestionsList = arrayListOf<FeedbackFormQuestions>()
        response?.data?.feedbackForms?.forEach { feedbackForm ->
            if (feedbackForm != null) {
                // removeAll works on the response's own options list, so the removed options are
                // also gone from the fetched response.
                feedbackForm.options?.let { options ->
                    options.removeAll(ActiveOptionFilter)
                    val formattedFormQues =
                        FeedbackFormQuestions(
                            feedbackForm.id ?: "",
                            feedbackForm.title ?: "",
                            options
                        )
                    feedbackFormQuestionsList.add(formattedFormQues)
                }
            }
        }
        // Nothing is added when no form survived, even if the response itself arrived.
        if (response != null && feedbackFormQuestionsList.isNotEmpty())
            list.add(FeedbackFormData(feedbackFormQuestionsList))
    }

    /**
     * Adds the faculty list, together with the goal's title, heading and id, when the response has
     * at least one faculty.
     */
    private fun addFaculty(
        response: GoalFacultyResponse?,
        list: MutableList<Any>,
        overviewResponse: GoalResponse,
    ) {
        response?.data?.faculties?.let { facultyList ->
            if (facultyList.isNotEmpty())
                list.add(
                    SyriLinFacultyListItem(
                        facultyList,
                        overviewResponse.data.goal.goalProperties?.title ?: "",
                        overviewResponse.data.goal.goalProperties?.heading ?: "",
                        goalId = overviewResponse.data.goal.goalId
                    )
                )
        }
    }

    /**
     * Adds a SubscriptionExpiredUIModel with the goal's expiry data whenever
     * GoalPassUtils.isGoalExpired returns true for this goal.
     */
    private fun addSubscriptionExpired(
        list: MutableList<Any>,
        goalId: String,
    ) {
        val goalActive = GoalPassUtils.isGoalExpired(goalId)
        if (goalActive) {
            val goalSubscriptionExpiryData = GoalPassUtils.getGoalExpiryData(goalId)
            list.add(SubscriptionExpiredUIModel(0, goalSubscriptionExpiryData))
        }
    }

    private fun addMasterClassSeries(
        response: OngoingSeriesModel?,
        list: MutableList<Any>,
        overviewResponse: GoalResponse,
        facetsResponse: GoalTagStatsResponse?,
        goalSubscriptionData: GoalSubscriptionsResponse?
    ) {
        // Falls back to "Test Series" for both header and sub header when the goal has no
        // "live_series" pitch; otherwise the last such pitch supplies header, sub header and icon.
        var header = "Test Series"
        var subHeader = "Test Series"
        var iconUrl = ""
        overviewResponse.data.goal.goalProperties?.pitches?.forEach { pitch ->
            if (pitch.type == "live_series") {
                header = "${pitch.count} ${pitch.heading}"
                subHeader = pitch.subHeading
                iconUrl = pitch.icon
            }
        }

        val tagsList = facetsResponse?.data?.masterClassSeries
        // Selects the first tag in the response's own list, so the fetched tag stats are changed
        // too.
        if (!tagsList.isNullOrEmpty()) tagsList[0].isSelected = true
        // Nothing is added without ongoing series, even when tags exist.
        if (!response?.details?.ongoingSeries.isNullOrEmpty() && response != null) {
            // Only an explicit false for showEntirePrice counts as discounted; missing
            // subscription data gives false.
            val isPriceDiscounted =
                goalSubscriptionData?.data?.goalMetaProperties?.showEntirePrice == false
            val courseCard = SyriLinMasterClassItem(
                header,
                subHeader,
                response.details.ongoingSeries.orEmpty(),
                tagsList,
                iconUrl,
                isPriceDiscounted = isPriceDiscounted
            )
            list.add(courseCard)
        }
    }

    /**
     * Builds the "top_component" section: a nested list filled by the same helpers used for full
     * sections, wrapped in one MiniGoalOverviewComponent. The wrapper is added even when every
     * helper added nothing.
     */
    private fun addMiniOverview(
        response: GoalResponse,
        goalSubscriptionData: GoalSubscriptionsResponse?,
        list: MutableList<Any>,
        goalSubscription: GoalSubscription?,
        goalClickedData: GoalPurchaseStateData?,
        couponData: ObreDexDiscountOfferCouponModel?
    ) {
        val miniOverview = mutableListOf<Any>()
        var starterCardHeaderURL = ""
        // The first pitch carousel URL, or an empty string, is what goes in as the last argument
        // of addMiniGoalTop.
        response.data.goal.goalProperties?.pitchCarousel?.let {
            if (it.isNotEmpty())
                starterCardHeaderURL = response.data.goal.goalProperties!!.pitchCarousel!![0].url
        }
        // addMiniGoalTop can set sectionalSubmit here, the same flag the top-level coupon section
        // sets.
        addMiniGoalTop(goalSubscription, goalClickedData, couponData, miniOverview, starterCardHeaderURL)
        addPitches(miniOverview, response, goalSubscriptionData)
        addPeltedorData(response, miniOverview)
        addAboutTheGoal(miniOverview, response, false)
        addStudyPlannerComponent(miniOverview, response)
        list.add(MiniGoalOverviewComponent(miniOverview))
    }

    /**
     * Adds the pay-in-3 card when there is at least one partner and the remote config model exists
     * and is visible. Both callers pass the goal title as price, and the card stores it as
     * goalTitle.
     */
    private fun addPayInThree(
        goalId: String,
        price: String,
        applicableGateways: List<PaymentPartnerInfo>,
        list: MutableList<Any>
    ) {
        val payIn3EmiModel =
            AppRemoteConfig.getInstance().payInEmiComponentDetails
        if (applicableGateways.isNotEmpty() && payIn3EmiModel != null && payIn3EmiModel.isVisible) {
            val card = PayIn3ComponentUIModel(goalTitle = price, goalId = goalId, paymentPartners = applicableGateways)
            list.add(card)
        }
    }

    private fun addPurchaseButton(
        list: MutableList<Any>,
        response: GoalResponse,
        goalSubscriptionData: GoalSubscriptionsResponse
    ) {
        // Price text comes from the first subscription as a whole price and its period joined by a
        // slash; it is empty when the goal has no subscriptions.
        val subscriptionProgressTxt = getSubscriptionProgress(goalSubscriptionData)
        // The button takes the discounted form whenever the goal meta says not to show the entire
        // price.
        val isPriceDiscounted = !goalSubscriptionData.data.goalMetaProperties.showEntirePrice
        list.add(
            SyriLinPurchaseButtonItem(
                response.data.goal.goalProperties?.title ?: "",
                subscriptionProgressTxt,
                response.data.goal.goalId,
                isPriceDiscounted
            )
        )
    }

    /**
     * Builds the "goal_pass" card from the goal's properties and currPdf list, with missing
     * strings turned into "".
     */
    private fun addCardPitch(list: MutableList<Any>, response: GoalResponse) {
        val imageURL =
            if (response.data.goal.goalProperties?.currPdf != null)
                response.data.goal.goalProperties?.currPdf?.url
            else
                ""
        val currPdfTitle = response.data.goal.goalProperties?.currPdf?.title ?: ""
        val heading = response.data.goal.goalProperties?.title ?: ""
        val tstTypeHeading = response.data.goal.goalProperties?.primaryTitle ?: ""
        // Reads the subscriptionsResponse field, which both builders set before walking the
        // components, so the card shows the price from the response being built.
        val subTitle = getCurrentSubscriptionProgress()
        val currPdfList = response.data.goal.currPdf
        val iconUrl = response.data.goal.goalProperties?.icon ?: ""
        val currPdfId = response.data.goal.goalProperties?.currPdf?.id ?: ""
        list.add(
            SyriLinCardPitchItem(
                response.data.goal.goalId,
                heading,
                tstTypeHeading,
                subTitle,
                currPdfList,
                currPdfTitle,
                iconUrl,
                currPdfId
            )
        )
    }

    /**
     * Adds the goal features section when pitchNumbers is non-empty. The price text here joins the
     * raw price and period, without the toInt() that getSubscriptionProgress applies.
     */
    private fun addPitches(
        list: MutableList<Any>,
        response: GoalResponse,
        goalSubscriptionData: GoalSubscriptionsResponse?
    ) {
        var subscriptionProgressTxt = ""
        if (goalSubscriptionData != null && !goalSubscriptionData.data.subscriptions.isNullOrEmpty()) {
            val priceData = SubscriptionUtil.getPriceForPeriod(goalSubscriptionData.data?.subscriptions?.firstOrNull()!!)
            subscriptionProgressTxt = "${priceData.first}/${priceData.second}"
        }




        // The pass pitch shows only when the goal asks for it and AppPrefs reports no active pass;
        // the mock test count is passed only in that case.
        val showPass = response.data.goal.goalProperties?.showPassPitch  == true && !AppPrefs.isPassActive()
        response.data.goal.goalProperties?.pitchNumbers?.let {
            if (it.isNotEmpty())
                list.add(
                    SyriLinPitchesItem(
                        response.data.goal.goalProperties?.title ?: "",
                        subscriptionProgressTxt,
                        response.data.goal.goalProperties?.pitchNumbers!!,
                        response.data.goal.goalId,
                        response.data.goal.goalProperties?.pitchTitle ?: "",
                        goalTargets = buildTargetListItem(response),
                        showPassPitch = showPass,
                        mockTestCount = if (showPass) AppRemoteConfig.getInstance().mockTestsCount else null,
                        shouldShowPerMonthInCTA = goalSubscriptionData?.data?.goalMetaProperties?.showEntirePrice == false

                    )
                )
        }
    }

    /**
     * For each pitch of type "practice", adds a practice section once at least one subject has a
     * positive question count (a missing meta or count counts as zero). A curriculum item follows
     * when the goal has currPdf entries, and several practice pitches add the section several
     * times.
     */
    private fun addPracticeSubjects(
        response: SubjectsResponse?,
        list: MutableList<Any>,
        response1: GoalResponse
    ) {
        response1.data.goal.goalProperties?.pitches?.forEach lit@{ item ->
            if (item.type == "practice") {
                val practiceSectionHeader = "${item.count} ${item.heading}"
                val practiceSectionContent = item.subHeading
                val practiceSectionIcons = item.icon
                response?.subjects?.let {
                    val attemptedSubjects = it.filter { sub -> (sub.meta?.questionCount
                            ?: 0) > 0 }
                    if (attemptedSubjects.isNotEmpty()) {
                        // The item receives all subjects, not only the attempted ones; the filter
                        // decides only whether it is added.
                        val practiceSection = SyriLinPracticeSubjectsItems(
                            response.subjects,
                            practiceSectionContent,
                            practiceSectionHeader,
                            practiceSectionIcons
                        )
                        list.add(practiceSection)
                        if(!response1.data.goal.currPdf.isNullOrEmpty())
                            // The second argument is 1 here and in addSubjectsComponent, and 3 in
                            // addStudyPlannerComponent.
                            list.add(SuperCurriculumItem(response1.data.goal.currPdf, 1))
                    }
                }
            }
        }
    }

    private var rawSubscriptionsResponse: GoalSubscriptionsResponse? = null

    /**
     * Turns the fetched data into the full page: an expiry card first when applicable, then the
     * entries for each component id in the order of sequenceList. Unknown ids are skipped, and a
     * repeated id adds its section again.
     */
    private fun buildSyriLinResponse(
        goalId: String,
        sequenceList: List<UIComponent>,
        getSelbeBexResponse: GetSelbeBexResponse?,
        goalResponse: GoalResponse,
        subjectsResponse: SubjectsResponse?,
        ongoingSeries: OngoingSeriesModel?,
        facultyResponse: GoalFacultyResponse?,
        coursesResponse: CoursesResponse?,
        goalTagStatsResponse: GoalTagStatsResponse?,
        subscriptionsResponse: GoalSubscriptionsResponse?,
        scholarshipTests: List<Any>?,
        coupon: Coupon?,
        appBannerData: AppBannerData?,
        discountCoupon: ObreDexDiscountOfferCouponModel?,
        purchaseStateData: GoalPurchaseStateData?,
        selectedLanguage: DalteViaLanguage?,
        similarGoals: List<Any>?,
        goalPaymentPartners: List<PaymentPartnerInfo>?,
        isSubscribed: Boolean,
        gameCampaign: GameCampaign?,
        fetchFeedbackQuestionsResponse: GetGoalFeedbackQuestionsResponse?,
    ): SyriLinResponse {
        // Refreshes the pitch image map that getOverrides exposes before any section is built.
        populatePitchImages(goalResponse)

        val sequenceListUI = mutableListOf<Any>()
        rawSubscriptionsResponse = subscriptionsResponse
        // Must happen before the loop, because addCardPitch reads this field through
        // getCurrentSubscriptionProgress.
        this.subscriptionsResponse = subscriptionsResponse

        // The first subscription, or null when there is none, is both the cheapest subscription in
        // the result and the subscription handed to the mini overview.
        val superExpiryTime: GoalSubscription? = subscriptionsResponse?.firstSubscription()
        // Runs before the loop, so an expiry card, when present, is always the first entry in the
        // list.
        addSubscriptionExpired(sequenceListUI, goalId)

        sequenceList.forEach { component ->
            when (component.id) {
                "study_notes" -> addSubjectsComponent(
                    subjectsResponse,
                    sequenceListUI,
                    goalResponse
                )
                "live_series" -> addMasterClassSeries(
                    ongoingSeries,
                    sequenceListUI,
                    goalResponse,
                    goalTagStatsResponse,
                    subscriptionsResponse
                )
                "study_planner" -> addStudyPlannerComponent(
                    sequenceListUI,
                    goalResponse
                )
                "practice" -> addPracticeSubjects(
                    subjectsResponse,
                    sequenceListUI,
                    goalResponse
                )
                "coupon" -> addCouponOrSubscription(
                    discountCoupon,
                    sequenceListUI,
                    purchaseStateData,
                    isSubscribed
                )
                "banners" -> {
                    // No banners are added when the sale banner was not requested because a
                    // coupon, discount or purchase state existed.
                    if (appBannerData != null)
                        addBanners(sequenceListUI, appBannerData, goalResponse, coupon)
                }
                "peltedor" -> {
                    addPeltedorData(goalResponse, sequenceListUI)
                }
                "goal_features" -> {
                    addPitches(sequenceListUI, goalResponse, subscriptionsResponse)
                }
                "top_component" -> addMiniOverview(
                    goalResponse,
                    subscriptionsResponse,
                    sequenceListUI,
                    superExpiryTime,
                    purchaseStateData,
                    discountCoupon
                )
                "test_series" -> addTestSeriesComponent(
                    getSelbeBexResponse,
                    goalResponse,
                    sequenceListUI,
                    subscriptionsResponse
                )
                "faq" -> {
                    addFaqs(goalResponse, sequenceListUI)
                }
                "feedback_form" -> {
                    addFeedbackForms(fetchFeedbackQuestionsResponse, sequenceListUI)
                }
                "success_stories" -> addStudentStories(
                    goalResponse,
                    sequenceListUI
                )
                "similar_goals" -> {
                    addSimilarGoals(sequenceListUI, similarGoals, goalId, isSubscribed)
                }
                "scholarship_tests" -> {
                    // Adds a heading and then every scholarship test entry. Entries that are
                    // ScholarshipTest get each of their tests stamped with this goal's id and
                    // title; other entries are added as they are.
                    val goalTitle = goalResponse.data.goal.goalProperties?.title ?: ""
                    val noScholarshipTest = scholarshipTests.isNullOrEmpty()

                    if (!noScholarshipTest) {
                        sequenceListUI.add(TbSelectScholarshipTestHeading())
                        scholarshipTests?.forEach { test ->
                            (test as? ScholarshipTest)?.apply {
                                data.tests?.forEach {
                                    it?.goalId = goalId
                                    it?.goalTitle = goalTitle
                                }
                            }
                            sequenceListUI.add(test)
                        }
                    }
                }
                "pay_in_3" -> {
                    // The pay-in-3 card needs at least one partner kept by filterPayIn3Plans.
                    val noPaymentPartners = goalPaymentPartners.isNullOrEmpty()

                    if (!noPaymentPartners) {
                        val goalTitle = goalResponse.data.goal.goalProperties?.title ?: ""
                        addPayInThree(goalId, goalTitle, goalPaymentPartners, sequenceListUI)
                    }
                }
                "top_educators" -> {
                    addFaculty(facultyResponse, sequenceListUI, goalResponse)
                }
                "courses" -> {
                    addCoursesPitch(
                        coursesResponse,
                        goalTagStatsResponse,
                        goalResponse,
                        goalId,
                        sequenceListUI,
                        selectedLanguage
                    )
                }
                "about_goal" -> {
                    addAboutTheGoal(sequenceListUI, goalResponse, false)
                }
                "goal_pass" -> {
                    addCardPitch(sequenceListUI, goalResponse)
                }
            }
        }
        // showFeedbackPopup is false when the feedback questions were not fetched or carry no
        // popup flag.
        return SyriLinResponse(
            sequenceListUI,
            goalResponse.data.goal.goalProperties?.title ?: "",
            goalId,
            cheapestGoalSubscription = superExpiryTime,
            cgDetails = goalResponse.data.goal.goalProperties?.customerGluCampaign,
            cgRewardState = gameCampaign,
            showFeedbackPopup = fetchFeedbackQuestionsResponse?.data?.showPopup ?: false,
            aovType = goalResponse.data.goal.goalProperties?.aovType ?: ""
        )
    }

    /**
     * Casts every similar goal to GoalCard, so a list holding anything else throws
     * ClassCastException. Drops the current goal and any goal marked subscribed, and adds nothing
     * when none remain.
     */
    private fun addSimilarGoals(
        sequenceListUI: MutableList<Any>,
        similarGoals: List<Any>?,
        excludeID: String?,
        isSubscribed: Boolean
    ) {
        similarGoals?.let { goals ->
            val miniSimilarGoals = goals
                .map { goal -> goal as GoalCard }
                .filter { goal ->
                    goal.id != excludeID && !goal.isSubscribed
                }

            if (miniSimilarGoals.isNotEmpty())
                sequenceListUI.add(MiniSimilarGoalsWrapper(miniSimilarGoals))
        }
    }

    /**
     * Overview counterpart of buildSyriLinResponse. It handles no study notes, practice, top
     * component or scholarship tests ids and never touches the pitch image map.
     */
    private fun buildSyriLinOverviewResponse(
        goalResponse: GoalResponse,
        facultyResponse: GoalFacultyResponse?,
        subscriptionsResponse: GoalSubscriptionsResponse?,
        sequenceList: List<UIComponent>,
        appBannerData: AppBannerData?,
        discountCoupon: ObreDexDiscountOfferCouponModel?,
        purchaseStateData: GoalPurchaseStateData?,
        similarGoals: List<Any>?,
        goalPaymentPartners: List<PaymentPartnerInfo>?,
        isSubscribed: Boolean,
        coursesResponse: CoursesResponse?,
        getSelbeBexResponse: GetSelbeBexResponse?,
        ongoingSeries: OngoingSeriesModel?,
        goalTagStatsResponse: GoalTagStatsResponse?,
        subjectsResponse: SubjectsResponse?,
        gameCampaign: GameCampaign?,
        fetchFeedbackQuestionsResponse: GetGoalFeedbackQuestionsResponse?
    ): SyriLinOverviewResponse {
        val sequenceListUI = mutableListOf<Any>()
        // Reset so that shouldShowPurchaseButtonOnTop reflects only the sections added in this
        // build.
        live = false
        sectionalSubmit = false
        this.subscriptionsResponse = subscriptionsResponse
        sequenceList.forEach { component ->
            when (component.id) {
                "live_series" -> addMasterClassSeries(
                    ongoingSeries,
                    sequenceListUI,
                    goalResponse,
                    goalTagStatsResponse,
                    subscriptionsResponse
                )
                "study_planner" -> addStudyPlannerComponent(
                    sequenceListUI,
                    goalResponse
                )
                "coupon" -> addCouponOrSubscription(
                    discountCoupon,
                    sequenceListUI,
                    purchaseStateData,
                    isSubscribed
                )
                "banners" -> {
                    // Banners are also withheld for subscribed users here, and the coupon check
                    // uses the discount offer's coupon.
                    if (appBannerData != null && !isSubscribed)
                        addBanners(
                            sequenceListUI,
                            appBannerData,
                            goalResponse,
                            couponResponse = discountCoupon?.coupon
                        )
                }
                "peltedor" -> {
                    addPeltedorData(goalResponse, sequenceListUI)
                }
                "goal_features" -> {
                    addPitches(sequenceListUI, goalResponse, subscriptionsResponse)
                }
                "test_series" -> addTestSeriesComponent(
                    getSelbeBexResponse,
                    goalResponse,
                    sequenceListUI,
                    subscriptionsResponse
                )
                "faq" -> {
                    addFaqs(goalResponse, sequenceListUI)
                    // On the overview the purchase button follows the FAQ section, and only when
                    // subscription data arrived.
                    subscriptionsResponse?.let { addPurchaseButton(sequenceListUI, goalResponse, it) }
                }
                "feedback_form" -> {
                    addFeedbackForms(fetchFeedbackQuestionsResponse, sequenceListUI)
                }
                "success_stories" -> addStudentStories(
                    goalResponse,
                    sequenceListUI
                )
                "similar_goals" -> {
                    addSimilarGoals(
                        sequenceListUI,
                        similarGoals,
                        goalResponse.data.goal.goalId,
                        isSubscribed
                    )
                }
                "pay_in_3" -> {
                    val noPaymentPartners = goalPaymentPartners.isNullOrEmpty()

                    if (!noPaymentPartners) {
                        val goalTitle = goalResponse.data.goal.goalProperties?.title ?: ""
                        addPayInThree(
                            goalResponse.data.goal.goalId,
                            goalTitle,
                            goalPaymentPartners,
                            sequenceListUI
                        )
                    }
                }
                "top_educators" -> {
                    addFaculty(facultyResponse, sequenceListUI, goalResponse)
                }
                "courses" -> {
                    // The overview passes a fixed DalteViaLanguage instead of one chosen by the
                    // caller.
                    addCoursesPitch(
                        coursesResponse,
                        goalTagStatsResponse,
                        goalResponse,
                        goalResponse.data.goal.goalId,
                        sequenceListUI,
                        DalteViaLanguage(language = "Course Language")
                    )
                }
                "about_goal" -> {
                    // The overview shows the about section expanded, unlike the full page.
                    addAboutTheGoal(sequenceListUI, goalResponse, true)
                }
                "goal_pass" -> {
                    addCardPitch(sequenceListUI, goalResponse)
                }
            }
        }
        val superExpiryTime = subscriptionsResponse?.firstSubscription()
        // The carousel is only passed on when its first item has a URL
        val pitchData: java.util.ArrayList<PitchCarousel>? =
            if (goalResponse.data.goal.goalProperties?.pitchCarousel?.isNotEmpty() == true &&
                !goalResponse.data.goal.goalProperties?.pitchCarousel!![0].url.isNullOrEmpty()
            )
                goalResponse.data.goal.goalProperties?.pitchCarousel
            else
                null
        // The purchase button on top shows only when no purchase state card and no coupon flag was
        // set during the loop; for example, a coupon with a goal id sets sectionalSubmit and turns
        // the button off.
        return SyriLinOverviewResponse(
            sequenceListUI,
            goalResponse.data.goal.goalId, goalResponse.data.goal.goalProperties?.title ?: "",
            cheapestGoalSubscription = superExpiryTime,
            goalPitchBanners = pitchData,
            shouldShowPurchaseButtonOnTop = !live && !sectionalSubmit,
            cgDetails = goalResponse.data.goal.goalProperties?.customerGluCampaign,
            cgRewardState = gameCampaign,
            showFeedbackPopup = fetchFeedbackQuestionsResponse?.data?.showPopup ?: false
        )
    }

    /**
     * Adds the pre-purchase story resources unless AppPrefs marks a sample user; an empty resource
     * list adds nothing.
     */
    private fun addPeltedorData(
        goalResponse: GoalResponse,
        sequenceListUI: MutableList<Any>,
    ) {
        if (!AppPrefs.isSampleUser()) {
            goalResponse.data.goal.goalProperties?.goalStory?.prePurchaseResource?.let {
                if (it.isNotEmpty()) {
                    sequenceListUI.add(PeltedorData(it))
                }
            }
        }
    }

    private var couponApplied: Boolean = false

    private var hasTestSeries: Boolean = false

    /**
     * Splits the fetched component sequence into three version lists, each stripped of hidden
     * components and sorted by its own comparator. On every call it saves all three lists, the
     * goal id and the v2 menu in AppPrefs as JSON, empty lists included.
     */
    private fun buildLandingComponentList(response: ComponentSequenceResponse): GoalLandingVersionWiseUIComponentsList {
        // Only the first parent component is read, and only when its type is "goalLandingPage";
        // any other type yields an empty list. An empty parent list also yields an empty list, as
        // in the goalId lookup below.
        val v1 = response.data.parentComponents
            ?.firstOrNull()
            ?.takeIf { it.type == "goalLandingPage" }
            ?.componentSequences
            ?.filter { !it.isHidden }
            ?.sortedWith(UIComponentWeightComparatorOne())
            ?: emptyList()

        // v2 and v3 need the same first parent of type goalLandingPage plus a non-null list of
        // their own; otherwise they are empty.
        val v2 = response.data.parentComponents
            ?.firstOrNull()
            ?.takeIf { it.sequencesV2 != null && it.type == "goalLandingPage" }
            ?.sequencesV2
            ?.filter { !it.isHidden }
            ?.sortedWith(UIComponentWeightComparatorTwo())
            ?: emptyList()

        val v3 = response.data.parentComponents
            ?.firstOrNull()
            ?.takeIf { it.sequencesV3 != null && it.type == "goalLandingPage" }
            ?.sequencesV3
            ?.filter { !it.isHidden }
            ?.sortedWith(UIComponentWeightComparatorThree())
            ?: emptyList()

        // The goal id is read from the first parent whatever its type, and is "" when there is no
        // parent.
        val goalId = response.data.parentComponents?.firstOrNull()?.goalId ?: ""

        val v2Menu = response.data.v2Menu

        val res =
            GoalLandingVersionWiseUIComponentsList(
                v1,
                v2,
                v3,
                goalId = goalId,
                v2MenuList = v2Menu
            )

        AppPrefs.saveGoalLandingComponentsOrderV1(
            GsonHolder.gson.toJson(res.v1Sequence)
        )
        AppPrefs.saveGoalLandingComponentsOrderV2(
            GsonHolder.gson.toJson(res.v2Sequence)
        )
        AppPrefs.saveGoalLandingComponentsOrderV3(
            GsonHolder.gson.toJson(res.v3Sequence)
        )
        AppPrefs.setGoalLandingGoalId(res.goalId)

        // addCoursesPitch later reads this saved menu to decide whether the courses section is
        // visible.
        AppPrefs.saveSharedGoalLandingV2Menu(
            GsonHolder.gson.toJson(res.v2MenuList)
        )

        return res
    }

    /**
     * Last subscriptions response given to a builder; getCurrentSubscriptionProgress, and through
     * it addCardPitch, read it.
     */
    private var subscriptionsResponse: GoalSubscriptionsResponse? = null

    private val goalLandingRepo = ObreDexLandingV2Repo()

    /**
     * Fetches the tags for a language, puts an "All Courses" tab first, then fetches the classes
     * for that tag list. Each async is awaited at once, so the two requests run one after the
     * other.
     */
    suspend fun getCourseSubjectsByLanguage(language: String, goalId: String): Pair<List<TagStats>?, List<Class>?> =
        withContext(ioDispatcher) {
            val tagsDeferred = async(block = TagsFetch(this@ObreDexLandingRepo, goalId, language))
            val tagsList = tagsDeferred.await()
            // Prepend the "All Courses" tab ahead of the fetched tags
            tagsList?.add(
                0,
                TagStats(
                    count = null,
                    id = "",
                    titles = "All Courses",
                    isSelected = true
                )
            )
            // ClassesFetch gets the list with the new first tab, or null when the tag fetch gave
            // null; in that case no tab was added.
            val postFilterClassesDeferred = async(block = ClassesFetch(this@ObreDexLandingRepo, tagsList, goalId, language))
            val postFilterClassesList = postFilterClassesDeferred.await()
            Pair(tagsList, postFilterClassesList)
        }

    /**
     * Asks only for the aovType property and returns it, or "" when it is absent.
     */
    suspend fun getGoalAovType(goalId: String) = withContext(ioDispatcher) {
        val goalResponse =
            superCommonService.getGoalPageData(
                goalId,
                goalPropertiesProjection()
            )
        goalResponse.data.goal.goalProperties?.aovType ?: ""
    }

    /**
     * Formats the first subscription's price as a whole number followed by a slash and its period;
     * returns "" when the data or the list is missing or empty.
     */
    fun getSubscriptionProgress(goalSubscriptionData: GoalSubscriptionsResponse): String {
        return if (goalSubscriptionData.data?.subscriptions.isNullOrEmpty().not()) {
            val subscription = goalSubscriptionData.data?.subscriptions?.first()
            val (price, period) = SubscriptionUtil.getPriceForPeriod(subscription!!)

            "${price.toInt()}/$period"
        } else {
            ""
        }
    }

    /**
     * Same formatting as getSubscriptionProgress, but from the subscriptionsResponse field, so it
     * returns "" until a builder has stored a response with subscriptions.
     */
    fun getCurrentSubscriptionProgress(): String {
        return if (subscriptionsResponse?.data?.subscriptions.isNullOrEmpty().not()) {
            val subscription = subscriptionsResponse?.data?.subscriptions?.first()
            val (price, period) = SubscriptionUtil.getPriceForPeriod(subscription!!)

            "${price.toInt()}/$period"
        } else {
            ""
        }
    }

    fun getMobileNumber(): String {
        return AppPrefs.getMobile()
    }

    /**
     * The first subscription, or null for an empty list.
     */
    private fun GoalSubscriptionsResponse.firstSubscription(): GoalSubscription? =
        data.subscriptions.let { if (it.isNotEmpty()) it.first() else null }

    /**
     * These checks look for a component id in the sequence; the page loads use them to skip the
     * courses, test series, study notes, live series and feedback fetches when those sections are
     * absent.
     */
    private fun hasCoursesComponent(list: List<UIComponent>): Boolean {
        return list.firstOrNull { it.id == "courses" } != null
    }

    private fun hasDrariRoComponent(list: List<UIComponent>): Boolean {
        return list.firstOrNull { it.id == "study_notes" } != null
    }

    private fun hasTestSeriesComponent(list: List<UIComponent>): Boolean {
        return list.firstOrNull { it.id == "test_series" } != null
    }

    private fun hasCaltaZaComponent(list: List<UIComponent>): Boolean {
        return list.firstOrNull { it.id == "live_series" } != null
    }

    private fun hasFeedbackFormComponent(list: List<UIComponent>): Boolean {
        return list.firstOrNull { it.id == "feedback_form" } != null
    }

    /**
     * The top component also shows coupon or purchase state, so either id triggers the coupon
     * lookup.
     */
    private fun hasCouponComponent(list: List<UIComponent>): Boolean {
        val coupon = list.firstOrNull { it.id == "coupon" || it.id == "top_component" }
        return coupon != null
    }

    /**
     * Returns "" followed by every non-null class id, e.g. classes with ids A and B give ["", "A",
     * "B"]. The list therefore always has an entry, so the isNotEmpty checks on it in both page
     * loads always pass.
     */
    private fun getClassIds(response: GoalTagStatsResponse): ArrayList<String> {
        val cls = arrayListOf<String>()
        cls.add("")
        response.data?.classes?.forEach { stat ->
            stat.id?.let { cls.add(it) }
        }
        return cls
    }

    /**
     * Adds a TestSeriesList when the fetched response has test series. Heading, sub heading and
     * image come from the last "test_series" pitch, defaulting to "Test Series" and "".
     */
    private fun addTestSeriesComponent(
        testSeriesResponse: GetSelbeBexResponse?,
        goalResponse: GoalResponse,
        goalUiList: MutableList<Any>,
        subscriptionsResponse: GoalSubscriptionsResponse?
    ) {
        val productPitches = goalResponse.data.goal.goalProperties?.pitches
        var type = "Test Series"
        var desc = "Test Series"
        var image = ""

        productPitches?.forEach { pitch ->
            if (pitch.type == "test_series") {
                type = "${pitch.count} ${pitch.heading}"
                desc = pitch.subHeading
                image = pitch.icon
            }
        }

        val showPassPitch = goalResponse.data.goal.goalProperties?.showPassPitch == true && !AppPrefs.isPassActive()
        // The mock test count from remote config is passed whether or not the pass pitch shows,
        // unlike in addPitches.
        val mockTestsStrategyText = AppRemoteConfig.getInstance().getMockTestsCount()
        if (testSeriesResponse?.data?.testSeries.isNullOrEmpty().not()) {
            goalUiList.add(
                TestSeriesList(
                    heading = type,
                    subHeading = desc,
                    testSeries = testSeriesResponse?.data?.testSeries.orEmpty(),
                    imageUrl = image,
                    showPassPitch = showPassPitch,
                    mockTestCount = mockTestsStrategyText,
                    shouldShowPerMonthInCTA = subscriptionsResponse?.data?.goalMetaProperties?.showEntirePrice == false
                )
            )
        }
    }

    /**
     * Adds the study notes section when at least one subject exists, followed by a curriculum item
     * when the goal's currPdf list is non-empty. Texts come from the last "study" pitch.
     */
    private fun addSubjectsComponent(
        subjectsResponse: SubjectsResponse?,
        goalUiList: MutableList<Any>,
        goalResponse: GoalResponse,
    ) {
        val productPitches = goalResponse.data.goal.goalProperties?.pitches
        var type = "Study Notes"
        var desc = "Study Notes"
        var image = ""

        productPitches?.forEach { pitch ->
            if (pitch.type == "study") {
                type = "${pitch.count} ${pitch.heading}"
                desc = pitch.subHeading
                image = pitch.icon
            }
        }
            subjectsResponse?.subjects.isNullOrEmpty().let {
                if(!it) {
                    goalUiList.add(
                        SyriLinStudySubjectsItem(
                            heading = type,
                            subHeading = desc,
                            subjects = subjectsResponse?.subjects,
                            imageUrl = image,
                        )
                    )
                    goalResponse.data.goal.currPdf?.let {
                        if (it.isNotEmpty()) {
                            goalUiList.add(SuperCurriculumItem(it, 1))
                        }
                    }
                }
            }
    }

    /**
     * Adds a study planner card only when the goal has study plan PDFs and study plan meta. The
     * card carries the PDFs as a curriculum item, the meta's title and description, and the goal
     * id and title.
     */
    private fun addStudyPlannerComponent(
        goalUiList: MutableList<Any>,
        goalResponse: GoalResponse
    ) {
        val pdfList = goalResponse.data.goal.studyPlanPdf
        val studyPlanMeta = goalResponse.data.goal.goalProperties?.studyPlan?.meta

        if(!pdfList.isNullOrEmpty() && studyPlanMeta != null){
            goalUiList.add(StudyPlannerComponentData(SuperCurriculumItem(pdfList, 3), StudyPlanMeta(title = studyPlanMeta.title, description = studyPlanMeta.description), goalResponse.data.goal.goalId, goalResponse.data.goal.goalProperties?.title ?: ""))
        }
    }

    /**
     * Adds the goal's student stories list as one entry when it is non-empty.
     */
    private fun addStudentStories(goalResponse: GoalResponse, goalUiList: MutableList<Any>) {
        val studentStories = goalResponse.data.goal.studentStories
        if (studentStories.isNullOrEmpty().not())
            goalUiList.add(goalResponse.data.goal.studentStories!!)
    }

    /**
     * Fetches the component sequence for the goal's landing page and hands it to
     * buildLandingComponentList, which also stores the result in AppPrefs.
     */
    suspend fun getOverviewLandingPageComponentSequence(goalId: String): GoalLandingVersionWiseUIComponentsList =
        withContext(ioDispatcher) {
            val s =
                superCommonService.getPageComponentSequenceWithGoalId(
                    type = "goalLandingPage",
                    goalId = goalId
                )
            buildLandingComponentList(s)
        }

    private val fallbackLazy by lazy {
        DefaultInstanceProvider()
    }

    /**
     * Serves the game campaign lookup in getPageData.
     */
    private val clientLazy: GameCampaignRepo by lazy {
        GameCampaignRepo()
    }

    suspend fun getIdList(): List<String> = withContext(ioDispatcher) { PurchasedGoals()(this) }

    /**
     * Returns the scholarship test response wrapped in a one-element list, which
     * buildSyriLinResponse adds under the scholarship_tests section. It runs in the caller's
     * context, without switching to the IO dispatcher.
     */
    suspend fun getTagStats(goalId: String): List<Any> =
        listOf(
            coursesApi.studentApi.getScholarshipTest(
                projection = testsProjection(),
                goalId = goalId
            )
        )

    suspend fun getTitle(): String = withContext(ioDispatcher){ SelectedGoalId()(this) }

    fun getDisplayName(): String = AppPrefs.getName()

    /**
     * Loads everything the full landing page needs for the components in sectionList and builds it
     * with buildSyriLinResponse. hasGoalStateUnavailableData is passed on as isSubscribed.
     */
    suspend fun getPageData(
        goalId: String,
        sectionList: List<UIComponent>,
        language: DalteViaLanguage,
        hasGoalStateUnavailableData: Boolean,
    ): SyriLinResponse {
        return withContext(ioDispatcher) {
            // Tag stats come first and are awaited at once, because the class and master class id
            // lists below are derived from them.
            val tagStatsResponse = async(block = TagData(this@ObreDexLandingRepo, goalId, language)).await()
            val masterClassIds = extractMasterClassIds(tagStatsResponse)
            val primaryMasterClassIds = getClassIds(tagStatsResponse)
            val goalPageResponse = async(block = GoalPageFetch(this@ObreDexLandingRepo, goalId)).await()
            val promotionResponse = async(block = PromotionStatesFetch(this@ObreDexLandingRepo, goalId)).await()

            // Stored only when the request reports success; otherwise ComponentStateRepo keeps
            // whatever it held before.
            if (promotionResponse.success) {
                ComponentStateRepo.setPromotionState(goalId, promotionResponse.data.promotionState)
            }

            // Faculty is always fetched. The fetches below start only when their component is in
            // sectionList, and all of them run alongside the following calls until they are
            // awaited near the end.
            val facultyDeferred = async(block = FacultyFetch(this@ObreDexLandingRepo, goalId))
            val coursesDeferred = if (hasCoursesComponent(sectionList) && primaryMasterClassIds.isNotEmpty()) {
                async(block = CoursesFetch(this@ObreDexLandingRepo, primaryMasterClassIds, goalId, language))
            } else {
                null
            }
            val testSeriesDeferred = if (hasTestSeriesComponent(sectionList)) {
                async(block = TestSeriesFetch(this@ObreDexLandingRepo, goalId))
            } else {
                null
            }
            val subjectsDeferred = if (hasDrariRoComponent(sectionList)) {
                async(block = GoalSubjectsFetch(this@ObreDexLandingRepo, goalId))
            } else {
                null
            }
            // Series need both the live_series component and at least one master class id.
            val seriesDeferred = if (hasCaltaZaComponent(sectionList) && masterClassIds.isNotEmpty()) {
                async(block = OngoingSeriesFetch(this@ObreDexLandingRepo, goalId, masterClassIds))
            } else {
                null
            }
            val subscriptionDeferred = async(block = GoalSubscriptionDataAwait(this@ObreDexLandingRepo, goalId))
            // Runs in sequence here and suspends before the coupon lookup starts.
            val tagStats = getTagStats(goalId)
            var purchaseData = null as GoalPurchaseStateData?
            var couponModel = null as Coupon?

            if (hasCouponComponent(sectionList)) {
                // Both cached: reuse the cached state instead of fetching it again
                if (CouponCache.getCouponForGoal(goalId) != null && PurchaseStateCache.getPurchaseState(goalId) != null) {
                    // Both caches already hold something for this goal, so the purchase state is
                    // taken from the cache and no request is made.
                    purchaseData = PurchaseStateCache.getPurchaseState(goalId)
                    couponModel = if (purchaseData == null) CouponCache.getCouponForGoal(goalId) else null
                } else {
                    // Otherwise the purchase state is fetched. It is kept and cached, and the
                    // coupon dropped, only when showComponent is true and it holds a subscription.
                    purchaseData =
                        eventTracker.getGoalPurchaseState(goalId).data
                    couponModel = purchaseData.coupon
                    val purchaseSubscription = purchaseData.subscription

                    if (purchaseData.showComponent == true && purchaseSubscription != null && purchaseData.showComponent == true) {
                        PurchaseStateCache.setPurchaseState(purchaseData)
                        couponModel = null
                    } else {
                        // Without a showable subscription the purchase state is discarded, and any
                        // coupon it carried is kept as the candidate for the discount card.
                        purchaseData = null
                        couponModel?.let { incomingCoupon ->
                            // The shared coupon cache is overwritten with the incoming coupon,
                            // whether it was empty or held a coupon for this or another goal.
                            CouponCache.setCoupon(incomingCoupon.goalId, incomingCoupon)
                        }
                    }
                }
            }

            // The first recommended subscription supplies old cost, cost and validity for the
            // discount card.
            val subscriptionResponse = async(block = RecommendedGoalSubscriptionData(this@ObreDexLandingRepo, goalId)).await()
            val allowedPaymentPartners =
                goalPageResponse.data.goal.goalProperties?.allowedPaymentPartners
            val paymentPartnerInfo = filterPayIn3Plans(allowedPaymentPartners)
            val firstSubscription = subscriptionResponse.data.subscriptions.getOrNull(0)
            var discountCoupon: ObreDexDiscountOfferCouponModel? = null
            // True only when the purchase state's subscription has a non-empty id; such a user
            // gets no discount card.
            val hasExistingGoal =
                purchaseData?.subscription?.let { !it.id.isNullOrEmpty() } ?: false

            if (!hasExistingGoal && firstSubscription != null && couponModel != null) {
                val componentState =
                    ComponentStateRepo.findComponentState("coupons")
                // Colours, image, UI type and title come from the stored "coupons" component
                // state; a missing or empty uiType becomes "daily".
                discountCoupon = ObreDexDiscountOfferCouponModel(
                    couponModel,
                    firstSubscription.oldCost,
                    firstSubscription.cost,
                    firstSubscription.validity,
                    componentState?.bgColors?.get(0),
                    componentState?.image,
                    componentState?.uiType?.takeIf { it.isNotEmpty() } ?: "daily",
                    componentState?.title
                )
            }

            // The sale banner is requested only when there is no coupon, discount or purchase
            // state, matching the rule in addBanners.
            val saleBanner = if (couponModel != null || discountCoupon != null || purchaseData != null) {
                null
            } else {
                safeAsync { SaleBanner(this@ObreDexLandingRepo, goalId)() }
            }
            val similarGoalsDeferred = safeAsync { SimilarGoals(this@ObreDexLandingRepo, goalId)() }
            val customerGluCampaign =
                goalPageResponse.data.goal.goalProperties?.customerGluCampaign?.id
            var gameCampaign = null as GameCampaign?

            if (customerGluCampaign != null) {
                // Fetched inline, so the build waits for it before the later awaits.
                gameCampaign = clientLazy.getGameCampaign(customerGluCampaign)
            }

            val feedbackDeferred = if (hasFeedbackFormComponent(sectionList)) {
                async(block = FeedbackQuestionsFetch(this@ObreDexLandingRepo, goalId))
            } else {
                null
            }
            // All background fetches are awaited here. A null deferred means the section was
            // absent and yields null, which its add* helper treats as nothing to show.
            val testSeriesData = testSeriesDeferred?.await()
            val subjectsData = subjectsDeferred?.await()?.data
            val ongoingSeries = seriesDeferred?.await()
            val faculty = facultyDeferred.await()
            val courses = coursesDeferred?.await()
            val goalSubscriptionData = subscriptionDeferred.await()
            val saleBannerResponse = saleBanner?.await()
            val similarGoals = similarGoalsDeferred.await()
            val feedbackResponse = feedbackDeferred?.await()

            buildSyriLinResponse(
                goalId = goalId,
                sequenceList = sectionList,
                getSelbeBexResponse = testSeriesData,
                goalResponse = goalPageResponse,
                subjectsResponse = subjectsData,
                ongoingSeries = ongoingSeries,
                facultyResponse = faculty,
                coursesResponse = courses,
                goalTagStatsResponse = tagStatsResponse,
                subscriptionsResponse = goalSubscriptionData,
                scholarshipTests = tagStats,
                coupon = couponModel,
                appBannerData = saleBannerResponse,
                discountCoupon = discountCoupon,
                purchaseStateData = purchaseData,
                selectedLanguage = language,
                similarGoals = similarGoals,
                goalPaymentPartners = paymentPartnerInfo,
                isSubscribed = hasGoalStateUnavailableData,
                gameCampaign = gameCampaign,
                fetchFeedbackQuestionsResponse = feedbackResponse

            )
        }
    }

    /**
     * Returns the map itself, so what callers see changes with the next full page build.
     */
    fun getOverrides(): Map<String, String?> = goalPromotionMap


    private val resourcesRepoProvider by lazy {
        ResourcesRepoProvider
    }

    private val defaultInstanceProvider by lazy {
        DefaultInstanceProvider
    }

    private val superCommonRepo = SuperCommonRepo()

    private val obreDexLandingApi = retrofit.create(ObreDexLandingAppApi::class.java)

    private val stateFactory by lazy {
        StateFactory
    }

    /**
     * Overview counterpart of getPageData: goal page and tag stats first, then promotion state,
     * purchase state and coupon, then per-component fetches, ending in
     * buildSyriLinOverviewResponse. showLimitedTestBatches is passed on as isSubscribed.
     */
    suspend fun getSyriLinOverViewData(
        goalId: String,
        components: List<UIComponent>,
        showLimitedTestBatches: Boolean,
    ): SyriLinOverviewResponse? {
        return withContext(ioDispatcher) {
            // Goal page and tag stats are awaited one after the other, and the id lists are then
            // derived from the tag stats.
            val goalResponseAsync = async(block = GoalPageFetch(this@ObreDexLandingRepo, goalId))
            val goalResponse = goalResponseAsync.await()

            val tagStatsAsync = async(block = GoalTagStatsFetch(this@ObreDexLandingRepo, goalId))
            val goalTagStats = tagStatsAsync.await()

            val publishIds: ArrayList<String> = extractMasterClassIds(goalTagStats)
            val primaryIds: ArrayList<String> = getClassIds(goalTagStats)

            // Faculty and subscriptions run in the background and are awaited only right before
            // the build.
            val facultyResponseAsync = async(block = GoalFacultyFetch(this@ObreDexLandingRepo, goalId))
            val subscriptionsResponseAsync = async(block = GoalSubscriptionsFetch(this@ObreDexLandingRepo, goalId))
            val goalPromotionResponseAsync = async(block = GoalPromotionStatesFetch(this@ObreDexLandingRepo, goalId))
            val goalPromotionResponse = goalPromotionResponseAsync.await()
            if (goalPromotionResponse.success) {
                ComponentStateRepo.setPromotionState(
                    goalId,
                    goalPromotionResponse.data.promotionState
                )
            }
            val recommendedSubscriptionsResponseRemote =
                async(block = RecommendedGoalSubscriptionsFetch(this@ObreDexLandingRepo, goalId))

            val recommendedSubscriptionsResponse =
                recommendedSubscriptionsResponseRemote.await()

            // get coupon
            var coupon: Coupon? = null
            var purchaseState: GoalPurchaseStateData? = null
            // Same cache rule as getPageData: when both caches hold an entry, the cached purchase
            // state is used and no request is made.
            if (CouponCache.getCouponForGoal(goalId) != null && PurchaseStateCache.getPurchaseState(
                    goalId
                ) != null
            ) {
                purchaseState = PurchaseStateCache.getPurchaseState(goalId)
                if (purchaseState == null)
                    coupon = CouponCache.getCouponForGoal(goalId)
            } else {
                val purchaseStateResponse = eventTracker.getGoalPurchaseState(
                    goalId = goalId
                )
                purchaseState = purchaseStateResponse.data
                coupon = purchaseState.coupon
                val subscription: GoalSubscription? = purchaseState.subscription
                // A purchase state is kept and cached only when it is showable and carries a
                // subscription, and then the coupon is dropped.
                if (purchaseState.showComponent == true && subscription != null && purchaseState.showComponent == true) {
                    PurchaseStateCache.setPurchaseState(purchaseState)
                    coupon = null
                } else {
                    // Otherwise a coupon, if any, is cached under its own goal id and the purchase
                    // state is discarded.
                    if (coupon != null) {
                        CouponCache.setCoupon(coupon.goalId, coupon)
                    } else coupon = null
                    purchaseState = null
                }
            }

            val gsr = recommendedSubscriptionsResponse.data.subscriptions.getOrNull(0)
            val goalProperties = goalResponse.data.goal.goalProperties
            val allowedPaymentPartners =
                goalProperties?.allowedPaymentPartners

            val finalPlans = filterPayIn3Plans(allowedPaymentPartners)

            var discountOffer: ObreDexDiscountOfferCouponModel? = null
            // The discount offer needs no existing subscription id, a recommended subscription and
            // a coupon; a missing or empty uiType falls back to "daily".
            if (purchaseState?.subscription?.id.isNullOrEmpty() && gsr != null && coupon != null) {
                val data = ComponentStateRepo.findComponentState("coupons")
                discountOffer = ObreDexDiscountOfferCouponModel(
                    coupon,
                    gsr.oldCost,
                    gsr.cost,
                    gsr.validity,
                    data?.bgColors?.get(0),
                    data?.image,
                    if (data?.uiType.isNullOrEmpty()) "daily" else data?.uiType!!,
                    data?.title
                )
            }
            //SUPER_COURSES
            val isListComponentVisible = hasCoursesComponent(components)
            // Since getClassIds always returns an entry, the presence of the courses component
            // alone decides this fetch.
            val superCourses = if (isListComponentVisible && primaryIds.isNotEmpty())
                async(block = SuperCourses(this@ObreDexLandingRepo, primaryIds, goalId))
            else null
            //TEST_SERIES
            val isFooterComponentVisible = hasTestSeriesComponent(components)
            // Each flag here is true when the sequence holds the named component: test_series
            // here, study_notes and live_series below.
            val testSeries = if (isFooterComponentVisible)
                async(block = TestSeries2(this@ObreDexLandingRepo, goalId))
            else null
            //SUBJECTS2
            val isHeaderComponentVisible = hasDrariRoComponent(components)
            val subjects2 = if (isHeaderComponentVisible)
                async(block = Subjects(this@ObreDexLandingRepo, goalId))
            else null
            //SUPER_MASTERCLASS
            val isTileComponentVisible = hasCaltaZaComponent(components)
            val ongoingMC = if (isTileComponentVisible && publishIds.isNotEmpty())
                async(block = OngoingSeries(this@ObreDexLandingRepo, goalId, publishIds))
            else null

            //SaleBanner
            val saleBanner = if(coupon == null && discountOffer == null && purchaseState == null) {
                // Requested only when no coupon, discount offer or purchase state exists.
                safeAsync { SaleBannerFetch(this@ObreDexLandingRepo, goalId)() }
            }
            else null
            //SIMILAR_GOALS
            val similarGoals = safeAsync { SimilarGoalsFetch(this@ObreDexLandingRepo, goalId)() }
            // Fetched inline when the goal names a campaign id; otherwise null.
            val gameCampaign = goalResponse.data.goal.goalProperties?.customerGluCampaign?.id?.let {
                purchaseHelper.getGameCampaign(it)
            }
            val isBannerComponentVisible = hasFeedbackFormComponent(components)
            //FEEDBACK_FORM
            val feedbackQuestions = if(isBannerComponentVisible)
                async(block = GoalFeedbackQuestionsFetch(this@ObreDexLandingRepo, goalId))
            else null

            val facultyResponse = facultyResponseAsync.await()
            val subscriptionsResponse = subscriptionsResponseAsync.await()

            // Deferreds are awaited in argument order, and absent components give null.
            buildSyriLinOverviewResponse(
                goalResponse,
                facultyResponse,
                subscriptionsResponse,
                components,
                saleBanner?.await(),
                discountOffer,
                purchaseState,
                similarGoals.await(),
                finalPlans,
                showLimitedTestBatches,
                superCourses?.await(),
                testSeries?.await(),
                ongoingMC?.await(),
                goalTagStats,
                subjects2?.await()?.data,
                gameCampaign,
                feedbackQuestions?.await()
            )
        }
    }

    private var isGoalSubscribed = false

    /**
     * Built with getRetrofit(). It serves the goal page and component sequence requests, the FAQ
     * lead, goal data and feedback posts.
     */
    private val superCommonService = getRetrofit().create(GoalApi::class.java)

    private val trackerService: SearchApi by lazy { service }

    private val goalSubscriptionPageRepo = GoalSubscriptionPageRepo()

    /**
     * Fetches courses for the tapped tag and merges them into the given response with
     * mergeCourseItems, which mutates its items and returns a copy.
     */
    suspend fun onClassesFilterClicked(
        response: SyriLinResponse,
        tagStats: TagStats,
        groupBy: String,
        filter: String
    ): SyriLinResponse = withContext(getIoDispatcher()) {
        val deffered = async(
            block = ClassesFilterFetch(this@ObreDexLandingRepo, tagStats, groupBy, filter)
        )
        val coursesResponse = deffered.await()
        // The fetched courses are merged into the given response.

        mergeCourseItems(coursesResponse, response, tagStats)
    }

    suspend fun onClassesFilterClickedForOverview(
        response: SyriLinOverviewResponse,
        tagStats: TagStats,
        groupBy: String,
        filter: String
    ): SyriLinOverviewResponse = withContext(getIoDispatcher()) {
        val deffered = async(
            block = ClassesFilterOverviewFetch(this@ObreDexLandingRepo, tagStats, groupBy, filter)
        )
        val coursesResponse = deffered.await()
        mergeOverviewCourses(coursesResponse, response, tagStats)
    }

    /**
     * Fetches ongoing series for the tapped tag and writes them, together with the new tag
     * selection, into the given response.
     */
    suspend fun onMasterSeriesFilterClicked(
        response: SyriLinResponse,
        tagStats: TagStats
    ): SyriLinResponse = withContext(getIoDispatcher()) {
        val deffered = async(
            block = MasterSeriesFilterFetch(this@ObreDexLandingRepo, response, tagStats)
        )
        val model = deffered.await()
        attachOngoingSeries(model, response, tagStats)
    }

    /**
     * Sends a goal_pitch_banner_clicked lead. The fields are set after the AtomicReference is
     * made, and the reference holds this same object, so the fetch block sees them.
     */
    suspend fun postBannerClicked(parentId: String, prodId: String, prodType: String) {
        val postBody = PostLeadBody()
        val postBodyRef = AtomicReference<PostLeadBody?>(postBody)
        postBody.action = "goal_pitch_banner_clicked"
        postBody.parentId = parentId
        postBody.type = "goal"
        postBody.prodId = prodId
        postBody.prodType = prodType
        // withContext returns only after its async child finishes, so this call completes once the
        // lead request has run.
        withContext(getIoDispatcher()) {
            async(block = PostBannerClickedEnroll(this@ObreDexLandingRepo, postBodyRef))
        }
    }

    /**
     * Same flow as postBannerClicked, with action "download_brochure".
     */
    suspend fun postDownloadCurriculum(parentId: String, prodId: String, prodType: String) {
        val postBody = PostLeadBody()
        val postBodyRef = AtomicReference<PostLeadBody?>(postBody)
        postBody.action = "download_brochure"
        postBody.parentId = parentId
        postBody.type = "goal"
        postBody.prodId = prodId
        postBody.prodType = prodType
        withContext(getIoDispatcher()) {
            async(block = PostDownloadCurriculumEnroll(this@ObreDexLandingRepo, postBodyRef))
        }
    }

    // Sends the entity click event to the tracker and blocks on its reply.
    suspend fun postEntityEvents(
        sessionId: String?,
        clientVersion: String?
    ): AnalyticsResponse {
        val postBody = SearchClickBody(sid = sessionId,
            cver = clientVersion)
        return withContext(getIoDispatcher()) {
            trackerService.postSearch(
                "https://tracker.learnhub.example/events/entity-click",
                postBody
            ).blockingGet()
        }
    }

    /**
     * The mobile number is sent only when known; the product fields are empty strings for an FAQ
     * click.
     */
    suspend fun postFAQClickedLeadAPI(parentId: String, mobile: String?) {
        val postBody = PostLeadBody()
        postBody.action = "faq_click"
        postBody.prodId = ""
        postBody.parentId = parentId
        postBody.prodType = ""
        postBody.type = "goal"
        if (mobile != null) postBody.mobile = mobile
        withContext(getIoDispatcher()) {
            superCommonService.postLeadForGoal(postBody)
        }
    }

    suspend fun loadSuperCommonData(goalId: String) {
        superCommonService.getGoalData(goalId)

    }

    /**
     * Sends a single answer: prodId is the feedback form id and value the only selected option,
     * under the products collection and the goals question type.
     */
    suspend fun postFeedbackForm(goalId: String, prodId: String, value: String) {
        val postFeedback =
            arrayListOf(
                PostFeedbackFormBody(
                    ffId = prodId,
                    mo = arrayListOf(value),
                    collection = "products",
                    globalQuesType = "goals"
                )
            )
        superCommonService.postFeedbackForm(goalId, postFeedback)
    }

    /**
     * Sends a description_read_more lead through landingApi, adding the mobile number only when
     * known.
     */
    suspend fun postReadMoreClickedLead(id: String, mobile: String?) {
        val body = PostLeadBody()
        body.apply {
            action = "description_read_more"
            prodId = ""
            parentId = id
            prodType = ""
            type = "goal"
            if (mobile != null) this.mobile = mobile
        }
        withContext(ioDispatcher) { landingApi.postLeadForGoal(body) }
    }

    /**
     * Records a callback request whose page info is built from the page type, the category, the
     * literal "goal" and the section name.
     */
    suspend fun postRequestACallBack(
        id: String,
        mobile: String?,
        pageType: String,
        sectionName: String,
        category: String
    ) {
        val lead = PostLeadBody()
        val body = AtomicReference<PostLeadBody?>(lead)
        lead.apply {
            action = "request_callback"
            type = "goal"
            parentId = id
            if (mobile != null) this.mobile = mobile
            pageInfo = PageInfo(pageType, category, "goal", sectionName)
        }
        withContext<Unit>(ioDispatcher) {
            // The enrollment request runs as a separate child job of this context.
            async(block = PostRequestCallBackEnroll(this@ObreDexLandingRepo, body))

        }
    }

    /**
     * The lead's action is the given couponResponseType; the other product fields are empty
     * strings.
     */
    suspend fun postValidCouponCodeAppliedLead(
        id: String,
        mobile: String,
        couponCode: String,
        couponResponseType: String
    ) {
        val body = PostLeadBody()
        body.apply {
            action = couponResponseType
            prodId = ""
            parentId = id
            prodType = ""
            type = "goal"
        }
        withContext(ioDispatcher) { landingApi.postLeadForGoal(body) }
    }

    /**
     * Field projection for class requests, naming the fields wanted for each class.
     */
    internal fun classesProjection() =
        """{"classes":{"coachingName":1,"_id":1,"titles":1,"courseLogo":1,"classInfo":{"classFeature":1},"classProperties":{"instructors":1,"languageInfo":1,"languagesTags":1,"courseBadge":1,"courseCardBadgeDetails":1}}}"""

    internal fun facultiesProjection() =
        """{"faculties":{"_id":1,"properties":{"name":1,"photo":1,"name":1,"shortBio":1,"achievement":1},"marketingProperties":{"pitch":1}}}"""

    /**
     * Passed to getGoalPageData in getGoalAovType, so that request asks only for
     * properties.aovType.
     */
    private fun goalPropertiesProjection() =
        """{"goal":{"properties":{"aovType":1}}}"""

    /**
     * Names the goal fields the add* builders read, such as pitches, faqs, currPdf, studyPlanPdf,
     * studentStories and goalStory.prePurchaseResource. A property newly read by a builder has to
     * be listed here to be present in responses fetched with this projection.
     */
    internal fun goalDetailsProjection() =
        """{"goal":{"_id":1,"stats":1,"studentStories":1,"properties":{"customerGluCampaign":1,"aovType":1,"pitchCarousel":1,"showExams":1,"target":1,"title":1,"subtitle":1,"description":1,"icon":1,"features":1,"bgImage":1,"faqs":1,"sectionPitch":1,"pitches":1,"facultyTitle":1,"pitch":1,"currPdf":1,"studyPlan":1,"brochurePdf":1,"heading":1,"primaryTitle":1,"descriptionTitle":1,"pitchTitle":1,"showPassPitch":1,"allowedPaymentPartners":1,"goalStory":{"prePurchaseResource":1}},"currPdf":1,"brochurePdf":1,"studyPlanPdf":1}}"""

    internal fun ongoingSeriesProjection() =
        """{"ongoingSeries":{"_id":1,"marketingDetails":{"seriesImage":1},"properties":{"title":1,"features":1}}}"""

    /**
     * Projection for the scholarship test request in getTagStats.
     */
    private fun testsProjection() =
        """{"registeredTests":1,"tests":{"hasAccess":1,"purchaseInfo":1,"id":1,"title":1,"onClickPopup":1,"onClickPopupForReattempt":1,"course":1,"isFree":1,"specificExams":1,"questionCount":1,"duration":1,"availTill":1,"availFrom":1,"totalMark":1,"isLive":1,"isQuiz":1,"startTime":1,"endTime":1,"totalAttempts":1,"status":1,"servesOn":1,"category":1,"categoryName":1,"languages":1,"pdfLanguages":1,"isScholarship":1,"analysisAfter":1,"isAnalysisGenerated":1,"pdfId":1,"isPdfAvailable":1,"isTestAvailable":1,"examDate":1,"registeredCount":1,"scholarshipId":1,"image":1,"servesFrom":1,"purchaseInfo":1}}"""

    internal fun subjectsProjection() =
        """{"subjects":{"_id":1,"meta":1,"properties":{"title":1,"":1}}}"""

    /**
     * trimIndent strips the shared indentation and the blank first and last lines of the raw
     * string.
     */
    internal fun testSeriesProjection(): String = """
            {"testSeries": {"details":{"id":1,"name":1,"paidTestCount":1,"freeTestCount":1,"icon":1,"sections":{"freeTestCount":1,"paidTestCount":1, "name":1}}}}
            """.trimIndent()
}
