/*
 * Hosts a goal landing screen whose pages sit in a ViewPager2 linked to a TabLayout, with a
 * campaign banner slot above them. Once the view exists, init gets the activity-scoped
 * GoalLandingViewModel and SyriLinSharedViewModel, reads the goal id from the arguments and
 * requests the tab list. Each tab result rebuilds tabTitles and the adapter, which builds one page
 * fragment for each title. Overview results from the shared view model decide whether the campaign
 * banner shows. Several shared events open a single GoalSubscriptionBottomSheet, which is closed
 * again on stop.
 */
package com.dornerio.tbapp.tb_super.landingScreenV2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base_tb_super.goalsubscription.GoalSubscriptionBottomSheet
import com.dornerio.tbapp.base_tb_super.goalsubscription.GoalSubscriptionFragment
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.ComponentClickedData
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinOverviewResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.tb_super.R
import com.dornerio.tbapp.tb_super.landingScreen.dialogs.ExamsCoveredBottomSheetDialogFragment
import com.dornerio.tbapp.tb_super.ui.fragments.courses.allCourses.AllCoursesFragment
import com.dornerio.tbapp.tb_super.ui.fragments.educators.allEducators.AllEducatorsFragment
import com.dornerio.tbapp.tb_super.ui.fragments.caltaZa.allCaltaZa.GoalAllCaltaZaListFragment
import com.dornerio.tbapp.tb_super.ui.fragments.practice.ObneLiaListFragment
import com.dornerio.tbapp.tb_super.ui.fragments.zennoLio.GoalZennoLioFragment
import com.dornerio.tbapp.tb_super.ui.fragments.testSeries.allTestSeries.SelbeBexListFragment
import app.analytics.GameComponentClickedEventAttributes
import app.analytics.events.GameComponentActivityEvent
import app.analytics.events.PassEventInfo
import app.paging.toLiveData
import app.lorvelin.TabbedPagerBinding
import app.syrilin.SyriLinSharedViewModel
import app.obredex.ui.CustomerGluManager
import app.obredex.ui.GoalEnrollmentView
import goals.viewmodel.GoalLandingViewModel

class ObreDexLandingV2Fragment : BaseFragment(), GoalEnrollmentView {

    /**
     * Set in onCreateView; anything that touches it must run after the view is inflated.
     */
    lateinit var binding: TabbedPagerBinding
    /**
     * At most one sheet is tracked here, because showSubscriptionSheet calls onDismiss before it
     * assigns a new one.
     */
    private var bottomSheet: GoalSubscriptionBottomSheet? = null
    private lateinit var viewModel: GoalLandingViewModel
    internal var goalViewModel: SyriLinSharedViewModel? = null
    /**
     * Filled from the "goal_id" argument and passed to every tab fragment and to the tab fetch; it
     * stays empty if that argument is absent.
     */
    var goalId: String = ""
        private set
    private var goalTitle: String = ""
    private var instanceFrom: String = "from_dashboard"
    /**
     * Display titles in tab order; the adapter's item count and the mediator's tab texts read this
     * list directly.
     */
    val tabTitles = mutableListOf<String>()
    /**
     * Nothing in this class changes it, so every tab fragment here is created with userPaid set to
     * true.
     */
    private var isSubscribed: Boolean = true
    private val tabFragments = mutableListOf<Fragment>()
    private lateinit var viewPagerAdapter: FragmentStateAdapter
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var tabSelectedListener: com.google.android.material.tabs.TabLayout.OnTabSelectedListener? = null
    /**
     * Set once a campaign banner has been rendered, and read by the tab listener to keep the
     * banner only on the Overview tab.
     */
    internal var hasCampaignShown: Boolean = false

    companion object {
        /**
         * The bundle is expected to carry "goal_id" and optionally "instance_from", which
         * readArguments reads.
         */
        fun createInstance(bundle: Bundle): ObreDexLandingV2Fragment {
            return ObreDexLandingV2Fragment().apply {
                arguments = bundle
            }
        }
    }

    private fun createFragmentForTab(position: Int): Fragment {
        // Matches on the display title, so the strings must be identical to those added in
        // handleTabsResponse or addDefaultTabs; any other title falls back to the Overview page.
        return when (tabTitles[position]) {
            "Overview" -> createOverviewFragment()
            "Courses" -> createCoursesFragment()
            "Test Series" -> createTestSeriesFragment()
            "Live Classes" -> createLiveClassFragment()
            "Study Notes" -> createDrariRoFragment()
            "Practice" -> createPracticeFragment()
            "Super Teachers" -> createTeachersFragment()
            else -> createOverviewFragment()
        }
    }
    private fun createOverviewFragment(): Fragment {
        val bundle = Bundle().apply {
            putString("goal_id", goalId)
            putString("instance_from", "from_dashboard")
        }
        return ObreDexLandingOverviewFragment.newInstance(bundle)
    }

    private fun createCoursesFragment(): Fragment {
        val authorName = ""
        val sectionName = ""
        val source = ""
        val userType = ""
        val position = ""
        val userPaid = isSubscribed
        return AllCoursesFragment.newInstance(
            goalId,
            authorName,
            sectionName,
            source,
            userType,
            position,
            userPaid
        )
    }

    private fun createTestSeriesFragment(): Fragment {
        val authorId = ""
        val sectionName = ""
        val position = ""
        val userPaid = isSubscribed
        val source = "ZalteTia Landing Page"

        return SelbeBexListFragment.createInstance(
            goalId,
            authorId,
            sectionName,
            position,
            userPaid,
            source
        )
    }

    private fun createLiveClassFragment(): Fragment {
        val authorId = ""
        val authorName = ""
        val sectionName = ""
        val userPaid = isSubscribed
        return GoalAllCaltaZaListFragment.newInstance(
            goalId,
            goalTitle,
            authorId,
            authorName,
            sectionName,
            userPaid
        )
    }

    private fun createDrariRoFragment(): Fragment {
        val authorId = ""
        val sectionName = ""
        val sortBy = ""
        val userType = ""
        val userPaid = isSubscribed

        return GoalZennoLioFragment.newInstance(
            goalId,
            goalTitle,
            authorId,
            sectionName,
            sortBy,
            userType,
            userPaid
        )
    }

    private fun createPracticeFragment(): Fragment {
        val authorId = ""
        val authorName = ""
        val sectionName = ""
        val source = ""
        val userType = ""
        val userPaid = isSubscribed
        return ObneLiaListFragment.newInstance(
            goalId,
            authorId,
            authorName,
            sectionName,
            source,
            userType,
            userPaid
        )
    }

    private fun createTeachersFragment(): Fragment {
        val authorId = ""
        val sectionName = "ZalteTia Landing Page"
        val userPaid = isSubscribed
        return AllEducatorsFragment.newInstance(
            goalId,
            authorId,
            sectionName,
            userPaid
        )
    }

    /**
     * Used only when the tab request fails; it replaces whatever titles were there with the full
     * set of seven tabs.
     */
    private fun addDefaultTabs() {
        tabTitles.clear()
        tabTitles.add("Overview")
        tabTitles.add("Courses")
        tabTitles.add("Test Series")
        tabTitles.add("Live Classes")
        tabTitles.add("Study Notes")
        tabTitles.add("Practice")
        tabTitles.add("Super Teachers")
    }

    private fun setGoalTitle(goalTitle: String) {
        // Stores the title for the Live Classes and Study Notes tabs, clears the toolbar title and
        // subtitle, and publishes the title and goalId to the shared view model.
        this.goalTitle = goalTitle
        (activity as BaseActivity).setToolBarTitle("", "")
        goalViewModel?.setSelectedGoal(goalTitle, goalId)
    }


    /**
     * The order matters: both view models must exist before anything uses them, and goalId must be
     * read before setGoalTitle publishes it. Observers are registered before fetchComponents
     * starts the tab request.
     */
    private fun init() {
        initViewModel()
        goalViewModel?.setGoalPurchased(false)
        readArguments()
        setGoalTitle("Goal")
        initViewModelObservers()
        loadOverview()
    }

    private fun readArguments() {
        arguments?.let {
            if (it.containsKey("goal_id")) {
                // A present key with a null value makes the not-null assertion throw.
                goalId = arguments?.getString("goal_id")!!
            }
            if (it.containsKey("instance_from")) {
                instanceFrom = arguments?.getString("instance_from")!!
            }
        }
        // At this point goalTitle is still empty, because setGoalTitle runs after readArguments,
        // so the sheet opens with an empty goal name and an empty coupon.
        if (goalId == GoalSubscriptionFragment.getScreenName()) {
            showSubscriptionSheet(
                requireContext(),
                goalId,
                goalTitle,
                ""
            )
        }
    }

    /**
     * Called again on every successful or failed tab result; each call builds a new adapter and
     * replaces the previous mediator and tab listener on the TabLayout.
     */
    private fun initAdapter() {
        // Pages are built lazily by position from the current tabTitles, so tabTitles must match
        // the list this adapter was created for.
        viewPagerAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return createFragmentForTab(position)
            }

            override fun getItemCount(): Int {
                return tabTitles.size
            }
        }
        binding.viewPager.adapter = viewPagerAdapter
        // The old mediator is detached first so that only one mediator keeps the tabs and pager in
        // sync after a rebuild.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.also { it.attach() }
        // Keeps one page on each side of the current page alive.
        binding.viewPager.offscreenPageLimit = 1
        // Swiping is off, so pages change only through tab taps or the programmatic selectTab
        // call.
        binding.viewPager.isUserInputEnabled = false
        setupTabListener()
    }

    // The campaign entry point is only shown on the Overview tab once a campaign was displayed
    private fun setupTabListener() {
        // Removing the previous listener stops listeners from piling up when initAdapter runs
        // again.
        tabSelectedListener?.let { binding.tabs.removeOnTabSelectedListener(it) }
        tabSelectedListener = object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                // Compares against the displayed text, so this depends on the title string
                // "Overview" exactly.
                val isOverviewTab = tab?.text == "Overview"
                if (isOverviewTab && hasCampaignShown) {
                    binding.customerGluEntryPoint.visibility = android.view.View.VISIBLE
                } else {
                    binding.customerGluEntryPoint.visibility = android.view.View.GONE
                }
            }
            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {}
            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {}
        }
        tabSelectedListener?.let { binding.tabs.addOnTabSelectedListener(it) }
    }

    private fun loadOverview() {
        viewModel.fetchComponents(goalId)
    }

    private fun initViewModel() {
        // Scoped to the activity, so other fragments in the same activity get the same instances
        // and share their state.
        viewModel = ViewModelProvider(requireActivity()).get(GoalLandingViewModel::class.java)
        goalViewModel =
            ViewModelProvider(requireActivity()).get(SyriLinSharedViewModel::class.java)
    }

    private fun initViewModelObservers() {
        // Each target-covered event opens an exams-covered bottom sheet in the parent fragment
        // manager.
        goalViewModel?.getTargetCoveredEvent()?.observe(viewLifecycleOwner, Observer {
            ExamsCoveredBottomSheetDialogFragment.newInstance(it).show(
                parentFragmentManager,
                "ExamsCoveredBottomSheetDialogFragment"
            )
        })
        // Emissions go to handleTabsResult, which replaces tabTitles on each non-empty success or
        // error.
        viewModel.resultLiveData.toLiveData().observe(viewLifecycleOwner) { result ->
            handleTabsResult(result)
        }
        // Overview results are used only to set up the campaign banner and the goal title.
        goalViewModel?.getGoalOverviewState()?.observe(viewLifecycleOwner) { result ->
            handleCampaignResult(result)
        }
        goalViewModel?.getGoalClickedData()?.let { liveData ->
            liveData.toLiveData().observe(
                viewLifecycleOwner
            ) {
                // A clicked component opens the subscription sheet with that component's own goal
                // and coupon code.
                openSubscriptionForComponent(
                    componentClickedData = it,
                    couponCode = it.couponCode
                )
            }
        }
        // A bare coupon code is combined with this screen's goalId and the shared view model's
        // title, so the sheet opens for the current goal.
        goalViewModel?.getCouponCodeLive()?.let { liveData ->
            liveData.toLiveData().observe(
                viewLifecycleOwner
            ) { couponCode ->
                val componentClickedData = ComponentClickedData(
                    goalId = goalId,
                    goalName = goalViewModel?.getGoalTitle() ?: ""
                )
                openSubscriptionForComponent(
                    componentClickedData = componentClickedData,
                    couponCode = couponCode
                )
            }
        }
        goalViewModel?.getJoinGoalClicked()?.let { liveData ->
            liveData.toLiveData().observe(viewLifecycleOwner) {
                // Unlike the other triggers, a join click also passes its EMI flag and partners
                // through.
                openSubscriptionForComponent(
                    componentClickedData = it,
                    couponCode = it.couponCode,
                    isPayInEMI = it.isPayInEMI,
                    partners = it.partners
                )
            }
        }
        goalViewModel?.getFeedbackOptionLive()?.let { liveData ->
            liveData.toLiveData().observe(
                viewLifecycleOwner
            ) {
                it?.let {
                    // Only the "classes" option acts, by selecting the Courses tab; if "Courses"
                    // is not in tabTitles, indexOf returns -1 before getTabAt is called.
                    if (it == "classes") {
                        binding.tabs.selectTab(
                            binding.tabs.getTabAt(tabTitles.indexOf("Courses"))
                        )
                    }
                }
            }
        }
    }

    /**
     * Loading and null do nothing and keep the current tabs. An error replaces the tabs with the
     * default set.
     */
    private fun handleTabsResult(result: RequestResult<*>?) {
        when (result) {
            is RequestResult.Loading, null -> {
            }

            is RequestResult.Success -> {
                handleTabsResponse(result.data)
            }

            is RequestResult.Error -> {
                showFallbackTabs()
            }
        }
    }

    /**
     * The data is cast unchecked to List<String>. Each backend key maps to a display title in
     * order, and unknown keys are dropped. For example ["overview", "courses", "quiz"] gives
     * ["Overview", "Courses"]. An empty list leaves tabTitles untouched, and the adapter is still
     * rebuilt if earlier titles remain.
     */
    private fun handleTabsResponse(response: Any?) {
        if (response is List<*>) {
            @Suppress("UNCHECKED_CAST")
            val tabs = response as List<String>
            if (tabs.isNotEmpty()) {
                tabTitles.clear()
                tabs.forEach { tab ->
                    when (tab) {
                        "drariRo" -> tabTitles.add("Study Notes")
                        "courses" -> tabTitles.add("Courses")
                        "overview" -> tabTitles.add("Overview")
                        "liveClass" -> tabTitles.add("Live Classes")
                        "testSeries" -> tabTitles.add("Test Series")
                        "practice" -> tabTitles.add("Practice")
                        "teachers" -> tabTitles.add("Super Teachers")
                    }
                }
            }
            // Guards against building an adapter with no pages, which happens when no titles were
            // ever set or none of the keys were known.
            if (tabTitles.isNotEmpty()) {
                initAdapter()
            }
        }
    }

    private fun showFallbackTabs() {
        addDefaultTabs()
        initAdapter()
    }

    /**
     * Only a success acts; loading, error and other states leave the banner as it is.
     */
    private fun handleCampaignResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> {
            }

            is RequestResult.Success -> {
                handleOverviewResponse(result.data)
            }

            is RequestResult.Error -> {
            }

            else -> {

            }
        }
    }

    private fun handleOverviewResponse(response: Any?) {
        if (response is SyriLinOverviewResponse) {
            // The banner is hidden first and shown again only when the campaign passes every check
            // below.
            binding.customerGluEntryPoint.visibility = View.GONE
            response.cgDetails?.let { campaign ->
                val campaignId = campaign.id
                val bannerUrl = campaign.bannerImage
                // A campaign needs to pass CustomerGluManager's hidden check and have both a
                // banner URL and a campaign id; otherwise nothing about the campaign is tracked or
                // shown.
                if (CustomerGluManager.shouldShowCampaign(campaign.isHidden) &&
                    !bannerUrl.isNullOrEmpty() &&
                    !campaignId.isNullOrEmpty()
                ) {
                    // A missing reward state falls back to no reward won, an empty coupon and
                    // description, and zero skip sessions.
                    val rewardWon = response.cgRewardState?.rewardWon ?: false
                    val couponCode = response.cgRewardState?.coupon?.code ?: ""
                    val couponDescription = response.cgRewardState?.coupon?.shortDesc ?: ""
                    val skipSessions = response.cgRewardState?.skipSessions ?: 0
                    // Logged as "viewed" each time a qualifying overview result arrives; the click
                    // path logs "clicked" through the same method.
                    trackCampaignEvent(
                        response.goalId,
                        campaignId,
                        campaign.campaignType ?: "",
                        "viewed",
                        rewardWon
                    )
                    CustomerGluManager.setGoalInfo(
                        response.goalId, response.goalTitle, campaign.campaignType ?: ""
                    )
                    hasCampaignShown = true
                    binding.customerGluEntryPoint.visibility = View.VISIBLE
                    // The entry point's content is replaced with a SyriLinHost built from the
                    // banner, reward and coupon values, the response, this fragment, the campaign
                    // and the entry-point view itself.
                    binding.customerGluEntryPoint.setContent {
                        SyriLinHost(
                            bannerUrl,
                            rewardWon,
                            couponDescription,
                            response,
                            this@ObreDexLandingV2Fragment,
                            campaignId,
                            campaign,
                            binding.customerGluEntryPoint,
                            couponCode,
                            skipSessions
                        )
                    }
                }
            }
            // Runs for every overview response, with or without a campaign, so the real goal title
            // replaces the initial "Goal".
            setGoalTitle(response.goalTitle)
        }
    }

    /**
     * Shared by the "viewed" path here and the "clicked" path in GoalCampaignClickAction. Null ids
     * and type become empty strings, and the source is always "Super Landing V2". It passes the
     * nullable context, not requireContext.
     */
    internal fun trackCampaignEvent(
        goalId: String?,
        campaignId: String?,
        campaignType: String?,
        eventType: String,
        rewardWon: Boolean
    ) {
        val eventAttributes = GameComponentClickedEventAttributes(
            goalId.orEmpty(),
            campaignId.orEmpty(),
            campaignType.orEmpty(),
            "Super Landing V2",
            eventType,
            rewardWon,
            CustomerGluManager.deviceInfo
        )
        AnalyticsRouter.trackEvent(
            GameComponentActivityEvent(eventAttributes),
            context
        )
    }

    private fun openSubscriptionForComponent(
        componentClickedData: ComponentClickedData?,
        couponCode: String?,
        isPayInEMI: Boolean = false,
        partners: String? = null
    ) {
        // Nothing opens when no component data is given. The EMI flag becomes the "payInEMI"
        // screen value, and missing partners become an empty string.
        componentClickedData?.let {
            showSubscriptionSheet(
                requireContext(),
                it.goalId,
                it.goalName,
                couponCode,
                screen = if (isPayInEMI) "payInEMI" else "",
                partners = partners ?: ""
            )
        }
    }

    private fun showSubscriptionSheet(
        context: Context,
        userGoalId: String?,
        userGoalName: String?,
        couponCode: String?,
        price: String = "",
        screen: String = "",
        partners: String = ""
    ) {
        // Any sheet already open is dismissed before the new one is created and shown.
        onDismiss()
        // The choice depends only on whether couponCode is null; an empty string still takes the
        // coupon branch with its component-source values. Without a coupon, price is passed as
        // goalSubsId and screen as payMode.
        bottomSheet = if (couponCode != null) GoalSubscriptionBottomSheet.newInstance(
            userGoalId,
            userGoalName,
            "ZalteTia Landing Page",
            couponCode,
            "onPageComponent",
            "",
            "goalLandingPage",
            "goal",
            "coupon_component",
            price,
            screen,
            partners
        )
        else GoalSubscriptionBottomSheet.newInstance(
            userGoalId,
            userGoalName,
            "ZalteTia Landing Page",
            goalSubsId = price,
            payMode = screen,
            partners = partners
        )
        bottomSheet?.show(childFragmentManager, "GoalSubscriptionBottomSheet")
    }

    override fun onDismiss() {
        // Dismisses only a sheet that is still added, allowing state loss so this also works late
        // in the lifecycle; the reference is cleared either way.
        bottomSheet?.let {
            if (it.isAdded) {
                it.dismissAllowingStateLoss()
            }
        }
        bottomSheet = null
    }

    /**
     * Taken from the shared view model, so it is empty until that model has a title; the subtitle
     * is simply goalId.
     */
    override val title: String
        get() = goalViewModel?.getGoalTitle() ?: ""

    override val subtitle: String
        get() = goalId

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is not attached to the container; the fragment framework adds the returned
        // root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_super_landing_v2,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything that needs binding or viewLifecycleOwner starts here, after the view exists.
        init()
    }

    override fun onResume() {
        super.onResume()
        // Screen tracking runs on every resume, not just the first display.
        AnalyticsRouter.trackScreen(
            PassEventInfo(
                "ZalteTia Landing Page",
            ),
            activity
        )
    }

    override fun onPause() {
        super.onPause()
        // Stops the pager's view state from being saved with the parent hierarchy's state when the
        // fragment pauses.
        binding.viewPager.isSaveFromParentEnabled = false
    }

    override fun onStop() {
        super.onStop()
        // Closing the sheet on stop means it does not stay open while the screen is in the
        // background.
        onDismiss()
    }
}
