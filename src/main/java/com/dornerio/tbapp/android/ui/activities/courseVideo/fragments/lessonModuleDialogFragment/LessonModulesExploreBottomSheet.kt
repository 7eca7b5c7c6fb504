/*
 * Shows a full-screen bottom sheet that lists a lesson's modules and routes click tags from
 * LessonsExploreViewModel to the screen for each module type. onCreateView reads the arguments set
 * by newInstance, fetches the download view model and attaches the observers. onViewCreated then
 * requests lesson details and builds the list. A successful LessonResponse updates the access and
 * premium flags and stores its modules in the activity-scoped ModuleViewModel, from which
 * setupRecyclerView feeds the adapter. handleClickTag either asks for purchase or opens a notes,
 * coding, practice, quiz, test or video screen, choosing masterclass-series or plain-lesson
 * parameters from parentType.
 */
package com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.lessonModuleDialogFragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_course.codingModule.CodingModuleActivity
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.course.lesson.LessonBundle
import com.dornerio.tbapp.models.course.lesson.LessonResponse
import com.dornerio.tbapp.models.masterclassmodule.v2.videoAndLesson.LessonModulesDialogExtras
import com.dornerio.tbapp.models.stateHandling.course.response.Target
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity
import com.dornerio.tbapp.test.solutions.reattemptScreen.QuestionsReattemptActivity

import app.databinding3.NotesPanelBinding
import app.dashboard4.DashboardAdapter
import app.course.holder.VideoDownloadViewModel
import app.course.progress.ProgressTags
import app.exam2.ExamItemOffsetDecoration
import app.lessons2.LessonsExploreViewModel
import lessonmodules.ModuleViewModel
import app.paging.toSingleEvent
import app.prefs.AppPrefs
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import app.viewmodel.ViewModelFactory
import app.paging.ViewModelFactory as LambdaViewModelFactory

/**
 * A bottom sheet dialog fragment. Build it through newInstance, so the arguments that
 * readArguments expects are in place before onCreateView runs.
 */
class LessonModulesExploreBottomSheet : BottomSheetDialogFragment() {

    /**
     * Scoped to this fragment and built by a lambda factory, so it receives this fragment's
     * resources. It loads lesson details, emits click tags and holds selvoLiaLiveData, whose ids
     * every open method reads at click time.
     */
    private val viewModel: LessonsExploreViewModel by viewModels {
        LambdaViewModelFactory(LessonsExploreViewModel::class) {
            LessonsExploreViewModel(resources)
        }
    }
    /**
     * Fetched from the activity in initViewModels and handed to the adapter in setupRecyclerView.
     */
    private lateinit var videoDownloadViewModel: VideoDownloadViewModel
    /**
     * Activity-scoped, so a module list stored by one sheet is still there for the next sheet
     * opened from the same activity.
     */
    private val moduleViewModel by activityViewModels<ModuleViewModel>()

    /**
     * Holds the fragment's dialog. The cast in onCreateView fails if there is no dialog.
     */
    private lateinit var sheetDialog: Dialog
    private lateinit var binding: NotesPanelBinding
    private lateinit var modulesAdapter: DashboardAdapter
    private var isDalteVia = false
    private var isDownloadEnabled = false
    private var goalId: String? = null
    private var goalTitle: String? = null
    private var groupTagId: String? = null
    private var groupTagName: String? = null
    /**
     * Read from the arguments. When true, the unlock message views show, vertical scrolling is off
     * and live-class clicks are ignored.
     */
    private var isFutureMasterclass = false
    private var currentEntityId: String? = null
    private var isCoursePremium = false
    private var isLessonStarted = false
    private var isLessonResumed = false
    private var isMasterClassSeries = false
    private var isGalveVan = false
    /**
     * Set to true just before each screen is launched from handleClickTag.
     */
    private var isActionPending = false
    private var targets: List<Target>? = null
    private var isDemoLesson = false
    /**
     * Starts true, so clicks work before any response arrives. A response can set it false, after
     * which every click tag goes to the purchase check.
     */
    private var hasAccess = true
    /**
     * Gates handleResult: successful responses are applied only while this is true.
     * setupRecyclerView sets it false once it submits a non-empty module list.
     */
    private var shouldRefreshModules = true

    /**
     * These stay empty strings when their argument key is absent, because readArguments assigns
     * only the keys that are present.
     */
    private var lessonId = ""
    private var lessonName = ""
    private var parentType = ""
    private var masterclassId = ""
    private var masterclassName = ""

    companion object SheetFactory {

        private val layoutRes = com.dornerio.tbapp.R.layout.layout_lesson_modules_bottom_sheet

        /**
         * Putting the extras into arguments keeps them across fragment recreation, and
         * readArguments reads them back.
         */
        fun newInstance(lessonModuleBundle: LessonModulesDialogExtras): LessonModulesExploreBottomSheet {
            return LessonModulesExploreBottomSheet()
                .apply {
                    val bundle = lessonModuleBundle.getParamsAsBundle()
                    arguments = bundle
                }
        }
    }

    /**
     * Replaces the default dialog theme with the inverse-colour bottom sheet style from the
     * resource module.
     */
    override fun getTheme(): Int = com.dornerio.tbapp.resource_module.R.style.BottomSheetInverseColorDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe calls mean nothing changes when the fragment has no dialog or window yet.
        // onCreateView applies the same two window settings again.
        setupDialogWindow()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        sheetDialog = dialog as Dialog
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        // Arguments are read before the observers are attached, so ids and flags are set before
        // any result or click tag is handled.
        readArguments()
        // Must come before onViewCreated, because setupRecyclerView passes videoDownloadViewModel
        // to the adapter and that property is lateinit.
        initViewModels()
        initViewModelObservers()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Runs each time the sheet starts, so the dialog window spans the full width and
            // height.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests lesson details; the result comes back through lessonsResponseState into
        // handleResult.
        viewModel.loadLessonDetails(masterclassId, lessonId, "", currentEntityId, false, true, false)
        initViews()
        // Runs before any response arrives. Modules already held by ModuleViewModel appear at
        // once, and if there are any, the coming response is skipped.
        setupRecyclerView()
    }

    private fun readArguments() {
        arguments?.run {
            // Each field is assigned only when its key exists. A key that is present but holds
            // null yields the empty-string default from getString.
            if (containsKey(LessonModulesDialogExtras.LESSON_ID))
                lessonId = getString(LessonModulesDialogExtras.LESSON_ID, "")
            if (containsKey(LessonModulesDialogExtras.LESSON_NAME))
                lessonName = getString(LessonModulesDialogExtras.LESSON_NAME, "")
            // Some keys are literal strings rather than LessonModulesDialogExtras constants, so
            // they must match the keys the caller puts in the bundle.
            if (containsKey("currentEntityID"))
                currentEntityId = getString("currentEntityID", "")
            if (containsKey(LessonModulesDialogExtras.PARENT_TYPE))
                parentType = getString(LessonModulesDialogExtras.PARENT_TYPE, "")
            if (containsKey(LessonModulesDialogExtras.MASTERCLASS_ID))
                masterclassId = getString(LessonModulesDialogExtras.MASTERCLASS_ID, "")
            if (containsKey(LessonModulesDialogExtras.MASTERCLASS_NAME))
                masterclassName = getString(LessonModulesDialogExtras.MASTERCLASS_NAME, "")
            if (containsKey("isDalteVia"))
                isDalteVia = getBoolean("isDalteVia", false)
            if (containsKey("goalID"))
                goalId = getString("goalID", "")
            if (containsKey("goalTitle"))
                goalTitle = getString("goalTitle", "")
            if (containsKey("groupTagID"))
                groupTagId = getString("groupTagID", "")
            if (containsKey("groupTagName"))
                groupTagName = getString("groupTagName", "")
            if (containsKey("isFutureMasterclass"))
                isFutureMasterclass = getBoolean("isFutureMasterclass", false)
        }
        // The match ignores case, so "MASTERCLASSSERIES" also sets isMasterClassSeries. Any other
        // value, including empty, leaves both flags false.
        isMasterClassSeries = "masterClassSeries".equals(parentType, true)
        isGalveVan = "galveVan".equals(parentType, true)
    }

    private fun initViews() {
        binding.notesTitleText.text = getString(com.dornerio.tbapp.resource_module.R.string.modules_to_complete_today)
        binding.notesCountText.text = getString(com.dornerio.tbapp.resource_module.R.string.toppers_complete_modules_each_day)

        // The unlock message views show only for a masterclass that has not gone live.
        setUnlockViewsVisible(isFutureMasterclass)
    }

    private fun setUnlockViewsVisible(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE

        // Only visibility depends on the flag. The divider tint and the gradient background are
        // applied either way.
        binding.notesDivider.visibility = visibility
        // Uses one tint when AppPrefs.theme equals 1 and the other for any other value.
        binding.notesDivider.backgroundTintList =
            ColorStateList.valueOf(if (AppPrefs.theme == 1) Color.parseColor("#80222426") else Color.parseColor("#80FFFFFF"))

        binding.notesLayout.visibility = visibility
        // UiUtils receives both the light and the dark colour sets and chooses between them.
        binding.notesLayout.background =
            UiUtils.createGradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                lightGradientColors = intArrayOf(
                    Color.parseColor("#00FFFFFF"),
                    Color.parseColor("#FFFFFFFF"),
                    Color.parseColor("#FFFFFFFF")
                ),
                darkGradientColors = intArrayOf(
                    Color.parseColor("#00222426"),
                    Color.parseColor("#FF222426"),
                    Color.parseColor("#FF222426")
                )
            )

        binding.notesIcon.visibility = visibility
        binding.emptyText.visibility = visibility
        binding.emptyText.text = getString(com.dornerio.tbapp.resource_module.R.string.modules_will_be_unlocked_when_live)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupRecyclerView() {
        // A new layout manager is made on every call. canScrollVertically reads
        // isFutureMasterclass each time it is asked, not once.
        val layoutManager = object : LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                // disabling scrolling while the masterclass has not gone live
                return !isFutureMasterclass && super.canScrollVertically()
            }
        }
        // The adapter is created once and reused on later calls from handleLessonResponse and
        // refreshRecyclerView. It is not created here when context is null.
        if (!::modulesAdapter.isInitialized) {
            context?.let {
                // The adapter's course and subject slots receive the goal id and title, its batch
                // and category slots receive the masterclass id and name, and isFirstLoad receives
                // isFutureMasterclass.
                modulesAdapter = DashboardAdapter(
                    it,
                    viewModel = viewModel,
                    parentFragmentManager,
                    videoDownloadViewModel,
                    viewLifecycleOwner,
                    isDalteVia,
                    courseId = goalId,
                    subjectId = goalTitle,
                    batchId = masterclassId,
                    categoryId = masterclassName,
                    isFirstLoad = isFutureMasterclass
                )
            }
        }

        binding.notesList.apply {
            adapter = modulesAdapter
            this.layoutManager = layoutManager
            // Later calls find the spacing in place, so it is added only once.
            if (itemDecorationCount == 0) addItemDecoration(
                ExamItemOffsetDecoration(context)
            )
        }

        // Submits only a non-empty list, and submitting turns off shouldRefreshModules. Example: a
        // second sheet opened in the same activity shows the stored list here, and its own lesson
        // response is then never applied, including hasAccess and the premium flags.
        if (moduleViewModel.getModules().isNotEmpty()) {
            modulesAdapter.submitList(moduleViewModel.getModules())
            shouldRefreshModules = false
        }
    }

    private fun initViewModels() {
        // Scoped to the activity, so this sheet shares the activity's VideoDownloadViewModel.
        // Nothing is assigned when the fragment has no activity.
        activity?.let {
            val factory = ViewModelFactory(it.application)
            videoDownloadViewModel = ViewModelProvider(it, factory).get(
                VideoDownloadViewModel::class.java
            )
        }
    }

    private fun initViewModelObservers() {
        // Both observers are tied to viewLifecycleOwner, so they stop when the sheet's view is
        // destroyed.
        viewModel.lessonsResponseState.observe(viewLifecycleOwner) {
            handleResult(it)
        }

        viewModel.clickTag.toSingleEvent().observe(viewLifecycleOwner) {
            handleClickTag(it)
        }
    }

    /**
     * Only a Success result is applied, and only while shouldRefreshModules is true. Null and any
     * other result type change nothing.
     */
    private fun handleResult(it: RequestResult<Any>?) {
        if (shouldRefreshModules && it != null) {
            when (it) {
                is com.dornerio.tbapp.network.RequestResult.Success<Any> -> handleLessonResponse(
                    it.data as? LessonResponse
                )
                else -> {}
            }
        }
    }

    private fun handleLessonResponse(updatedResult: LessonResponse?) {
        updatedResult?.let {
            // Already true whenever this is reached through handleResult.
            shouldRefreshModules = true
            // These nullable flags count only when exactly true, so a missing value reads as
            // false.
            isCoursePremium = it.isCoursePremium == true
            isLessonStarted = it.isLessonStarted == true
            isLessonResumed = it.isLessonResumed == true
            hasAccess = it.hasAccess
            targets = it.targets
            isDemoLesson = it.isDemoLesson == true
            // A missing or empty module list keeps what ModuleViewModel already holds. A non-empty
            // one replaces it and rebuilds the list, which also sets shouldRefreshModules to
            // false.
            if (!it.moduleList.isNullOrEmpty()) {
                moduleViewModel.setModules(it.moduleList!!)
                setupRecyclerView()
            }
        }
    }

    private fun handleClickTag(it: String) {
        // Access is checked before the tag, so without access every tag, known or unknown, opens
        // the purchase check instead.
        if (!hasAccess) {
            viewModel.checkPurchaseDialog()
        } else {
            when (val tag = it) {
                // Live-class clicks do nothing while the masterclass is in the future. Every other
                // known tag opens its screen regardless, and unknown tags are ignored.
                ProgressTags.helper.liveClassTag -> if (!isFutureMasterclass) {
                    isActionPending = true
                    openVideoPlayer()
                }
                ProgressTags.helper.notesTag -> {
                    isActionPending = true
                    openLiveNotes()
                }

                ProgressTags.helper.codingTag -> {
                    isActionPending = true
                    openCodingOrNotes()
                }
                ProgressTags.helper.practiceTag -> {
                    isActionPending = true
                    openCytaNo()
                }
                ProgressTags.helper.quizAttemptTag -> {
                    isActionPending = true
                    openQuizAnalysis()
                }
                ProgressTags.helper.testAttemptTag -> {
                    isActionPending = true
                    openCourseVideo()
                }
                ProgressTags.helper.practiceModuleTag -> {
                    isActionPending = true
                    openCytaNoNew()
                }
                ProgressTags.helper.testAnalysisTag -> {
                    isActionPending = true
                    openTestAnalysis()
                }
                ProgressTags.helper.quizAnalysisTag -> {
                    isActionPending = true
                    openQuestionsReattempt()
                }
                else -> {}
            }
        }
    }

    private fun setupDialogWindow() {
        dialog?.run {
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
    }

    /**
     * Plain lessons open the coding module screen. A masterclass series opens the same exam notes
     * screen as openLiveNotes, with identical arguments.
     */
    private fun openCodingOrNotes() {
        if (!isMasterClassSeries) {
            CodingModuleActivity.openLessonBundle(
                requireContext(),
                viewModel.selvoLiaLiveData.courseId.orEmpty(),
                viewModel.selvoLiaLiveData.moduleId.orEmpty(),
                lessonId,
                viewModel.selvoLiaLiveData.moduleName,
                viewModel.selvoLiaLiveData.courseName,
                isDemoLesson
            )
        } else {
            SymeVanActivity.launcher.openExamNotes(
                requireContext(),
                viewModel.selvoLiaLiveData.moduleId.orEmpty(),
                lessonId,
                parentType,
                masterclassId,
                viewModel.selvoLiaLiveData.moduleName
            )
        }
    }

    /**
     * Plain lessons pass course ids and names from selvoLiaLiveData. A series passes parentType
     * and masterclassId instead of course details.
     */
    private fun openLiveNotes() {
        if (!isMasterClassSeries) {
            SymeVanActivity.launcher.openLessonNotes(
                requireContext(),
                viewModel.selvoLiaLiveData.courseId.orEmpty(),
                viewModel.selvoLiaLiveData.moduleId.orEmpty(),
                lessonId,
                viewModel.selvoLiaLiveData.moduleName,
                viewModel.selvoLiaLiveData.courseName,
                isDemo = isDemoLesson
            )
        } else {
            SymeVanActivity.launcher.openExamNotes(
                requireContext(),
                viewModel.selvoLiaLiveData.moduleId.orEmpty(),
                lessonId,
                parentType,
                masterclassId,
                viewModel.selvoLiaLiveData.moduleName
            )
        }
    }

    /**
     * A missing module id falls back to currentEntityId and a missing course name to
     * masterclassName, while a missing course id becomes empty. The LessonBundle uses
     * masterclassId as both its course id and its parent id.
     */
    private fun openCytaNo() {
        val widget = CytaNoNewBundle(
            viewModel.selvoLiaLiveData.courseId.orEmpty(),
            viewModel.selvoLiaLiveData.moduleId ?: currentEntityId,
            null,
            null,
            viewModel.selvoLiaLiveData.courseName
                ?: masterclassName,
            isFromPremiumCourse = true,
            courseId = viewModel.selvoLiaLiveData.courseId ?: "",
            isFromMasterclass = isMasterClassSeries,
            goalId = masterclassId,
            parentType = parentType,
            instanceFrom = "Lesson"
        )

        CytaNoActivity.launcher.startWithLesson(
            requireContext(), widget, true, LessonBundle(
                lessonId = lessonId,
                courseId = masterclassId,
                parentId = masterclassId,
                parentType = parentType,
                isFromMasterclass = isMasterClassSeries,
                groupTagID = groupTagId,
                groupTag = groupTagName
            )
        )
    }

    private fun openCytaNoNew() {
        // Unlike openCytaNo, missing ids and names here become empty strings rather than
        // fallbacks, and no source is passed.
        val widget = CytaNoNewBundle(
            viewModel.selvoLiaLiveData.courseId.orEmpty(),
            viewModel.selvoLiaLiveData.moduleId.orEmpty(),
            null,
            null,
            viewModel.selvoLiaLiveData.courseName.orEmpty(),
            isFromPremiumCourse = true,
            courseId = viewModel.selvoLiaLiveData.courseId.orEmpty(),
            isFromMasterclass = isMasterClassSeries,
            goalId = masterclassId,
            parentType = parentType
        )

        CytaNoActivity.launcher.startWithLesson(
            requireContext(), widget, true, LessonBundle(
                lessonId = lessonId,
                courseId = masterclassId,
                parentId = masterclassId,
                parentType = parentType,
                isFromMasterclass = isMasterClassSeries,
                groupTag = groupTagName,
                groupTagID = groupTagId
            )
        )
    }

    /**
     * Plain lessons use secondCourseId as both parent and course id, with parent type "class". A
     * series uses masterclassId as the parent and the argument parentType, and marks the start as
     * coming from a masterclass.
     */
    private fun openQuizAnalysis() {
        if (!isMasterClassSeries) {
            val params =
                TestAttemptStartParams(
                    testId = viewModel.selvoLiaLiveData.moduleId.orEmpty(),
                    isQuiz = true,
                    parentId = viewModel.selvoLiaLiveData.secondCourseId,
                    isFromPremiumCourse = isCoursePremium,
                    lessonId = lessonId,
                    courseId = viewModel.selvoLiaLiveData.secondCourseId,
                    fromScreen = "Quiz Analysis",
                    parentType = "class"
                )
            TestAttemptLauncher.startTestAttempt(context, params)
        } else {
            val params =
                TestAttemptStartParams(
                    testId = viewModel.selvoLiaLiveData.moduleId.orEmpty(),
                    isQuiz = true,
                    parentType = parentType,
                    courseId = viewModel.selvoLiaLiveData.secondCourseId,
                    isFromPremiumCourse = isCoursePremium,
                    lessonId = lessonId,
                    fromScreen = "Quiz Analysis",
                    isFromMasterclass = true,
                    parentId = masterclassId
                )
            TestAttemptLauncher.startTestAttempt(context, params)
        }
    }

    /**
     * Nothing opens when the context or the module id is null. The question id is empty, and the
     * language comes from the app's locale manager.
     */
    private fun openQuestionsReattempt() {
        context?.let {
            viewModel.selvoLiaLiveData.moduleId?.let { moduleId ->
                QuestionsReattemptActivity.start(
                    context = it,
                    testId = moduleId,
                    testName = viewModel.selvoLiaLiveData.moduleName.orEmpty(),
                    quesId = "",
                    selectedLang = BaseUiModule.getLocaleManager().getLanguageCode(),
                    isQuiz = true,
                    courseId = viewModel.selvoLiaLiveData.secondCourseId.orEmpty()
                )
            }
        }
    }

    /**
     * Despite its name, this starts a test attempt through TestAttemptLauncher, with
     * isReAttemptTest false. Parent id and type are filled only for a series; for a plain lesson
     * both are empty strings.
     */
    private fun openCourseVideo() {
        val attemptStartParams =
            TestAttemptStartParams(
                testId = viewModel.selvoLiaLiveData.moduleId ?: "",
                isReAttemptTest = false,
                lessonId = lessonId,
                goalId = masterclassId,
                courseName = viewModel.selvoLiaLiveData.courseName ?: "",
                isFromPremiumCourse = viewModel.selvoLiaLiveData.isPremium,
                groupTag = groupTagName.orEmpty(),
                groupTagId = groupTagId.orEmpty(),
                parentId = if (isMasterClassSeries) masterclassId else "",
                parentType = if (isMasterClassSeries) parentType else "",
                fromScreen = "CourseVideo"
            )
        TestAttemptLauncher.startTestAttempt(context, attemptStartParams)
    }

    /**
     * Both branches build a lesson intent from the same ids. They differ only in the parent type:
     * parentType for a series and "class" otherwise.
     */
    private fun openTestAnalysis() {
        if (isMasterClassSeries) {
            TestAnalysis2Activity.createLessonIntent(
                requireContext(),
                viewModel.selvoLiaLiveData.moduleId.orEmpty(),
                masterclassId,
                parentType,
                lessonId
            )
        } else {
            TestAnalysis2Activity.createLessonIntent(
                requireContext(),
                viewModel.selvoLiaLiveData.moduleId.orEmpty(),
                masterclassId,
                "class",
                lessonId
            )
        }
    }

    private fun openVideoPlayer() {
        // The comparison ignores case, and two nulls count as equal. Example: currentEntityId "m7"
        // and moduleId "M7" show the already-playing toast and close the sheet instead of opening
        // a player.
        if (currentEntityId.equals(viewModel.selvoLiaLiveData.moduleId, true)) {
            ToastUtils.showShortToast(
                context,
                getString(com.dornerio.tbapp.R.string.video_currently_playing)
            )
            // dismissAllowingStateLoss closes the sheet even after the host state has been saved,
            // where dismiss would throw.
            dismissAllowingStateLoss()
        } else if (isMasterClassSeries) {
            CourseVideoActivity.navigator.startMasterclassVideo(
                requireContext(),
                moduleId = viewModel.selvoLiaLiveData.moduleId.orEmpty(),
                parentId = masterclassId,
                parentType = parentType,
                lessonId = lessonId,
                courseName = viewModel.selvoLiaLiveData.courseName.orEmpty(),
                masterclassName = masterclassName,
                isDalteVia = isDalteVia,
                groupTagName = groupTagName,
                groupTagId = groupTagId,
                openedFrom = "lesson"
            )
        } else {
            CourseVideoActivity.navigator.startLessonVideo(
                requireContext(),
                courseId = viewModel.selvoLiaLiveData.courseId.orEmpty(),
                moduleId = viewModel.selvoLiaLiveData.moduleId.orEmpty(),
                lessonId = lessonId,
                courseName = viewModel.selvoLiaLiveData.courseName.orEmpty(),
                isDalteVia = isDalteVia
            )
        }
    }

    /**
     * Public entry that reruns setupRecyclerView. It keeps the adapter, installs a new layout
     * manager and resubmits any stored modules, which also turns shouldRefreshModules off.
     */
    fun refreshRecyclerView() {
        setupRecyclerView()
    }
}
