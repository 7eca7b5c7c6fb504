/*
 * Runs as a suspending block that walks the course pages' (sender, payload) pairs one at a time
 * and chooses a screen by the payload's runtime type. A pair counts only when its first value is
 * an Android Context; anything else is skipped and the walk goes on. The language picker sheet
 * needs a FragmentActivity and is shown only while that activity is neither finishing nor past
 * saving its state. A payload that none of the branches names is passed on, with its context, to
 * the analytics navigation service.
 */
package app.valtara

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.course.holder.BaseCourseModule
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.base_tb_super.quanoRexSelectionDialog.QuanoRexSelectionBottomSheetFragment
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoAttemptedParams
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.params.AssignmentModuleParams
import com.dornerio.tbapp.models.params.SuperFreeDemoVideoActivityParams
import com.dornerio.tbapp.models.tb_super.QuanoRexSelectionBundle
import com.dornerio.tbapp.select.assignmentModule.AssignmentModuleActivity
import com.dornerio.tbapp.tb_super.ui.course.garviNor.SuperPromotedVideoLessonActivity
import kotlinx.coroutines.CoroutineScope
import tracker.AnalyticsTracker

/**
 * Drains [BaseCourseModule.baseCourseValtaRa] (the course pages' module taps). The bundles only
 * course pages send open here; the screen params the select module sends as well (videos, notes,
 * tests, quizzes, lessons) go on to the select module's navigation service, whose launch handler
 * opens them.
 */
internal class BaseCourseChannelCollector : suspend (CoroutineScope) -> Unit {
    /**
     * scope is unused: the loop runs in whatever coroutine calls this block, and a slow start call
     * delays the pairs behind it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        for (pair in BaseCourseModule.baseCourseValtaRa) {
            // A null or non-Context first value skips just this pair through continue, so later
            // pairs are still handled.
            val context = pair.first as? Context ?: continue
            // Branches are tried in the order written; the final else catches every payload type
            // not named above.
            when (val payload = pair.second) {
                // A practice module opens when it is available, else its state screen.
                is CytaNoNewBundle -> if (payload.isModuleAvailable) {
                    CytaNoActivity.start(context, payload)
                } else {
                    // Null module or class ids become empty strings, so the state screen still
                    // opens; the four trailing nulls leave its optional arguments unset.
                    ModuleStateHandlingActivity.start(
                        context, "Practice", payload.moduleId ?: "", payload.classId ?: "",
                        null, null, null, null
                    )
                }

                is CytaNoAttemptedParams -> CytaNoActivity.start(
                    context,
                    CytaNoNewBundle(
                        payload.courseId, payload.moduleId, payload.sectionId,
                        payload.sectionName, payload.courseName, courseId = payload.courseId
                    )
                )

                is SuperFreeDemoVideoActivityParams -> SuperPromotedVideoLessonActivity.start(
                    context, payload.goalId, payload.courseId, payload.entityId,
                    payload.promoEntityLessonId, payload.parentType
                )

                is AssignmentModuleParams -> {
                    // Name, deadline, ids, availability, both expiry states and status are all
                    // read from this one module.
                    val module = payload.module
                    AssignmentModuleActivity.start(
                        context,
                        assignmentName = module.moduleName,
                        deadlineData = module.deadLineDate,
                        courseId = module.courseId,
                        assignmentId = module.moduleId,
                        isAvailable = module.isActive,
                        isExpired = module.isExpired,
                        isFinallyExpired = module.isFinallyExpired,
                        finallyExpiredDate = module.finallyExpiredDate,
                        assignmentStatus = module.assignmentStatus
                    )
                }

                // The curriculum PDF's language picker, on the sending screen.
                is QuanoRexSelectionBundle -> {
                    // A plain Context cannot host a fragment, so any other sender is skipped and
                    // the loop moves to the next pair.
                    val activity = context as? FragmentActivity ?: continue
                    // Showing a dialog fragment after the activity saved its state throws
                    // IllegalStateException; a finishing activity is skipped as well, so in both
                    // cases the request is dropped silently.
                    if (!activity.isFinishing && !activity.supportFragmentManager.isStateSaved) {
                        // TAG is the name the fragment manager files the sheet under, so it can be
                        // found again later.
                        QuanoRexSelectionBottomSheetFragment.newInstance(payload)
                            .show(activity.supportFragmentManager, QuanoRexSelectionBottomSheetFragment.TAG)
                    }
                }

                else -> AnalyticsTracker.service.navigate(Pair(context, payload))
            }
        }
    }
}
