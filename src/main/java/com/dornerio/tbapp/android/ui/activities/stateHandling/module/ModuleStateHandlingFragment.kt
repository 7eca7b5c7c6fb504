/*
 * Shows the current state of one course module (quiz, practice, test, notes and others) and sends
 * the user on to the screen that continues it. Factory.newInstance packs every input into the
 * arguments Bundle. onCreateView inflates the binding, onViewCreated wires listeners, view models
 * and observers, and each onResume asks ModuleStateHandlingViewModel for the module details. The
 * detailsResult stream switches between the loading, error and content views, and the view model's
 * per-type LiveData streams choose which card binder fills the layout. Button clicks go back to
 * the view model, whose navigation streams launch another activity and mostly finish the host,
 * while sectionId, sectionName, nextActivity and tbPassBottomSheet carry state between these
 * steps.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.module

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.analytics.QuadEventAttributes
import app.course.unpurchased.CourseDemoViewModelFactory
import app.course.unpurchased.CourseViewModel
import app.databinding3.PracticeStatsBinding
import app.analytics.events.CustomPageViewEvent
import app.util.DurationFormat
import app.helper.ClassProgressHelper
import app.helper.ModelMapper
import app.paging.LiveDataUtils
import com.dornerio.tbapp.base.utils.UiUtils
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.android.courseScreen.CourseActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheet
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.nextActivitiesSchedule.NextActivitiesScheduleDialogFragment
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.courseDetails.CourseModuleDetailsWithCheckoutBottomSheetDialogFragment
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.libs.DateUtils2
import app.prefs.AppPrefs
import com.dornerio.tbapp.libs.DateHelper
import com.dornerio.tbapp.libs.AppUtils as LibAppUtils
import app.quiz.support.AppUtils as QuizAppUtils
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetBundle
import com.dornerio.tbapp.models.course.CourseModuleDetailsData
import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.course.demo.NextActivityData
import com.dornerio.tbapp.models.stateHandling.course.response.DraroTo
import com.dornerio.tbapp.models.testSeries.testState.TestStateData
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.select.assignmentModule.AssignmentModuleActivity
import com.dornerio.tbapp.select.velviRa.VelviRaActivity
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity
import com.dornerio.tbapp.test.solutions.reattemptScreen.QuestionsReattemptActivity
import com.dornerio.tbapp.ui.R as UiR
import java.util.Date
import module.viewmodel.ModuleStateHandlingViewModel
import module.viewmodel.ModuleViewModelFactory
import module.viewmodel.VisibilityViewModel
import retrofit2.HttpException

/**
 * All inputs come from the arguments Bundle under fixed string keys, so any new argument has to be
 * written in Factory.newInstance and read through one of the getters below.
 */
class ModuleStateHandlingFragment : BaseFragment() {

    /**
     * Returns the cached sectionName first, which updateSectionInfo may already have replaced with
     * a value from the response; otherwise it reads the "section_name" argument once and caches
     * it. When the key is absent, nothing is cached and "" is returned, so later calls look again.
     * Requires arguments to be set, because the !! throws otherwise.
     */
    private fun getSectionName(): String? {
        if (sectionName != null) {
            return sectionName
        }
        if (arguments?.containsKey("section_name")!!) {
            sectionName = arguments?.getString("section_name")
        }

        return sectionName ?: ""
    }

    /**
     * Only the exact origin "from_video_activity" hides the close icon; any other origin,
     * including null, shows it.
     */
    private fun updateFromVideoVisibility(instanceFrom: String?) {
        binding.icon.visibility = if (instanceFrom == "from_video_activity") View.GONE else View.VISIBLE
    }

    /**
     * When the INSTANCE_FROM key is absent, the icon keeps whatever visibility the layout gives
     * it.
     */
    private fun applyInstanceFrom() {
        if (arguments?.containsKey("INSTANCE_FROM")!!) {
            updateFromVideoVisibility(arguments?.getString("INSTANCE_FROM"))
        }
    }

    /**
     * Maps the detailsResult stream onto the screen states; a Success payload must be a
     * CourseModuleDetailsData, or the cast throws ClassCastException.
     */
    private fun onCourseStateResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> {
                showLoading()
            }
            is RequestResult.Success -> {
                onCourseDataLoaded(result.data as CourseModuleDetailsData)
            }
            is RequestResult.Error -> {
                onError(result.throwable)
            }
        }
    }

    /**
     * Content and the secondary button are hidden first so only an empty-state container remains.
     * Connectivity at the moment of failure picks the container, so any failure while a network is
     * available is handled as a server error.
     */
    private fun onError(throwable: Throwable) {
        binding.contentLayout.visibility = View.GONE
        binding.secondaryButton.visibility = View.GONE

        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    /**
     * Shows the error container with a fade-in, hides the other two, shows the throwable's message
     * and then reports the failure to analytics. Only this path reports; onNetworkError does not.
     */
    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(UiR.id.empty_state_error_container))
        val message = NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        LibAppUtils.showError(requireContext(), message)
        postServerError(throwable)
    }

    /**
     * Same layout switch as onServerError but with the no-network container and a fixed message,
     * and without an analytics event.
     */
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(UiR.id.empty_state_no_network_container))
        LibAppUtils.showError(requireContext(), getString(R.string.network_not_found))
    }

    /**
     * Builds the error event from the current screen, the throwable's message and the caller's
     * class, method and line. Only an HttpException adds the HTTP code and API path, defaulting to
     * -1 and "" when the helper returns null.
     */
    private fun postServerError(throwable: Throwable) {
        val errorAttributes = ErrorStateEventAttributes()
        errorAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        errorAttributes.errorMsg = (NetworkUtils2.getThrowableDetails(context, throwable))
        errorAttributes.fileLineNo = getFileLineNo()
        errorAttributes.setConstantAttributes(requireContext())
        if (throwable is HttpException) {
            errorAttributes.errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
            errorAttributes.api = RetrofitErrorUtils.getApiPath(throwable) ?: ""
        }
        postErrorEvent(errorAttributes, throwable)
    }

    /**
     * Shows the divider and progress container and hides content and both empty states;
     * hideLoadingState is its exact reverse.
     */
    private fun showLoading() {
        binding.rule.visibility = View.VISIBLE

        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
    }

    private fun hideLoadingState() {
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE

        binding.rule.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
    }

    /**
     * hideLoadingState runs before the data is handed on, so the card binders the view model
     * triggers draw into visible content. updateSectionInfo must run before bindSectionHeader,
     * which reads the section name it may have just set. Course selection is tracked only for
     * premium courses with both a section id and a course id.
     */
    private fun onCourseDataLoaded(data: CourseModuleDetailsData) {
        hideLoadingState()
        viewModel.onCourseDataReceived(data)

        updateSectionInfo(data)

        bindSectionHeader()
        data.basicClassInfo?.isPremium?.let { isPremium ->
            if (isPremium) {
                data.sectionInfo?.sectionId?.let { sectionId ->
                    data.basicClassInfo?.id?.let { courseId ->
                        trackSelectCourse(courseId, sectionId, data.entity.isDemoClass)
                    }
                }
            }
        }
    }

    /**
     * Deep-link launches keep their argument values untouched. Otherwise the first matching case
     * wins: a "Free Demo" argument pins both fields to "Free Demo", a module-list launch takes the
     * server's sectionInfo, and a day-view launch uses availableFrom formatted as a dashed id and
     * a display date. Any other origin keeps the cached or argument values.
     */
    private fun updateSectionInfo(data: CourseModuleDetailsData) {
        val sectionInfo = data.sectionInfo

        if (!isFromDeeplink()!!) {
            when {
                // getRawSectionName reads the argument and not the cache, so a demo launch stays a
                // demo on every reload even after the cache has been overwritten.
                getRawSectionName() != null && getRawSectionName() == "Free Demo" -> {
                    // Demo case
                    sectionId = "Free Demo"
                    sectionName = "Free Demo"
                }
                getInstanceFrom() == "from_module_list" && sectionInfo != null -> {
                    // Module list navigation
                    sectionId = sectionInfo.sectionId
                    sectionName = sectionInfo.sectionName
                }
                getInstanceFrom() == "from_day_view" -> {
                    // Day view navigation - use the date as section
                    sectionId = ModelMapper.formatDashedDate(data.entity.availableFrom)
                    sectionName = ModelMapper.formatDisplayDate(data.entity.availableFrom)
                }
            }
        }
    }

    /**
     * Fills the quiz footer: the name falls back from entity.name to entityName to "", and the
     * title shows the question count. bindDraroTo is then called with value = true, which selects
     * the quiz labels and icon.
     */
    private fun bindSummary(data: CourseModuleDetailsData) {

        var name = if (data.entity.name.isNullOrEmpty()) "" else data.entity.name
        if (name.isNullOrEmpty()) {
            data.entity.entityName.let {
                name = if (it.isNullOrEmpty()) "" else data.entity.entityName

            }
        }
        binding.footer.subtitle.text = name
        binding.footer.title.text = data.entity.qCount.toString()
        bindDraroTo(data, true)

        // A zero duration and a duration that DurationFormat cannot format both hide the status
        // view; this method never sets it back to visible.
        if (data.entity.duration != 0L) {
            try {
                binding.footer.status.text = DurationFormat.formatMinutes(data.entity.duration)
            } catch (e: Exception) {
                binding.footer.status.visibility = View.GONE
            }
        } else {
            binding.footer.status.visibility = View.GONE
        }
        binding.secondaryButton.visibility = View.VISIBLE
    }

    /**
     * Shared by the quiz path (value = true, from bindSummary) and the test path (value = false,
     * from bindDetailsCard). Without draroTo nothing changes. The counts are strings, and
     * totalAttempted is true only when correct, incorrect and skipped are each exactly "0", so
     * "00" or " 0" takes the other branch.
     */
    private fun bindDraroTo(module: CourseModuleDetailsData, value: Boolean) {
        val draroTo = module.entity.draroTo ?: return
        val totalAttempted =
            draroTo.correct == "0" && draroTo.incorrect == "0" && draroTo.skipped == "0" && draroTo.incorrect == "0"
        if (totalAttempted) {
            // Nothing recorded yet: the button takes the module's own CTA, and the quiz footer or
            // the test chart is shown in place of the action card.
            binding.secondaryButton.text = getString(module.module_cta)
            if (value) {
                binding.footer.root.visibility = View.VISIBLE
            } else {
                binding.chart.root.visibility = View.VISIBLE
            }
            binding.actionItem.root.visibility = View.GONE
        } else {
            // From here the mini analysis card replaces every other card, titled with the same
            // name fallback used by the binders.
            var name = if (module.entity.name.isNullOrEmpty()) "" else module.entity.name
            if (name.isNullOrEmpty()) {
                name = if (module.entity.entityName.isNullOrEmpty()) "" else module.entity.entityName
            }
            binding.actionItem.practiceTitleTvWithoutQuestions.text = name

            if (value) {
                binding.actionItem.moduleIv.setImageResource(R.drawable.ic_new_06)
            } else {
                binding.actionItem.moduleIv.setImageResource(R.drawable.ic_state_test)
            }

            binding.progressItem.root.visibility = View.GONE
            binding.statsItem.root.visibility = View.GONE
            binding.chart.root.visibility = View.GONE
            binding.footer.root.visibility = View.GONE
            binding.actionItem.root.visibility = View.VISIBLE
            try {
                // Label choice: any correct or incorrect answer offers solutions or review.
                // Skipped-only offers resume, unless the module CTA is already view_results.
                // Counts that parse to zero but were not the literal "0" also offer solutions or
                // review.
                if (draroTo.incorrect.toInt() > 0 || draroTo.correct.toInt() > 0) {
                    if (value) {
                        binding.secondaryButton.text = requireContext().getString(R.string.view_solutions)
                    } else {
                        binding.secondaryButton.text = requireContext().getString(R.string.review_test)
                    }
                    binding.cardLayout.visibility = View.VISIBLE
                } else if (draroTo.skipped.toInt() > 0) {
                    // When the CTA is view_results it is kept as the label, and the card layout is
                    // revealed as in the answered case.
                    if (module.module_cta == R.string.view_results) {
                        binding.secondaryButton.text = getString(module.module_cta)
                        binding.cardLayout.visibility = View.VISIBLE
                    } else {
                        if (value) {
                            binding.secondaryButton.text = requireContext().getString(R.string.resume_quiz)
                        } else {
                            binding.secondaryButton.text = requireContext().getString(R.string.resume_test)
                        }
                    }
                } else {
                    if (value) {
                        binding.secondaryButton.text = requireContext().getString(R.string.view_solutions)
                    } else {
                        binding.secondaryButton.text = requireContext().getString(R.string.review_test)
                    }
                    binding.cardLayout.visibility = View.VISIBLE
                }
                val qCount = module.entity.qCount

                binding.footerLayout.visibility = View.VISIBLE
                binding.subtitle.text = draroTo.correct
                binding.detailText.text = draroTo.partial
                binding.valueText.text = draroTo.incorrect
                // Counts everything that is neither correct nor incorrect, skipped included:
                // qCount 10, correct "4", incorrect "3" gives 10 - (4 + 3) = 3. Unlike
                // bindDraroToCounts, a negative difference is shown as it is.
                val attempted = qCount - (draroTo.correct.toInt() + draroTo.incorrect.toInt())
                binding.hintSubText.text = attempted.toString()
                bindRank(draroTo)
            } catch (ignored: Exception) {
                binding.secondaryButton.text = "Start"
            }
        }
    }

    /**
     * With rank 5 and totalStudents 120, the centre shows "5" and the left text shows "/120".
     */
    private fun bindRank(draroTo: DraroTo) {
        binding.centerText.text = draroTo.rank.toString()
        binding.leftText.text = "/" + draroTo.totalStudents
    }

    /**
     * The category header is shown only for a non-empty section name and is never hidden again
     * here.
     */
    private fun bindSectionHeader() {
        val sectionName = getSectionName()
        if (sectionName != null && sectionName != "") {
            binding.score.root.visibility = View.VISIBLE
            binding.score.categoryNameTv.text = sectionName
        }
    }

    /**
     * Test card: title, question count, duration (hidden when 0 or unformattable) and max marks,
     * then bindDraroTo with value = false for the test labels and icon.
     */
    private fun bindDetailsCard(data: CourseModuleDetailsData) {
        var name = if (data.entity.name.isNullOrEmpty()) "" else data.entity.name
        if (name.isNullOrEmpty()) {
            name = if (data.entity.entityName.isNullOrEmpty()) "" else data.entity.entityName
        }
        binding.chart.testTitleTv.text = name

        binding.chart.testQstnCountTv.text = data.entity.qCount.toString()

        if (data.entity.duration != 0L) {
            try {
                binding.chart.testTimeTv.text = DurationFormat.formatMinutes(data.entity.duration)
            } catch (e: Exception) {
                binding.chart.testTimeTv.visibility = View.GONE
            }
        } else {
            binding.chart.testTimeTv.visibility = View.GONE
        }

        binding.chart.testMarksTv.text = data.entity.maxM.toString()
        bindDraroTo(data, false)

        binding.secondaryButton.visibility = View.VISIBLE
    }

    /**
     * Used for modules without access; the module line reads like "Algebra Belongs to course :"
     * next to the course title from basicClassInfo.
     */
    private fun bindTitle(data: CourseModuleDetailsData) {
        var name = if (data.entity.name.isNullOrEmpty()) "" else data.entity.name
        if (name.isNullOrEmpty()) {
            name = if (data.entity.entityName.isNullOrEmpty()) "" else data.entity.entityName
        }

        binding.header.courseNameTv.text = data.basicClassInfo?.titles
        binding.header.moduleNameTv.text = "$name Belongs to course :"
        binding.header.root.visibility = View.VISIBLE
    }

    /**
     * Notes card: shows the module name and the module's own CTA, with no attempt statistics.
     */
    private fun bindEnrollment(data: CourseModuleDetailsData) {
        var name = if (data.entity.name.isNullOrEmpty()) "" else data.entity.name
        if (name.isNullOrEmpty()) {
            name = if (data.entity.entityName.isNullOrEmpty()) "" else data.entity.entityName
        }

        binding.statsItem.titleText.text = name

        binding.secondaryButton.text = getString(data.module_cta)

        binding.statsItem.root.visibility = View.VISIBLE
        binding.secondaryButton.visibility = View.VISIBLE
    }

    /**
     * Practice version of the mini analysis binding. Unlike bindDraroTo, non-numeric counts
     * here throw instead of being caught.
     */
    private fun bindDraroToCounts(module: CourseModuleDetailsData) {
        val draroTo = module.entity.draroTo ?: return
        val qCount = module.entity.qCount
        // Practice checks three counts; any non-numeric count in the else branch throws out of
        // this method, as the doc comment above says.
        val totalAttempted = draroTo.correct == "0" && draroTo.incorrect == "0" && draroTo.skipped == "0"
        if (totalAttempted) {
            binding.secondaryButton.text = getString(module.module_cta)
            binding.progressItem.root.visibility = View.VISIBLE
            binding.actionItem.root.visibility = View.GONE
        } else {
            var name: String = if (module.entity.name.isNullOrEmpty()) "" else module.entity.name
            if (name.isNullOrEmpty()) {
                name = if (module.entity.entityName.isNullOrEmpty()) "" else module.entity.entityName
            }
            binding.actionItem.practiceTitleTvWithoutQuestions.text = name

            binding.progressItem.root.visibility = View.GONE
            binding.statsItem.root.visibility = View.GONE
            binding.chart.root.visibility = View.GONE
            binding.footer.root.visibility = View.GONE

            val qCount = module.entity.qCount
            binding.actionItem.root.visibility = View.VISIBLE

            // Solutions are offered when correct, incorrect and skipped add up to qCount, or when
            // skipped is one short of qCount. With qCount 10: 5 + 3 + 2 = 10 gives solutions,
            // skipped 9 alone gives 9 + 1 = 10 and also gives solutions, and 2 + 1 + 0 = 3 gives
            // resume practice.
            if (draroTo.correct.toInt() + draroTo.incorrect.toInt() + draroTo.skipped.toInt() == qCount ||
                draroTo.skipped.toInt() + 1 == qCount
            ) {
                binding.secondaryButton.text = requireContext().getString(R.string.view_solutions)
                onSolutionsAvailable()
            } else {
                binding.secondaryButton.text = requireContext().getString(R.string.resume_practice)
            }

            binding.footerLayout.visibility = View.VISIBLE
            binding.subtitle.text = draroTo.correct
            binding.detailText.text = draroTo.partial
            binding.valueText.text = draroTo.incorrect
            // Clamped at zero: qCount 10 with correct 7 and incorrect 5 gives -2, which is shown
            // as "0".
            val attempted = qCount - (draroTo.correct.toInt() + draroTo.incorrect.toInt())
            if (attempted > 0) {
                binding.hintSubText.text = attempted.toString()
            } else {
                binding.hintSubText.text = "0"
            }
        }
    }

    private fun onSolutionsAvailable() {}

    /**
     * init needs the created view, because the listeners and the findViewById calls for the
     * empty-state containers run against it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    /**
     * Reloads on every resume, so returning from a launched screen refreshes the state; the
     * observers registered in onViewCreated are already in place by then.
     */
    override fun onResume() {
        super.onResume()
        loadCourseData()
    }

    /**
     * Without a module id or course id argument nothing is requested and no loading state appears.
     * The origin and the field list go to the view model with the ids.
     */
    private fun loadCourseData() {
        val moduleId = getModuleId() ?: return
        val courseId = getCourseIdArgument() ?: return
        viewModel.fetchEntityDetails(courseId, moduleId, getRequiredFieldsJson(), getInstanceFrom())
    }

    /**
     * Null only when the fragment has no arguments; callers apply !! to the result.
     */
    private fun isFromDeeplink(): Boolean? {
        return arguments?.getBoolean("is_from_deeplink", false)
    }

    /**
     * Null unless the goal id was stored, which newInstance does only together with a goal title.
     */
    private fun getGoalId(): String? {
        return if (arguments?.containsKey("goal_id")!!) {
            arguments?.getString("goal_id")
        } else {
            null
        }
    }

    private fun getGoalTitle(): String? {
        return if (arguments?.containsKey("goal_title")!!) {
            arguments?.getString("goal_title")
        } else {
            null
        }
    }

    private fun isDalteVia(): Boolean? {
        return arguments?.getBoolean("isDalteVia", false)
    }

    /**
     * Returns "" when the key is absent. newInstance stores the key only for a non-null origin, so
     * the outer !! holds for fragments built there.
     */
    private fun getInstanceFrom(): String {
        return (if (arguments?.containsKey("INSTANCE_FROM")!!) {
            arguments?.getString("INSTANCE_FROM")
        } else {
            ""
        })!!
    }

    /**
     * Order matters: initViewModels must run before initViewModelObservers, which dereferences the
     * lateinit view models. The click listeners only read viewModel when tapped, so they can be
     * set first.
     */
    private fun init() {
        applyInstanceFrom()
        setupClickListeners()
        initViewModels()
        initViewModelObservers()
        initNetworkContainer()
    }

    /**
     * Each retry view is looked up inside its own container, because both containers use the same
     * retry id; both simply repeat loadCourseData.
     */
    private fun initNetworkContainer() {
        view
            ?.findViewById<View>(UiR.id.empty_state_no_network_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)
            ?.setOnClickListener { retry() }

        view
            ?.findViewById<View>(UiR.id.empty_state_error_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)
            ?.setOnClickListener { retry() }
    }

    private fun retry() {
        loadCourseData()
    }

    /**
     * Builds a page-view event whose region joins its parts with "~": course "c1", type "quiz",
     * not a demo, section "s1" gives "SelectCourseEntity~c1~quiz~notDemo~s1". A null module type
     * appears as "null".
     */
    private fun trackSelectCourse(courseId: String, sectionId: String, demo: Boolean) {
        val demoStr = if (demo) "demo" else "notDemo"
        val attributes = QuadEventAttributes()
        attributes.plan = "SelectCourseEntity"
        attributes.region = "SelectCourseEntity~$courseId~${getModuleType()}~$demoStr~$sectionId"

        AnalyticsRouter.trackEvent(CustomPageViewEvent(attributes), context)
    }

    private fun setupClickListeners() {
        // The cast requires the host to be ModuleStateHandlingActivity; any other host throws
        // ClassCastException on tap.
        binding.actionButton.setOnDebouncedClickListener {
            (activity as ModuleStateHandlingActivity).enrollCourse()
        }
        binding.header.viewCourseTv.setOnClickListener { viewModel.onPremiumCheck() }
        binding.icon.setOnClickListener { activity?.finish() }

        // Does nothing when the MODULE_TYPE argument is missing; otherwise the view model decides
        // which navigation stream fires.
        binding.secondaryButton.setOnClickListener {
            getModuleType()?.let { moduleType ->
                viewModel.onModuleClicked(moduleType)
            }
        }

        // Every !! here needs the matching value to be present, which holds only when newInstance
        // received section id, section name and course name together.
        binding.score.categoryCl.setOnClickListener {
            val nextActivitiesScheduleDialogFragment = NextActivitiesScheduleDialogFragment.newInstance(
                getModuleId()!!,
                getCourseIdArgument()!!,
                getInstanceFrom()!!,
                getSectionId()!!,
                getCourseName()!!,
                getCourseName()!!,
                getSectionName()!!,
                false,
                isDalteVia = isDalteVia()!!
            )
            fragmentManager?.let { fragmentManager ->
                nextActivitiesScheduleDialogFragment.show(
                    fragmentManager,
                    "NEXTFragment"
                )
            }
        }
    }

    /**
     * sharedViewModel is scoped to the activity, so the host and sibling fragments see the same
     * instance, while the other two belong to this fragment. courseViewModel is created only when
     * MODULE_ID is present, and initViewModelObservers reads it without a check.
     */
    private fun initViewModels() {
        sharedViewModel = ViewModelProvider(requireActivity()).get(VisibilityViewModel::class.java)

        viewModel = ViewModelProviders
            .of(this, ModuleViewModelFactory(resources))
            .get(ModuleStateHandlingViewModel::class.java)

        getModuleId()?.let {
            courseViewModel = ViewModelProviders
                .of(this, CourseDemoViewModelFactory(resources, it))
                .get(CourseViewModel::class.java)
        }
    }

    private fun initViewModelObservers() {
        // Changes to the shared visibility flag trigger onFreeCheck. Its freeClassFlag result then
        // calls enableDismiss on the shared model, a round trip between the two view models.
        LiveDataUtils
            .distinct(sharedViewModel.getVisibleFlag())
            .observe(viewLifecycleOwner) { viewModel.onFreeCheck() }

        viewModel.freeClassFlag.observe(viewLifecycleOwner) { sharedViewModel.enableDismiss() }

        viewModel.actionResult.observe(viewLifecycleOwner) { onTestStateResult(it) }
        // Opens course selling and closes this screen. openVelviRa, by contrast, keeps this
        // screen open.
        viewModel.courseIdLiveData.observe(viewLifecycleOwner) {
            VelviRaActivity.launchWithCourse(
                requireActivity(),
                it,
                true,
                fromScreen = "Live Courses"
            )
            requireActivity().finish()
        }
        // Opens the course page only when both the course title and the id are present;
        // navigateToCourse finishes the host itself.
        viewModel.nonPremiumModule.observe(viewLifecycleOwner) { data ->
            data.basicClassInfo?.titles?.let { titles ->
                data.basicClassInfo?.id?.let { courseId ->
                    navigateToCourse(titles, courseId)
                }
            }
        }
        viewModel.premiumClassId.observe(viewLifecycleOwner) { openVelviRa(it) }
        viewModel.upgradeRequiredModule.observe(viewLifecycleOwner) { data ->
            data.basicClassInfo?.titles?.let { titles ->
                data.basicClassInfo?.id?.let { courseId ->
                    navigateToCourse(titles, courseId)
                }
            }
            activity?.finish()
        }
        // Drives loading, error and content for the details request started in loadCourseData.
        viewModel.detailsResult.observe(viewLifecycleOwner) { onCourseStateResult(it) }
        // Each module-type stream below routes the same details object to its own card binder, so
        // only the binder for the emitted type runs.
        viewModel.quizModule.observe(viewLifecycleOwner) { bindSummary(it) }
        viewModel.practiceModule.observe(viewLifecycleOwner) { bindCourseHeader(it) }
        // Unreleased modules keep the button disabled and show a pill whose literal "{date}" token
        // in the resource string is replaced with the formatted availableFrom.
        viewModel.unreleasedModule.observe(viewLifecycleOwner) {
            binding.secondaryButton.isEnabled = false
            binding.pillText.visibility = View.VISIBLE
            val availableFromTemplate = requireActivity().getString(R.string.avail_from)
            val date = DateUtils2.formatDate(it.entity.availableFrom)
            binding.pillText.text = availableFromTemplate.replace("{date}", date)
        }
        viewModel.testModule.observe(viewLifecycleOwner) { bindDetailsCard(it) }
        viewModel.notesModule.observe(viewLifecycleOwner) { bindEnrollment(it) }
        viewModel.noAccessModule.observe(viewLifecycleOwner) { bindTitle(it) }
        // The navigation streams from here on launch the next screen and then finish the host, so
        // Back does not return to this state screen.
        viewModel.quizResultsId.observe(viewLifecycleOwner) {
            openTestAnalysis(it)
            activity?.finish()
        }
        viewModel.quizStartId.observe(viewLifecycleOwner) {
            openQuestionsReattempt(it)
            activity?.finish()
        }
        viewModel.practiceAction.observe(viewLifecycleOwner) {
            startPractice()
            activity?.finish()
        }
        viewModel.testStartAction.observe(viewLifecycleOwner) {
            openLiveCoursesNotes()
            activity?.finish()
        }
        viewModel.testResultsAction.observe(viewLifecycleOwner) {
            openTestAnalysis2()
            activity?.finish()
        }
        viewModel.notesNavigation.observe(viewLifecycleOwner) {
            openLiveNotes(it)
            activity?.finish()
        }
        // A "globalPass" purchase route opens the pass bottom sheet with a fixed bundle, keeping a
        // reference so dismissBottomSheet can close it. Every other locked module gets the course
        // details checkout sheet.
        viewModel.lockedModule.observe(viewLifecycleOwner) { data ->
            if (data?.basicClassInfo?.canPurchaseThrough == "globalPass") {
                val bundle = TBPassBottomSheetBundle(
                    "stateHandlingDeepLink",
                    "",
                    false,
                    "testPass",
                    "",
                    ""
                )
                val fragmentBundle = Bundle()
                fragmentBundle.putParcelable(TBPassBottomSheet.getBundleKey(), bundle)
                tbPassBottomSheet = TBPassBottomSheet.newInstance(fragmentBundle)
                fragmentManager?.let {
                    tbPassBottomSheet?.show(
                        it,
                        "TBPassBottomSheet"
                    )
                }
            } else {
                showCourseDetailsSheet(data)
            }
        }
        // Enrollable modules swap the secondary button for the enroll action button.
        viewModel.enrollAction.observe(viewLifecycleOwner) {
            binding.actionButton.visibility = View.VISIBLE
            binding.secondaryButton.visibility = View.GONE
        }
        // Closed enrollment still shows the action button, but disabled and labelled
        // enrollment_over.
        viewModel.notEnrollableAction.observe(viewLifecycleOwner) {
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.isEnabled = false
            binding.actionButton.text = requireActivity().getString(R.string.enrollment_over)
            binding.secondaryButton.visibility = View.GONE
        }
        // Non-demo next activities arrive here from the details response; demo ones come from
        // courseViewModel on the following line.
        viewModel.nextActivity.observe(viewLifecycleOwner) { updateNextActivity(it) }
        courseViewModel.nextActivityLiveData.observe(viewLifecycleOwner) { onNextActivityDataLoaded(it) }
    }

    /**
     * Practice card: name and question count, then bindDraroToCounts decides whether the progress
     * card or the action card shows.
     */
    private fun bindCourseHeader(data: CourseModuleDetailsData) {
        var name = if (data.entity.name.isNullOrEmpty()) "" else data.entity.name
        if (name.isNullOrEmpty()) {
            name = if (data.entity.entityName.isNullOrEmpty()) "" else data.entity.entityName
        }

        binding.progressItem.title.text = name
        binding.progressItem.subtitle.text = data.entity.qCount.toString()
        bindDraroToCounts(data)
        binding.secondaryButton.visibility = View.VISIBLE
    }

    /**
     * Handles the actionResult stream; a Success re-binds the quiz summary for the view model's
     * current module, when there is one.
     */
    private fun onTestStateResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> {
                onTestStateLoading()
            }
            is RequestResult.Success -> {
                onTestStateLoaded(result.data as TestStateData)
            }
            is RequestResult.Error -> {
                onTestStateError(result.throwable)
            }
        }
    }

    /**
     * Reads only the argument and never the sectionName cache, unlike getSectionName.
     */
    private fun getRawSectionName(): String? {
        return if (arguments?.containsKey("section_name") == true) arguments?.getString("section_name") else null
    }

    /**
     * True only when the time left until availableData is negative, meaning the moment has passed;
     * null means not yet available.
     */
    private fun isAvailableFromPast(availableData: String?): Boolean {
        if (availableData != null) {
            val availableFromTime = QuizAppUtils.getTimeLeftFromCurrentTimeInMillis(availableData)
            return (availableFromTime.toLong() < 0)
        } else {
            return false
        }
    }

    /**
     * Same test as isAvailableFromPast applied to the deadline: a null deadline counts as not
     * passed.
     */
    private fun isDeadlinePassed(deadlineData: String?): Boolean {
        if (deadlineData != null) {
            val deadlineTime = QuizAppUtils.getTimeLeftFromCurrentTimeInMillis(deadlineData)
            return (deadlineTime.toLong() < 0)
        } else {
            return false
        }
    }

    /**
     * Set only by the lockedModule observer and read by dismissBottomSheet.
     */
    private var tbPassBottomSheet: TBPassBottomSheet? = null

    private fun onTestStateLoaded(data: TestStateData) {
        viewModel.getCurrentModule()?.let { bindSummary(it) }
    }

    private fun onTestStateError(throwable: Throwable) {}

    private fun onTestStateLoading() {}

    private fun getFileLineNo(): String {
        // Frame 0 of a new Throwable's trace is this method on any runtime. That makes frame 1 the
        // caller, so the result is something like
        // "ModuleStateHandlingFragment.postServerError():138".
        val className = Throwable().stackTrace[1].className
        // Keeps the simple class name: "a.b.ModuleStateHandlingFragment" becomes
        // "ModuleStateHandlingFragment".
        val beginIndex = className.lastIndexOf(".") + 1
        val substring = className.substring(beginIndex)
        return substring + "." + Throwable().stackTrace[1].methodName + "():" + Throwable()
            .stackTrace[1].lineNumber
    }

    /**
     * Stores the next activity from the details response and redraws the next button. For Free
     * Demo sections this value is later replaced in onNextActivityDataLoaded.
     */
    private fun updateNextActivity(activity: NextActivity?) {
        nextActivity = activity
        updateNextButton()
    }

    /**
     * Read by bindNextClick each time the button is tapped, so a replacement made after binding
     * still takes effect.
     */
    private var nextActivity: NextActivity? = null

    /**
     * Demo next-activity data is used only once updateNextActivity has stored a value; otherwise
     * nothing changes. The data is rebuilt into a NextActivity whose !! on availableFrom and
     * curTime require both to be non-null. The label here reads "Next: ", while updateNextButton
     * writes "Next ".
     */
    private fun onNextActivityDataLoaded(data: NextActivityData?) {
        if (data == null) {
            binding.score.nextActivityNameCl.visibility = View.GONE
        } else {
            if (nextActivity != null) {
                if (TextUtils.isEmpty(data.type)) {
                    binding.score.nextActivityNameCl.visibility = View.GONE
                } else {
                    binding.score.nextActivityNameCl.visibility = View.VISIBLE
                    binding.score.nextEntityTv.text = "Next: " + data.type
                    this.nextActivity = NextActivity(
                        false,
                        false,
                        null,
                        true,
                        data.type,
                        " ",
                        data.availableFrom!!,
                        data.name,
                        false,
                        data.availableFrom!!,
                        data.id,
                        " ",
                        0,
                        data.curTime!!
                    )
                    bindNextClick()
                }
            }
        }
    }

    /**
     * Routes by type: Live Class, Video and Doubt Class (case-insensitive) open the video screen,
     * any type containing "Notes" (case-sensitive) goes to handleNotesNext, and Lesson and
     * Assignment have their own screens. Every other type reopens this state screen for the next
     * module. finish() only schedules the close, so requireContext() still works for the start
     * calls that follow.
     */
    private fun bindNextClick() {
        binding.score.nextActivityNameCl.setOnClickListener {
            if (nextActivity?.type.equals("Live Class", true) ||
                nextActivity?.type.equals("Video", true) ||
                nextActivity?.type.equals("Doubt Class", true)
            ) {
                requireActivity().finish()
                CourseVideoActivity.startCourseVideo(
                    requireContext(),
                    getCourseIdArgument()!!,
                    nextActivity!!.id,
                    true,
                    getInstanceFrom(),
                    " ",
                    getSectionId(),
                    getCourseName(),
                    getSectionName(),
                    isDalteVia = isDalteVia()!!
                )
            } else if (nextActivity?.type?.contains("Notes") == true) {
                handleNotesNext(nextActivity)
            } else if (nextActivity?.type.equals("Lesson", true)) {
                requireActivity().finish()
                LessonsExploreActivity.startCourse(
                    requireContext(),
                    getCourseIdArgument(),
                    nextActivity!!.id
                )
            } else if (nextActivity?.type.equals("Assignment", true)) {
                // Assignments do not finish the host. With extraDays defaulting to 0 the deadline
                // string is never null, so the assignment screen is always started.
                val computedDeadlineString = computeDeadlineString(
                    nextActivity?.deadline,
                    nextActivity?.extraDays ?: 0
                )

                if (computedDeadlineString != null) {
                    AssignmentModuleActivity.start(
                        requireContext(),
                        nextActivity?.name,
                        deadlineData = nextActivity?.deadline,
                        courseId = getCourseIdArgument()!!,
                        assignmentId = nextActivity?.id,
                        isAvailable = isAvailableFromPast(nextActivity?.availableFrom),
                        isExpired = isDeadlinePassed(nextActivity?.deadline),
                        isFinallyExpired = computeDeadlineDate(
                            nextActivity?.deadline,
                            nextActivity?.extraDays ?: 0
                        )?.let { date ->
                            DateHelper.getDaysBetweenCeil(date, DateUtils2.now())
                        }!! <= 0,
                        finallyExpiredDate = computedDeadlineString,
                        assignmentStatus = "incomplete"
                    )
                }
            } else {
                requireActivity().finish()
                ModuleStateHandlingActivity.start(
                    requireContext(),
                    nextActivity!!.type,
                    nextActivity!!.id,
                    getCourseIdArgument()!!,
                    getInstanceFrom(),
                    getSectionName()!!,
                    getSectionId()!!,
                    getCourseName()!!
                )
            }
        }
    }

    /**
     * A null deadline gives "". With extra days, the parsed deadline is moved by that many days
     * and formatted, so 2 extra days yields the deadline two days later. A deadline with null
     * extraDays gives null.
     */
    private fun computeDeadlineString(deadlineDate: String?, extraDays: Int?): String? {
        return when {
            deadlineDate == null -> ""
            extraDays != null -> DateUtils2.formatDateTime(
                DateUtils2.addDays(
                    LibAppUtils.parseServerTime(deadlineDate), extraDays
                )
            )
            else -> null
        }
    }

    /**
     * Date counterpart of computeDeadlineString, with the epoch Date(0) standing for a missing
     * deadline.
     */
    private fun computeDeadlineDate(deadlineDate: String?, extraDays: Int?): Date? {
        return when {
            deadlineDate == null -> Date(0)
            extraDays != null -> {
                return DateUtils2.addDays(
                    LibAppUtils.parseServerTime(deadlineDate), extraDays
                )
            }
            else -> null
        }
    }

    /**
     * Requires a non-null next item. When ClassProgressHelper.isAvailable(curTime, availableFrom)
     * is true, the notes open with progress, and logging is turned off for Free Demo sections.
     * Otherwise this state screen reopens for the item, using the nextActivity field, which
     * bindNextClick passed in as the same object.
     */
    private fun handleNotesNext(next: NextActivity?) {
        val item = next!!
        val recordingId: String = item.id
        val sectionShouldBlock = ClassProgressHelper.isAvailable(item.curTime, item.availableFrom)
        val isFreeDemo = getSectionName() == "Free Demo"
        val shouldLog = !isFreeDemo
        if (sectionShouldBlock) {
            requireActivity().finish()
            SymeVanActivity.openNotesWithProgress(
                requireContext(),
                recordingId,
                item.name,
                getCourseName()!!,
                true,
                shouldLog,
                null,
                getSectionId()!!,
                isFreeDemo,
                getCourseIdArgument(),
                getSectionName(),
                getInstanceFrom()
            )
        } else {
            requireActivity().finish()
            ModuleStateHandlingActivity.start(
                requireContext(),
                nextActivity!!.type,
                nextActivity!!.id,
                getCourseIdArgument()!!,
                getInstanceFrom(),
                getSectionName()!!,
                getSectionId()!!,
                getCourseName()!!
            )
        }
    }

    /**
     * Free Demo sections (case-insensitive) ask courseViewModel for the next activity, which
     * arrives through nextActivityLiveData into onNextActivityDataLoaded. Other sections show the
     * stored nextActivity, hiding the row when it is null or has an empty type.
     */
    private fun updateNextButton() {
        if (getSectionName().equals("Free Demo", true)) {
            // Demo case
            getModuleId()?.let {
                getCourseIdArgument()?.let { it1 ->
                    courseViewModel.getNextActivityAccordingToEntity(it, it1)
                }
            }
        } else {
            if (nextActivity == null) {
                binding.score.nextActivityNameCl.visibility = View.GONE
            } else {
                if (TextUtils.isEmpty(nextActivity!!.type)) {
                    binding.score.nextActivityNameCl.visibility = View.GONE
                } else {
                    binding.score.nextActivityNameCl.visibility = View.VISIBLE
                    binding.score.nextEntityTv.text = "Next " + nextActivity!!.type
                    bindNextClick()
                }
            }
        }
    }

    /**
     * getString returns null for an absent key, so these three getters need no containsKey check.
     */
    private fun getModuleId(): String? {
        return arguments?.getString("MODULE_ID")
    }

    private fun getModuleType(): String? {
        return arguments?.getString("MODULE_TYPE")
    }

    private fun getCourseIdArgument(): String? {
        return arguments?.getString("COURSE_ID")
    }

    /**
     * The "product_name" key exists only when newInstance received section id, section name and
     * course name together.
     */
    private fun getCourseName(): String? {
        return if (arguments?.containsKey("product_name")!!) {
            arguments?.getString("product_name")
        } else {
            null
        }
    }

    /**
     * Cached-first like getSectionName, but returns null rather than "" when no section id is
     * known.
     */
    private fun getSectionId(): String? {
        if (sectionId != null) {
            return sectionId
        }
        if (arguments?.containsKey("section_id")!!) {
            sectionId = arguments?.getString("section_id")
        }
        return sectionId
    }

    /**
     * Both start null, are filled lazily from arguments or overwritten by updateSectionInfo, and
     * are not saved, so a recreated fragment rebuilds them from arguments.
     */
    private var sectionId: String? = null
    private var sectionName: String? = null

    /**
     * Finishes the host and then starts CourseActivity from it; activity?.let skips the start if
     * the fragment is already detached.
     */
    private fun navigateToCourse(courseName: String, courseId: String) {
        requireActivity().finish()
        activity?.let { activity ->
            CourseActivity.start(activity, courseName, courseId)
        }
    }

    /**
     * Unlike the courseIdLiveData observer, this passes false and leaves the host running.
     */
    private fun openVelviRa(productId: String) {
        VelviRaActivity.launchWithCourse(
            requireActivity(),
            productId,
            false,
            fromScreen = "Live Courses"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the view; every later
        // binding access requires this call to have run.
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.R.layout.module_state_handling_fragment,
            container,
            false
        )
        return binding.root
    }

    /**
     * Shows the checkout sheet only when basicClassInfo has both an id and titles; otherwise
     * nothing appears.
     */
    private fun showCourseDetailsSheet(data: CourseModuleDetailsData) {
        var name: String = if (data.entity.name.isNullOrEmpty()) "" else data.entity.name
        if (name.isNullOrEmpty()) {
            name = if (data.entity.entityName.isNullOrEmpty()) "" else data.entity.entityName
        }

        var dialogFragment: DialogFragment? = null

        val extras =
            data.basicClassInfo?.id?.let { id ->
                data.basicClassInfo?.titles?.let { titles ->
                    CourseModuleDetailsWithCheckoutBottomSheetDialogFragment.CourseDetailsExtras(
                        id,
                        titles,
                        name,
                        data.entity.id
                    )
                }
            }
        if (extras != null) {
            dialogFragment =
                CourseModuleDetailsWithCheckoutBottomSheetDialogFragment.newInstance(extras)
        }

        dialogFragment?.show(
            parentFragmentManager,
            "CourseModuleDetailsWithCheckoutBottomSheetDialogFragment"
        )
    }

    /**
     * Closes only the pass sheet opened by the lockedModule observer, and does nothing if it was
     * never shown.
     */
    fun dismissBottomSheet() {
        tbPassBottomSheet?.dismiss()
    }

    /**
     * Missing ids return without launching, although the practiceAction observer still finishes
     * the host. Deep-link launches pass only course and module ids; other launches add section,
     * course name, origin, the isDalteVia flag and the goal pair.
     */
    private fun startPractice() {
        val moduleId = getModuleId()
        val courseId = getCourseIdArgument()

        if (moduleId == null || courseId == null) return

        if (isFromDeeplink()!!) {
            CytaNoActivity.startWithLesson(
                requireContext(),
                CytaNoNewBundle(
                    courseId,
                    moduleId,
                    null,
                    null,
                    null
                ),
                true,
                null
            )
        } else {
            CytaNoActivity.startWithLesson(
                requireContext(),
                CytaNoNewBundle(
                    courseId,
                    moduleId,
                    getSectionId() ?: "",
                    getSectionName() ?: "",
                    getCourseName() ?: "",
                    true,
                    courseId,
                    false,
                    getInstanceFrom(),
                    isSuper = isDalteVia()!!,
                    goalId = getGoalId(),
                    goalTitle = getGoalTitle()
                ),
                true,
                null
            )
        }
    }

    /**
     * An empty classId falls back to the COURSE_ID argument, then to "": classId "" with COURSE_ID
     * "c9" starts the attempt for "c9". Deep-link launches omit the course and parent ids. The
     * slide transition is applied even when no module id exists.
     */
    private fun openTestAnalysis(classId: String) {
        if (!isFromDeeplink()!!) {
            getModuleId()?.let { moduleId ->
                val id = if (classId == "") getCourseIdArgument() ?: "" else classId
                val testAttemptStartParams = TestAttemptStartParams(
                    testId = moduleId,
                    isDemo = true,
                    isQuiz = true,
                    courseId = id,
                    parentId = getCourseIdArgument() ?: "",
                    fromScreen = "Quiz Analysis"
                )
                TestAttemptLauncher.startTestAttempt(context, testAttemptStartParams)
            }
        } else {
            getModuleId()?.let { moduleId ->
                TestAttemptStartParams(
                    testId = moduleId,
                    isDemo = true,
                    isQuiz = true,
                    fromScreen = "Quiz Analysis"
                ).let { testAttemptStartParams ->
                    TestAttemptLauncher.startTestAttempt(context, testAttemptStartParams)
                }
            }
        }
        requireActivity().overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }

    /**
     * Starts the reattempt screen for the module as a "Quiz" in the saved language, passing the
     * quizStartId value last; it skips when detached or without a module id.
     */
    private fun openQuestionsReattempt(result: String) {
        context?.let { ctx ->
            getModuleId()?.let { id ->
                QuestionsReattemptActivity.start(
                    ctx,
                    id,
                    "Quiz",
                    "",
                    AppPrefs.getLanguage(),
                    true,
                    result
                )
            }
        }
    }

    /**
     * Starts a test attempt for the module with the course id and name ("" when absent), tagged
     * with the "Live Courses Notes" source screen.
     */
    private fun openLiveCoursesNotes() {
        getModuleId()?.let {
            val courseId = getCourseIdArgument() ?: ""
            val courseName = getCourseName() ?: ""
            val testAttemptStartParams = TestAttemptStartParams(
                testId = it,
                courseName = courseName,
                courseId = courseId,
                fromScreen = "Live Courses Notes"
            )

            TestAttemptLauncher.startTestAttempt(context, testAttemptStartParams)
        }
    }

    /**
     * Non-deep-link launches pass the full section and course context, even when some of it is
     * null; deep-link launches need only the module id.
     */
    private fun openTestAnalysis2() {
        if (isFromDeeplink()!!.not()) {
            TestAnalysis2Activity.startDemoModule(
                requireContext(), getModuleId(), false, getSectionName(), getSectionId(),
                getCourseIdArgument(), getCourseName(), getInstanceFrom()
            )
        } else {
            getModuleId()?.let { moduleId ->
                TestAnalysis2Activity.startFromIxbeVex(
                    requireContext(),
                    moduleId
                )
            }
        }
    }

    /**
     * Unlike the card binders, the name prefers entityName over name. A missing module id,
     * basicClassInfo or titles returns without launching, and the notesNavigation observer still
     * finishes the host.
     */
    private fun openLiveNotes(data: CourseModuleDetailsData) {
        var name = if (data.entity.entityName.isNullOrEmpty()) "" else data.entity.entityName
        if (name.isNullOrEmpty()) {
            name = if (data.entity.name.isNullOrEmpty()) "" else data.entity.name
        }

        val moduleId = getModuleId() ?: return
        val courseResponse = data.basicClassInfo ?: return
        val courseTitle = courseResponse.titles ?: return

        SymeVanActivity.openEntityNotes(
            requireActivity(),
            moduleId,
            name,
            courseTitle,
            getCourseIdArgument()!!
        )
    }

    companion object Factory {
        /**
         * Builds the only argument layout the getters understand: ids, type and both flags are
         * always stored, while the origin is stored only when non-null.
         */
        fun newInstance(
            courseID: String,
            moduleID: String,
            moduleType: String,
            from: String?,
            sectionId: String?,
            sectionName: String?,
            courseName: String?,
            isFromDeeplink: Boolean,
            isDalteVia: Boolean,
            goalId: String?,
            goalTitle: String?
        ): ModuleStateHandlingFragment {
            val arguments = Bundle()
            arguments.putString("COURSE_ID", courseID)
            arguments.putString("MODULE_ID", moduleID)
            arguments.putString("MODULE_TYPE", moduleType)
            arguments.putBoolean("is_from_deeplink", isFromDeeplink)

            if (from != null)
                arguments.putString("INSTANCE_FROM", from)

            // Section id, section name and course name are stored only as a trio, so if any of
            // them is null, none are stored and the getters see all three as absent.
            if (sectionName != null && sectionId != null && courseName != null) {
                arguments.putString("section_id", sectionId)
                arguments.putString("section_name", sectionName)
                arguments.putString("product_name", courseName)
            }
            // Goal id and title are stored only as a pair.
            goalId?.let {
                goalTitle?.let {
                    arguments.putString("goal_id", goalId)
                    arguments.putString("goal_title", goalTitle)
                }
            }
            arguments.putBoolean("isDalteVia", isDalteVia)

            return ModuleStateHandlingFragment().apply {
                this.arguments = arguments
            }
        }
    }

    /**
     * Lists the five response sections requested from fetchEntityDetails, each set to 1.
     */
    private fun getRequiredFieldsJson(): String {
        //language=json
        return """{"nextActivity":1,"entity":1,"basicClassInfo":1,"sectionInfo":1,"nextScheduled":1}"""
    }

    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PracticeStatsBinding
    lateinit var viewModel: ModuleStateHandlingViewModel

    /**
     * Assigned only when a MODULE_ID argument exists.
     */
    lateinit var courseViewModel: CourseViewModel
    /**
     * Activity-scoped, so its flag is shared with the host screen.
     */
    lateinit var sharedViewModel: VisibilityViewModel
}
