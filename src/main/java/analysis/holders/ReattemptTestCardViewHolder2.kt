/*
 * Shows a reattempt card in a view-based RecyclerView row by putting Compose content into the
 * row's ComposeView. Each bind calls setContent again, so the new content replaces the old, and
 * showReattemptCard gets the item, the listener and the row view inside AppTheme.ThemeContent.
 */
package analysis.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.testseries.binding.ComposeBinding
import app.ui.typography.AppTheme
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.tests.analysis2.ReattemptTestCardItem
import com.dornerio.tbapp.base.clickListeners.ReattemptTestClickInterface

class ReattemptTestCardViewHolder2(private val binding: ComposeBinding) : RecyclerView.ViewHolder(
    binding.root
) {
    fun bind(item: ReattemptTestCardItem, clickListener: ReattemptTestClickInterface) {
        binding.composeView.setContent {
            AppTheme.ThemeContent {
                showReattemptCard(item, clickListener, itemView)
            }
        }
    }

    companion object {
        val layoutRes = R.layout.item_reattempt_test_card_with_pass_pro_pitch
        /**
         * Inflates the row without attaching it, because the RecyclerView adds item views to the
         * parent itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): ReattemptTestCardViewHolder2 {
            val binding =
                DataBindingUtil.inflate<ComposeBinding>(inflater, layoutRes, parent, false)

            return ReattemptTestCardViewHolder2(binding)
        }
    }
}
