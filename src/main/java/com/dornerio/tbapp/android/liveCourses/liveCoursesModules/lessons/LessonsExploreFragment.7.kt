package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons

import analytics.LessonEvent
import app.analytics.MasterclassLeftEvent
import app.analytics.PentaEventAttributes
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheet
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetBundle
import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.models.course.SectionInfo
import com.dornerio.tbapp.models.stateHandling.course.response.Target
import com.dornerio.tbapp.models.viewType.VideoDownloadDialogParams
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.ui.R
import app.analytics.events.StudyInterestedInDownloadEvent
import app.helper.ClassProgressHelper
import app.prefs.AppPrefs
import app.course.progress.CoroutineUtils
import retrofit2.HttpException
import app.quiz.support.AppUtils

class LessonsExploreFragment : BaseFragment() {

    private var isFromMasterclassFlag = false
    private var isGalveVanFlag = false

    private var batchSlug: String? = null

    private var parentId: String = ""
    private var parentType: String = ""
    private var fallbackName: String = ""
    private var category: String = ""
    private var chapterSlug: String = ""

    private var isSaved: Boolean = false
    private var isEnrolled: Boolean = false

    private var examName: String = ""
    private var analyticsLabel: String? = null
    private var fromExamScreen: Boolean = false

    private var actionInProgress: Boolean = false
    private var isDemoLesson: Boolean = false

    private var isDarkTheme: Boolean = false
    lateinit var courseId: String

    private var targets: List<Target>? = null
    private var moduleName: String? = null

    private var coursePremium: Boolean = false

    private var purchasedModuleId: String? = null
    private var courseTitle: String? = null

    private var passBottomSheet: TBPassBottomSheet? = null

    private fun setupToolbarNavigation() {
        val navigationButton = view?.findViewById<ImageView>(R.id.toolbar_navigation_iv)
        navigationButton?.setOnClickListener {
            onNavigationClick(this, it)
        }
    }

    private fun getTintList(colorRes: Int): ColorStateList {
        return ColorStateList.valueOf(ContextCompat.getColor(requireContext(), colorRes))
    }

    private fun getDrawableCompat(resId: Int): Drawable? {
        return ContextCompat.getDrawable(requireContext(), resId)
    }

    private fun showTBPassBottomSheet() {
        val passBottomSheetBundle = TBPassBottomSheetBundle("stateHandlingDeepLink", "", false, "testPass", "", "")
        val bundle = Bundle()
        bundle.putParcelable(
            TBPassBottomSheet.getBundleKey(),
            passBottomSheetBundle
        )
        passBottomSheet = TBPassBottomSheet.newInstance(bundle)
        passBottomSheet?.show(parentFragmentManager, "TBPassBottomSheet")
    }

    private var isLiveStreaming = false

    private var isNotesOpened = false

    private var goalId: String? = null
    private var isCountdownEnabled = false

    private var goalTitle: String? = null

    private var groupTag: String? = null
    private var groupTagId: String? = null

    private fun readArguments() {
        val args = this.arguments ?: return

        if (args.containsKey("module_id")) {
            // The !! throws if the key is present but mapped to null; containsKey alone does not
            // guarantee a non-null string.
            moduleId = args.getString("module_id")!!
        }

        if (args.containsKey("course_id")) {
            courseId = args.getString("course_id")!!
        }

        if (args.containsKey("is_from_masterclass")) {
            isFromMasterclassFlag = args.getBoolean("is_from_masterclass", false)
        }

        if (args.containsKey("parent_id")) {
            parentId = args.getString("parent_id")!!
            // parent_id also overwrites courseId, so when both course_id and parent_id are present
            // the parent id wins; everything later that reads courseId gets the parent id.
            courseId = args.getString("parent_id")!!
        }

        if (args.containsKey("pitch_id")) {
            batchSlug = args.getString("pitch_id")
        }

        if (args.containsKey("masterClassSeriesName")) {
            fallbackName = args.getString("masterClassSeriesName") ?: ""
        }

        if (args.containsKey("parent_type")) {
            val type = args.getString("parent_type")
            if (type != null) {
                parentType = type
                isGalveVanFlag = type == "galveVan"
                // isSaved is only read when parent_type is present and non-null; otherwise it
                // keeps its default of false.
                isSaved = args.getBoolean("isSaved")
            }
        }

        if (args.containsKey("category")) {
            args.getString("category")?.let { category = it }
        }

        if (args.containsKey("screen")) {
            args.getString("screen")?.let { chapterSlug = it }
        }

        if (args.containsKey("isDalteVia")) {
            isEnrolled = args.getBoolean("isDalteVia", false)
        }

        // This check runs inside argument parsing and touches binding, so readArguments must only
        // be called once the binding exists. Only the masterclass flags parsed above affect it;
        // later keys do not.
        if (isFromMasterclassFlag && !isGalveVanFlag) {
            binding.toolbarHeader.visibility = View.GONE
            binding.masterclassLayout.visibility = View.VISIBLE
            // The live badge is shown only for non-enrolled users; isEnrolled comes from
            // isDalteVia, read just above.
            binding.headerMasterclass.ivLive.visibility = if (!isEnrolled) View.VISIBLE else View.GONE
        }

        if (args.containsKey("exam_name")) {
            args.getString("exam_name")?.let { examName = it }
        }

        if (args.containsKey("from_exam_screen")) {
            fromExamScreen = args.getBoolean("from_exam_screen")
        }

        if (args.containsKey("isSkillCourse")) {
            isDarkTheme = args.getBoolean("isSkillCourse", false)
        }

        // isDalteVia is read a second time with the same default, so the result matches the
        // earlier read.
        if (args.containsKey("isDalteVia")) {
            isEnrolled = args.getBoolean("isDalteVia", false)
        }

        if (args.containsKey("goalTitle")) {
            args.getString("goalTitle")?.let { goalTitle = it }
        }

        if (args.containsKey("goalId")) {
            args.getString("goalId")?.let { goalId = it }
        }

        // Both group keys must be present; if either is missing, both fields stay null rather than
        // becoming empty strings.
        if (args.containsKey("groupTagID") && args.containsKey("groupTag")) {
            groupTagId = args.getString("groupTagID", "")
            groupTag = args.getString("groupTag", "")
        }
    }

    private fun sendLessonScreenEvent() {
        val masterClassEventAttrs = PentaEventAttributes().apply {
            eventId = moduleId
            eventSource = analyticsLabel
            // For the exam-screen case, a name of "SSC" gives "Specific Exam Screen ~ SSC". The
            // braces here are a literal placeholder replaced by replace(), not string
            // interpolation.
            sessionId = if (fromExamScreen) {
                "Specific Exam Screen ~ {examName}".replace(
                    "{examName}",
                    examName
                )
            } else {
                "Specific Study Lesson Internal- ${AppPrefs.getGalveVanGroupName()}"
            }
            // toString() on a null moduleName yields the text "null" rather than throwing.
            eventName = moduleName.toString()
            // Only the first target's title is used, and only when it is non-empty; otherwise
            // userId keeps the default from PentaEventAttributes.
            if (!targets.isNullOrEmpty()) {
                val titleTarget = targets!![0].title
                if (!titleTarget.isNullOrEmpty()) {
                    userId = targets!![0].title!!
                }
            }
        }
        AnalyticsRouter.trackEvent(StudyInterestedInDownloadEvent(masterClassEventAttrs), context)
    }

    private fun openNotes() {
        val viewModel = getCourseViewModel()
        // If auto-start is already enabled, nothing happens. This stops a second tap from starting
        // playback and opening notes again.
        if (viewModel.isAutoStartEnabled()) return
        isNotesOpened = true
        actionInProgress = true
        purchasedModuleId = viewModel.selvoLiaLiveData.moduleId
        // Auto-start is set before playback starts and the notes screen opens, so re-entry through
        // the guard above is blocked for the rest of this call.
        viewModel.setAutoStartEnabled(true)
        startLessonPlayback("Notes", viewModel.selvoLiaLiveData.moduleName)

        val data = viewModel.selvoLiaLiveData
        // The notes target depends on the flags: non-masterclass lessons open lesson notes with
        // course ids. Masterclass from the study tab opens exam notes with section and exam
        // details. Any other masterclass opens exam notes without them.
        if (!isFromMasterclassFlag) {
            SymeVanActivity.openLessonNotes(
                context = requireContext(),
                courseId = data.courseId!!,
                moduleId = data.moduleId!!,
                moduleId2 = moduleId,
                moduleName = data.moduleName,
                courseName = data.courseName,
                isDemoClass = isDemoLesson,
                isEnrolled = isEnrolled
            )
        } else if (isGalveVanFlag) {
            SymeVanActivity.openExamNotes(
                context = requireContext(),
                moduleId = data.moduleId!!,
                moduleId2 = moduleId,
                parentType = parentType,
                parentId = parentId,
                moduleName = data.moduleName,
                sectionId = analyticsLabel,
                isFromGalveVan = fromExamScreen,
                examName = examName,
                isEnrolled = isEnrolled
            )
        } else {
            SymeVanActivity.openExamNotes(
                context = requireContext(),
                moduleId = data.moduleId!!,
                moduleId2 = moduleId,
                parentType = parentType,
                parentId = parentId,
                moduleName = data.moduleName,
                isEnrolled = isEnrolled
            )
        }
    }

    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        // Loading is cleared before the views switch, so the spinner state and the error layout
        // never show together.
        setLoadingState(false)
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)?.visibility = View.GONE
        view?.findViewById<MaterialCardView>(R.id.header_cv)?.visibility = View.GONE
        // Only the no-network container is faded in; the list and header stay hidden until a later
        // state shows them.
        ViewAnimationUtils.fadeIn(view?.findViewById<View>(R.id.empty_state_no_network_container))
        AppUtils.showError(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        setLoadingState(false)
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)?.visibility = View.GONE
        view?.findViewById<MaterialCardView>(R.id.header_cv)?.visibility = View.GONE
        ViewAnimationUtils.fadeIn(view?.findViewById<View>(R.id.empty_state_error_container))
        val errorMessage = NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        AppUtils.showError(requireContext(), errorMessage)
        // Unlike a network error, a server error is also reported as an analytics error event.
        postServerError(throwable)
    }

    private fun onVideoDownloadDialogParamsDataReceived(videoDownloadDialogParams: VideoDownloadDialogParams?) {
        // A null parameter object means no download is prepared.
        videoDownloadDialogParams?.let {
            val childFragmentManager = childFragmentManager
            val context = requireContext()
            (CoroutineUtils.getInstance(context) as CoroutineUtils)
                .getDownloadTracker()?.prepareDownload(it.moduleId, it.duration, it.manifestUrl, childFragmentManager, it.moduleItemViewType, it.downloadList)
        }
    }

    private fun setupClickListeners() {
        binding.joinSeriesCta.setOnClickListener {
            onSaveClick(this, it)
        }

        binding.seeAllClassesCta.setOnClickListener {
            onSeriesAllClassesClick(this, it)
        }
    }

    private fun reportCompletion() {
        if (!isFromMasterclassFlag) {
            // Completion is sent to the server only for non-masterclass lessons.
            getCourseViewModel().updateLessonStatus("complete", moduleId, courseId)
        }
    }

    private fun navigateToNextActivity(nextActivity: NextActivity?, sectionInfo: SectionInfo, courseId: String?) {
        // nextActivity must be non-null; the !! throws otherwise.
        val moduleId = nextActivity!!.id
        val isAvailable = ClassProgressHelper.isAvailable(nextActivity.curTime, nextActivity.availableFrom)
        // The section counts as a free demo only when its name is exactly "Free Demo", and every
        // other section counts as paid. A null section name also counts as paid.
        val isFreeDemo = sectionInfo.sectionName.equals("Free Demo")
        val isPaid = !isFreeDemo

        if (isAvailable) {
            // The host activity is finished before the next screen starts, on both branches.
            requireActivity().finish()
            // Without a section id, the activity has already finished but no notes screen opens.
            val sectionInfoId = sectionInfo.sectionId ?: return
            SymeVanActivity.openSectionNotes(
                context = requireContext(),
                moduleId = moduleId,
                moduleName = nextActivity.name,
                courseId = courseId!!,
                isBottomSheetEnabled = true,
                isPaid = isPaid,
                batchSlug = null,
                sectionId = sectionInfoId,
                isDemo = isFreeDemo,
                parentId = this.courseId,
                sectionNameFromBundle = sectionInfo.sectionName,
                screenSource = "from_module_list"
            )
        } else {
            requireActivity().finish()
            ModuleStateHandlingActivity.start(
                context = requireContext(),
                moduleType = nextActivity.type,
                moduleId = nextActivity.id,
                parentId = this.courseId,
                screenSource = "show_remove_button",
                sectionName = sectionInfo.sectionName,
                sectionId = sectionInfo.sectionId,
                slug = courseId
            )
        }
    }

    private fun postServerError(throwable: Throwable) {
        val errorEvent = ErrorStateEventAttributes()
        errorEvent.screen = AnalyticsRouter.getCurrentScreenName()
        errorEvent.errorMsg = NetworkUtils2.getThrowableDetails(context, throwable)
        errorEvent.fileLineNo = getFileLineNo()
        errorEvent.setConstantAttributes(requireContext())
        if (throwable is HttpException) {
            // When no code or URL can be read from the HTTP error, -1 and an empty string are sent
            // instead.
            errorEvent.errorCode = RetrofitErrorUtils.errorCode(throwable) ?: -1
            errorEvent.api = RetrofitErrorUtils.apiUrl(throwable) ?: ""
        }
        postErrorEvent(errorEvent, throwable)
    }

    private fun trackLessonCompletion() {
        // Study tab takes priority over masterclass, which takes priority over premium; only the
        // first matching case is tracked.
        if (isGalveVanFlag) {
            trackLessonCompleted()
        } else if (isFromMasterclassFlag) {
            AnalyticsRouter.trackEvent(
                MasterclassLeftEvent(buildLessonShareEvent(), "masterclass_lesson_completed"),
                context
            )
        } else if (coursePremium) {
            AnalyticsRouter.trackEvent(
                MasterclassLeftEvent(buildLessonShareEvent(), "select_lesson_completed"),
                context
            )
        } else {
            val params = buildLessonEventParams()
            AnalyticsRouter.trackEvent(LessonEvent(params), context)
        }
    }

    // Click and animation handlers that receive the fragment they act on.
    companion object {
        private fun fadeOutGreeting(fragment: LessonsExploreFragment) {
            if (fragment.isAdded && fragment.view?.findViewById<ConstraintLayout>(R.id.greeting_cl) != null) {
                // The greeting collapses over 500 ms, and only while the fragment is attached and
                // the view exists.
                ViewAnimationUtils.collapseWithListener(fragment.view?.findViewById<ConstraintLayout>(R.id.greeting_cl), null, 500)
            }
        }

        private fun onNavigationClick(fragment: LessonsExploreFragment, view: View) {
            fragment.activity?.onBackPressed()
        }

        private fun onSaveClick(fragment: LessonsExploreFragment, view: View) {
            // The join state is posted before the join request is made.
            fragment.getCourseViewModel().postMasterclassJoinState(fragment.courseTitle, fragment.parentId, true)
            fragment.getCourseViewModel().joinMasterclassSeries(true, fragment.parentId)
        }
    }
}
