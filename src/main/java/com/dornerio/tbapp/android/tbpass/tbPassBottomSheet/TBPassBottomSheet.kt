/*
 * Shows a bottom sheet for picking a test pass, or, when a goal id is given, a goal subscription
 * plan, together with coupon handling and the hand-off to payment. onViewCreated reads the
 * argument bundle, builds the views, creates the view models and attaches observers before it asks
 * for plan details. The plan-details reply triggers the pass fetch, and submitItems splits the
 * resulting list into header, coupon, button and row items. A mode string kept in the pass view
 * model's error LiveData, "passPage" or "ZaltetiaCourse", chooses the coupon sheet, the coupon
 * bundle and the payment path. Coupon sheets open and close through the view model's loading flag,
 * and analytics events are sent on view, list submission, proceed, back and dismiss.
 */
package com.dornerio.tbapp.android.tbpass.tbPassBottomSheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.allPayments.fragment.CouponAppliedDialogFragment
import com.dornerio.tbapp.allPayments.fragment.PassPromotionKnowMoreFragment
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.PassProceedToPaymentAttributes
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base_tb_super.goalsubscription.PlansOfferKnowMoreDialogFragment
import com.dornerio.tbapp.draveTo.DraveToBottomSheet
import com.dornerio.tbapp.models.bundles.DraveToBundle
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetBundle
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.dynamicCoupons.DraveToResponse
import com.dornerio.tbapp.models.passes.PassesEventAttributes
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.referral.ReferInformationItem
import com.dornerio.tbapp.models.tbPassBottomSheet.TBPassBottomSheetCTA
import com.dornerio.tbapp.models.tbPassBottomSheet.TBPassBottomSheetCoupon
import com.dornerio.tbapp.models.tb_super.superAndTbPassPitch.PlanDetails
import com.dornerio.tbapp.models.viewType.PassPageTitle
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.repo.repositories.DraveToRepository
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.analytics.analytics_events.attributes.PassPurchasePopupEventAttributes as PassPopupAttributes
import app.coupon.dynamic.DraveToViewModel
import app.paging.ImageLoader
import app.paging.LiveDataUtils
import app.analytics.events.SubscriptionProductChangedEvent
import app.analytics.events.ViewItemListEvent
import app.analytics.events.ViewCartEvent
import app.analytics.events.ViewItemEvent
import app.analytics.ItemViewEvent
import app.analytics.events.InterestedInPassesEvent
import app.analytics.events.PassProceedToPaymentEvent
import app.analytics.events.PassPurchasePopupClosedEvent
import app.analytics.events.PassPurchasePopupBackButtonEvent
import app.analytics.MetricEventAttributes
import app.analytics.PassCheckoutEventBuilder
import app.analytics.SubscriptionProductChangedAttributes
import app.goalpage.GoalSubscriptionViewModel
import app.prefs.AppPrefs
import app.prefs.PromotionCache
import app.ui.typography.AppTheme
import app.paging.ViewModelFactory
import passdivider.PassDivider
import app.pass.ui.setActivePassesContent
import app.pass.ui.setPassHeaderContent
import pass.databinding.TbPassBottomsheetBinding
import pass.ui.PassAdapter
import passsheet.PassItemDecoration
import pass.ui.PassViewModelFactory
import pass.ui.TBPassBottomSheetViewModel
import app.ui3.ToastUtils

/**
 * Holds the state of one sheet instance. Most fields are filled by readArguments and initViewModel
 * in onViewCreated, so nothing should read them before that point.
 */
class TBPassBottomSheet : BottomSheetDialogFragment() {
    /**
     * Last referral item shown. updateCouponSection uses it to bring the referral banner back when
     * no coupon is applied.
     */
    private var referralInfo: ReferInformationItem? = null
    /**
     * Created in initViewModel. Every observer and click handler reads it, so nothing may touch it
     * before onViewCreated reaches that step.
     */
    lateinit var viewModel: TBPassBottomSheetViewModel
    /**
     * Built lazily by the first submitItems or submitItemsWithoutReferral call and reused after
     * that. The dynamic-items observer does nothing while it is still null.
     */
    private var adapter: PassAdapter? = null
    /**
     * Public, and set after each dynamic-items emission to the view model's coupon-cleared flag,
     * so code holding this fragment can observe it.
     */
    val booleanState = MutableLiveData<Boolean>()
    /**
     * Public, and set to the applied coupon code on every coupon-items emission.
     */
    val stringState = MutableLiveData<String>()
    /**
     * Pitch row cached by submitItems. submitItemsWithoutReferral only re-adds this cached value
     * and never builds one itself.
     */
    private var planDetails: PlanDetails? = null
    private lateinit var binding: TbPassBottomsheetBinding
    /**
     * Exists only in goal mode. It loads coupons for the goal's subscriptions, and the first
     * coupon found is then applied.
     */
    private var couponViewModel: DraveToViewModel? = null
    /**
     * Goal subscription view model, created only when goalId is non-empty. Its selection drives
     * the coupon row and the goal payment path.
     */
    private var zaltetiaViewModel: GoalSubscriptionViewModel? = null
    /**
     * itemId and itemType are assigned only when the argument bundle is present, yet they are read
     * when a pass is clicked, so the bundle is a precondition of the pass payment path.
     */
    private lateinit var itemId: String
    private lateinit var itemType: String
    /**
     * When true, applyPendingCoupon opens the coupon sheet as soon as the views and observers are
     * set up.
     */
    private var openDialog = false
    private var fromPyp = false
    /**
     * The coupon sheet shown most recently. Both show methods replace this reference, and their
     * false branch dismisses whichever sheet it points to.
     */
    private var couponSheet: DraveToBottomSheet? = null
    /**
     * The four event attributes default to empty strings and are passed to the popup, back and
     * proceed-to-payment events.
     */
    private var eventDuration: String = ""
    private var eventCategory: String = ""
    private var eventScreen: String = ""
    private var eventUserStage: String = ""
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Null unless the bundle gives a non-empty goal id. This single value chooses between pass
     * mode and goal mode.
     */
    private var goalId: String? = null
    internal var sourceTag: String? = null
    private val passes: ArrayList<TBPass> = AppPrefs.getTestPasses()
    private var productId: String? = null
    private var productName: String? = null

    private var module: String = ""
    /**
     * When true, submitItems keeps only recommended passes. submitItemsWithoutReferral ignores it.
     */
    private var showOnlyRecommended: Boolean = false
    private var showReAttemptModeNewUI = false


    /**
     * Set after the first initViews call, so the item decoration is not added again when the view
     * is created anew for the same instance.
     */
    private var viewsInitialized:Boolean = false
    /**
     * Keys that callers use to build the arguments read by readArguments. The getters expose the
     * private constants.
     */
    companion object {
        private const val TAG = "TestPassBottomSheet"
        private const val BUNDLE_KEY = "bundle"
        private const val OPEN_DIALOG_KEY = "open_dialog"
        private const val FROM_PYP_KEY = "fromPyp"


        fun getTagName() = TAG

        fun getBundleKey() = BUNDLE_KEY

        fun getOpenDialogKey() = OPEN_DIALOG_KEY

        fun getFromPypKey() = FROM_PYP_KEY

        /**
         * Stores the given bundle unchanged as the fragment arguments. For the sheet to read its
         * item, goal and event fields, the bundle should hold a TBPassBottomSheetBundle under
         * getBundleKey().
         */
        fun newInstance( bundle: Bundle): TBPassBottomSheet {
            val tbTestBottomSheet = TBPassBottomSheet()
            tbTestBottomSheet.arguments = bundle
            return tbTestBottomSheet
        }
    }

    /**
     * Copies the parcelled bundle into fields. If the key is missing or its value is null, nothing
     * is set: itemId and itemType stay uninitialized and every other field keeps its default. The
     * three boolean flags are also read only inside this branch, so without the bundle they are
     * ignored.
     */
    private fun readArguments() {
        if (requireArguments().containsKey(BUNDLE_KEY) && requireArguments().getParcelable<Parcelable>(BUNDLE_KEY) != null) {
            val bundle = requireArguments().getParcelable(BUNDLE_KEY) as TBPassBottomSheetBundle

            itemId = bundle.itemId
            itemType = bundle.itemType

            eventDuration = bundle.eventAttribute_duration ?: ""
            eventCategory = bundle.eventAttribute_category ?: ""
            eventScreen = bundle.eventAttribute_screen ?: ""
            eventUserStage = bundle.eventAttribute_userStage ?: ""
            // takeIf turns an empty goal id into null, so "" and null both select pass mode. For
            // example, "" gives null and "g1" stays "g1".
            goalId = bundle.goalId?.takeIf { it.isNotEmpty() }
            productId = bundle.productId
            productName = bundle.productName
            module = bundle.module
            showReAttemptModeNewUI = bundle.showReAttemptModeNewUI
            // Each flag is read only when its key is present, so a missing key leaves the false
            // default in place.
            arguments?.takeIf { it.containsKey(OPEN_DIALOG_KEY) }?.apply {
                openDialog = getBoolean(OPEN_DIALOG_KEY)
            }
            arguments?.takeIf { it.containsKey(FROM_PYP_KEY) }?.apply {
                fromPyp = getBoolean(FROM_PYP_KEY)
            }
            arguments?.takeIf { it.containsKey("showOnlyRecommended") }?.apply {
                showOnlyRecommended = getBoolean("showOnlyRecommended")
            }
        }
    }

    /**
     * Hosts the compose page content inside the app theme and hands the composable this fragment.
     * It runs last in onViewCreated, after the view models and observers exist.
     */
    private fun setupComposeContent() {
        binding.passCompose.setContent {
            AppTheme.ThemeContent(){
                PassPageContent(this@TBPassBottomSheet)()
            }
        }
    }

    /**
     * Sends the interested-in-passes event. Module, click text and offer flag come from the
     * bundle, falling back to empty or false values when it is missing, and the two pass-state
     * flags come from AppPrefs.
     */
    private fun trackPassView() {
        val passesEventAttributes = PassesEventAttributes()
        if (requireArguments().containsKey(BUNDLE_KEY) && requireArguments().getParcelable<Parcelable>(BUNDLE_KEY) != null) {
            val passBottomSheetBundle: TBPassBottomSheetBundle = requireArguments().getParcelable(BUNDLE_KEY) as TBPassBottomSheetBundle
            passesEventAttributes.module = passBottomSheetBundle.module
            passesEventAttributes.clickText = passBottomSheetBundle.clickText
            passesEventAttributes.isOnOffer = passBottomSheetBundle.onOffer
        } else {
            passesEventAttributes.module = ""
            passesEventAttributes.clickText = ""
            passesEventAttributes.isOnOffer = false
        }
        passesEventAttributes.productCategory = PassesEventAttributes.GLOBAL_PASS
        passesEventAttributes.hasExpiredValneTro = AppPrefs.isGlobalPassActive()
        passesEventAttributes.hasActiveValneTro = AppPrefs.isGlobalPassValid()
        AnalyticsRouter.trackEvent(InterestedInPassesEvent(false, passesEventAttributes),context)
    }

    /**
     * Called from the plan-details observer, so the pass list is fetched only after plan details
     * arrive.
     */
    private fun refreshPassData(){
        viewModel.fetchTestPasses()
    }

    /**
     * Pass-mode reaction to the view model's loading flag. True builds a coupon sheet from the
     * pass coupon bundle and the pass view model, then shows it unless it is already added. False
     * dismisses the current sheet if it is added. Both branches do nothing once the fragment has
     * no context.
     */
    private fun showDraveToSheet(isLoading: Boolean) {
        if (isLoading && context != null) {
            val draveToBundle = getPassCouponBundle()
            val mBundle = Bundle()
            mBundle.putParcelable("bundle", draveToBundle)
            couponSheet =
                DraveToBottomSheet.newInstance(mBundle, viewModel)
            couponSheet?.let { couponSheet ->
                if (!couponSheet.isAdded) {
                    couponSheet.show(parentFragmentManager, "")
                }
            }
        } else if (context != null) {
            couponSheet?.let { couponSheet ->
                if (couponSheet.isAdded) {
                    couponSheet.dismiss()
                }
            }

        }
    }

    /**
     * Goal-mode counterpart of showDraveToSheet, using the goal coupon bundle and the goal view
     * model as callback. A non-blank code is passed as a direct coupon, and the "screen" argument
     * is forwarded unchanged. The show branch also needs zaltetiaViewModel, so without it a true
     * flag falls through to the dismiss branch.
     */
    private fun showCouponSheet(isLoading: Boolean, code: String = "") {
        if (isLoading && context != null && zaltetiaViewModel != null) {
            val draveToBundle = getGoalCouponBundle()
            val mBundle = Bundle()
            mBundle.putParcelable("bundle", draveToBundle)
            mBundle.putString("screen", arguments?.getString("screen"))
            if(!code.isBlank()){
                mBundle.putString("direct_coupon",code)
            }
            couponSheet =
                DraveToBottomSheet.newInstanceWithCallback(mBundle, zaltetiaViewModel!!)
            couponSheet?.let { couponSheet ->
                if (!couponSheet.isAdded) {
                    couponSheet.show(parentFragmentManager, "")
                }
            }
        } else if (context != null) {
            couponSheet?.let { couponSheet ->
                if (couponSheet.isAdded) {
                    couponSheet.dismiss()
                }
            }

        }
    }

    /**
     * Reapplies the first coupon of the last successful coupon load. For example, coupons [A, B]
     * applies A. It returns quietly when no success is cached or the list is empty. Only the mode
     * observer calls it, and only in goal mode.
     */
    private fun applyCachedCoupon() {
        val lastSuccess = couponViewModel?.couponsResult?.value as? RequestResult.Success<*>
        val draveToResponse = lastSuccess?.data as? DraveToResponse ?: return
        val firstCoupon = draveToResponse.data.coupons.getOrNull(0)
        firstCoupon?.let {
            couponViewModel?.applyCoupon(it.code, "", "", "","")
        }
    }

    /**
     * Always sets the same label and routes clicks to onProceedClicked.
     */
    private fun setupProceedButton(cta: TBPassBottomSheetCTA, it: TBPass) {
        binding.headerBinding.proceedButton.text = "Proceed to Payment"
        binding.headerBinding.proceedButton.setOnClickListener(::onProceedClicked)
    }

    /**
     * Toasts a non-empty coupon error. When the message equals the view model's invalid-coupon
     * marker, the localized invalid-code text is shown instead of the raw message.
     */
    private fun showCouponError(errorMessage: String?) {
        if (!errorMessage.isNullOrEmpty()) {
            if (errorMessage == viewModel.getInvalidCouponCode()) {
                ToastUtils.showToast(context, getString(R.string.invalid_coupon_code))
            } else {
                ToastUtils.showToast(context, errorMessage)
            }
        }
    }

    /**
     * Branches on the mode string. In pass mode the view model receives the button label. In goal
     * mode, the plan whose id matches the selected subscription id gets the goal coupon bundle and
     * is passed to the host's startPayment. With no goal view model, no matching plan or a host
     * that is not a BasePaymentActivity, the click does nothing.
     */
    private fun onProceedClicked(view: View?) {
        when {
                viewModel.getErrorLiveData().value == "passPage" -> {
                    viewModel.onPassCtaClicked(binding.headerBinding.proceedButton.text.toString())
                }

                viewModel.getErrorLiveData().value == "ZaltetiaCourse" -> {
                    val goalVM = zaltetiaViewModel ?: return
                    // Find selected plan from subscriptions
                    val selectedPlan = goalVM.goalSubscriptions.firstOrNull {
                        it.id == goalVM.selectedSubscriptionId
                    } ?: return

                    selectedPlan.draveToBundle = getGoalCouponBundle()

                    // Start payment
                    (context as? BasePaymentActivity)?.startPayment(selectedPlan)
                }
            }

    }

    /**
     * Applies a coupon item to the coupon row, in pass mode only. The default branch runs only
     * when the item is not applied and the goal view model has no applied code. Otherwise the row
     * shows either the applied tick or the not-applicable flag, depending on whether the coupon
     * fits the selected pass.
     */
    private fun updateCouponSection(coupon: TBPassBottomSheetCoupon) {
        if(viewModel.getErrorLiveData().value == "ZaltetiaCourse") {
            return
        }
        binding.couponBinding.couponRemoveText.text = context?.getString(R.string.remove_with_underline)
        if (!coupon.isApplied && zaltetiaViewModel?.appliedCouponCode.isNullOrEmpty()) {
            // Default (no coupon applied)
            if (referralInfo != null) {
                binding.headerBinding.referralBanner.visibility = View.VISIBLE
            }
            binding.couponBinding.couponIcon.visibility = View.VISIBLE
            binding.couponBinding.couponStatusText.visibility = View.VISIBLE
            binding.couponBinding.couponRemoveText.visibility = View.GONE
            binding.couponBinding.couponIcon.setImageResource(
                ThemeUtils.resolveStyleResourceId(
                    binding.couponBinding.couponIcon.context,
                    R.attr.ic_offer_tag_circular
                )
            )
            binding.couponBinding.couponStatusText.text =
                AppRemoteConfig.getInstance().draveToText
            binding.couponBinding.couponActionText.text =
                AppRemoteConfig.getInstance().draveToViewOffersCta
        } else {
            // Coupon is applied
            if (binding.headerBinding.referralBanner.visibility == View.VISIBLE){
                binding.headerBinding.referralBanner.visibility = View.GONE
            }
            if (coupon.isCouponAppliedOnSelectedPass) {
                binding.couponBinding.couponIcon.visibility = View.VISIBLE
                binding.couponBinding.couponStatusText.visibility = View.VISIBLE
                binding.couponBinding.couponRemoveText.visibility = View.VISIBLE
                binding.couponBinding.couponIcon.setImageResource(R.drawable.ic_green_tick)
                binding.couponBinding.couponStatusText.text = getString(R.string.offer_applied)
            } else{
                binding.couponBinding.couponIcon.visibility = View.VISIBLE
                binding.couponBinding.couponStatusText.visibility = View.VISIBLE
                binding.couponBinding.couponRemoveText.visibility = View.GONE
                binding.couponBinding.couponIcon.setImageResource(R.drawable.flag_option_selected)
                binding.couponBinding.couponStatusText.text = getString(R.string.coupon_not_applicable_on_selected_pass)

            }

            binding.couponBinding.couponActionText.text =
                AppRemoteConfig.getInstance().draveToMoreOffersCta
        }
        // Listeners are reset on every update. showLoading raises the loading flag, which opens
        // the coupon sheet through the loading observer.
        binding.couponBinding.couponActionText.setOnClickListener {
            viewModel.showLoading()
        }

        // Removing clears both the coupon in the pass view model and the goal selection.
        binding.couponBinding.couponRemoveText.setOnClickListener {
            viewModel.removeCoupon()
            zaltetiaViewModel?.resetSelection()
        }
    }

    /**
     * Passes only successful apply results on. Loading and failure results are ignored.
     */
    private fun handleCouponResult(result: RequestResult<*>) {
        if (result !is RequestResult.Success) return
        handleCouponCodeSuccess(result)
    }

    /**
     * Forwards a CouponCodeResponse to the goal view model with its code and the event screen.
     * Other payload types, and pass mode, are no-ops.
     */
    private fun handleCouponCodeSuccess(result: RequestResult<*>) {
        if (result !is RequestResult.Success) return
        val draveToResponse = result.data as? CouponCodeResponse ?: return
        zaltetiaViewModel?.onCouponApplied(
            draveToResponse,
            draveToResponse.couponCode, requireContext(), eventScreen,
        )
    }
    /**
     * Casts the clicked item to TBPass, so an item of any other type throws here. The fragment
     * opens as a child dialog.
     */
    private fun showPassKnowMore(item: Any?) {
        val fragment = PassPromotionKnowMoreFragment.newInstance(item as TBPass)
        fragment.show(childFragmentManager, "")
    }

    /**
     * In pass mode with no goal id, the promo banner is shown when the cached plansPageImage
     * component is visible and has a non-empty image. It is then hidden again for the two
     * free-user pitch modules. The compose header and the active-pass list are set in every mode.
     */
    private fun updatePassHeader(title: PassPageTitle) {
        if(viewModel.getErrorLiveData().value == "passPage") {
            if (goalId.isNullOrEmpty()) {
                val passImageData =
                    PromotionCache.getComponent("plansPageImage")
                if (passImageData != null && passImageData.isVisible == true && !(passImageData.image.isNullOrEmpty())) {
                    binding.globalPassPromoBanner.visibility = View.VISIBLE
                    passImageData.image?.let {
                        ImageLoader.load(
                            imgView = binding.globalPassPromoBanner, imageUrl = it,
                            compress = false
                        )
                    }
                    // These modules use the summary pitch views set up in initViews instead of the
                    // banner.
                    if (module == "freeUserTestInstructionPassPitch" || module == "freeUserAnalysisPassPitch") {
                        binding.globalPassPromoBanner.visibility = View.GONE

                    }
                }
            }
        }

        setPassHeaderContent(binding.headerInclude, title, false)

        setActivePassesContent(binding.activePassComposeView, title.activeGlobalPasses)
    }


    /**
     * Sent from onDismiss, so every way of closing the sheet reports it.
     */
    private fun trackPopupDismissed() {
        AnalyticsRouter.trackEvent(PassPurchasePopupClosedEvent(
            PassPopupAttributes(category = eventCategory,
                screen = eventScreen, userStage = eventUserStage, duration = eventDuration)),
            context)
    }

    /**
     * Stores the item for updateCouponSection and fills the {name} and {discount} placeholders in
     * the message. A null item leaves the banner as it is.
     */
    private fun showReferralBanner(referInformationItem: ReferInformationItem?){
        this.referralInfo = referInformationItem
        if (referralInfo != null) {
            binding.headerBinding.referralBanner.visibility = View.VISIBLE
            val finalText = resources
                .getString(R.string.hurray_referral_message)
                .replace("{name}", referralInfo?.name.toString())
                .replace("{discount}", referralInfo?.discount.toString())
            binding.headerBinding.referralText.text = finalText
        }
    }

    /**
     * Sent only from the back image. The closed event follows it, because the dismiss also reaches
     * onDismiss.
     */
    private fun trackBackPressed() {
        AnalyticsRouter.trackEvent(PassPurchasePopupBackButtonEvent(
            PassPopupAttributes(category = eventCategory,
                screen = eventScreen, userStage = eventUserStage, duration = eventDuration,backButtonClicked = "backButtonClicked")),
            context)
    }

    /**
     * Needs goalId, so it runs after readArguments, and needs binding for the header visibility.
     * Because the mode value is set here, before the observers attach, the mode observer receives
     * it once the fragment starts.
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(this, PassViewModelFactory(requireContext().resources)
        ).get(TBPassBottomSheetViewModel::class.java)

        // Track which screen this is
        if (goalId.isNullOrEmpty()) {
            // The layout header is shown only in pass mode.
            binding.headerInclude.visibility = View.VISIBLE
            // errorLiveData holds the screen mode, not an error: "passPage" when there is no goal
            // id, "ZaltetiaCourse" otherwise. Most branches in this class compare against
            // these two strings.
            viewModel.getErrorLiveData().value = "passPage"
        } else {
            binding.headerInclude.visibility = View.GONE
            viewModel.getErrorLiveData().value = "ZaltetiaCourse"
        }

        // The goal and coupon view models exist only in goal mode; in pass mode
        // zaltetiaViewModel and couponViewModel stay null and every use of them is null-safe.
        if(!goalId.isNullOrEmpty()){
            goalId?.let { id ->
                zaltetiaViewModel =
                    ViewModelProvider(this, ViewModelFactory(GoalSubscriptionViewModel::class, PassDataFactory(id,this)))
                        .get(GoalSubscriptionViewModel::class.java)
                // Subscriptions start loading here. When subscriptionsLoaded turns true, the
                // coupon load follows.
                zaltetiaViewModel?.fetchGoalSubscriptions()

                couponViewModel = ViewModelProvider(this, ViewModelFactory(
                    DraveToViewModel::class) {
                    // The factory lambda calls getGoalCouponBundle. Its predefined ids come from
                    // zaltetiaViewModel, which is assigned just above.
                    DraveToViewModel(DraveToRepository(), getGoalCouponBundle())
                })[DraveToViewModel::class.java]
            }
        }
    }

    /**
     * Wires every reaction and must run after initViewModel, since it reads viewModel and the
     * optional goal and coupon view models. Goal-only observers attach through safe calls and are
     * skipped in pass mode.
     */
    private fun initViewModelObservers() {
        zaltetiaViewModel?.plansKnowMore?.observe(viewLifecycleOwner) {
            it?.let {
                PlansOfferKnowMoreDialogFragment.newInstance(it)
                    .show(childFragmentManager, "PlansOfferKnowMoreDialogFragment")
            }
        }

            // Each plan-details emission refetches the passes, so submitItems sees the updated
            // plan state.
            viewModel.getPlanDetailsLiveData().observe(viewLifecycleOwner) { planDetails ->
                refreshPassData()
            }


        // Observe display items
        viewModel.getDisplayItems().observe(viewLifecycleOwner) { items ->
            if (items != null) {
                // A Throwable is toasted, a List is split by submitItems, and anything else is
                // dropped.
                when (items) {
                    is Throwable -> handleError(items)
                    else -> handleGenericResult(items)
                }
            }
        }
        // Coupon-item emissions refresh stringState first, then rebuild the rows without referral
        // handling.
        viewModel.getCouponItems().observe(viewLifecycleOwner) {
            stringState.value = viewModel.getAppliedCouponCode()
            when(it){
                is List<*> ->
                {
                    submitItemsWithoutReferral(it)
                }
                else ->{

                }
            }
        }
        // Dynamic items only refresh an existing adapter, so they never build the list before the
        // first full submission.
        viewModel.getDynamicItems().observe(viewLifecycleOwner) {
            when(it){
                is List<*> ->
                {
                    if(adapter != null){
                        submitItemsWithoutReferral(it)
                    }
                }
                else ->{

                }
            }
            booleanState.value = viewModel.isCouponCleared()
        }

        // The loading flag opens or closes the coupon sheet that fits the mode. Other mode values
        // are ignored.
        LiveDataUtils.asLiveData(viewModel.getIsLoading()).observe(this) {
        it?.let {
            if(viewModel.getErrorLiveData().value == "passPage") {
                showDraveToSheet(it)
            } else if (viewModel.getErrorLiveData().value == "ZaltetiaCourse") {
                showCouponSheet(it,"")
            }
    }

        }

        // Non-null messages go to showCouponError, which also ignores empty strings.
        viewModel.getErrorMessage().observe(this) { it ->
            it?.let {
                showCouponError(it)
            }
        }



        // Starts payment for a clicked pass. The item id and type from the arguments and the pass
        // coupon bundle are copied onto the pass, the proceed event is sent, and then the host
        // starts payment. Nothing happens when the host is not a BasePaymentActivity.
        viewModel.getClickedPass().observe(this) {
            val attachedContext = context
            if (it != null && attachedContext is BasePaymentActivity) {
                it.itemId = itemId
                it.itemType = itemType
                it.draveToBundle = getPassCouponBundle()
                trackProceedToPayment(it)
                attachedContext.startPayment(it)
            }
        }


        // Any clicked item opens the know-more dialog.
        viewModel.getClickedItem().observe(viewLifecycleOwner) { item ->
            showPassKnowMore(item)
        }

        // A selected id other than "-1" or empty counts as a coupon-applied selection and also
        // shows the one-time applied dialog. Both "-1" and "" show the default coupon row.
        zaltetiaViewModel?.selectedSubscriptionLiveData?.observe(this) {
            if (it != "-1" && it.isNotEmpty()) {
                showCouponAppliedState()
                showCouponAppliedDialog()
            } else {
                showNoCouponState()
            }
        }

        // Runs for each mode value. The coupon and the goal selection are cleared first. The rows
        // are then rebuilt from coupon items when the view model still reports a coupon, otherwise
        // from display items.
        viewModel.getErrorLiveData().observe(this) {
            viewModel.removeCoupon()
            zaltetiaViewModel?.resetSelection()
            if (viewModel.isCouponApplied()) {
                val couponVm = viewModel.getCouponItems().value
                when (couponVm) {
                    is List<*> ->
                        submitItemsWithoutReferral(couponVm)
                    else -> {
                    }
                }
            } else {
                val coupon = viewModel.getDisplayItems().value
                when (coupon) {
                    is List<*> ->
                        submitItems(coupon)
                    else -> {
                    }
                }

            }

            // The product-change event and the cached coupon reapply only run when a first goal
            // subscription with a title is loaded; in pass mode zaltetiaViewModel is null and
            // this whole block is skipped.
            val plan = zaltetiaViewModel?.goalSubscriptions?.getOrNull(0)
            // For example, a goal title "Maths" gives "MultiSubscriptionScreen-Maths" in goal
            // mode.
            plan?.goalTitle?.let { goalTitle ->
                val fromScreen =
                    if (it == "passPage") "MultiSubscriptionScreen-Pass" else "MultiSubscriptionScreen-$goalTitle"

                AnalyticsRouter.trackEvent(
                    SubscriptionProductChangedEvent(
                        SubscriptionProductChangedAttributes(
                            goalId = goalId ?: "",
                            goalName = goalTitle,
                            screen = fromScreen,
                            productId = productId ?: "",
                            productName = productName ?: ""
                        )
                    ),
                    context
                )
                if (it == "ZaltetiaCourse") {
                    applyCachedCoupon()
                }
            }
        }

        // Once subscriptions have loaded, coupons are requested for the joined subscription ids
        // and the goal id.
        zaltetiaViewModel?.subscriptionsLoaded?.let { LiveDataUtils.asLiveData(it) }
            ?.observe(viewLifecycleOwner){
                if (it && goalId != null) {
                    couponViewModel?.loadCoupons(
                        zaltetiaViewModel?.joinSubscriptionIds()?: "",
                        goalId ?: "",
                    )
                }
            }
        // A successful coupon list leads to applying its first coupon, and that apply result then
        // reaches handleCouponResult.
        couponViewModel?.couponsResult?.let { LiveDataUtils.asLiveData(it) }?.observe(viewLifecycleOwner) { result ->
            handleRequestResult(result)
        }

        couponViewModel?.applyCouponResult?.observe(viewLifecycleOwner) { result ->
            handleCouponResult(result)
        }
    }

    /**
     * Sizing waits for the show listener, because the sheet container exists only after the dialog
     * is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            applyBottomSheetSize(dialog)
        }
        return dialog
    }

    /**
     * Finds the material sheet container, sets its height from getBottomSheetHeight and expands
     * it. If no container is found, nothing changes.
     */
    private fun applyBottomSheetSize(dialog: BottomSheetDialog) {
        val bottomSheetDialog: BottomSheetDialog = dialog
        val bottomSheet: FrameLayout? = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)

        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)

            val layoutParams = bottomSheet.layoutParams
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the sheet takes the full height of its
            // parent.
            val height = getBottomSheetHeight()
            if (layoutParams != null && height != null) {
                layoutParams.height = height
            }
            bottomSheet.layoutParams = layoutParams
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Sets click handlers and module-specific visibility, then a fresh vertical layout manager. It
     * reads module, so readArguments must run first.
     */
    private fun initViews() {

        // Back/Close image
        binding.backImage.setOnClickListener {
            trackBackPressed()
            dialog?.dismiss()
        }
        binding.closeImage.setOnClickListener { dialog?.dismiss() }
        binding.titleText.setOnClickListener { dialog?.dismiss() }

        // The free-user pitch modules show a title and the matching summary pitch. The close icon
        // becomes INVISIBLE and keeps its space, while the title itself dismisses the sheet on
        // click.
        when (module) {
            "freeUserTestInstructionPassPitch" -> {
                binding.summaryBinding.freeTestPitch.visibility = View.VISIBLE
                binding.summaryBinding.freeAnalysisPitch.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
                binding.closeImage.visibility = View.INVISIBLE
            }
            "freeUserAnalysisPassPitch" -> {
                binding.summaryBinding.freeTestPitch.visibility = View.GONE
                binding.summaryBinding.freeAnalysisPitch.visibility = View.VISIBLE
                binding.titleText.visibility = View.VISIBLE
                binding.closeImage.visibility = View.INVISIBLE
            }
            else -> {
                binding.summaryBinding.freeTestPitch.visibility = View.GONE
                binding.summaryBinding.freeAnalysisPitch.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.closeImage.visibility = View.VISIBLE
            }

        }

        // The item decoration is added only once
        if(!viewsInitialized) {
            binding.passRecycler.addItemDecoration(PassItemDecoration(requireContext()))
            viewsInitialized = true
        }


        // Created anew on each call. scrollToSelectedPass reads this field.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.passRecycler.layoutManager = layoutManager
    }


    /**
     * When the open-dialog flag is set, the coupon sheet opens on entry by raising the loading
     * flag. The observers are already attached when this runs.
     */
    private fun applyPendingCoupon() {
        if (openDialog) {
            viewModel.showLoading()
        }
    }


    /**
     * The after-discount cost is truncated by toInt before the subtraction, so a value of 399.9
     * counts as 399 in discountPrice.
     */
    private fun trackProceedToPayment(pass: TBPass) {
        AnalyticsRouter.trackEvent(PassProceedToPaymentEvent(PassProceedToPaymentAttributes(
            screen = eventScreen,
            productID = pass.itemId, productName = pass.title,
            amount = pass.cost.toString(), discountPrice = (pass.costBeforeDiscount - pass.costAfterDiscount.toInt()).toString(),
            couponCode = pass.couponCode, duration = eventDuration, userStage = eventUserStage, medium = "unlockTest"
        )),
            context)
    }

    /**
     * Goal-mode applied look: tick, applied text and remove link. Here the remove link clears only
     * the goal selection.
     */
    private fun showCouponAppliedState() {
        binding.couponBinding.couponRemoveText.text = context?.getString(R.string.remove_with_underline)
        if (binding.headerBinding.referralBanner.visibility == View.VISIBLE){
            binding.headerBinding.referralBanner.visibility = View.GONE
        }
        binding.couponBinding.couponIcon.visibility = View.VISIBLE
        binding.couponBinding.couponStatusText.visibility = View.VISIBLE
        binding.couponBinding.couponRemoveText.visibility = View.VISIBLE
        binding.couponBinding.couponIcon.setImageResource(R.drawable.ic_green_tick)
        binding.couponBinding.couponStatusText.text = getString(R.string.offer_applied)
        binding.couponBinding.couponActionText.setOnClickListener {
            viewModel.showLoading()
        }

        binding.couponBinding.couponRemoveText.setOnClickListener {
            zaltetiaViewModel?.resetSelection()
        }
    }


    /**
     * Full rebuild of the list from display items. Non-row items update the header, coupon row,
     * button and referral banner. Passes become rows only in pass mode, filtered by
     * showOnlyRecommended. When not in pass mode one divider is added, and when the plan state
     * asks for a pitch a fresh PlanDetails row goes first. The first call creates the adapter and
     * scrolls to the selected pass; every call sends the three pass analytics events.
     */
    private fun submitItems(items: List<*>) {
        val displayList = ArrayList<Any?>()
        val  errorItem = viewModel.getErrorLiveData().value
        // Filter item
        for (item in items) {
            when (item) {
                is PassPageTitle -> {
                    updatePassHeader(item)
                }
                is TBPassBottomSheetCoupon -> {
                    updateCouponSection(item)
                }
                is TBPassBottomSheetCTA -> {
                    setupProceedButton(item,viewModel.getSelectedPass())
                }
                is TBPass -> {
                    // For example, with passes P1, P2 (recommended) and P3 and showOnlyRecommended
                    // true, only P2 is listed. With it false, all three are listed.
                    if(showOnlyRecommended && item.isRecommended && errorItem != "ZaltetiaCourse") {
                        displayList.add(item)
                    }
                    else if (!showOnlyRecommended && errorItem != "ZaltetiaCourse") {
                        displayList.add(item)
                    }
                }

                is ReferInformationItem -> {
                    showReferralBanner(item)
                }
            }
        }

        if(errorItem != "passPage"){
        // Avoid duplicate dividers
        if (!displayList.contains(PassDivider()))
            displayList.add(PassDivider())
        }
        // The PlanDetails built here is cached in planDetails for submitItemsWithoutReferral.
        if (viewModel.getPlanDetailsState()?.superAndPassPlanResponse?.showPitch == true) {
            planDetails = PlanDetails(
                plans = viewModel.getPlanDetailsState()?.superAndPassPlanResponse?.pitchDetails?.pitch
                    ?: emptyList(),
                goalName = zaltetiaViewModel?.goalSubscriptions?.getOrNull(0)?.goalTitle ?: "",
                isPassValid = viewModel.getPlanDetailsState()?.hasPass ?: false,
                hasBestCoupon = viewModel.getPlanDetailsState()?.hasBestCoupon
            )
            if (planDetails!=null) {
                displayList.add(0, planDetails)
            }
        }

        // Scrolling happens only when the adapter is first created, so later refreshes keep the
        // user's position.
        if (adapter == null) {
            adapter = PassAdapter(viewModel,zaltetiaViewModel)
            binding.passRecycler.adapter = adapter
            adapter?.submitList(displayList)
            scrollToSelectedPass(displayList)
        } else {
            adapter?.submitList(displayList)
        }
        sendPassImpressions(displayList)
        sendPassClickEvents(displayList)
        sendPassViewEvents(displayList)

    }

    /**
     * Lighter rebuild used for coupon, dynamic and mode updates. It handles the header, coupon row
     * and button the same way and lists every pass in pass mode regardless of showOnlyRecommended.
     * Referral items are skipped, and there is no scroll and no analytics. The pitch row is the
     * cached one, so it appears only after submitItems has built it.
     */
    private fun submitItemsWithoutReferral(items: List<*>) {
        val displayList = ArrayList<Any?>()
        val errorItem = viewModel.getErrorLiveData().value
        // Filter item
        for (item in items) {
            when (item) {
                is PassPageTitle -> {
                    updatePassHeader(item)
                }
                is TBPassBottomSheetCoupon -> {
                    updateCouponSection(item)
                }
                is TBPassBottomSheetCTA -> {
                    setupProceedButton(item,viewModel.getSelectedPass())
                }
                is TBPass -> {
                    if (errorItem != "ZaltetiaCourse") {
                        displayList.add(item)
                    }
                }
            }
        }
        if (errorItem != "passPage") {
            if (!displayList.contains(PassDivider()))
                displayList.add(PassDivider())
        }


        if (viewModel.getPlanDetailsState()?.superAndPassPlanResponse?.showPitch == true) {
            if(planDetails != null) {
                if (!displayList.contains(planDetails)) {
                    displayList.add(0, planDetails)
                }
            }
        }

        if (adapter == null) {
            adapter = PassAdapter(viewModel,zaltetiaViewModel)
            binding.passRecycler.adapter = adapter
            adapter?.submitList(displayList)
        } else {
            adapter?.submitList(displayList)

        }

    }

    /**
     * Fills all three keys in both branches, which the !! reads in getPassCouponBundle rely on.
     * Without the bundle key, every value is empty.
     */
    private fun getPassBundleParams(): Map<String, String> {
        val params = LinkedHashMap<String, String>()

        if (requireArguments().containsKey(BUNDLE_KEY) ) {
            val passBottomSheetBundle: TBPassBottomSheetBundle = requireArguments().getParcelable(BUNDLE_KEY) as TBPassBottomSheetBundle
            params["_for"] = passBottomSheetBundle._for
            params["itemType"] = passBottomSheetBundle.itemType
            params["itemId"] = passBottomSheetBundle.itemId
        } else{
            params["_for"] = ""
            params["itemType"] = ""
            params["itemId"] = ""
        }
        return params
    }

    /**
     * Shows the applied dialog once per discount: the info is cleared after showing, and nothing
     * is shown while the fragment is not added.
     */
    private fun showCouponAppliedDialog() {
        zaltetiaViewModel?.let { viewModel ->
            viewModel.discountInfo?.let { discountInfo ->
                if (isAdded && !isDetached) {
                    val fragment = CouponAppliedDialogFragment.newInstance(discountInfo.second, discountInfo.first)
                    fragment.show(parentFragmentManager, "CouponAppliedDialogFragment")
                    viewModel.discountInfo = null
                }
            }
        }
    }

    /**
     * Goal coupons always use the fixed values goal and goalSubs, with an empty id when goalId is
     * null.
     */
    private fun getGoalBundleParams(): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        params["_for"] = "goal"
        params["itemType"] = "goalSubs"
        params["itemId"] = goalId ?: ""
        return params
    }

    /**
     * Coupon scope for pass mode, built from the argument bundle. It is used for the pass coupon
     * sheet and attached to clicked passes.
     */
    fun getPassCouponBundle(): DraveToBundle {
        val passMap = getPassBundleParams()
        return DraveToBundle(
            passMap["_for"]!!,
            passMap["itemType"]!!,
            passMap["itemId"]!!
        )
    }

    /**
     * Coupon scope for goal mode. predefinedProductIds holds the joined subscription ids, or is
     * empty when there is no goal view model.
     */
    fun getGoalCouponBundle(): DraveToBundle {
        val goalMap = getGoalBundleParams()
        return DraveToBundle(
            goalMap["_for"]!!,
            goalMap["itemType"]!!,
            goalMap["itemId"]!!
        ).apply {
            predefinedProductIds = zaltetiaViewModel?.joinSubscriptionIds().orEmpty()
        }

    }

    /**
     * Sends one ViewCartEvent per pass row, filling MetricEventAttributes from the pass id, title,
     * old and current cost and the current screen name. Non-pass rows are skipped.
     */
    private fun sendPassViewEvents(
        displayList: ArrayList<Any?>
    ){
        for (item in displayList) {
            when (item) {
                is TBPass -> {

                    val metricEventAttributes = MetricEventAttributes()

                    metricEventAttributes.apply {
                        screenName = item._id
                        userId = item.title
                        sessionId = "GlobalPass"
                        referrer = AnalyticsRouter.getCurrentScreenName()
                        timestamp = 1L
                        longitude = item.oldCost.toDouble()
                        latitude = item.cost.toDouble()
                        eventName = "INR"
                    }
                    AnalyticsRouter.trackEvent(ViewCartEvent(metricEventAttributes), context)

                }
            }
        }
    }

    /**
     * Sends one ViewItemEvent per pass row, with price from oldCost, value from cost, category
     * GlobalPass and the current screen as second category.
     */
    private fun sendPassClickEvents(
        displayList: ArrayList<Any?>
    ){
        for (item in displayList) {
            when (item) {
                is TBPass -> {

                    val  metricEventAttributes = PassCheckoutEventBuilder()

                    metricEventAttributes.apply {
                        itemId = item._id
                        itemName = item.title
                        itemCategory = "GlobalPass"
                        itemCategory2 = AnalyticsRouter.getCurrentScreenName()
                        quantity = 1L
                        price = item.oldCost.toDouble()
                        value = item.cost.toDouble()
                        currency = "INR"
                    }
                    AnalyticsRouter.trackEvent(ViewItemEvent(metricEventAttributes), context)
                }
            }
        }
    }

    /**
     * Sends one list event for the whole submission. Every non-null row is included, so dividers
     * and the pitch row go in alongside the passes.
     */
    private fun sendPassImpressions(
        displayList: ArrayList<Any?>
    ){
        val attributes = ItemViewEvent()

        attributes.apply{
            items = displayList.filterNotNull()
            listName = AnalyticsRouter.getCurrentScreenName()
        }

        AnalyticsRouter.trackEvent(ViewItemListEvent(attributes), context)
    }

    /**
     * The closed event is tracked before the base class handles the dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        trackPopupDismissed()
        super.onDismiss(dialog)
    }


    /**
     * A null return would leave the container height untouched in applyBottomSheetSize.
     */
    private fun getBottomSheetHeight(): Int? {
        return -1
    }

    /**
     * Default coupon row for goal mode, used when the selection is "-1" or empty. It matches the
     * default branch of updateCouponSection but leaves the referral banner alone.
     */
    private fun showNoCouponState() {
        binding.couponBinding.couponIcon.visibility = View.VISIBLE
        binding.couponBinding.couponStatusText.visibility = View.VISIBLE
        binding.couponBinding.couponRemoveText.visibility = View.GONE
        binding.couponBinding.couponIcon.setImageResource(
            ThemeUtils.resolveStyleResourceId(
                binding.couponBinding.couponIcon.context,
                R.attr.ic_offer_tag_circular
            )
        )
        binding.couponBinding.couponStatusText.text =
            AppRemoteConfig.getInstance().draveToText
        binding.couponBinding.couponActionText.text =
            AppRemoteConfig.getInstance().draveToViewOffersCta

        binding.couponBinding.couponActionText.setOnClickListener {
            viewModel.showLoading()
        }
        binding.couponBinding.couponRemoveText.setOnClickListener {
            zaltetiaViewModel?.resetSelection()
        }
    }
    /**
     * Only list results are submitted; other payloads are ignored.
     */
    private fun handleGenericResult(result: Any) {
        when (result) {
            is List<*> -> {
                submitItems(result)
            }
            else -> {
            }
        }
    }

    /**
     * An error without a message shows nothing.
     */
    private fun handleError(error: Throwable) {
        error.message?.let { ToastUtils.showToast(context, it) }
    }

    /**
     * Only a Success triggers coupon application. Loading and all other states are ignored.
     */
    private fun handleRequestResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> {
            }
            is RequestResult.Success -> {
                handleCouponResponse(result)
            }
            else -> {
            }
        }
    }


    /**
     * Applies the first coupon code of a DraveToResponse, with empty values for the extra
     * arguments. An empty list or any other payload stops here.
     */
    private fun handleCouponResponse(result: RequestResult<*>) {
        val draveToResponse = (result as? RequestResult.Success<*>)?.data as? DraveToResponse ?: return
        val firstCoupon = draveToResponse.data.coupons.getOrNull(0) ?: return
        couponViewModel?.applyCoupon(firstCoupon.code, "","","","")
    }

    /**
     * Scrolls to each selected pass in order, so when several are selected the last one wins. For
     * example, selected passes at indexes 2 and 4 end at 4.
     */
    private fun scrollToSelectedPass(displayList: List<*>) {
        displayList.forEachIndexed { index, item ->
            if (item is TBPass && item.isSelected) {
                layoutManager.scrollToPosition(index)
            }
        }
    }

    /**
     * Inflates the data-bound layout without attaching it. binding must exist before onViewCreated
     * runs any init step.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.base_pass.R.layout.tb_pass_bottomsheet,
            container,
            false
        )
        return binding.root
    }


    /**
     * Kept in one field so onStop removes the same instance. It assumes a BottomSheetDialog whose
     * material container is present, and it also makes the container background transparent.
     */
    private val sheetLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val dialog = dialog as BottomSheetDialog
        val bottomSheet: FrameLayout = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = bottomSheet.height
        bottomSheet.setBackgroundResource(android.R.color.transparent)
    }

    override fun onStart() {
        super.onStart()
        // This global layout listener runs on every layout pass while the sheet is started; each pass
        // re-expands the sheet and sets peek height to its current height so dragging cannot
        // half-collapse it.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(sheetLayoutListener)
    }

    /**
     * Removed before the base stop, so no layout pass runs it while the sheet is stopped.
     */
    override fun onStop() {
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(sheetLayoutListener)
        super.onStop()
    }

    /**
     * Order matters. Arguments come before views and view models, observers come before
     * fetchPlanDetails so the plan reply is caught, and applyPendingCoupon runs after the loading
     * observer exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        initViews()
        initViewModel()
        initViewModelObservers()

        // goalId and productId may be null. The reply drives refreshPassData and then the pass
        // list.
        viewModel.fetchPlanDetails(goalId,productId)

        trackPassView()
        applyPendingCoupon()
        setupComposeContent()

    }

}
