/*
 * Tells DiffUtil that no two list items ever match, so every update replaces each row.
 */
package payment.ui

import androidx.recyclerview.widget.DiffUtil

class PaymentItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = false
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = false
}
