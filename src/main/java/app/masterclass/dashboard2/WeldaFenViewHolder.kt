package app.masterclass.dashboard2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.res.painterResource
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import analytics.masterclass.MasterclassExploreActivityEventAttributes
import app.analytics.events3.MasterclassExploreActivityEvent
import app.classes.bindings.GradientGroupsBindingBase
import app.masterclass.dashboard.GoalLessonsUiState
import app.masterclass.dashboard.LiveClassSections
import app.masterclass.schedule.MasterclassScheduleHelper
import app.ui.typography.AppTheme
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.masterclass.R
import com.dornerio.tbapp.masterclass.v2.models.MasterclassDashboardGroupWithLesson
import com.dornerio.tbapp.masterclass.v2.models.MasterclassLandingBundle
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.masterclass.v2.ui.landingScreen.MasterclassLandingActivity

/**
 * Row that hosts a Compose live-class section inside a RecyclerView item. The listener may be
 * null, in which case notification and all-series taps still send analytics but reach no handler.
 */
class WeldaFenViewHolder(
    val binding: GradientGroupsBindingBase,
    val listener: WeldaFenListener?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        val layoutRes = R.layout.item_masterclass_view_on_super_dashboard

        /**
         * Inflates with attachToRoot false, because RecyclerView attaches the item view itself.
         */
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: WeldaFenListener?
        ): WeldaFenViewHolder = WeldaFenViewHolder(
            binding = DataBindingUtil.inflate(
                inflater,
                layoutRes,
                parent,
                false
            ),
            listener = listener
        )
    }

    fun bind(masterclass: GoalLessonsUiState, goalName: String?) {
        renderContent(masterclass, goalName)
    }

    /**
     * setContent replaces the previous composition, so rebinding a recycled holder shows only the
     * latest goal's lessons.
     */
    private fun renderContent(masterclass: GoalLessonsUiState, goalName: String?) {
        binding.groupsComposeView.setContent {
            AppTheme {
                LiveClassSections.liveClassGroup(
                    icon = painterResource(
                        id = com.dornerio.tbapp.resource_module.R.drawable.ic_course_category_banking_insurance
                    ),
                    group = masterclass.lessonsUiState.lessons ?: emptyList(),
                    description = "",
                    showDemoTag = false,
                    showTitle = !masterclass.lessonsUiState.title.isNullOrEmpty(),
                    isCalendarEnabled = false,
                    onExploreClicked = {
                        MasterclassLandingActivity.start(
                            binding.root.context,
                            MasterclassLandingBundle(
                                examId = "",
                                goalId = masterclass.goalID,
                                screenName = "DLC"
                            )
                        )
                        sendAnalytics(masterclass.goalID, goalName, "ExploreLiveClassClicked")
                    },
                    onCardClicked = { lesson ->
                        val groupWithLesson = MasterclassDashboardGroupWithLesson(null, null, null, null)
                        MasterclassScheduleHelper.openLesson(
                            context = binding.root.context,
                            value = lesson,
                            dashboardGroupWithLesson = groupWithLesson,
                            index = 0,
                            deepLinkCategory = masterclass.goalID,
                            title = "DLC 0",
                            source = "SuperPurchasedExplore",
                            deepLinkMessage = "DLC 0"
                        )
                    },
                    onNotificationClicked = { lesson, index ->
                        listener?.onLessonClicked(lesson, 0, index, masterclass.goalID)
                        sendAnalytics(masterclass.goalID, goalName, "RemindMeClicked")
                    },
                    deepLinkAction = masterclass.goalID,
                    onAllSeriesClicked = {
                        listener?.onAllSeriesClicked()
                        sendAnalytics(masterclass.goalID, goalName, "allSeriesClicked")
                    },
                )
            }
        }
    }

    /**
     * Null goal id and name are sent as empty strings, so the event always has both fields.
     */
    private fun sendAnalytics(goalId: String?, goalName: String?, type: String) {
        AnalyticsRouter.trackEvent(
            MasterclassExploreActivityEvent(
                MasterclassExploreActivityEventAttributes(
                    screen = "SuperPurchasedExplore",
                    category = type,
                    goalId = goalId ?: "",
                    goalName = goalName ?: "",
                    isSuper = true
                )
            ),
            itemView.context
        )
    }

    interface WeldaFenListener {
        fun onLessonClicked(lesson: MasterclassUILessonItem, position: Int, index: Int, goalId: String)
        fun onAllSeriesClicked()
    }
}
