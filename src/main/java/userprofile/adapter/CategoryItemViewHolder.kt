/*
 * Holds one category row, a title and a checkbox, inflated through data binding from the
 * single-line category layout; bind copies an item's name and selection into it.
 */
package userprofile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.otp.CategoryItemBinding
import com.dornerio.tbapp.userprofile.R
import com.dornerio.tbapp.userprofile.edit.models.constantmodels.CategoryItem

class CategoryItemViewHolder(val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(categoryItem: CategoryItem) {
        binding.title.text = categoryItem.name
        // This is assigned on every bind, so a recycled row never keeps the previous item's tick.
        binding.checkBox.isChecked = categoryItem.isSelected
    }

    companion object {
        val layoutRes: Int = R.layout.item_category_single_line

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): CategoryItemViewHolder {
            // Passing false leaves attaching the view to RecyclerView, which adds it itself.
            val binding = DataBindingUtil.inflate<CategoryItemBinding>(
                inflater, layoutRes, viewGroup, false
            )
            return CategoryItemViewHolder(binding)
        }
    }
}
