package app.xitems

import androidx.recyclerview.widget.DiffUtil

// Items are never treated as equal, so every update rebinds them.
class XItemDiffCallback : DiffUtil.ItemCallback<Any>() {

    /**
     * With no pair ever matching, each list update removes and re-adds every row instead of moving
     * rows.
     */
    override fun areItemsTheSame(old: Any, new: Any): Boolean {
        return false
    }

    override fun areContentsTheSame(old: Any, new: Any): Boolean {
        return false
    }
}
