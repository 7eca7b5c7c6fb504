/*
 * Binds one filter row of the drawer and toggles that filter on tap. The shared view model's
 * filter map, keyed by question state, records which filters are on. Binding reads the map to tick
 * the checkbox. A tap adds or removes the entry, then mirrors the result in FilterData.isSelected
 * and in the checkbox.
 */
package cytano

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.FilterCheckboxBaseBinding
import app.cytano.ui.CytaNoSharedViewModel
import com.dornerio.tbapp.models.practice.models.FilterData
import com.dornerio.tbapp.resource_module.R

class FilterViewHolder(
	private val context: Context,
	private val binding: FilterCheckboxBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

	private fun bindFilter(viewModel: CytaNoSharedViewModel, filter: FilterData) {
		binding.filterTv.text = filter.title
		binding.checkbox.isChecked = viewModel.getFilterMapForData().containsKey(filter.questionState)

		// The icon is picked by matching the filter title against the localized state names
		val imageView = binding.checkboxIv
		// A title that matches none of these strings sets no drawable, so a recycled row keeps the
		// icon of the filter it showed before.
		when (filter.title) {
			imageView.resources.getString(R.string.saved) -> {
				imageView.setImageDrawable(
					ContextCompat.getDrawable(itemView.context, R.drawable.ic_bookmark_vault_blue)
				)
			}
			imageView.resources.getString(R.string.unattempted) -> {
				imageView.setImageDrawable(
					ContextCompat.getDrawable(
						itemView.context,
						R.drawable.bg_grey_rounded_button
					)
				)
			}
			imageView.resources.getString(R.string.incorrect) -> {
				imageView.setImageDrawable(
					ContextCompat.getDrawable(itemView.context, R.drawable.bg_round_corner_red)
				)
			}
			imageView.resources.getString(R.string.partially_correct) -> {
				imageView.setImageDrawable(
					ContextCompat.getDrawable(itemView.context, R.drawable.bg_round_corner_yellow)
				)
			}
			imageView.resources.getString(R.string.correct) -> {
				imageView.setImageDrawable(
					ContextCompat.getDrawable(itemView.context, R.drawable.bg_round_corner_green)
				)
			}
		}
	}

	fun bind(viewModel: CytaNoSharedViewModel, filter: FilterData) {
		bindFilter(viewModel, filter)

		// Set on every bind so a recycled row's listener acts on its current filter, not a stale
		// one.
		itemView.setOnClickListener { onFilterClicked(viewModel, filter, this, it) }
	}

	companion object {
		private fun onFilterClicked(
			viewModel: CytaNoSharedViewModel,
			filter: FilterData,
			viewHolder: FilterViewHolder,
			currentView: View
		) {
			// Example: tapping a filter whose state is absent adds it and ticks the box; a second
			// tap removes it and unticks the box, without rebinding the row.
			if (viewModel.getFilterMapForData().containsKey(filter.questionState)) {
				viewModel.getFilterMapForData().remove(filter.questionState)
				filter.isSelected = false
				viewHolder.binding.checkbox.isChecked = false
			} else {
				viewModel.getFilterMapForData()[filter.questionState] = filter
				filter.isSelected = true
				viewHolder.binding.checkbox.isChecked = true
			}
		}
	}
}
