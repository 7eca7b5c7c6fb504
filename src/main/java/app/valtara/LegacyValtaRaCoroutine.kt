/*
 * Runs as a long-lived consumer of LegacyModule.channel, where each element is a triple of sender,
 * payload and action, handled one at a time in arrival order. The action picks a branch. The
 * sender, when it is a Context, is what launches the screen. The payload, cast to the type that
 * branch expects, supplies the launch arguments. Most branches quietly do nothing when the sender
 * is not a Context or the payload has another type, and actions with no branch are dropped. The
 * module-list and goal-plan branches instead cast without a check, so a wrong sender or payload
 * there throws.
 */
package app.valtara

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics.events.CANewsReadEvent
import app.constants.DashboardExtras
import app.course.progress.GoalPassUtils as GoalSubscriptionTypesHelper
import app.valtara.LegacyModule.NavigationTarget.*
import app.prefs.AppPrefs
import com.dornerio.tbapp.android.DashboardActivity
import com.dornerio.tbapp.android.modulelist.ModuleListActivity
import com.dornerio.tbapp.android.navdrawer.vault.VaultActivity
import com.dornerio.tbapp.android.selvoLia.SelvoLiaActivity
import com.dornerio.tbapp.base_test_series.stateTestSeries.activities.StateTestSeriesExploreActivity
import com.dornerio.tbapp.ca_module.SavedNewsActivity
import com.dornerio.tbapp.ca_module.views.CAActivity
import com.dornerio.tbapp.exam_pages.activities.ExamInfoActivity
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.bundles.UserLibraryBundle
import com.dornerio.tbapp.models.common.appLinks.StartGoalActivityBundle
import com.dornerio.tbapp.models.moduleList.ModuleListBundle
import com.dornerio.tbapp.models.onboarding.StateSupergroup
import com.dornerio.tbapp.models.questionAnswersPage.OpenQnaFromMCR
import com.dornerio.tbapp.models.tb_super.AllCourseActivityBundle
import com.dornerio.tbapp.models.tb_super.PromotedVideoLessonActivityBundle
import com.dornerio.tbapp.models.tb_super.DalteViaActivityBundle
import com.dornerio.tbapp.models.tb_super.faculty.EducatorActivityBundle
import com.dornerio.tbapp.models.weldeZo.OptInConfirmationFragmentBundle
import com.dornerio.tbapp.onboarding.versionC.OnboardingActivity
import com.dornerio.tbapp.qna_module.questionAnswersMcq.QuestionAnswersActivity
import com.dornerio.tbapp.saved_module.saved_notes.zalsaTix.ZalsaTixActivity
import com.dornerio.tbapp.search.SearchActivity
import com.dornerio.tbapp.select.velviRa.VelviRaActivity
import com.dornerio.tbapp.tb_super.ui.course.courseLanding.DalteViaActivity
import com.dornerio.tbapp.tb_super.ui.course.garviNor.SuperPromotedVideoLessonActivity
import com.dornerio.tbapp.tb_super.ui.fragments.courses.allCourses.AllCoursesActivity
import com.dornerio.tbapp.tb_super.ui.fragments.educators.allEducators.EducatorsActivity
import com.dornerio.tbapp.tb_super.ui.goalsubscription.GoalSubscriptionActivity
import exam.ExamInfoBundle
import kotlinx.coroutines.CoroutineScope

/**
 * Reads navigation requests (sender, payload, action) from [LegacyModule.channel]
 * and opens the matching screen.
 */
internal class LegacyValtaRaCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Requests are handled strictly one after another, so a slow launch delays every request
        // queued behind it. The loop returns only once iteration over the channel ends.
        for (event in LegacyModule.channel) {
            // The as? cast turns a sender that is not a Context into null. The branches below then
            // skip their launch instead of failing.
            val context = event.first as? Context
            when (event.third) {
                START_SEARCH_ACTIVITY -> {
                    (event.second as? String)?.let {
                        // Known page keys open search scoped to that page; for example,
                        // "course_page" goes to start. Any other non-empty text, such as
                        // "algebra", is passed to startWithQuery as a search query. An empty
                        // string opens nothing, and so does a payload that is not a String.
                        if (it in listOf("test_page", "global_page", "course_page", "select_page", "skill_page", "quizzes_page")) {
                            context?.let {
                                SearchActivity.start(context, event.second.toString())
                            }
                        } else if (!it.isNullOrEmpty()) {
                            context?.let {
                                SearchActivity.startWithQuery(context, event.second.toString())
                            }
                        }
                    }
                }

                START_DASHBOARD_ACTIVITY -> {
                    // This is the plain dashboard launch, with no extras and no flags. A null
                    // context skips it.
                    context?.startActivity(
                        Intent(
                            context,
                            DashboardActivity::class.java
                        )
                    )
                }

                START_DASHBOARD_ACTIVITY_FOR_BLOG -> {
                    context?.let {
                        // The screen is the same as in the plain launch. Only the
                        // OPEN_BLOG_FRAGMENT extra, set to "OPEN_BLOG", differs.
                        Intent(context, DashboardActivity::class.java).also { intent ->
                            intent.putExtra("OPEN_BLOG_FRAGMENT", "OPEN_BLOG")
                            context.startActivity(intent)
                        }
                    }
                }

                START_DASHBOARD_ACTIVITY_FOR_RESTRICT_HAMBURGER -> {
                    context?.let {
                        // When the sender is itself a DashboardActivity, finishAffinity runs
                        // before the new dashboard starts. The restricted dashboard then replaces
                        // the finished activities rather than stacking on them. Any other sender
                        // simply starts it on top of its own task.
                        Intent(context, DashboardActivity::class.java).also { intent ->
                            intent.putExtra(DashboardExtras.RESTRICT_HAMBURGER, true)
                            (context as? DashboardActivity)?.finishAffinity()
                            context.startActivity(intent)
                        }
                    }
                }

                START_DASHBOARD_ACTIVITY_CLEAR_TASK -> {
                    context?.let {
                        // The launch is delegated to AppDialogLauncher, unlike the other dashboard
                        // branches, which build their Intent here.
                        AppDialogLauncher.openDashboard(context)
                    }
                }

                START_ONBOARDING_ACTIVITY -> {
                    context?.let {
                        // The two boolean flags are passed positionally, so their order must match
                        // OnboardingActivity.start.
                        OnboardingActivity.start(context, false, true)
                    }
                }

                START_ACTIVITY_FOR_STATE_TEST_SERIES -> {
                    (event.second as? StateSupergroup.SuperGroup)?.let {
                        context?.let { ctx ->
                            StateTestSeriesExploreActivity.start(
                                ctx,
                                it
                            )
                        }
                    }
                }

                START_MODULE_LIST_ACTIVITY -> {
                    // The sender must be an Activity and the payload a ModuleListBundle. Both
                    // casts are unchecked, so any other sender or payload throws before the
                    // context check below is reached.
                    val activity = event.first as Activity
                    (event.second as ModuleListBundle).let { moduleBundle ->
                        val goalId = AppPrefs.getSelectedGoalId()
                        context?.let {
                            // The goal is read from the currently selected goal at the moment
                            // the request is handled, not at the moment it was sent.
                            ModuleListActivity.startForResultForSuper(
                                activity,
                                moduleBundle,
                                bundle = null,
                                isSkillCourse = false,
                                isDalteVia = true,
                                goalId = goalId,
                                goalTitle = GoalSubscriptionTypesHelper.getGoalTitle(goalId).orEmpty()
                            )
                        }
                    }
                }

                START_VAULT_ACTIVITY -> {
                    // A missing payload, or one that is not a UserLibraryBundle, opens the vault
                    // with no arguments. A bundle of type "Lesson" opens ZalsaTixActivity instead.
                    // Any other bundle type opens the vault with that bundle.
                    val bundle = event.second as? UserLibraryBundle
                    if (bundle == null) {
                        context?.let {
                            VaultActivity.start(it)
                        }
                    } else {
                        // The comparison is exact and case-sensitive, so a type of "lesson" takes
                        // the vault branch.
                        if (bundle.type == "Lesson") {
                            context?.let {
                                ZalsaTixActivity.start(it)
                            }
                        } else {
                            context?.let {
                                VaultActivity.startWithBundle(
                                    it,
                                    bundle
                                )
                            }
                        }
                    }
                }

                START_QNA_MCQ_ACTIVITY -> {
                    (event.second as? OpenQnaFromMCR)?.let {
                        context?.let { ctx ->
                            QuestionAnswersActivity.start(ctx, it.questionId, it.isMcq)
                        }
                    }
                }

                START_ALL_COURSE_ACTIVITY -> {
                    (event.second as? AllCourseActivityBundle)?.let {
                        context?.let { ctx ->
                            AllCoursesActivity.start(
                                ctx,
                                it.goalId,
                                it.goalTitle,
                                it.pitchLightImage,
                                it.pitchDarkImage,
                                it.selectedCoursesFilterKey,
                                it.from
                            )
                        }
                    }
                }

                START_SUPER_POST_PURCHASE_COURSE_ACTIVITY -> {
                    (event.second as? SelvoLiaBundle)?.let {
                        context?.let { ctx ->
                            SelvoLiaActivity.start(ctx, it)
                        }
                    }
                }

                START_EDUCATORS_ACTIVITY -> {
                    (event.second as? EducatorActivityBundle)?.let {
                        context?.let { ctx ->
                            EducatorsActivity.start(
                                ctx, it.goalId, it.goalName, it.educatorId, it.from
                            )
                        }
                    }
                }

                START_SUPER_COURSE_ACTIVITY -> {
                    (event.second as? DalteViaActivityBundle)?.let {
                        context?.let { ctx ->
                            DalteViaActivity.launch(
                                ctx,
                                it.courseId,
                                it.goalId,
                                it.from
                            )
                        }
                    }
                }

                START_CA_ACTIVITY -> {
                    (event.second as? CANewsReadEvent)?.let {
                        context?.let { ctx ->
                            CAActivity.launch(ctx, it)
                        }
                    }
                }

                START_PROMOTED_VIDEO_ACTIVITY -> {
                    (event.second as? PromotedVideoLessonActivityBundle)?.let {
                        context?.let { ctx ->
                            SuperPromotedVideoLessonActivity.start(
                                ctx,
                                it.goalId,
                                it.courseId,
                                it.entityId,
                                parentType = it.parentType
                            )
                        }
                    }
                }

                // This launch needs no payload; only a null context skips it.
                START_SAVED_NEW_ACTIVITY -> {
                    context?.startActivity(
                        Intent(
                            context,
                            SavedNewsActivity::class.java
                        )
                    )
                }

                START_EXAM_INFO_ACTIVITY -> {
                    (event.second as? ExamInfoBundle)?.let {
                        // Only parentSlug and child are read from the exam bundle.
                        context?.let { ctx -> ExamInfoActivity.start(ctx, it.parentSlug, it.child) }
                    }
                }

                OPEN_WHATSAPP_OPT_IN_DIALOG -> {
                    (event.second as? OptInConfirmationFragmentBundle)?.let {
                        // The argument order is payload first and context second, the reverse of
                        // the launch calls above.
                        context?.let { ctx -> AppDialogLauncher.showOptInConfirmation(it, ctx) }
                    }
                }

                START_COURSE_SELLING_ACTIVITY -> {
                    // A payload that is not a String falls back to "", so both a missing goal and
                    // an empty one open nothing. A goal such as "ssc" launches with fromScreen
                    // fixed to "Lesson".
                    val goal = (event.second as? String) ?: ""
                    context?.let {
                        if (goal.isNotEmpty()) {
                            VelviRaActivity.launchWithCourse(
                                context,
                                goal,
                                fromScreen = "Lesson"
                            )
                        }
                    }
                }

                // The payload must be a Pair whose first value is the goal id and whose second is
                // the claimed coupon code. Any other payload throws here.
                START_GOAL_SUBS_PLAN_ACTIVITY -> {
                    (event.second as Pair<String, String>).let { startSubsPlanLaunch ->
                        context?.let { ctx ->
                            GoalSubscriptionActivity.start(
                                context = ctx,
                                goalId = startSubsPlanLaunch.first,
                                couponCode = startSubsPlanLaunch.second,
                                screen = "Deeplink"
                            )
                        }
                    }

                }

                START_GOAL_ACTIVITIES -> {
                    (event.second as? StartGoalActivityBundle)?.let {
                        context?.let { ctx ->
                            when (it.type) {
                                "goal" -> {
                                    // The goal id and an "Applink" source travel to the dashboard
                                    // in a Bundle under the keys "goal_id" and "instance_from".
                                    Bundle().apply {
                                        putString("goal_id", it.goalId)
                                        putString("instance_from", "Applink")
                                    }.also { bundle ->
                                        DashboardActivity.startWithGoal(ctx, bundle)
                                    }
                                }

                                "goal-course" -> {
                                    DalteViaActivity.launch(
                                        ctx, it.courseId, it.goalId, from = "Applink"
                                    )
                                }

                                "faculty" -> {
                                    // Named arguments are used here, so any
                                    // EducatorsActivity.start parameters not given take their
                                    // defaults. The goal name and the source passed by the
                                    // START_EDUCATORS_ACTIVITY branch are left out.
                                    EducatorsActivity.start(
                                        context = ctx,
                                        goalId = it.goalId,
                                        educatorId = it.facultyId
                                    )
                                }
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
