/*
 * Tells ListAdapter how to match and compare payment mediums when the list changes.
 */
package payment.ui

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.payment.PaymentMedium

class PaymentMediumDiffCallback : DiffUtil.ItemCallback<PaymentMedium>() {

    override fun areItemsTheSame(oldItem: PaymentMedium, newItem: PaymentMedium): Boolean {
        // Items are compared by equality
        return oldItem == newItem
    }

    /**
     * Because identity uses full equality, DiffUtil only reaches this check for equal items, and
     * it compares four fields.
     */
    override fun areContentsTheSame(oldItem: PaymentMedium, newItem: PaymentMedium): Boolean {
        // Compare relevant fields that should trigger a refresh
        return oldItem.paymentUiType == newItem.paymentUiType &&
                oldItem.uiLayout == newItem.uiLayout &&
                oldItem.cardItems.size == newItem.cardItems.size &&
                oldItem.title == newItem.title
    }
}
