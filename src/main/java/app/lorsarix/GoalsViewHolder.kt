/*
 * Shows a goal-category section in a RecyclerView row built on a bare ComposeView. bind draws a
 * header, the category list and an "explore other categories" button, but only when categoryGoals
 * is non-null. Both the category clicks and the button send a Triple to BaseObreDexModule holding
 * the view's context, a category value and START_GOAL_SELECTION_ACTIVITY.
 */
package app.lorsarix

import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.auth.ui.ShapedIconButton
import app.obredex.ui.BaseObreDexModule
import app.ui.components.InfoRow
import app.ui.typography.AppTheme
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.tb_super.goalpage.GoalsResponseData
import com.dornerio.tbapp.resource_module.R
import goalselection.GoalCategories

class GoalsViewHolder(
    private val composeView: ComposeView
) : RecyclerView.ViewHolder(composeView) {
    /**
     * This is read once when the holder is built, not on each bind. It replaces every "Passes" in
     * the header, so with a key of "Packs" a text like "Explore all Passes" would read "Explore
     * all Packs".
     */
    val goalSuffix = AppRemoteConfig.getInstance().goalPagePassesPacksKey

    companion object {
        /**
         * The ComposeView uses the parent's context but is not added to the parent here, because
         * RecyclerView attaches it.
         */
        fun create(parent: ViewGroup): GoalsViewHolder {
            val composeView = ComposeView(parent.context)
            return GoalsViewHolder(composeView)
        }
    }

    fun bind(goalResponseData: GoalsResponseData) {
        composeView.setContent {
            AppTheme {
                Column(modifier = Modifier) {
                    // When categoryGoals is null, the whole let block is skipped and the Column
                    // stays empty, so the row draws nothing.
                    goalResponseData.categoryGoals?.let { goals ->
                        InfoRow(
                            text = stringResource(R.string.explore_all_passes).replace("Passes", goalSuffix),
                            paddingTop = 32.dp
                        )
                        // Each category click passes the clicked value as the Triple's second
                        // element, so the goal selection target receives which category was
                        // chosen.
                        GoalCategories(goals,
                            onCategoryClick = {
                                BaseObreDexModule.publishTriple(
                                    Triple(
                                        composeView.context,
                                        it,
                                        BaseObreDexModule.ObreDexNavTarget.START_GOAL_SELECTION_ACTIVITY
                                    )
                                )
                            }
                        )

                        // This button's Triple differs from a category click only in its empty
                        // second element. The 100dp bottom padding leaves space below it at the
                        // end of the row.
                        ShapedIconButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 100.dp),
                            textModifier = Modifier.padding(12.dp),
                            text = stringResource(R.string.explore_other_categories),
                            onClick = {
                                BaseObreDexModule.publishTriple(
                                    Triple(
                                        composeView.context,
                                        "",
                                        BaseObreDexModule.ObreDexNavTarget.START_GOAL_SELECTION_ACTIVITY
                                    )
                                )
                            })
                    }
                }
            }
        }
    }
}
