package com.dornerio.tbapp.select.velviRa

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.MetricEventAttributes
import app.analytics.QuadEventAttributes
import attributes.ViewContentEventAttributes
import com.google.android.youtube.player.YouTubePlayer
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.SkillCourseVisitedEventAttributes
import com.dornerio.tbapp.base.AspectRatioImageView
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.coupon.CouponData
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.Data
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.velviRa.Emi
import com.dornerio.tbapp.models.velviRa.remoteConfig.VelviRaConfiguration
import com.dornerio.tbapp.models.params.DalteViaActivityParams
import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment.CouponAppliedDialog
import com.dornerio.tbapp.ui.R
import app.coupon3.CouponViewModel
import app.course.unpurchased.CourseDemoReminderViewModel
import app.course.unpurchased.CourseViewModel
import app.course.holder.BaseCourseModule
import velvira.VelviRaAdapter
import velvira.VelviRaViewModel
import app.analytics.events.CustomPageViewEvent
import app.analytics.events.SkillCourseVisitedEvent
import app.analytics.events.ViewCartEvent
import app.analytics.events.ViewContentEvent
import analytics.skill.placement.BookNowEvent
import app.analytics.events4.CourseEvent
import tracker.AnalyticsTracker
import viewmodels.EmiAccessViewModel

class VelviRaFragment : BaseFragment(),
    YouTubePlayer.OnInitializedListener {
    companion object {
        fun newInstance(bundle: Bundle): VelviRaFragment {
            return VelviRaFragment().apply {
                arguments = bundle
            }
        }
    }

    private lateinit var adapter: VelviRaAdapter

    private var courseId2: String? = null

    private var category: String? = null

    private var courseTitle: String? = null
    private var velviRaConfiguration: VelviRaConfiguration? = null
    lateinit var target: String
    lateinit var superGroup: String
    lateinit var superGroupID: String
    lateinit var productCategory: String
    private var skillCourse: Boolean = false
    private lateinit var courseDemoViewModel: CourseDemoReminderViewModel


    lateinit var courseViewModel: CourseViewModel

    private lateinit var couponSharedViewModel: CouponViewModel
    lateinit var velviRaResponse: VelviRaResponse
    val velviRaViewModel: VelviRaViewModel by lazy {
        ViewModelProvider(requireActivity())[VelviRaViewModel::class.java]
    }

    val couponViewModel: EmiAccessViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EmiAccessViewModel::class.java)
    }



    fun downloadCurriculumPdf(pdfType: String) {
        velviRaViewModel.postDownloadCurriculumEvent(courseId2, pdfType)
    }
    fun resetViewModels() {
        velviRaViewModel.clearCouponCode()
        couponSharedViewModel.clearCoupon()
    }


    /**
     * The duration is passed to FixedScrollLayoutManager, which is used as the scroller, so scroll
     * speed can be set per call; nothing scrolls if the list has no layout manager.
     */
    fun RecyclerView.smoothScrollTo(position: Int, duration: Int) {
        val smoothScroller: RecyclerView.SmoothScroller = FixedScrollLayoutManager(duration, context)
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    fun hasPredefinedProducts(): Boolean {
        // The isInitialized check avoids the exception that reading an unset lateinit would throw;
        // before a response arrives this returns false. A null flag also counts as false.
        return this::velviRaResponse.isInitialized && (velviRaResponse.courseResponse.data?.product?.isMivoRa ?: false)
    }




    private fun loadVideoThumbnail(videoLink: String?) {
        val img = view?.findViewById<AspectRatioImageView>(R.id.video_thumbnail_iv)
        img?.isVisible = true
        // The thumbnail view is made visible even when the link is null; it then stays visible
        // with no image loaded.
        videoLink?.let {
            val modifiedVideoLink = UiUtils.ensureHttpsUrl(it)
            // The !! throws if the fragment has no view or the layout lacks the thumbnail, so this
            // must only run while the view exists.
            UiUtils.loadImage(requireContext(), view?.findViewById<AspectRatioImageView>(R.id.video_thumbnail_iv)!!, modifiedVideoLink, null)
        }
    }



    /**
     * Throws if velviRaResponse has not been set yet; callers must wait until the response
     * is loaded.
     */
    private fun getCourseData(): Data {
        return velviRaResponse.courseResponse.data
    }



    private fun showCouponApplied(data: CouponData) {
        view?.findViewById<TextView>(R.id.more_offer_tv)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.more_offer_tv)?.text =
            AppRemoteConfig.getInstance().getMoreOffersText()
        view?.findViewById<TextView>(R.id.coupon_code_tv)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.coupon_code_tv)?.text =
            getString(com.dornerio.tbapp.resource_module.R.string.offer_applied)
        view?.findViewById<TextView>(R.id.coupon_applied_tv)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.apply_coupon_tv)?.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.tick_iv)?.visibility = View.VISIBLE
        view?.findViewById<ImageView>(R.id.tick_iv)?.setImageResource(
            com.dornerio.tbapp.resource_module.R.drawable.ic_green_tick
        )

        val referralStrip = view?.findViewById<View>(R.id.referralStripLayout)
        // The referral strip is hidden once a coupon is applied, so both offers are not shown
        // together.
        if (referralStrip != null && referralStrip.isVisible) {
            view?.findViewById<View>(R.id.referralStripLayout)?.visibility = View.GONE
        }

        updateBuyButton(data)
    }

    /**
     * Refreshes the list and the buy button after a coupon has changed the price
     */
    private fun updateBuyButton(data: CouponData) {
        // Casts itemList to ArrayList so the coupon marker can walk it; the adapter is then
        // redrawn in full because any row may show the applied coupon.
        markAppliedCoupons(velviRaResponse.itemList as ArrayList<*>)
        adapter.notifyDataSetChanged()
        // Nothing is updated and no dialog is shown when the view model holds no response yet;
        // oldCost is read from the view model, not from velviRaResponse.
        if (velviRaViewModel.getVelviRaResponse() != null) {
            val oldCost = velviRaViewModel.getVelviRaResponse()!!.courseResponse.data.product.oldCost
            val newPrice = data.cost
            val buyCourseTv = view?.findViewById<View>(R.id.buy_course_include)
                ?.findViewById<TextView>(R.id.buy_course_tv)
            // A coupon cost of exactly zero turns the label into the free enrollment text; any
            // other value, even a negative one, keeps the buy label.
            if (newPrice != 0) {
                buyCourseTv?.text = getString(com.dornerio.tbapp.resource_module.R.string.buy_course)
            } else {
                buyCourseTv?.text = getString(com.dornerio.tbapp.resource_module.R.string.enroll_for_free)
            }
            // The dialog needs an attached context; the check keeps requireContext from throwing
            // after the fragment is detached. The saving shown is oldCost minus the coupon cost,
            // e.g. 4999 - 3999 shows 1000.
            if (context != null) {
                CouponAppliedDialog.show(requireContext(), oldCost - newPrice, lifecycleScope)
            }
        }
    }

    private fun reloadCourse() {
        velviRaViewModel.loadVelviRaData(courseId2)
    }

    private fun fetchCourseDetails() {
        courseViewModel.fetchCourseId(courseId2)
    }


    /**
     * Calls the function to change the states of the Emi according to Emi id selection
     */
    private fun selectEmi(emiId: String) {
        // Exactly one EMI ends up selected when the id matches; if no id matches, every EMI is
        // deselected. A missing response or EMI list returns without changes.
        for (i in velviRaViewModel.getVelviRaResponse()
            ?.courseResponse?.data?.product?.emis ?: return) {
            i.selected = i.emiId == emiId
        }
    }

    private fun openGoalSubsActivity(product: Product?) {
        if (product == null) {
            return
        }

        // The activity is read once so the loop below works on one reference; with no activity
        // attached nothing is started or finished.
        val context: Activity? = activity
        // The loop does not stop at the first match, so several goalSubs entries would each start
        // the activity.
        product.purchaseInfo?.forEach { purchaseInfo ->
            if ("goalSubs" == purchaseInfo.type) {
                // Only a non-null, non-empty id of a "goalSubs" entry opens the super course page.
                // The current activity is finished so back does not return to this selling page.
                purchaseInfo.id?.takeIf { it.isNotEmpty() }?.let { subscriptionVersionId ->
                    context?.let { activityContext ->
                        val dalteViaPageParams = DalteViaActivityParams(
                            subscriptionVersionId,
                            courseId2
                        )
                        AnalyticsTracker.startDalteViaActivity(
                            Pair(activityContext, dalteViaPageParams)
                        )
                        activityContext.finish()
                    }
                }
            }
        }
    }

    private fun updateWhatsappVisibility(response: VelviRaResponse) {
        velviRaConfiguration = response.velviRaConfiguration
        // A null career-program flag counts as false.
        val isMivoRa = response.courseResponse.data.product.isMivoRa ?: false
        val configuration = velviRaConfiguration

        // A career-program-specific configuration only applies to career programs
        if (configuration != null) {
            if (configuration.isConfigMivoRaSpecific) {
                if (isMivoRa) {
                    setBottomFabVisible(configuration.showWhatsappFab)
                    setShimmerVisible(configuration.showWhatsappButton)
                } else {
                    setBottomFabVisible(false)
                    setShimmerVisible(false)
                }
            } else {
                setBottomFabVisible(configuration.showWhatsappFab)
                setShimmerVisible(configuration.showWhatsappButton)
            }
        } else {
            setBottomFabVisible(false)
            setShimmerVisible(false)
        }

        // The buttons are set up whatever visibility was chosen above.
        setupWhatsappButtons(response)
    }

    private fun sendSelectCourseEvent(response: VelviRaResponse) {
        val viewCartEvent = MetricEventAttributes()
        val product = response.courseResponse.data.product
        viewCartEvent.setProductId(product.id)
        viewCartEvent.setProductName(product.titles)
        viewCartEvent.setProductType("SelectCourse")
        viewCartEvent.setScreen(AnalyticsRouter.getCurrentScreenName())
        viewCartEvent.setQuantity(1L)
        viewCartEvent.setOldPrice(product.oldCost)
        viewCartEvent.setPrice(product.cost)
        viewCartEvent.setCurrency("INR")
        AnalyticsRouter.trackEvent(
                ViewCartEvent(viewCartEvent),
                context
        )
    }

    private fun sendViewContentEvent(response: VelviRaResponse) {
        val viewContentAttributes = ViewContentEventAttributes()
        val product = response.courseResponse.data.product
        viewContentAttributes.setProductId(product.id)
        val items = ArrayList<Any>()
        items.add(response)
        viewContentAttributes.setItems(items)
        // Super group and target fields fall back to empty strings when the product has no such
        // lists, so the event never receives a null for them.
        var superGroupId = ""
        var superGroupName = ""
        if (product.superGroups != null) {
            superGroupId = product.superGroupIDString
            superGroupName = product.superGroupTitleString
        }
        val target = if (product.targets != null) product.targetTitleString else ""
        viewContentAttributes.setSuperGroupId(superGroupId)
        viewContentAttributes.setTarget(target)
        viewContentAttributes.setProductName(product.titles)
        viewContentAttributes.setContentType("product")
        viewContentAttributes.setSuperGroupName(superGroupName)
        viewContentAttributes.setCurrency("INR")
        viewContentAttributes.setValue(product.cost)
        // Uses requireView, so this must run while the fragment view exists or it throws.
        AnalyticsRouter.trackEvent(ViewContentEvent(viewContentAttributes), requireView().context)
    }

    private fun startShareIntent(context: Context, shareHeader: String, shareData: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareData)
        }

        val shareIntent = Intent.createChooser(sendIntent, shareHeader)
        context.startActivity(shareIntent)
    }
    private fun shareCourse(context: Context, courseName: String, courseLink: String) {
        val title = "Share course"
        // trimIndent strips the shared leading indent, leaving the localized line, one blank line,
        // then the link.
        val share =
            """
            ${context.resources.getString(com.dornerio.tbapp.resource_module.R.string.share_course_content, courseName)}

            $courseLink
            """.trimIndent()
        startShareIntent(context, title, share)
    }

    private fun trackCourseEvent(bookNow: String, bookNowEvent: BookNowEvent) {
        bookNowEvent.setAction(bookNow)

        bookNowEvent.setCourseTitle(
            courseTitle
        )

        bookNowEvent.setCourseId(courseId2)

        bookNowEvent.setCourseName(buildSpecificCourseName(getProduct().titles))
        AnalyticsRouter.trackEvent(CourseEvent(bookNowEvent), context)
    }

    private fun trackCalveDexEvent(bookNow: String) {
        val bookNowEvent = BookNowEvent()

        bookNowEvent.setButtonText(
            bookNow
        )

        bookNowEvent.setTargetTitle(getProduct().targetTitleString)
        bookNowEvent.setTargetId(getProduct().targetIDString)
        bookNowEvent.setTargetGroupTitle(getProduct().targetGroupTitleString)
        bookNowEvent.setTargetGroupId(getProduct().targetGroupIDString)
        bookNowEvent.setSuperGroupTitle(getProduct().superGroupTitleString)
        bookNowEvent.setSuperGroupId(getProduct().superGroupIDString)
        bookNowEvent.setCategory("CalveDex")
        trackCourseEvent(
            bookNow,
            bookNowEvent
        )
    }

    private fun sendSkillCourseVisitedEvent(response: VelviRaResponse) {
        val courseName = response.courseResponse.data.product.titles
        val screenName =
            AnalyticsRouter.getCurrentScreenName().replace("{courseName}", response.courseResponse.data.product.titles)

        val productId = response.courseResponse.data.product.id
        val productType = "SelectSkillCourse"
        val value = response.courseResponse.data.product.cost

        val targets = if (response.courseResponse.data.product.targets != null) response.courseResponse.data.product.targetTitleString else ""

        val superGroupID =
            if (response.courseResponse.data.product.superGroups != null) response.courseResponse.data.product.superGroupIDString else ""
        val skillCourseVisitedEventAttributes = SkillCourseVisitedEventAttributes()
        skillCourseVisitedEventAttributes.productID = productId
        skillCourseVisitedEventAttributes.productName = courseName
        skillCourseVisitedEventAttributes.target = targets
        skillCourseVisitedEventAttributes.superGroupId = superGroupID
        skillCourseVisitedEventAttributes.productType = productType
        skillCourseVisitedEventAttributes.value = value
        skillCourseVisitedEventAttributes.screen = screenName
        skillCourseVisitedEventAttributes.category = category
        // The upfront-cost flag is sent as the string "1" or "0".
        if (response.courseResponse.data.product.costUpfront) {
            skillCourseVisitedEventAttributes.costAvailable = "1"
        } else {
            skillCourseVisitedEventAttributes.costAvailable = "0"
        }
        AnalyticsRouter.trackEvent(SkillCourseVisitedEvent(skillCourseVisitedEventAttributes), context)
    }

    private fun openDemoPractice(bundle: UnpurchasedCourseModuleListBundle) {
        val courseId = bundle.courseId
        val moduleId = bundle.moduleId

        val productName = velviRaViewModel.getVelviRaResponse()?.courseResponse?.data?.product?.titles ?: ""

        // The practice screen is opened only when both ids are present, but the page-view event
        // below is still sent either way.
        if (courseId != null && moduleId != null) {
            val cytaNoNewBundle = CytaNoNewBundle(
                    courseId,
                    moduleId,
                    "demo_free_section",
                    "Free Demo",
                    productName,
                    bundle.isModuleAvailable,
                    bundle.courseId,
                    true
            )
            BaseCourseModule.initBaseCourseValtaRa(Pair(requireContext(), cytaNoNewBundle))
        }

        // track events
        val p4 = QuadEventAttributes()
        p4.setPlan(if (skillCourse) "SkillCourseEntity" else "SelectCourseEntity")
        // The region reads entity~courseId~practice~demo~moduleId, e.g.
        // "SkillCourseEntity~c1~practice~demo~m2"; the !! throws if the demo view model has no
        // course id.
        p4.setRegion( "${if (skillCourse) "SkillCourseEntity" else "SelectCourseEntity"}~" +
                    "${courseDemoViewModel.getBundle().courseId!!}~" +
                    "practice~demo~$moduleId")
        AnalyticsRouter.trackEvent(CustomPageViewEvent(p4), context)
    }

    fun startPayment4(response: CourseResponse?) {
        if (response != null) {
            response.itemId = response.data.product.id
            response.itemType = "selectCourse"
            // EMIs are copied with selection cleared, so the payment screen gets an unselected
            // list apart from the coupon-adjusted one.
            response.emisWithoutCoupon = mutableListOf<Emi>().also {
                velviRaViewModel.getEmiList()?.forEach {
                        emi -> it.add(emi.copy(selected = false))
                }
            }

            // The cast throws unless the host activity is a BasePaymentActivity; a null response
            // does nothing.
            response.priceWithoutCoupon = velviRaViewModel.getSelectedPosition()
            (activity as BasePaymentActivity).startPayment(response)
        }
    }
}
