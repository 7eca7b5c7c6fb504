package referral

import androidx.recyclerview.widget.DiffUtil

class TermsDiffCallback : DiffUtil.ItemCallback<Any>() {

    /**
     * Treating every pair as the same item with the same contents means a new list of equal length
     * causes no rebinds.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return true
    }

}
