/*
 * Shows a course's timetable in a week view and an inline details card for the tapped event, and
 * opens the class, test or lesson that the event points to. The flow runs in this order: arguments
 * are read, then the observers are attached, then the class start and end dates are requested. The
 * answer decides whether modules load around today or around the course's own date range. Module
 * results fill a TimetableEventAdapter. Paging requests come from onVisibleRangeChanged, and
 * locked or pending courses are routed to an instalment bottom sheet, which can start payment
 * through the host activity.
 */
package com.dornerio.tbapp.android.selvoLia.studyPlan.timetable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.selvoLia.emiAccess.EmiAccessBottomSheetFragment
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.fadeInIfPresent
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.selvoLia.TimetableEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.payment.BasePaymentActivity
import app.databinding3.WeekViewBaseBinding
import app.analytics.ChatMessageDetails
import app.analytics.events.UserClickEvent
import app.paging.ViewModelFactory
import com.dornerio.tbapp.base.utils.MessageUtils
import app.ui3.UnhandledContentObserver
import app.prefs.AppPrefs
import app.course.progress.ProgressTags
import dortabex.SelvoLiaViewModel
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import app.timetable.SelvoLiaTimetableViewModel
import app.timetable.TimetableEventAdapter
import viewmodels.EmiAccessViewModel
import java.util.Calendar
import java.util.Date

/**
 * The date-range and direction flags below are shared between the class-date observer, the first
 * successful load and onVisibleRangeChanged, so they must be set before the first module result
 * arrives.
 */
class SelvoLiaTimetableFragment : BaseFragment() {

    private lateinit var binding: WeekViewBaseBinding
    /**
     * This view model is scoped to this fragment, unlike the two activity-scoped view models
     * created in initViewModel.
     */
    private val timetableViewModel: SelvoLiaTimetableViewModel by viewModels {
        ViewModelFactory(SelvoLiaTimetableViewModel::class, TimetableResourcesSupplier(this))
    }
    /**
     * Holds the most recent visible range passed to onVisibleRangeChanged.
     */
    private var firstVisibleDate: Calendar? = null
    private var lastVisibleDate: Calendar? = null
    private var isSkill: Boolean = false
    /**
     * True when the class-date observer takes one of the two compareDates branches rather than the
     * "from now" branch. It hides the go-to-today button and switches paging to the fixed
     * start-to-end range.
     */
    private var isOutOfRange: Boolean = false
    /**
     * Set to true only in the branch where the start date compares as after now. It chooses
     * whether the first load jumps to the start date or to three days before the end, and it is
     * passed on as the forward flag.
     */
    private var useStartDate: Boolean = false
    /**
     * Parsed from the class-dates pair; either can stay null if parsing yields null, and the range
     * branches below check this before use.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * Created on the first successful module result and reused afterwards, so only the first
     * success sets up the week view.
     */
    private var adapter: TimetableEventAdapter? = null
    private lateinit var emiAccessSharedViewModel: EmiAccessViewModel
    private lateinit var selvoLiaViewModel: SelvoLiaViewModel
    /**
     * Built when the inline details card is shown; its CTA click listeners read it later with a
     * non-null assertion.
     */
    private var selvoLiaModuleBundle: SelvoLiaModuleBundle? = null
    private var courseId: String = ""
    private var courseName: String = ""
    /**
     * Cleared only by the error observer. While it stays true, paging in onVisibleRangeChanged
     * reloads only when this fragment's dates lie beyond the view model's dates.
     */
    private var isFirstLoad: Boolean = true
    /**
     * Start of the last reported visible range; it starts at now, so the first forward scroll
     * compares against today.
     */
    private var lastFirstVisible = Date()
    /**
     * Set just before a module is launched, so the analytics event that follows carries the source
     * of the current click. When the instalment sheet is shown instead, it keeps the value from
     * the previous click.
     */
    private var clickSource = ""

    companion object Factory {
        /**
         * Keys written here must match those read in readArguments; a missing course id or name
         * leaves the field at its empty default.
         */
        fun newInstance(
            courseId: String,
            courseName: String,
            isSkill: Boolean,
        ): SelvoLiaTimetableFragment {
            val args = Bundle().apply {
                putString("course_id", courseId)
                putString("course_name", courseName)
                putBoolean("is_skill", isSkill)
            }
            val fragment = SelvoLiaTimetableFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_purchased_course_timetable_view,
            container,
            false
        )
        return binding.root
    }

    /**
     * init must run before loadClassDates so the observers exist before the class-dates answer
     * comes back.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        loadClassDates()
    }

    /**
     * The button shows only when the stored first visible day is not today and the course is in
     * range. It is used when the details card closes, since onVisibleRangeChanged does not run
     * then.
     */
    private fun updateGoToTodayVisibility() {
        val isSameDay = DateUtils2.isSameDay(lastFirstVisible, Date())
        binding.actionButton.isVisible = !isSameDay && !isOutOfRange
    }

    /**
     * Reads day, month and year from the end date's string form through view-model helpers and
     * writes them into a Calendar for now. The time of day is kept from the current moment.
     */
    private fun buildMaxDate(): Calendar {
        val maxDate = Calendar.getInstance()
        // One day is added so the whole end day stays reachable. A lenient Calendar rolls an
        // overflowing day forward, for example day 30 of a 30-day month becomes 31 and resolves to
        // the 1st of the next month.
        maxDate.set(Calendar.DAY_OF_MONTH, timetableViewModel.extractDay(endDate.toString()).toInt() + 1)
        // Calendar.MONTH counts from zero, so one is taken off the parsed month number; for
        // example, 6 becomes index 5.
        maxDate.set(Calendar.MONTH, (timetableViewModel.parseMonth(endDate.toString()).first.toInt()) - 1)
        maxDate.set(Calendar.YEAR, timetableViewModel.extractYear(endDate.toString()).toInt())
        return maxDate
    }

    /**
     * Builds the click-analytics payload. Its ids join the course id, the click source and the
     * module id with "~". Note that "notDemo" and clickSource are joined with no separator, for
     * example "SelectCourseEntity~c1~notDemolesson~m9".
     */
    private fun buildAnalyticsEvent(name: String, id: String): ChatMessageDetails =
        ChatMessageDetails().apply {
            chatId = "SelectCourseInternal"
            messageType = "SelectCourseInternal" + "~" + this@SelvoLiaTimetableFragment.courseId
            senderName = name
            messageBody = "SelectCourseEntity"
            messageId = "SelectCourseEntity" + "~" + this@SelvoLiaTimetableFragment.courseId + "~" + "notDemo" + this@SelvoLiaTimetableFragment.clickSource + "~" + id
        }

    /**
     * Mirrors buildMaxDate, but for the start date and with no extra day, so the earliest
     * reachable day is the course's start day.
     */
    private fun buildMinDate(): Calendar {
        val minDate = Calendar.getInstance()
        minDate.set(Calendar.DAY_OF_MONTH, timetableViewModel.extractDay(startDate.toString()).toInt())
        minDate.set(Calendar.MONTH, (timetableViewModel.parseMonth(startDate.toString()).first.toInt()) - 1)
        minDate.set(Calendar.YEAR, timetableViewModel.extractYear(startDate.toString()).toInt())
        return minDate
    }

    /**
     * When arguments are absent, every field keeps its default: empty strings and false.
     */
    private fun readArguments() {
        arguments?.let {
            it.getString("course_id")?.let { id -> courseId = id }
            it.getString("course_name")?.let { name -> courseName = name }
            isSkill = it.getBoolean("is_skill")
        }
    }

    /**
     * Debounced so that repeated taps do not queue several jumps of the week view to today.
     */
    private fun setupGoToToday() {
        binding.actionButton.setOnDebouncedClickListener {
            binding.weekView?.j(Calendar.getInstance())
        }
    }

    /**
     * Only starts the class-dates request; the answer comes back through classDatesLiveData, which
     * then chooses how the modules are loaded.
     */
    private fun loadClassDates() {
        timetableViewModel.getClassResponse(courseId)
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * added again on the next view creation.
     */
    private fun setupViewModels() {
        timetableViewModel.modulesLiveData.observe(viewLifecycleOwner) { result ->
            handleModulesResult(result)
        }

        // Picks one of three loading modes from compareDates results. In the first, the end
        // compares as -1 against now, so the module range is loaded and the course is marked out
        // of range. In the second, the start compares as 1 against now, so the range is loaded
        // forward from the start. Otherwise, modules load from now with the backward flag and the
        // course is in range.
        timetableViewModel.classDatesLiveData.observe(viewLifecycleOwner) { classDates ->
            startDate = AppUtils.parseServerTime(classDates.first)
            endDate = AppUtils.parseServerTime(classDates.second)
            startDate.toString()
            endDate.toString()

            // In this branch useStartDate keeps its current value, normally false, so the first
            // load later opens near the end date.
            if (AppUtils.compareDates(endDate, Date()) == -1) {
                if (startDate != null && endDate != null) {
                    timetableViewModel.initModulesFromDates(
                        classId = courseId,
                        className = courseName,
                        startingDate = startDate!!,
                        endingDate = endDate!!,
                        forward = useStartDate,
                        forceReload = isSkill
                    )
                }
                // Set after the load request. Code that reads this flag on a later result or
                // scroll sees the new value.
                isOutOfRange = true
            } else if (AppUtils.compareDates(startDate, Date()) == 1) {
                startDate = AppUtils.parseServerTime(classDates.first)
                endDate = AppUtils.parseServerTime(classDates.second)
                useStartDate = true
                if (startDate != null && endDate != null) {
                    timetableViewModel.initModulesFromDates(
                        classId = courseId,
                        className = courseName,
                        startingDate = startDate!!,
                        endingDate = endDate!!,
                        forward = useStartDate,
                        forceReload = isSkill
                    )
                }
                isOutOfRange = true
            } else {
                // The positional false is the direction flag; onVisibleRangeChanged passes true
                // for forward scrolls and false for backward ones.
                timetableViewModel.initModulesFromNow(
                    classId = courseId,
                    className = courseName,
                    false,
                    forceReload = isSkill
                )
                isOutOfRange = false
            }
        }

        // On any class-dates error, the screen falls back to loading from now. isFirstLoad is
        // cleared, so later scrolls reload in either direction without the date comparisons.
        timetableViewModel.errorLiveData.observe(viewLifecycleOwner) {
            timetableViewModel.initModulesFromNow(
                classId = courseId,
                className = courseName,
                false,
                forceReload = isSkill
            )
            isFirstLoad = false
        }
        // Instalment results are delivered to onStartInstalmentPaymentOfCourse through
        // UnhandledContentObserver. The shared view model is the one that the EMI bottom sheet
        // receives when handleModuleClick opens it.
        emiAccessSharedViewModel?.let {
            it.instalmentState.observe(
                viewLifecycleOwner,
                UnhandledContentObserver(this::onStartInstalmentPaymentOfCourse)
            )
        }
    }

    /**
     * Maps the three request states to spinner, week view and error states; the when covers
     * Loading, Success and Error.
     */
    private fun handleModulesResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> {
                handleLoading()
            }
            is RequestResult.Success -> {
                handleSuccess(result)
            }
            is RequestResult.Error -> {
                handleError(result)
            }
        }
    }

    /**
     * Network availability is checked when the error arrives, not when the request was made. This
     * decides whether the no-network state or the server-error state is shown.
     */
    private fun handleError(result: RequestResult.Error<Any>) {
        val throwable = result.throwable
        val isNetworkAvailable = NetworkUtils2.isNetworkAvailable(requireContext())
        if (isNetworkAvailable) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    private fun handleLoading() {
        showLoading()
    }

    /**
     * The setup inside the null check runs once per adapter, and the adapter is kept in a field of
     * the fragment. Later successes only hand new events to the existing adapter.
     */
    private fun handleSuccess(result: RequestResult.Success<Any>) {
        if (adapter == null) {
            adapter = TimetableEventAdapter(this, isSkill)
            binding.weekView?.adapter = adapter
            binding.weekView?.setDateFormatter(DateLabelFormatter)
            // The initial position and the min and max dates are applied only on the first load.
            // After an error has cleared isFirstLoad, a newly created adapter gets no bounds.
            if (isFirstLoad) {
                isOutOfRange.toString()
                if (isOutOfRange) {
                    // A course that starts after now opens on its start date. A course in the
                    // other out-of-range branch opens near its end, so the last days are in view.
                    if (useStartDate) {
                        startDate?.let {
                            binding.weekView?.j(DateUtils2.getCalendar(it))
                        }
                    } else {
                        // Open three days before the course end
                        endDate?.let {
                            // 3 * 24 * 3600000 is 259,200,000 ms, three days of 24 hours each. An
                            // end at noon therefore opens at noon three calendar days earlier,
                            // whatever the daylight-saving shifts.
                            binding.weekView?.j(DateUtils2.getCalendar(Date(it.time - (3 * 24 * 3600000))))
                        }
                    }
                } else {
                    binding.weekView?.j(Calendar.getInstance())
                }
                // Bounds are set after the first jump, using the parsed course dates as limits.
                binding.weekView?.maxDate = buildMaxDate()
                binding.weekView?.minDate = buildMinDate()
                binding.weekView?.k(Calendar.getInstance())
            }
        }

        // This is an unchecked cast: a Success whose data is not a list of TimetableEvent fails
        // later, when the adapter reads the elements.
        val events = result.data as List<TimetableEvent>
        adapter?.A(events)
        hideLoading()
    }

    /**
     * Runs from both CTA views on the details card. Missing module and section ids become empty
     * strings, but courseId and moduleId are asserted non-null on the class launch paths.
     */
    private fun handleModuleClick(bundle: SelvoLiaModuleBundle) {
        val moduleId = bundle.moduleId ?: ""
        val sectionName = bundle.sectionName ?: ""
        val sectionId = bundle.sectionId ?: ""
        // All three conditions must hold to show the EMI sheet: instalment details exist,
        // enrolment is pending or the course is locked, and no instalment action is already
        // processing.
        if (selvoLiaViewModel.hasInstalmentDetails() && (selvoLiaViewModel.isEnrollmentPending || selvoLiaViewModel.isCourseLocked) && !emiAccessSharedViewModel.processing) {
            val args = Bundle()
            args.putParcelable("installmentDetails", selvoLiaViewModel.instalmentDetails)
            args.putBoolean("isPremiumCourse", true)
            // The tapped module is stored on the activity-scoped view model so the bottom sheet,
            // which shares it, can act on it.
            emiAccessSharedViewModel.selvoLiaLiveData = bundle
            EmiAccessBottomSheetFragment.newInstance(args).show(childFragmentManager, "AccessEMI")
        } else {
            // The processing flag is cleared on every non-sheet click, so a later click can show
            // the sheet again.
            emiAccessSharedViewModel.processing = false
            // The three class tags open the same video screen and differ only in the click source
            // they record. A tag that matches no branch launches nothing, but it is still recorded
            // in analytics below.
            when (bundle.clickTag) {
                ProgressTags.helper.premiumLiveTag -> {
                    clickSource = "selectLiveClass"
                    CourseVideoActivity.navigator.startCourseVideo(
                        context = requireContext(),
                        courseId = bundle.courseId!!,
                        moduleId = bundle.moduleId!!,
                        shouldShow = false,
                        instanceFrom = "from_module_list",
                        productName = "",
                        sectionId = sectionId,
                        courseName = bundle.courseName,
                        sectionName = sectionName,
                    )
                }
                ProgressTags.helper.liveClassTag -> {
                    clickSource = "liveClass"
                    CourseVideoActivity.navigator.startCourseVideo(
                        context = requireContext(),
                        courseId = bundle.courseId!!,
                        moduleId = bundle.moduleId!!,
                        shouldShow = false,
                        instanceFrom = "from_module_list",
                        productName = "",
                        sectionId = sectionId,
                        courseName = bundle.courseName,
                        sectionName = sectionName,
                    )
                }
                ProgressTags.helper.doubtClassTag -> {
                    clickSource = "doubtClass"
                    CourseVideoActivity.navigator.startCourseVideo(
                        context = requireContext(),
                        courseId = bundle.courseId!!,
                        moduleId = bundle.moduleId!!,
                        shouldShow = false,
                        instanceFrom = "from_module_list",
                        productName = "",
                        sectionId = sectionId,
                        courseName = bundle.courseName,
                        sectionName = sectionName,
                    )
                }

                ProgressTags.helper.testAttemptTag -> {
                    clickSource = "test"
                    val courseId = this.courseId as String
                    val courseName = this.courseName as String
                    val params = TestAttemptStartParams(
                        testId = moduleId,
                        courseName = courseName,
                        isFromPremiumCourse = true,
                        courseId = courseId,
                        isReAttemptTest = false,
                        fromScreen = "Live Courses Notes",
                    )
                    // Uses the nullable context rather than requireContext, unlike the other
                    // launch paths.
                    TestAttemptLauncher.startTestAttempt(context, params)
                }
                ProgressTags.helper.lessonTag -> {
                    clickSource = "lesson"
                    LessonsExploreActivity.launcher.startCourse(
                        context = requireContext(),
                        courseId = this.courseId,
                        moduleId = bundle.moduleId
                    )
                }
            }
        }
        // Sent after either branch, so a click that only opened the EMI sheet is also recorded.
        val event = UserClickEvent(buildAnalyticsEvent(
            bundle.moduleName.toString(),
            bundle.moduleId.toString()
        ))
        AnalyticsRouter.trackEvent(event, context)
    }

    /**
     * Theme 0 gives a white card background; any other value gives black. updateDetailsTextColor
     * uses the opposite colour for contrast.
     */
    private fun updateDetailsBackground() {
        if (AppPrefs.theme != 0) {
            binding.lottieCard.root.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.dornerio.tbapp.resource_module.R.color.black
                )
            )
        } else {
            binding.lottieCard.root.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.dornerio.tbapp.resource_module.R.color.white
                )
            )
        }
    }

    /**
     * The colours are the reverse of updateDetailsBackground: black text for theme 0, white
     * otherwise.
     */
    private fun updateDetailsTextColor() {
        if (AppPrefs.theme == 0) {
            binding.lottieCard.textThree.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.dornerio.tbapp.resource_module.R.color.black
                )
            )
        } else {
            binding.lottieCard.textThree.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.dornerio.tbapp.resource_module.R.color.white
                )
            )
        }
    }

    /**
     * Public entry point for range changes in the week view. It sets the go-to-today button and
     * may request more modules. It always records the new first day last, so the next call can
     * tell which way the user scrolled.
     */
    fun onVisibleRangeChanged(firstVisibleDate: Calendar, lastVisibleDate: Calendar) {
        val isSameDay = DateUtils2.isSameDay(firstVisibleDate.time, Date())
        // The button is hidden when today is already the first visible day, when the course is out
        // of range, or when the details card covers it.
        if (isSameDay || isOutOfRange) {
            binding.actionButton.visibility = View.GONE
        } else {
            if (binding.lottieCard.root.visibility == View.VISIBLE) {
                binding.actionButton.visibility = View.GONE
            } else {
                binding.actionButton.visibility = View.VISIBLE
            }
        }
        this.firstVisibleDate = firstVisibleDate
        this.lastVisibleDate = lastVisibleDate

        // When out of range, the fixed course range is requested again only if this fragment's end
        // is after the view model's end, or its start is before the view model's start.
        if (isOutOfRange) {
            if (startDate != null && endDate != null) {
                if ((AppUtils.compareDates(endDate, timetableViewModel.endDate) == 1) ||
                    AppUtils.compareDates(startDate, timetableViewModel.startDate) == -1
                ) {
                    timetableViewModel.initModulesFromDates(
                        classId = courseId,
                        className = courseName,
                        startingDate = startDate!!,
                        endingDate = endDate!!,
                        forward = useStartDate,
                        forceReload = isSkill
                    )
                }
            }
        } else {
            // The Date comparison tells the direction. A first visible day at or after the
            // previous one counts as forward and passes true; an earlier one counts as backward
            // and passes false.
            if (lastFirstVisible <= firstVisibleDate.time) {
                // On the first load, a forward reload is asked for only when the fragment's end
                // date compares as after the view model's end date. After an error, it is asked
                // for on every forward move.
                if (isFirstLoad) {
                    if (AppUtils.compareDates(endDate, timetableViewModel.endDate) == 1) {
                        timetableViewModel.initModulesFromNow(
                            classId = courseId,
                            className = courseName,
                            true,
                            forceReload = isSkill
                        )
                    }
                } else {
                    timetableViewModel.initModulesFromNow(
                        classId = courseId,
                        className = courseName,
                        true,
                        forceReload = isSkill
                    )
                }
            } else {
                // This is the backward twin of the check above: on the first load it requires the
                // fragment's start to compare as before the view model's start.
                if (isFirstLoad) {
                    if (AppUtils.compareDates(startDate, timetableViewModel.startDate) == -1) {
                        timetableViewModel.initModulesFromNow(
                            classId = courseId,
                            className = courseName,
                            false,
                            forceReload = isSkill
                        )
                    }
                } else {
                    timetableViewModel.initModulesFromNow(
                        classId = courseId,
                        className = courseName,
                        false,
                        forceReload = isSkill
                    )
                }
            }
        }
        // Updated after the direction checks; doing it earlier would make every call look like a
        // forward move.
        lastFirstVisible = firstVisibleDate.time
    }

    /**
     * Chooses between the inline card and ModuleDetailsBottomSheet. The card is used when the type
     * is neither "Practice" nor "Notes" and the instructor lacks any one of name, logo, image or
     * short bio. For example, a "Live" event whose instructor has only a name uses the card, while
     * any "Notes" event uses the sheet.
     */
    fun showModuleDetails(timetableEvent: TimetableEvent) {
        // The button is hidden while the card is open; closing the card shows it again through
        // updateGoToTodayVisibility.
        binding.actionButton.visibility = View.GONE

        val tag = timetableEvent.type
        val instructor = timetableEvent.instructor
        if (tag != "Practice" && tag != "Notes" && !(
                    instructor?.name != null &&
                            instructor?.companyLogo != null &&
                            instructor?.image != null &&
                            instructor?.shortBio != null
                    )
        ) {
            updateDetailsBackground()
            // The empty listener makes the card root clickable, so taps on blank card areas stop
            // at the card and do not reach the week view behind it.
            binding.lottieCard.root.setOnClickListener { }
            // The bundle is stored in a field before the CTA listeners are attached, so their
            // non-null assertions hold.
            selvoLiaModuleBundle = SelvoLiaModuleBundle().apply {
                moduleName = timetableEvent.moduleName
                moduleId = timetableEvent.moduleId
                courseName = this@SelvoLiaTimetableFragment.courseName
                courseId = this@SelvoLiaTimetableFragment.courseId
                clickTag = timetableEvent.clickTag
            }

            binding.lottieCard.root.setVisibility(View.VISIBLE)
            binding.headerView.setVisibility(View.VISIBLE)

            binding.lottieCard.cardView.setVisibility(View.GONE)

            binding.lottieCard.iconTwo.setVisibility(View.GONE)
            binding.lottieCard.titleTwo.setVisibility(View.GONE)
            // Rescheduled events show their rescheduled name in the second text line and skip the
            // start-time line below.
            if (timetableEvent.isClassRescheduled) {
                binding.lottieCard.textTwo.setText(timetableEvent.rescheduledClassName)
            } else {
                binding.lottieCard.textTwo.setText(timetableEvent.moduleName)
            }

            // The "|" from the formatted date-time is replaced with "at" for display. The text
            // colour is reapplied because the rescheduled branch below can set this view to red.
            if (!timetableEvent.isClassRescheduled) {
                timetableEvent.startTime?.let {
                    binding.lottieCard.textThree.setText(
                        ProgressTags.helper.formatAvailableDateTime(it).replace("|", "at")
                    )
                    updateDetailsTextColor()
                }
            }

            binding.lottieCard.iconOne.setOnDebouncedClickListener {
                binding.lottieCard.root.setVisibility(View.GONE)
                binding.headerView.setVisibility(View.GONE)
                updateGoToTodayVisibility()
            }

            // Only events with a non-null type get a tag layout. The test layout shows duration,
            // question count and marks. The other layouts are chosen in this order: rescheduled,
            // will be live, was live, starting soon, live module, and a grey fallback.
            tag?.let {
                if (timetableEvent.clickTag == ProgressTags.helper.testAttemptTag) {
                    binding.lottieCard.subtitleOne.setVisibility(View.GONE)
                    binding.lottieCard.subtitleOne.textSize = 12f
                    binding.lottieCard.subtitleOne.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            com.dornerio.tbapp.resource_module.R.color.transparent
                        )
                    )
                    binding.lottieCard.textThree.setText(timetableEvent.duration)
                    // The {count} placeholder in the string resource is replaced case-sensitively
                    // with the event's question count.
                    binding.lottieCard.textFive.setText(
                        requireContext().getString(R.string.x_questions).replace(
                            "{count}",
                            timetableEvent.questionCount,
                            false
                        )
                    )
                    binding.lottieCard.textOne.setText(timetableEvent.totalMarks)

                    binding.lottieCard.textFive.setVisibility(View.VISIBLE)
                    binding.lottieCard.textOne.setVisibility(View.VISIBLE)
                    binding.lottieCard.iconFive.setVisibility(View.VISIBLE)
                    binding.lottieCard.iconThree.setVisibility(View.VISIBLE)
                    binding.lottieCard.textFour.setVisibility(View.GONE)
                } else {
                    binding.lottieCard.subtitleOne.setVisibility(View.VISIBLE)
                    binding.lottieCard.textFive.setVisibility(View.GONE)
                    binding.lottieCard.textOne.setVisibility(View.GONE)
                    binding.lottieCard.iconFive.setVisibility(View.GONE)
                    binding.lottieCard.iconThree.setVisibility(View.GONE)
                    binding.lottieCard.textFour.setVisibility(View.GONE)
                    // Every branch up to the starting-soon one also requires nonLiveModule. Events
                    // without that flag fall to the !nonLiveModule branch, which hides the CTA and
                    // shows the type as plain text.
                    if (timetableEvent.isClassRescheduled && timetableEvent.nonLiveModule) {
                        binding.lottieCard.textThree.setText(timetableEvent.moduleName)
                        binding.lottieCard.textThree.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                com.dornerio.tbapp.resource_module.R.color.red
                            )
                        )
                        binding.lottieCard.subtitleOne.setText(timetableEvent.type)
                        binding.lottieCard.subtitleOne.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                com.dornerio.tbapp.resource_module.R.color.gray_600
                            )
                        )
                        binding.lottieCard.cardView.isVisible = false
                        binding.lottieCard.subtitleOne.isVisible = true
                        binding.lottieCard.subtitleOne.background = ContextCompat.getDrawable(
                            requireContext(),
                            com.dornerio.tbapp.resource_module.R.drawable.bg_grey_border_tag
                        )
                    } else if (timetableEvent.willBeLive && timetableEvent.nonLiveModule) {
                        binding.lottieCard.subtitleOne.text = tag
                        binding.lottieCard.subtitleOne.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                com.dornerio.tbapp.resource_module.R.color.red
                            )
                        )
                        binding.lottieCard.subtitleOne.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                com.dornerio.tbapp.resource_module.R.color.white
                            )
                        )
                        binding.lottieCard.cardView.isVisible = false
                        binding.lottieCard.subtitleOne.isVisible = true
                    } else if (timetableEvent.wasLive && timetableEvent.nonLiveModule) {
                        binding.lottieCard.subtitleOne.setText(
                            requireContext().getString(R.string.was_live_at_date).replace(
                                "{date}",
                                DateUtils2.formatTime12h(timetableEvent.startTime!!),
                                false
                            )
                        )
                        binding.lottieCard.subtitleOne.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                com.dornerio.tbapp.resource_module.R.color.gray_600
                            )
                        )
                        binding.lottieCard.cardView.isVisible = false
                        binding.lottieCard.subtitleOne.isVisible = true
                        binding.lottieCard.subtitleOne.background = ContextCompat.getDrawable(
                            requireContext(),
                            com.dornerio.tbapp.resource_module.R.drawable.bg_grey_border_tag
                        )
                    } else if (timetableEvent.startingSoon && timetableEvent.nonLiveModule) {
                        binding.lottieCard.cardView.isVisible = true
                        binding.lottieCard.animationView.isVisible = false
                        binding.lottieCard.subtitleTwo.text =
                            getString(R.string.starting_soon_title)
                        binding.lottieCard.subtitleOne.visibility = View.INVISIBLE
                    } else if (!timetableEvent.nonLiveModule) {
                        binding.lottieCard.cardView.isVisible = false
                        binding.lottieCard.subtitleOne.isVisible = false
                        binding.lottieCard.textFour.setVisibility(View.VISIBLE)
                        binding.lottieCard.textFour.text = tag
                        binding.lottieCard.titleOne.setVisibility(View.GONE)
                        binding.lottieCard.iconFour.setVisibility(View.GONE)
                    } else {
                        binding.lottieCard.cardView.isVisible = true
                        binding.lottieCard.cardView.background = ContextCompat.getDrawable(
                            requireContext(),
                            com.dornerio.tbapp.resource_module.R.color.gray_600
                        )
                        binding.lottieCard.subtitleOne.visibility = View.INVISIBLE
                    }
                }
            }

            // The CTA label follows the click tag. Tags other than lesson and test, including the
            // class tags, read "go to class".
            when (timetableEvent.clickTag) {
                ProgressTags.helper.lessonTag -> {
                    binding.lottieCard.titleOne.text =
                        requireContext().getString(R.string.go_to_lesson)
                }
                ProgressTags.helper.testAttemptTag -> {
                    binding.lottieCard.titleOne.text =
                        requireContext().getString(R.string.go_to_test)
                }
                else -> {
                    binding.lottieCard.titleOne.text =
                        requireContext().getString(R.string.go_to_class)
                }
            }

            // When showGoToModuleCta is true, this makes the CTA visible again, even if the
            // live-module branch above hid it.
            if (!timetableEvent.showGoToModuleCta) {
                binding.lottieCard.titleOne.setVisibility(View.GONE)
                binding.lottieCard.iconFour.setVisibility(View.GONE)
            } else {
                binding.lottieCard.titleOne.setVisibility(View.VISIBLE)
                binding.lottieCard.iconFour.setVisibility(View.VISIBLE)
            }
            binding.lottieCard.titleOne.setOnDebouncedClickListener {
                handleModuleClick(selvoLiaModuleBundle!!)
            }
            binding.lottieCard.iconFour.setOnDebouncedClickListener {
                handleModuleClick(selvoLiaModuleBundle!!)
            }
            // The instructor row is shown only when an instructor exists. A null name is shown as
            // an empty string in the "by" text.
            timetableEvent.instructor?.let {
                binding.lottieCard.titleTwo.setText(
                    requireContext().getString(R.string.by_name).replace(
                        "{name}",
                        it.name ?: "",
                        false
                    )
                )
                binding.lottieCard.iconTwo.setVisibility(View.VISIBLE)
                binding.lottieCard.titleTwo.setVisibility(View.VISIBLE)
            }
        } else {
            // The card is hidden so that no stale details stay on screen behind the bottom sheet.
            // Note that the course id and name are passed as the sheet's module id and name.
            binding.lottieCard.root.visibility = View.GONE
            ModuleDetailsBottomSheet.newInstance(
                moduleId = courseId,
                moduleName = courseName,
                timetableEvent = timetableEvent,
                isSkill = isSkill,
                fromScreen = ""
            ).show(parentFragmentManager, ModuleDetailsBottomSheet.getTag())
        }
    }

    /**
     * Order matters. Arguments come first so that courseId is set. View models come before
     * observers because setupViewModels reads the lateinit emiAccessSharedViewModel. Both come
     * before the first request.
     */
    private fun init() {
        readArguments()
        initViewModel()
        setupViewModels()
        initNetworkContainer()
        setupGoToToday()
    }

    /**
     * Both empty-state layouts share a retry button id; each is looked up inside its own
     * container, so both buttons restart the class-dates request.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
            ?.apply {
                findViewById<TextView>(R.id.retry)?.setOnClickListener {
                    retry()
                }
            }
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)
            ?.apply {
                findViewById<TextView>(R.id.retry)?.setOnClickListener {
                    retry()
                }
            }
    }

    /**
     * Shows only the no-network state, hides the spinner and the server-error state, and adds a
     * toast-style error message.
     */
    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
            .fadeInIfPresent()
        MessageUtils.showError(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    /**
     * This is the server-side twin of onNetworkError. Its message comes from NetworkUtils2's
     * description of the throwable instead of a fixed string.
     */
    private fun onServerError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)
            .fadeInIfPresent()
        val errorMessage = NetworkUtils2.getThrowableDetails(
            requireContext(),
            e
        )
        MessageUtils.showError(
            requireContext(),
            errorMessage
        )
    }

    /**
     * Only Success acts; the Loading and Error handlers are empty.
     */
    private fun onStartInstalmentPaymentOfCourse(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> onStartInstalmentPaymentOfCourseLoading()
            is RequestResult.Success -> onStartInstalmentPaymentOfCourseSuccess(result)
            is RequestResult.Error -> onStartInstalmentPaymentOfCourseError()
        }
    }

    private fun onStartInstalmentPaymentOfCourseLoading() {}

    /**
     * A result that is not a CourseResponse is ignored. The cast below requires the host activity
     * to be a BasePaymentActivity, and a ClassCastException is thrown otherwise.
     */
    private fun onStartInstalmentPaymentOfCourseSuccess(result: RequestResult.Success<Any>) {
        val resultData = result.data
        if (resultData is CourseResponse) {
            resultData.itemId = resultData.data.product.id
            resultData.itemType = "selectCourse"
            (activity as BasePaymentActivity).startPayment(resultData)
        }
    }

    private fun onStartInstalmentPaymentOfCourseError() {}

    /**
     * Restarts the whole flow, not just the module request: a new class-dates answer again chooses
     * the loading mode.
     */
    private fun retry() {
        timetableViewModel.getClassResponse(classId = courseId)
    }

    /**
     * The spinner and the two empty states exclude each other here; each view is looked up by id
     * on every call.
     */
    private fun showLoading() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
    }

    private fun hideLoading() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
    }

    /**
     * Both view models are scoped to the activity, so other fragments in the same activity get the
     * same instances, including the EMI sheet that reads the stored module.
     */
    fun initViewModel() {
        emiAccessSharedViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory(EmiAccessViewModel::class) {
                EmiAccessViewModel(resources = resources)
            }
        )[EmiAccessViewModel::class.java]
        selvoLiaViewModel = ViewModelProviders.of(
            requireActivity()
        )[SelvoLiaViewModel::class.java]
    }
}
