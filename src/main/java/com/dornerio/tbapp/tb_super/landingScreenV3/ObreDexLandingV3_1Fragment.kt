/*
 * Shows a goal's landing screen: it fetches the tab list through an activity-scoped
 * GoalLandingViewModel, builds ViewPager2 pages from it, and fills the header from the overview
 * response that a shared SyriLinSharedViewModel publishes. tabTitles is the single source for the
 * page count, tab labels, page fragments and programmatic tab selection, so its strings must match
 * across parseTabs, addDefaultTabs, createTabFragment and selectTabForScreen. Purchase clicks and
 * coupon events coming from the view model all lead to one subscription bottom sheet, which this
 * fragment holds and dismisses. init must run its steps in order: view models, title, arguments,
 * observers, then the fetch.
 */
package com.dornerio.tbapp.tb_super.landingScreenV3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base_tb_super.goalsubscription.GoalSubscriptionBottomSheet
import com.dornerio.tbapp.base_tb_super.goalsubscription.GoalSubscriptionFragment
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.ComponentClickedData
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinOverviewResponse
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import com.dornerio.tbapp.models.tb_super.goalpage.PitchCarousel
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.tb_super.R
import com.dornerio.tbapp.tb_super.landingScreen.dialogs.ExamsCoveredBottomSheetDialogFragment
import com.dornerio.tbapp.tb_super.landingScreenV2.ObreDexLandingOverviewFragment
import com.dornerio.tbapp.tb_super.ui.fragments.courses.allCourses.AllCoursesFragment
import com.dornerio.tbapp.tb_super.ui.fragments.educators.allEducators.AllEducatorsFragment
import com.dornerio.tbapp.tb_super.ui.fragments.caltaZa.allCaltaZa.GoalAllCaltaZaListFragment
import com.dornerio.tbapp.tb_super.ui.fragments.practice.ObneLiaListFragment
import com.dornerio.tbapp.tb_super.ui.fragments.zennoLio.GoalZennoLioFragment
import com.dornerio.tbapp.tb_super.ui.fragments.testSeries.allTestSeries.SelbeBexListFragment
import app.analytics.GameComponentClickedEventAttributes
import app.analytics.events.GameComponentActivityEvent
import app.analytics.events.GoalPitchBannerClickedEvent
import app.analytics.events.GoalPitchCarouselEventAttrs
import app.analytics.events.PassEventInfo
import app.paging.toLiveData
import app.prefs.AppPrefs
import app.prefs.ComponentStateRepo
import app.helper.SubscriptionUtil
import app.lorvelin.HubLayoutBinding
import app.syrilin.SyriLinSharedViewModel
import app.obredex.ui.CustomerGluManager
import app.obredex.ui.GoalEnrollmentView
import app.ui.typography.AppTheme
import goals.viewmodel.GoalLandingViewModel
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Also implements GoalEnrollmentView, which supplies onDismiss, title and subtitle.
 */
class ObreDexLandingV3_1Fragment : BaseFragment(), GoalEnrollmentView {

    /**
     * Replaced by the "instance_from" argument when that key is present.
     */
    private var instanceFrom: String = "from_dashboard"
    /**
     * Stays empty until readArguments finds "goal_id", so loadGoalData and every tab fragment get
     * an empty id if the argument is missing.
     */
    var goalId: String = ""
        private set
    /**
     * lateinit, so initViewModel must run before any observer or fetch touches it.
     */
    private lateinit var viewModel: GoalLandingViewModel
    internal var goalViewModel: SyriLinSharedViewModel? = null
    var goalTitle: String = ""
        private set
    /**
     * Display titles in page order; an entry that createTabFragment doesn't recognise falls back
     * to the Overview page.
     */
    val tabTitles = mutableListOf<String>()
    private lateinit var viewPagerAdapter: FragmentStateAdapter
    /**
     * Not reassigned anywhere in this class; each tab fragment factory receives it.
     */
    private var showAllContent: Boolean = true
    private var bottomSheet: GoalSubscriptionBottomSheet? = null
    lateinit var binding: HubLayoutBinding
    private val fragments = mutableListOf<Fragment>()
    /**
     * -1 means no offset callback has arrived yet; the first callback stores the app bar's total
     * scroll range.
     */
    private var scrollRange = -1
    /**
     * Set by showUrgencyStrip or showPurchaseBanner; handleOverviewResponse reads it to reveal
     * composeView and to enable the app bar listener.
     */
    private var isPurchaseStripShown: Boolean = false
    private var shouldHandleAppBarListener: Boolean = false
    /**
     * Lets the tab listener bring the campaign entry back when the user returns to Overview.
     */
    internal var isCampaignShown: Boolean = false
    /**
     * binding is assigned here, so any method that uses it must run after onCreateView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.layout_super_landing_v2_trial, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops the ViewPager2 from saving its state along with its parent hierarchy from this
        // point on.
        binding.viewPager.isSaveFromParentEnabled = false
    }

    override fun onResume() {
        super.onResume()
        AnalyticsRouter.trackScreen(PassEventInfo("ZalteTia Landing Page"), activity)
    }

    /**
     * The three container ids come from the shared ui module's R and are looked up on the live
     * view; view?. makes these calls no-ops when no view exists.
     */
    override fun showCommonLoading() {
        super.showCommonLoading()
        binding.loadingState.visibility = View.VISIBLE
        view?.findViewById<View?>(com.dornerio.tbapp.ui.R.id.progress_bar_container)
            ?.visibility = View.VISIBLE
        view?.findViewById<View?>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View?>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.GONE
        binding.tabLayout.visibility = View.GONE
    }

    /**
     * Reverses showCommonLoading and also hides both error containers.
     */
    override fun hideCommonLoading() {
        super.hideCommonLoading()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.GONE
        binding.loadingState.visibility = View.GONE
        binding.tabLayout.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * applyGoalTitle runs before readArguments, so setSelectedGoal first receives "Goal" with an
     * empty goalId. Observers are registered before loadGoalData so that they see the fetch's
     * Loading state.
     */
    private fun init() {
        initViewModel()
        // handleOverviewResponse shows the strip or banner only when isGoalPurchased() is true,
        // and this call sets that flag.
        goalViewModel?.setGoalPurchased(true)
        applyGoalTitle("Goal")
        readArguments()
        initViewModelObservers()
        loadGoalData()
    }

    private fun initViewModel() {
        // Both view models are scoped to the activity, so other fragments in the same activity
        // share these instances.
        viewModel = ViewModelProvider(requireActivity()).get(GoalLandingViewModel::class.java)
        goalViewModel = ViewModelProvider(requireActivity()).get(SyriLinSharedViewModel::class.java)
    }

    private fun initViewModelObservers() {
        // The event value goes to the exams-covered dialog, which is shown on the parent fragment
        // manager.
        goalViewModel?.getTargetCoveredEvent()?.observe(viewLifecycleOwner) {
            val dialogFragment = ExamsCoveredBottomSheetDialogFragment.newInstance(it)
            dialogFragment.show(parentFragmentManager, "ExamsCoveredBottomSheetDialogFragment")
        }
        viewModel.resultLiveData.toLiveData().observe(viewLifecycleOwner) { result ->
            handleTabsResult(result)
        }
        goalViewModel?.getGoalOverviewState()?.toLiveData()?.observe(viewLifecycleOwner) {
            handleOverviewResult(it)
        }
        // Three sources lead to openPurchaseSheet. A goal click carries its own coupon, a coupon
        // event reuses this screen's goalId and title, and a join click also passes the EMI flag
        // and partners.
        goalViewModel?.getGoalClickedData()?.toLiveData()?.observe(viewLifecycleOwner) {
            openPurchaseSheet(it, it.couponCode)
        }

        goalViewModel?.getCouponCodeLive()?.toLiveData()?.observe(viewLifecycleOwner) {
            // Falls back to an empty title when goalViewModel is null.
            openPurchaseSheet(ComponentClickedData(goalId, goalViewModel?.getGoalTitle() ?: ""), it)
        }
        goalViewModel?.getJoinGoalClicked()?.toLiveData()?.observe(viewLifecycleOwner) {
            openPurchaseSheet(it, it.couponCode, it.isPayInEMI, it.partners)
        }
        goalViewModel?.getFeedbackOptionLive()?.toLiveData()?.observe(viewLifecycleOwner) {
            selectTabForScreen(it)
        }
    }

    /**
     * Only Success is handled, so a loading or failed overview leaves the header as it already is.
     */
    private fun handleOverviewResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> {}
            is RequestResult.Success -> {
                handleOverviewResponse(result.data)
            }

            is RequestResult.Error -> {}
        }
    }
    /**
     * Only "classes" is mapped, to the Courses tab. With no Courses title, indexOf returns -1 and
     * getTabAt receives that index.
     */
    private fun selectTabForScreen(screenName: String?) {
        screenName?.let {
            if (it == "classes") {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(tabTitles.indexOf("Courses")))
            }
        }
    }
    /**
     * A null clickedData does nothing. isPayInEMI true becomes cta "payInEMI", otherwise cta is an
     * empty string, and a null partners value becomes "".
     */
    private fun openPurchaseSheet(
        clickedData: ComponentClickedData?,
        couponCode: String?,
        isPayInEMI: Boolean = false,
        partners: String? = null
    ) {
        clickedData?.apply {
            // Inside apply, goalName is read from clickedData, the lambda's receiver.
            showSubscriptionSheet(
                requireContext(),
                goalId,
                goalName,
                couponCode = couponCode,
                cta = if (isPayInEMI) {
                    "payInEMI"
                } else {
                    ""
                },
                partners = partners ?: ""
            )
        }
    }
    /**
     * A null result is ignored. Success only rebuilds the tabs; the shimmer is hidden later by
     * showContentState, which runs on an overview response or on this method's error path.
     */
    private fun handleTabsResult(result: RequestResult<*>?) {
        result?.let {
            when (it) {
                is RequestResult.Loading -> {
                    showLoadingState()
                }

                is RequestResult.Success -> {
                    parseTabs(it.data)
                }

                is RequestResult.Error -> {
                    showErrorState()
                }
            }
        }
    }

    private fun showLoadingState() {
        binding.appBar.visibility = View.GONE
        binding.tabLayout.visibility = View.GONE
        binding.shimmerLayout.visibility = View.VISIBLE
    }

    /**
     * Keys are mapped in server order and unknown keys are dropped. For example,
     * ["courses","practice","foo"] gives ["Courses","Practice"] and two pages. An empty list
     * leaves the previous titles in place.
     */
    private fun parseTabs(data: Any?) {
        (data as? List<String>)?.apply {
            if (isNotEmpty()) {
                tabTitles.clear()
                forEach { tab ->
                    when (tab) {
                        "overview" -> tabTitles.add("Overview")
                        "courses" -> tabTitles.add("Courses")
                        "liveClass" -> tabTitles.add("Live Class")
                        "testSeries" -> tabTitles.add("Test Series")
                        "drariRo" -> tabTitles.add("Study Notes")
                        "practice" -> tabTitles.add("Practice")

                        "teachers" -> tabTitles.add("Super Teachers")
                    }
                }
            }
            // No adapter is built when no known key was found and no earlier titles exist.
            if (tabTitles.isNotEmpty()) {
                initAdapter()
            }
        }
    }

    /**
     * On error the content is shown anyway, with all seven default tabs.
     */
    private fun showErrorState() {
        showContentState()
        addDefaultTabs()
        initAdapter()
    }

    /**
     * Any titles already in tabTitles are replaced, so a second error or success result after the
     * first does not duplicate tabs.
     */
    private fun addDefaultTabs() {
        tabTitles.let {
            it.clear()
            it.add("Overview")
            it.add("Courses")
            it.add("Test Series")
            it.add("Live Class")
            it.add("Study Notes")
            it.add("Practice")
            it.add("Super Teachers")
        }
    }

    private fun showContentState() {
        binding.shimmerLayout.visibility = View.GONE
        binding.appBar.visibility = View.VISIBLE
        binding.tabLayout.visibility = View.VISIBLE
    }

    /**
     * A response of any other type is ignored. isSubscribed holds the result of
     * AppPrefs.isSampleUser(), and pitch banners are shown only when it is false.
     */
    private fun handleOverviewResponse(result: Any?) {
        val isSubscribed = AppPrefs.isSampleUser()
        if (result is SyriLinOverviewResponse) {
            showContentState()
            goalViewModel?.setBannerShown()

            // Hidden first, so a response without a usable campaign leaves the entry hidden even
            // if an earlier one showed it.
            binding.customerGluEntry.visibility = View.GONE
            result.cgDetails?.apply {
                val imageUrl = bannerImage
                val goalCgCampaignId = id
                // The campaign needs all three: the manager allows it, and both the banner image
                // and the campaign id are non-empty.
                if (CustomerGluManager.shouldShowCampaign(isHidden) && !imageUrl.isNullOrEmpty() && !goalCgCampaignId.isNullOrEmpty()) {
                    val rewardState = result.cgRewardState
                    val rewardWon = rewardState?.rewardWon ?: false
                    val couponCode = rewardState?.coupon?.code ?: ""
                    val couponDesc = rewardState?.coupon?.shortDesc ?: ""
                    // Without reward state the defaults are not won, an empty coupon and
                    // description, and 0 skip sessions.
                    val skipSessions = rewardState?.skipSessions ?: 0
                    // A "viewed" event is logged each time this branch runs, so each qualifying
                    // overview response logs one.
                    trackCampaignEvent(result.goalId, goalCgCampaignId, this.campaignType ?: "", "viewed", rewardWon)
                    CustomerGluManager.setGoalInfo(result.goalId, result.goalTitle, campaignType ?: "")
                    isCampaignShown = true
                    binding.customerGluEntry.visibility = View.VISIBLE
                    binding.customerGluEntry.setContent {
                        // In the argument list, "this" is the cgDetails receiver. The call's
                        // result is invoked as the composable content.
                        LandingOuterContent(
                            imageUrl,
                            rewardWon,
                            couponDesc,
                            result,
                            this@ObreDexLandingV3_1Fragment,
                            goalCgCampaignId,
                            this,
                            binding.customerGluEntry,
                            couponCode,
                            skipSessions
                        )()
                    }
                }
            }

            if (!isSubscribed) {
                result.goalPitchBanners?.let { showPitchBanners(it) }
            }

            // Apply goal data
            applyGoalTitle(result.goalTitle)

            // Show the urgency strip or the purchase banner while no subscription is added
            if (!result.isSubscriptionAdded) {
                // Both branches require isGoalPurchased() to be true.
                // shouldShowPurchaseButtonOnTop false gives the urgency strip, and true gives the
                // purchase banner.
                if (!result.shouldShowPurchaseButtonOnTop && goalViewModel?.isGoalPurchased() == true) {
                    showUrgencyStrip(result.cheapestGoalSubscription)
                } else if (result.shouldShowPurchaseButtonOnTop && goalViewModel?.isGoalPurchased() == true) {
                    showPurchaseBanner(result.cheapestGoalSubscription)
                }
            }

            // composeView becomes visible only here, after one of the builders above has filled
            // it.
            if (isPurchaseStripShown) {
                binding.composeView.visibility = View.VISIBLE
                shouldHandleAppBarListener = true
            }
            if (shouldHandleAppBarListener) setupAppBarScrolling()
            setupTabSelectionListener()
        }
    }
    /**
     * Internal, so the Compose content built here can report campaign actions; status is a value
     * such as "viewed".
     */
    internal fun trackCampaignEvent(
        goalId: String,
        campId: String,
        campType: String,
        status: String,
        rewardWon: Boolean
    ) {
        val genericEvent = GameComponentClickedEventAttributes(
            goalId,
            campId,
            campType,
            "Super Landing V3",
            status,
            rewardWon,
            CustomerGluManager.deviceInfo
        )
        AnalyticsRouter.trackEvent(GameComponentActivityEvent(genericEvent), context)
    }

    /**
     * Does nothing, and leaves the flag unset, unless the "goalPageUrgencyStrip" component state
     * exists, is visible, and a subscription is present.
     */
    private fun showUrgencyStrip(subscription: GoalSubscription?) {
        ComponentStateRepo.findComponentState("goalPageUrgencyStrip")?.let { componentState ->
            if (componentState.isVisible && subscription != null) {
                // The duration label is computed from the subscription's validity.
                val durationLabel = SubscriptionUtil.getDurationLabel(subscription.validity)
                binding.composeView.apply {
                    // Kept hidden here; handleOverviewResponse reveals it after checking
                    // isPurchaseStripShown.
                    visibility = View.GONE
                    // The composition is disposed when the lifecycle owner of the view tree is
                    // destroyed.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        AppTheme {
                            CouponPriceContent(this@ObreDexLandingV3_1Fragment, subscription, durationLabel, this)()
                        }
                    }
                }
                isPurchaseStripShown = true
            }
        }
    }

    /**
     * A null subscription leaves the view and the flag untouched.
     */
    private fun showPurchaseBanner(subscription: GoalSubscription?) {
        subscription?.apply {
            val durationLabel = SubscriptionUtil.getDurationLabel(validity)
            val composeView = binding.composeView
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            // Set the Compose content
            composeView.setContent {
                SubscriptionSection(this as GoalSubscription, durationLabel, this@ObreDexLandingV3_1Fragment, composeView)()
            }
            isPurchaseStripShown = true
        }
    }
    /**
     * Dismisses any sheet already held first, so this fragment holds at most one. A non-null
     * coupon, even an empty one, selects the coupon variant with fixed source labels. A null
     * coupon passes screenVal as goalSubsId and cta as payMode.
     */
    private fun showSubscriptionSheet(
        context: Context,
        goalId: String?,
        goalName: String?,
        couponCode: String?,
        screenVal: String = "",
        cta: String = "",
        partners: String = ""
    ) {
        onDismiss()
        bottomSheet = if (couponCode != null) {
            GoalSubscriptionBottomSheet.newInstance(
                goalId,
                goalName,
                "ZalteTia Landing Page",
                couponCode,
                "onPageComponent",
                "",
                "goalLandingPage",
                "goal",
                "coupon_component",
                screenVal,
                cta,
                partners
            )
        } else {
            GoalSubscriptionBottomSheet.newInstance(
                goalId,
                goalName,
                "ZalteTia Landing Page",
                goalSubsId = screenVal,
                payMode = cta,
                partners = partners
            )
        }
        // Shown on the child fragment manager; onStop and onDismiss close it.
        bottomSheet?.show(childFragmentManager, "GoalSubscriptionBottomSheet")
    }

    /**
     * A null title is stored as an empty string. The cast requires the host activity to be a
     * BaseActivity, otherwise it throws.
     */
    private fun applyGoalTitle(title: String?) {
        goalTitle = title ?: ""
        (activity as BaseActivity).setToolBarTitle("", "")
        goalViewModel?.setSelectedGoal(title, goalId)
    }

    /**
     * Tabs are identified by their text. Overview expands the app bar and shows the carousel, plus
     * the campaign entry if one was shown; any other tab hides the campaign and collapses the bar.
     */
    private fun setupTabSelectionListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val isOverviewTab = tab?.text?.equals("Overview") == true

                if (isOverviewTab) {
                    binding.appBar.setExpanded(true)
                    binding.carouselBannerLayout.visibility = View.VISIBLE
                    if (isCampaignShown) binding.customerGluEntry.visibility = View.VISIBLE
                } else {
                    binding.customerGluEntry.visibility = View.GONE
                    binding.appBar.setExpanded(false)
                    // Launched in the fragment's lifecycleScope, not the view's, so the coroutine
                    // is cancelled only when the fragment is destroyed.
                    lifecycleScope.launch {
                        HideLoaderAfterDelay(this@ObreDexLandingV3_1Fragment)(this)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * The carousel receives this fragment so that banner clicks can reach trackDeeplinkClick.
     */
    private fun showPitchBanners(pitchBanners: List<PitchCarousel>) {
        binding.carouselCompose.visibility = View.VISIBLE
        binding.carouselCompose.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PitchCarouselSection(pitchBanners, this@ObreDexLandingV3_1Fragment)()
            }
        }
    }

    /**
     * Public so the pitch carousel can report a banner click; the five values are passed to the
     * event attributes in that order.
     */
    fun trackDeeplinkClick(
        goalId: String,
        goalName: String,
        deeplink: String,
        screen: String,
        imageUrl: String
    ) {
        AnalyticsRouter.trackEvent(
            GoalPitchBannerClickedEvent(
                GoalPitchCarouselEventAttrs(
                    goalId,
                    goalName,
                    screen,
                    deeplink,
                    imageUrl
                )
            ),
            context
        )
    }
    /**
     * Only adds the app bar listener; it is called once a purchase strip has been shown.
     */
    private fun setupAppBarScrolling() {
        (requireActivity() as AppCompatActivity).supportActionBar

        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
            if (scrollRange == -1) {
                scrollRange = appBar.totalScrollRange
            }

            // Fully collapsed when the offset reaches the whole scroll range
            if (abs(verticalOffset) - appBar.totalScrollRange == 0) {
                goalViewModel?.setLoadingFlag()
            } else {
                goalViewModel?.clearLoadingFlag()
            }
        })
    }
    /**
     * getItemCount reads tabTitles each time it is called. Each call builds a new adapter and
     * attaches a new TabLayoutMediator that labels the tabs from tabTitles.
     */
    private fun initAdapter() {
        viewPagerAdapter = object : FragmentStateAdapter(
            childFragmentManager, lifecycle
        ) {
            override fun getItemCount(): Int = tabTitles.size

            override fun createFragment(position: Int): Fragment {
                return createTabFragment(position)
            }
        }

        binding.viewPager.adapter = viewPagerAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        // Keeps one page on each side of the current page.
        binding.viewPager.offscreenPageLimit = 1
        // Swiping is off, so pages change only through the tabs.
        binding.viewPager.isUserInputEnabled = false
    }

    private fun readArguments() {
        arguments?.let { args ->
            if (args.containsKey("goal_id")) {
                // containsKey passes even when the stored value is null, and !! then throws.
                goalId = args.getString("goal_id")!!
            }
            if (args.containsKey("instance_from")) {
                instanceFrom = args.getString("instance_from")!!
            }
        }

        // When goalId equals the subscription screen name, the sheet opens at once. At this point
        // goalTitle is still "Goal", and the coupon "" selects the coupon variant.
        if (goalId == GoalSubscriptionFragment.getScreenName()) {
            showSubscriptionSheet(requireContext(), goalId, goalTitle, "")
        }
    }

    private fun loadGoalData() {
        viewModel.fetchComponents(goalId)
    }

    /**
     * Each title must match the strings used in parseTabs and addDefaultTabs; any other title gets
     * the Overview page.
     */
    private fun createTabFragment(position: Int): Fragment {
        return when (tabTitles[position]) {
            "Overview" -> createOverviewFragment()
            "Courses" -> createCoursesFragment()
            "Live Class" -> createLiveClassFragment()
            "Test Series" -> createTestSeriesFragment()
            "Study Notes" -> createDrariRoFragment()
            "Practice" -> createPracticeFragment()
            "Super Teachers" -> createEducatorsFragment()
            else -> createOverviewFragment()
        }
    }

    /**
     * Passes "from_dashboard" whatever instanceFrom was set to.
     */
    private fun createOverviewFragment(): Fragment = ObreDexLandingOverviewFragment.newInstance(
        bundleOf(
            "goal_id" to goalId,
            "instance_from" to "from_dashboard"
        )
    )

    private fun createCoursesFragment(): Fragment {
        return AllCoursesFragment.newInstance(
            goalId,
            "",
            "",
            "",
            "",
            "",
            showAllContent
        )
    }

    /**
     * goalTitle is read when the adapter creates the page, so it can still be "Goal" if the
     * overview hasn't arrived yet.
     */
    private fun createLiveClassFragment(): Fragment {
        return GoalAllCaltaZaListFragment.newInstance(
            goalId,
            goalTitle,
            "",
            "",
            "",
            showAllContent,
            true
        )
    }

    private fun createTestSeriesFragment(): Fragment {
        return SelbeBexListFragment.createInstance(
            goalId,
            "",
            "",
            "",
            showAllContent,
            "ZalteTia Landing Page",
            true
        )
    }

    /**
     * goalTitle is read when the adapter creates the page, the same as for Live Class.
     */
    private fun createDrariRoFragment(): Fragment {
        return GoalZennoLioFragment.newInstance(
            goalId,
            goalTitle,
            "",
            "",
            "",
            "",
            showAllContent,
            true
        )
    }

    private fun createPracticeFragment(): Fragment {
        return ObneLiaListFragment.newInstance(
            goalId,
            "",
            "",
            "",
            "",
            "",
            showAllContent,
            true
        )
    }

    private fun createEducatorsFragment(): Fragment {
        return AllEducatorsFragment.newInstance(
            goalId,
            "",
            "ZalteTia Landing Page",
            showAllContent,
            true
        )
    }

    /**
     * Dismisses only a sheet that is currently added; the reference is cleared either way. Runs
     * before each new sheet, on onStop, and through GoalEnrollmentView.
     */
    override fun onDismiss() {
        bottomSheet?.let {
            if (it.isAdded) {
                it.dismissAllowingStateLoss()
            }
        }
        bottomSheet = null
    }

    /**
     * Read from the shared view model; empty when it is null.
     */
    override val title: String get() = goalViewModel?.getGoalTitle() ?: ""

    override val subtitle: String get() = goalId

    override fun onStop() {
        super.onStop()
        // Dismisses any open sheet, so it doesn't stay up while the screen is stopped.
        onDismiss()
    }

    companion object Factory {
        /**
         * readArguments reads the "goal_id" and "instance_from" keys from this bundle.
         */
        fun newInstance(bundle: Bundle) = ObreDexLandingV3_1Fragment().apply {
            arguments = bundle
        }
    }
}
