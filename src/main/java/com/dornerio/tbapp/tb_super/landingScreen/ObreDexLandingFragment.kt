/*
 * Runs a goal landing screen: it reads the goal id from the fragment arguments, loads landing
 * data, curriculum and classes through an activity-scoped SyriLinSharedViewModel, and shows the
 * items in a RecyclerView through SyriLinAdapter. The view model reports most user actions as
 * LiveData streams, and initObservers routes each one to a bottom sheet, a dialog, an activity
 * launch, a PDF download or an analytics event. init fixes the call order, because observers, the
 * adapter and the fetches all read goalId, viewModel and superHelpViewModel. A successful landing
 * load switches the loading, retry and empty containers, mounts the Compose banner and the urgency
 * strip, and records where the pitch item sits for scroll handling. It then shows either the
 * feedback form or the coupon sheet, and when the view is destroyed a request-callback payload
 * built from that pitch item may be published.
 */
package com.dornerio.tbapp.tb_super.landingScreen

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.dornerio.tbapp.models.params.NorveRaDeeplinkParams
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinResponse
import com.dornerio.tbapp.models.tb_super.goalpage.CustomerGluCampaign
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import app.prefs.CouponCache
import app.paging.ViewModelFactory
import app.giftbox.LandingCgEntryPoint
import app.helper.SubscriptionUtil
import app.goal.usecases.GetGoalSectionPitchImageUseCase
import app.educator.usecase.CheapestSubscriptionUseCase
import app.educator.usecase.PurchaseStateUseCase
import app.evmevio.GoalSubscriptionPageRepo
import app.evmevio.ObreDexLandingRepo
import app.animation2.RequestCallbackViewModel
import app.shimmer.DiscountedPlanCard
import app.obredex.ui.BaseObreDexModule
import app.obredex.ui.CustomerGluManager
import app.testseries.viewmodel.SelbeBexListViewModel
import app.testseries.goallist.SelbeBexListRepositoryImpl
import ui.selbebex.SelbeBexListUseCase
import app.ui.typography.AppTheme
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ProfessionalProfile
import app.analytics.CompletePendingPaymentClickedAttributes
import app.analytics.GameComponentClickedEventAttributes
import attributes.GoalComponentEventAttributes
import app.analytics.ZalmeRenClickedEventAttributes
import app.analytics.ZalmeRenEventAttributes
import attributes.LandingSectionEventAttributes
import app.analytics.QuadEventAttributes
import app.analytics.ZalteTiaPageVisitedEventAttributes
import app.analytics.ZaltetiaCurriculumAttributes
import app.analytics.VideoDetails
import com.google.android.material.button.MaterialButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_tb_super.coupon.SuperCouponBottomSheetFragment
import com.dornerio.tbapp.base_tb_super.goalsubscription.GoalSubscriptionBottomSheet
import com.dornerio.tbapp.base_tb_super.goalsubscription.GoalSubscriptionFragment
import com.dornerio.tbapp.base_tb_super.languageDialog.CourseLanguagesBottomSheetDialogFragment
import com.dornerio.tbapp.base_tb_super.quanoRexSelectionDialog.QuanoRexSelectionBottomSheetFragment
import com.dornerio.tbapp.models.bundles.DraveToBundle
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.tb_super.QuanoRexSelectionBundle
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.ComponentClickedData
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SuperCurriculumItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinCardPitchItem
import com.dornerio.tbapp.models.tb_super.goalpage.GoalRequestCallback
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubExpiryDataModel
import com.dornerio.tbapp.models.tb_super.purchase.GoalPurchaseStateData
import com.dornerio.tbapp.models.tb_super.recentlyViewed.VideoClickedBundle
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.tb_super.landingScreen.dialogs.ExamsCoveredBottomSheetDialogFragment
import com.dornerio.tbapp.tb_super.landingScreen.dialogs.SyriLinAboutTheGoalDialogFragment
import com.dornerio.tbapp.tb_super.landingScreen.dialogs.SyriLinMasterClassSeriesDialogFragment
import com.dornerio.tbapp.tb_super.landingScreen.dialogs.feedbackForm.SuperFeedbackFormDialogFragment
import com.dornerio.tbapp.tb_super.ui.course.garviNor.SuperPromotedVideoLessonActivity
import com.dornerio.tbapp.tb_super.ui.fragments.courses.allCourses.AllCoursesActivity
import com.dornerio.tbapp.tb_super.ui.fragments.educators.allEducators.EducatorsActivity
import com.dornerio.tbapp.tb_super.ui.fragments.caltaZa.allCaltaZa.GoalAllCaltaZaActivity
import com.dornerio.tbapp.tb_super.ui.fragments.practice.ObneLiaListActivity
import com.dornerio.tbapp.tb_super.ui.fragments.zennoLio.GoalZennoLioActivity
import com.dornerio.tbapp.tb_super.ui.fragments.testSeries.allTestSeries.SelbeBexListActivity
import com.dornerio.tbapp.tb_super.ui.fragments.testSeries.allTestSeries.TestSeriesLockedDialogFragment
import com.dornerio.video_module.youtube.YoutubePlayerDialogFragment
import app.obredex.ui.GoalEnrollmentException
import app.obredex.ui.GoalEnrollmentView
import app.analytics.events.CompletePendingPaymentClickedEvent
import app.analytics.events.CustomPageViewEvent
import app.analytics.events.GameComponentActivityEvent
import events.GoalComponentEvent
import app.analytics.events.GoalSuggestionsViewedEvent
import events.LandingSectionEvent
import app.analytics.events.PassEventInfo
import app.analytics.events.ZaltetiaPageVisitedEvent
import app.analytics.events.SuperGoalPageVisitedEvent
import app.analytics.events.ZaltetiaCallbackRequestedEvent
import app.analytics.events.ZaltetiaCurriculumDownloadedEvent
import app.analytics.events.ZaltetiaGoalSuggestionsClickedEvent
import app.garrirex.SpacingItemDecoration
import app.decor.SyriLinAdapter
import app.paging.LiveDataUtils
import goal.testseries.model.TestSeriesLockedDialogFragmentUIModel
import de.greenrobot.event.EventBus
import app.prefs.AppPrefs
import app.prefs.ComponentStateRepo
import app.faculty.pitch.CheapestSubscriptionOfGoal
import app.faculty.pitch.PurchaseState
import app.faculty.pitch.GarriRexInfo
import velrivio.SuperChannel
import app.zaltetia.peltedor.SuperHelpViewModel
import app.zaltetia.peltedor.SuperHelpViewModelFactory
import app.evmevio.SuperPurchasedDashboardRepo
import app.syrilin.SyriLinSharedViewModel
import app.layouts.SuperBuyBaseBinding
import app.ui3.ToastUtils
import app.ui3.UnhandledContentObserver

/**
 * Implements GoalEnrollmentView by exposing goalTitle as title, goalId as subtitle and onDismiss;
 * the two nested Compose wrappers reach back into this fragment's internal viewModel, binding,
 * goalId and goalTitle.
 */
class ObreDexLandingFragment : BaseFragment(), GoalEnrollmentView {
    /**
     * Shows the discounted plan card when a coupon is cached for the goal
     * or the view model's flag is set.
     */
    private class CouponPurchaseContent(
        private val fragment: ObreDexLandingFragment,
        private val subscription: GoalSubscription,
        private val pair: Pair<Int, String>,
        private val view: ComposeView
    ) {

        /**
         * Recomputed on each recomposition; what is drawn depends on the observed primary flag and
         * on the remembered coupon state.
         */
        @Composable
        operator fun invoke() {
            val viewModel = fragment.viewModel
            // observeAsState is null until the LiveData first emits, and every check below
            // compares with true, so a null flag counts as false.
            val isPrimarySuper = viewModel.getIsPrimaryFlag().observeAsState().value
            // remember keeps the coupon across recompositions, so the cache is read once when the
            // composable first enters the tree.
            var coupon by remember { mutableStateOf(CouponCache.getCouponForGoal(fragment.goalId)) }

            // Worked cases: flag null with no cached coupon draws nothing; flag true draws the
            // card even if the coupon is still null; flag false with a cached coupon also draws
            // it.
            val isCouponAvailable = isPrimarySuper == true || coupon != null
            if (isCouponAvailable) {
                // While the flag is true, every recomposition re-reads the cache. Writing the
                // state schedules another recomposition only when the coupon value actually
                // changes.
                if (isPrimarySuper == true) {
                    // Reload the cached coupon for the goal
                    coupon = CouponCache.getCouponForGoal(fragment.goalId)
                }
                // The remaining time is taken from the coupon held when this branch is first
                // composed; a coupon loaded later does not reset it.
                var timeInMillis by remember {
                    mutableStateOf(SubscriptionUtil.getCouponRemainingMillis(coupon))
                }

                // The label puts the duration pair into the template, so a pair of (3, "Months")
                // gives "Get 3 Months @ Just", followed by the discounted cost.
                DiscountedPlanCard(
                    subscription.oldCost.toString(),
                    timeInMillis,
                    subscription.cost.toString(),
                    "Get ${pair.first} ${pair.second} @ Just",
                    fragment.goalId,
                    fragment.goalTitle,
                    planSubtitle = "ZalteTia Landing Page",
                    showCouponStrip = true,
                    coupon = coupon,
                    onBuyClick = { _, _ ->
                        fragment.viewModel.postGoalJoinClicked(
                            fragment.goalId, fragment.goalTitle, view.context, coupon?.code ?: ""
                        )
                    }
                )
            }
        }
    }

    /**
     * Themed Customer Glu entry point banner with track, purchase and close actions.
     */
    private class BannerContentWrapper(
        private val title: String,
        private val isCgActive: Boolean,
        private val subtitle: String,
        private val response: Any,
        private val fragment: ObreDexLandingFragment,
        private val campaignId: String,
        private val campaign: CustomerGluCampaign,
        private val view: ComposeView,
        private val couponCode: String?,
        private val position: Int
    ) {

        /**
         * Wraps the entry-point banner in AppTheme. The view, click and close actions each log
         * their own action string through fragment.trackCgEvent.
         */
        @Composable
        operator fun invoke() {
            AppTheme {
                // The reward area shows only when the reward is marked won and the subtitle text
                // is non-empty; the expiry text comes from the response's reward state and may be
                // null.
                LandingCgEntryPoint(
                    bannerImg = title,
                    showReward = isCgActive && (subtitle.isNotEmpty()),
                    rewardText = subtitle,
                    expiredDateText = (response as SyriLinResponse).cgRewardState?.expiresOn,
                    onEntryBannerClick = {
                        fragment.trackCgEvent(
                            (response as SyriLinResponse).goalId,
                            campaignId,
                            campaign.campaignType.orEmpty(),
                            "clicked",
                            isRewardWon = isCgActive
                        )
                        CustomerGluManager.trackCampaign(
                            fragment.requireContext().applicationContext,
                            campaignId
                        )
                    },
                    onRewardBannerClick = {
                        view.context?.let { ctx ->
                            val params = NorveRaDeeplinkParams()
                            // The deeplink carries the fragment's current goalId and the
                            // couponCode given to this wrapper, both interpolated as they stand.
                            params.deeplink = "exampleapp://app.example/purchase/super?goalId=${fragment.goalId}&couponCode=$couponCode"
                            // Navigation is handed to BaseObreDexModule as a triple of context,
                            // params and the deeplink target. The block runs only while the host
                            // view still has a context.
                            BaseObreDexModule.publishTriple(
                                Triple(ctx, params, BaseObreDexModule.ObreDexNavTarget.NAVIGATE_VIA_DEEPLINK)
                            )
                        }
                    },
                    onCloseClick = {
                        fragment.binding.customerGluEntryPoint.visibility = View.GONE
                        fragment.viewModel.postPageVisited(position)
                        fragment.trackCgEvent(
                            (response as SyriLinResponse).goalId,
                            campaignId,
                            campaign.campaignType.orEmpty(),
                            "closed",
                            isRewardWon = isCgActive
                        )
                    }
                )
            }
        }
    }

    /**
     * Factory producer for requestCallbackViewModel. It is an object implementing the function
     * type, so it can be passed directly as createViewModelLazy's factoryProducer.
     */
    private object TopicViewModelProvider : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory =
            ViewModelFactory(RequestCallbackViewModel::class) {
                // This lambda runs only when the target store holds no RequestCallbackViewModel
                // yet; each run builds new repository instances.
                RequestCallbackViewModel(ObreDexLandingRepo(), GoalSubscriptionPageRepo())
            }
    }

    /**
     * Each call wires a fresh SelbeBexListViewModel graph; the two use cases get separate
     * GoalSubscriptionPageRepo instances.
     */
    private object ExtraModelProvider : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory =
            ViewModelFactory(SelbeBexListViewModel::class) {
                SelbeBexListViewModel(
                    SelbeBexListUseCase(
                        SelbeBexListRepositoryImpl(),
                        PurchaseStateUseCase(CheapestSubscriptionUseCase(GoalSubscriptionPageRepo())),
                        GetGoalSectionPitchImageUseCase(GoalSubscriptionPageRepo())
                    )
                )
            }
    }

    /**
     * Returns exactly the fragment it was constructed with. Below it is built with this fragment,
     * so the store it leads to is this fragment's own.
     */
    class ActivityFragmentProvider(private val fragment: Fragment) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }

    /**
     * Same behaviour as ActivityFragmentProvider; at its call site below it also wraps this
     * fragment.
     */
    class ParentFragmentProvider(private val fragment: Fragment) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }

    /**
     * The owner is resolved at each invoke, not at construction, so the lazy delegate reads the
     * store only when the view model is first accessed.
     */
    class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
    }

    /**
     * Identical to ViewModelStoreProvider; used for the test-series view model.
     */
    class ViewModelStoreSupplier(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
    }

    /**
     * Assigned in onCreateView and read by the banner wrapper's close action, so it must not be
     * touched before the view exists.
     */
    lateinit var binding: SuperBuyBaseBinding

    /**
     * Set in initViewModel only when an activity is attached; initAdapter reads it, so
     * initViewModel must run first.
     */
    lateinit var superHelpViewModel: SuperHelpViewModel

    /**
     * Assigned when the coupon sheet is first shown and not cleared in this class, so the null
     * checks before showing it limit it to one appearance per fragment instance.
     */
    private var couponBottomSheet: SuperCouponBottomSheetFragment? = null

    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity and outlives this view.
     */
    internal lateinit var viewModel: SyriLinSharedViewModel

    /**
     * Also read by the scroll listener to find the last visible position.
     */
    internal lateinit var linearLayoutManager: LinearLayoutManager

    private lateinit var adapter: SyriLinAdapter

    private lateinit var itemDecorator: SpacingItemDecoration

    /**
     * The single subscription sheet this fragment tracks. onDismiss clears it before a new one is
     * created.
     */
    private var goalSubscriptionBottomSheet: GoalSubscriptionBottomSheet? = null

    private var itemsList: List<Any>? = null

    /**
     * The first pitch item of the latest landing load, or null; sendRequestCallback builds its
     * payload from it.
     */
    private var cardPitchItem: SyriLinCardPitchItem? = null

    private var feedbackFormDialog: SuperFeedbackFormDialogFragment? = null

    /**
     * Built by showToolTip and bound to this fragment's lifecycle through setLifecycleOwner.
     */
    private var balloon: Balloon? = null

    /**
     * Created lazily on first access, which happens in initAdapter. The store comes from this
     * fragment and the factory from TopicViewModelProvider.
     */
    internal val requestCallbackViewModel: RequestCallbackViewModel by createViewModelLazy(
        RequestCallbackViewModel::class,
        ViewModelStoreProvider(ActivityFragmentProvider(this)),
        factoryProducer = TopicViewModelProvider
    )

    /**
     * Lazily created in this fragment's store; the locked-product dialog and the login-status
     * observer share this instance.
     */
    val testSeriesListViewModel: SelbeBexListViewModel by createViewModelLazy(
        SelbeBexListViewModel::class,
        ViewModelStoreSupplier(ParentFragmentProvider(this)),
        factoryProducer = ExtraModelProvider
    )

    /**
     * A value of 0 is treated as "no pitch item known" by the scroll listener, so a pitch item at
     * index 0 does not trigger the early animation.
     */
    var cardPitchPosition: Int? = 0
        private set

    /**
     * Empty until readArguments finds "goal_id"; saveGoalId and the fetches use whatever value is
     * held then.
     */
    var goalId: String = ""
        private set

    var goalTitle: String = ""
        private set

    /**
     * Copied from each landing response; the value "low" stops sendRequestCallback from
     * publishing.
     */
    private var aovType: String? = ""

    /**
     * Taken from the "instance_from" argument when present; otherwise keeps the default.
     */
    private var instanceFrom = "from_dashboard"

    /**
     * Controls whether onDestroyView calls sendRequestCallback; changed only through
     * enableRequestCallbackOnExit.
     */
    private var requestCallbackOnExit = true

    companion object {
        /**
         * Attaches the bundle as arguments; readArguments later looks for the "goal_id" and
         * "instance_from" keys in it.
         */
        fun newInstance(bundle: Bundle): ObreDexLandingFragment {
            val fragment = ObreDexLandingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.ui.R.layout.fragment_super_landing,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs all setup after the view exists, since several steps touch binding and
        // viewLifecycleOwner.
        init()
    }

    /**
     * Order matters: goalId must be read before it is saved or sent to the view model, and
     * viewModel must exist before observers, fetches and the adapter use it.
     */
    private fun init() {
        // Must come first, because every later step reads goalId.
        readArguments()
        saveGoalId()
        initNetworkContainer()
        initViewModel()
        // Needs viewModel from initViewModel, so it cannot move above it.
        initGoalId()
        // Observers are registered before the first fetch. LiveData delivers only once
        // viewLifecycleOwner is started, which comes after this method returns and after
        // initAdapter has set the adapter that some handlers use.
        initObservers()
        fetchLandingData()
        // Placed after initViewModel because the adapter is built with viewModel,
        // requestCallbackViewModel and superHelpViewModel.
        initAdapter()
        // Sets a placeholder title; onLandingDataLoaded replaces it with the goal's real title.
        updateGoalTitle("Goal")
        fetchGoalClasses()
    }

    private fun saveGoalId() {
        // An empty goal id is not persisted, so a missing argument leaves the previously saved
        // selection in place.
        if (!goalId.isNullOrEmpty()) {
            AppPrefs.saveSelectedGoalId(goalId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback payload is published as the view goes away, unless a caller switched it off
        // with enableRequestCallbackOnExit(false).
        if (requestCallbackOnExit) sendRequestCallback()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsRouter.trackScreen(PassEventInfo("ZalteTia Landing Page"), activity)
        // Skips the reload check before the first init. On later resumes a sticky
        // SUPER_LANDING_FRAGMENT marker refetches the landing data and is then removed, so it
        // triggers only one reload.
        if (::adapter.isInitialized) {
            val reload = EventBus.getDefault().getStickyEvent(ClassToReload::class.java)
            if (reload == ClassToReload.SUPER_LANDING_FRAGMENT) {
                retry()
                EventBus.getDefault().removeStickyEvent(reload)
            }
        }
    }

    fun enableRequestCallbackOnExit(enabled: Boolean) {
        requestCallbackOnExit = enabled
    }

    /**
     * Acts only when the remote component state marks the strip visible and a cheapest
     * subscription exists. The strip is composed here but left GONE, so whether it shows is
     * decided elsewhere.
     */
    private fun showUrgencyStrip(subscription: GoalSubscription?) {
        val urgencyStripState = ComponentStateRepo.findComponentState("goalPageUrgencyStrip")
        if (urgencyStripState?.isVisible == true && subscription != null) {
            val validity = SubscriptionUtil.getDurationLabel(subscription.validity)
            val urgencyStripView = binding.stickyButtonComposeView
            urgencyStripView.visibility = View.GONE
            // Disposes the composition when the view tree's lifecycle is destroyed, which stops
            // the remembered state and observers inside the card.
            urgencyStripView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            urgencyStripView.setContent {
                AppTheme {
                    CouponPurchaseContent(this@ObreDexLandingFragment, subscription, validity, urgencyStripView)()
                }
            }
        }
    }

    private fun initAdapter() {
        // Runs once per fragment instance; later calls, such as a second landing load, leave the
        // adapter and decorations untouched.
        if (!::adapter.isInitialized) {
            linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            itemDecorator = SpacingItemDecoration(requireContext())
            // The !! requires a context; requireContext on the previous line already throws first
            // when the fragment is detached.
            adapter = context?.let {
                SyriLinAdapter(
                    viewModel,
                    requestCallbackViewModel,
                    viewLifecycleOwner,
                    superHelpViewModel = superHelpViewModel,
                    source = goalTitle
                )
            }!!
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = linearLayoutManager
            binding.recyclerView.addItemDecoration(itemDecorator)
            // Fires on every scroll step, so animateReqCallback may be called many times while the
            // trigger condition holds.
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // load more once the card pitch item becomes the last visible item
                    if (cardPitchPosition != 0 &&
                        cardPitchPosition?.let { it - 1 == linearLayoutManager.findLastVisibleItemPosition() } == true
                    ) {
                        // Example: with cardPitchPosition 5, the animation fires when the last
                        // visible index is 4, the row just before the pitch item. The return skips
                        // the bottom-of-list check.
                        requestCallbackViewModel.animateReqCallback()
                        return
                    }
                    // canScrollVertically(1) is false only at the bottom of the list, so reaching
                    // the end also triggers the animation.
                    if (recyclerView.canScrollVertically(1)) return
                    requestCallbackViewModel.animateReqCallback()
                }
            })
        }
    }

    /**
     * Builds the tooltip only when a context exists. Because it is not dismissed on outside
     * touches, the "got it" button is the only close action wired here.
     */
    private fun showToolTip() {
        context?.let { context ->
            balloon = Balloon.Builder(context)
                .setLayout(com.dornerio.tbapp.tb_super.R.layout.tooltip_for_super_goal_change)
                .setHeight(150)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPosition(0.1f)
                .setWidthRatio(0.7f)
                .setMarginTop(5)
                .setPadding(6)
                .setCornerRadius(6.0f)
                .setBackgroundColor(ContextCompat.getColor(context, com.dornerio.tbapp.resource_module.R.color.indigo))
                .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                .setDismissWhenTouchOutside(false)
                .setLifecycleOwner(this)
                .build()
        }
        // The tooltip text comes from remote config and replaces whatever the layout's textView
        // holds.
        balloon?.getContentView()?.findViewById<TextView>(com.dornerio.tbapp.tb_super.R.id.textView)
            ?.setText(AppRemoteConfig.getInstance().getGoalChangeTooltipText())
        // The anchor lives in the activity's toolbar. Without a BaseActivity host or that view,
        // the balloon is built but not shown.
        val toolbarTexts: LinearLayout? =
            (activity as? BaseActivity)?.findViewById(com.dornerio.tbapp.tb_super.R.id.toolbar_texts)
        val currentBalloon = balloon
        if (currentBalloon != null && toolbarTexts != null) {
            currentBalloon.showAlignBottom(toolbarTexts)
        }
        val closeButton =
            balloon?.getContentView()?.findViewById<MaterialButton>(com.dornerio.tbapp.tb_super.R.id.gotItBtn)
        closeButton?.setOnClickListener {
            balloon?.dismiss()
        }
    }

    private fun initViewModel() {
        // Scoped to the activity, so landing data and events survive this fragment's view being
        // recreated.
        viewModel = ViewModelProvider(requireActivity()).get(SyriLinSharedViewModel::class.java)
        activity?.let {
            val superHelpRepository = SuperPurchasedDashboardRepo(resources)
            val factory = SuperHelpViewModelFactory(superHelpRepository)
            // Uses a factory because SuperHelpViewModel needs a repository built from this
            // fragment's resources.
            superHelpViewModel = ViewModelProvider(it, factory).get(SuperHelpViewModel::class.java)
        }
        // Marks the shared view model as not coming from a purchase flow every time this screen
        // initialises.
        viewModel.setFromPurchase(false)
    }

    private fun initObservers() {
        LiveDataUtils.toLiveData(viewModel.getGoalPageVisitedEvent()).observe(viewLifecycleOwner) {
            trackGoalPageVisited(it)
        }
        LiveDataUtils.toLiveData(viewModel.getZalmeRenClickedEvent()).observe(viewLifecycleOwner) {
            trackZalmeRenClicked(it)
        }
        // Requested here, after the first two observers, using the goalId already read from the
        // arguments.
        viewModel.fetchGoalDetails(goalId)
        // The selection already held when the view is created was applied before, so only a new
        // one is applied.
        val appliedLanguage = viewModel.getCourseLanguageSelected().value
        viewModel.getCourseLanguageSelected().observe(viewLifecycleOwner) { pair ->
            if (pair != null && pair !== appliedLanguage) {
                viewModel.onCourseLanguageSelected(pair.first, pair.second)
            }
        }
        // Each emission opens a new exams-covered sheet in the parent fragment manager.
        viewModel.getExamsCovered().observe(viewLifecycleOwner) { exams ->
            ExamsCoveredBottomSheetDialogFragment.newInstance(exams)
                .show(parentFragmentManager, "ExamsCoveredBottomSheetDialogFragment")
        }
        // The stream itself may be null, in which case no observer is added.
        viewModel.getCourseLanguagesEvent()?.observe(viewLifecycleOwner) { languages ->
            CourseLanguagesBottomSheetDialogFragment.newInstance(languages, goalTitle, "1")
                .show(parentFragmentManager, "CourseLanguagesBottomSheetDialogFragment")
        }
        // Curriculum results also drive the loading shimmer through handleCurriculumResult.
        LiveDataUtils.toLiveData(viewModel.getCurriculumResult()).observe(viewLifecycleOwner) { requestResult ->
            handleCurriculumResult(requestResult)
        }
        LiveDataUtils.toLiveData(viewModel.getRefreshEvent()).observe(viewLifecycleOwner) {
            handleRefresh()
        }
        // Observed directly rather than through LiveDataUtils; Loading is ignored in
        // handleLandingResult.
        viewModel.getLandingResult().observe(viewLifecycleOwner) { requestResult ->
            handleLandingResult(requestResult)
        }
        LiveDataUtils.toLiveData(viewModel.getLandingItemsResult()).observe(viewLifecycleOwner) { requestResult ->
            if (requestResult is RequestResult.Success) {
                // Only successful results update the list; loading and error results leave the
                // current items shown.
                adapter.submitList(requestResult.data as List<*>)
            }
        }
        LiveDataUtils.toLiveData(viewModel.getCurrentAffairsClicked()).observe(viewLifecycleOwner) {
            showCurrentAffairsLockedDialog(it)
        }
        LiveDataUtils.toLiveData(viewModel.getMasterClassSeriesClicked()).observe(viewLifecycleOwner) {
            showMasterClassSeriesDialog(it)
        }
        LiveDataUtils.toLiveData(viewModel.getAboutGoalClicked()).observe(viewLifecycleOwner) {
            showAboutGoalDialog(it)
        }
        LiveDataUtils.toLiveData(viewModel.getCouponComponentClicked()).observe(viewLifecycleOwner) {
            // Opens the subscription sheet with the component's coupon code, or with the no-coupon
            // variant when that code is null.
            openGoalSubscriptionForComponent(it, it.couponCode)
        }
        LiveDataUtils.toLiveData(viewModel.getBuyComponentClicked()).observe(viewLifecycleOwner) {
            // Also passes EMI and partner data, which openGoalSubscriptionForComponent turns into
            // paymentMode and superProductId.
            openGoalSubscriptionForComponent(it, it.couponCode, it.isPayInEMI, it.partners)
        }
        LiveDataUtils.toLiveData(viewModel.getEducatorsClicked()).observe(viewLifecycleOwner) {
            openEducators(it)
        }
        LiveDataUtils.toLiveData(viewModel.getEducatorFilterClicked()).observe(viewLifecycleOwner) {
            openEducatorsWithFilter(it.first)
        }
        LiveDataUtils.toLiveData(viewModel.getCurriculumPdfEvent()).observe(viewLifecycleOwner) {
            // contentIfNotHandled returns the item only the first time, so re-delivery after view
            // recreation does not download again.
            it?.contentIfNotHandled?.let { item ->
                downloadCurriculum(item)
            }
        }
        LiveDataUtils.toLiveData(viewModel.getViewAllClicked()).observe(viewLifecycleOwner) {
            onViewAllClicked(it)
        }
        // The observer hands on only unhandled content. The title is the first goalTitle entry's
        // value, or empty when the list is null or empty.
        LiveDataUtils.toLiveData(viewModel.getRenewGoalClicked()).observe(
            viewLifecycleOwner,
            UnhandledContentObserver<GoalSubExpiryDataModel> {
                val value =
                    if (it.goalSubData?.goalTitle.isNullOrEmpty()) ""
                    else it.goalSubData?.goalTitle?.get(0)?.value ?: ""
                showGoalSubscriptionBottomSheet(requireContext(), goalId, value, null)
            }
        )
        // Same as the renew handler, but for another goal, so the goal id comes from the event; a
        // missing id becomes an empty string.
        LiveDataUtils.toLiveData(viewModel.getRenewOtherGoalClicked()).observe(
            viewLifecycleOwner,
            UnhandledContentObserver<GoalSubExpiryDataModel> {
                val value =
                    if (it.goalSubData?.goalTitle.isNullOrEmpty()) ""
                    else it.goalSubData?.goalTitle?.get(0)?.value ?: ""
                showGoalSubscriptionBottomSheet(requireContext(), it.goalSubData?.goalId ?: "", value, null)
            }
        )
        LiveDataUtils.toLiveData(viewModel.getCallbackRequestedEvent()).observe(viewLifecycleOwner) {
            trackCallbackRequested(it)
        }
        LiveDataUtils.toLiveData(viewModel.getCurriculumDownloadedEvent()).observe(viewLifecycleOwner) {
            trackCurriculumDownloaded(it)
        }
        LiveDataUtils.toLiveData(viewModel.getGoalComponentEvent()).observe(viewLifecycleOwner) {
            trackGoalComponentEvent(it)
        }
        LiveDataUtils.toLiveData(testSeriesListViewModel.getLoginStatus()).observe(viewLifecycleOwner) {
            LiveDataUtils.toLiveData(testSeriesListViewModel.getLoginStatus()).observe(viewLifecycleOwner) { loggedIn ->
                if (loggedIn && !goalTitle.isNullOrEmpty()) {
                    showGoalSubscriptionBottomSheet(requireContext(), goalId, goalTitle, null)
                    // Resets the status to false so a later delivery does not reopen the
                    // subscription sheet.
                    testSeriesListViewModel.getLoginStatus().value = false
                }
            }
        }
        LiveDataUtils.toLiveData(viewModel.getPromotedVideoClicked()).observe(viewLifecycleOwner) {
            openPromotedVideo(it)
        }
        LiveDataUtils.toLiveData(viewModel.getFetchedCoupon()).observe(viewLifecycleOwner) { coupon ->
            if (coupon != null) {
                // A null coupon is ignored rather than clearing the cache.
                onCouponFetched(coupon)
            }
        }
        LiveDataUtils.toLiveData(viewModel.getApplyCouponClicked()).observe(viewLifecycleOwner) { couponCode ->
            openGoalSubscriptionForComponent(
                ComponentClickedData(goalId, viewModel.getGoalTitle() ?: ""),
                couponCode
            )
        }
        LiveDataUtils.toLiveData(viewModel.getLandingSectionEvent()).observe(viewLifecycleOwner) {
            // Skipped when the event is null or the fragment is detached, since tracking needs a
            // context.
            if (it != null && context != null) {
                AnalyticsRouter.trackEvent(LandingSectionEvent(it), context)
            }
        }
        LiveDataUtils.toLiveData(viewModel.getCompletePaymentClicked()).observe(viewLifecycleOwner) {
            if (it) {
                // Only a true value starts payment; startGoalPayment also requires a
                // payment-capable host activity.
                startGoalPayment(viewModel.getGoalPurchaseStateData())
            }
        }
        LiveDataUtils.toLiveData(viewModel.getYoutubeVideoUrl()).observe(viewLifecycleOwner) {
            if (it != null) {
                YoutubePlayerDialogFragment.newInstance(it)
                    .show(childFragmentManager, "YoutubePlayerDialogFragment")
                // Clears the stream after showing the player so it is not shown again on
                // re-delivery. postValue applies the null asynchronously.
                viewModel.getYoutubeVideoUrl().postValue(null)
            }
        }
        // Downloads the chosen PDF directly; with no name supplied, downloadCurriculumPdf builds
        // the file name from title, language and id.
        LiveDataUtils.toLiveData(viewModel.getSelectedPdf()).observe(viewLifecycleOwner) { pdf ->
            val id = pdf?.id ?: ""
            val url = pdf.url ?: ""
            downloadCurriculumPdf(id, url, pdf.language ?: "")
        }
        LiveDataUtils.toLiveData(requestCallbackViewModel.currPdfLiveData).observe(viewLifecycleOwner) {
            // Wraps the PDF list into a curriculum item, so downloadCurriculum chooses between the
            // selection sheet and a direct download.
            downloadCurriculum(SuperCurriculumItem(it))
        }
        // Both this stream and the next may be absent; a null getter result means no observer is
        // registered.
        viewModel.getStudyPlanItem()?.let { LiveDataUtils.toLiveData(it) }?.observe(viewLifecycleOwner) {
            downloadStudyPlan(it)
        }
        viewModel.getLandingUpdate()?.let { LiveDataUtils.toLiveData(it) }?.observe(viewLifecycleOwner) {
            onLandingUpdated(it)
        }
    }

    /**
     * Stores the title, clears the host toolbar's title texts and sends the title to the view
     * model. It requires a BaseActivity host, because the cast is unchecked.
     */
    private fun updateGoalTitle(title: String) {
        goalTitle = title
        (activity as BaseActivity).setToolBarTitle("", "")
        viewModel.updateGoalDetails(title, goalId)
        // Converts 80 dp to pixels with +0.5 before truncation: at density 2.75 this is 220.5,
        // giving 220 px; at density 3 it is 240.5, giving 240 px.
        val bottomPadding = 80 * resources.displayMetrics.density + 0.5
        binding.recyclerView.setPadding(0, 0, 0, bottomPadding.toInt())
    }

    private fun getCouponParams(): Map<String, String> {
        // LinkedHashMap keeps the insertion order of the three coupon parameters.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["_for"] = "goal"
        params["itemType"] = "goalSubs"
        params["itemId"] = goalId
        return params
    }

    /**
     * The !! lookups cannot fail because getCouponParams has just inserted all three keys. A null
     * productId becomes an empty predefinedProductIds.
     */
    private fun getDraveToBundle(productId: String?): DraveToBundle {
        val params = getCouponParams()
        return DraveToBundle(
            params["_for"]!!,
            params["itemType"]!!,
            params["itemId"]!!
        ).apply {
            predefinedProductIds = productId ?: ""
        }
    }

    private fun openEducatorsWithFilter(goalFilterId: String?) {
        // A null filter id opens nothing.
        if (goalFilterId != null) {
            EducatorsActivity.start(
                requireContext(),
                goalId,
                educatorId = goalFilterId,
                from = "ZalteTia Landing Page"
            )
        }
    }

    private fun fetchGoalClasses() {
        // The source label and goalId are sent with the classes request.
        viewModel.fetchClassesData("ZalteTia Landing Page", goalId)
    }

    private fun trackExamUnEnrolled(goalName: String) {
        val attributes = QuadEventAttributes()
        attributes.plan = "ZalteTiaExamUnEnrolled"
        // The region joins a fixed prefix and the goal name with "~", so the goal "Banking" gives
        // "ZalteTiaExamUnEnrolled~Banking".
        attributes.region = "ZalteTiaExamUnEnrolled~$goalName"
        AnalyticsRouter.trackEvent(CustomPageViewEvent(attributes), context)
    }

    internal fun retry() {
        // Retrying only refetches landing data; curriculum and classes are not requested again
        // here.
        fetchLandingData()
    }

    private fun hideLoading() {
        // The tooltip appears only when the remote flag is exactly true and this is the first
        // session. Exceptions from building or showing it are printed and swallowed, so the
        // content below still appears.
        if (AppRemoteConfig.getInstance().isGoalChangeTooltipEnabled() == true && AppPrefs.getSessionCount() == 1) {
            try {
                showToolTip()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Shows the list and hides the shimmer, retry and empty containers together; onError calls
        // this too and then overrides the containers.
        binding.recyclerView.visibility = View.VISIBLE
        binding.shimmerLayout.visibility = View.GONE
        binding.retryLayout.root.visibility = View.GONE
        binding.emptyState.root.visibility = View.GONE
    }

    private fun handleCurriculumResult(requestResult: RequestResult<out Any>) {
        // Curriculum Loading is the path here that shows the shimmer; errors go to the same
        // handler as landing errors.
        when (requestResult) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success -> onCurriculumLoaded(requestResult.data)
            is RequestResult.Error -> onError(requestResult.error)
        }
    }

    private fun handleLandingResult(requestResult: RequestResult<out Any>) {
        // Loading is ignored, so a landing refetch keeps the current screen until a success or
        // error arrives.
        when (requestResult) {
            is RequestResult.Loading -> return
            is RequestResult.Success -> onLandingDataLoaded(requestResult.data)
            is RequestResult.Error -> onError(requestResult.error)
        }
    }

    private fun handleRefresh() {
        refresh()
    }

    private fun refresh() {}

    private fun showLoading() {
        // The four containers are exclusive: here only the shimmer stays visible.
        binding.recyclerView.visibility = View.GONE
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.retryLayout.root.visibility = View.GONE
        binding.emptyState.root.visibility = View.GONE
    }

    private fun onCurriculumLoaded(data: Any?) {
        // Data that is not a list is ignored; a list is forwarded with goalId.
        if (data is List<*>) {
            viewModel.onCurriculumLoaded(goalId, data)
        }
    }

    /**
     * Used when a network connection exists: it shows the empty state with its retry button and a
     * toast built from the throwable.
     */
    private fun onServerError(t: Throwable) {
        binding.shimmerLayout.visibility = View.GONE
        binding.retryLayout.root.visibility = View.GONE
        binding.emptyState.root.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        ViewAnimationUtils.animate(binding.emptyState.root)
        val message = NetworkUtils2.getErrorMessage(requireContext(), t)
        ToastUtils.showToast(requireContext(), message)
    }

    /**
     * Used when no connection is available: it shows the retry layout and a fixed
     * network-not-found toast.
     */
    private fun onNetworkError(t: Throwable) {
        t.printStackTrace()
        binding.shimmerLayout.visibility = View.GONE
        binding.retryLayout.root.visibility = View.VISIBLE
        binding.emptyState.root.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        ViewAnimationUtils.animate(binding.retryLayout.root)
        ToastUtils.showToast(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    private fun onLandingDataLoaded(data: Any?) {
        // Runs before the type check, so the list is revealed even when the data is not a
        // SyriLinResponse.
        hideLoading()
        if (data is SyriLinResponse) {
            aovType = data.aovType
            // Hidden first, so a response without a usable campaign removes a banner left from an
            // earlier load.
            binding.customerGluEntryPoint.visibility = View.GONE
            val cgDetails = data.cgDetails
            if (cgDetails != null) {
                val campaignId = cgDetails.id
                val bannerImage = cgDetails.bannerImage
                // The banner needs CustomerGluManager's visibility check plus a non-empty banner
                // image and campaign id; failing any one of them leaves it hidden.
                if (CustomerGluManager.shouldShowCampaign(cgDetails.isHidden) &&
                    !bannerImage.isNullOrEmpty() && !campaignId.isNullOrEmpty()
                ) {
                    // Missing reward state counts as not won, with empty coupon texts and zero
                    // skip sessions.
                    val isRewardWon = data.cgRewardState?.rewardWon ?: false
                    val couponCode = data.cgRewardState?.coupon?.code ?: ""
                    val couponShortDesc = data.cgRewardState?.coupon?.shortDesc ?: ""
                    val gameSkipSessions = data.cgRewardState?.skipSessions ?: 0

                    // Logs a "viewed" action each time a qualifying response is loaded, including
                    // after retries.
                    trackCgEvent(
                        data.goalId,
                        campaignId,
                        cgDetails.campaignType ?: "",
                        "viewed",
                        isRewardWon
                    )
                    // Gives CustomerGluManager the goal and campaign type before any banner click
                    // can track the campaign.
                    CustomerGluManager.setGoalInfo(
                        data.goalId,
                        data.goalTitle,
                        data.cgDetails?.campaignType ?: ""
                    )
                    binding.customerGluEntryPoint.visibility = View.VISIBLE
                    val cgBannerView = binding.customerGluEntryPoint
                    // The close action in the wrapper hides this same ComposeView.
                    cgBannerView.setContent {
                        BannerContentWrapper(
                            bannerImage,
                            isRewardWon,
                            couponShortDesc,
                            goalId,
                            this@ObreDexLandingFragment,
                            campaignId,
                            cgDetails,
                            cgBannerView,
                            couponCode,
                            gameSkipSessions
                        )()
                    }
                }
            }
            itemsList = data.itemsList
            showUrgencyStrip(data.cheapestGoalSubscription)
            // Only the first pitch item counts; its index becomes cardPitchPosition, so a pitch
            // item third in the list gives 2.
            val pitchItem = itemsList?.filterIsInstance<SyriLinCardPitchItem>()?.firstOrNull()
            if (pitchItem != null) {
                cardPitchPosition = itemsList?.indexOf(pitchItem)
                cardPitchItem = pitchItem
            }
            // Replaces the "Goal" placeholder and resends the title with goalId to the view model.
            updateGoalTitle(data.goalTitle)
            trackExamUnEnrolled(data.goalTitle)
            // The whole list is submitted again even when the items observer also delivers a list.
            adapter.submitList(data.itemsList)

            trackGoalSuggestionsViewed(data.goalTitle, data.goalId)
            trackZalteTiaPageVisited(data.goalId, data.goalTitle)
            // Exceptions from the coupon request are recorded to Crashlytics, wrapped with the
            // "GoalLandingPage" tag, instead of stopping the rest of this method.
            try {
                viewModel.fetchCouponPopupData(goalId)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .recordException(GoalEnrollmentException(e.localizedMessage ?: "", "GoalLandingPage"))
            }

            // The feedback form takes priority: the return skips the coupon popup, so at most one
            // of them is shown per load.
            if (data.showFeedbackPopup && !viewModel.isFeedbackSubmitted()) {
                showFeedbackForm()
                return
            }
            showCouponPopup()
        }
    }

    private fun onLandingUpdated(data: Any?) {
        // Ignored until the adapter exists and unless the data is a SyriLinResponse.
        if (data != null && ::adapter.isInitialized && data is SyriLinResponse) {
            adapter.submitList(data.itemsList)
        }
    }

    /**
     * Compares the stored shown count for this goal with the remote limit. With count 2 and limit
     * 3 it shows; with count 3 it does not; a goal with no entry always shows, and the first
     * matching entry decides.
     */
    private fun shouldShowCouponPopup(): Boolean {
        val popupShownData = AppPrefs.getSuperCouponPopupShownData()
        val toShowCountFromFirebase = AppRemoteConfig.getInstance().getSuperCouponPopupCount()
        if (!popupShownData.isNullOrEmpty()) {
            for (data in popupShownData) {
                if (data.goalId == goalId) {
                    return data.popupShownCount < toShowCountFromFirebase
                }
            }
        }
        return true
    }

    private fun onCouponFetched(coupon: Coupon) {
        // Cached under the coupon's own goalId, which is then the key that getCouponForGoal checks
        // for the current goal.
        CouponCache.setCoupon(coupon.goalId, coupon)
        viewModel.getCouponApplied().value = true
        // Unlike showCouponPopup, this path does not check the shown-count limit; it requires the
        // curtain flag, a cached coupon for this goal and no earlier sheet.
        if (CouponCache.shouldShowCurtain() && CouponCache.getCouponForGoal(goalId) != null && couponBottomSheet == null) {
            showCouponBottomSheet()
        }
    }

    private fun showCouponBottomSheet() {
        // Assigning the field here makes the null checks elsewhere stop any further coupon sheet
        // for this fragment instance.
        couponBottomSheet = SuperCouponBottomSheetFragment.newInstance("Super Explore")
        if (couponBottomSheet?.isVisible != true && couponBottomSheet?.isAdded != true) {
            val fragmentManager = childFragmentManager
            couponBottomSheet?.show(fragmentManager, "SuperCouponFragment")
        }
    }

    private fun showCouponPopup() {
        // With the curtain flag and a cached coupon, the sheet shows if the count limit allows it.
        // With no cached coupon, the applied flag is cleared and coupons are fetched, and their
        // arrival goes through onCouponFetched.
        if (CouponCache.shouldShowCurtain() && CouponCache.getCouponForGoal(goalId) != null) {
            if (shouldShowCouponPopup() && couponBottomSheet == null) {
                showCouponBottomSheet()
            }
        } else if (CouponCache.getCouponForGoal(goalId) == null) {
            viewModel.getCouponApplied().value = false
            viewModel.fetchCoupons(goalId)
        }
    }

    private fun openDrariRo() {
        // Starts with the goal data and icon URLs held by the view model; the last two arguments
        // are passed as empty strings.
        GoalZennoLioActivity.start(
            requireContext(),
            viewModel.getGoalId(),
            viewModel.getGoalTitle(),
            viewModel.getIconUrl("study_notes_light"),
            viewModel.getIconUrl("study_notes_dark"),
            "",
            ""
        )
    }

    private fun openPractice() {
        ObneLiaListActivity.start(
            requireContext(),
            viewModel.getGoalId(),
            viewModel.getGoalTitle(),
            viewModel.getIconUrl("study_notes_light"),
            viewModel.getIconUrl("study_notes_dark"),
            "",
            ""
        )
    }

    private fun openTestSeries() {
        SelbeBexListActivity.start(
            requireContext(),
            viewModel.getGoalId(),
            viewModel.getGoalTitle(),
            viewModel.getIconUrl("test_series_light"),
            viewModel.getIconUrl("test_series_dark"),
            "ZalteTia Landing Page"
        )
    }

    private fun openMasterSeries() {
        // Nothing opens when the view model has no master-series batch type.
        viewModel.getMasterSeriesBatchType()?.let {
            GoalAllCaltaZaActivity.start(
                requireContext(),
                viewModel.getGoalId(),
                viewModel.getGoalTitle(),
                viewModel.getIconUrl("live_series_light"),
                viewModel.getIconUrl("live_series_dark"),
                it
            )
        }
    }

    /**
     * Saves into DownloadUtil's download folder and passes the goal id and title along with the
     * request.
     */
    fun downloadPdf(url: String, name: String) {
        val downloadUtil = DownloadUtil
        val context = requireContext()
        val folderName = downloadUtil.getDownloadFolderPath()
        downloadUtil.downloadFile(
            url, name, context, folderName,
            viewModel.getGoalId(), viewModel.getGoalTitle()
        )
    }

    private fun startGoalPayment(data: GoalPurchaseStateData?) {
        val currentActivity = activity
        val subscription = data?.subscription
        // Needs a BasePaymentActivity host plus purchase data with a subscription; otherwise the
        // click does nothing, with no event logged.
        if (currentActivity is BasePaymentActivity && data != null && subscription != null) {
            val attributes = CompletePendingPaymentClickedAttributes(
                subscription.goalId,
                goalTitle,
                "ZalteTia Landing Page",
                subscription.id,
                subscription.title,
                subscription.cost,
                data.discountedCost,
                if (data.coupon?.code != null) "yes" else "no",
                data.coupon?.code ?: "",
                subscription.oldCost - data.discountedCost,
                "ZaltetiaCourse",
                "Clicked"
            )
            AnalyticsRouter.trackEvent(CompletePendingPaymentClickedEvent(attributes), activity)
            // The prices shift one place: with cost 4000 and discounted cost 3500, the copy has
            // oldCost 4000 and cost 3500, plus the coupon and a coupon bundle keyed by the
            // subscription id.
            val paymentSubscription = subscription.copy(
                goalTitle = goalTitle,
                coupon = data.coupon?.code ?: "",
                oldCost = subscription.cost,
                cost = data.discountedCost,
                draveToBundle = getDraveToBundle(subscription.id),
                goalSubscriptionType = subscription.goalSubscriptionType ?: ""
            )
            currentActivity.startPayment(paymentSubscription)
        }
    }

    /**
     * Callers must put non-null strings under these keys: a key that is present with a null value
     * makes the !! throw.
     */
    private fun readArguments() {
        val args = arguments
        if (args != null) {
            if (args.containsKey("goal_id")) {
                goalId = arguments?.getString("goal_id")!!
            }
            if (args.containsKey("instance_from")) {
                instanceFrom = arguments?.getString("instance_from")!!
            }
        }
        // When the id equals the subscription screen's name, the sheet opens at once. goalTitle is
        // still empty then, and the empty coupon code selects the coupon variant, since only null
        // picks the other.
        if (goalId == GoalSubscriptionFragment.getScreenName()) {
            showGoalSubscriptionBottomSheet(requireContext(), goalId, goalTitle, "")
        }
    }

    private fun onViewAllClicked(buttonName: String?) {
        buttonName?.let {
            // A null name or an unrecognised one opens nothing.
            when (it) {
                "practice" -> openPractice()
                "study_groups" -> openDrariRo()
                "test_series" -> openTestSeries()
                "classes" -> openCourses()
                "master_series" -> openMasterSeries()
                else -> {}
            }
        }
    }

    private fun fetchLandingData() {
        viewModel.fetchLandingData(goalId)
    }

    private fun initGoalId() {
        viewModel.updateGoalId(goalId)
    }

    private fun openCourses() {
        // Opens only when the view model has a free-course value to pass.
        viewModel.getFreeCoursesToEnroll()?.let { freeCoursesToEnroll ->
            AllCoursesActivity.start(
                requireContext(),
                viewModel.getGoalId(),
                viewModel.getGoalTitle(),
                viewModel.getIconUrl("courses_light"),
                viewModel.getIconUrl("courses_dark"),
                freeCoursesToEnroll,
                "ZalteTia Landing Page"
            )
        }
    }

    private fun showFeedbackForm() {
        // Shown in the child manager and kept in a field so onStop can dismiss it.
        feedbackFormDialog = SuperFeedbackFormDialogFragment.create()
        val fragmentManager = childFragmentManager
        feedbackFormDialog?.show(fragmentManager, "syriLinFeedbackForm")
    }

    override val subtitle: String get() = goalId

    override fun onStop() {
        // Both sheets are dismissed on stop; dismissAllowingStateLoss avoids the exception a
        // normal dismiss can throw once state has been saved.
        super.onStop()
        onDismiss()
        dismissFeedbackForm()
    }

    override fun onDismiss() {
        // Dismisses only when the sheet is added, then drops the reference either way, so it is
        // safe to call with no sheet.
        with(goalSubscriptionBottomSheet) {
            if (this?.isAdded == true) {
                dismissAllowingStateLoss()
            }
        }
        goalSubscriptionBottomSheet = null
    }

    private fun dismissFeedbackForm() {
        with(feedbackFormDialog) {
            if (this != null && isAdded) {
                dismissAllowingStateLoss()
            }
        }
        feedbackFormDialog = null
    }

    override val title: String get() = goalTitle

    private fun openGoalSubscriptionForComponent(
        data: ComponentClickedData?,
        couponCode: String?,
        isPayInEMI: Boolean = false,
        partners: String? = null
    ) {
        // A null click payload opens nothing. An EMI click maps to the "payInEMI" payment mode,
        // and null partners become an empty product id.
        if (data != null) {
            showGoalSubscriptionBottomSheet(
                requireContext(),
                data.goalId,
                data.goalName,
                couponCode,
                paymentMode = if (isPayInEMI) "payInEMI" else "",
                superProductId = partners ?: ""
            )
        }
    }

    private fun openEducators(data: ComponentClickedData?) {
        if (data != null) {
            EducatorsActivity.start(
                requireContext(),
                data.goalId,
                data.goalName,
                from = "ZalteTia Landing Page"
            )
        }
    }

    private fun showAboutGoalDialog(show: Boolean?) {
        // Only an explicit true opens the dialog; false or null does nothing.
        if (show == true) {
            SyriLinAboutTheGoalDialogFragment.newInstance()
                .show(childFragmentManager, "syriLinAboutGoal")
        }
    }

    private fun showMasterClassSeriesDialog(show: Boolean?) {
        if (show == true) {
            SyriLinMasterClassSeriesDialogFragment.newInstance()
                .show(childFragmentManager, "syriLinMasterClassSeriesDetails")
        }
    }

    private fun showCurrentAffairsLockedDialog(show: Boolean?) {
        if (show == true) {
            // Nothing is shown when no locked product is available. The dialog's purchase state is
            // NotPurchased with an empty price and the view model's product id.
            val lockedProduct = viewModel.getCurrentAffairsProduct()
            val superProductId = viewModel.getSuperProductId()
            if (lockedProduct != null) {
                TestSeriesLockedDialogFragment(
                    testSeriesListViewModel,
                    lockedProduct,
                    TestSeriesLockedDialogFragmentUIModel(
                        viewModel.getGoalId(),
                        viewModel.getGoalTitle(),
                        PurchaseState.NotPurchased(
                            GarriRexInfo(
                                CheapestSubscriptionOfGoal(price = "", subscriptionId = superProductId)
                            )
                        )
                    ),
                    "ZalteTia Landing Page"
                ).show(parentFragmentManager, "TestDialogFragment")
            }
        }
    }

    private fun showGoalSubscriptionBottomSheet(
        context: Context,
        goalId: String?,
        goalTitle: String?,
        couponCode: String?,
        existingStartDate: String = "",
        paymentMode: String = "",
        superProductId: String = ""
    ) {
        // Any tracked sheet is dismissed first, so at most one subscription sheet is referenced by
        // this fragment.
        onDismiss()
        // A non-null coupon code, including an empty one, selects the full variant with fixed
        // source labels. With null, existingStartDate is passed as goalSubsId, paymentMode as
        // payMode and superProductId as partners.
        goalSubscriptionBottomSheet = if (couponCode != null) {
            GoalSubscriptionBottomSheet.newInstance(
                goalId,
                goalTitle,
                "ZalteTia Landing Page",
                couponCode,
                "onPageComponent",
                "",
                "goalLandingPage",
                "goal",
                "coupon_component",
                existingStartDate,
                paymentMode,
                superProductId
            )
        } else {
            GoalSubscriptionBottomSheet.newInstance(
                goalId,
                goalTitle,
                "ZalteTia Landing Page",
                goalSubsId = existingStartDate,
                payMode = paymentMode,
                partners = superProductId
            )
        }
        goalSubscriptionBottomSheet?.show(parentFragmentManager, "GoalSubscriptionBottomSheet")
    }

    private fun openPromotedVideo(bundle: VideoClickedBundle?) {
        // A null bundle starts nothing.
        bundle?.let {
            SuperPromotedVideoLessonActivity.start(
                requireContext(),
                it.goalId,
                it.courseId,
                it.videoId,
                it.lessonId,
                it.parentType
            )
        }
    }

    /**
     * Internal so the banner wrapper can log its clicks; null goal or campaign ids and a null user
     * id are logged as empty strings.
     */
    internal fun trackCgEvent(
        goalId: String?,
        campaignId: String?,
        campaignType: String,
        action: String,
        isRewardWon: Boolean
    ) {
        val attributes = GameComponentClickedEventAttributes(
            goalId.orEmpty(),
            campaignId.orEmpty(),
            campaignType,
            "Super Landing V1",
            action,
            isRewardWon,
            CustomerGluManager.getUserId().orEmpty()
        )
        AnalyticsRouter.trackEvent(GameComponentActivityEvent(attributes), context)
    }

    private fun trackGoalSuggestionsViewed(goalTitle: String, goalId: String) {
        if (!AppPrefs.getGoalSubDataList().isNullOrEmpty()) {
            AppPrefs.getGoalSubDataList()?.forEach {
                it.goalId == goalId
            }
        }
        // This screen always logs isPaid as false, with a fixed screen name.
        val attributes = ZalmeRenEventAttributes(
            screen = "zaltetiaGoalLandingScreen",
            isPaid = false,
            goalID = goalId,
            goalName = goalTitle
        )
        AnalyticsRouter.trackEvent(GoalSuggestionsViewedEvent(attributes), context)
    }

    private fun trackZalteTiaPageVisited(goalId: String, goalTitle: String) {
        val attributes = ZalteTiaPageVisitedEventAttributes(goalId, goalTitle, "ZalteTia Landing Page")
        // Uses requireContext, so it throws if called while detached, unlike the context-based
        // trackers.
        AnalyticsRouter.trackEvent(ZaltetiaPageVisitedEvent(attributes), requireContext())
    }

    private fun onError(t: Throwable) {
        // Resets the containers, then lets the connectivity check choose the empty state or the
        // retry layout.
        hideLoading()
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(t)
        } else {
            onNetworkError(t)
        }
    }

    private fun sendRequestCallback() {
        // Publishes only when this goal has no earlier request, the remote flag allows it and the
        // order value type is not "low"; for example, aovType "low" sends nothing.
        if (!requestCallbackViewModel.isGoalRequested(goalId) &&
            AppRemoteConfig.getInstance().isRequestCallbackEnabled() &&
            aovType != "low"
        ) {
            // Without a pitch item from the last landing load there is no payload, so nothing is
            // published.
            cardPitchItem?.let { item ->
                val requestCallback = GoalRequestCallback(
                    item.goalId,
                    item.goalName,
                    item.curriculum,
                    item.curriculumTitle,
                    item.goalLogoUrl,
                    item.pdfId
                )
                activity?.let {
                    // The activity travels with the payload and is sent only while the fragment is
                    // attached.
                    SuperChannel.publish(Pair(it, requestCallback))
                }
            }
        }
    }

    private fun trackCallbackRequested(details: ProfessionalProfile?) {
        // Null details are dropped without logging.
        if (details != null) {
            AnalyticsRouter.trackEvent(ZaltetiaCallbackRequestedEvent(details), context)
        }
    }

    private fun trackCurriculumDownloaded(attributes: ZaltetiaCurriculumAttributes?) {
        if (attributes != null) {
            AnalyticsRouter.trackEvent(ZaltetiaCurriculumDownloadedEvent(attributes), context)
        }
    }

    private fun trackGoalComponentEvent(attributes: GoalComponentEventAttributes?) {
        if (attributes != null) {
            AnalyticsRouter.trackEvent(GoalComponentEvent(attributes), context)
        }
    }

    private fun trackZalmeRenClicked(attributes: ZalmeRenClickedEventAttributes) {
        AnalyticsRouter.trackEvent(ZaltetiaGoalSuggestionsClickedEvent(attributes), context)
    }

    private fun trackGoalPageVisited(attributes: ZalmeRenEventAttributes) {
        // SuperGoalPageVisitedEvent reads its keys from VideoDetails: isPaid, screen, goalID, goalName.
        val details = VideoDetails().apply {
            isWatched = attributes.isPaid
            videoId = attributes.screen
            thumbnailUrl = attributes.goalID
            videoDescription = attributes.goalName
        }
        AnalyticsRouter.trackEvent(SuperGoalPageVisitedEvent(details), context)
    }

    private fun downloadCurriculum(item: SuperCurriculumItem?) {
        // An empty or missing PDF list does nothing. More than one PDF opens the language
        // selection sheet; exactly one is tracked and downloaded.
        if (item?.currPdf.isNullOrEmpty()) return
        if (item?.currPdf!!.size > 1) {
            QuanoRexSelectionBottomSheetFragment.newInstance(QuanoRexSelectionBundle(item.currPdf!!))
                .show(childFragmentManager, QuanoRexSelectionBottomSheetFragment.TAG)
        } else {
            if (item.currPdf.isNullOrEmpty()) return
            viewModel.trackCurriculumDownload(item)
            // The single PDF's missing fields become empty strings, and the file name is built
            // from title, language and id.
            val pdf = item.currPdf?.getOrNull(0)
            downloadCurriculumPdf(
                pdf?.id ?: "",
                pdf?.url ?: "",
                pdf?.language ?: ""
            )
        }
    }

    private fun downloadStudyPlan(item: SuperCurriculumItem?) {
        // Follows the same branching as downloadCurriculum, but it logs a "download_study_plan"
        // component click and passes the PDF's own name.
        if (item?.currPdf.isNullOrEmpty()) return
        if (item?.currPdf!!.size > 1) {
            QuanoRexSelectionBottomSheetFragment.newInstance(QuanoRexSelectionBundle(item.currPdf!!))
                .show(childFragmentManager, QuanoRexSelectionBottomSheetFragment.TAG)
        } else {
            if (item.currPdf.isNullOrEmpty()) return
            viewModel.trackComponentClick(goalId, "download_study_plan")
            val pdf = item.currPdf?.getOrNull(0)
            downloadCurriculumPdf(
                pdf?.id ?: "",
                pdf?.url ?: "",
                pdf?.language ?: "",
                pdf?.name
            )
        }
    }

    /**
     * The fallback name joins title, language and id: title "SSC", language "English" and id "p1"
     * give "SSC ZalteTia - English p1". A non-empty pdfName is used as it stands.
     */
    private fun downloadCurriculumPdf(
        id: String,
        url: String,
        language: String,
        pdfName: String? = null
    ) {
        downloadPdf(
            url,
            if (pdfName.isNullOrEmpty()) "$goalTitle ZalteTia - $language $id" else pdfName
        )
    }

    /**
     * Both the no-network and error containers retry through the same refetch, with debounced
     * clicks so rapid taps do not start repeated requests.
     */
    private fun initNetworkContainer() {
        val noNetworkRetry = binding.retryLayout.retryButton
        noNetworkRetry.setOnDebouncedClickListener {
            retry()
        }
        val errorRetry = binding.emptyState.retryButton
        errorRetry.setOnDebouncedClickListener {
            retry()
        }
    }
}
