/*
 * Compares payment cards for list diffing: items match only when both are PaymentUI, equal and
 * share a ppid, while contents match on ppid, title and image alone; a pair of any other type
 * never matches.
 */
package payment.ui

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.payment.PaymentUI

internal class PaymentUiDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        return oldItem is PaymentUI && newItem is PaymentUI && oldItem == newItem && oldItem.ppid == newItem.ppid
    }

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean =
        oldItem is PaymentUI && newItem is PaymentUI &&
            oldItem.ppid == newItem.ppid && oldItem.title == newItem.title && oldItem.img == newItem.img
}
