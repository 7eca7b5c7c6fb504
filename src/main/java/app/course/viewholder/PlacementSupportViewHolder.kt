/*
 * A list row that shows one placement-support entry by name. create inflates the row layout, and
 * bind writes the item's name into the title view.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TitleImageBinding
import com.dornerio.tbapp.models.course.PlacementSupportDataItem
import com.dornerio.tbapp.select.R

class PlacementSupportViewHolder(
    private val binding: TitleImageBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val layoutRes = R.layout.placement_support_desc_list

        fun create(inflater: LayoutInflater, parent: ViewGroup): PlacementSupportViewHolder {

            val binding = DataBindingUtil.inflate<TitleImageBinding>(
                inflater, getLayoutId(), parent,
                false
            )

            return PlacementSupportViewHolder(
                binding
            )

        }

        /**
         * Returns the same layout that create inflates.
         */
        fun getLayoutId() = layoutRes
    }

    fun bind(placementDescription: PlacementSupportDataItem) {
        // Only the name is shown; no other field of the item is read.
        binding.titleTv.setText(placementDescription.name)
    }
}
