/*
 * Hosts a tabbed list of doubts for one entity: a ViewPager2 with two or three AllDoubtsFragment
 * tabs, a subject-filter button, an ask-a-doubt entry point and pull-to-refresh. Setup runs once
 * from onActivityCreated through init, which first reads the flags set by createFragment and the
 * DoubtsBundle arguments, then builds view models, observers, the pager and listeners in a fixed
 * order. Filter state arrives from SubjectFilterViewModel, from FlagViewModel and from EventBus
 * messages, and all of it ends up in the filter icon's image or visibility. Tab changes and onStop
 * report how far and how long the user looked at the tab being left, then reset that tab's
 * counters.
 */
package com.dornerio.tbapp.doubt.misc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.analytics.ChatMessageDetails
import app.analytics.ProfileInfo
import app.analytics.QuadEventAttributes
import app.analytics.TimedLabelEntry
import app.analytics.events.CustomPageViewEvent
import app.analytics.events.DoubtsFilterEvent
import app.analytics.events.PassEventInfo
import analyticsevents.TimedLabelEvent
import app.analytics.events.UserClickEvent
import app.doubt.databinding.DoubtsBinding
import app.prefs.AppPrefs
import app.viewmodel2.FlagViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base_doubt.allDoubt.AllDoubtsBundle
import com.dornerio.tbapp.doubt.addDoubt.AddDoubtActivity
import com.dornerio.tbapp.doubt.allDoubts.AllDoubtsFragment
import com.dornerio.tbapp.models.bundles.activities.DoubtGoalBundle
import com.dornerio.tbapp.models.bundles.activities.DoubtsBundle
import com.dornerio.tbapp.models.doubts.DoubtsOnAnalysisResultInformation
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilter
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import subjectfilter.EventMessage
import subjectfilter.SubjectFilterViewModel
import subjectfilter.SubjectFilterViewModelFactory
import de.greenrobot.event.EventBus
import pager.PageFragmentAdapter
import kotlin.Pair

/**
 * Creation flags (global, select, examScreen, goal, additionalFlag, goalBundle, analysisResult)
 * are set as properties by createFragment, not read from arguments; only the DoubtsBundle travels
 * in the arguments Bundle.
 */
class DoubtsFragment : Fragment() {
    private lateinit var binding: DoubtsBinding
    var global = false
    private var analysisResult : DoubtsOnAnalysisResultInformation? = null
    var select = false
    var examScreen = false
    var goal = false
    var goalBundle: DoubtGoalBundle? = null
    var additionalFlag = false
    private lateinit var sharedViewModel: FlagViewModel
    private var subjectFilterViewModel: SubjectFilterViewModel? = null
    /**
     * Tab index to open first, read from the DoubtsBundle; only 1 or 2 are honoured, and only if
     * that tab exists.
     */
    private var doubtPage = 0
    private var dataFlag = false
    private lateinit var adapter: PageFragmentAdapter
    /**
     * Index of the page the pager last reported while scrolling; sendTabAnalytics uses it to pick
     * which tab's counters to report.
     */
    private var currentPage = 0

    private var allDoubtsFragment: AllDoubtsFragment? = null

    private var myDoubtsFragment: AllDoubtsFragment? = null

    private var myAnswerFragment: AllDoubtsFragment? = null
    /**
     * Set from the "apply_filter" EventBus message; its observer swaps the filter icon between
     * selected and plain.
     */
    private val filterApplied = MutableLiveData<Boolean>()

    private fun updateFilterIcon(status : Boolean) {
        // Skips the update once the fragment has no context, so a late LiveData value cannot touch
        // the binding after detach.
        if(context !=null) {
            if (status) binding.filterIv.setImageResource(R.drawable.ic_filter_selected) else binding.filterIv.setImageResource(
                R.drawable.ic_filter
            )
        }
    }
    private var entityId = ""
    private var entityType = ""
    private var sourceName = ""
    private var pageSource = ""
    /**
     * Kept as a field so refreshAllDoubts can reach every tab fragment; refilled on each
     * createFragments call.
     */
    private val fragments = ArrayList<Fragment>()
    private val tabTitles = ArrayList<String>()

    /**
     * The three bundle builders differ only in the page name string; all of them read entityId,
     * entityType and pageSource, so resolvePageSource and readArguments must already have run.
     */
    private fun createAllDoubtsBundle(): AllDoubtsBundle = AllDoubtsBundle(
        entityId,
        "all_doubts_page",
        entityType,
        pageSource
    )

    private fun createMyAnswersTabBundle(): AllDoubtsBundle = AllDoubtsBundle(
        entityId,
        "my_answer_doubt_page",
        entityType,
        pageSource
    )

    private fun createMyDoubtsTabBundle(): AllDoubtsBundle = AllDoubtsBundle(
        entityId,
        "my_doubts_page",
        entityType,
        pageSource
    )

    /**
     * Builds tab fragments in pager order: 0 all doubts, 1 my doubts, 2 my answers. On the exam
     * screen the third tab is left out and myAnswerFragment stays null.
     */
    private fun createFragments(): List<Fragment> {
        fragments.clear()
        allDoubtsFragment = AllDoubtsFragment.create(createAllDoubtsBundle(), analysisResult)
        fragments.add(allDoubtsFragment!!)

        myDoubtsFragment = AllDoubtsFragment.create(createMyDoubtsTabBundle(), analysisResult)
        fragments.add(myDoubtsFragment!!)

        if (!examScreen) {
            myAnswerFragment = AllDoubtsFragment.create(createMyAnswersTabBundle(), analysisResult)
            fragments.add(myAnswerFragment!!)
        }

        return fragments
    }

    @Suppress("SameParameterValue")
    private fun buildInternalEvent(
        entityId: String,
        sourceName: String,
        messageBody: String,
        senderName: String
    ): ChatMessageDetails {
        // Example: entityId "42" with messageBody "SelectCourseInternal" gives messageType
        // "SelectCourseInternal~42" and messageId "SelectCourseInternal~42~AskADoubt~InputArea".
        val chatMessageDetails = ChatMessageDetails()
        chatMessageDetails.chatId = "SelectCourseInternal"
        chatMessageDetails.messageType = "SelectCourseInternal~$entityId"
        chatMessageDetails.senderName = senderName
        chatMessageDetails.messageBody = messageBody
        chatMessageDetails.messageId = "$messageBody~$entityId~AskADoubt~InputArea"
        return chatMessageDetails
    }

    private fun fetchSubjectFilter()
    {
        // Does nothing when entityType is "global", because no SubjectFilterViewModel is created
        // then; the result arrives through the observer set up in observeViewModels.
        subjectFilterViewModel?.getSubjectFilter(entityId,"")
    }


    /**
     * The title count must match the fragment count from createFragments, three normally and two
     * on the exam screen, because the TabLayoutMediator callback indexes tabTitles by pager
     * position.
     */
    private fun setTabTitles(): List<String> {
        tabTitles.clear()
        if (!examScreen) {
            tabTitles.add(getString(R.string.all_doubts_title))
            tabTitles.add(getString(R.string.my_doubts_title))
            tabTitles.add(getString(R.string.your_answers))
        } else {
            tabTitles.add(getString(R.string.all_posts))
            tabTitles.add(getString(R.string.my_posts))
            // The exam screen also relabels the ask-a-doubt box.
            binding.askYourDoubtLayout.titleText.text = getString(R.string.start_new_discussion)
        }
        return tabTitles
    }

    private fun readArguments() {
        val arguments = arguments

        if (arguments != null) {
            // When there are no arguments or no bundle, entityId and entityType stay empty strings
            // and doubtPage stays 0.
            val doubtsBundle = arguments.getParcelable<DoubtsBundle>("doubts_bundle")
            if (doubtsBundle != null) {
                entityId = doubtsBundle.entityId
                entityType = doubtsBundle.entityType
                doubtPage = doubtsBundle.doubtPage
            }
        }
    }

    private fun observeViewModels()
    {
        // All observers use viewLifecycleOwner, so they stop with the view rather than with the
        // fragment.
        filterApplied.observe(viewLifecycleOwner)
        {
            it?.let {
                updateFilterIcon(it)
            }
        }

        // FlagViewModel is scoped to this fragment, so only code holding this fragment's
        // ViewModelStore can set fourthFlag.
        sharedViewModel.fourthFlag.observe(viewLifecycleOwner)
        {
            updateFilterIcon(it)
        }

        subjectFilterViewModel?.subjectFilterLiveData?.observe(viewLifecycleOwner)
        {
            handleResult(it)
        }
    }

    private fun onProductMode()
    {

    }

    private fun resolvePageSource()
    {
        // The first true flag wins. For example, global and examScreen both true give "Global",
        // and no flags give "Course".
        pageSource = if (global) {
            "Global"
        } else if (select) {
            "Select"
        } else if (examScreen) {
            "Exam Screen"
        } else if (goal) {
            "goal"
        } else {
            "Course"
        }
    }

    private fun loadProfileImage()
    {
        ImageUtils.loadPlaceholderImage(requireContext(), binding.askYourDoubtLayout.leftIcon, AppPrefs.getProfileImageURL())
    }

    private fun setupRefresh()
    {
        // retryFetch is only started here, and the spinner is cleared straight away instead of
        // waiting for the tabs to finish loading.
        binding.pullToRefresh.setOnRefreshListener {
            refreshAllDoubts()
            binding.pullToRefresh.isRefreshing = false
        }
    }

    private fun setupToolbar()
    {
        // Only the global variant takes over the host activity's toolbar; it assumes the activity
        // is a BaseActivity and removes any click handler on the toolbar text block.
        if (global) {
            val activity =  (activity as BaseActivity?)
            activity!!.setToolBarTitle(getString(R.string.doubts_title),"")
            val view: LinearLayout = activity.findViewById(com.dornerio.tbapp.ui.R.id.toolbar_texts)
            view.setOnClickListener(null)
        }
    }

    private fun setupListeners()
    {
        binding.filterIv.setOnClickListener {
             EventBus.getDefault().post(EventMessage("open_filter",""))
        }

        if(entityType == "product")
        {
            onProductMode()
        }
    }

    private fun handleResult(result: RequestResult<*>)
    {
        when (result) {
            is RequestResult.Loading -> handleLoading()
            is RequestResult.Success<*> -> handleSuccess(result)
            is RequestResult.Error<*> -> handleError(result)
        }
    }

    private fun handleLoading()
    {

    }

    /**
     * A non-empty ArrayList shows the filter button, any other non-null value hides it as
     * INVISIBLE, and null data leaves visibility unchanged.
     */
    private fun handleSuccess(result: RequestResult.Success<*>)
    {
        val subjectList: Any?  = result.data
        subjectList?.let {
            binding.filterIv.visibility =
                if (it is ArrayList<*> && it.size > 0)
                    View.VISIBLE
                else View.INVISIBLE
        }
    }

    private fun handleError(result:RequestResult.Error<*>)
    {

    }

    /**
     * Reports the last visible position and timer seconds of the tab given by tabCount, then
     * resets the counters of the pager's current tab. Index 0 maps to the all-doubts tab, 1 to my
     * doubts, and any other value to my answers. Because all three fragments must be non-null,
     * nothing is sent on the exam screen, where the answers tab is never created.
     */
    private fun sendTabAnalytics(tabCount:Int)
    {
        val allFragment = allDoubtsFragment
        val myFragment = myDoubtsFragment
        val answerFragment = myAnswerFragment

        if (allFragment != null && myFragment != null && answerFragment != null) {
            val timedLabelEntry = TimedLabelEntry()
            timedLabelEntry.label = pageSource
            when (tabCount) {
                0 -> {
                    timedLabelEntry.count = allFragment.getLastVisiblePosition()
                    timedLabelEntry.timestamp = allFragment.getTimerSeconds()
                    timedLabelEntry.description = "AllDoubts"
                }
                1 -> {
                    timedLabelEntry.count = myFragment.getLastVisiblePosition()
                    timedLabelEntry.timestamp = myFragment.getTimerSeconds()
                    timedLabelEntry.description = "YourDoubts"
                }
                else -> {
                    timedLabelEntry.count = answerFragment.getLastVisiblePosition()
                    timedLabelEntry.timestamp = answerFragment.getTimerSeconds()
                    timedLabelEntry.description = "YourAnswers"
                }
            }

            AnalyticsRouter.trackEvent(TimedLabelEvent(timedLabelEntry ) , context)

            // By this point the pager already shows the new tab, so the reset starts fresh
            // counting for the tab being entered, not the one just reported.
            when (binding.doubtsViewPager.currentItem) {
                0 ->{
                    allFragment.setLastVisiblePosition(0)
                    allFragment.startTimer()
                }
                1 ->{
                    myFragment.setLastVisiblePosition(0)
                    myFragment.startTimer()
                }
                else ->{
                    answerFragment.setLastVisiblePosition(0)
                    answerFragment.startTimer()
                }
            }
        }
    }

    /**
     * Order matters: pageSource and the arguments feed the tab bundles, entityType decides whether
     * a filter view model exists, view models must exist before they are observed, and
     * fetchSubjectFilter runs last so its observer is already registered.
     */
    private fun init() {
        resolvePageSource()
        readArguments()
        initViews()
        initViewModel()
        observeViewModels()
        setupToolbar()
        initAdapter()
        setupListeners()
        setupRefresh()
        fetchSubjectFilter()
    }

    private fun initAdapter() {
        adapter = PageFragmentAdapter(childFragmentManager, lifecycle, createFragments())
        // Titles are filled before attach(), because attaching makes the mediator ask for each
        // tab's text right away.
        setTabTitles()

        binding.doubtsViewPager.adapter = adapter
        // A limit of 3 keeps every tab (at most three) created, so each tab's scroll position and
        // timer survive switching.
        binding.doubtsViewPager.offscreenPageLimit = 3
        // Swiping is off, so pages change only through tab clicks or code.
        binding.doubtsViewPager.isUserInputEnabled = false

        TabLayoutMediator(
            binding.doubtsTabs, binding.doubtsViewPager
        ) { tab: TabLayout.Tab, position:Int -> tab.text = tabTitles[position] }.attach()
        // Example: on the exam screen there are two tabs, so doubtPage 2 fails the itemCount check
        // and the pager stays on tab 0.
        if(doubtPage in 1..2 && doubtPage < adapter.itemCount)
            binding.doubtsViewPager.currentItem = doubtPage
        (adapter.getFragment(binding.doubtsViewPager.currentItem) as AllDoubtsFragment).setSubjectFilterEnabled(true)
        // Only the first tab shown gets the subject filter enabled above; afterwards
        // updateFragmentVisibilityForPage moves it to whichever page is selected.
        binding.doubtsViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                currentPage = position
            }

            override fun onPageSelected(position: Int) {
                // currentPage still holds the tab being left
                sendTabAnalytics(currentPage)
                sendGlobalTabEvent(position)
                updateFilterVisibilityForTab(position)
                updateFragmentVisibilityForPage(position)
            }
            override fun onPageScrollStateChanged(state: Int) {
            }
        })
     }

    private fun initViewModel()
    {
        sharedViewModel = ViewModelProvider(this).get(FlagViewModel::class.java)
        // Compares entityType, not the global flag; a "global" entity gets no subject filter, and
        // initViews hides the filter button for it too.
        if(entityType != "global")
        {
            subjectFilterViewModel = ViewModelProvider(this, SubjectFilterViewModelFactory()).get(
                SubjectFilterViewModel::class.java
            )
        }

    }

    private fun initViews()
    {
        loadProfileImage()
        binding.askYourDoubtLayout.root.setOnClickListener {
            openAddDoubt()
        }
        if(entityType == "global") binding.filterIv.visibility = View.GONE
    }

    /**
     * ProfileInfo fields are filled with the user id, the page source (replaced by a fixed label
     * when pageSource is "goal") and the constant nickname "1".
     */
    private fun sendFilterAppliedEvent() {
        val info = ProfileInfo().apply {
            this.avatarUrl = AppPrefs.getUserId()
            this.bio = pageSource
            if (pageSource == "goal") this.bio = "ZalteTia"
            this.nickname = "1"
        }
        AnalyticsRouter.trackEvent(DoubtsFilterEvent(info), context)
    }

    private fun refreshAllDoubts() {
        if (fragments!!.size > 0) {
            for (fragment in fragments) {
                if (fragment is AllDoubtsFragment) {
                    (fragment as AllDoubtsFragment?)!!.retryFetch()
                }
            }
        }
    }

    private fun sendGlobalTabEvent(position: Int) {
        // Positions above 1 all report as "YourAnswers".
        val tabName = if (position == 0) {
            "AllDoubts"
        } else if (position == 1) {
            "YourDoubts"
        } else {
            "YourAnswers"
        }

        val quadEventAttributes = QuadEventAttributes().apply {
            this.plan = "DoubtsGlobal"
            this.region = "DoubtsGlobal~$tabName"
        }

        AnalyticsRouter.trackEvent(CustomPageViewEvent(quadEventAttributes), context)
    }

    private fun updateFragmentVisibilityForPage(position: Int) {
        // Exactly one tab, the selected one, has the subject filter enabled; all others are
        // switched off.
        for (i in 0 until adapter!!.itemCount) {
            if (position == i) {
                (adapter!!.getFragment(i) as AllDoubtsFragment).setSubjectFilterEnabled(true)
            } else {
                (adapter!!.getFragment(i) as AllDoubtsFragment).setSubjectFilterEnabled(false)
            }
        }
    }

    private fun updateFilterVisibilityForTab(position: Int) {
        // The filter button is shown only on the first tab and never for a "global" entity; other
        // tabs hide it as INVISIBLE, so the layout keeps its space.
        if (position == 0 && entityType != "global") {
            binding.filterIv.visibility = View.VISIBLE
        } else {
            binding.filterIv.visibility = View.INVISIBLE
        }
    }

    private fun openAddDoubt()
    {
        if (context != null) {
            // sourceName comes from the last Pair posted on EventBus and is still empty if none
            // has arrived.
            val addDoubtStartExtras = AddDoubtActivity.AddDoubtStartExtras(
                entityId,
                "",
                select,
                sourceName,
                examScreen,
                goalBundle
            )
            AddDoubtActivity.start(requireContext(), addDoubtStartExtras)
        }

        // Click analytics are sent only in select mode, even when no context was available to
        // start the activity.
        if (select) {
            AnalyticsRouter.trackEvent(
                UserClickEvent(
                    buildInternalEvent(
                        entityId,
                        sourceName,
                        "SelectCourseInternal",
                        "AskYourDoubt"
                    )
                ), context
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so binding and viewLifecycleOwner are ready before init touches
        // them.
        init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.doubt.R.layout.doubts_fragment, container, false)
        return binding.root
    }

    /**
     * Delivered on the main thread by EventBus by method name while registered between onStart and
     * onStop. userVisibleHint limits handling to the fragment the user can see; a filter with an
     * empty id counts as cleared.
     */
    fun onEventMainThread(subjectFilterEventBus : EventMessage)
    {
        if(userVisibleHint)
        {
            if(subjectFilterEventBus.key == "apply_filter" && subjectFilterEventBus.value is SubjectFilter) {

                val subjectFilter = subjectFilterEventBus.value as SubjectFilter
                filterApplied.value = !(subjectFilter.id.isEmpty())
                sendFilterAppliedEvent()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not just the first show.
        AnalyticsRouter.trackScreen(PassEventInfo("Doubt"), context)
        allDoubtsFragment?.showAppreciationDialog(entityType == "global", pageSource)
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so both onEventMainThread handlers receive events
        // only while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Reports the open tab before leaving, so time spent on the last tab is counted too.
        sendTabAnalytics(currentPage)
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Takes any Pair<String, Boolean> posted on EventBus; the first value becomes the sourceName
     * passed to AddDoubtActivity.
     */
    fun onEventMainThread(dataPopulated: Pair<String, Boolean>) {
        sourceName = dataPopulated.first
        dataFlag = dataPopulated.second
    }

    companion object {
        private val className = DoubtsFragment::class.java.name

        val tagName: String
            get() = className

        fun createAllBundle(entityId: String, entityType: String): DoubtsBundle {
            return DoubtsBundle(entityId = entityId, entityType = entityType)
        }

        /**
         * doubtPage 2 opens the answers tab and doubtPage 1 (below) opens my doubts, matching the
         * tab order in createFragments.
         */
        fun createMyAnswersBundle(entityId: String, entityType: String): DoubtsBundle {
            return DoubtsBundle(entityId = entityId, entityType = entityType, doubtPage = 2)
        }

        fun createMyDoubtsBundle(entityId: String, entityType: String): DoubtsBundle {
            return DoubtsBundle(entityId = entityId, entityType = entityType, doubtPage = 1)
        }

        fun newInstance(doubtsBundle: DoubtsBundle, doubtOfGlobal: Boolean, information: DoubtsOnAnalysisResultInformation?) =
            createFragment(  doubtsBundle = doubtsBundle,doubtOfGlobal = doubtOfGlobal,analysisResult = information)

        /**
         * Only analysisResult and goalBundle are guarded: a null analysisResult leaves the field
         * unset, and goalBundle is kept only when goal is true.
         */
        fun createFragment(
            doubtsBundle: DoubtsBundle,
            doubtOfGlobal: Boolean = false,
            analysisResult: DoubtsOnAnalysisResultInformation?,
            select: Boolean = false,
            examScreen: Boolean = false,
            goal: Boolean = false,
            goalBundle: DoubtGoalBundle? = null,
            additionalFlag : Boolean = false
        ): DoubtsFragment {
            return DoubtsFragment().apply {
                this.arguments = Bundle().apply {
                    putParcelable(
                        "doubts_bundle",
                        doubtsBundle
                    )
                }
                this.global = doubtOfGlobal
                this.select = select
                this.examScreen = examScreen
                analysisResult?.let{this.analysisResult = it}
                this.goal = goal
                this.additionalFlag = additionalFlag
                if (goal) this@apply.goalBundle = goalBundle
            }
        }


    }
}
