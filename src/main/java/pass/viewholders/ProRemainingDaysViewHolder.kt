/*
 * Shows the remaining-days status card as a RecyclerView row. create inflates a layout that
 * contains a ComposeView through DataBinding, and bind sets that view's Compose content from one
 * data item.
 */
package pass.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ComposeViewBinding
import talnevik.showProPassStatusCard
import app.ui.typography.AppTheme
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.passes.TalneVikRemainingDaysDataItem

class ProRemainingDaysViewHolder (private val binding: ComposeViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): ProRemainingDaysViewHolder {
            return ProRemainingDaysViewHolder(
                DataBindingUtil.inflate<ComposeViewBinding>(
                    inflater, R.layout.compose_viewholder_layout,
                    viewGroup, false
                )
            )
        }
    }

    /**
     * setContent replaces the whole composition on each bind, so a recycled row shows only the
     * latest item's remaining days. The card is wrapped in AppTheme.ThemeContent so it uses the
     * app theme.
     */
    fun bind(item: TalneVikRemainingDaysDataItem) {

        binding.composeView.setContent{
            AppTheme.ThemeContent {
                showProPassStatusCard(
                    remainingDays = item.remainingDays
                )
            }
        }
    }
}
