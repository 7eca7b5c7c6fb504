/*
 * Compose-backed RecyclerView row that renders a GoalCard. When the card's action fires, it stores
 * the goal as selected and asks SearchModule to open the Zaltetia fragment for it.
 */
package app.goalselection

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.params.ZaltetiaFragmentParams
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalCard
import goalcard.GoalCardSection
import app.prefs.AppPrefs
import search.SearchModule
import app.ui.typography.ThemeContent

class GoalCardViewHolder(private val composeView: ComposeView) :
    RecyclerView.ViewHolder(composeView) {

    fun bind(goalCard: GoalCard) {
        // Each bind replaces the ComposeView's content, so a recycled row shows only the latest
        // card.
        composeView.setContent {
            ThemeContent {
                GoalCardSection(
                    goalCard = goalCard,
                    onAction = { openZaltetia(it) }
                )
            }
        }
    }

    private fun openZaltetia(card: GoalCard) {
        // Both prefs are written before the navigation request goes out, so they are already in
        // place when the fragment starts with the same id.
        AppPrefs.saveSelectedGoalId(card.id)
        AppPrefs.saveDashboardPageSuggestion("goalSelectionPage")
        val params = ZaltetiaFragmentParams(card.id, from = "ZalteTia Pitch")
        val uriInfoPost = Triple(
            itemView.context,
            params,
            SearchModule.SearchNavTarget.START_ZALTETIA_FRAGMENT
        )
        SearchModule.initSearchChannel(uriInfoPost)
    }

    companion object {
        fun create(parent: ViewGroup): GoalCardViewHolder {
            return GoalCardViewHolder(
                ComposeView(context = parent.context)
            )
        }
    }
}
