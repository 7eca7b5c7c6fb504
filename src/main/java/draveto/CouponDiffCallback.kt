package draveto

import androidx.recyclerview.widget.DiffUtil

class CouponDiffCallback: DiffUtil.ItemCallback<Any>() {
    /**
     * Treating every pair as the same item means DiffUtil issues change updates in place,
     * so rows already shown are rebound when their contents differ.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }
}
