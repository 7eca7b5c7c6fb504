/*
 * Shows one timetable event as a card in a full-screen, transparent bottom sheet and, when the
 * card's action is tapped, opens the screen that matches the event's click tag. newInstance packs
 * names, ids, a flag and the event into the arguments, and onCreate reads them back into fields.
 * Each composition rebuilds a SelvoLiaModuleBundle from those fields, and the click path reads
 * that bundle. handleModuleClick routes on the bundle's clickTag to one launcher, records the
 * chosen action in selectedAction, and then sends a click analytics event whose ids include that
 * action. onStart and onStop add and remove a layout listener that keeps the sheet expanded at its
 * full height.
 */
package com.dornerio.tbapp.android.selvoLia.studyPlan.timetable

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.FrameLayout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.selvoLia.TimetableEvent
import com.dornerio.tbapp.resource_module.R

import app.analytics.ChatMessageDetails
import app.analytics.events.UserClickEvent
import app.course.progress.ProgressTags
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import app.ui.typography.AppTheme
import app.timetable.TimetableEventCard

class ModuleDetailsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Comes from the "module_name" argument. It becomes the bundle's courseName and serves as the
     * test name and as the second name for notes.
     */
    private var moduleName: String? = null
    /**
     * Comes from the "module_id" argument; buildBundle copies it into the bundle's courseId, not
     * its moduleId.
     */
    private var moduleId: String? = null
    private var timetableEvent: TimetableEvent? = null
    private var fromScreen: String? = null
    private var isSkill = false
    private lateinit var selvoLiaModuleBundle: SelvoLiaModuleBundle
    /**
     * Set by each matching branch of handleModuleClick and read by buildAnalyticsEvent. When no
     * branch matches, it keeps the previous click's value, which starts out empty.
     */
    private var selectedAction: String = ""
    /**
     * Held in one field so that the instance onStart adds is the same one onStop removes; a new
     * lambda would not match in removeOnGlobalLayoutListener.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { adjustBottomSheet() }

    companion object {
        private const val TAG = "ModuleDetailsBottomSheet"

        fun getTag() = TAG

        /**
         * Stores each value under the keys that readArguments checks, so the sheet rebuilds the
         * same state if the fragment is recreated from its arguments.
         */
        fun newInstance(moduleId: String, moduleName: String, timetableEvent: TimetableEvent, isSkill: Boolean, fromScreen: String?) =
            ModuleDetailsBottomSheet().apply {

                arguments = Bundle().apply {
                    putString("module_id", moduleId)
                    putString("module_name", moduleName)
                    putString("from_screen", fromScreen)
                    putBoolean("is_skill", isSkill)
                    putParcelable("timetable_data", timetableEvent)
                }
            }
    }

    /**
     * Each field is read only when its key exists. A key stored with a null value still exists, so
     * getString returns the default: a null fromScreen from newInstance comes back as "".
     */
    private fun readArguments() {
        arguments?.let {
            if (it.containsKey("module_name")) moduleName = it.getString("module_name", "")
            if (it.containsKey("module_id")) moduleId = it.getString("module_id", "")
            if (it.containsKey("from_screen")) fromScreen = it.getString("from_screen", "")
            if (it.containsKey("timetable_data")) {
                // From API 33 the typed getParcelable overload is used; older releases fall back
                // to the untyped call.
                timetableEvent = if (Build.VERSION.SDK_INT >= 33) it.getParcelable("timetable_data", TimetableEvent::class.java)
                else it.getParcelable<TimetableEvent>("timetable_data")
            }
            if (it.containsKey("is_skill")) isSkill = it.getBoolean("is_skill", false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because buildBundle and getTimetableEvent read the fields
        // it fills.
        readArguments()
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyleWithEditText)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Clears the background of the view's container so that only the card's own drawing shows.
        super.onActivityCreated(savedInstanceState)
        (view?.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun dispatchClick() {
        handleModuleClick(selvoLiaModuleBundle)
    }

    /**
     * moduleId1, sectionName1 and sectionId1 replace null with "" for launchers that take non-null
     * strings. Several branches still use `!!` on courseId or moduleId and throw
     * NullPointerException when these are null.
     */
    private fun handleModuleClick(moduleBundle: SelvoLiaModuleBundle) {
        with(moduleBundle) {
            val moduleId1 = moduleId ?: ""
            val sectionName1 = sectionName ?: ""
            val sectionId1 = sectionId ?: ""
            // If no tag matches, nothing is launched, but the analytics call after the when still
            // runs.
            when (clickTag) {
                // Unlike the live class branch below, this one null-checks courseId and moduleId
                // and silently opens nothing when either is missing.
                ProgressTags.premiumLiveTag -> {
                    selectedAction = "selectLiveClass"
                    val courseId1 = courseId
                    if (courseId1 != null) {
                        val moduleId2 = moduleId
                        if (moduleId2 != null) {
                            CourseVideoActivity.startCourseVideo(
                                requireContext(),
                                courseId1,
                                moduleId2,
                                false,
                                "from_module_list",
                                "",
                                sectionId1,
                                courseName,
                                sectionName1
                            )
                        }
                    }
                }
                // Requires the bundle's courseId and moduleId to be non-null.
                ProgressTags.liveClassTag -> {
                    selectedAction = "liveClass"
                    CourseVideoActivity.startCourseVideo(
                        requireContext(),
                        courseId!!,
                        moduleId!!,
                        false,
                        "from_module_list",
                        "",
                        sectionId1,
                        courseName,
                        sectionName1
                    )
                }
                ProgressTags.doubtClassTag -> {
                    selectedAction = "doubtClass"
                    CourseVideoActivity.startCourseVideo(
                        requireContext(),
                        courseId!!,
                        moduleId!!,
                        false,
                        "from_module_list",
                        "",
                        sectionId1,
                        courseName,
                        sectionName1
                    )
                }
                // Uses the bundle's moduleId as both test id and target id, and the sheet's own
                // moduleName as the test name.
                ProgressTags.testAttemptTag -> {
                    selectedAction = "test"
                    TestAttemptLauncher.startTestAttempt(
                        context,
                        TestAttemptStartParams(
                            testId = moduleId1,
                            testName = this@ModuleDetailsBottomSheet.moduleName ?: "",
                            isTest = true,
                            targetId = moduleId1,
                            isReAttemptTest = false,
                            fromScreen = "Live Courses Notes"
                        )
                    )
                }
                // courseId falls back to "", while moduleId is passed through even when it is
                // null.
                ProgressTags.lessonTag -> {
                    selectedAction = "lesson"
                    LessonsExploreActivity.startCourse(
                        requireContext(),
                        courseId = courseId ?: "",
                        moduleId = moduleId
                    )
                }
                // Only this launch passes true for the fourth argument and forwards the sheet's
                // isSkill flag.
                ProgressTags.videoClassTag -> {
                    selectedAction = "videoClass"
                    CourseVideoActivity.startCourseVideo(
                        requireContext(),
                        courseId!!,
                        moduleId!!,
                        true,
                        "from_module_list",
                        "",
                        sectionId1,
                        courseName,
                        sectionName1,
                        isSkillCourse = this@ModuleDetailsBottomSheet.isSkill
                    )
                }
                ProgressTags.notesTag -> {
                    selectedAction = "notes"
                    // Active notes open directly; otherwise the module-state screen is started
                    // with the "Notes" type, and that path requires a non-null courseId.
                    if (isActive) {
                        val sheetModuleName = this@ModuleDetailsBottomSheet.moduleName
                        // If the sheet has no moduleName, nothing opens here, yet selectedAction
                        // is already "notes" and the analytics event is still sent. Inside,
                        // moduleName!! refers to the bundle's moduleName.
                        if (sheetModuleName != null) {
                            SymeVanActivity.openNotesWithProgress(
                                requireContext(),
                                moduleId1,
                                moduleName!!,
                                sheetModuleName,
                                true,
                                true,
                                null,
                                sectionId1,
                                false,
                                courseId,
                                sectionName1,
                                "from_module_list"
                            )
                        }
                    } else {
                        ModuleStateHandlingActivity.start(
                            requireContext(),
                            "Notes",
                            moduleId1,
                            courseId!!,
                            "from_module_list",
                            sectionName1,
                            sectionId1,
                            courseName
                        )
                    }
                }
                // Uses "" in place of a null courseId, so this branch does not throw on missing
                // ids.
                ProgressTags.practiceTag -> {
                    selectedAction = "practice"
                    ModuleStateHandlingActivity.start(
                        requireContext(),
                        "Practice",
                        moduleId1,
                        courseId ?: "",
                        "from_module_list",
                        sectionName1,
                        sectionId1,
                        this@ModuleDetailsBottomSheet.moduleName
                    )
                }
            }
        }
        // Runs after every click, whichever branch ran. toString turns a null bundle name or id
        // into the text "null".
        AnalyticsRouter.trackEvent(
            UserClickEvent(this.buildAnalyticsEvent(moduleBundle.moduleName.toString(),moduleBundle.moduleId.toString())),
            context
        )
    }

    /**
     * Encodes the module id and action into the ids. For example, moduleId "m1" with
     * selectedAction "lesson" gives messageType "SelectCourseInternal~m1" and messageId
     * "SelectCourseEntity~m1~notDemolesson~m1".
     */
    private fun buildAnalyticsEvent(title: String, moduleId: String): ChatMessageDetails {
        val details = ChatMessageDetails()
        details.chatId = "SelectCourseInternal"
        details.messageType = "SelectCourseInternal~$moduleId"
        details.senderName = title
        details.messageBody = "SelectCourseEntity"
        details.messageId =
            "SelectCourseEntity~$moduleId~notDemo$selectedAction~$moduleId"
        return details
    }

    /**
     * Returns early when there is no dialog or window, so the calls below only run on an existing
     * window.
     */
    private fun makeDialogTransparent() {
        if (dialog == null || dialog?.window == null)
            return
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Called before the view is returned, because Window.requestFeature has to come before the
        // window's content is set.
        makeDialogTransparent()

        val composeView = ComposeView(requireContext())
        composeView.setContent {
            AppTheme {
                Column (
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                ) {

                    // Runs on every recomposition, so the bundle always reflects the current
                    // timetableEvent; it must run before any click, since
                    // selvoLiaModuleBundle is lateinit.
                    buildBundle()
                    // The card is drawn only when an event exists; its action goes through
                    // dispatchClick to handleModuleClick.
                    val event = getTimetableEvent()
                    if (event != null) {
                        TimetableEventCard(
                            modifier = Modifier,
                            event = event,
                            onAction = {
                                dispatchClick()
                            }
                        )
                    }
                }
            }
        }

        return composeView
    }

    fun getTimetableEvent(): TimetableEvent? {
        return timetableEvent
    }

    /**
     * Makes a new bundle on each call. The sheet's moduleName and moduleId become the bundle's
     * courseName and courseId, and the event's names become the bundle's own. Section fields are
     * left as a fresh bundle holds them.
     */
    fun buildBundle() {
        selvoLiaModuleBundle = SelvoLiaModuleBundle()
        selvoLiaModuleBundle.moduleName = timetableEvent?.moduleName
        selvoLiaModuleBundle.moduleId = timetableEvent?.moduleId
        selvoLiaModuleBundle.courseName = moduleName
        selvoLiaModuleBundle.courseId = moduleId
        // With no event, this stores the text "null" rather than a null value.
        selvoLiaModuleBundle.clickTag = timetableEvent?.clickTag.toString()

    }

    override fun onStart() {
        super.onStart()
        // Widens the dialog window to the full screen, so the sheet can expand to the card's full
        // height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The listener is added on every start and removed on stop, so adjustBottomSheet runs on
        // each layout pass while the sheet is started.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStop() {
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        super.onStop()
    }

    /**
     * Runs on each layout pass while the sheet is started. It finds the Material sheet container
     * and forces it to the expanded state.
     */
    private fun adjustBottomSheet() {
        val d = dialog as? BottomSheetDialog
        if (d != null) {
            val sheet =
                d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
            if (sheet != null) {
                BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
                // Setting the peek height to the sheet's current height keeps the collapsed
                // position as tall as the expanded one, so a partial drag does not shrink the
                // card.
                BottomSheetBehavior.from(sheet).peekHeight = sheet.height
                sheet.setBackgroundResource(android.R.color.transparent)
            }
        }
    }

}
