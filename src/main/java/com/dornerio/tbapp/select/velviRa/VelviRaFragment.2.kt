package com.dornerio.tbapp.select.velviRa

import app.analytics.ContactInfo3
import analytics.CourseEventAttributes
import app.analytics.PaymentDetails
import app.analytics.PaymentTypeSelectedEventAttributes
import app.analytics.ProductDetails
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.coupon.CouponDetailsEvent
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.velviRa.Curriculum
import com.dornerio.tbapp.models.velviRa.DownloadCurriculumPostEventResponse
import com.dornerio.tbapp.models.velviRa.DraveToList
import com.dornerio.tbapp.models.velviRa.Emi
import com.dornerio.tbapp.models.velviRa.remoteConfig.VelviRaConfiguration
import com.dornerio.tbapp.models.calveDex.PricingAndEmiDataModel
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.ui.R
import app.coupon3.CouponViewModel
import app.course.unpurchased.CourseDemoReminderViewModel
import velvira.VelviRaAdapter
import app.analytics.events.CouponUsedEvent
import events.CourseSelectedEvent
import app.analytics.events.SelectDemoStartedEvent
import app.analytics.events.SkillDemoViewedEvent
import app.lead.LeadData
import app.lead.LeadGenerator
import java.net.URLEncoder
import java.util.ArrayList

open class VelviRaFragment : BaseFragment(), com.google.android.youtube.player.a_2.a_3 {

    private lateinit var courseDemoViewModel: CourseDemoReminderViewModel
    private lateinit var couponSharedViewModel: CouponViewModel
    private lateinit var adapter: VelviRaAdapter
    private var items = ArrayList<Any>()

    private val analyticsEnabled = AnalyticsConfig.isEnabled()

    private var courseResponse: CourseResponse? = null
    private var courseId: String? = null
    private var courseTitle: String = ""
    private lateinit var curriculum: Curriculum
    private var pendingCurriculum: Curriculum? = null
    lateinit var product: Product
    private var contentReady: Boolean = false
    private var courseId2: String? = null
    private var courseLabel: String? = null
    private var category: String? = null
    private var velviRaConfiguration: VelviRaConfiguration? = null
    private var skillCourse = false
    private var courseEventAttributes: CourseEventAttributes? = null

    /**
     * Handles a successful course load. Loading and refresh flags are cleared first so the
     * spinners stop on both the purchased and the unpurchased paths.
     */
    private fun handleCourseSuccess(result: RequestResult.Success<*>) {

        courseViewModel.setCourseLoading(courseId2, false)
        velviRaViewModel.setLoading(false)
        velviRaViewModel.setRefreshing(false)
        // A purchased course goes to the purchase flow instead of the selling content. The
        // tracking and section setup below still run on both paths.
        if (isCoursePurchased()) {
            openPurchaseFlow()
        } else {
            hideLoading()
            val data = result.data

            if (data is VelviRaResponse) {
                contentReady = true
                skillCourse = data.courseResponse.data.product.isSkillCourse
                velviRaResponse = data
                // This only starts the goal subscription screen; the rest of this method still
                // runs afterwards.
                if (AppRemoteConfig.getInstance().shouldNavigateCourseToDalteVia()) {
                    openGoalSubsActivity(velviRaResponse.courseResponse.data.product)
                }
                courseTitle = velviRaResponse.courseResponse.data.product.titles
                curriculum = velviRaResponse.courseResponse.data.product.classProperties.curriculum
                pendingCurriculum = velviRaResponse.courseResponse.data.product.classProperties.selectionProof

                contentReady = true
                loadVideoThumbnail(velviRaResponse.courseResponse.data.product.courseLogo)
                showExoPlayer(velviRaResponse.courseResponse.data.product.classInfo.introVideoEntityId ?: "", velviRaResponse.courseResponse.data.product.promoEntityLessonId ?: "")

                buildPageEvent()?.let {
                    courseViewModel.postPageEvent(it)
                }
            }
            // Runs for any successful result in the unpurchased branch, even when the data is not
            // a VelviRaResponse.
            clearCouponState()
        }
        setupTabs()
        trackCourseDetails(velviRaResponse)
        trackSelectVelviRa(velviRaResponse)
        if (skillCourse) {
            sendSkillCourseVisitedEvent(velviRaResponse)
        } else {
            sendSelectCourseEvent(velviRaResponse)
        }
        trackCouponEvent(velviRaResponse)
        sendProductEvent(velviRaResponse)
        setupCourseSections(velviRaResponse)
        setUserAttributes(velviRaResponse)
        // Computed after the tracking calls above and kept on the fragment for later events.
        courseEventAttributes = buildCourseEventAttributes(velviRaResponse)
        if (analyticsEnabled) {
            trackUserAttributes(velviRaResponse)
        }
        updateWhatsappVisibility(velviRaResponse)
        applyCouponFromResponse()
        showEnrollBottomSheetIfCareer(velviRaResponse)
    }

    /**
     * Returns early without an event when there is no course data. The discount sent is oldCost
     * minus cost truncated to an Int.
     */
    private fun trackCourseEvent(courseData: CourseResponse?, courseId: String, price: Double, subjectName: String) {
        if (courseData == null)
            return

        val courseSelectedEventAttributes = PaymentTypeSelectedEventAttributes(courseData.data.product.titles,
            courseData.data.product.id, courseData.data.product.titles.buildSpecificCourseName(), courseId, courseData.couponCode, (courseData.data.product.oldCost - courseData.data.product.cost.toInt()).toDouble(), price, subjectName)

        AnalyticsRouter.trackEvent(CourseSelectedEvent(courseSelectedEventAttributes), context)
    }

    private fun trackCouponApplied(couponDetailsEvent: CouponDetailsEvent) {
        val paymentDetails = PaymentDetails()
        paymentDetails.setQuantity(couponDetailsEvent.isSuccess)
        paymentDetails.setCurrency("INR")
        val product = getCourseResponseData().product
        paymentDetails.setUnitPrice(product.cost)
        // Same discount rule as trackCourseEvent: oldCost minus the integer part of cost.
        paymentDetails.setDiscountAmount(product.oldCost - product.cost.toInt())
        paymentDetails.setProductCode(couponDetailsEvent.couponCode)
        paymentDetails.setOrderId(product.id)
        paymentDetails.setBillingCountry(product.titles)
        paymentDetails.setBillingState(AnalyticsRouter.getCurrentScreenName())
        paymentDetails.setShippingMethod("SelectCourse")
        paymentDetails.setTotalAmount(product.cost)
        paymentDetails.setOriginalAmount(product.oldCost)
        paymentDetails.setPaymentMethod("Android")
        AnalyticsRouter.trackEvent(CouponUsedEvent(paymentDetails), context)
    }

    private fun showShareFailed() {
        ToastUtils.showToast(context, "Sharing Failed")
    }

    private fun trackSelectCourseClick() {
        val moduleBundle: UnpurchasedCourseModuleListBundle = courseDemoViewModel.getUnpurchasedModuleBundle()

        val productDetails = ProductDetails()
        productDetails.setModel(getCourseResponseData().product.titles)
        productDetails.setBrand(getCourseResponseData().product.id)
        productDetails.setSize(moduleBundle.moduleName.toString())
        productDetails.setOrigin(moduleBundle.moduleId.toString())
        productDetails.setMaterial(moduleBundle.moduleType.toString())

        // Stored on the fragment as a side effect of tracking. It is an empty string when the
        // product has no targets.
        courseSubject =
            if (getCourseResponseData().product.targets != null)
                getCourseResponseData().product.targetTitleString
            else
                ""

        val screenName = AnalyticsRouter.getCurrentScreenName()
        val courseName = velviRaResponse.courseResponse.data.product.titles ?: ""

        // The current screen name is compared with the literal template, placeholder included. The
        // notes text keeps "Select" only when that exact string matches.
        if (screenName == "Specific Select Course - {courseName}") {
            productDetails.setNotes(
                "Specific Select Course - {courseName}".replace(
                    "{courseName}",
                    courseName,
                    false
                )
            )
        } else {
            productDetails.setNotes(
                "Specific Course - {courseName}".replace(
                    "{courseName}",
                    courseName,
                    false
                )
            )
        }

        productDetails.setWarranty(category)
        AnalyticsRouter.trackEvent(SelectDemoStartedEvent(productDetails), context)
    }

    /**
     * Sends a lead only for skill courses. A course with predefined products is reported as
     * career_program, otherwise as mini_course.
     */
    private fun postSkillLead(
        action: String
    ) {
        if (skillCourse) {
            var prodType = "mini_course"
            if (hasPredefinedProducts) {
                prodType = "career_program"
            }

            val postLeadBody = PostLeadBody()
            postLeadBody.action = action
            postLeadBody.prodId = courseId2
            postLeadBody.prodType = prodType
            postLeadBody.type = "CalveDex"
            postLeadBody.on = ""

            LeadGenerator.generate(LeadData.PostLeadData(postLeadBody))
        }
    }

    private fun trackCourseButtonClick() {
        val moduleBundle: UnpurchasedCourseModuleListBundle = courseDemoViewModel.getUnpurchasedModuleBundle()
        val contactInfo = ContactInfo3()
        contactInfo.setName(getCourseResponseData().product.titles)
        contactInfo.setPhone(getCourseResponseData().product.id)
        contactInfo.setAddress(moduleBundle.moduleName.toString())
        contactInfo.setEmail(moduleBundle.moduleId.toString())
        contactInfo.setState(moduleBundle.moduleType.toString())

        courseSubject =
            if (getCourseResponseData().product.targets != null)
                getCourseResponseData().product.targetTitleString
            else
                ""

        val screenName = AnalyticsRouter.getCurrentScreenName()
        val courseName = velviRaResponse.courseResponse.data.product.titles ?: ""

        // Same screen-name rule as trackSelectCourseClick, here written into the city field.
        if (screenName == "Specific Select Course - {courseName}") {
            contactInfo.setCity(
                "Specific Select Course - {courseName}".replace(
                    "{courseName}",
                    courseName,
                    false
                )
            )
        } else {
            contactInfo.setCity(
                "Specific Course - {courseName}".replace(
                    "{courseName}",
                    courseName,
                    false
                )
            )
        }

        contactInfo.setCountry(category)
        AnalyticsRouter.trackEvent(SkillDemoViewedEvent(contactInfo), context)
    }

    /**
     * Marks only the coupon whose code matches the shared coupon code as applied and clears the
     * flag on every other coupon. When there is no code, nothing matches.
     */
    private fun markAppliedCoupons(coupons: ArrayList<*>) {
        coupons.forEach {
            if (it is DraveToList) {
                it.couponList.forEach { coupon ->
                    coupon.isApplied = coupon.code == couponSharedViewModel.code
                }
            }
        }
    }

    /**
     * A success carries the share link. Loading shows progress and an error shows a toast.
     */
    private fun handleRegisterResult(result: RequestResult<out Any?>) {
        when (result) {
            is RequestResult.Success -> {
                onShareLinkReady(result)
            }
            is RequestResult.Loading -> {
                showSharingProgress()
            }
            is RequestResult.Error -> {
                showShareFailed()
            }
        }
    }

    /**
     * Rebuilds the pricing row so it shows either the product's own EMI plans and cost or the ones
     * held by the view model, depending on useProductEmis.
     */
    private fun updatePricingItem(product: Product, useProductEmis: Boolean) {
        val items = velviRaResponse?.itemList ?: mutableListOf<Any>()

        // Only the first PricingAndEmiDataModel is handled: the loop breaks after it whether or
        // not it was replaced.
        for ((index, item) in items.withIndex()) {
            if (item is PricingAndEmiDataModel) {
                val emis = if (useProductEmis) product.emis else velviRaViewModel.getEmiList()
                val totalAmount = if (useProductEmis) product.cost else velviRaViewModel.getEmiCost()

                // When there are no EMIs or no total, the existing row stays as it is, though the
                // adapter is still refreshed below.
                if (!emis.isNullOrEmpty() && totalAmount != null) {
                    // Remove and re-insert at the same index so the row keeps its position in the
                    // list.
                    items.remove(item)
                    val updatedItem = PricingAndEmiDataModel(emis as MutableList<Emi>, totalAmount)
                    items.add(index, updatedItem)
                }
                break
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun onShareLinkReady(result: RequestResult.Success<*>) {
        // The success payload is expected to be the share link string; any other type throws here.
        val branchLink = result.data as String

        // Skipped when the fragment is no longer attached to a context.
        context?.let {
            shareCourse(it, courseTitle, branchLink)
        }
    }

    /**
     * Re-reads the course from the view model, drops any coupon code entered earlier, then picks
     * the pricing state.
     */
    private fun clearCouponState() {
        courseResponse = velviRaViewModel.getVelviRaResponse()?.courseResponse
        val isPurchased = courseResponse?.data?.isPurchased
        // Throws when the view model holds no course response or product.
        product = courseResponse?.data?.product!!

        // The coupon code is cleared in both the response and the shared coupon model, so they
        // stay in step. This only happens when a code is present.
        if (!TextUtils.isEmpty(couponSharedViewModel.code)) {
            velviRaViewModel.getVelviRaResponse()?.courseResponse?.couponCode = ""
            couponSharedViewModel.updateCouponCode("")
        }

        // The apply-coupon label is hidden only for a skill course whose cost is 0 and which
        // reports itself as free. Every other case shows it.
        if (this::product.isInitialized && skillCourse && product.cost == 0
            && product.isFree()
        ) {
            view?.findViewById<TextView>(R.id.apply_coupon_tv)?.visibility = View.GONE
        } else {
            view?.findViewById<TextView>(R.id.apply_coupon_tv)?.visibility = View.VISIBLE

        }

        // Order matters: the purchased state wins over an ended enrollment, and pricing is applied
        // only when neither holds.
        if (isPurchased != null && isPurchased) {
            resetCourseViews()
        } else if (velviRaViewModel.getVelviRaResponse()?.isEnrollmentOver!!) {
            showExpiredCourseState()
        } else {
            applyProductPricing(courseResponse?.data?.product, courseResponse?.data?.referInformationItem)
        }
    }

    /**
     * Both WhatsApp buttons share one number and one message. These are fixed when this runs, so
     * the course title must already be set.
     */
    private fun setupWhatsappButtons(response: VelviRaResponse) {
        velviRaConfiguration = response.velviRaConfiguration

        val contactNumber = if (skillCourse) {
            velviRaConfiguration?.skillWhatsappContactNumber ?: ""
        } else {
            velviRaConfiguration?.otherWhatsappContactNumber ?: ""
        }

        // The {courseName} and {studentId} placeholders in the configured text are replaced before
        // the link is built.
        val message = (if (skillCourse) {
            velviRaConfiguration?.skillTextMessage ?: ""
        } else {
            velviRaConfiguration?.otherTextMessage ?: ""
        }).replace("{courseName}", courseTitle, false)
            .replace("{studentId}", response.studentId, false)

        binding.whatsappFab?.setOnDebouncedClickListener {
            openWhatsapp(contactNumber, message)
            postSkillLead("whatsappSupportFABClicked")
        }

        binding.enrollCourseInclude.chatWhatsappBt.setOnDebouncedClickListener {
            openWhatsapp(contactNumber, message)
            postSkillLead("whatsappSupportButtonClicked")
        }
    }

    /**
     * Only a success result does anything. Loading and error results are ignored.
     */
    private fun dispatchDownloadResult(result: RequestResult<out Any?>) {
        when (result) {
            is RequestResult.Loading -> {
            }
            is RequestResult.Success -> {
                handleCurriculumDownload(result)
            }
            else -> {
            }
        }
    }

    private fun bindProductViews(product: Product) {
        val buyNowButton =
            view?.findViewById<View>(R.id.buy_course_include)?.findViewById<TextView>(R.id.buy_course_tv)
        val cost = product.cost
        // A cost of exactly 0 shows the enroll-for-free label. Any other value, including null,
        // shows the buy label.
        if (cost != null && cost == 0) {
            buyNowButton?.text = getString(com.dornerio.tbapp.resource_module.R.string.enroll_for_free)

        } else {
            buyNowButton?.text = getString(com.dornerio.tbapp.resource_module.R.string.buy_course)

        }

        // The listener captures this product, so it must be bound again when the product changes.
        buyNowButton?.setOnClickListener {
            onEnrollClickTracked(product, buyNowButton, it)

        }

    }

    /**
     * Only the message is URL-encoded; the number is inserted as given. For example, the message
     * "Hi there" becomes text=Hi+there.
     */
    private fun openWhatsapp(countryCodeMobileNumber: String, message: String) {
        val url = "https://wa.me/{countryCodeMobileNumber}?text={encodedMessage}"
        val whatsappUrl = url.replace(
            "{countryCodeMobileNumber}",
            countryCodeMobileNumber
        )
            .replace("{encodedMessage}", URLEncoder.encode(message, "utf-8"))
        val whatsappIntent = Intent(Intent.ACTION_VIEW, Uri.parse(whatsappUrl))
        startActivity(whatsappIntent)
    }

    /**
     * The download starts only when the curriculum is set, the post-event response reports success
     * and the curriculum has a URL.
     */
    private fun handleCurriculumDownload(result: RequestResult.Success<*>) {
        val response = result.data
        if (this::curriculum.isInitialized) {
            var isDownloadStarted: Boolean? = null
            val fileName = curriculum.downloadFileName

            if (response is DownloadCurriculumPostEventResponse && response.success) {
                val fileUrl = curriculum.url
                if (fileUrl != null) {
                    val downloadManager = DownloadUtil

                    if (fileName != null) {
                        isDownloadStarted = downloadManager.downloadFile(
                            fileUrl,
                            fileName,
                            requireContext(),
                            downloadManager.getDownloadFolder(),
                            courseId2,
                            courseTitle
                        )
                    }
                    // A missing file name fails here, as the download result is required
                    isDownloadStarted!!
                }
            }
        }
    }

    companion object {
        /**
         * The bundle is stored as the fragment's arguments, so it is restored along with the
         * fragment.
         */
        fun newInstance(bundle: Bundle): VelviRaFragment {
            val fragment = VelviRaFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
