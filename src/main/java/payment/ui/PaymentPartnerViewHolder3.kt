/*
 * Binds one payment partner row and handles taps on it. bind fills the image, title, optional
 * description and info popup, then sets a debounced click on the whole row. That click logs an
 * analytics event through trackPaymentClick and, if the view model finds a partner for this ppid,
 * starts the matching netbanking or wallet flow inside runWhenReady. The payment type is fixed per
 * holder when it is created. The row's position and the tracked event both read state held in the
 * shared AllPaymentsViewModel.
 */
package payment.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PaymentPartnerSelectedEventAttributes
import app.analytics.events.PaymentAnalyticsEvent2
import app.payment.InstalmentText
import allpayments.viewmodel.AllPaymentsViewModel
import com.dornerio.tbapp.allPayments.ui.PaymentInfoPopUp
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.payment.PaymentUI
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.payment.R
import payment.databinding.ShareOptionsBinding

class PaymentPartnerViewHolder3(
    val binding: ShareOptionsBinding,
    val viewModel: AllPaymentsViewModel,
    private val paymentUIType: String,
    private val _lifecycleOwner: LifecycleOwner
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(paymentUi: PaymentUI) {
        ImageUtils.loadImageWithOptions(binding.closeIcon.context, binding.closeIcon, paymentUi.img, null)
        binding.linkSubtitle.text = paymentUi.title
        // A blank description also hides the info icon, because the icon is only shown together
        // with the description.
        if (paymentUi.description.isNullOrBlank()) {
            binding.linkTitle.visibility = View.GONE
            binding.shareIcon.visibility = View.GONE
        } else {
            binding.linkTitle.visibility = View.VISIBLE
            binding.linkTitle.text = paymentUi.description
            if (paymentUi.info == null) {
                binding.shareIcon.visibility = View.GONE
            } else {
                binding.shareIcon.visibility = View.VISIBLE
                // Set only when info is non-null, but a recycled view can keep a listener from an
                // earlier item even after the info icon is hidden.
                binding.shareIcon.setOnDebouncedClickListener {
                    val lifecycle = _lifecycleOwner.lifecycle
                    PaymentInfoPopUp(binding.root.context, lifecycle, paymentUi.info!!).show(binding.shareIcon)
                }
            }
        }

        binding.linkLayout.setOnDebouncedClickListener(1000) {
            // indexOf gives -1 when the type is missing, so a missing type yields 0 and a null
            // sequence yields 1. With sequence [upi, wallet], a wallet row yields 2.
            val sequence = viewModel.sequence2
            // 1-based position of this payment type in the sequence
            val sequenceIndex = (sequence?.indexOf(paymentUIType) ?: 0) + 1

            // Only these two types act on a click; any other paymentUIType does nothing. The event
            // is tracked before the partner lookup, so it is logged even when no partner matches
            // the ppid.
            when (paymentUIType) {
                "netbanking" -> {
                    trackPaymentClick("netbanking-${paymentUi.title}", paymentUi.ppid, sequenceIndex)
                    viewModel.getNetbankingPartner(paymentUi.ppid)?.let { partner ->
                        viewModel.runWhenReady { viewModel.startNetbankingProcess(paymentUi.ppid, partner.paymentMethod) }
                    }
                }
                "wallet" -> {
                    trackPaymentClick("wallet-${paymentUi.title}", paymentUi.ppid, sequenceIndex)
                    viewModel.getWalletPartner(paymentUi.ppid)?.let { partner ->
                        viewModel.runWhenReady { viewModel.startWalletRedirectProcess(paymentUi.ppid, partner.paymentMethod) }
                    }
                }
            }
        }
    }

    fun trackPaymentClick(paymentMedium: String, ppId: String, position: Int) {
        // Nothing is tracked and no lead is posted while there is no purchase model.
        val toPurchase: ToPurchaseModel = viewModel.toPurchaseModel.value ?: return
        val emiEvent = viewModel.emiEvents.value?.peekContent()
        // An instalment label is used only for selectCourse purchases that have an EMI event
        // present; every other case is logged as FullPayment.
        val instalmentType = when {
            toPurchase.productType.equals(
                "selectCourse",
                ignoreCase = true
            ) && emiEvent != null -> InstalmentText.getInstalmentStateLabel(
                toPurchase,
                emiEvent
            )
            else -> "FullPayment"
        }

        val productType = toPurchase.productType
        // A selectCourse that is a skill course is reported as skillCourse, both in the event and
        // in the lead posted below.
        val hashMappedProductType =
            if (productType.equals("selectCourse", ignoreCase = true) && toPurchase.isSkillCourse) {
                "skillCourse"
            } else productType

        val productId = toPurchase.productId
        val productName = toPurchase.title
        val sequenceText = position.toString()
        // Missing goal data is sent as empty strings instead of leaving the attributes out.
        val goalId = toPurchase.goalBundle?.goalId ?: ""
        val goalName = toPurchase.goalBundle?.goalName ?: ""

        val eventAttributes = PaymentPartnerSelectedEventAttributes(
            paymentMedium = paymentMedium,
            ppId = ppId,
            productId = productId,
            productName = productName,
            productType = hashMappedProductType,
            type = instalmentType,
            paymentMediumPosition = sequenceText,
            goalId = goalId,
            goalTitle = goalName
        )
        AnalyticsRouter.trackEvent(PaymentAnalyticsEvent2(eventAttributes), binding.root.context)
        // The lead is posted after the event, using the same mapped product type and goal id.
        viewModel.postPaymentPartnerSelectedLead(productId, hashMappedProductType, goalId)
    }

    companion object {
        /**
         * paymentUIType and lifecycleOwner stay fixed for the holder's lifetime, so a holder
         * cannot switch to serving a different payment type.
         */
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup, viewModel: AllPaymentsViewModel, paymentUIType: String, lifecycleOwner: LifecycleOwner): PaymentPartnerViewHolder3 =
            PaymentPartnerViewHolder3(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.extra_payment_partner_item,
                    viewGroup,
                    false
                ),
                viewModel,
                paymentUIType,
                lifecycleOwner
            )
    }
}
