/*
 * Tells DiffUtil how to compare CategoryItem lists; both checks use equals, so an item whose
 * fields change, such as isSelected, counts as a different item and is reported as removed and
 * inserted instead of changed.
 */
package filterdialog.adapters

import androidx.recyclerview.widget.DiffUtil
import com.example.filter_dialog.models.CategoryItem

class CategoryDiffCallback : DiffUtil.ItemCallback<CategoryItem>() {
    override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean {
        return oldItem == newItem
    }
}
