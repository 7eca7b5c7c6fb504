/*
 * Shows one exam's screen. It reads the exam id and an optional tab name from the arguments, asks
 * ExamScreenViewModel for the exam details and the goal tied to the exam, and builds a collapsing
 * header, an alert banner, a two-column shortcut grid and a tab pager from the result. Details
 * arrive through LiveData observers and are kept in details, which most later methods read, so the
 * header, grid, tabs and banner are only built after a success result. Enrolment state is held in
 * enrolled and mirrored onto details, the add button and the remove menu item, and add and remove
 * calls to the view model change it. init runs from onViewCreated, wires everything in a fixed
 * order and ends by deciding whether to ask for an in-app review or show a rating dialog.
 */
package com.dornerio.tbapp.android.ui.activities.examscreen

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.ExamScreenEventAttributes
import com.dornerio.tbapp.android.examscreen.superTab.NorveRaInExamScreenFragment
import com.dornerio.tbapp.android.ui.activities.examscreen.discussion.ExamDoubtActivity
import com.dornerio.tbapp.android.ui.activities.examscreen.learnTab.LearnFragment
import com.dornerio.tbapp.android.ui.activities.examscreen.renleRelTab.RenleRelExamFragment
import com.dornerio.tbapp.android.ui.activities.examscreen.preparation.ExamPreparationActivity
import com.dornerio.tbapp.android.ui.activities.examscreen.selectTab.SelectFragment
import com.dornerio.tbapp.android.ui.activities.examscreen.testTab.TestFragment
import com.dornerio.tbapp.android.ui.activities.quizzes.QuizzesFragment
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.DashboardFragmentType
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.events.EventSuccess
import com.dornerio.tbapp.models.exam.examScreen.Data
import com.dornerio.tbapp.models.exam.examScreen.ExamScreenDetails
import com.dornerio.tbapp.models.exam.examScreen.GridHeaderModel
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.pyp_submodule.IndividualYearWisePaperActivity
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.R as AppR
import com.dornerio.tbapp.ui.R as UiR
import app.quiz.support.AppUtils
import app.dashboard3.DashboardViewModel
import app.dashboard.DashboardRepository
import app.paging.ViewModelFactory
import app.databinding3.CollapsingAppBarBinding
import app.analytics.QuadEventAttributes as CustomPageViewAttributes
import app.analytics.ContactCard as InAppReviewAttributes
import de.greenrobot.event.EventBus
import app.analytics.events.CustomPageViewEvent
import app.analytics.events.AnalyticsEvent10 as ExamScreenExploredEvent
import app.analytics.events.InAppReviewEvent
import app.analytics.events.PassEventInfo
import exam.ExamInfoBundle
import examscreen.ExamGridAdapter
import examscreen.ExamScreenViewModel
import examscreen.ResourcesViewModelFactory
import app.paging.distinct
import app.paging.load
import app.feedback3.RatingDialog
import app.helper.LiveLessonUtil
import app.course.progress.GoalSubscriptionTypesHelper
import app.dashboard2.DashboardView
import app.valtara.AppContextHolder
import app.valtara.FragmentRouter
import app.valtara.LegacyModule
import ui.pager.FragmentManagerPagerAdapter
import app.prefs.AppPrefs
import app.prefs.ExpiryChecker
import retrofit2.HttpException
import com.dornerio.tbapp.tb_super.postPurchase.dashboard.SuperPurchasedDashboardFragment
import app.course.holder.loadHtml
import kotlin.math.abs

/**
 * Expects an arguments bundle holding exam_id. The same bundle is later extended with exam data
 * and handed to every tab fragment.
 */
class ExamScreenFragment : BaseFragment() {
    companion object {
        /**
         * The bundle becomes this fragment's arguments. readArguments reads it and
         * getFragmentsForTabs writes more keys into it.
         */
        fun newInstance(bundle: Bundle) = ExamScreenFragment().apply {
            arguments = bundle
        }
    }

    private var _binding: CollapsingAppBarBinding? = null
    /**
     * Only valid while _binding is set. Reading it while _binding is null throws
     * NullPointerException through the !! operator.
     */
    val binding: CollapsingAppBarBinding get() = _binding!!

    /**
     * Filled by the asynchronous requestReviewFlow callback. launchReviewFlow returns early while
     * this or reviewManager is null.
     */
    private var reviewInfo: ReviewInfo? = null
    private var reviewManager: ReviewManager? = null

    /**
     * Copied from the remote config in checkReviewEligibility. maybeRequestReview stops at once
     * while it is false, so the two must run in that order.
     */
    private var reviewEligible = false

    /**
     * Kept apart from details so onCreateOptionsMenu can set the remove item's visibility from the
     * latest known state, whether the menu is created before or after the details arrive.
     */
    private var enrolled = false

    lateinit var examId: String
    private var tabName: String? = null
    /**
     * Set only by the goal-for-target observer. getFragmentsForTabs reads whatever value is
     * present when the tabs are built, so the Super tab's choice depends on the goal result having
     * arrived first.
     */
    private var goalId: String? = null
    private var superGroupId: String? = null
    /**
     * Null until the first success result. Nearly every UI method reads it through safe calls and
     * falls back to empty text or zero.
     */
    private var details: Data.Details? = null
    lateinit var pagerAdapter: FragmentManagerPagerAdapter
    lateinit var examViewModel: ExamScreenViewModel
    lateinit var gridAdapter: ExamGridAdapter
    /**
     * Scoped to the hosting activity rather than to this fragment. It stays null when there is no
     * activity at the time initViewModel runs.
     */
    private var legacyHelper: DashboardViewModel? = null
    /**
     * Saved in onCreateOptionsMenu so setEnrolledState can toggle the remove item later. It is
     * null until the menu is created, and those toggles are skipped until then.
     */
    private var optionsMenu: Menu? = null
    private fun readArguments() {
        arguments?.let { bundle ->
            examId = bundle.getString("exam_id").toString()
            tabName = "${bundle.getString("tab_name")}"   // "null" when launched without a tab, as toString() of a nullable gives
        }
    }

    private fun initViewModel() {
        // The factory receives this fragment's resources. Because the provider is given this
        // fragment, the view model is scoped to the fragment, not to the activity.
        val factory = ResourcesViewModelFactory(
            resources
        )
        examViewModel = ViewModelProvider(this, factory)[ExamScreenViewModel::class.java]
        activity?.let {
            // The lambda runs only when the activity's store has no DashboardViewModel yet. After
            // that the stored instance is returned and no new repository is built.
            legacyHelper = ViewModelProvider(it, ViewModelFactory(DashboardViewModel::class) {
                DashboardViewModel(DashboardRepository(resources), AppContextHolder.getTBLegacyInstance())
            })[DashboardViewModel::class.java]
        }
    }

    private fun loadExamDetails() {
        // Guards against examId being unset when there were no arguments. The goal result is
        // consumed by the observer registered in observeViewModel.
        if (::examId.isInitialized) {
            examViewModel.fetchGoalForTarget(examId)
        }
    }

    private fun observeViewModel() {
        examViewModel.apply {
            // The request starts before the observers attach. LiveData hands its current value to
            // an observer when the observer becomes active, so a result that is already posted is
            // still delivered.
            fetchExamScreenDetails(examId)
            getExamScreenDetailsResult().observe(viewLifecycleOwner, ::onExamDetailsResult)
            getPostTargetResult().observe(viewLifecycleOwner, ::onAddExamResult)
            getDeleteTargetResult().observe(viewLifecycleOwner, ::onRemoveExamResult)
            // Passed through distinct() before observing. The value only updates goalId and does
            // not rebuild tabs that were already created.
            getGoalForTargetResult()
                .distinct()
                .observe(viewLifecycleOwner) { goalId ->
                    setGoalId(goalId = goalId)
                }
        }
    }

    private fun onExamDetailsResult(result: RequestResult<ExamScreenDetails>) {
        // Any result that is not loading clears the spinner before the branches below choose the
        // error or content views.
        if (result is RequestResult.Loading) showLoading() else hideLoading()
        when (result) {
            is RequestResult.Error -> onDetailsError(result.throwable)
            is RequestResult.Success -> onDetailsSuccess(result.data)
            is RequestResult.Loading -> showLoading()
        }
    }

    private fun onDetailsError(throwable: Throwable) {
        // The error screen is chosen by connectivity at the moment the result arrives, not by the
        // kind of throwable. With a network present, any failure shows the server error state.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    private fun onDetailsSuccess(data: ExamScreenDetails?) {
        // A null response or missing inner data leaves details null. The UI methods then fall back
        // to empty text and zero counts, and the coming-soon state is shown because there are no
        // tabs.
        details = data?.data?.details
        setupDetailsUI()
        hideLoading()

        // A null tab list and an empty tab list both count as no tabs.
        val hasTabs = details?.tabs?.isNotEmpty() == true
        if (hasTabs) {
            setupTabs()
        } else {
            showComingSoon()
        }

        // On the legacy app, an exam that is not yet enrolled is enrolled as soon as it is viewed.
        // The outcome arrives through onAddExamResult.
        if (AppContextHolder.isTbLegacy() && details?.isEnrolled != true) {
            enrollInExam()
        }
    }
    private fun trackExamScreenView() {
        // A missing title still produces the screen name, with an empty suffix.
        AnalyticsRouter.trackScreen(PassEventInfo("Exam Screen - " + (details?.title ?: "")), context)
    }

    private fun setupDetailsUI() {
        // Screen tracking runs first, after details was already replaced, so both events carry the
        // newly loaded title.
        trackExamScreenView()
        trackScreenView()
        configureToolbar()
        configureHeader()
        configureAlertBanner()
    }

    private fun configureToolbar() {
        with(binding.toolbarCard) {
            titleText.text = details?.title
            // A null student count becomes 0 before formatting. The line reads the formatted
            // count, then students, then enrolled, joined by spaces.
            subtitleText.text = LiveLessonUtil.formatCount((details?.studentCount ?: 0L).toDouble()) + " " + getString(R.string.students) + " " + getString(R.string.enrolled)
        }
        // Anything other than an explicit true, including null details, is treated as not
        // enrolled.
        setEnrolledState(details?.isEnrolled == true)
    }

    private fun configureHeader() {
        with(binding.studentsCard) {
            // The same logo URL is loaded into both the header icon and the toolbar's menu button.
            details?.logo?.let { rightIcon.load(it) }
            details?.logo?.let { binding.toolbarCard.menuButton.load(it) }
            // A null or empty background URL leaves the header image as the layout has it.
            // Otherwise the URL is loaded, with the default header drawable passed as
            // defaultDrawable.
            if (details?.bgImage?.isNotEmpty() == true) {
                binding.logoImage.load(
                    details?.bgImage!!,
                    defaultDrawable = R.drawable.exam_screen_home_header_background
                )
            }
            titleText.text = LiveLessonUtil.formatCount((details?.studentCount ?: 0L).toDouble()) + " " + getString(R.string.students) + " " + getString(R.string.enrolled)
            descriptionText.text = details?.title.orEmpty()
        }
        details?.let { data ->
            setupHeaderGrid(buildHeaderModels())
            // At most the first three student images are passed on. A null or empty list leaves
            // the avatar strip untouched.
            if (!data.studentImages.isNullOrEmpty()) {
                binding.studentsCard.studentsView.setImages(data.studentImages.take(3))
            }
        }
    }

    /* ---------------- Tabs ---------------- */

    private fun setupTabs() {
        // The child fragment manager and this fragment's lifecycle own the page fragments, so the
        // pages are tied to this fragment rather than to the activity.
        pagerAdapter = FragmentManagerPagerAdapter(
            childFragmentManager,
            lifecycle,
            getFragmentsForTabs()
        )
        binding.viewPager.pager.apply {
            adapter = pagerAdapter
            isUserInputEnabled = true
        }

        // The mediator calls configureTab once per page position to style each tab. After attach
        // it keeps the tab strip and the pager selection in step.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager.pager
        ) { tab, position ->
            configureTab(tab, position)
        }.attach()
        // Tab mode and the deep-link tab are settled later, through a runnable posted to the tab
        // layout.
        adjustTabLayoutMode()
        registerTabListener()
    }

    /**
     * Builds one page per recognized tab name, in the order of details.tabs. A name that matches
     * no branch is skipped and produces no page.
     */
    private fun getFragmentsForTabs(): ArrayList<Fragment> {

        val fragments = ArrayList<Fragment>()

        // Values are written into this fragment's own arguments bundle, which is then passed to
        // each child factory below. Each call to this method overwrites the same keys with the
        // current values.
        requireArguments().apply {
            // Only the first super group is used; a null or empty list leaves superGroupId null.
            superGroupId = details?.superGroupInfo?.firstOrNull()?.id
            putString("exam_name", details?.title.orEmpty())
            putParcelable("exam_group", details?.getGroup())
            putString("supergroup_id", superGroupId)
            putBoolean("is_skill_course", details?.isSkillCourse ?: false)
            // goalId can still be null here if the goal result has not arrived, and goal_title is
            // then null too.
            putString("goal_id", goalId)
            putString("goal_title", goalId?.let { GoalSubscriptionTypesHelper.getGoalTitle(it) })
            putString("from", "ZalteTia Pitch")
        }

        // Matching uses exact strings, so a name with different case or spelling adds no page.
        details?.tabs?.forEach { title ->

            when (title) {

                "Select" -> {
                    val args = requireArguments()
                    fragments += SelectFragment.newInstance(args)
                }

                "Learn" -> {
                    fragments += LearnFragment.newInstance(requireArguments())
                }

                "Tests" -> {
                    fragments += TestFragment.newInstance(requireArguments())
                }

                "Quizzes" -> {
                    fragments += QuizzesFragment.newInstanceWithParentType(
                        requireArguments(),
                        "EXAM_SCREEN_QUIZ"
                    )
                }

                "Live Classes" -> {
                    fragments += RenleRelExamFragment.newInstance(requireArguments())
                }

                "Super" -> {
                    val currentGoalId = goalId
                    // An active goal gets the purchased dashboard from the application's
                    // FragmentRouter. If the application context is not a FragmentRouter, or the
                    // router returns null, no Super page is added. Without an active goal, the
                    // pitch fragment is used instead.
                    if (currentGoalId != null && GoalSubscriptionTypesHelper.isGoalActive(currentGoalId))
                    {

                        (context?.applicationContext as? FragmentRouter)?.createFragment(
                            DashboardFragmentType.SuperPurchasedDashboardFragment,
                            requireArguments()
                        )?.let { fragments += it }
                    }
                    else
                        fragments += NorveRaInExamScreenFragment.newInstance(
                            requireArguments()
                        )
                }
            }
        }

        return fragments
    }

    /**
     * Walks details.tabs with the same names, in the same order, as getFragmentsForTabs, so title
     * indexes line up with page positions for the recognized tabs. Each title falls back to
     * English text if the context is gone.
     */
    private fun getTabTitles(): ArrayList<String> {

        val titles = arrayListOf<String>()

        // Returns an empty list when the fragment is not added, but still updates the tab strip's
        // visibility below.
        if (isAdded && context != null) {

            try {

                details?.tabs?.forEach { tab ->

                    when (tab) {

                        "Quizzes" ->
                            titles += context?.getString(R.string.quizzes) ?: "Quizzes"

                        "Select" ->
                            titles += context?.getString(R.string.home_select_tab) ?: "Select"

                        "Learn" ->
                            titles += context?.getString(R.string.practice) ?: "Practice"

                        "Super" ->
                            titles += context?.getString(R.string.super_title) ?: "Super"

                        "Tests" ->
                            titles += context?.getString(R.string.tests) ?: "Tests"

                        "Live Classes" ->
                            titles += context?.getString(R.string.live_classes_title) ?: "Live Classes"
                    }
                }

            } catch (e: IllegalStateException) {
                titles.addAll(listOf("", "", "", ""))
            }
        }

        // Tab visibility logic
        binding.tabLayout.visibility =
            if ((details?.tabs?.size ?: 0) <= 1) View.GONE else View.VISIBLE

        return titles
    }

    /**
     * Rebuilds the whole fragment list on every call only to read the type at pos, which also
     * rewrites the argument keys. That type decides between a custom layout view and plain text.
     */
    private fun configureTab(tab: TabLayout.Tab, pos: Int) {

        when (getFragmentsForTabs()[pos]) {

            is SelectFragment -> {
                // Skill courses inflate a different custom tab layout for the Select page.
                tab.customView =
                    layoutInflater.inflate(
                        if (details?.isSkillCourse == true)
                            AppR.layout.exam_screen_skill_custom_tab
                        else
                            AppR.layout.exam_screen_select_custom_tab,
                        null
                    )
            }

            is RenleRelExamFragment -> {

                val drawable =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_free_tag_light_theme
                    )

                // The text comes from the pager's context, with the English label as fallback. The
                // free-tag drawable is set as the tab's icon.
                tab.text = binding.viewPager.pager.context?.getString(R.string.live_classes_title) ?: "Live Classes"
                tab.icon = drawable
            }

            is NorveRaInExamScreenFragment,
            is SuperPurchasedDashboardFragment,
            -> {
                // Both Super variants, pitch and purchased, share one custom tab layout.
                tab.customView =
                    layoutInflater.inflate(
                        AppR.layout.exam_screen_super_custom_tab,
                        null
                    )
            }

            else -> {
                // The title comes from getTabTitles at the same index. That call also reapplies
                // the tab strip's visibility.
                tab.text = getTabTitles()[pos]
            }
        }
    }

    private fun selectDeeplinkTab() {
        // The deep-link name is matched against the displayed titles. With no tab_name, tabName
        // holds the text "null", which matches no title, so indexOf gives -1. Example: with titles
        // [Select, Tests] and tab_name "Tests", index 1 is chosen.
        val selectedIndex = tabName?.let { getTabTitles().indexOf(it) } ?: 0

        // The raw index, which can be -1, goes to the pager. Only the tracking below falls back to
        // position 0.
        binding.viewPager.pager.currentItem = selectedIndex

        val actualIndex = if (selectedIndex == -1) {
            0
        } else {
            selectedIndex
        }

        // The size check skips tracking when no titles were built, for example when the fragment
        // is not added.
        if (getTabTitles().size > actualIndex) {
            trackTabSelected(getTabTitles()[actualIndex])
        }
    }

    /**
     * Each selection, including a swipe, is tracked with the title at the tab's position, but only
     * when that index exists in the title list.
     */
    private fun registerTabListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position < getTabTitles().size) {
                    trackTabSelected(getTabTitles()[tab.position])
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun adjustTabLayoutMode() {
        // Posting defers the measurement until after the tab layout has been laid out with its
        // tabs.
        binding.tabLayout.post {
            adjustTabModeForWidth()
        }
    }

    private fun adjustTabModeForWidth() {
        // Falls back to 0 without a context. No measured width is below 0, so the mode is then
        // left unchanged.
        val screenWidth = context?.let { UiUtils.getScreenWidth(requireContext()) } ?: 0

        // Measuring with UNSPECIFIED gives the strip's natural width with every tab unclipped.
        // Example: a 1080 px screen and tabs needing 900 px switch to fixed mode at full width,
        // while tabs needing 1400 px keep the current mode.
        binding.tabLayout.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        if (screenWidth > binding.tabLayout.measuredWidth) {
            binding.tabLayout.tabMode = TabLayout.MODE_FIXED
            binding.tabLayout.layoutParams = AppBarLayout.LayoutParams(
                AppBarLayout.LayoutParams.MATCH_PARENT,
                AppBarLayout.LayoutParams.WRAP_CONTENT
            )
        }

        // Deep-link selection runs only after the tab mode is decided, which is why it is called
        // from here rather than from setupTabs.
        selectDeeplinkTab()
    }

    /* ---------------- Banner ---------------- */

    private fun configureAlertBanner() {
        // The banner is hidden first, so an empty list, or a list whose entries were all
        // dismissed, leaves no stale banner on screen.
        binding.studentsCard.container.isVisible = false

        if (details?.notifications?.isNotEmpty() == true) {

            // Only the first notification is examined per call. Example: with three notifications
            // whose first two were dismissed earlier, two recursive calls drop them and the third
            // is shown. Each call shortens the list by one, so the recursion ends at the first
            // entry not yet dismissed or at an empty list.
            val id = details?.notifications?.getOrNull(0)?.id.orEmpty()

            // A notification the user already dismissed is dropped and the next one is checked
            if (AppPrefs.hasExamEventNotification(details?.id, id)) {
                details?.let { it.notifications = it.notifications.drop(1) }
                configureAlertBanner()
            } else {
                showAlertBanner(
                    details?.notifications?.getOrNull(0)?.text.orEmpty()
                )
            }
        }
    }

    private fun showAlertBanner(html: String) {
        with(binding.studentsCard) {
            loadAlertWebView(html)
            container.isVisible = true
        }
    }

    private fun loadAlertWebView(html: String) {
        binding.studentsCard.webView.apply {
            // JavaScript is enabled for the banner HTML. The transparent background lets the card
            // behind the web view show through.
            settings.javaScriptEnabled = true
            setBackgroundColor(Color.TRANSPARENT)
            loadHtml(html)
        }
    }

    /* ---------------- Grid ---------------- */

    private fun buildHeaderModels(): List<Any> {

        val items = mutableListOf<Any>()

        // Tiles are added in a fixed order: info and updates, prep strategy, previous year papers,
        // discussion. A tile whose show flag is false is dropped and the two-column grid reflows.
        // Example: with only info and discussion enabled, the grid has one row of two tiles.
        details?.let { data ->

            createHeaderModel(
                show = data.showInfoAndUpdates,
                icon = R.drawable.ic_msg_with_exlaimation,
                title = R.string.info_and_updates,
                newsCount = data.infoAndUpadatesNewCount,
                accent = R.color.green_a200,
                onClick = { view -> openInfoActivity(data, view) }
            )?.let(items::add)

            // This tile and the next two pass a count of 0, so only info and updates shows the
            // server's new-item number.
            createHeaderModel(
                show = data.showPrepStrategies,
                icon = R.drawable.ic_puzzles_prep_strategies,
                title = R.string.prep_strategy,
                newsCount = 0,
                accent = R.color.red_a100,
                onClick = ::openPrepStrategy
            )?.let(items::add)

            createHeaderModel(
                show = data.showPyp,
                icon = R.drawable.ic_doc_back_arrow_pyp,
                title = R.string.prev_year_papers,
                newsCount = 0,
                accent = R.color.indigo_a100,
                onClick = ::openPypActivity
            )?.let(items::add)

            createHeaderModel(
                show = data.showDoubts,
                icon = R.drawable.ic_chat_bubble_yellow,
                title = R.string.discussion,
                newsCount = 0,
                accent = R.color.amber_200,
                onClick = ::openDoubtActivity
            )?.let(items::add)
        }

        return items
    }

    /**
     * Returns null when show is false, so callers drop the tile through ?.let. The title string is
     * resolved at once, which needs the fragment attached.
     */
    private fun createHeaderModel(
        show: Boolean,
        @DrawableRes icon: Int,
        @StringRes title: Int,
        newsCount: Int,
        @ColorRes accent: Int,
        onClick: View.OnClickListener,
    ): GridHeaderModel? {

        return if (show) {
            GridHeaderModel(icon, getString(title), newsCount, accent, onClick)
        } else {
            null
        }
    }

    private fun openInfoActivity(data: Data.Details, view: View) {
        // Navigation goes through LegacyModule's channel with the exam id. Without a context
        // nothing is sent, but the tap is still tracked.
        context?.let {
            LegacyModule.sendToChannel(
                Triple(it, ExamInfoBundle(data.id), LegacyModule.NavigationTarget.START_EXAM_INFO_ACTIVITY)
            )
        }
        trackTabOpened("Info & updates")
    }

    private fun openPrepStrategy(view: View) {
        // A missing id or title is passed as an empty string.
        ExamPreparationActivity.launch(requireContext(), details?.id ?: "", details?.title ?: "")
        trackTabOpened("Prep & Strategy")
    }

    private fun openPypActivity(view: View) {
        // Uses examId from the arguments rather than details.id.
        IndividualYearWisePaperActivity.launch(requireContext(), examId, details?.title, true)
        trackTabOpened("Prev Year Papers")
    }

    private fun openDoubtActivity(view: View) {
        // A missing title is passed as "NA".
        ExamDoubtActivity.launch(requireActivity(), examId, details?.title ?: "NA")
        trackTabOpened("Discussion")
    }

    /**
     * A new adapter is created on every call and replaces the field, so each successful details
     * load fills a fresh grid.
     */
    private fun setupHeaderGrid(items: List<Any>) {
        binding.studentsCard.recycler.apply {
            layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
            gridAdapter = ExamGridAdapter()
            adapter = gridAdapter
        }
        gridAdapter.submitList(items)
    }

    /* ---------------- Actions ---------------- */

    private fun showFeedbackDialog() {

        // The counter and the shown flag are updated before the dialog call, so they change
        // whether or not RatingDialog.showIfNeeded actually displays anything.
        AppPrefs.incrementInAppReviewCounter()
        AppPrefs.markFeedbackDialogShown()

        RatingDialog.showIfNeeded(
            requireContext(),
            parentFragmentManager,
            true,
            null
        )
    }

    private fun loadTargetInfo(): String {
        // Returns an empty string when no target info is stored. Otherwise it gathers every
        // non-empty title value across all entries, in order, and joins them with
        // AppUtils.getCommaSeperated. Example: entries with titles [A, ""] and [B] give the values
        // A and B.
        val info = AppPrefs.getTargetInfo() ?: return ""

        val values = ArrayList<String>()

        info.forEach { targetInfo ->
            targetInfo.title?.forEach { title ->
                if (title.value.isNotEmpty()) {
                    values += title.value
                }
            }
        }

        return AppUtils.getCommaSeperated(values.toTypedArray())

    }

    /**
     * The attribute slots carry review data: name holds the user id, address the joined target
     * titles, and phone the five-star rated test name, or empty when there is none.
     */
    private fun buildRatingData(): InAppReviewAttributes {
        val attributes = InAppReviewAttributes()

        attributes.name = AppPrefs.getUserId()
        attributes.address = loadTargetInfo()
        attributes.phone = AppPrefs.getFiveStarRatedTestName().orEmpty()
        return attributes

    }

    private fun checkReviewEligibility() {
        reviewEligible = AppRemoteConfig.getInstance().showInAppReview
    }

    /**
     * The gates run in order and the first one that fails stops the method: an active pass, remote
     * eligibility, the stored eligibility flag, then the ExpiryChecker checks. Last, whether a
     * Play Store review is due decides between the Play flow and the app's own rating dialog.
     */
    private fun maybeRequestReview() {
        if (
            !AppPrefs.isPassActive() ||
            !reviewEligible ||
            !AppPrefs.isEligibleForInAppReview()
        ) return

        // When isRecentlyShown is false, the stored timestamps are cleared and nothing is shown on
        // this visit.
        if (!ExpiryChecker.isRecentlyShown()) {
            ExpiryChecker.clearTimestamps()
            return
        }

        if (ExpiryChecker.isWithinTwoWeeks()) return

        if (AppPrefs.isPlaystoreReviewDue()) {
            requestReviewInfo()
        } else {
            showFeedbackDialog()
        }
    }

    private fun requestReviewInfo() {
        // Returns when the fragment is detached, since requireActivity would otherwise throw.
        if (activity == null) return

        try {
            // The flow request is asynchronous. On success the info is stored and the review is
            // launched; on failure nothing happens here. Exceptions while creating the manager or
            // starting the request are printed and swallowed.
            reviewManager = ReviewManagerFactory.create(requireActivity()).apply {
                requestReviewFlow().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        reviewInfo = task.result
                        launchReviewFlow()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun launchReviewFlow() {
        // Needs the stored info, an attached activity and the manager. If any one is missing, the
        // call ends without a message.
        val info = reviewInfo ?: return
        if (activity == null) return
        val manager = reviewManager ?: return

        try {
            val flow = manager.launchReviewFlow(requireActivity(), info)

            // On completion the counters and analytics are updated and eligibility is switched
            // off, so maybeRequestReview stops at its first gates on later visits.
            flow.addOnCompleteListener {
                AppPrefs.incrementInAppReviewCounter()
                AppPrefs.markPlaystoreReviewShown()

                AnalyticsRouter.trackEvent(
                    InAppReviewEvent(buildRatingData()),
                    activity
                )

                AppPrefs.setEligibleInAppReview(false)
            }

            // A failed launch falls back to the in-app rating dialog.
            flow.addOnFailureListener {
                showFeedbackDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun enrollInExam() {
        // Does nothing before details load. The outcome is delivered to onAddExamResult through
        // the post-target LiveData.
        details?.let { examData ->
            examViewModel.postTargetAdd(
                examData.id,
            )
        }
    }

    private fun setupAddExamButton() {
        binding.actionButton.setOnClickListener(::onAddExamClicked)
    }

    private fun onAddExamClicked(v: View){
        enrollInExam()
    }

    private fun removeExam() {
        details?.let { examData ->
            examViewModel.deleteTarget(
                examData.id,
            )
        }
    }

    private fun onAddExamResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Error -> onAddError(result)
            is RequestResult.Success -> onAddSuccess()
            is RequestResult.Loading -> onAddLoading(result)
        }
    }

    private fun onAddLoading(result: RequestResult.Loading<*>) {
    }

    private fun onAddError(result: RequestResult.Error<*>) {
        // Connectivity is checked when the error arrives. Offline, the network message is shown;
        // otherwise the message taken from the throwable is shown as a long toast.
        if (!NetworkUtils2.isNetworkAvailable(requireContext())) {
            showNoNetworkMessage()
        } else {
            showErrorMessage(result.throwable)
        }
    }

    private fun onAddSuccess() {
        setEnrolledState(true)
        // No toast on the legacy app, where enrolment also happens automatically when the screen
        // loads.
        if (!AppContextHolder.isTbLegacy()) {
            AppUtils.showShortToast(context, "${details?.title} ${getString(R.string.has_been_added_to_your_exam)}")
        }
        binding.actionButton.isVisible = false
        // Posts EXAM_SCREEN_PAGE on the default EventBus for its subscribers. Removal posts the
        // same type.
        EventBus.getDefault().post(EventSuccess(EventSuccess.TYPE.EXAM_SCREEN_PAGE))
        trackAddRemoveExam(true)
    }

    /**
     * Keeps the field, the copy in details, the remove menu item and the add button in agreement.
     * Example: enrolled set to true in an activity that is not a DashboardView shows the remove
     * item and hides the button. In a DashboardView the remove item stays hidden either way.
     */
    private fun setEnrolledState(enrolled: Boolean) {
        this.enrolled = enrolled
        this.details?.isEnrolled = enrolled
        optionsMenu?.findItem(UiR.id.action_remove_exam)?.isVisible =
            enrolled && activity !is DashboardView
        binding.actionButton.isVisible = !enrolled
    }

    private fun onRemoveExamResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Error -> onRemoveError(result)
            is RequestResult.Success -> onRemoveSuccess(result)
            is RequestResult.Loading -> onRemoveLoading(result)
        }
    }

    private fun onRemoveLoading(result: RequestResult.Loading<*>) {
    }

    private fun onRemoveError(result: RequestResult.Error<*>) {
        val throwable = result.throwable
        if (!NetworkUtils2.isNetworkAvailable(requireContext())) {
            showNoNetworkMessage()
        } else {
            showErrorMessage(throwable)
        }
    }

    /**
     * Mirrors onAddSuccess: clears enrolment, shows a toast, posts the same event type and tracks
     * the removal.
     */
    private fun onRemoveSuccess(result: RequestResult.Success<*>) {
        setEnrolledState(false)
        AppUtils.showShortToast(context, getString(R.string.exam_removed))
        EventBus.getDefault().post(EventSuccess(EventSuccess.TYPE.EXAM_SCREEN_PAGE))
        trackAddRemoveExam(false)
    }

    /* ---------------- Search & Navigation ---------------- */

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Visibility comes from the enrolled field because details may not be loaded yet.
        inflater.inflate(UiR.menu.new_exam_menu, menu)
        optionsMenu = menu
        menu.findItem(UiR.id.action_remove_exam).isVisible =
            enrolled && requireActivity() !is DashboardView
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated without attaching to the container. The toolbar card becomes the
        // support action bar only outside DashboardView, and the cast expects any other host to be
        // a BaseActivity.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DataBindingUtil.inflate(
            inflater,
            AppR.layout.exam_new_fragment,
            container,
            false
        )
        if (activity !is DashboardView) {
            (activity as BaseActivity).setSupportActionBar(binding.toolbarCard.toolbar)
        }
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
        return binding.root
    }

    /**
     * Search opens only when details and its id exist and a context is attached; otherwise the
     * search item hides itself. The call to super always supplies the return value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == UiR.id.action_remove_exam) {
            removeExam()
        } else if (itemId == UiR.id.action_search) {
            if (details != null) {
                val id = details?.id
                if (id != null) {
                    if (context != null) {
                        LegacyModule.sendToChannel(Triple(requireContext(), id, LegacyModule.NavigationTarget.START_SEARCH_ACTIVITY))
                    }
                } else {
                    item.isVisible = false
                }
            } else {
                item.isVisible = false
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupListeners() {
        // The avatar view in the students card serves as the banner's dismiss control.
        binding.studentsCard.avatar.setOnClickListener(::onAlertDismissed)
        binding.appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                onAppBarOffsetChanged(appBarLayout, verticalOffset)
            }
        )
    }

    /**
     * Hides the banner, records the first notification's id as dismissed through the view model,
     * drops it, and reruns configureAlertBanner so the next pending notification, if any, appears.
     */
    private fun onAlertDismissed(v: View) {
        with(binding.studentsCard.container) {
            isVisible = false
            startAnimation(ViewAnimationUtils.fadeOutDefault(this))
        }

        details?.let { examDetails ->
            if (examDetails.notifications.size >= 1) {
                examViewModel.setExamEventNotification(
                    examDetails.id,
                    examDetails.notifications[0].id.orEmpty()
                )
                examDetails.notifications = examDetails.notifications.drop(1)
                configureAlertBanner()
            }
        }
    }

    private fun onAppBarOffsetChanged(
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        // True only when the bar is fully collapsed. Example: with totalScrollRange 300, an offset
        // of -300 gives 0 and the title shows, while an offset of -150 gives 150 and the title is
        // hidden.
        val isScrolled =
            abs(verticalOffset) -
                    binding.appBar.totalScrollRange == 0

        toggleToolbarTitle(isScrolled)
    }

    private fun toggleToolbarTitle(shouldShow: Boolean) {
        with(binding.toolbarCard) {
            titleText.isVisible = shouldShow
            subtitleText.isVisible = shouldShow
            menuButton.isVisible = shouldShow
        }
    }

    private fun setupToolbar() {
        // Inside a DashboardView the local toolbar card is hidden and the activity's title is set
        // instead. The cast expects the activity to be a BaseActivity.
        binding.toolbarCard.root.isVisible = requireActivity() !is DashboardView

        if (requireActivity() is DashboardView) {
            (activity as BaseActivity).setToolBarTitle(getString(R.string.testbook), "")
        }

        binding.toolbarCard.backButton.setOnClickListener(::onBackClicked)
    }

    private fun onBackClicked(v: View) {
        activity?.onBackPressed()
    }

    private fun initNetworkContainer() {
        // Called from init during onViewCreated, so view is available. Both retry buttons trigger
        // the same details refetch.
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)
            ?.apply {
                findViewById<TextView>(AppR.id.retry)?.setOnClickListener(::onNetworkRetry)
            }

        view?.findViewById<View>(UiR.id.empty_state_error_container)
            ?.apply {
                findViewById<TextView>(AppR.id.retry)?.setOnClickListener(::onServerRetry)
            }
    }

    private fun onNetworkRetry(v: View) {
        retry()
    }

    private fun onServerRetry(v: View) {
        retry()
    }

    /**
     * Only refetches the details. The observers already registered in observeViewModel deliver the
     * new result, so there is no need to observe again.
     */
    private fun retry() {
        examViewModel.fetchExamScreenDetails(examId)
    }

    /**
     * The order matters: arguments must be read before the view model calls use examId, the
     * observers need the view model, and review eligibility must be loaded before
     * maybeRequestReview checks it.
     */
    fun init() {
        readArguments()
        initViewModel()
        loadExamDetails()
        observeViewModel()
        setupListeners()
        setupToolbar()
        initNetworkContainer()
        setupAddExamButton()

        checkReviewEligibility()
        maybeRequestReview()
    }

    private fun trackScreenView() {
        val pageViewAttributes = CustomPageViewAttributes()
        // Records a fixed plan label and a region that combines it with the exam title. The region
        // reads "null" when details is missing.
        pageViewAttributes.plan = "SpecificExamScreen"
        pageViewAttributes.region = "SpecificExamScreen ~ " + details?.title
        AnalyticsRouter.trackEvent(
            CustomPageViewEvent(pageViewAttributes),
            context
        )

    }

    /**
     * Every explored event shares one screen label built from the exam title, along with the given
     * meta-info and name.
     */
    private fun trackScreenEvent(metaInfoName: String, name: String) {
        AnalyticsRouter.trackEvent(
            ExamScreenExploredEvent(
                ExamScreenEventAttributes(
                    "Specific Exam Screen ~ ${details?.title}",
                    metaInfoName,
                    name,
                    "specific_exam_screen_explored"
                )
            ),
            context
        )
    }

    private fun trackTabOpened(title: String) {
        // Example: "Discussion" is tracked with the name "OpenedDiscussion".
        trackScreenEvent(title, "Opened$title")
    }

    private fun trackTabSelected(title: String) {
        // Example: selecting Tests tracks "TestsTab".
        trackScreenEvent(title, "${title}Tab")
    }

    private fun trackAddRemoveExam(added: Boolean) {
        val name = if (added) " AddedExam" else "RemoveExam"
        trackScreenEvent(name, name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs for every new view, including a restore from saved state.
        init()
    }

    /* ---------------- UI States ---------------- */

    private fun showLoading() {
        // Loading hides both empty states and the content, and setContentVisible shows the divider
        // in their place.
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        setContentVisible(false)
    }

    private fun hideLoading() {
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        setContentVisible(true)
        // The divider is hidden after setContentVisible showed it, so the content state has no
        // divider.
        binding.divider.visibility = View.GONE
    }

    /**
     * The divider is always set to the opposite of the content's visibility.
     */
    private fun setContentVisible(visible: Boolean) {
        binding.appBar.isVisible = visible
        binding.tabLayout.isVisible = visible
        binding.viewPager.pager.isVisible = visible
        binding.divider.isVisible = !visible
    }

    /**
     * Shows only the no-network state, fades it in and shows a network message. Unlike
     * onServerError, no analytics event is posted.
     */
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        setContentVisible(false)
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(UiR.id.empty_state_no_network_container))
        showNoNetworkMessage()
    }

    /**
     * Shows the error state with the server's message and reports the failure through
     * postServerError.
     */
    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        setContentVisible(false)
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(UiR.id.empty_state_error_container))
        showServerErrorMessage(throwable)
        postServerError(throwable)
    }

    /**
     * Used when the details carry no tabs. The tab strip and pager stay hidden and the empty state
     * shows the coming-soon text.
     */
    private fun showComingSoon() {
        with(binding) {
            tabLayout.isVisible = false
            viewPager.pager.isVisible = false
            contentLayout.isVisible = true
            emptyState.title.text = getString(R.string.coming_soon)
        }
    }

    /* ---------------- Error Utils ---------------- */

    private fun showNoNetworkMessage() {
        AppUtils.showError(requireContext(), getString(R.string.network_not_found))
    }

    private fun showServerErrorMessage(throwable: Throwable) {
        AppUtils.showError(
            requireContext(),
            NetworkUtils2.getServerErrorMessage(requireContext(), throwable)
        )
    }

    private fun showErrorMessage(throwable: Throwable) {
        AppUtils.showLongToast(
            requireContext(),
            NetworkUtils2.extractErrorMessage(throwable)
        )
    }

    private fun postServerError(throwable: Throwable) {
        // Screen name, message, caller location and constant attributes are always set. Error code
        // and API name are added only for a Retrofit HttpException, with -1 when no code can be
        // read.
        val errorEventAttributes = ErrorStateEventAttributes().apply {
            screen = AnalyticsRouter.getCurrentScreenName()
            errorMsg = NetworkUtils2.getServerErrorMessage(
                context,
                throwable
            )
            fileLineNo = getFileLineNo()
            setConstantAttributes(requireContext())

            if (throwable is HttpException) {
                errorCode =
                    RetrofitErrorUtils.getErrorCode(throwable) ?: -1

                api =
                    RetrofitErrorUtils.getApiName(throwable).orEmpty()
            }
        }

        postErrorEvent(
            errorEventAttributes,
            throwable
        )
    }

    private fun getFileLineNo(): String {
        // Index 1 skips this method, so the entry names the caller, here
        // postServerError. Moving this call into another helper would change which frame is
        // reported.
        val traceLine =
            Throwable().stackTrace[1]

        val className =
            traceLine.className.substringAfterLast(".")

        return "$className.${traceLine.methodName}():${traceLine.lineNumber}"
    }

    /**
     * Called from the goal observer. Tabs that are already built keep the goal they were given.
     */
    private fun setGoalId(goalId: String?) {
       this.goalId = goalId
    }
}
