/*
 * Lets ListAdapter diff category lists: items match by categoryName and contents match by
 * equality, and any item that is not a DoubtCategory is never the same as anything.
 */
package app.doubt.category

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.doubt.addDoubtCategory.model.DoubtCategory

internal class DoubtCategoryDiffCallback : DiffUtil.ItemCallback<Any>() {

	override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
		return oldItem is DoubtCategory && newItem is DoubtCategory && oldItem == newItem
	}

	override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
		return oldItem is DoubtCategory && newItem is DoubtCategory && oldItem.categoryName == newItem.categoryName
	}

}
