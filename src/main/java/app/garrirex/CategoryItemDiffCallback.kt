/*
 * Compares arbitrary list items for DiffUtil: identity is equals(), while contents compare id and
 * selection state for CategoryItem pairs and treat any other pair as unchanged.
 */
package app.garrirex

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.tb_super.postPurchase.CategoryItem

class CategoryItemDiffCallback: DiffUtil.ItemCallback<Any>() {
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {

       return (
                when {
           // A selection toggle with the same id counts as changed content, so that row gets
           // rebound.
           oldItem is CategoryItem &&
                   newItem is CategoryItem -> oldItem.id == newItem.id && oldItem.isSelected == newItem.isSelected
           else -> true
       })
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }
}
