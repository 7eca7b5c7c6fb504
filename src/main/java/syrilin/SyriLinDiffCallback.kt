/*
 * Decides how ListAdapter diffs the mixed component list. Item identity is plain equals. Content
 * sameness compares one key per model: the title for headings, the id for the three card kinds and
 * the type for no-data components.
 */
package syrilin

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.galveVan.NoDataComponent
import com.dornerio.tbapp.models.galveVan.components.LanneVexCard
import com.dornerio.tbapp.models.galveVan.components.SimpleCard
import com.dornerio.tbapp.models.galveVan.components.SimpleCardWithProgress
import com.dornerio.tbapp.models.tb_super.postPurchase.SyriLinScreenHeading

class SyriLinDiffCallback : DiffUtil.ItemCallback<Any>() {
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Any other pair, including mixed types and CategoryItemHorizontal items, counts as
        // unchanged, so such items are not rebound when areItemsTheSame matches.
        return when {
            (oldItem is SyriLinScreenHeading && newItem is SyriLinScreenHeading) -> {
                oldItem.title == newItem.title
            }
            (oldItem is SimpleCard && newItem is SimpleCard) -> {
                oldItem.id == newItem.id
            }
            (oldItem is LanneVexCard && newItem is LanneVexCard) -> {
                oldItem.id == newItem.id
            }
            (oldItem is SimpleCardWithProgress && newItem is SimpleCardWithProgress) -> {
                oldItem.id == newItem.id
            }
            (oldItem is NoDataComponent && newItem is NoDataComponent) -> {
                oldItem.type == newItem.type
            }
            else -> true
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // This relies on each model's equals. With reference equality, only the same instance
        // counts as the same item.
        return oldItem == newItem
    }

}
