/*
 * Renders one selectable category row. bind writes the category text and forwards taps anywhere on
 * the row layout to the filter listener, together with that row's item.
 */
package filter.dialog.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.filter_dialog.R
import com.example.filter_dialog.models.CategoryItem
import app.filter.FilterSelectionListener
import filterbinding.CategoryItemBinding

class CategoryViewHolder(private val binding: CategoryItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(categoryItem: CategoryItem, filterListeners: FilterSelectionListener) {
        binding.categoryName.text = categoryItem.info
        // The listener is replaced on every bind. A recycled row therefore always reports the item
        // it currently shows, never a stale one.
        binding.categoryLayout.setOnClickListener { filterListeners.onCategorySelected(categoryItem) }
    }

    companion object Factory {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): CategoryViewHolder {
            val binding = DataBindingUtil.inflate<CategoryItemBinding>(inflater, layoutRes, viewGroup, false)
            return CategoryViewHolder(binding)
        }

        val layoutRes: Int = R.layout.category_item
    }
}
