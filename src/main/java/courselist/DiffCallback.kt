package courselist

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

// Items are never treated as equal, so every list update rebinds all rows.
class DiffCallback: DiffUtil.ItemCallback<Any>() {

    /**
     * With no item ever matched, DiffUtil reports every row as removed and reinserted rather than
     * moved or changed.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }
}
