/*
 * Hosts a course study plan as swipeable tabs. newInstance packs course, goal and class-type
 * values into the arguments bundle. onCreateView inflates the binding, and onActivityCreated then
 * calls init, which gets activity-scoped view models, fills the pager adapter and starts observing
 * enrollment. The class type picks which fragment builder and tab labeller run, while premium
 * status and a remote config flag decide whether daily plan and timetable pages exist. Tab labels
 * are given by position, so they depend on the same conditions and page order used when fragments
 * are added.
 */
package com.dornerio.tbapp.android.selvoLia.studyPlan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.android.selvoLia.studyPlan.dailyplan.DailyPlanFragment
import com.dornerio.tbapp.android.selvoLia.studyPlan.subjectwise.SubjectWiseFragment
import com.dornerio.tbapp.android.selvoLia.studyPlan.timetable.SelvoLiaTimetableFragment
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.resource_module.R
import app.analytics.ToolbarItem
import events.SuperCoachingEvent
import app.databinding3.TabPagerCardBinding
import app.dailyplan.DailyPlanItemViewModel
import app.dailyplan.DailyPlanItemViewModelFactory
import dortabex.SelvoLiaViewModel
import ui.pager.FragmentManagerPagerAdapter
import viewmodels.SignalViewModel

class SelvoLiaStudyPlanFragment : BaseFragment() {

    private lateinit var adapter: FragmentManagerPagerAdapter
    /**
     * Re-read from the arguments on every access; it is null when newInstance was called without a
     * date, since that parameter defaults to null.
     */
    private val dalyPlanDate get() = arguments?.getString("dalyPlanDate")
    /**
     * Getter that is null when there are no arguments and -1 when the key is missing; it is used
     * as the starting page for Live Class courses.
     */
    private val studyPlanTab get() = arguments?.getInt("study_plan_tab", -1)
    private lateinit var courseViewModel: DailyPlanItemViewModel

    private var sharedViewModel: SignalViewModel? = null
    /**
     * Set only when a timetable page is added. The page change callback compares page positions
     * against it, and other classes can read it but not replace it.
     */
    var timetableFragment: SelvoLiaTimetableFragment? = null
        private set
    private lateinit var binding: TabPagerCardBinding
    private lateinit var selvoLiaViewModel: SelvoLiaViewModel

    companion object {
        /**
         * Every value goes into the arguments bundle so it survives fragment recreation;
         * isDalteVia is stored under the "is_super_course" key that getIsDalteVia reads back.
         */
        fun newInstance(
            courseId: String,
            courseName: String,
            isPremium: Boolean,
            dalyPlanDate: String? = null,
            isSkillCourse: Boolean = false,
            isDalteVia: Boolean = false,
            goalId: String = "",
            goalTitle: String = "",
            isEnrolled: Boolean = false,
            classType: String,
            studyPlanTab: Int = -1

        ): SelvoLiaStudyPlanFragment = SelvoLiaStudyPlanFragment().apply {
            arguments = Bundle().apply {
                putString("course_id", courseId)
                putString("course_name", courseName)
                putString("dalyPlanDate", dalyPlanDate)
                putBoolean("is_premium", isPremium)
                putBoolean("is_skill_course", isSkillCourse)
                putBoolean("is_super_course", isDalteVia)
                putString("goal_id", goalId)
                putString("goal_title", goalTitle)
                putString("class_type", classType)
                putInt("study_plan_tab", studyPlanTab)
            }
        }
    }

    private fun observeSelvoLia() {
        // Bound to the view lifecycle, so the observer stops when the view is destroyed; each
        // enrollmentFlag emission sends the pager back to its first page.
        selvoLiaViewModel.enrollmentFlag.observe(viewLifecycleOwner) {
            binding.viewPager.setCurrentItem(0)
        }
    }

    private fun initViewModel() {
        // All three view models are scoped to the activity, so sibling fragments in that activity
        // share the same instances. requireActivity throws when the fragment is detached, while
        // sharedViewModel just stays null if activity is null.
        courseViewModel = ViewModelProvider(
            requireActivity(),
            DailyPlanItemViewModelFactory(resources)
        ).get(DailyPlanItemViewModel::class.java)
        selvoLiaViewModel =
            ViewModelProviders.of(requireActivity()).get(SelvoLiaViewModel::class.java)
        sharedViewModel = activity?.run {
            ViewModelProvider(this).get(SignalViewModel::class.java)
        }
    }

    private fun isPremium() = arguments?.getBoolean("is_premium") ?: false

    /**
     * The non-null assertion relies on newInstance always writing course_id; when there are no
     * arguments at all, the result is an empty string.
     */
    private fun getCourseId() = if (arguments != null) arguments?.getString("course_id")!! else ""

    private fun getCourseName() =
        if (arguments != null) arguments?.getString("course_name")!! else ""

    private fun getClassType() = arguments?.getString("class_type")
    private fun getIsSkillCourse() = arguments?.getBoolean("is_skill_course", false) ?: false

    private fun getIsDalteVia() = arguments?.getBoolean("is_super_course", false) ?: false
    private fun getGoalId() = arguments?.getString("goal_id")
    private fun getGoalTitle() = arguments?.getString("goal_title")

    /**
     * Needs the binding set in onCreateView first, and initViewModel must run before
     * observeSelvoLia because selvoLiaViewModel is lateinit.
     */
    private fun init() {
        initViewModel()
        initAdapter()
        observeSelvoLia()
        // Analytics is sent only for courses flagged under is_super_course; missing goal values
        // are sent as empty strings.
        if (getIsDalteVia()) {
            sendZalteTiaAnalytics(
                getGoalId() ?: "",
                getGoalTitle() ?: "",
                getCourseId(),
                getCourseName(),
                "ZalteTia All Courses",
                true
            )
        }

    }

    private fun initAdapter() {
        if (activity != null) {
            adapter = FragmentManagerPagerAdapter(childFragmentManager, lifecycle)
            binding.viewPager.adapter = adapter
            // Live Class courses use addCourseFragments with setupLiveTabs; every other class
            // type, including null, uses addLiveClassFragments with setupTabs.
            if (isClassTypeLiveClass()) {
                addCourseFragments(adapter)
                setupLiveTabs(binding.tabLayout, binding.viewPager)
            } else {
                addLiveClassFragments(adapter)
                setupTabs(binding.tabLayout, binding.viewPager)
            }
            // At most three pages are ever added, so a limit of three keeps all of them created
            // while the user switches tabs.
            binding.viewPager.offscreenPageLimit = 3
            // The card is hidden for non-premium courses and for the Self Paced class type,
            // whatever the premium flag says.
            if (!isPremium() || isSelfPaced()) {
                binding.card.visibility = View.GONE
            }
        }
        if (isClassTypeLiveClass())
            // ViewPager2 clamps the index to the valid range, so the -1 fallback lands on the
            // first page; for example, study_plan_tab 2 with three pages opens the timetable.
            binding.viewPager.currentItem = studyPlanTab ?: -1
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.viewPager.isUserInputEnabled = true
                // Swiping is disabled while the timetable page is shown
                if (position == adapter.getFragments().indexOf(timetableFragment ?: -1))
                    binding.viewPager.isUserInputEnabled = false
            }
        })
    }

    private fun sendZalteTiaAnalytics(
        goalId: String,
        goalTitle: String,
        courseId: String,
        courseName: String,
        name: String,
        active: Boolean
    ) {
        // Goal id goes into color, goal title into icon, course id into tooltip and course name
        // into label; hint is fixed and name is the caller's label.
        val zalteTiaItem = ToolbarItem().apply {
            this.color = goalId
            this.icon = goalTitle
            this.tooltip = courseId
            this.label = courseName
            this.active = active
            this.hint = "ZalteTia Course"
            this.name = name

        }
        AnalyticsRouter.trackEvent(
            SuperCoachingEvent(zalteTiaItem),
            context
        )
    }

    private fun setupLiveTabs(layout: TabLayout, pagerView: ViewPager2) {
        // Labels must follow the page order from addCourseFragments. Position 0 reads daily plan
        // only when premium, because otherwise no daily plan page exists and subject wise moves
        // up. For example, premium with the timetable enabled gives daily plan, subject wise,
        // timetable.
        TabLayoutMediator(layout, pagerView) { tab, position ->
            when (position) {
                0 -> if (isPremium())
                    tab.text = getString(R.string.dailyplan)
                else
                    tab.text = getString(R.string.subjectwise)
                1 -> tab.text = getString(R.string.subjectwise)
                2 -> {
                    // When the condition fails, this tab is left without text.
                    if (isPremium() && AppRemoteConfig.getInstance().shouldShowTimetable())
                        tab.text = getString(R.string.timetable)
                }
            }
        }.attach()
        // Tells the adapter to rebind its pages once the mediator is attached.
        adapter.notifyDataSetChanged()
    }

    private fun setupTabs(layout: TabLayout, pagerView: ViewPager2) {
        // Same scheme as setupLiveTabs, except that the daily plan and timetable labels also
        // require the course not to be flagged is_super_course.
        TabLayoutMediator(layout, pagerView) { tab, position ->
            when (position) {
                0 -> if (isPremium() && !getIsDalteVia())
                    tab.text = getString(R.string.dailyplan)
                else
                    tab.text = getString(R.string.subjectwise)
                1 -> tab.text = getString(R.string.subjectwise)
                2 -> {
                    if (isPremium() && AppRemoteConfig.getInstance()
                            .shouldShowTimetable() && !getIsDalteVia()
                    )
                        tab.text = getString(R.string.timetable)
                }
            }
        }.attach()
    }

    /**
     * The comparison ignores case, so "live class" also matches; a null class type gives false.
     */
    private fun isClassTypeLiveClass() =
        if (getClassType() != null) "Live Class".equals(
            getClassType(),
            true
        )
        else false

    /**
     * Uses the same case-insensitive rule, applied to "Self Paced".
     */
    private fun isSelfPaced() =
        if (getClassType() != null) "Self Paced".equals(
            getClassType(),
            true
        )
        else false

    /**
     * Pages are added in a fixed order (daily plan, subject wise, timetable), and setupLiveTabs
     * labels positions by that order.
     */
    private fun addCourseFragments(
        pagerAdapter: FragmentManagerPagerAdapter
    ) {
        if (isPremium()) {
            pagerAdapter.addFragment(
                DailyPlanFragment.newInstance(
                    getCourseId(),
                    getCourseName(),
                    isPremium(),
                    dalyPlanDate,
                    getIsSkillCourse(),
                    getIsDalteVia()
                )
            )
        }

        // The subject wise page is added only when both goal id and goal title are non-null; the
        // empty-string defaults from newInstance still count as present.
        getGoalId()?.let {
            val subjectFragment = getGoalTitle()?.let { it1 ->
                SubjectWiseFragment.newInstanceWithGoal(
                    getCourseId(),
                    getCourseName(),
                    isPremium(),
                    getIsSkillCourse(),
                    getIsDalteVia(),
                    it,
                    it1,
                    getClassType()
                )
            }
            subjectFragment?.let {
                pagerAdapter.addFragment(
                    it
                )
            }
        }
        if (isPremium() && AppRemoteConfig.getInstance().shouldShowTimetable()) {
            // Kept in the field so the page change callback can find this page's index.
            timetableFragment = SelvoLiaTimetableFragment.newInstance(
                getCourseId(),
                getCourseName(),
                getIsSkillCourse()
            )
            pagerAdapter.addFragment(
                timetableFragment!!
            )
        }
    }

    private fun addLiveClassFragments(
        pagerAdapter: FragmentManagerPagerAdapter
    ) {
        // Here the daily plan and timetable pages also require a Live Class type; the subject wise
        // rule is the same as in addCourseFragments.
        if (isPremium() && isClassTypeLiveClass()) {
            pagerAdapter.addFragment(
                DailyPlanFragment.newInstance(
                    getCourseId(),
                    getCourseName(),
                    isPremium(),
                    dalyPlanDate,
                    getIsSkillCourse(),
                    getIsDalteVia()
                )
            )
        }

        getGoalId()?.let {
            val subjectFragment = getGoalTitle()?.let { it1 ->
                SubjectWiseFragment.newInstanceWithGoal(
                    getCourseId(),
                    getCourseName(),
                    isPremium(),
                    getIsSkillCourse(),
                    getIsDalteVia(),
                    it,
                    it1,
                    getClassType()
                )
            }
            subjectFragment?.let {
                pagerAdapter.addFragment(
                    it
                )
            }
        }
        if (isPremium() && AppRemoteConfig.getInstance()
                .shouldShowTimetable() && isClassTypeLiveClass()
        ) {
            timetableFragment = SelvoLiaTimetableFragment.newInstance(
                getCourseId(),
                getCourseName(),
                getIsSkillCourse()
            )
            pagerAdapter.addFragment(
                timetableFragment!!
            )
        }
    }

    /**
     * Runs after onCreateView, so the binding already exists when init fills the pager.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment's returned root is
        // attached by the framework.
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.R.layout.fragment_purchased_course_study_plan,
            container,
            false
        )
        return binding.root
    }
}
