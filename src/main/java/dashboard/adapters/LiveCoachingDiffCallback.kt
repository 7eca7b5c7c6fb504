package dashboard.adapters

import androidx.recyclerview.widget.DiffUtil

// Never reports a match, so every submitted item is treated as changed.
class LiveCoachingDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }

}
