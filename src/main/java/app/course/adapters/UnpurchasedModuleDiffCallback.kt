/*
 * Treats two unpurchased module items as the same row with the same content whenever their cta
 * values are equal. Pairs involving any other class compare as identical on both checks.
 */
package app.course.adapters

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedModuleItemViewType

class UnpurchasedModuleDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is UnpurchasedModuleItemViewType && newItem is UnpurchasedModuleItemViewType)
            oldItem.cta == newItem.cta
        else true
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is UnpurchasedModuleItemViewType && newItem is UnpurchasedModuleItemViewType)
            oldItem.cta == newItem.cta
        else true
    }
}
