package postpayment.adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * Treats items of the same class as the same item and compares their contents with equals, so a
 * submitted list rebinds items already shown whenever they change.
 */
class PostPaymentDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
       return oldItem::class == newItem::class
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

}
