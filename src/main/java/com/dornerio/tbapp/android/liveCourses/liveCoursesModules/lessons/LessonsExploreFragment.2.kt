package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons

import app.analytics.ClickEventNames
import app.analytics.ScreenSourceNames
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.models.course.lesson.LessonAutoStartCancelledParams
import com.dornerio.tbapp.models.course.lesson.LessonCoursePurchasedData
import com.dornerio.tbapp.models.course.lesson.LessonResponse
import com.dornerio.tbapp.models.course.lesson.LessonUiComponents
import com.dornerio.tbapp.models.stateHandling.course.response.Target
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.models.viewType.VideoDownloadDialogParams
import com.dornerio.tbapp.ui.R
import disposables.DisposableContainer
import downloads.VideoDownloadViewModel
import app.analytics.events.LessonCompleteActionEvent
import kotlin.jvm.internal.Ref
import app.layouts.ActivityLessonDetailsBinding
import livedata.Event2

class LessonsExploreFragment : BaseFragment() {

    private var isLoading: Boolean = false
    private var isDataLoaded: Boolean = false
    private var lessonName: String? = null
    private var courseId3: String? = null
    lateinit var binding: ActivityLessonDetailsBinding
    private var targets: List<Target>? = null
    private val compositeDisposable: DisposableContainer = DisposableContainer()
    private var canShare: Boolean = false
    lateinit var lessonStatusViewModel: VideoDownloadViewModel
    private var isSaved = false
    private var downloadingPosition: Int? = null
    private var isAutoStartCancelled = false
    private var autoStartPending = false
    private var isCountdownEnabled = false
    private var analyticsLabel: String? = ""

    /**
     * Fields are filled only when both courseId3 and lessonName are set; otherwise the event keeps
     * its default values. Only the first target's title is used, and only when it is not empty.
     */
    private fun buildLessonEventParams() = ClickEventNames().apply {
        if (courseId3 != null && lessonName != null) {
            displayName = courseId3!!
            componentName = getCourseId()
            componentPosition = getModuleId()
            componentAction = lessonName!!
            currentState = "Lesson"
            targets?.apply {
                if (!isNullOrEmpty()) {
                    this[0].title?.let {
                        if (it.isNotEmpty())
                            position = it
                    }
                }
            }
        }
    }

    /**
     * Same guard and first-target rule as buildLessonEventParams, mapped onto the screen-view
     * fields instead.
     */
    private fun buildLessonViewParams() = ScreenSourceNames().apply {
        if (courseId3 != null && lessonName != null) {
            sourceName = getModuleId()
            sourceObject = lessonName!!
            category = getCourseId()
            subCategory = courseId3!!
            subjectName = "Lesson"
            targets?.apply {
                if (!isNullOrEmpty()) {
                    this[0].title?.let {
                        if (it.isNotEmpty())
                            switchModule = it
                    }
                }
            }
        }
    }


    companion object Factory {
        fun newInstance(bundle: Bundle): LessonsExploreFragment {
            val fragment = LessonsExploreFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The empty-string check is repeated; both tests reject the same input, so an empty key never
     * selects a module.
     */
    private fun onLessonKeyReceived(key: String) {
        if (key.isNotEmpty() && key != "") {
            selectModule(key)
        }

    }

    private fun onCoursePurchased(data: LessonCoursePurchasedData) {
        handlePurchaseData(data)
    }


    private var hasAccess = false
    private fun cancelPendingTasks() {
        // Clearing and then disposing means this container cannot be reused; anything added after
        // this call is never run through it.
        compositeDisposable.clear()
        compositeDisposable.dispose()
    }

    private var moduleItems: MutableList<Any>? = mutableListOf()

    /**
     * Returns false for a null or empty id, a null or empty item list, or when no
     * ModuleItemViewType with a matching id exists; other item types are skipped.
     */
    private fun hasModuleItem(moduleId: String?): Boolean {
        if (!moduleId.isNullOrEmpty()) {
            val items = moduleItems
            if (!items.isNullOrEmpty()) {
                for (item in items) {
                    if (item is ModuleItemViewType && moduleId == item.id) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // //////////////////////////////////////////////////////
    // //  Observers
    // //////////////////////////////////////////////////////
    private fun onSectionReady(isReady: Boolean) {
        getLessonsExploreSharedViewModel().notifySectionReady()
    }

    private fun onModuleLoaded(isLoaded: Boolean) {
        getCourseViewModel().reloadModules()
    }

    /**
     * The download state is refreshed only when the changed module is one of this screen's items,
     * so events for other modules are ignored.
     */
    private fun onModuleStateChanged(moduleId: String?) {
        if (hasModuleItem(moduleId)) {
            getCourseViewModel().updateModuleDownloadState()
        }
    }

    private fun onRefreshRequested(isRefreshed: Boolean) {
        if (isRefreshed) {
            resetCourseState()
        }
    }

    private var moduleId: String? = null

    /**
     *  Stores the given module id and scrolls to that module
     *
     *  @param lesson id of the module
     */
    private fun selectModule(lesson: String) {
        moduleId = lesson
        scrollToModule(lesson)
        isCountdownEnabled = true
    }

    private lateinit var outline: String

    /**
     * Populate Lesson data
     *
     * @param lessonUiComponents LessonUiComponents
     */
    private fun bindLessonComponents(lessonUiComponents: LessonUiComponents?) {
        // A null component set leaves every view untouched.
        lessonUiComponents ?: return

        lessonUiComponents.isSaved?.let {
            isSaved = it
        }

        lessonUiComponents.bgUrl?.let {
            if (it.isNotEmpty()) {
                loadHeaderBackground(it)
            }
        }

        lessonUiComponents.lessonName?.let {
            if (it.isNotEmpty()) {
                view?.findViewById<TextView>(R.id.lesson_heading_tv)?.text = lessonUiComponents.lessonName
                lessonName = lessonUiComponents.lessonName
                binding.lessonHeader.lessonNameTv.text = lessonUiComponents.lessonName
            }
        }

        // The label is hidden when analyticsLabel is null or empty, and its text is still assigned
        // either way.
        binding.lessonHeader.analyticsLabelTv.apply {
            ViewUtils.setVisible(this, analyticsLabel.isNullOrEmpty().not())
            text = analyticsLabel
        }

        // The live tag and the duration are exclusive: exactly one of the two header views is
        // visible.
        if (lessonUiComponents.showLiveTag) {
            view?.findViewById<TextView>(R.id.live_tag)?.visibility = View.VISIBLE
            binding.lessonHeader.liveTagTv.visibility = View.VISIBLE
            binding.lessonHeader.durationTv.visibility = View.GONE
        } else {
            binding.lessonHeader.durationTv.visibility = View.VISIBLE
            binding.lessonHeader.liveTagTv.visibility = View.GONE
            view?.findViewById<TextView>(R.id.live_tag)?.visibility = View.GONE
            // Tag margins are set only for lessons that are neither live now nor were live; the
            // later else branch covers the same case, so setLessonTagMargins can run twice for
            // such a lesson.
            if (!lessonUiComponents.wasLessonLive) {
                setLessonTagMargins()
            }
        }

        view?.findViewById<ImageView>(R.id.back_lesson_iv)?.setOnClickListener {
            onBackClicked(it)
        }

        // The save icon's selected state mirrors isSaved, so isSaved must be updated before this
        // block runs; this is why it is read from the components first.
        view?.findViewById<ImageView>(R.id.save_lesson_iv)?.let {
            it.visibility = View.VISIBLE
            it.isSelected = isSaved
            // tooltipText exists only from API 26 (O), so older devices get no tooltip.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                it.tooltipText = getString(com.dornerio.tbapp.resource_module.R.string.save_lesson_tooltip_text)
            }
            it.setOnClickListener { view ->
                onSaveClicked(it, view)
            }
        }

        val sharingUrl = lessonUiComponents.sharingUrl

        // Only an exactly empty sharingUrl hides the share icon; a null url fails this equals
        // check and takes the share branch.
        if (sharingUrl.equals("", ignoreCase = true)) {
            view?.findViewById<ImageView>(R.id.share_lesson_iv)?.visibility = View.GONE
        } else {
            // With canShare the icon is shown and wired to onShareClicked; otherwise its
            // visibility is left as it is and a tap goes to onShareLessonClicked.
            if (canShare) {
                view?.findViewById<ImageView>(R.id.share_lesson_iv)?.visibility = View.VISIBLE
                setupDownloader(lessonUiComponents.sharingUrl)
                view?.findViewById<ImageView>(R.id.share_lesson_iv)?.setOnClickListener {
                    onShareClicked(it)
                }
            } else {
                view?.findViewById<ImageView>(R.id.share_lesson_iv)?.setOnClickListener {
                    onShareLessonClicked(lessonUiComponents, it)
                }
            }
        }
        if (lessonUiComponents.wasLessonLive) {
            // INVISIBLE rather than GONE keeps the live tag's space, so the neighbouring views do
            // not shift.
            view?.findViewById<TextView>(R.id.live_tag)?.visibility = View.INVISIBLE
            view?.findViewById<TextView>(R.id.was_live_tag)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.lesson_was_live_tv)?.visibility = View.VISIBLE

            lessonUiComponents.liveTime?.let {
                if (it.isNotEmpty()) {
                    view?.findViewById<TextView>(R.id.lesson_was_live_date_tv)?.visibility = View.VISIBLE
                    view?.findViewById<TextView>(R.id.lesson_was_live_date_tv)?.text = it
                    // "was live" text replaces the label only when liveTime equals the localized
                    // "today" string.
                    if (lessonUiComponents.liveTime == requireContext().getString(com.dornerio.tbapp.resource_module.R.string.today))
                        view?.findViewById<TextView>(R.id.lesson_was_live_tv)?.text =
                            requireContext().getString(com.dornerio.tbapp.resource_module.R.string.was_live)
                }
            }
        } else {
            if (!lessonUiComponents.showLiveTag) {
                setLessonTagMargins()
            }
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().finish()
    }

    private fun onCategoryClicked(data: LessonResponse, view: View) {
        // sectionInfo is force-unwrapped; this click handler is attached only inside the
        // sectionInfo let block, so it is non-null there.
        showNextActivitiesSchedule(data.sectionInfo!!, data.courseName)
    }

    private fun onNextActivityClicked(data: LessonResponse, view: View) {
        // nextActivity and sectionInfo are force-unwrapped; nextActivity is set whenever this
        // handler is attached, but sectionInfo is not checked along that path.
        val nextActivity = data.nextActivity!!
        val courseNameLocal = data.courseName
        val sectionInfo = data.sectionInfo!!

        openNextActivity(nextActivity, courseNameLocal, sectionInfo)
    }

    private fun bindLessonResponse(data: LessonResponse) {
        data.sectionInfo?.let {
            if (data.courseName?.isNotEmpty() == true) {
                view?.findViewById<View>(R.id.course_nav_layout)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.category_name_tv)?.let { tv ->
                    tv.text = it.sectionName
                }
                view?.findViewById<ConstraintLayout>(R.id.category_cl)?.let { btn ->
                    btn.setOnClickListener { view ->
                        onCategoryClicked(data, view)
                    }
                }
            }
        }

        // A next activity with a non-empty type shows the link and returns early; every other case
        // falls through and hides the row.
        data.nextActivity?.let {
            if (it.type.isNotEmpty()) {
                view?.findViewById<ConstraintLayout>(R.id.next_activity_name_cl)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.next_entity_tv)?.let {
                    it.text = "Next: ${data.nextActivity?.type}"
                }
                view?.findViewById<ConstraintLayout>(R.id.next_activity_name_cl)?.let { btn ->
                    btn.setOnClickListener { view ->
                        onNextActivityClicked(data, view)
                    }
                }
                return
            }
        }
        view?.findViewById<ConstraintLayout>(R.id.next_activity_name_cl)?.visibility = View.GONE
    }

    private fun onDownloadResult(event: Event2<Boolean>) {
        // A null content means the event was already consumed, so nothing happens; the pass sheet
        // appears only on an explicit false.
        val hasPassAccess = event.content
            ?: return

        if (!hasPassAccess) showTbPassBottomSheet()

    }

    private fun trackCompletionAction(actionName: String) {
        // Only these two action names are tracked; any other name is ignored.
        when (actionName) {
            "MarkAsComplete" -> {
                AnalyticsRouter.trackEvent(LessonCompleteActionEvent(buildLessonSelectEvent("Mark as Complete", "MarkAsComplete")), context = context)
            }
            "WillCompleteLater" -> {
                AnalyticsRouter.trackEvent(LessonCompleteActionEvent(buildLessonSelectEvent("Will Complete Later", "WillCompleteLater")), context = context)
            }
        }
    }

    /**
     * Scroll the currently active lecture onto view
     * @param posToScrollCurrent the position where current lecture is located
     * @param isLastToScrollCurrent if current lecture is the last element or not
     */
    private fun scrollToCurrentPosition(posToScrollCurrent: Ref.ObjectRef<Int>, isLastToScrollCurrent: Ref.BooleanRef) {
        // The scroll helpers take Ref holders; only .element is read here, so later writes to the
        // same holder change what a following call scrolls to.
        val rvOffset = view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)?.y
        // getChildAt indexes only child views currently attached, so the position may not map to
        // an item; any exception here is treated like a missing view and the scroll is skipped.
        val moduleOffset = try {
            view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)?.getChildAt(posToScrollCurrent.element)?.y
        } catch (e: Exception) {
            null
        }
        // Scrolling needs the list's y inside the scroll view plus the child's y inside the list;
        // if either is null there is nothing to scroll to, so the method returns.
        val scrollOffset =
            if (rvOffset == null || moduleOffset == null)
                return
            else
                rvOffset + moduleOffset

        if (isLastToScrollCurrent.element) {
            // Adds 110dp of bottom padding, converted to pixels with +0.5 for rounding, so the
            // last item can scroll up to the same spot as the others; at density 3.0 this is
            // 110*3.0+0.5 = 330.5, so 330 px.
            val bottomPadding = 110 * (resources.displayMetrics.density) + 0.5
            view?.findViewById<NestedScrollView>(R.id.lessons_nested_sv)?.setPadding(0, 0, 0, bottomPadding.toInt())
            view?.findViewById<NestedScrollView>(R.id.lessons_nested_sv)?.smoothScrollTo(0, scrollOffset.toInt())
        } else view?.findViewById<NestedScrollView>(R.id.lessons_nested_sv)?.smoothScrollTo(0, scrollOffset.toInt())
    }

    private fun onVideoDownloadParams(event: Event2<VideoDownloadDialogParams>) {
        val data = event.content
            ?: return
        onVideoDownloadDialogParamsDataReceived(data)
    }

    private fun onAutoStartCancelled(param: LessonAutoStartCancelledParams) {
        // Cancellation is tracked only while isAutoStartCancelled is false; this method never sets
        // that flag itself.
        if (isAutoStartCancelled.not()) {
            trackAutoStartCancelled(param)
        }
    }

}
