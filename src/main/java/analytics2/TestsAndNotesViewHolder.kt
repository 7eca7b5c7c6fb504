/*
 * Shows the tests and notes statistics as a single StatsRow composable inside a RecyclerView row.
 * The create method inflates the shared Compose-host layout without attaching it. The bind method
 * then sets the themed content from the given data, and each call replaces what an earlier bind
 * drew.
 */
package analytics2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.analytics.compose.StatsRow
import app.databinding7.ComposeViewBinding2
import app.ui.typography.ThemeContent

import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.tb_super.analytics.ui.TestsAndNotesAnalyticsUiData

/**
 * ViewHolder for the tests and notes section.
 * Inflates item_study_streak.xml and handles data binding.
 */
class TestsAndNotesViewHolder(private val binding: ComposeViewBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * This shared layout provides only the composeView slot that bind fills.
         */
        private val LAYOUT_ID = R.layout.item_study_streak

        /**
         * Creates a TestsAndNotesViewHolder with a freshly inflated binding
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): TestsAndNotesViewHolder {
            val binding = DataBindingUtil.inflate<ComposeViewBinding2>(
                inflater,
                getLayoutId(),
                parent,
                false
            )
            return TestsAndNotesViewHolder(binding)
        }

        fun getLayoutId() = LAYOUT_ID
    }

    fun bind(
        data: TestsAndNotesAnalyticsUiData
    ) {
        binding.composeView.apply {
            // Calling setContent again on rebind discards the old composition.
            setContent {
                ThemeContent {
                    StatsRow(
                        data
                    )
                }
            }
        }
    }
}
