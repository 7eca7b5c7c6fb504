/*
 * Renders one order's details card. It shows the payment date, transaction id and total, then a
 * status-specific look, a tap-to-copy transaction id and a nested list of distributions.
 * bindOrderSummary is the entry point: it binds the common fields before branching on status and
 * sets up the distribution list last. Only a successful payment with installments gets the
 * see-more toggle, whose state lives in isExpanded.
 */
package app.ordersummary

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.payment.orderSummary.Distribution
import com.dornerio.tbapp.models.payment.orderSummary.OrderDetails
import com.dornerio.tbapp.payment.R
import payment.databinding.IncludedOrderDetailsBinding

class OrderSummaryViewHolder(internal val binding: IncludedOrderDetailsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Tracks whether the distribution list is shown. It starts true, toggleSeeMore reads it to set
     * the first look, and each tap on seeMoreCL flips it. It is not reset on rebind, so a recycled
     * holder keeps its last state.
     */
    var isExpanded = true
    private var seeMoreVisible = true
    /**
     * One adapter per holder, reattached to productsRV on every bind.
     */
    private val distributionAdapter = DistributionAdapter()

    /**
     * The listener reads the TextView's text at tap time, so after a rebind it copies the current
     * transaction id, then confirms with a short toast.
     */
    private fun setCopyClickListener() {
        binding.orderDetails.orderIdValueTV.setOnClickListener {
            val clipboard =
                itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("orderId", binding.orderDetails.orderIdValueTV.text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                itemView.context,
                itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.transation_id_copied),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The server timestamp goes through AppUtils.parseServerTime and then
     * AppUtils.formatDayMonthYear. The paid amount is gstData.total placed in rupee_amount's
     * {amount} placeholder.
     */
    private fun bindOrderDetails(orderDetails: OrderDetails) {
        binding.orderDetails.paymentDateTV.text = AppUtils.formatDayMonthYear(AppUtils.parseServerTime(orderDetails.createdOn))
        binding.orderDetails.orderIdValueTV.text = orderDetails.txnId
        binding.orderDetails.youPaidValueTV.text =
            itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.rupee_amount).replace(
                "{amount}", orderDetails.gstData.total.toString()
            )
    }

    /**
     * Failure look: red gradient and failed icon, see-more icon and text hidden, the amount
     * labelled as payable, and 30 px of top padding on seeMoreCL (setPadding takes pixels).
     */
    private fun bindFailedPayment() {
        binding.orderDetails.upperCL.setBackgroundResource(com.dornerio.tbapp.resource_module.R.drawable.payment_fail_red_gradient_bg)
        binding.orderDetails.statusIV.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.payment_failed)
        binding.orderDetails.paymentStatusTV.text =
            itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.payment_failed)
        binding.orderDetails.seeMoreIV.visibility = View.GONE
        binding.orderDetails.seeMoreTV.visibility = View.GONE
        binding.orderDetails.youPaidTV.text =
            itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.payable_amount)
        binding.orderDetails.seeMoreCL.setPadding(0, 30, 0, 0)
        binding.orderDetails.paymentMessageTV.text =
            itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.something_went_wrong2)
    }


    /**
     * Makes the same view changes as bindFailedPayment but with the pending gradient, icon, title
     * and subtitle. The pending icon comes from the payment module's resources.
     */
    private fun bindPendingPayment() {
        binding.orderDetails.upperCL.setBackgroundResource(com.dornerio.tbapp.resource_module.R.drawable.bg_pending_payment_gradient)
        binding.orderDetails.statusIV.setImageResource(R.drawable.payment_pending)
        binding.orderDetails.paymentStatusTV.text =
            itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.payment_pending)
        binding.orderDetails.seeMoreIV.visibility = View.GONE
        binding.orderDetails.seeMoreTV.visibility = View.GONE
        binding.orderDetails.youPaidTV.text =
            itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.payable_amount)
        binding.orderDetails.seeMoreCL.setPadding(0, 30, 0, 0)
        binding.orderDetails.paymentMessageTV.text = itemView.context.getString(
            com.dornerio.tbapp.resource_module.R.string.payment_pending_subtitle
        )
    }

    /**
     * Sets the layout manager, adapter and a SpacingItemDecoration on every call. The cast needs
     * the list to be an ArrayList at runtime. A null or empty list submits nothing, so the adapter
     * keeps whatever list it had before.
     */
    private fun setupDistributions(distributions: List<Distribution>?) {
        binding.orderDetails.productsRV.apply {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            adapter = distributionAdapter
            addItemDecoration(SpacingItemDecoration(itemView.context))
        }
        if (!distributions.isNullOrEmpty()) distributionAdapter.submitList(distributions as ArrayList<Distribution> as List<Any>)
    }

    /**
     * First makes the views match isExpanded. Collapsed shows view_order_details, hides the list
     * and points the arrow down. Expanded shows see_less, shows the list and points the arrow up.
     */
    private fun toggleSeeMore() {
        if (!isExpanded) {
            binding.orderDetails.seeMoreTV.text = itemView.context.getString(
                com.dornerio.tbapp.resource_module.R.string.view_order_details
            )
            binding.orderDetails.productsRV.visibility = View.GONE
            binding.orderDetails.seeMoreIV.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_artboard__down_arrow)
        } else {
            binding.orderDetails.seeMoreTV.text =
                itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.see_less)
            binding.orderDetails.productsRV.visibility = View.VISIBLE
            binding.orderDetails.seeMoreIV.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_up_arrow)
        }

        // Each tap collapses an expanded distribution list and expands a collapsed one
        binding.orderDetails.seeMoreCL.setOnDebouncedClickListener {
            // Example: with isExpanded true, a tap hides productsRV, sets the down arrow and
            // view_order_details, and stores false. The next tap reverses all three and stores
            // true.
            if (isExpanded) {
                binding.orderDetails.productsRV.visibility = View.GONE
                binding.orderDetails.seeMoreIV.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_artboard__down_arrow)
                binding.orderDetails.seeMoreTV.text =
                    itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.view_order_details)
                isExpanded = false
            } else {
                binding.orderDetails.seeMoreIV.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_up_arrow)
                binding.orderDetails.productsRV.visibility = View.VISIBLE
                binding.orderDetails.seeMoreTV.text =
                    itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.see_less)
                isExpanded = true
            }
        }
    }

    /**
     * Installments decide the toggle. A non-empty emiInstallments list runs toggleSeeMore, while
     * null or empty hides the see-more icon and text and adds 30 px top padding. The message puts
     * finalCost into the {cost} placeholder.
     */
    private fun bindPaymentInfo(orderDetails: OrderDetails) {
        if (orderDetails.emiInstallments?.isNotEmpty() == true) {
            toggleSeeMore()
        } else {
            binding.orderDetails.seeMoreIV.visibility = View.GONE
            binding.orderDetails.seeMoreTV.visibility = View.GONE
            binding.orderDetails.seeMoreCL.setPadding(0, 30, 0, 0)
        }
        binding.orderDetails.paymentMessageTV.text =
            itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.payment_of_cost_received_by_testbook)
                .replace("{cost}", "${orderDetails.finalCost}")
    }

    fun bindOrderSummary(orderSummaryData: OrderDetails) {
        bindOrderDetails(orderSummaryData)
        // A null status becomes "", which, like any value other than "success" or "failure", takes
        // the pending look.
        val status = orderSummaryData.status ?: ""
        when (status) {
            "success" -> {
                bindPaymentInfo(orderSummaryData)
            }
            "failure" -> {
                bindFailedPayment()
            }
            else -> {
                bindPendingPayment()
            }
        }
        // The copy listener and the distribution list are set up for every status, including
        // failed and pending.
        setCopyClickListener()
        setupDistributions(orderSummaryData.gstData.distributions)
    }


    companion object Factory {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
        ): OrderSummaryViewHolder {
            val binding = DataBindingUtil.inflate<IncludedOrderDetailsBinding>(
                inflater, R.layout.item_order_summary, viewGroup, false
            )

           return  OrderSummaryViewHolder(binding)
        }
    }
}
