/*
 * Shows the total questions attempted section as Compose content inside a RecyclerView row. The
 * create method inflates the shared Compose-host layout. The bind method hands the data and the
 * navigation callbacks to renderContent inside ThemeContent, replacing any content from an earlier
 * bind of this holder.
 */
package analytics2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.analytics.compose.renderContent
import app.databinding7.ComposeViewBinding2
import app.ui.typography.ThemeContent

import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.tb_super.analytics.ui.TotalQuestionsAttemptedUiData

import dashboard.callbacks.ActionCallbacks

/**
 * ViewHolder for the total questions attempted section.
 * Inflates item_study_streak.xml and handles data binding.
 */
class TotalQuestionsViewHolder(private val binding: ComposeViewBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT_ID = R.layout.item_study_streak

        /**
         * Creates a TotalQuestionsViewHolder with a freshly inflated binding
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): TotalQuestionsViewHolder {
            val binding = DataBindingUtil.inflate<ComposeViewBinding2>(
                inflater,
                getLayoutId(),
                parent,
                false
            )
            return TotalQuestionsViewHolder(binding)
        }

        fun getLayoutId() = LAYOUT_ID
    }

    fun bind(
        data: TotalQuestionsAttemptedUiData,
        tabNavigationListener: ActionCallbacks
    ) {
        binding.composeView.apply {
            // Rebinding replaces the composition, so recycled rows never show stale data.
            setContent {
                ThemeContent {
                    // The callbacks object is passed straight through; this holder keeps no
                    // reference to it.
                    renderContent(data, tabNavigationListener)
                }
            }
        }
    }
}
