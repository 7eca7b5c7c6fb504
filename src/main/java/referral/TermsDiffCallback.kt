package referral

import androidx.recyclerview.widget.DiffUtil

class TermsDiffCallback : DiffUtil.ItemCallback<Any>() {

    /**
     * Treating every pair as the same item means a new list of equal length rebinds only the rows
     * whose contents differ.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

}
