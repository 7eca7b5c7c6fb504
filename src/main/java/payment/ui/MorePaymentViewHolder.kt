/*
 * Shows a "more" tile in a payment partner row. create inflates the tile's layout, and bind sets
 * its title text and makes a tap post a PaymentUiShown event to the view model's paymentEvents.
 * The event carries the payment UI type that was given to the holder when it was built.
 */
package payment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import allpayments.viewmodel.AllPaymentsViewModel
import allpayments.viewmodel.AllPaymentsViewModel.PaymentEvent
import com.dornerio.tbapp.models.payment.MorePaymentPartnerUI
import com.dornerio.tbapp.payment.R
import payment.databinding.MoreItemBindingBase

class MorePaymentViewHolder(
    private val binding: MoreItemBindingBase,
    private val viewModel: AllPaymentsViewModel,
    private val paymentUIType: String
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            viewModel: AllPaymentsViewModel,
            paymentUIType: String
        ): MorePaymentViewHolder {
            // The parent is passed only for layout params, with attachToParent false, because
            // RecyclerView adds the item view itself.
            val binding = DataBindingUtil.inflate<MoreItemBindingBase>(
                inflater,
                R.layout.payment_partner_thumb_more_item,
                viewGroup,
                false
            )
            return MorePaymentViewHolder(
                binding, viewModel, paymentUIType
            )
        }
    }

    fun bind(
        paymentUI: MorePaymentPartnerUI
    ) {
        with(binding){
            moreText.setText(paymentUI.title)
            // The click posts the paymentUIType captured at construction, not anything from
            // paymentUI, so every item bound into this holder reports the same type.
            rootLayout.setOnClickListener {
                viewModel.paymentEvents.setValue(
                    PaymentEvent.PaymentUiShown(paymentUIType)
                )
            }
        }
    }

}
