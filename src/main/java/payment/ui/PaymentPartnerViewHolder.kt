/*
 * Binds one payment partner card and turns a tap on it into analytics plus the matching payment
 * flow on the shared AllPaymentsViewModel. bind fills the card from a PaymentUI and installs a
 * debounced click listener. The listener reports the tap through trackPaymentClick, looks up the
 * partner for the holder's payment type and hands the start call to runWhenReady.
 * trackPaymentClick reads the view model's purchase model and EMI data to build both the analytics
 * event and the lead. The payment type is fixed for each holder when create builds it.
 */
package payment.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PaymentPartnerSelectedEventAttributes
import app.analytics.events.PaymentAnalyticsEvent2
import app.payment.InstalmentText
import allpayments.viewmodel.AllPaymentsViewModel
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.payment.PaymentUI
import com.dornerio.tbapp.payment.R
import payment.databinding.InfoCardBaseBinding

/**
 * Will hold one PaymentUI view
 */

internal class PaymentPartnerViewHolder(
    private val binding: InfoCardBaseBinding,
    val viewModel: AllPaymentsViewModel,
    private val paymentUIType: String,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(paymentUI: PaymentUI) {
        // Falls back to the full title when the short title is blank.
        binding.subtitleView.text =
            if (paymentUI.shortTitle.isBlank()) paymentUI.title else paymentUI.shortTitle

        ImageUtils.loadImageWithTransformations(
            binding.cardIcon.context,
            binding.cardIcon,
            paymentUI.img
        )

        // INVISIBLE rather than GONE keeps the title's space in the layout when there is no short
        // description.
        if (paymentUI.shortDescription.isNullOrBlank().not()) {
            binding.titleView.visibility = View.VISIBLE
            binding.titleView.text = paymentUI.shortDescription
        } else {
            binding.titleView.visibility = View.INVISIBLE
        }

        binding.rootLayout.setOnDebouncedClickListener(1000) {

            // The position is one-based: for a sequence of upi, wallet, netbanking a wallet card
            // gets 2, a type absent from the sequence gives -1 + 1 = 0, and a null sequence gives
            // 1.
            var sequenceIndex = viewModel.sequence2?.indexOf(paymentUIType) ?: 0
            sequenceIndex += 1
            // Each branch tracks the tap before the partner lookup, so the tap is reported even
            // when no partner matches and the flow stops; any other type does nothing.
            when (paymentUIType) {
                "netbanking" -> {
                    trackPaymentClick(
                        "netbanking-${paymentUI.title}", paymentUI.ppid,
                        sequenceIndex
                    )
                    val partner = viewModel.getNetbankingPartner(paymentUI.ppid) ?: return@setOnDebouncedClickListener
                    viewModel.runWhenReady {
                        viewModel.startNetbankingProcess(paymentUI.ppid, partner.paymentMethod)
                    }
                }
                "wallet" -> {
                    trackPaymentClick(
                        "wallet-${paymentUI.title}", paymentUI.ppid,
                        sequenceIndex
                    )
                    val partner = viewModel.getWalletPartner(paymentUI.ppid) ?: return@setOnDebouncedClickListener
                    viewModel.runWhenReady {
                        viewModel.startWalletRedirectProcess(paymentUI.ppid, partner.paymentMethod)
                    }
                }
                "upi" -> {
                    trackPaymentClick(
                        "upi-${paymentUI.title}", paymentUI.ppid, sequenceIndex
                    )
                    val partner = viewModel.getUpiPartner(paymentUI.ppid) ?: return@setOnDebouncedClickListener
                    viewModel.runWhenReady {
                        viewModel.startUpiIntentProcess(
                            paymentUI.ppid,
                            partner.payWithApp,
                            partner.displayNote
                        )
                    }
                }
            }
        }
    }

    fun trackPaymentClick(
        paymentMedium: String, ppId: String,
        positionInSequence: Int
    ) {
        // Nothing is tracked or posted until a purchase model has been loaded.
        val toPurchaseModel = viewModel.toPurchaseModel.value ?: return
        val emiDetails = viewModel.emiEvents.value?.peekContent()
        // Only selectCourse purchases with EMI data get an instalment label; everything else is
        // reported as FullPayment.
        val instalmentStatus =
            if (toPurchaseModel.productType.equals("selectCourse", ignoreCase = true)) {
                emiDetails?.let {
                    InstalmentText.getInstalmentStateLabel(
                        toPurchaseModel,
                        it
                    )
                } ?: "FullPayment"
            } else "FullPayment"

        // Skill courses sold as selectCourse are reported as skillCourse, and the same value is
        // sent with the lead below.
        val productType = if (toPurchaseModel.productType.equals(
                "selectCourse",
                ignoreCase = true
            ) && toPurchaseModel.isSkillCourse
        ) "skillCourse"
        else toPurchaseModel.productType

        // A missing goal bundle sends empty strings for the goal id and name, both here and in the
        // lead.
        val paymentPartnerSelectedEventAttributes =
            PaymentPartnerSelectedEventAttributes(
                paymentMedium, ppId,
                toPurchaseModel.productId, toPurchaseModel.title,
                productType, instalmentStatus, positionInSequence.toString(),
                toPurchaseModel.goalBundle?.goalId ?: "",
                toPurchaseModel.goalBundle?.goalName ?: ""
            )

        AnalyticsRouter.trackEvent(
            PaymentAnalyticsEvent2(
                paymentPartnerSelectedEventAttributes
            ), binding.root.context
        )
        viewModel.postPaymentPartnerSelectedLead(
            toPurchaseModel.productId,
            productType,
            toPurchaseModel.goalBundle?.goalId ?: ""
        )
    }

    companion object {
        /**
         * Inflates the card unattached because the RecyclerView attaches item views itself.
         */
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            viewModel: AllPaymentsViewModel,
            paymentUIType: String,
        ) = PaymentPartnerViewHolder(
            DataBindingUtil.inflate(
                inflater,
                R.layout.payment_partner_thumb_item,
                viewGroup,
                false
            ), viewModel, paymentUIType
        )
    }
}
