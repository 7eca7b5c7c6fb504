package com.dornerio.tbapp.select.velviRa

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.draveTo.DraveToBottomSheet
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.bundles.DraveToBundle
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.coupon.CouponData
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.course.demo.RegisterModuleResponse
import com.dornerio.tbapp.models.velviRa.Emi
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.referral.ReferInformationItem
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedLessonItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedLiveClassItemViewType
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.select.R as SelectR
import com.dornerio.tbapp.select.selectCourseCurriculum.activity.SelectCourseCurriculumActivity
import com.dornerio.tbapp.ui.R as UiR
import app.coupon3.CouponCodeViewModel
import coupon.CouponSharedViewModel
import app.course.unpurchased.CourseDemoReminderViewModel
import velvira.VelviRaAdapter
import event.Event
import livedata.toLiveData
import app.prefs.AppPrefs
import toast.ToastHelper
import app.ui3.ToastUtils

open class VelviRaFragment : BaseFragment(), com.google.android.youtube.player.a_2.a_3 {
    private var courseId: String? = null
    private var category: String = ""
    private lateinit var adapter: VelviRaAdapter
    private var courseId2: String = ""
    private var items: ArrayList<Any> = ArrayList()
    private var isCourseLoaded: Boolean = false
    private lateinit var couponSharedViewModel: CouponSharedViewModel
    private lateinit var courseDemoViewModel: CourseDemoReminderViewModel
    private var isInCart: Boolean = false
    lateinit var couponCodeApplyViewModel: CouponCodeViewModel
    private var courseTitle: String = ""
    private var skillCourse: Boolean = false
    private var isCallbackShown = false
    private var couponBottomSheet: DraveToBottomSheet? = null
    private var contentReady = false

    private var isPlayerReady = false

    private fun onEnrollClickTracked(it: Product, textView: TextView, v: View?) {
        sendBuyNowAnalytics(velviRaResponse)
        bindCourseResponse(velviRaResponse.courseResponse)
        copyEmisAndSave()
        trackEnrollClick(it, "SelectVelviRa", textView.text.toString())
    }

    private fun readArguments() {
        arguments?.let {
            if (it.containsKey("courseId")) {
                courseId2 = it.getString("courseId", "")
            }
            if (it.containsKey("isDeepLink")) {
                isPlayerReady = it.getBoolean("isDeepLink")
            }
            if (it.containsKey("couponCode")) {
                courseId = it.getString("couponCode", "")
            }
            if (it.containsKey("fromScreen")) {
                category = it.getString("fromScreen", "")
            }
            if (it.containsKey("isSkilledCourse")) {
                skillCourse = it.getBoolean("isSkilledCourse")
            }
        }
    }

    private fun setupInstallmentPricing() {
        // Reads the cached selling response; when nothing is cached every step below runs against
        // null and the tracked values fall back to 0.0 and 1 installment.
        val courseResponse = velviRaViewModel.velviRaResponse?.courseResponse
        // A non-null value in resetResponse is taken to mean a coupon is applied, and in that case
        // the existing EMI selection is kept as it is.
        val isAppliedCoupon = couponViewModel.resetResponse.value != null
        val emis = courseResponse?.data?.product?.emis?.firstOrNull()
        // With no coupon applied, the first EMI option is preselected so there is always one plan
        // chosen before payment starts.
        if (!isAppliedCoupon) {
            emis?.isSelected = true
        }
        startPayment4(courseResponse)

        var amountPayable = 0.0
        var numberOfInstallments = 1
        // If more than one EMI is selected, the last selected one wins. If none is selected, the
        // event reports the defaults: 0.0 payable over 1 installment.
        courseResponse?.data?.product?.emis?.forEach { emi ->
            if (emi.isSelected) {
                amountPayable = emi.totalAmount.toDouble()
                // The installment count is the number of payment structures in the plan, so a plan
                // with three structures is reported as "Installments-3".
                numberOfInstallments = emi.emiPaymentStructures.size
            }
        }
        trackCourseEvent(
            courseResponse = courseResponse,
            apiStatus = "Installments-$numberOfInstallments",
            value = amountPayable.toDouble(),
            actionString = "Installment-1"
        )
    }

    private fun showBuyCourseViews(product: Product, referInformationItem: ReferInformationItem?) {
        // Coupon observers are attached only on the first load, because observeCouponLiveData
        // clears isCourseLoaded and later calls skip this step.
        if (isCourseLoaded) {
            observeCouponLiveData()
        }
        // The non-null assertions throw when the fragment has no view, so this must only run while
        // the view exists.
        view?.findViewById<View>(UiR.id.buy_course_include)!!.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.enroll_course_include)!!.visibility = View.GONE
        view?.findViewById<View>(UiR.id.buy_course_include)
            ?.findViewById<View>(UiR.id.coupon_applied_hat_include)?.visibility = View.GONE
        bindBuyCourseViews(
            product = product,
            referInformationItem = referInformationItem
        )
        pushProductAndOpenedPageEvent(product)
    }

    private fun observeCouponLiveData() {
        // Cleared first so a second call from showBuyCourseViews cannot register duplicate
        // observers.
        isCourseLoaded = false
        couponSharedViewModel.resetResponse?.observe(viewLifecycleOwner) {
            refreshCouponItems(it)
        }

        couponSharedViewModel.couponResponse?.toLiveData()?.observe(viewLifecycleOwner) {
            onCouponCodeObserved(it)
        }

        // This observer is bound to the activity lifecycle rather than the view, so it stays
        // active across view recreation while the activity lives.
        couponSharedViewModel.couponDataResult?.observe(requireActivity()) {
            handleCouponValidityResult(it)
        }
    }

    private fun setupFullPayment() {
        val courseResponse = velviRaViewModel.velviRaResponse?.courseResponse
        // Every EMI is replaced with a copy marked unselected, so a full payment never carries a
        // leftover installment selection into startPayment4.
        var emis = ArrayList<Emi>()
        courseResponse?.data?.product?.emis?.forEach {
            emis.add(it.copy(isSelected = false))
        }
        val collect = emis
        // The product's EMI list is overwritten in the shared response, and later readers such as
        // setupInstallmentPricing see every plan unselected.
        courseResponse?.data?.product?.emis = collect
        startPayment4(courseResponse)
        trackCourseEvent(
            courseResponse = courseResponse,
            apiStatus = "FullPayment",
            value = courseResponse?.data?.product?.cost?.toDouble()
                ?: 0.0,
            actionString = "FullPayment"
        )
    }

    /**
     * Handles all cases of the buy course view.
     * 1. Extra days left
     * 2. EMI options is available or not
     * */
    private fun bindBuyCourseViews(product: Product, referInformationItem: ReferInformationItem?) {
        bindTitleViews(product)
        bindPriceViews(product)
        bindDaysLeft(product)
        bindCostViews(product)
        referInformationItem?.let {
            bindReferralItem(it)
        }

        // The EMI label is hidden for free products and for products without EMI options.
        if (product.emis.isNullOrEmpty() || product.cost == 0) {
            view?.findViewById<View>(UiR.id.buy_course_include)
                ?.findViewById<TextView>(UiR.id.emi_available_status_tv)?.visibility = View.GONE
        } else {
            val textView = view?.findViewById<View>(UiR.id.buy_course_include)
                ?.findViewById<TextView>(UiR.id.emi_available_status_tv)
            textView?.visibility = View.VISIBLE

            // A single plan with a raise percentage of zero or less is enough to advertise no-cost
            // EMI.
            val isNoCostEmi = product.emis.any { it.raisePercentage <= 0 }

            textView?.setText(
                if (isNoCostEmi) {
                    ResourceR.string.no_cost_emi_available
                } else {
                    ResourceR.string.emi_available
                }
            )
            textView?.setOnClickListener {
                onEmiOptionsClicked(product, textView, it)
            }
        }

    }

    private fun refreshCouponItems(it: CouponCodeResponse?) {
        hideAppliedCouponViews()
        clearCouponState()

        // This is the property-level response, not the local val declared two lines below, which
        // shadows it from that point on.
        val list = velviRaResponse.itemList
        // The cast throws if itemList is not an ArrayList.
        markAppliedCoupons(list as ArrayList<*>)
        val velviRaResponse = velviRaViewModel.velviRaResponse
        val courseResponse = velviRaResponse?.courseResponse
        courseResponse?.data?.product?.let {
            updatePricingItem(it, withAnimation = false)
        }
        adapter.notifyDataSetChanged()
    }

    private fun onEmiOptionsClicked(product: Product, textView: TextView, view: View?) {
        // Nothing opens when the cached response has no EMI list.
        val emis = velviRaViewModel.velviRaResponse?.courseResponse?.data?.product?.emis
            ?: return
        val bundle = Bundle()
        bundle.putParcelable(
            "courseResponse",
            velviRaViewModel.velviRaResponse?.courseResponse
        )
        EmiOptionsBottomSheetFragment.getInstance(bundle)
            .show(childFragmentManager, "EmiOptions")
        trackEnrollClick(product, "SelectVelviRa", textView.text.toString())
        sendProductViewEvent(product)
    }

    private fun onCouponCodeObserved(response: CouponCodeResponse) {
        onGetCouponCodeResponse(response)
    }

    private fun handleRegisterModuleResult(it: RequestResult<Any>) {
        when (it) {
            is RequestResult.Loading -> {
            }
            is RequestResult.Success -> {
                // The cast assumes a successful register call always carries a
                // RegisterModuleResponse and throws otherwise. Loading is ignored on purpose.
                val response = it.data as RegisterModuleResponse
                onModuleRegistered(response)
            }
            is RequestResult.Error -> {
                handleError(it.error)
            }
        }
    }

    private fun bindCostViews(product: Product) {
        val newPrice = view?.findViewById<View>(UiR.id.buy_course_include)!!
            .findViewById<TextView>(UiR.id.new_cost_tv)
        val oldPrice = view?.findViewById<View>(UiR.id.buy_course_include)!!
            .findViewById<TextView>(UiR.id.old_cost_tv)
        newPrice.text = "₹" + product.cost
        // The struck-through old price is set only when it is higher than the current one.
        // Otherwise old_cost_tv keeps its previous text and flags.
        if (product.oldCost.toInt() > product.cost.toInt()) {
            oldPrice.text = "₹ " + product.oldCost
            oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    private fun handleCouponValidityResult(it: Event<*>) {
        // The event content is expected to be a Pair of (isValid: Boolean, CouponData?). A valid
        // result with null data does nothing.
        val response = it.getContent() as Pair<*, *>?

        response?.let {
            if (it.first as Boolean) {
                val couponData = it.second as CouponData?
                couponData?.let {
                    onGetCheckCouponValidityResponse(it)
                }
            } else {
                Toast.makeText(
                    context?.applicationContext,
                    "Not valid", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun initViewModel7() {
        // The view model is scoped to the activity, so coupon state is shared with other fragments
        // and sheets of the same activity.
        couponSharedViewModel = ViewModelProvider(requireActivity()).get(CouponSharedViewModel::class.java)

    }

    private fun onModuleRegistered(response: RegisterModuleResponse) {
        val moduleId = response.moduleId
        // When there are no items, nothing is marked, refreshed or toasted.
        if (items.size > 0) {
            items.forEach {
                if (it is UnpurchasedLiveClassItemViewType) {
                    // Live-class and lesson items matching the registered module id are both
                    // flagged, so one registration can update several rows.
                    if (it.selvoLiaModuleBundle.moduleId == moduleId) {
                        it.isRegistered = true
                    }
                }

                if (it is UnpurchasedLessonItemViewType) {
                    if (it.selvoLiaModuleBundle.moduleId == moduleId) {
                        it.isRegistered = true
                    }
                }
            }
            refreshItems()
            ToastUtils.showToast(requireContext(), "Reminder is ON")
        }
    }

    private fun onRetryClicked(it: View?) {
        retry()
    }

    private fun onRetryButtonClicked(it: View?) {
        retry()
    }

    private fun onLessonResult(it: Any?) {
        it?.let {
            // Throws if the emitted value is not a Lesson. The adapter keeps the lesson before
            // registration is requested.
            adapter.lesson = it as Lesson

            if (it.reminderFlag) {
                val toastText =
                    requireContext().getString(ResourceR.string.masterclass_join_toast_msg)

                val toaster = ToastHelper()
                toaster.showToast(requireContext(), toastText, null)
            }

            courseDemoViewModel.registerForLesson(requireContext(), it, courseTitle)
        }
    }

    private fun loadCouponSets() {
        val coursesForRequestDialog: Set<String>? =
            AppPrefs.getCoursesForRequestDialog()
        if (coursesForRequestDialog != null)
            // Each flag keeps its previous value when the stored set is absent.
            isCallbackShown = coursesForRequestDialog.contains(courseId2)

        val coursesForSuccessDialog: Set<String>? =
            AppPrefs.getCoursesForSuccessDialog()
        if (coursesForSuccessDialog != null)
            isInCart = coursesForSuccessDialog.contains(courseId2)
    }

    private fun openPreviewClasses(isEnrolled: Boolean) {
        if (isEnrolled) {
            // The preview list opens only for enrolled users, starting at position 0.
            SelectCourseCurriculumActivity.startWithCoupon(
                requireContext(),
                courseId2,
                0,
                courseTitle,
                skillCourse
            )
            trackCalveDexEvent("PreviewClassesViewAllClicked")
        }
    }

    private fun bindDaysLeft(product: Product) {
        val daysLeftText =
            view?.findViewById<View>(UiR.id.buy_course_include)
                ?.findViewById<TextView>(UiR.id.days_left_tv)

        // The parsed result is discarded. The label shown comes from the response instead.
        AppUtils.parseServerTime(product.availTill)
        daysLeftText?.text = velviRaViewModel.velviRaResponse?.label

        // The days-left line is hidden only for a skill course that is free, meaning zero cost and
        // isFree true.
        if (skillCourse && product.cost == 0 && product.isFree == true) {
            daysLeftText?.visibility = View.GONE
        } else {
            daysLeftText?.visibility = View.VISIBLE
        }
    }

    private fun handleModuleResult(it: RequestResult<Any>) {
        handleRegisterResult(it)
    }

    private fun showCouponSheet(b: Boolean) {
        // A true value shows the coupon sheet and false dismisses it. Both do nothing without a
        // context.
        if (b && context != null) {
            val param = buildAnalyticsParams()

            val bundle = Bundle()
            bundle.putParcelable(
                "bundle",
                DraveToBundle(
                    param["_for"]!!,
                    param["itemType"]!!,
                    param["itemId"]!!,
                    skillCourse, hasPredefinedProducts(), courseId2
                ).apply {
                    predefinedProductIds = courseId2
                })

            couponBottomSheet = DraveToBottomSheet.newInstance(bundle, couponCodeApplyViewModel)
            couponBottomSheet!!.let {
                // Checking isAdded keeps the sheet from being shown twice.
                if (!it.isAdded)
                    it.show(parentFragmentManager, "")
            }

        } else {
            if (context != null) {
                couponBottomSheet?.let {
                    if (it.isAdded)
                        it.dismiss()
                }
            }
        }
    }

    private fun bindEnrollView(product: Product) {
        val view = view?.findViewById<View>(UiR.id.enroll_course_include)
        val enrollNowTextView =
            view?.findViewById<TextView>(SelectR.id.enroll_now_tv)
        val enrollButtonText =
            getEnrollButtonText()
        enrollNowTextView?.text = enrollButtonText
        enrollNowTextView?.setOnClickListener {
            handleEnrollNowClick(product, this, enrollButtonText, it)
        }
    }

    private fun handleCourseResult(it: RequestResult<Any>) {
        dispatchDownloadResult(it)
    }

    companion object {
        /**
         * Arguments are attached here and are read later by readArguments.
         */
        fun newInstance(bundle: Bundle): VelviRaFragment {
            val fragment =
                VelviRaFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
