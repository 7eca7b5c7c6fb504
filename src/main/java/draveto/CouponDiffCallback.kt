package draveto

import androidx.recyclerview.widget.DiffUtil

class CouponDiffCallback: DiffUtil.ItemCallback<Any>() {
    /**
     * Treating every pair as the same item with equal contents means DiffUtil issues no change
     * updates, so rows already shown are not rebound.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return true
    }
}
