/*
 * Shows a course's curriculum as tabs in a ViewPager2, one page per subject plus an optional free
 * demo page, and reports tab changes and enroll or call-back clicks to analytics and lead
 * tracking. onViewCreated reads the arguments, subscribes to the view model's subject-list and
 * error LiveData, then asks the view model to fetch subjects for courseId. Each subject-list
 * emission runs handleCourseData, which rebuilds the fragments and tabTitles lists and then
 * initAdapter. Each error swaps the progress view for a no-network or server-error panel whose
 * retry buttons fetch again. courseResponse, filled from the subject list, feeds the analytics,
 * lead and dialog code, and curriculum download requests arrive through EventBus only between
 * onStart and onStop.
 */
package com.dornerio.tbapp.select.selectCourseCurriculum.views.fragments

import app.analytics.BaseEventAttributes
import app.analytics.CourseCurriculumClickedEventAttributes
import app.analytics.QuadEventAttributes
import app.analytics.events.CourseCurriculumClickedEvent
import app.analytics.events.CustomPageViewEvent
import app.analytics.events.PassEventInfo
import app.analytics.events.ZaltetiaCurriculumClickedEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.base.utils.fadeInIfPresent
import com.dornerio.tbapp.base_course.courseDemo.CourseDemoFragment
import com.dornerio.tbapp.models.CourseDemoBundle
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.demo.CourseDemoResponse
import com.dornerio.tbapp.models.velviRa.CounsellingClickEvent
import com.dornerio.tbapp.models.velviRa.Curriculum
import com.dornerio.tbapp.models.velviRa.CurriculumDownloadClickEvent
import com.dornerio.tbapp.models.velviRa.SelectExploreEvent
import com.dornerio.tbapp.models.velviRa.WhatIsCoveredSubject
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.select.velviRa.VelviRaEnrollDialogFragment
import com.dornerio.tbapp.select.velviRa.viewHolders.RequestACallBack2Fragment
import com.dornerio.tbapp.ui.R
import app.databinding2.BaseTabsBinding
import de.greenrobot.event.EventBus
import app.lead.LeadData
import app.lead.LeadGenerator
import ui.pager.FragmentManagerPagerAdapter
import retrofit2.HttpException
import analytics.skill.placement.BookNowEvent
import app.ui3.ToastUtils
import app.curriculum.viewmodel.SelectCourseCurriculumViewModel

class SelectCourseCurriculumFragment : BaseFragment() {

    companion object {

        /**
         * Stores the given bundle as the fragment's arguments, so readArguments can read the
         * course keys once the view exists.
         */
        fun newInstance(bundle: Bundle): SelectCourseCurriculumFragment {

            val fragment = SelectCourseCurriculumFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    internal var courseId: String? = null
    /**
     * Index of the tab to open after the pager is built. It is read with getInt, so a missing
     * "set_position" key gives 0, the first tab.
     */
    private var setPosition: Int = 0
    /**
     * Set by handleCourseData from the subject list and null until then. The talk-to-expert button
     * does nothing while it or its titles are missing, and the analytics and lead code fall back
     * to empty titles or false.
     */
    private var courseResponse: CourseResponse? = null
    private var courseDemoResponse: CourseDemoResponse? = null
    private var courseName: String? = null
    internal var goalId: String? = null
    private var goalTitle: String? = null
    private var isSkillCourse: Boolean = false
    internal var isDalteVia: Boolean = false
    private var couponCode: String? = null

    lateinit var binding: BaseTabsBinding

    private var enrollDialogFragment: VelviRaEnrollDialogFragment? = null

    /**
     * Set from the last CurriculumDownloadClickEvent and read by startCurriculumDownload for the
     * file title and URL.
     */
    private var curriculum: Curriculum? = null

    /**
     * Kept index-aligned with fragments: the tab at position p shows tabTitles[p] over
     * fragments[p]. A subject with a null name but a non-null id gets an empty title, so later
     * labels stay aligned.
     */
    internal val tabTitles: MutableList<String> = ArrayList()

    /**
     * Pages handed to the pager adapter, rebuilt in place on each subject-list emission.
     */
    private var fragments: MutableList<Fragment> = ArrayList()

    /**
     * Kept so that a later initAdapter run can unregister the previous callback, which leaves one
     * page listener on the pager.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    private val analyticsEnabled = AnalyticsConfig.isEnabled()

    /**
     * NewInstanceFactory builds the view model through its no-argument constructor, scoped to this
     * fragment.
     */
    internal val viewModel by viewModels<SelectCourseCurriculumViewModel> {
        ViewModelProvider.NewInstanceFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding is inflated without attaching it to the container, because the fragment
        // attaches the returned root itself. lateinit binding must be set here, before
        // onViewCreated touches it.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.select.R.layout.what_is_covered_content_fragment,
            container,
            false
        )

        return binding.root
    }

    /**
     * With greenrobot EventBus, a method named onEventMainThread receives posts of its parameter
     * type on the main thread while this fragment is registered. The event's course name replaces
     * the one from the arguments before the download starts.
     */
    fun onEventMainThread(curriculumDownloadClickEvent: CurriculumDownloadClickEvent) {

        curriculum = curriculumDownloadClickEvent.curriculum
        courseName = curriculumDownloadClickEvent.courseName
        startCurriculumDownload()
    }

    override fun onPause() {

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means download events posted while
        // the fragment is stopped are not delivered to it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {

        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // init must run first: readArguments sets courseId, which loadCurriculum needs, and the
        // observers must exist before the fetch can deliver a result.
        init()
        loadCurriculum()
        setupTitle()
        setupBackButton()
        trackSelectCourseInternal()

        // The toolbar with the talk-to-expert and enroll buttons is shown and wired only for skill
        // courses.
        if (isSkillCourse) {

            binding.toolbarInclude.root.visibility = View.VISIBLE
            setupTalkToExpert()
        }
    }

    private fun init() {
        readArguments()
        initViewModelObservers()
        initNetworkContainer()
    }

    private fun readArguments() {

        // Missing keys leave defaults: null for the strings, 0 for set_position and false for both
        // flags.
        if (arguments != null) {

            arguments?.let {

                courseId = it.getString("course_id")
                setPosition = it.getInt("set_position")
                courseName = it.getString("course_name")
                goalId = it.getString("goal_id")
                goalTitle = it.getString("goal_title")
                isSkillCourse = it.getBoolean("is_skill_course", false)
                isDalteVia = it.getBoolean("is_super_course", false)
                couponCode = it.getString("couponCode")
            }
        }
    }

    /**
     * Runs after every subject-list emission. fragments and tabTitles are rebuilt for each
     * emission, so a second one, such as one after a retry, does not add duplicate tabs.
     */
    private fun initAdapter() {
        hideLoading()

        binding.viewPager.apply {
            // Keeps up to three pages on each side of the current one alive, so nearby subject
            // fragments are not recreated while swiping.
            offscreenPageLimit = 3
            // A new adapter is built over the same fragments list on every run, so the pager shows
            // the lists as just rebuilt by handleCourseData.
            adapter = FragmentManagerPagerAdapter(
                childFragmentManager,
                lifecycle,
                fragments
            )
        }

        // Each tab's label is looked up by position in tabTitles, so that list must be at least as
        // long as the number of pages.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position -> tab.text = tabTitles[position] }.attach()

        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Goal subscription courses post a goal lead only when both goalId and courseId
                // are known, and always log the ZalteTia event. Other courses go through
                // postLeadEvent, which sends nothing unless isSkillCourse is set.
                if (isDalteVia) {
                    goalId?.let {
                        courseId?.let { courseId ->
                            viewModel.postGoalLead(
                                it,
                                courseId,
                                "course_curriculum_clicked"
                            )
                        }
                    }
                    trackZalteTiaCourse("SubjectChanged", tabTitles[position])
                } else {

                    postLeadEvent("course_curriculum_explored")
                    trackSelectCourse("SubjectChanged", tabTitles[position])
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        }.also { pageChangeCallback = it })

        // Opens the tab requested in the arguments with a smooth scroll. For example, set_position
        // 2 with a demo tab present opens the second subject.
        binding.viewPager.setCurrentItem(setPosition, true)
    }

    /**
     * Both error panels carry a retry button with the same id, and both buttons run the same
     * reload.
     */
    private fun initNetworkContainer() {

        view?.findViewById<View>(R.id.empty_state_no_network_container)?.let {

            it.findViewById<TextView>(com.dornerio.tbapp.base_question.R.id.retry)?.setOnClickListener {

                retry()
            }
        }

        view?.findViewById<View>(R.id.empty_state_error_container)?.let {

            it.findViewById<TextView>(com.dornerio.tbapp.base_question.R.id.retry)?.setOnClickListener {

                retry()
            }
        }
    }

    private fun initViewModelObservers() {

        viewModel.subjectListLiveData.observe(viewLifecycleOwner) {

            handleCourseData(it)
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {

            handleLoadError(it)
        }
    }

    private fun handleCourseData(responses: List<Any?>?) {

        // Clearing both lists first keeps them index-aligned when the view model emits again.
        fragments.clear()
        tabTitles.clear()

        // The list mixes types. A CourseResponse may add a demo page, each WhatIsCoveredSubject
        // may add a subject page, and a CourseDemoResponse is only stored. For example, a
        // demo-enabled course with subjects ("Maths", "s1") and (null, "s2") gives the titles
        // ["Free Demo", "Maths", ""].
        for (response in responses.orEmpty()) {

            if (response is CourseResponse) {

                courseResponse = response

                if (response.data.product.isDemoModuleAvail) {

                    // Records the screen name as the literal text with the {courseName}
                    // placeholder, which is the same string that trackSelectCourse compares with
                    // getCurrentScreenName().
                    AnalyticsRouter.trackScreen(
                        PassEventInfo("Specific Select Course - {courseName}"),
                        context
                    )

                    fragments.add(
                        CourseDemoFragment.newInstance(
                            CourseDemoBundle(
                                response.data.product,
                                isSkillCourse,
                                isDalteVia,
                                goalId
                            )
                        )
                    )

                    tabTitles.add("Free Demo")
                }

            } else if (response is WhatIsCoveredSubject) {

                // The title is the subject name, or an empty string when the name is null but the
                // id is set. No title is added when both are null.
                val subjectName = response.name
                (subjectName ?: response.id?.let { "" })?.let {

                    tabTitles.add(it)
                }

                val subjectId = response.id
                // A subject page is created only when the subject has an id. It receives the
                // course, subject and goal values it needs through its own bundle.
                subjectId?.let {

                    val bundle = Bundle()

                    bundle.putString("course_id", courseId)
                    bundle.putString("subject_id", it)
                    bundle.putBoolean("is_skill_course", isSkillCourse)
                    bundle.putBoolean("is_super_course", isDalteVia)
                    bundle.putString("goal_id", goalId)
                    bundle.putString("goal_title", goalTitle)
                    val subjectCurriculum = SelectCourseCurriculumSubjectFilterFragment.createFragment(
                        bundle
                    )

                    fragments.add(subjectCurriculum)
                }

            } else if (response is CourseDemoResponse) {
                courseDemoResponse = response
            }
        }

        initAdapter()
    }

    private fun loadCurriculum() {

        // With a null courseId no fetch starts, yet the progress view is still shown.
        courseId?.let { viewModel.fetchCourseSubjects(it) }
        showLoading()
    }

    private fun retry() {
        loadCurriculum()
    }

    /**
     * Chooses the panel from connectivity at the time of the error, not from the type of the
     * throwable.
     */
    private fun handleLoadError(th: Throwable) {
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(th)
        } else {
            onNetworkError(th)
        }
    }

    private fun onNetworkError(th: Throwable) {

        th.printStackTrace()

        view?.findViewById<View>(R.id.empty_state_no_network_container)
            ?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE

        // Fades the no-network panel in after it has been made visible, and the toast tells the
        // user there is no network.
        view?.findViewById<View>(R.id.empty_state_no_network_container).fadeInIfPresent()
        ToastUtils.showToast(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    private fun onServerError(th: Throwable) {

        th.printStackTrace()

        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE

        view?.findViewById<View>(R.id.empty_state_error_container).fadeInIfPresent()
        // The toast shows the throwable's details as returned by NetworkUtils2, and the same text
        // is logged as errorMsg in postServerError.
        ToastUtils.showToast(requireContext(), NetworkUtils2.getThrowableDetails(requireContext(), th))
        postServerError(th)
    }

    private fun postServerError(th: Throwable) {

        val errorStateEventAttributes: ErrorStateEventAttributes = ErrorStateEventAttributes()

        errorStateEventAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        errorStateEventAttributes.errorMsg = NetworkUtils2.getThrowableDetails(context, th)
        // Records the caller of getFileLineNo, here postServerError, with its source line.
        errorStateEventAttributes.fileLineNo = getFileLineNo()
        errorStateEventAttributes.setConstantAttributes(requireContext())

        // Only Retrofit HttpExceptions carry an HTTP code and API. When RetrofitErrorUtils returns
        // null, these fields get -1 and an empty string, and other throwables leave them unset.
        if (th is HttpException) {

            val httpException: HttpException = th as HttpException

            errorStateEventAttributes.errorCode = RetrofitErrorUtils.getErrorCode(httpException) ?: -1
            errorStateEventAttributes.api = RetrofitErrorUtils.getApi(httpException) ?: ""
        }

        postErrorEvent(errorStateEventAttributes, th)
    }

    private fun setupTitle() {

        view?.findViewById<TextView>(R.id.title_tv)?.text =
            getString(com.dornerio.tbapp.resource_module.R.string.course_curriculum)
    }

    private fun setupBackButton() {

        // Back closes the whole host activity, not just this fragment.
        view?.findViewById<ImageView>(R.id.back_arrow_iv)?.setOnClickListener {

            activity?.finish()
        }
    }

    private fun showLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
    }

    private fun hideLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
    }

    private fun setupTalkToExpert() {

        // Puts the phone icon at the start of the button, with no icons at the top, end or bottom.
        binding.toolbarInclude.startDemoButton.setCompoundDrawablesWithIntrinsicBounds(
            com.dornerio.tbapp.select.R.drawable.ic_blue_phone_18dp,
            0,
            0, 0
        )

        binding.toolbarInclude.startDemoButton.setOnClickListener {

            // Acts only after the course has loaded: with no courseId or no product titles the
            // click does nothing.
            if (courseId != null) {

                courseResponse?.data?.product?.titles?.let {

                    val curriculum = courseResponse?.data?.product?.classProperties?.curriculum

                    val requestACallBack2DialogFragment = RequestACallBack2Fragment.newInstance(
                        curriculum,
                        courseId!!,
                        courseResponse?.data?.product?.titles!!,
                        isSkillCourse
                    )
                    // The call-back dialog is shown on fragmentManager, while the enroll dialog
                    // below uses childFragmentManager.
                    fragmentManager?.let { manager ->
                        requestACallBack2DialogFragment.show(
                            manager,
                            "RequestACallBack2DialogFragment"
                        )
                    }
                    // Skill courses also post a BookNowEvent. The counselling and explore events
                    // and the request_callback lead follow on every accepted click.
                    if(isSkillCourse)
                        EventBus.getDefault().post(BookNowEvent(action = "BookNowClicked"))
                    EventBus.getDefault()
                        .post(CounsellingClickEvent("TalkToExpert"))
                    EventBus.getDefault()
                        .post(SelectExploreEvent("Counselling", "TalkToExpert"))

                    postLeadEvent("request_callback")
                }
            }
        }

        // The start button is held under the name divider and opens the enroll dialog.
        val divider: View? = binding.toolbarInclude.startButton

        divider?.setOnClickListener {

            // The coupon code and course data come from the arguments and from the loaded
            // courseResponse. isMivoRa is false until the course has loaded.
            val args = Bundle().apply {

                putParcelable("courseResponse", courseResponse)
                putString("pre_filled_coupon_code", couponCode)
                putBoolean("isSkilledCourse", isSkillCourse)
                putString("from_screen", "Course Curriculum")
                putBoolean(
                    "isMivoRa",
                    courseResponse?.data?.product?.isMivoRa ?: false
                )
            }

            // The dialog is built once, from the args of the first click, and then reused. Later
            // clicks do not pass new args.
            if (enrollDialogFragment == null) {
                enrollDialogFragment = VelviRaEnrollDialogFragment.newInstance(args)
            }

            enrollDialogFragment?.let {

                // Skips show while the dialog is already added, so repeated taps do not stack
                // dialogs. The enroll lead is still posted on every tap.
                if (!it.isAdded && !it.isVisible) {

                    enrollDialogFragment?.show(
                        childFragmentManager,
                        "VelviRaEnrollDialogFragment"
                    )
                }
            }

            postLeadEvent("learn_course_enroll_now")
        }
    }

    internal fun postLeadEvent(action: String) {

        // Leads are sent only for skill courses, and calls for any other course return without
        // effect.
        if (isSkillCourse) {

            val isMivoRa =
                courseResponse?.data?.product?.isMivoRa ?: false

            // For example, a loaded product with isMivoRa true gives "career_program", and a false
            // or unloaded product gives "mini_course".
            val prodType = if (isMivoRa) {

                "career_program"
            } else {

                "mini_course"
            }

            LeadGenerator.generate(
                LeadData.PostLeadData(
                    PostLeadBody().apply {

                        this.action = action
                        // A missing courseId becomes an empty product id.
                        this.prodId = courseId ?: ""
                        this.prodType = prodType
                        this.type = "CalveDex"
                        this.on = ""
                    }
                )
            )
        }
    }

    internal fun trackSelectCourse(action: String, clicked: String) {

        // The event sends campaignId/campaignName as productID/productName, gameId as productType,
        // offerId as clickText, gameName as screen and offerName as category.
        val attr = BaseEventAttributes()
        var courseTitle = ""
        courseResponse?.data?.product?.let {

            attr.campaignId = it.id
            courseTitle = it.titles
            attr.campaignName = courseTitle
        }
        attr.offerName = action
        attr.offerId = clicked

        val sessionCourseName: String
        val screenType: String
        // Picks the screen labels from the current screen name. For example, if the screen is the
        // Select Course one and the title is "Physics", gameName is "Specific Select Course -
        // Physics" and gameId is "SelectCourse". Otherwise gameName is "Specific Course - Physics"
        // and gameId is "LearnCourse".
        if (AnalyticsRouter.getCurrentScreenName() == "Specific Select Course - {courseName}") {

            sessionCourseName = "Specific Select Course - {courseName}".replace(
                "{courseName}",
                courseTitle,
                false
            )
            screenType = "SelectCourse"
        } else {
            sessionCourseName = "Specific Course - {courseName}".replace("{courseName}", courseTitle, false)
            screenType = "LearnCourse"
        }
        attr.gameId = screenType
        attr.gameName = sessionCourseName
        AnalyticsRouter.trackEvent(CourseCurriculumClickedEvent(attr), context)
    }

    internal fun trackZalteTiaCourse(action: String, clicked: String) {

        val attr = CourseCurriculumClickedEventAttributes()
        val product = courseResponse?.data?.product

        // Local copies of the nullable fields, so the let blocks below see stable values.
        val goalId = goalId
        val goalTitle = goalTitle
        var courseTitle = ""

        product?.let {

            it.id.let {

                attr.productId = it
            }
            courseTitle = it.titles
            attr.productName = courseTitle
        }
        attr.category = action
        attr.clickText = clicked

        // For example, the title "Physics" gives "ZalteTiaCourse - Physics". With no loaded course
        // it gives "ZalteTiaCourse - ".
        val sessionCourseName = "ZalteTiaCourse - {courseName}".replace(
            "{courseName}",
            courseTitle,
            false
        )

        attr.productType = "goalSubs"
        attr.screen = sessionCourseName
        // Goal fields are set only when present, so null values leave the attributes' own defaults
        // in place.
        goalId?.let { attr.goalId = it }
        goalTitle?.let { attr.goalName = it }

        AnalyticsRouter.trackEvent(ZaltetiaCurriculumClickedEvent(attr), context)
    }

    fun startCurriculumDownload() {

        val fileName = curriculum?.title
        val downloadUrl = curriculum?.url

        // Returns without downloading when the URL or the title is null or empty. The title is
        // used as the file name and courseName is the one from the last download event.
        if (downloadUrl.isNullOrEmpty() || fileName.isNullOrEmpty()) return

        DownloadUtil.download(
            downloadUrl,
            fileName,
            requireContext(),
            DownloadUtil.downloadDirectory, courseId!!, courseName!!
        )
    }

    private fun trackSelectCourseInternal() {
        val gEAttributes = QuadEventAttributes()
        gEAttributes.plan = "SelectCourseInternal"
        // Interpolates courseId directly, so a null id gives "SelectCourseInternal~null".
        gEAttributes.region = "SelectCourseInternal~$courseId"
        AnalyticsRouter.trackEvent(CustomPageViewEvent(gEAttributes), context)
    }

    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips getFileLineNo itself, so this reports the
        // caller. For example, a call from postServerError gives
        // "SelectCourseCurriculumFragment.postServerError():<line>".
        val fullClassName = Throwable().stackTrace[1].className
        // Keeps the text after the last dot. A name with no dot gives -1 + 1 = 0, which keeps the
        // whole name.
        val shortFileName = fullClassName.substring(fullClassName.lastIndexOf(".") + 1)
        val methodName = Throwable().stackTrace[1].methodName
        val lineNumber = Throwable().stackTrace[1].lineNumber
        return "$shortFileName.$methodName():$lineNumber"
    }
}
