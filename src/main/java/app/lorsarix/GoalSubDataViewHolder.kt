package app.lorsarix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.ui.typography.AppTheme
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalCard
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalWithSubData
import com.dornerio.tbapp.tb_super.landingScreen.ObreDexLandingActivity

/**
 * Lists the goals of a GoalWithSubData as cards; tapping one opens that goal's landing page.
 * Each bind replaces the whole content, so a recycled holder shows only the latest goals.
 */
class GoalSubDataViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {

    companion object {
        /** The companion itself, for callers that ask for the holder's factory. */
        val factory: Companion
            get() = this

        fun create(inflater: LayoutInflater, parent: ViewGroup): GoalSubDataViewHolder =
            GoalSubDataViewHolder(ComposeView(parent.context))
    }

    /** screen names the page that shows the goals; viewModel is the caller's screen model. */
    fun bind(goalWithSubData: GoalWithSubData, screen: String, viewModel: Any?) {
        val goals = goalWithSubData.goalCards.orEmpty()
        composeView.setContent {
            AppTheme {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    goals.forEach { goal -> GoalRow(goal) }
                }
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun GoalRow(goal: GoalCard) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface, RoundedCornerShape(8.dp))
                .clickable {
                    ObreDexLandingActivity.start(composeView.context, goal.id, goal.properties.title)
                }
                .padding(12.dp)
        ) {
            Text(text = goal.properties.title, style = MaterialTheme.typography.subtitle1)
            goal.properties.cardDescription?.let {
                Text(text = it, style = MaterialTheme.typography.body2)
            }
        }
    }
}
