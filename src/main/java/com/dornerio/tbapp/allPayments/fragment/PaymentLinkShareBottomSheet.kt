/*
 * Presents a non-cancellable bottom sheet with two buttons. One button hands control back to the
 * shared payments view model and closes the sheet, and the other routes through the host
 * activity's back handling. The view model is scoped to the host activity, so any callback it
 * holds is shared with the activity and its other sheets.
 */
package com.dornerio.tbapp.allPayments.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.allPayments.activity.AllPaymentsActivity
import com.dornerio.tbapp.payment.R
import payment.databinding.PaymentErrorBinding
import allpayments.viewmodel.AllPaymentsViewModel
import allpayments.viewmodel.AllPaymentsViewModelFactory

class PaymentLinkShareBottomSheet : BottomSheetDialogFragment() {

    /**
     * Resolved lazily on the first click rather than at creation; the host must be an
     * AllPaymentsActivity, or the cast throws when the factory is built.
     */
    private val viewModel by lazy {
        ViewModelProvider(
                this.requireActivity(),
                AllPaymentsViewModelFactory(this.requireActivity() as AllPaymentsActivity)
        )[AllPaymentsViewModel::class.java]
    }

    lateinit var binding: PaymentErrorBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.dornerio.tbapp.resource_module.R.style.AllPaymentSheetDialog)
        // Back presses and outside taps no longer close the sheet, so the two buttons are the only
        // ways out.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.payment_link_share_bottom_sheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.paymentLinkActionBtn.setOnClickListener {
            onDismissClick(it)
        }

        binding.paymentRetryBtn.setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun onDismissClick(view: View) {
        // The callback runs before the sheet goes away; dismissAllowingStateLoss lets the
        // dismissal proceed even after the activity has saved its state.
        viewModel.invokeReadyCallback()
        this.dismissAllowingStateLoss()
    }

    private fun onCloseClick(view: View) {
        activity?.onBackPressed()
    }

    companion object {
        fun newInstance() = PaymentLinkShareBottomSheet()
    }
}
