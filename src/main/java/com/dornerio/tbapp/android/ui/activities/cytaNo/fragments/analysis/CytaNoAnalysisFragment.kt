/*
 * Shows the analysis of a practice as a list, with a bar below it that leads to the next course
 * item. onViewCreated reads the CytaNoNewBundle argument, creates the view models, attaches
 * observers, shows the loading state and requests the feedback form. The analysis feedback result
 * and a successful shared fetch each increment feedbackLoadCount. When both have arrived,
 * getAnalysis runs; its result builds the list and requests module details, and those details fill
 * the next-activity bar. "Free Demo" sections fetch the next activity through CourseViewModel and
 * add a selling item from VelviRaViewModel. Errors switch to a no-network or server-error state
 * whose retry buttons restart the feedback request, and most navigation finishes the host
 * activity.
 */
package com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.analysis

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import support.AppUtils
import app.helper.ClassProgressHelper
import com.dornerio.tbapp.R as AppR
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.practice.CytaNoFragment
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.nextActivitiesSchedule.NextActivitiesScheduleDialogFragment
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.android.ui.activities.testpromotion.TestPromotionActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetDialogFragment
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetExtras
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackExtras
import com.dornerio.tbapp.libs.DateUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.libs.DateHelper
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.course.CourseModuleDetailsData
import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoResponses
import com.dornerio.tbapp.models.course.demo.NextActivityData
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.feedback.FeedbackRequestParams
import com.dornerio.tbapp.models.testpromotion.TestPromoStartParams
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.select.assignmentModule.AssignmentModuleActivity
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity
import com.dornerio.tbapp.ui.R.id as ViewIds
import app.course.unpurchased.CourseDemoViewModelFactory
import app.course.unpurchased.CourseViewModel
import velvira.VelviRaViewModel
import app.databinding3.RecyclerBaseBinding
import listener.ItemClickListener
import app.cytano.analysis.AnalysisViewModelFactory
import app.cytano.analysis.CytaNoAnalysisAdapter
import app.cytano.analysis.CytaNoAnalysisViewModel
import app.cytano.analysis.SectionItemDecoration
import app.cytano.ui.CytaNoSharedViewModel
import app.cytano.ui.SharedViewModelProvider
import app.course.progress.ProgressTags
import retrofit2.HttpException
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import java.util.Date

/**
 * The host must be a CytaNoActivity, because requestFeedbackForm and buildFeedbackExtras cast it
 * and read its moduleId. The adapter receives this fragment as its ItemClickListener.
 */
class CytaNoAnalysisFragment : BaseFragment(), ItemClickListener {

    /**
     * Filled by readArguments. Most methods force-unwrap it and its classId, moduleId, sectionId,
     * sectionName or courseName, so a bundle missing one of these throws when that path runs.
     */
    private var bundle: CytaNoNewBundle? = null

    private lateinit var binding: RecyclerBaseBinding

    private var analysisViewModel: CytaNoAnalysisViewModel? = null

    private var courseViewModel: CourseViewModel? = null

    private var sharedViewModel: CytaNoSharedViewModel? = null

    private var velviRaData: Any? = null

    /**
     * Set in onPracticeResponsesLoaded and null before then. The feedback extras, the title lookup
     * and both selling handlers read their list and module data from it.
     */
    private var practiceResponses: CytaNoResponses? = null

    /**
     * Assigned only in setupAnalysisList. The selling handlers call submitList on it, so they
     * throw UninitializedPropertyAccessException if they run before the first successful details
     * result.
     */
    private lateinit var analysisAdapter: CytaNoAnalysisAdapter

    /**
     * Gate counter: onAnalysisFeedback and handleFetchSuccess each add one, and
     * loadAnalysisIfReady goes on only at exactly 2.
     */
    private var feedbackLoadCount = 0

    /**
     * Stays true until an analysis feedback with non-null data arrives; its value is handed to
     * getAnalysis.
     */
    private var analysisFeedbackMissing = true

    /**
     * Recorded from the activity live data; true while that feedback carries no data.
     */
    private var practiceFeedbackMissing = true

    /**
     * Fragment-scoped and created lazily the first time initViewModelObservers touches it; it
     * supplies the selling data for Free Demo sections.
     */
    val velviRaViewModel: VelviRaViewModel by viewModels()

    private var activityTypes: List<String> = ArrayList()

    /**
     * Holds the latest successful shared fetch. loadAnalysisIfReady checks isInitialized before
     * reading it, because a lateinit read before assignment throws.
     */
    lateinit var requestResultData: RequestResult.Success<*>

    /**
     * Registered at attach time so back handling exists before the view does. Passing the fragment
     * as lifecycle owner ties the callback to the fragment's lifecycle.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerBackHandler()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            AppR.layout.course_practice_analysis_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment instance can outlive its view. Without this reset, a count left at 2 would
        // climb to 3 or 4 on the new view and the gate would never open.
        feedbackLoadCount = 0
        init()
        // Runs even when init stopped on a missing bundle. analysisViewModel is then still null,
        // so nothing is submitted, but the host cast in requestFeedbackForm still happens.
        requestFeedbackForm()
    }

    private fun init() {
        readArguments()
        // A missing bundle has already made readArguments finish the host, so no view models or
        // observers are set up.
        if (bundle == null) return
        initViewModel()
        initViewModelObservers()
        initNetworkContainer()
        // The loading state stays on until a details result succeeds or fails, or a shared fetch
        // fails.
        showLoading()
    }

    private fun initNetworkContainer() {
        view?.apply {
            // Both empty-state layouts use the same retry id, so each button is looked up inside
            // its own container to reach the right one.
            findViewById<View>(ViewIds.empty_state_no_network_container)
                ?.findViewById<TextView>(AppR.id.retry)
                ?.setOnClickListener {
                    retry()
                }

            findViewById<View>(ViewIds.empty_state_error_container)
                ?.findViewById<TextView>(AppR.id.retry)
                ?.setOnClickListener {
                    retry()
                }
        }
    }

    /**
     * Used after a successful details result. It hides the progress bar and both empty states and
     * reveals the list.
     */
    private fun hideLoading() {
        view?.apply {
            findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
            findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
            findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        }
        binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * The inverse of hideLoading, used at init and for every Loading state from either request.
     */
    private fun showLoading() {
        view?.apply {
            findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.VISIBLE
            findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
            findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        }
        binding.recyclerView.visibility = View.GONE
    }

    private fun registerBackHandler() {
        // with a known section, back opens the module state screen for this practice
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = true
                // isNullOrEmpty sends an empty section name, as well as a null one, to the plain
                // finish in the else branch.
                if (bundle != null && !bundle?.sectionName.isNullOrEmpty()) {
                    requireActivity().finish()
                    // Every argument but instanceFrom is force-unwrapped, so a bundle with a
                    // section name but no moduleId, classId, sectionId or courseName throws here.
                    ModuleStateHandlingActivity.start(
                        requireContext(),
                        "Practice",
                        bundle!!.moduleId!!,
                        bundle!!.classId!!,
                        bundle!!.instanceFrom,
                        bundle!!.sectionName!!,
                        bundle!!.sectionId!!,
                        bundle!!.courseName!!
                    )
                    // Slides in from the left so the new screen looks like a step back rather than
                    // forward.
                    activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                } else {
                    activity?.finish()
                }
            }
        })
    }

    private fun readArguments() {
        val extras: Bundle? = arguments
        extras?.run {
            val key = CytaNoFragment.bundleKey()
            if (containsKey(key)) {
                // A null value under the key leaves bundle null, so init stops. A value of another
                // type throws ClassCastException.
                bundle = get(key) as CytaNoNewBundle?
            } else {
                // This finishes the host activity but returns normally. init() then stops early
                // because bundle is still null.
                finishWithInvalidId()
            }
        } ?: finishWithInvalidId()
    }

    /**
     * Shows a toast and finishes the host. Callers still return normally, so init must check
     * bundle itself afterwards.
     */
    private fun finishWithInvalidId() {
        AppUtils.showLongToast(requireContext(), "Invalid course practice id")

        // finish the activity
        requireActivity().finish()
    }

    /**
     * Called on each successful details result. It replaces the layout manager and the adapter,
     * and the adapter keeps this fragment as its click listener.
     */
    private fun setupAnalysisList(responses: CytaNoResponses) {
        binding.recyclerView.layoutManager = LinearLayoutManager(
            activity, RecyclerView.VERTICAL, false
        )

        analysisAdapter = CytaNoAnalysisAdapter(
            requireContext(), analysisViewModel!!, sharedViewModel, responses, this
        )
        val cytaNoAnalysis = responses.cytaNoAnalysis
        val itemsList = cytaNoAnalysis?.itemsList

        // Without an itemsList the adapter is created but never attached, so the list stays empty.
        if (itemsList != null) {
            binding.recyclerView.adapter = analysisAdapter
            // The nullable String.equals with ignoreCase returns false for a null name, so the
            // list is submitted. A "free demo" name in any case leaves the list empty here.
            // handleSellingResult fills it later, with or without the selling item.
            if (!bundle!!.sectionName.equals("Free Demo", ignoreCase = true))
                analysisAdapter.submitList(itemsList)
        }
        activity?.let { binding.recyclerView.addItemDecoration(SectionItemDecoration(it)) }
    }

    /**
     * A null activity hides the name row. For a type "Video" the row shows "Next: Video", and a
     * click opens that activity through onNextActivityClicked.
     */
    private fun bindNextActivity(activity: NextActivity?) {
        when (activity) {
            null -> {
                binding.nextActivitySchedule.nextActivityNameCl.visibility = View.GONE
            }
            else -> {
                val type = activity.type
                with(binding.nextActivitySchedule) {
                    nextActivityNameCl.visibility = View.VISIBLE
                    nextEntityTv.text = "Next: $type"
                    setupNextActivityClick(activity)
                }
            }
        }
    }

    private fun setupNextActivityClick(activity: NextActivity) {
        binding.nextActivitySchedule.nextActivityNameCl.setOnClickListener {
            onNextActivityClicked(activity)
        }
    }

    /**
     * The analysis and course view models are scoped to this fragment. The course factory receives
     * moduleId, which is force-unwrapped and throws if absent.
     */
    private fun initViewModel() {
        analysisViewModel = ViewModelProviders.of(
            this,
            AnalysisViewModelFactory(resources)
        ).get(CytaNoAnalysisViewModel::class.java)

        if (activity != null) {
            // Left null when the fragment is detached. Every later use of sharedViewModel is a
            // safe call, and the adapter receives the nullable value.
            sharedViewModel = SharedViewModelProvider.getSharedViewModel(requireActivity())
        }

        courseViewModel = ViewModelProviders.of(
            this,
            CourseDemoViewModelFactory(resources, bundle!!.moduleId!!)
        ).get(CourseViewModel::class.java)
    }

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
     * attached again on the next onViewCreated.
     */
    private fun initViewModelObservers() {

        // Only Feedbacks values count toward the gate; any other value is ignored.
        analysisViewModel?.getFeedbackLiveData()?.observe(viewLifecycleOwner, Observer {
            if (it is Feedbacks) {
                onAnalysisFeedback(it)
            }
        })

        analysisViewModel?.getActivityLiveData()?.observe(viewLifecycleOwner, Observer {
            if (it is Feedbacks) {
                onPracticeFeedback(it)
            }
        })

        // The shared request state reaches handleFetchResult. Its success is the second event the
        // gate waits for, and its errors show the empty states.
        sharedViewModel?.getRequestState()?.observe(viewLifecycleOwner, Observer {
            handleFetchResult(it)
        })

        analysisViewModel?.apply {
            // Carries the result of getAnalysis; null values are dropped before
            // handleDetailsResult.
            getPracticeResponsesResult().observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    handleDetailsResult(it)
                }
            })

            getPracticeQuestionsLiveData().observe(viewLifecycleOwner, Observer {
                setSelectedQuestion(it)
            })

            // A tag emitted on clickTag leads to onModuleClicked, which opens another screen and
            // finishes the host.
            clickTag.observe(viewLifecycleOwner, Observer {
                onModuleClicked(it)
            })

            getNextActivityResult().observe(viewLifecycleOwner, Observer {
                onIxbeVexNextActivity(it)
            })

            // Delivers the module details requested in handleDetailsSuccess, which drive the
            // next-activity bar.
            getModuleDetailsResult().observe(viewLifecycleOwner, Observer {
                handleRequestResult(it)
            })
        }

        courseViewModel?.nextActivityLiveData?.observe(viewLifecycleOwner, Observer {
            showNextActivityData(it)
        })

        velviRaViewModel.getVelviRaResult().observe(viewLifecycleOwner, Observer {
            handleSellingResult(it)
        })
    }

    /**
     * An error hides only the next-activity row, and Loading is ignored, so the list stays as it
     * is.
     */
    private fun handleRequestResult(requestResult: RequestResult<out Any?>) {
        when (requestResult) {
            is RequestResult.Success -> {
                handleSuccessResult(requestResult)
            }
            is RequestResult.Error -> {
                binding.nextActivitySchedule.nextActivityNameCl.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * Works in two steps. It first shows the section bar when the bundle has both a section id and
     * a name. It then picks which next activity to display from the module details.
     */
    private fun handleSuccessResult(successResult: RequestResult.Success<out Any?>) {
        val moduleData = successResult.data
        if (bundle!!.sectionId != null) {
            if (bundle!!.sectionName != null) {
                binding.nextActivitySchedule.root.visibility = View.VISIBLE
                binding.nextActivitySchedule.categoryNameTv.text = bundle!!.sectionName
                // Tapping the category row opens the schedule dialog for the whole section.
                binding.nextActivitySchedule.categoryCl.setOnClickListener {
                    openNextActivitiesSchedule()
                }
            }
        }
        if (moduleData is CourseModuleDetailsData) {
            // instanceFrom "from_day_view" selects nextScheduledActivity. A null, empty or any
            // other value selects nextActivity.
            var data: NextActivity? = null
            if (bundle?.instanceFrom != null) {
                if (!TextUtils.isEmpty(bundle?.instanceFrom)) {
                    if (bundle?.instanceFrom == "from_day_view") {
                        data = moduleData.nextScheduledActivity
                    } else { data = moduleData.nextActivity }
                } else { data = moduleData.nextActivity }
            } else { data = moduleData.nextActivity }

            // For Free Demo the details' own next activity is not used. The bar is filled later by
            // showNextActivityData, and the selling item arrives via handleSellingResult. The
            // method returns without fetching either if moduleId or classId is null.
            if (bundle!!.sectionName.equals("Free Demo", ignoreCase = true)) {
                val moduleId = bundle!!.moduleId ?: return
                val classId = bundle!!.classId ?: return
                courseViewModel?.getNextActivityAccordingToEntity(moduleId, classId)
                velviRaViewModel.fetchVelviRa(classId)
            } else if (data != null && data.type != "") {
                bindNextActivity(data)
            } else {
                binding.nextActivitySchedule.nextActivityNameCl.visibility = View.GONE
            }
        }
    }

    /**
     * Every argument but instanceFrom is force-unwrapped, and courseName is passed in two
     * positions.
     */
    private fun openNextActivitiesSchedule() {
        val newFragment = NextActivitiesScheduleDialogFragment.newInstance(
            bundle!!.moduleId!!,
            bundle!!.classId!!,
            bundle!!.instanceFrom,
            bundle!!.sectionId!!,
            bundle!!.courseName!!,
            bundle!!.courseName!!,
            bundle!!.sectionName!!,
            false
        )
        // The dialog is shown only if the deprecated fragmentManager property is non-null, that
        // is, while attached.
        fragmentManager?.let { newFragment.show(it, "NEXTFragment") }
    }

    /**
     * Adapts the course view model's result to NextActivity so bindNextActivity can reuse the same
     * row. A null result or an empty type hides the row.
     */
    private fun showNextActivityData(nextActivityData: NextActivityData?) {
        val list = listOf("abc")
        if (nextActivityData == null || TextUtils.isEmpty(nextActivityData.type)) {
            binding.nextActivitySchedule.nextActivityNameCl.visibility = View.GONE
        } else {
            // Only type, availableFrom, name, id and curTime come from the data; the other
            // arguments are fixed. availableFrom and curTime are force-unwrapped and throw when
            // missing.
            bindNextActivity(
                NextActivity(
                    false,
                    false,
                    list,
                    true,
                    nextActivityData.type,
                    " ",
                    nextActivityData.availableFrom!!,
                    nextActivityData.name,
                    false,
                    " ",
                    nextActivityData.id,
                    " ",
                    0,
                    nextActivityData.curTime!!
                )
            )
        }
    }

    /**
     * Copies the chosen question into the shared view model's selected-question LiveData; null
     * questions are skipped.
     */
    private fun setSelectedQuestion(it: CytaNoQuestion?) {
        if (it != null) {
            sharedViewModel?.getSelectedQuestion()?.value = it
        }
    }

    /**
     * Copies the analysis items into a new mutable list and adds the selling response at the end.
     * The stored response list is left unchanged. Nothing is submitted when practiceResponses or
     * its itemsList is null.
     */
    private fun appendSellingResponse(data: VelviRaResponse) {
        val items = practiceResponses?.cytaNoAnalysis?.itemsList?.toMutableList()
        items?.apply { add(data) }
        items?.let { analysisAdapter.submitList(it) }
    }

    /**
     * The rating given to the sheet is whatever value onItemClick receives, and the sheet is shown
     * on the parent fragment manager.
     */
    private fun openFeedbackSheet(rating: Int) {
        val extras = CommonFeedbackBottomSheetExtras()
        extras.rating = rating
        extras.commonFeedbackExtras = buildFeedbackExtras()
        val sheet = CommonFeedbackBottomSheetDialogFragment.create(extras)
        val fm = parentFragmentManager
        sheet.show(fm, "feedback_sheet")
    }

    private fun onIxbeVexNextActivity(activity: com.dornerio.tbapp.models.ixbeVex.model.NextActivity?) {
        // live course next activity results are not used on this screen
    }

    /**
     * Branches are tried in order. "Live Class", "Video" and "Doubt Class" match in any case, and
     * so does "Lesson". "Notes" must match exactly, and "Assignment" is a case-sensitive
     * substring. For example, "notes" and "assignment" fall through to the last branch, which
     * opens the module state screen.
     */
    private fun onNextActivityClicked(nextActivityData: NextActivity) {
        val type = nextActivityData.type
        if (type.equals("Live Class", ignoreCase = true) ||
            type.equals("Video", ignoreCase = true) ||
            type.equals("Doubt Class", ignoreCase = true)
        ) {
            requireActivity().finish()
            CourseVideoActivity.startCourseVideo(
                requireContext(),
                bundle!!.classId!!,
                nextActivityData.id,
                true,
                bundle!!.instanceFrom,
                " ",
                bundle!!.sectionId!!,
                bundle!!.courseName!!,
                bundle!!.sectionName
            )
            // navigate to notes
        } else if (nextActivityData.type == "Notes") {
            // openActivity decides whether the notes themselves or the module state screen is
            // opened.
            openActivity(nextActivityData)
            // navigate to lessons
        } else if (nextActivityData.type.equals("Lesson", true)) {
            requireActivity().finish()
            LessonsExploreActivity.startCourse(
                requireContext(),
                bundle!!.classId,
                nextActivityData.id
            )
        } else if (nextActivityData.type.contains("Assignment")) {

            // extraDays is defaulted to 0, so formatDeadline gets a non-null value. It returns ""
            // for a missing deadline, or otherwise the deadline plus the extra days as a formatted
            // string.
            val formattedDeadline = formatDeadline(nextActivityData.deadline, nextActivityData.extraDays ?: 0)
                ?: return

            // This is the only branch that opens its screen without finishing the host activity
            // first. isAvailable receives isExpired's answer for availableFrom, which is true once
            // that time has passed.
            AssignmentModuleActivity.start(
                context = requireContext(),
                assignmentName = nextActivityData.name,
                deadlineData = nextActivityData.deadline,
                courseId = bundle?.classId,
                assignmentId = nextActivityData.id,
                isAvailable = isExpired(nextActivityData.availableFrom),
                isExpired = isDeadlinePassed(nextActivityData.deadline),
                isFinallyExpired =
                calculateDeadline(
                    nextActivityData.deadline,
                    nextActivityData.extraDays ?: 0
                )
                    ?.let {
                        // The force-unwrap throws if calculateDeadline returns null.
                        // isFinallyExpired is true when the ceiling day count between the extended
                        // deadline and now is 0 or less.
                        DateHelper.getDaysBetweenCeil(it, DateUtils2.now())
                    }!! <= 0,
                finallyExpiredDate = formattedDeadline,
                assignmentStatus = "incomplete"
            )

        } else {
            // Any other type goes to the module state screen with the type string as its label;
            // the bundle fields are force-unwrapped.
            requireActivity().finish()
            ModuleStateHandlingActivity.start(
                requireContext(),
                nextActivityData.type,
                nextActivityData.id,
                bundle!!.classId!!,
                bundle!!.instanceFrom,
                bundle!!.sectionName!!,
                bundle!!.sectionId!!,
                bundle!!.courseName!!
            )
        }
    }

    /**
     * Opens the notes screen only when ClassProgressHelper reports the item as available for its
     * curTime and availableFrom. Otherwise it opens the module state screen. The host finishes in
     * both cases.
     */
    private fun openActivity(activity: NextActivity?) {
        val activityId = activity!!.id
        if (ClassProgressHelper.isAvailable(
                activity.curTime,
                activity.availableFrom
            )
        ) {
            // This is an exact, case-sensitive comparison, unlike the ignoreCase checks for "Free
            // Demo" elsewhere, so "free demo" counts as paid here.
            val isFree = bundle!!.sectionName == "Free Demo"
            val isPaid = !isFree

            requireActivity().finish()

            SymeVanActivity
                .openNotesWithProgress(
                    requireContext(),
                    activityId,
                    activity.name,
                    bundle!!.courseName!!,
                    true,
                    isPaid,
                    null,
                    bundle!!.sectionId!!,
                    isFree,
                    bundle!!.classId,
                    bundle!!.sectionName,
                    bundle!!.instanceFrom
                )
        } else {
            requireActivity().finish()
            ModuleStateHandlingActivity.start(
                requireContext(),
                activity.type,
                activity.id,
                bundle!!.classId!!,
                bundle!!.instanceFrom,
                bundle!!.sectionName,
                bundle!!.sectionId,
                bundle!!.courseName
            )
        }
    }

    /**
     * Returns true once the given time is in the past, meaning the time left from now is negative.
     * For example, a time one hour ago gives about -3600000 ms, so the result is true. A null
     * string gives false.
     */
    private fun isExpired(availableData: String?): Boolean {
        var expired = false
        if (availableData != null) {
            val timeLeft = DateUtils.getTimeLeftFromCurrentTimeInMillis(availableData)
            if (timeLeft < 0L) {
                expired = true
            }
        }
        return expired
    }

    /**
     * Uses the same test as isExpired, applied to the deadline. A null deadline counts as not
     * passed.
     */
    private fun isDeadlinePassed(deadlineData: String?): Boolean {
        var passed = false
        if (deadlineData != null) {
            val timeLeft = DateUtils.getTimeLeftFromCurrentTimeInMillis(deadlineData)
            if (timeLeft < 0L) {
                passed = true
            }
        }
        return passed
    }

    /**
     * Returns the titles from the practice info, or "" when no responses are loaded yet or the
     * titles are empty. Only the notes branch of onModuleClicked uses it.
     */
    private fun getPracticeTitles(): String {
        var title = ""
        val responses = practiceResponses
        if (responses != null) {
            val titles = responses.practiceInfoResponse.data.basicClassInfo.titles
            if (!TextUtils.isEmpty(titles)) {
                title = titles
            }
        }
        return title
    }

    /**
     * The document id comes from the host's moduleId, not from the bundle, and classId becomes the
     * pid.
     */
    private fun buildFeedbackExtras(): CommonFeedbackExtras {
        val analysisExtras = CommonFeedbackExtras()
        // The host must be a CytaNoActivity. A different host throws a ClassCastException,
        // and a detached fragment throws on the !!.
        val cytaNoActivity = (activity as CytaNoActivity?)!!
        val moduleId = cytaNoActivity.moduleId

        analysisExtras.setDocId(moduleId)
        analysisExtras.setCollection("practice_entity")
        analysisExtras.setInnerType("practice")
        analysisExtras.setScreen("CytaNo")
        // A missing classId is sent as "" rather than null.
        analysisExtras.setPid(bundle!!.classId ?: "")

        val data = practiceResponses
            ?.practiceInfoResponse
            ?.data
        // The type and entity name are set only when the practice info has a module. Otherwise the
        // extras carry only the ids and fixed labels.
        data?.apply {
            val entity = module

            entity?.apply {
                analysisExtras.setType("practice")
                analysisExtras.setEntityName(name)
            }
        }

        return analysisExtras
    }

    /**
     * Describes the feedback form request with the host's moduleId and the fixed "practice"
     * labels. The request is sent only if analysisViewModel exists, which needs init to have
     * passed the bundle check.
     */
    private fun requestFeedbackForm() {
        val cytaNoActivity = (activity as CytaNoActivity?)!!
        val moduleId = cytaNoActivity.moduleId

        val requestParams = FeedbackRequestParams()
        requestParams.docId = moduleId
        requestParams.type = "practice"
        requestParams.collection = "practice_entity"
        requestParams.innerType = "practice"

        analysisViewModel?.submitFeedback(requestParams)
    }

    /**
     * Counts as one of the two events loadAnalysisIfReady waits for, and records whether the form
     * came back without data.
     */
    private fun onAnalysisFeedback(feedback: Feedbacks) {
        feedbackLoadCount++
        analysisFeedbackMissing = feedback.data == null
        loadAnalysisIfReady()
    }

    private fun onPracticeFeedback(feedback: Feedbacks) {
        practiceFeedbackMissing = feedback.data == null
    }

    /**
     * The clicked position is passed straight through as the sheet's rating.
     */
    override fun onItemClick(clickPosition: Int) {
        openFeedbackSheet(clickPosition)
    }

    /**
     * Example: deadline D with extraDays 2 gives D plus two days, formatted. A null deadline gives
     * "", and a null extraDays gives null.
     */
    private fun formatDeadline(deadline: String?, extraDays: Int?): String? {

        // without a deadline there is nothing to show
        if (deadline == null)
            return ""

        if (extraDays != null) {
            val date = DateUtils.parseServerTime(deadline)
            val extendedDate = DateUtils2.addDays(date, extraDays)
            return DateUtils2.formatDateTime(extendedDate)
        }

        return null
    }

    /**
     * With a deadline and extraDays 3 it returns the parsed deadline plus three days. A null
     * deadline gives the epoch date.
     */
    private fun calculateDeadline(deadline: String?, extraDays: Int?): Date? {

        // without a deadline the epoch date is used
        if (deadline == null)
            return Date(0)

        if (extraDays != null) {
            val date = DateUtils.parseServerTime(deadline)
            return DateUtils2.addDays(date, extraDays)
        }

        return null
    }

    /**
     * Example: feedback arrives and the count is 1, so it returns. Then the fetch success arrives
     * and the count is 2, so it goes on. A later extra event makes the count 3 and is skipped.
     */
    private fun loadAnalysisIfReady() {
        if (feedbackLoadCount != 2) {
            // wait until both the feedback and the practice data have arrived
            return
        }

        if (!::requestResultData.isInitialized) {
            // view model has not yet given the analysis data
            return
        }

        val data = requestResultData.data
        // Any payload that is not a CytaNoResponses stops the flow, and the loading state stays
        // visible.
        if (data is CytaNoResponses) {
            onPracticeResponsesLoaded(data)
        }
    }

    /**
     * Stores the responses before the id checks, so a bundle without classId or moduleId keeps the
     * data but never requests the analysis.
     */
    private fun onPracticeResponsesLoaded(responses: CytaNoResponses) {
        practiceResponses = responses

        val classId = bundle?.classId
            ?: return

        val moduleId = bundle?.moduleId
            ?: return

        // The result comes back through getPracticeResponsesResult and is handled by
        // handleDetailsResult.
        analysisViewModel?.getAnalysis(
            classId,
            moduleId,
            responses,
            analysisFeedbackMissing
        )
    }

    /**
     * Each tag is compared with a ProgressTags constant and opens a screen built from the view
     * model's SelvoLia data. Most branches force-unwrap its courseId or moduleId.
     */
    private fun onModuleClicked(tag: Any?) {
        val viewModel = analysisViewModel
        if (viewModel != null) {
            val title = getPracticeTitles()

            when {

                // The premium live, live class, doubt class and video class tags all open the
                // course video screen with the same arguments.
                tag == ProgressTags.premiumLiveTag -> {
                    CourseVideoActivity
                        .startCourseVideo(
                            requireContext(),
                            viewModel.getSelvoLiaLiveData().courseId!!,
                            viewModel.getSelvoLiaLiveData().moduleId!!,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                }
                tag == ProgressTags.liveClassTag -> {
                    CourseVideoActivity
                        .startCourseVideo(
                            requireContext(),
                            viewModel.getSelvoLiaLiveData().courseId!!,
                            viewModel.getSelvoLiaLiveData().moduleId!!,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                }
                tag == ProgressTags.doubtClassTag -> {
                    CourseVideoActivity
                        .startCourseVideo(
                            requireContext(),
                            viewModel.getSelvoLiaLiveData().courseId!!,
                            viewModel.getSelvoLiaLiveData().moduleId!!,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                }
                tag == ProgressTags.videoClassTag -> {
                    CourseVideoActivity
                        .startCourseVideo(
                            requireContext(),
                            viewModel.getSelvoLiaLiveData().courseId!!,
                            viewModel.getSelvoLiaLiveData().moduleId!!,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                }
                tag == ProgressTags.notesTag -> {
                    // Active modules open their notes; inactive ones open the module state screen
                    // labelled "Notes".
                    if (viewModel.getSelvoLiaLiveData().isActive) {
                        SymeVanActivity
                            .openEntityNotes(
                                requireContext(),
                                viewModel.getSelvoLiaLiveData().moduleId!!,
                                viewModel.getSelvoLiaLiveData().moduleName!!,
                                title,
                                viewModel.getSelvoLiaLiveData().courseId!!
                            )
                    } else {
                        ModuleStateHandlingActivity
                            .start(
                                requireContext(),
                                "Notes",
                                viewModel.getSelvoLiaLiveData().moduleId!!,
                                viewModel.getSelvoLiaLiveData().courseId!!,
                                null,
                                null,
                                null,
                                null
                            )
                    }
                }
                tag == ProgressTags.testAnalysisTag -> {
                    TestAnalysis2Activity
                        .startFromIxbeVex(
                            requireContext(),
                            viewModel.getSelvoLiaLiveData().moduleId!!
                        )
                }
                tag == ProgressTags.testAttemptTag -> {
                    // The attempt is launched only for an active module with a moduleId, and a
                    // missing courseId becomes "". Inactive modules get the "Test" state screen
                    // instead.
                    if (viewModel.getSelvoLiaLiveData().isActive) {
                        val moduleId = viewModel.getSelvoLiaLiveData().moduleId
                        if (moduleId != null) {
                            val params = TestAttemptStartParams(
                                moduleId,
                                courseId = viewModel.getSelvoLiaLiveData().courseId ?: "",
                                fromScreen = "Live Courses Notes"
                            )
                            TestAttemptLauncher.startTestAttempt(context, params)
                        }
                    } else {
                        ModuleStateHandlingActivity
                                .start(
                                        requireContext(),
                                        "Test",
                                        viewModel.getSelvoLiaLiveData().moduleId!!,
                                        viewModel.getSelvoLiaLiveData().courseId!!,
                                        null,
                                        null,
                                        null,
                                        null
                                )
                    }
                }
                // The promotion screen opens only when the module name, course id and module id
                // are all present; otherwise the tap does nothing.
                tag == ProgressTags.enrollTag -> {
                    val moduleName = viewModel.getSelvoLiaLiveData().moduleName
                    val courseId = viewModel.getSelvoLiaLiveData().courseId
                    val moduleId = viewModel.getSelvoLiaLiveData().moduleId
                    if (moduleName != null && courseId != null && moduleId != null) {
                        val params = TestPromoStartParams(
                            moduleId,
                            -1,
                            true,
                            Date(),
                            "QUIZ",
                            courseId,
                            moduleName
                        )
                        TestPromotionActivity.start(requireContext(), params)
                    }
                }
                // Launches a quiz attempt (isQuiz) for active modules, or the "Quiz" state screen
                // for inactive ones.
                tag == ProgressTags.quizAnalysisTag -> {
                    if (viewModel.getSelvoLiaLiveData().isActive) {
                        val moduleId = viewModel.getSelvoLiaLiveData().moduleId
                        if (moduleId != null) {
                            val params = TestAttemptStartParams(
                                moduleId,
                                isQuiz = true,
                                courseId = viewModel.getSelvoLiaLiveData().courseId ?: "",
                                fromScreen = "Quiz Analysis"
                            )
                            TestAttemptLauncher.startTestAttempt(context, params)
                        }
                    } else {
                        ModuleStateHandlingActivity
                                .start(
                                        requireContext(),
                                        "Quiz",
                                        viewModel.getSelvoLiaLiveData().moduleId!!,
                                        viewModel.getSelvoLiaLiveData().courseId!!,
                                        null,
                                        null,
                                        null,
                                        null
                                )
                    }
                }
                tag == ProgressTags.lessonTag -> {
                    onCytaNoModuleClicked(viewModel.getSelvoLiaLiveData())
                }
                // The practice tag and unknown tags open nothing, but the host still finishes
                // below.
                tag == ProgressTags.practiceTag -> {
                }
                else -> {
                }
            }
        }

        // Runs for every tag, including the empty branches and a null view model, so any click
        // that reaches here closes this screen.
        activity?.finish()
    }

    /**
     * The parameter shadows the fragment's bundle field. Missing ids end the call before any
     * navigation. An active module opens a new CytaNoActivity; an inactive one opens the
     * "Practice" state screen.
     */
    private fun onCytaNoModuleClicked(bundle: SelvoLiaModuleBundle) {
        val courseId = bundle.courseId ?: return
        val moduleId = bundle.moduleId ?: return

        if (bundle.isActive) {
            val newBundle = CytaNoNewBundle(
                courseId,
                moduleId,
                null,
                null,
                null
            )
            CytaNoActivity.start(requireContext(), newBundle)
        } else {
            ModuleStateHandlingActivity
                    .start(
                            requireContext(),
                            "Practice",
                            bundle.moduleId!!,
                            bundle.courseId!!,
                            null,
                            null,
                            null,
                            null
                    )
        }
    }

    /**
     * Shows the no-network state, hides the other state views, fades the container in and shows a
     * network message. Unlike onServerError, it posts no analytics event.
     */
    private fun onNetworkError(error: Throwable) {
        view?.apply {
            findViewById<View>(ViewIds.empty_state_no_network_container)
                ?.visibility = View.VISIBLE

            findViewById<View>(ViewIds.empty_state_error_container)
                ?.visibility = View.GONE

            findViewById<View>(ViewIds.progress_bar_container)
                ?.visibility = View.GONE
        }
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View>(ViewIds.empty_state_no_network_container)
        )
        AppUtils.showError(requireContext(), getString(R.string.network_not_found))
    }

    /**
     * Shows the server-error state with the error's details as the message, then reports the error
     * to analytics.
     */
    private fun onServerError(error: Throwable) {
        view?.apply {
            findViewById<View>(ViewIds.empty_state_error_container)
                ?.visibility = View.VISIBLE

            findViewById<View>(ViewIds.empty_state_no_network_container)
                ?.visibility = View.GONE

            findViewById<View>(ViewIds.progress_bar_container)
                ?.visibility = View.GONE
        }
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View>(ViewIds.empty_state_error_container)
        )

        val message = NetworkUtils2.getThrowableDetails(requireContext(), error)
        AppUtils.showError(requireContext(), message)

        postServerError(error)
    }

    /**
     * The error code is -1 and the api is "" when they cannot be read from an HttpException. Other
     * throwables leave both unset.
     */
    private fun postServerError(throwable: Throwable) {
        val errorAnalyticsAttributes = ErrorStateEventAttributes()
        errorAnalyticsAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        errorAnalyticsAttributes.errorMsg = NetworkUtils2.getThrowableDetails(context, throwable)
        errorAnalyticsAttributes.fileLineNo = getFileLineNo()
        errorAnalyticsAttributes.setConstantAttributes(requireContext())
        if (throwable is HttpException) {
            errorAnalyticsAttributes.errorCode =
                RetrofitErrorUtils.errorCodeOf(throwable) ?: -1
            errorAnalyticsAttributes.api =
                RetrofitErrorUtils.apiOf(throwable) ?: ""
        }
        postErrorEvent(errorAnalyticsAttributes, throwable)
    }

    /**
     * Example: a className of "a.b.Foo" keeps "Foo" and yields "Foo.postServerError():<line>". A
     * name without a dot gives lastIndexOf -1, so the whole name is kept.
     */
    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace is the caller frame on any runtime: this method, then
        // the caller. Here that caller is postServerError, so the method name
        // recorded is always postServerError rather than where the error came from.
        val fileName = Throwable().stackTrace[1].className
        val index = fileName.lastIndexOf(".") + 1
        return fileName.substring(index) + "." + Throwable().stackTrace[1].methodName +
                "():" + Throwable().stackTrace[1].lineNumber
    }

    /**
     * Resets the gate and asks for the feedback form again. The flow resumes only when two counted
     * events arrive after the reset.
     */
    private fun retry() {
        feedbackLoadCount = 0
        requestFeedbackForm()
    }

    private fun handleDetailsResult(requestResult: RequestResult<out Any?>) {
        when (requestResult) {
            is RequestResult.Loading -> handleDetailsLoading()
            is RequestResult.Success -> handleDetailsSuccess(requestResult)
            is RequestResult.Error -> handleDetailsError(requestResult)
        }
    }

    private fun handleDetailsError(requestResult: RequestResult.Error<*>) {
        val error = requestResult.throwable

        // Connectivity present means the failure is treated as a server error, otherwise as a
        // network error.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(error)
        } else {
            onNetworkError(error)
        }
    }

    private fun handleDetailsLoading() {
        showLoading()
    }

    /**
     * A CytaNoResponses payload builds the list and then requests module details for the
     * next-activity bar. Both ids must be present for that request.
     */
    private fun handleDetailsSuccess(requestResult: RequestResult.Success<*>) {
        val data = requestResult.data

        if (data != null && data is CytaNoResponses) {
            setupAnalysisList(data)
            val classId = bundle!!.classId
            if (classId != null) {
                val moduleId = bundle!!.moduleId
                if (moduleId != null) {
                    analysisViewModel?.getEntitiyDetails(
                        moduleId = moduleId,
                        courseId = classId,
                        projection = analysisRequestFields()
                    )
                }
            }
        }

        // The list is shown even when the payload is not a CytaNoResponses, leaving an empty list
        // rather than the loading state.
        hideLoading()
    }

    /**
     * Handles the shared request state. Loading and errors reuse the same screens as the details
     * result, and success feeds the gate.
     */
    private fun handleFetchResult(requestResult: RequestResult<out Any?>) {
        when (requestResult) {
            is RequestResult.Loading -> handleFetchLoading()
            is RequestResult.Success -> handleFetchSuccess(requestResult)
            is RequestResult.Error -> handleFetchError(requestResult)
        }
    }

    private fun handleFetchError(requestResult: RequestResult.Error<*>) {
        val error = requestResult.throwable

        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(error)
        } else {
            onNetworkError(error)
        }
    }

    private fun handleFetchLoading() {
        showLoading()
    }

    /**
     * Stores the result before loadAnalysisIfReady runs, so its isInitialized check passes.
     */
    private fun handleFetchSuccess(requestResult: RequestResult.Success<*>) {
        feedbackLoadCount++
        requestResultData = requestResult
        loadAnalysisIfReady()
    }

    /**
     * Only relevant for Free Demo, whose list was not submitted in setupAnalysisList. On error the
     * plain analysis items are submitted without the selling item, and Loading changes nothing.
     */
    private fun handleSellingResult(requestResult: RequestResult<out Any?>) {
        when (requestResult) {
            is RequestResult.Success -> handleVelviRaResult(requestResult)
            is RequestResult.Error -> {
                val items = practiceResponses?.cytaNoAnalysis?.itemsList?.toMutableList()
                items?.let { analysisAdapter.submitList(it) }
            }
            else -> {}
        }
    }

    /**
     * Only a VelviRaResponse payload is kept and appended to the list; any other payload leaves
     * the list empty.
     */
    private fun handleVelviRaResult(requestResult: RequestResult.Success<*>) {
        requestResult.data.let {
            if (it is VelviRaResponse) {
                velviRaData = it
                appendSellingResponse(it)
            }
        }
    }

    /**
     * Projection sent with the module details request, naming nextActivity, sectionInfo,
     * entity.availableFrom and nextScheduled.
     */
    private fun analysisRequestFields(): String {
        return """{"nextActivity":1,"sectionInfo":1,"entity":{"availableFrom":1},"nextScheduled":1}"""
    }

    companion object {
        val TAG: String = javaClass.simpleName

        /**
         * The bundle is force-unwrapped, so null throws here. It must hold an entry under
         * CytaNoFragment.bundleKey(), or readArguments finishes the host.
         */
        fun newInstance(bundle: Bundle?): CytaNoAnalysisFragment {
            val fragment = CytaNoAnalysisFragment()
            fragment.arguments = bundle!!
            return fragment
        }
    }
}
