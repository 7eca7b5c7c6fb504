/*
 * Renders one shareable payment partner row and, on tap, shares a payment link for it. bind fills
 * in the title, the optional description and the icon. It also sets a debounced click that flags
 * the row as waiting and asks the view model to start the share flow for the partner's ppid once
 * ready. A single observer per holder watches the preloaded link stream. When a non-empty String
 * link arrives while the flag is set, it opens sharing and then clears the flag.
 */
package payment.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import allpayments.viewmodel.AllPaymentsViewModel
import app.paging.LiveDataUtils
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ShareUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.payment.PaymentUI
import com.dornerio.tbapp.payment.R
import payment.databinding.ShareBaseBinding
import androidx.databinding.DataBindingUtil

class ShareVerticalViewHolder constructor(
    private val binding: ShareBaseBinding,
    val viewModel: AllPaymentsViewModel,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(
    binding.root
) {

    /**
     * Guards observeShareLink so that rebinding does not add a second observer to the same holder.
     */
    private var shareObserverAdded = false
    /**
     * Set by a tap and cleared on the first usable link, so links emitted without a tap on this
     * row are ignored.
     */
    private var awaitingShareLink = false

    companion object {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            viewModel: AllPaymentsViewModel,
            paymentUIType: String,
            lifecycleOwner: LifecycleOwner
        ): ShareVerticalViewHolder {
            val binding = DataBindingUtil.inflate<ShareBaseBinding>(
                inflater,
                R.layout.payment_partner_share_vertical_item,
                viewGroup,
                false
            )
            return ShareVerticalViewHolder(binding, viewModel, lifecycleOwner)
        }
    }

    fun bind(paymentUI: PaymentUI) {
        binding.subtitleView.text = paymentUI.title
        if (paymentUI.description.isNullOrBlank()) {
            binding.titleView.visibility = View.GONE
        } else {
            binding.titleView.visibility = View.VISIBLE
            binding.titleView.text = paymentUI.description
        }
        ImageUtils.loadTransformedImage(binding.contentIcon.context, binding.contentIcon, paymentUI.img)
       binding.rootLayout.setOnDebouncedClickListener(1000) {
            awaitingShareLink = true
            viewModel.runWhenReady {
               viewModel.startSharePaymentAndGetLink(paymentUI.ppid, "sharePayment")
            }
        }
        // The observer is registered once per row, and only the row that was tapped opens a
        // share sheet for the link.
        observeShareLink()
    }

    private fun observeShareLink() {
        if (shareObserverAdded) return
        shareObserverAdded = true
        LiveDataUtils.toLiveData(
            viewModel.getPreloadedUpiLink(),
        ).observe(lifecycleOwner) { shareLink ->
            if (awaitingShareLink && shareLink is String && shareLink.isNotEmpty()) {
                // Cleared before sharing, so a repeated emission of the link does not share it a
                // second time.
                awaitingShareLink = false
                shareLink(shareLink)
            }
        }
    }

    private fun shareLink(link: String) {
        ShareUtils.shareText(binding.root.context, "Share Payment Link", "You can complete your payment using this link: " + link)
    }

}
