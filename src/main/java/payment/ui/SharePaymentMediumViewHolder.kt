/*
 * Shows a card with a title and a vertical list of all of a payment medium's card items. bind
 * writes the title into emptyText and calls setupList. setupList builds a fresh PaymentAdapter
 * keyed by the medium's paymentUiType, installs a vertical layout manager with a single divider
 * decoration, and submits the items. Because the adapter's section type is paymentUiType, a medium
 * of type "sharePayment" gets ShareVerticalViewHolder rows.
 */
package payment.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import allpayments.viewmodel.AllPaymentsViewModel
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.models.payment.PaymentMedium
import com.dornerio.tbapp.resource_module.R
import payment.databinding.RecyclerCardBaseBinding

class SharePaymentMediumViewHolder constructor(
    private val binding: RecyclerCardBaseBinding,
    private val viewModel: AllPaymentsViewModel,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Replaced on every bind by a new instance tied to the current medium.
     */
    lateinit var adapter: PaymentAdapter

    companion object {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            viewModel: AllPaymentsViewModel,
            lifecycleOwner: LifecycleOwner
        ): SharePaymentMediumViewHolder {
            val binding = DataBindingUtil.inflate<RecyclerCardBaseBinding>(
                inflater,
                com.dornerio.tbapp.payment.R.layout.payment_parter_share_payment_medium_item,
                viewGroup,
                false
            )
            return SharePaymentMediumViewHolder(binding, viewModel, lifecycleOwner)
        }
    }

    fun bind(
        paymentMedium: PaymentMedium
    ) {
        binding.emptyText.text = paymentMedium.title
        setupList(paymentMedium)

    }

    private fun setupList(
        paymentMedium: PaymentMedium,
    ) {
        adapter = PaymentAdapter(
            viewModel,
            paymentMedium.paymentUiType,
            paymentMedium.uiLayout,
            lifecycleOwner
        )
        binding.recyclerView.layoutManager =
            SmoothScrollLayoutManager(binding.root.context, RecyclerView.VERTICAL, false).let {
                val dividerItemDecoration =
                    DividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL)
                val drawable = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.drawable_divider_dce9f3
                )
                // If the drawable cannot be loaded, the decoration keeps its default divider.
                drawable?.let {
                    dividerItemDecoration.setDrawable(it)
                }
                // Decorations pile up on a reused RecyclerView, so earlier ones are removed before
                // this divider is added.
                while (binding.recyclerView.itemDecorationCount > 0) {
                    binding.recyclerView.removeItemDecorationAt(0)
                }
                binding.recyclerView.addItemDecoration(dividerItemDecoration)
                it.setOrientation(RecyclerView.VERTICAL)
                it
            }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.visibility = View.VISIBLE

        // Unlike the UPI card, this list has no cap: every card item is submitted, in a new list
        // instance separate from cardItems.
        val list = ArrayList<Any>()
        list.apply {
            addAll(paymentMedium.cardItems)
        }
        adapter.submitList(list)
    }
}
