package nps

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.feedback.compose.NpsDashboard
import app.feedback.nps.NPSNavigator
import app.ui.typography.AppTheme
import com.dornerio.tbapp.models.nps.NPSStartParams
import com.dornerio.tbapp.models.nps.uiState.NPSDashboardUIState

/**
 * The NPS rating card as a list row (NpsDashboard); a tapped score opens the NPS flow for the
 * card's type through the page's NPSNavigator.
 */
class NpsViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {

    fun bind(data: NPSDashboardUIState, navigator: NPSNavigator) {
        composeView.setContent {
            AppTheme {
                NpsDashboard(data) { rating -> navigator.startNps(NPSStartParams(rating, data.type)) }
            }
        }
    }

    companion object {
        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup) = NpsViewHolder(
            ComposeView(context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }
}
