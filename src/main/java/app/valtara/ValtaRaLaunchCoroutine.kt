/*
 * Reads a stream of navigation requests from AnalyticsTracker.service and opens the matching
 * screen for each one. invoke subscribes once, then suspends on the channel iterator and handles
 * items one at a time until the channel closes. Each item pairs a caller with a params object. A
 * series of independent type checks on the params picks the launcher, and most branches cast the
 * caller to Context or Activity first. Several module types share one pattern: when
 * isModuleAvailable is true the content opens, and otherwise ModuleStateHandlingActivity opens
 * with a type label.
 */
package app.valtara

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.modulelist.ModuleListActivity
import com.dornerio.tbapp.android.selvoLia.SelvoLiaActivity
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.notes.ZoomNotesActivity
import com.dornerio.tbapp.android.ui.activities.notification.NotificationActivity
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.android.ui.activities.testpromotion.TestPromotionActivity
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.SelectBannerDeeplinkBundle
import com.dornerio.tbapp.models.bundles.LessonSubModuleClickedBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.params.CourseVideoActivityParams
import com.dornerio.tbapp.models.params.DailyQuizAnalysisActivityParams
import com.dornerio.tbapp.models.params.DailyQuizAttemptActivityParams
import com.dornerio.tbapp.models.params.EmptyActivityParams
import com.dornerio.tbapp.models.params.LessonExploreActivityParams
import com.dornerio.tbapp.models.params.SymeVanActivityParams
import com.dornerio.tbapp.models.params.IxbeVexVideosActivityParams
import com.dornerio.tbapp.models.params.ModuleListActivityParams
import com.dornerio.tbapp.models.params.ModuleStateHandlingActivityParams
import com.dornerio.tbapp.models.params.SearchActivityParams
import com.dornerio.tbapp.models.params.DalteViaActivityParams
import com.dornerio.tbapp.models.params.TestAnalysisActivityParams
import com.dornerio.tbapp.models.params.TestQuestionsActivityParams
import com.dornerio.tbapp.models.params.ZoomImageParam
import com.dornerio.tbapp.models.calveDex.SkillCustomsGroup
import com.dornerio.tbapp.models.testpromotion.TestPromoStartParams
import com.dornerio.tbapp.search.SearchActivity
import com.dornerio.tbapp.select.selectCourseCurriculum.activity.SelectCourseCurriculumActivity
import com.dornerio.tbapp.select.testbookSelect.views.activities.CustomGroupActivity
import com.dornerio.tbapp.tb_super.ui.course.courseLanding.DalteViaActivity
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import tracker.AnalyticsTracker
import lessons.LessonSubModuleNavigator
import kotlinx.coroutines.CoroutineScope
import de.greenrobot.event.EventBus
import daltevia.model.SuperSyllabus
import java.util.Date

/**
 * The class implements the suspend function type that takes a CoroutineScope, so an instance can
 * be handed to a coroutine builder as its body.
 */
internal class ValtaRaLaunchCoroutine : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is never read. All work happens in the receive loop below, which runs
     * until the subscription ends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A new subscription is opened on each invoke call. Items are read through its iterator so
        // that the loop can suspend between them instead of blocking a thread.
        val channelIterator = AnalyticsTracker.service.openSubscription().iterator()

        // hasNext suspends until an item is available. It returns false once the channel is closed
        // normally, which ends invoke, and it throws if the channel was closed with a cause.
        while (channelIterator.hasNext()) {
            // Each item pairs the caller (a context) with the params of the screen to open.
            val item = channelIterator.next()
            // Most branches below cast this with a plain as. A caller that is not a Context, or
            // not an Activity where one is required, throws ClassCastException, and that exception
            // leaves the loop and stops all later dispatching.
            val itemContext = item.first
            // The checks below are separate ifs, not an else-if chain, so every check runs for
            // every item. itemValue is never reassigned, so the compiler can smart-cast it inside
            // each branch.
            var itemValue = item.second

            // This is one of the few branches that does not throw on a wrong caller type.
            if (itemValue is SkillCustomsGroup) {
                // Both ids must be present. If either one is null, the item is dropped without any
                // launch.
                if (itemValue.superGroupId != null && itemValue.customGroupId != null) {
                    // A safe cast means a caller that is not a Context skips the launch rather
                    // than throwing.
                    val groupContext = itemContext as? Context
                    if (groupContext != null) {
                        // The !! operators re-read properties that were null-checked above. They
                        // are needed because the compiler does not smart-cast these properties.
                        CustomGroupActivity.start(
                            groupContext,
                            itemValue.superGroupId!!, itemValue.customGroupId!!, false
                        )
                    }
                }
            }

            if (itemValue is EmptyActivityParams) {
                // Only the caller is used here. The params object carries no data into the launch.
                NotificationActivity.start(itemContext as Context)
            }

            if (itemValue is SelvoLiaBundle) {
                // The bundle is forwarded unchanged as the launch argument.
                SelvoLiaActivity.launcher.start(itemContext as Context, itemValue)
            }

            if (itemValue is ModuleStateHandlingActivityParams) {
                val activityParams = itemValue
                // This entry point takes the module type from the params, while the other
                // ModuleStateHandlingActivity calls below pass a fixed label.
                ModuleStateHandlingActivity.launcher.startFromDeeplink(
                    itemContext as Context,
                    activityParams.moduleType,
                    activityParams.moduleId,
                    activityParams.courseId
                )
            }

            // When isDalteVia is true, the curriculum screen opens with the goal id and title.
            // When it is false, the item goes to the else branch.
            if (itemValue is SuperSyllabus && itemValue.isDalteVia) {
                // The item's own isDalteVia is forwarded, and it is always true inside this
                // branch.
                SelectCourseCurriculumActivity.startWithGoal(
                    itemContext as Context,
                    itemValue.id,
                    itemValue.index,
                    itemValue.name,
                    itemValue.isDalteVia,
                    itemValue.goalId,
                    itemValue.goalName
                )
            } else if (itemValue is SuperSyllabus) {
                // This non-super path passes false and a null coupon, and takes no goal data from
                // the item.
                SelectCourseCurriculumActivity.startWithCoupon(
                    itemContext as Context,
                    itemValue.id,
                    itemValue.index,
                    itemValue.name,
                    false,
                    itemValue.isDalteVia,
                    null
                )
            }

            // The super branch needs isDalteVia to be true. Every other ModuleListActivityParams
            // item falls through to startForResult below.
            if (itemValue is ModuleListActivityParams && itemValue.isDalteVia) {
                // The flag is copied onto the bundle before launching, so in this branch the
                // bundle always carries isDalteVia = true. If the bundle is null, the safe call
                // skips the copy and the !! on the next call throws NullPointerException.
                itemValue.moduleListBundle?.isDalteVia = itemValue.isDalteVia

                // Starting for a result requires an Activity, so a caller that is only a Context
                // fails the cast.
                ModuleListActivity.startForResultForSuper(
                    itemContext as Activity,
                    itemValue.moduleListBundle!!,
                    itemValue.selvoLiaSectionBundle, false, itemValue.isDalteVia,
                    itemValue.goalId,
                    itemValue.goalTitle
                )
            } else if (itemValue is ModuleListActivityParams) {
                // In this branch the bundle's own isDalteVia flag is left unchanged and a fixed
                // false is passed. A null moduleListBundle throws at the !!.
                ModuleListActivity.startForResult(
                    itemContext as Activity,
                    itemValue.moduleListBundle!!,
                    itemValue.selvoLiaSectionBundle,
                    itemValue.isSkillCourse,
                    false
                )
            }

            if (itemValue is IxbeVexVideosActivityParams) {
                // The argument list matches the deeplink branch of CourseVideoActivityParams
                // further down, except that null takes the place of the "deeplink" label.
                CourseVideoActivity.navigator.startCourseVideo(
                    itemContext as Context,
                    itemValue.courseId,
                    itemValue.moduleId,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    itemValue.isSkillCourse,
                    itemValue.isDalteVia,
                    null,
                    null)
            }

            // The local alias adds no behaviour; itemValue is already smart-cast here.
            if (itemValue is SymeVanActivityParams) {
                val symeVanActivityParams = itemValue
                if (symeVanActivityParams.isModuleAvailable) {
                    // The fixed flags, empty strings and nulls fill the launcher's remaining
                    // parameters. Only module, course and isSuper data come from the params.
                    SymeVanActivity.launcher.openNotesWithProgress(
                        itemContext as Context,
                        symeVanActivityParams.moduleId,
                        symeVanActivityParams.moduleName,
                        symeVanActivityParams.courseName, true, true, null, "",
                        false, symeVanActivityParams.courseId, "", "",
                        null, null, symeVanActivityParams.isSuper
                    )
                } else {
                    // The "Notes" label identifies the module type. The Test, Quiz and Practice
                    // fallbacks below use the same argument shape with their own labels.
                    ModuleStateHandlingActivity.launcher.start(
                        itemContext as Context,
                        "Notes",
                        symeVanActivityParams.moduleId,
                        symeVanActivityParams.courseId,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null
                    )
                }
            }

            if (itemValue is TestAnalysisActivityParams) {
                val testAnalysisActivityParams = itemValue
                // Only moduleId is taken from the params. The course id and any other fields are
                // not passed.
                TestAnalysis2Activity.startFromDeeplink(
                    itemContext as Context,
                    testAnalysisActivityParams.moduleId
                )
            }

            // The next three branches follow the available-or-fallback pattern for tests, quizzes
            // and practice.
            if (itemValue is TestQuestionsActivityParams) {
                val testQuestionsActivityParams = itemValue

                if (testQuestionsActivityParams.isModuleAvailable) {
                    // Named arguments set only six fields, so the others keep whatever defaults
                    // TestAttemptStartParams declares. Unlike the daily-quiz attempt below, no
                    // isQuiz or parent data is set.
                    val testAttemptStartParams = TestAttemptStartParams(
                        testId = testQuestionsActivityParams.moduleId,
                        fromScreen = testQuestionsActivityParams.screenName,
                        isFromPremiumCourse = testQuestionsActivityParams.isFromPremiumCourse,
                        courseId = testQuestionsActivityParams.courseId,
                        popupData = testQuestionsActivityParams.preventStartTestPopupData,
                        popupData1 = testQuestionsActivityParams.preventStartTestPopupDataForReattempt
                    )
                    // The attempt takes its screen name and popup data straight from the params.
                    // The second popup comes from preventStartTestPopupDataForReattempt.
                    TestAttemptLauncher.startTestAttempt(itemContext as Context, testAttemptStartParams)
                } else {
                    // The unavailable fallback uses the "Test" label with the same module and
                    // course ids as the attempt.
                    ModuleStateHandlingActivity.launcher.start(
                        itemContext as Context,
                        "Test",
                        testQuestionsActivityParams.moduleId,
                        testQuestionsActivityParams.courseId,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null
                    )
                }
            }

            if (itemValue is DailyQuizAnalysisActivityParams) {
                val dailyQuizAnalysisActivityParams = itemValue
                // A daily-quiz analysis is turned into a promotion launch. Its params are built
                // here instead of being taken from the item.
                TestPromotionActivity.launcher.startWithSection(
                    itemContext as Context,
                    TestPromoStartParams(
                        dailyQuizAnalysisActivityParams.moduleId,
                        -1,
                        true,
                        Date(),
                        "QUIZ",
                        dailyQuizAnalysisActivityParams.courseId,
                        dailyQuizAnalysisActivityParams.moduleName,
                        false
                    ),
                    null,
                    null,
                    dailyQuizAnalysisActivityParams.instanceFrom,
                    null,
                    null
                )
            }

            // A ready-made TestPromoStartParams is passed through unchanged, unlike the analysis
            // branch above, which builds one.
            if (itemValue is TestPromoStartParams) {
                TestPromotionActivity.launcher.start(
                    itemContext as Context,
                    itemValue
                )
            }

            if (itemValue is DailyQuizAttemptActivityParams) {

                if (itemValue.isModuleAvailable) {
                    // Daily-quiz attempts open as a quiz and use the course id as the parent of
                    // type "class". instanceFrom is passed as the screen name.
                    val testAttemptStartParams = TestAttemptStartParams(
                        testId = itemValue.moduleId,
                        isQuiz = true,
                        isFromPremiumCourse = itemValue.isFromPremiumCourse,
                        parentId = itemValue.courseId,
                        parentType = "class",
                        fromScreen = itemValue.instanceFrom,
                        popupData = itemValue.preventStartTestPopupData,
                        popupData1 = itemValue.preventStartTestPopupDataForReattempt
                    )
                    // Unlike the other launches, a caller that is not a Context is passed on as
                    // null instead of throwing here.
                    TestAttemptLauncher.startTestAttempt(itemContext as? Context, testAttemptStartParams)
                } else {
                    // This fallback uses secondCourseId, while the attempt above uses courseId as
                    // its parent id, so the two paths can refer to different courses.
                    ModuleStateHandlingActivity.launcher.start(
                        itemContext as Context,
                        "Quiz",
                        itemValue.moduleId,
                        itemValue.secondCourseId,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null
                    )
                }
            }

            if (itemValue is CytaNoBundle) {
                if (itemValue.isModuleAvailable) {
                    // The practice bundle takes classId and moduleId from the item, followed by
                    // the course name, fixed flags and an empty string.
                    val coursePraticeNewBundle = CytaNoNewBundle(
                        itemValue.classId,
                        itemValue.moduleId,
                        null,
                        null,
                        itemValue.courseName,
                        true,
                        "",
                        true
                    )

                    // The launch runs first, and only then is the event posted.
                    CytaNoActivity.launcher.start(itemContext as Context, coursePraticeNewBundle)

                    // A bare Boolean true goes on the default EventBus, so any subscriber for
                    // Boolean events receives it. It is posted only on the available path and not
                    // on the fallback.
                    EventBus.getDefault().post(true)
                } else {
                    // For practice modules, classId fills the course-id slot used by the other
                    // fallbacks.
                    ModuleStateHandlingActivity.launcher.start(
                        itemContext as Context,
                        "Practice",
                        itemValue.moduleId,
                        itemValue.classId,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null
                    )
                }
            }

            // Both branches call startCourseVideo with identical trailing arguments. They differ
            // only in the third argument, the source label and the seventh argument.
            if (itemValue is CourseVideoActivityParams) {
                if (itemValue.isDeeplink) {
                    CourseVideoActivity.navigator.startCourseVideo(
                        itemContext as Context,
                        itemValue.courseId,
                        itemValue.moduleId,
                        false,
                        "deeplink",
                        null,
                        null,
                        null,
                        null,
                        false,
                        itemValue.isSkillCourse,
                        itemValue.isDalteVia,
                        null,
                        null,
                    )
                } else {
                    // A module-list launch passes true, labels the source "from_module_list", and
                    // forwards sectionId, which the deeplink branch leaves null.
                    CourseVideoActivity.navigator.startCourseVideo(
                        itemContext as Context,
                        itemValue.courseId,
                        itemValue.moduleId,
                        true,
                        "from_module_list",
                        null,
                        itemValue.sectionId,
                        null,
                        null,
                        false,
                        itemValue.isSkillCourse,
                        itemValue.isDalteVia,
                        null,
                        null,
                    )
                }
            }

            if (itemValue is SearchActivityParams) {
                // Only the screen name is forwarded to the search screen.
                SearchActivity.open(itemContext as Context, itemValue.screenName)
            }

            if (itemValue is LessonExploreActivityParams) {
                // Deeplinks open the skill-course variant with a fixed true flag. Other callers
                // open the regular course variant, which also takes isDalteVia.
                if (itemValue.isDeeplink) {
                    // In this branch isDalteVia is ignored.
                    LessonsExploreActivity.launcher.startSkillCourse(
                        itemContext as Context,
                        itemValue.courseId,
                        itemValue.moduleId,
                        true,
                        itemValue.isSkillCourse
                    )
                } else {
                    LessonsExploreActivity.launcher.startCourse(
                        itemContext as Context,
                        itemValue.courseId,
                        itemValue.moduleId,
                        itemValue.isSkillCourse,
                        itemValue.isDalteVia
                    )
                }
            }

            // The is Context check both guards and smart-casts the caller, so a caller that is not
            // a Context skips this item rather than throwing.
            if (itemValue is SelectBannerDeeplinkBundle && itemContext is Context) {
                // The activity is started from the caller with the intent that buildBranchIntent
                // returns for the deferred deeplink.
                itemContext.startActivity(
                    AppDialogLauncher.buildBranchIntent(itemValue.deferredDeeplink, itemContext)
                )
            }

            if (itemValue is LessonSubModuleClickedBundle) {
                // Both the bundle and the caller are handed to LessonSubModuleNavigator, which
                // does the launch.
                LessonSubModuleNavigator.launch(itemValue, itemContext as Context)
            }

            if (itemValue is DalteViaActivityParams) {
                // Only the course and goal ids come from the params. The "Select Course" label and
                // the false flag are fixed.
                DalteViaActivity.launch(itemContext as Context, itemValue.courseId, itemValue.goalId,
                    "Select Course", false)
            }

            if (itemValue is ZoomImageParam) {
                // The Activity cast also smart-casts itemContext, which lets startActivity be
                // called on it two lines below.
                val intent = Intent(itemContext as Activity, ZoomNotesActivity::class.java)
                // The image link is passed under the "img_path" key, so ZoomNotesActivity must
                // read the same key.
                intent.putExtra("img_path", itemValue.imageLink)
                itemContext.startActivity(intent)
            }
        }
    }
}
