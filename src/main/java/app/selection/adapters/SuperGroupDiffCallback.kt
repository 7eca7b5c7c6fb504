package app.selection.adapters

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.onboarding.StateSupergroup

class SuperGroupDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Contents count as equal only when the supergroups are equal, so changes to other fields rebind
     * the row.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is StateSupergroup.SuperGroup &&
                newItem is StateSupergroup.SuperGroup &&
                oldItem == newItem
    }

    /**
     * Two supergroups count as the same item when their ids match.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is StateSupergroup.SuperGroup && newItem is StateSupergroup.SuperGroup &&
                oldItem.id == newItem.id
    }
}
