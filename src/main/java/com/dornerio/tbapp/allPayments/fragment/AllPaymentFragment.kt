/*
 * Drives the checkout screen hosted by AllPaymentsActivity. It reads the product to buy from the
 * activity-scoped AllPaymentsViewModel's productTypeLiveData, draws the price summary, coupon
 * rows, payment-medium list and instalment or EMI choices, and writes new ToPurchaseModel values
 * back to that live data when a coupon, pass or goal subscription changes the price. Each write
 * re-enters handleModel, whose updateSummary may post a PaymentMediumState event, and the observer
 * for paymentMediumState turns that state into show and hide calls on the summary groups. Coupon
 * handling branches on productCategory, and each category has its own view model that the coupon
 * bottom sheet is given. Zero-cost products skip the payment list and are claimed through
 * claimFreeProduct, whose result logs purchase analytics and reports back to the activity.
 */
package com.dornerio.tbapp.allPayments.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Paint
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import payment.ui.EmiPartsAdapter
import payment.ui.PaymentMediumAdapter
import allpayments.viewmodel.AllPaymentsViewModel
import allpayments.viewmodel.AllPaymentsViewModel.PaymentMediumState
import allpayments.viewmodel.AllPaymentsViewModelFactory
import attributes.CouponEventAttributes
import app.analytics.PaymentTypeSelectedEventAttributes
import attributes.SelectPurchaseAttributes
import com.dornerio.tbapp.allPayments.activity.AllPaymentsActivity
import com.dornerio.tbapp.analytics.Analytics
import com.dornerio.tbapp.analytics.RemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.PurchasedEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.setDebouncedClickListener
import com.dornerio.tbapp.draveTo.DraveToBottomSheet
import com.dornerio.tbapp.emi.HowItWorksBottomSheetFragment
import com.dornerio.tbapp.libs.DateUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.bundles.DraveToBundle
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.coupon.CouponData
import com.dornerio.tbapp.models.coupon.CouponDetailsEvent
import com.dornerio.tbapp.models.velviRa.Emi
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.payment.CouponAppliedModel
import com.dornerio.tbapp.models.payment.FreeProductOrderResponse
import com.dornerio.tbapp.models.payment.PaymentPartnersDetails
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.payment.toPurchaseModel
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import com.dornerio.tbapp.network.NetworkUtils2 as NetworkUtil
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.CouponRepo
import com.dornerio.tbapp.resource_module.R
import app.ui3.Event
import app.ui3.EventObserver
import com.dornerio.tbapp.base.utils.NumberFormatUtils
import com.dornerio.tbapp.base.utils.SnackbarUtils
import app.coupon3.CouponCodeViewModel
import app.coupon3.CouponViewModel
import payment.databinding.PaymentOfferBaseBinding
import viewmodels.EmiAccessViewModel
import events.CouponDetailsAnalyticsEvent
import app.analytics.events.PaymentTypeSelectedEvent
import app.analytics.events.PurchasedEvent2
import events.SelectPurchasedEvent
import extensions.exhaustive
import app.paging.toSingleEvent
import app.goalpage.GoalSubscriptionViewModel
import app.payment.InstalmentText
import app.payment.getEmiFrequencyUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pass.ui.PassViewModelFactory
import pass.ui.TBPassBottomSheetViewModel
import app.passes.TalneVikViewModel
import app.prefs.AppPrefs
import app.util.OfferTimer
import app.paging.ViewModelFactory
import java.util.concurrent.atomic.AtomicReference

/**
 * Apart from bottom-sheet references and the pending couponAppliedModel, this class keeps no
 * purchase state. Product, coupon and payment-mode state live in view models, most of them scoped
 * to the host activity, so they outlive this fragment's view.
 */
class AllPaymentFragment : BaseFragment() {
    companion object {
        /**
         * Only an empty arguments Bundle is attached. The product comes from AllPaymentsViewModel,
         * not from the arguments.
         */
        fun newInstance(): AllPaymentFragment {
            val fragment = AllPaymentFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Shared with the host activity through requireActivity(). The factory argument casts the
     * activity to AllPaymentsActivity, so any other host throws ClassCastException. Because the
     * property is lazy, its first access must come after the fragment is attached.
     */
    internal val allPaymentsViewModel: AllPaymentsViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            AllPaymentsViewModelFactory(requireActivity() as AllPaymentsActivity)
        ).get(AllPaymentsViewModel::class.java)
    }

    /**
     * Scoped to the activity. Its couponResult is observed here, and the same instance is handed
     * to the coupon sheet for "selectCourse" products, so the sheet's results reach this fragment.
     */
    private val couponCodeViewModel: CouponCodeViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory(CouponCodeViewModel::class) { CouponCodeViewModel(CouponRepo()) }
        ).get(CouponCodeViewModel::class.java)
    }

    /**
     * Scoped to the activity and used for "GlobalPass" products. It fetches passes, holds the
     * selected pass and pass coupon state, and is handed to the coupon sheet so that applied
     * coupons come back through its live data.
     */
    private val tbPassBottomSheetViewModel: TBPassBottomSheetViewModel by lazy {
        ViewModelProvider(requireActivity(), PassViewModelFactory(resources)).get(
            TBPassBottomSheetViewModel::class.java
        )
    }

    /**
     * Created with NewInstanceFactory, so TalneVikViewModel must have a no-argument constructor.
     * The store comes from ViewModelStoreProvider, which is given the activity, so the instance is
     * shared with the host rather than tied to this view.
     */
    private val talneVikViewModel: TalneVikViewModel by createViewModelLazy(
        TalneVikViewModel::class,
        ViewModelStoreProvider { requireActivity() },
        factoryProducer = { ViewModelProvider.NewInstanceFactory() }
    )

    /**
     * Built with the default factory and scoped to the activity. It holds the coupon text the user
     * entered in code and emits couponResponse and couponDataResult, which the observers below
     * turn into price changes.
     */
    private val couponViewModel: CouponViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CouponViewModel::class.java)
    }
    /**
     * Its message carries the chosen EMI id. openEmiChoiceUI treats the value "-1" as pay in full.
     * The store is the activity's, but ResourceWrapperFactory receives this fragment.
     */
    internal val emiViewModel: EmiAccessViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory(EmiAccessViewModel::class, ResourceWrapperFactory(this))
        )
            .get(EmiAccessViewModel::class.java)
    }

    /**
     * Built on first use in openEmiChoiceUI or onEmiOptionSelected and reused after that. It keeps
     * the context it had at that first access.
     */
    private val emiPartsAdapter: EmiPartsAdapter by lazy {
        EmiPartsAdapter(requireContext(), emiViewModel)
    }

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PaymentOfferBaseBinding
    /**
     * Assigned in initRV. onPaymentPartnersSuccess submits to it.
     */
    lateinit var adapter: PaymentMediumAdapter
    /**
     * A pending discount waiting to be announced by CouponAppliedDialogFragment. Coupon, pass or
     * subscription changes set it, showCouponAppliedDialog shows it once and then clears it, and
     * coupon removal also clears it.
     */
    private var couponAppliedModel: CouponAppliedModel? = null
    /**
     * Non-null only for "ZaltetiaCourse" products that have a goalBundle. Callers check it before
     * use.
     */
    private var goalSubViewModel: GoalSubscriptionViewModel? = null
    /**
     * Kept so that onDestroy can dismiss the coupon sheet if it is still added.
     */
    private var draveToSheet: DraveToBottomSheet? = null
    internal var howItWorksSheet: HowItWorksBottomSheetFragment? = null
    /**
     * Set in onResume when a payment link was shared, and dismissed in onDestroy.
     */
    private var paymentLinkShareSheet: PaymentLinkShareBottomSheet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate<PaymentOfferBaseBinding>(
            inflater,
            com.dornerio.tbapp.payment.R.layout.fragment_all_payment,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init registers observers with viewLifecycleOwner, which exists only once the view has
        // been created, so it runs here and not in onCreate.
        init()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared right after the sheet is shown, so the share sheet does not open
        // again on later resumes.
        if (allPaymentsViewModel.isLinkShared()) {
            paymentLinkShareSheet = PaymentLinkShareBottomSheet.newInstance()
            paymentLinkShareSheet?.show(
                parentFragmentManager,
                "paymentLinkShareBottomSheet"
            )
            allPaymentsViewModel.setLinkShared(false)
        }
    }

    /**
     * Dismisses the sheets this fragment opened so they do not stay on screen after it. The share
     * sheet uses dismissAllowingStateLoss, which does not throw when the host state has already
     * been saved.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (draveToSheet?.isAdded == true) {
            draveToSheet?.dismiss()
        }
        draveToSheet = null
        howItWorksSheet?.dismiss()
        howItWorksSheet = null
        if (paymentLinkShareSheet?.isAdded == true) {
            paymentLinkShareSheet?.dismissAllowingStateLoss()
        }
    }

    /**
     * The order of these two calls matters. setupBottomSheetAndClicks creates goalSubViewModel and
     * the adapter, and initViewModelObservers registers the goal-subscription observer only if
     * goalSubViewModel is already non-null at that moment.
     */
    fun init() {
        setupBottomSheetAndClicks()

        initViewModelObservers()
    }

    private fun setupBottomSheetAndClicks() {
        // When the remote flag is on, the buyer's name is shown with a contact. The contact is the
        // normalized verified mobile number, or the email when that number is blank.
        val showUserDetails: Boolean = RemoteConfig.getInstance().shouldShowUserDetailsInPayment()
        if (showUserDetails) {
            binding.cvvText.visibility = View.VISIBLE
            val mobileNumber = NumberFormatUtils.normalize(AppPrefs.getVerifiedMobileNumber())
            val contact = if (mobileNumber.isBlank()) AppPrefs.getEmail() else mobileNumber
            binding.cvvText.text = "Purchase for " + AppPrefs.getName() + ", " + contact
        }
        // With no product, the activity is finished and nothing else is set up. Neither the click
        // handlers nor the list are created in that case.
        val toBePurchase = allPaymentsViewModel.productTypeLiveData.value
        if (toBePurchase == null) {
            (activity as AllPaymentsActivity).finishWithNoProduct()
            return
        }
        // feeText shows the applied coupon code, and tapping it removes the coupon. The lambda
        // captures toBePurchase as it was at setup, so removal always falls back to that
        // snapshot's costWithoutCoupon and emisWithoutCoupon.
        binding.feeText.setOnClickListener {
            onRemoveCouponClick(toBePurchase)
        }
        // Category names are matched ignoring case here. Each branch starts a fetch whose result
        // later leads to onPassSelected or onGoalSubscriptionSelected, which rebuild the model
        // from the fetched item.
        if (toBePurchase.productCategory.equals("GlobalPass", true)) {
            tbPassBottomSheetViewModel.resetSelection()
            tbPassBottomSheetViewModel.fetchTestPasses()
        } else if ("ZaltetiaCourse".equals(toBePurchase.productCategory, true)) {
            val goalBundle = toBePurchase.goalBundle
            if (goalBundle != null) {
                // The goal view model is scoped to this fragment, not the activity, and is only
                // created for ZaltetiaCourse with a goal bundle.
                goalSubViewModel = ViewModelProvider(
                    this,
                    ViewModelFactory(
                        GoalSubscriptionViewModel::class,
                        PurchaseRequestFactory(goalBundle, toBePurchase)
                    )
                ).get(GoalSubscriptionViewModel::class.java)
                goalSubViewModel?.fetchGoalSubscriptions()
            }
        } else if (toBePurchase.productCategory.equals("talneVik", true)) {
            // The fetched list lands in talneVikList, and the selectedPassIdLiveData observer
            // picks the matching pass from it.
            talneVikViewModel.fetchPassProsList(toBePurchase.productId)
        }
        // The list is set up before any results can arrive, because onPaymentPartnersSuccess
        // submits to adapter.
        initRV()
        binding.includedHeader.moreOfferTv.setDebouncedClickListener {
            showDraveTo()
        }
        binding.iconImage.setDebouncedClickListener {
            activity?.onBackPressed()
        }
        // Claims the product at no charge. This reads the model at tap time rather than the setup
        // snapshot, and sends an empty string when couponCode is null. The outcome arrives through
        // freeOrderResult and is handled by handleFreeOrderResult.
        binding.proceedButton.setDebouncedClickListener {
            allPaymentsViewModel.productTypeLiveData.value?.let {
                allPaymentsViewModel.claimFreeProduct(it.productId, it.productType, it.couponCode ?: "")
            }
        }
        // For free products with the hidden-coupon preference set, both coupon groups are hidden.
        // updateSummary repeats this check because it shows one of those groups again on every
        // model change.
        if (AppPrefs.isFreeProductCouponHidden() && toBePurchase.cost == 0) {
            hideCouponLayout()
            binding.groupSecond.visibility = View.GONE
        }
    }

    // Drops the applied coupon and restores the product's prices without it
    private fun onRemoveCouponClick(toBePurchase: ToPurchaseModel) {
        // The payment mode is reset to Default only when there are coupon-free EMIs to fall back
        // to. Default hides the instalment options, the overlay and the payment-part row.
        if (toBePurchase.emisWithoutCoupon.isNullOrEmpty().not()) {
            allPaymentsViewModel.paymentMediumState.value = Event(PaymentMediumState.Default)
        }
        // Each EMI is copied with isSelected false, so no option starts out chosen. Later
        // selection changes in onEmiOptionSelected then flip flags on these copies rather than on
        // the entries of emisWithoutCoupon.
        val emis = ArrayList<Emi>()
        toBePurchase.emisWithoutCoupon?.forEach { emi ->
            emis.add(emi.copy(isSelected = false))
        }
        // Setting the value triggers handleModel. Because couponCode is now blank, updateSummary
        // shows the coupon-entry group again with the coupon-free cost.
        allPaymentsViewModel.productTypeLiveData.value = toBePurchase.copy(
            cost = toBePurchase.costWithoutCoupon,
            couponCode = "",
            emis = emis
        )
        // Clears the code held by the coupon view model so the next validation does not reuse it.
        couponViewModel.code = ""
        couponViewModel.onClose()
        // Pass and goal view models hold their own coupon state, so each one is cleared and its
        // current selection applied again. onPassSelected and onGoalSubscriptionSelected then
        // overwrite productTypeLiveData with the selected item's own prices.
        if (toBePurchase.productCategory.equals("GlobalPass", true)) {
            tbPassBottomSheetViewModel.removeCoupon()
            onPassSelected(tbPassBottomSheetViewModel.getSelectedPass())
        } else if ("ZaltetiaCourse".equals(toBePurchase.productCategory, true)) {
            goalSubViewModel?.let {
                it.clearCoupon()
                onGoalSubscriptionSelected(it.getSubscription(it.getSelectedSubscriptionId()))
            }
        } else if (toBePurchase.productCategory.equals("talneVik", false)) {
            talneVikViewModel.clearCouponAndRefresh()
            talneVikViewModel.talneVikList.firstOrNull { it._id == talneVikViewModel.selectedPassId }
                ?.let { onPassSelected(it) }
        }
        // Cleared last because the selection callbacks above may set it from the new blank-coupon
        // model. Clearing it here keeps a coupon removal from popping the coupon-applied dialog.
        couponAppliedModel = null
    }

    private fun initViewModelObservers() {
        // Every observer here is bound to viewLifecycleOwner, so observations stop when the view
        // is destroyed and are registered again by init on the next view.
        allPaymentsViewModel.productTypeLiveData.observe(viewLifecycleOwner) {
            handleModel(it)
        }
        allPaymentsViewModel.paymentPartners.observe(viewLifecycleOwner) {
            handlePaymentPartnersResult(it)
        }
        allPaymentsViewModel.simplIneligible.observe(viewLifecycleOwner) {
            if (it) {
                context?.let { ctx ->
                    SnackbarUtils.showError(activity, ctx.getString(R.string.ineligible_for_simpl))
                }
            }
        }
        couponCodeViewModel.couponResult.toSingleEvent().observe(viewLifecycleOwner) {
            handleCouponCodeResult(it)
        }
        couponViewModel.couponResponse.toSingleEvent().observe(viewLifecycleOwner) {
            onGetCouponCodeResponse(it)
        }
        // Each Event is read once through contentIfNotHandled. A true flag with non-null data
        // applies the coupon's price and logs success as 1. A false flag shows the invalid-code
        // message and logs 0. A true flag with null data does nothing.
        couponViewModel.couponDataResult.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { result ->
                if (result.first) {
                    result.second?.let { couponData ->
                        onGetCheckCouponValidityResponse(couponData)
                        // Logged after onGetCheckCouponValidityResponse so that
                        // logCouponDetailsEvent reads the discounted cost and coupon code from the
                        // updated model.
                        logCouponDetailsEvent(CouponDetailsEvent(couponViewModel.code, 1))
                    }
                } else {
                    // Passing the pass view model's invalid-code value makes showCouponError show
                    // the localized invalid coupon string, because that is the exact value it
                    // compares against.
                    showCouponError(tbPassBottomSheetViewModel.getInvalidCouponCode())
                    logCouponDetailsEvent(CouponDetailsEvent(couponViewModel.code, 0))
                }
            }
        }
        // Null values are skipped, and showCouponError also ignores empty strings.
        tbPassBottomSheetViewModel.getErrorMessage().observe(viewLifecycleOwner) {
            if (it != null) {
                showCouponError(it)
            }
        }
        // Any change to the pass list applies the currently selected pass again, which pushes its
        // price and discount into productTypeLiveData.
        tbPassBottomSheetViewModel.getTestPassItems().observe(viewLifecycleOwner) {
            onPassSelected(tbPassBottomSheetViewModel.getSelectedPass())
        }
        // Registered only when goalSubViewModel already exists. Ids that are null, empty or "-1"
        // are ignored, and any other id rebuilds the model from the subscription that is currently
        // selected.
        goalSubViewModel?.subscriptionIdLiveData?.observe(viewLifecycleOwner) { id: String? ->
            if (id != null && id != "-1" && id.isNotEmpty()) {
                val viewModel = goalSubViewModel
                onGoalSubscriptionSelected(
                    viewModel?.getSubscription(viewModel.getSelectedSubscriptionId())
                )
            }
        }
        // The same id filter as for goal subscriptions. The pass is looked up in talneVikList, and
        // nothing happens if no entry has that _id.
        talneVikViewModel.selectedPassIdLiveData.observe(viewLifecycleOwner) { id ->
            if (id != null && id != "-1" && id.isNotEmpty()) {
                talneVikViewModel.talneVikList.firstOrNull { it._id == id }?.let { onPassSelected(it) }
            }
        }
        // A non-null but empty offers list calls showCouponAppliedDialog. The dialog opens only if
        // couponAppliedModel is pending.
        allPaymentsViewModel.paymentOffers.observe(viewLifecycleOwner) {
            if (it != null && it.isEmpty()) {
                showCouponAppliedDialog()
            }
        }
        allPaymentsViewModel.freeOrderResult.observe(viewLifecycleOwner, EventObserver {
            handleFreeOrderResult(it)
        })
        // Maps each payment-mode state to the summary card. The choice states show the overlay and
        // the option list. NextInstalment and RemainingAmount hide the choice list and show the
        // chosen amount in groupThird. Default, EmiSelected and FullPayment hide the options and
        // the overlay.
        allPaymentsViewModel.paymentMediumState.observe(viewLifecycleOwner, EventObserver { state ->
            when (state) {
                is PaymentMediumState.InstalmentChoice -> {
                    hideCouponLayout()
                    showOverlay()
                    openInstalmentChoiceUI(state.selectNextInstalment)
                    hidePaymentPartSummary()
                }
                is PaymentMediumState.NextInstalment -> {
                    hideCouponLayout()
                    showPayableAmount(state.amount)
                    showNextInstalment(state.amount, state.isOnlyOption)
                    hideOverlay()
                }
                is PaymentMediumState.RemainingAmount -> {
                    hideCouponLayout()
                    showPayableAmount(state.amount)
                    showRemainingAmount(state.amount)
                    hideOverlay()
                }
                is PaymentMediumState.Default -> {
                    hideInstalmentOptions()
                    hideOverlay()
                    hidePaymentPartInfo()
                }
                is PaymentMediumState.EmiChoice -> {
                    openEmiChoiceUI(state.emiId)
                    showOverlay()
                    hidePaymentPartInfo()
                }
                is PaymentMediumState.EmiSelected -> {
                    hideInstalmentOptions()
                    hideOverlay()
                    showEmiSelected(state.emi)
                }
                is PaymentMediumState.FullPayment -> {
                    hideInstalmentOptions()
                    hideOverlay()
                    showFullPayment()
                }
            }.exhaustive
        })
        // The EMI id chosen in the EMI list marks that EMI as selected and unchecks the
        // pay-in-full row.
        emiViewModel.message.toSingleEvent().observe(viewLifecycleOwner) {
            onEmiOptionSelected(it)
        }
        // A direct coupon code opens the coupon sheet with that code filled in. Null values are
        // ignored.
        allPaymentsViewModel.directCoupon.toSingleEvent().observe(viewLifecycleOwner) {
            if (it != null) {
                showDraveTo(it)
            }
        }
    }

    /**
     * Runs on every productTypeLiveData change. A cost of 0 swaps the payment list for cardView,
     * hides the instalment options and offers the coupon-applied dialog, since the price reached
     * zero. Any other cost shows the list and asks the view model to refresh balances.
     */
    private fun handleModel(model: ToPurchaseModel?) {
        if (model == null) return
        updateSummary(model)
        if (model.cost == 0) {
            binding.recyclerView.isVisible = false
            binding.cardView.isVisible = true
            binding.tvNoPayment.isVisible = false
            showCouponAppliedDialog()
            // Done after updateSummary, which may already have posted an instalment or EMI state
            // that shows this container.
            binding.includedSummary.clInstalmentOptions.isVisible = false
        } else {
            binding.recyclerView.isVisible = true
            binding.cardView.isVisible = false

            allPaymentsViewModel.processRefreshBalances()
        }
    }

    /**
     * The overlay starts hidden. The adapter needs viewLifecycleOwner, so it can only be built
     * after onCreateView.
     */
    private fun initRV() {
        hideOverlay()
        val manager: LinearLayoutManager =
            SmoothScrollLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        manager.orientation = 1
        binding.recyclerView.layoutManager = manager
        adapter = PaymentMediumAdapter(allPaymentsViewModel, viewLifecycleOwner)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Treats the two instalment rows as a radio pair. Only the chosen row gets isSelected and the
     * check icon, and selectPayRemaining below does the reverse.
     */
    internal fun selectNextInstalment() {
        binding.includedSummary.clNextInstalment.isSelected = true
        binding.includedSummary.ivNextInstalment.setImageResource(R.drawable.ic_check_circle)
        binding.includedSummary.clPayRemaining.isSelected = false
        binding.includedSummary.ivPayRemaining.setImageResource(R.drawable.unchecked)
    }

    /**
     * Also used by openEmiChoiceUI, where the same row is relabelled as paying in full.
     */
    internal fun selectPayRemaining() {
        binding.includedSummary.clNextInstalment.isSelected = false
        binding.includedSummary.ivNextInstalment.setImageResource(R.drawable.unchecked)
        binding.includedSummary.clPayRemaining.isSelected = true
        binding.includedSummary.ivPayRemaining.setImageResource(R.drawable.ic_check_circle)
    }

    /**
     * Rebuilds the purchase model from the chosen subscription. It copies draveToBundle onto the
     * subscription and goalBundle onto the new model from the current value, so both survive the
     * swap. A null subscription or a null current model leaves everything unchanged.
     */
    private fun onGoalSubscriptionSelected(subscription: GoalSubscription?) {
        if (subscription != null) {
            val value = allPaymentsViewModel.productTypeLiveData.value
            if (value != null) {
                subscription.draveToBundle = value.draveToBundle
                val model = subscription.toPurchaseModel().copy(goalBundle = value.goalBundle)
                // When neither a typed coupon nor a direct coupon is active, the subscription's
                // own price gap is queued for the dialog. For example, oldCost 1000 and cost 800
                // give the discount "200".
                if (value.couponCode.isNullOrBlank() && allPaymentsViewModel.directCoupon.value == null) {
                    couponAppliedModel = CouponAppliedModel(
                        subscription.discountType ?: "",
                        subscription.discountValue ?: 0L,
                        (model.oldCost - model.cost).toString(),
                        subscription.couponAppliedText ?: ""
                    )
                }
                // This assignment triggers handleModel and so updateSummary with the
                // subscription's prices.
                allPaymentsViewModel.productTypeLiveData.value = model
                if (value.couponCode.isNullOrBlank()) {
                }
                // A pending direct coupon is consumed here. couponRemoved is raised and
                // directCoupon is cleared so the coupon is not applied again.
                if (allPaymentsViewModel.directCoupon.value != null) {
                    allPaymentsViewModel.couponRemoved.value = true
                    allPaymentsViewModel.directCoupon.value = null
                }
            }
        }
    }

    /**
     * Rebuilds the purchase model from a pass. draveToBundle and itemType are copied onto the
     * pass, and passBundle onto the new model, before the model replaces the current value.
     */
    private fun onPassSelected(selectedPass: TBPass) {
        val value = allPaymentsViewModel.productTypeLiveData.value
        if (value != null) {
            selectedPass.draveToBundle = value.draveToBundle
            selectedPass.itemType = value.productType
            val model = selectedPass.toPurchaseModel().copy(passBundle = value.passBundle)
            // Here only the typed coupon code is checked. A pending direct coupon does not stop
            // the dialog model from being set, but it is cleared again below when directCoupon is
            // present.
            if (value.couponCode.isNullOrBlank()) {
                couponAppliedModel = CouponAppliedModel(
                    selectedPass.discountType,
                    selectedPass.discountValue.toLong(),
                    (model.oldCost - model.cost).toString(),
                    selectedPass.couponAppliedText
                )
            }
            allPaymentsViewModel.productTypeLiveData.value = model
            if (value.couponCode.isNullOrBlank()) {
                // The pass view model's stored coupon event is logged after the model update, so
                // the log reads the new cost, and it is then cleared so it is logged only once.
                val event = tbPassBottomSheetViewModel.getCouponEvent()
                if (event != null) {
                    logCouponDetailsEvent(event)
                    tbPassBottomSheetViewModel.setCouponEvent(null)
                }
            }
            // With a direct coupon pending, the dialog model is dropped, couponRemoved is raised
            // and directCoupon is cleared.
            if (allPaymentsViewModel.directCoupon.value != null) {
                couponAppliedModel = null
                allPaymentsViewModel.couponRemoved.value = true
                allPaymentsViewModel.directCoupon.value = null
            }
        }
    }

    /**
     * Sets isSelected on the current model's EMIs in place. Only an EMI whose emiId equals the
     * given id stays flagged, so the "-1" sent by resetEmiOption leaves none selected unless an
     * EMI has that id.
     */
    private fun onEmiOptionSelected(emiId: String?) {
        val value = allPaymentsViewModel.productTypeLiveData.value ?: return
        val emis = value.emis
        emis?.forEach { emi ->
            emi.isSelected = emi.emiId == emiId
        }
        // The same list object is submitted after in-place changes, so notifyDataSetChanged is
        // called to force the rows to redraw.
        emiPartsAdapter.submitList(emis)
        emiPartsAdapter.notifyDataSetChanged()
        // Choosing an EMI unchecks the pay-in-full row. selectPayRemaining does the opposite when
        // that row is tapped.
        binding.includedSummary.clPayRemaining.isSelected = false
        binding.includedSummary.ivPayRemaining.setImageResource(R.drawable.unchecked)
    }

    /**
     * Success data is cast to CouponCodeResponse, and any other type throws ClassCastException. A
     * success then flows through postCouponResponse to the couponResponse observer, then to
     * onGetCouponCodeResponse, and finally to applyCouponForCourse.
     */
    private fun handleCouponCodeResult(result: RequestResult<Any?>) {
        if (result is RequestResult.Loading) {
            onCouponCodeLoading()
        } else if (result is RequestResult.Success) {
            onCouponCodeSuccess(result.data as CouponCodeResponse)
        } else if (result is RequestResult.Error) {
            onCouponCodeError(result.error)
        }
    }

    /**
     * localizedMessage may be null, and that value is passed to ToastUtils unchanged.
     */
    private fun onCouponCodeError(error: Throwable) {
        ToastUtils.show(requireContext(), error.localizedMessage)
    }

    private fun onCouponCodeSuccess(response: CouponCodeResponse) {
        couponViewModel.postCouponResponse(response)
    }

    /**
     * A connectivity check chooses between the server-error message and the network-not-found
     * message.
     */
    private fun onFreeOrderError() {
        if (NetworkUtil.isNetworkAvailable(requireContext())) {
            onServerError(getString(R.string.server_error_occurred))
        } else {
            onNetworkError()
        }
    }

    /**
     * Internal so that it can also be called outside the freeOrderResult observer. Loading changes
     * nothing on screen.
     */
    internal fun handleFreeOrderResult(result: RequestResult<Any>) {
        if (result is RequestResult.Loading) {
            onFreeOrderLoading()
        } else if (result is RequestResult.Success) {
            onFreeOrderSuccess(result)
        } else if (result is RequestResult.Error) {
            onFreeOrderError()
        }
    }

    /**
     * Handles the claim result. A response with success true logs the purchase and tells the
     * activity. success false shows the server's message. Any other data type, or an exception
     * while building the analytics, shows the generic server error. With no current model, nothing
     * happens.
     */
    private fun onFreeOrderSuccess(success: RequestResult.Success<Any>) {
        val data = success.data
        val value = allPaymentsViewModel.productTypeLiveData.value ?: return
        try {
            if (data is FreeProductOrderResponse) {
                if (data.success) {
                    // Parses the query string of details.url and takes the txn_id parameter.
                    // getValue returns null when the parameter is missing, and that null is
                    // recorded as an empty string.
                    val transactionId = UrlQuerySanitizer(data.details.url).getValue("txn_id")
                    val attributes = PurchasedEventAttributes()
                    attributes.transID = transactionId ?: ""
                    attributes.productName = value.title
                    attributes.productID = value.productId
                    // The final amount is logged as 0.0 because this path only runs for products
                    // claimed at zero cost.
                    attributes.finalAmount = 0.0
                    attributes.ecard = "false"
                    attributes.coupon = value.couponCode ?: ""
                    attributes.currency = "INR"
                    attributes.screen = value.screen
                    attributes.productCategory = value.productCategory
                    attributes.productType = value.productType
                    attributes.paymentCategory = "Juspay"
                    // The subscription type is sent only for "ZaltetiaCourse" products, and falls
                    // back to an empty string without a goalBundle.
                    if (value.productCategory.equals("ZaltetiaCourse", true)) {
                        attributes.subscriptionType = value.goalBundle?.goalSubscriptionType ?: ""
                    }
                    // The two checks are mutually exclusive. "selectCourse" purchases get
                    // SelectPurchasedEvent, and every other category gets PurchasedEvent2.
                    if (!value.productCategory.equals("selectCourse", true)) {
                        Analytics.logEvent(PurchasedEvent2(attributes), activity)
                    }
                    if (value.productCategory.equals("selectCourse", true)) {
                        logSelectPurchase(value, transactionId ?: "")
                    }
                    (activity as AllPaymentsActivity).onFreeProductPurchased(value.productCategory)
                } else {
                    onServerError(data.message)
                }
            } else {
                onServerError(getString(R.string.server_error_occurred))
            }
        } catch (e: Exception) {
            // Failures such as a null details object or a failed cast end here and show the
            // generic server error instead of crashing.
            e.printStackTrace()
            onServerError(getString(R.string.server_error_occurred))
        }
    }

    /**
     * Same dispatch pattern as the other results. Loading is a no-op and errors go to the
     * connectivity check.
     */
    private fun handlePaymentPartnersResult(result: RequestResult<Any>) {
        if (result is RequestResult.Loading) {
            onPaymentPartnersLoading()
        } else if (result is RequestResult.Success) {
            onPaymentPartnersSuccess(result)
        } else if (result is RequestResult.Error) {
            onPaymentPartnersError()
        }
    }

    private fun onPaymentPartnersError() {
        if (NetworkUtil.isNetworkAvailable(requireContext())) {
            onServerError(getString(R.string.server_error_occurred))
        } else {
            onNetworkError()
        }
    }

    /**
     * On PaymentPartnersDetails data, the list is filled and tvNoPayment is hidden. Any other data
     * shows an error snackbar.
     */
    private fun onPaymentPartnersSuccess(success: RequestResult.Success<Any>) {
        val data = success.data
        if (data is PaymentPartnersDetails) {
            adapter.submitList(data.getList())
            hidePaymentsLoader()
        } else {
            SnackbarUtils.showError(activity, "")
        }
        // The view model is told the partners were handled on both branches.
        allPaymentsViewModel.onPaymentPartnersLoaded()
    }

    /**
     * Opens the coupon sheet wired to the view model for the product's category, so an applied
     * coupon flows back through that view model's live data. A directCoupon is added under
     * "direct_coupon" only when it is non-blank, and the "selectCourse" branch ignores it.
     * Categories that match no branch open nothing.
     */
    internal fun showDraveTo(directCoupon: String = "") {
        // Returns early without a context, which is needed both to show the sheet and by the sheet
        // itself.
        if (context == null) return
        val value = allPaymentsViewModel.productTypeLiveData.value ?: return
        // "selectCourse" builds a new DraveToBundle restricted to this product id, and the sheet
        // reports back through couponCodeViewModel.
        if ("selectCourse".equals(value.productCategory, true)) {
            val bundle = Bundle()
            val couponBundle = DraveToBundle("select", "Select", value.productId)
            couponBundle.predefinedProductIds = value.productId
            bundle.putParcelable("bundle", couponBundle)
            val sheet = DraveToBottomSheet.newInstanceWithCouponApplyVM(bundle, couponCodeViewModel)
            draveToSheet = sheet
            if (sheet != null && !sheet.isAdded) {
                sheet.show(childFragmentManager, "")
            }
        } else if ("GlobalPass".equals(value.productCategory, true)) {
            // For "GlobalPass", the model's own draveToBundle is passed unchanged and the pass
            // view model receives the result.
            val bundle = Bundle()
            if (!directCoupon.isBlank()) {
                bundle.putString("direct_coupon", directCoupon)
            }
            bundle.putParcelable("bundle", value.draveToBundle)
            draveToSheet =
                DraveToBottomSheet.newInstance(bundle, tbPassBottomSheetViewModel)
            if (!draveToSheet!!.isAdded) {
                draveToSheet!!.show(childFragmentManager, "")
            }
        } else if ("ZaltetiaCourse".equals(value.productCategory, true) && goalSubViewModel != null) {
            val bundle = Bundle()
            // apply changes the current model's draveToBundle in place, restricting it to this
            // product id. The bundle is null if the model has none.
            val draveToBundle = value.draveToBundle?.apply {
                predefinedProductIds = value.productId
            }
            bundle.putParcelable("bundle", draveToBundle)
            if (!directCoupon.isBlank()) {
                bundle.putString("direct_coupon", directCoupon)
            }
            draveToSheet =
                DraveToBottomSheet.newInstanceWithCallback(bundle, goalSubViewModel!!)
            if (!draveToSheet!!.isAdded) {
                draveToSheet!!.show(childFragmentManager, "")
            }
        } else if ("talneVik".equals(value.productCategory, true)) {
            val bundle = Bundle()
            if (!directCoupon.isBlank()) {
                bundle.putString("direct_coupon", directCoupon)
            }
            // Also changes the model's draveToBundle in place before the bundle is parceled.
            // Nothing is set when the bundle is null.
            value.draveToBundle?.predefinedProductIds = value.productId
            bundle.putParcelable("bundle", value.draveToBundle)
            draveToSheet =
                DraveToBottomSheet.newInstanceWithCallback(bundle, talneVikViewModel)
            if (!draveToSheet!!.isAdded) {
                draveToSheet!!.show(childFragmentManager, "")
            }
        }
    }

    /**
     * Null or empty messages are ignored. The pass view model's invalid-code value is replaced by
     * the localized invalid coupon string, and any other message is shown as it is.
     */
    private fun showCouponError(message: String?) {
        if (!message.isNullOrEmpty()) {
            if (message == tbPassBottomSheetViewModel.getInvalidCouponCode()) {
                ToastUtils.show(context, getString(R.string.invalid_coupon_code))
            } else {
                ToastUtils.show(context, message)
            }
        }
    }

    /**
     * Builds the choice between paying the due instalments and paying everything that remains.
     * Example: ids a, b and c with statuses paid, unpaid and unpaid, and due ids [b]. That gives
     * due numbers [2], remaining as the sum of b and c, and unpaidCount 2, so both options are
     * offered.
     */
    internal fun openInstalmentChoiceUI(selectNext: Boolean) {
        val value = allPaymentsViewModel.productTypeLiveData.value ?: return
        // Without instalment details there is nothing to choose, and the UI is left as it is.
        val instalmentDetails = value.instalmentDetails ?: return
        val duePayments = instalmentDetails.duePayments
        val pendingAmount = instalmentDetails.pendingAmount
        // 1-based positions of the due instalments
        val dueInstalmentNumbers = ArrayList<Int>()
        // Each due id is matched against every instalment. An id that is not found adds nothing,
        // and a due id that appears twice adds its number twice.
        for (dueId in duePayments) {
            instalmentDetails.instalmentPayments.forEachIndexed { index, instalment ->
                if (instalment.instalmentId == dueId) {
                    dueInstalmentNumbers.add(index + 1)
                }
            }
        }
        // Only status exactly "unpaid" counts, compared with case. The total is a Double because
        // the amounts are summed as Doubles.
        var remainingAmount = 0.0
        var unpaidCount = 0
        for (instalment in instalmentDetails.instalmentPayments) {
            if (instalment.status == "unpaid") {
                remainingAmount += instalment.amount
                unpaidCount++
            }
        }
        // Only the counts are compared. If every unpaid instalment is due, for example due [b, c]
        // in the example above, there is no cheaper option to offer.
        val isOnlyOption = duePayments.size == unpaidCount
        allPaymentsViewModel.nextInstalmentText = InstalmentText.formatInstalmentIndexes(dueInstalmentNumbers, isOnlyOption)
        // In that case the choice UI is skipped, and after one second the due amount is posted as
        // the selected NextInstalment with isOnlyOption true.
        if (isOnlyOption) {
            // Runs in the view model's scope, so the delayed post follows the view model's
            // lifetime, not this view's. postValue delivers the value through the main thread.
            allPaymentsViewModel.viewModelScope.launch {
                delay(1000L)
                allPaymentsViewModel.paymentMediumState.postValue(
                    Event(PaymentMediumState.NextInstalment(dueInstalmentNumbers, pendingAmount, true))
                )
            }
            return
        }
        binding.includedSummary.nextInstalmentTv.text = allPaymentsViewModel.nextInstalmentText
        binding.includedSummary.clInstalmentOptions.visibility = View.VISIBLE
        // Amounts are Doubles and printed as they are, so 500 shows as "₹ 500.0".
        binding.includedSummary.nextInstalmentPriceTv.text = "\u20b9 $pendingAmount"
        binding.includedSummary.payRemainingTv.text = "Pay the remaining"
        binding.includedSummary.payRemainingPriceTv.text = "\u20b9 $remainingAmount"
        // A mutable holder shared by the eight row listeners below and by btnContinue. A tap on
        // any row can change what Continue submits. It starts with the selectNext value that the
        // caller asked for.
        val isNextSelected = AtomicReference<Boolean?>(selectNext)
        if (selectNext) {
            selectNextInstalment()
        } else {
            selectPayRemaining()
        }
        // The container, icon, price and label of each row each get their own listener object.
        // Each receives the shared holder and this fragment.
        binding.includedSummary.clNextInstalment.setDebouncedClickListener(
            onClick = EnableFlagAndRefresh(isNextSelected, this)
        )
        binding.includedSummary.ivNextInstalment.setDebouncedClickListener(
            onClick = EnableFlagAndRefreshSecondary(isNextSelected, this)
        )
        binding.includedSummary.nextInstalmentPriceTv.setDebouncedClickListener(
            onClick = EnableFlagAndRefreshTertiary(isNextSelected, this)
        )
        binding.includedSummary.nextInstalmentTv.setDebouncedClickListener(
            onClick = EnableFlagAndRefreshQuaternary(isNextSelected, this)
        )
        binding.includedSummary.clPayRemaining.setDebouncedClickListener(
            onClick = DisableFlagAndReloadTertiary(isNextSelected, this)
        )
        binding.includedSummary.ivPayRemaining.setDebouncedClickListener(
            onClick = DisableFlagAndReloadQuaternary(isNextSelected, this)
        )
        binding.includedSummary.payRemainingPriceTv.setDebouncedClickListener(
            onClick = DisableFlagAndReload(isNextSelected, this)
        )
        binding.includedSummary.payRemainingTv.setDebouncedClickListener(
            onClick = DisableFlagAndReloadSecondary(isNextSelected, this)
        )
        // The total number of instalments, used in the logged payment type, for example
        // "Installments-3".
        val instalmentCount = value.instalmentDetails?.instalmentPayments?.size ?: 0
        // Reads the holder at tap time. With three instalments and due numbers [2, 3], choosing
        // next logs "Installments-3" and "Installment-2,3" and posts NextInstalment with
        // isOnlyOption false. Otherwise it logs "RemainingAmount" and posts RemainingAmount with
        // the unpaid total.
        binding.includedSummary.btnContinue.setDebouncedClickListener {
            allPaymentsViewModel.paymentMediumState.value = if (isNextSelected.get() == true) {
                logInstalmentPaymentType(
                    "Installments-$instalmentCount",
                    "Installment-" + dueInstalmentNumbers.joinToString(",")
                )
                Event(PaymentMediumState.NextInstalment(dueInstalmentNumbers, pendingAmount, false))
            } else {
                logRemainingPaymentType("Installments-$instalmentCount", "RemainingAmount")
                Event(PaymentMediumState.RemainingAmount(remainingAmount))
            }
        }
    }

    /**
     * The overlay is separatorView. The choice states show it, and the selected states hide it.
     */
    internal fun showOverlay() {
        binding.separatorView.visibility = View.VISIBLE
    }

    /**
     * Sends "-1" through emiViewModel.setMessage. openEmiChoiceUI's Continue treats "-1" as full
     * payment.
     */
    internal fun resetEmiOption() {
        emiViewModel.setMessage("-1")
    }

    internal fun hideOverlay() {
        binding.separatorView.visibility = View.GONE
    }

    /**
     * Logs a coupon attempt against the current model. The discount is oldCost minus cost, so 999
     * and 799 give 200. finalAmount and amountPaid both carry cost. Nothing is logged without a
     * model.
     */
    private fun logCouponDetailsEvent(event: CouponDetailsEvent) {
        val value = allPaymentsViewModel.productTypeLiveData.value ?: return
        val isGlobalPass = "GlobalPass".equals(value.productCategory, true)
        val productIds: String
        val productNames: String
        val passDurations: String
        // For "GlobalPass", the ids, titles and durations come from the event's pass lists, each
        // joined with commas. Other categories use the single product id and title with no
        // duration.
        if (isGlobalPass) {
            productIds = event.passIdAL.joinToString(",", transform = { it.toString() })
            productNames = event.passTitleAl.joinToString(",", transform = { it.toString() })
            passDurations = event.passDurationAL.joinToString(",", transform = { it.toString() })
        } else {
            productIds = value.productId
            productNames = value.title
            passDurations = ""
        }
        val attributes = CouponEventAttributes()
        attributes.success = event.isSuccess
        attributes.currency = "INR"
        attributes.finalAmount = value.cost
        attributes.discountAmount = value.oldCost - value.cost
        attributes.couponCode = value.couponCode ?: ""
        attributes.productIds = productIds
        attributes.productNames = productNames
        attributes.passDurations = passDurations
        attributes.screen = Analytics.getCurrentScreenName()
        attributes.productCategory = value.productCategory
        attributes.amountPaid = value.cost
        attributes.originalPrice = value.oldCost
        attributes.platform = "Android"
        Analytics.logEvent(CouponDetailsAnalyticsEvent(attributes), context)
    }

    /**
     * Logs an EMI choice. The type counts the EMI's payment structures, the amount is the EMI's
     * total, and the part is "Installment-1" because the first part is paid now.
     */
    internal fun logEmiPaymentType(emi: Emi) {
        val value = allPaymentsViewModel.productTypeLiveData.value ?: return
        logPaymentTypeSelected(
            value,
            "Installments-" + emi.emiPaymentStructures.size,
            emi.totalAmount.toDouble(),
            "Installment-1"
        )
    }

    /**
     * The amount is the instalment plan's totalCost, or 0.0 when the model has no instalment
     * details.
     */
    internal fun logInstalmentPaymentType(paymentType: String, paymentPart: String) {
        val value = allPaymentsViewModel.productTypeLiveData.value ?: return
        logPaymentTypeSelected(value, paymentType, value.instalmentDetails?.totalCost ?: 0.0, paymentPart)
    }

    internal fun logFullPaymentType() {
        val value = allPaymentsViewModel.productTypeLiveData.value ?: return
        logPaymentTypeSelected(value, "FullPayment", value.cost.toDouble(), "FullPayment")
    }

    /**
     * Same inputs and amount as logInstalmentPaymentType. Only the caller's paymentType and
     * paymentPart differ.
     */
    internal fun logRemainingPaymentType(paymentType: String, paymentPart: String) {
        val value = allPaymentsViewModel.productTypeLiveData.value ?: return
        logPaymentTypeSelected(value, paymentType, value.instalmentDetails?.totalCost ?: 0.0, paymentPart)
    }

    /**
     * The discount sent is oldCost minus cost as a Double. A null model logs nothing.
     */
    private fun logPaymentTypeSelected(
        model: ToPurchaseModel?,
        paymentType: String,
        amount: Double,
        paymentPart: String
    ) {
        if (model == null) return
        val attributes = PaymentTypeSelectedEventAttributes(
            model.title,
            model.productId,
            model.screen,
            paymentType,
            model.couponCode ?: "",
            (model.oldCost - model.cost).toDouble(),
            amount,
            paymentPart
        )
        Analytics.logEvent(PaymentTypeSelectedEvent(attributes), context)
    }

    /**
     * Used only for "selectCourse" free claims. Quantity is always 1, and amount is the model's
     * cost.
     */
    private fun logSelectPurchase(model: ToPurchaseModel, transactionId: String) {
        val attributes = SelectPurchaseAttributes()
        attributes.transactionId = transactionId
        attributes.coupon = model.couponCode ?: ""
        attributes.currency = "INR"
        attributes.amount = model.cost
        attributes.productId = model.productId
        attributes.productName = model.title
        attributes.screen = model.screen
        attributes.quantity = 1
        attributes.originalAmount = model.oldCost
        Analytics.logEvent(SelectPurchasedEvent(attributes), activity)
    }

    /**
     * Applies a validated coupon by changing the current model in place and then assigning it
     * again. LiveData setValue dispatches even when the same instance is set, so handleModel still
     * runs.
     */
    private fun onGetCheckCouponValidityResponse(couponData: CouponData) {
        val value = allPaymentsViewModel.productTypeLiveData.value
        if (value != null) {
            value.couponCode = couponViewModel.code
            // toInt drops any fractional part of the coupon cost, so the model keeps a
            // whole-number cost.
            value.cost = couponData.cost.toInt()
            value.emis = couponData.emis
            // Resets the payment mode before the model is assigned again, because the coupon can
            // change the EMI list and price.
            allPaymentsViewModel.paymentMediumState.value = Event(PaymentMediumState.Default)
            val discount = (value.oldCost - value.cost).toString()
            couponAppliedModel = CouponAppliedModel(
                couponData.discountType,
                couponData.discountValue,
                discount,
                couponData.couponDesc
            )
            // The discount was computed above from the updated cost, so the dialog model matches
            // the price that is now shown.
            allPaymentsViewModel.productTypeLiveData.value = value
        }
    }

    /**
     * A null response is ignored. Without a current model, an empty product id is sent.
     */
    private fun onGetCouponCodeResponse(response: CouponCodeResponse?) {
        if (response != null) {
            couponViewModel.applyCouponForCourse(
                allPaymentsViewModel.productTypeLiveData.value?.productId ?: "",
                response
            )
        }
    }

    /**
     * groupFirst is the coupon-entry group that updateSummary shows while no coupon code is set.
     */
    internal fun hideCouponLayout() {
        binding.groupFirst.visibility = View.GONE
    }

    /**
     * Shows the offer countdown. It appears only when curTime, the start and end times and offerId
     * are all present, and the current time is strictly after the start. In every other case the
     * watch icon and the text are hidden.
     */
    private fun setupOfferTimer(watchIcon: ImageView, timeText: TextView, model: ToPurchaseModel) {
        val offerStartTime = model.offerStartTime
        val offerEndTime = model.offerEndTime
        val curTime = model.curTime
        if (!curTime.isNullOrEmpty() && !offerStartTime.isNullOrEmpty() && !offerEndTime.isNullOrEmpty()) {
            val currentDate = DateUtils.parseDate(curTime)
            val startDate = DateUtils.parseDate(offerStartTime)
            // The comparison uses the model's curTime, not the device clock, and the countdown
            // also starts from that value.
            if (!TextUtils.isEmpty(model.offerId) && currentDate != null && startDate != null && currentDate > startDate) {
                watchIcon.visibility = View.VISIBLE
                timeText.visibility = View.VISIBLE
                val endDate = DateUtils.parseDate(offerEndTime)
                // Shows the nested info view inside buy_course_include if both exist in this
                // fragment's view. This method never hides it again.
                view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.buy_course_include)
                    ?.findViewById<View>(com.dornerio.tbapp.ui.R.id.buy_course_info_hat_include)
                    ?.visibility = View.VISIBLE
                if (endDate != null) {
                    // Without a parseable end date the labels are visible, but no timer is
                    // started.
                    OfferTimer().start(timeText, endDate, currentDate)
                }
            } else {
                watchIcon.visibility = View.GONE
                timeText.visibility = View.GONE
            }
        } else {
            watchIcon.visibility = View.GONE
            timeText.visibility = View.GONE
        }
    }

    internal fun hideInstalmentOptions() {
        binding.includedSummary.clInstalmentOptions.visibility = View.GONE
    }

    /**
     * Shows the discount as a whole percentage that is truncated, not rounded. For example, 1000
     * to 750 gives 25, and 1000 to 667 gives 33. With oldCost and cost both 0, the division gives
     * NaN, toInt turns that into 0, and the label stays hidden.
     */
    @SuppressLint("SetTextI18n")
    private fun setupDiscountPercent(view: TextView, model: ToPurchaseModel) {
        val percent = ((model.oldCost - model.cost).toDouble() / model.oldCost * 100).toInt()
        if (percent > 0) {
            view.visibility = View.VISIBLE
            view.text = "$percent% OFF"
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * groupThird is the chosen-payment row that showEmiSelected, showNextInstalment,
     * showRemainingAmount and showFullPayment fill.
     */
    internal fun hidePaymentPartInfo() {
        binding.groupThird.visibility = View.GONE
    }

    /**
     * Redraws the summary from the model and then picks the payment mode. Instalments win over
     * EMI. An already-selected EMI is restored. Otherwise EMI starts as pay in full with "-1". A
     * model with neither posts no state, so the current mode stays.
     */
    @SuppressLint("SetTextI18n")
    private fun updateSummary(model: ToPurchaseModel) {
        binding.apply {
            numberText.text = model.title
            if ("GlobalPass".equals(model.productCategory, true)) {
                numberText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pass, 0)
            }
            if ("talneVik".equals(model.productCategory, true)) {
                numberText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    R.drawable.ic_pass_pro_small_ticket_dark, 0
                )
            }
            // The old price has no currency sign and is struck through. It is hidden when there is
            // no discount.
            validityText.text = model.oldCost.toString()
            validityText.paintFlags = validityText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            couponText.text = "\u20b9 " + model.cost
            if (model.cost == model.oldCost) {
                validityText.visibility = View.GONE
            } else {
                validityText.visibility = View.VISIBLE
            }
            // A blank coupon code shows coupon entry. An applied code shows the applied-coupon row
            // with its code and saving.
            if (model.couponCode.isNullOrBlank()) {
                groupSecond.visibility = View.GONE
                groupFirst.visibility = View.VISIBLE
            } else {
                groupFirst.visibility = View.GONE
                groupSecond.visibility = View.VISIBLE
                feeText.text = model.couponCode
                // For "passDays" discounts, the saving is an extra period instead of money. The
                // formatted period replaces "{duration}" in the x_extra string, and nothing is set
                // without a context.
                if (model.discountType == "passDays") {
                    val duration = context?.let {
                        DateUtils2.formatPeriodLabel(model.discountValue, it)
                    }
                    context?.let {
                        if (duration != null) {
                            totalText.text =
                                it.getString(R.string.x_extra).replace("{duration}", duration)
                        }
                    }
                } else {
                    // A money discount shows as the price gap, for example oldCost 1000 and cost
                    // 800 give "- ₹  200".
                    totalText.text = "- \u20b9  " + (model.oldCost - model.cost)
                }
                offerText.text = "\u20b9 " + model.cost
            }
            // Runs after the coupon groups are set above, so for free products with the preference
            // set it overrides them.
            if (AppPrefs.isFreeProductCouponHidden() && model.cost == 0) {
                hideCouponLayout()
                binding.groupSecond.visibility = View.GONE
            }
            setupDiscountPercent(savingsText, model)
            setupOfferTimer(closeIcon, expiryText, model)
            if (model.isPaymentInInstalment()) {
                allPaymentsViewModel.paymentMediumState.value =
                    Event(PaymentMediumState.InstalmentChoice())
            } else if (model.isEMIAvailable()) {
                // An EMI already marked selected, for example after onEmiOptionSelected, is
                // restored directly instead of reopening the choice.
                val selectedEmi = model.emis?.firstOrNull { it.isSelected }
                if (selectedEmi != null) {
                    allPaymentsViewModel.paymentMediumState.value =
                        Event(PaymentMediumState.EmiSelected(selectedEmi))
                } else {
                    // Resets the EMI message first, so the Continue handler in openEmiChoiceUI
                    // falls back to full payment.
                    emiViewModel.setMessage("-1")
                    allPaymentsViewModel.paymentMediumState.value =
                        Event(PaymentMediumState.EmiChoice("-1"))
                }
            }
        }
    }

    /**
     * Shows the amount due now in offerText and closes the option container.
     */
    internal fun showPayableAmount(amount: Double) {
        binding.includedSummary.clInstalmentOptions.visibility = View.GONE
        binding.oldPriceText.visibility = View.VISIBLE
        binding.offerText.visibility = View.VISIBLE
        binding.offerText.text = "\u20b9 $amount"
    }

    /**
     * Shows the pending discount once and then clears it, so repeated calls from handleModel or
     * paymentOffers do not show the dialog twice for one change.
     */
    private fun showCouponAppliedDialog() {
        if (couponAppliedModel != null) {
            CouponAppliedDialogFragment.newInstance(
                couponAppliedModel?.discountValue ?: 0L,
                couponAppliedModel?.discountType
            )
                .show(parentFragmentManager, "CouponAppliedDialogFragment")
            couponAppliedModel = null
        }
    }

    /**
     * Hides the same groupThird row as hidePaymentPartInfo.
     */
    internal fun hidePaymentPartSummary() {
        binding.groupThird.visibility = View.GONE
    }

    /**
     * Reuses the instalment option container for EMI. The next-instalment row is hidden and the
     * remaining row is relabelled as paying the full cost. The cost is read from the model at the
     * time this opens.
     */
    internal fun openEmiChoiceUI(emiIdSelected: String) {
        val toPurchase = allPaymentsViewModel.productTypeLiveData.value ?: return
        binding.includedSummary.clInstalmentOptions.visibility = View.VISIBLE
        binding.includedSummary.tvEmiTitle.visibility = View.VISIBLE
        // The divider and the next-instalment row belong only to the instalment choice.
        binding.includedSummary.nextInstalmentDivider.visibility = View.GONE
        binding.includedSummary.clNextInstalment.visibility = View.GONE
        binding.oldPriceText.visibility = View.GONE
        binding.offerText.visibility = View.GONE
        binding.includedSummary.payRemainingTv.visibility = View.VISIBLE
        // Every part of the full-payment row sends "-1" and checks the row, so Continue then
        // chooses FullPayment.
        binding.includedSummary.payRemainingTv.text = "Pay in Full"
        binding.includedSummary.tvPayRemainingSubtitle.visibility = View.VISIBLE
        binding.includedSummary.tvPayRemainingSubtitle.text = "Pay in One time"
        binding.includedSummary.payRemainingPriceTv.text = "\u20b9 " + toPurchase.cost
        binding.includedSummary.clPayRemaining.setDebouncedClickListener {
            resetEmiOption()
            selectPayRemaining()
        }
        binding.includedSummary.ivPayRemaining.setDebouncedClickListener {
            resetEmiOption()
            selectPayRemaining()
        }
        binding.includedSummary.payRemainingPriceTv.setDebouncedClickListener {
            resetEmiOption()
            selectPayRemaining()
        }
        binding.includedSummary.payRemainingTv.setDebouncedClickListener {
            resetEmiOption()
            selectPayRemaining()
        }
        // With no EMI preselected, the full-payment row starts checked.
        if (emiIdSelected == "-1") {
            selectPayRemaining()
        }
        binding.includedSummary.howItTv.visibility = View.VISIBLE
        // A new sheet is created on each tap and kept in howItWorksSheet so onDestroy can dismiss
        // it.
        binding.includedSummary.howItTv.setDebouncedClickListener {
            howItWorksSheet = HowItWorksBottomSheetFragment.newInstance()
            howItWorksSheet?.let {
                if (!it.isAdded) {
                    it.show(childFragmentManager, "")
                }
            }
        }
        binding.includedSummary.btnContinue.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(binding.includedSummary.btnContinue.context, R.color.blue_4788f4)
        )
        binding.includedSummary.emiOptionsRv.visibility = View.VISIBLE
        binding.includedSummary.emiOptionsRv.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.includedSummary.emiOptionsRv.adapter = emiPartsAdapter
        // Shows the model's EMIs. Their isSelected flags drive the item state, and
        // onEmiOptionSelected updates them.
        emiPartsAdapter.submitList(toPurchase.emis)
        binding.includedSummary.btnContinue.setDebouncedClickListener {
            // Uses the last id sent through emiViewModel and falls back to the id this UI was
            // opened with. "-1" means full payment. Any other id is looked up in the EMIs, logged,
            // and posted as EmiSelected.
            val emiOptionId = emiViewModel.message.value ?: emiIdSelected
            allPaymentsViewModel.paymentMediumState.value = if (emiOptionId == "-1") {
                logFullPaymentType()
                Event(PaymentMediumState.FullPayment)
            } else {
                toPurchase.emis?.firstOrNull { it.emiId == emiOptionId }?.let { emi ->
                    logEmiPaymentType(emi)
                    Event(PaymentMediumState.EmiSelected(emi))
                }
            }
        }
    }

    /**
     * Hides tvNoPayment once the partner list has arrived.
     */
    private fun hidePaymentsLoader() {
        binding.tvNoPayment.visibility = View.GONE
    }

    /**
     * Shows the chosen EMI in groupThird. emiPaymentStructures must not be empty, because its
     * first entry is shown as the amount due per period and as the amount payable now.
     */
    internal fun showEmiSelected(emi: Emi) {
        binding.groupThird.visibility = View.VISIBLE
        binding.nameText.text = "Pay in " + emi.split + " parts"
        binding.newPriceText.visibility = View.VISIBLE
        binding.discountText.visibility = View.GONE
        binding.bankText.visibility = View.VISIBLE
        binding.bankText.text = "\u20b9 " + emi.emiPaymentStructures[0].amount
        binding.timerText.visibility = View.VISIBLE
        binding.timerText.text = "per " + emi.getEmiFrequencyUnit(resources)
        binding.oldPriceText.visibility = View.VISIBLE
        binding.offerText.visibility = View.VISIBLE
        binding.offerText.text = "\u20b9 " + emi.emiPaymentStructures[0].amount
        // Tapping newPriceText reopens the EMI choice with this EMI's id preselected.
        binding.newPriceText.setDebouncedClickListener {
            allPaymentsViewModel.paymentMediumState.value =
                Event(PaymentMediumState.EmiChoice(emi.emiId))
        }
    }

    /**
     * Shows the due instalments in groupThird, labelled with the text built in
     * openInstalmentChoiceUI. When they are the only option, the amount moves to discountText and
     * newPriceText is hidden, since there is nothing to switch to.
     */
    internal fun showNextInstalment(amount: Double, isOnlyOption: Boolean) {
        binding.groupThird.visibility = View.VISIBLE
        binding.nameText.text = allPaymentsViewModel.nextInstalmentText
        binding.timerText.visibility = View.GONE
        if (isOnlyOption) {
            binding.newPriceText.visibility = View.GONE
            binding.discountText.visibility = View.VISIBLE
            binding.discountText.text = "\u20b9 $amount"
            binding.bankText.visibility = View.GONE
        } else {
            binding.newPriceText.visibility = View.VISIBLE
            binding.discountText.visibility = View.GONE
            binding.bankText.visibility = View.VISIBLE
            binding.bankText.text = "\u20b9 $amount"
        }
        // Reopens the instalment choice with the next-instalment row preselected.
        binding.newPriceText.setDebouncedClickListener {
            allPaymentsViewModel.paymentMediumState.value =
                Event(PaymentMediumState.InstalmentChoice(true))
        }
    }

    /**
     * Shows full payment of the model's cost in groupThird and in offerText.
     */
    internal fun showFullPayment() {
        binding.groupThird.visibility = View.VISIBLE
        binding.nameText.text = "Pay in One time"
        binding.newPriceText.visibility = View.VISIBLE
        binding.discountText.visibility = View.GONE
        binding.bankText.visibility = View.VISIBLE
        binding.bankText.text =
            "\u20b9 " + allPaymentsViewModel.productTypeLiveData.value?.cost
        binding.oldPriceText.visibility = View.VISIBLE
        binding.offerText.visibility = View.VISIBLE
        binding.offerText.text =
            "\u20b9 " + allPaymentsViewModel.productTypeLiveData.value?.cost
        binding.timerText.visibility = View.VISIBLE
        // Reopens the EMI choice with "-1", so the full-payment row starts checked.
        binding.newPriceText.setDebouncedClickListener {
            allPaymentsViewModel.paymentMediumState.value =
                Event(PaymentMediumState.EmiChoice("-1"))
        }
    }

    /**
     * Shows the unpaid total chosen in openInstalmentChoiceUI.
     */
    internal fun showRemainingAmount(amount: Double) {
        binding.groupThird.visibility = View.VISIBLE
        binding.nameText.text = "Pay the remaining"
        binding.newPriceText.visibility = View.VISIBLE
        binding.discountText.visibility = View.GONE
        binding.bankText.visibility = View.VISIBLE
        binding.bankText.text = "\u20b9 $amount"
        // Reopens the instalment choice with the remaining row preselected.
        binding.newPriceText.setDebouncedClickListener {
            allPaymentsViewModel.paymentMediumState.value =
                Event(PaymentMediumState.InstalmentChoice(false))
        }
    }

    /**
     * Server and parsing errors are shown as an error snackbar on the host activity.
     */
    private fun onServerError(msg: String) {
        SnackbarUtils.showError(activity, msg)
    }

    /**
     * Used when the connectivity check reports no network.
     */
    private fun onNetworkError() {
        SnackbarUtils.showError(activity, getString(R.string.network_not_found))
    }

    /**
     * Loading states are accepted by the result handlers but change nothing on screen.
     */
    private fun onCouponCodeLoading() {}

    private fun onFreeOrderLoading() {}

    private fun onPaymentPartnersLoading() {}
}
