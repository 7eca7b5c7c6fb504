/*
 * Shows a course's enrolment and checkout panel as a full-height bottom sheet. It loads the course
 * through VelviRaViewModel, binds the price, discount, offer timer, EMI and referral views, lists
 * the response's items in a RecyclerView, and hands the course to the host BasePaymentActivity for
 * payment. Loading starts in init, whose fixed order reads arguments, creates view models and
 * observers, builds the adapter and only then requests data; results come back through LiveData
 * observers. Coupons flow through two activity-scoped view models shared with the adapter and the
 * coupon sheet: an applied coupon rewrites the product's cost and EMIs after the originals are
 * saved in VelviRaViewModel, and a reset restores them. EventBus delivers curriculum downloads and
 * buy requests only between onStart and onStop, and most user actions also log an analytics event.
 */
package com.dornerio.tbapp.select.velviRa

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.VelviRaFeatureImagesAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.InterestedInSelectCourseAttributes
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.draveTo.DraveToBottomSheet
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.bundles.DraveToBundle
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.coupon.CouponData
import com.dornerio.tbapp.models.coupon.CouponDetailsEvent
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.velviRa.BuyCourseEvent
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.velviRa.Curriculum
import com.dornerio.tbapp.models.velviRa.CurriculumDownloadClickEvent
import com.dornerio.tbapp.models.velviRa.DraveToList
import com.dornerio.tbapp.models.velviRa.Emi
import com.dornerio.tbapp.models.velviRa.PricingDetailsData
import com.dornerio.tbapp.models.referral.ReferInformationItem
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment.CouponAppliedSuccessfulDialog as CouponAppliedDialog
import com.dornerio.tbapp.select.testbookSelect.views.fragments.NewBatchesRequestACallDialogFragment
import com.dornerio.tbapp.ui.R
import com.dornerio.tbapp.resource_module.R as ResR

import app.analytics.events.AddToWishlistEvent
import app.analytics.events.VelviRaFeatureImagesViewedEvent
import app.analytics.events.UserClickEvent
import app.analytics.events.InterestedInLearnCourseEvent
import app.analytics.events.PassEventInfo
import app.analytics.events.InterestedInSelectCourseEvent
import app.analytics.events.InterestedInSkillCourseEvent
import app.analytics.events.EmiAvailabilityCheckedEvent
import app.analytics.OrderDraft
import app.analytics.CheckoutEventAttributes
import app.analytics.EmiAvailabilityCheckedEventAttributes
import app.analytics.ChatMessageDetails
import app.analytics.LiveLearnCourse
import app.analytics.CurriculumSelectionListener

import app.paging.ViewModelFactory
import app.lead.LeadData
import app.lead.LeadGenerator
import app.layouts.ScreenBaseBinding
import app.paging.LiveDataUtils
import app.coupon3.CouponCodeViewModel as CouponCodeApplyViewModel
import com.dornerio.tbapp.repo.repositories.CouponRepo
import coupon.CouponSharedViewModel
import toast.ToastHelper
import app.util.PassOffers
import velvira.VelviRaAdapter2
import velvira.VelviRaItemDecoration
import velvira.VelviRaViewModel

import de.greenrobot.event.EventBus
import retrofit2.HttpException

import java.util.Date

/**
 * Built through newInstance, whose Bundle is read once per view in readArguments.
 */
class VelviRaEnrollDialogFragment : BottomSheetDialogFragment() {

    /**
     * Activity-scoped, so the same instance is passed to the adapter and to each
     * DraveToBottomSheet; its couponResult LiveData drives handleCouponResult.
     */
    lateinit var couponCodeApplyViewModel: CouponCodeApplyViewModel
    /**
     * Also activity-scoped; it holds the current coupon code, which clearViewModels empties on
     * dismiss so the next sheet in the same activity does not inherit it.
     */
    private lateinit var couponSharedViewModel: CouponSharedViewModel
    private var curriculum: Curriculum? = null
    lateinit var binding: ScreenBaseBinding
    /**
     * Keeps the last coupon sheet created, so showDraveToBottomSheet(false) can dismiss it while
     * it is still added.
     */
    private var draveToBottomSheet: DraveToBottomSheet? = null
    /**
     * Set only from the courseResponse argument; when present, loadCourse reuses it instead of
     * fetching by id.
     */
    private var courseResponse: CourseResponse? = null
    /**
     * Applied once in bindProduct and then set to null, so rebinding the product does not apply it
     * again.
     */
    private var preFilledCouponCode: String? = null
    /**
     * Chooses the product-type strings, the buy button label and which purchase analytics event a
     * buy click sends.
     */
    private var isSkilledCourse = false
    private var isMivoRa = false
    /**
     * Set in handleCourseSuccess before bindProduct runs; code that can run before any response,
     * such as showDraveToBottomSheet and hideAppliedCouponViews, checks isInitialized first.
     */
    private lateinit var velviRaResponse: VelviRaResponse
    private var courseAttributes: CurriculumSelectionListener? = null
    private lateinit var adapter: VelviRaAdapter2
    /**
     * Stops bindOfferHat from starting a second countdown when bindProduct runs again; reset to
     * false for each new response.
     */
    private var offerTimerStarted: Boolean = false
    /**
     * Scoped to this fragment, unlike the coupon view models; it keeps the loaded response plus
     * the cost and EMIs saved before a coupon was applied.
     */
    val velviRaViewModel: VelviRaViewModel by viewModels()
    /**
     * The full item list from the last response, including any unapplied pricing item; every list
     * sent to the adapter is a filtered or edited copy of it.
     */
    private var itemList: ArrayList<Any> = ArrayList()
    private var courseName: String = ""
    private var courseId: String = ""
    /**
     * Read from from_screen and sent as the category field of the purchase analytics events.
     */
    private var fromScreen: String = ""

    /**
     * The sheet is sized and expanded in a show listener, so configureBottomSheet runs on each
     * show of this dialog with the dialog itself as argument.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { configureBottomSheet(it as BottomSheetDialog) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated through DataBindingUtil so binding exposes the nested buy-course, retry,
        // empty-state, progress and expired-course layouts used throughout the fragment.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.course_selling_enroll_dialog_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Order matters: readArguments fills courseId and courseResponse before the adapter and
     * loadCourse use them, initViewModel must precede anything touching the coupon view models,
     * and loadCourse comes last so requests start after observers exist. Observers are registered
     * before initAdapter; this works because LiveData delivers only to a STARTED owner and the
     * view lifecycle is not yet started inside onViewCreated.
     */
    private fun init() {
        // Sets the remote-config label first; updateBuyButtonForCost later replaces it once a
        // product is bound.
        bindBuyButtonText()
        readArguments()
        initViewModel()
        registerListeners()
        initViewModelObservers()
        setupHeader()
        initRV()
        initAdapter()
        initNetworkContainer()
        loadCourse()
        setupNewBatchButton()
    }

    private fun initAdapter() {
        // The adapter receives courseId as read from the arguments; courseName and
        // courseAttributes still hold their initial values here, because they are only set when a
        // course response arrives.
        adapter = VelviRaAdapter2(
            requireContext(),
            parentFragmentManager,
            courseId,
            courseName,
            couponCodeApplyViewModel,
            courseAttributes,
            couponSharedViewModel
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(VelviRaItemDecoration())
    }

    private fun initNetworkContainer() {
        // Both the network-error and the server-error layouts retry through loadCourse, which
        // repeats whichever request the arguments chose.
        binding.retryLayout.retryButton.setOnClickListener {
            retry()
        }
        binding.emptyStateLayout.retryButton.setOnClickListener {
            retry()
        }
    }

    private fun initRV() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    private fun retry() {
        loadCourse()
    }

    /**
     * Kept in a field so onStop removes exactly the listener instance that onStart added.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { adjustBottomSheetLayout() }

    override fun onStart() {
        super.onStart()

        // While started, each layout pass forces the sheet expanded again; onStop removes the
        // listener, so starts do not stack listeners.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        // Registration enables the onEventMainThread handlers below; onStop unregisters, so
        // curriculum and buy events are handled only while the sheet is started.
        EventBus.getDefault().register(this)
    }

    /**
     * Runs on every global layout while started. Setting peekHeight to the sheet's current height
     * makes the collapsed position equal the full height, so the sheet keeps showing all of its
     * content; the transparent container background leaves the inflated layout's own background
     * visible.
     */
    private fun adjustBottomSheetLayout() {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )!!

        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.peekHeight = bottomSheet.height

        bottomSheet.setBackgroundResource(android.R.color.transparent)
    }

    /**
     * Always MATCH_PARENT, so configureBottomSheet gives the sheet container the full available
     * height.
     */
    private fun getBottomSheetHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * The container is force-unwrapped, so the dialog must contain the design_bottom_sheet view.
     * When the container has no layoutParams, apply is skipped and only the expanded state is set.
     */
    private fun configureBottomSheet(dialog: BottomSheetDialog) {
        val bottomSheet = dialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )!!

        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        layoutParams?.apply { height = getBottomSheetHeight() }
        bottomSheet.layoutParams = layoutParams

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Clearing on dismiss matters because couponSharedViewModel lives as long as the activity and
     * would otherwise keep this course's coupon code.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        clearViewModels()
    }

    override fun onStop() {
        // Removal mirrors the addition in onStart; unregistering from EventBus pairs with the
        // register call there.
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns the same two strings that the log methods compute inline from isSkilledCourse.
     */
    private fun getProductType(): String {
        return if (isSkilledCourse) "CalveDex" else "SelectCourse"
    }

    /**
     * Rebinds the sheet from the stored response. When enrollment is over it shows the closed
     * state instead of prices; otherwise it drops any applied coupon, puts back the cost and EMIs
     * saved before the coupon, and binds the product again. Example: a coupon cut cost 5000 to
     * 4500, and the saved 5000 returns product.cost to 5000. With no stored response it does
     * nothing.
     */
    private fun updateEnrollmentState() {
        val response = velviRaViewModel.getVelviRaResponse() ?: return
        if (response.isEnrollmentOver) {
            // This branch reads data through non-null accessors, while the else branch returns
            // early when data or product is null.
            val lastEnrollmentDate = response.courseResponse.data.product.classProperties.classType.lastEnrollmentDate
            showEnrollmentClosed(lastEnrollmentDate)
        } else {
            val product = response.courseResponse.data?.product ?: return

            // a previously applied coupon is cleared before the product is bound again
            if (!TextUtils.isEmpty(couponSharedViewModel.code)) {
                response.courseResponse.couponCode = ""
                couponSharedViewModel.code = ""
            }

            // Both getters return null until a coupon has been validated once; in that case the
            // current cost and EMIs stay as they are.
            velviRaViewModel.getPriceWithoutCoupon()?.run { product.cost = this }
            velviRaViewModel.getEmisWithoutCoupon()?.run { product.emis = this }
            bindProduct(product, response.courseResponse.data?.referInformationItem)
        }
    }

    private fun bindBuyButtonText() {
        binding.buyCourseLayout.buyCourseButton.text = AppRemoteConfig.getInstance().getBuyCourseText()
    }

    /**
     * Runs on each bindProduct; setOnClickListener replaces the earlier listener, so clicks are
     * not doubled. Skilled courses log a payment initiation, which also posts a lead, and other
     * courses log an interest event; every click then logs the internal view, the wishlist event
     * and a user click before refreshEmiOptions hands the course to payment.
     */
    private fun setupBuyButtonClick() {
        val buyText = binding.buyCourseLayout.buyCourseButton
        buyText.setOnClickListener {
            if (isSkilledCourse) {
                logInitiatePayment(velviRaResponse)
            } else {
                logInterestedEvent(velviRaResponse)
            }
            logCourseInternalView(velviRaResponse)
            logCourseDetails(velviRaResponse.courseResponse)
            logPaymentInitiated(
                velviRaResponse.courseResponse.data.product,
                "SelectVelviRaPaymentGateway",
                buyText.text.toString()
            )
            refreshEmiOptions()
        }
    }

    /**
     * Called from handleCourseSuccess and again from updateEnrollmentState for the same response,
     * so every step here must tolerate running twice.
     */
    private fun bindProduct(product: Product, referral: ReferInformationItem?) {
        binding.buyCourseLayout.rootLayout.visibility = View.VISIBLE
        // Hides the coupon-applied hat; showClaimCouponSuccess makes it visible again when a
        // coupon is validated.
        view?.run {
            findViewById<View>(R.id.buy_course_include)?.run {
                findViewById<View>(R.id.coupon_applied_hat_include)?.run {
                    visibility = View.GONE
                }
            }
        }
        bindPriceSection(product)
        setupBuyButtonClick()
        updateBuyButtonForCost(product)
        referral?.run { bindReferral(this) }

        // The coupon goes through couponCodeApplyViewModel, whose result comes back through
        // handleCouponResult; the id passed is courseId from the arguments.
        if (!preFilledCouponCode.isNullOrEmpty()) {
            couponCodeApplyViewModel.applyCoupon(
                preFilledCouponCode!!,
                courseId,
                "",
                "course",
                ""
            )
            // the pre-filled coupon is applied only once
            preFilledCouponCode = null
        }
    }

    private fun bindPriceSection(product: Product) {
        // Discount hat, offer timer, validity label and the price and EMI row are bound in that
        // order from the same product.
        bindDiscountPercent(product)
        bindOfferHat(product)
        bindValidity(product)
        bindEmiSection(product)
    }

    private fun bindEmiSection(product: Product) {
        // The new cost is shown as an integer after the rupee sign, and the old cost appears
        // struck through only when it is strictly higher. Example: oldCost 5999, cost 4999 gives
        // ₹4999 beside a struck ₹ 5999; equal costs leave the old-cost view untouched.
        binding.buyCourseLayout.newCostTv.text = "\u20B9" + product.cost.toInt()
        if (product.oldCost.toInt() > product.cost.toInt()) {
            binding.buyCourseLayout.oldCostTv.run {
                text = "\u20B9 " + product.oldCost
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
        val cost: Int? = product.cost
        // EMIs are offered when the list is non-empty and the cost is not zero, so a free course
        // never shows the EMI row.
        if (!product.emis.isNullOrEmpty() && (cost == null || cost != 0)) {
            binding.buyCourseLayout.emiAvailableStatusTv.visibility = View.VISIBLE

            // A single EMI with raisePercentage of zero or less is enough to label the whole row
            // as no-cost EMI.
            var noCostEmis = false
            product.emis.forEach { emi ->
                if (emi.raisePercentage <= 0) noCostEmis = true
            }

            binding.buyCourseLayout.emiAvailableStatusTv.setText(if (noCostEmis) ResR.string.no_cost_emi_available else ResR.string.emi_available)
            binding.buyCourseLayout.emiAvailableStatusTv.setOnClickListener { onEmiClicked(product) }
        } else {
            binding.buyCourseLayout.emiAvailableStatusTv.visibility = View.GONE
        }
    }

    private fun onEmiClicked(product: Product) {
        // The bundle carries the stored course response under courseResponse, or a null value when
        // none is stored.
        val bundle = Bundle().apply {
            val response = velviRaViewModel.getVelviRaResponse()
            putParcelable("courseResponse", response?.courseResponse)
        }
        showEmiBottomSheet(bundle)
        // The click text logged is the EMI label currently shown, so it differs between the
        // no-cost and the plain EMI wording.
        logPaymentInitiated(product, "SelectVelviRaPaymentGateway", binding.buyCourseLayout.emiAvailableStatusTv.text.toString())
        logCheckoutStarted(product)
    }

    private fun showEmiBottomSheet(bundle: Bundle) {
        // Shown with childFragmentManager, so the EMI sheet belongs to this sheet rather than to
        // the activity.
        EmiOptionsBottomSheetFragment.newInstance(bundle).show(childFragmentManager, "EmiOptions")
    }

    /**
     * Change Buy Button text according to cost
     * otherwise show enroll button
     *
     */
    private fun updateBuyButtonForCost(product: Product) {
        // A null cost counts as paid. Example: cost 0 shows the free-enrolment label and hides the
        // EMI row; cost 1 shows the program or course buy label depending on isSkilledCourse.
        val button = binding.buyCourseLayout.buyCourseButton
        if (product.cost == null || product.cost!!.toInt() != 0) {
            if (isSkilledCourse) {
                button.text = getString(ResR.string.buy_program)
            } else {
                button.text = getString(ResR.string.buy_course)
            }
        } else {
            button.text = getString(ResR.string.enroll_for_free)
            binding.buyCourseLayout.emiAvailableStatusTv.visibility = View.GONE
        }
    }

    /**
     * The three values feed DraveToBundle in showDraveToBottomSheet, which reads each of them with
     * !!, so these keys must stay present.
     */
    private fun buildEventParams(): Map<String, String> {
        return mapOf(
            "_for" to "select",
            "itemType" to "Select",
            "itemId" to courseId
        )
    }

    /**
     * The day count is computed but not shown; the label text comes from the response. An
     * availTill that is missing or does not parse leaves it null.
     */
    private fun bindValidity(product: Product) {
        val date = AppUtils.parseServerTime(product.availTill)
        val noOfDays = date?.let { DateUtils2.daysBetween(Date(), it).toString() }
        // The label comes from the stored response and may be null; the view is made visible
        // either way.
        binding.buyCourseLayout.daysLeftTv.text = velviRaViewModel.getVelviRaResponse()?.label
        binding.buyCourseLayout.daysLeftTv.visibility = View.VISIBLE
    }

    private fun showEnrollmentClosed(lastEnrollmentDate: String) {
        // Swaps the buy panel for the expired-course panel and removes the main button. The
        // formatted date is force-unwrapped where it replaces {date}, so lastEnrollmentDate must
        // be formattable.
        binding.buyCourseLayout.rootLayout.visibility = View.GONE
        binding.expiredCourseLayout.expiredCourseParent.visibility = View.VISIBLE
        binding.expiredCourseLayout.expiredCourseTv.text =
            requireContext().getString(ResR.string.enrollment_closed_on)
                .replace("{date}", DateUtils2.formatDayMonthYear(lastEnrollmentDate)!!, false)
        binding.button.isEnabled = false
        binding.button.visibility = View.GONE

        // Posts the plain string ExploreScreen on EventBus for its subscribers, then finishes the
        // host activity.
        binding.expiredCourseLayout.exploreCoursesTv.setOnDebouncedClickListener {
            EventBus.getDefault().post("ExploreScreen")
            activity?.finish()
        }
    }

    private fun loadCourse() {
        // A passed courseResponse is reused through fetchEnrollDialogData; otherwise a non-empty
        // courseId is fetched by id. With neither, no request is made and the view keeps its
        // initial state. retry also comes through here.
        if (courseResponse != null) {
            velviRaViewModel.fetchEnrollDialogData(courseId, courseResponse!!)
        } else if (!TextUtils.isEmpty(courseId)) {
            velviRaViewModel.fetchVelviRa(courseId, true)
        }
    }

    private fun bindOfferHat(product: Product) {
        // The hat views are force-unwrapped, so the buy-course layout must include
        // buyCourseInfoHat.
        val orderHat = binding.buyCourseLayout.buyCourseInfoHat!!.iconImage
        val offerTimer = binding.buyCourseLayout.buyCourseInfoHat!!.titleText
        val offers = velviRaViewModel.getVelviRaResponse()?.courseResponse?.data?.offers

        val curTime = velviRaViewModel.getVelviRaResponse()?.courseResponse?.curTime
        // The offer hat shows only when curTime, offerStartTime and offerEndTime are all present,
        // the offer has a non-empty _id, both times parse, and the current time is after the
        // start. Example: start 10:00 and curTime 09:59 hides it; curTime 10:01 shows it.
        if (curTime.isNullOrEmpty() || offers?.offerStartTime.isNullOrEmpty() ||
            offers?.offerEndTime.isNullOrEmpty()
        ) {
            orderHat.visibility = View.GONE
            offerTimer.visibility = View.GONE
            view?.findViewById<View>(R.id.buy_course_include)?.let {
                it.findViewById<View>(R.id.buy_course_info_hat_include)?.visibility = View.GONE
            }
            return
        }
        val currentTime = AppUtils.parseServerTime(curTime)
        val offerStartTime = AppUtils.parseServerTime(offers?.offerStartTime)
        if (offers == null || TextUtils.isEmpty(offers._id) ||
            currentTime == null || offerStartTime == null || currentTime <= offerStartTime
        ) {
            orderHat.visibility = View.GONE
            offerTimer.visibility = View.GONE
            view?.findViewById<View>(R.id.buy_course_include)?.let {
                it.findViewById<View>(R.id.buy_course_info_hat_include)?.visibility = View.GONE
            }
            return
        }

        orderHat.visibility = View.VISIBLE
        offerTimer.visibility = View.VISIBLE
        val offerEndTime = AppUtils.parseServerTime(offers.offerEndTime)
        view?.findViewById<View>(R.id.buy_course_include)?.let {
            it.findViewById<View>(R.id.buy_course_info_hat_include)?.visibility = View.VISIBLE
        }
        // Only the first bind for each response starts the countdown, measured from the server's
        // current time rather than the device clock; an end time that does not parse leaves the
        // hat visible without a timer.
        if (offerEndTime != null && !offerTimerStarted) {
            offerTimerStarted = true
            PassOffers.startOfferCountdown(offerTimer, offerEndTime, currentTime)
        }
    }

    private fun bindReferral(referral: ReferInformationItem) {
        // Shown only when the response carries a referral; showCouponAppliedViews hides the strip
        // and hideAppliedCouponViews shows it again.
        binding.buyCourseLayout.referralStripLayout.visibility = View.VISIBLE
        val message = resources.getString(ResR.string.hurray_referral_message)
            .replace("{name}", referral.name.toString())
            .replace("{discount}", referral.discount.toString())
        binding.buyCourseLayout.informationTv.text = message
    }

    private fun showDraveToBottomSheet(show: Boolean) {
        // Does nothing, not even logging, until a course response has been loaded.
        if (!::velviRaResponse.isInitialized) {
            return
        }
        // show true builds a new DraveToBottomSheet each time, passing the shared coupon view
        // model so the coupon it applies reaches this fragment's observers; show false dismisses
        // the last sheet if it is still added.
        if (show && context != null) {
            val map = buildEventParams()
            val bm = Bundle()
            val bundle = DraveToBundle(
                map["_for"]!!,
                map["itemType"]!!,
                map["itemId"]!!,
                isSkilledCourse,
                isMivoRa,
                courseId
            )
            bundle.predefinedProductIds = courseId
            bm.putParcelable("bundle", bundle)
            draveToBottomSheet = DraveToBottomSheet.newInstanceWithCouponApplyVM(bm, couponCodeApplyViewModel)
            if (!draveToBottomSheet!!.isAdded) {
                draveToBottomSheet!!.show(parentFragmentManager, "")
            }
        } else if (context != null) {
            if (draveToBottomSheet != null && draveToBottomSheet!!.isAdded) {
                draveToBottomSheet!!.dismiss()
            }
        }
        // The apply-coupon click is logged after either branch, whether or not a context was
        // available.
        logApplyCouponClicked()
    }

    private fun buildCourseAttributes(velviRaResponse: VelviRaResponse): CurriculumSelectionListener {
        // Each target, target-group and super-group value falls back to an empty string when its
        // source list is null, so the listener never receives null for them.
        return CurriculumSelectionListener().apply {
            val product = velviRaResponse.courseResponse.data.product
            val titles = product.titles
            val productId = product.id
            val target: String = product.targets?.let { product.targetTitleString } ?: ""
            val targetId: String = product.targets?.let { product.targetIDString } ?: ""
            val targetGroupName: String = product.targetGroups?.let { product.targetGroupTitleString } ?: ""
            val targetGroupId: String = product.targetGroups?.let { product.targetGroupIDString } ?: ""
            val category: String = product.superGroups?.let { product.superGroupTitleString } ?: ""
            val categoryId: String = product.superGroups?.let { product.superGroupIDString } ?: ""
            setProductId(productId)
            setProductName(titles)
            setScreen("SelectVelviRa")
            setTargetTitle(target)
            setTargetId(targetId)
            setTargetGroupTitle(targetGroupName)
            setTargetGroupId(targetGroupId)
            setSuperGroupTitle(category)
            setSuperGroupId(categoryId)
        }
    }

    private fun bindDiscountPercent(product: Product) {
        // Percent off from oldCost to cost, truncated toward zero. Example: oldCost 1000, cost 750
        // gives 250 / 1000 = 0.25, shown as 25% OFF; cost 999 gives 0.1, which truncates to 0 and
        // hides the label. The division is floating point, so an oldCost of 0 does not throw.
        val discount = (product.oldCost - product.cost.toInt()).toDouble() / product.oldCost.toInt()
        val percent = (discount * 100).toInt()

        val discountHat = binding.buyCourseLayout.buyCourseInfoHat!!.subtitleText
        if (percent > 0) {
            discountHat.visibility = View.VISIBLE
            discountHat.text = "$percent% OFF"
        } else {
            discountHat.visibility = View.GONE
        }
    }

    private fun readArguments() {
        // Keys apply in order: a courseId taken from a passed courseResponse is replaced by an
        // explicit courseId argument when that key exists. Missing keys leave the field defaults,
        // and no arguments at all leave every field at its default.
        arguments?.run {
            if (containsKey("courseResponse")) {
                courseResponse = getParcelable("courseResponse")
                if (courseResponse != null) {
                    courseId = courseResponse!!.data?.product?.id ?: courseId
                }
            }
            if (containsKey("courseId")) {
                courseId = getString("courseId", "")
            }
            if (containsKey("pre_filled_coupon_code")) {
                preFilledCouponCode = getString("pre_filled_coupon_code", "")
            }
            if (containsKey("isSkilledCourse")) {
                isSkilledCourse = getBoolean("isSkilledCourse")
            }
            if (containsKey("isMivoRa")) {
                isMivoRa = getBoolean("isMivoRa", false)
            }
            if (containsKey("from_screen")) {
                fromScreen = getString("from_screen", "")
            }
        }
    }

    private fun initViewModel() {
        // Both coupon view models are scoped to the activity, so the adapter and the coupon sheet
        // share them with this fragment; the factory builds CouponCodeApplyViewModel with a new
        // CouponRepo only when the activity has none yet.
        couponSharedViewModel =
            ViewModelProvider(requireActivity()).get(CouponSharedViewModel::class.java)
        couponCodeApplyViewModel =
            ViewModelProvider(
                requireActivity(),
                ViewModelFactory(CouponCodeApplyViewModel::class) { CouponCodeApplyViewModel(CouponRepo()) }
            )
                .get(CouponCodeApplyViewModel::class.java)
    }

    private fun initViewModelObservers() {
        // Every observer is bound to viewLifecycleOwner, so each stops with the view. The course
        // result drives the loading, success and error states.
        velviRaViewModel.getVelviRaResult().observe(viewLifecycleOwner) { result ->
            handleRequestResult(result)
        }
        // A coupon reset hides the applied-coupon views, restores prices through
        // updateEnrollmentState, re-marks coupons and resubmits the list. updateEnrollmentState
        // has already emptied the shared code, so markAppliedCoupons compares every coupon with
        // that emptied code.
        couponSharedViewModel.resetResponse.observe(viewLifecycleOwner) {
            hideAppliedCouponViews()
            updateEnrollmentState()
            markAppliedCoupons(itemList)
            val list = removeUnappliedPricing(itemList.toMutableList())
            adapter.submitList(list)
        }
        // A coupon response is passed to applyCouponForCourse for this courseId.
        couponSharedViewModel.couponResponse.observe(viewLifecycleOwner) { response ->
            onGetCouponCodeResponse(response)
        }
        // This observer is tied to the view, so a dismissed sheet leaves none behind.
        // getContentIfNotHandled makes each validity event act only once.
        couponSharedViewModel.couponDataResult.observe(viewLifecycleOwner) { event ->
            val couponResponse = event.contentIfNotHandled
            if (couponResponse != null) {
                // first is the validity flag and second the coupon data; the CouponDetailsEvent
                // posted on either branch carries the shared code with 1 for valid and 0 for not
                // valid.
                if (couponResponse.first) {
                    val couponData = couponResponse.second
                    if (couponData != null) {
                        onGetCheckCouponValidityResponse(couponData)
                    }
                    val couponEvent = CouponDetailsEvent(couponSharedViewModel.code, 1)
                    EventBus.getDefault().post(couponEvent)
                } else {
                    Toast.makeText(context?.applicationContext, "Not valid", Toast.LENGTH_SHORT).show()
                    val couponEvent = CouponDetailsEvent(couponSharedViewModel.code, 0)
                    EventBus.getDefault().post(couponEvent)
                }
            }
        }
        couponCodeApplyViewModel.couponResult.observe(viewLifecycleOwner) { result ->
            handleCouponResult(result)
        }
    }

    private fun handleCouponResult(result: RequestResult<Any?>) {
        // Loading has no visible state; a success is cast to CouponCodeResponse and posted to the
        // shared view model, whose couponResponse observer then calls onGetCouponCodeResponse.
        when (result) {
            is RequestResult.Loading -> onLoadingNoop()
            is RequestResult.Success -> {
                val response = result.data
                applyCouponToViewModel(response as CouponCodeResponse)
            }
            is RequestResult.Error -> onCouponError(result.error)
        }
    }

    private fun applyCouponToViewModel(response: CouponCodeResponse) {
        couponSharedViewModel.postCouponResponse(response)
    }

    private fun onCouponError(e: Throwable) {
        // The adapter is refreshed so its coupon views redraw after a failure; the isInitialized
        // check covers a result arriving before initAdapter has run.
        ToastUtils.showError(requireContext(), e.localizedMessage)
        if (::adapter.isInitialized) {
            adapter.notifyDataSetChanged()
        }
    }

    private fun handleRequestResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> showLoadingState()
            is RequestResult.Success -> handleCourseSuccess(result)
            is RequestResult.Error -> handleRequestError(result)
        }
    }

    private fun showLoadingState() {
        showLoading()
    }

    private fun handleCourseSuccess(result: RequestResult.Success<*>) {
        // Stores the response, allows a new offer countdown, binds the product, keeps the full
        // item list and submits a copy without the unapplied pricing item. updateEnrollmentState
        // runs even when the data is not a VelviRaResponse, because it reads the response stored
        // in the view model rather than this result.
        hideLoading()
        val data = result.data
        if (data is VelviRaResponse) {
            val response: VelviRaResponse = data
            velviRaResponse = response
            offerTimerStarted = false

            val product = response.courseResponse.data.product
            bindProduct(product, response.courseResponse.data?.referInformationItem)
            itemList.clear()
            // The cast requires response.itemList to be an ArrayList; another list type would
            // throw here.
            itemList.addAll(response.itemList as ArrayList<Any>)

            // toMutableList makes a copy, so removing the pricing item leaves itemList whole for
            // later coupon updates and resets.
            val list = removeUnappliedPricing(itemList.toMutableList())
            adapter.submitList(list as ArrayList<Any>)

            courseAttributes = buildCourseAttributes(velviRaResponse)
            velviRaResponse.courseResponse?.data?.product?.titles?.let {
                courseName = it
            }
        }
        updateEnrollmentState()
    }

    private fun handleRequestError(result: RequestResult.Error<*>) {
        // A connected device means the server failed, which shows the empty state with the
        // server's message; otherwise the retry layout and a no-network toast appear.
        val e = result.error
        if (NetworkUtils2.isNetworkConnected(requireContext())) {
            onServerError(e)
        } else {
            onNetworkError(e)
        }
    }

    private fun setupHeader() {
        // The close icon dismisses this dialog when one exists.
        binding.textView.text = getString(ResR.string.skill_academy_title)
        binding.imageView.setOnClickListener {
            if (dialog != null) {
                dialog?.dismiss()
            }
        }
    }

    private fun setupNewBatchButton() {
        // Needs a stored response with a product id, otherwise the click does nothing. The request
        // dialog is shown on parentFragmentManager so it stays open after this sheet dismisses
        // itself.
        binding.expiredCourseLayout.newBatchMb.setOnDebouncedClickListener {
            val productId = velviRaViewModel.getVelviRaResponse()?.courseResponse?.data?.product?.id

            if (productId != null) {
                NewBatchesRequestACallDialogFragment
                    .newInstance(productId)
                    .show(parentFragmentManager, "NewBatchRequest")

                dismiss()
            }
        }
    }

    private fun showClaimCouponSuccess(product: Product) {
        // The lookup is force-unwrapped, so the view must exist and contain buy_course_include.
        val couponAppliedHat = view?.findViewById<View>(R.id.buy_course_include)!!
            .findViewById<View>(R.id.coupon_applied_hat_include)
        view?.run {
            findViewById<View>(R.id.buy_course_include)?.run {
                findViewById<View>(R.id.coupon_applied_hat_include)?.run {
                    visibility = View.VISIBLE
                }
            }
        }
        val parentLP = binding.buyCourseLayout.include16.layoutParams as RelativeLayout.LayoutParams
        // include16 is aligned to the bottom of the coupon-applied hat; hideAppliedCouponViews
        // aligns it back to the info hat.
        parentLP.addRule(RelativeLayout.ALIGN_BOTTOM, couponAppliedHat.id)
        val couponContainer = binding.buyCourseLayout.couponAppliedTv
        couponContainer?.visibility = View.VISIBLE
        // Example: oldCost 6000 and cost 4500 put 1500 into {amount}. The text is bolded from the
        // rupee sign to the end, so the string resource must contain ₹ for the span to start
        // inside the text.
        val couponAppliedMessage = getString(ResR.string.claim_coupon_success)
            .replace(
                "{amount}",
                (product.oldCost - product.cost.toInt()).toString()
            )
        val spannableString = SpannableString(couponAppliedMessage)
        val indexOfRupeeSign = couponAppliedMessage.indexOf("₹", 0)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), indexOfRupeeSign, spannableString.length, 0)
        couponContainer?.text = spannableString
    }

    private fun updatePriceAfterCoupon(data: CouponData) {
        // Mirrors updateBuyButtonForCost for the coupon price, then shows a dialog with the saving
        // oldCost minus the coupon price, for example 6000 - 4500 = 1500. The dialog is skipped
        // when the fragment has no context.
        val oldPrice = velviRaResponse.courseResponse.data.product.oldCost
        val price = data.cost
        val button = binding.buyCourseLayout.buyCourseButton
        if (price == null || price.toInt() != 0) {
            if (isSkilledCourse) {
                button.text = getString(ResR.string.buy_program)
            } else {
                button.text = getString(ResR.string.buy_course)
            }
        } else {
            button.text = getString(ResR.string.enroll_for_free)
            binding.buyCourseLayout.emiAvailableStatusTv.visibility = View.GONE
        }
        if (context != null) {
            CouponAppliedDialog.showDialog(requireContext(), oldPrice - price.toInt(), lifecycleScope)
        }
    }

    private fun showLoading() {
        // Only one of progress, retry, empty state and list is shown at a time; hideLoading makes
        // the list the visible one.
        binding.progressLayout.rootLayout.visibility = View.VISIBLE
        binding.retryLayout.retryLayout.visibility = View.GONE
        binding.emptyStateLayout.emptyStateRoot.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.progressLayout.rootLayout.visibility = View.GONE
        binding.retryLayout.retryLayout.visibility = View.GONE
        binding.emptyStateLayout.emptyStateRoot.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * Order matters: the pre-coupon cost and EMIs are saved only when nothing is saved yet, so a
     * second coupon still restores the original price, and only then are cost and EMIs overwritten
     * with the coupon's values. Example: cost 5000 with coupon cost 4500 saves 5000, sets
     * product.cost to 4500 and shows ₹4500.
     */
    private fun onGetCheckCouponValidityResponse(data: CouponData) {
        // show coupon applied views
        showCouponAppliedViews(data)
        val product = velviRaViewModel.getVelviRaResponse()?.courseResponse?.data?.product
        // set coupon code to the course response
        velviRaViewModel.getVelviRaResponse()?.courseResponse?.couponCode =
            couponSharedViewModel.code
        // keep the price details without coupon in the view model
        if (product != null) {
            if (velviRaViewModel.getPriceWithoutCoupon() == null) {
                velviRaViewModel.setPriceWithoutCoupon(product.cost)
            }
            if (velviRaViewModel.getEmisWithoutCoupon() == null) {
                velviRaViewModel.setEmisWithoutCoupon(product.emis)
            }
            product.cost = data.cost
            product.emis = data.emis
            bindDiscountPercent(product)
        }
        binding.buyCourseLayout.newCostTv.text = getString(ResR.string.rupee_amount_nospace).replace("{amount}", data.cost.toString())
        // The EMI row follows the coupon's EMI list alone: hidden when that list is empty, shown
        // otherwise.
        if (data.emis.isNullOrEmpty()) {
            binding.buyCourseLayout.emiAvailableStatusTv.visibility = View.GONE
        } else {
            binding.buyCourseLayout.emiAvailableStatusTv.visibility = View.VISIBLE
        }
        // A pricing item marked as applied, carrying the old cost and the coupon cost, replaces
        // the list's pricing item in updatePricingItem.
        val couponResponse = PricingDetailsData(
            true,
            product?.oldCost,
            data.cost.toInt()
        )
        if (product != null) {
            showClaimCouponSuccess(product)
        }

        // The product is looked up again from the stored response and given the coupon EMIs, even
        // when the earlier lookup found no product.
        val data1 = velviRaViewModel.getVelviRaResponse()?.courseResponse?.data
        val productE = data1?.product
        productE?.emis = data.emis

        updatePricingItem(couponResponse)
    }

    private fun updatePricingItem(couponResponse: PricingDetailsData) {
        // Works on a copy: the last PricingDetailsData is replaced at the same position by the
        // coupon version, so itemList keeps its original pricing item for a later reset. With no
        // pricing item the copy is submitted unchanged.
        val modifiedList = itemList.toMutableList()
        var index = -1
        for (item in modifiedList) {
            if (item is PricingDetailsData) {
                index = modifiedList.indexOf(item)
            }
        }
        index.takeIf { it != -1 }?.run {
            modifiedList.removeAt(this)
            modifiedList.add(this, couponResponse)
        }

        // The copy shares its element objects with itemList, so coupons flagged here are flagged
        // in the submitted list as well.
        markAppliedCoupons(itemList)
        adapter.submitList(modifiedList)
        // Scrolls toward the end of the list after the new list is submitted.
        binding.recyclerView.smoothScrollToPosition(adapter.itemCount)
    }

    private fun showCouponAppliedViews(data: CouponData) {
        // Hides the referral strip, switches the offer row to its applied text and green tick,
        // shows the applied hat and hides the apply link; updatePriceAfterCoupon then fixes the
        // button and shows the saving dialog.
        if (binding.buyCourseLayout.referralStripLayout.visibility == View.VISIBLE) {
            binding.buyCourseLayout.referralStripLayout.visibility = View.GONE
        }
        view?.findViewById<TextView>(R.id.more_offer_tv)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.more_offer_tv)?.text =
            AppRemoteConfig.getInstance().getOfferAppliedMoreOffersText()
        view?.findViewById<TextView>(R.id.coupon_code_tv)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.coupon_code_tv)?.text = getString(ResR.string.offer_applied)
        binding.buyCourseLayout.couponAppliedHat!!.root.visibility = View.VISIBLE
        binding.buyCourseLayout.applyCouponTv.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.tick_iv)?.visibility = View.VISIBLE
        view?.findViewById<ImageView>(R.id.tick_iv)?.setImageResource(ResR.drawable.ic_green_tick)

        updatePriceAfterCoupon(data)
    }

    private fun hideAppliedCouponViews() {
        // Undoes showCouponAppliedViews and showClaimCouponSuccess. The first lookup is
        // force-unwrapped, so the view must exist and contain buy_course_include.
        val buyCourseInfoHat = view?.findViewById<View>(R.id.buy_course_include)!!
            .findViewById<View>(R.id.buy_course_info_hat_include)
        val parentLP = binding.buyCourseLayout.include16.layoutParams as RelativeLayout.LayoutParams
        parentLP.addRule(RelativeLayout.ALIGN_BOTTOM, buyCourseInfoHat.id)
        // The referral strip comes back only when a response is loaded and it carries a referral.
        if (::velviRaResponse.isInitialized &&
            velviRaResponse.courseResponse.data.referInformationItem != null
        ) {
            binding.buyCourseLayout.referralStripLayout.visibility = View.VISIBLE
        }
        view?.findViewById<TextView>(R.id.more_offer_tv)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.more_offer_tv)?.text =
            AppRemoteConfig.getInstance().getMoreOffersText()
        view?.findViewById<TextView>(R.id.coupon_code_tv)?.visibility = View.VISIBLE
        binding.buyCourseLayout.couponAppliedHat!!.root.visibility = View.GONE
        binding.buyCourseLayout.applyCouponTv.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.coupon_code_tv)?.text =
            AppRemoteConfig.getInstance().getCouponCodeText()
        view?.findViewById<ImageView>(R.id.tick_iv)?.visibility = View.VISIBLE
        view?.findViewById<ImageView>(R.id.tick_iv)?.setImageResource(ResR.drawable.ic_offer_tag)
        view?.findViewById<View>(R.id.buy_course_include)
            ?.findViewById<View>(R.id.coupon_applied_hat_include)
            ?.visibility = View.GONE
    }

    private fun onGetCouponCodeResponse(response: CouponCodeResponse?) {
        // A null response is ignored; otherwise the coupon is applied for this courseId.
        response?.run {
            couponSharedViewModel.applyCouponForCourse(courseId, response)
        }
    }

    private fun onNetworkError(e: Throwable) {
        // Shows the retry layout with a fade and a no-network toast, and prints the stack trace.
        e.printStackTrace()
        binding.retryLayout.retryLayout.visibility = View.VISIBLE
        binding.emptyStateLayout.emptyStateRoot.visibility = View.GONE
        binding.progressLayout.rootLayout.visibility = View.GONE
        ViewAnimationUtils.fadeIn(binding.retryLayout.retryLayout)
        ToastHelper().showToast(
            requireContext(),
            getString(ResR.string.network_not_found)
        )
    }

    private fun onServerError(e: Throwable) {
        // Shows the empty state with a fade and a toast with the server's error message, then
        // reports the error to analytics.
        e.printStackTrace()
        binding.emptyStateLayout.emptyStateRoot.visibility = View.VISIBLE
        binding.retryLayout.retryLayout.visibility = View.GONE
        binding.progressLayout.rootLayout.visibility = View.GONE
        ViewAnimationUtils.fadeIn(binding.emptyStateLayout.emptyStateRoot)
        val errorMessage = NetworkUtils2.getErrorMessage(requireContext(), e)
        ToastHelper().showToast(
            requireContext(),
            errorMessage
        )
        postServerError(e)
    }

    /**
     * This reads the frame at index 1 of a new Throwable's stack (the caller) and formats it as
     * Class.method():line.
     */
    private fun getFileLineNo(): String {
        // Index 0 is this method and index 1 its caller, postServerError, so the result has the
        // form VelviRaEnrollDialogFragment.postServerError():n; three separate Throwables are
        // created, each read at index 1.
        val fullClassName = Throwable().stackTrace[1].className
        val className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1)
        return className + "." + Throwable().stackTrace[1].methodName + "():" + Throwable().stackTrace[1].lineNumber
    }

    private fun postServerError(e: Throwable) {
        // For an HTTP error the code and api are added, falling back to -1 and empty text when
        // they cannot be read.
        val errorStateEventAttributes = ErrorStateEventAttributes()
        errorStateEventAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        errorStateEventAttributes.errorMsg = NetworkUtils2.getErrorMessage(context, e)
        errorStateEventAttributes.fileLineNo = getFileLineNo()
        errorStateEventAttributes.setConstantAttributes(requireContext())
        if (e is HttpException) {
            errorStateEventAttributes.errorCode = RetrofitErrorUtils.getErrorCode(e) ?: -1
            errorStateEventAttributes.api = RetrofitErrorUtils.getApi(e) ?: ""
        }
        // The event is sent only through a parent that is a VelviRaFragment; under any other
        // parent nothing is posted.
        if (parentFragment is VelviRaFragment) {
            (parentFragment as VelviRaFragment).postErrorEvent(errorStateEventAttributes, e)
        }
    }

    private fun removeUnappliedPricing(list: List<Any>): List<Any> {
        // Removes one PricingDetailsData whose coupon is not applied, the last such one in order,
        // and returns the same list. The list is mutated, so callers pass a toMutableList copy.
        // Example: [header, pricing not applied, coupons] becomes [header, coupons]; a list
        // without such an item comes back unchanged.
        var index = -1
        list.forEach {
            if (it is PricingDetailsData) {
                if (!it.isCouponApplied) {
                    index = list.indexOf(it)
                }
            }
        }
        if (index != -1) {
            (list as MutableList<Any>).removeAt(index)
        }
        return list
    }

    private fun logCourseDetails(velviRaResponse: CourseResponse) {
        // Logs an AddToWishlistEvent whose OrderDraft carries the product id, both costs, the
        // title and super-group data, with the course response as its only item.
        val product = velviRaResponse.data.product
        val velviRaList = ArrayList<Any>()
        velviRaList.add(velviRaResponse)

        val orderDraft =
            OrderDraft().apply {
                customerId = product.id
                quantity = product.oldCost
                channel = product.titles
                revision = product.cost
                currency = "INR"
                promoCode = "product"
                if (product.superGroups != null) {
                    title = product.superGroupIDString
                    sku = product.superGroupTitleString
                } else {
                    title = ""
                    sku = ""
                }

                items = velviRaList
            }
        AnalyticsRouter.logEvent(
            AddToWishlistEvent(
                orderDraft
            ), context
        )
    }

    private fun registerListeners() {
        // Tapping the applied-coupon hat calls onClose on the shared coupon view model; the apply
        // link opens the coupon sheet and is drawn underlined.
        binding.buyCourseLayout.couponAppliedHat!!.root.setOnClickListener {
            couponSharedViewModel.onClose()
        }
        binding.buyCourseLayout.applyCouponTv.setOnClickListener {
            showDraveToBottomSheet(true)
        }
        val openOffers = binding.buyCourseLayout.applyCouponTv
        openOffers.paintFlags = openOffers.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }


    private fun logInterestedEvent(velviRaResponse: VelviRaResponse) {
        // isCostAvailable is 1 when the product's cost is upfront and 0 otherwise; the screen name
        // has {courseName} replaced with the product title.
        val product = velviRaResponse.courseResponse.data.product
        val productName: String = product.titles
        val productId: String = product.id
        val price: Int = product.cost
        val productType = if (isSkilledCourse) "CalveDex" else "SelectCourse"
        val screen = AnalyticsRouter.getCurrentScreenName().replace(
            "{courseName}",
            product.titles
        )
        val target: String = product.targets?.let { product.targetTitleString } ?: ""
        val categoryId: String = product.superGroups?.let { product.superGroupIDString } ?: ""

        val interestedInCourseAttributes = InterestedInSelectCourseAttributes()

        interestedInCourseAttributes.productID = productId
        interestedInCourseAttributes.productName = productName
        interestedInCourseAttributes.target = target
        interestedInCourseAttributes.superGroupId = categoryId
        interestedInCourseAttributes.productType = productType
        interestedInCourseAttributes.value = price
        interestedInCourseAttributes.screen = screen
        if (product.costUpfront) {
            interestedInCourseAttributes.isCostAvailable = "1"
        } else {
            interestedInCourseAttributes.isCostAvailable = "0"
        }
        interestedInCourseAttributes.category = fromScreen
        interestedInCourseAttributes.clickText = "Buy Now"
        AnalyticsRouter.logEvent(InterestedInSelectCourseEvent(interestedInCourseAttributes), context)
    }

    private fun logInitiatePayment(velviRaResponse: VelviRaResponse) {
        val product = velviRaResponse.courseResponse.data.product
        val productName: String = product.titles
        val productId: String? = product.id
        val price: Int = product.cost
        val productType = if (isSkilledCourse) "CalveDex" else "SelectCourse"
        val screen: String =
            if (isSkilledCourse) "Specific Skill Course - {courseName}".replace(
                "{courseName}",
                product.titles,
                false
            ) else "Specific Select Course - {courseName}".replace(
                "{courseName}",
                product.titles
            )
        val target: String = product.targets?.let { product.targetTitleString } ?: ""
        val categoryId: String = product.superGroups?.let { product.superGroupIDString } ?: ""
        // For skilled courses a lead is posted before the event, typed career_program when
        // isMivoRa is true and mini_course otherwise, with an empty prodId when the id is null.
        if (isSkilledCourse) {
            val prodType = if (velviRaResponse.courseResponse.data.product.isMivoRa == true) "career_program" else "mini_course"
            val postLeadBody = PostLeadBody()
            postLeadBody.action = "initiate_Payment"
            postLeadBody.prodId = productId ?: ""
            postLeadBody.prodType = prodType
            postLeadBody.type = "CalveDex"
            postLeadBody.on = ""
            LeadGenerator.postLead(LeadData.PostLeadData(postLeadBody))
        }
        val interestedInCourseAttributes = CheckoutEventAttributes()

        interestedInCourseAttributes.addressLine1 = productId
        interestedInCourseAttributes.addressLine2 = productName
        interestedInCourseAttributes.city = target
        interestedInCourseAttributes.state = categoryId
        interestedInCourseAttributes.phone = productType
        interestedInCourseAttributes.retryCount = price
        interestedInCourseAttributes.zipCode = screen
        if (product.costUpfront) {
            interestedInCourseAttributes.email = "1"
        } else {
            interestedInCourseAttributes.email = "0"
        }
        interestedInCourseAttributes.country = fromScreen
        interestedInCourseAttributes.token = "Buy Now"
        AnalyticsRouter.logEvent(InterestedInSkillCourseEvent(interestedInCourseAttributes), context)
    }

    private fun logCourseInternalView(velviRaResponse: VelviRaResponse) {
        val product = velviRaResponse.courseResponse.data.product
        // Tracks the internal screen named after the course, then logs a course event whose live
        // flag is true only for a cost of 0.
        val screen: String =
            if (isSkilledCourse) "Specific Skill Course Internal- {courseName}".replace(
                "{courseName}",
                product.titles
            ) else "Specific Select Course Internal- {courseName}".replace(
                "{courseName}",
                product.titles
            )
        AnalyticsRouter.trackScreen(
            PassEventInfo(
                screen
            ), context
        )
        val courseEvent = LiveLearnCourse()
        courseEvent.courseName = product.titles
        courseEvent.teacherName = product.id
        courseEvent.courseId = product.cost
        courseEvent.courseLanguage = if (isSkilledCourse) "CalveDex" else "SelectCourse"
        courseEvent.courseDuration = product.oldCost
        val cost: Int? = product.cost
        courseEvent.live = cost != null && cost == 0
        val classStartDate = AppUtils.parseServerTime(product.classProperties.classType.classFrom)
        courseEvent.liveLearnCourseStartDate = classStartDate
        val classEndDate = AppUtils.parseServerTime(product.classProperties.classType.classTill)
        courseEvent.liveLearnCourseEndDate = classEndDate
        courseEvent.courseDescription = (
            if (isSkilledCourse) "Specific Skill Course - {courseName}".replace(
                "{courseName}",
                product.titles
            ) else AnalyticsRouter.getCurrentScreenName().replace(
                "{courseName}",
                product.titles
            )
        )
        var currentClassDuration = 0
        val courseDuration =
            velviRaResponse.courseResponse.data.product.classProperties.classType.courseDuration
        // Example: 172,800,000,000,000 ns / 1,000,000,000 = 172,800 s, and / 86,400 = 2 days.
        // Integer division, so a duration under one day gives 0.
        if (courseDuration != null) {
            // course duration is in nanoseconds
            currentClassDuration = (courseDuration / 1000000000 / 86400).toInt()
        }
        // A duration of zero or less falls back to the days between the parsed class start and end
        // dates.
        courseEvent.courseLevel = (
            if (currentClassDuration <= 0) DateUtils2.daysBetween(
                courseEvent.liveLearnCourseStartDate,
                courseEvent.liveLearnCourseEndDate
            ) else currentClassDuration
        )
        courseEvent.courseThumbnail = "Buy Now"
        courseEvent.courseStatus = "CourseCTA"
        courseEvent.enrolled = true

        if (product.targets != null) {
            courseEvent.courseUrl = product.targetIDString
            courseEvent.instructorName = product.targetTitleString
        } else {
            courseEvent.courseUrl = ""
            courseEvent.instructorName = ""
        }

        if (product.targetGroups != null) {
            courseEvent.courseCategory = product.targetGroupIDString
            courseEvent.courseImage = product.targetGroupTitleString
        } else {
            courseEvent.courseCategory = ""
            courseEvent.courseImage = ""
        }

        if (product.superGroups != null) {
            courseEvent.courseBadge = product.superGroupIDString
            courseEvent.courseSubtitle = product.superGroupTitleString
        } else {
            courseEvent.courseBadge = ""
            courseEvent.courseSubtitle = ""
        }
        AnalyticsRouter.logEvent(
            InterestedInLearnCourseEvent(
                courseEvent
            ), context
        )
    }

    private fun logCheckoutStarted(product: Product) {
        val courseName: String = product.titles
        val productId: String = product.id
        // hasEmi is true only once a pre-coupon price has been stored, which
        // onGetCheckCouponValidityResponse does on the first validated coupon.
        val hasEmi: Boolean = velviRaViewModel.getPriceWithoutCoupon() != null
        val checkoutAttributes = EmiAvailabilityCheckedEventAttributes(
            courseName,
            productId,
            "SelectVelviRaPaymentGateway",
            hasEmi
        )
        AnalyticsRouter.logEvent(EmiAvailabilityCheckedEvent(checkoutAttributes), context)
    }

    /**
     * The product id is prefixed with "SelectVelviRa~", and the category is the screen
     * joined to the id with "~".
     */
    private fun logPaymentInitiated(product: Product, screenViewed: String, clickText: String) {
        // Example: product id p1 with screen SelectVelviRaPaymentGateway gives messageId
        // SelectVelviRaPaymentGateway~p1.
        val chatMessageDetails = ChatMessageDetails()
        chatMessageDetails.chatId = "SelectVelviRa"
        chatMessageDetails.messageType = "SelectVelviRa~" + product.id
        chatMessageDetails.senderName = clickText
        chatMessageDetails.messageBody = screenViewed
        chatMessageDetails.messageId = screenViewed + "~" + product.id
        val checkoutAttributes = UserClickEvent(chatMessageDetails)
        AnalyticsRouter.logEvent(checkoutAttributes, context)
    }

    private fun logApplyCouponClicked() {
        // Reads velviRaResponse directly; its only caller, showDraveToBottomSheet, returns first
        // when it is not initialized.
        val velviRaItem = velviRaResponse.courseResponse.data.product
        val eventAttributes = VelviRaFeatureImagesAttributes()
        eventAttributes.screen = if (isSkilledCourse) "Specific Skill Course - {courseName}".replace(
            "{courseName}",
            velviRaItem.titles,
            false
        ) else "Specific Select Course - {courseName}".replace(
            "{courseName}",
            velviRaItem.titles,
            false
        )
        eventAttributes.productID = velviRaItem.id
        eventAttributes.productName = velviRaItem.titles
        eventAttributes.target = velviRaItem.targetTitleString
        eventAttributes.targetId = velviRaItem.targetIDString
        eventAttributes.targetGroup = velviRaItem.targetGroupTitleString
        eventAttributes.targetGroupID = velviRaItem.targetGroupIDString
        eventAttributes.superGroup = velviRaItem.superGroupTitleString
        eventAttributes.superGroupID = velviRaItem.superGroupIDString
        eventAttributes.productType = getProductType()
        eventAttributes.productCost = velviRaItem.cost.toString()
        val velviRaEvent =
            VelviRaFeatureImagesViewedEvent(
                eventAttributes,
                "apply_coupon_clicked"
            )
        AnalyticsRouter.logEvent(velviRaEvent, context)
    }

    private fun markAppliedCoupons(itemList: ArrayList<Any>) {
        // Every coupon in each DraveToList is set, applied when its code equals the shared code
        // and not applied otherwise, so a coupon flagged earlier is cleared when the code changes.
        itemList.forEach {
            if (it is DraveToList) {
                it.couponList.forEach {
                    it.isApplied = it.code == couponSharedViewModel.code
                }
            }
        }
    }

    /**
     * Reached through EventBus while started. The file is downloaded only when both url and file
     * name are present, yet courseName is replaced by the event's value either way.
     */
    fun onEventMainThread(curriculumDownloadClickEvent: CurriculumDownloadClickEvent) {
        curriculum = curriculumDownloadClickEvent.curriculum
        courseName = curriculumDownloadClickEvent.courseName
        val fileName = curriculum?.downloadFileName
        val fileUrl = curriculum?.url
        if (fileUrl != null && fileName != null) {
            val context = requireContext()
            DownloadUtil.downloadFile(
                fileUrl,
                fileName,
                context,
                DownloadUtil.getDefaultDirectory(),
                courseId,
                courseName
            )
        }
    }

    /**
     * A buy request posted on EventBus starts payment the same way as the buy button, without the
     * button's analytics.
     */
    fun onEventMainThread(buyCourseEvent: BuyCourseEvent) {
        refreshEmiOptions()
    }

    private fun refreshEmiOptions() {
        // Replaces the product's EMIs with copies whose isSelected is false, so no EMI carries
        // over as selected, then starts payment. With no stored response it does nothing; with no
        // EMIs the product gets an empty list.
        velviRaViewModel.getVelviRaResponse()?.courseResponse?.let { courseResponse ->
            // copy of emi list
            val oldEmis = ArrayList<Emi>()
            courseResponse.data?.product?.emis?.let { emis ->
                for (emi in emis) {
                    oldEmis.add(emi.copy(isSelected = false))
                }
            }
            courseResponse.data?.product?.emis = oldEmis
            startPaymentWithEmis(courseResponse)
        }
    }

    fun startPaymentWithEmis(courseResponse: CourseResponse?) {
        // Tags the response with its product id and type, then attaches the pre-coupon EMIs as
        // deselected copies (empty when none are saved) and the pre-coupon price (null when none
        // is saved).
        if (courseResponse != null) {
            courseResponse.itemId = courseResponse.data.product.id
            courseResponse.itemType = "selectCourse"
            // copy of the emis without coupon
            val oldEmis = ArrayList<Emi>()
            velviRaViewModel.getEmisWithoutCoupon()?.let { emis ->
                for (emi in emis) {
                    oldEmis.add(emi.copy(isSelected = false))
                }
            }
            courseResponse.emisWithoutCoupon = oldEmis
            courseResponse.priceWithoutCoupon = velviRaViewModel.getPriceWithoutCoupon()

            // The host activity must be a BasePaymentActivity, or this cast throws.
            val activity = activity as BasePaymentActivity
            activity.startPayment(courseResponse)
        }
    }

    fun clearViewModels() {
        // Empties the fragment's course state and the activity-scoped coupon state.
        velviRaViewModel.clearData()
        couponSharedViewModel.clearData()
    }

    private fun onLoadingNoop() {
    }

    companion object {
        /**
         * The recognised argument keys are courseResponse, courseId, pre_filled_coupon_code,
         * isSkilledCourse, isMivoRa and from_screen.
         */
        fun newInstance(args: Bundle?): VelviRaEnrollDialogFragment {
            val fragment = VelviRaEnrollDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
