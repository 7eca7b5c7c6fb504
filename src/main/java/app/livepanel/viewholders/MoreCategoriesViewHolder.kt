/*
 * from inflates more_categories_item into a holder, and bind then routes a tap anywhere on the row
 * to the shared click listener.
 */
package app.livepanel.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.dalbenex.LivePanelClickListeners
import app.testseries.binding.TitleBinding

/**
 * Last row of the category strip: a tap opens the exam filter, where more categories are chosen.
 */
class MoreCategoriesViewHolder(
    private val binding: TitleBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(livePanelClickListeners: LivePanelClickListeners) {
        // Setting the listener again on each bind replaces the earlier one, so a recycled holder
        // keeps only one handler.
        binding.root.setOnClickListener {
            livePanelClickListeners.onLivePanelClicked()
        }
    }

    companion object {
        fun from(inflater: LayoutInflater, viewGroup: ViewGroup): MoreCategoriesViewHolder {
            // attachToRoot is false because RecyclerView adds the row to the parent itself; the
            // parent only provides layout params.
            val binding = DataBindingUtil.inflate<TitleBinding>(
                inflater,
                com.dornerio.tbapp.base_test_series_module.R.layout.more_categories_item,
                viewGroup,
                false
            )
            return MoreCategoriesViewHolder(binding)
        }
    }
}
