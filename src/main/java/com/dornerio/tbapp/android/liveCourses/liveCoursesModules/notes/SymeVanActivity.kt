/*
 * Hosts a notes screen whose companion launchers pack identifiers and flags into Intent extras
 * under the shared key constants. onCreate sets the content view, titles the toolbar from those
 * extras, gets the activity-scoped NotesSharedViewModel and adds a SymeVanFragment whose arguments
 * copy the extras. When the screen was opened from a lesson, dispatchTouchEvent watches for long
 * right-to-left swipes and reports them to the view model. Destroying the activity posts a notes
 * reload event on the default EventBus.
 */
package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.MotionEvent
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.paging.FragmentHelper
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_question.SourceExceededEvent
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.models.ixbeVex.modulesList.ClassProgress
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.payment.BasePaymentActivity
import de.greenrobot.event.EventBus
import symeVan.NotesSharedViewModel
import extensions.IntentExtras
import kotlin.math.abs

class SymeVanActivity : BasePaymentActivity() {
    /**
     * Obtained with ViewModelProvider(this), so it is scoped to this activity and any fragment
     * asking the activity's provider for the same class gets this instance.
     */
    private lateinit var symeVanSharedViewModel: NotesSharedViewModel
    /**
     * Stays null when the entity id extra is missing or empty, because initFragment then builds
     * nothing.
     */
    private var fragment: SymeVanFragment? = null

    /**
     * Raw x coordinates of the latest ACTION_DOWN and ACTION_UP; dispatchTouchEvent compares them
     * to find the swipe direction.
     */
    private var touchStartX = 0f
    private var touchLastX = 0f
    /**
     * Minimum horizontal travel, in the same units as MotionEvent.x, for a touch to count as a
     * swipe; the distance must be strictly greater than 150.
     */
    private val swipeThreshold = 150

    /**
     * A missing extra reads as false; openLessonNotes and openModuleLessonNotes set it true, and
     * openExamNotes passes its own isFromLesson argument.
     */
    private fun isFromLesson() = intent.getBooleanExtra(isFromLessonKey, false)

    companion object launcher {
        // Shared by every instance and reassigned by each initToolbar call; reading it before any
        // instance has run onCreate throws UninitializedPropertyAccessException.
        lateinit var toolbar: Toolbar

        // Delegates with paid and enrolled set true, no progress, an empty section id, and
        // productId used as the course id.
        fun openEntityNotes(context: Context, entityId: String, entityTitle: String, courseName: String, productId: String) {
            openSectionNotes(context, entityId, entityTitle, courseName, isPaidCourse = true, isEnrolledCourse = true, progress = null, sectionId = "", productId = productId)
        }

        fun openSectionNotes(context: Context, entityId: String, entityTitle: String, courseName: String, isPaidCourse: Boolean, isEnrolledCourse: Boolean, progress: ClassProgress?, sectionId: String, productId: String) {
            // Forwards only entityId, entityTitle, courseName and productId (as courseId); the
            // other values are fixed here: paid and enrolled true, progress null, section id
            // empty, demo false.
            openNotesScreen(context, entityId, entityTitle, courseName, true, true, null, "", false, productId)
        }

        fun openNotesScreen(
            context: Context,
            entityId: String,
            entityTitle: String?,
            courseName: String?,
            isPaidCourse: Boolean,
            isEnrolledCourse: Boolean,
            progress: ClassProgress?,
            sectionId: String,
            isDemo: Boolean,
            courseId: String,
        ) {
            val intent = Intent(context, SymeVanActivity::class.java)
            intent.putExtra(entityIdKey, entityId)
            intent.putExtra(courseIdKey, courseId)
            // A null title is stored as "" so the key is always present; initToolbar treats "" as
            // empty and keeps the default notes title.
            entityTitle?.let { intent.putExtra(entityTitleKey, it) } ?: intent.putExtra(entityTitleKey, "")

            intent.putExtra(isPaidCourseKey, isPaidCourse)
            intent.putExtra(isEnrolledCourseKey, isEnrolledCourse)
            // A null progress is still written, so the key exists and getParcelableExtra later
            // returns null.
            intent.putExtra(classProgressKey, progress)
            intent.putExtra(sectionIdKey, sectionId)
            intent.putExtra(isDemoKey, isDemo)
            courseName?.let { intent.putExtra(courseNameKey, it) } ?: intent.putExtra(courseNameKey, "")

            // The remote config string must equal "true" exactly; only then is the parcel size of
            // the finished intent measured and logged with the caller's class name.
            if (AppRemoteConfig.getInstance().remoteConfig.getString("accept_parcelable_event") == "true") {
                AnalyticsRouter.trackEvent(SourceExceededEvent(context.javaClass.simpleName, SymeVanActivity::class.java.simpleName, AppUtils.getParcelSize(intent)), context)
            }

            ContextCompat.startActivity(context, intent, null)
        }

        // Stores moduleId as the entity id, forces paid and enrolled to true and sets the
        // from-lesson flag, which turns on swipe handling in dispatchTouchEvent.
        fun openLessonNotes(
            context: Context,
            courseId: String,
            moduleId: String,
            lessonId: String,
            entityTitle: String?,
            courseName: String?,
            isDemo: Boolean,
            isSuper: Boolean = false
        ) {
            val intent = Intent(context, SymeVanActivity::class.java)
            intent.putExtra(entityIdKey, moduleId)
            intent.putExtra(courseIdKey, courseId)
            entityTitle?.let { intent.putExtra(entityTitleKey, it) } ?: intent.putExtra(entityTitleKey, "")

            intent.putExtra(isPaidCourseKey, true)
            intent.putExtra(isEnrolledCourseKey, true)
            courseName?.let { intent.putExtra(courseNameKey, it) } ?: intent.putExtra(courseNameKey, "")
            intent.putExtra(lessonIdKey, lessonId)
            intent.putExtra(isFromLessonKey, true)
            intent.putExtra(sectionIdKey, "")
            intent.putExtra(isDemoKey, isDemo)
            intent.putExtra(isSuperKey, isSuper)
            // The cast selects the Parcelable overload of putExtra, so the key exists with a null
            // value.
            intent.putExtra(classProgressKey, null as Parcelable?)
            intent.putExtra(isSuperKey, isSuper)
            ContextCompat.startActivity(context, intent, null)
        }

        // Builds the non-course entry: it writes no course id, paid, enrolled or demo flags, so
        // initFragment falls back to false for those booleans and marks the screen as non-course.
        fun openExamNotes(
            context: Context,
            notesId: String,
            lessonId: String,
            parentType: String,
            parentId: String,
            entityTitle: String?,
            chapterTitle: String = "",
            fromExamScreen: Boolean = false,
            examName: String = "",
            isFromLesson: Boolean = true,
            goalId: String? = null,
            goalTitle: String? = null,
            isSuper: Boolean = false,
            screen: String? = null
        ) {
            val intent = Intent(context, SymeVanActivity::class.java)
            intent.putExtra(entityIdKey, notesId)
            entityTitle?.let { intent.putExtra(entityTitleKey, it) } ?: intent.putExtra(entityTitleKey, "")
            intent.putExtra(lessonIdKey, lessonId)
            intent.putExtra(isFromLessonKey, isFromLesson)
            intent.putExtra(classProgressKey, null as Parcelable?)
            intent.putExtra(parentIdKey, parentId)
            intent.putExtra(parentTypeKey, parentType)
            intent.putExtra(isFromNonCourseKey, true)
            intent.putExtra(chapterTitleKey, chapterTitle)
            intent.putExtra(fromExamScreenKey, fromExamScreen)
            intent.putExtra(examNameKey, examName)
            // goalId, goalTitle and screen may be null; putExtra still creates the keys, so
            // initFragment copies them into the arguments as nulls.
            intent.putExtra(goalIdKey, goalId)
            intent.putExtra(goalTitleKey, goalTitle)
            intent.putExtra(isSuperKey, isSuper)
            intent.putExtra(screenKey, screen)
            ContextCompat.startActivity(context, intent, null)
        }

        // Title and course name are fixed to "", so the toolbar shows the default notes title;
        // isFromSubModuleList is the only flag set by no other launcher.
        fun openModuleLessonNotes(context: Context, courseId: String, moduleId: String, lessonId: String, isSuper: Boolean = false) {
            val intent = Intent(context, SymeVanActivity::class.java)
            intent.putExtra(entityIdKey, moduleId)
            intent.putExtra(courseIdKey, courseId)
            intent.putExtra(entityTitleKey, "")
            intent.putExtra(isPaidCourseKey, true)
            intent.putExtra(isEnrolledCourseKey, true)
            intent.putExtra(courseNameKey, "")
            intent.putExtra(lessonIdKey, lessonId)
            intent.putExtra(isFromLessonKey, true)
            intent.putExtra(sectionIdKey, "")
            intent.putExtra(isDemoKey, false)
            intent.putExtra(classProgressKey, null as Parcelable?)
            intent.putExtra(isFromSubModuleListKey, true)
            intent.putExtra(isSuperKey, isSuper)
            ContextCompat.startActivity(context, intent, null)
        }

        // Optional values are written only when non-null, so the fragment can tell an absent value
        // from a supplied one through IntentExtras.hasKey.
        fun openNotesWithProgress(
            context: Context,
            entityId: String,
            entityTitle: String,
            courseName: String,
            isPaidCourse: Boolean,
            isEnrolledCourse: Boolean,
            progress: ClassProgress?,
            sectionId: String?,
            isDemo: Boolean,
            courseId: String?,
            sectionName: String?,
            instanceFrom: String?,
            goalId: String? = null,
            goalTitle: String? = null,
            isSuper: Boolean = false
        ) {
            val intent = Intent(context, SymeVanActivity::class.java)
            intent.putExtra(entityIdKey, entityId)
            intent.putExtra(entityTitleKey, entityTitle)
            intent.putExtra(isPaidCourseKey, isPaidCourse)
            intent.putExtra(isEnrolledCourseKey, isEnrolledCourse)
            intent.putExtra(classProgressKey, progress)

            sectionId?.let { intent.putExtra(sectionIdKey, it) }
            intent.putExtra(isDemoKey, isDemo)
            intent.putExtra(courseNameKey, courseName)

            instanceFrom?.let { intent.putExtra(instanceFromKey, it) }

            // Section name and course id are written together or not at all; for example a
            // non-null courseId with a null sectionName drops both.
            if (sectionName != null && courseId != null) {
                intent.putExtra(sectionNameKey, sectionName)
                intent.putExtra(courseIdKey, courseId)
            }
            goalId?.let { intent.putExtra(goalIdKey, it) }
            goalTitle?.let { intent.putExtra(goalTitleKey, it) }
            goalTitle?.let { intent.putExtra(goalTitleKey, it) }
            intent.putExtra(isSuperKey, isSuper)
            if (AppRemoteConfig.getInstance().remoteConfig.getString("accept_parcelable_event") == "true") {
                AnalyticsRouter.trackEvent(SourceExceededEvent(context.javaClass.simpleName, SymeVanActivity::class.java.simpleName, AppUtils.getParcelSize(intent)), context)
            }
            ContextCompat.startActivity(context, intent, null)
        }

        // Each key names both an Intent extra and the matching fragment argument, since
        // initFragment copies values under the same names.
        val entityIdKey = "entity_id"
        val entityTitleKey = "entity_title"
        val isPaidCourseKey = "is_paid_course"
        val isEnrolledCourseKey = "is_enrolled_course"
        val classProgressKey = "class_progress"
        val sectionIdKey = "section_id"
        val isDemoKey = "is_demo"
        val courseNameKey = "course_name"
        val sectionNameKey = "section_name"
        val courseIdKey = "course_id"
        val isFromLessonKey = "is_from_lesson"
        val lessonIdKey = "lesson_id"
        val instanceFromKey = "instance_from"
        val parentIdKey = "parent_id"
        val parentTypeKey = "parent_type"
        val isFromNonCourseKey = "is_from_non_course"
        val isFromSubModuleListKey = "is_from_sub_module_list"
        val chapterTitleKey = "chapter_title"
        val fromExamScreenKey = "from_exam_screen"
        val examNameKey = "exam_name"
        val goalIdKey = "goal_id"
        val goalTitleKey = "goal_title"
        val isSuperKey = "is_super"
        val screenKey = "screen"
    }

    /**
     * Must run before a touch event from a lesson screen reaches dispatchTouchEvent, which uses
     * the lateinit field; onCreate calls it.
     */
    private fun initViewModel() {
        symeVanSharedViewModel = ViewModelProvider(this).get(NotesSharedViewModel::class.java)
    }

    /**
     * Starts from the notes string resource and replaces it with the entity title extra only when
     * that extra is non-null and non-empty.
     */
    private fun initToolbar() {
        toolbar = findViewById(com.dornerio.tbapp.R.id.toolbar_actionbar)
        var toolbarTitle = resources.getString(com.dornerio.tbapp.resource_module.R.string.notes)
        intent?.let {
            if (!TextUtils.isEmpty(it.getStringExtra(entityTitleKey)))
                toolbarTitle = it.getStringExtra(entityTitleKey).toString()
        }
        // The click listener goes on the view returned by UiUtils.setupToolbarWithSubtitle and
        // routes clicks to onBackPressed.
        UiUtils.setupToolbarWithSubtitle(toolbar, toolbarTitle, "").setOnClickListener { onBackPressed() }
        setSupportActionBar(toolbar)
    }

    /**
     * Does nothing unless the entity id extra is non-empty. The base bundle always holds six keys,
     * with the three booleans defaulting to false; other values are copied only when
     * IntentExtras.hasKey reports them.
     */
    private fun initFragment() {
        intent?.let {
            if (!TextUtils.isEmpty(it.getStringExtra(entityIdKey))) {
                val bundle = bundleOf(
                    entityIdKey to it.getStringExtra(entityIdKey),
                    isPaidCourseKey to it.getBooleanExtra(isPaidCourseKey, false),
                    isEnrolledCourseKey to it.getBooleanExtra(isEnrolledCourseKey, false),
                    classProgressKey to it.getParcelableExtra<Parcelable>(classProgressKey),
                    isDemoKey to it.getBooleanExtra(isDemoKey, false),
                    entityTitleKey to it.getStringExtra(entityTitleKey)
                )
                if (IntentExtras.hasKey(it, sectionNameKey)) {
                    bundle.putString(sectionNameKey, it.getStringExtra(sectionNameKey))
                }
                if (IntentExtras.hasKey(it, sectionIdKey)) {
                    bundle.putString(sectionIdKey, it.getStringExtra(sectionIdKey))
                }
                if (IntentExtras.hasKey(it, instanceFromKey)) {
                    bundle.putString(instanceFromKey, it.getStringExtra(instanceFromKey))
                }
                if (IntentExtras.hasKey(it, isFromLessonKey)) {
                    bundle.putBoolean(isFromLessonKey, it.getBooleanExtra(isFromLessonKey, false))
                }
                if (IntentExtras.hasKey(it, lessonIdKey)) {
                    bundle.putString(lessonIdKey, it.getStringExtra(lessonIdKey))
                }
                if (IntentExtras.hasKey(it, courseIdKey)) {
                    bundle.putString(courseIdKey, it.getStringExtra(courseIdKey))
                }
                if (IntentExtras.hasKey(it, courseNameKey)) {
                    bundle.putString(courseNameKey, it.getStringExtra(courseNameKey))
                }
                if (IntentExtras.hasKey(it, parentTypeKey)) {
                    bundle.putString(parentTypeKey, it.getStringExtra(parentTypeKey))
                }
                if (IntentExtras.hasKey(it, parentIdKey)) {
                    bundle.putString(parentIdKey, it.getStringExtra(parentIdKey))
                }
                // These two flags are always put into the arguments, false when absent, unlike the
                // optional keys above and below.
                if (IntentExtras.hasKey(it, isFromNonCourseKey)) {
                    bundle.putBoolean(isFromNonCourseKey, it.getBooleanExtra(isFromNonCourseKey, false))
                } else {
                    bundle.putBoolean(isFromNonCourseKey, false)
                }
                if (IntentExtras.hasKey(it, isFromSubModuleListKey)) {
                    bundle.putBoolean(isFromSubModuleListKey, it.getBooleanExtra(isFromSubModuleListKey, false))
                } else {
                    bundle.putBoolean(isFromSubModuleListKey, false)
                }
                if (IntentExtras.hasKey(it, chapterTitleKey)) {
                    bundle.putString(chapterTitleKey, it.getStringExtra(chapterTitleKey))
                }
                if (IntentExtras.hasKey(it, fromExamScreenKey)) {
                    bundle.putBoolean(fromExamScreenKey, it.getBooleanExtra(fromExamScreenKey, false))
                }
                if (IntentExtras.hasKey(it, examNameKey)) {
                    bundle.putString(examNameKey, it.getStringExtra(examNameKey))
                }

                if (IntentExtras.hasKey(it, goalTitleKey)) {
                    bundle.putString(goalTitleKey, it.getStringExtra(goalTitleKey))
                }
                if (IntentExtras.hasKey(it, goalIdKey)) {
                    bundle.putString(goalIdKey, it.getStringExtra(goalIdKey))
                }

                if (IntentExtras.hasKey(it, isSuperKey)) {
                    bundle.putBoolean(isSuperKey, it.getBooleanExtra(isSuperKey, false))
                }
                if (IntentExtras.hasKey(it, screenKey)) {
                    bundle.putString(screenKey, it.getStringExtra(screenKey))
                }
                // Same remote-config gate as the launchers, but it measures the argument bundle
                // instead of the intent.
                if (AppRemoteConfig.getInstance().remoteConfig.getString("accept_parcelable_event") == "true") {
                    AnalyticsRouter.trackEvent(SourceExceededEvent(SymeVanActivity::class.java.simpleName, SymeVanActivity::class.java.simpleName, AppUtils.getParcelSize(bundle)), baseContext)
                }
                fragment = SymeVanFragment.newInstance(bundle)
                fragment?.let {
                    // Adds the fragment only when the frameLayout container is empty. If the
                    // container already holds a fragment, for example one the fragment manager
                    // restored, the new instance is kept in the field but never added.
                    if ((supportFragmentManager.findFragmentById(com.dornerio.tbapp.doubt.R.id.frameLayout) as SymeVanFragment?) == null)
                        FragmentHelper.addFragment(this, com.dornerio.tbapp.doubt.R.id.frameLayout, it)
                }
            }
        }
    }

    /**
     * Tracks only the horizontal positions of down and up events, and only when opened from a
     * lesson. Example: down at 500 and up at 320 gives distance 180 > 150 and moving leftward, so
     * onSwipeLeft fires; down at 100 and up at 300 gives 200 but rightward, so nothing fires.
     * Every event still goes to super, so child views receive it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (isFromLesson()) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = event.x
                }
                MotionEvent.ACTION_UP -> {
                    touchLastX = event.x
                    val distance = abs(touchLastX - touchStartX)
                    if (distance > swipeThreshold) {
                        // With the distance already over the threshold, this comparison can only
                        // pass when the finger moved left.
                        if (touchLastX <= touchStartX) {
                            // right to left
                            symeVanSharedViewModel.onSwipeLeft()
                        }
                    }
                }
            }
        }

        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initToolbar, whose findViewById needs this layout.
        setContentView(com.dornerio.tbapp.ui.R.layout.activity_live_course_notes)
        initToolbar()
        initViewModel()
        initFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted after super.onDestroy on every destroy, including recreation, so subscribers
        // listening for NOTES_RELOAD refresh each time.
        EventBus.getDefault().post(RefreshFragment(ClassToReload.NOTES_RELOAD))
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        // apply changes the passed purchaseModel itself, tagging its screen field before the
        // payment contract launches.
        openAllPaymentIntentContract.launch(purchaseModel.apply {
            screen = "Live Courses Notes"
        })
    }
}
