/*
 * Reads (context, bundle) requests from TestModule.testChannel and, for each one, starts the
 * screen or shows the dialog that fits the bundle's runtime type. The types cover test promotion,
 * the test-series screen, next-activity routing, lessons, the course pitch, the questions-left
 * dialog, the quiz reattempt and attempt screens, and PDF analysis. No state is kept between
 * requests, and each request is handled fully before the next one is taken. The type checks are
 * separate ifs rather than a when, so a bundle that is an instance of several of these types
 * triggers each matching action in order. Dialogs are shown through the activity's fragment
 * manager inside a try block, while screens are started directly.
 */
package app.valtara

import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.questionsLeftDialog.QuestionsLeftDialogFragment
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.questionsLeftDialog.QuestionsLeftDialogFragmentParams
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.nextActivitiesSchedule.NextActivitiesScheduleDialogFragment
import com.dornerio.tbapp.android.ui.activities.pdfViewer.pyp.RalbeDorPDFActivity
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.android.ui.activities.testSeries.PririRiaActivity
import com.dornerio.tbapp.android.ui.activities.testpromotion.TestPromotionActivity
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.models.bundles.PDFViewerActivityBundle
import com.dornerio.tbapp.models.velviRa.VelviRaStartParams
import com.dornerio.tbapp.models.params.DailyQuizAttemptActivityParamsForNewInterface
import com.dornerio.tbapp.models.testpromotion.TestPromoStartParams
import com.dornerio.tbapp.models.tests.DailyQuizSolutionActivityParams
import com.dornerio.tbapp.models.tests.NextactivityStartParams
import com.dornerio.tbapp.models.tests.OpenQuestionsLeftDialogFragmentParams
import com.dornerio.tbapp.models.tests.SelectPitchCourseBundle
import com.dornerio.tbapp.models.tests.StartLessonExploreFragmentParams
import com.dornerio.tbapp.models.tests.TestPromotionBundle
import com.dornerio.tbapp.models.tests.TestPromotionBundleWithNextActivityLayout
import com.dornerio.tbapp.select.velviRa.VelviRaActivity
import com.dornerio.tbapp.test.solutions.reattemptScreen.QuestionsReattemptActivity
import app.helper.ClassProgressHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import app.test.TestModule
import app.pyp.cards.TitleHolder

/**
 * invoke returns only when the loop over the channel ends; the scope argument is never read.
 */
internal class InitTestValtaRaLaunch : suspend (CoroutineScope) -> Unit {

    // Opens the screen matching each (context, bundle) request received on the test channel.
    override suspend fun invoke(scope: CoroutineScope) {
        // Each pair's first element must be a Context, because every branch casts it with as. A
        // failed cast outside the two try blocks throws out of invoke and ends the loop for every
        // later request.
        for (pair in TestModule.testChannel) {
            val context = pair.first
            val bundle = pair.second
            // A plain promotion bundle always opens as a non-quiz; every other field, including
            // isFromQuizAttempt, is copied across by name.
            if (bundle is TestPromotionBundle) {
                bundle.let {
                    TestPromotionActivity.start(
                        context as Context,
                        startParams = TestPromoStartParams(
                            testId = it.testId,
                            flag = it.flag,
                            IsFullAnalysis = it.IsFullAnalysis,
                            endTime = it.endTime,
                            type = it.type,
                            courseId = it.courseId,
                            testName = it.testName,
                            isLiveModule = it.isLiveModule,
                            shouldShowFeedback = it.shouldShowFeedback,
                            isQuiz = false,
                            isScholarshipTest = it.isScholarshipTest,
                            scholarshipId = it.scholarshipId,
                            showTestTarget = it.showTestTarget,
                            isFromQuizAttempt = it.isFromQuizAttempt,
                        )
                    )
                }
            }
            // Unlike the plain bundle, this one opens at a section and passes its courseId twice,
            // once inside the start params and again as secondCourseId. isFromQuizAttempt is not
            // set, so the start params' own default applies.
            if (bundle is TestPromotionBundleWithNextActivityLayout) {
                bundle.let {
                    // Only an isLive of exactly true marks the module as live; false, or null if
                    // the field allows it, gives false.
                    TestPromotionActivity.startWithSection(
                        context as Context,
                        startParams = TestPromoStartParams(
                            testId = it.testId,
                            flag = it.flag,
                            IsFullAnalysis = it.IsFullAnalysis,
                            endTime = it.endTime,
                            type = it.type,
                            courseId = it.courseId,
                            testName = it.testName,
                            isLiveModule = it.isLive == true,
                            shouldShowFeedback = it.shouldShowFeedback,
                            isQuiz = false,
                            isScholarshipTest = it.isScholarshipTest,
                            scholarshipId = it.scholarshipId,
                            showTestTarget = it.showTestTarget,
                        ),
                        sectionId = bundle.sectionId,
                        sectionName = bundle.sectionName,
                        instanceFrom = bundle.instanceFrom,
                        courseName = bundle.courseName,
                        secondCourseId = bundle.courseId
                    )
                }
            }
            // Only the context reaches PririRiaActivity; nothing inside the TitleHolder is read.
            if (bundle is TitleHolder) {
                PririRiaActivity.start(pair.first as Context)
            }
            // Routing order matters here. The bottom-sheet flag wins over the module-state flag,
            // and only when both are false is the type compared, ignoring case, against the fixed
            // names in turn. For example, type "video" with both flags false opens
            // CourseVideoActivity at nextActivityId. The same bundle with isForModuleStateFragment
            // true opens ModuleStateHandlingActivity at moduleId instead.
            if (bundle is NextactivityStartParams) {
                if (bundle.isForBottomSheet) {
                    // The sheet is keyed by moduleId rather than nextActivityId, and it always
                    // gets true as its last argument.
                    val nextActivitiesScheduleDialogFragment =
                        NextActivitiesScheduleDialogFragment.newInstance(
                            bundle.moduleId,
                            bundle.courseId,
                            bundle.instanceFrom,
                            bundle.sectionId,
                            bundle.courseName,
                            bundle.courseName,
                            bundle.sectionName,
                            true,
                        )
                    try {
                        WeakReference(context as Context).get()?.run {
                            // The sheet is shown only from a BaseActivity that is not finishing;
                            // any other Context, such as an application context, shows nothing.
                            if (this is BaseActivity && !this.isFinishing && supportFragmentManager != null) {
                                // Showing a fragment after the activity's state is saved makes the
                                // transaction throw, so in that window the request is dropped
                                // rather than deferred.
                                if (!this.supportFragmentManager.isStateSaved) {
                                    nextActivitiesScheduleDialogFragment!!.show(
                                        supportFragmentManager,
                                        "NextActivitiesScheduleDialogFragment"
                                    )
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        // Any exception thrown while showing the sheet is caught, logged and
                        // reported to Crashlytics, so the loop moves on to the next request.
                        Log.e("app was crashing - ", "But Prevented")

                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else if (bundle.isForModuleStateFragment) {
                    // This module-state launch passes moduleId as moduleID, whereas the fallback
                    // at the end of the chain passes nextActivityId for the same parameter.
                    ModuleStateHandlingActivity.start(
                        context as Context,
                        moduleType = bundle.type,
                        moduleID = bundle.moduleId,
                        courseID = bundle.courseId,
                        instanceFrom = bundle.instanceFrom,
                        sectionName = bundle.sectionName,
                        sectionId = bundle.sectionId,
                        productName = bundle.courseName,
                    )
                } else if (bundle.type.equals(
                        "Live Class",
                        true
                    )
                    || bundle.type.equals(
                        "Video",
                        true
                    )
                    || bundle.type.equals(
                        "Doubt Class",
                        true
                    )
                ) {
                    // Live classes, videos and doubt classes all share the video screen, and the
                    // match ignores case, so "LIVE CLASS" also lands here.
                    CourseVideoActivity.startCourseVideo(
                        context as Context,
                        courseId = bundle.courseId,
                        moduleId = bundle.nextActivityId,
                        shouldShow = true,
                        instanceFrom = bundle.instanceFrom,
                        courseName = bundle.courseName,
                        sectionId = bundle.sectionId,
                        productName = bundle.courseName,
                        sectionName = bundle.sectionName,
                    )
                } else if (bundle.type.equals(
                        "Notes",
                        true
                    ) && ClassProgressHelper.isAvailable(
                        bundle.currentTime,
                        bundle.availableFrom
                    )
                ) {
                    // Only an exact, case-sensitive match counts as free demo; a free demo opens the
                    // notes as a demo of a course the student is not enrolled in.
                    val isFreeDemo = bundle.sectionName ==
                        "Free Demo"
                    // isPaidCourse is always true and progress is always null. For example, a
                    // sectionName of "free demo" in lower case is not treated as a free demo, so
                    // those notes open as enrolled.
                    SymeVanActivity.openNotesWithProgress(
                        context as Context,
                        entityId = bundle.nextActivityId,
                        entityTitle = bundle.moduleName,
                        courseName = bundle.courseName,
                        isPaidCourse = true,
                        isEnrolledCourse = !isFreeDemo,
                        progress = null,
                        sectionId = bundle.sectionId,
                        isDemo = isFreeDemo,
                        courseId = bundle.courseId,
                        sectionName = bundle.sectionName,
                        instanceFrom = bundle.instanceFrom
                    )
                } else if (bundle.type.equals(
                        "Lesson",
                        true
                    )
                ) {
                    // A lesson opens the explore screen at nextActivityId without the instance,
                    // section or course-name fields that the other branches pass.
                    LessonsExploreActivity.startCourse(
                        context as Context,
                        courseId = bundle.courseId,
                        moduleId = bundle.nextActivityId,
                    )
                } else {
                    // Every type not matched above lands on the module-state screen at
                    // nextActivityId. This includes Notes whose availability check fails, because
                    // such a bundle also fails the Lesson check.
                    ModuleStateHandlingActivity.start(
                        context as Context,
                        moduleType = bundle.type,
                        moduleID = bundle.nextActivityId,
                        courseID = bundle.courseId,
                        instanceFrom = bundle.instanceFrom,
                        sectionName = bundle.sectionName,
                        sectionId = bundle.sectionId,
                        productName = bundle.courseName,
                    )
                }
            }

            // Unlike the Lesson route above, this request auto-starts the lesson, and its lessonId
            // is sent as the moduleId.
            if (bundle is StartLessonExploreFragmentParams) {
                bundle.let {
                    LessonsExploreActivity.startCourseAutoStart(
                        context as Context,
                        courseId = bundle.courseId,
                        moduleId = bundle.lessonId
                    )
                }
            }

            if (bundle is SelectPitchCourseBundle) {
                bundle.let {
                    // The bundle's testId is passed as the course id, and the pitch screen is told
                    // it was not opened from a deeplink.
                    val params = VelviRaStartParams(
                        courseId = it.testId,
                        isDeeplink = false,
                        couponCode = ""
                    )
                    VelviRaActivity.launch(context as Context, params)
                }
            }

            if (bundle is OpenQuestionsLeftDialogFragmentParams) {
                val params = bundle
                // Only the module name, the module type and the number of questions left are
                // carried into the dialog's own params.
                val newParams = QuestionsLeftDialogFragmentParams(
                    params.moduleName,
                    params.moduleType,
                    params.questionsLeft
                )

                val questionsFragment = QuestionsLeftDialogFragment.newInstance(newParams)
                // The same activity and saved-state guards as the next-activity sheet apply here,
                // but a failure is only logged and is not reported to Crashlytics.
                try {
                    WeakReference(context as Context).get()?.run {
                        if (this is BaseActivity && !this.isFinishing && supportFragmentManager != null) {
                            if (!this.supportFragmentManager.isStateSaved) {
                                questionsFragment!!.show(
                                    supportFragmentManager,
                                    "questions_left_dialog"
                                )
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("weakContext", "But Prevented")
                }
            }

            if (bundle is DailyQuizSolutionActivityParams) {
                // The reattempt opens as a quiz with an empty name and no question picked; the
                // language is read when each request arrives, not once.
                QuestionsReattemptActivity.start(
                    context = context as Context,
                    testId = bundle.quizId,
                    testName = "",
                    quesId = "",
                    selectedLang = BaseUiModule.getLocaleManager().getLanguageCode(),
                    isQuiz = true,
                    courseId = bundle.courseId,
                )
            }

            // Unlike the other branches, this one hands on the bundle itself rather than fields
            // taken from it.
            if (bundle is DailyQuizAttemptActivityParamsForNewInterface) {
                AppDialogLauncher.startDailyQuizAttempt(
                    context as Context, bundle
                )
            }
            // On this channel a PDF bundle opens the analysis viewer with just rId and
            // isFromTestAnalysis; the same bundle type sent on the utils channel opens
            // PDFViewerActivity instead.
            if (bundle is PDFViewerActivityBundle) {
                RalbeDorPDFActivity.startActivityFromAnalysis(
                    context as Context,
                    bundle.rId,
                    bundle.isFromTestAnalysis
                )
            }
        }
    }
}
