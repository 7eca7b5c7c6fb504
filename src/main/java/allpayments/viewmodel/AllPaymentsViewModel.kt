/*
 * Holds the payment screen's state as LiveData, many of them created on first read through
 * initializer objects. processRefreshBalances loads the partners for the product in
 * productTypeLiveData into partnersDetails, which the partner lookups read by ppid. runWhenReady
 * gets the SDK auth token and initiates the SDK before it runs an action. Each paying start method
 * builds its order through createOrder: startPayment then hands the SDK a request built from the
 * order's id and token, and startWebViewPayment publishes the partner page instead.
 */
package allpayments.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.JuspayHelper
import app.payment.repo.AllPaymentsRepo
import app.prefs.AppPrefs
import app.ui3.Event2
import com.dornerio.tbapp.models.payment.PaymentMedium
import com.dornerio.tbapp.models.payment.PaymentPartnersDetails
import com.dornerio.tbapp.models.payment.PaymentUI
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.payment.bnpl.BNPLPartner
import com.dornerio.tbapp.models.payment.card.NewCardDetails
import com.dornerio.tbapp.models.payment.juspay.CardMetaResponse
import com.dornerio.tbapp.models.payment.netbanking.NetbankingPartner
import com.dornerio.tbapp.models.payment.payInEMI.PayInEMIPartner
import com.dornerio.tbapp.models.payment.upi.UpiPartner
import com.dornerio.tbapp.models.payment.wallet.WalletPartner
import com.dornerio.tbapp.models.payment.wallet.WalletStatus
import com.dornerio.tbapp.models.velviRa.Emi
import com.dornerio.tbapp.network.RequestResult
import `in`.juspay.services.HyperServices
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * State of the payment screen for one product (productTypeLiveData): the partner list from the
 * backend, the instalment/EMI choice, the card lookup and the order for the picked partner. The
 * payment itself goes to the payment SDK (hyperServices), which reports back whether it was done.
 */
class AllPaymentsViewModel(
    val repository: AllPaymentsRepo,
    private val hyperServices: HyperServices
) : ViewModel() {

    /**
     * Published through authEvents; runWhenReady sets AuthReady or AuthFailed.
     */
    sealed class AuthState {
        object AuthPending : AuthState()
        object AuthReady : AuthState()
        object AuthFailed : AuthState()
    }

    sealed class EmiEvent {
        object EmiToggled : EmiEvent()
        object EmiIdSelected : EmiEvent()
    }

    /**
     * These four objects also extend EmiEvent but sit at the view model's level, so they are named
     * as AllPaymentsViewModel.EmiNone and so on, not EmiEvent.EmiNone.
     */
    object EmiNone : EmiEvent()
    object EmiDetailsLoaded : EmiEvent()
    object EmiSelected : EmiEvent()
    object EmiAmountChanged : EmiEvent()

    sealed class PaymentEvent {
        class CardSelected(val ppid: String) : PaymentEvent()
        class PaymentUiShown(val paymentUiType: String) : PaymentEvent()
        object ResetEvent : PaymentEvent()
    }

    /**
     * Which part of the price is being paid: the full amount, an instalment choice, the next due
     * instalments with their amount, the remaining amount, or an EMI choice or plan.
     */
    sealed class PaymentMediumState {
        object Default : PaymentMediumState()
        object FullPayment : PaymentMediumState()
        class InstalmentChoice(val selectNextInstalment: Boolean = false) : PaymentMediumState()
        class NextInstalment(
            val dueInstalmentNumbers: List<Int>,
            val amount: Double,
            val isOnlyOption: Boolean
        ) : PaymentMediumState()
        class RemainingAmount(val amount: Double) : PaymentMediumState()
        class EmiChoice(val emiId: String) : PaymentMediumState()
        class EmiSelected(val emi: Emi) : PaymentMediumState()
    }

    /**
     * Created on first read by the given initializer object, like the other delegated LiveData
     * below.
     */
    val productTypeLiveData: MutableLiveData<ToPurchaseModel> by lazy(ToPurchaseLiveDataInitializer)
    /**
     * A second name for the same LiveData instance, not a copy.
     */
    val toPurchaseModel: MutableLiveData<ToPurchaseModel> get() = productTypeLiveData
    val paymentPartners: MutableLiveData<RequestResult<Any>> by lazy(RequestResultLiveDataInitializer)
    val simplIneligible = MutableLiveData<Boolean>()
    val paymentOffers = MutableLiveData<List<Any>?>()
    val freeOrderResult: MutableLiveData<Event2<RequestResult<Any>>> by lazy(PaymentFlowLiveDataInitializer)
    val paymentMediumState = MutableLiveData<Event2<PaymentMediumState>>()
    val directCoupon = MutableLiveData<String?>()
    val couponRemoved = MutableLiveData<Boolean>()
    /**
     * A plain var, so changing it notifies no observer.
     */
    var nextInstalmentText: String = ""
    val authEvents: MutableLiveData<Event2<AuthState>> by lazy(CategoryFlowLiveDataInitializer)
    val emiEvents: MutableLiveData<Event2<EmiEvent>> by lazy(DegreeFlowLiveDataInitializer)
    val paymentEvents: MutableLiveData<PaymentEvent> by lazy(PaymentEventLiveDataInitializer)

    /** The netbanking medium, and the wallet medium, as the partner list showed them. */
    val paymentMedium: MutableLiveData<PaymentMedium> by lazy(PaymentMediumLiveDataInitializer)
    val paymentMediumItems: MutableLiveData<PaymentMedium> by lazy(PaymentMediumSelectionLiveDataInitializer)

    /** The order's result for the picked partner. */
    val paymentResult: MutableLiveData<RequestResult<Any>> by lazy(PaymentResultLiveDataInitializer)
    val upiValidation: MutableLiveData<RequestResult<Any>> by lazy(SingleResultLiveDataInitializer)

    /** UPI apps on the phone (a map by package name), and linked wallet states (by wallet). */
    val balanceStatus: MutableLiveData<RequestResult<Any>> by lazy(UpiResultLiveDataInitializer)
    val checkoutStatus: MutableLiveData<RequestResult<Any>> by lazy(WalletResultLiveDataInitializer)
    val cardDetailsLive: MutableLiveData<Event2<RequestResult<Any>>> by lazy(RequestResultFlowLiveDataInitializer)
    val paymentUi = MutableLiveData<PaymentUI>()

    /** The partner's page (address, plan) that AllPaymentsActivity opens for a pay-in-parts or pay-later order. */
    val partnerWebPage = MutableLiveData<Event2<Pair<String, String>>>()
    private val preloadedUpiLink: MutableLiveData<Any> by lazy(AnyLiveDataInitializer)

    /**
     * Set only by loadCardDetails and cleared only by clearCardDetails; its id also serves as the
     * cache key for the last looked-up card bin.
     */
    var cardMetaDetails: CardMetaResponse.CardMetaDetails? = null
        private set
    /**
     * The partner order from the last successful partner load; null before that load.
     */
    var sequence2: List<String>? = null
        private set
    val canPayInEmi: Boolean get() = payInEmiAllowed
    private var payInEmiAllowed = false
    private var partnersDetails: PaymentPartnersDetails? = null
    /**
     * Set to true by startSharePaymentAndGetLink once a payment link has been published.
     */
    private var linkShared = false
    /**
     * The last action given to runWhenReady, kept so invokeReadyCallback can run it again.
     */
    private var readyCallback: (() -> Unit)? = null
    /**
     * Set by runWhenReady; wallet linking and balance refresh are skipped while it is null.
     */
    private var clientAuthToken: String? = null

    fun isLinkShared() = linkShared

    fun setLinkShared(shared: Boolean) {
        linkShared = shared
    }

    fun setCanPayInEmi(allowed: Boolean) {
        payInEmiAllowed = allowed
    }

    fun setPaymentUi(paymentUI: PaymentUI) {
        paymentUi.value = paymentUI
    }

    fun getPreloadedUpiLink(): LiveData<Any> = preloadedUpiLink

    /**
     * Each lookup returns null until the partners have loaded or when the ppid is not in that
     * partner map.
     */
    fun getWalletPartner(ppid: String): WalletPartner? = partnersDetails?.paymentPartner?.walletMap?.get(ppid)

    fun getNetbankingPartner(ppid: String): NetbankingPartner? =
        partnersDetails?.paymentPartner?.netbankingMap?.get(ppid)

    fun getUpiPartner(ppid: String): UpiPartner? = partnersDetails?.paymentPartner?.upiMap?.get(ppid)

    fun getPayInEmiPartner(ppid: String): PayInEMIPartner? = partnersDetails?.paymentPartner?.payInEMIMap?.get(ppid)

    fun getBnplPartner(ppid: String): BNPLPartner? = partnersDetails?.paymentPartner?.bnplMap?.get(ppid)

    /**
     * Gives a status only when checkoutStatus last held a Success whose data is a map; in any
     * other case it returns null.
     */
    fun findWalletStatus(paymentMethod: String): WalletStatus? =
        ((checkoutStatus.value as? RequestResult.Success<*>)?.data as? Map<*, *>)?.get(paymentMethod) as? WalletStatus

    /** Loads the payment partners for the product at its current price and coupon, then refreshes balances. */
    fun processRefreshBalances() {
        // With no product set nothing loads and paymentPartners keeps its earlier value.
        val product = productTypeLiveData.value ?: return
        paymentPartners.value = RequestResult.Loading(null)
        viewModelScope.launch {
            try {
                // The cost is sent as text, and the last two arguments are always empty strings.
                val details = repository.getPaymentPartnerInfo(
                    product.couponCode.orEmpty(),
                    product.productId,
                    product.cost.toString(),
                    product.productType,
                    "",
                    ""
                ).payPartnerInfoDetails
                partnersDetails = details
                sequence2 = details.sequence
                paymentPartners.value = RequestResult.Success(details)
                // Linked wallets' balances and the phone's UPI apps come back from the SDK.
                clientAuthToken?.let { hyperServices.process(JuspayHelper.createRefreshWalletBalancesRequest(it)) }
                hyperServices.process(JuspayHelper.createUpiAppsRequest())
            } catch (e: Exception) {
                paymentPartners.value = RequestResult.Error(e)
            }
        }
    }

    /** With the list shown, a pay-later partner is flagged when the stored limit is below the price. */
    fun onPaymentPartnersLoaded() {
        val bnpl = partnersDetails?.paymentPartner?.bnplMap
        // The eligibility check runs only when pay-later partners are listed.
        if (bnpl.isNullOrEmpty()) return
        val cost = productTypeLiveData.value?.cost ?: return
        viewModelScope.launch {
            try {
                val eligibility = repository.getBNPLEligibility(AppPrefs.getUserId())
                // Example: an eligible amount of 500 against a cost of 999 sets true. A null
                // eligibility sets false, and an error leaves the value unchanged.
                simplIneligible.value = eligibility != null && eligibility.eligibleAmount < cost
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun claimFreeProduct(productId: String, productType: String, couponCode: String) {
        viewModelScope.launch {
            // Both outcomes are wrapped in an event, so the screen acts on the result once.
            freeOrderResult.value = Event2(
                try {
                    RequestResult.Success(repository.createFreeProductOrder(productId, couponCode, ""))
                } catch (e: Exception) {
                    RequestResult.Error(e)
                }
            )
        }
    }

    /** Runs action once the payment session is authorised; a retry (invokeReadyCallback) runs it again. */
    fun runWhenReady(action: () -> Unit) {
        // The action is stored before anything else, so even after a failure invokeReadyCallback
        // can repeat it.
        readyCallback = action
        // The fast path needs both the token and a last auth event of AuthReady; otherwise the
        // auth details are fetched again.
        if (clientAuthToken != null && authEvents.value?.peekContent() == AuthState.AuthReady) {
            action()
            return
        }
        viewModelScope.launch {
            try {
                val student = repository.getJusPayAuthDetails().jusPayStudentDetails
                // The token is stored before the initiate call, so processRefreshBalances and
                // startWalletProcess can use it from then on.
                clientAuthToken = student.jusPayAuth.clientAuthToken
                hyperServices.process(JuspayHelper.createInitiateRequest(student.juspayCustId))
                authEvents.value = Event2(AuthState.AuthReady)
                action()
            } catch (e: Exception) {
                // The action does not run on failure; invokeReadyCallback retries with the stored
                // action.
                authEvents.value = Event2(AuthState.AuthFailed)
            }
        }
    }

    fun invokeReadyCallback() {
        readyCallback?.let { runWhenReady(it) }
    }

    fun loadCardDetails(cardBin: String) {
        // The same bin as the cached details returns at once, with no request and no event.
        if (cardMetaDetails?.id == cardBin) return
        cardDetailsLive.value = Event2(RequestResult.Loading(null))
        viewModelScope.launch {
            try {
                val response = repository.getCardDetails(cardBin)
                cardMetaDetails = response.metaDetails
                cardDetailsLive.value = Event2(RequestResult.Success(response))
            } catch (e: Exception) {
                cardDetailsLive.value = Event2(RequestResult.Error(e))
            }
        }
    }

    fun clearCardDetails() {
        // Clearing the cache makes the next loadCardDetails fetch again, even for the same bin.
        cardMetaDetails = null
    }

    fun validateUpiVpa(vpa: String) {
        viewModelScope.launch {
            upiValidation.value = try {
                RequestResult.Success(repository.validateUPI(vpa))
            } catch (e: Exception) {
                RequestResult.Error(e)
            }
        }
    }

    fun postPaymentPartnerSelectedLead(productId: String, itemType: String, goalId: String) {
        viewModelScope.launch {
            try {
                // A failure here is only printed and the payment flow goes on.
                repository.postPaymentEvent(productId, itemType, goalId, "paymentPartnerSelected")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun startNetbankingProcess(ppid: String, paymentMethod: String) = startPayment(paymentMethod) { orderId, token ->
        JuspayHelper.createNetBankingRequest(paymentMethod, orderId, token)
    }

    fun startWalletRedirectProcess(ppid: String, paymentMethod: String) = startPayment(paymentMethod) { orderId, token ->
        JuspayHelper.createWalletPaymentRequest(paymentMethod, orderId, token)
    }

    fun startWalletDirectDebitProcess(ppid: String, paymentMethod: String, sdkPresent: String) =
        startPayment(paymentMethod) { orderId, token ->
            JuspayHelper.createDirectWalletRequest(
                orderId, token, paymentMethod, sdkPresent, findWalletStatus(paymentMethod)?.token.orEmpty()
            )
        }

    /** Links a wallet: its state comes back through checkoutStatus (RefreshWalletBalancesContinuation). */
    fun startWalletProcess(paymentMethod: String) {
        // Nothing happens before runWhenReady has stored an auth token.
        clientAuthToken?.let { hyperServices.process(JuspayHelper.createWalletRequest(paymentMethod, it)) }
    }

    fun startUpiIntentProcess(ppid: String, payWithApp: String, displayNote: String) =
        startPayment(ppid) { orderId, token ->
            JuspayHelper.createUpiPayWithAppRequest(orderId, token, payWithApp, displayNote)
        }

    fun startUpiCollectProcess(ppid: String, vpa: String, displayNote: String) =
        startPayment(ppid) { orderId, token -> JuspayHelper.createUpiCollectRequest(orderId, token, vpa, displayNote) }

    fun startNewCardProcess(
        cardDetails: NewCardDetails,
        ppid: String,
        cardMeta: CardMetaResponse.CardMetaDetails?
    ) = startPayment(ppid) { orderId, token ->
        JuspayHelper.createCardRequest(cardDetails, orderId, token, cardMeta?.brand ?: ppid)
    }

    /** Pay-in-parts and pay-later partners open their own page (redirectionUrl) for the order. */
    fun startPayInEmiWebViewProcess(pg: String?, redirectionUrl: String?, action: String, plan: String?) =
        startWebViewPayment(pg.orEmpty(), redirectionUrl, plan)

    fun startBnplWebViewProcess(pg: String?, redirectionUrl: String?, action: String, plan: String?) =
        startWebViewPayment(pg.orEmpty(), redirectionUrl, plan)

    /** Creates the order and publishes its payment link for sharing. */
    fun startSharePaymentAndGetLink(ppid: String, paymentMethod: String) {
        viewModelScope.launch {
            try {
                val order = createOrder(paymentMethod)
                // The link is published, and linkShared set, only when the order carries a mobile
                // link.
                order.productOrderDetails.paymentLinks?.mobileLink?.let {
                    linkShared = true
                    preloadedUpiLink.value = it
                }
            } catch (e: Exception) {
                paymentResult.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * The !! throws when no product is set; startPayment and startWebViewPayment check for that
     * first, and startSharePaymentAndGetLink reports the throw as an Error.
     */
    private suspend fun createOrder(paymentMethod: String) = productTypeLiveData.value!!.let { product ->
        repository.createProductOrder(
            product.productId,
            product.productType,
            product.couponCode.orEmpty(),
            product.productCategory,
            if (product.instalmentDetails != null) "instalment" else "fullPayment",
            paymentMethod,
            product.screen,
            arrayListOf(product.productId)
        )
    }

    /** Creates the order for the picked partner and hands its request to the payment SDK. */
    private fun startPayment(paymentMethod: String, request: (orderId: String, clientAuthToken: String) -> JSONObject) {
        // With no product set there is no order and no Loading state.
        if (productTypeLiveData.value == null) return
        paymentResult.value = RequestResult.Loading(null)
        viewModelScope.launch {
            try {
                val order = createOrder(paymentMethod).productOrderDetails
                // The SDK request is built from this order's own id and token, not from the
                // session token that runWhenReady stored.
                hyperServices.process(request(order.jusPayOrderId, order.jusPayAuth.clientAuthToken))
                // Success is published after the request has gone to the SDK; whether the payment
                // was made comes back from the SDK.
                paymentResult.value = RequestResult.Success(order)
            } catch (e: Exception) {
                paymentResult.value = RequestResult.Error(e)
            }
        }
    }

    private fun startWebViewPayment(paymentMethod: String, redirectionUrl: String?, plan: String?) {
        if (productTypeLiveData.value == null) return
        viewModelScope.launch {
            paymentResult.value = try {
                RequestResult.Success(createOrder(paymentMethod).productOrderDetails)
            } catch (e: Exception) {
                RequestResult.Error(e)
            }
            // The partner page opens only after the order was created; a null address creates the
            // order but opens no page.
            if (paymentResult.value is RequestResult.Success<*>) {
                redirectionUrl?.let { partnerWebPage.value = Event2(it to plan.orEmpty()) }
            }
        }
    }
}
