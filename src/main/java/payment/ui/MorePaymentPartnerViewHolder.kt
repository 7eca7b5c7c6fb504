/*
 * Renders the trailing "view more" row of a payment partner list. The companion factory inflates
 * the row without attaching it to the parent, and bind sets a fixed label and a click handler. A
 * tap publishes a PaymentUiShown event carrying the section's paymentUIType through the view
 * model's paymentEvents, so the event names the whole section rather than the bound item.
 */
package payment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import allpayments.viewmodel.AllPaymentsViewModel
import com.dornerio.tbapp.models.payment.MorePaymentPartnerUI
import com.dornerio.tbapp.resource_module.R
import payment.databinding.ImageTitleArrowBindingBase

class MorePaymentPartnerViewHolder constructor(
    private val binding: ImageTitleArrowBindingBase,
    private val viewModel: AllPaymentsViewModel,
    private val paymentUIType: String
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            viewModel: AllPaymentsViewModel,
            paymentUIType: String
        ): MorePaymentPartnerViewHolder {
            val binding = DataBindingUtil.inflate<ImageTitleArrowBindingBase>(
                inflater,
                com.dornerio.tbapp.payment.R.layout.payment_partner_vertical_more_item,
                viewGroup,
                false
            )
            return MorePaymentPartnerViewHolder(binding, viewModel, paymentUIType)
        }
    }

    fun bind(paymentUI: MorePaymentPartnerUI) {
        // The label comes from a string resource and not from paymentUI, so every item bound here
        // looks the same.
        binding.titleText.text = binding.titleText.context.getString(
            R.string.view_more
        )
        binding.container.setOnClickListener {
            viewModel.paymentEvents.value =
                AllPaymentsViewModel.PaymentEvent.PaymentUiShown(
                    paymentUIType
                )
        }
    }
}
