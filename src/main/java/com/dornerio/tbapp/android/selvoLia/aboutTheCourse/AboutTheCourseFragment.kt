/*
 * Shows a course's module list and a card for the learner's next activity, and opens the matching
 * screen whenever a click tag arrives. On view creation it reads the fragment arguments, takes two
 * activity-scoped view models, sets up the list and its observers, then requests course details
 * and the next activity for the product id. Request states from the first view model fill the list
 * adapter, and next-activity data from the second fills the header card, whose button hands a
 * module bundle to viewModel.onModuleClicked. Each clickTag value is routed by onClickTagChanged,
 * which reads the module's fields from viewModel.selvoLiaLiveData and, for premium courses, logs a
 * click event.
 */
package com.dornerio.tbapp.android.selvoLia.aboutTheCourse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ChatMessageDetails
import app.analytics.events.UserClickEvent
import app.course.progress.ProgressTags
import app.databinding3.ValreVikBinding
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import valrevik.AboutTheCourseViewModel
import valrevik.CourseModuleAdapter
import valrevik.ItemSpacingDecoration
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.selvoLia.currentActivity.CurrentActivityData
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.select.assignmentModule.AssignmentModuleActivity
import dortabex.SelvoLiaViewModel

class AboutTheCourseFragment : BaseFragment() {
    /**
     * Read from the "product_id" argument in readArguments; it stays null when that key is
     * missing, and fetchCourseData then skips both requests.
     */
    private var productId: String? = null
    private lateinit var binding: ValreVikBinding
    /**
     * Taken from the "is_skill_course" argument, false by default, and passed through to the video
     * and lesson screens.
     */
    private var isSkillCourse = false
    private lateinit var viewModel: AboutTheCourseViewModel
    private lateinit var selvoLiaViewModel: SelvoLiaViewModel
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: CourseModuleAdapter
    /**
     * Short label for the last routed click, set in onClickTagChanged and embedded in the
     * analytics messageId; the assignment branch does not set it, so it keeps its earlier value
     * there.
     */
    private var currentTag = ""

    companion object AboutTheCourseFactory {
        /**
         * The bundle becomes the fragment's arguments, from which the keys "product_id",
         * "is_skill_course", "course_name" and "is_premium" are read later.
         */
        fun newInstance(bundle: Bundle): AboutTheCourseFragment {
            val fragment = AboutTheCourseFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Called for every clickTag emission and reads the clicked module from
     * viewModel.selvoLiaLiveData rather than from the tag; the many !! reads throw when the needed
     * id or name in that bundle is null, and a tag matching no branch opens nothing but can still
     * be logged below.
     */
    private fun onClickTagChanged(tag: String?) {
        when (tag) {
            // The premium live branch differs from the live, doubt and video branches only in
            // passing shouldShow = false.
            ProgressTags.helper.premiumLiveTag -> {
                currentTag = "selectLiveClass"
                CourseVideoActivity.navigator.startCourseVideo(
                    context = requireContext(),
                    courseId = viewModel.selvoLiaLiveData.courseId!!,
                    moduleId = viewModel.selvoLiaLiveData.moduleId!!,
                    instanceFrom = "from_module_list",
                    shouldShow = false,
                    courseName = viewModel.selvoLiaLiveData.courseName,
                    sectionId = viewModel.selvoLiaLiveData.sectionId,
                    productName = viewModel.selvoLiaLiveData.courseName,
                    sectionName = viewModel.selvoLiaLiveData.sectionName,
                    isSkillCourse = isSkillCourse
                )
            }
            ProgressTags.helper.liveClassTag -> {
                currentTag = "liveClass"
                CourseVideoActivity.navigator.startCourseVideo(
                    context = requireContext(),
                    courseId = viewModel.selvoLiaLiveData.courseId!!,
                    moduleId = viewModel.selvoLiaLiveData.moduleId!!,
                    instanceFrom = "from_module_list",
                    shouldShow = true,
                    courseName = viewModel.selvoLiaLiveData.courseName,
                    sectionId = viewModel.selvoLiaLiveData.sectionId,
                    productName = viewModel.selvoLiaLiveData.courseName,
                    sectionName = viewModel.selvoLiaLiveData.sectionName,
                    isSkillCourse = isSkillCourse
                )
            }

            ProgressTags.helper.doubtClassTag -> {
                currentTag = "doubtClass"
                CourseVideoActivity.navigator.startCourseVideo(
                    context = requireContext(),
                    courseId = viewModel.selvoLiaLiveData.courseId!!,
                    moduleId = viewModel.selvoLiaLiveData.moduleId!!,
                    instanceFrom = "from_module_list",
                    shouldShow = true,
                    courseName = viewModel.selvoLiaLiveData.courseName,
                    sectionId = viewModel.selvoLiaLiveData.sectionId,
                    productName = viewModel.selvoLiaLiveData.courseName,
                    sectionName = viewModel.selvoLiaLiveData.sectionName,
                    isSkillCourse = isSkillCourse
                )
            }

            ProgressTags.helper.videoClassTag -> {
                currentTag = "videoClass"
                CourseVideoActivity.navigator.startCourseVideo(
                    context = requireContext(),
                    courseId = viewModel.selvoLiaLiveData.courseId!!,
                    moduleId = viewModel.selvoLiaLiveData.moduleId!!,
                    instanceFrom = "from_module_list",
                    shouldShow = true,
                    courseName = viewModel.selvoLiaLiveData.courseName,
                    sectionId = viewModel.selvoLiaLiveData.sectionId,
                    productName = viewModel.selvoLiaLiveData.courseName,
                    sectionName = viewModel.selvoLiaLiveData.sectionName,
                    isSkillCourse = isSkillCourse
                )
            }

            ProgressTags.helper.notesTag -> {
                currentTag = "notes"
                // Both ids are read with !! before the active check, so a bundle missing either id
                // throws on both paths.
                val moduleId = viewModel.selvoLiaLiveData.moduleId!!
                val courseId = viewModel.selvoLiaLiveData.courseId!!
                // Inactive modules go to the state screen with the "Notes" label; active ones open
                // the notes reader and need a non-null moduleName.
                if (!viewModel.selvoLiaLiveData.isActive) {
                    ModuleStateHandlingActivity.launcher.start(
                        requireContext(),
                        "Notes",
                        moduleId,
                        courseId,
                        "from_module_list",
                        viewModel.selvoLiaLiveData.sectionName,
                        viewModel.selvoLiaLiveData.sectionId,
                        viewModel.selvoLiaLiveData.courseName!!
                    )
                } else {
                    SymeVanActivity.launcher.openNotesWithProgress(
                        context = requireContext(),
                        entityId = moduleId,
                        entityTitle = viewModel.selvoLiaLiveData.moduleName!!,
                        courseName = getCourseName(),
                        isPaidCourse = true,
                        isEnrolledCourse = true,
                        null,
                        sectionId = viewModel.selvoLiaLiveData.sectionId,
                        false,
                        courseId = courseId,
                        sectionName = viewModel.selvoLiaLiveData.sectionName,
                        instanceFrom = "from_module_list"
                    )
                }
            }

            ProgressTags.helper.testAnalysisTag -> {
                currentTag = "test"
                // Unlike most branches, this one and the practice-module branch pass
                // "from_video_activity" as the origin.
                ModuleStateHandlingActivity.launcher.start(
                    requireContext(),
                    "Quiz",
                    viewModel.selvoLiaLiveData.moduleId!!,
                    viewModel.selvoLiaLiveData.courseId!!,
                    "from_video_activity",
                    viewModel.selvoLiaLiveData.sectionName,
                    viewModel.selvoLiaLiveData.sectionId,
                    viewModel.selvoLiaLiveData.courseName!!
                )
            }

            ProgressTags.helper.testAttemptTag -> {
                currentTag = "test"
                // With a null moduleId no attempt is started, but the analytics step after the
                // when block still runs; null course id and name are sent as empty strings.
                viewModel.selvoLiaLiveData.moduleId?.let {
                    TestAttemptLauncher.startTestAttempt(context, TestAttemptStartParams(
                        testId = it,
                        courseId = viewModel.selvoLiaLiveData.courseId.orEmpty(),
                        courseName = viewModel.selvoLiaLiveData.courseName.orEmpty(),
                        isFromPremiumCourse = getCoursePremiumInfo(),
                        isReAttemptTest = false,
                        fromScreen = "Live Courses Notes"
                    ))
                }
            }

            ProgressTags.helper.testUnavailableTag -> {
                currentTag = "test"
                ModuleStateHandlingActivity.launcher.start(
                    requireContext(),
                    "Test",
                    viewModel.selvoLiaLiveData.moduleId!!,
                    viewModel.selvoLiaLiveData.courseId!!,
                    "from_module_list",
                    viewModel.selvoLiaLiveData.sectionName,
                    viewModel.selvoLiaLiveData.sectionId,
                    viewModel.selvoLiaLiveData.courseName!!
                )
            }
            ProgressTags.helper.quizAnalysisTag -> {
                currentTag = "quiz"
                // Quiz analysis and unavailable quizzes pass secondCourseId instead of courseId;
                // in the header card's quiz case that field holds the product id while courseId
                // holds the next course's id.
                ModuleStateHandlingActivity.launcher.start(
                    requireContext(),
                    "Quiz",
                    viewModel.selvoLiaLiveData.moduleId!!,
                    viewModel.selvoLiaLiveData.secondCourseId,
                    "from_module_list",
                    viewModel.selvoLiaLiveData.sectionName,
                    viewModel.selvoLiaLiveData.sectionId,
                    viewModel.selvoLiaLiveData.courseName!!
                )
            }

            ProgressTags.helper.quizAttemptTag -> {
                currentTag = "quiz"
                viewModel.selvoLiaLiveData.moduleId?.let {
                    // Quiz attempts use the course id as both course and parent, with parent type
                    // "class".
                    TestAttemptLauncher.startTestAttempt(context, TestAttemptStartParams(
                        testId = it,
                        courseId = viewModel.selvoLiaLiveData.courseId.orEmpty(),
                        parentId = viewModel.selvoLiaLiveData.courseId.orEmpty(),
                        isFromPremiumCourse = getCoursePremiumInfo(),
                        parentType = "class",
                        isQuiz = true,
                        isReAttemptTest = false,
                        fromScreen = "Quiz Analysis"
                    ))
                }
            }
            ProgressTags.helper.quizUnavailableTag -> {
                currentTag = "quiz"
                ModuleStateHandlingActivity.launcher.start(
                    requireContext(),
                    "Quiz",
                    viewModel.selvoLiaLiveData.moduleId!!,
                    viewModel.selvoLiaLiveData.secondCourseId,
                    "from_module_list",
                    viewModel.selvoLiaLiveData.sectionName,
                    viewModel.selvoLiaLiveData.sectionId,
                    viewModel.selvoLiaLiveData.courseName!!
                )
            }

            // Practice routing depends on whether the module is active; see
            // onCytaNoModuleClicked.
            ProgressTags.helper.practiceTag -> {
                currentTag = "practice"
                onCytaNoModuleClicked(viewModel.selvoLiaLiveData)

            }
            ProgressTags.helper.practiceModuleTag -> {
                // Here the tag constant itself is stored in currentTag instead of a short label.
                currentTag = ProgressTags.helper.practiceModuleTag
                ModuleStateHandlingActivity.launcher.start(
                    requireContext(),
                    "Practice",
                    viewModel.selvoLiaLiveData.moduleId!!,
                    viewModel.selvoLiaLiveData.courseId!!,
                    "from_video_activity",
                    viewModel.selvoLiaLiveData.sectionName,
                    viewModel.selvoLiaLiveData.sectionId,
                    viewModel.selvoLiaLiveData.courseName!!
                )
            }

            ProgressTags.helper.lessonTag -> {
                currentTag = "lesson"
                // Lessons are opened with the fragment's productId, not the bundle's courseId.
                LessonsExploreActivity.launcher.startCourse(
                    requireContext(),
                    productId,
                    viewModel.selvoLiaLiveData.moduleId,
                    isSkillCourse = isSkillCourse
                )
            }

            ProgressTags.helper.assignmentTag -> {
                // Assignment fields are forwarded without !! checks, so null values are passed on
                // as they are.
                val bundle = viewModel.selvoLiaLiveData
                AssignmentModuleActivity.start(
                    requireContext(),
                    bundle.moduleName,
                    deadlineData = bundle.deadLineDate,
                    courseId = bundle.courseId,
                    assignmentId = bundle.moduleId,
                    isAvailable = bundle.isActive,
                    isExpired = bundle.isExpired,
                    isFinallyExpired = bundle.isFinallyExpired,
                    finallyExpiredDate = bundle.finallyExpiredDate,
                    assignmentStatus = bundle.assignmentStatus
                )
            }
        }
        // Only courses opened with "is_premium" true are logged, and productId must then be
        // non-null or !! throws.
        if (getCoursePremiumInfo()) {
            val analyticsEventProps = getSelectScreenClickEventAttributes(
                productId!!,
                getCourseName(),
                "SelectCourseEntity",
                viewModel.selvoLiaLiveData.moduleName.toString(),
                viewModel.selvoLiaLiveData.moduleId.toString()
            )
            AnalyticsRouter.trackEvent(UserClickEvent(analyticsEventProps), context)
        }
    }

    private fun onNextActivityChanged(data: CurrentActivityData?) {
        // A null value is ignored, so the header card keeps whatever it last showed.
        onGetNextActivityData(data ?: return)
    }

    /**
     * Loading and Error go to handlers that do nothing; null or any other result is ignored, so
     * only Success changes the screen.
     */
    private fun handleResult(result: RequestResult<*>?) {
        when (result) {
            is RequestResult.Loading -> onGetCourseDetailsLoading()
            is RequestResult.Success<*> -> {
                handleSuccess(result)
            }
            is RequestResult.Error<*> -> handleError(result)
            else -> {}
        }
    }

    private fun handleSuccess(
        success: RequestResult.Success<*>
    ) {
        // The payload is cast to ArrayList, so a success carrying any other type throws
        // ClassCastException here.
        adapter.submitList(success.data as ArrayList<*>)
    }

    private fun onGetCourseDetailsLoading() {}

    private fun handleError(
        error: RequestResult.Error<*>?
    ) {
    }

    /**
     * Returns an empty string only when the fragment has no arguments; with arguments but no
     * "course_name" entry the !! throws.
     */
    private fun getCourseName(): String {
        if (arguments != null) {
            return arguments?.getString("course_name")!!
        }
        return ""
    }

    /**
     * False when arguments are missing or carry no "is_premium" entry.
     */
    private fun getCoursePremiumInfo(): Boolean {
        return arguments?.getBoolean("is_premium") ?: false
    }

    private fun getSelectScreenClickEventAttributes(
        productId: String,
        courseName: String,
        entityType: String,
        moduleName: String,
        moduleId: String
    ): ChatMessageDetails {
        // Example: entityType "SelectCourseEntity", productId "p1", currentTag "notes", moduleId
        // "m7" give messageId "SelectCourseEntity~p1~notDemonotes~m7", because the tag follows
        // "notDemo" with no separator.
        return ChatMessageDetails().apply {
            chatId = "SelectCourseInternal"
            messageType = "SelectCourseInternal~$productId"
            senderName = moduleName
            messageBody = entityType
            messageId = "${entityType}~${productId}~notDemo$currentTag~${moduleId}"
        }
    }

    /**
     * Order matters: arguments must be read before the fetch uses productId, the view models must
     * exist before observers attach, and the adapter must exist before a Success result reaches
     * submitList.
     */
    private fun init() {
        readArguments()
        initViewModel()
        initRV()
        // Observers are registered before the fetch; a new LiveData observer receives only the
        // latest value, so registering first lets earlier states such as Loading reach
        // handleResult.
        initViewModelObservers()
        fetchCourseData()
    }

    private fun initRV() {
        linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The !! throws if the fragment has no context; this runs from onViewCreated, where the
        // fragment is attached.
        adapter = context?.let {
            CourseModuleAdapter(
                it, parentFragmentManager, "About the Course"
            )
        }!!
        binding.courseList.adapter = adapter
        binding.courseList.layoutManager = linearLayoutManager
        binding.courseList.addItemDecoration(ItemSpacingDecoration())
    }

    private fun initViewModel() {
        // Both view models are scoped to the host activity, so their clickTag, selvoLiaLiveData
        // and nextActivityData are shared with any other fragment of that activity.
        viewModel = ViewModelProvider(requireActivity()).get(AboutTheCourseViewModel::class.java)
        selvoLiaViewModel = ViewModelProviders.of(requireActivity()).get(SelvoLiaViewModel::class.java)
    }

    private fun initViewModelObservers() {
        // viewLifecycleOwner stops delivery once this fragment's view is destroyed, so these
        // callbacks never touch a binding that no longer exists.
        viewModel.getRequestState().observe(viewLifecycleOwner) {
            onResultChanged(it)
        }

        viewModel.clickTag.observe(viewLifecycleOwner) {
            onClickTagChanged(it)
        }

        selvoLiaViewModel.nextActivityData.observe(viewLifecycleOwner) {
            onNextActivityChanged(it)
        }
    }

    private fun onCytaNoModuleClicked(
        bundle: SelvoLiaModuleBundle
    ) {
        val courseId = bundle.courseId
        val moduleId = bundle.moduleId
        // Nothing opens when either id is null; otherwise active modules open the practice screen
        // with classId set to the course id, and inactive ones open the state screen labelled
        // "Practice".
        if (courseId != null && moduleId != null) {
            if (bundle.isActive) {
                val cytaNoNewBundle = CytaNoNewBundle(
                    courseId = courseId,
                    moduleId = moduleId,
                    sectionId = viewModel.selvoLiaLiveData.sectionId,
                    sectionName = viewModel.selvoLiaLiveData.sectionName,
                    courseName = getCourseName(),
                    isModuleAvailable = true,
                    classId = courseId,
                    isFromPremiumCourse = getCoursePremiumInfo()
                )
                CytaNoActivity.launcher.start(requireContext(), cytaNoNewBundle)
            } else {
                ModuleStateHandlingActivity.launcher.start(
                    requireContext(),
                    "Practice",
                    moduleId,
                    courseId,
                    "from_module_list",
                    viewModel.selvoLiaLiveData.sectionName,
                    viewModel.selvoLiaLiveData.sectionId,
                    getCourseName()
                )
            }
        }
    }

    // Fills the "continue where you left" card and wires its button to the module.
    private fun onGetNextActivityData(data: CurrentActivityData) {
        // The card stays as it is unless a current activity with a non-empty moduleId arrives; the
        // bundle built here is always marked premium and active.
        data.data?.currentActivity?.let { currentActivity ->
            if (!currentActivity.moduleId.isNullOrEmpty()) {
                val moduleBundle = SelvoLiaModuleBundle()
                moduleBundle.courseName = getCourseName()
                moduleBundle.moduleId = currentActivity.moduleId
                moduleBundle.moduleName = currentActivity.moduleName
                moduleBundle.isPremium = true
                moduleBundle.isActive = true

                data.data?.currentActivity?.let {
                    if (it.sectionId != null) {
                        moduleBundle.sectionId = it.sectionId!!
                    }
                    if (it.sectionName != null) {
                        moduleBundle.sectionName = it.sectionName!!
                    }
                }

                // Assignments show only the truncated section name, while other types append " | "
                // as a separator; a null or empty section name leaves the footer untouched.
                if (currentActivity.sectionName != null && currentActivity.sectionName!!.isNotEmpty()) {
                    if (currentActivity.moduleType != null && currentActivity.moduleType == "Assignment") {
                        binding.header.footerText.text = truncateSectionName(currentActivity.sectionName)
                    } else {
                        binding.header.footerText.text =
                            "${truncateSectionName(currentActivity.sectionName)} | "
                    }
                    binding.header.footerText.visibility = View.VISIBLE
                }

                // True shows "Start" and false shows "Resume"; a null value leaves the button text
                // unchanged.
                if (currentActivity.isNextModule != null) {
                    if (currentActivity.isNextModule!!)
                        binding.header.actionButton.text = "Start"
                    else
                        binding.header.actionButton.text = "Resume"
                }

                if (currentActivity.moduleName != null) {
                    binding.header.subtitleText.text = currentActivity.moduleName
                }

                if (currentActivity.sectionId != null) {
                    moduleBundle.sectionId = currentActivity.sectionId!!
                }

                if (currentActivity.sectionName != null) {
                    moduleBundle.sectionName = currentActivity.sectionName!!
                }

                // The product id is the default course id; the quiz branch below may replace it
                // with the next course's id.
                moduleBundle.courseId = productId
                moduleBundle.isPremium = true
                moduleBundle.isActive = true
                // The card is revealed only after its text and bundle are filled.
                binding.header.root.visibility = View.VISIBLE


                val entityLogo = binding.header.imageView
                val moduleDetails = binding.header.titleText
                // String?.equals accepts null, so a null or unknown moduleType matches no branch
                // and leaves the icon, title text and clickTag unset.
                when {
                    currentActivity.moduleType.equals("Quiz") -> {
                        // When a quiz belongs to a next course, that course's id and name go into
                        // the bundle and the product id moves to secondCourseId, the field the
                        // quiz analysis and unavailable branches read.
                        if (currentActivity.nextCourse != null && currentActivity.nextCourse!!.id != null) {
                            moduleBundle.courseId = currentActivity.nextCourse!!.id
                            moduleBundle.courseName = currentActivity.nextCourse!!.name
                            moduleBundle.secondCourseId = productId!!
                        }
                        entityLogo.setImageResource(R.drawable.ic_quiz_outline)
                        moduleDetails.text =
                            "${currentActivity.TotalQuestions} Qs"
                        moduleBundle.clickTag = ProgressTags.helper.quizAttemptTag
                    }
                    currentActivity.moduleType.equals("Notes") -> {
                        entityLogo.setImageResource(R.drawable.ic_notes_outline)
                        moduleBundle.clickTag = ProgressTags.helper.notesTag
                    }
                    currentActivity.moduleType.equals("Test") -> {
                        entityLogo.setImageResource(R.drawable.ic_test_outline)
                        moduleDetails.text =
                            "${currentActivity.TotalQuestions} Qs"
                        moduleBundle.clickTag = ProgressTags.helper.testAttemptTag
                    }
                    currentActivity.moduleType.equals("Practice") -> {
                        entityLogo.setImageResource(R.drawable.ic_practice_outline)
                        moduleDetails.text =
                            "${currentActivity.TotalQuestions} Qs"
                        moduleBundle.clickTag = ProgressTags.helper.practiceTag
                    }
                    currentActivity.moduleType.equals("Video") -> {
                        entityLogo.setImageResource(R.drawable.ic_video_outline)
                        // Video, live and doubt classes show the duration formatted by
                        // ProgressTags.helper.formatDurationSecs from currentActivity.duration.
                        moduleDetails.text =
                            ProgressTags.helper.formatDurationSecs(resources, currentActivity.duration)
                                .toString()
                        moduleBundle.clickTag = ProgressTags.helper.videoClassTag
                    }
                    currentActivity.moduleType.equals("Live Class") -> {
                        entityLogo.setImageResource(R.drawable.ic_video_outline)
                        moduleDetails.text =
                            ProgressTags.helper.formatDurationSecs(resources, currentActivity.duration)
                                .toString()
                        moduleBundle.clickTag = ProgressTags.helper.liveClassTag
                    }
                    currentActivity.moduleType.equals("Doubt Class") -> {
                        entityLogo.setImageResource(R.drawable.ic_video_outline)
                        moduleDetails.text =
                            ProgressTags.helper.formatDurationSecs(resources, currentActivity.duration)
                                .toString()
                        moduleBundle.clickTag = ProgressTags.helper.doubtClassTag
                    }
                    currentActivity.moduleType.equals("Lesson") -> {
                        entityLogo.setImageResource(R.drawable.ic_lesson_item)
                        moduleDetails.text =
                            "${currentActivity.modulesComplete ?: 0}/${currentActivity.totalModules ?: 0} Activities"
                        moduleBundle.clickTag = ProgressTags.helper.lessonTag
                    }
                    currentActivity.moduleType.equals("Assignment") -> {
                        entityLogo.setImageResource(R.drawable.assignment_module_icon)
                        moduleBundle.clickTag = ProgressTags.helper.assignmentTag
                    }
                }

                // The listener captures this call's moduleBundle, so each new next-activity value
                // replaces the click target.
                binding.header.actionButton.setOnDebouncedClickListener {
                   viewModel.onModuleClicked(moduleBundle)
                }
            }
        }
    }

    /**
     * Names shorter than 23 characters are kept whole; longer ones are cut to 19 characters plus
     * "...", so a 30-character name becomes 22 characters; null gives an empty string.
     */
    private fun truncateSectionName(input: String?): String {
        input?.let {
            if (it.length < 23) {
                return it
            } else {
                return it.subSequence(0, 19).toString() + "..."
            }
        }
        return ""
    }

    private fun readArguments() {
        productId = arguments?.getString("product_id")
        // The Elvis fallback covers missing arguments, and the default false covers a missing key.
        isSkillCourse = arguments?.getBoolean("is_skill_course", false) ?: false
    }

    private fun fetchCourseData() {
        // A null or empty product id makes no request and calls handleError, whose body is empty,
        // so the list stays empty.
        if (!productId.isNullOrEmpty()) {
            viewModel.getCourseDetails(productId!!, "")
            viewModel.getNextActivity(productId!!)
        } else {
            handleError(null)
        }
    }

    private fun onResultChanged(result: RequestResult<*>?) {
        handleResult(result)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container.
        binding = ValreVikBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs here rather than in onCreateView because the observers need
        // viewLifecycleOwner and the binding to exist.
        init()
    }
}
