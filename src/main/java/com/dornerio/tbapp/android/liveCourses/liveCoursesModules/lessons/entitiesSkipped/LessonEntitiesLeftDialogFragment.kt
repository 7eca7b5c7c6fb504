/*
 * Shows a dialog listing the lesson entities still left and lets the user close it, defer them,
 * mark the lesson complete, or open one entity. The parameters parceled under "module_list" are
 * copied into fields, and then a fragment-scoped LessonsExploreViewModel is asked for either
 * lesson details or non-course entities. Its LiveData feed this class: a Success on
 * lessonsResponseState makes the fragment request the count and the lessons, lessonsLoadState
 * fills the list, and clickTag and updateSuccess react to taps and completion. Results reach the
 * hosting screen through the activity-scoped LessonsExploreSharedViewModel, and most paths dismiss
 * the dialog or finish the activity. The order of calls in init matters, because loading and
 * adapter setup read fields that readArguments fills.
 */
package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.entitiesSkipped

import app.courses.adapter.CourseDashboardAdapter
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.course.lesson.LessonBundle
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity
import com.dornerio.tbapp.test.solutions.reattemptScreen.QuestionsReattemptActivity
import support.AppUtils
import app.databinding3.ButtonCardBinding
import app.util.ImageLoader
import app.lessons2.LessonsExploreSharedViewModel
import app.lessons2.LessonsExploreViewModel
import app.course.progress.ProgressTags
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import app.paging.ViewModelFactory

class LessonEntitiesLeftDialogFragment : DialogFragment() {

    /**
     * Activity-scoped, so the host and this dialog see the same instance; assigned in
     * initViewModel, and any handler that runs before then throws on the lateinit access.
     */
    lateinit var lessonsExploreSharedViewModel: LessonsExploreSharedViewModel

    private lateinit var binding: ButtonCardBinding

    private lateinit var linearLayoutManager: LinearLayoutManager

    private lateinit var adapterLesson: CourseDashboardAdapter

    /**
     * These fields stay at their defaults (empty strings, false) when no parameters are found in
     * the arguments.
     */
    private var lessonId: String = ""
    private var moduleId: String = ""
    private var isPurchased = false
    private var isLive = false
    private var dialogParams: EntitiesLeftDialogParams? = null

    /**
     * Switches the load path in loadData, hides the complete button, and picks the masterclass or
     * exam variant of every launcher below.
     */
    private var isCourseBased: Boolean = false
    /**
     * Compared with "galveVan" in setFinishText and passed on as parentType, while sourceTag is
     * passed as parentId.
     */
    private var source = ""
    private var sourceTag = ""

    /**
     * Scoped to this fragment and built lazily, so resources is first read on first use, after the
     * fragment is attached.
     */
    private val liveCoursesViewModel by viewModels<LessonsExploreViewModel> {
        ViewModelFactory(LessonsExploreViewModel::class) {
            LessonsExploreViewModel(resources)
        }
    }

    companion object {

        /**
         * The key "module_list" must match the one readArguments reads, or every field keeps its
         * default.
         */
        fun newInstance(entitiesLeftDialogParams: EntitiesLeftDialogParams): LessonEntitiesLeftDialogFragment {
            val args = Bundle()
            args.putParcelable("module_list", entitiesLeftDialogParams)
            val fragment = LessonEntitiesLeftDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Window.requestFeature only works before the dialog's content view is set, which is why this
     * runs from onCreateView rather than later; the transparent background lets the layout's own
     * card shape show.
     */
    private fun setupDialogWindow() {
        if (dialog != null) {
            if (dialog?.window != null) {
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container, because DialogFragment places the returned root into the
        // dialog itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_lesson_entities_skipped,
            container,
            false
        )
        setupDialogWindow()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Runs each time the dialog starts, stretching its window to the whole screen in both
     * directions.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * actionButton closes, badgeText defers and subtitleText marks the lesson complete;
     * subtitleText is hidden on the course-based path.
     */
    private fun setClickListeners() {
        binding.actionButton.setOnClickListener {
            handleCloseClick(it)
        }

        binding.badgeText.setOnClickListener {
            handleWillCompleteLaterClick(it)
        }

        binding.subtitleText.setOnClickListener {
            handleCompleteClick(it)
        }
    }

    /**
     * Tells the host to start loading before the dialog goes away; the activity itself stays open.
     */
    private fun handleCloseClick(it: View) {
        lessonsExploreSharedViewModel.startLoading()
        dismiss()
    }

    /**
     * The literal "WillCompleteLater" is the signal the host receives, and finishing the activity
     * also takes this dialog down.
     */
    private fun handleWillCompleteLaterClick(it: View) {
        lessonsExploreSharedViewModel.setSearchText("WillCompleteLater")
        requireActivity().finish()
    }

    /**
     * On the course-based path markComplete does nothing, but the button is hidden there.
     */
    private fun handleCompleteClick(it: View) {
        markComplete()
    }

    /**
     * readArguments must come first, since the button text, loading and adapter creation read its
     * fields; initRV must create adapterLesson before list results are delivered.
     */
    private fun init() {
        readArguments()
        updateCompleteLaterButton()
        initViewModel()
        initViewModelObservers()
        initRV()
        loadData()
        setFinishText()
        setClickListeners()
    }

    /**
     * Called from onAttach with this fragment as the lifecycle owner, so the callback is removed
     * when the fragment is destroyed; a back press finishes the whole activity rather than only
     * closing the dialog.
     */
    private fun registerBackCallback() {
        requireActivity()
            .onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        isEnabled = true
                        requireActivity().finish()
                    }
                },
            )
    }

    /**
     * Nullable lessonId, source and sourceTag fall back to empty strings, and moduleId,
     * isPurchased, isLive and isCourseBased are copied as they are.
     */
    private fun readArguments() {
        val args = arguments
        if (args != null)
            dialogParams = args.getParcelable("module_list")

        dialogParams?.let {
            lessonId = it.lessonId ?: ""
            moduleId = it.moduleId
            isPurchased = it.isPurchased
            isLive = it.isLive
            isCourseBased = it.isCourseBased
            source = it.source ?: ""
            sourceTag = it.sourceTag ?: ""
        }
    }

    /**
     * Only source "galveVan" replaces the footer text; any other source keeps the text from the
     * layout.
     */
    private fun setFinishText(){
        if (source == "galveVan"){
            binding.footerText?.text  = this.getString(com.dornerio.tbapp.resource_module.R.string.toppers_finish)
        }

    }

    /**
     * The non-course path loads by lessonId and moduleId with the JSON filter from
     * getEntityFilterJson; the course-based path uses moduleId with source and sourceTag and does
     * not pass lessonId.
     */
    private fun loadData() {
        if (!isCourseBased)
            liveCoursesViewModel.loadLessonDetails(lessonId, moduleId, getEntityFilterJson(), null, keepPosition = true, preventTracking = true, isRecursive = false)
        else {
            liveCoursesViewModel.loadLessonDetailsForNonCourseEntities(moduleId, null, true, true, source, sourceTag, isRecursive = false)
        }
    }

    /**
     * The complete button is hidden because markComplete has no course-based request, and the
     * defer button gets a fixed English label.
     */
    private fun updateCompleteLaterButton() {
        if (isCourseBased) {
            binding.subtitleText.visibility = View.GONE
            binding.badgeText.text = "Will Complete Later"
        }
    }

    /**
     * canScrollVertically(1) is false once nothing is left below, so the divider is hidden only
     * when the list comes to rest at its bottom; nothing here shows it again. Each successful
     * module result calls this, so each call adds one more listener.
     */
    private fun setupScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (!binding.recyclerView.canScrollVertically(1)) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        binding.divider.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * context!! throws if the fragment is not attached; lessonId is handed to the adapter as its
     * courseId.
     */
    private fun initRV() {
        linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        adapterLesson =
            CourseDashboardAdapter(context!!, liveCoursesViewModel, courseId = lessonId)
        binding.recyclerView?.adapter = adapterLesson
        binding.recyclerView?.layoutManager = linearLayoutManager
    }

    private fun initViewModel() {
        lessonsExploreSharedViewModel =
            ViewModelProvider(requireActivity()).get(LessonsExploreSharedViewModel::class.java)
    }

    /**
     * Bound to viewLifecycleOwner, so updates stop when the dialog's view is destroyed and are
     * delivered again to a new view.
     */
    private fun initViewModelObservers() {
        liveCoursesViewModel.lessonsResponseState.observe(viewLifecycleOwner, ::onViewStateChanged)
        liveCoursesViewModel.lessonsLoadState.observe(viewLifecycleOwner, ::onModuleResult)
        liveCoursesViewModel.lessonsList.observe(viewLifecycleOwner, ::onListChanged)
        liveCoursesViewModel.lessonCount.observe(viewLifecycleOwner, ::onCountChanged)
        liveCoursesViewModel.clickTag.observe(viewLifecycleOwner, ::onClickTag)
        liveCoursesViewModel.updateSuccess.observe(viewLifecycleOwner, ::onCompletionChanged)
        liveCoursesViewModel.viewMoreTag.observe(viewLifecycleOwner,::onRetryRequested)
    }

    private fun onViewStateChanged(result: RequestResult<*>) {
        handleViewState(result)
    }

    private fun onModuleResult(result: RequestResult<*>) {
        handleModuleResult(result)
    }

    private fun onListChanged(list: List<Any?>) {
        submitLessonList(list)
    }

    private fun onCountChanged(integer: Int?) {
        updateActivitiesLeftText(integer)
    }

    private fun onClickTag(clickTag: String) {
        handleClickTag(clickTag)
    }

    private fun onCompletionChanged(isSuccess: Boolean) {
        handleCompletion(isSuccess)
    }

    /**
     * The screen value is ignored; any viewMoreTag emission reloads the list.
     */
    private fun onRetryRequested(screen: String) {
        retryLoad()
    }

    /**
     * Submitting null first empties the adapter, so the list that follows starts from nothing
     * rather than from the previous list.
     */
    private fun submitLessonList(list: List<Any?>) {
        adapterLesson.submitList(null)
        adapterLesson.submitList(list)
    }

    /**
     * Only a Success whose data is a MutableList is used; other data and other states leave the
     * loading view showing. For example, six items set the height to 304 dp and show the divider,
     * while three set it to 237 dp.
     */
    private fun handleModuleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Success<*> -> {
                val data = result.data
                if (data is MutableList<*>) {
                    hideLoading()
                    val list = data as MutableList<Any?>
                    val markedList = markLastEntity(list)
                    setListHeight(markedList.size)
                    setupScrollListener()
                    adapterLesson.submitList(markedList)
                }
            }
            else -> {}
        }
    }

    /**
     * Null or 0 leaves the title unchanged, 1 uses the singular string, and 5 replaces "{count}"
     * in the plural string with "5".
     */
    private fun updateActivitiesLeftText(it: Int?) {
        if (it != null && it != 0) {
            when (it) {
                1 -> binding.titleText.text =
                    getString(com.dornerio.tbapp.resource_module.R.string.one_activity_left)
                else -> {
                    val uncompletedActivitiesText =
                        getString(com.dornerio.tbapp.resource_module.R.string.activities_left_count).replace(
                            "{count}",
                            it.toString()
                        )
                    binding.titleText.text = uncompletedActivitiesText
                }
            }
        }
    }

    /**
     * Each row gets 79 dp, so 3 rows give 237 dp; above 4 rows the height is fixed at 304 dp and
     * the divider shows that more rows can be scrolled to.
     */
    private fun setListHeight(
        listSize: Int
    ) {
        if (listSize > 4) {
            binding.recyclerView.layoutParams.height = ImageLoader.dpToPx(304)
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.recyclerView.layoutParams.height = ImageLoader.dpToPx(listSize * 79)
        }
        binding.recyclerView.requestLayout()
    }

    /**
     * Works on the list passed in and returns that same list. Only a last element that is a
     * ModuleItemViewType gets isLastEntity set, and removing it and adding it back puts the same
     * object at the same last position. An empty list, or any other last element, comes back
     * unchanged.
     */
    private fun markLastEntity(list: MutableList<*>): MutableList<Any> {
        val lastEntityList: MutableList<Any> = mutableListOf()
        val entities = list as MutableList<Any>
        for (i in entities.indices) {
            if (i == (entities.size - 1)) {
                when (val lastEntity = entities[i]) {
                    is ModuleItemViewType -> {
                        lastEntity.selvoLiaModuleBundle?.isLastEntity = true
                        entities.removeAt(i)
                        entities.add(lastEntity)
                    }
                }
            }
        }
        return entities
    }

    /**
     * Called from onRetryRequested when viewMoreTag emits.
     */
    private fun retryLoad() {
        liveCoursesViewModel.loadLessonsList()
    }

    /**
     * moduleId is force-unwrapped before any branch runs, so a click that arrives before
     * selvoLiaLiveData has a moduleId throws. Tags that match no branch only update the
     * entity id.
     */
    private fun handleClickTag(clickTag: String) {
        lessonsExploreSharedViewModel.setEntityId(liveCoursesViewModel.selvoLiaLiveData.moduleId!!)
        when (clickTag) {
            // Each branch's target dismisses the dialog first; dismiss commits its transaction
            // asynchronously, so requireContext still works during the launch that follows.
            ProgressTags.helper.getLiveClassTag() -> {
                openCourseVideo()
            }
            ProgressTags.helper.getNotesTag() -> {
                openNotes()
            }
            ProgressTags.helper.getPracticeTag() -> {
                openLessonPractice()
            }
            ProgressTags.helper.getQuizAttemptTag() -> {
                openQuizAnalysis()
            }
            ProgressTags.helper.getTestAttemptTag() -> {
                openLiveNotes()
            }
            ProgressTags.helper.getPracticeModuleTag() -> {
                openCytaNo()
            }
            ProgressTags.helper.getTestAnalysisTag() -> {
                openTestAnalysis()
            }
            ProgressTags.helper.getQuizAnalysisTag() -> {
                openReattempt()
            }
        }
    }

    /**
     * Loading swaps the card for the progress view, Success starts both the count and the lesson
     * loads, and any other state is ignored.
     */
    private fun handleViewState(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> {
                showLoading()
            }
            is RequestResult.Success<*> -> {
                liveCoursesViewModel.loadLessonCount()
                liveCoursesViewModel.loadLessons()
            }
            else -> {}
        }
    }

    /**
     * On success the host receives "MarkAsComplete", a toast is shown, and both the dialog and the
     * activity close. On failure only a toast is shown and the dialog stays open.
     */
    private fun handleCompletion(isSuccess: Boolean) {
        if (isSuccess) {
            lessonsExploreSharedViewModel.setSearchText("MarkAsComplete")
            AppUtils.showLongToast(
                requireContext(),
                requireContext().getString(com.dornerio.tbapp.resource_module.R.string.lesson_marked_completed)
            )
            dismiss()
            requireActivity().finish()
        } else {
            AppUtils.showLongToast(
                requireContext(),
                requireContext().getString(com.dornerio.tbapp.resource_module.R.string.unable_to_mark_complete)
            )
        }
    }

    /**
     * Sends status "complete" for moduleId and lessonId, and the answer arrives through
     * updateSuccess; on the course-based path no request is made.
     */
    private fun markComplete() {
        if (!isCourseBased) {
            liveCoursesViewModel.updateLessonStatus("complete", moduleId, lessonId)
        }
    }

    /**
     *
     * Launches a notes screen for Lesson
     *
     */
    private fun openNotes() {
        // The fragment's moduleId is passed as lessonId, while the course and module ids come from
        // selvoLiaLiveData; on the lesson path a null courseId or moduleId throws.
        dismiss()
        if (!isCourseBased)
            SymeVanActivity.launcher.openLessonNotes(
                requireContext(),
                courseId = liveCoursesViewModel.selvoLiaLiveData.courseId!!,
                moduleId = liveCoursesViewModel.selvoLiaLiveData.moduleId!!,
                lessonId = moduleId,
                entityTitle = liveCoursesViewModel.selvoLiaLiveData.moduleName,
                courseName = liveCoursesViewModel.selvoLiaLiveData.courseName,
                isDemo = liveCoursesViewModel.selvoLiaLiveData.isDemo
            )
        else {
            SymeVanActivity.launcher.openExamNotes(
                requireContext(),
                notesId = liveCoursesViewModel.selvoLiaLiveData.moduleId!!,
                lessonId = moduleId,
                parentType = source,
                parentId = sourceTag,
                entityTitle = liveCoursesViewModel.selvoLiaLiveData.moduleName
            )
        }
    }

    /**
     *
     * Launches a lesson practice screen
     *
     */
    private fun openLessonPractice() {
        dismiss()
        // The two positional nulls and the positional true fill constructor slots in order, and
        // courseId fills both classId and courseId. In LessonBundle the fragment's lessonId
        // becomes courseId and its moduleId becomes lessonId.
        val cytaNoBundle = CytaNoNewBundle(
            classId = liveCoursesViewModel.selvoLiaLiveData.courseId ?: "",
            moduleId = liveCoursesViewModel.selvoLiaLiveData.moduleId ?: "",
            null,
            null,
            courseName = liveCoursesViewModel.selvoLiaLiveData.courseName ?: "",
            true,
            courseId = liveCoursesViewModel.selvoLiaLiveData.courseId ?: "",
            isFromMasterclass = isCourseBased,
            parentId = sourceTag,
            parentType = source
        )
        CytaNoActivity.launcher.startWithLesson(
            requireContext(),
            cytaNoBundle,
            shouldShow = false,
            lessonBundle = LessonBundle(
                courseId = lessonId,
                lessonId = moduleId,
                parentId = sourceTag,
                parentType = source,
                isFromMasterclass = isCourseBased
            )
        )
    }

    /**
     *
     * Launches Course Practice
     *
     */
    private fun openCytaNo() {
        dismiss()
        // Unlike openLessonPractice, a null moduleId throws here instead of falling back to an
        // empty string.
        val cytaNoBundle = CytaNoNewBundle(
            classId = liveCoursesViewModel.selvoLiaLiveData.courseId ?: "",
            moduleId = liveCoursesViewModel.selvoLiaLiveData.moduleId!!,
            null,
            null,
            null
        )
        CytaNoActivity.launcher.start(requireContext(), cytaNoBundle)
    }

    /**
     *
     * Launches quiz analysis
     *
     */
    private fun openQuizAnalysis() {
        // If moduleId is null the dialog is still dismissed but nothing is launched. The lesson
        // path passes isLive as isFromPremiumCourse and secondCourseId as both tempCourseId and
        // parentId, while the course-based path passes sourceTag with isFromMasterclass.
        dismiss()
        if (!isCourseBased)
            liveCoursesViewModel.selvoLiaLiveData.moduleId?.let {
                TestAttemptLauncher.startTestAttempt(
                    context,
                    TestAttemptStartParams(
                        testId = it,
                        isFromLesson = true,
                        isFromPremiumCourse = isLive,
                        lessonId = moduleId,
                        tempCourseId = liveCoursesViewModel.selvoLiaLiveData.secondCourseId,
                        isQuiz = true,
                        fromScreen = "Quiz Analysis",
                        parentType = source,
                        parentId = liveCoursesViewModel.selvoLiaLiveData.secondCourseId ?: ""
                    )
                )
            }
        else {
            liveCoursesViewModel.selvoLiaLiveData.moduleId?.let {
                TestAttemptLauncher.startTestAttempt(
                    context,
                    TestAttemptStartParams(
                        testId = it,
                        isFromLesson = true,
                        lessonId = moduleId,
                        isQuiz = true,
                        fromScreen = "Quiz Analysis",
                        parentType = source,
                        parentId = sourceTag,
                        isFromMasterclass = true

                    )
                )
            }
        }
    }

    /**
     *
     * Launches quiz reattempt
     *
     */
    private fun openReattempt() {
        dismiss()
        // The inner moduleId is the one from selvoLiaLiveData and shadows the field; a null
        // context or moduleId launches nothing, and a null moduleName throws.
        context?.let { ctx ->
            liveCoursesViewModel.selvoLiaLiveData.moduleId
                ?.let { moduleId ->
                    QuestionsReattemptActivity.start(
                        ctx,
                        moduleId,
                        liveCoursesViewModel.selvoLiaLiveData.moduleName!!,
                        "",
                        BaseUiModule.localeManager.getLanguageCode(),
                        true,
                        liveCoursesViewModel.selvoLiaLiveData.secondCourseId
                    )
                }
        }
    }

    /**
     *
     * Launches live notes
     *
     */
    private fun openLiveNotes() {
        // Starts a quiz-mode test attempt for the tapped entity with an empty-string fallback for
        // both ids, and is used the same way on both paths.
        dismiss()
        TestAttemptLauncher.startTestAttempt(
            context,
            TestAttemptStartParams(
                testId = liveCoursesViewModel.selvoLiaLiveData.moduleId ?: "",
                tempCourseId = liveCoursesViewModel.selvoLiaLiveData.courseId ?: "",
                lessonId = moduleId,
                parentType = source,
                parentId = sourceTag,
                isQuiz = true,
                fromScreen = "Live Courses Notes"
            )
        )
    }

    /**
     *
     * Launches test analysis
     *
     */
    private fun openTestAnalysis() {
        // Throws if selvoLiaLiveData has no moduleId when the analysis tag is handled.
        dismiss()
        TestAnalysis2Activity.startFromIxbeVex(
            requireContext(),
            liveCoursesViewModel.selvoLiaLiveData.moduleId!!
        )
    }

    /**
     *
     * Launches course video
     *
     */
    private fun openCourseVideo() {
        // The lesson path forces courseId, moduleId and courseName to be non-null. The masterclass
        // path only forces moduleId and marks the user as not enrolled when isPurchased is false.
        dismiss()
        if (!isCourseBased)
            CourseVideoActivity.navigator.startLessonVideo(
                requireContext(),
                courseId = liveCoursesViewModel.selvoLiaLiveData.courseId!!,
                moduleId = liveCoursesViewModel.selvoLiaLiveData.moduleId!!,
                lessonId = moduleId,
                courseName = liveCoursesViewModel.selvoLiaLiveData.courseName!!
            )
        else {
            CourseVideoActivity.navigator.startMasterclassVideo(
                requireContext(),
                moduleId = liveCoursesViewModel.selvoLiaLiveData.moduleId!!,
                parentId = sourceTag,
                parentType = source,
                lessonId = moduleId,
                courseName = liveCoursesViewModel.selvoLiaLiveData.courseName ?: "",
                isNotEnrolled = !isPurchased
            )
        }
    }

    /**
     * Loading and content are exclusive: exactly one of the card and the progress view is visible
     * at a time.
     */
    private fun hideLoading() {
        binding.card.visibility = View.VISIBLE
        binding.progress.root.visibility = View.GONE
    }

    private fun showLoading() {
        binding.card.visibility = View.GONE
        binding.progress.root.visibility = View.VISIBLE
    }

    /**
     * Sent only on the non-course load path as the entity filter for loadLessonDetails.
     */
    private fun getEntityFilterJson(): String = "{\"entity\":1,\"basicClassInfo\":1}"

    /**
     * Registering here, after the activity is known, keeps the back handler in place for as long
     * as the fragment stays attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerBackCallback()
    }
}
