/*
 * Feeds one payment section's RecyclerView from a mixed list of PaymentUI and MorePaymentPartnerUI
 * items, diffed by PaymentUiDiffCallback. The section type and layout string given at construction
 * pick a numeric view type for each row, and onCreateViewHolder maps that number to a holder
 * class. onBindViewHolder then dispatches on the holder's class and casts the item to what that
 * holder expects. Those casts hold only while the two mappings stay in step.
 */
package payment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import allpayments.viewmodel.AllPaymentsViewModel
import com.dornerio.tbapp.models.payment.MorePaymentPartnerUI
import com.dornerio.tbapp.models.payment.PaymentUI

class PaymentAdapter(
    private val viewModel: AllPaymentsViewModel,
    private val paymentUIType: String,
    private val uiLayout: String,
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter<Any, RecyclerView.ViewHolder>(PaymentUiDiffCallback()) {

    companion object {}

    /**
     * A "sharePayment" section yields 5 for every row, whatever the item's class. Otherwise
     * PaymentUI rows get 1 or 2 and other rows get 3 or 4, and any layout besides "vertical" falls
     * back to the thumb value. For example, a MorePaymentPartnerUI under layout "grid" gets 3.
     */
    override fun getItemViewType(position: Int): Int {
        val itemViewType = when {
            "sharePayment" == paymentUIType -> {
                5
            }
            getItem(position) is PaymentUI -> {
                when (uiLayout) {
                    "thumb" -> 1
                    "vertical" -> 2
                    else -> 1
                }
            }
            else -> {
                when (uiLayout) {
                    "thumb" -> 3
                    "vertical" -> 4
                    else -> 3
                }
            }
        }
        return itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            holder is PaymentPartnerViewHolder -> {
                holder.bind(paymentUI = item as PaymentUI)
            }
            holder is PaymentPartnerViewHolder2 -> {
                holder.bind(paymentUI = item as PaymentUI)
            }
            holder is MorePaymentPartnerViewHolder -> {
                holder.bind(paymentUI = item as MorePaymentPartnerUI)
            }
            holder is MorePaymentViewHolder -> {
                holder.bind(paymentUI = item as MorePaymentPartnerUI)
            }
            holder is ShareVerticalViewHolder -> {
                holder.bind(paymentUI = item as PaymentUI)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 3, like any unlisted number, lands in the else branch and gets a
        // MorePaymentViewHolder. Only types 2 and 5 receive the lifecycle owner.
        val paymentPartnerViewHolder = when (viewType) {
            1 -> PaymentPartnerViewHolder.create(
                inflater,
                parent,
                viewModel,
                paymentUIType
            )
            2 -> PaymentPartnerViewHolder2.create(
                inflater,
                parent,
                viewModel,
                paymentUIType,
                lifecycleOwner
            )
            4 -> MorePaymentPartnerViewHolder.create(
                inflater,
                parent,
                viewModel,
                paymentUIType
            )
            5 -> ShareVerticalViewHolder.create(
                inflater,
                parent,
                viewModel,
                paymentUIType,
                lifecycleOwner
            )
            else -> MorePaymentViewHolder.create(inflater, parent, viewModel, paymentUIType)
        }
        return paymentPartnerViewHolder
    }
}
