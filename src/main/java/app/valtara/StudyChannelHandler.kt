/*
 * Reads (context, payload) pairs from StudyModuleChannel in a suspending loop and turns each
 * payload into one navigation action: starting an activity, opening or dismissing a bottom sheet,
 * or showing a dialog fragment. Payloads are dispatched by their runtime type in a when, and then
 * a separate CytaNoBundle check runs on every pair. Pairs are handled one at a time, in the order
 * the channel yields them, and a pair whose first element is not a Context is skipped entirely.
 * Most dialog work goes through AppDialogLauncher, and its bottomSheetFragment is the only state
 * shared across payloads.
 */
package app.valtara

import android.content.Context
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import channels.StudyModuleChannel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.study_module.ui.chapterScreen.ChapterActivity
import com.dornerio.study_module.ui.lessonScreen.LessonListActivity
import com.dornerio.study_module.ui.subjectScreen.SubjectActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.navdrawer.vault.VaultActivity
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.android.ui.activities.dashboard.passes.PassesActivity
import com.dornerio.tbapp.android.ui.activities.dashboard.practice.PracticeGlobalActivity
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_pass.talnevik.TalneVikActivity
import com.dornerio.tbapp.base_pass.talnevik.intro.TalneVikIntroFullScreenDialogFragment
import com.dornerio.tbapp.models.bundles.TalneVikBottomSheetBundle
import com.dornerio.tbapp.models.bundles.PassesActivityBundle
import com.dornerio.tbapp.models.bundles.StudyAddExamsBundle
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetBundle
import com.dornerio.tbapp.models.bundles.UserLibraryBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.params.LessonExploreActivityParams
import com.dornerio.tbapp.models.params.SymeVanActivityParams
import com.dornerio.tbapp.models.galveVan.bundle.ChapterPageBundle
import com.dornerio.tbapp.models.galveVan.bundle.LessonBundle
import com.dornerio.tbapp.models.galveVan.bundle.OpenTalneVikSubscriptionActivityBundle
import com.dornerio.tbapp.models.galveVan.bundle.TalneVikIntroPopupBundle
import com.dornerio.tbapp.models.galveVan.bundle.SubjectPageBundle
import com.dornerio.tbapp.models.galveVan.components.GoToOldPracticeTitleWithSubtitle
import com.dornerio.tbapp.saved_module.saved_notes.zalsaTix.ZalsaTixActivity
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

/**
 * Receives (context, payload) pairs from the study module channel and opens the matching
 * screen or dialog for each payload.
 */
class StudyChannelHandler : suspend (CoroutineScope) -> Unit {
    /**
     * Each pair is handled fully before the next one is taken, so a slow start call delays
     * everything queued behind it. The scope argument is not read. An exception thrown outside the
     * TalneVik intro branch's try propagates out of invoke and ends the loop.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        for (t in StudyModuleChannel.getChannel()) {
            // This guard also wraps the CytaNoBundle check below, so a pair whose first element is
            // not a Context reaches neither dispatch.
            if (t.first is Context) {
                // The first branch whose type test matches wins. A payload type with no branch
                // does nothing here, but it can still match the CytaNoBundle check.
                when (t.second) {
                    is OpenTalneVikSubscriptionActivityBundle -> {
                        // The is test above only matches a non-null value, so the !! on the next
                        // line cannot throw.
                        val bundle = t.second as OpenTalneVikSubscriptionActivityBundle?
                        val fromScreen = bundle!!.from
                        val referrer = bundle.referrer
                        val openBottomSheet = bundle.openBottomSheet
                        // Flags are checked in priority order: if openBottomSheet and closePopup
                        // are both true, the sheet opens and nothing is dismissed.
                        // TalneVikActivity starts only when both flags are false.
                        if (openBottomSheet) {
                            val talneVikBottomSheetBundle =
                                TalneVikBottomSheetBundle(from = fromScreen, referrer = referrer)
                            AppDialogLauncher.openTalneVikBottomSheet(
                                t.first as Context,
                                talneVikBottomSheetBundle
                            )
                        } else if (bundle.closePopup) {
                            // If AppDialogLauncher currently holds no bottom sheet, the safe call
                            // makes this a no-op.
                            AppDialogLauncher.bottomSheetFragment?.dismiss()
                        } else {
                            // Only from is forwarded on this path, so the referrer carried by the
                            // bundle is dropped.
                            TalneVikActivity.start(
                                t.first as Context,
                                previousScreen = bundle.from
                            );
                        }
                    }
                    is TalneVikIntroPopupBundle -> {
                        val bundle = t.second as TalneVikIntroPopupBundle?
                        val from: String = bundle!!.fromScreen
                        // The fragment is created before the guards below, so it is built even on
                        // the paths where it is never shown.
                        val fragment: DialogFragment =
                            TalneVikIntroFullScreenDialogFragment.newInstance(false, from)
                        try {
                            // Because t still holds the context strongly, get() yields that same
                            // context here.
                            val activity = WeakReference<Context>(t.first as Context).get()
                            // Only an unfinished BaseActivity can host the dialog, so an
                            // application or service context silently shows nothing.
                            if (activity != null && activity is BaseActivity && !(activity as BaseActivity?)!!.isFinishing()) {
                                val manager: FragmentManager? =
                                    (activity as? BaseActivity)?.getSupportFragmentManager()
                                // Two guards: committing a fragment transaction after state is
                                // saved throws IllegalStateException, and the tag lookup keeps a
                                // second intro dialog off screen when two payloads arrive back to
                                // back. The tag must stay identical to the one passed to show.
                                if (manager != null && !((activity as BaseActivity?)!!.getSupportFragmentManager()
                                        .isStateSaved()
                                ) &&
                                    manager.findFragmentByTag("TalneVikIntroFullScreenDialogFragment") == null
                                ) {
                                    fragment.show(
                                        (activity as BaseActivity?)!!.getSupportFragmentManager(),
                                        "TalneVikIntroFullScreenDialogFragment"
                                    )
                                }
                            }
                        } catch (exception: Exception) {
                            // Any exception from the block is logged with a fixed message and
                            // reported, and the loop then goes on to the next pair instead of
                            // ending.
                            Log.e(
                                "app was crashing - ",
                                "But Prevented"
                            )
                            // Recorded as a non-fatal report, so the app keeps running.
                            FirebaseCrashlytics.getInstance().recordException(exception)
                        }
                    }
                    is GoToOldPracticeTitleWithSubtitle -> PracticeGlobalActivity.start(
                        t.first as Context
                    )
                    is LessonExploreActivityParams -> {
                        // The fields are passed positionally, so their order must match the
                        // parameter order of startGalveVan.
                        val param: LessonExploreActivityParams = t.second as LessonExploreActivityParams
                        val companion = LessonsExploreActivity
                        companion.startGalveVan(
                            t.first as Context,
                            param.courseId,
                            param.moduleId,
                            param.className,
                            param.category,
                            param.screen,
                            param.examName,
                            param.isSaved
                        )
                    }
                    is StudyAddExamsBundle -> {
                    }
                    is UserLibraryBundle -> {
                        // The is test above guarantees a non-null value, so the !! on the next
                        // line cannot throw. The type check is an exact, case-sensitive match on
                        // "Lesson": for example, "lesson" or "Lessons" goes to VaultActivity.
                        val bundle = t.second as UserLibraryBundle?
                        if (bundle!!.type == "Lesson") {
                            ZalsaTixActivity.start(t.first as Context)
                        } else {
                            // The whole bundle, type field included, is forwarded to
                            // VaultActivity.
                            val userLibraryBundle: UserLibraryBundle = bundle
                            VaultActivity.startWithBundle(t.first as Context, userLibraryBundle)
                        }
                    }
                    is PassesActivityBundle -> PassesActivity.start(t.first as Context)
                    is TBPassBottomSheetBundle -> {
                        // The payload is handed over unchanged, so AppDialogLauncher decides how
                        // the pass sheet is built from it.
                        val params: TBPassBottomSheetBundle = t.second as TBPassBottomSheetBundle
                        AppDialogLauncher.showTbPassAsCombined(t.first as Context, params)
                    }
                    is SymeVanActivityParams -> {
                        val extraParams: SymeVanActivityParams = t.second as SymeVanActivityParams
                        // The third argument is always an empty string, and a null parentType or
                        // parentId is replaced with "", so the callee always receives non-null
                        // strings in those slots.
                        SymeVanActivity.openExamNotes(
                            t.first as Context,
                            extraParams.moduleId,
                            "",
                            extraParams.parentType ?: "",
                            extraParams.parentId ?: "",
                            extraParams.moduleName,
                            isFromLesson = extraParams.isFromLesson,
                            goalId = extraParams.goalId,
                            goalTitle = extraParams.goalTitle,
                            isSuper = extraParams.isSuper,
                            screen = extraParams.screen
                        )
                    }
                    is ChapterPageBundle -> {
                        // The bundle is forwarded as is, and ChapterActivity reads everything it
                        // needs from it.
                        val bundle = t.second as ChapterPageBundle
                        ChapterActivity.start(t.first as Context, bundle)
                    }
                    is LessonBundle -> LessonListActivity.start(t.first as Context)
                    is SubjectPageBundle -> {
                        // The bundle is forwarded as is, to mirror the chapter branch.
                        val bundle = t.second as SubjectPageBundle
                        SubjectActivity.start(t.first as Context, bundle)
                    }
                }
                // This check is separate from the when above, so a CytaNoBundle is handled
                // here whether or not it also matched a when branch.
                if (t.second is CytaNoBundle) {
                    // Three outcomes are checked in order. If there is popup content, only the
                    // prevent-start dialog path runs. Otherwise, if the module is available,
                    // CytaNoActivity starts. Failing both, the state-handling screen opens.
                    val cytaNoBundle = t.second as CytaNoBundle?

                    if (UiUtils.hasPopupContent(cytaNoBundle!!.preventStartTestPopupData)) {
                        val preventStartTestPopupData = cytaNoBundle.preventStartTestPopupData
                        // If hasPopupContent reported content but the data reads null here, this
                        // pair opens nothing at all.
                        if (preventStartTestPopupData != null) {
                            AppDialogLauncher.showPreventStartTestDialog(
                                t.first as Context,
                                preventStartTestPopupData
                            )
                        }
                    } else if (cytaNoBundle.isModuleAvailable) {
                        // Positional arguments: parentId is passed in two slots, and the literal
                        // true, "" and "" values are fixed here, so reordering the constructor's
                        // parameters would silently shift these values.
                        val bundle = CytaNoNewBundle(
                            "",
                            cytaNoBundle.moduleId,
                            cytaNoBundle.parentId, cytaNoBundle.sectionName,
                            cytaNoBundle.courseName,
                            true, "", true,
                            "",
                            cytaNoBundle.isFromMasterclass,
                            cytaNoBundle.parentId,
                            cytaNoBundle.parentType,
                            cytaNoBundle.chapterName,
                            cytaNoBundle.category,
                            cytaNoBundle.examName,
                            cytaNoBundle.isFromExamScreen,
                            cytaNoBundle.chapterId,
                            cytaNoBundle.isSuper,
                            cytaNoBundle.goalId,
                            cytaNoBundle.goalTitle
                        )
                        // The literal true and reattemptMode are passed straight through, and the
                        // bundle built above carries the remaining fields.
                        CytaNoActivity.startWithFlags(
                            t.first as Context,
                            bundle,
                            true,
                            cytaNoBundle.reattemptMode
                        )
                    } else {
                        // For an unavailable module, the screen always gets the literal
                        // "Practice", the module and class ids, and four null trailing arguments.
                        ModuleStateHandlingActivity.start(
                            t.first as Context,
                            "Practice",
                            cytaNoBundle.moduleId,
                            cytaNoBundle.classId,
                            null,
                            null,
                            null,
                            null
                        )
                    }
                }
            }
        }
    }
}
