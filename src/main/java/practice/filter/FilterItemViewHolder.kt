/*
 * Renders one selectable filter chip labelled with its title and count, and marks it as the active
 * filter when tapped. bind styles the chip from data.isSelected and the app theme. It then
 * installs a click listener that goes through the companion's onItemClicked into CytaNoViewModel.
 */
package practice.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.cytano.ui2.CytaNoViewModel
import app.databinding3.ConstraintTextBaseBinding
import app.prefs.AppPrefs
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.practice.models.FilterData

class FilterItemViewHolder(
    private val binding: ConstraintTextBaseBinding,
    private val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {
    private fun bindClick(viewModel: CytaNoViewModel, data: FilterData) {
        itemView.setOnClickListener {
            onItemClicked(data, viewModel, it)
        }
    }

    private fun bindState(data: FilterData) {
        // For example, title "Algebra" with count 12 shows "Algebra (12)".
        binding.labelText.text = "${data.title} (${data.count})"

        // A selected chip uses the blue background with white text whatever the theme.
        if (data.isSelected) {
            binding.root.background =
                ContextCompat.getDrawable(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.drawable.bg_dodger_blue_14dp
                )
            binding.labelText.setTextColor(
                ContextCompat.getColorStateList(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.color.white
                )
            )
        } else {
            // Unselected chips pick their grey background from the stored theme: a value of 1
            // selects the dark_mode drawable, and any other value selects the light_mode one.
            if (AppPrefs.getTheme() ==1) {
                binding.root.background = ContextCompat.getDrawable(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.drawable.bg_light_grey_rounded_14dp_dark_mode
                )
            } else {
                binding.root.background = ContextCompat.getDrawable(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.drawable.bg_light_grey_rounded_14dp_light_mode
                )
            }

            binding.labelText.setTextColor(
                ContextCompat.getColorStateList(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.color.blue_grey
                )
            )
        }
    }

    fun bind(viewModel: CytaNoViewModel, data: FilterData) {
        bindState(data)
        // The listener captures this data instance, so it is set again on every bind to follow the
        // item the recycled holder now shows.
        bindClick(viewModel, data)
    }

    companion object {
        /**
         * FilterAdapter also uses this value as this holder's view type.
         */
        private val layoutId = R.layout.item_filter_title

        fun getLayoutId(): Int = layoutId

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            fragmentManager: FragmentManager
        ): FilterItemViewHolder {
            val binding =
                DataBindingUtil.inflate<ConstraintTextBaseBinding>(
                    inflater,
                    getLayoutId(),
                    viewGroup,
                    false
                )

            return FilterItemViewHolder(binding, fragmentManager)
        }

        private fun onItemClicked(data: FilterData, viewModel: CytaNoViewModel, view: View) {
            // Tapping a chip that is already selected does nothing; this handler has no deselect
            // path.
            if (data.isSelected.not()) {
                // The flag is set on the list's FilterData object itself, before the view model
                // stores it and emits it through filterDataFlow.
                data.isSelected = true

                viewModel.putFilterData(data)
                viewModel.filterDataFlow.value = data
            }
        }
    }
}
