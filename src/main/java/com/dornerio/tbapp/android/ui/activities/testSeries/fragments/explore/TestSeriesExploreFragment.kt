/*
 * Shows a scrollable explore list for test series and routes what happens on it to navigation,
 * analytics, coupon and payment flows. Data moves in a loop: refreshData asks
 * TestSeriesExploreViewModel to fetch, its result LiveData reaches handleResult, and
 * updateListData stores the rows in items and hands them to the adapter. Coupon replies rewrite
 * the pass row in a copy of items, and a PaymentCompletion event from EventBus removes the
 * pending-purchase row. The unread-notification count moves from the view model into unseenCount
 * and then into the options menu through invalidateOptionsMenu. The view models must exist before
 * the observers and the adapter are built, which is why init orders its steps.
 */
package com.dornerio.tbapp.android.ui.activities.testSeries.fragments.explore

import android.content.Context
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.study_module.ui.landingScreen.GalveVanActivity
import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.GlobalTestSeriesExploreActivityEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.ReferralEventAttributes
import com.dornerio.tbapp.android.downloads.DownloadCourseActivity
import com.dornerio.tbapp.android.ui.activities.dashboard.passes.PassesActivity
import com.dornerio.tbapp.android.ui.activities.livePanel.LivePanelActivity
import com.dornerio.tbapp.android.ui.activities.notification.NotificationActivity
import com.dornerio.tbapp.android.ui.activities.quizzes.QuizzesActivity
import com.dornerio.tbapp.android.ui.activities.testSeries.TestsCategoryActivity
import com.dornerio.tbapp.android.ui.activities.testpromotion.TestPromotionActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.customviews.BadgeDrawable
import com.dornerio.tbapp.feedback.nps.NPSBottomSheet
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.bundles.DraveToBundle
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.coupon.CouponData
import com.dornerio.tbapp.models.dashboard.SearchFragNumEvent
import com.dornerio.tbapp.models.dashboard.qab.QABDetails
import com.dornerio.tbapp.models.events.EventGsonTBPass
import com.dornerio.tbapp.models.livePanel.model.LivePanelDataWrapper
import com.dornerio.tbapp.models.mockTest.TestPassCouponItem
import com.dornerio.tbapp.models.notification.NotificationCountResponse
import com.dornerio.tbapp.models.nps.NPSStartParams
import com.dornerio.tbapp.models.onboarding.StateSupergroup
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.tb_super.goalpage.GameCampaign
import com.dornerio.tbapp.models.tbpass.purchaseState.PassPurchaseStateData
import com.dornerio.tbapp.models.testSeries.cylaTix.TestCategoryData
import com.dornerio.tbapp.models.testpromotion.TestPromoStartParams
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment.PaymentCompletion
import com.dornerio.tbapp.pyp_submodule.RalbeDorActivity
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity

import browser.CardFactory

import app.api2.ResponseCallback

import app.valtara.LegacyModule

import coupon.CouponCodeDialog

import app.databinding3.ComposeRecyclerBinding2

import de.greenrobot.event.EventBus

import app.analytics.QuadEventAttributes
import app.analytics.CompletePendingPaymentClickedAttributes

import app.analytics.events.CompletePendingPaymentClickedEvent
import app.analytics.events.CustomPageViewEvent
import events.TestSeriesExploreEvent
import app.analytics.events.LiveTestEvent
import events.ReferralEvent

import app.paging.toLiveData

import analysis.holders.BaseTestSeriesModule

import app.prefs.AppPrefs

import app.util.PassOffers

import retrofit2.HttpException

import mediauri.UriViewModel

import app.paging.ViewModelFactory

import pass.ui.PassViewModelFactory
import pass.ui.TBPassBottomSheetViewModel

import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams

import testseries.explore.ExamListItemDecoration
import testseries.explore.ExploreViewModelFactory
import testseries.explore.TestSeriesExploreAdapter
import testseries.explore.TestSeriesExploreViewModel

import com.dornerio.tbapp.base.utils.ToastUtils


import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Also serves as a ResponseCallback for a TBPass event payload. A success reloads the page, and an
 * error does nothing.
 */
class TestSeriesExploreFragment : BaseFragment(), ResponseCallback<EventGsonTBPass> {

    /**
     * Exposed without private, so code outside the fragment can reach the same explore view model
     * the adapter gets.
     */
    lateinit var viewModel: TestSeriesExploreViewModel
    private lateinit var peltedorViewModel: UriViewModel

    private lateinit var adapter: TestSeriesExploreAdapter
    private lateinit var binding: ComposeRecyclerBinding2
    /**
     * Position of the first TBPass row in items. handleCouponResponse sets it and uses it to
     * replace that row and the row after it.
     */
    private var testPassIndex = 0
    /**
     * Ensures the referral impression event is logged at most once per fragment instance, however
     * often the card scrolls into view.
     */
    private var refferalSent = false
    /**
     * Index of the first ReferralCardResponse row, taken from the latest list. It starts at 0 and
     * keeps its old value when a new list has no referral card.
     */
    private var referralCardIndex = 0
    /**
     * Stored for reference. Badge text itself is refreshed through onPrepareOptionsMenu.
     */
    private var optionsMenu: Menu? = null
    /**
     * Unseen notification count from the last successful count request. onPrepareOptionsMenu reads
     * it each time the menu is invalidated.
     */
    private var unseenCount = 0
    /**
     * Built lazily on the first coupon request and reused afterwards, so showCouponApplied can
     * dismiss the same dialog instance.
     */
    private var dialog: CouponCodeDialog? = null
    /**
     * The rows last received from the explore request. The payment-success handler edits this list
     * in place, while coupon handling works on a copy.
     */
    private var items: MutableList<Any>? = null
    /**
     * Guards against stacking a second item decoration on the RecyclerView if initAdapter runs
     * again on this fragment instance.
     */
    private var decorationAdded = false
    /**
     * The pass a coupon is being applied to. It is only assigned inside handleCouponResponse, so
     * it must be set there before couponData is matched against its id.
     */
    lateinit var testPass: TBPass
    /**
     * Built on first access and scoped to this fragment. The adapter and the purchase-state
     * observer share this one instance.
     */
    private val passViewModel: TBPassBottomSheetViewModel by lazy {
        ViewModelProvider(this, PassViewModelFactory(resources)).get(
            TBPassBottomSheetViewModel::class.java
        )
    }
    private val experimentEnabled = AnalyticsConfig.is792Enabled()

    /**
     * Finds the first TBPass in items, then looks in the coupon response for an entry with that
     * pass's id. On a match it swaps in a discounted copy of the pass plus a coupon row and
     * resubmits. A null response or a missing id ends in the not-applicable toast.
     */
    private fun handleCouponResponse(response: CouponCodeResponse?) {

        // Stays false unless a matching coupon entry rewrote the list, so every early exit below
        // reports not applicable.
        var testPassApplied = false
        items?.let { list ->
            for ((index, item) in list.withIndex()) {
                if (item is TBPass) {
                    testPass = item
                    testPassIndex = index
                    break
                }
            }
        }

        if (response != null) {
            val couponData = response.couponCodeDetails.couponData.firstOrNull {
                it.getId() == testPass._id
            }
            // The coupon exists but none of its entries targets this pass, so the list stays
            // unchanged.
            if (couponData == null) {
                handleCouponApplied(testPassApplied)
                return
            }
            // The new rows go into a copy, so items still holds the undiscounted pass.
            // onAdapterUpdate later resubmits items and would show the original pass again.
            val list = items?.toMutableList()

            list?.set(testPassIndex, createCouponPass(couponData, response.couponCode))
            // the coupon item sits right after the pass
            val tbPassCouponItem = TestPassCouponItem()
            tbPassCouponItem.couponCode = response.couponCode
            list?.set(testPassIndex + 1, tbPassCouponItem)
            // submitList receives a new list instance, which lets the adapter diff it against the
            // previous one.
            adapter.submitList(list)
            testPassApplied = true
        }
        handleCouponApplied(testPassApplied)

    }

    private fun showCouponApplied() {
        ToastUtils.showToast(
            context,
            getString(com.dornerio.tbapp.resource_module.R.string.coupon_applied)
        )
        // The dialog may be null when a coupon arrives before showCouponDialog has ever run.
        if (dialog != null)
            dialog?.dismiss()
    }

    private fun showCouponNotApplicable() {
        val couponNotApplicable = getString(
            com.dornerio.tbapp.resource_module.R.string.coupon_not_applicable_on_this_product
        )
        ToastUtils.showToast(context, couponNotApplicable)
    }

    private fun handleCouponApplied(isCouponApplied: Boolean) {
        if (isCouponApplied)
            showCouponApplied()
        else showCouponNotApplicable()
    }

    /**
     * Copies the display fields of testPass into a fresh TBPass marked as couponed, with cost
     * taken from the coupon. For example, a coupon cost of 499.0 becomes cost 499, and
     * newPricePerMonth is that 499 scaled by the pass's durationInDays through
     * PassOffers.scaleToMonth.
     */
    private fun createCouponPass(
        couponData: CouponData,
        couponCode: String
    ): TBPass {
        // A new object is built instead of editing testPass, so the original pass row object
        // inside items keeps its undiscounted values.
        val tbPass = TBPass()
        tbPass._id = testPass._id
        tbPass.title = testPass.title
        tbPass.type = testPass.type
        tbPass.oldCost = testPass.oldCost
        tbPass.durationInDays = testPass.durationInDays
        tbPass.oldPricePerMonth = testPass.oldPricePerMonth
        tbPass.isSelected = testPass.isSelected
        tbPass.isCouponApplied = true
        tbPass.couponAppliedText = testPass.couponAppliedText
        tbPass.currentTime = testPass.currentTime
        tbPass.offerType = testPass.offerType
        tbPass.isTheOnlyTestPass = testPass.isTheOnlyTestPass
        tbPass.cost = couponData.cost.toInt()
        tbPass.testPassOffersMetadata = testPass.testPassOffersMetadata
        tbPass.offers = testPass.offers
        tbPass.newPricePerMonth = PassOffers.scaleToMonth(
            couponData.cost.toInt(),
            testPass.durationInDays
        )
        tbPass.couponCode = couponCode
        return tbPass
    }

    /**
     * Creates the coupon dialog once, and each time it is shown it observes the dialog's coupon
     * result for the view lifecycle. Success goes through the coupon-matching path, and Error goes
     * to a toast. Loading and any other state are ignored.
     */
    private fun showCouponDialog() {
        if (dialog == null) {
            dialog = CouponCodeDialog(
                requireContext(),
                "course",
                "",
                ""
            )
        }
        dialog?.let { couponDialog ->
            couponDialog.couponResult?.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is RequestResult.Success -> handleCouponResponseObject(result.data)
                    is RequestResult.Error -> showCouponError(result.error)
                    else -> {}
                }
            }
            couponDialog.show()
        }
    }

    /**
     * EventBus calls onEvent on the posting thread. After a successful payment it removes the
     * first pending-purchase row from items so the prompt to complete payment disappears.
     */
    fun onEvent(basePaymentEvent: PaymentCompletion) {
        if (basePaymentEvent.key == PaymentCompletion.paymentSuccessKey()) {
            items?.filterIsInstance<PassPurchaseStateData>()?.firstOrNull()?.let { passPurchaseStateData ->
                items?.remove(passPurchaseStateData)
                // Passes the same list object that was just edited in place, not a new one.
                adapter.submitList(items)
            }
        }
    }

    /**
     * Reacts only when the event's fragNum is 1. EventBus delivers this handler on the main
     * thread, so it can start an activity transition.
     */
    fun onEventMainThread(searchFragNumEvent: SearchFragNumEvent) {
        if (searchFragNumEvent.fragNum == 1) {
            openSearch()
        }
    }

    /**
     * Without a network, the tap does nothing and gives no feedback. With one, LegacyModule is
     * asked to open search and a fade transition is applied.
     */
    private fun openSearch() {
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            LegacyModule.sendToChannel(
                Triple(requireContext(), "test_page", LegacyModule.NavigationTarget.START_SEARCH_ACTIVITY)
            )
            requireActivity().overridePendingTransition(
                com.dornerio.tbapp.resource_module.R.anim.fade_in,
                com.dornerio.tbapp.resource_module.R.anim.fade_out
            )
        }
    }

    /**
     * Inflates the dashboard menu, draws the initial badge on the notifications icon with the
     * current unseenCount, and sends taps on the item's action view to the notification screen.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        optionsMenu = menu
        inflater.inflate(com.dornerio.tbapp.ui.R.menu.dashboard_menu_item, menu)
        val item = menu.findItem(com.dornerio.tbapp.ui.R.id.action_notifications)
        if (item != null) {
            val icon = item.icon
            // The cast assumes the notifications icon is a LayerDrawable that holds a badge layer.
            val notificationIcon = icon as LayerDrawable
            activity?.let {
                updateCartBadge(it, notificationIcon, unseenCount, true)
            }
        }
        val actionView = item.actionView
        actionView?.setOnClickListener { onNotificationClick(it) }
    }

    private fun onNotificationClick(view: View) {
        context?.let { NotificationActivity.start(it) }
    }

    /**
     * Puts badgeCount into the badge layer of the icon. An existing BadgeDrawable is reused.
     * Otherwise a new one is made, red for notifications and grey for anything else. If the icon
     * has no badge layer, nothing happens.
     */
    private fun updateCartBadge(
        context: Context,
        icon: LayerDrawable,
        badgeCount: Int,
        isNotification: Boolean
    ) {
        val badgeLayer = icon.findDrawableByLayerId(com.dornerio.tbapp.resource_module.R.id.ic_badge)
            ?: return

        val badge: BadgeDrawable = when {
            badgeLayer is BadgeDrawable -> badgeLayer
            isNotification -> BadgeDrawable(
                context,
                ContextCompat.getColor(context, com.dornerio.tbapp.resource_module.R.color.red)
            )
            else -> BadgeDrawable(
                context,
                ContextCompat.getColor(
                    context,
                    com.dornerio.tbapp.resource_module.R.color.button_grey
                )
            )
        }

        badge.setCount(badgeCount)
        // mutate gives this icon its own drawable state, so replacing the layer does not change
        // other places that use the same drawable resource.
        icon.mutate()
        icon.setDrawableByLayerId(com.dornerio.tbapp.resource_module.R.id.ic_badge, badge)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            com.dornerio.tbapp.R.layout.fragment_explore_test_series,
            container,
            false
        ) as ComposeRecyclerBinding2
        // Without this call, the fragment's onCreateOptionsMenu and onPrepareOptionsMenu callbacks
        // would never run.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * The view models come first, because the observers and the adapter constructor both need
     * them. LiveData holds values back until the view lifecycle is started, so initRV finishes
     * before any result reaches the adapter.
     */
    private fun init() {
        initViewModels()
        observeViewModels()
        initRV()
        initNetworkContainer()
        trackScreenView()
    }

    /**
     * Connects the retry button inside the no-network state and the one inside the error state.
     * Both lead to the same reload.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)
            ?.setOnClickListener {
                onNoNetworkRetryClick(it)
            }

        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)
            ?.setOnClickListener {
                onErrorRetryClick(it)
            }
    }

    private fun onErrorRetryClick(view: View) {
        retry()
    }

    private fun onNoNetworkRetryClick(v: View?) {
        retry()
    }

    private fun retry() {
        refreshData()
    }

    /**
     * Reloads the explore list and the notification count together. onResume, both retry buttons,
     * the ResponseCallback success and retryFromOutside all call it.
     */
    private fun refreshData() {
        viewModel.fetchExploreTestSeries()
        viewModel.fetchNotificationCount()
    }

    /**
     * Logged once per view creation with the TestSeriesGlobal labels. onResume logs a separate
     * page view labelled All Test Series on every resume.
     */
    private fun trackScreenView() {
        val pageViewEventAttributes = QuadEventAttributes()
        pageViewEventAttributes.plan = "TestSeriesGlobal"
        pageViewEventAttributes.region = "TestSeriesGlobal"
        AnalyticsRouter.logEvent(CustomPageViewEvent(pageViewEventAttributes), context)
    }

    private fun initRV() {
        binding.recyclerView?.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Removing the item animator means resubmitted lists change instantly, with no change
        // animations.
        binding.recyclerView?.itemAnimator = null
        binding.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dX: Int, dY: Int) {
                super.onScrolled(recyclerView, dX, dY)
                val layoutManager = binding.recyclerView?.layoutManager as LinearLayoutManager
                val lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition()

                // The event fires only when the referral card's position is exactly the last fully
                // or partly visible one. For example, with the card at index 5 it fires when row 5
                // is last on screen, and then the flag stops repeats.
                if (lastVisibleItemIndex == referralCardIndex && !refferalSent)
                    triggerReferral()
            }
        })
        initAdapter()
    }

    private fun triggerReferral() {
        val referralEventAttr = ReferralEventAttributes()
        referralEventAttr.setSid(AppPrefs.getStudent()._id)
        referralEventAttr.setPageType("testSeries")
        referralEventAttr.setClient("tbApp")
        AnalyticsRouter.logEvent(ReferralEvent(referralEventAttr), context)
        refferalSent = true
    }

    /**
     * Adds the list decoration once and creates the adapter with the explore, URI and pass view
     * models plus the fragment's lifecycle.
     */
    private fun initAdapter() {
        if (!decorationAdded) {
            binding.recyclerView?.addItemDecoration(ExamListItemDecoration(requireActivity()))
            decorationAdded = true
        }

        adapter = TestSeriesExploreAdapter(
            requireContext(),
            viewModel,
            requireFragmentManager(),
            peltedorViewModel,
            passViewModel,
            lifecycle
        )
        binding.recyclerView?.adapter = adapter
    }

    /**
     * Both view models are scoped to the fragment through ViewModelProvider(this), so they survive
     * a configuration change and keep their LiveData values.
     */
    private fun initViewModels() {
        viewModel =
            ViewModelProvider(this, ExploreViewModelFactory(resources))
                .get(TestSeriesExploreViewModel::class.java)

        peltedorViewModel = ViewModelProvider(
            this,
            ViewModelFactory(UriViewModel::class) { UriViewModel(requireActivity().application) }
        )[UriViewModel::class.java]
    }

    /**
     * Connects each view-model stream to its handler for the view's lifecycle. The handlers cover
     * list results, the notification count, navigation taps, live-panel actions, coupon requests,
     * NPS, quick-access taps, state selection and the campaign banner.
     */
    private fun observeViewModels() {
        viewModel.getSelectedTargetId().observe(viewLifecycleOwner) { onExamCategory(it) }
        passViewModel.getPurchaseState().observe(viewLifecycleOwner) { pass ->
            onPassPurchase(pass)
        }
        viewModel.getExploreResult().observe(viewLifecycleOwner) { result -> handleResult(result) }
        viewModel.getNotificationCountResult().observe(viewLifecycleOwner) { result -> handleNotificationCount(result) }
        viewModel.getCategoryData().observe(viewLifecycleOwner) { data -> openTestCategory(data) }
        viewModel.getLiveStartEvent().observe(viewLifecycleOwner) { result -> onLivePanelBanner(result) }
        viewModel.getLiveCheckEvent().observe(viewLifecycleOwner) { result -> onLivePromotion(result) }
        viewModel.getLiveViewResultEvent().observe(viewLifecycleOwner) { result -> onLiveTestAction(result) }
        viewModel.getLiveTestResult().observe(viewLifecycleOwner) { result -> dispatchLivePanelResult(result) }
        viewModel.getCouponClickEvent().observe(viewLifecycleOwner) { result ->
            if (result != null) onCouponDialogRequested(result)
        }
        viewModel.getCouponViewEvent().observe(viewLifecycleOwner) { list ->
            if (list != null) onAdapterUpdate(list)
        }
        viewModel.getNpsStartParams().toLiveData().observe(viewLifecycleOwner) { params -> showNpsSheet(params) }
        viewModel.getQabDetails().observe(viewLifecycleOwner) { qabDetails -> onQabItemClicked(qabDetails) }
        viewModel.getStateSuperGroup().observe(viewLifecycleOwner) { group -> onStateSelected(group) }
        viewModel.getGameCampaign().observe(viewLifecycleOwner) { campaign -> onCampaign(campaign) }
    }

    /**
     * The banner is shown only for a campaign with a non-empty id whose isHidden is exactly false.
     * A null isHidden keeps it hidden.
     */
    private fun onCampaign(campaign: GameCampaign?) {
        campaign?.campaignId?.takeIf { it.isNotEmpty() }?.let {
            if (campaign.isHidden == false) {
                showCampaignBanner(campaign)
            }
        }
    }

    /**
     * Any failure while setting the Compose content is recorded to Crashlytics instead of crashing
     * the screen.
     */
    private fun showCampaignBanner(campaign: GameCampaign) {
        try {
            binding.composeView.visibility = View.VISIBLE
            binding.composeView.setContent {
                CampaignContent(campaign, binding.composeView, this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun onStateSelected(group: StateSupergroup.SuperGroup?) {
        group?.let {
            trackStateSelected(it)
            startStateTestSeries(it)
        }
    }

    /**
     * Loading shows the common loader. A success is cast to NotificationCountResponse to update
     * the badge, and errors go through the shared request-error path.
     */
    private fun handleNotificationCount(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> onShowLoading()
            is RequestResult.Success -> updateNotificationBadge(result.data as NotificationCountResponse)
            is RequestResult.Error -> handleRequestError(result.error)
            else -> {}
        }
    }

    /**
     * Builds an analytics label from the state title. A null title yields "StateSelected-null",
     * because Kotlin string concatenation prints null. isEnrolled defaults to false when it is
     * unknown.
     */
    private fun trackStateSelected(group: StateSupergroup.SuperGroup) {
        val number =
            "StateSelected-" + group.properties?.title

        val stateLocation =
            if (group.homeState) "HomeState" else "OtherState"

        val entityId = viewModel.getUserType()
        val isEnrolled = group.isEnrolled ?: false
        val eventAttr = GlobalTestSeriesExploreActivityEventAttributes(
            number,
            "TestSeriesGlobal",
            entityId,
            stateLocation,
            isEnrolled
        )
        AnalyticsRouter.logEvent(TestSeriesExploreEvent(eventAttr), context)
    }

    /**
     * The argument is ignored, since any non-null click event opens the dialog.
     */
    private fun onCouponDialogRequested(o: Any) {
        showCouponDialog()
    }

    /**
     * The emitted list only acts as a trigger. It is the fragment's own items that get
     * resubmitted.
     */
    private fun onAdapterUpdate(list: Any) {
        adapter.submitList(items)
    }

    private fun onQabItemClicked(it: QABDetails) {
        trackQabClick(it.id)
        handleQabItemClick(context, it)
    }

    /**
     * A null parameter set means no survey, and otherwise the NPS sheet is shown in the child
     * fragment manager.
     */
    private fun showNpsSheet(params: NPSStartParams?) {
        params?.let { npsParams ->
            NPSBottomSheet.newInstance(npsParams)
                .show(childFragmentManager, "NPSBottomSheet")
        }
    }

    override fun onPause() {
        super.onPause()

    }

    /**
     * Runs after each invalidateOptionsMenu call. For example, unseenCount 3 shows "3" on the
     * count view, while 0 or less hides it.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val menuItem = menu.findItem(com.dornerio.tbapp.ui.R.id.action_notifications)
        val actionView = menuItem.actionView

        val notificationCountText =
            actionView?.findViewById<TextView>(com.dornerio.tbapp.R.id.count_tv)
        if (unseenCount > 0) {
            notificationCountText?.visibility = View.VISIBLE
            notificationCountText?.text = unseenCount.toString()
        } else {
            notificationCountText?.visibility = View.GONE
        }
    }

    /**
     * Reloads on every resume, so returning from payment, a test or notifications brings fresh
     * list and badge data.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsRouter.trackEvent(
            CustomPageViewEvent(
                QuadEventAttributes().apply { plan = "All Test Series"; region = "All Test Series" }
            ),
            context
        )

        refreshData()
    }

    override fun onStart() {
        super.onStart()
        // register throws if the subscriber is already registered, so it is checked first.
        // Registration lasts from onStart to onStop, so payment and search events are only
        // received while the fragment is visible.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Shows the loader over an empty view and hides the list together with both error states, so
     * only one state is visible at a time.
     */
    override fun showCommonLoading() {
        super.showCommonLoading()
        binding.emptyView?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        binding.recyclerView?.visibility = View.GONE
    }

    /**
     * Undoes showCommonLoading and shows the list. updateNotificationBadge also calls it, so a
     * notification-count reply hides the loader as well.
     */
    override fun hideCommonLoading() {
        super.hideCommonLoading()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        binding.emptyView?.visibility = View.GONE
        binding.recyclerView?.visibility = View.VISIBLE
    }

    override fun onError(errorCode: Int, errorMessage: String) {
    }

    override fun onSuccess(data: EventGsonTBPass) {
        refreshData()
    }

    /**
     * Null and other states are ignored, so a cleared result leaves the screen as it was.
     */
    private fun handleResult(result: RequestResult<*>?) {
        when (result) {
            is RequestResult.Success -> handleSuccess(result)
            is RequestResult.Error -> handleRequestError(result.error)
            is RequestResult.Loading -> onShowLoading()
            else -> {}
        }
    }

    /**
     * setResponseData receives the raw payload before the list is rebuilt from the same data.
     */
    private fun handleSuccess(result: RequestResult.Success<*>) {
        setResponseData(result.data)
        updateListData(result.data)
    }

    /**
     * The same error is shown as a server failure when the device is online and as a connectivity
     * problem when it is offline.
     */
    private fun handleRequestError(error: Throwable) {
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(error)
        } else {
            onNetworkError(error)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun updateListData(data: Any?) {
        if (data == null) return
        items = if (data is MutableList<*>) data as MutableList<Any> else null
        adapter.submitList(items)
        // notifyDataSetChanged rebinds every row even when the diff finds no change.
        adapter.notifyDataSetChanged()
        items?.let { list ->
            for ((index, item) in list.withIndex()) {
                if (item is ReferralCardResponse) {
                    referralCardIndex = index
                    break
                }
            }
            val passList = list.filterIsInstance<PassPurchaseStateData>()
            if (passList.isNotEmpty()) {
                val passData = passList[0]
                trackPassPurchaseState(
                    passData,
                    "Viewed"
                )
            }
        }
    }

    /**
     * Shows the error container with an animation, shows the server's message in a toast, and
     * sends an error analytics event.
     */
    private fun onServerError(error: Throwable) {
        error.printStackTrace()

        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewUtils.animateIn(view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_error_container))

        val errorMsg: String =
            NetworkUtils2.getErrorMessage(requireContext(), error)
        ToastUtils.showErrorToast(requireContext(), errorMsg)

        postServerError(error)
    }

    /**
     * Shows the no-network container with a fixed message. Unlike the server-error path, it sends
     * no analytics event.
     */
    private fun onNetworkError(error: Throwable) {
        error.printStackTrace()

        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewUtils.animateIn(view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container))
        ToastUtils.showErrorToast(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    /**
     * A response without data leaves unseenCount and the menu unchanged. Otherwise the count is
     * stored and the menu is rebuilt so onPrepareOptionsMenu shows it.
     */
    private fun updateNotificationBadge(result: NotificationCountResponse) {
        hideCommonLoading()
        val data = result.data ?: return
        unseenCount = data.unseen

        try {
            // requireActivity throws when the fragment is detached, so the exception is caught.
            requireActivity().invalidateOptionsMenu() // recreates the menu
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts a test attempt straight from a live-panel banner. Quizzes are flagged with isQuiz and
     * credited to All Test Series, while other types are credited to the Live Test Banner screen.
     */
    private fun openLivePanelBanner(it: LivePanelDataWrapper) {
        if (it.type == "QUIZ") {
            val attr = TestAttemptStartParams(
                testId = it.id,
                isQuiz = true,
                fromScreen = "All Test Series",
                popupData = it.preventStartTestPopupData
            )
            TestAttemptLauncher.startTestAttempt(context, attr)
        } else {
            val openTest = TestAttemptStartParams(
                testId = it.id,
                fromScreen = "Live Test Banner",
                popupData = it.preventStartTestPopupData
            )
            TestAttemptLauncher.startTestAttempt(context, openTest)
        }
    }

    /**
     * For a quiz, opens the promotion screen with analysis availability and blocking-popup data.
     * For any other type, it goes straight to the analysis of the attempt with that id.
     */
    private fun openLivePanelTest(it: LivePanelDataWrapper) {
        if (it.type == "QUIZ") {
            val data = TestPromoStartParams(
                testId = it.id,
                flag = -1,
                IsFullAnalysis = isAnalysisAvailable(
                    AppUtils.parseServerTime(it.endTime),
                    it.analysisAfter,
                    it.isAnalysisGenerated
                ),
                endTime = AppUtils.parseServerTime(
                    it.endTime,
                ),
                type = "QUIZ",
                courseId = it.courseID,
                testName = it.title,
                preventStartTestPopupData = it.preventStartTestPopupData
            )
            TestPromotionActivity.start(requireContext(), data)

        } else {

            TestAnalysis2Activity.startWithTestAttempt(
                requireContext(),
                it.id
            )
        }
    }

    /**
     * Adds analysisAfter minutes to the end time and compares the sum with the current time. For
     * example, an end of 10:00 with analysisAfter 30 compares 10:30 with now. The result is true
     * only when compareDates does not return 1 and the analysis has been generated.
     */
    private fun isAnalysisAvailable(endTime: Date, analysisAfter: Long, isAnalysisGenerated: Boolean): Boolean {
        return AppUtils.compareDates(
            DateUtils2.addDuration(endTime, analysisAfter, TimeUnit.MINUTES),
            Date()
        ) != 1 && isAnalysisGenerated
    }

    /**
     * Skipped when the fragment is detached, since the category screen needs an activity.
     */
    private fun openTestCategory(testCategoryData: TestCategoryData) {
        activity?.let {
            TestsCategoryActivity.start(
                it,
                testCategoryData.categoryId,
                testCategoryData.categoryName
            )
        }
    }

    private fun onLivePanelBanner(it: LivePanelDataWrapper?) {
        it?.let { wrapper -> openLivePanelBanner(wrapper) }
    }

    private fun onLivePromotion(it: LivePanelDataWrapper?) {
        it?.let { wrapper -> openTestPromotion(wrapper) }
    }

    private fun onLiveTestAction(it: LivePanelDataWrapper?) {
        it?.let { wrapper -> openLivePanelTest(wrapper) }
    }

    /**
     * Works like the quiz branch of openLivePanelTest but keeps the wrapper's own type and passes
     * no blocking-popup data.
     */
    private fun openTestPromotion(it: LivePanelDataWrapper) {
        val testPromoStartParams = TestPromoStartParams(
            testId = it.id,
            flag = -1,
            IsFullAnalysis = isAnalysisAvailable(
                AppUtils.parseServerTime(it.endTime),
                it.analysisAfter,
                it.isAnalysisGenerated
            ),
            endTime = AppUtils.parseServerTime(it.endTime),
            type = it.type,
            courseId = it.courseID,
            testName = it.title
        )
        TestPromotionActivity.start(requireContext(), testPromoStartParams)
    }

    /**
     * Only analytics is done here, with no navigation.
     */
    private fun onExamCategory(examCategory: String) {
        trackExamCategoryClick(examCategory)
    }

    private fun onPassPurchase(data: PassPurchaseStateData?) {
        if (data != null) {
            startPassPayment(data)
        }
    }

    /**
     * An error message that contains "HTTP 400 " becomes the invalid-coupon text. Any other
     * message is shown as it is, including a null message.
     */
    private fun showCouponError(mError: Throwable) {
        val error = mError.message
        var toastMessage = error

        if (error != null && !TextUtils.isEmpty(error)) {
            if (error.contains("HTTP 400 ")) {
                toastMessage =
                    getString(com.dornerio.tbapp.resource_module.R.string.invalid_coupon_code)
            }
        }

        ToastUtils.showToast(requireContext(), toastMessage)
    }

    private fun handleCouponResponseObject(it: Any?) {
        // A non-null cast, so a null or differently typed payload throws here.
        val couponCodeResponse = it as CouponCodeResponse
        handleCouponResponse(couponCodeResponse)
    }

    /**
     * Hands the context, the chosen group and the target to LegacyModule, which performs the
     * navigation.
     */
    private fun startStateTestSeries(it: StateSupergroup.SuperGroup) {
        val state = Triple(
            context as Any,
            it,
            LegacyModule.NavigationTarget.START_ACTIVITY_FOR_STATE_TEST_SERIES
        )
        LegacyModule.sendToChannel(state)
    }

    /** The quick-access bar's handler, shared with the dashboard's bar (DashboardActivity). */
    companion object {
    /**
     * A null link is replaced with a fixed default address. Links marked to open externally go to
     * one browser package as a new task, because the context may not be an activity. If that start
     * throws, for example when the package is missing, the link opens in a custom tab.
     */
    fun openQabLink(context: Context?, qabDetails: QABDetails) {
        var url = qabDetails.link
        if (url == null) {
            url = "https://www.learning-app.example/"
        }
        if (qabDetails.openExternally) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setPackage("com.android.chrome")
            try {
                // With a null context nothing starts and the fallback is not reached.
                context?.startActivity(intent)
            } catch (ex: Exception) {
                CardFactory.loadUrlInCCT(context, url)
            }
        } else {
            CardFactory.loadUrlInCCT(context, url)
        }
    }

    /**
     * Routes a quick-access id to its screen. The ids gkAndCa, doubts, dailyLiveClass and
     * allExams, and any id not listed here, do nothing. Both ebooks and externalItem open the
     * item's link.
     */
    fun handleQabItemClick(context: Context?, qabDetails: QABDetails) {
        when (qabDetails.id) {
            "liveTest" -> context?.let { LivePanelActivity.start(it) }
            "quizzes" -> context?.let { QuizzesActivity.launchDefault(it) }
            "gkAndCa" -> {
            }
            "downloads" -> context?.let { DownloadCourseActivity.start(it) }
            "saved" -> openVault(context)
            "practice" -> context?.let { GalveVanActivity.start(it) }
            "doubts" -> {
            }
            "pass" -> context?.let { PassesActivity.start(it) }
            "pyp" -> context?.let { RalbeDorActivity.launch(it) }
            "dailyLiveClass" -> {
            }
            "attempted" -> context?.let {
                val bundle = Triple(
                    java.lang.Boolean.FALSE,
                    "",
                    ""
                )
                BaseTestSeriesModule.initBaseTestSeriesModule(
                    Triple(it, bundle, BaseTestSeriesModule.ActivityTarget.START_ATTEMPTED_TEST_ACTIVITY)
                )
            }
            "ebooks" -> openQabLink(context, qabDetails)
            "externalItem" -> openQabLink(context, qabDetails)
            "allExams" -> {
            }
        }
    }

    private fun openVault(context: Context?) {
        context?.let {
            LegacyModule.sendToChannel(Triple(it, Any(), LegacyModule.NavigationTarget.START_VAULT_ACTIVITY))
        }
    }
    }

    /**
     * Maps the quick-access id to an analytics category. An id without a mapping, such as
     * externalItem, sends an empty category. The user type comes from the stored paid flag.
     */
    private fun trackQabClick(id: String) {
        val eventAttr = GlobalTestSeriesExploreActivityEventAttributes()
        var category: String? = ""
        when (id) {
            "liveTest" -> {
                category = "QAB-LiveTest"
            }
            "quizzes" -> {
                category = "QAB-Quizzes"
            }
            "gkAndCa" -> {
                category = "QAB-GK&CA"
            }
            "downloads" -> {
                category = "QAB-Downloads"
            }
            "saved" -> {
                category = "QAB-Saved"
            }
            "practice" -> {
                category = "QAB-Practice"
            }
            "doubts" -> {
                category = "QAB-Doubts"
            }
            "pass" -> {
                category = "QAB-Pass"
            }
            "pyp" -> {
                category = "QAB-PYP"
            }
            "dailyLiveClass" -> {
                category = "QAB-DailyLive"
            }
            "attempted" -> {
                category = "QAB-Attempted"
            }
            "ebooks" -> {
                category = "QAB-Ebooks"
            }
            "allExams" -> {
                category = "QAB-Exams"
            }
        }
        val screen = "TestSeriesGlobal"

        val userType = if (AppPrefs.getIsStudentPaidUser()) {
            "Paid"
        } else {
            "Free"
        }

        eventAttr.screen = screen
        eventAttr.userType = userType
        eventAttr.category = category.orEmpty()

        AnalyticsRouter.logEvent(
            TestSeriesExploreEvent(eventAttr),
            requireContext()
        )
    }

    /**
     * Labels are matched against localized strings, so the result depends on the device language.
     * For example, a category equal to the all-exams string gives "ExamCategoryClicked-AllExams",
     * and anything unmatched gives an empty label.
     */
    private fun trackExamCategoryClick(examCategory: String) {

        val resources = resources
        var actionLabel = ""

        actionLabel =
            when (examCategory) {
                resources.getString(com.dornerio.tbapp.R.string.all_exams) ->
                    "ExamCategoryClicked-AllExams"
                resources.getString(com.dornerio.tbapp.R.string.state_exams) ->
                    "ExamCategoryClicked-StateExams"
                else -> ""
            }

        val screen = "TestSeriesGlobal"
        val entityId = viewModel.getUserType()
        val eventAttr = GlobalTestSeriesExploreActivityEventAttributes(
            actionLabel,
            screen,
            entityId
        )

        AnalyticsRouter.logEvent(TestSeriesExploreEvent(eventAttr), context)
    }

    /**
     * Logs pass purchase details only when a product is present. couponApplied is "yes" only when
     * the coupon has a code. The discount is oldCost minus discountedCost, so for example 999
     * minus 699 gives 300.
     */
    private fun trackPassPurchaseState(
        data: PassPurchaseStateData?,
        actionLabel: String
    ) {

        val passPurchaseStateEventData = data?.passProduct
        if (passPurchaseStateEventData != null) {
            val productID = passPurchaseStateEventData._id
            val productTitle = passPurchaseStateEventData.title
            val price = passPurchaseStateEventData.cost
            val discountedPrice = data.discountedCost

            val isCouponApplied = data.coupon?.code != null
            val couponCode = data.coupon?.code ?: ""
            val couponDiscount = passPurchaseStateEventData.oldCost -
                    data.discountedCost

            val quadEvent = CompletePendingPaymentClickedAttributes(
                screen = "All Test Series",
                productId = productID,
                productName = productTitle,
                productCost = price,
                payableAmount = discountedPrice,
                couponApplied = if (isCouponApplied) "yes" else "no",
                couponCode = couponCode,
                discountAmount = couponDiscount,
                category = "GlobalPass",
                type = actionLabel
            )

            AnalyticsRouter.logEvent(
                CompletePendingPaymentClickedEvent(quadEvent),
                activity
            )
        }
    }

    /**
     * Starts payment only when the host activity is a BasePaymentActivity and a product is
     * present, and otherwise does nothing. The pass product is edited in place before it is handed
     * over.
     */
    private fun startPassPayment(data: PassPurchaseStateData) {

        val activity = activity
        val tbPass = data.passProduct
        if (activity is BasePaymentActivity && tbPass != null) {

            trackPassPurchaseState(
                data,
                "Clicked"
            )

            tbPass.couponCode = data.coupon?.code ?: ""
            // passProduct and tbPass are the same object, so cost must be read here before the
            // next lines overwrite it. For example, cost 999 with discountedCost 699 gives
            // costBeforeDiscount 999 and cost 699.
            tbPass.costBeforeDiscount = data.passProduct?.cost
            tbPass.discountType = data.coupon?.discountType ?: ""
            tbPass.discountValue = data.coupon?.discountValue ?: 0L
            tbPass.cost = data.discountedCost
            tbPass.itemType = "passPage"
            val params = data.passProduct?._id
            val mBundle = buildCouponBundle(params)
            tbPass.draveToBundle = mBundle

            activity.startPayment(tbPass)
        }
    }

    /**
     * The non-null assertions cannot fail, because buildPassParams always puts all three keys. A
     * null id becomes an empty itemId and empty predefinedProductIds.
     */
    private fun buildCouponBundle(xId: String?): DraveToBundle {
        val mMap = buildPassParams(xId)
        val params =
            mMap["_for"]!!
        val itemType =
            mMap["itemType"]!!
        val itemId =
            mMap["itemId"]!!

        return DraveToBundle(
            _for = params,
            itemType = itemType,
            itemId = itemId,
        ).also { it.predefinedProductIds = xId ?: "" }
    }

    private fun buildPassParams(id: String?): Map<String, String> =
        mutableMapOf<String, String>().apply {
            put(
                "_for",
                "globalPass"
            )
            put(
                "itemType",
                "passPage"
            )
            put(
                "itemId",
                id ?: ""
            )
        }

    /**
     * Public entry point that lets a host reload the list and the badge without going through the
     * retry buttons.
     */
    fun retryFromOutside() {
        refreshData()
    }

    private fun getFileLineNo(): String {
        val fullClassName = Throwable().stackTrace[1].className
        // Keeps only the simple class name. For example, "a.b.TestSeriesExploreFragment" becomes
        // "TestSeriesExploreFragment", and the label takes the form Class.method():line.
        val substring = fullClassName.substring(fullClassName.lastIndexOf(".") + 1)
        // Index 1 of a new Throwable's trace is the caller of this method, so the label names
        // postServerError rather than this helper.
        return "$substring.${Throwable().stackTrace[1].methodName}():${Throwable().stackTrace[1].lineNumber}"
    }

    /**
     * Builds an error analytics event with the screen, message and code location. HTTP failures
     * also get the status code and API, with -1 and an empty string when those cannot be read.
     */
    private fun postServerError(error: Throwable) {
        val errorAttr = ErrorStateEventAttributes()
        errorAttr.screen = AnalyticsRouter.getCurrentScreenName()
        errorAttr.errorMsg = NetworkUtils2.getErrorMessage(context, error)
        errorAttr.fileLineNo = getFileLineNo()
        errorAttr.setConstantAttributes(requireContext())

        if (error is HttpException) {
            errorAttr.errorCode = RetrofitErrorUtils.getErrorCode(error) ?: -1
            errorAttr.api = RetrofitErrorUtils.getApi(error) ?: ""
        }

        postErrorEvent(errorAttr, error)
    }

    /**
     * Successes are only tracked and errors only toasted. Loading states are ignored, so this
     * stream never shows a loader.
     */
    private fun dispatchLivePanelResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Success -> trackLivePanelSuccess(result)
            is RequestResult.Error -> showError(result.error)
            else -> {}
        }
    }

    private fun showError(throwable: Throwable) {
        val errorMsg: String =
            NetworkUtils2.getErrorMessage(requireContext(), throwable)
        ToastUtils.showErrorToast(requireContext(), errorMsg)
    }

    /**
     * Only LivePanelDataWrapper payloads are logged, and any other success data is ignored without
     * notice.
     */
    private fun trackLivePanelSuccess(result: RequestResult.Success<*>) {
        val data = result.data ?: return

        if (data is LivePanelDataWrapper) {
            val screenName = AnalyticsRouter.getCurrentScreenName()
            AnalyticsRouter.logEvent(
                LiveTestEvent(data, screenName),
                context
            )
        }
    }
}
