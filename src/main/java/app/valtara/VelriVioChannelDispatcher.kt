/*
 * Drains SuperChannel.channel and turns each posted (origin, params) pair into a screen launch, a
 * dialog or an EventBus post. The dispatcher is a suspend function object, so a coroutine must
 * invoke it, and one call to invoke walks the channel's entries in order. An entry is acted on
 * only when its first half is a Context, and the runtime type of its second half picks one branch
 * of a single when. Several module branches check isModuleAvailable and otherwise fall back to
 * ModuleStateHandlingActivity.start with a fixed label. The two callback dialogs share one guard
 * against showing on a finishing or state-saved activity.
 */
package app.valtara

import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.android.DashboardActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.navdrawer.vault.VaultActivity
import com.dornerio.tbapp.android.selvoLia.SelvoLiaActivity
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.android.ui.activities.testpromotion.TestPromotionActivity
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.ca_module.views.CAActivity
import com.dornerio.tbapp.doubt.doubt.DoubtsActivity
import com.dornerio.tbapp.masterclass.v2.models.MasterclassLandingBundle
import com.dornerio.tbapp.masterclass.v2.ui.landingScreen.MasterclassLandingActivity
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.bundles.LessonSubModuleClickedBundle
import com.dornerio.tbapp.models.bundles.UserLibraryBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.params.CourseVideoActivityParams
import com.dornerio.tbapp.models.params.DailyQuizAnalysisActivityParams
import com.dornerio.tbapp.models.params.DailyQuizAttemptActivityParams
import com.dornerio.tbapp.models.params.DoubtsActivityParams
import com.dornerio.tbapp.models.params.LessonExploreActivityParams
import com.dornerio.tbapp.models.params.SymeVanActivityParams
import com.dornerio.tbapp.models.params.IxbeVexVideosActivityParams
import com.dornerio.tbapp.models.params.ModuleStateHandlingActivityParams
import com.dornerio.tbapp.models.params.SuperAllCoursesActivityParams
import com.dornerio.tbapp.models.params.DalteViaActivityParams
import com.dornerio.tbapp.models.params.NorveRaDeeplinkParams
import com.dornerio.tbapp.models.params.SuperSearchActivityParams
import com.dornerio.tbapp.models.params.ZaltetiaFragmentParams
import com.dornerio.tbapp.models.params.TestAnalysisActivityParams
import com.dornerio.tbapp.models.params.TestQuestionsActivityParams
import com.dornerio.tbapp.models.tb_super.ChangeSuperTabModel
import com.dornerio.tbapp.models.tb_super.goalpage.GoalRequestCallback
import com.dornerio.tbapp.models.testpromotion.TestPromoStartParams
import com.dornerio.tbapp.saved_module.saved_notes.zalsaTix.ZalsaTixActivity
import com.dornerio.tbapp.search.superSearchBar.SuperSearchActivity
import com.dornerio.tbapp.tb_super.landingScreen.dialogs.RequestCallbackFragment
import com.dornerio.tbapp.tb_super.landingScreen.dialogs.RequestCallbackSuccessFragment
import com.dornerio.tbapp.tb_super.postPurchase.SuperPurchasedActivity
import com.dornerio.tbapp.tb_super.ui.course.courseLanding.DalteViaActivity
import com.dornerio.tbapp.tb_super.ui.fragments.courses.allCourses.AllCoursesActivity
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity
import de.greenrobot.event.EventBus
import app.analytics.events.CANewsReadEvent
import kotlinx.coroutines.CoroutineScope
import lessons.LessonSubModuleNavigator
import exams.covered.SuperReCallBackSuccessParams
import velrivio.SuperChannel
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import java.lang.ref.WeakReference
import java.util.Date

/** Reads the super module channel and opens the screen that matches each posted params object. */
internal class VelriVioChannelDispatcher : suspend (CoroutineScope) -> Unit {

    /**
     * Entries are handled one after another until the loop over SuperChannel.channel ends. An
     * exception other than those caught in the GoalRequestCallback, SuperReCallBackSuccessParams
     * and NorveRaDeeplinkParams branches propagates out of invoke and stops the loop for all later
     * entries.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Each entry is destructured into the object it was posted from and the params object
        // describing what to open.
        for ((launchOrigin, output) in SuperChannel.channel) {
            // Entries whose origin is not a Context are dropped with no action, since every launch
            // below needs a Context.
            if (launchOrigin is Context) {
                // The when is a statement with no else branch, so an output of any type not listed
                // here is silently ignored.
                when (output) {

                    is DoubtsActivityParams -> {
                        // The fourth argument is fixed to true for every doubts launch from this
                        // channel; the other values come straight from the params.
                        DoubtsActivity.open(
                            launchOrigin,
                            output.doubtBundle,
                            output.doubtAnalysisInformation,
                            true,
                            output.doubtGoalBundle,
                            output.isSuper
                        )
                    }

                    is CourseVideoActivityParams -> {
                        // False, an empty string and four nulls are passed by position; only the
                        // skill-course and DalteVia flags are taken from the params, by name.
                        CourseVideoActivity.startCourseVideo(
                            launchOrigin,
                            output.courseId,
                            output.moduleId,
                            false,
                            "",
                            null,
                            null,
                            null,
                            null,
                            isSkillCourse = output.isSkillCourse,
                            isDalteVia = output.isDalteVia,
                        )
                    }

                    is SuperSearchActivityParams -> {
                        // Goal id, title and tab number are forwarded unchanged.
                        SuperSearchActivity.start(
                            launchOrigin,
                            output.goalId,
                            output.goalTitle,
                            output.tabNo
                        )
                    }

                    is ModuleStateHandlingActivityParams -> {
                        // The deeplink entry point takes the module type from the params, unlike
                        // the fallback calls below, which pass a fixed label.
                        ModuleStateHandlingActivity.startFromDeeplink(
                            launchOrigin,
                            output.moduleType,
                            output.moduleId,
                            output.courseId
                        )
                    }

                    is IxbeVexVideosActivityParams -> {
                        // Opens the same course video screen as the CourseVideoActivityParams
                        // branch; the only difference in arguments is null instead of an empty
                        // string in the fifth position.
                        CourseVideoActivity.startCourseVideo(
                            launchOrigin,
                            output.courseId,
                            output.moduleId,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            isSkillCourse = output.isSkillCourse,
                            isDalteVia = output.isDalteVia
                        )
                    }

                    is SymeVanActivityParams -> {
                        // Notes open directly only when the module is available; otherwise the
                        // state-handling screen is shown with the label "Notes".
                        if (output.isModuleAvailable) {
                            SymeVanActivity.openEntityNotes(
                                launchOrigin,
                                output.moduleId,
                                output.moduleName,
                                output.courseName,
                                output.courseId
                            )
                        } else {
                            // Same fallback shape as the test, quiz and practice branches: a
                            // label, the module id, a course id, then four nulls.
                            ModuleStateHandlingActivity.start(
                                launchOrigin,
                                "Notes",
                                output.moduleId,
                                output.courseId,
                                null,
                                null,
                                null,
                                null
                            )
                        }
                    }

                    is TestAnalysisActivityParams -> {
                        // Only the module id from the params is passed on.
                        TestAnalysis2Activity.startWithTestAttempt(launchOrigin, output.moduleId)
                    }

                    is TestQuestionsActivityParams -> {
                        // An available module starts an attempt through TestAttemptLauncher;
                        // otherwise the state screen gets the label "Test" with courseId.
                        if (output.isModuleAvailable) {
                            // Named arguments map screenName to fromScreen and
                            // preventStartTestPopupData to popupData; the TestAttemptStartParams
                            // fields not named here keep their defaults.
                            TestAttemptLauncher.startTestAttempt(
                                launchOrigin,
                                TestAttemptStartParams(
                                    output.moduleId,
                                    isFromPremiumCourse = output.isFromPremiumCourse,
                                    courseId = output.courseId,
                                    fromScreen = output.screenName,
                                    popupData = output.preventStartTestPopupData
                                )
                            )
                        } else {
                            ModuleStateHandlingActivity.start(
                                launchOrigin,
                                "Test",
                                output.moduleId,
                                output.courseId,
                                null,
                                null,
                                null,
                                null
                            )
                        }
                    }

                    is DailyQuizAnalysisActivityParams -> {
                        // The start params are built by position with -1, true, the current time
                        // from Date() and the literal "QUIZ" between the module id and the course
                        // id, so each launch stamps the moment of dispatch rather than any time
                        // carried in the params.
                        TestPromotionActivity.startWithSection(
                            launchOrigin,
                            TestPromoStartParams(
                                output.moduleId,
                                -1,
                                true,
                                Date(),
                                "QUIZ",
                                output.courseId,
                                output.moduleName,
                                false
                            ),
                            null,
                            null,
                            output.instanceFrom,
                            null,
                            null
                        )
                    }

                    is TestPromoStartParams -> {
                        // A TestPromoStartParams posted directly is handed to the plain start,
                        // without the section arguments the daily quiz branch passes.
                        TestPromotionActivity.start(
                            launchOrigin,
                            output,
                        )
                    }

                    is DailyQuizAttemptActivityParams -> {
                        // Daily quizzes open as a quiz with the course id as the parent of type
                        // "class"; the fallback uses secondCourseId rather than courseId.
                        if (output.isModuleAvailable) {
                            // Unlike the test branch, isQuiz is set, no courseId is given, and
                            // instanceFrom fills fromScreen.
                            TestAttemptLauncher.startTestAttempt(
                                launchOrigin,
                                TestAttemptStartParams(
                                    output.moduleId,
                                    isFromPremiumCourse = output.isFromPremiumCourse,
                                    isQuiz = true,
                                    parentId = output.courseId,
                                    parentType = "class",
                                    fromScreen = output.instanceFrom,
                                    popupData = output.preventStartTestPopupData
                                )
                            )
                        } else {
                            ModuleStateHandlingActivity.start(
                                launchOrigin,
                                "Quiz",
                                output.moduleId,
                                output.secondCourseId,
                                null,
                                null,
                                null,
                                null
                            )
                        }
                    }

                    is CytaNoBundle -> {
                        // Practice opens only when the module is available; the fallback uses
                        // classId as the course id, with the label "Practice".
                        if (output.isModuleAvailable) {
                            // CytaNoNewBundle is built by position from classId and moduleId, two
                            // nulls, the course name, true, an empty string and true.
                            CytaNoActivity.start(
                                launchOrigin,
                                CytaNoNewBundle(
                                    output.classId,
                                    output.moduleId,
                                    null,
                                    null,
                                    output.courseName,
                                    true,
                                    "",
                                    true
                                )
                            )
                            // After the start, a bare Boolean true is posted on the default
                            // EventBus. Subscribers to Boolean events receive it once per practice
                            // launch, and never on the fallback path.
                            EventBus.getDefault().post(true)
                        } else {
                            ModuleStateHandlingActivity.start(
                                launchOrigin,
                                "Practice",
                                output.moduleId,
                                output.classId,
                                null,
                                null,
                                null,
                                null
                            )
                        }

                    }

                    is LessonExploreActivityParams -> {
                        // Deeplink launches pass a literal true where the normal launch passes
                        // isDalteVia.
                        if (output.isDeeplink) {
                            LessonsExploreActivity.startSkillCourse(
                                launchOrigin,
                                output.courseId,
                                output.moduleId,
                                true,
                                output.isSkillCourse
                            )
                        } else {
                            // Non-deeplink launches use startCourse and forward both the
                            // skill-course and DalteVia flags from the params.
                            LessonsExploreActivity.startCourse(
                                launchOrigin,
                                output.courseId,
                                output.moduleId,
                                output.isSkillCourse,
                                output.isDalteVia
                            )
                        }
                    }

                    is LessonSubModuleClickedBundle -> {
                        // All handling for this bundle is delegated; the navigator takes the
                        // bundle before the context, the reverse of the other calls here.
                        LessonSubModuleNavigator.launch(output, launchOrigin)
                    }

                    is GoalRequestCallback -> {
                        // The dialog is built and shown only when AppDialogLauncher allows the
                        // popup for this goal id; otherwise nothing happens for this entry.
                        if (AppDialogLauncher.shouldShowSuperRequestPopup(output.goalId)) {
                            // The instanceFrom value is always "Home" for callbacks arriving
                            // through this channel.
                            val fragment = RequestCallbackFragment.newInstance(
                                output.goalId,
                                instanceFrom = "Home",
                            )
                            // An exception thrown by the activity checks or by show is logged and
                            // recorded to Crashlytics instead of leaving invoke, so the loop goes
                            // on to the next entry; fragment creation above sits outside this
                            // catch.
                            try {
                                val context = WeakReference(launchOrigin).get()
                                if (context != null) {
                                    // The dialog is only shown on a live activity whose state is not saved yet
                                    if (context is BaseActivity && !context.isFinishing &&
                                        context.supportFragmentManager != null
                                    ) {
                                        // A DialogFragment shown after the state is saved makes
                                        // the fragment manager throw, so the dialog is dropped
                                        // here, not queued for later.
                                        if (!context.supportFragmentManager.isStateSaved) {
                                            // The tag "RequestCallbackFragment" identifies this
                                            // dialog in the activity's fragment manager.
                                            fragment.show(context.supportFragmentManager, "RequestCallbackFragment")
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // Caught exceptions go to both logcat and Crashlytics, and nothing
                                // else is attempted for this entry.
                                Log.e("app was crashing - ", "But Prevented")
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }

                    is SuperReCallBackSuccessParams -> {
                        // A null goal id or title becomes an empty string through orEmpty before
                        // the success dialog is built, and curriculumItem is passed as is. Unlike
                        // the request dialog, no AppDialogLauncher check gates this one.
                        val fragment = RequestCallbackSuccessFragment.newInstance(
                            output.goalId.orEmpty(),
                            output.goalTitle.orEmpty(),
                            output.curriculumItem,
                        )
                        // Same guard and catch as the request dialog: it is shown only on a
                        // BaseActivity that is not finishing and whose state is not yet saved.
                        try {
                            val context = WeakReference(launchOrigin).get()
                            if (context != null) {
                                if (context is BaseActivity && !context.isFinishing &&
                                    context.supportFragmentManager != null
                                ) {
                                    if (!context.supportFragmentManager.isStateSaved) {
                                        // Tagged "RequestACallSuccessFragment", which differs from
                                        // the request dialog's tag.
                                        fragment.show(context.supportFragmentManager, "RequestACallSuccessFragment")
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Log.e("app was crashing - ", "But Prevented")
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }

                    is UserLibraryBundle -> {
                        // Only a type exactly equal to "Lesson", case included, opens
                        // ZalsaTixActivity, with no data from the bundle; any other value opens
                        // VaultActivity with the whole bundle.
                        if (output.type == "Lesson") {
                            ZalsaTixActivity.start(launchOrigin)
                        } else {
                            VaultActivity.startWithBundle(launchOrigin, output)
                        }
                    }

                    is SelvoLiaBundle -> {
                        SelvoLiaActivity.start(launchOrigin, output)
                    }

                    is ZaltetiaFragmentParams -> {
                        // A null or empty selectedTab leads to the dashboard or a tab switch; a
                        // non-empty one opens SuperPurchasedActivity and passes that tab along
                        // with the goal id and title.
                        if (output.selectedTab.isNullOrEmpty()) {
                            // When isMultiApp is false the dashboard is started with goal data in
                            // a Bundle; when it is true, only a ChangeSuperTabModel event is
                            // posted and no activity starts.
                            if (!output.isMultiApp) {
                                // Bundle.putString accepts null values, so a missing goal id,
                                // title or origin is stored under its key as null rather than
                                // skipped.
                                val bundle = Bundle()
                                bundle.putString("goal_id", output.goalId)
                                bundle.putString("goal_title", output.goalTitle)
                                bundle.putString("instance_from", output.from)
                                // DashboardActivity.start receives only this Bundle besides the
                                // context.
                                DashboardActivity.start(launchOrigin, bundle)
                            } else {
                                // The event is a ChangeSuperTabModel built with no arguments, so
                                // it carries none of the goal data from the params.
                                EventBus.getDefault().post(ChangeSuperTabModel())
                            }
                        } else {
                            SuperPurchasedActivity.start(
                                launchOrigin,
                                output.goalId,
                                output.goalTitle,
                                output.selectedTab,
                            )
                        }
                    }

                    is SuperAllCoursesActivityParams -> {
                        // Six values from the params, including both pitch images and the selected
                        // filter key, are forwarded by position.
                        AllCoursesActivity.start(
                            launchOrigin,
                            output.goalId,
                            output.goalTitle,
                            output.pitchLightImage,
                            output.pitchDarkImage,
                            output.selectedCoursesFilterKey,
                            output.from
                        )
                    }

                    is DalteViaActivityParams -> {
                        // The course id comes before the goal id in this call.
                        DalteViaActivity.launch(
                            launchOrigin,
                            output.courseId,
                            output.goalId,
                            output.from
                        )
                    }

                    is NorveRaDeeplinkParams -> {
                        val data = output.deeplink
                        // AppDialogLauncher turns the deeplink from the params into an intent,
                        // which is then started from the origin context.
                        val intent = AppDialogLauncher.buildBranchIntent(
                            data,
                            launchOrigin
                        )
                        // If no activity can handle the intent, the ActivityNotFoundException is
                        // recorded to Crashlytics and dispatch continues; other exceptions are not
                        // caught here.
                        try {
                            launchOrigin.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }

                    is CANewsReadEvent -> {
                        // The event object itself is the launch argument, passed by name.
                        CAActivity.launch(
                            launchOrigin,
                            event = output,
                        )
                    }

                    is MasterclassLandingBundle -> {
                        // The masterclass bundle is forwarded whole.
                        MasterclassLandingActivity.start(
                            launchOrigin,
                            output
                        )
                    }
                }
            }
        }
    }
}
