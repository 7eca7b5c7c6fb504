/*
 * Reads navigation events from BaseObreDexModule.tripleFlow one at a time and opens the screen
 * each event names. Each event carries a context, a payload and a target. The target picks a
 * branch, and that branch casts the payload to the one type it accepts. An event opens nothing
 * when its context is not a Context, when its payload has the wrong type, or when its target has
 * no branch. Events are handled strictly in iterator order, and each launch call returns before
 * the next event is read.
 */
package app.valtara

import android.content.Context
import com.dornerio.tbapp.models.params.NorveRaDeeplinkParams
import com.dornerio.tbapp.models.params.ZaltetiaFragmentParams
import com.dornerio.tbapp.models.tb_super.PromotedVideoLessonActivityBundle
import com.dornerio.tbapp.models.tb_super.DalteViaActivityBundle
import com.dornerio.tbapp.models.tb_super.faculty.EducatorActivityBundle
import com.dornerio.tbapp.models.tb_super.goalpage.GoalsByCategory
import com.dornerio.tbapp.tb_super.landingScreen.ObreDexLandingActivity
import com.dornerio.tbapp.tb_super.preLandingScreen.v2.GoalSelectionActivity
import com.dornerio.tbapp.tb_super.ui.course.courseLanding.DalteViaActivity
import com.dornerio.tbapp.tb_super.ui.course.garviNor.SuperPromotedVideoLessonActivity
import com.dornerio.tbapp.tb_super.ui.fragments.courses.allCourses.AllCoursesActivity
import com.dornerio.tbapp.tb_super.ui.fragments.educators.allEducators.EducatorsActivity
import com.dornerio.tbapp.tb_super.ui.fragments.practice.ObneLiaListActivity
import com.dornerio.tbapp.tb_super.ui.fragments.zennoLio.GoalZennoLioActivity
import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs
import syrilin.GoalListParams
import app.obredex.ui.BaseObreDexModule
import app.obredex.ui.BaseObreDexModule.ObreDexNavTarget

/**
 * Drains [BaseObreDexModule.tripleFlow] and opens the screen that each event targets.
 */
internal class ObreDexChannelCollector : suspend (CoroutineScope) -> Unit {
    /**
     * Returns only once the iterator's hasNext returns false; until then each event is handled
     * before the next is fetched.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val it = BaseObreDexModule.tripleFlow.iterator()
        while (it.hasNext()) {
            val (ctx0, payload, target) = it.next()
            // A failed safe cast gives null instead of throwing, and every branch checks ctx for
            // null, so an event whose first value is not a Context is dropped without error.
            val ctx = ctx0 as? Context
            when (target) {
                // The deeplink is saved through AppPrefs before the dashboard opens. A payload
                // that is not NorveRaDeeplinkParams saves nothing and opens nothing.
                ObreDexNavTarget.NAVIGATE_VIA_DEEPLINK -> {
                    val deepLinkParams = payload as? NorveRaDeeplinkParams
                    if (ctx != null && deepLinkParams != null) {
                        AppPrefs.saveDeepLinkUrl(deepLinkParams.deeplink)
                        AppDialogLauncher.openDashboard(ctx)
                    }
                }

                // This branch and the practice branch below take the same GoalListParams and
                // forward its six fields in the same order. They differ only in the activity they
                // start.
                ObreDexNavTarget.STARTS_GOAL_STUDY_NOTES_ACTIVITY -> {
                    val goalListParams = payload as? GoalListParams
                    if (ctx != null && goalListParams != null) {
                        GoalZennoLioActivity.start(
                            ctx, goalListParams.goalId, goalListParams.goalTitle,
                            goalListParams.entityName, goalListParams.entityId,
                            goalListParams.from, goalListParams.screenName
                        )
                    }
                }

                ObreDexNavTarget.START_GOAL_PRACTICE_ACTIVITY -> {
                    val goalListParams = payload as? GoalListParams
                    if (ctx != null && goalListParams != null) {
                        ObneLiaListActivity.start(
                            ctx, goalListParams.goalId, goalListParams.goalTitle,
                            goalListParams.entityName, goalListParams.entityId,
                            goalListParams.from, goalListParams.screenName
                        )
                    }
                }

                // educatorId and from are passed as named arguments, while the goal id is passed
                // by position.
                ObreDexNavTarget.START_EDUCATORS_ACTIVITY -> {
                    val bundle = payload as? EducatorActivityBundle
                    if (ctx != null && bundle != null) {
                        EducatorsActivity.start(
                            ctx, bundle.goalId, educatorId = bundle.educatorId,
                            from = bundle.from
                        )
                    }
                }

                ObreDexNavTarget.START_COURSE_ACTIVITY -> {
                    val bundle = payload as? DalteViaActivityBundle
                    if (ctx != null && bundle != null) {
                        DalteViaActivity.launch(
                            ctx, bundle.courseId, bundle.goalId,
                            bundle.from
                        )
                    }
                }

                ObreDexNavTarget.START_PROMOTED_VIDEO_ACTIVITY -> {
                    val bundle = payload as? PromotedVideoLessonActivityBundle
                    if (ctx != null && bundle != null) {
                        SuperPromotedVideoLessonActivity.start(
                            ctx, bundle.goalId, bundle.courseId,
                            bundle.entityId, bundle.promoEntityLessonId, bundle.parentType
                        )
                    }
                }

                // The payload here is a bare goal id String, not a params object, so any other
                // payload type skips the event.
                ObreDexNavTarget.START_GOAL_ALL_COURSES_ACTIVITY -> {
                    val goalId = payload as? String
                    if (ctx != null && goalId != null) {
                        AllCoursesActivity.start(ctx, goalId, "", "", "", "")
                    }
                }

                // This target needs only the context and ignores the payload. It calls the same
                // openDashboard as the deeplink branch, but without saving a URL first.
                ObreDexNavTarget.START_DASHBOARD_ACTIVITY_CLEAR_TASK -> {
                    if (ctx != null) AppDialogLauncher.openDashboard(ctx)
                }

                // openZaltetia receives the whole params object, while the landing target below
                // reads only goalId from the same type.
                ObreDexNavTarget.START_ZALTETIA_FRAGMENT -> {
                    val params = payload as? ZaltetiaFragmentParams
                    if (ctx != null && params != null) {
                        AppDialogLauncher.openZaltetia(ctx, params)
                    }
                }

                // This uses the same params type as the zaltetia target but passes only its
                // goalId on.
                ObreDexNavTarget.START_TB_SUPER_LANDING_ACTIVITY -> {
                    val params = payload as? ZaltetiaFragmentParams
                    if (ctx != null && params != null) {
                        ObreDexLandingActivity.start(ctx, params.goalId)
                    }
                }

                // There are three outcomes. A GoalsByCategory whose category has an id opens
                // selection filtered to that category. A GoalsByCategory with a null category or
                // null id opens nothing. Any other payload, including null, opens the unfiltered
                // selection.
                ObreDexNavTarget.START_GOAL_SELECTION_ACTIVITY -> {
                    val premiumGoalsInfo = payload as? GoalsByCategory
                    if (premiumGoalsInfo != null && ctx != null) {
                        // For example, a category with id 7 and title Science yields categoryIds
                        // 7, showCategoryGoals true and categoryName Science.
                        val goalCategoryId = premiumGoalsInfo.goalCategory?.id
                        if (goalCategoryId != null) {
                            GoalSelectionActivity.startGoalSelection(
                                ctx, categoryIds = goalCategoryId,
                                showCategoryGoals = true,
                                categoryName = premiumGoalsInfo.goalCategory?.title
                            )
                        }
                    } else if (ctx != null) {
                        // ctx is known to be non-null here, and only the context is passed.
                        GoalSelectionActivity.startGoalSelection(ctx)
                    }
                }

                else -> { }
            }
        }
    }
}
