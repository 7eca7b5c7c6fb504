/*
 * Collects and checks debit or credit card details in a four-field form, then hands them to the
 * activity-scoped AllPaymentsViewModel for payment. Text watchers format the expiry and card
 * number as the user types, and the submit button checks all four fields locally before anything
 * is sent. Card lookup results come back through cardDetailsLive and enable the submit button,
 * show a brand icon or mark the number invalid. Auth events from the same view model hide the
 * loader and, while auth is pending, wipe the form. Setup must run after the view is inflated,
 * because every step reads the binding.
 */
package com.dornerio.tbapp.allPayments.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.allPayments.activity.AllPaymentsActivity
import com.dornerio.tbapp.allPayments.ui.PaymentInfoPopUp
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.AsteriskPasswordTransformationMethod
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.KeyboardUtils
import com.dornerio.tbapp.base.utils.LoaderUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.payment.PaymentUiInfo
import com.dornerio.tbapp.models.payment.juspay.CardMetaResponse
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import allpayments.viewmodel.AllPaymentsViewModel
import allpayments.viewmodel.AllPaymentsViewModelFactory
import app.analytics.PaymentCardDetailsFilledAttributes
import app.analytics.events.PaymentCardDetailsFilledEvent
import app.ui3.ToastUtils
import app.ui3.UnhandledContentObserver
import payment.databinding.AtmCardBaseBinding
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference

class NewCardFragment : Fragment() {
    lateinit var binding: AtmCardBaseBinding

    /**
     * Set from the arguments in onCreate; stays null when the fragment was created without
     * arguments.
     */
    internal var partnerId: String? = null

    /**
     * Scoped to the host activity, so this fragment shares state with the activity and anything
     * else using the same provider; the host must be an AllPaymentsActivity or the cast fails.
     */
    internal val viewModel: AllPaymentsViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            AllPaymentsViewModelFactory(requireActivity() as AllPaymentsActivity)
        )[AllPaymentsViewModel::class.java]
    }

    companion object {
        /**
         * Only the key written here is read back in onCreate, so both places must use the same key
         * string.
         */
        fun newInstance(ppId: String) = NewCardFragment().apply {
            arguments = Bundle().apply {
                putString("card_payment_partner_id", ppId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle is tolerated, but a bundle without the partner id throws.
        arguments?.let {
            partnerId = it.getString("card_payment_partner_id")
                ?: throw IllegalArgumentException("Card Payment Partner Missing")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated layout is cast to AtmCardBaseBinding, so the fragment_new_card layout must
        // produce that binding type.
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.payment.R.layout.fragment_new_card,
            container,
            false
        ) as AtmCardBaseBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: click and editor listeners, then formatters, then observers. An observed
        // result that arrives at once can safely touch views that are already set up.
        init()
        setupInputWatchers()
        observeViewModel()
    }

    private fun init() = with(binding) {
        LoaderUtils.hideLoader(this@NewCardFragment)
        KeyboardUtils.showKeyboard(requireContext(), atmCardInclude.firstInput)
        // The card icon acts as a back control, hiding the keyboard first so it does not stay open
        // over the previous screen.
        cardIcon.setOnDebouncedClickListener {
            activity?.let { KeyboardUtils.hideKeyboardFromActivity(it) }
            activity?.onBackPressed()
        }

        // Each field is checked on its own and hasError only accumulates, so every invalid field
        // shows its error in the same tap instead of stopping at the first.
        atmCardInclude.submitButton.setOnDebouncedClickListener(delay = 1000L) {
            var hasError = atmCardInclude.run {
                // 19 characters is 16 digits plus three separators when the formatter inserts a
                // space at lengths 4, 9 and 14, for example "1234 5678 9012 3456".
                if (firstInput.text.toString().length < 19) {
                    firstLayout.error = getString(R.string.card_no_invalid_error)
                    true
                } else {
                    firstLayout.error = ""
                    false
                }
            }

            // Split before validation because the month and year parts are also handed to the
            // submit action below.
            val expiryDate =
                atmCardInclude.thirdInput.text.toString()
                    .split("/")

            atmCardInclude.run {
                // Fewer than 5 characters means the MM/YY form is incomplete, so the date check is
                // skipped and the field is marked invalid.
                if (thirdInput.text.toString().length < 5) {
                    thirdLayout.error = getString(R.string.invalid_date)
                    hasError = true
                } else {
                    if (isExpiryValid(expiryDate[0], expiryDate[1])) {
                        thirdLayout.error = ""
                    } else {
                        thirdLayout.error = getString(R.string.invalid_date)
                        hasError = true
                    }
                }

                if (secondInput.text.toString().length < 3) {
                    secondLayout.error = getString(R.string.invalid_cvv)
                    hasError = true
                } else {
                    secondLayout.error = ""
                }

                if (fourthInput.text.toString().length < 3) {
                    fourthLayout.error = getString(R.string.invalid_name)
                    hasError = true
                } else {
                    fourthLayout.error = ""
                }
            }

            if (hasError) return@setOnDebouncedClickListener

            KeyboardUtils.hideKeyboardFromActivity(requireActivity())

            // Without card metadata from an earlier lookup, the tap ends quietly after the
            // keyboard is hidden and no error is shown.
            val cardMeta = viewModel.cardMetaDetails ?: return@setOnDebouncedClickListener

            // Analytics is sent before the submit action is queued, so it is recorded even if the
            // payment step later fails.
            trackCardDetailsFilled(cardMeta)

            // The collected views, the split expiry and the metadata go to the view model's
            // runWhenReady rather than being submitted here directly.
            viewModel.runWhenReady(
                NewCardSubmitAction(this@NewCardFragment, atmCardInclude, expiryDate, cardMeta)
            )
        }

        atmCardInclude.secondIcon.setOnDebouncedClickListener {
            PaymentInfoPopUp(
                context = binding.root.context,
                owner = viewLifecycleOwner.lifecycle,
                info = PaymentUiInfo(
                    img = "http://cdn.paymentapp.example/images/production/cvv_info_png.png",
                    title = null,
                    subtitle = getString(R.string.cvv_info)
                )
            ).show(binding.atmCardInclude.secondIcon)
        }

        // Masks the CVV with asterisks while leaving its input type unchanged.
        atmCardInclude.secondInput.transformationMethod = AsteriskPasswordTransformationMethod()

        with(atmCardInclude) {
            // The Done key walks the fields in the order card number, expiry, CVV, name and then
            // submits, which differs from the numeric order of the view names.
            firstInput.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    thirdInput.requestFocus(); return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            thirdInput.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    secondInput.requestFocus(); return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            secondInput.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fourthInput.requestFocus(); return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            fourthInput.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Reuses the submit listener, so the same validation runs from the keyboard as
                    // from the button.
                    submitButton.callOnClick();return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupInputWatchers() {
        binding.atmCardInclude.apply {
            // The expiry gets one separator, after the two month digits.
            attachExpiryFormatter(intArrayOf(2), thirdInput)
            attachCardNumberFormatter(intArrayOf(4, 9, 14), firstInput)
            // The name error clears only when the length is exactly 3, the same minimum the submit
            // check uses.
            fourthInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    when (editable?.length) {
                        3 -> {
                            binding.atmCardInclude.fourthLayout.error = ""
                        }
                    }
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            secondInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // The CVV error clears once three or more characters are present, matching the
                    // submit check.
                    if (editable != null && editable.length >= 3) {
                        binding.atmCardInclude.secondLayout.error = ""
                    }
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

            // An empty field lets the touch through; otherwise the cursor is moved to the end
            firstInput.setOnTouchListener { _, _ ->
                if (firstInput.text?.length == 0) {
                    // Returning false leaves the touch to the default handling, so an empty field
                    // focuses normally.
                    firstInput.isClickable = true
                    false
                } else {
                    firstInput.isClickable = true
                    // For a non-empty field the touch is consumed and the cursor is forced to the
                    // end, so text is always edited from its tail.
                    firstInput.setSelection(firstInput.text?.length ?: 0)
                    firstInput.requestFocus()
                    LoaderUtils.showKeyboard(this@NewCardFragment)
                    true
                }
            }

            // Same touch handling as the card number field, applied to the expiry field.
            thirdInput.setOnTouchListener { _, _ ->
                if (thirdInput.text?.length == 0) {
                    thirdInput.isClickable = true
                    false
                } else {
                    thirdInput.isClickable = true
                    thirdInput.setSelection(thirdInput.text?.length ?: 0)
                    thirdInput.requestFocus()
                    LoaderUtils.showKeyboard(this@NewCardFragment)
                    true
                }
            }
        }
    }

    internal fun setInputTextColor(text: EditText, color: Int) {
        text.setTextColor(color)
    }

    /**
     * Hides the brand icon and clears the view model's stored card details, so a later submit
     * finds no metadata until a new lookup succeeds.
     */
    internal fun clearCardState() {
        binding.atmCardInclude.firstIcon.visibility = View.INVISIBLE
        viewModel.clearCardDetails()
    }

    /**
     * The isDeleting flag is captured by the watcher and updated in onTextChanged before
     * afterTextChanged reads it.
     */
    private fun attachExpiryFormatter(positions: IntArray, text: EditText) {
        var isDeleting = false
        text.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(t: Editable?) {
                t?.let {
                    // Adds the separator at the given lengths, or drops the last character while deleting
                    if (it.length in positions) {
                        if (!isDeleting) {
                            // Typing "12" becomes "12/". The setText call re-enters this watcher
                            // at length 3, which is not a separator position, so it does not loop.
                            text.setText(it.toString() + "/")
                            text.setSelection(text.text.length)
                        } else {
                            // Deleting the slash from "12/" leaves "12" at a separator position,
                            // so the month digit is dropped as well and the field becomes "1".
                            text.setText(it.substring(0, it.length - 1))
                            text.setSelection(text.text.length)
                        }
                    }

                    // Any partial date clears the error, so it only shows once all five characters
                    // are present.
                    if (it.length == 0 || it.length < 5) {
                        binding.atmCardInclude.thirdLayout.error = ""
                    }
                    else {
                        when (it.length) {
                            5 -> {
                                val expiryDate =
                                    text.text.toString()
                                        .split("/")
                                if (!isExpiryValid(expiryDate[0], expiryDate[1])) {
                                    binding.atmCardInclude.thirdLayout.error = getString(R.string.invalid_date)
                                } else binding.atmCardInclude.thirdLayout.error = ""
                            }
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A change that removes more characters than it adds counts as deletion, for
                // example before=1 and count=0 when backspacing.
                isDeleting = before > count
            }
        })
    }

    private fun attachCardNumberFormatter(positions: IntArray, text: EditText) {
        // The deleting flag lives in a shared holder so the external watcher can update it and
        // read it back. The space separator and the positions decide the 19-character layout.
        val isDeleting = AtomicReference<Boolean?>(false)
        text.addTextChangedListener(CardNumberTextWatcher(positions, isDeleting, text, this, " "))
    }

    internal fun isExpiryValid(month: String, year: String): Boolean {
        // Two-digit current year, for example 30 when the calendar year ends in 30.
        val yearInt =
            Calendar.getInstance().get(Calendar.YEAR) - 2000
        // Calendar.MONTH is zero-based, so one is added to get 1 to 12.
        val monthInt =
            Calendar.getInstance().get(Calendar.MONTH) + 1
        return try {
            val expiryMonth = Integer.parseInt(month)
            val expiryYear = Integer.parseInt(year)
            if (expiryMonth > 12 || expiryMonth < 1) false
            else {
                // Cards stay valid through their expiry month. If the current year digits are 30
                // and the month is 6, then "06/30" passes and "05/30" fails.
                when {
                    expiryYear > yearInt -> true
                    expiryYear < yearInt -> false
                    expiryYear == yearInt -> {
                        if (expiryMonth < monthInt) {
                            false
                        } else {
                            true
                        }
                    }
                    else -> false
                }
            }
        } catch (e: Exception) {
            // A month or year that is not a number ends here and counts as invalid.
            e.printStackTrace()
            false
        }
    }

    private fun observeViewModel() {
        viewModel.cardDetailsLive.observe(viewLifecycleOwner, UnhandledContentObserver {
            handleCardResult(it)
        })

        // Every auth event hides the loader. Only AuthPending also wipes the form and the card
        // state, so stale details are not reused.
        viewModel.authEvents.observe(viewLifecycleOwner, UnhandledContentObserver {
            LoaderUtils.hideLoader(this)
            if (it is AllPaymentsViewModel.AuthState.AuthPending) {
                clearCardInputs()
                clearCardState()
            }
        })
    }

    /**
     * Loading disables submit. Success may re-enable it, and Error keeps it disabled.
     */
    internal fun handleCardResult(result: RequestResult<Any>) {
        when(result) {
            is RequestResult.Loading -> disableSubmit()
            is RequestResult.Success -> handleCardSuccess(result)
            is RequestResult.Error -> handleCardError(result)
        }
    }

    private fun handleCardSuccess(success: RequestResult.Success<Any>) = with(binding.atmCardInclude) {
        val data = success.data
        // Submit is enabled only when the response is card metadata flagged successful with a
        // non-blank card type.
        if (data is CardMetaResponse && data.success && !data.metaDetails.type.isBlank()) {
            submitButton.isEnabled = true
            setInputTextColor(firstInput, ContextCompat.getColor(requireContext(), R.color.white))
            firstLayout.error = ""
            // The brand icon is shown only when the metadata carries an image; otherwise its
            // visibility is left as it was.
            data.metaDetails.img?.let {
                firstIcon.visibility = View.VISIBLE
                ImageUtils.loadImageWithTransformations(
                    firstIcon.context,
                    firstIcon,
                    it,
                    R.drawable.bg_transparent
                )
            }
        } else {
            // On a rejected lookup the submit button is not touched here, so it keeps the state
            // set by the preceding result.
            firstLayout.error = getString(R.string.card_no_invalid_error)
            setInputTextColor(firstInput, ContextCompat.getColor(requireContext(), R.color.red_200))
        }
    }


    private fun handleCardError(error: RequestResult.Error<Any>) = with(binding.atmCardInclude){
        submitButton.isEnabled = false
        val throwable = error.throwable

        // An IllegalArgumentException or a 404 status message is treated as an unknown card number
        // and shown on the field. Every other error becomes a toast.
        if (throwable is java.lang.IllegalArgumentException ||
            throwable.message?.contains("Bad status code 404") == true
        ) {
            firstLayout.error = getString(R.string.card_no_invalid_error)
            setInputTextColor(firstInput, ContextCompat.getColor(requireContext(), R.color.red_200))
        } else {
            LoaderUtils.hideLoader(this@NewCardFragment)
            // Connectivity decides between the generic server-error toast and the no-network
            // toast.
            if (NetworkUtils2.isNetworkAvailable(requireContext())) {
                onServerError(getString(R.string.server_error_occurred))
            } else {
                onNetworkError()
            }
        }
    }
    
    private fun disableSubmit() = binding.atmCardInclude.submitButton.run {
        isEnabled = false
    }

    /**
     * Also disables submit, so the emptied form cannot be sent until a new lookup succeeds.
     */
    internal fun clearCardInputs() = with(binding.atmCardInclude) {
        firstInput.text?.clear()
        secondInput.text?.clear()
        thirdInput.text?.clear()
        fourthInput.text?.clear()
        submitButton.isEnabled = false
    }

    /**
     * Sends the card type, bank and brand from the lookup metadata to analytics.
     */
    internal fun trackCardDetailsFilled(cardMeta: CardMetaResponse.CardMetaDetails) {
        AnalyticsRouter.trackEvent(
            PaymentCardDetailsFilledEvent(
                PaymentCardDetailsFilledAttributes(
                    ppCardType = cardMeta.type,
                    ppCardBank = cardMeta.bank,
                    ppCardBrand = cardMeta.brand
                )
            ),
            activity
        )
    }

    private fun onNetworkError(){
        ToastUtils.showToast(requireContext(), getString(R.string.network_not_found))
    }
    private fun onServerError(message: String){
        ToastUtils.showToast(requireContext(), message)
    }

}
