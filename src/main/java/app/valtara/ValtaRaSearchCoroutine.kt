/*
 * Takes navigation requests from the search module's channel and turns each one into a screen,
 * dialog or test launch. It works as a suspending function value and must run inside a coroutine.
 * Each event carries a Context as its first component, a payload as its second and a
 * SearchModule.SearchNavTarget as its third. The target picks a branch, and that branch reads the
 * payload as its own parameter type. Several branches fall back to ModuleStateHandlingActivity
 * when the payload says the module is unavailable. The pass subscription branch reads the shared
 * AppDialogLauncher.bottomSheetFragment.
 */
package app.valtara

import android.content.Context

import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams

import com.dornerio.tbapp.analytics.analytics_events.attributes.VideoStartAttributes
import com.dornerio.tbapp.android.blog.BlogPostActivity
import com.dornerio.tbapp.android.courseScreen.CourseActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.selvoLia.SelvoLiaActivity
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.android.ui.activities.examscreen.ExamScreenActivity
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.android.ui.activities.testpromotion.TestPromotionActivity
import com.dornerio.tbapp.android.video.VideoActivity
import com.dornerio.tbapp.base_pass.talnevik.TalneVikActivity
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.bundles.TalneVikBottomSheetBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.params.BlogPostActivityParams
import com.dornerio.tbapp.models.params.CourseVideoActivityParams
import com.dornerio.tbapp.models.params.DailyQuizAttemptActivityParams
import com.dornerio.tbapp.models.params.LessonExploreActivityParams
import com.dornerio.tbapp.models.params.SymeVanActivityParams
import com.dornerio.tbapp.models.params.ZaltetiaFragmentParams
import com.dornerio.tbapp.models.params.TestAnalysisActivityParams
import com.dornerio.tbapp.models.params.TestQuestionsActivityParams
import com.dornerio.tbapp.models.galveVan.bundle.OpenTalneVikSubscriptionActivityBundle
import com.dornerio.tbapp.models.tb_super.DalteViaActivityBundle
import com.dornerio.tbapp.models.tb_super.faculty.EducatorActivityBundle
import com.dornerio.tbapp.models.testpromotion.TestPromoStartParams
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData
import com.dornerio.tbapp.select.velviRa.VelviRaActivity
import com.dornerio.tbapp.tb_super.ui.course.courseLanding.DalteViaActivity
import com.dornerio.tbapp.tb_super.ui.fragments.educators.allEducators.EducatorsActivity
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity

import kotlinx.coroutines.CoroutineScope

import search.SearchModule

// Listens on the search module channel and opens the screen requested by each event.
internal class ValtaRaSearchCoroutine : suspend (CoroutineScope) -> Unit {

    /**
     * Runs until the channel from SearchModule.getChannel() is closed or the coroutine is cancelled,
     * and handles one event at a time in arrival order. The scope parameter is never used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The for loop suspends while the channel is empty. The next event is received only after
        // the current branch has returned, so requests are processed strictly in sequence.
        for (event in SearchModule.getChannel()) {
            // If the first component is not a Context, including when it is null, the event is
            // dropped with no launch and no error.
            val context = event.first as? Context
            if (context != null) {
                // This is an unsafe cast. If the third element is not a SearchModule.SearchNavTarget, it
                // throws ClassCastException, which ends the loop and stops every later event from
                // being handled.
                when (event.third as SearchModule.SearchNavTarget) {
                    // The payload in event.second has a different expected type for each target.
                    // The branches that use a safe cast skip the launch silently when the type
                    // does not match.
                    SearchModule.SearchNavTarget.START_EXAM_SCREEN_ACTIVITY -> {
                        // A payload that is null or not a String gives null here, so no exam
                        // screen opens.
                        val examId = event.second as? String
                        if (examId != null) {
                            ExamScreenActivity.launch(context, examId)
                        }
                    }
                    SearchModule.SearchNavTarget.START_BLOG_POST_ACTIVITY -> {
                        val params = event.second as? BlogPostActivityParams
                        if (params != null) {
                            BlogPostActivity.start(context, params)
                        }
                    }
                    SearchModule.SearchNavTarget.START_VIDEO_ACTIVITY -> {
                        val attributes = event.second as? VideoStartAttributes
                        if (attributes != null) {
                            // The video id comes from the attributes object itself. The whole
                            // attributes object is also passed along.
                            VideoActivity.startWithAttributes(context, attributes.videoId, attributes)
                        }
                    }
                    SearchModule.SearchNavTarget.START_COURSE_SELLING_ACTIVITY -> {
                        val pair = event.second as? Pair<*, *>
                        // Both elements must be Strings. For example, Pair("c1", 5) fails the
                        // second check, and nothing launches. The first element is used as the
                        // course and the second as fromScreen.
                        if (pair != null && pair.first is String && pair.second is String) {
                            VelviRaActivity.launchWithCourse(
                                context,
                                pair.first as String,
                                false,
                                fromScreen = pair.second as String
                            )
                        }
                    }
                    SearchModule.SearchNavTarget.START_SUPER_COURSE_ACTIVITY -> {
                        val bundle = event.second as? DalteViaActivityBundle
                        if (bundle != null) {
                            // Only courseId, goalId and from are taken from the bundle, in that
                            // order.
                            DalteViaActivity.launch(context, bundle.courseId, bundle.goalId, bundle.from)
                        }
                    }
                    SearchModule.SearchNavTarget.START_COURSE_ACTIVITY -> {
                        val course = event.second as? Course
                        if (course != null) {
                            // Passes the course's titles and _id. The remaining positional
                            // arguments are the fixed values false, 0 and "".
                            CourseActivity.startWithOptions(context, course.titles, course._id, false, 0, "")
                        }
                    }
                    SearchModule.SearchNavTarget.START_EDUCATORS_ACTIVITY -> {
                        val bundle = event.second as? EducatorActivityBundle
                        if (bundle != null) {
                            // The goal id is positional, while educatorId and from are passed by
                            // name from the same bundle.
                            EducatorsActivity.start(
                                context,
                                bundle.goalId,
                                educatorId = bundle.educatorId,
                                from = bundle.from
                            )
                        }
                    }
                    SearchModule.SearchNavTarget.START_COURSE_VIDEO_ACTIVITY -> {
                        val params = event.second as CourseVideoActivityParams
                        // Only courseId, moduleId and the two flags come from params. The fixed
                        // false, "" and four nulls fill the other positional slots.
                        CourseVideoActivity.startCourseVideo(
                            context,
                            params.courseId,
                            params.moduleId,
                            false,
                            "",
                            null,
                            null,
                            null,
                            null,
                            isSkillCourse = params.isSkillCourse,
                            isDalteVia = params.isDalteVia
                        )
                    }
                    SearchModule.SearchNavTarget.START_LIVE_COURSE_NOTES_ACTIVITY -> {
                        val params = event.second as SymeVanActivityParams
                        // isModuleAvailable chooses between opening the notes directly and showing
                        // the module state screen with the "Notes" label.
                        if (params.isModuleAvailable) {
                            SymeVanActivity.openNotesWithProgress(
                                context,
                                params.moduleId,
                                params.moduleName,
                                params.courseName,
                                true,
                                true,
                                null,
                                "",
                                false,
                                params.courseId,
                                "",
                                "",
                                null,
                                null,
                                params.isSuper
                            )
                        } else {
                            // The same fallback shape appears in the quiz, practice and test
                            // branches. Only the label string and the id fields used differ.
                            ModuleStateHandlingActivity.start(
                                context, "Notes", params.moduleId, params.courseId, null, null, null, null
                            )
                        }
                    }
                    SearchModule.SearchNavTarget.START_TEST_ANALYSIS2_ACTIVITY -> {
                        val params = event.second as TestAnalysisActivityParams
                        // Only moduleId is read from params. No other field affects this launch.
                        TestAnalysis2Activity.startWithTestAttempt(context, params.moduleId)
                    }
                    SearchModule.SearchNavTarget.START_TEST_ATTEMPT_ACTIVITY -> {
                        val params = event.second as DailyQuizAttemptActivityParams
                        if (params.isModuleAvailable) {
                            val moduleId = params.moduleId
                            val fromPremiumCourse = params.isFromPremiumCourse
                            val instanceFrom = params.instanceFrom
                            val courseId = params.courseId
                            val preventStartTestPopupData: PreventStartTestPopupData? =
                                params.preventStartTestPopupData
                            // The quiz start marks isQuiz as true and records the course as parent
                            // with the fixed parentType "class". Fields that are not named here
                            // keep the defaults of TestAttemptStartParams.
                            val startParams = TestAttemptStartParams(
                                testId = moduleId,
                                isQuiz = true,
                                isFromPremiumCourse = fromPremiumCourse,
                                parentId = courseId,
                                parentType = "class",
                                fromScreen = instanceFrom,
                                popupData = preventStartTestPopupData
                            )
                            TestAttemptLauncher.startTestAttempt(context, startParams)
                        } else {
                            // The unavailable path passes params.secondCourseId, while the
                            // available path uses params.courseId as the parent.
                            ModuleStateHandlingActivity.start(
                                context, "Quiz", params.moduleId, params.secondCourseId, null, null, null, null
                            )
                        }
                    }
                    SearchModule.SearchNavTarget.START_TEST_PROMOTION_ACTIVITY -> {
                        val params = event.second as TestPromoStartParams
                        TestPromotionActivity.start(context, params)
                    }
                    SearchModule.SearchNavTarget.START_COURSE_PRACTICE_ACTIVITY -> {
                        val bundle = event.second as CytaNoBundle
                        if (bundle.isModuleAvailable) {
                            // The new bundle reuses classId, moduleId and courseName from the
                            // incoming bundle. The other positions are filled with two nulls,
                            // true, "" and true.
                            val practiceBundle = CytaNoNewBundle(
                                bundle.classId,
                                bundle.moduleId,
                                null,
                                null,
                                bundle.courseName,
                                true,
                                "",
                                true
                            )
                            CytaNoActivity.start(context, practiceBundle)
                            // The post happens after CytaNoActivity.start is called. It sends a
                            // Boolean true on the default EventBus, so any subscriber to Boolean
                            // events receives it.
                            de.greenrobot.event.EventBus.getDefault().post(true)
                        } else {
                            // Here classId takes the course id position of
                            // ModuleStateHandlingActivity.start.
                            ModuleStateHandlingActivity.start(
                                context, "Practice", bundle.moduleId, bundle.classId, null, null, null, null
                            )
                        }
                    }
                    SearchModule.SearchNavTarget.START_LESSON_EXPLORE_ACTIVITY -> {
                        val params = event.second as LessonExploreActivityParams
                        // Deeplink entry passes a fixed true flag and drops isDalteVia. The
                        // normal entry passes both skill and super flags.
                        if (params.isDeeplink) {
                            LessonsExploreActivity.startSkillCourse(
                                context, params.courseId, params.moduleId, true, params.isSkillCourse
                            )
                        } else {
                            // On this path isDalteVia is forwarded, unlike on the deeplink path.
                            LessonsExploreActivity.startCourse(
                                context, params.courseId, params.moduleId, params.isSkillCourse, params.isDalteVia
                            )
                        }
                    }
                    SearchModule.SearchNavTarget.START_PURCHASED_COURSE_ACTIVITY -> {
                        val bundle = event.second as SelvoLiaBundle
                        // The bundle is passed on unchanged.
                        SelvoLiaActivity.start(context, bundle)
                    }
                    SearchModule.SearchNavTarget.START_ZALTETIA_FRAGMENT -> {
                        // A null payload or one of another type becomes null here.
                        val params = event.second as? ZaltetiaFragmentParams
                        // Only open when both the context and the params are present
                        val elements = arrayOf<Any?>(context, params)
                        // context is already known to be non-null in this block, so the result
                        // depends only on params. A null params makes all() false and skips the
                        // dialog.
                        if (elements.all { it != null }) {
                            elements.filterNotNull()
                            // The all() check has already proved params is non-null, so the !!
                            // does not throw here.
                            AppDialogLauncher.openZaltetia(context, params!!)
                        }
                    }
                    SearchModule.SearchNavTarget.START_TEST_QUESTION_ACTIVITY -> {
                        val params = event.second as TestQuestionsActivityParams
                        if (params.isModuleAvailable) {
                            val moduleId = params.moduleId
                            val courseId = params.courseId
                            val screenName = params.screenName
                            val fromPremiumCourse = params.isFromPremiumCourse
                            val preventStartTestPopupData: PreventStartTestPopupData? =
                                params.preventStartTestPopupData
                            // Unlike the quiz branch, this start sets no isQuiz, parentId or
                            // parentType. It passes courseId by name, and every omitted field
                            // takes its default.
                            val startParams = TestAttemptStartParams(
                                testId = moduleId,
                                isFromPremiumCourse = fromPremiumCourse,
                                courseId = courseId,
                                fromScreen = screenName,
                                popupData = preventStartTestPopupData
                            )
                            TestAttemptLauncher.startTestAttempt(context, startParams)
                        } else {
                            // The fallback uses the "Test" label and the same courseId as the
                            // available path.
                            ModuleStateHandlingActivity.start(
                                context, "Test", params.moduleId, params.courseId, null, null, null, null
                            )
                        }
                    }
                    SearchModule.SearchNavTarget.OPEN_PASS_PRO_SUBS_FRAGMENT -> {
                        val bundle = event.second as OpenTalneVikSubscriptionActivityBundle
                        // The flags are checked in order. openBottomSheet wins over closePopup,
                        // and the full TalneVik screen opens only when neither is set.
                        if (bundle.openBottomSheet) {
                            // The sheet bundle carries only from and referrer from the incoming
                            // bundle.
                            AppDialogLauncher.openTalneVikBottomSheet(
                                context,
                                TalneVikBottomSheetBundle(from = bundle.from, referrer = bundle.referrer)
                            )
                        } else if (bundle.closePopup) {
                            // The safe call makes this a no-op when AppDialogLauncher holds no
                            // bottom sheet fragment. The dismissal acts on that shared field, not
                            // on anything tied to the event's context.
                            AppDialogLauncher.bottomSheetFragment?.dismiss()
                        } else {
                            // Only bundle.from is forwarded as previousScreen. The referrer is not
                            // passed to the full screen.
                            TalneVikActivity.start(context, previousScreen = bundle.from)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
