package postpayment.adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * Treats every pair of items as the same item with the same contents, so a submitted list never
 * triggers rebinds of items already shown.
 */
class PostPaymentDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
       return true
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return true
    }

}
