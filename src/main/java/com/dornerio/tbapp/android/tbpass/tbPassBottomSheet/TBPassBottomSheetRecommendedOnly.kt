/*
 * Shows a bottom sheet listing passes to buy, in one of two modes picked by whether a goal id was
 * passed: a pass mode driven by TBPassBottomSheetViewModel alone, and a goal mode that also
 * creates GoalSubscriptionViewModel and DraveToViewModel. onViewCreated reads the arguments,
 * builds the views and view models, registers observers and then asks for plan details. List
 * LiveData flow into buildPassList or buildPassListWithoutPitch, which bind header, coupon, CTA
 * and referral items into fixed views and submit only passes, a divider and an optional pitch item
 * to the adapter. Coupons move through the isLoading flag, which opens or closes a coupon sheet,
 * and in goal mode through a chain from loaded subscriptions to loaded coupons to applying the
 * first coupon. Buying hands a TBPass or the selected subscription to the hosting
 * BasePaymentActivity, and the static handlers in the companion object receive the fragment
 * explicitly and do the work of each observer and listener.
 */
package com.dornerio.tbapp.android.tbpass.tbPassBottomSheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.allPayments.fragment.CouponAppliedDialogFragment
import com.dornerio.tbapp.allPayments.fragment.PassPromotionKnowMoreFragment
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.PassProceedToPaymentAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.PassPurchasePopupEventAttributes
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
import com.dornerio.tbapp.models.tb_super.PlansKnowMoreDTO
import com.dornerio.tbapp.models.tb_super.superAndTbPassPitch.PlanDetails
import com.dornerio.tbapp.models.viewType.PassPageTitle
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.repo.repositories.DraveToRepository
import app.paging.ImageLoader.loadImage
import app.paging.toLiveData
import app.coupon.dynamic.DraveToViewModel
import pass.databinding.TbPassBottomSheetBinding
import app.analytics.ItemViewEvent
import app.analytics.MetricEventAttributes
import app.analytics.PassCheckoutEventBuilder
import app.analytics.SubscriptionProductChangedAttributes
import app.analytics.events.InterestedInPassesEvent
import app.analytics.events.PassProceedToPaymentEvent
import app.analytics.events.PassPurchasePopupBackButtonEvent
import app.analytics.events.PassPurchasePopupClosedEvent
import app.analytics.events.SubscriptionProductChangedEvent
import app.analytics.events.ViewCartEvent
import app.analytics.events.ViewItemEvent
import app.analytics.events.ViewItemListEvent
import app.goalpage.GoalSubscriptionViewModel
import pass.ui.PassAdapter
import pass.ui.PassComposables
import pass.ui.PassViewModelFactory
import passsheet.PassItemDecoration
import pass.ui.TBPassBottomSheetViewModel
import passdivider.PassDivider
import app.prefs.AppPrefs
import app.prefs.PromotionCache
import utils.DimenUtils
import app.ui3.ToastUtils
import app.paging.ViewModelFactory

/**
 * Fields set in readArguments are assigned nowhere else, while the list, adapter, coupon sheet and
 * cached pitch change as LiveData updates arrive.
 */
class TBPassBottomSheetRecommendedOnly : BottomSheetDialogFragment() {

    /**
     * Created only when goalId is non-empty; every use goes through a safe call, so pass mode
     * skips the goal-side steps.
     */
    private var goalViewModel: GoalSubscriptionViewModel? = null
    /**
     * Same lifetime as goalViewModel; it loads coupons for the goal's subscriptions and applies
     * the first one.
     */
    private var draveToViewModel: DraveToViewModel? = null
    /**
     * The coupon sheet opened most recently by toggleCouponSheet or toggleCouponSheetWithCallback;
     * closing dismisses this instance only.
     */
    private var couponSheet: DraveToBottomSheet? = null

    /**
     * Pitch item built by buildPassList and reinserted by buildPassListWithoutPitch, so a
     * coupon-driven rebuild shows the same pitch object without recomputing it.
     */
    private var planDetails: PlanDetails? = null
    /**
     * Last referral item bound; bindCoupon reads it to decide whether the referral strip comes
     * back when no coupon is applied.
     */
    private var referInformation: ReferInformationItem? = null

    /**
     * Set in initViewModel; its errorLiveData carries the mode, and its LiveData feed every list
     * rebuild.
     */
    lateinit var viewModel: TBPassBottomSheetViewModel
    /**
     * Created on the first list build; later builds only submit a new list, and
     * onDynamicItemsChanged rebuilds only once it exists.
     */
    private var adapter: PassAdapter? = null

    /**
     * Written with viewModel.isCouponCleared() on every dynamic-items update.
     */
    private var couponClearedLiveData = MutableLiveData<Boolean>()

    /**
     * Written with viewModel.getAppliedCouponCode() on every coupon-items update, before the list
     * is rebuilt.
     */
    private var appliedCouponCodeLiveData = MutableLiveData<String?>()
    private lateinit var binding: TbPassBottomSheetBinding

    /**
     * Set only when the arguments carry a bundle; startPayment reads both, so a pass payment needs
     * the bundle to have been present.
     */
    private lateinit var itemId: String
    private lateinit var itemType: String
    /**
     * These flags keep their defaults when the matching argument keys are absent.
     */
    private var openDialog = false
    private var fromPyp = false
    /**
     * Null or non-empty, never empty: readArguments turns an empty id into null, and that choice
     * picks the mode.
     */
    private var goalId: String? = null

    internal var passSource: String? = null

    private var productId: String? = null
    private var productName: String? = null
    /**
     * Source module from the bundle; two values hide the promo banner in bindPageTitle.
     */
    private var module = ""
    /**
     * When true, buildPassList keeps only recommended passes.
     */
    private var showOnlyRecommended = false
    private var testSeriesId = ""
    private var testSeriesTitle = ""
    /**
     * Guards the spacing decoration so it is added at most once per fragment instance, even if
     * initViews runs again.
     */
    private var decorationAdded = false
    /**
     * Kept as a field so selectSelectedPasses can scroll the list.
     */
    lateinit var layoutManager: LinearLayoutManager
    private var eventDuration = ""
    private var eventCategory = ""
    private var screen = ""
    private var userStage = ""
    private val testPasses: ArrayList<TBPass> = AppPrefs.getTestPasses()
    /**
     * Sent from onViewCreated, so it fires once each time the view is built. The label is built by
     * substitution: a title of Algebra Set gives Test Series Individual - Algebra Set.
     */
    private fun sendPurchasePopupBack() {
        val attributes = PassPurchasePopupEventAttributes(
            eventCategory,
            "Test Series Individual - {testSeriesName}".replace("{testSeriesName}", testSeriesTitle),
            userStage,
            eventDuration,
            "backButtonClicked",
            testSeriesId,
            testSeriesTitle
        )

        AnalyticsRouter.trackEvent(PassPurchasePopupBackButtonEvent(attributes), context)
    }

    /**
     * Called from onDismiss, so every dismissal, by the cross button or otherwise, sends one
     * closed event.
     */
    private fun sendPurchasePopupClosed() {
        val attributes = PassPurchasePopupEventAttributes(eventCategory, screen, userStage, eventDuration)

        AnalyticsRouter.trackEvent(PassPurchasePopupClosedEvent(attributes), context)
    }

    /**
     * The discount sent is costBeforeDiscount minus costAfterDiscount with any fractional part
     * dropped, so an after-discount cost of 799.6 counts as 799.
     */
    private fun sendProceedToPayment(pass: TBPass) {
        val attributes = PassProceedToPaymentAttributes(
            "Test Series Individual - {testSeriesName}".replace("{testSeriesName}", testSeriesTitle),
            pass.itemId,
            pass.title,
            pass.cost.toString(),
            (pass.costBeforeDiscount - pass.costAfterDiscount.toInt()).toString(),
            pass.couponCode,
            eventDuration,
            userStage,
            "backButtonClicked"
        )

        AnalyticsRouter.trackEvent(PassProceedToPaymentEvent(attributes), context)
    }

    override fun getTheme(): Int {
        return com.dornerio.tbapp.resource_module.R.style.BottomSheetInverseColorDialogTheme
    }

    /**
     * expandBottomSheet runs when the dialog is shown, so the sheet opens fully expanded rather
     * than at its peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { di -> onSheetShown(this, di) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = com.dornerio.tbapp.base_pass.R.layout.tb_pass_bottom_sheet_recommended_pass_only
        // The binding is kept in a lateinit field that every other method reads, so nothing may
        // touch the views before this runs.
        val binding = DataBindingUtil.inflate(inflater, layout, container, false) as TbPassBottomSheetBinding
        this.binding = binding
        return binding.getRoot()
    }

    /**
     * The closed event goes out before the superclass handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        sendPurchasePopupClosed()
        super.onDismiss(dialog)
    }

    /**
     * readArguments must run before initViewModel because goalId picks the mode and whether the
     * goal view models exist; initViewModelObservers needs viewModel from initViewModel, and plan
     * details are fetched only after the observers are in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setContent(PassComposables.cardComposable)
        // Default CTA text; in pass mode onBuyClicked passes whatever text this view holds to
        // onPassCtaClicked.
        binding.buyPassLayout.buyPassTv.setText(resources.getString(com.dornerio.tbapp.resource_module.R.string.buy_pass_now))
        readArguments()
        initViews()
        initViewModel()
        initViewModelObservers()
        viewModel.fetchPlanDetails(goalId, productId)
        sendPassesEvent()
        // The coupon sheet is not opened here directly; it opens from the isLoading observer in
        // onLoadingChanged, which the coupon links also reach through showLoading.
        requestCouponsIfOpen()
        sendPurchasePopupBack()
    }

    private fun readArguments() {
        // Nothing is read when the bundle is missing or null; all fields keep their defaults and
        // itemId and itemType stay unset.
        if (requireArguments().containsKey(BUNDLE_KEY) && requireArguments().getParcelable<Parcelable>(BUNDLE_KEY) != null) {
            val bundle = requireArguments().getParcelable<Parcelable>(BUNDLE_KEY) as TBPassBottomSheetBundle
            itemId = bundle.itemId
            itemType = bundle.itemType
            eventDuration = bundle.eventAttribute_duration ?: ""
            eventCategory = bundle.eventAttribute_category ?: ""
            screen = bundle.eventAttribute_screen ?: ""
            userStage = bundle.eventAttribute_userStage ?: ""
            // An empty goal id becomes null, so pass mode is chosen for both null and empty.
            goalId = bundle.goalId.takeIf { !it.isNullOrEmpty() }
            productId = bundle.productId
            productName = bundle.productName
            module = bundle.module

            // These flags are read only inside the bundle branch, so they are ignored without a
            // bundle.
            val args = arguments
            if (args != null && args.containsKey(OPEN_DIALOG_KEY)) {
                openDialog = args.getBoolean(OPEN_DIALOG_KEY)
            }
            if (args != null && args.containsKey(FROM_PYP_KEY)) {
                fromPyp = args.getBoolean(FROM_PYP_KEY)
            }
            if (args != null && args.containsKey("showOnlyRecommended")) {
                showOnlyRecommended = args.getBoolean("showOnlyRecommended")
            }
            if (args != null && args.containsKey("testSeriesId")) {
                testSeriesId = args.getString("testSeriesId")!!
            }
            if (args != null && args.containsKey("testSeriesTitle")) {
                testSeriesTitle = args.getString("testSeriesTitle")!!
            }
        }
    }

    /**
     * errorLiveData holds the sheet's mode rather than an error. It is "passPage" without a goal
     * and "ZaltetiaCourse" with one. The header is shown only in pass mode.
     */
    private fun initViewModel() {
        val resources = requireContext().resources
        val factory = PassViewModelFactory(resources)
        viewModel = ViewModelProviders.of(this, factory).get(
            TBPassBottomSheetViewModel::class.java
        )

        viewModel.getErrorLiveData().value =
            if (goalId.isNullOrEmpty()) {
                binding.includeDetailsTab.root.visibility = View.VISIBLE
                "passPage"
            } else {
                binding.includeDetailsTab.root.visibility = View.GONE
                "ZaltetiaCourse"
            }

        // Goal view models are created only for a non-empty goal id. goalViewModel must exist
        // before the DraveToViewModel factory runs, because buildGoalCouponBundle reads its
        // subscription ids; when the provider already holds an instance the factory does not run
        // at all.
        goalId?.takeIf { it.isNotEmpty() }?.let { validGoalId ->
            val goalFactory = ViewModelFactory(
                GoalSubscriptionViewModel::class,
                RecommendedPassDataFactory(validGoalId, this)
            )
            goalViewModel = ViewModelProvider(this, goalFactory)
                .get(GoalSubscriptionViewModel::class.java)
            // Subscriptions are requested at once; onSubscriptionsLoaded starts coupon loading
            // when they arrive.
            goalViewModel?.fetchSubscriptions()

            draveToViewModel = ViewModelProvider(
                this,
                ViewModelFactory(DraveToViewModel::class) {
                    DraveToViewModel(
                        DraveToRepository(),
                        buildGoalCouponBundle()
                    )
                }
            ).get(DraveToViewModel::class.java)
        }
    }

    private fun initViewModelObservers() {
        // Observers on goalViewModel and draveToViewModel are attached only in goal mode, since
        // both are null otherwise.
        goalViewModel?.plansKnowMore?.observe(viewLifecycleOwner) { dto -> showPlansKnowMore(this, dto) }

        viewModel.getPlanDetailsLiveData().observe(viewLifecycleOwner) { b6 -> onPlanDetailsChanged(this, b6) }

        viewModel.getDisplayItems().observe(viewLifecycleOwner) { o -> onDisplayItemsChanged(this, o) }
        viewModel.getCouponItems().observe(viewLifecycleOwner) { o -> onCouponItemsChanged(this, o) }
        viewModel.getDynamicItems().observe(viewLifecycleOwner) { o -> onDynamicItemsChanged(this, o) }

        // isLoading drives the coupon sheet: true opens it and false closes it, with the mode
        // choosing which sheet.
        viewModel.getIsLoading().toLiveData().observe(this) { b1 -> onLoadingChanged(this, b1) }
        viewModel.getErrorMessage().observe(this) { s -> onErrorMessageChanged(this, s) }
        // A clicked pass goes straight to startPayment.
        viewModel.getClickedPass().observe(this) { pass -> startPayment(this, pass) }
        viewModel.getClickedItem().observe(viewLifecycleOwner) { o -> onKnowMoreClicked(this, o) }
        goalViewModel?.selectedSubscriptionLiveData?.observe(this) { s -> onSelectedSubscriptionChanged(this, s) }
        // The mode set in initViewModel is delivered once the fragment is started, so
        // onPassSourceChanged runs for the initial mode as well as later changes.
        viewModel.getErrorLiveData().observe(this) { s -> onPassSourceChanged(this, s) }
        // Start of the goal coupon chain: subscriptions loaded, then coupons loaded, then the
        // first coupon applied, then onCouponApplied on goalViewModel.
        goalViewModel?.subscriptionsLoaded?.toLiveData()?.observe(viewLifecycleOwner) { b1 -> onSubscriptionsLoaded(this, b1) }
        draveToViewModel?.couponsResult?.toLiveData()?.observe(viewLifecycleOwner) { result -> onCouponsResult(this, result) }
        draveToViewModel?.applyCouponResult?.observe(viewLifecycleOwner) { result -> onApplyCouponResult(this, result) }
    }

    private fun initViews() {
        binding.crossImage.setOnClickListener { view -> onCloseClicked(this, view) }
        if (!decorationAdded) {
            decorationAdded = true
            val spacingDecoration = PassItemDecoration(requireContext())
            binding.tbPassContainerRv.addItemDecoration(spacingDecoration)
        }
        val context = context
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.tbPassContainerRv.layoutManager = layoutManager
    }

    /**
     * Scrolls to every selected pass in order, so the last one wins: with selected passes at
     * indices 1 and 3 the list ends at position 3. Indices count the pitch item when one sits at
     * 0.
     */
    private fun selectSelectedPasses(list: List<Any>) {
        list.forEachIndexed { i, item ->
            if (item is TBPass && item.isSelected) {
                layoutManager.scrollToPosition(i)
            }
        }
    }

    private fun bindPageTitle(title: PassPageTitle) {
        // The promo banner is considered only in pass mode without a goal; otherwise its
        // visibility is left as it was.
        if (viewModel.getErrorLiveData().value == "passPage") {
            if (goalId.isNullOrEmpty()) {
                val banner = PromotionCache.getComponent("plansPageImage")
                if (banner != null && banner.isVisible == true &&
                    !banner.image.isNullOrEmpty()
                ) {
                    binding.globalPassPromoBanner.visibility = View.VISIBLE
                    loadImage(binding.globalPassPromoBanner, banner.image!!)
                    // These two modules hide the banner again just after its image load starts.
                    if (module == "freeUserTestInstructionPassPitch" ||
                        module == "freeUserAnalysisPassPitch"
                    ) {
                        binding.globalPassPromoBanner.visibility = View.GONE
                    }
                }
            }
        }

        DimenUtils.setHtmlText(
            binding.includeDetailsTab.titleText,
            "<b>One Pass</b> to ace <b>All Exams</b>"
        )
        // Only the first word of examCount is kept: 150 Exams gives 150.
        val examCount = title.examCount
        if (examCount != null) {
            DimenUtils.setHtmlText(
                binding.includeDetailsTab.subtitleText,
                "\u2022 " + examCount.split(" ")[0] + "</b> Exams"
            )
        }
        val activeGlobalPasses = title.activeGlobalPasses
        if (activeGlobalPasses != null) {
            // formatCount bolds the number with a plus sign, so 12 and Passes give <b>12+</b>
            // Passes; a null count leaves only a space and the title.
            DimenUtils.setHtmlText(
                binding.includeDetailsTab.includedLayout.passText,
                formatCount(activeGlobalPasses.countInt) + " " + activeGlobalPasses.title
            )
        }
        val mockTests = title.mockTests
        if (mockTests != null) {
            DimenUtils.setHtmlText(
                binding.includeDetailsTab.amountText,
                "\u2022 " + mockTests.count.toString() + " " + mockTests.title
            )
        }
        val passesBinding = binding.includeDetailsTab.includedLayout
        val students = title.students
        passesBinding.studensCircle.setImages(students)
    }

    /**
     * Header, coupon, CTA and referral items are bound straight into views. Only TBPass items go
     * into the adapter list. In ZaltetiaCourse mode no pass is added. When
     * showOnlyRecommended is set, only recommended passes are added.
     */
    private fun buildPassList(o: Any?) {
        val list = ArrayList<Any>()
        val value = viewModel.getErrorLiveData().value
        // The cast throws for anything that is not a MutableList; handlePassList and
        // onPassSourceChanged check the type before calling.
        for (item in o as MutableList<*>) {
            if (item is PassPageTitle) {
                bindPageTitle(item)
                continue
            } else if (item is TBPassBottomSheetCoupon) {
                bindCoupon(item)
            } else if (item is TBPassBottomSheetCTA) {
                bindCta(item, viewModel.getSelectedPass())
            } else if (item is TBPass) {
                // Example with showOnlyRecommended true in passPage mode: pass A (recommended) and
                // pass B (not) give the list [A].
                if (showOnlyRecommended && item.isRecommended &&
                    value != "ZaltetiaCourse"
                ) {
                    list.add(item)
                } else if (!showOnlyRecommended && value != "ZaltetiaCourse") {
                    list.add(item)
                }
            } else if (item is ReferInformationItem) {
                bindReferral(item)
            }
        }

        // Every mode other than passPage gets exactly one PassDivider. The contains check
        // relies on PassDivider equality.
        if (value != "passPage" && !list.contains(PassDivider())) {
            list.add(PassDivider())
        }

        // The pitch is built only when the plan response asks for it and goes to position 0, above
        // every pass and the divider; in ZaltetiaCourse mode with a pitch the list is [pitch,
        // divider].
        val shouldShowPitch =
            viewModel.getPlanDetailsState()?.superAndPassPlanResponse?.showPitch == true
        if (shouldShowPitch) {
            val pitch = viewModel.getPlanDetailsState()?.superAndPassPlanResponse?.pitchDetails?.pitch ?: emptyList()
            // Goal title comes from the first subscription, or is empty without a goal view model
            // or subscriptions list.
            val goalTitle = goalViewModel?.subscriptions2?.get(0)?.goalTitle ?: ""
            val hasPass = viewModel.getPlanDetailsState()?.hasPass ?: false
            val coupon = viewModel.getPlanDetailsState()?.hasBestCoupon
            val pitchDetails = PlanDetails(pitch, goalTitle, isPassValid = hasPass, hasBestCoupon = coupon)
            // Cached here for buildPassListWithoutPitch.
            planDetails = pitchDetails
            list.add(0, pitchDetails)
        }

        // Only the first build sets the adapter and scrolls to the selected pass; later builds
        // just submit the new list.
        if (adapter == null) {
            adapter = PassAdapter(viewModel, goalViewModel)
            binding.tbPassContainerRv.adapter = adapter
            adapter?.submitList(list)
            selectSelectedPasses(list)
        } else {
            adapter?.submitList(list)
        }

        // Analytics go out on every build, so each list update sends one list event plus one item
        // event and one cart event per pass.
        sendViewItemListEvent(list)
        sendViewItemEvents(list)
        sendViewCartEvents(list)
    }

    /**
     * A null item clears referInformation but leaves the strip's visibility unchanged. The message
     * template's {name} and {discount} placeholders are replaced from the item.
     */
    private fun bindReferral(c1: ReferInformationItem?) {
        referInformation = c1
        referInformation?.let { referInformationData ->
            binding.buyPassLayout.referralStripLayout.visibility = View.VISIBLE
            var referralText: String = resources.getString(com.dornerio.tbapp.resource_module.R.string.hurray_referral_message)
            referralText = referralText.replace("{name}", referInformationData.name.toString())
            referralText = referralText.replace("{discount}", referInformationData.discount.toString())
            binding.buyPassLayout.informationTv.text = referralText
        }
    }

    /**
     * Coupon state is not shown in ZaltetiaCourse mode. There, bindNoCoupon and
     * bindAppliedCoupon drive the coupon row from the selected subscription instead.
     */
    private fun bindCoupon(coupon: TBPassBottomSheetCoupon) {
        if (viewModel.getErrorLiveData().value == "ZaltetiaCourse") return
        val couponBinding = binding.includeTvCouponCode
        couponBinding.couponCodeRemoveTv.text = context?.getString(com.dornerio.tbapp.resource_module.R.string.remove_with_underline)

        // Applied means either goalViewModel holds a non-empty coupon code or the coupon item says
        // so.
        val isCouponApplied = !goalViewModel?.appliedCouponCode.isNullOrEmpty() || coupon.isApplied

        // Three states: applied to the selected pass (green tick, remove link), applied but not
        // valid for the selected pass (flag icon, no remove link), or none (offer tag icon and
        // remote-config texts).
        if (isCouponApplied) {
            // An applied coupon replaces the referral strip.
            if (binding.buyPassLayout.referralStripLayout.visibility == View.VISIBLE) {
                binding.buyPassLayout.referralStripLayout.visibility = View.GONE
            }

            if (coupon.isCouponAppliedOnSelectedPass) {
                couponBinding.tickIv.visibility = View.VISIBLE
                couponBinding.couponCodeTv.visibility = View.VISIBLE
                couponBinding.couponCodeRemoveTv.visibility = View.VISIBLE
                couponBinding.tickIv.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_green_tick)
                couponBinding.couponCodeTv.text = getString(com.dornerio.tbapp.resource_module.R.string.offer_applied)
            } else {
                couponBinding.tickIv.visibility = View.VISIBLE
                couponBinding.couponCodeTv.visibility = View.VISIBLE
                couponBinding.couponCodeRemoveTv.visibility = View.GONE
                couponBinding.tickIv.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.flag_option_selected)
                couponBinding.couponCodeTv.text = getString(com.dornerio.tbapp.resource_module.R.string.coupon_not_applicable_on_selected_pass)
            }
            couponBinding.moreOfferTv.text = AppRemoteConfig.getInstance().draveToMoreOffersCta
        } else {
            // With no coupon the referral strip comes back only if a referral was bound.
            referInformation?.let { binding.buyPassLayout.referralStripLayout.visibility = View.VISIBLE }

            couponBinding.tickIv.visibility = View.VISIBLE
            couponBinding.couponCodeTv.visibility = View.VISIBLE
            couponBinding.couponCodeRemoveTv.visibility = View.GONE
            couponBinding.tickIv.setImageResource(
                ThemeUtils.resolveStyleResourceId(
                    couponBinding.tickIv.context,
                    com.dornerio.tbapp.resource_module.R.attr.ic_offer_tag_circular
                )
            )
            couponBinding.couponCodeTv.text = AppRemoteConfig.getInstance().draveToText
            couponBinding.moreOfferTv.text = AppRemoteConfig.getInstance().draveToViewOffersCta
        }

        // Listeners are reattached on every bind, each replacing the one set before.
        couponBinding.moreOfferTv.setOnClickListener { view -> onCouponTextClicked(this, view) }
        couponBinding.couponCodeRemoveTv.setOnClickListener { view -> onRemoveCouponClicked(this, view) }
    }

    // No-coupon UI state
    private fun bindNoCoupon() {
        val couponBinding = binding.includeTvCouponCode
        couponBinding.tickIv.visibility = View.VISIBLE
        couponBinding.couponCodeTv.visibility = View.VISIBLE
        couponBinding.couponCodeRemoveTv.visibility = View.GONE
        couponBinding.tickIv.setImageResource(
            ThemeUtils.resolveStyleResourceId(
                couponBinding.tickIv.context,
                com.dornerio.tbapp.resource_module.R.attr.ic_offer_tag_circular
            )
        )
        couponBinding.couponCodeTv.text = AppRemoteConfig.getInstance().draveToText
        couponBinding.moreOfferTv.text = AppRemoteConfig.getInstance().draveToViewOffersCta
        // The remove link is hidden in this state but still gets a listener that resets the goal
        // selection.
        couponBinding.moreOfferTv.setOnClickListener { view -> onCouponShowClicked(this, view) }
        couponBinding.couponCodeRemoveTv.setOnClickListener { view -> onResetSelectionTapped(this, view) }
    }

    // Applied-coupon (goal) UI state
    private fun bindAppliedCoupon() {
        val couponBinding = binding.includeTvCouponCode
        couponBinding.couponCodeRemoveTv.text = context?.getString(com.dornerio.tbapp.resource_module.R.string.remove_with_underline)

        if (binding.buyPassLayout.referralStripLayout.visibility == View.VISIBLE) {
            binding.buyPassLayout.referralStripLayout.visibility = View.GONE
        }

        couponBinding.tickIv.visibility = View.VISIBLE
        couponBinding.couponCodeTv.visibility = View.VISIBLE
        couponBinding.couponCodeRemoveTv.visibility = View.VISIBLE
        couponBinding.tickIv.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_green_tick)
        couponBinding.couponCodeTv.text = getString(com.dornerio.tbapp.resource_module.R.string.offer_applied)
        // The offers link calls showLoading and the remove link clears the goal selection through
        // resetSelection.
        couponBinding.moreOfferTv.setOnClickListener { view -> onCouponApplyClicked(this, view) }

        couponBinding.couponCodeRemoveTv.setOnClickListener { view -> onResetTapped(this, view) }
    }

    /**
     * discountInfo pairs the original price with the discount applied, and the dialog takes them
     * in the other order. It shows only while the fragment is attached, then discountInfo is
     * cleared so the same discount does not show the dialog twice.
     */
    private fun showCouponAppliedDialog() {
        val discountInfo = goalViewModel?.discountInfo
        discountInfo?.takeIf { isAdded && !isDetached }?.let { info ->
            val originalPrice = info.first
            val discountApplied = info.second
            val dialog = CouponAppliedDialogFragment.newInstance(discountApplied, originalPrice)
            dialog.show(parentFragmentManager, "CouponAppliedDialogFragment")
            goalViewModel?.discountInfo = null
        }
    }

    private fun refreshTestPasses() {
        viewModel.fetchTestPasses()
    }

    private fun requestCouponsIfOpen() {
        if (openDialog) viewModel.showLoading()
    }

    private fun expandBottomSheet(dialog: BottomSheetDialog) {
        val bottomSheet = dialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            val layoutParams = it.layoutParams
            it.layoutParams = layoutParams
            // Forces the expanded state so the whole list is visible when the sheet opens.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Module, click text and offer flag come from the bundle, or blanks and false without one; the
     * product category is always the global pass constant.
     */
    private fun sendPassesEvent() {
        val attributes = PassesEventAttributes()
        val bundle = requireArguments()
        if (bundle.containsKey(BUNDLE_KEY) &&
            requireArguments().getParcelable<Parcelable>(BUNDLE_KEY) != null
        ) {
            val b = (requireArguments().getParcelable<Parcelable>(BUNDLE_KEY) as TBPassBottomSheetBundle)
            attributes.module = b.module
            attributes.clickText = b.clickText
            attributes.isOnOffer = b.onOffer
        } else {
            attributes.module = ""
            attributes.clickText = ""
            attributes.isOnOffer = false
        }

        attributes.productCategory = PassesEventAttributes.GLOBAL_PASS
        attributes.hasExpiredValneTro = AppPrefs.isGlobalPassActive
        attributes.hasActiveValneTro = AppPrefs.isGlobalPassValid
        AnalyticsRouter.trackEvent(InterestedInPassesEvent(false, attributes), context)
    }

    /**
     * The whole submitted list is sent, including the divider or pitch item when present.
     */
    private fun sendViewItemListEvent(list: ArrayList<Any>) {
        val analyticsAttributes = ItemViewEvent()
        analyticsAttributes.items = list
        analyticsAttributes.listName = AnalyticsRouter.getCurrentScreenName()
        AnalyticsRouter.trackEvent(ViewItemListEvent(analyticsAttributes), context)
    }

    /**
     * The cart event reuses generic metric fields. Pass id goes in screenName, title in userId, old
     * and new cost in latitude and longitude, and currency in eventName. The timestamp is fixed at
     * 1.
     */
    private fun sendViewCartEvents(list: ArrayList<Any>) {
        for (item in list) {
            if (item is TBPass) {
                val attributes = MetricEventAttributes()
                attributes.screenName = item._id
                attributes.userId = item.title
                attributes.sessionId = "GlobalPass"
                attributes.referrer = AnalyticsRouter.getCurrentScreenName()
                attributes.timestamp = 1L
                attributes.latitude = item.oldCost.toDouble()
                attributes.longitude = item.cost.toDouble()
                attributes.eventName = "INR"
                AnalyticsRouter.trackEvent(ViewCartEvent(attributes), context)
            }
        }
    }

    /**
     * One view-item event per pass: price is the old cost, value the current cost, quantity 1.
     */
    private fun sendViewItemEvents(list: ArrayList<Any>) {
        for (item in list) {
            if (item is TBPass) {
                val analyticsAttributes = PassCheckoutEventBuilder()
                analyticsAttributes.itemId = item._id
                analyticsAttributes.itemName = item.title
                analyticsAttributes.itemCategory = "GlobalPass"
                analyticsAttributes.itemCategory2 = AnalyticsRouter.getCurrentScreenName()
                analyticsAttributes.quantity = 1L
                analyticsAttributes.price = item.oldCost.toDouble()
                analyticsAttributes.value = item.cost.toDouble()
                analyticsAttributes.currency = "INR"
                AnalyticsRouter.trackEvent(ViewItemEvent(analyticsAttributes), context)
            }
        }
    }

    /**
     * Opening builds a new sheet with the pass coupon bundle and the pass view model and shows it;
     * closing dismisses the current sheet only if it is added. Both branches need a context.
     */
    private fun toggleCouponSheet(isOpen: Boolean) {
        val ctx = context
        if (isOpen && ctx != null) {
            val bundle = buildDraveToBundle()
            val args = Bundle().apply { putParcelable(BUNDLE_KEY, bundle) }
            couponSheet = DraveToBottomSheet.newInstance(args, viewModel)
            if (couponSheet?.isAdded == false) {
                couponSheet?.show(parentFragmentManager, "")
            }
        } else if (context != null && couponSheet?.let { it.isAdded } == true) {
            couponSheet?.dismiss()
        }
    }

    //for super coaching
    private fun toggleCouponSheetWithCallback(isOpen: Boolean, directCoupon: String = "") {
        // Goal-mode counterpart: the sheet gets goalViewModel, the goal coupon bundle, this
        // fragment's screen argument, and direct_coupon only when a non-blank one is given. The
        // only call here passes none. Opening also needs goalViewModel.
        val ctx = context
        val vm = goalViewModel
        if (isOpen && ctx != null && vm != null) {
            val bundle = buildGoalCouponBundle()
            val args = Bundle().apply {
                putParcelable(BUNDLE_KEY, bundle)
                val passedArgs = arguments
                putString("screen", passedArgs?.getString("screen"))
                if (directCoupon.isNotBlank()) {
                    putString("direct_coupon", directCoupon)
                }
            }
            couponSheet = DraveToBottomSheet.newInstanceWithCallback(args, vm)
            if (couponSheet?.isAdded == false) {
                couponSheet?.show(parentFragmentManager, "")
            }
        } else if (context != null && couponSheet?.isAdded == true) {
            couponSheet?.dismiss()
        }
    }

    /**
     * Used after a coupon change. It keeps only recommended passes outside ZaltetiaCourse
     * mode. It reinserts the pitch object cached by buildPassList instead of rebuilding it, and
     * skips it if none was built yet. It sends no analytics.
     */
    private fun buildPassListWithoutPitch(o: Any?) {
        val list = ArrayList<Any>()
        val value = viewModel.getErrorLiveData().value
        for (item in o as MutableList<*>) {
            when (item) {
                is PassPageTitle -> {
                    bindPageTitle(item)
                }

                is TBPassBottomSheetCoupon -> {
                    bindCoupon(item)
                }

                is TBPassBottomSheetCTA -> {
                    bindCta(item, viewModel.getSelectedPass())
                }

                is TBPass -> {
                    if (value != "ZaltetiaCourse" && item.isRecommended) {
                        list.add(item)
                    }
                }

                else -> { }
            }
        }

        if (value != "passPage" && !list.contains(PassDivider())) {
            list.add(PassDivider())
        }

        val shouldShowPitch = viewModel.getPlanDetailsState()?.superAndPassPlanResponse?.showPitch == true
        if (shouldShowPitch) {
            // A cached pitch is reinserted only if it is not already in the list; without a prior
            // buildPassList nothing is added.
            planDetails?.takeIf { !list.contains(it) }?.let { planDetails ->
                list.add(0, planDetails)
            }
        }

        // Unlike buildPassList, the first build here does not scroll to the selected pass.
        if (adapter == null) {
            adapter = PassAdapter(viewModel, goalViewModel)
            binding.tbPassContainerRv.adapter = adapter
            adapter?.submitList(list)
        } else {
            adapter?.submitList(list)
        }
    }

    /**
     * Empty messages are ignored; the view model's invalid-coupon marker is replaced by a
     * localized message, and any other text is shown as is.
     */
    private fun showCouponError(s: String) {
        if (s.isNotEmpty()) {
            if (s == viewModel.getInvalidCouponCode()) {
                ToastUtils.showToast(
                    context,
                    getString(com.dornerio.tbapp.resource_module.R.string.invalid_coupon_code)
                )
            } else {
                ToastUtils.showToast(context, s)
            }
        }
    }

    /**
     * Only success acts; loading and error states leave the view untouched.
     */
    private fun handleRequestResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> { }
            is RequestResult.Success<*> -> {
                handleDraveToSuccess(result)
            }

            is RequestResult.Error -> { }
        }
    }

    /**
     * The first coupon of a coupon list response is applied with its code and four empty extra
     * arguments; an empty list applies nothing.
     */
    private fun handleDraveToSuccess(success: RequestResult.Success<*>) {
        val data = success.data
        if (data is DraveToResponse) {
            val coupon = data.data.coupons.getOrNull(0)
            coupon?.let { validCoupon ->
                draveToViewModel?.applyCoupon(validCoupon.code, "", "", "", "")
            }
        }
    }

    private fun handleCouponResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Success<*> -> {
                handleCouponApplied(result)
            }

            is RequestResult.Loading -> { }
            is RequestResult.Error -> { }
        }
    }

    /**
     * A successful apply passes the response, its code, the context and the screen label to
     * goalViewModel.onCouponApplied; other payload types are ignored.
     */
    private fun handleCouponApplied(success: RequestResult.Success<*>) {
        val data = success.data
        if (data is CouponCodeResponse) {
            goalViewModel?.let { vm ->
                vm.onCouponApplied(data, data.couponCode, requireContext(), screen)
            }
        }
    }

    /**
     * Reads the last value of couponsResult instead of waiting for a new one, so it applies a
     * coupon only when coupons have already loaded successfully.
     */
    private fun applyFirstCouponIfAvailable() {
        (draveToViewModel?.couponsResult?.value as? RequestResult.Success<*>)
            ?.data
            ?.let { data ->
                if (data is DraveToResponse) {
                    val coupon = data.data.coupons.getOrNull(0)
                        ?: return
                    draveToViewModel?.applyCoupon(coupon.code, "", "", "", "")
                }
            }
    }

    private fun showKnowMore(o: Any?) {
        // The cast throws if the clicked item is not a TBPass.
        val pass = o as TBPass
        PassPromotionKnowMoreFragment.newInstance(pass).show(childFragmentManager, "")
    }

    private fun onError(e: Throwable) {
        // no-op
    }

    private fun handlePassList(o: Any?) {
        if (o is MutableList<*>) {
            buildPassList(o)
        }
    }

    private fun formatCount(integer: Int?): String {
        return if (integer != null) {
            "<b>$integer+</b>"
        } else {
            ""
        }
    }

    /**
     * The CTA listener is set again on every bind, and the click goes to onBuyClicked, which
     * branches on the mode.
     */
    private fun bindCta(cta: TBPassBottomSheetCTA, pass: TBPass) {
        val title = pass.title
        binding.buyPassLayout.buyPassTv.setOnClickListener { view -> onBuyClicked(this, view) }
    }

    /**
     * Missing bundle args give empty strings, so the !! lookups in buildDraveToBundle always
     * find all three keys.
     */
    private fun readTbPassBundle(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        val args: Bundle? = requireArguments()
        if (args?.containsKey(BUNDLE_KEY) == true) {
            val b: Parcelable? = requireArguments().getParcelable(BUNDLE_KEY)
            val bundle = b as TBPassBottomSheetBundle
            map["_for"] = bundle._for
            map["itemType"] = bundle.itemType
            map["itemId"] = bundle.itemId
        } else {
            map["_for"] = ""
            map["itemType"] = ""
            map["itemId"] = ""
        }
        return map
    }

    /**
     * Goal coupons use fixed for and item type values with the goal id, or an empty id without
     * one.
     */
    private fun goalBundleMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map["_for"] = "goal"
        map["itemType"] = "goalSubs"
        map["itemId"] = goalId.orEmpty()
        return map
    }

    /**
     * Used for pass payments and for the pass coupon sheet.
     */
    fun buildDraveToBundle(): DraveToBundle {
        val m = readTbPassBundle()
        return DraveToBundle(
            m["_for"]!!,
            m["itemType"]!!,
            m["itemId"]!!
        )
    }

    /**
     * predefinedProductIds holds the goal view model's joined subscription ids, or is empty
     * without it.
     */
    fun buildGoalCouponBundle(): DraveToBundle {
        val m = goalBundleMap()
        val bundle = DraveToBundle(
            m["_for"]!!,
            m["itemType"]!!,
            m["itemId"]!!
        )
        bundle.predefinedProductIds = goalViewModel?.joinSubscriptionIds().orEmpty()
        return bundle
    }

    companion object {
        private const val BUNDLE_KEY = "bundle"
        private const val OPEN_DIALOG_KEY = "open_dialog"
        private const val FROM_PYP_KEY = "fromPyp"
        private const val TEST_PASS_BOTTOM_SHEET_TAG = "TestPassBottomSheet"

        /**
         * Payment starts only for a non-null pass when the host context is a BasePaymentActivity;
         * the pass gets this sheet's item id, type and coupon bundle, and the proceed event is
         * sent before payment begins.
         */
        private fun startPayment(fragment: TBPassBottomSheetRecommendedOnly, pass: TBPass?) {
            if (pass != null && fragment.context != null && fragment.context is BasePaymentActivity) {
                pass.itemId = fragment.itemId
                pass.itemType = fragment.itemType
                pass.draveToBundle = fragment.buildDraveToBundle()
                fragment.sendProceedToPayment(pass)
                (fragment.context as BasePaymentActivity).startPayment(pass)
            }
        }

        private fun onKnowMoreClicked(fragment: TBPassBottomSheetRecommendedOnly, o: Any?) {
            fragment.showKnowMore(o)
        }

        private fun onSelectedSubscriptionChanged(fragment: TBPassBottomSheetRecommendedOnly, s: String) {
            when {
                // -1 or an empty id means no subscription is selected, so the coupon row shows the
                // no-coupon state; any other id shows the applied state and the applied dialog if
                // discount info is pending.
                s == "-1" || s.isEmpty() -> fragment.bindNoCoupon()
                else -> {
                    fragment.bindAppliedCoupon()
                    fragment.showCouponAppliedDialog()
                }
            }
        }

        /**
         * Every mode change first clears coupons in both view models, then rebuilds the list from
         * coupon items if a coupon is still applied, else from display items.
         */
        private fun onPassSourceChanged(fragment: TBPassBottomSheetRecommendedOnly, s: String?) {
            fragment.viewModel.removeCoupon()
            fragment.goalViewModel?.resetSelection()
            if (fragment.viewModel.isCouponApplied()) {
                (fragment.viewModel.getCouponItems().value as? MutableList<*>)
                    ?.let { fragment.buildPassListWithoutPitch(it) }
            } else {
                (fragment.viewModel.getDisplayItems().value as? MutableList<*>)
                    ?.let { fragment.buildPassList(it) }
            }
            // The product-changed event needs a goal title, so it is skipped without a goal or
            // subscriptions. Entering ZaltetiaCourse also auto-applies the first loaded
            // coupon.
            fragment.goalViewModel?.let { gvm ->
                gvm.subscriptions2?.getOrNull(0)?.goalTitle?.let { goalTitle ->
                    val screenName = if (s == "passPage") "MultiSubscriptionScreen-Pass"
                    else "MultiSubscriptionScreen-$goalTitle"
                    // The screen name is MultiSubscriptionScreen-Pass in pass mode, else the goal
                    // title is appended: a goal titled Algebra gives
                    // MultiSubscriptionScreen-Algebra.
                    AnalyticsRouter.trackEvent(
                        SubscriptionProductChangedEvent(
                            SubscriptionProductChangedAttributes(
                                fragment.goalId.orEmpty(),
                                goalTitle,
                                screenName,
                                fragment.productId.orEmpty(),
                                fragment.productName.orEmpty()
                            )
                        ),
                        fragment.context
                    )
                    if (s == "ZaltetiaCourse") {
                        fragment.applyFirstCouponIfAvailable()
                    }
                }
            }
        }

        /**
         * Coupons load only once subscriptions are loaded and a goal id exists, using the joined
         * subscription ids and the goal id.
         */
        private fun onSubscriptionsLoaded(fragment: TBPassBottomSheetRecommendedOnly, b: Boolean) {
            if (b && fragment.goalId != null) {
                fragment.draveToViewModel?.let { vm ->
                    vm.loadCoupons(
                        fragment.goalViewModel?.joinSubscriptionIds().orEmpty(),
                        fragment.goalId.orEmpty()
                    )
                }
            }
        }

        private fun onCouponsResult(fragment: TBPassBottomSheetRecommendedOnly, result: RequestResult<*>) {
            fragment.handleRequestResult(result)
        }

        private fun onApplyCouponResult(fragment: TBPassBottomSheetRecommendedOnly, result: RequestResult<*>) {
            fragment.handleCouponResult(result)
        }

        /**
         * Dismissing runs onDismiss, which sends the closed event.
         */
        private fun onCloseClicked(fragment: TBPassBottomSheetRecommendedOnly, view: View) {
            fragment.dialog?.dismiss()
        }

        private fun onSheetShown(fragment: TBPassBottomSheetRecommendedOnly, dialog: DialogInterface) {
            fragment.expandBottomSheet(dialog as BottomSheetDialog)
        }

        /**
         * Pass mode passes the current CTA text to the view model; goal mode starts payment for
         * the subscription whose id matches the selected one, with the goal coupon bundle
         * attached. No match, or a host that is not a BasePaymentActivity, does nothing.
         */
        private fun onBuyClicked(fragment: TBPassBottomSheetRecommendedOnly, view: View) {
            when (fragment.viewModel.getErrorLiveData().value) {
                "passPage" -> {
                    fragment.viewModel.onPassCtaClicked(fragment.binding.buyPassLayout.buyPassTv.text.toString())
                }
                "ZaltetiaCourse" -> {
                    fragment.goalViewModel?.let { gvm ->
                        gvm.subscriptions2
                            ?.firstOrNull { sub -> sub.id == gvm.selectedSubscriptionId }
                            ?.apply {
                                draveToBundle = fragment.buildGoalCouponBundle()
                                (fragment.context as? BasePaymentActivity)?.startPayment(this)
                            }
                    }
                }
            }
        }

        /**
         * The coupon links only call showLoading; the sheet itself opens from onLoadingChanged.
         */
        private fun onCouponTextClicked(fragment: TBPassBottomSheetRecommendedOnly, view: View) {
            fragment.viewModel.showLoading()
        }

        /**
         * Clears the coupon in the pass view model and the goal selection together.
         */
        private fun onRemoveCouponClicked(fragment: TBPassBottomSheetRecommendedOnly, view: View) {
            fragment.viewModel.removeCoupon()
            fragment.goalViewModel?.resetSelection()
        }

        private fun onCouponApplyClicked(fragment: TBPassBottomSheetRecommendedOnly, view: View) {
            fragment.viewModel.showLoading()
        }

        private fun onResetTapped(fragment: TBPassBottomSheetRecommendedOnly, view: View) {
            fragment.goalViewModel?.resetSelection()
        }

        private fun onCouponShowClicked(fragment: TBPassBottomSheetRecommendedOnly, view: View) {
            fragment.viewModel.showLoading()
        }

        private fun onResetSelectionTapped(fragment: TBPassBottomSheetRecommendedOnly, view: View) {
            fragment.goalViewModel?.resetSelection()
        }

        private fun showPlansKnowMore(fragment: TBPassBottomSheetRecommendedOnly, dto: PlansKnowMoreDTO?) {
            dto?.let { validDto ->
                PlansOfferKnowMoreDialogFragment
                    .newInstance(validDto)
                    .show(fragment.childFragmentManager, "PlansOfferKnowMoreDialogFragment")
            }
        }

        /**
         * Any plan details update triggers a new fetch of test passes; the value itself is not
         * used.
         */
        private fun onPlanDetailsChanged(fragment: TBPassBottomSheetRecommendedOnly, b: Any?) {
            fragment.refreshTestPasses()
        }

        /**
         * Throwable values go to onError and lists to handlePassList; anything else is ignored.
         */
        private fun onDisplayItemsChanged(fragment: TBPassBottomSheetRecommendedOnly, o: Any?) {
            when (o) {
                is Throwable -> fragment.onError(o)
                is MutableList<*> -> fragment.handlePassList(o)
            }
        }

        private fun onCouponItemsChanged(fragment: TBPassBottomSheetRecommendedOnly, o: Any?) {
            fragment.appliedCouponCodeLiveData.value = fragment.viewModel.getAppliedCouponCode()
            if (o is MutableList<*>) {
                fragment.buildPassListWithoutPitch(o)
            }
        }

        /**
         * Rebuilds only after the adapter exists, so dynamic items arriving before the first
         * display list are not shown; the cleared flag is updated either way.
         */
        private fun onDynamicItemsChanged(fragment: TBPassBottomSheetRecommendedOnly, o: Any?) {
            if (o is MutableList<*> && fragment.adapter != null) {
                fragment.buildPassListWithoutPitch(o)
            }
            fragment.couponClearedLiveData.value = fragment.viewModel.isCouponCleared()
        }

        /**
         * A null value does nothing, and in any mode other than the two known ones neither sheet
         * is toggled.
         */
        private fun onLoadingChanged(fragment: TBPassBottomSheetRecommendedOnly, isLoading: Boolean?) {
            when {
                isLoading == null -> Unit
                fragment.viewModel.getErrorLiveData().value == "passPage" -> {
                    fragment.toggleCouponSheet(isLoading)
                }
                fragment.viewModel.getErrorLiveData().value == "ZaltetiaCourse" -> {
                    fragment.toggleCouponSheetWithCallback(isLoading)
                }
            }
        }

        /**
         * Null messages are dropped before showCouponError.
         */
        private fun onErrorMessageChanged(fragment: TBPassBottomSheetRecommendedOnly, error: String?) {
            error?.let { fragment.showCouponError(it) }
        }
    }
}
