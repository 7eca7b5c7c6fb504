/*
 * Shows a goal's landing overview in a RecyclerView and manages what surrounds it: loading, error
 * and retry views, a price or purchase strip in a Compose view, coupon and feedback sheets, PDF
 * downloads and analytics events. Setup runs from onViewCreated. It reads goalId from the
 * arguments, fetches the activity-shared landing ViewModel and the help ViewModel, attaches
 * observers, and then requests either the overview or the purchase overview, depending on whether
 * the goal is purchased. The ViewModel answers through LiveData. A success result is stored first,
 * and a later overview-loaded event builds the adapter, strips and tracking from that stored
 * result. Every observer is bound to viewLifecycleOwner, and most event sources are wrapped with
 * LiveDataUtils.toSingleEvent before they are observed.
 */
package com.dornerio.tbapp.tb_super.landingScreenV2

import app.zaltetia.peltedor.SuperHelpViewModel
import app.zaltetia.peltedor.SuperHelpViewModelFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paging.LiveDataUtils
import app.helper.SubscriptionUtil
import com.google.android.material.button.MaterialButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.skydoves.balloon.Balloon
import com.dornerio.tbapp.analytics.AnalyticsRouter as AnalyticsHandler
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.DownloadUtil.DownloadUtilConfig
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_tb_super.coupon.SuperCouponBottomSheetFragment
import com.dornerio.tbapp.base_tb_super.languageDialog.CourseLanguagesBottomSheetDialogFragment
import com.dornerio.tbapp.base_tb_super.quanoRexSelectionDialog.QuanoRexSelectionBottomSheetFragment
import com.dornerio.tbapp.models.bundles.DraveToBundle
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.dynamicCoupons.ObreDexDiscountOfferCouponModel
import com.dornerio.tbapp.models.misc.UIComponent
import com.dornerio.tbapp.models.tb_super.QuanoRexSelectionBundle
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.ComponentClickedData
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SuperCurriculumItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinOverviewResponse
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import com.dornerio.tbapp.models.tb_super.purchase.GoalPurchaseStateData
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.tb_super.landingScreen.dialogs.SyriLinAboutTheGoalDialogFragment
import com.dornerio.tbapp.tb_super.landingScreen.dialogs.feedbackForm.SuperFeedbackFormDialogFragment
import com.dornerio.tbapp.tb_super.ui.fragments.educators.allEducators.EducatorsActivity
import com.dornerio.video_module.youtube.YoutubePlayerDialogFragment
import app.analytics.events.GoalLandingVisitedEvent
import app.analytics.events.GoalSuggestionsViewedEvent
import app.analytics.events.ZaltetiaGoalSuggestionsClickedEvent
import app.analytics.events.GoalPageOpenedEvent
import app.analytics.events.ProductClickedEvent
import app.analytics.events.ZalteTiaExamEvent
import events.GoalComponentEvent
import events.LandingSectionEvent
import app.analytics.GoalLandingVisitedAttributes
import app.analytics.ZalmeRenEventAttributes
import app.analytics.ZalmeRenClickedEventAttributes
import app.analytics.GoalPageOpenedAttributes
import app.analytics.PlanState
import app.analytics.ZalteTiaExamAttributes
import app.syrilin.SyriLinSharedViewModel as ObreDexLandingViewModel
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignBottom
import app.ui3.ToastUtils
import app.ui.typography.AppTheme
import app.layouts.ShimmerListBaseBinding
import app.obredex.ui.NonFatalException
import app.prefs.AppPrefs
import app.prefs.ComponentStateRepo
import app.prefs.CouponCache
import app.decor.SyriLinAdapter
import app.decor.SyriLinItemDecoration
import app.evmevio.SuperPurchasedDashboardRepo
import app.animation2.RequestCallbackViewModel

class ObreDexLandingOverviewFragment: BaseFragment() {
    /**
     * Inflated in onCreateView. Every member that touches views assumes it is already set, so none
     * of them may run before onCreateView.
     */
    lateinit var binding : ShimmerListBaseBinding
    lateinit var superHelpViewModel: SuperHelpViewModel
    /**
     * Assigned once a coupon sheet is created and never cleared in this class. The coupon sheet
     * therefore opens at most once per fragment instance, whether from showCouponOrFeedback or
     * handleCouponUpdate.
     */
    private var couponSheet: SuperCouponBottomSheetFragment? = null
    /**
     * Activity-scoped landing ViewModel, assigned in initViewModel. It is null before that, so
     * most uses go through ?. while initAdapter requires it to be set.
     */
    internal var viewModel: ObreDexLandingViewModel? = null
    /**
     * Created in initAdapter. The scroll listener reads it for the last completely visible
     * position.
     */
    internal lateinit var linearLayoutManager: LinearLayoutManager
    private var adapter: SyriLinAdapter? = null
    private lateinit var itemDecorator: SyriLinItemDecoration
    /**
     * Latest overview stored by handleOverviewResult. onOverviewLoaded reads it and does nothing
     * while it is null.
     */
    private var overviewResponse: SyriLinOverviewResponse? = null
    /**
     * Kept so onStop can dismiss the form, and cleared there.
     */
    private var feedbackFormFragment: SuperFeedbackFormDialogFragment? = null
    /**
     * Goal-change tooltip built by showTooltip, with this fragment as its lifecycle owner.
     */
    private var balloon: Balloon? = null
    /**
     * Becomes true only after showUrgencyStrip has set the Compose content. updateCouponVisibility
     * toggles the strip for a GoalPurchaseStateData row only while this is true.
     */
    private var hasUrgencyStrip = false
    /**
     * Read from the goal_id argument. It stays empty when that argument is absent, and in that
     * case saveLastVisitedGoal stores nothing.
     */
    var goalId = ""
        private set
    /**
     * Empty until applyGoalTitle runs in onOverviewLoaded. The adapter, payment and PDF titles
     * read it after that point.
     */
    var goalTitle = ""
        private set
    /**
     * Replaced by the instance_from argument when that key is present.
     */
    private var instanceFrom = "from_dashboard"

    /**
     * The request-a-callback ViewModel, scoped to this fragment and built by this package's
     * ViewModelFactory, so its state does not outlive the fragment. The landing ViewModel, by
     * contrast, is shared through the activity.
     */
    internal val overviewViewModel: RequestCallbackViewModel by createViewModelLazy(
        RequestCallbackViewModel::class,
        ViewModelStoreProducer(FragmentProducer(this)),
        factoryProducer = ViewModelFactory
    )
    /**
     * Compared with the last completely visible position to detect the end of the list. A value of
     * 0 or null makes that check false, which leaves canScrollVertically to decide.
     */
    var itemCount: Int? = 0
        private set

    companion object {
        /**
         * The bundle is expected to hold goal_id and, optionally, instance_from; readArguments
         * reads both.
         */
        fun newInstance(bundle: Bundle): ObreDexLandingOverviewFragment {
            return ObreDexLandingOverviewFragment().apply { arguments = bundle }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Not attached to the container here; the fragment manager adds the returned root.
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.ui.R.layout.fragment_super_landing_v2,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onStop() {
        super.onStop()
        // The feedback dialog is closed whenever the fragment stops. dismissAllowingStateLoss
        // avoids the exception a commit after state saving would raise.
        dismissFeedbackForm()
    }

    /**
     * Order matters. goalId must be read before it is saved or loaded, the ViewModels must exist
     * before observers attach, and observers must be attached before loadGoalData so that the
     * request's result is received.
     */
    private fun init() {
        readArguments()
        saveLastVisitedGoal()
        initNetworkContainer()
        initViewModel()
        initViewModelObservers()
        loadGoalData()
        viewModel?.trackPageVisit("ZalteTia Landing Page", goalId)
    }

    private fun saveLastVisitedGoal() {
        // Skips the save when no goal_id argument was given.
        if (!goalId.isNullOrEmpty()) {
            AppPrefs.setLastVisitedGoalId(goalId)
        }
    }

    private fun initAdapter() {
        linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        itemDecorator = SyriLinItemDecoration(requireContext())
        // Built only while a context exists. The adapter shares the landing ViewModel, the
        // fragment-scoped callback ViewModel and the view lifecycle, and it receives the goalTitle
        // that is current at this moment.
        adapter = context?.let { SyriLinAdapter(viewModel!!, overviewViewModel, viewLifecycleOwner, true, superHelpViewModel, goalTitle) }!!
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.addItemDecoration(itemDecorator)
        binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Falls back to 0 when the layout manager is not a LinearLayoutManager.
                val firstVisibleItem =
                    (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                        ?: 0
                // Stays null when the cast fails, and updateCouponVisibility then does nothing.
                val lastVisibleItem =
                    (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()

                // The strip follows scrolling only for goals that are not yet purchased. A
                // purchased goal, or a null viewModel, leaves the strip alone.
                if (viewModel?.isGoalPurchased() == false) updateCouponVisibility(
                    lastVisibleItem,
                    firstVisibleItem
                )
                // Once the last item is fully visible or the list can't scroll further down.
                val lastItemReached =
                    (itemCount != 0 && itemCount?.minus(1) == linearLayoutManager.findLastCompletelyVisibleItemPosition())
                // Either branch animates the request-callback entry. It can fire on every scroll
                // callback while at the bottom; the ViewModel only ever sets its flag to true.
                if (lastItemReached) {
                    // Example: with itemCount 5, the end counts as reached when the last
                    // completely visible position is 4. An itemCount of 0 or null never counts as
                    // reached.
                    overviewViewModel.animateReqCallback()
                } else if (!recyclerView.canScrollVertically(1)) {
                    // canScrollVertically(1) turns false once the list cannot move further down.
                    // This also covers lists shorter than the screen.
                    overviewViewModel.animateReqCallback()
                }
            }
        })
    }

    private fun initNetworkContainer() {
        // Both the network-error retry button and the server-error empty-state button call retry,
        // which reruns loadGoalData with the same goalId.
        binding.retryLayout.retryButton.setOnDebouncedClickListener {
            retry()
        }
        binding.emptyStateLayout.retryButton.setOnDebouncedClickListener {
            retry()
        }
    }

    private fun initViewModel() {
        // Scoped to the activity, so this instance and the state it has loaded are shared with
        // anything else in that activity that asks for it.
        viewModel = ViewModelProvider(requireActivity()).get(ObreDexLandingViewModel::class.java)
        // activity is non-null here, because requireActivity above has already succeeded. The help
        // ViewModel's factory gets a repo built from this fragment's resources.
        activity?.let {
            superHelpViewModel =
                ViewModelProvider(
                    it,
                    SuperHelpViewModelFactory(SuperPurchasedDashboardRepo(resources))
                ).get(SuperHelpViewModel::class.java)
        }
    }

    /**
     * Event sources are observed through the toSingleEvent wrapper. Five sources are observed
     * directly instead: the goal overview state, UI components, course results, the language
     * selection and the language event.
     */
    private fun initViewModelObservers() {
        // Goal suggestion views are tracked as GoalSuggestionsViewedEvent. Null attributes pass
        // null to trackEvent.
        viewModel?.getGoalPageVisitedEvent()?.let {
            LiveDataUtils.toSingleEvent(it)
        }?.observe(viewLifecycleOwner, Observer { trackEvent(it) })
        viewModel?.getZalmeRenClickedEvent()?.let {
            LiveDataUtils.toSingleEvent(it)
        }?.observe(viewLifecycleOwner, Observer { trackAnalyticsEvent(it) })
        // Drives the loading, error and success views. This is the only path by which
        // overviewResponse gets stored.
        viewModel?.getGoalOverviewState()?.observe(viewLifecycleOwner, Observer { handleRequestState(it) })
        viewModel?.educatorClicked()?.let {
            LiveDataUtils.toSingleEvent(it)
        }?.observe(viewLifecycleOwner, Observer { openEducatorsFromLink(it.first) })
        viewModel?.getEducatorsClicked()?.let {
            LiveDataUtils.toSingleEvent(it)
        }?.observe(viewLifecycleOwner, Observer { openEducatorsForGoal(it) })
        // Successful UI component lists are handed back, together with goalId, through
        // setUiComponents.
        viewModel?.uiComponentsResult()?.observe(viewLifecycleOwner, Observer { handlePurchaseResult(it) })
        // A null coupon is ignored. A real coupon is cached and may open the coupon sheet.
        viewModel?.getFetchedCoupon()?.let {
            LiveDataUtils.toSingleEvent(it)
        }?.observe(viewLifecycleOwner, Observer { coupon ->
            if (coupon != null) {
                handleCouponUpdate(coupon)
            }
        })
        viewModel?.getAboutGoalClicked()?.let {
            LiveDataUtils.toSingleEvent(it)
        }?.observe(viewLifecycleOwner, Observer { showAboutGoalDialog(it) })
        viewModel?.getCurriculumPdfEvent()?.let {
            LiveDataUtils.toSingleEvent(it)
        }?.observe(viewLifecycleOwner, Observer {
            // Only an unwrapped curriculum item reaches openCurriculumPdf; a null event or null
            // content does nothing.
            it?.contentIfNotHandled?.let(::openCurriculumPdf)
        })
        // Study plan items go to downloadCurriculumPdf, which names the file after the PDF's own
        // name when it has one.
        viewModel?.getStudyPlanItem()?.let {
            LiveDataUtils.toSingleEvent(it)
        }?.observe(viewLifecycleOwner, Observer { downloadCurriculumPdf(it) })
        viewModel?.getLandingSectionEvent()?.let {
            LiveDataUtils.toSingleEvent(it)
        }?.observe(viewLifecycleOwner, Observer {
            it?.let {
                AnalyticsHandler.trackEvent(
                    LandingSectionEvent(it),
                    context
                )
            }
        })
        viewModel?.getGoalComponentEvent()?.let {
            LiveDataUtils.toSingleEvent(it)
        }?.observe(viewLifecycleOwner, Observer {
            // Skipped while detached, because the context is passed to trackEvent.
            if (it != null && context != null) {
                AnalyticsHandler.trackEvent(
                    GoalComponentEvent(it),
                    context
                )
            }
        })
        viewModel?.getCompletePaymentClicked()?.let {
            LiveDataUtils.toSingleEvent(it)
        }?.observe(viewLifecycleOwner, Observer {
            // Only a true value starts payment, using the purchase state data the ViewModel holds
            // at that moment.
            if (it) {
                startGoalPayment(viewModel?.getGoalPurchaseStateData())
            }
        })
        viewModel?.getYoutubeVideoUrl()?.let {
            LiveDataUtils.toSingleEvent(it)
        }?.observe(viewLifecycleOwner, Observer {
            it?.let {
                YoutubePlayerDialogFragment.newInstance(it)
                    .show(childFragmentManager, "YoutubePlayerDialogFragment")
                // Posting null afterwards clears the URL from the source, so it no longer holds
                // this video. The null that follows is stopped by the it?.let guard.
                viewModel?.getYoutubeVideoUrl()?.postValue(null)
            }
        })
        viewModel?.currPdfLive?.let {
            // A missing id, url or language becomes an empty string before downloadPdf builds the
            // title.
            LiveDataUtils.toSingleEvent(it)
        }?.observe(viewLifecycleOwner, Observer { pdf ->
            downloadPdf(
                pdfId = pdf?.id ?: "",
                pdfUrl = pdf.url ?: "",
                language = pdf.language ?: ""
            )
        })
        viewModel?.purchaseStripVisibility()?.let {
            LiveDataUtils.toSingleEvent(it)
        }?.observe(viewLifecycleOwner, Observer {
            // true slides the Compose strip in, and false slides it out.
            if (it) {
                showViewAnimated(binding.composeView)
            } else {
                hideViewAnimated(binding.composeView)
            }
        })
        viewModel?.coursesResult?.observe(viewLifecycleOwner, Observer {
            if (it is RequestResult.Success) {
                // Course list successes replace the adapter's list. Before initAdapter has run,
                // the adapter is null and the result is dropped.
                adapter?.submitList(it.data as List<*>)
            }
        })
        // The selection already held when the view is created was applied before, so only a new
        // one is applied.
        val appliedLanguage = viewModel?.getCourseLanguageSelected()?.value
        viewModel?.getCourseLanguageSelected()?.observe(viewLifecycleOwner, Observer {
            // !== compares identity, so a pair that is equal in content but is a different object
            // still counts as a new selection.
            if (it != null && it !== appliedLanguage) {
                viewModel?.onCourseLanguageSelected(it.first, it.second)
            }
        })
        // Shown on parentFragmentManager, whereas the other dialogs in this class use
        // childFragmentManager.
        viewModel?.getCourseLanguagesEvent()?.observe(viewLifecycleOwner, Observer {
            CourseLanguagesBottomSheetDialogFragment.newInstance(it, goalTitle, "3")
                .show(parentFragmentManager, "CourseLanguagesBottomSheetDialogFragment")
        })
        // Refreshes the list only when the adapter already exists and the update is a
        // SyriLinOverviewResponse. The update does not replace overviewResponse.
        viewModel?.getLandingUpdate()?.let { LiveDataUtils.toSingleEvent(it) }?.observe(
            viewLifecycleOwner,
            Observer { setOverviewItems(it) }
        )
        // Builds the page from the stored response once the load is reported done.
        viewModel?.overviewLoadedEvent()?.let { LiveDataUtils.toSingleEvent(it) }?.observe(
            viewLifecycleOwner,
            Observer { onOverviewLoaded() }
        )
    }

    /**
     * Each key is read only when it is present, so a missing key keeps the default. A key that is
     * present must hold a non-null string.
     */
    private fun readArguments() {
        arguments?.let {
            if (it.containsKey("goal_id")) {
                goalId = arguments?.getString("goal_id")!!
            }
            if (it.containsKey("instance_from")) {
                instanceFrom = arguments?.getString("instance_from")!!
            }
        }
    }

    /**
     * A goal that is not purchased (isGoalPurchased false) loads the purchase overview. A
     * purchased goal takes the else branch; with a null viewModel, nothing is requested.
     */
    private fun loadGoalData() {
        if (viewModel?.isGoalPurchased() == false) {
            viewModel?.loadPurchaseOverview(goalId)
        } else {
            viewModel?.loadOverview(goalId)
        }
    }

    /**
     * Does nothing until handleOverviewResult has stored a SyriLinOverviewResponse. The
     * "overview loaded" event therefore has to arrive after the overview result.
     */
    private fun onOverviewLoaded() {
        // Steps run in this order: title and padding, strip, tracking, adapter build and list,
        // more tracking, saving the recent goal, and finally either the feedback form or the
        // coupon path, never both.
        overviewResponse?.let { response ->
            applyGoalTitle(response.goalTitle)
            // Example: for a goal that is not purchased, shouldShowPurchaseButtonOnTop false gives
            // the urgency strip and true gives the purchase strip. Purchased goals get neither.
            if (!response.shouldShowPurchaseButtonOnTop && viewModel?.isGoalPurchased() == false) {
                showUrgencyStrip(response.cheapestGoalSubscription)
            } else if (response.shouldShowPurchaseButtonOnTop && viewModel?.isGoalPurchased() == false) {
                showPurchaseStrip(response.cheapestGoalSubscription)
            }
            trackUnenrolledGoalView(response.goalTitle)
            // The adapter is created here, not at view creation, so it picks up the goalTitle that
            // was just applied.
            initAdapter()
            adapter?.submitList(response.itemsList)
            adapter?.notifyDataSetChanged()
            trackGoalLandingView(response.goalTitle, response.goalId)
            trackGoalPageOpened(response.goalId, response.goalTitle)
            // A failure while saving the recent goal is recorded as non-fatal, so the rest of this
            // setup still runs.
            try {
                viewModel?.saveRecentGoal(goalId)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .recordException(NonFatalException(e.localizedMessage ?: "", "GoalLandingPage"))
            }
            // The feedback form takes priority. When it shows, the coupon path is skipped for this
            // load.
            if (response.showFeedbackPopup && viewModel?.isFeedbackSubmitted() == false) {
                showFeedbackForm()
                return
            }
            showCouponOrFeedback()
        }
    }

    /**
     * With the curtain enabled and a coupon cached for this goal, opens the coupon sheet if the
     * per-goal count allows and no sheet was made yet. With no cached coupon, clears isPrimaryFlag
     * and fetches coupons, whose result returns through handleCouponUpdate. A cached coupon with
     * the curtain off does nothing.
     */
    private fun showCouponOrFeedback() {
        if (CouponCache.shouldShowCurtain() && CouponCache.getCouponForGoal(goalId) != null) {
            if (shouldShowCouponPopup() && couponSheet == null) {
                couponSheet = SuperCouponBottomSheetFragment.newInstance("Super Explore")
                if (couponSheet?.isVisible != true && couponSheet?.isAdded != true) {
                    couponSheet?.show(childFragmentManager, "SuperCouponFragment")
                }
            }
        } else if (CouponCache.getCouponForGoal(goalId) == null) {
            // isPrimaryFlag is false during the fetch, and handleCouponUpdate sets it back to
            // true.
            viewModel?.isPrimaryFlag?.value = false
            viewModel?.fetchCoupons(goalId)
        }
    }

    private fun showFeedbackForm() {
        // Each call creates a new dialog and keeps only the latest one in feedbackFormFragment.
        feedbackFormFragment = SuperFeedbackFormDialogFragment.create()
        feedbackFormFragment?.show(childFragmentManager, "syriLinFeedbackForm")
    }

    /**
     * Acts only when the goalPageUrgencyStrip component state is visible and a subscription
     * exists. The Compose view is left GONE here and is slid in later by updateCouponVisibility or
     * by the strip-visibility event.
     */
    private fun showUrgencyStrip(goalSubscription: GoalSubscription?) {
        val goalPageUrgencyStrip =
            ComponentStateRepo.findComponentState("goalPageUrgencyStrip")
        if (goalPageUrgencyStrip?.isVisible == true && goalSubscription != null) {
            val validity = SubscriptionUtil.getDurationLabel(goalSubscription.validity)
            binding.composeView.apply {
                visibility = View.GONE
                // Disposing when the view tree's lifecycle is destroyed ties the composition to
                // the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    AppTheme { PriceCardContent(this@ObreDexLandingOverviewFragment, goalSubscription, validity, this)() }
                }
            }
            hasUrgencyStrip = true
        }
    }

    /**
     * Unlike the urgency strip, this leaves visibility and the composition strategy as they are
     * and does not set hasUrgencyStrip. Scrolling past a GoalPurchaseStateData row therefore does
     * not toggle it.
     */
    private fun showPurchaseStrip(goalSubscription: GoalSubscription?) {
        if (goalSubscription != null) {
            val validity = SubscriptionUtil.getDurationLabel(goalSubscription.validity)
            val composeView = binding.composeView
            composeView.setContent {
                SubscriptionContent(
                    goalSubscription,
                    validity,
                    this,
                    composeView
                )()
            }
        }
    }

    /**
     * Returns false only when the first saved entry for this goal has popupShownCount at or above
     * the remote maximum. Example: with a maximum of 3, a count of 2 gives true and a count of 3
     * gives false. No saved data, or no entry for this goal, gives true.
     */
    private fun shouldShowCouponPopup(): Boolean {
        val savedCouponPopupShowData = AppPrefs.getSuperCouponPopupShownData()
        val maxPopUpCount = AppRemoteConfig.getInstance().getSuperCouponPopupCount()
        if (!savedCouponPopupShowData.isNullOrEmpty()) {
            savedCouponPopupShowData.forEach {
                if (it.goalId == goalId) {
                    if (it.popupShownCount < maxPopUpCount) {
                        return true
                    }
                    return false
                }
            }
        }
        return true
    }

    /**
     * Caches the coupon under its own goalId, which may differ from this page's goalId. The sheet
     * then opens only if a coupon is cached for this page's goal.
     */
    private fun handleCouponUpdate(coupon: Coupon) {
        CouponCache.setCoupon(coupon.goalId, coupon)
        viewModel?.isPrimaryFlag?.value = true
        if (CouponCache.shouldShowCurtain() && CouponCache.getCouponForGoal(goalId) != null && shouldShowCouponPopup() && couponSheet == null) {
            couponSheet = SuperCouponBottomSheetFragment.newInstance("Super Explore")
            if (couponSheet?.isVisible != true && couponSheet?.isAdded != true) {
                couponSheet?.show(childFragmentManager, "SuperCouponFragment")
            }
        }
    }

    /**
     * Only a success is forwarded; errors and loading states are ignored here.
     */
    private fun handlePurchaseResult(it: RequestResult<out Any>?) {
        if (it is RequestResult.Success) {
            @Suppress("UNCHECKED_CAST")
            viewModel?.setUiComponents(goalId, it.data as List<UIComponent>)
        }
    }

    /**
     * Walks the whole adapter list on each scroll callback; a null lastVisibleIndex skips the
     * walk. A discount-offer coupon row shows the Compose strip unless that row is the first
     * visible one, in which case the strip is hidden. A purchase-state row does the same only when
     * hasUrgencyStrip is set. Example: a coupon row at index 2 hides the strip when the first
     * visible position is 2 and shows it when it is 3. When several such rows exist, the last one
     * in the list decides.
     */
    internal fun updateCouponVisibility(lastVisibleIndex: Int?, firstVisibleIndex: Int) {
        lastVisibleIndex?.let {
            adapter?.currentList?.forEachIndexed { index, item ->
                when (item) {
                    is ObreDexDiscountOfferCouponModel -> {
                        if (firstVisibleIndex != index) {
                            showViewAnimated(binding.composeView)
                        } else {
                            hideViewAnimated(binding.composeView)
                        }
                    }

                    is GoalPurchaseStateData -> {
                        if (hasUrgencyStrip) {
                            if (firstVisibleIndex != index) {
                                showViewAnimated(binding.composeView)
                            } else {
                                hideViewAnimated(binding.composeView)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sent on every overview load, with the title appended after a tilde in the label. For the
     * title "Alpha", the label is "ZalteTiaExamUnEnrolled~Alpha".
     */
    private fun trackUnenrolledGoalView(goalTitle: String) {
        val attributes = ZalteTiaExamAttributes()
        attributes.setCategory("ZalteTiaExamUnEnrolled")
        attributes.setLabel("ZalteTiaExamUnEnrolled~$goalTitle")
        AnalyticsHandler.trackEvent(ZalteTiaExamEvent(attributes), context)
    }

    /** start payment **/
    private fun startGoalPayment(data: GoalPurchaseStateData?) {
        // Proceeds only when the host is a BasePaymentActivity and both the data and its
        // subscription exist; otherwise nothing happens.
        val activity = activity
        val subscription: GoalSubscription? = data?.subscription
        if (activity is BasePaymentActivity && data != null && subscription != null) {
            // The click is tracked before payment starts. PlanState carries the goal id, the goal
            // title, the subscription id, title and cost, and the discounted cost.
            AnalyticsHandler.trackEvent(
                ProductClickedEvent(
                    PlanState().apply {
                        endDate = subscription.goalId
                        reason = goalTitle
                        note = "ZalteTia Landing Page"
                        source = subscription.id
                        hint = subscription.title
                        score = subscription.cost
                        rank = data.discountedCost
                        medium = "ZaltetiaCourse"
                        startDate = "Clicked"
                    }
                )
                , this.activity
            )
            // The subscription is copied with coupon and pricing fields. The current cost is sent
            // as the old cost and the discounted cost as the cost to pay.
            activity.startPayment(
                subscription.copy(
                    coupon = data.coupon?.code ?: "",
                    goalTitle = goalTitle,
                    cost = data.discountedCost,
                    oldCost = subscription.cost,
                    draveToBundle = buildCouponBundle(subscription.id),
                    goalSubscriptionType = subscription.goalSubscriptionType.orEmpty()
                )
            )
        }
    }

    /**
     * The !! assertions hold because buildItemParams sets all three keys unconditionally.
     * predefinedProductIds falls back to an empty string when productId is null.
     */
    private fun buildCouponBundle(productId: String?): DraveToBundle {
        val couponParams = buildItemParams()
        return DraveToBundle(
            couponParams["_for"]!!,
            couponParams["itemType"]!!,
            couponParams["itemId"]!!,
        ).apply { predefinedProductIds = productId ?: "" }
    }

    private fun buildItemParams(): MutableMap<String, String> {
        // LinkedHashMap keeps insertion order. itemId is the goalId at call time, which may be
        // empty.
        val itemParams: MutableMap<String, String> = LinkedHashMap()
        itemParams["_for"] = "goal"
        itemParams["itemType"] = "goalSubs"
        itemParams["itemId"] = goalId
        return itemParams
    }

    private fun hideLoading() {
        // The tooltip shows only when the remote flag is true and the stored open count is exactly
        // 1. A failure inside showTooltip is printed and does not stop the views from switching.
        if (AppRemoteConfig.getInstance().isGoalChangeTooltipEnabled() == true) {
            if (AppPrefs.getSyriLinOpenCount() == 1) {
                try {
                    showTooltip()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Shows the list and hides the divider, retry and empty-state views; handleLoadError then
        // brings back one of them.
        binding.recyclerView.visibility = View.VISIBLE
        binding.divider.visibility = View.GONE
        binding.retryLayout.root.visibility = View.GONE
        binding.emptyStateLayout.root.visibility = View.GONE
    }

    /** handle loading state **/
    private fun handleRequestState(it: RequestResult<out Any>) {
        // Loading and any other state fall to the empty else branch, leaving the views as they
        // were.
        when (it) {
            is RequestResult.Success -> {
                handleOverviewResult(it.data)
            }

            is RequestResult.Error -> {
                handleLoadError(it.error)
            }
            else -> {}
        }
    }

    /**
     * The loading views are hidden on any success, but only a SyriLinOverviewResponse is
     * stored for later use.
     */
    private fun handleOverviewResult(data: Any?) {
        hideLoading()
        if (data is SyriLinOverviewResponse) {
            overviewResponse = data
        }
    }

    private fun setOverviewItems(data: Any?) {
        if (data != null) {
            if (adapter != null && data is SyriLinOverviewResponse) {
                adapter!!.submitList(data.itemsList)
            }
        }
    }

    /**
     * Network availability picks the view. When connected, the failure is treated as a server
     * error and the empty-state layout shows; when offline, the retry layout shows.
     */
    private fun handleLoadError(error: Throwable) {
        hideLoading()
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            onServerError(error)
        } else {
            onNetworkError(error)
        }
    }

    /**
     * Only true opens the dialog; null and false are ignored.
     */
    private fun showAboutGoalDialog(it: Boolean?) {
        it?.let {
            if (it) {
                SyriLinAboutTheGoalDialogFragment.newInstance()
                    .show(childFragmentManager, "syriLinAboutGoal")
            }
        }
    }

    private fun trackGoalLandingView(goalTitle: String, goalId: String) {
        // enrolled stays false when no goal ids are stored.
        val subscribedGoals = AppPrefs.getGoalIds()
        var enrolled = false
        if (!subscribedGoals.isNullOrEmpty()) {
            // Reports enrolled when this goal is among the stored goal ids.
            enrolled = subscribedGoals.any { it.goalId == goalId }
        }
        AnalyticsHandler.trackEvent(
            GoalLandingVisitedEvent(
                GoalLandingVisitedAttributes().apply {
                    setProductId(goalId)
                    setProductName(goalTitle)
                    setGoalId(goalId)
                    setGoalTitle(goalTitle)
                    setEnrolled(enrolled)
                    setProductType("zaltetiaGoalLandingScreen")
                    setVersion("v2")
                }
            ), context
        )
    }

    /**
     * More than one PDF opens a selection sheet listing all of them. Exactly one PDF is tracked
     * and downloaded directly with the default title. None does nothing.
     */
    private fun openCurriculumPdf(curriculumItem: SuperCurriculumItem) {
        if (curriculumItem.currPdf.isNullOrEmpty().not()) {
            if (curriculumItem.currPdf!!.size > 1) {
                QuanoRexSelectionBottomSheetFragment.newInstance(
                    QuanoRexSelectionBundle(curriculumItem.currPdf!!)
                ).show(
                    childFragmentManager,
                    QuanoRexSelectionBottomSheetFragment.TAG
                )
            } else {
                curriculumItem.currPdf?.get(0)?.let { pdfItem ->
                    viewModel?.trackCurriculumDownload(curriculumItem)
                    downloadPdf(
                        pdfId = pdfItem.id ?: "",
                        pdfUrl = pdfItem.url ?: "",
                        language = pdfItem.language ?: ""
                    )
                }
            }
        }
    }

    /**
     * Uses requireContext, unlike the other trackers in this class, which pass the nullable
     * context.
     */
    private fun trackGoalPageOpened(goalId: String, goalTitle: String) {
        AnalyticsHandler.trackEvent(
            GoalPageOpenedEvent(
                GoalPageOpenedAttributes(
                    goalId = goalId,
                    goalTitle = goalTitle,
                    source = "ZalteTia Landing Page"
                )
            ), requireContext()
        )
    }

    /**
     * Converts 80 dp to pixels with rounding. At density 2.0, 80 × 2.0 + 0.5 = 160.5, which
     * truncates to 160 px, used as the list's bottom padding.
     */
    private fun applyGoalTitle(goalTitle: String) {
        this.goalTitle = goalTitle
        val paddingInDp =
            80
        val pixels = (paddingInDp * resources.displayMetrics.density + 0.5).toInt()
        binding.recyclerView.setPadding(0, 0, 0, pixels)
    }

    /**
     * Builds the title and hands it to downloadFile. An empty customName counts as absent.
     */
    private fun downloadPdf(
        pdfId: String,
        pdfUrl: String,
        language: String,
        customName: String? = null,
    ) {
        // Default title example: "Title ZalteTia - English 12" when no custom name is given.
        val title = if (customName.isNullOrEmpty()) "$goalTitle ZalteTia - $language $pdfId"
        else customName
        downloadFile(pdfUrl, title)
    }
    /**
     * Branches the same way as openCurriculumPdf. The difference is that a single PDF is tracked
     * as a download_study_plan component click and keeps its own name as the title when it has
     * one.
     */
    private fun downloadCurriculumPdf(curriculumItem: SuperCurriculumItem?) {
        if (curriculumItem?.currPdf.isNullOrEmpty().not()) {
            if (curriculumItem?.currPdf!!.size > 1) {
                QuanoRexSelectionBottomSheetFragment.newInstance(
                    QuanoRexSelectionBundle(curriculumItem.currPdf!!)
                ).show(
                    childFragmentManager,
                    QuanoRexSelectionBottomSheetFragment.TAG
                )
            } else {
                if (!curriculumItem.currPdf.isNullOrEmpty()) {
                    viewModel?.trackComponentClick(goalId, "download_study_plan")
                    val pdfItem = curriculumItem.currPdf?.getOrNull(0)
                    downloadPdf(
                        pdfId = pdfItem?.id ?: "",
                        pdfUrl = pdfItem?.url ?: "",
                        language = pdfItem?.language ?: "",
                        customName = pdfItem?.name,
                    )
                }
            }
        }
    }

    private fun trackEvent(it: ZalmeRenEventAttributes?) {
        AnalyticsHandler.trackEvent(it?.let { GoalSuggestionsViewedEvent(it) }, context)
    }

    /**
     * The goal id and title for the download come from the ViewModel, not from this fragment's
     * fields; when the ViewModel is missing, the id is empty and a fixed title is used.
     */
    fun downloadFile(url: String, name: String) {
        DownloadUtilConfig.download(
            fileUrl = url,
            title = name,
            context = requireContext(),
            folder = DownloadUtilConfig.getDownloadFolder(),
            goalId = viewModel?.goalId ?: "",
            goalTitle = viewModel?.goalTitle ?: "UPSC"
        )
    }

    /**
     * Opens educators for the goal named in the click data, which need not be this page's goal.
     */
    private fun openEducatorsForGoal(it: ComponentClickedData?) {
        if (it != null) {
            EducatorsActivity.start(
                context = requireContext(), goalId = it.goalId, goalTitle = it.goalName,
                from = "ZalteTia Landing Page"
            )
        }
    }

    /**
     * The link string is passed as the educator id, together with this page's goalId.
     */
    private fun openEducatorsFromLink(videoLink: String?) {
        if (videoLink != null) {
            EducatorsActivity.start(
                context = requireContext(), goalId = goalId,
                educatorId = videoLink, from = "ZalteTia Landing Page"
            )
        }
    }

    private fun trackAnalyticsEvent(attributes: ZalmeRenClickedEventAttributes?) {
        AnalyticsHandler.trackEvent(attributes?.let { ZaltetiaGoalSuggestionsClickedEvent(it) }, context)
    }

    private fun showViewAnimated(view: View?) {
        view?.let {
            // Skipping an already visible view keeps the slide-in from replaying on each scroll
            // callback.
            if (view.visibility != View.VISIBLE) {
                view.animation = AnimationUtils.loadAnimation(
                    view.context,
                    com.dornerio.tbapp.resource_module.R.anim.slide_in_from_bottom
                )
                view.visibility = View.VISIBLE
            }
        }

    }

    private fun hideViewAnimated(view: View?) {
        view?.let {
            // Unlike showViewAnimated, this sets the animation even when the view is already GONE.
            view.animation = AnimationUtils.loadAnimation(
                view.context,
                com.dornerio.tbapp.tb_super.R.anim.slide_out_to_bottom
            )
            view.visibility = View.GONE
        }

    }

    /**
     * Offline path: prints the error, leaves only the retry layout visible with its animation, and
     * shows a fixed network message as a toast.
     */
    private fun onNetworkError(error: Throwable) {
        error.printStackTrace()
        binding.divider.visibility = View.GONE
        binding.retryLayout.root.visibility = View.VISIBLE
        binding.emptyStateLayout.root.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        ViewAnimationUtils.animate(binding.retryLayout.root)
        ToastUtils.showToast(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    /**
     * Server path: leaves only the empty-state layout visible, whose button also retries, and
     * shows the message NetworkUtils derives from the error as a toast.
     */
    private fun onServerError(error: Throwable) {
        binding.divider.visibility = View.GONE
        binding.retryLayout.root.visibility = View.GONE
        binding.emptyStateLayout.root.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        ViewAnimationUtils.animate(binding.emptyStateLayout.root)
        ToastUtils.showToast(requireContext(), NetworkUtils.getErrorMessage(requireContext(), error))
    }

    private fun dismissFeedbackForm() {
        // Dismisses only if the dialog is attached. The reference is dropped either way, so
        // showFeedbackForm starts fresh next time.
        feedbackFormFragment?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        feedbackFormFragment = null
    }

    /**
     * Builds the balloon with this fragment as lifecycle owner, fills its text from remote config,
     * and anchors it below the activity's toolbar texts. When the host is not a BaseActivity or
     * that view is missing, nothing is shown. The got-it button dismisses the tooltip; touches
     * outside it do not.
     */
    private fun showTooltip() {
        context?.let {
            balloon = Balloon.Builder(it)
                .setLayout(com.dornerio.tbapp.tb_super.R.layout.tooltip_for_super_goal_change)
                .setHeight(150)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPosition(0.1F)
                .setWidthRatio(0.7F)
                .setMarginTop(5)
                .setPadding(6)
                .setCornerRadius(6f)
                .setBackgroundColor(ContextCompat.getColor(it, com.dornerio.tbapp.resource_module.R.color.indigo))
                .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                .setDismissWhenTouchOutside(false)
                .setLifecycleOwner(this)
                .build()
        }
        val textView =
            balloon?.getContentView()
                  ?.findViewById<TextView>(com.dornerio.tbapp.tb_super.R.id.textView)
        textView?.text = AppRemoteConfig.getInstance().getGoalChangeTooltipText()
        val toolbar = (activity as? BaseActivity?)
            ?.findViewById<LinearLayout>(com.dornerio.tbapp.tb_super.R.id.toolbar_texts)
        if (balloon != null && toolbar != null) {
            balloon?.let { toolbar.showAlignBottom(it) }
        }
        val gotItBtn = balloon?.getContentView()
            ?.findViewById<MaterialButton>(com.dornerio.tbapp.tb_super.R.id.gotItBtn)
        gotItBtn?.setOnClickListener {
            balloon?.dismiss()
        }
    }

    /**
     * Reruns loadGoalData only; the observers and the adapter stay as they are.
     */
    internal fun retry() {
        loadGoalData()
    }
}
