package com.dornerio.tbapp.select.velviRa

import app.analytics.EmiAvailabilityCheckedEventAttributes
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.VelviRaFeatureImagesAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.VelviRaPageComponentTitleInfo
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.velviRa.VelviRaInfo
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.offers.Offer
import com.dornerio.tbapp.models.calveDex.CalveDexCourseTitleInfo
import com.dornerio.tbapp.ui.R
import velvira.VelviRaAdapter
import velvira.VelviRaViewModel
import app.analytics.events.VelviRaFeatureImagesViewedEvent
import app.analytics.events.EmiAvailabilityCheckedEvent
import app.course.progress.GoalPassUtils
import sellingcomponents.SellingPageComponent
import java.util.Date

open class VelviRaFragment : BaseFragment(), com.google.android.youtube.player.a_2.a_3 {
    private var isEmiTooltipVisible = false
    private var isCouponShown = false
    private var skillCourse = false
    private var courseResponse: CourseResponse? = null
    private var sellingPageComponent: SellingPageComponent? = null
    private var isVideoInitialized = false
    private lateinit var adapter: VelviRaAdapter
    private var youTubePlayer: YouTubePlayer? = null
    private var courseId: String? = null

    val velviRaViewModel by activityViewModels<VelviRaViewModel>()

    lateinit var velviRaResponse: VelviRaResponse


    companion object {
        fun newInstance(bundle: Bundle): VelviRaFragment {
            return VelviRaFragment().apply {
                arguments = bundle
            }
        }
    }

    private fun bindPriceViews(product: Product) {
        // The !! throws if this runs before the view exists or if the buy_course_include layout is
        // absent.
        val view = getView()?.findViewById<View>(R.id.buy_course_include)!!
        val watchTv = view.findViewById<ImageView>(com.dornerio.tbapp.payment.R.id.watch_iv)
        val offerTimeTv = view.findViewById<TextView>(R.id.offer_time_tv)


        val offers: Offer? = velviRaViewModel.velviRaResponse?.courseResponse?.data?.offers
        val currentTime : String? = velviRaViewModel.velviRaResponse?.courseResponse?.curTime
        val currentTimeInEpoch: Date? = AppUtils.parseServerTime(currentTime)
        val offerStartTime: Date? = AppUtils.parseServerTime(offers?.offerStartTime)
        // The offer strip is shown only when there is an offer with a non-empty id, both server
        // times parse, and the server's current time is strictly after the offer start. Equal
        // times count as not started. The server's time is used, not the device clock.
        if (offers == null || TextUtils.isEmpty(offers.get_id()) || currentTimeInEpoch == null || offerStartTime == null || currentTimeInEpoch.compareTo(offerStartTime) <= 0) {
            watchTv.visibility = View.GONE
            offerTimeTv.visibility = View.GONE
            val buyCourseInfoHatInclude : View? = view.findViewById<View>(R.id.buy_course_info_hat_include)
            if (buyCourseInfoHatInclude != null) {
                buyCourseInfoHatInclude.visibility = View.GONE
            }
        } else {
            watchTv.visibility = View.VISIBLE
            offerTimeTv.visibility = View.VISIBLE


            val buyCourseInfoHatInclude : View? = view.findViewById<View>(R.id.buy_course_info_hat_include)
            if (buyCourseInfoHatInclude != null) {
                buyCourseInfoHatInclude.visibility = View.VISIBLE
            }

            val offerEndTime: Date? = AppUtils.parseServerTime(offers.offerEndTime)
            if (offerEndTime != null) {
                // The countdown is started only once
                if (!isCouponShown) {
                    isCouponShown = true
                    // The countdown runs from the server's current time to the offer end. Later
                    // calls never restart it, even if a new response brings a different end time.
                    GoalPassUtils.Companion.startCountdown(offerTimeTv, offerEndTime, currentTimeInEpoch)
                }
            }
        }
    }

    private val fileLineNo: String
        private get() {
            // Index 2 skips getStackTrace and this getter, so it names the caller, giving a result
            // like "VelviRaFragment.init():276".
            val fullClassName = Thread.currentThread().stackTrace[2].className
            return (fullClassName.substring(fullClassName.lastIndexOf(".") + 1) +
                    "." + Thread.currentThread().stackTrace[2].methodName +
                    "():" + Thread.currentThread().stackTrace[2].lineNumber)
        }

    private var contentReady = false
    /**
     * The duration is read from remote config once, when the fragment is constructed, and init
     * later passes it to startCountDown.
     */
    private var duration = AppRemoteConfig.getInstance().getSelectPageLongDuration()



    private fun applyCouponFromResponse() {
        // A coupon is auto-applied only for skill courses that are not career programs. A null
        // isMivoRa counts as not a career program.
        if (skillCourse && (velviRaResponse.courseResponse.data.product.isMivoRa == null || !velviRaResponse.courseResponse.data.product.isMivoRa)) {
            // Only the first coupon in the response is used. With no coupons, nothing is applied.
            val couponCode: String? = velviRaResponse.coupons?.data?.coupons?.getOrNull(0)?.code
            if (couponCode != null) {
                couponCodeApplyViewModel.applyCoupon(couponCode, courseId, "", "course", "")
            }
        }
    }

    private fun onRefreshRequested(refreshed: Boolean?) {
        // Only an explicit true pauses the video. A null or false value is ignored.
        if (refreshed == true) {
            pauseVideo()
        }
    }

    private fun sendProductViewEvent(product: Product) {
        val selectEMIOptionSelectedEventAttributes = EmiAvailabilityCheckedEventAttributes(
            product.titles,
            product.id,
            "SelectVelviRa",
            velviRaViewModel.selectedEmi != null
        )
        AnalyticsRouter.trackEvent(EmiAvailabilityCheckedEvent(selectEMIOptionSelectedEventAttributes), context)
    }

    lateinit var product: Product

    // Shows the discount of the current cost against the old cost
    private fun bindTitleViews(product: Product) {
        val oldCost: Int = product.oldCost
        val cost: Int = product.cost.toInt()
        // For example, oldCost 1000 and cost 750 give 25, and oldCost 300 with cost 200 gives 33
        // because the result is truncated. When oldCost is 0, the double division gives NaN or
        // -Infinity, which convert to 0 or Int.MIN_VALUE, so the badge stays hidden.
        val per = ((oldCost - cost).toDouble() / oldCost * 100).toInt()
        val view = getView()?.findViewById<View>(R.id.buy_course_include)
        val relDiscountTV = view?.findViewById<TextView>(R.id.percent_of_tv)
        // A cost equal to or above oldCost gives a value of 0 or less, which hides the badge.
        if (per > 0) {
            relDiscountTV?.visibility = View.VISIBLE
            relDiscountTV?.text = "$per% OFF"
        } else {
            relDiscountTV?.visibility = View.GONE
        }
    }

    private fun hideAppliedCouponViews() {
        val view = getView()?.findViewById<View>(R.id.buy_course_include)
        val couponInclude1 = view?.findViewById<View>(R.id.coupon_applied_hat_include)
        if (couponInclude1 != null) {
            couponInclude1.visibility = View.GONE
        }
        // The !! throws if the fragment view or buy_course_include is gone.
        val couponInclude2 = view!!.findViewById<View>(R.id.buy_course_info_hat_include)
        val params = view.findViewById<View>(com.dornerio.tbapp.select.R.id.include16).layoutParams as RelativeLayout.LayoutParams
        // include16 is anchored to the bottom of the info hat, so it takes the place of the hidden
        // coupon-applied view.
        params.addRule(RelativeLayout.ALIGN_BOTTOM, couponInclude2.id)
        requireView().findViewById<TextView>(R.id.more_offer_tv)?.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.more_offer_tv)?.text = AppRemoteConfig.getInstance().getDraveToViewOffersCta()
        requireView().findViewById<TextView>(R.id.coupon_code_tv)?.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.coupon_code_tv)?.text = AppRemoteConfig.getInstance().getDraveToText()
        requireView().findViewById<TextView>(R.id.coupon_applied_tv)?.visibility = View.GONE
        // The apply-coupon action is hidden only for a free skill course costing 0, and only once
        // product is set.
        if (this::product.isInitialized && skillCourse && product.cost?.toInt() == 0 && product.isFree) {
            requireView().findViewById<TextView>(R.id.apply_coupon_tv)?.visibility = View.GONE

        } else {
            requireView().findViewById<TextView>(R.id.apply_coupon_tv)?.visibility = View.VISIBLE

        }
        requireView().findViewById<ImageView>(R.id.tick_iv)?.visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.tick_iv)?.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_offer_tag)

        // This only shows the referral strip. It never hides it here.
        if(courseResponse?.data?.referInformationItem != null){
            requireView().findViewById<View>(R.id.referralStripLayout)?.visibility = View.VISIBLE }
    }

    private fun hideLoading() {
        // This hides every loading and error state so that only the list stays visible.
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.course_selling_rv)?.visibility = View.VISIBLE
    }

    private var isCallbackShown = false

    // Keeps the selected tab in step with the first visible section of the list
    private fun attachScrollListener() {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.course_selling_rv)
        // Every scroll event walks the whole item list. The tab follows only when a section header
        // is exactly the first visible row, so between headers the last tab stays put.
        recyclerView?.l(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val mLayoutManager: LinearLayoutManager = view?.findViewById<RecyclerView>(R.id.course_selling_rv)?.layoutManager as LinearLayoutManager
                val firstVisiblePosition : Int = mLayoutManager.h2()
                val itemsList: List<Any> = velviRaResponse.itemList
                for (index in itemsList.indices) {
                    val adapetrItem = itemsList[index]
                    // The match relies on value equality of the title info, so both the plain and
                    // the skill-course forms of the pricing FAQ header are checked. Tab 3 is
                    // pricing.
                    if (adapetrItem == VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.pricing_faq) ||
                        adapetrItem == VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.pricing_faq,
                            isSkillCourse = isSkilledCourseOf(this@VelviRaFragment)
                        )
                    ) {
                        if (firstVisiblePosition == index) {
                            // setScrollPosition moves the tab indicator without selecting the tab,
                            // so no tab-selected callback fires from scrolling.
                            binding.tabsInclude?.tabLayout?.setScrollPosition(3, 0f, true)
                        }
                    }
                    // These headers map to tab 2.
                    if (adapetrItem == VelviRaPageComponentTitleInfo(com.dornerio.tbapp.resource_module.R.string.placement_support) ||
                            adapetrItem == VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.syllabus_course_selling, true) ||
                        adapetrItem == VelviRaPageComponentTitleInfo(com.dornerio.tbapp.resource_module.R.string.become_certified)
                    ) {
                        if (firstVisiblePosition == index) {
                            binding.tabsInclude?.tabLayout?.setScrollPosition(2, 0f, true)
                        }
                    }

                    // These headers map to tab 1.
                    if (adapetrItem == VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.syllabus_and_about_program) ||
                            adapetrItem == VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.free_demo_modules, true)
                    ) {
                        if (firstVisiblePosition == index) {
                            binding.tabsInclude?.tabLayout?.setScrollPosition(1, 0f, true)
                        }
                    }

                    // Any course intro item maps to tab 0.
                    if ((adapetrItem is CalveDexCourseTitleInfo || adapetrItem is VelviRaInfo)) {
                        if (firstVisiblePosition == index) {
                            binding.tabsInclude?.tabLayout?.setScrollPosition(0, 0f, true)
                        }
                    }
                }
            }
        })
    }

    private fun onTitleUpdated(emiId: String?) {
        // A null id clears the EMI selection. Any other id selects that EMI.
        if (emiId == null) {
            clearEmiSelection(emiId)
        } else {
            selectEmi(emiId)
        }
        // The whole list is rebound because EMI state can affect several rows.
        adapter.notifyDataSetChanged()
    }

    private fun sendFeatureImageEvent(
        imageSelectedId: String?,
        orderSelectedId: String?,
        emiSelectedId: String?
    ) {
        // No event is sent before product has been assigned, since the attributes are all read
        // from it.
        if (!this::product.isInitialized) return
        val velviRaModulesSelectedEventAttributes = VelviRaFeatureImagesAttributes()
        velviRaModulesSelectedEventAttributes.setScreen(buildSpecificCourseName(product.titles))
        velviRaModulesSelectedEventAttributes.setProductID(product.id)
        velviRaModulesSelectedEventAttributes.setProductName(product.titles)
        velviRaModulesSelectedEventAttributes.setPosition(orderSelectedId)
        velviRaModulesSelectedEventAttributes.setTarget(product.targetTitleString)
        velviRaModulesSelectedEventAttributes.setTargetId(product.targetIDString)
        velviRaModulesSelectedEventAttributes.setTargetGroup(product.targetGroupTitleString)
        velviRaModulesSelectedEventAttributes.setTargetGroupID(product.targetGroupIDString)
        velviRaModulesSelectedEventAttributes.setSuperGroup(product.superGroupTitleString)
        velviRaModulesSelectedEventAttributes.setSuperGroupID(product.superGroupIDString)
        velviRaModulesSelectedEventAttributes.setProductType(getSkillOrSelectScreen())
        velviRaModulesSelectedEventAttributes.setViewCount(imageSelectedId)
        AnalyticsRouter.trackEvent(
            VelviRaFeatureImagesViewedEvent(
                velviRaModulesSelectedEventAttributes
            ), context
        )
    }

    private fun init() {
        registerListeners()
        readArguments()
        initViewModels()
        initViewModelObservers()
        initRV()
        initViewModel7()
        initAdapter()
        initNetworkContainer()
        loadCouponSets()
        // The countdown starts last, after listeners, arguments, view models, the list and the
        // coupon sets are set up.
        startCountDown(duration)
    }
}
