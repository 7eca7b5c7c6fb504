/*
 * Shows the leading filter card of the filter row: a title from the FilterData and an icon showing
 * whether the view model has any selected filter. bind sets the icon first, then the title. create
 * inflates the item_filter_card layout, whose id also serves as this holder's view type in the
 * adapter.
 */
package practice.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.cytano.ui2.CytaNoViewModel
import app.databinding3.ImageTextBinding4
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.practice.models.FilterData

class FilterHeadViewHolder(
    private val binding: ImageTextBinding4,
    private val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {
    private fun bindSelection(viewModel: CytaNoViewModel) {
        // The icon follows the view model's overall selection state, not this item, and it changes
        // only when this row is bound again.
        if (!viewModel.hasSelectedFilter()) {
            binding.img.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.drawable.ic_filter_unselected_blue
                )
            )
        } else {
            binding.img.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.drawable.ic_filter_selected_blue
                )
            )
        }
    }

    private fun bindTitle(data: FilterData) {
        binding.text.text = data.title
    }

    fun bind(viewModel: CytaNoViewModel, data: FilterData) {
        bindSelection(viewModel)
        bindTitle(data)
    }

    companion object {
        /**
         * FilterAdapter compares view types against this value, so it must differ from
         * FilterItemViewHolder's layout id.
         */
        private val layoutId = R.layout.item_filter_card

        fun getLayoutId(): Int = layoutId

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            fragmentManager: FragmentManager
        ): FilterHeadViewHolder {
            val binding =
                DataBindingUtil.inflate<ImageTextBinding4>(
                    inflater,
                    getLayoutId(),
                    viewGroup,
                    false
                )

            return FilterHeadViewHolder(binding, fragmentManager)
        }
    }
}
