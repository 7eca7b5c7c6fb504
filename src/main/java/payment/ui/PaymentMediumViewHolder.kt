/*
 * Renders one payment-medium card in the payments list and drives its inner partner list, UPI ID
 * entry and EMI dimming. bind resets the per-bind state, sets the headings, optionally applies
 * installment selection and configures the footer through bindPaymentOption. For mediums other
 * than cards, bindMediumList then builds a fresh inner adapter and either submits a capped item
 * list or, for UPI, waits for balance results. UPI results come through LiveData observers that
 * observeViewModel registers once per holder. Balance results filter partners down to detected
 * apps, and validation results either start UPI collect or show the inline error. The observer
 * flags and the upiMedium field persist across recycling so observers are never stacked.
 */
package payment.ui

import android.graphics.drawable.ColorDrawable
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.base.utils.KeyboardUtils
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.payment.MorePaymentPartnerUI
import com.dornerio.tbapp.models.payment.PaymentMedium
import com.dornerio.tbapp.models.payment.PaymentUI
import com.dornerio.tbapp.models.payment.ValidateUPIResponse
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import allpayments.viewmodel.AllPaymentsViewModel
import allpayments.viewmodel.AllPaymentsViewModel.AuthState
import allpayments.viewmodel.AllPaymentsViewModel.EmiEvent
import allpayments.viewmodel.AllPaymentsViewModel.PaymentEvent
import app.analytics.UpiAppsDetectedEventAttributes
import app.analytics.PaymentPartnerSelectedEventAttributes
import app.analytics.events.PaymentAnalyticsEvent2
import app.analytics.events.UpiAppsDetectedEvent
import app.payment.InstalmentText
import app.payment.PaymentMediumCodes
import app.ui3.PeekContentObserver
import app.ui3.ToastUtils
import app.ui3.UnhandledContentObserver
import payment.databinding.ProgressCardBaseBinding

/**
 * Every observer this holder adds is scoped to lifecycleOwner, not to a single bind, so observers
 * outlive rebinding and read mutable fields instead of captured arguments.
 */
class PaymentMediumViewHolder(
    val binding: ProgressCardBaseBinding,
    val viewModel: AllPaymentsViewModel,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            viewModel: AllPaymentsViewModel,
            lifecycleOwner: LifecycleOwner
        ): PaymentMediumViewHolder {
            // The layout comes from the payment module's R, written out in full because the
            // imported R is the resource module's.
            val binding = DataBindingUtil.inflate<ProgressCardBaseBinding>(
                inflater,
                com.dornerio.tbapp.payment.R.layout.payment_partner_medium_item,
                viewGroup,
                false
            )
            return PaymentMediumViewHolder(
                binding,
                viewModel,
                lifecycleOwner
            )
        }
    }

    /**
     * It is assigned only in bindMediumList, so it must be set before handleSuccess calls
     * submitList on it.
     */
    lateinit var adapter: PaymentAdapter
    /**
     * It guards attachTextWatcher for the current bind, and bind resets it so that a later error
     * registers a watcher again.
     */
    private var listenerAttached = false
    private var textWatcher: TextWatcher? = null
    /**
     * It keeps the divider added by the last bindMediumList so the next bind can remove it.
     */
    private var dividerDecoration: RecyclerView.ItemDecoration? = null
    /**
     * The once-registered balance observer reads this instead of a captured medium, and bind
     * clears it so results are ignored until a UPI medium is bound again.
     */
    private var upiMedium: PaymentMedium? = null
    /**
     * These flags are set once and never cleared, so each observer is registered at most once for
     * the holder's life.
     */
    private var upiObserversAttached = false
    private var colorObserverAttached = false

    /**
     * Loading shows the spinner, Error only hides it and leaves the current list as it was, and
     * Success filters the partners.
     */
    private fun handleResult(result: RequestResult<*>, paymentMedium: PaymentMedium) {
        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success<*> -> handleSuccess(result, paymentMedium)
            is RequestResult.Error -> showErrorState()
        }
    }

    private fun showErrorState() {
        binding.processProgress.visibility = View.GONE
    }

    private fun showLoading() {
        binding.processProgress.visibility = View.VISIBLE
    }

    /**
     * Only HashMap data is used, and its keys are matched against each partner's payWithApp. For
     * example, with items A, B, C where only A's payWithApp is a key, the list becomes [A], kept
     * in cardItems order.
     */
    private fun handleSuccess(result: RequestResult.Success<*>, paymentMedium: PaymentMedium) {
        val data = result.data
        if (data is HashMap<*, *>) {
            val listOfPaymentPartners = mutableListOf<Any?>()
            paymentMedium.cardItems.forEach { payment ->
                if (data.containsKey(viewModel.getUpiPartner(payment.ppid)?.payWithApp)) {
                    listOfPaymentPartners.add(payment)
                }
            }
            adapter.submitList(listOfPaymentPartners)
            binding.processProgress.visibility = View.GONE
            // An empty result hides the overlay and logs nothing, while a non-empty one shows the
            // overlay and logs the count and titles.
            if (listOfPaymentPartners.isEmpty())
                binding.overlayView.visibility = View.GONE
            else {
                binding.overlayView.visibility = View.VISIBLE
                val count = listOfPaymentPartners.size
                // The cast requires every kept cardItem to be a PaymentUI.
                val nameList = listOfPaymentPartners.map { (it as PaymentUI).title }
                AnalyticsRouter.trackEvent(
                    UpiAppsDetectedEvent(
                        UpiAppsDetectedEventAttributes(
                            totalAppsDetected = count,
                            detectedApps = ArrayList(nameList)
                        )
                    ),
                    binding.root.context
                )
            }
        }
    }

    private fun showNetworkError() {
        binding.root.context?.let {
            ToastUtils.showToast(
                it,
                it.getString(R.string.network_not_found)
            )
        }
    }

    private fun showMessage(message: String) {
        binding.root.context?.let {
            ToastUtils.showToast(
                it,
                message
            )
        }
    }

    /**
     * It hides the keyboard first, then picks the server-error or no-network toast by checking
     * connectivity at that moment.
     */
    private fun handleError() {
        binding.root.context?.let {
            KeyboardUtils.hideKeyboardFromView(binding.couponInput, it)
            if (NetworkUtils2.isNetworkAvailable(it)) {
                showMessage(
                    it.getString(R.string.server_error_occurred)
                )
            } else {
                showNetworkError()
            }
        }

    }

    private fun handleValidateResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> resetState()
            is RequestResult.Success<*> -> handleValidateSuccess(result)
            is RequestResult.Error -> handleError()
        }
    }

    /**
     * Data that is not a ValidateUPIResponse is ignored.
     */
    private fun handleValidateSuccess(result: RequestResult.Success<*>) {
        val data = result.data
        if (data is ValidateUPIResponse) {

            // Only the exact status "VALID" starts collect, and any other status shows the inline
            // error.
            if (data.validateUPIDetails.status == "VALID") {
                binding.couponMessage.visibility = View.GONE
                binding.root.context?.let { context ->
                    viewModel.runWhenReady {
                        viewModel.startUpiCollectProcess(
                            AppRemoteConfig.getInstance().upiCollectPPIdValue,
                            data.validateUPIDetails.vpa,
                            context.getString(R.string.upi_collect)
                        )
                    }
                }
            } else {
                binding.couponMessage.visibility = View.VISIBLE
                attachTextWatcher()
            }
        }
    }

    //This function is used to attach the text watcher to the input field.
    // This is used to clear the error message when the user starts typing in the input field.
    private fun attachTextWatcher() {
        // If a watcher was already attached in this bind it does nothing, and otherwise the
        // watcher from an earlier bind is removed so only one stays on the input.
        if (listenerAttached) return
        textWatcher?.let { binding.couponInput.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.couponMessage.visibility = View.GONE
            }
        }
        textWatcher = watcher
        binding.couponInput.addTextChangedListener(watcher)
        listenerAttached = true
    }

    /**
     * A new adapter is built on every bind because the UI type and layout may differ from the
     * holder's previous medium.
     */
    private fun bindMediumList(paymentMedium: PaymentMedium) {
        adapter = PaymentAdapter(
            viewModel,
            paymentMedium.paymentUiType,
            paymentMedium.uiLayout,
            lifecycleOwner
        )
        val linearLayoutManager = SmoothScrollLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        dividerDecoration?.let { binding.processRecycler.removeItemDecoration(it) }
        dividerDecoration = null
        // The "thumb" layout scrolls horizontally with no divider, and any other layout is
        // vertical with a divider.
        if(paymentMedium.uiLayout == "thumb")
            linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        else{
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            val decoration = DividerItemDecoration(binding.root.context, RecyclerView.VERTICAL)
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.drawable_divider_dce9f3
            )?.apply { decoration.setDrawable(this) }
            // The previous decoration is removed on each bind, so a reused holder keeps a single
            // divider.
            binding.processRecycler.addItemDecoration(decoration)
            dividerDecoration = decoration
        }

        binding.processRecycler.layoutManager = linearLayoutManager
        binding.processRecycler.adapter = adapter
        binding.processRecycler.visibility = View.VISIBLE
        binding.processProgress.visibility = View.GONE

        // The limit caps the visible items for non-UPI mediums. For example, with a limit of 4 and
        // 6 items the list holds 4 items plus one MorePaymentPartnerUI tile, while with 4 items
        // all 4 are shown and no tile is added.
        val paymentMediums = mutableListOf<Any?>()
        val limit = PaymentMediumCodes.getPaymentMediumCode(paymentMedium)
        if (paymentMedium.paymentUiType != "upi") {
            if (paymentMedium.cardItems.size > limit) {
                paymentMediums.addAll(paymentMedium.cardItems.take(limit).toList())
                paymentMediums.add(
                    MorePaymentPartnerUI(
                        binding.root.context.getString(
                            R.string.more
                        )
                    )
                )
            } else {
                paymentMediums.addAll(paymentMedium.cardItems)
            }
            adapter.submitList(paymentMediums)
        } else {
            // UPI submits nothing here, and its list is filled when a balance result reaches
            // handleResult.
            bindPaymentOption(paymentMedium)
            observeViewModel(paymentMedium)
        }
        // Netbanking and wallet mediums are published to the view model on every bind of those
        // types.
        if (paymentMedium.paymentUiType == "netbanking")
            viewModel.paymentMedium.value = paymentMedium
        if(paymentMedium.paymentUiType == "wallet")
            viewModel.paymentMediumItems.value = paymentMedium
    }

    /**
     * The second icon is reset for every type first, so a recycled holder drops styling from a
     * previous medium.
     */
    private fun bindPaymentOption(paymentMedium: PaymentMedium) {
        val defaultColor =
            ContextCompat.getColor(binding.includeProgress.secondIcon.context, R.color.dodger_blue)
        with(binding.includeProgress) {
            secondIcon.setImageResource(R.drawable.ic_add)
            ImageViewCompat.setImageTintList(secondIcon, ColorStateList.valueOf(defaultColor))
            secondIcon.setBackgroundResource(R.drawable.bg_hollow_round_7_dae7fd)
        }
        // The position is 1-based. For example, with sequence2 [upi, cards] and "cards" it is 2, a
        // type missing from the list gives 0 and a null sequence gives 1.
        val index = (viewModel.sequence2?.indexOf(paymentMedium.paymentUiType) ?: 0) + 1

        if (paymentMedium.paymentUiType == "cards") {
            with(binding.includeProgress) {
                tertiaryText.setText(R.string.pay_with_card_text)
                secondaryText.setText(R.string.visa_mastercard_rupay_amp_more)
                fourthIcon.visibility = View.VISIBLE
                primaryText.visibility = View.GONE
                footerLayout.visibility = View.VISIBLE
                footerLayout.setOnDebouncedClickListener {
                    // It uses the first card item, so a cards medium needs at least one item.
                    viewModel.paymentEvents.value =
                        PaymentEvent.CardSelected(paymentMedium.cardItems[0].ppid)
                    trackPaymentSelection(
                        "cards",
                        paymentMedium.cardItems[0].ppid,
                        index
                    )
                }
                thirdIcon.visibility = View.GONE
            }
        } else if ("upi" == paymentMedium.paymentUiType) {
            with(binding.includeProgress) {
                fourthIcon.visibility = View.VISIBLE
                primaryText.visibility = View.GONE
                footerLayout.visibility = View.VISIBLE
                thirdIcon.visibility = View.GONE
                tertiaryText.setText(R.string.add_upi_id)
                secondaryText.setText(R.string.pay_with_upi_id)
                fourthIcon.visibility = View.VISIBLE
                thirdIcon.visibility = View.GONE
                // Tapping the footer swaps it for the input group and opens the keyboard.
                footerLayout.setOnClickListener {
                    footerLayout.visibility = View.GONE
                    binding.couponGroup.visibility = View.VISIBLE
                    KeyboardUtils.showKeyboard(binding.couponInput.context, binding.couponInput)
                }
            }
            // The Done key goes through the apply button so both paths share the same debounced
            // handler.
            binding.couponInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.applyButton.callOnClick()
                    true // Consume the action
                } else {
                    false // Pass the event further
                }
            }
            // Taps within 1000 ms are debounced, and blank input only hides the message. Any
            // non-blank submit is tracked as "upi-collect" before the "@" check. Input without "@"
            // shows the error locally, while input with "@" is sent to validateUpiVpa, whose
            // result returns through the upiValidation observer.
            binding.applyButton.setOnDebouncedClickListener(1000L) {
                binding.couponMessage.visibility = View.GONE
                if (binding.couponInput.text.isNullOrBlank())
                    return@setOnDebouncedClickListener
                KeyboardUtils.hideKeyboardFromView(binding.couponInput, binding.couponInput.context)
                val ppIdValue =
                    AppRemoteConfig.getInstance().upiCollectPPIdValue
                trackPaymentSelection("upi-collect", ppIdValue, index)

                val vpa = binding.couponInput.text.toString()
                if (vpa.contains("@"))
                    viewModel.validateUpiVpa(vpa)
                else {
                    binding.couponMessage.visibility = View.VISIBLE
                    binding.couponMessage.requestFocus()
                    attachTextWatcher()
                }
            }
        } else {
            with(binding.includeProgress) {
                // Other mediums get a fixed 58dp square second icon by replacing its layout params
                // outright.
                secondIcon.layoutParams = ConstraintLayout.LayoutParams(
                    UiUtils.dpToPxStatic(58),
                    UiUtils.dpToPxStatic(58)
                )
            }
        }
    }

    /**
     * It runs only when bind is called with shouldSelect. A payInEMI medium whose single item has
     * plan "payIn3" is selected directly.
     */
    private fun applyInstallmentSelection(paymentMedium: PaymentMedium) {
        if (paymentMedium.paymentUiType == "payInEMI" &&
            paymentMedium.cardItems.size == 1 &&
            paymentMedium.cardItems[0].plan == "payIn3"
        ) {
            viewModel.setPaymentUi(paymentMedium.cardItems[0])
        }
        // This runs on every selected bind, so the flag is set to false for any medium that is not
        // a bnpl medium with exactly one item.
        viewModel.setCanPayInEmi(
            paymentMedium.paymentUiType == "bnpl" &&
                    paymentMedium.cardItems.size == 1
        )
    }

    private fun observeViewModel(paymentMedium: PaymentMedium) {
        // Observers are added once per holder and read the medium bound last, so a reused holder
        // does not stack observers on the same data.
        upiMedium = paymentMedium
        if (upiObserversAttached) {
            // The list's adapter is new on each bind, so the last balance result fills it again.
            viewModel.balanceStatus.value?.let { handleResult(it, paymentMedium) }
            return
        }
        upiObserversAttached = true
        // The observer reads upiMedium at delivery time, so it always uses the medium bound last.
        viewModel.balanceStatus.observe(lifecycleOwner) { result ->
            result?.let { r -> upiMedium?.let { handleResult(r, it) } }
        }
        viewModel.upiValidation.observe(lifecycleOwner) { result ->
            result?.let { handleValidateResult(it) }
        }
        // When auth becomes ready, the typed UPI ID is cleared.
        viewModel.authEvents.observe(lifecycleOwner, UnhandledContentObserver{ event ->
            if(event is AuthState.AuthReady) {
                binding.couponInput.setText("")
            }
        })
    }

    /**
     * It logs a partner-selected analytics event and posts a lead, and returns silently when there
     * is no purchase model.
     */
    fun trackPaymentSelection(
        paymentMedium: String,
        ppId: String,
        index: Int
    ) {
        val progressCardContent = viewModel.toPurchaseModel.value ?: return
        // The EMI event is read with peekContent, and the installment label is used only for
        // selectCourse products when such an event exists, otherwise "FullPayment".
        val event = viewModel.emiEvents.value?.peekContent()
        val installmentValue =
            if (progressCardContent.productType.equals("selectCourse", true) && event != null)
                InstalmentText.getInstalmentStateLabel(
                    progressCardContent,
                    event
                )
            else "FullPayment"
        // Skill courses within selectCourse are reported as "skillCourse", and any other product
        // keeps its own productType.
        val itemTypeValue =
            if (progressCardContent.productType.equals("selectCourse", true) &&
                progressCardContent.isSkillCourse
            ) "skillCourse"
            else progressCardContent.productType
        AnalyticsRouter.trackEvent(
            PaymentAnalyticsEvent2(
                PaymentPartnerSelectedEventAttributes(
                    paymentMedium = paymentMedium,
                    ppId = ppId,
                    productId = progressCardContent.productId,
                    productName = progressCardContent.title,
                    productType = itemTypeValue,
                    type = installmentValue,
                    paymentMediumPosition = index.toString(),
                    goalId = progressCardContent.goalBundle?.goalId ?: "",
                    goalTitle = progressCardContent.goalBundle?.goalName ?: ""
                )
            ),
            binding.root.context
        )
        viewModel.postPaymentPartnerSelectedLead(
            productId = progressCardContent.productId,
            itemType = itemTypeValue,
            goalId = progressCardContent.goalBundle?.goalId ?: ""
        )
    }

    private fun resetState() {
    }

    /**
     * listenerAttached and upiMedium are reset before anything else so state from the previous
     * medium does not leak into this bind.
     */
    fun bind(paymentMedium: PaymentMedium, shouldSelect: Boolean) {
        listenerAttached = false
        upiMedium = null
        binding.summaryHeading.text = paymentMedium.title
        binding.containerLayout.visibility = View.GONE
        if (
            paymentMedium.paymentUiType == "payInEMI" ||
            paymentMedium.paymentUiType == "bnpl"
        ) {
            binding.processHeading.visibility = View.VISIBLE
        } else {
            binding.processHeading.visibility = View.GONE
        }
        if(shouldSelect) applyInstallmentSelection(paymentMedium)
        bindPaymentOption(paymentMedium)
        // Cards have no inner list, so the recycler and overlay are hidden and no adapter is
        // created for them.
        if (paymentMedium.paymentUiType != "cards")
            bindMediumList(paymentMedium)
        else {
            binding.overlayView.visibility = View.GONE
            binding.processRecycler.visibility = View.GONE
        }
        observeColorState()
    }

    // Dims the card while an EMI toggle or EMI id selection is pending.
    fun observeColorState() {
        // This observer is also registered once per holder, and it sets a themed translucent
        // foreground over the card for the two EMI pending events.
        if (colorObserverAttached) return
        colorObserverAttached = true
        viewModel.emiEvents.observe(lifecycleOwner, PeekContentObserver{ event ->
            if (event !is EmiEvent.EmiToggled && event !is EmiEvent.EmiIdSelected) {
                binding.processLayout.foreground = null
            } else {
                binding.processLayout.foreground = ColorDrawable(
                    ThemeUtils.resolveAttributeValue(
                        binding.root.context,
                        R.attr.color_appBackground_90_alpha
                    )
                )
            }
        })
    }

}
