/*
 * Binds one payment-partner row and starts that partner's payment flow when the row is tapped.
 * bind() fills the texts, info pop-up and image, then branches on paymentUIType. Wallet rows that
 * need linking get view-model observers, attached once per holder, that redraw the row as checkout
 * results arrive. The footer click works out a 1-based position, sends analytics through
 * trackPaymentClick and hands the start call to viewModel.runWhenReady. A companion map keyed by
 * view model records which preselected payment has already been auto-clicked, so bind() fires that
 * click only once.
 */
package payment.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap
import allpayments.viewmodel.AllPaymentsViewModel
import app.analytics.PaymentPartnerSelectedEventAttributes
import app.analytics.events.PaymentAnalyticsEvent2
import app.payment.InstalmentText
import app.ui3.UnhandledContentObserver
import com.dornerio.tbapp.allPayments.ui.PaymentInfoPopUp
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.payment.PaymentUI
import com.dornerio.tbapp.models.payment.wallet.WalletPartner
import com.dornerio.tbapp.models.payment.wallet.WalletStatus
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import payment.databinding.ProgressBindingBase

class PaymentPartnerViewHolder2(
    val binding: ProgressBindingBase,
    val viewModel: AllPaymentsViewModel,
    private val paymentUIType: String,
    val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Last status from a successful link result or from findWalletStatus on a tap; bind() does not
     * clear it.
     */
    private var walletStatus: WalletStatus? = null

    /**
     * Partner that the shared observers report to. It is nulled on each wallet bind and set again
     * only for partners that need linking, so observers stay silent for other rows.
     */
    private var linkPartner: WalletPartner? = null
    /**
     * Ensures the observers are registered only on the first observeWalletLinkResults call for
     * this holder.
     */
    private var linkObserversAdded = false


    /**
     * Called when auth becomes ready and on a second tap of a linked wallet, so tapping toggles
     * the pay button off.
     */
    private fun resetPayButton() {
        binding.actionButton.visibility = View.GONE
        binding.fourthIcon.setImageResource(R.drawable.unchecked)
    }

    /**
     * Null does nothing. A linked wallet shows its balance in titleText; an unlinked one falls
     * back to the link button.
     */
    private fun showWalletStatus(walletStatus: WalletStatus?) {
        if (walletStatus != null) {
            if (walletStatus.linked) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = walletStatus.currentBalance.toString()
                binding.primaryText.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
               // The unchecked icon is set only while the pay button is hidden, so a row already
               // showing the pay button keeps its check mark.
               if(binding.actionButton.visibility == View.GONE){
                   binding.fourthIcon.setImageResource(R.drawable.unchecked)
               }
                binding.fourthIcon.visibility = View.VISIBLE
            } else {
                showLinkButton()
            }
        }
    }

    /**
     * Clearing linkPartner first stops a recycled holder from drawing results for its previous
     * row's partner. If no partner is found, visibilities stay as they were.
     */
    private fun bindWalletLinkState(item: PaymentUI) {
        linkPartner = null
        viewModel.getWalletPartner(item.ppid)?.let { walletPartner ->
            if (walletPartner.shouldLink) {
                binding.fourthIcon.visibility = View.GONE
                binding.primaryText.visibility = View.VISIBLE
                observeWalletLinkResults(walletPartner)
            } else {
                binding.fourthIcon.visibility = View.VISIBLE
                binding.primaryText.visibility = View.GONE
            }
        }
    }

    private fun observeWalletLinkResults(walletPartner: WalletPartner) {
        // Observers are added once per holder and tied to lifecycleOwner; a rebind only changes
        // the partner they report to.
        linkPartner = walletPartner
        if (linkObserversAdded) {
            // A rebound row shows the last link result for its new partner.
            viewModel.checkoutStatus.value?.let { dispatchLinkResult(it, walletPartner) }
            return
        }
        linkObserversAdded = true
        // LiveData delivers its current value when the observer becomes active, so the first
        // registration also shows an existing result.
        viewModel.checkoutStatus.observe(lifecycleOwner) {
            linkPartner?.let { partner -> dispatchLinkResult(it, partner) }
        }
        // AuthReady resets the pay button whatever partner this holder shows, because linkPartner
        // is not checked here.
        viewModel.authEvents.observe(lifecycleOwner, UnhandledContentObserver<AllPaymentsViewModel.AuthState> {
            if(it is AllPaymentsViewModel.AuthState.AuthReady) {
                resetPayButton()
            }
        })
    }

    /**
     * Routes by RequestResult subtype; any other subtype leaves the row unchanged.
     */
    private fun dispatchLinkResult(
        it: RequestResult<*>,
        walletPartner: WalletPartner
    ) {
        if (it is RequestResult.Loading<*>) {
            showLinkLoading(walletPartner)
        } else if (it is RequestResult.Success<*>) {
            handleLinkSuccess(it, walletPartner)
        } else if (it is RequestResult.Error<*>) {
            handleLinkError(it, walletPartner)
        }
    }

    private fun handleLinkError(
        it: RequestResult.Error<*>,
        walletPartner: WalletPartner
    ) {
        // Only partners that need linking fall back to the link button on error.
        if (walletPartner.shouldLink) {
            showLinkButton()
        }
    }

    /**
     * Leaves only the spinner visible; partners that need no linking keep their layout.
     */
    private fun showLinkLoading(walletPartner: WalletPartner) {
        if (walletPartner.shouldLink) {
            binding.primaryText.visibility = View.GONE
            binding.fourthIcon.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Expects the data to be a HashMap keyed by payment method. If the entry for
     * walletPartner.paymentMethod is a WalletStatus, it is stored and shown. A missing key,
     * another value type or non-map data shows the link button.
     */
    private fun handleLinkSuccess(
        it: RequestResult.Success<*>,
        walletPartner: WalletPartner
    ) {
        val response = it.data

        val isValid = when (response) {
            is HashMap<*, *> -> {
                with(response) {
                    if (this.containsKey(walletPartner.paymentMethod) && this[walletPartner.paymentMethod] is WalletStatus) true
                    else false
                }
            }
            else -> false
        }

        if (isValid) {
            // These casts repeat the checks already made for isValid.
            walletStatus = (response as HashMap<*, *>)[walletPartner.paymentMethod] as WalletStatus
            showWalletStatus(walletStatus)
        } else {
            showLinkButton()
        }
    }
    /**
     * Nothing happens when sdkPresent is null; otherwise the direct-debit start is handed to
     * runWhenReady.
     */
    private fun linkWallet(item: PaymentUI, walletPartner: WalletPartner){
        walletPartner.sdkPresent?.let { sdkPresent ->
            viewModel.runWhenReady {
                viewModel.startWalletDirectDebitProcess(
                    item.ppid,
                    walletPartner.paymentMethod,
                    sdkPresent
                )
            }
        }
    }
    /**
     * Three paths. If the partner needs linking and the pay button is hidden, the stored status is
     * looked up: a linked wallet reveals a pay button, an unlinked one starts the wallet process
     * without analytics. If the button is already visible, it is hidden again. A partner that
     * needs no linking is tracked and redirected.
     */
    private fun handleWalletClick(
        item: PaymentUI,
        walletPartner: WalletPartner,
        itemIndex: Int
    ) {
        if (walletPartner.shouldLink) {
            if (binding.actionButton.visibility == View.GONE) {
                walletStatus = viewModel.findWalletStatus(walletPartner.paymentMethod)
                if (walletStatus?.linked == true) {
                    binding.actionButton.visibility = View.VISIBLE
                    binding.fourthIcon.setImageResource(R.drawable.ic_check_circle)

                    // The listener is replaced each time the button appears, so it captures the
                    // current item and index.
                    binding.actionButton.setOnDebouncedClickListener(1000L) {
                        trackPaymentClick(
                            "wallet-${item.title}",
                            item.ppid,
                            itemIndex
                        )
                        linkWallet(item,walletPartner)
                    }
                } else {
                    viewModel.runWhenReady {
                        viewModel.startWalletProcess(paymentMethod = walletPartner.paymentMethod)
                    }
                }

            } else {
                resetPayButton()
            }
        } else {
            trackPaymentClick(
                "wallet-${item.title}",
                item.ppid,
                itemIndex
            )

            viewModel.runWhenReady {
                viewModel.startWalletRedirectProcess(
                    item.ppid,
                    walletPartner.paymentMethod
                )
            }
        }
    }

    /**
     * Touches only primaryText and the spinner; the other views keep their state.
     */
    private fun showLinkButton() {
        binding.primaryText.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }


    /**
     * Steps run in order, and the bnpl block near the end sets actionButton and fourthIcon
     * visibility for every row. For those two views it therefore overrides what the type branch
     * set before it.
     */
    fun bind(paymentUI: PaymentUI) {
        binding.tertiaryText.text = paymentUI.title

        // A blank description also hides the info icon, even when info is present.
        if (paymentUI.description.isNullOrBlank()) {
            binding.secondaryText.visibility = View.GONE
            binding.thirdIcon.visibility = View.GONE
        } else {
            binding.secondaryText.visibility = View.VISIBLE
            binding.secondaryText.text = paymentUI.description
            if (paymentUI.info == null) {
                binding.thirdIcon.visibility = View.GONE
            } else {
                binding.thirdIcon.visibility = View.VISIBLE
                // Each bind replaces the previous listener, so the pop-up shows the info of the
                // item bound last.
                binding.thirdIcon.setOnDebouncedClickListener {
                    PaymentInfoPopUp(
                        binding.root.context,
                        lifecycleOwner.lifecycle,
                        paymentUI.info!!
                    ).show(binding.thirdIcon)
                }
            }
        }

        ImageUtils.loadImageWithOptions(binding.secondIcon.context, binding.secondIcon, paymentUI.img)
        if (paymentUIType == "wallet") {
            bindWalletLinkState(paymentUI)
        } else {
            binding.primaryText.visibility = View.GONE
            binding.fourthIcon.visibility = View.VISIBLE
        }

        // Clicks within 1000 ms of the last one are debounced. The handler is also triggered by
        // the proceed button and by the automatic preselection click.
        binding.footerLayout.setOnDebouncedClickListener(1000L) {

            // The index is the position of this row's type in sequence2, plus one. For sequence2 =
            // ["upi", "wallet"] and type "wallet", it is 1 + 1 = 2. An absent type gives -1 + 1 =
            // 0, and a null sequence gives 1.
            var itemIndex = 0
            viewModel.sequence2?.let {
                itemIndex = it.indexOf(paymentUIType)
            }
            itemIndex = itemIndex.inc()
            if ("netbanking" == paymentUIType) {
                // Analytics are sent even when getNetbankingPartner finds no partner and no flow
                // starts.
                trackPaymentClick(
                    "netbanking-${paymentUI.title}",
                    paymentUI.ppid,
                    itemIndex
                )
                viewModel.getNetbankingPartner(paymentUI.ppid)?.let {
                    viewModel.runWhenReady {
                        viewModel.startNetbankingProcess(
                            paymentUI.ppid,
                            it.paymentMethod
                        )
                    }
                }
            } else if ("wallet" == paymentUIType) {
                // Wallet analytics depend on the path and are sent inside handleWalletClick.
                viewModel.getWalletPartner(paymentUI.ppid)?.let {
                    handleWalletClick(paymentUI, it, itemIndex)
                }
            } else if ("upi" == paymentUIType) {
                trackPaymentClick("upi-${paymentUI.title}", paymentUI.ppid, itemIndex)
                viewModel.getUpiPartner(paymentUI.ppid)?.let {
                    viewModel.runWhenReady {
                        viewModel.startUpiIntentProcess(
                            paymentUI.ppid,
                            it.payWithApp,
                            it.displayNote
                        )
                    }
                }
            } else if ("payInEMI" == paymentUIType) {
                trackPaymentClick(
                    "payInEMI-${paymentUI.title}",
                    paymentUI.ppid,
                    itemIndex
                )
                viewModel.getPayInEmiPartner(paymentUI.ppid)?.let {
                    viewModel.runWhenReady {
                        // The flow gets the pg, redirect URL and plan from the row, and the action
                        // from the partner.
                        viewModel.startPayInEmiWebViewProcess(
                            paymentUI.pg,
                            paymentUI.redirectionUrl,
                            it.action,
                            paymentUI.plan
                        )
                    }
                }
            } else if ("bnpl" == paymentUIType) {
                trackPaymentClick("bnpl-${paymentUI.title}", paymentUI.ppid, itemIndex)
                viewModel.getBnplPartner(paymentUI.ppid)?.let {
                    viewModel.runWhenReady {
                        // Takes the same inputs as the payInEMI branch but starts the BNPL flow;
                        // an unmatched type does nothing.
                        viewModel.startBnplWebViewProcess(
                            paymentUI.pg,
                            paymentUI.redirectionUrl,
                            it.action,
                            paymentUI.plan
                        )
                    }
                }
            }
        }

        // With EMI available, a bnpl row shows a proceed button that replays the footer click, so
        // it takes the same flow and analytics.
        if ("bnpl" == paymentUIType && viewModel.canPayInEmi) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.actionButton.text = binding.actionButton.context.getText(com.dornerio.tbapp.payment.R.string.proceed)
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.setOnDebouncedClickListener(1000L) {
                binding.footerLayout.performClick()
            }
            binding.fourthIcon.visibility = View.VISIBLE
            binding.fourthIcon.setImageResource(R.drawable.ic_check_circle)

        } else {
            binding.contentLayout.visibility = View.GONE
            binding.actionButton.visibility = View.GONE
            binding.fourthIcon.visibility = View.GONE
        }
        // Remote config is read on every bind, so a changed flag applies at the next bind.
        val details = AppRemoteConfig.getInstance().payInEmiComponentDetails
        // Auto-select this partner when it is the preselected one and direct EMI is enabled
        viewModel.paymentUi.value?.let {

            // The ppid match ignores case. The automatic click goes through the same handler as a
            // user tap, so it also sends analytics. It fires once for each preselected payment of
            // this view model, not on every bind.
            if (it.ppid.equals(paymentUI.ppid, ignoreCase = true) && (details?.isDirectEnabled == true)
                && autoSelected[viewModel] !== it) {
                // The entry is recorded before the click, so any bind that runs during the click
                // finds it and does not click again.
                autoSelected[viewModel] = it
                binding.footerLayout.performClick()
            }
        }
    }

    /**
     * Returns without tracking or posting a lead when toPurchaseModel has no value.
     */
    fun trackPaymentClick(paymentMedium: String, ppId: String, itemIndex: Int) {
        val checkoutProduct = viewModel.toPurchaseModel.value ?: return
        val emiEvent = viewModel.emiEvents.value?.peekContent()
        var paymentOption = "FullPayment"
        // paymentOption stays "FullPayment" unless the product type is "selectCourse" (any case)
        // and an EMI event is present.
        if (checkoutProduct.productType.equals("selectCourse", true)
            && emiEvent != null
        ) {
            paymentOption = InstalmentText.getInstalmentStateLabel(checkoutProduct, emiEvent)
        }
        // A "selectCourse" skill course is reported as "skillCourse"; any other type is sent as it
        // is.
        val dProductType =
            if (checkoutProduct.productType.equals(
                    "selectCourse",
                    true
                ) && checkoutProduct.isSkillCourse
            ) "skillCourse" else checkoutProduct.productType
        val paymentPartnerSelectedEventAttributes = PaymentPartnerSelectedEventAttributes(
            paymentMedium,
            ppId,
            checkoutProduct.productId,
            checkoutProduct.title,
            dProductType,
            paymentOption,
            itemIndex.toString(),
            checkoutProduct.goalBundle?.goalId ?: "",
            checkoutProduct.goalBundle?.goalName ?: ""
        )

        AnalyticsRouter.trackEvent(
            PaymentAnalyticsEvent2(paymentPartnerSelectedEventAttributes),
            binding.root.context
        )
        // The lead is posted with the same product type as the analytics event.
        viewModel.postPaymentPartnerSelectedLead(
            checkoutProduct.productId,
            dProductType,
            checkoutProduct.goalBundle?.goalId ?: ""
        )
    }

    companion object {
        /**
         * Weak keys let a view model that is no longer reachable drop its entry. Values are
         * compared with !==, so a new PaymentUI instance triggers the auto-click again even if its
         * content is equal.
         */
        private val autoSelected = WeakHashMap<AllPaymentsViewModel, PaymentUI>()

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            viewModel: AllPaymentsViewModel,
            paymentUIType: String,
            lifecycleOwner: LifecycleOwner
        ): PaymentPartnerViewHolder2 {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val binding = DataBindingUtil.inflate<ProgressBindingBase>(
                inflater,
                com.dornerio.tbapp.payment.R.layout.payment_partner_vertical_item,
                viewGroup,
                false
            )
            return PaymentPartnerViewHolder2(binding, viewModel, paymentUIType, lifecycleOwner)
        }
    }
}
