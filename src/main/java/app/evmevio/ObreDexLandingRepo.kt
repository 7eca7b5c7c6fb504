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

class ObreDexLandingRepo : BaseRepository() {
    private val landingApi: GoalApi = retrofit.create(GoalApi::class.java)
    private val seriesApi: StudyService = retrofit.create(StudyService::class.java)
    private val courseCache: GoalSubscriptionPageRepo = GoalSubscriptionPageRepo()
    private val purchaseHelper: GameCampaignService by lazy { GameCampaignService() }
    private val coursesApi by lazy { TestBookSelectRepo() }
    private val subscriptionHelper: PreSyriLinRepo by lazy { PreSyriLinRepo() }
    private val eventTracker = SuperCommonRepo()
    private var goalPromotionMap = mutableMapOf<String, String?>()

    private val service: SearchApi = retrofit.create(SearchApi::class.java)


    private fun populatePitchImages(it: GoalResponse) {
        // Every key is reset to "" first, so a goal without a given pitch or theme leaves an empty
        // URL rather than one kept from an earlier goal.
        goalPromotionMap["test_series_dark"] = ""
        goalPromotionMap["test_series_light"] = ""
        goalPromotionMap["live_series_dark"] = ""
        goalPromotionMap["live_series_light"] = ""
        goalPromotionMap["study_notes_dark"] = ""
        goalPromotionMap["study_notes_light"] = ""
        goalPromotionMap["courses_dark"] = ""
        goalPromotionMap["courses_light"] = ""

        it.data.goal.goalProperties?.pitches?.forEach { pitch ->
            when (pitch.type) {
                "study" -> {
                    // Within one pitch, a later image with the same theme replaces an earlier one.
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
    private fun addCoursesPitch(
        courseRespMerged: CoursesResponse?,
        analysisResponse: GoalTagStatsResponse,
        goalResp: GoalResponse,
        tsSubCount: String,
        result: MutableList<Any?>,
        languageRespMerged: DalteViaLanguage,
    ) {
        var coursesPitch = ""
        var coursesHeading = "Courses"
        var coursesSubHeading = "Multiple Courses"
        goalResp.data.goal.goalProperties?.pitches?.forEach {
            if (it.type == "courses") {
                // The last "courses" pitch wins; with pitch count 12 and heading "Live Courses"
                // the heading reads "12 Live Courses".
                coursesHeading = "${it.count} ${it.heading}"
                coursesSubHeading = it.subHeading
                coursesPitch = it.icon
            }
        }
        // The response's own tag list gets an "All Courses" entry in front, selected by default
        val tagStatsList = analysisResponse.data?.classes
        // An empty or missing tag list gets no "All Courses" entry, and the check below then
        // leaves the courses section out entirely.
        if (!tagStatsList.isNullOrEmpty()) {
            // Inserted at index 0 of the response's own list, so the caller's tag list is changed
            // in place; running this twice on the same response adds a second "All Courses" entry.
            tagStatsList.add(0, TagStats(null, "", "All Courses",false))
            tagStatsList[0].selected = true
        }
        if (courseRespMerged != null && !courseRespMerged.data.classes.isNullOrEmpty() && !tagStatsList.isNullOrEmpty()) {
            val swipeableCourse = courseRespMerged.data.classes
            val language = languageRespMerged.language
            // With no stored menu value the section is visible; with a stored value it is visible
            // only if it names "courses".
            val isVisible = AppPrefs.getSharedGoalLandingV2Menu()?.contains("courses") ?: true
            result.add(SyriLinCoursesItem(coursesHeading, coursesSubHeading, swipeableCourse, tagStatsList, coursesPitch, language, isVisible))
        }
    }



    private fun addCouponOrSubscription(
        couponResponse: ObreDexDiscountOfferCouponModel?,
        result: MutableList<Any?>,
        purchaseStateData: GoalPurchaseStateData?,
        liveClass: Boolean,
    ) {
        // A subscription takes priority over a coupon; in that case the coupon is never added and
        // sectionalSubmit is left unchanged.
        if (purchaseStateData?.subscription != null) {
            result.add(purchaseStateData)
            live = true
        } else if (couponResponse?.coupon?.goalId != null && !TextUtils.isEmpty(couponResponse.coupon.goalId)) {
            // With a live class the coupon card is not shown, but sectionalSubmit is still set.
            if (!liveClass) {
                result.add(couponResponse)
            }
            sectionalSubmit = true
        }
    }

    private fun addMiniGoalTop(
        subscription: GoalSubscription?,
        purchaseStateData: GoalPurchaseStateData?,
        couponResponse: ObreDexDiscountOfferCouponModel?,
        result: MutableList<Any?>,
        goalId: String?,
    ) {
        // Same priority as addCouponOrSubscription: purchase state, then a coupon with a non-empty
        // goalId, then the plain subscription.
        val couponOrSubscription: Any? = when {
            purchaseStateData?.subscription != null -> purchaseStateData
            couponResponse?.coupon?.goalId != null && !TextUtils.isEmpty(couponResponse.coupon.goalId) -> {
                sectionalSubmit = true
                couponResponse
            }
            subscription != null -> subscription
            else -> null
        }
        // The component is added only when a subscription exists, even if a purchase state or
        // coupon was picked above.
        if (subscription != null) {
            result.add(MiniGoalTopComponent(goalId, couponOrSubscription))
        }
    }
    private fun addAboutTheGoal(
        result: MutableList<Any?>,
        goalResp: GoalResponse,
        expandLearning: Boolean,
    ) {
        val aboutTheGoal = goalResp.data.goal.goalProperties?.title ?: ""
        val goalDescription = goalResp.data.goal.goalProperties?.description ?: ""
        // Both checks test the same emptiness, so the item is added only for a non-empty
        // description.
        if (!TextUtils.isEmpty(goalDescription) || goalDescription.isNotEmpty()) {
            // Without an available WebView the about section is left out, even with a description.
            if (AppUtils.isWebViewAvailable()) {
                val goalTitle = goalResp.data.goal.goalProperties?.descriptionTitle ?: ""
                val currPdf = goalResp.data.goal.currPdf
                result.add(AboutTheGoalItem(aboutTheGoal, goalDescription, goalTitle, expandLearning, currPdf))
            }
        }
    }

    private fun addBanners(
        result: MutableList<Any?>,
        bannerResponse: AppBannerData,
        goalResp: GoalResponse,
        couponResponse: Coupon?,
    ) {
        val banners = bannerResponse.data
        if (banners?.isNotEmpty() == true) {
            // Banners are shown only when there is no coupon with a non-empty goalId.
            if (couponResponse?.goalId == null || TextUtils.isEmpty(couponResponse.goalId)) {
                // Each banner is stamped with the goal id and title before the whole response is
                // added.
                banners.forEach {
                    it.goalID = goalResp.data.goal.goalId
                    it.goalTitle = goalResp.data.goal.goalProperties?.title.orEmpty()
                }
                result.add(bannerResponse)
            }
        }
    }

    private fun mergeCourseItems(
        swipeableCourse: CoursesResponse,
        syriLinResponse: SyriLinResponse,
        dalteVia: TagStats,
    ): SyriLinResponse {
        // Tags are collected across all course items and the selected one is marked
        val newTagsList: MutableList<TagStats> = mutableListOf()
        // Iterates a snapshot copy of itemsList; the items themselves are still the shared objects
        // and are mutated in place.
        syriLinResponse.itemsList.toList().forEach { item ->
            if (item is SyriLinCoursesItem) {
                item.coursesList = swipeableCourse.data.classes
                item.tagsList?.forEach { tag ->
                    newTagsList.add(TagStats(tag.count, tag.id, tag.titles, tag.id == dalteVia.id))
                }
                // newTagsList is declared outside the loop, so with two course items the second
                // one gets the first item's tags followed by its own.
                item.tagsList = newTagsList.toList()
            }
        }
        // copy() is shallow, so the returned response shares the mutated items with the one passed
        // in.
        return syriLinResponse.copy()
    }

    private fun mergeOverviewCourses(
        swipeableCourse: CoursesResponse,
        syriLinResponse: SyriLinOverviewResponse,
        dalteVia: TagStats,
    ): SyriLinOverviewResponse {
        val newTagsList: MutableList<TagStats> = mutableListOf()
        // Same snapshot-and-mutate pass as mergeCourseItems, for the overview response type.
        syriLinResponse.itemsList.toList().forEach { item ->
            if (item is SyriLinCoursesItem) {
                item.coursesList = swipeableCourse.data.classes
                item.tagsList?.forEach { tag ->
                    newTagsList.add(TagStats(tag.count, tag.id, tag.titles, tag.id == dalteVia.id))
                }
                item.tagsList = newTagsList.toList()
            }
        }
        return syriLinResponse.copy()
    }

    private fun filterPayIn3Plans(paymentInfoList: List<PaymentPartnerInfo>?): List<PaymentPartnerInfo>? {
        // Keeps only "payIn3" plans; a null input gives null, not an empty list.
        return paymentInfoList?.filter { it.plan == "payIn3" }
    }
    private fun buildTargetListItem(
        goalResp: GoalResponse,
    ): TargetListItem? {
        val goalProperties = goalResp.data.goal.goalProperties
        // Targets are listed only when showExams is true; a null target list yields no item.
        return if (goalProperties?.showExams == true) {
            val targetCoveredList: List<TargetCovered>? = goalResp.data.goal.goalProperties?.target?.map { target ->
                TargetCovered(target.title, target.logo)
            }

            targetCoveredList?.let { targetList ->
                val targetCoveredArrayList = ArrayList(targetList)
                TargetListItem(listOfTargetCovered = targetCoveredArrayList)
            } ?: run {
                null
            }
        } else {
            null
        }
    }

    /**
     * These flags are set by the add* methods and never reset here, so they stay true for the life
     * of this repo instance.
     */
    private var sectionalSubmit = false
    private var live = false

    private var sectionTimeShared : GoalSubscriptionsResponse? =null

    private fun extractMasterClassIds(response: GoalTagStatsResponse): ArrayList<String> {
        val masterClassIds = ArrayList<String>()
        // Series without an id are skipped, so the list can be shorter than the series list.
        response.data?.masterClassSeries?.forEach { series ->
            series.id?.let { id ->
                masterClassIds.add(id)
            }
        }
        return masterClassIds
    }

}
