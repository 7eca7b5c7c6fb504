/*
 * Shows a full-screen bottom-sheet curtain that offers a coupon on a goal subscription and opens
 * GoalSubscriptionBottomSheet when its join button is clicked. newInstance stores the screen name,
 * educator id and goal id as arguments, and onViewCreated runs init, which reads them and picks a
 * data path. The test series path asks the view model for data, and each emitted state flows
 * through handleSheetState into bindCoupon. The other path binds straight from the cached
 * "bottomCurtain" component state. bindCoupon copies coupon details into the fragment's string
 * fields, which every analytics helper reads, and requests the goal title, whose arrival logs the
 * viewed events.
 */
package com.dornerio.tbapp.base_tb_super.coupon

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import coil.compose.rememberAsyncImagePainter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.BottomCurtainClickedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.BottomCurtainClosedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.BottomCurtainViewedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.CouponBottomCurtainEventAttributes
import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.base_tb_super.goalsubscription.GoalSubscriptionBottomSheet
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.PopupType
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.misc.SharedPrefSuperCouponPopupShownData
import com.dornerio.tbapp.models.tb_super.goalpage.ComponentStateItems
import com.dornerio.tbapp.repo.repositories.DraveToRepository
import app.testseries.coupon.SuperCouponBottomSheetViewModel
import app.testseries.coupon.GetTestSeriesBottomCurtainUseCase
import app.testseries.coupon.TestSeriesBottomCurtainUiState
import app.databinding7.OfferCardBinding
import draveto.DraveToViewModel
import draveto.GetBestCouponUseCase
import app.analytics.events.BottomCurtainClickedEvent
import app.analytics.events.BottomCurtainClosedEvent
import app.analytics.events.BottomCurtainViewedEvent
import app.analytics.events.CouponBottomCurtainEvent
import app.obredex.ui.GoalEnrollmentView
import app.course.progress.GoalPassUtils
import app.paging.ImageLoader
import app.prefs.AppPrefs
import app.prefs.ComponentStateRepo
import app.prefs.CouponCache
import app.evmevio.SuperCommonRepo
import app.ui.typography.ThemeContent
import app.paging.ViewModelFactory

/**
 * Also implements GoalEnrollmentView, exposing the current goal name and goal id through title and
 * subtitle, and closing the subscription sheet it opened through onDismiss.
 */
class SuperCouponBottomSheetFragment : BottomSheetDialogFragment(), GoalEnrollmentView {

    /**
     * Created lazily by viewModels through a factory that builds a new SuperCommonRepo for each
     * use case; its uiState and goalTitle feed the observers, and it records popup views for the
     * test series path.
     */
    val sheetViewModel by viewModels<SuperCouponBottomSheetViewModel> {
        ViewModelFactory(SuperCouponBottomSheetViewModel::class) {
            SuperCouponBottomSheetViewModel(GetTestSeriesBottomCurtainUseCase(GetBestCouponUseCase(SuperCommonRepo()), SuperCommonRepo()))
        }
    }
    private val subscriptionViewModel: DraveToViewModel by viewModels {
        ViewModelFactory(DraveToViewModel::class) {
            DraveToViewModel(DraveToRepository(), GetBestCouponUseCase(SuperCommonRepo()))
        }
    }

    /**
     * Assigned in onCreateView, so anything that touches the binding before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: OfferCardBinding

    /**
     * These fields default to empty strings rather than null. readArguments fills the screen name,
     * educator id and goal id, while bindCoupon and handleSubscriptionText fill the rest.
     * Analytics events read the values present when they fire, so events logged before a coupon is
     * bound carry empty ids.
     */
    private var instanceFrom = ""
    private var educatorId = ""
    /**
     * Holds the last non-empty goal title received, and is passed to the subscription sheet and
     * returned as title.
     */
    private var zalteTiaName = ""
    private var goalId = ""
    private var couponCode = ""
    private var discountValue = ""
    private var couponType = ""
    private var couponId = ""
    private var products = ""
    private var pageSource = ""
    /**
     * Set by openSubscriptionSheet and cleared in onPause, so onDismiss only reaches a sheet
     * opened since the last pause.
     */
    private var goalSubscriptionSheet: GoalSubscriptionBottomSheet? = null
    /**
     * onResume runs on every return to the foreground, and this flag limits popup recording to the
     * first resume of each fragment instance.
     */
    private var popupShownRecorded = false

    // Dismisses the goal subscription sheet opened from this curtain, if it is showing.
    override fun onDismiss() {
        // Reads the field once, so the check and the dismissal act on the same sheet instance.
        val sheet = goalSubscriptionSheet
        val canDismiss =
            sheet != null && sheet.isAdded

        if (canDismiss && sheet != null) {
            // Dismisses without throwing even if the host's state has already been saved.
            sheet.dismissAllowingStateLoss()
        }
    }

    // ------------- Overrides ----------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeDialogTransparent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        makeDialogTransparent()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_super_coupons, container, false)
        return binding.root
    }

    private fun makeDialogTransparent() {
        // Acts only when the dialog and its window exist. The transparent background lets the
        // layout's own shape show through, and the title bar feature is requested off.
        if (dialog != null && dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onStart() {
        super.onStart()
        if (isAdded && context != null) {
            // Both dimensions are MATCH_PARENT so the sheet's window fills the screen.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onResume() {
        super.onResume()
        if (popupShownRecorded) return
        popupShownRecorded = true
        // For the test series screen the view model records the view. For every other screen the
        // curtain is marked applied in CouponCache and the per-goal shown count is incremented.
        if (instanceFrom == "Individiual TestSeries") {
            sheetViewModel.setTestSeriesBottomCurtainPopupShown()
        } else {
            CouponCache.markCurtainApplied()
            recordPopupShown()
        }
    }

    override fun onStop() {
        // Runs on every stop, not only on final dismissal. A BottomCurtainClosedEvent is logged
        // before super.onStop, and a CouponBottomCurtainEvent with action
        // "coupon_bottom_curtain_closed" is logged after it.
        logCurtainClosed()
        super.onStop()
        logCurtainEvent("coupon_bottom_curtain_closed")
    }

    override fun onPause() {
        super.onPause()
        goalSubscriptionSheet = null
    }

    // ---------- Initial step ----------
    private fun init() {
        // readArguments must run first, because the load, the page source and the branch below all
        // read instanceFrom and goalId.
        readArguments()
        observeViewModels()
        loadIndividualTestSeries()
        resolvePageSource()
        // Binds synchronously from the cached component only when the screen is not test series
        // and no goal id was passed. Loading is hidden even when no cached item exists, and then
        // nothing is bound. With a goal id on another screen, neither path binds anything here.
        if (instanceFrom != "Individiual TestSeries" && goalId.isEmpty()) {
            val promoItem = ComponentStateRepo.findComponentState("bottomCurtain")
            hideLoading()
            promoItem?.let {
                showOfferExpiry()
                bindCoupon(it)
                renderImageContent(it)
            }
        }
        // Sends goalId, which bindCoupon may already have replaced with the coupon's goal id.
        requestPopup()
    }

    private fun loadIndividualTestSeries() {
        if (instanceFrom == "Individiual TestSeries" && goalId.isNotEmpty()) sheetViewModel.getTestSeriesBottomCurtainData(goalId)
    }
    // ---------- Binding + rendering (API-driven) ----------
    private fun bindCoupon(promo: ComponentStateItems, freshCoupon: Coupon? = null) {
        // Starts as a greeting with the stored name and is replaced by the promo title whenever
        // that title is not blank.
        binding.nameTv.text = "Hi ${AppPrefs.getName()}! 👋"

        // Title from promo item
        promo.title?.takeIf { !it.isBlank() }?.let { binding.nameTv.text = it }

        // Coupon details
        val coupon = freshCoupon ?: CouponCache.coupon
        coupon?.let {
            // Uses shortDesc if present. Otherwise, with discountValue 20, a discountType of
            // "percent" gives "FLAT 20% OFF" and any other type gives "FLAT ₹ 20 OFF".
            if (!TextUtils.isEmpty(it.shortDesc)) {
                binding.titleTv.text = it.shortDesc
            } else {
                if (it.discountType == "percent") {
                    binding.titleTv.text = "FLAT ${it.discountValue}% OFF"
                } else {
                    binding.titleTv.text = "FLAT ₹ ${it.discountValue} OFF"
                }
            }

            // Overwrites the goal id from the arguments with the coupon's goal id and requests its
            // title, which arrives later in handleSubscriptionText.
            goalId = it.goalId
            sheetViewModel.getGoalTitle(it.goalId)

            couponCode = it.code
            discountValue = it.discountValue.toString()
            couponType = it.type
            couponId = it.id
            // Falls back to an empty string when the coupon has no products.
            products = it.products?.toString().orEmpty()

            // Each bind replaces the listener, so a click applies the coupon from the most recent
            // bind.
            binding.joinButton.setOnClickListener { view ->
                onApplyClicked(it, view)
            }

        }
    }

    private fun onApplyClicked(coupon: Coupon, view: View) {
        // Passes whatever goal name is cached when the button is clicked, which is empty if the
        // title has not arrived yet.
        openSubscriptionSheet(requireContext(), coupon.goalId, zalteTiaName, coupon.code)
        logCurtainEvent("coupon_bottom_curtain_clicked")
        logCouponClicked("CouponApplied")
    }

    private fun showOfferExpiry(freshCoupon: Coupon? = null) {
        // Shows the countdown only when remote config enables it. A configured 5 minutes gives 5 *
        // 60 * 1000 = 300000 ms. A value of 0 means the time left until the coupon's expiresOn,
        // and 0 ms when there is no coupon.
        if (AppRemoteConfig.getInstance().shouldShowSuperCouponTimer()) {
            val timerMins = AppRemoteConfig.getInstance().superCouponTimerTime
            val validTillMillis =
                if (timerMins == 0L) {
                    val coupon = freshCoupon ?: CouponCache.coupon
                    coupon?.let {
                        val expiryTime = AppUtils.parseServerTime(it.expiresOn)
                        val currentTime = System.currentTimeMillis()
                        expiryTime.time - currentTime
                    } ?: 0L
                } else timerMins * 60 * 1000

            binding.couponLayout.visibility = View.VISIBLE
            GoalPassUtils.startCountdownWithText(binding.offerExpireTv, validTillMillis, "Offer Expires in ", " | Grab Now!")
        }
    }

    // ---------- Observers ----------
    private fun observeViewModels() {
        // Every emitted state rebinds the whole card.
        sheetViewModel.uiState.observe(this) { state ->
            handleSheetState(state)
        }

        sheetViewModel.goalTitle.observe(viewLifecycleOwner) { goalName ->
            handleSubscriptionText(goalName)
        }
    }

    private fun handleSheetState(state: TestSeriesBottomCurtainUiState?) {
        // A null state or one that carries an error requests dismissal, and loading is hidden in
        // every case.
        if (state?.error != null || state == null) {
            dismiss()
        }
        hideLoading()
        val item = state?.promoItem
        item?.let {
            // The CTA text and timer are set before bindCoupon, and both use the coupon from this
            // state.
            bindCtaText(it)
            showOfferExpiry(state.coupon)
            bindCoupon(it, state.coupon)
            renderImageContent(it)
        }
    }

    private fun handleSubscriptionText(goalName: String?) {
        // Cache the goal title for the subscription sheet and analytics.
        if (!goalName.isNullOrEmpty()) {
            zalteTiaName = goalName
        }
        // Html.fromHtml colours the goal name. Each title emission shows this line and logs both
        // viewed events, after bindCoupon has filled the ids.
        val html = "On <font color='#FABE41'>$goalName</font> ZalteTia"
        binding.unlimitedAccessTv.text = Html.fromHtml(html)
        binding.unlimitedAccessTv.visibility = View.VISIBLE
        logCurtainEvent("coupon_bottom_curtain_viewed")
        logCurtainViewed()

    }

    // ---------- Helpers ----------
    private fun logCouponClicked(action: String) {
        // The type is fixed to "ZalteTiaCoupon", and the action is sent as the click text.
        AnalyticsRouter.trackEvent(
            BottomCurtainClickedEvent(
                BottomCurtainClickedEventAttributes(
                    goalID = goalId,
                    goalName = zalteTiaName,
                    productID = couponId,
                    productName = products,
                    type = "ZalteTiaCoupon",
                    screen = instanceFrom,
                    clickText = action
                )
            ),
            context
        )
    }

    private fun logCurtainClosed() {
        AnalyticsRouter.trackEvent(
            BottomCurtainClosedEvent(
                BottomCurtainClosedEventAttributes(
                    goalID = goalId,
                    goalName = zalteTiaName,
                    productID = couponId,
                    productName = products,
                    type = "ZalteTiaCoupon",
                    screen = instanceFrom

                )
            ),
            context
        )
    }

    private fun logCurtainViewed() {
        AnalyticsRouter.trackEvent(
            BottomCurtainViewedEvent(
                BottomCurtainViewedEventAttributes(
                    goalID = goalId,
                    goalName = zalteTiaName,
                    productID = couponId,
                    productName = products,
                    type = "ZalteTiaCoupon",
                    screen = instanceFrom
                )
            ),
            context
        )
    }

    /**
     * The action name is passed beside the attributes. The product type is fixed to "GoalSubs",
     * and the discount travels as the string form of the coupon's discountValue.
     */
    private fun logCurtainEvent(action: String) {
        AnalyticsRouter.trackEvent(
            CouponBottomCurtainEvent(
                CouponBottomCurtainEventAttributes(
                    goalID = goalId,
                    goalName = zalteTiaName,
                    productIDs = couponId,
                    productNames = products,
                    productType = "GoalSubs",
                    couponCode = couponCode,
                    discountValuePercent = discountValue,
                    client = "Android",
                    screen = instanceFrom
                ),
                action
            ),
            context
        )
    }

    private fun requestPopup() {
        // Reports this screen with the popup type name PopupType.DC.name and the current goal id.
        sheetViewModel.postPopupSeenApiCall(
            screen = instanceFrom,
            popupType = PopupType.DC.name,
            goalId = goalId
        )
    }

    private fun readArguments() {
        // Without arguments, or when a key holds null, the empty-string defaults stay in place.
        arguments?.let {
            instanceFrom = it.getString(INSTANCE_FROM) ?: ""
            educatorId = it.getString(EDUCATOR_ID) ?: ""
            goalId = it.getString(GOAL_ID) ?: ""
        }
    }

    private fun renderImageContent(promo: ComponentStateItems) {
        // Shows the bundled confetti drawable when the promo has no image. Otherwise it loads the
        // URL that ImageLoader.getImageUrl builds, filling the width and aligned to the top.
        binding.composeView.setContent {
            ThemeContent {
                Box(modifier = Modifier.fillMaxWidth()) {
                    if (promo.image.isNullOrEmpty()) {
                        Image(
                            painter = painterResource(id = com.dornerio.tbapp.resource_module.R.drawable.confetti_svg),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.TopCenter),
                            contentScale = ContentScale.FillWidth
                        )
                    } else {
                        Image(
                            painter = rememberAsyncImagePainter(
                                model = promo.image?.let { img ->
                                    ImageLoader.getImageUrl(img)
                                } ?: ""
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.TopCenter),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                }
            }
        }
    }

    private fun bindCtaText(promo: ComponentStateItems) {
        // Called only on the view model path, and a null ctaText falls back to "Upgrade to
        // ZalteTia".
        binding.joinButton.text = promo.ctaText ?: "Upgrade to ZalteTia"
    }

    /**
     * Both values track fields that change as data arrives, so they are empty until a coupon or
     * title is bound.
     */
    override val title: String get() = zalteTiaName

    override val subtitle: String get() = goalId

    private fun hideLoading() {
        // Swaps the progress bar for the offer content.
        binding.grabLayout.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Commits a plain add transaction. An IllegalStateException, which commit throws once the
     * manager's state has been saved, is swallowed, and the sheet then simply does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commit()
        } catch (ignored: IllegalStateException) {
        }
    }

    private fun resolvePageSource() {
        // Any other screen name leaves pageSource empty, and that empty value is sent as
        // appliedFromType.
        when (instanceFrom) {
            "Individiual TestSeries" -> pageSource = "individualTestSeries"
            "Individual Educator Page" -> pageSource = "individualTeacherPage"
            "Home" -> pageSource = "home"
            "Super Explore" -> pageSource = "goalLandingPage"
        }
    }

    /**
     * Opens the shared [GoalSubscriptionBottomSheet] for the given goal with the coupon code
     * forwarded as `draveTo`.
     */
    private fun openSubscriptionSheet(
        context: Context,
        goalId: String,
        goalTitle: String,
        couponCode: String
    ) {
        // Closes any sheet opened earlier before the reference is replaced.
        onDismiss()

        // The category is fixed to "bottomCurtain" with an empty appliedFromId, and the coupon
        // code is forwarded unchanged.
        goalSubscriptionSheet = GoalSubscriptionBottomSheet.newInstance(
            goalId = goalId,
            goalTitle = goalTitle,
            screen = instanceFrom,
            couponCode = couponCode,
            couponCategory = "bottomCurtain",
            appliedFromId = "",
            appliedFromType = pageSource,
            appliedFromFor = "goal",
            appliedFromComponent = "coupon_bottom_curtain"
        )

        // Shown on the parent's fragment manager rather than as a child of this sheet.
        goalSubscriptionSheet?.show(parentFragmentManager, "GoalSubscriptionBottomSheet")
    }

    private fun recordPopupShown() {
        // Keyed by the cached coupon's goal id, so nothing is recorded when there is no coupon or
        // its goal id is empty.
        val coupon = CouponCache.coupon
        val goalId = coupon?.goalId ?: ""

        // Exit if data is absent
        if (TextUtils.isEmpty(goalId)) {
            return
        }

        var popupTestSeriesData = AppPrefs.getSuperCouponPopupShownData()
        var isPresent = false

        // If the stored list holds an entry for goal "g1" with count 2, the entry becomes 3 and
        // the list is saved inside the loop, once for each matching entry.
        if (!popupTestSeriesData.isNullOrEmpty()) {
            for (data in popupTestSeriesData) {
                if (data.goalId == goalId) {
                    var count = data.popupShownCount
                    count++
                    data.popupShownCount = count
                    AppPrefs.saveSuperCouponPopupShownData(popupTestSeriesData)
                    isPresent = true
                }
            }
        }

        // A goal with no entry yet is appended with count 1 and saved.
        if (!isPresent) {
            popupTestSeriesData?.add(SharedPrefSuperCouponPopupShownData(goalId, 1))
            AppPrefs.saveSuperCouponPopupShownData(popupTestSeriesData)
        }
    }

    companion object {
        /**
         * Bundle keys shared by newInstance and readArguments.
         */
        private const val INSTANCE_FROM = "instanceFrom"
        private const val EDUCATOR_ID = "educatorId"
        private const val GOAL_ID = "goalId"

        /**
         * A null goalId is stored as null and read back in readArguments as an empty string, which
         * on non-test-series screens selects the cached component path.
         */
        fun newInstance(instanceFrom: String, educatorId: String = "", goalId: String? = null)  =
            SuperCouponBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(INSTANCE_FROM, instanceFrom)
                    putString(EDUCATOR_ID, educatorId)
                    putString(GOAL_ID, goalId)
                }
            }
    }
}
