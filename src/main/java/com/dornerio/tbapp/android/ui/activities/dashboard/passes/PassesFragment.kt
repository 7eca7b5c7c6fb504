/*
 * Shows the pass listing in a RecyclerView and handles buying, coupons and analytics around it.
 * After the view is created, init reads the arguments and builds three view models, the list
 * adapter and the LiveData observers. Only then does fetchPasses ask PassesViewModel for data, and
 * the result flows through handleRequestResult into the loading, error or success UI. On success
 * the items go to the adapter and to TBPassBottomSheetViewModel, which holds the selected pass,
 * the coupons and the buy button's click, while DraveToViewModel loads dynamic coupons and applies
 * coupon codes. Pass clicks open a bottom sheet or hand a TBPass to a BasePaymentActivity host,
 * many steps post events through AnalyticsRouter, and EventBus subscriptions are live only between
 * onStart and onStop.
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.passes

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.allPayments.fragment.PassPromotionKnowMoreFragment
import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.VelviRaFeatureImagesAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.android.DashboardActivityHelper
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheet
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_pass.combinedpass.CombinedPassBottomSheet
import com.dornerio.tbapp.draveTo.DraveToBottomSheet
import com.dornerio.tbapp.models.bundles.DraveToBundle
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetBundle
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.coupon.CouponDetailsEvent
import com.dornerio.tbapp.models.dynamicCoupons.DraveToResponse
import com.dornerio.tbapp.models.mockTest.TestPassNoticeItem
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tbpass.PassBasicUtil
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.repo.repositories.DraveToRepository
import com.dornerio.tbapp.ui.R
import app.coupon.dynamic.DraveToViewModel
import app.databinding3.ComposeRecyclerBinding
import app.analytics.PassCheckoutEventBuilder
import app.analytics.ItemViewEvent
import app.analytics.ListingState
import app.analytics.MetricEventAttributes
import app.analytics.PaymentOrder
import app.analytics.PaymentDetails
import app.analytics.ProductAttributes
import app.analytics.events.AddToCartEvent
import app.analytics.events.CouponUsedEvent
import app.analytics.events.VelviRaFeatureImagesViewedEvent
import app.analytics.events.InitiatePurchaseEvent
import app.analytics.events.PassEventInfo
import app.analytics.events.PassPageVisitedEvent
import app.analytics.events.ViewCartEvent
import app.analytics.events.ViewContentEvent
import app.analytics.events.ViewItemEvent
import app.analytics.events.ViewItemListEvent
import app.paging.toLiveData
import de.greenrobot.event.EventBus
import org.greenrobot.eventbus.Subscribe
import app.home.holders.ItemSpacingDecoration
import app.home.holders.PassComposables
import app.home.holders.PassPageAdapter
import app.home.holders.PassesViewModel
import app.home.holders.PassesViewModelFactory
import pass.ui.PassViewModelFactory
import pass.ui.TBPassBottomSheetViewModel
import app.prefs.AppPrefs
import retrofit2.HttpException
import app.quiz.support.AppUtils
import app.paging.ViewModelFactory

class PassesFragment() : BaseFragment() {

    /**
     * Set only by newInstance as a plain field, not through arguments; setupToolbar reads it to
     * decide whether to set the toolbar title.
     */
    private var showToolbarTitle = false

    /**
     * Inflated in onCreateView; every method here that touches binding assumes that has already
     * run.
     */
    private lateinit var binding: ComposeRecyclerBinding

    /**
     * These three are created in initViewModel and scoped to this fragment; initRV and the
     * observers use them, so initViewModel must run before either in init.
     */
    lateinit var viewModel: PassesViewModel
    lateinit var tbPassBottomSheetViewModel: TBPassBottomSheetViewModel
    lateinit var draveToViewModelV2: DraveToViewModel

    /**
     * showPassSheet fills one of these two per call, chosen by useCombinedSheet; tbPassSheetShown
     * records that a sheet was opened so refreshAfterPurchase knows to dismiss it.
     */
    private var tbPassBottomSheet: TBPassBottomSheet? = null
    private var combinedPassSheet: CombinedPassBottomSheet? = null
    private var tbPassSheetShown = false

    /**
     * Keeps ItemSpacingDecoration from being added a second time if initRV runs again on the same
     * instance, which would stack the spacing.
     */
    private var itemDecorationAdded: Boolean = false

    /* Adapter */
    private lateinit var adapter: PassPageAdapter

    /* Dynamic Coupon */
    private var draveToSheet: DraveToBottomSheet? = null
    private val analyticsEnabled = AnalyticsConfig.isGrowthMetricEnabled
    /**
     * Value of the pass_ids argument, passed as is to getPassesPageData; when it is empty and the
     * remote flag is on, handleSuccess also loads dynamic coupons.
     */
    private var passIds = ""
    /**
     * Value of the coupon argument; handleSuccess opens the coupon sheet with it once and then
     * clears it, so later successful loads don't reopen the sheet.
     */
    private var directCoupon = ""
    /**
     * Fixed at true, so showPassSheet opens CombinedPassBottomSheet.
     */
    private val useCombinedSheet = true

    companion object {
        /**
         * A null bundle leaves arguments unset, so readArguments keeps its defaults and
         * readPassBundle falls back to empty strings.
         */
        fun newInstance(bundle: Bundle?, showToolbarTitle : Boolean): PassesFragment {
            val fragment = PassesFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            fragment.showToolbarTitle = showToolbarTitle
            return fragment
        }
    }

    /**
     * Routes each state emitted by passesResultLiveData to the loading, success or error handling.
     */
    private fun handleRequestResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> {
                onLoading()
            }
            is RequestResult.Success<*> -> {
                handleSuccess(result)
            }
            is RequestResult.Error<*> -> {
                handleErrorResult(result)
            }
        }
    }

    /**
     * Tells a network failure from a server failure by checking connectivity when the error
     * arrives, not when the request started.
     */
    private fun handleErrorResult(error: RequestResult.Error<*>) {
        val e = error.error
        if (NetworkUtils2.isNetworkAvailable(requireContext())) onServerError(e)
        else onNetworkError(e)
    }

    private fun onLoading() {
        showLoading()
    }

    /**
     * Order matters: the adapter and TBPassBottomSheetViewModel get the list before
     * updateBuyButtonText reads the selected pass, and the buy button is wired only once data is
     * in.
     */
    private fun handleSuccess(result: RequestResult.Success<*>) {
        // Only a DashboardActivityHelper host gets the expiry count, taken from the first
        // TestPassNoticeItem in the list; for example, a notice with daysLeftToExpire 3 calls
        // updateCount(3). With no notice, updateCount is not called.
        if (activity is DashboardActivityHelper) {
            // Assumes the success data is an ArrayList; any other type throws ClassCastException
            // here.
            var list = result.data as ArrayList<*>
            var daysLeftToExpire = 0
            if (list.any { it is TestPassNoticeItem }) {
                val index = list.indexOf(list.first { it is TestPassNoticeItem })
                daysLeftToExpire = (list[index] as TestPassNoticeItem).daysLeftToExpire
                (activity as DashboardActivityHelper).updateCount(daysLeftToExpire)
            }

        }
        binding.recyclerView.visibility = View.VISIBLE
        initAdapter(result.data)
        tbPassBottomSheetViewModel.onTestPassesUpdated(result.data as MutableList<Any>)
        updateBuyButtonText()
        setupBuyButton()
        hideLoading()

        if (directCoupon.isNotBlank()) {
            showDraveToSheet(true, directCoupon)
            directCoupon = ""
        }

        // Dynamic coupons load only when the page shows all passes (no pass_ids) and the remote
        // flag is on, using the ids from joinTestPassIds on the bottom-sheet view model.
        if (passIds.isEmpty() && AppRemoteConfig.getInstance().isPassDraveToEnable) {
            draveToViewModelV2.loadCoupons(tbPassBottomSheetViewModel.joinTestPassIds())
        }
    }

    /**
     * Only a Success changes anything; Loading and failed coupon fetches leave the page as it is.
     */
    private fun handleDynamicResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> {}
            is RequestResult.Success<*> -> handleDynamicCoupons(result)
            else -> {}
        }
    }

    /**
     * Data of any type other than DraveToResponse is ignored.
     */
    private fun handleDynamicCoupons(result: RequestResult.Success<*>) {
        val data = result.data
        if (data is DraveToResponse) {
            tbPassBottomSheetViewModel.setDynamicCoupons(data)
        }
    }

    /**
     * handleSuccess calls this with show true for a direct coupon, and the getIsLoading observer
     * calls it with its value; false dismisses an open sheet. Every call, including a dismiss or
     * one made while detached, posts the apply-coupon analytics event.
     */
    private fun showDraveToSheet(show: Boolean, coupon: String = "") {
        if (show && context != null) {
            val bundle = Bundle()
            // A fresh sheet is built on each call, with the pass context from readPassBundle under
            // bundle and the coupon, if any, under direct_coupon.
            bundle.putParcelable("bundle", draveToBundle())
            if (coupon.isNotBlank()) {
                bundle.putString("direct_coupon", coupon)
            }
            // The sheet receives this fragment's TBPassBottomSheetViewModel instance.
            draveToSheet = DraveToBottomSheet.newInstance(bundle, tbPassBottomSheetViewModel)
            draveToSheet?.let {
                if (!it.isAdded) {
                    it.show(parentFragmentManager, "")
                }
            }
        } else if (context != null) {
            draveToSheet?.let { sheet ->
                if (sheet.isAdded) sheet.dismiss()
            }
        }
        trackApplyCouponClick()
    }

    /**
     * Null or empty messages show nothing. The view model's invalid-coupon marker is replaced by
     * the localized invalid_coupon_code string, and any other text is shown as is.
     */
    private fun showCouponMessage(s: String?) {
        if (!s.isNullOrEmpty()) {
            if (s == tbPassBottomSheetViewModel.getInvalidCouponCode()) {
                AppUtils.showShortToast(context, getString(com.dornerio.tbapp.resource_module.R.string.invalid_coupon_code))
            } else
                AppUtils.showShortToast(context, s)
        }
    }

    /**
     * Loading and failed apply results are ignored here.
     */
    private fun handleCouponResult(result: RequestResult<*>) {
        if (result is RequestResult.Success<*>) {
            handleCouponSuccess(result)
        }
    }

    /**
     * Applies the coupon to the pass view model using the code carried in the response.
     */
    private fun handleCouponSuccess(result: RequestResult.Success<*>) {
        val data = result.data
        if (data is CouponCodeResponse) {
            tbPassBottomSheetViewModel.applyCoupon(data, data.couponCode)
        }
    }

    /**
     * Runs on each successful load and replaces the previous listener. The debounced click sends
     * the button's current label to onPassCtaClicked, so the text set by updateBuyButtonText or
     * updateBuyButtonForPasses goes along with it.
     */
    private fun setupBuyButton() {
        binding.container.visibility = View.VISIBLE
        binding.actionButton.setOnDebouncedClickListener {
            tbPassBottomSheetViewModel.onPassCtaClicked(binding.actionButton.text.toString())
        }
    }

    /**
     * Called for each purchase-state emission; the item must be a TBPass or the cast throws.
     */
    private fun showPassKnowMore(item: Any?) {
        (item as TBPass).run {
            PassPromotionKnowMoreFragment.newInstance(this).show(childFragmentManager, "")
        }
    }

    /**
     * Clears tbPassSheetShown so that a later refreshAfterPurchase does not dismiss again.
     */
    private fun dismissSheets() {
        tbPassBottomSheet?.dismiss()
        combinedPassSheet?.dismiss()
        tbPassSheetShown = false
    }

    /**
     * Sets tbPassSheetShown in both branches. When building a TBPassBottomSheet,
     * observeTbPassSheet must run after the sheet is created because it dereferences
     * tbPassBottomSheet.
     */
    private fun showPassSheet(
        _for: String,
        itemType: String,
        state: Boolean,
        isAddDays: Boolean,
        isRenew: Boolean
    ) {
        if (useCombinedSheet) {
            // A new combined sheet is created on every call and shown in childFragmentManager
            // under its tag.
            combinedPassSheet = CombinedPassBottomSheet.newInstance("Pass", "combined-pass")
            combinedPassSheet?.show(childFragmentManager, CombinedPassBottomSheet.tag())
        } else {
            // isAddDays is checked before isRenew, so if both are true the itemId is
            // passAddMoreDays.
            val itemId = when {
                isAddDays -> "passAddMoreDays"
                isRenew -> "passRenewal"
                else -> "passPage"
            }
            val testPassSheetBundle = TBPassBottomSheetBundle(
                _for,
                itemType,
                state,
                "testPass",
                itemId,
                ""
            )
            val bundle = Bundle()
            bundle.putParcelable(TBPassBottomSheet.getBundleKey(), testPassSheetBundle)
            tbPassBottomSheet = TBPassBottomSheet.newInstance(bundle)
            observeTbPassSheet()
            tbPassBottomSheet?.let {
                if (!it.isVisible) {
                    fragmentManager?.let { manager -> it.show(manager, TBPassBottomSheet.getTagName()) }
                }
            }
        }
        tbPassSheetShown = true
    }

    /**
     * Posts an AddToCartEvent to Branch only, describing one pass: its id goes in color, its cost
     * as a Double in price, and the pass itself in tags.
     */
    private fun trackPassSelected(tbPass: TBPass) {
        val productAttributes = ProductAttributes().apply {
            color = tbPass._id
            size = "GlobalPass"
            material = ""
            tags = ArrayList<Any>().also { it.add(tbPass) }
            condition = "GlobalPass"
            origin = "product"
            seller = "GlobalPass"
            title = "INR"
            price = tbPass.cost.toDouble()
        }
        val event = AddToCartEvent(productAttributes)
        event.setPlatform(AnalyticsRouter.AnalyticsProvider.BRANCH)
        AnalyticsRouter.trackEvent(event, context)
    }

    /**
     * Always returns all three keys, holding empty strings when arguments are missing or lack the
     * sheet bundle key, so the map reads with !! in draveToBundle never meet a missing key.
     */
    private fun readPassBundle(): MutableMap<String, String> {
        val bundleMap = mutableMapOf<String, String>()
        // The cast assumes the value under that key is a TBPassBottomSheetBundle.
        if (arguments != null && requireArguments().containsKey(TBPassBottomSheet.getBundleKey())) {
            val bundle =
                requireArguments().getParcelable<TBPassBottomSheetBundle>(TBPassBottomSheet.getBundleKey()) as TBPassBottomSheetBundle
            bundleMap["_for"] = bundle._for
            bundleMap["itemType"] = bundle.itemType
            bundleMap["itemId"] = bundle.itemId
        } else {
            bundleMap["_for"] = ""
            bundleMap["itemType"] = ""
            bundleMap["itemId"] = ""
        }
        return bundleMap
    }

    /**
     * Same AddToCartEvent shape as trackPassSelected, but for the whole list: the id is empty, the
     * price is 0.0, and every item goes in tags.
     */
    private fun trackPassListView(items: ArrayList<Any>) {
        val productAttributes = ProductAttributes().apply {
            color = ""
            size = "GlobalPass"
            material = ""
            tags = items
            condition = "GlobalPass"
            origin = "product"
            seller = "GlobalPass"
            title = "INR"
            price = 0.0
        }
        val event = AddToCartEvent(productAttributes)
        event.setPlatform(AnalyticsRouter.AnalyticsProvider.BRANCH)
        AnalyticsRouter.trackEvent(event, context)
    }

    /**
     * Rebuilt from the current arguments on each call; used by the coupon sheet, the
     * DraveToViewModel factory and startPayment.
     */
    @Suppress("DEPRECATION")
    private fun draveToBundle(): DraveToBundle {
        val passBundleMap = readPassBundle()
        return DraveToBundle(
            passBundleMap["_for"]!!,
            passBundleMap["itemType"]!!,
            passBundleMap["itemId"]!!
        )
    }

    /**
     * Reads the selected pass at send time; a null id or title becomes an empty string, and a null
     * type becomes GlobalPass.
     */
    private fun trackApplyCouponClick() {
        val product = tbPassBottomSheetViewModel.getSelectedPass()
        AnalyticsRouter.trackEvent(
            VelviRaFeatureImagesViewedEvent(
                VelviRaFeatureImagesAttributes().apply {
                    this.screen = AnalyticsRouter.getCurrentScreenName()
                    this.productID = product._id ?: ""
                    this.productName = product.title ?: ""
                    this.productCost = product.cost.toString()
                    this.productType = product.type ?: "GlobalPass"
                },
                "apply_coupon_clicked"
            ),
            context
        )
    }

    /**
     * requireView throws when there is no view; init calls this from onViewCreated, where the view
     * exists.
     */
    private fun trackPassPageVisited() {
        AnalyticsRouter.trackEvent(PassPageVisitedEvent(), requireView().context)
    }

    /**
     * Also used by retry, refreshAfterPurchase and onPaymentSuccess; results arrive through
     * passesResultLiveData rather than as a return value.
     */
    private fun fetchPasses() {
        viewModel.getPassesPageData(passIds)
    }

    /**
     * Sent for each TBPass delivered on EventBus. It maps pass fields into PaymentOrder slots, for
     * example duration into retryCount and old cost into maxRetries, and takes the user and pass
     * status from AppPrefs.
     */
    private fun trackAddToCart(pass: TBPass) {
        val checkoutAttributes = PaymentOrder().apply {
            items = ArrayList<Any>().also { it.add(pass) }
            orderDate = pass._id
            amount = "GlobalPass"
            customerEmail = ""
            retryCount = pass.durationInDays
            priority = pass.cost
            customerPhone = "GlobalPass"
            maxRetries = pass.oldCost
            customerPhone = pass.title
            priority = pass.cost
            couponCode = "product"
            orderId = "GlobalPass"
            paymentMethod = pass.title
            isCashOnDelivery = true
            deliveryDays = 1
            // isPaid here only reflects whether a user id is stored.
            isPaid = !TextUtils.isEmpty(AppPrefs.getUserId())
            isActive = AppPrefs.isGlobalPassActive()
            // Hours left are computed from the stored global pass expiry date.
            itemCount = PassBasicUtil.getPassHoursLeft(AppPrefs.getGlobalPassExpiryDate())
            isRefundable = AppPrefs.isGlobalPassValid()
            // When the current screen is Pass Popup, the screen before it is recorded instead.
            customerName = if (AnalyticsRouter.getCurrentScreenName() == "Pass Popup") {
                AnalyticsRouter.getPreviousScreenName()
            } else AnalyticsRouter.getCurrentScreenName()
            isGiftWrapped = false
        }
        AnalyticsRouter.trackEvent(InitiatePurchaseEvent(checkoutAttributes), context)
    }

    /**
     * Listing-level event for the whole list with price 0. It uses requireView, which holds
     * because the getTestPassItems observer that calls it is tied to the view lifecycle.
     */
    private fun trackViewContent(items: ArrayList<Any>) {
        ViewContentEvent(
            ListingState().apply {
                label = ""
                code = "GlobalPass"
                category = ""
                this.items = items
                superGroup = "GlobalPass"
                tag = "product"
                name = "GlobalPass"
                currency = "INR"
                price = 0
            }
        ).run { AnalyticsRouter.trackEvent(this, requireView().context) }
    }

    /**
     * A missing key keeps the current value; a present key whose string is null becomes empty.
     */
    private fun readArguments() {
        if (arguments != null) {
            if (requireArguments().containsKey("pass_ids"))
                passIds = arguments?.getString("pass_ids") ?: ""
            if (requireArguments().containsKey("coupon"))
                directCoupon = arguments?.getString("coupon") ?: ""
        }
    }

    private fun setupComposeView() {
        binding.composeView.setContent(PassComposables.passPreviewContent)
    }

    /**
     * Leaves the label untouched when the selected pass has no title; otherwise the title replaces
     * {Pass} in the buy_pass_with_name template.
     */
    private fun updateBuyButtonText() {
        if (tbPassBottomSheetViewModel.getSelectedPass().title != null)
            binding.actionButton.text = resources.getString(com.dornerio.tbapp.resource_module.R.string.buy_pass_with_name).replace("{Pass}", tbPassBottomSheetViewModel.getSelectedPass().title)
    }

    /**
     * Builds Class.method():line for the caller of getFileLineNo by reading frame 1 of new stack
     * traces, since frame 0 is this method itself. The class name is cut after its last dot, so
     * a.b.PassesFragment becomes PassesFragment. The only caller is postServerError, so that is
     * the method it names.
     */
    private fun getFileLineNo() =
        "${Throwable().stackTrace[1].className.run {
            this.substring(this.lastIndexOf(".") + 1)
        }}.${Throwable().stackTrace[1].methodName}():${Throwable().stackTrace[1].lineNumber}"

    /**
     * Looks up the state containers by id in the inflated view; the null-safe calls skip any that
     * are absent.
     */
    private fun hideLoading() {
        view?.run {
            findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
            findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
            findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        }
        binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * View models come before initRV because the adapter takes them, the adapter comes before the
     * observers because they call submitItems, and arguments are read before onViewCreated calls
     * fetchPasses with passIds.
     */
    private fun init() {
        readArguments()
        setupToolbar()
        initViewModel()
        initRV()
        trackScreenView()
        initViewModelObservers()
        initNetworkContainer()
        trackPassPageVisited()
    }

    /**
     * The success data must be a List, or the cast throws.
     */
    private fun initAdapter(list: Any?) {
        submitItems(list as List<Any>)
    }

    /**
     * Both retry buttons, on the no-network state and on the error state, refetch the passes.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener { retry() }
        view?.findViewById<View>(R.id.empty_state_error_container)?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener { retry() }
    }

    /**
     * The adapter receives the activity's supportFragmentManager, not this fragment's. When a goal
     * is selected, its title is requested from PassesViewModel.
     */
    private fun initRV() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        if (!itemDecorationAdded) {
            itemDecorationAdded = true
            binding.recyclerView.addItemDecoration(ItemSpacingDecoration(requireContext()))
        }
        adapter = PassPageAdapter(requireContext(), viewModel, tbPassBottomSheetViewModel, draveToViewModelV2, requireActivity().supportFragmentManager)
        binding.recyclerView.adapter = adapter
        val goalId = AppPrefs.getSelectedGoalId()
        if (goalId.isNotBlank())
            viewModel.getGoalTitle(goalId)
    }

    /**
     * The view models are scoped to this fragment, so a recreated view gets the same instances
     * back. The DraveToViewModel lambda runs only when no instance exists yet, so its bundle comes
     * from the arguments at first creation.
     */
    private fun initViewModel() {
        tbPassBottomSheetViewModel =
            ViewModelProvider(
                this,
                PassViewModelFactory(resources)
            ).get(TBPassBottomSheetViewModel::class.java)
        viewModel = ViewModelProvider(
            this,
            PassesViewModelFactory(
                resources
            )
        ).get(PassesViewModel::class.java)
        draveToViewModelV2 = ViewModelProvider(
            this,
            ViewModelFactory(DraveToViewModel::class) {
                DraveToViewModel(DraveToRepository(), draveToBundle())
            }
        ).get(DraveToViewModel::class.java)
    }

    /**
     * Every observer uses viewLifecycleOwner, so it stops with the view and is not duplicated when
     * the view is rebuilt.
     */
    private fun initViewModelObservers() {
        tbPassBottomSheetViewModel.apply {
            // Coupon, dynamic and paged item lists all end up in submitItems, so whichever emits
            // last decides the adapter contents and the buy label.
            getCouponItems().observe(viewLifecycleOwner, Observer {
                submitItems(it as MutableList<Any>)
            })
            getDynamicItems().observe(viewLifecycleOwner, Observer {
                submitItems(it as MutableList<Any>)
            })
            // The loading flag also switches the coupon sheet: true opens it and false dismisses
            // it.
            getIsLoading().observe(viewLifecycleOwner, Observer {
                it?.let { showDraveToSheet(it) }
            })
            getErrorMessage().observe(viewLifecycleOwner, Observer {
                it?.let { showCouponMessage(it) }
            })
            // A clicked pass goes to payment only while the fragment is attached.
            getClickedPass().observe(viewLifecycleOwner, Observer {
                if (it != null && context != null) {
                    startPayment(it)
                }
            })
            // Each emission of the test pass list sends five groups of analytics events; the cast
            // assumes an ArrayList.
            getTestPassItems().observe(viewLifecycleOwner, Observer {
                val items = it as ArrayList<Any>
                trackItemViewList(items)
                trackViewContent(items)
                trackPassListView(items)
                trackItemEvents(items)
                trackMetricEvents(items)
            })
        }
        viewModel.apply {
            passesResultLiveData.observe(viewLifecycleOwner, Observer {
                handleRequestResult(it)
            })
            passesListLiveData.observe(viewLifecycleOwner, Observer {
                submitItems(it)
            })
            infoLiveData.observe(viewLifecycleOwner, Observer {
                handleOtherResult(it)
            })
            loadingLiveData.observe(viewLifecycleOwner, Observer {
            })
            passVisibleLiveData.observe(viewLifecycleOwner, Observer {
            })
            // Null emissions are dropped, and payment starts only when the host is a
            // BasePaymentActivity.
            tbPassClickEvent.observe(viewLifecycleOwner, Observer {
                (it ?: return@Observer).apply { if (activity is BasePaymentActivity) startPayment(this) }
            })
            // Casts the host to BasePaymentActivity without a check; any other host throws here.
            valneTroClickEvent.observe(viewLifecycleOwner, Observer {
                (it ?: return@Observer).let {
                    (activity as BasePaymentActivity).startPayment(it)
                }
            })
            valneTroLiveData.observe(viewLifecycleOwner, Observer {
                // Course passes open no sheet here; their fields are only read.
                if (!it.module.isNullOrEmpty()) it.module
                if (!it.clickText.isNullOrEmpty()) it.clickText
            })
            // A missing module or click text falls back to testPassStartsFrom or Buy Test Pass.
            // The offer flag is true only when the metadata exists and isOfferAvailable returns
            // true.
            tbPassLiveData.observe(viewLifecycleOwner, Observer {
                val itemType = if (!it.module.isNullOrEmpty()) it.module else "testPassStartsFrom"
                val itemId = if (!it.clickText.isNullOrEmpty()) it.clickText else "Buy Test Pass"
                trackPassSelected(it)
                showPassSheet(itemType, itemId, it.testPassOffersMetadata?.isOfferAvailable() == true, false, false)
            })
            showNoticeLiveData.observe(viewLifecycleOwner, Observer {

            })
            // The two notice streams reuse showPassSheet with fixed labels, one setting isAddDays
            // and the other isRenew.
            showTestNoticeLiveData.observe(viewLifecycleOwner, Observer {
                showPassSheet("testPassNoticeAddMoreDays", "Add More Days", state = false, isAddDays = true, isRenew = false)
            })
            showCourseNoticeLiveData.observe(viewLifecycleOwner, Observer {
                showPassSheet("testPassNoticeRenewPass", "Renew Pass", state = false, isAddDays = false, isRenew = true)
            })
        }

        // Each purchase-state value opens the know-more dialog for that pass.
        tbPassBottomSheetViewModel.getPurchaseState().observe(viewLifecycleOwner) { showPassKnowMore(it) }
        draveToViewModelV2.apply {
            couponsResult.toLiveData().observe(viewLifecycleOwner, Observer {
                handleDynamicResult(it)
            })
            applyCouponResult.toLiveData().observe(viewLifecycleOwner, Observer {
                handleCouponResult(it)
            })
            // When the coupon sheet reports dismissal as true, the applied coupon is removed from
            // the pass view model.
            dismissed.toLiveData().observe(viewLifecycleOwner, Observer {
                if (it == true) {
                    tbPassBottomSheetViewModel.removeCoupon()
                }
            })
        }
    }

    private fun trackScreenView() = AnalyticsRouter.trackScreen(PassEventInfo("Pass"), context)

    /**
     * Only a BasePaymentActivity host starts payment. The pass object is changed in place: its
     * itemType, itemId and coupon bundle are overwritten before it is handed off.
     */
    private fun startPayment(tbPass: TBPass) {
        if (context != null && context is BasePaymentActivity) {
            tbPass.itemType = "passPage"
            tbPass.itemId = ""
            tbPass.draveToBundle = draveToBundle()
            (context as BasePaymentActivity).startPayment(tbPass)
        }
    }

    /**
     * Dereferences tbPassBottomSheet, so it must be called after the sheet is created. A true
     * booleanState clears the saved test passes and the coupon; each stringState value is
     * forwarded as a code to the coupon sheet, if one exists.
     */
    private fun observeTbPassSheet() {
        tbPassBottomSheet!!.booleanState.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                AppPrefs.clearTestPasses()
                tbPassBottomSheetViewModel.removeCoupon()
            }
        })

        tbPassBottomSheet!!.stringState.observe(viewLifecycleOwner, Observer {
            draveToSheet?.couponCodeText = it
            draveToSheet?.applyCoupon(it, true)
        })
    }

    /**
     * Only TBPass items are tracked. taxAmount gets old cost minus cost, so an old cost of 499 and
     * a cost of 399 give 100. The pass id, title and duration lists are each joined with commas.
     */
    private fun trackCouponApplied(couponDetailsEvent: CouponDetailsEvent) {
        val item = couponDetailsEvent.item
        if (item != null && item is TBPass) {
            val paymentDetails = PaymentDetails().apply {
                quantity = couponDetailsEvent.isSuccess
                paymentMethod = "INR"
                unitPrice = item.cost.toDouble()
                taxAmount = (item.oldCost - item.cost).toDouble()
                productCode = couponDetailsEvent.couponCode
                billingCity = couponDetailsEvent.passIdAL.joinToString(",") { it.toString() }
                billingCountry = couponDetailsEvent.passTitleAl.joinToString(",") { it.toString() }
                shippingCity = couponDetailsEvent.passDurationAL.joinToString(",") { it.toString() }
                billingState = AnalyticsRouter.getCurrentScreenName()
                shippingMethod = "GlobalPass"
                totalAmount = item.cost.toDouble()
                discountAmount = item.oldCost.toDouble()
                orderId = "Android"
            }
            AnalyticsRouter.trackEvent(CouponUsedEvent(paymentDetails), context)
        }
    }

    /**
     * Sends one ViewCartEvent per TBPass in the list; items of other types are skipped.
     */
    private fun trackMetricEvents(items: ArrayList<Any>) {
        items.forEachIndexed { _, pass ->
            if (pass is TBPass) {
                AnalyticsRouter.trackEvent(ViewCartEvent(MetricEventAttributes().apply {
                    this.screenName = pass._id
                    this.userId = pass.title
                    this.sessionId = "GlobalPass"
                    this.referrer = AnalyticsRouter.getCurrentScreenName()
                    this.timestamp = 1L
                    this.longitude = pass.oldCost.toDouble()
                    this.latitude = pass.cost.toDouble()
                    this.eventName = "INR"
                }), context)
            }
        }
    }

    /**
     * Sends one ViewItemEvent per TBPass, with quantity 1, the old cost as value and the current
     * cost as price.
     */
    private fun trackItemEvents(items: ArrayList<Any>) {
        items.forEachIndexed { _, pass ->
            if (pass is TBPass) {
                AnalyticsRouter.trackEvent(ViewItemEvent(PassCheckoutEventBuilder().apply {
                    this.itemId = pass._id
                    this.itemName = pass.title
                    this.itemCategory = "GlobalPass"
                    this.itemCategory2 = AnalyticsRouter.getCurrentScreenName()
                    this.quantity = 1L
                    this.value = pass.oldCost.toDouble()
                    this.price = pass.cost.toDouble()
                    this.currency = "INR"
                }), context)
            }
        }
    }

    /**
     * Sends one list event covering all items, named after the current screen.
     */
    private fun trackItemViewList(items: ArrayList<Any>) {
        val itemViewEvent = ItemViewEvent().apply {
            this.items = items
            this.listName = AnalyticsRouter.getCurrentScreenName()
        }
        AnalyticsRouter.trackEvent(ViewItemListEvent(itemViewEvent), context)
    }

    /**
     * Runs only when showToolbarTitle is set; it also clears any click listener the host had on
     * the toolbar texts.
     */
    private fun setupToolbar(){
        if(showToolbarTitle){
            (activity as? BaseActivity)?.setToolBarTitle(getString(com.dornerio.tbapp.resource_module.R.string.explore_all_passes), "")
            (activity as? BaseActivity)?.findViewById<LinearLayout>(R.id.toolbar_texts)?.setOnClickListener(null)
        }
    }

    /**
     * Starts from the selected-pass label, then overrides it when the list holds exactly one
     * TBPass: a cost of 0 shows claim_free_pass, and any other cost shows the buy text with that
     * pass's title. Zero or several passes keep the selected-pass label.
     */
    private fun updateBuyButtonForPasses(items: List<Any>) {
        updateBuyButtonText()
        items.filterIsInstance<TBPass>().run {
            if (this.size == 1) {
                val text = this[0].title
                binding.actionButton.text = if (this[0].cost == 0) {
                    resources.getString(com.dornerio.tbapp.resource_module.R.string.claim_free_pass)
                } else
                    resources.getString(com.dornerio.tbapp.resource_module.R.string.buy_pass_with_name).replace("{Pass}", text)
            }
        }
    }

    /**
     * HTTP failures also carry the error code and API; a missing code becomes -1 and a missing API
     * an empty string.
     */
    private fun postServerError(e: Throwable) {
        val errorAttributes = ErrorStateEventAttributes().apply {
            this.screen = AnalyticsRouter.getCurrentScreenName()
            this.errorMsg = NetworkUtils2.getThrowableDetails(context, e)
            this.fileLineNo = getFileLineNo()
            this.setConstantAttributes(requireContext())
        }
        if (e is HttpException) {
            errorAttributes.apply {
                this.errorCode = RetrofitErrorUtils.getErrorCode(e) ?: -1
                this.api = RetrofitErrorUtils.getApi(e) ?: ""
            }
        }
        postErrorEvent(errorAttributes, e)
    }

    private fun handleOtherResult(item: Any?) {
    }

    private fun retry() {
        fetchPasses()
    }

    /**
     * Hides both error states and the list while the progress container is visible.
     */
    private fun showLoading() {
        view?.run {
            findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
            findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
            findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        }
        binding.recyclerView.visibility = View.GONE
    }

    /**
     * Shows only the no-network state, fades it in and shows the network_not_found error.
     */
    private fun onNetworkError(e: Throwable) {
        view?.run {
            findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
            findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
            findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        }
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(R.id.empty_state_no_network_container))
        AppUtils.showError(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    /**
     * Shows only the error state with the throwable's details, then reports the error through
     * postServerError.
     */
    private fun onServerError(e: Throwable) {
        view?.run {
            findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
            findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
            findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        }
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(R.id.empty_state_error_container))
        AppUtils.showError(
            requireContext(), NetworkUtils2.getThrowableDetails(
                requireContext(), e
            )
        )
        postServerError(e)
    }

    /**
     * Passes the adapter a new ArrayList copy of data, then recomputes the buy label from the same
     * items.
     */
    fun submitItems(data: List<Any>) {
        adapter.submitList(ArrayList(data))
        updateBuyButtonForPasses(data)
    }

    /**
     * Closes a pass sheet opened from this page, clears the cached test and course passes, then
     * reloads.
     */
    fun refreshAfterPurchase() {
        if (tbPassSheetShown)
            dismissSheets()
        AppPrefs.clearTestPasses()
        AppPrefs.clearCoursePasses()
        fetchPasses()
    }

    fun removeCouponState() {
        tbPassBottomSheetViewModel.removeCoupon()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.R.layout.passes_fragment,
            container,
            false
        )
        return binding.root
    }

    /**
     * Sticky subscription; each TBPass delivered here posts the purchase-start analytics.
     */
    @Subscribe(sticky = true)
    fun onEventMainThread(tbPass: TBPass) {
        trackAddToCart(tbPass)
    }

    override fun onPause() {
        super.onPause()
    }

    fun onPaymentSuccess() {
        fetchPasses()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsRouter.trackScreen(PassEventInfo("Pass"), context)
    }

    /**
     * Registers with EventBus on each start, checking first so the same instance is never
     * registered twice.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregisters on stop, so events are handled only while the fragment is started.
     */
    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * init builds the view models, adapter and observers that fetchPasses and its results rely on,
     * so it must run first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        fetchPasses()
        setupComposeView()
    }

    /**
     * Records coupon analytics for each CouponDetailsEvent delivered.
     */
    @Subscribe(sticky = true)
    fun onEventMainThread(couponDetailsEvent: CouponDetailsEvent) {
        trackCouponApplied(couponDetailsEvent)
    }
}
