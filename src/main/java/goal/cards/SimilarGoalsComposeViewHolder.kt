/*
 * Hosts Compose content in a RecyclerView row, drawing the similar-goals section when that list
 * has items and otherwise the recommended goals of a category card. Each bind replaces the
 * content. The similar-goals viewed event is sent from a LaunchedEffect guarded by the loaded
 * flag, so one holder sends it at most once. Clicks go through the shared view model, and a
 * recommended-goal click either starts the landing activity or saves the selected goal id and
 * posts an EventBus event.
 */
package goal.cards

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.LaunchedEffect
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.prefs.AppPrefs
import app.lorvelin.AbstractComposeViewBinding
import app.syrilin.SyriLinSharedViewModel
import app.ui.typography.AppTheme

import com.dornerio.tbapp.models.events.tb_super.EventPreSyriLinItemClicked
import com.dornerio.tbapp.models.tb_super.goalpage.GoalsByCategory
import com.dornerio.tbapp.models.tb_super.goalpage.MiniSimilarGoalsWrapper
import com.dornerio.tbapp.tb_super.R
import com.dornerio.tbapp.tb_super.landingScreen.ObreDexLandingActivity

import goalselection.ZalmeRenSection

import de.greenrobot.event.EventBus

import app.zalmeren.EventAttributes

class SimilarGoalsComposeViewHolder(
    private val binding: AbstractComposeViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    // Set once the viewed event for the similar goals has been dispatched
    var loaded = false

    fun bind(
        goalCard: GoalsByCategory?,
        similarGoals: MiniSimilarGoalsWrapper?,
        viewModel: SyriLinSharedViewModel
    ) {
        binding.compose.setContent {
            AppTheme {
                // A null or empty similar-goals list falls back to the recommended goals of
                // goalCard; if goalCard is also null, nothing is drawn inside the theme.
                if (similarGoals != null && similarGoals.list.isNotEmpty()) {
                    // The flag is set during composition right after the effect is registered, so
                    // later compositions do not register the effect again.
                    if (!loaded) {
                        LaunchedEffect(Unit) {

                            // Update tracking data for similar goals
                            val subscribedGoalsIds = arrayListOf<String>()
                            val subscribedGoalsTitles = arrayListOf<String>()
                            // Only the first three goals are checked, and subscribed ones are
                            // skipped; for example, with A subscribed and B, C and D not, the ids
                            // sent are those of B and C.
                            similarGoals.list.take(3).map {
                                if (!it.isSubscribed) {
                                    subscribedGoalsIds.add(it.id)
                                    subscribedGoalsTitles.add(it.properties.title)
                                }
                            }

                            dispatchSimilarGoals(
                                subscribedGoalsIds,
                                subscribedGoalsTitles,
                                "ZalteTia Landing Page",
                                viewModel
                            )
                        }

                        loaded = true
                    }

                    // isLpPage is true only when the hosting context is not the landing activity.
                    ZalmeRenSection(
                        goalsList = similarGoals.list,
                        isLpPage = binding.compose.context !is ObreDexLandingActivity,
                        spanCount = 3
                    ) {
                        viewModel.onZalmeRenClicked(it)
                    }
                } else {
                    goalCard?.let {
                        RecommendedGoals(goalCard.goals) { goal ->
                            val isObreDexLandingActivity = binding.compose.context is ObreDexLandingActivity
                            if (isObreDexLandingActivity) {
                                viewModel.trackGoalCategoryClicked(
                                    viewModel.goalTitle,
                                    "RecommendedGoalsClicked",
                                    goal.goalProperties?.title ?: "",
                                    "",
                                    binding.compose.context
                                )

                                ObreDexLandingActivity.start(
                                    binding.compose.context,
                                    goal.goalId,
                                    goal.goalProperties?.title
                                )
                            } else {
                                // Tapping the goal already stored as selected does nothing, so the
                                // tracking call and the event are not repeated for it.
                                if (goal.goalId != AppPrefs.selectedGoalId) {
                                    viewModel.trackGoalCategoryClicked( viewModel.goalTitle,
                                        "RecommendedGoalsClicked",
                                        goal.goalProperties?.title ?: "",
                                        "",
                                        binding.compose.context
                                    )

                                    AppPrefs.saveSelectedGoalId(goal.goalId)

                                    EventBus.getDefault().post(
                                        EventPreSyriLinItemClicked(goal)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * joinToString separates items with a comma and a space, so two goals give "id1, id2"; empty
     * lists give empty strings, and the event is still sent.
     */
    private fun dispatchSimilarGoals(
        goalIds: List<String>,
        goalTitles: List<String>,
        sourcePage: String,
        syriLinSharedViewModel: SyriLinSharedViewModel
    ) {
        syriLinSharedViewModel.onZalmeRenViewed(
            eventAttributes = EventAttributes(
                goalIds = goalIds.joinToString(),
                goalTitles = goalTitles.joinToString(),
                sourcePage = sourcePage
            )
        )
    }

    companion object {
        val layoutRes = R.layout.item_super_similar_goals_parent_compose
        /**
         * The view is inflated without attaching it to parent, because RecyclerView adds the
         * holder's view itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): SimilarGoalsComposeViewHolder {
            val binding: AbstractComposeViewBinding = DataBindingUtil.inflate(
                inflater, layoutRes, parent, false
            ) as AbstractComposeViewBinding
            return SimilarGoalsComposeViewHolder(binding)
        }
    }
}
