package app.quanorex

import androidx.recyclerview.widget.DiffUtil

// Items are never reported as equal, so every submitted list is rebound in full.
class QuanoRexDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Never equal, so every update redraws all rows.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = false

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }
}
