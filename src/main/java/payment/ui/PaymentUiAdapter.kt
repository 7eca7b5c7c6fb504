/*
 * Feeds a list of PaymentUI items into PaymentPartnerViewHolder3 rows. Every holder gets the same
 * view model, payment type and lifecycle owner, so all rows in one list act as one payment type.
 */
package payment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import allpayments.viewmodel.AllPaymentsViewModel
import com.dornerio.tbapp.models.payment.PaymentUI

class PaymentUiAdapter(
    private val viewModel: AllPaymentsViewModel,
    private val paymentUIType: String,
    private val lifecycleOwner: LifecycleOwner
) :
    ListAdapter<Any, PaymentPartnerViewHolder3>(PaymentUiDiffCallback()) {

    override fun onBindViewHolder(holder: PaymentPartnerViewHolder3, position: Int) {
        val item = getItem(position)
        // Every item must be a PaymentUI; any other type throws on this cast.
        holder.bind((item as PaymentUI))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PaymentPartnerViewHolder3 {
        val inflater = LayoutInflater.from(parent.context)
        return PaymentPartnerViewHolder3.create(inflater, parent, viewModel, paymentUIType, lifecycleOwner)
    }
}
