/*
 * Shows one payment-medium card with the medium title as heading and a nested PaymentAdapter list
 * of partners, rebuilt on every bind. For most media the first four card items are submitted at
 * once. For UPI the list instead waits on the view model's balanceStatus LiveData, and
 * handleResult routes each result either to the spinner or to handleSuccess. handleSuccess filters
 * partners against the returned map, logs an analytics event and fills the list. resultObserver
 * holds the one current registration so that a rebind can detach it first.
 */
package payment.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import allpayments.viewmodel.AllPaymentsViewModel
import app.analytics.UpiAppsDetectedEventAttributes
import app.analytics.events.UpiAppsDetectedEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.models.payment.PaymentMedium
import com.dornerio.tbapp.models.payment.PaymentUI
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.payment.R
import payment.databinding.ProgressCardBaseBinding

class PaymentMediumViewHolder2 constructor(
    private val binding: ProgressCardBaseBinding,
    private val viewModel: AllPaymentsViewModel,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Reassigned on each bind; handleSuccess submits to whichever adapter is current when a result
     * arrives.
     */
    lateinit var adapter: PaymentAdapter
    /**
     * Registration made by observeResult, kept so the next bindMedium can remove it; it is null
     * for non-UPI media.
     */
    private var resultObserver: Observer<RequestResult<*>?>? = null

    companion object {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            viewModel: AllPaymentsViewModel,
            lifecycleOwner: LifecycleOwner
        ): PaymentMediumViewHolder2 {
            val binding = DataBindingUtil.inflate<ProgressCardBaseBinding>(
                inflater,
                R.layout.payment_partner_medium_item,
                viewGroup,
                false
            )
            return PaymentMediumViewHolder2(binding, viewModel, lifecycleOwner)
        }
    }

    fun bind(
        paymentMedium: PaymentMedium
    ) {
        binding.processLayout.visibility = View.VISIBLE
        binding.summaryHeading.text = paymentMedium.title
        binding.summaryHeading.visibility = View.VISIBLE
        binding.containerLayout.visibility = View.GONE
        bindMedium(paymentMedium)
    }

    private fun bindMedium(paymentMedium: PaymentMedium) {
        resultObserver?.let { viewModel.balanceStatus.removeObserver(it) }
        resultObserver = null
        // subPaymentUiType becomes the nested adapter's section type and must be non-null here, or
        // the !! throws.
        adapter = PaymentAdapter(
            viewModel,
            paymentMedium.subPaymentUiType!!,
            paymentMedium.uiLayout,
            lifecycleOwner
        )

        // Orientation is set after construction: "thumb" scrolls horizontally, and every other
        // layout scrolls vertically.
        binding.processRecycler.layoutManager =
            SmoothScrollLayoutManager(binding.root.context, RecyclerView.VERTICAL, false).let {
                it.setOrientation(
                    if (paymentMedium.uiLayout == "thumb") RecyclerView.HORIZONTAL else RecyclerView.VERTICAL
                )
                it
            }
        binding.processRecycler.adapter = adapter
        // Hidden by default so that a recycled UPI card does not leave the spinner showing on a
        // non-UPI medium.
        binding.processProgress.visibility = View.GONE
        if ("upi" == paymentMedium.subPaymentUiType) {
            // UPI partners are shown only after the installed-app result arrives
            binding.processProgress.visibility = View.VISIBLE
            // Each bind replaces this holder's previous observer on the same LiveData, so one
            // recycled holder reacts to a single registration.
            observeResult(paymentMedium)
        } else {
            // At most four items are shown: with six card items, only the first four reach the
            // adapter.
            val list = ArrayList<Any>().apply {
                this.addAll(paymentMedium.cardItems.take(4).toList())
            }
            adapter.submitList(list)
        }
    }

    private fun observeResult(paymentMedium: PaymentMedium) {
        // Null values are ignored, so the spinner keeps its state until a non-null result arrives.
        // The lambda captures this bind's paymentMedium.
        val observer = Observer<RequestResult<*>?> { result ->
            result?.let {
                handleResult(it, paymentMedium)
            }
        }
        resultObserver = observer
        viewModel.balanceStatus.observe(lifecycleOwner, observer)
    }

    private fun handleResult(
        result: RequestResult<*>,
        paymentMedium: PaymentMedium
    ) {
        // An Error result hides the spinner; Loading shows it.
        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success<*> -> handleSuccess(result, paymentMedium)
            is RequestResult.Error -> showError()
        }
    }

    private fun showError() {
        binding.processProgress.visibility = View.GONE
    }

    private fun showLoading() {
        binding.processProgress.visibility = View.VISIBLE
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleSuccess(success: RequestResult.Success<*>, paymentMedium: PaymentMedium) {
        // Success data of any other type changes nothing and leaves the spinner as Loading left
        // it.
        if (success.data is HashMap<*, *>) {
            val filtered: MutableList<PaymentUI> = ArrayList()
            // Keep only partners whose app is a key of the result map
            for (paymentUI: PaymentUI in paymentMedium.cardItems) {
                val upiPartnerMapData: MutableMap<String, String> =
                    success.data as MutableMap<String, String>
                // If getUpiPartner returns null, containsKey is asked about a null key, and the
                // partner is kept only if the map holds a null key.
                val tempApp = viewModel.getUpiPartner(paymentUI.ppid)
                if (upiPartnerMapData.containsKey(tempApp?.payWithApp)) {
                    filtered.add(paymentUI)
                }
            }
                // After the loop, so the event fires once with the final count and titles.
                if(filtered.isNotEmpty()) {
                    AnalyticsRouter.trackEvent(
                        UpiAppsDetectedEvent(
                            UpiAppsDetectedEventAttributes(
                                filtered.size,
                                ArrayList(filtered.map { ui ->
                                    ui.title
                                })
                            )
                        ),
                        binding.root.context
                    )
                }
            // Example: five matching partners give an analytics count of 5 but only four rows in
            // the list.
            adapter.submitList(filtered.take(4).toList())
            binding.processProgress.visibility = View.GONE
            binding.apply {
                // With no matching app the heading is hidden and the list is empty, so only the
                // card's shell remains.
                summaryHeading.visibility = if (filtered.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }
}
