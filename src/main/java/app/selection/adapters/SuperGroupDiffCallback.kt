package app.selection.adapters

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.onboarding.StateSupergroup

class SuperGroupDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Contents count as equal whenever the ids match, so changes to other fields do not rebind the
     * row.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is StateSupergroup.SuperGroup &&
                newItem is StateSupergroup.SuperGroup &&
                oldItem.id == newItem.id
    }

    /**
     * Any two supergroups count as the same item, whatever their ids.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is StateSupergroup.SuperGroup && newItem is StateSupergroup.SuperGroup
    }
}
