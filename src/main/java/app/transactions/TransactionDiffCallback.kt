/*
 * Tells DiffUtil which transaction rows match between lists: both checks compare only id, and any
 * pair that is not two Transaction objects counts as different.
 */
package app.transactions

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.payment.transaction.Transaction

class TransactionDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is Transaction && newItem is Transaction -> oldItem.id == newItem.id
            else -> false
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is Transaction && newItem is Transaction -> oldItem.id == newItem.id
            else -> false
        }
    }
}
