/*
 * Displays one already-selected category in the filter dialog. The factory inflates the row layout
 * through data binding, and bind fills in only the category's text.
 */
package filter.dialog.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.filter_dialog.R
import com.example.filter_dialog.models.CategoryItem
import app.filter.FilterSelectionListener
import filterbinding.CategorySelectedItemBinding

class CategorySelectedViewHolder(private val binding: CategorySelectedItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Only the text is written here. Unlike CategoryViewHolder, this binder attaches no click
     * handler to the row.
     */
    fun bind(categoryItem: CategoryItem, filterListeners: FilterSelectionListener) {
        binding.categoryName.text = categoryItem.info
    }

    companion object Factory {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): CategorySelectedViewHolder {
            // attachToParent is false because RecyclerView adds the returned view to the parent
            // itself.
            val binding = DataBindingUtil.inflate<CategorySelectedItemBinding>(inflater, layoutRes, viewGroup, false)
            return CategorySelectedViewHolder(binding)
        }

        val layoutRes: Int = R.layout.category_selected_item
    }
}
