/*
 * Renders a goal's live class lessons inside a RecyclerView item by putting a Compose group into
 * the inflated binding's compose view. `create` inflates the layout without attaching it to the
 * parent. `bind` then hands the state to `renderContent`, which sets the composable content again
 * on every bind. Explore clicks either go to the optional listener (all series) or start the
 * landing activity directly. Lesson clicks open the lesson through the schedule helper, and
 * remind-me clicks go to the listener, with explore and remind-me clicks also recording an
 * analytics event tagged with the goal id and name.
 */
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

class WeldaFenViewHolder(
    val binding: GradientGroupsBindingBase,
    val listener: WeldaFenListener?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**
         * `DataBindingUtil.inflate` takes its result type from the constructor's
         * `GradientGroupsBindingBase` parameter, so this layout's generated binding must be of
         * that type.
         */
        val layoutRes = R.layout.item_masterclass_view_on_super_dashboard

        /**
         * The `false` argument leaves attaching to the RecyclerView, which adds item views itself
         * and rejects views that already have a parent.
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

    /**
     * Called on each rebind of a recycled holder; all rendering is delegated so the new state
     * fully replaces the old.
     */
    fun bind(masterclass: GoalLessonsUiState, goalName: String?) {
        renderContent(masterclass, goalName)
    }

    private fun renderContent(masterclass: GoalLessonsUiState, goalName: String?) {
        // `setContent` replaces any earlier composition on this view, so a recycled holder shows
        // only the latest goal.
        binding.groupsComposeView.setContent {
            AppTheme {
                // A null title or lesson list reaches the group as an empty string or empty list.
                // Loading is fixed off and the explore button always shows. Lesson clicks use a
                // placeholder group whose four fields are null, at position 0.
                LiveClassSections.liveClassGroup(
                    painter = painterResource(
                        id = com.dornerio.tbapp.resource_module.R.drawable.ic_course_category_banking_insurance
                    ),
                    title = masterclass.lessonsUiState.title.orEmpty(),
                    lessons = masterclass.lessonsUiState.lessons ?: emptyList(),
                    isLoading = false,
                    showExploreButton = true,
                    isSingleLiveClass = false,
                    onExploreClick = { allSeries ->
                        if (allSeries) {
                            // With no listener this does nothing, yet the analytics event below is
                            // still sent.
                            listener?.onAllSeriesClicked()
                            sendAnalytics(masterclass.goalID, goalName, "allSeriesClicked")
                        } else {
                            // Opens the landing screen for the whole goal, passing an empty group
                            // tag id and "DLC" as the origin.
                            MasterclassLandingActivity.start(
                                binding.root.context,
                                MasterclassLandingBundle(
                                    selectedGroupTagId = "",
                                    goalId = masterclass.goalID,
                                    openedFrom = "DLC"
                                )
                            )
                            sendAnalytics(masterclass.goalID, goalName, "ExploreLiveClassClicked")
                        }
                    },
                    onLessonClick = { lesson ->
                        val groupWithLesson = MasterclassDashboardGroupWithLesson(null, null, null, null)
                        MasterclassScheduleHelper.openLesson(
                            mContext = binding.root.context,
                            lessonItem = lesson,
                            selectedGroup = groupWithLesson,
                            position = 0,
                            goalId = masterclass.goalID,
                            openedFrom = "SuperPurchasedExplore",
                            screen = "DLC 0",
                            prevScreen = "DLC 0"
                        )
                    },
                    onRemindMeClick = { lesson, index ->
                        listener?.onLessonClicked(lesson, 0, index, masterclass.goalID)
                        sendAnalytics(masterclass.goalID, goalName, "RemindMeClicked")
                    },
                )
            }
        }
    }

    /**
     * Null goal id or name is sent as an empty string; the screen name and super flag are fixed,
     * and only the category varies per click.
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

    /**
     * `onLessonClicked` receives position 0 from this holder, with `index` being the lesson's
     * place as reported by the remind-me callback.
     */
    interface WeldaFenListener {
        fun onLessonClicked(lesson: MasterclassUILessonItem, position: Int, index: Int, goalId: String)
        fun onAllSeriesClicked()
    }
}
