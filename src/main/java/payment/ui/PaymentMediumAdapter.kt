/*
 * Shows payment mediums in three row kinds chosen from each item's paymentUiType: preferred
 * mediums with a non-blank sub type, shared payment mediums, and all others. ListAdapter holds the
 * list and diffs it through PaymentMediumDiffCallback, and each view holder is created with the
 * view model and lifecycle owner.
 */
package payment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import allpayments.viewmodel.AllPaymentsViewModel
import com.dornerio.tbapp.models.payment.PaymentMedium

class PaymentMediumAdapter(
    private val viewModel: AllPaymentsViewModel,
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter<PaymentMedium, RecyclerView.ViewHolder>(PaymentMediumDiffCallback()) {

    companion object

    // Payment mediums that are neither shared nor preferred
    private fun getFilteredMediums(): List<PaymentMedium> {
        // Recomputed from the whole current list on each call.
        return currentList.filter {
            it.paymentUiType != "sharePayment" && it.paymentUiType != "preferred"
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Type 2 needs both "preferred" and a non-blank subPaymentUiType, so a preferred medium
        // with a blank sub type falls to type 1.
        return when {
            "preferred" == item.paymentUiType && !item.subPaymentUiType.isNullOrBlank() -> 2
            "sharePayment" == item.paymentUiType -> 3
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        
        // The plain holder is told whether exactly one medium is neither shared nor preferred; for
        // [preferred, sharePayment, card] the count is 1, so it gets true.
        when (holder) {
            is PaymentMediumViewHolder2 -> holder.bind(item)
            is PaymentMediumViewHolder -> holder.bind(item, getFilteredMediums().size == 1)
            is SharePaymentMediumViewHolder -> holder.bind(item)
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        
        return when (viewType) {
            2 -> PaymentMediumViewHolder2.create(inflater, parent, viewModel, lifecycleOwner)
            3 -> SharePaymentMediumViewHolder.create(inflater, parent, viewModel, lifecycleOwner)
            else -> PaymentMediumViewHolder.create(inflater, parent, viewModel, lifecycleOwner)
        }
    }
}
