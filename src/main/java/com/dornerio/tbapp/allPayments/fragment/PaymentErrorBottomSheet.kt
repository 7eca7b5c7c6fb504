/*
 * Shows a non-cancellable bottom sheet for a failed payment and sends the user's choice back to
 * the activity-scoped AllPaymentsViewModel. onCreate reads the error type string from the
 * arguments set by newInstance. onViewCreated then hides the loader and, in bindErrorState, picks
 * the title, subtitle, image, visible buttons and click actions for that type. Each action either
 * posts an auth or payment event to the view model, asks the view model to run its ready callback,
 * or finishes the host activity, and the sheet is then dismissed.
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
import com.dornerio.tbapp.base.utils.LoaderUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.payment.R as PaymentR
import allpayments.viewmodel.AllPaymentsViewModel
import allpayments.viewmodel.AllPaymentsViewModelFactory
import app.ui3.Event2
import payment.databinding.PaymentErrorBinding2

class PaymentErrorBottomSheet : BottomSheetDialogFragment() {

    lateinit var binding: PaymentErrorBinding2

    private lateinit var paymentErrorType: String

    /**
     * Built on first use, so requireActivity is only called once the sheet is attached; the
     * factory cast requires the host to be an AllPaymentsActivity.
     */
    private val viewModelLazy: Lazy<AllPaymentsViewModel> = lazy {
        ViewModelProvider(
            requireActivity(),
            AllPaymentsViewModelFactory(requireActivity() as AllPaymentsActivity)
        ).get(
            AllPaymentsViewModel::class.java
        )
    }

    private val viewModel: AllPaymentsViewModel by viewModelLazy

    companion object {

        fun newInstance(errorType: String) =
            PaymentErrorBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("payment_error_type", errorType)
                }
            }
    }

    private fun bindErrorState() {
        LoaderUtils.hideLoader(this)
        // This is set for every type, but the pay-in-three, time-out and invalid-coupon branches
        // hide the button; only the share-order and juspay branches make it visible, and unknown
        // types keep the layout's own visibility.
        binding.retryBtn.setOnDebouncedClickListener {
            viewModel.invokeReadyCallback()
            dismiss()
        }

        when (paymentErrorType) {
            "payment_error_pay_in_three_error" -> {
                // Retry is hidden, and the action button dismisses and posts AuthFailed, whereas
                // the share-order and juspay case posts AuthReady.
                binding.retryBtn.visibility = View.GONE
                binding.actionBtn.text = getString(R.string.try_diff_method)
                binding.actionBtn.setOnDebouncedClickListener {
                    dismiss()
                    viewModel.authEvents.value = Event2(AllPaymentsViewModel.AuthState.AuthFailed)
                }
                binding.secondaryActionTv.visibility = View.GONE
                binding.errorSubtitleTv.setText(R.string.transaction_failed_subtitle_no_retry)
            }

            "payment_auth_time_out_error" -> {
                binding.retryBtn.visibility = View.GONE
                binding.secondaryActionTv.visibility = View.GONE
                binding.errorTitleTv.text = getString(R.string.time_out_title)
                binding.errorSubtitleTv.text = getString(R.string.time_out_subtitle)
                binding.actionBtn.visibility = View.VISIBLE
                binding.actionBtn.text = getString(R.string.start_over_again)
                binding.actionBtn.setOnDebouncedClickListener {
                    // The timeout finish is attempted only when the host is an
                    // AllPaymentsActivity; the sheet is dismissed either way.
                    if (activity is AllPaymentsActivity) {
                        (activity as AllPaymentsActivity).finishWithAuthTimeout()
                    }
                    dismiss()
                }
            }

            "payment_order_create_for_share_error", "payment_juspay_error" -> {
                binding.secondaryActionTv.visibility = View.GONE

                binding.retryBtn.visibility = View.VISIBLE
                binding.actionBtn.visibility = View.VISIBLE

                binding.errorIv.setImageResource(R.drawable.ic_payment_error)
                binding.errorTitleTv.setText(R.string.transaction_failed)
                binding.errorSubtitleTv.setText(R.string.transaction_failed_subtitle)
                binding.actionBtn.text = getString(R.string.try_diff_method)
                binding.actionBtn.setOnDebouncedClickListener {
                    dismiss()
                    viewModel.authEvents.value = Event2(AllPaymentsViewModel.AuthState.AuthReady)
                }
            }
            "payment_invalid_coupon_order_error" -> {
                binding.secondaryActionTv.visibility = View.VISIBLE
                binding.retryBtn.visibility = View.GONE
                binding.errorTitleTv.text = getString(R.string.coupon_alert)

                // A missing purchase model or coupon code gives an empty string, so the {coupon}
                // placeholder is replaced with nothing instead of being left in the text.
                val couponCode =
                    viewModel.toPurchaseModel.value?.couponCode.orEmpty()

                binding.errorSubtitleTv.text =
                    getString(R.string.other_payment_subtitle_with_coupon)
                        .replace("{coupon}", couponCode)

                binding.actionBtn.text = getString(R.string.continue_without_coupon)
                binding.actionBtn.setOnDebouncedClickListener {
                    // Continuing without the coupon posts ResetEvent to paymentEvents, unlike the
                    // other actions, which post to authEvents.
                    viewModel.paymentEvents.value = AllPaymentsViewModel.PaymentEvent.ResetEvent
                    dismiss()
                }

                binding.secondaryActionTv.text = getString(R.string.enter_different_card_details)
                // Entering different card details posts AuthPending to authEvents before
                // dismissing.
                binding.secondaryActionTv.setOnDebouncedClickListener {
                    viewModel.authEvents.value =
                        Event2(AllPaymentsViewModel.AuthState.AuthPending)
                    dismiss()
                }
                binding.errorIv.setImageResource(R.drawable.ic_coupon_error)
            }
            else -> {
                //do nothing
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AllPaymentSheetDialog)

        arguments?.let {
            // newInstance always sets this key; if it is missing from the arguments, an
            // IllegalArgumentException is thrown here.
            paymentErrorType =
                it.getString("payment_error_type") ?: throw IllegalArgumentException(
                    "Payment error type missing, either juspay error or coupon required"
                )
        }
        // Back presses and outside taps do not dismiss the sheet; only the button handlers call
        // dismiss.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            PaymentR.layout.payment_error_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindErrorState()
    }
}
