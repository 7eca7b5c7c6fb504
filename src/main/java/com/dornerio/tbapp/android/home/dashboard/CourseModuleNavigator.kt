/*
 * Turns a module type tag and a SelvoLiaModuleBundle into a screen launch. openModule reads the
 * bundle's ids and names once. It then compares the type against the ProgressTags.helper tags in a
 * fixed order and starts the activity for the first match. Notes, test attempt, quiz attempt and
 * practice types check isActive first: an active module opens its own screen, and an inactive one
 * goes to ModuleStateHandlingActivity with a label such as "Notes", "Test", "Quiz" or "Practice".
 * Nothing is stored between calls, and a type that matches no tag starts nothing.
 */
package com.dornerio.tbapp.android.home.dashboard

import android.content.Context
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.android.ui.activities.testpromotion.TestPromotionActivity
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.params.DailyQuizAttemptActivityParams
import com.dornerio.tbapp.models.testpromotion.TestPromoStartParams
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity
import analytics.DailyQuizAnalyticsTracker
import de.greenrobot.event.EventBus
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import app.course.progress.ProgressTags
import java.util.Date

/**
 * Holds no instance state; its only entry point lives in the companion object, so callers use
 * CourseModuleNavigator.openModule without creating an instance.
 */
class CourseModuleNavigator {
    companion object {
        /**
         * type must equal one of the tag values exactly, since each branch compares with ==.
         * context is handed unchanged to whichever launcher runs, and the call returns as soon as
         * that launcher returns.
         */
        fun openModule(context: Context, type: String, selvoLiaLiveData : SelvoLiaModuleBundle) {
            // Each field passes through orEmpty, so the launchers always receive non-null strings
            // even when the bundle's fields are null.
            val courseId = selvoLiaLiveData.courseId.orEmpty()
            val courseName = selvoLiaLiveData.courseName.orEmpty()
            val moduleId = selvoLiaLiveData.moduleId.orEmpty()
            val sectionId = selvoLiaLiveData.sectionId.orEmpty()
            val moduleName = selvoLiaLiveData.moduleName.orEmpty()
            // Read only by the inactive quiz branches, which pass it to
            // ModuleStateHandlingActivity as courseID in place of courseId.
            val secondCourseId = selvoLiaLiveData.secondCourseId.orEmpty()
            // Branches are tested top to bottom and only the first true one runs, so if two tags
            // ever share a value, the later branch is never reached.
            when {

                // The four video tags below make the identical startCourseVideo call, with the
                // same "from_module_list" source and trailing null, null, false arguments, so a
                // change meant for all video types has to be made in each of the four branches.
                type == ProgressTags.helper.premiumLiveTag -> {
                    CourseVideoActivity.navigator.startCourseVideo(
                        context,
                        courseId = courseId,
                        moduleId = moduleId,
                        shouldShow = true,
                        instanceFrom = "from_module_list",
                        courseName = courseName,
                        sectionId = sectionId,
                        null,
                        null,
                        false
                    )
                }
                type == ProgressTags.helper.liveClassTag -> {

                    CourseVideoActivity.navigator.startCourseVideo(
                        context,
                        courseId = courseId,
                        moduleId = moduleId,
                        shouldShow = true,
                        instanceFrom = "from_module_list",
                        courseName = courseName,
                        sectionId = sectionId,
                        null,
                        null,
                        false
                    )


                }
                type == ProgressTags.helper.doubtClassTag -> {

                    CourseVideoActivity.navigator.startCourseVideo(
                        context,
                        courseId = courseId,
                        moduleId = moduleId,
                        shouldShow = true,
                        instanceFrom = "from_module_list",
                        courseName = courseName,
                        sectionId = sectionId,
                        null,
                        null,
                        false
                    )

                }
                type == ProgressTags.helper.videoClassTag -> {

                    CourseVideoActivity.navigator.startCourseVideo(
                        context,
                        courseId = courseId,
                        moduleId = moduleId,
                        shouldShow = true,
                        instanceFrom = "from_module_list",
                        courseName = courseName,
                        sectionId = sectionId,
                        null,
                        null,
                        false
                    )
                }
                type == ProgressTags.helper.notesTag -> {
                    // Only an active module opens the notes screen; an inactive one opens the
                    // state-handling screen instead.
                    if (selvoLiaLiveData.isActive) {
                        SymeVanActivity.openEntityNotes(context, moduleId, moduleName, courseName, courseId)
                    } else {
                        // moduleType is the label the state-handling screen receives; every branch
                        // that calls this launcher leaves the four trailing arguments null.
                        ModuleStateHandlingActivity.launcher.start(
                            context = context,
                            moduleType = "Notes",
                            moduleID = moduleId,
                            courseID = courseId,
                            null,
                            null,
                            null,
                            null
                        )
                    }
                }
                // Opens analysis straight away with only the module id, with no isActive check.
                type == ProgressTags.helper.testAnalysisTag -> {
                    TestAnalysis2Activity.startFromIxbeVex(context, moduleId)
                }
                // This branch and the testUnavailableTag branch below are identical, so both tags
                // behave the same for active and inactive modules.
                type == ProgressTags.helper.testAttemptTag -> {
                    if (selvoLiaLiveData.isActive) {
                        // For tests, moduleId is sent as testId and courseId as courseId, with no
                        // quiz or parent fields set.
                        val startParams = TestAttemptStartParams(
                            testId = moduleId,
                            isFromPremiumCourse = true,
                            courseId = courseId,
                            fromScreen = "Live Courses Notes"
                        )
                        TestAttemptLauncher.Helper.startTestAttempt(context, startParams)
                    } else {
                        ModuleStateHandlingActivity.launcher.start(
                            context = context,
                            moduleType = "Test",
                            moduleID = moduleId,
                            courseID = courseId,
                            null,
                            null,
                            null,
                            null
                        )
                    }
                }
                // Same launch as testAttemptTag above; edits to one branch need to be repeated in
                // the other to keep both tags consistent.
                type == ProgressTags.helper.testUnavailableTag -> {
                    if (selvoLiaLiveData.isActive) {
                        val startParams = TestAttemptStartParams(
                            testId = moduleId,
                            isFromPremiumCourse = true,
                            courseId = courseId,
                            fromScreen = "Live Courses Notes"
                        )
                        TestAttemptLauncher.Helper.startTestAttempt(context, startParams)
                    } else {
                        ModuleStateHandlingActivity.launcher.start(
                            context = context,
                            moduleType = "Test",
                            moduleID = moduleId,
                            courseID = courseId,
                            null,
                            null,
                            null,
                            null
                        )
                    }
                }
                // Opens the promotion screen for a quiz without checking isActive. The params are
                // built positionally, and Date() captures the time at which this branch runs.
                type == ProgressTags.helper.quizAnalysisTag -> {
                    val testPromoParams = TestPromoStartParams(
                        moduleId,
                        -1,
                        true,
                        Date(),
                        "QUIZ",
                        courseId,
                        moduleName,
                        false
                    )
                    TestPromotionActivity.launcher.startWithSection(
                        context,
                        testPromoParams,
                        null,
                        null,
                        "from_select_landing",
                        null,
                        null
                    )
                }
                // The analytics click is logged before the isActive check, so it is recorded for
                // both active and inactive quizzes.
                type == ProgressTags.helper.quizAttemptTag -> {
                    val dailyParams = DailyQuizAttemptActivityParams()
                    dailyParams.isFromPremiumCourse = true
                    dailyParams.instanceFrom = "from_select_landing"
                    DailyQuizAnalyticsTracker.logDailyQuizReminderClicks(Pair(context, dailyParams))
                    if (selvoLiaLiveData.isActive) {
                        // Quiz launches differ from test launches: courseId goes into parentId
                        // with parentType "class", isQuiz is set, and no courseId field is passed.
                        val startParams = TestAttemptStartParams(
                            testId = moduleId,
                            isQuiz = true,
                            isFromPremiumCourse = true,
                            parentId = courseId,
                            parentType = "class",
                            isFromLesson = false,
                            fromScreen = "Quiz Analysis"
                        )
                        TestAttemptLauncher.Helper.startTestAttempt(context, startParams)
                    } else {
                        // Unlike every other inactive branch, courseID here comes from
                        // secondCourseId rather than courseId.
                        ModuleStateHandlingActivity.launcher.start(
                            context = context,
                            moduleType = "Quiz",
                            moduleID = moduleId,
                            courseID = secondCourseId,
                            null,
                            null,
                            null,
                            null
                        )
                    }
                }
                // Identical to the quizAttemptTag branch, including the analytics call made before
                // the isActive check.
                type == ProgressTags.helper.quizUnavailableTag -> {
                    val dailyParams = DailyQuizAttemptActivityParams()
                    dailyParams.isFromPremiumCourse = true
                    dailyParams.instanceFrom = "from_select_landing"
                    DailyQuizAnalyticsTracker.logDailyQuizReminderClicks(Pair(context, dailyParams))
                    if (selvoLiaLiveData.isActive) {
                        val startParams = TestAttemptStartParams(
                            testId = moduleId,
                            isQuiz = true,
                            isFromPremiumCourse = true,
                            parentId = courseId,
                            parentType = "class",
                            isFromLesson = false,
                            fromScreen = "Quiz Analysis"
                        )
                        TestAttemptLauncher.Helper.startTestAttempt(context, startParams)
                    } else {
                        ModuleStateHandlingActivity.launcher.start(
                            context = context,
                            moduleType = "Quiz",
                            moduleID = moduleId,
                            courseID = secondCourseId,
                            null,
                            null,
                            null,
                            null
                        )
                    }

                }
                type == ProgressTags.helper.practiceTag -> {
                    if (selvoLiaLiveData.isActive) {
                        // classId takes courseId; the remaining values are positional and match
                        // the practiceModuleTag branch.
                        val bundle = CytaNoNewBundle(
                            classId = courseId,
                            moduleId = moduleId,
                            null,
                            null,
                            courseName,
                            true,
                            "",
                            true
                        )
                        CytaNoActivity.launcher.start(context, bundle)
                        // Posted only after an active practice launch, and any EventBus subscriber
                        // for Boolean events receives true. Inactive modules post nothing.
                        EventBus.getDefault().post(true)
                    } else {
                        ModuleStateHandlingActivity.launcher.start(
                            context = context,
                            moduleType = "Practice",
                            moduleID = moduleId,
                            courseID = courseId,
                            null,
                            null,
                            null,
                            null
                        )
                    }
                }
                // Same behaviour as practiceTag, including the EventBus post after the launch.
                type == ProgressTags.helper.practiceModuleTag -> {
                    if (selvoLiaLiveData.isActive) {
                        val bundle = CytaNoNewBundle(
                            classId = courseId,
                            moduleId = moduleId,
                            null,
                            null,
                            courseName,
                            true,
                            "",
                            true
                        )
                        CytaNoActivity.launcher.start(context, bundle)
                        EventBus.getDefault().post(true)
                    } else {
                        ModuleStateHandlingActivity.launcher.start(
                            context = context,
                            moduleType = "Practice",
                            moduleID = moduleId,
                            courseID = courseId,
                            null,
                            null,
                            null,
                            null
                        )
                    }
                }
                // The enroll tag is matched only so that it starts nothing, which is the same
                // outcome as an unknown type.
                type == ProgressTags.helper.enrollTag -> {
                    // Nothing to do..
                }
                // Lessons open without an isActive check and pass only the course and module ids.
                type == ProgressTags.helper.lessonTag -> {
                    LessonsExploreActivity.launcher.startCourse(
                        context = context,
                        courseId = courseId,
                        moduleId = moduleId
                    )
                }
            }
        }
    }
}
