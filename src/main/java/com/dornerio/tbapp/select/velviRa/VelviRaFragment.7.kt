package com.dornerio.tbapp.select.velviRa

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectDemoDownloadCurriculumEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.VelviRaPageComponentTitleInfo
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.velviRa.CounsellingClickEvent
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.velviRa.CurriculumDownloadClickEvent
import com.dornerio.tbapp.models.velviRa.SelectExploreEvent
import com.dornerio.tbapp.models.referral.ReferInformationItem
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.velviRa.viewHolders.RequestACallBack2Fragment
import com.dornerio.tbapp.select.selectCourseCurriculum.activity.SelectCourseCurriculumActivity
import app.analytics.LiveLearnCourse
import app.analytics.LiveLearnCourseAttributes
import app.analytics.events.InterestedInLearnCourseEvent
import app.analytics.events.LearnCourseEnrollNowEvent
import app.analytics.events.PassEventInfo
import app.analytics.events.SelectDemoDownloadCurriculumEvent
import app.analytics.events.UserClickEvent
import analytics.skill.placement.BookNowEvent
import app.course.unpurchased.CourseDemoReminderViewModel
import hn0.c_2

open class VelviRaFragment : BaseFragment(), com.google.android.youtube.player.a_2.a_3 {

    private var skillCourse = false
    private var courseResponse: CourseResponse? = null
    private var courseId: String? = null

    lateinit var product: Product

    private var courseDemoViewModel: CourseDemoReminderViewModel? = null
    private var isPlayerReady = false
    private var youTubePlayer: YouTubePlayer? = null
    private var items = arrayListOf<Any>()

    private fun applyProductPricing(
        product: Product?,
        item: ReferInformationItem?
    ) = product?.also { _product ->
        velviRaViewModel.getUpdatedCost()?.also { _product.cost = it.toInt() }
        velviRaViewModel.getUpdatedEmis()?.also { _product.emis = it }
        if (_product.costUpfront) {
            showBuyCourseViews(_product, item)
        } else {
            showEnrollCourseState(_product)
        }

        // A non-empty courseId here is consumed once: for upfront-cost products it is sent as a
        // coupon and then cleared, so a later pricing refresh does not apply it again. For
        // enroll-style products it is kept and the enroll dialog opens on every call.
        courseId.takeIf { !it.isNullOrEmpty() }?.also { _ ->
            if (!_product.costUpfront) {
                openEnrollDialog(enrollButtonText)
            } else {
                couponCodeApplyViewModel.applyCoupon(
                    courseId!!,
                    courseId2,
                    "",
                    "course",
                    ""
                )
                courseId = null
            }
        }
    }

    private var courseId2: String? = null
    private var category: String? = null
    private var courseTitle: String? = null

    /**
     * True only when the response says purchased and the player is ready; a missing response, data
     * or flag counts as not purchased.
     */
    private fun isCoursePurchased() = velviRaViewModel.getVelviRaResponse()?.courseResponse?.data?.isPurchased?.let { it && isPlayerReady }
            ?: false

    private fun sendDemoDownloadEvent(
        courseSelect: String,
        clickText: String?
    ) {
        // Events can fire before a product has been bound; without this guard reading the lateinit
        // product would throw, so the event is dropped instead.
        if (!::product.isInitialized) return
        val selectDemoDownloadCurriculumEventAttributes = SelectDemoDownloadCurriculumEventAttributes()
        selectDemoDownloadCurriculumEventAttributes.productID = product.id ?: ""
        selectDemoDownloadCurriculumEventAttributes.productName = courseTitle
        selectDemoDownloadCurriculumEventAttributes.target = product.targetIDString
        selectDemoDownloadCurriculumEventAttributes.screen =
            AnalyticsRouter.getCurrentScreenName()
                .replace("{courseName}", product.titles)
        selectDemoDownloadCurriculumEventAttributes.clickText = clickText ?: ""
        // This overwrites the productName set from courseTitle above, so the event always carries
        // product.titles.
        selectDemoDownloadCurriculumEventAttributes.productName = product.titles
        AnalyticsRouter.trackEvent(
            SelectDemoDownloadCurriculumEvent(
                selectDemoDownloadCurriculumEventAttributes
            ),
            context
        )
    }

    private fun bindReferralItem(item2: ReferInformationItem?) {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.referralStripLayout)?.apply {
            visibility = View.VISIBLE
            view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.referralStripLayout)
                ?.findViewById<TextView>(com.dornerio.tbapp.payment.R.id.information_tv)?.apply {
                    text = this@VelviRaFragment.resources
                        .getString(com.dornerio.tbapp.resource_module.R.string.hurray_referral_message)
                        .replace("{name}", item2?.name.toString())
                        .replace("{discount}", item2?.discount.toString())
                }
        }
    }

    private fun updateTabVisibility(list: List<Any>) {
        // The placement tab (index 2) is hidden for skill courses only when neither the
        // placement-support title nor the certification title is in the list. Equality goes
        // through VelviRaPageComponentTitleInfo, so the match depends on how that type
        // compares its fields.
        if (!list.contains(
                VelviRaPageComponentTitleInfo(
                    titleId = com.dornerio.tbapp.resource_module.R.string.placement_support
                )
            ) && !list.contains(
                VelviRaPageComponentTitleInfo(
                    titleId = com.dornerio.tbapp.resource_module.R.string.become_certified
                )
            ) && skillCourse) {
            (binding.tabsInclude?.tabLayout?.getTabAt(2)?.view as LinearLayout).visibility = View.GONE
        }

        // Tab 3 is the pricing/FAQ tab. Skill courses compare against a title built with default
        // fields, and other courses against one with isApplicableForSelect set to skillCourse, so
        // each branch matches only entries built the same way.
        if (!list.contains(
                VelviRaPageComponentTitleInfo(
                    R.string.pricing_faq
                )
            ) && skillCourse) {
            (binding.tabsInclude?.tabLayout?.getTabAt(3)?.view as LinearLayout).visibility = View.GONE
        }
        if (!list.contains(
                VelviRaPageComponentTitleInfo(
                    R.string.pricing_faq,
                    isApplicableForSelect = skillCourse
                )
            ) && !skillCourse) {
            (binding.tabsInclude?.tabLayout?.getTabAt(3)?.view as LinearLayout).visibility = View.GONE
        }
    }

    private fun sendBuyNowAnalytics(response: VelviRaResponse) {
        val toolbarTitle = response.getCourseResponse().getData().getProduct()
        AnalyticsRouter.trackScreen(
            PassEventInfo(
                buildSpecificCourseName(toolbarTitle.titles)
            ), context
        )
        val liveLearnCourse = LiveLearnCourse()
        liveLearnCourse.courseName = toolbarTitle.titles
        liveLearnCourse.teacherName = toolbarTitle.id
        liveLearnCourse.courseId = toolbarTitle.cost
        liveLearnCourse.courseLanguage = "SelectCourse"
        liveLearnCourse.courseDuration = toolbarTitle.oldCost
        // A course counts as free when its cost is present and truncates to 0.
        liveLearnCourse.isLive = (toolbarTitle.cost != null && toolbarTitle.cost.toInt() == 0)
        liveLearnCourse.liveLearnCourseStartDate = DateUtils.parseServerTime(
            toolbarTitle
                .classProperties.classType.classFrom
        )
        liveLearnCourse.liveLearnCourseEndDate = DateUtils.parseServerTime(
            toolbarTitle
                .classProperties.classType.classTill
        )
        liveLearnCourse.courseDescription = AnalyticsRouter.getCurrentScreenName()
            .replace("{courseName}", toolbarTitle.titles)
        // courseDuration is in nanoseconds; without a whole day the class date range is used
        val courseDays =
            response.getCourseResponse().getData().getProduct().getClassProperties()
                .classType.courseDuration?.let { (it / 1000000000 / 86400).toInt() } ?: 0
        liveLearnCourse.courseLevel =
            if (courseDays <= 0) AppUtils.getDaysDifferent(liveLearnCourse.liveLearnCourseEndDate, liveLearnCourse.liveLearnCourseStartDate) else courseDays

        liveLearnCourse.courseThumbnail = "Buy Now"
        liveLearnCourse.courseStatus = "MainCTA"
        liveLearnCourse.isEnrolled = true

        // Each group of attributes is filled from the product only when the matching list is
        // non-null; otherwise empty strings are sent so the event never carries nulls.
        if (toolbarTitle.targets != null) {
            liveLearnCourse.courseUrl = toolbarTitle.targetIDString
            liveLearnCourse.instructorName = toolbarTitle.targetTitleString
        } else {
            liveLearnCourse.courseUrl = ""
            liveLearnCourse.instructorName = ""
        }
        if (toolbarTitle.targetGroups != null) {
            liveLearnCourse.courseCategory = toolbarTitle.targetGroupIDString
            liveLearnCourse.courseImage = toolbarTitle.targetGroupTitleString
        } else {
            liveLearnCourse.courseCategory = ""
            liveLearnCourse.courseImage = ""
        }
        if (toolbarTitle.superGroups != null) {
            liveLearnCourse.courseBadge = toolbarTitle.superGroupIDString
            liveLearnCourse.courseSubtitle =
                toolbarTitle.superGroupTitleString
        } else {
            liveLearnCourse.courseBadge = ""
            liveLearnCourse.courseSubtitle = ""
        }

        AnalyticsRouter.trackEvent(InterestedInLearnCourseEvent(liveLearnCourse), context)
    }

    private fun setupStartDemoButton() {
        val startDemo =
            view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.enroll_course_include)
                ?.findViewById<Button>(com.dornerio.tbapp.ui.R.id.start_demo_bt)
        val curriculum = courseResponse?.data?.product?.classProperties?.curriculum
        // The curriculum button is used only when the URL is non-blank and remote config is not
        // forcing the free-demo button. In every other case the button falls back to
        // talk-to-expert for skill courses and to start-demo for the rest.
        val isCurriculumPresent =
            !(curriculum?.url == null || curriculum.url.isBlank()) && !AppRemoteConfig.getInstance().isShowFreeDemoBtn
        // The phone icon marks the talk-to-expert variant, which only skill courses without a
        // curriculum get.
        if (!isCurriculumPresent && skillCourse && startDemo != null) {
            startDemo.setCompoundDrawablesWithIntrinsicBounds(
                com.dornerio.tbapp.resource_module.R.drawable.ic_blue_phone_18dp,
                0,
                0,
                0
            )
        }
        if (startDemo != null)
            startDemo.text = if (isCurriculumPresent) {
                if (skillCourse)
                    getString(R.string.download_curriculum)
                else
                    getString(R.string.download_course_curriculum)
            } else {
                if (skillCourse)
                    getString(com.dornerio.tbapp.resource_module.R.string.talk_to_expert)
                else
                    getString(R.string.start_demo_now)
            }

        startDemo?.setOnClickListener {
            if (isCurriculumPresent) {
                onEventMainThread(
                    CurriculumDownloadClickEvent(
                        curriculum!!, courseId2,
                        courseTitle, "CurriculumDownloaded - Bottom"
                    )
                )
                sendDemoDownloadEvent("SelectCourse", startDemo.text?.toString() ?: "")
            } else {
                if (skillCourse) {
                    RequestACallBack2Fragment.newInstance(
                        requestInfoDetails = curriculum,
                        courseId = courseId2,
                        title = courseTitle,
                        isSkillCourse = skillCourse
                    ).apply {
                        // The dialog is shown only while the fragment is attached to a fragment
                        // manager; otherwise it is built and dropped silently.
                        this@VelviRaFragment.fragmentManager?.also {
                            show(it, "RequestACallBack2DialogFragment")
                        }
                    }

                    // This repeats the enclosing skillCourse check, so BookNowEvent is posted
                    // whenever this branch runs.
                    if (skillCourse) {
                        c_2.b().j(BookNowEvent(clickEventName = "BookNowClicked"))
                    }

                    val requestAttributes = buildRequestAttributes(
                        categoryName = courseId2,
                        courseName = courseTitle,
                        jsonPopUpView = "SelectCourseInternal",
                        popUpImage = "TalkToExpert"
                    )
                    AnalyticsRouter.trackEvent(
                        UserClickEvent(requestAttributes),
                        requireActivity()
                    )

                    c_2.b().j(
                        CounsellingClickEvent("TalkToExpert")
                    )
                    c_2.b().j(
                        SelectExploreEvent(
                            "Counselling",
                            "TalkToExpert"
                        )
                    )
                } else {
                    sendDemoDownloadEvent("SkillCourse", startDemo.text?.toString() ?: "")
                    trackCalveDexEvent("StartFreeDemoClicked")
                    context?.also {
                        SelectCourseCurriculumActivity.IntentLauncher.startWithCoupon(
                            it,
                            courseId2,
                            0,
                            courseTitle,
                            skillCourse,
                            subCategory = courseId
                        )
                    }
                }
                // The callback lead is posted for both skill and non-skill courses whenever no
                // curriculum is shown, not just after a call-back request.
                postSkillLead("request_callback")
            }
        }
    }

    private fun setShimmerVisible(visible: Boolean) {
        binding.enrollBottomInclude.let { enrollBottomInclude ->
            if (visible) {
                enrollBottomInclude.shimmerLayout.visibility = View.VISIBLE
                enrollBottomInclude.contentLayout.visibility = View.GONE
            } else {
                enrollBottomInclude.shimmerLayout.visibility = View.GONE
                enrollBottomInclude.contentLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun sendCurriculumAnalytics(
        response: VelviRaResponse,
        curriculumUrl: String?
    ) {
        val toolbarTitle = response.getCourseResponse().getData().getProduct()
        AnalyticsRouter.trackScreen(
            PassEventInfo(
                buildSpecificCourseName(toolbarTitle.titles)
            ), context
        )
        val liveLearnCourse = LiveLearnCourseAttributes()
        liveLearnCourse.planName = toolbarTitle.titles
        liveLearnCourse.planId = toolbarTitle.id
        // cost and oldCost are converted with toInt() without a null check, unlike the isTrial
        // check below, so a null cost here would throw.
        liveLearnCourse.planDuration = toolbarTitle.cost.toInt()
        liveLearnCourse.planCurrency =
            if (toolbarTitle.isSkillCourse) "SelectSkillCourse" else "SelectCourse"
        liveLearnCourse.planPrice = toolbarTitle.oldCost.toInt()
        liveLearnCourse.isTrial = (toolbarTitle.cost != null && toolbarTitle.cost.toInt() == 0)
        liveLearnCourse.liveLearnCourseStartDate = DateUtils.parseServerTime(
            toolbarTitle
                .classProperties.classType.classFrom
        )
        liveLearnCourse.liveLearnCourseEndDate = DateUtils.parseServerTime(
            toolbarTitle
                .classProperties.classType.classTill
        )
        liveLearnCourse.courseName = AnalyticsRouter.getCurrentScreenName()
            .replace("{courseName}", toolbarTitle.titles)
        // courseDuration is in nanoseconds; without a whole day the class date range is used
        val courseDays = response.getCourseResponse().getData().getProduct()
            .getClassProperties().classType.courseDuration?.let { (it / 1000000000 / 86400).toInt() } ?: 0
        liveLearnCourse.courseIndex =
            if (courseDays <= 0) AppUtils.getDaysDifferent(
                liveLearnCourse.liveLearnCourseEndDate,
                liveLearnCourse.liveLearnCourseStartDate
            ) else courseDays

        liveLearnCourse.courseSlug = curriculumUrl
        liveLearnCourse.courseLabel = "CourseCurriculum"
        liveLearnCourse.isPremium = true

        if (toolbarTitle.targets != null) {
            liveLearnCourse.teacherId = toolbarTitle.targetIDString
            liveLearnCourse.teacherName = toolbarTitle.targetTitleString
        } else {
            liveLearnCourse.teacherId = ""
            liveLearnCourse.teacherName = ""
        }
        if (toolbarTitle.targetGroups != null) {
            liveLearnCourse.teacherPhone = toolbarTitle.targetGroupIDString
            liveLearnCourse.teacherEmail = toolbarTitle.targetGroupTitleString
        } else {
            liveLearnCourse.teacherPhone = ""
            liveLearnCourse.teacherEmail = ""
        }
        if (toolbarTitle.superGroups != null) {
            liveLearnCourse.batchCode = toolbarTitle.superGroupIDString
            liveLearnCourse.batchName =
                toolbarTitle.superGroupTitleString
        } else {
            liveLearnCourse.batchCode = ""
            liveLearnCourse.batchName = ""
        }
        // costUpfront is encoded as "1" or "0" in batchTimings.
        if (toolbarTitle.costUpfront) {
            liveLearnCourse.batchTimings = "1"
        } else {
            liveLearnCourse.batchTimings = "0"
        }

        AnalyticsRouter.trackEvent(LearnCourseEnrollNowEvent(liveLearnCourse), context)
    }

    /**
     * The view model flag and the view visibility are always set together, so the fab state
     * survives view recreation through the view model.
     */
    private fun setBottomFabVisible(isVisible: Boolean) = if (isVisible) {
        velviRaViewModel.setFabHidden(false)
        binding.fab?.visibility = View.VISIBLE
    } else {
        velviRaViewModel.setFabHidden(true)
        binding.fab?.visibility = View.GONE
    }

    companion object {
        fun newInstance(bundle: Bundle) = VelviRaFragment().apply { arguments = bundle }

        /**
         * The companion helpers forward state changes to the given fragment instance and act only
         * when the flag is true.
         */
        private fun onPurchaseStateChanged(
            velviRaFragment: VelviRaFragment,
            shouldApply: Boolean
        ) {
            if (shouldApply) {
                velviRaFragment.applyCouponFromResponse()
            }
        }

        private fun onCouponStateChanged(
            velviRaFragment: VelviRaFragment,
            shouldSave: Boolean
        ) {
            if (shouldSave) {
                velviRaFragment.copyEmisAndSave()
            }
        }

        private fun onResultReceived(
            velviRaFragment: VelviRaFragment,
            result: RequestResult<Any>
        ) {
            velviRaFragment.handleDemoResult(result)
        }
    }

}
