/*
 * Shows a purchased course as a tab pager whose tab set depends on course flags and on the loaded
 * product. newInstance stores the course bundle in the fragment arguments and the flags in
 * companion state that every instance shares. onCreateView inflates the binding, then
 * onActivityCreated runs init, which gets the activity-scoped view models, registers observers and
 * sets up the toolbar. Each productState emission updates product, isFree and isMivoRa and
 * rebuilds the pager through setupViewPager and addTabs. The other observers change the selected
 * page by fixed index, so they depend on the order in which addTabs adds tabs.
 */
package com.dornerio.tbapp.android.selvoLia

import ui.pager.FragmentManagerPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.IntercomLauncher
import com.dornerio.tbapp.android.selvoLia.aboutTheCourse.AboutTheCourseFragment
import com.dornerio.tbapp.android.selvoLia.announcement.SelvoLiaAnnouncementFragment
import com.dornerio.tbapp.android.selvoLia.dashboard.SelvoLiaDashboardFragment
import com.dornerio.tbapp.android.selvoLia.download.tab.SelvoLiaDownloadFragment
import com.dornerio.tbapp.android.selvoLia.selectDashboard.fragment.SelvoLiaSelectDashboardFragment
import com.dornerio.tbapp.android.selvoLia.studyPlan.SelvoLiaStudyPlanFragment
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.doubt.misc.DoubtsFragment
import com.dornerio.tbapp.libs.PackageUtils
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.bundles.activities.DoubtGoalBundle
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassAttendance
import com.dornerio.tbapp.resource_module.R as RM
import app.databinding3.TabPagerBinding3
import app.feedback3.RatingDialog
import download.DownloadFlags
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.prefs.AppPrefs
import dortabex.SelvoLiaViewModel
import viewmodels.SignalViewModel
import kotlin.math.roundToInt

class SelvoLiaFragment : BaseFragment() {
    private lateinit var binding: TabPagerBinding3

    /**
     * Rounded completion percentage from updateProgress; null until attendance arrives, and the
     * toolbar shows it only when setupToolbar next runs.
     */
    private var progressPercent: Int? = null
    /**
     * init appends the course title to this prefix, so each call to init lengthens it.
     */
    private var courseTitlePrefix = "Specific Course Internal - "
    private var screenName = ""
    private var pageTitle = ""
    /**
     * Stays false until a product arrives; onResume needs it true to show the Intercom launcher.
     */
    private var isMivoRa = false

    private lateinit var selvoLiaViewModel: SelvoLiaViewModel
    private lateinit var selvoLiaSharedViewModel: SignalViewModel
    /**
     * Read from the arguments in initViews and passed to the dashboard and study plan tabs when
     * addTabs runs.
     */
    private var dailyPlanDate: String? = null
    /**
     * Kept parallel to the adapter: each addFragment in addTabs is followed by exactly one title,
     * because the mediator labels tab N with tabTitles[N].
     */
    private val tabTitles = ArrayList<String>()
    private lateinit var adapter: FragmentManagerPagerAdapter
    /**
     * Kept so a rebuild can detach the old mediator before attaching a new one.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Kept so a rebuild can unregister the old callback; otherwise each productState emission
     * would register another one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Adds tabs in a fixed order, and the index-based page switches depend on that order. Example:
     * a premium, non-skill, non-super course gets Dashboard, Study Plan, Announcements, Downloads
     * (if enabled) and Doubts. A super course that is not a live class gets Study Plan, Downloads
     * (if enabled), Doubts and Announcements.
     */
    private fun addTabs(adapter: FragmentManagerPagerAdapter) {
        val courseId = getCourseId()
        val title = getTitle()
        // A paid skill course counts as a capsule course.
        val isCapsuleCourse = !isFree && isSkillCourse

        // Dashboard for non-super or live class courses
        if (!isSuper || isClassTypeLiveClass()) {
            // Dashboard
            if (!isSkillCourse && isPremium) {
                // Select Dashboard
                if (AppRemoteConfig.instance.isShowSelectStats && !isSuper) {
                    // The select dashboard is used only for premium, non-skill, non-super courses
                    // when remote config enables it; every other case gets the normal dashboard.
                    adapter.addFragment(
                        SelvoLiaSelectDashboardFragment.newInstance(courseId, title, dailyPlanDate, isCapsuleCourse, isSkillCourse)
                    )
                    tabTitles.add(getString(RM.string.dashboard_title))
                } else {
                    // Normal Dashboard
                    val classType = product?.classProperties?.classType?.type
                    adapter.addFragment(
                        SelvoLiaDashboardFragment.newInstance(courseId, title, isPremium, isSkillCourse, isSuper, isCapsuleCourse, classType)
                    )
                    tabTitles.add(getString(RM.string.dashboard_title))
                }
            } else {
                // Normal Dashboard
                val classType = product?.classProperties?.classType?.type
                adapter.addFragment(
                    SelvoLiaDashboardFragment.newInstance(courseId, title, isPremium, isSkillCourse, isSuper, isCapsuleCourse, classType)
                )
                tabTitles.add(getString(RM.string.dashboard_title))
            }
        }

        // Study Plan
        if (!isSuper && !isSkillCourse || isSuper || (isSkillCourse && !isFree)
        ) {
            // Missing class type becomes an empty string here, while the dashboard tabs receive
            // null.
            val classType = product?.classProperties?.classType?.type ?: ""
            // The tested condition is false only for a free skill course that is not super, so
            // every other course gets a study plan tab.
            adapter.addFragment(
                SelvoLiaStudyPlanFragment.newInstance(
                    courseId, title, isPremium, dailyPlanDate,
                    isSkillCourse, isSuper, goalId, goalTitle,
                    classType = classType, studyPlanTab = getStudyPlanTab()
                )
            )
            tabTitles.add(getString(RM.string.studyplan_title))
        }

        // Announcements for non-super courses
        if (!isSuper) {
            // Non-super announcements come third; super courses add theirs as the last tab
            // instead.
            val bundle = Bundle()
            bundle.putString("course_id", courseId)
            bundle.putBoolean("is_super", false)
            adapter.addFragment(SelvoLiaAnnouncementFragment.newInstance(bundle))
            tabTitles.add(getString(RM.string.announcement_title))
        }

        // Downloads
        if (DownloadFlags.isEnabled()) {
            // Downloads is added only when DownloadFlags enables it, which shifts every later tab
            // index by one.
            adapter.addFragment(SelvoLiaDownloadFragment.newInstance(courseId, isSkillCourse, isFree))
            tabTitles.add(getString(RM.string.downloads_title))
        }

        // Doubts
        adapter.addFragment(
            DoubtsFragment.createFragment(
                DoubtsFragment.createAllBundle(courseId, "product"),
                false,
                null,
                isPremium,
                goal = isSuper,
                goalBundle = DoubtGoalBundle(
                    goalId,
                    goalTitle
                )
            )
        )
        // Doubts is the one tab added on every path, so the pager always has at least one page.
        tabTitles.add(getString(RM.string.doubts_title))

        // About course tab
        if (isSkillCourse) {
            // These arguments are built for every skill course but used only when it is not super.
            val args = Bundle()
            args.putString("product_id", courseId)
            args.putString("course_name", title)
            args.putBoolean("is_premium", isPremium)
            args.putBoolean("is_skill_course", isSkillCourse)
            if (!isSuper) {
                adapter.addFragment(AboutTheCourseFragment.newInstance(args))
                tabTitles.add(getString(RM.string.about_the_course))
            }
        }

        // Super courses tabs
        if (isSuper) {
            // Announcement
            val bundle = Bundle()
            // Same announcement fragment with is_super true, placed after Doubts.
            bundle.putString("course_id", courseId)
            bundle.putBoolean("is_super", true)
            adapter.addFragment(SelvoLiaAnnouncementFragment.newInstance(bundle))
            tabTitles.add(getString(RM.string.announcement_title))
        }
    }

    private fun loadDailyPlanDate() {
        // A deep-link date wins; with no arguments the date is null.
        dailyPlanDate = getDailyPlanDateFromDeepLink()
    }

    private fun getDailyPlanDateFromDeepLink(): String? {
        // Returns the stored string, which is null when newInstance got a null date or the key is
        // absent.
        arguments?.let { return it.getString("dailyPlanDateFromDeepLink") }
        dailyPlanDate = null
        return null
    }

    private fun createIntercomAttributes(): UserAttributes {
        // Tags the Intercom user with a fixed screen name and this course id for the launcher
        // shown in onResume.
        return UserAttributes.Builder()
            .withCustomAttribute(
                "currentScreenName",
                "SkillCourseDashboard"
            )
            .withCustomAttribute(
                "productId",
                getCourseId()
            ).build()
    }

    private fun updateProgress(classAttendance: ClassAttendance) {
        // Example: 3 of 8 modules gives 37.5, which roundToInt makes 38. A module total of 0 gives
        // 0 rather than dividing by zero.
        val value = classAttendance.run {
            // A missing completed count counts as 0.
            val totalCompletedModule: Float = data?.modulesCompleted?.toFloat() ?: 0f
            val totalModulesCount: Float = data?.totalModules!!.toFloat()
            if (totalModulesCount != 0f) {
                (totalCompletedModule / totalModulesCount) * 100
            } else {
                0f
            }
        }
        progressPercent = value.roundToInt()
    }

    private fun getCourseTab(): Int {
        // Expects the bundle put in by newInstance; -1 tells scrollToSavedTab not to scroll.
        return arguments?.getParcelable<SelvoLiaBundle>("selvoLiaBundle")?.courseTab!!
    }

    /**
     * -1 when the bundle or the value is missing.
     */
    private fun getStudyPlanTab(): Int = arguments?.getParcelable<SelvoLiaBundle>(
        "selvoLiaBundle"
    )?.studyPlanTab ?: -1

    private fun fetchNextActivity() {
        // Asks for the next activity only while the pager is on one of the first two pages.
        if (binding.dorvaTroVp != null && (binding.dorvaTroVp.currentItem == 0 || binding.dorvaTroVp.currentItem == 1)) {
            selvoLiaViewModel.getNextActivity(getCourseId())
        }
    }

    private fun setupToolbar(courseTitle: String? = null) {
        // initViews calls this with no title, using the argument title; productState calls it
        // again with the product titles. The back arrow triggers the activity's back handling.
        val toolbar = activity?.findViewById<View>(R.id.toolbar_actionbar) as Toolbar
        UiUtils.setupToolbarWithProgress(
            toolbar,
            courseTitle ?: getTitle(),
            "",
            progressPercent,
            isSuper
        ).setOnClickListener { activity?.onBackPressed() }
        (activity as BaseActivity).setSupportActionBar(toolbar)
    }

    private fun getCourseId(): String {
        // Expects arguments created by newInstance.
        return arguments?.getParcelable<SelvoLiaBundle>("selvoLiaBundle")?.courseId!!
    }

    private fun getTitle(): String {
        return arguments?.getParcelable<SelvoLiaBundle>("selvoLiaBundle")?.title!!
    }

    private fun setupTabLayout(tabLayout: TabLayout, viewPager: ViewPager2) {
        // Detaching first stops the old mediator from driving the tab layout when the pager is
        // rebuilt.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }
        tabLayoutMediator?.attach()
    }

    private fun init() {
        // View models must exist before observers are registered on them.
        initViewModel()
        initViewModelObservers()
        initViews()
        // The title comes from the argument bundle, so init must run after newInstance set the
        // arguments.
        courseTitlePrefix += getTitle()
        screenName = "Dashboard"
        if (intercomEnabled) Intercom.client().displayMessenger()
        val packageName = context?.applicationContext?.packageName
        // The academy rating popup is shown only for the package that PackageUtils recognises.
        if (PackageUtils.isCalveDexPackage(packageName)) {
            showAcademyPopup()
        }
    }

    private fun initViewModel() {
        // Both view models are scoped to the activity, so sibling fragments can post to the same
        // signal and state objects.
        selvoLiaSharedViewModel =
            ViewModelProvider(requireActivity()).get(SignalViewModel::class.java)

        selvoLiaViewModel =
            ViewModelProviders.of(requireActivity()).get(SelvoLiaViewModel::class.java)
    }

    private fun initViewModelObservers() {
        selvoLiaViewModel.attendanceState.observe(viewLifecycleOwner, {
            // A null attendance value is ignored.
            it?.let { updateProgress(it) }
        })

        selvoLiaSharedViewModel.signal.observe(viewLifecycleOwner, {
            // Any signal value jumps straight to the second page.
            binding.dorvaTroVp.currentItem = 1
        })

        selvoLiaViewModel.onScheduleCtaClicked.observe(
            viewLifecycleOwner
        ) {
            // && binds tighter than ||, so this reads (super and not a live class) or (a free
            // skill course); in those cases the first page is chosen.
            if (isSuper && !isClassTypeLiveClass() || isSkillCourse && isFree) {
                binding.dorvaTroVp.currentItem = 0
            } else {
                binding.dorvaTroVp.currentItem = 1
            }
        }

        selvoLiaViewModel.paymentPromptState.observe(viewLifecycleOwner, {
            // A payment prompt always returns to the first page.
            binding.dorvaTroVp.currentItem = 0
        })

        selvoLiaViewModel.productState.observe(viewLifecycleOwner, {
            if (it is Product) {
                // Writes the shared companion product, which isClassTypeLiveClass and addTabs
                // read.
                product = it
                setupToolbar(it.titles)
                // A zero cost overrides the isFree value given to newInstance, for every instance.
                isFree = it.cost == 0
                // A null isMivoRa counts as false.
                isMivoRa = it.isMivoRa != null && it.isMivoRa!!
                // Initialize tabs
                setupViewPager()
            }
        })

        selvoLiaViewModel.paymentFlag.observe(viewLifecycleOwner) {
            if (it) {
                // Jumps to the fifth tab with animation, then resets the flag so the observer is
                // not triggered again by the same value; the false it receives next does nothing.
                binding.dorvaTroVp?.setCurrentItem(4, true)
                selvoLiaViewModel.paymentFlag.value = false
            }
        }
    }

    private fun initViews() {
        loadDailyPlanDate()
        setupToolbar()
    }

    private fun isClassTypeLiveClass(): Boolean {
        // Matches "Live Class" ignoring case; with no product yet it reports false.
        product?.let {
            val classType = it.classProperties?.classType?.type
            return "Live Class".equals(
                classType,
                true
            )
        }
        return false
    }

    private fun updateTabMode() {
        val tabCount = tabTitles.size
        // More than three tabs scroll; three or fewer share the width.
        if (tabCount > 3) {
            binding.dorvaTroTl.tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            binding.dorvaTroTl.tabMode = TabLayout.MODE_FIXED
        }
    }

    private fun showAcademyPopup() {
        // Marks the rating as shown before asking the dialog helper to decide whether to show it.
        AppPrefs.markRatingShown()
        context?.let {
            RatingDialog.showIfNeeded(it, parentFragmentManager, false, null)
        }
    }

    fun showScheduleTab() {
        // Selects the second page and raises enrollmentFlag for observers of the view model.
        if (binding.dorvaTroVp != null) {
            binding.dorvaTroVp.setCurrentItem(1, true)
        }
        selvoLiaViewModel.enrollmentFlag.value = true
    }

    fun scrollToSavedTab() {
        // Scrolls to the course tab from the arguments only when it is 0 or more.
        if (getCourseTab() > -1) {
            binding.dorvaTroVp.setCurrentItem(getCourseTab(), true)
        }
    }

    private fun setupViewPager() {
        // Clearing titles first keeps them aligned with the new, empty adapter.
        tabTitles.clear()
        adapter =
            FragmentManagerPagerAdapter(childFragmentManager, lifecycle)
        binding.dorvaTroVp.adapter = adapter

        // Add the tabs & setup the tab layout
        addTabs(adapter)
        setupTabLayout(binding.dorvaTroTl, binding.dorvaTroVp)
        // Swiping is disabled; pages change only by tab taps or code.
        binding.dorvaTroVp.isUserInputEnabled = false
        updateTabMode()
        // Keeps every tab's page alive. Doubts guarantees a count of at least 1, which ViewPager2
        // requires.
        binding.dorvaTroVp.offscreenPageLimit = tabTitles.size

        // Update the screen name when the selected tab changes
        pageChangeCallback?.let { binding.dorvaTroVp.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only positions 0 to 2 set a title, and position 1 gives the schedule title
                // either way; higher positions leave the previous title in place.
                when (position) {
                    0 -> {
                        pageTitle = if (isSuper) {
                            getString(RM.string.schedule_title)
                        } else {
                            getString(RM.string.dashboard_title)
                        }
                    }

                    1 -> {
                        pageTitle = if (isSuper) {
                            getString(RM.string.schedule_title)
                        } else {
                            getString(RM.string.schedule_title)
                        }
                    }

                    2 -> {
                        pageTitle = getString(RM.string.announcement_title)
                    }
                }
                screenName = pageTitle
            }
        }
        pageChangeCallback = callback
        binding.dorvaTroVp.registerOnPageChangeCallback(callback)

        // Waits 500 ms so the adapter and mediator can settle before the saved tab is selected. If
        // the view is destroyed first, the view lifecycle scope cancels the scroll.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            scrollToSavedTab()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // init runs here because its observers use viewLifecycleOwner and the binding from
        // onCreateView.
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The purchased_courses_fragment layout supplies the pager and tab layout used by the
        // binding.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.purchased_courses_fragment,
                container,
                false
            )
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Hides the Intercom launcher whenever the fragment pauses; onResume may show it again.
        IntercomLauncher.hideLauncher()
    }

    override fun onResume() {
        super.onResume()
        fetchNextActivity()
        // Shows the launcher only for paid skill courses whose product sets isMivoRa.
        if (isSkillCourse && !isFree && isMivoRa) {
            IntercomLauncher.showLauncher(180, createIntercomAttributes())
        }
    }

    /**
     * These flags are shared by every instance of the fragment, and the latest newInstance or
     * setPremiumStatus call decides them for all of them.
     */
    companion object {
        private var isPremium: Boolean = false
        private var isSkillCourse = false
        private var isSuper = false
        private var isFree = false
        private var intercomEnabled = false
        private var product: Product? = null

        private var goalId: String = ""
        private var goalTitle: String = ""
        /**
         * Read once, when the companion is first initialised.
         */
        private val featureEnabled: Boolean = AnalyticsConfig.service.isEnabled()

        fun newInstance(
            selvoLiaBundle: SelvoLiaBundle,
            isPremium: Boolean,
            isSkillCourse: Boolean,
            dailyPlanDate: String?,
            isSuper: Boolean,
            goalId: String,
            goalTitle: String,
            isFree: Boolean,
            intercomEnabled: Boolean
        ): SelvoLiaFragment {
            // Only the course bundle and the deep-link date go into the arguments; the other
            // parameters go into the shared companion fields.
            val args = Bundle()
            args.putParcelable("selvoLiaBundle", selvoLiaBundle)
            args.putString("dailyPlanDateFromDeepLink", dailyPlanDate)
            val fragment = SelvoLiaFragment()
            fragment.arguments = args
            setPremiumStatus(isPremium)
            this.isSkillCourse = isSkillCourse
            this.isSuper = isSuper
            this.goalId = goalId
            this.goalTitle = goalTitle
            this.isFree = isFree
            this.intercomEnabled = intercomEnabled
            return fragment
        }

        /**
         * Changes the premium flag for all instances; it affects the tabs only on the next
         * setupViewPager.
         */
        fun setPremiumStatus(premium: Boolean) {
            isPremium = premium
        }
    }
}
