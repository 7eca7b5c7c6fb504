/*
 * Shows a purchased goal as a six-page tabbed pager, with a toolbar title that opens goal
 * selection and an options menu for announcements, help and search. onViewCreated calls init,
 * which sets things up in a fixed order: create the help view model, read arguments, register
 * observers, start fetches, build the pager, set the toolbar, log enrollment and maybe show a
 * tooltip. Results from the shared view model move the pager, drop the study notes and practice
 * pages when the group list is empty, and open the subscription-expiry sheet. The help view
 * model's counts fill alertCount and readCount, which onPrepareOptionsMenu turns into an unread
 * badge. tabTitles runs parallel to the adapter's pages, and both tab labels and page-change
 * analytics look titles up by position.
 */
package com.dornerio.tbapp.tb_super.postPurchase

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.skydoves.balloon.Balloon
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.ZaltetiaSubjectNotesVisitedEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base_tb_super.goalsubscription.GoalSubscriptionBottomSheet
import com.dornerio.tbapp.models.params.SuperSearchActivityParams
import com.dornerio.tbapp.models.galveVan.components.SimpleRadio
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.tb_super.R.id as ResourceIds
import com.dornerio.tbapp.tb_super.postPurchase.course.SuperSelvoLiaFragment
import com.dornerio.tbapp.tb_super.postPurchase.dashboard.SuperPurchasedDashboardFragment
import com.dornerio.tbapp.tb_super.postPurchase.dashboard.component.gartaNex.SuperAnnouncementActivity
import com.dornerio.tbapp.tb_super.postPurchase.dashboard.component.superHelp.SuperHelpActivity
import com.dornerio.tbapp.tb_super.postPurchase.practice.SuperPurchasedPracticeFragment
import com.dornerio.tbapp.tb_super.postPurchase.drariRo.SuperPurchasedDrariRoFragment
import com.dornerio.tbapp.tb_super.postPurchase.testseries.presentation.TestSeriesFragment
import com.dornerio.tbapp.tb_super.preLandingScreen.v2.GoalSelectionActivity
import com.dornerio.tbapp.tb_super.ui.fragments.educators.allEducators.AllEducatorsFragment
import events.LabelEvent
import app.analytics.events.AddCourseTrackEvent
import app.analytics.events.UserClickEvent
import app.analytics.events.CustomPageViewEvent
import app.analytics.events.PassEventInfo
import events.SubjectNotesVisitedEvent
import attributes.LabelAttributes
import app.analytics.QuadEventAttributes
import app.analytics.ChatMessageDetails
import app.analytics.ProductPageState
import livedata.asLiveData
import app.lorvelin.CouponBaseBinding
import app.zaltetia.peltedor.SuperHelpViewModel
import app.zaltetia.peltedor.SuperHelpViewModelFactory
import app.evmevio.SuperPurchasedDashboardRepo
import app.obredex.ui.GoalEnrollmentView
import app.api.MarkerService
import app.ui3.UnhandledContentObserver
import app.course.progress.GoalPassUtils
import app.prefs.AppPrefs
import garrirex.SuperPurchasedSharedViewModel
import velrivio.SuperChannel
import ui.pager.FragmentManagerPagerAdapter
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignBottom
import app.paging.ViewModelFactory

/**
 * title and subtitle give the goal title and goal id, and onDismiss closes the subscription sheet
 * if it is showing.
 */
class SuperPurchasedFragment :  BaseFragment(), GoalEnrollmentView, MarkerService {
    /**
     * initViewModels assigns this only when activity is non-null, and loadGoalData,
     * observeViewModels and onResume read it, so init has to call initViewModels first.
     */
    lateinit var superHelpViewModel: SuperHelpViewModel
    /**
     * Resolved lazily through createViewModelLazy with the given store provider and factory, the
     * first time init uses it.
     */
    private val superViewModel: SuperPurchasedSharedViewModel by createViewModelLazy(
        SuperPurchasedSharedViewModel::class,
        ActivityStoreProvider(this),
        factoryProducer = {
            ViewModelFactory(SuperPurchasedSharedViewModel::class, ResourcesViewModelFactory(this))
        },
    )
    /**
     * Remote config source for the page-visit threshold and the flags that decide which
     * announcement menu items appear.
     */
    var mFirebase = AppRemoteConfig.getInstance()
    /**
     * Total announcement count from the help view model; the badge shows alertCount minus
     * readCount.
     */
    var alertCount: Int = 0
    /**
     * Count of announcements already seen, taken away from alertCount when the badge is worked
     * out.
     */
    var readCount: Int = 0
    /**
     * Built on the first expiry event of either stream and then reused, so the primary and
     * secondary expiry streams share one sheet.
     */
    private var goalSubscriptionSheet: GoalSubscriptionBottomSheet? = null
    var selectedRadioId: String = ""
    /**
     * Index i holds the title of adapter page i; setTabTitle and onPageSelected depend on this, so
     * every add or remove on the adapter needs a matching change here.
     */
    var tabTitles: ArrayList<String> = ArrayList()
    /**
     * Written by onPageSelected and sent with the page-visit event; it is empty for the teachers
     * tab.
     */
    var eventName: String = ""
    var screenName: String = ""
    var goalId: String = ""
    private var goalTitle: String = ""
    private var sourceScreen: String = ""
    /**
     * Last selected pager position, passed as tabNo when search is opened.
     */
    var currentTab = 0
    private lateinit var adapter: FragmentManagerPagerAdapter
    lateinit var binding: CouponBaseBinding
    /**
     * Kept so refreshTabs can remove this exact page instance from the adapter later.
     */
    private var drariRoFragment: Fragment? = null
    private var practiceFragment: Fragment? = null
    /**
     * Optional text matched case-insensitively against tab titles by selectInitialTab.
     */
    private var selectedTab: String? = null
    /**
     * Set to an empty string when the key is missing; addTabs forwards it only when non-empty.
     */
    private var courseTagId: String? = null

    companion object {
        /**
         * The bundle keys read by readArguments are goal_id, goal_title, selected_tab, from and
         * courseTagId.
         */
        fun newInstance(bundle: Bundle): SuperPurchasedFragment {
            val fragment = SuperPurchasedFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Called when the group list comes back empty. It takes six pages down to four: dashboard,
     * courses, test series and teachers, so courses stays at position 1.
     */
    private fun refreshTabs() {
        drariRoFragment?.let { adapter.removeFragment(it) }
        practiceFragment?.let { adapter.removeFragment(it) }
        // The study notes and practice titles are dropped too, so the title list keeps matching
        // the remaining pages.
        tabTitles.remove(getString(R.string.study_notes_title))
        tabTitles.remove(getString(R.string.practice))
        adapter.notifyDataSetChanged()
    }

    /**
     * Tab order fixes the positions used elsewhere: 0 dashboard, 1 courses, 2 study notes, 3
     * practice, 4 test series, 5 teachers. showCoursesTab relies on courses being at position 1.
     */
    private fun addTabs(adapter: FragmentManagerPagerAdapter) {
        // When arguments exist, the puts below write into this fragment's own bundle, and "from"
        // is replaced by sourceScreen, which holds its default when it was missing.
        val arguments = arguments ?: Bundle()
        arguments.putString("goal_id", goalId)
        arguments.putString("goal_title", goalTitle)
        arguments.putString("from", sourceScreen)
        if (!courseTagId.isNullOrEmpty()) arguments.putString("courseTagId", courseTagId)
        val fragment = SuperPurchasedDashboardFragment.newInstance(arguments)
        adapter.addFragment(fragment)
        tabTitles.add(getString(R.string.dashboard_title))
        val courseFragment = SuperSelvoLiaFragment.newInstance(arguments)
        adapter.addFragment(courseFragment)
        tabTitles.add(getString(R.string.courses))
        val drariRoFragment = SuperPurchasedDrariRoFragment.newInstance(arguments)
        this.drariRoFragment= drariRoFragment
        adapter.addFragment(drariRoFragment)
        tabTitles.add(getString(R.string.study_notes_title))
        val practiceFragment=SuperPurchasedPracticeFragment.create(arguments)
        this.practiceFragment=practiceFragment
        adapter.addFragment(practiceFragment)
        tabTitles.add(getString(R.string.practice))
        val testSeriesFragment = TestSeriesFragment.newInstance(arguments)
        adapter.addFragment(testSeriesFragment)
        tabTitles.add(getString(R.string.test_series))
        // The educators page is given explicit values rather than the shared bundle.
        val educatorsFragment= AllEducatorsFragment.newInstance(goalId,goalTitle,sourceScreen,true,false)
        adapter.addFragment(educatorsFragment)
        tabTitles.add(getString(R.string.super_post_teachers))
    }

    /**
     * With no arguments, all fields keep their initial values. With arguments, missing ids and
     * titles become empty strings and a missing source becomes "Super Purchased Fragment".
     */
    private fun readArguments() {
        arguments?.let {
            goalId = it.getString("goal_id") ?: ""
            goalTitle = it.getString("goal_title") ?: ""
            selectedTab = it.getString("selected_tab")
            sourceScreen = it.getString("from") ?: "Super Purchased Fragment"
            courseTagId = it.getString("courseTagId") ?: ""
        }
    }

    /**
     * Starts three requests for goalId; their results arrive through the observers that init
     * registered just before this.
     */
    private fun loadGoalData() {
        superViewModel.fetchGroups(SuperRequestBundle(goalId = goalId))
        superViewModel.setCourseTabVisitCount(goalId)
        superHelpViewModel.fetchAnnouncementListCount(SuperRequestBundle(goalId = goalId))
    }
    private var balloon: Balloon? = null

    /**
     * The balloon is built only when a context exists. It is shown only when the host is a
     * BaseActivity whose toolbar_texts layout is found, below which it is anchored. Touching
     * outside does not close it, so the got-it button is the way the user closes it, and its
     * lifecycle is tied to this fragment.
     */
    private fun showGoalChangeTooltip() {
        context?.let { safeContext ->
            balloon = Balloon.Builder(safeContext)
                .setLayout(com.dornerio.tbapp.tb_super.R.layout.tooltip_for_super_goal_change)
                .setHeight(150)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPosition(0.1f)
                .setWidthRatio(0.7f)
                .setMarginTop(5)
                .setPadding(6)
                .setCornerRadius(6f)
                .setBackgroundColor(ContextCompat.getColor(safeContext, R.color.indigo))
                .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                .setDismissWhenTouchOutside(false)
                .setLifecycleOwner(this)
                .build()
        }
        // The tooltip text comes from remote config, not from a string resource.
        val tv = balloon?.getContentView()?.findViewById<TextView>(ResourceIds.textView)
        tv?.text = AppRemoteConfig.getInstance().getSyriLinGoalChangeTooltipText()
        val anchorView = (activity as? BaseActivity)?.findViewById<LinearLayout>(ResourceIds.toolbar_texts)
        balloon?.let { balloon ->
            anchorView?.let { view ->
                view.showAlignBottom(balloon)
            }
        }
        balloon?.getContentView()?.findViewById<MaterialButton>(ResourceIds.gotItBtn)?.setOnClickListener {
            dismissTooltip(it)
        }
    }

    private fun dismissTooltip(view: View) {
        balloon?.dismiss()
    }

    /**
     * The hard casts here require the host activity to be a BaseActivity; any other host throws
     * ClassCastException. The title is goalTitle, a space and the drop-down glyph string, with an
     * empty subtitle.
     */
    private fun setupToolbar() {
        val icon = getString(R.string.unicode_drop_down)
        (activity as BaseActivity).setToolBarTitle("$goalTitle $icon", "")
        val goalSubtitleTextView = (activity as BaseActivity).findViewById<TextView>(ResourceIds.toolbar_sub_title)
        val goalSelectionLayout = (activity as BaseActivity).findViewById<LinearLayout>(ResourceIds.toolbar_texts)
        goalSubtitleTextView?.setTextColor(Color.WHITE)
        // Tapping the title area starts goal change, so the whole text block works as a goal
        // picker.
        goalSelectionLayout?.setOnClickListener {
            onGoalChangeClicked(it)
        }
    }

    /**
     * The event carries the goal id saved in AppPrefs and that goal's title, which may differ from
     * this fragment's goalId, before goal selection is launched.
     */
    private fun onGoalChangeClicked(it: View) {
        AnalyticsRouter.trackEvent(
            AddCourseTrackEvent(
                ProductPageState().apply {
                    productId = AppPrefs.getSelectedGoalId()
                    productType = "ZalteTiaGoalChanged"
                    screen = AnalyticsRouter.getCurrentScreenName()
                    productName = GoalPassUtils.getGoalTitle(AppPrefs.getSelectedGoalId()).orEmpty()
                },
            ),
            binding.root.context,
        )
        context?.let {
            GoalSelectionActivity.startGoalSelection(it, )
        }
    }

    /**
     * markGoalSelected is called first, before any observer is attached.
     */
    private fun observeViewModels() {
        superViewModel.markGoalSelected()
        superViewModel.groupsResult.observe(viewLifecycleOwner) {
            // Only Success is handled; other results leave tabs and selection unchanged. The data
            // is cast to a list, and its first element to SimpleRadio.
            when (val requestResult = it?.content) {
                is RequestResult.Success -> {
                    (requestResult.data as List<*>).let { selections ->
                        if (selections.size > 0) {
                             selectedRadioId = (selections[0] as SimpleRadio).id
                        } else {
                            refreshTabs()
                        }
                    }
                }
                else -> {
                }
            }
        }
        // The content is used directly as a pager position, so it must be a valid page index.
        superViewModel.courseTabCount.observe(viewLifecycleOwner) {

            val position = it?.content
            position?.let {
                binding.superPurchasedVp.currentItem = position
            }
        }
        superViewModel.navigationEvents.observe(viewLifecycleOwner) {
            val position = it?.content
            position?.let {
                binding.superPurchasedVp.currentItem = position
            }
        }
        // The goal name is the value of the first goalTitle entry, or an empty string when that
        // list is null or empty. The isAdded check stops the same sheet from being shown twice
        // while it is already attached.
        superViewModel.goalExpiry.asLiveData().observe(viewLifecycleOwner, UnhandledContentObserver {
            if (goalSubscriptionSheet == null) {
                var goalName = ""
                if (!it.goalSubData?.goalTitle.isNullOrEmpty()) {
                    it.goalSubData?.goalTitle?.get(0)?.value?.let {
                        goalName = it
                    }
                }
                goalSubscriptionSheet = GoalSubscriptionBottomSheet.newInstance(goalId, goalName)
            }
            if (goalSubscriptionSheet?.isAdded != true) {
                goalSubscriptionSheet?.show(getParentFragmentManager(), "GoalSubscriptionBottomSheet")
            }
        })
        // Shares the sheet with goalExpiry. If the primary stream already created it, the name
        // from this event is not used.
        superViewModel.secondaryGoalExpiry.asLiveData().observe(viewLifecycleOwner, UnhandledContentObserver {
            if (goalSubscriptionSheet == null) {
                var goalName = ""
                if (!it.goalSubData?.goalTitle.isNullOrEmpty()) {
                    it.goalSubData?.goalTitle?.get(0)?.value?.let {
                        goalName = it
                    }
                }
                goalSubscriptionSheet = GoalSubscriptionBottomSheet.newInstance(goalId, goalName)
            }
            if (goalSubscriptionSheet?.isAdded != true) {
                goalSubscriptionSheet?.show(getParentFragmentManager(), "GoalSubscriptionBottomSheet")
            }
        })
        // invalidateOptionsMenu makes the menu callbacks run again, so onPrepareOptionsMenu
        // redraws the badge with the new count.
        superHelpViewModel.announcementListCountLiveData.asLiveData().observe(viewLifecycleOwner) {
            alertCount = it
            activity?.invalidateOptionsMenu()
        }
        superHelpViewModel.announcementCountLiveData.asLiveData().observe(viewLifecycleOwner) {
            readCount = it
            activity?.invalidateOptionsMenu()
        }
        // A null count counts as 0. With a threshold of 3, counts of 0 to 3 jump to the courses
        // tab and 4 stays put.
        superViewModel.pageVisitCountSignal.asLiveData().observe(viewLifecycleOwner) {
            val num = it
            val preferredNum = mFirebase.dalteViaPageVisitCounter
            if ((num?.toLong() ?: 0L) <= preferredNum.toLong()) {
                showCoursesTab()
            }
        }
    }

    /**
     * The adapter uses childFragmentManager and this fragment's lifecycle. Saving is turned off so
     * the pager does not restore its own position. addTabs must run before attachTabLayout so
     * tabTitles is already filled when the mediator asks for titles, and selectInitialTab runs
     * last.
     */
    private fun setupViewPager() {
        adapter = FragmentManagerPagerAdapter(childFragmentManager, lifecycle)
        binding.superPurchasedVp.offscreenPageLimit = 2
        binding.superPurchasedVp.adapter = adapter
        binding.superPurchasedVp.isSaveEnabled = false
        addTabs(adapter)
        binding.superPurchasedTl.attachTabLayout(binding.superPurchasedVp)
        binding.superPurchasedVp.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // Matching is by title text. The teachers title, or any title when context is
                // null, falls to the else branch and is still tracked with empty names.
                override fun onPageSelected(position: Int) {
                    currentTab = position
                    val tabTitle = tabTitles.getOrNull(position) ?: ""
                    when (tabTitle) {
                        context?.getString(R.string.dashboard_title) -> {
                            eventName = "zaltetia_dashboard_clicked"
                            screenName = "SuperPurchasedDashboard"
                        }
                        context?.getString(R.string.courses) -> {
                            eventName = "global_zaltetia_course_page_visited"
                            screenName = "SuperDorvaTro"
                        }
                        context?.getString(R.string.study_notes_title) -> {
                            eventName = "global_zaltetia_notes_page_visited"
                            screenName = "SuperPurchasedDrariRo"
                        }
                        context?.getString(R.string.practice) -> {
                            eventName = "global_zaltetia_practice_page_visited"
                            screenName = "SuperPurchasedPractice"
                        }
                        context?.getString(R.string.test_series) -> {
                            eventName = "global_zaltetia_testseries_page_visited"
                            screenName = "SuperPurchasedTestSeries"
                        }
                        else -> {
                            eventName = ""
                            screenName = ""
                        }
                    }
                    trackSubjectNotesVisited(screenName, eventName)
                }
            },
        )
        selectInitialTab()
    }

    /**
     * Sends the current alertCount to the help view model and logs the click before opening
     * announcements; invalidateOptionsMenu then asks for the badge to be redrawn.
     */
    private fun onAnnouncementsClicked(it: View?) {
        superHelpViewModel.pushAnnouncementCount(alertCount)
        AnalyticsRouter.trackEvent(
            LabelEvent(
                LabelAttributes().apply {
                    label = goalTitle
                },
                "goal_page_announcements_clicked",
            ),
            context,
        )
        activity?.invalidateOptionsMenu()
        context?.let { SuperAnnouncementActivity.launch(it, goalId, goalTitle) }
    }

    /**
     * For goalTitle "SSC", region becomes "ZalteTiaExamEnrolled~SSC". The goal is then posted to
     * the shared view model as the selected goal.
     */
    private fun trackExamEnrolled() {
        AnalyticsRouter.trackEvent(
            CustomPageViewEvent(
                QuadEventAttributes().apply {
                    plan = "ZalteTiaExamEnrolled"
                    region = "ZalteTiaExamEnrolled" + "~" + goalTitle
                },
            ),
            context,
        )
        superViewModel.postSelectedGoal(goalId)
    }

    /**
     * Called on every page selection, and isPaid is always true on this screen.
     */
    private fun trackSubjectNotesVisited(screenName: String, eventName: String) {
        AnalyticsRouter.trackEvent(
            SubjectNotesVisitedEvent(
                ZaltetiaSubjectNotesVisitedEventAttributes().apply {
                    productId = goalId
                    productName = goalTitle
                    screen = screenName
                    isPaid = true
                },
                eventName,
            ),
            context,
        )
    }

    /**
     * The first title whose lowercase form contains the lowercased selected_tab wins. When the
     * argument is missing, "NA" stays upper case and cannot occur in a lowercased title, so the
     * pager stays on page 0. Selection is posted so it runs after the pager has been attached and
     * laid out.
     */
    private fun selectInitialTab() {
        val tabTitle = selectedTab?.lowercase() ?: "NA"
        val tabName = tabTitles.firstOrNull { it.lowercase().contains(tabTitle) }
        tabName?.let { name ->
            val index = tabTitles.indexOf(name)
            binding.superPurchasedVp.post {
                setPagerItem(index)
            }
        }
    }

    /**
     * Jumps without a smooth-scroll animation.
     */
    private fun setPagerItem(index: Int) {
        binding.superPurchasedVp.setCurrentItem(index, false)
    }

    /**
     * Links the tab strip to the pager; each tab's label comes from setTabTitle for its position.
     */
    private fun TabLayout.attachTabLayout(pager: ViewPager2) {
        TabLayoutMediator(this, pager) { tab, position ->
            setTabTitle(tab, position)
        }.attach()
    }

    /**
     * Throws IndexOutOfBoundsException if tabTitles has fewer entries than the adapter has pages.
     */
    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        val title = tabTitles[position]
        tab.text = title
    }

    /**
     * Order matters: the help view model must exist before anything reads it, arguments must be
     * read before goalId is used for fetches or tab arguments, and the pager must exist before the
     * initial tab is chosen.
     */
    private fun init() {
        initViewModels()
        readArguments()
        observeViewModels()
        loadGoalData()
        setupViewPager()
        setupToolbar()
        trackExamEnrolled()
        // Because && short-circuits, the tooltip counter is incremented only when the remote flag
        // is true, and the tooltip appears only on the increment that returns 1. Any exception
        // while showing it is printed and init carries on.
        if (AppRemoteConfig.getInstance().shouldShowSyriLinGoalChangeTooltip() == true && AppPrefs.incrementSuperGoalChangeTooltipCount() == 1) {
            try {
                showGoalChangeTooltip()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Position 1 is courses both in the full tab list and after refreshTabs removes two pages.
     */
    fun showCoursesTab() {
        binding.superPurchasedVp.setCurrentItem(1, false)
    }

    /**
     * dismissAllowingStateLoss avoids an exception when the sheet is closed after state has been
     * saved.
     */
    override fun onDismiss() {
        goalSubscriptionSheet?.let {
            if (it.isAdded) {
                it.dismissAllowingStateLoss()
            }
        }
    }

    override val title: String
        get() = this.goalTitle

    override val subtitle: String
        get() = this.goalId
    /**
     * Uses the activity as the ViewModel store, so this help view model is shared with anything
     * else in the same activity that asks for it with the same class.
     */
    fun initViewModels() {

        activity?.let {
            val repository = SuperPurchasedDashboardRepo(resources)
            val factory = SuperHelpViewModelFactory(repository)
            superHelpViewModel = ViewModelProvider(
                it,
                factory,
            ).get(SuperHelpViewModel::class.java)
        }
    }

    /**
     * The toolbar alert item and the dashboard items do not appear together: if the toolbar flag
     * is on, only the alert item is shown. The alert click listener is set only when a network is
     * available while the menu is inflated; otherwise a no-internet toast is shown and the item
     * has no listener.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(com.dornerio.tbapp.tb_super.R.menu.menu_super_purchased_activity, menu)
        val shouldShowInToolbar=mFirebase.shouldShowToolbarAnnouncement()
        if(shouldShowInToolbar){
            val item = menu.findItem(ResourceIds.alert)
            item.isVisible = true
            val actionView = item.actionView as ConstraintLayout
            if (NetworkUtils.isNetworkAvailable(context)) {
                actionView.setOnClickListener {
                    onAnnouncementsClicked(it)
                }
            } else {
                Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
            }
        }else{
            val showInDashboard=mFirebase.shouldShowDashboardAnnouncement()
            if(showInDashboard){

                val announcementMenu = menu.findItem(ResourceIds.announcement_menu)
                announcementMenu.isVisible = true
                val helpTv = menu.findItem(ResourceIds.help_tv)
                helpTv.isVisible = true
            }
        }


    }

    /**
     * setHasOptionsMenu is needed for this fragment to receive the menu callbacks below.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.tb_super.R.layout.fragment_super_purchased, container, false)
        setHasOptionsMenu(true)
        return binding.root
    }

    /**
     * Search publishes the context and parameters on SuperChannel, including the current tab.
     * Every branch falls through to the superclass, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ResourceIds.search_menu_item) {
            val params = SuperSearchActivityParams()
            params.goalId = goalId
            params.goalTitle = goalTitle
            params.tabNo = currentTab
            SuperChannel.publish(
                Pair(
                    requireContext(),
                    params,
                ),
            )
        }

        if (item.itemId == ResourceIds.announcement_menu) {
            AnalyticsRouter.trackEvent(UserClickEvent(
                ChatMessageDetails().apply {
                    this.senderName = "Announcement"
                    this.chatId = "ThreeDotsOptionClicked"
                    this.threadId = goalId
                    this.recipientName = goalTitle
                    this.sentAt = "SuperPurchasedExplore"
                },
            ), context)
            context?.let { SuperAnnouncementActivity.launch(it, goalId, goalTitle) }
        }

        if (item.itemId == ResourceIds.help_tv) {
            AnalyticsRouter.trackEvent(UserClickEvent(
                ChatMessageDetails().apply {
                    this.senderName = "All About ZalteTia"
                    this.chatId = "ThreeDotsOptionClicked"
                    this.threadId = goalId
                    this.recipientName = goalTitle
                    this.sentAt = "SuperPurchasedExplore"
                },
            ), context)
            context?.let { SuperHelpActivity.launch(it, goalId, goalTitle) }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Assumes the menu always contains the alert item. With alertCount 5 and readCount 3 the badge
     * shows "2". This method only ever makes the count visible, and it never hides it.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val menuItem = menu.findItem(ResourceIds.alert)
        menuItem.icon
        menuItem.actionView?.findViewById<TextView?>(ResourceIds.count_tv)?.apply {
            val iconIv = menuItem.actionView?.findViewById<ImageView?>(ResourceIds.icon_iv)
            if (alertCount > 0) {
                val count = alertCount - readCount

                if (count > 0) {
                    visibility = View.VISIBLE
                    text = "$count"
                }
            }
            iconIv?.visibility = View.VISIBLE
        }
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Refreshes the announcement count and the course-page visit count on every resume. Their
     * results reach the observers that update the badge and may jump to the courses tab.
     */
    override fun onResume() {
        superHelpViewModel.fetchAnnouncementCount(goalId)
        superViewModel.fetchCoursePageVisitCount(goalId)
        activity?.invalidateOptionsMenu()
        super.onResume()
        AnalyticsRouter.trackScreen(
            PassEventInfo(
                "SuperPurchasedExplore",
            ),
            activity,
        )
    }

    /**
     * Setup runs here so that binding and viewLifecycleOwner already exist when observers and the
     * pager are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
}
