/*
 * Shows a full-screen dialog that loads one pass by id and starts its payment through the hosting
 * BasePaymentActivity. If a coupon code was supplied, it first validates the coupon and applies
 * the discounted price. onViewCreated reads the arguments, shows the loading animation, builds
 * both view models, attaches observers and requests the pass. A pass from either the list LiveData
 * or the single-pass LiveData is stored in selectedPass and sent to handlePass. handlePass either
 * starts payment or waits for the coupon result, which can lead to payment, a free-pass screen, or
 * a full-price fallback. Payment outcomes arrive as EventBus events, registered in onStart and
 * unregistered in onDestroy, and lead to a failure screen with retry or to onDestroyView.
 */
package com.dornerio.tbapp.android.ui.common.dialog.deeplinkPayment

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.coupon3.CouponCodeViewModel
import com.dornerio.tbapp.repo.repositories.CouponRepo
import app.ui3.ToastUtils
import com.dornerio.tbapp.models.bundles.DraveToBundle
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.events.EventBusPaymentByDeeplink
import com.dornerio.tbapp.models.events.EventSuccess
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tb_super.goalpage.PaymodePartnersDeeplinkBundle
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment.PaymentCompletion
import com.dornerio.tbapp.repo.repositories.ProductsRepo
import com.dornerio.tbapp.repo.repositories.TBPassBottomSheetRepository
import com.dornerio.tbapp.resource_module.R
import deeplink.payment.DeeplinkPaymentViewModel
import de.greenrobot.event.EventBus
import kotlinx.parcelize.Parcelize
import app.paging.ViewModelFactory
import payment.databinding.DeeplinkPaymentDialogBinding

/**
 * Dialog fragment driven by its arguments bundle; it must be built with newInstance so the start
 * params are present.
 */
class DeeplinkPaymentDialog : DialogFragment() {
    lateinit var viewModel: DeeplinkPaymentViewModel
    lateinit var couponCodeApplyViewModel: CouponCodeViewModel
    lateinit var binding: DeeplinkPaymentDialogBinding
    /**
     * Stays null only when the arguments bundle is missing. Otherwise readArguments sets it to the
     * code or to an empty string, and handlePass treats both null and empty as "no coupon".
     */
    private var couponCode: String? = null
    /**
     * Set once a matching pass is found and never reset to null afterwards, so the coupon,
     * free-pass and retry paths can rely on it after loading.
     */
    private var selectedPass: TBPass? = null
    /**
     * Empty until readArguments runs; both getPass and coupon matching compare against this value.
     */
    private var passId: String = ""
    private var payMode: String = ""
    private var paymentPartner: String = ""

    /**
     * Runs at construction, before the dialog is created, so the no-title style and the
     * full-screen black theme take effect.
     */
    init {
        setStyle(
                DialogFragment.STYLE_NO_TITLE,
                android.R.style.Theme_Black
        )
    }

    @Keep
    @Parcelize
    data class DeeplinkPaymentDialogParams(
        val id: String,  // _id of TBPass
        val couponCode: String?,
        val payMode: String = "",
        val paymentPartner: String = ""
    ) : Parcelable



    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DeeplinkPaymentDialogBinding.inflate(inflater)

        return binding.root
    }

    /**
     * Sends the code with the pass id and the "testbookPass" product type, leaving the other
     * arguments empty. The answer does not come back here but through couponResult, which
     * observeViewModels routes to handleCouponResponse or onCouponInvalid.
     */
    private fun applyCoupon(couponCode: String) {
        couponCodeApplyViewModel.applyCoupon(couponCode, passId, "", "testbookPass","")
    }

    /**
     * Reads the id from the arguments again instead of using passId, and always fills all three
     * keys, which keeps the !! lookups in startPayment from failing. Example: id "p1" gives
     * {_for=testbookPass, itemType=deeplink, itemId=p1}. A missing id gives itemId "".
     */
    private fun buildParams(): Map<String, String> {
        val params: MutableMap<String, String> = mutableMapOf()
        params["_for"] = "testbookPass"
        params["itemType"] = "deeplink"
        val arguments = requireArguments().getParcelable<DeeplinkPaymentDialogParams>(KEY_DEEPLINK_PAYMENT_DIALOG_START_PARAMS)
        val passIdValue = arguments?.id ?: ""
        val id = passIdValue
        params["itemId"] = id
        return params
    }


    private fun fetchPass() {
        viewModel.getPass(passId)
    }


    /**
     * With no arguments, every field keeps its default. On API 33 and above, the type-checked
     * getParcelable is used for payMode and paymentPartner. Older versions use the untyped call
     * with a safe cast, so a parcelable of another type leaves both fields empty.
     */
    private fun readArguments() {
        if (arguments != null) {
            val startParams = requireArguments().getParcelable<DeeplinkPaymentDialogParams>(KEY_DEEPLINK_PAYMENT_DIALOG_START_PARAMS)
            passId = startParams?.id ?: ""
            couponCode = startParams?.couponCode ?: ""
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                payMode = arguments?.getParcelable<DeeplinkPaymentDialogParams>(KEY_DEEPLINK_PAYMENT_DIALOG_START_PARAMS,
                        DeeplinkPaymentDialogParams::class.java
                )?.payMode ?: ""
                paymentPartner = arguments?.getParcelable<DeeplinkPaymentDialogParams>(KEY_DEEPLINK_PAYMENT_DIALOG_START_PARAMS,
                        DeeplinkPaymentDialogParams::class.java
                )?.paymentPartner ?: ""
            } else {
                payMode = (requireArguments().getParcelable<Parcelable>(KEY_DEEPLINK_PAYMENT_DIALOG_START_PARAMS)
                        as? DeeplinkPaymentDialogParams)?.payMode
                        ?: ""
                paymentPartner = (requireArguments().getParcelable<Parcelable>(KEY_DEEPLINK_PAYMENT_DIALOG_START_PARAMS)
                        as? DeeplinkPaymentDialogParams)?.paymentPartner
                        ?: ""
            }
        }

    }

    /**
     * Tapping the title closes the dialog. onPaymentFail later sets the same listener again after
     * rebinding the failure screen.
     */
    private fun setupCloseListener() {
        binding.titleText.setOnClickListener {
            dismiss()
        }
    }

    /**
     * With a coupon, payment is deferred until the coupon result arrives. Without one, payment
     * starts only if the host is a BasePaymentActivity; for any other host nothing happens and the
     * loading animation keeps playing.
     */
    private fun handlePass(pass: TBPass) {
        if (!couponCode.isNullOrEmpty()) {
            applyCoupon(couponCode!!)
        } else {
            if (activity is BasePaymentActivity) {
                startPayment(pass)
            }
        }
    }


    /**
     * Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
     * destroyed. Both pass sources share the same loading and error screens, so a retry from the
     * error screen reuses this wiring.
     */
    private fun observeViewModels() {
        viewModel.getInitialResult().observe(viewLifecycleOwner, { passList ->
            if (passList is RequestResult.Loading) {
                showPassLoading()
            } else if (passList is RequestResult.Success) {
                handlePassList(passList.data as ArrayList<*>)
            } else if (passList is RequestResult.Error) {
                showPassError()
            }
        })

        viewModel.getPassResult().observe(viewLifecycleOwner, { passResult ->
            if (passResult is RequestResult.Loading) {
                showPassLoading()
            } else if (passResult is RequestResult.Success) {
                handlePassResponse(passResult.data)
            } else if (passResult is RequestResult.Error) {
                showPassError()
            }
        })

        // Loading, success and error from the coupon request map to the loading screen, to
        // response checking, and to the full-price fallback.
        couponCodeApplyViewModel.couponResult
                .observe(viewLifecycleOwner, { couponCodeResult ->
                    if (couponCodeResult is RequestResult.Loading) {
                        showCouponLoading()
                    } else if (couponCodeResult is RequestResult.Success) {
                        handleCouponResponse(couponCodeResult.data as CouponCodeResponse)
                    } else if (couponCodeResult is RequestResult.Error) {
                        onCouponInvalid()
                    }
                })
    }

    /**
     * Does nothing unless a pass is loaded and the host is a BasePaymentActivity. Otherwise it
     * shows a toast and starts payment at the pass's unchanged cost.
     */
    private fun onCouponInvalid() {
        selectedPass?.let {
            if(activity is BasePaymentActivity) {
                ToastUtils.showToast(context, requireContext().getString(R.string.coupon_is_invalid_proceed_without_coupon))
                startPayment(it)
            }
        }
    }

    private fun showCouponLoading() {
        showLoadingState()
    }

    /**
     * Falls back to full price when the response is unsuccessful, has no coupon data, or has no
     * entry whose id equals passId. A matching entry marks the coupon as applied and replaces the
     * pass cost. Example: cost 0 shows the free-pass screen and waits for a tap, while cost 499
     * starts payment at once. The loop does not stop at the first match, so repeated entries for
     * the same pass each overwrite the cost and act again.
     */
    private fun handleCouponResponse(couponCodeResponse: CouponCodeResponse) {
        if (couponCodeResponse.success && couponCodeResponse.couponCodeDetails.couponData != null && couponCodeResponse.couponCodeDetails.couponData.isNotEmpty()) {
            var isCouponApplicable = false

            for (couponData in couponCodeResponse.couponCodeDetails.couponData) {
                if (couponData.id == passId) {
                    val amount = couponData.cost
                    val pass = selectedPass
                    if (pass != null) {
                        pass.couponCode = couponCode
                        pass.isCouponApplied = true
                        pass.couponApplied = true
                        pass.cost = amount
                        if (amount.toInt() == 0) {
                            showFreePassState()
                        } else {
                            if (activity is BasePaymentActivity) {
                                startPayment(pass)
                            }
                        }
                    }
                    isCouponApplicable = true
                }
            }

            if (!isCouponApplicable) {
                onCouponInvalid()
            }
        } else {
            onCouponInvalid()
        }
    }

    /**
     * Any result that is not a TBPass, including null, is treated as a missing pass: an error
     * toast is shown and the dialog is dismissed.
     */
    private fun handlePassResponse(tbPass: Any?) {
        var passExists = false

        if (tbPass is TBPass) {
            selectedPass = tbPass
            passExists = true
            handlePass(tbPass)
        }

        if (!passExists) {
            ToastUtils.showErrorToast(activity, requireContext().getString(R.string.pass_doesnot_exist))
            dismiss()
        }
    }

    /**
     * Shows the failure screen without the pass card. The pay button becomes a retry that requests
     * the pass again, and the new result comes back through getPassResult's observer.
     */
    private fun showPassError() {
        showFailedState()
        binding.includedBinding.root.visibility = View.GONE
        binding.payButton.setOnClickListener {
            viewModel.getPass(passId)
        }

    }

    private fun showPassLoading() {
        showLoadingState()
    }

    /**
     * Takes the first TBPass whose _id equals passId and skips entries of other types. An empty
     * list or no match shows the missing-pass toast and dismisses the dialog.
     */
    private fun handlePassList(passList: ArrayList<*>) {
        var found = false

        if (passList.size > 0) {
            for (pass in passList) {
                if (pass is TBPass && pass._id == passId) {
                    selectedPass = pass
                    found = true
                    handlePass(pass)
                    break
                }
            }
        }

        if (!found) {

            ToastUtils.showErrorToast(activity, requireContext().getString(R.string.pass_doesnot_exist))
            dismiss()
        }
    }

    /**
     * Hides the action area, shows the footer and plays the failure animation once from the images
     * asset folder. It sets no button listener; each caller sets its own.
     */
    private fun showFailedState() {
        binding.actionLayout.visibility = View.GONE
        binding.footerLayout.visibility = View.VISIBLE
        binding.successAnimation.imageAssetsFolder = "images/"
        binding.successAnimation.setAnimation("payment_failed.json")
        binding.successAnimation.loop(false)
        binding.successAnimation.playAnimation()
    }

    /**
     * Relies on selectedPass being non-null, which handleCouponResponse ensures by calling this
     * only inside its pass != null branch. Payment starts only when the user taps the button.
     */
    private fun showFreePassState() {
        binding.actionLayout.visibility = View.GONE
        binding.footerLayout.visibility = View.VISIBLE
        binding.loadingAnimation.visibility = View.GONE
        binding.closeIcon.visibility = View.VISIBLE
        binding.amountText.text = getString(R.string.your_free_tb_pass)
        binding.priceText.text = getString(R.string.congratulation_proceed_and_claim)
        bindPass(selectedPass!!)
        binding.payButton.text = getString(R.string.get_it_now)
        binding.payButton.setOnClickListener {
            if (activity is BasePaymentActivity) {
                selectedPass?.let { startPayment(it) }
            }
        }
    }

    /**
     * Fills the included pass card. The offer line has three states: the offer description with an
     * arrow when an offer is available, the text alone when only a description exists, and hidden
     * otherwise.
     */
    private fun bindPass(pass: TBPass) {
        binding.includedBinding.root.visibility = View.VISIBLE
        if (pass.testPassOffersMetadata.isOfferAvailable) {
            binding.includedBinding.detailTitle.text = pass.testPassOffersMetadata.offerDescription
            binding.includedBinding.detailTitle.visibility = View.VISIBLE
            binding.includedBinding.arrowIcon.visibility = View.VISIBLE
        } else if (pass.testPassOffersMetadata.offerDescription.length > 0) {
            binding.includedBinding.detailTitle.visibility = View.VISIBLE
            binding.includedBinding.detailTitle.text = pass.testPassOffersMetadata.offerDescription
            binding.includedBinding.arrowIcon.visibility = View.GONE
        } else {
            binding.includedBinding.detailTitle.visibility = View.INVISIBLE
            binding.includedBinding.arrowIcon.visibility = View.GONE
        }

        if (pass.isRecommended) {
            binding.includedBinding.titleText.visibility = View.VISIBLE
        } else {
            binding.includedBinding.titleText.visibility = View.INVISIBLE
        }

        binding.includedBinding.radioButton.visibility = View.INVISIBLE
        binding.includedBinding.checkIcon.visibility = View.VISIBLE
        binding.includedBinding.footerTitle.text = pass.title
        binding.includedBinding.radioTitle.text = "Valid for " + pass.durationDesc
        // The {amount} placeholder in the rupee string is replaced with the current cost.
        binding.includedBinding.footerText.text =
                binding.includedBinding.root.context.getString(R.string.rupee_amount_nospace)
                        .replace("{amount}", pass.cost.toString())
        // The old cost is shown struck through only when the old monthly price is above the new
        // one.
        if (pass.oldPricePerMonth > pass.newPricePerMonth) {
            binding.includedBinding.cardView.visibility = View.VISIBLE
            binding.includedBinding.cardView.text =
                    binding.includedBinding.root.context.getString(R.string.rupee_amount_nospace)
                            .replace("{amount}", pass.oldCost.toString())
            // ORs in the strike-through flag so the view's existing paint flags are kept.
            binding.includedBinding.cardView.paintFlags = binding.includedBinding.cardView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.includedBinding.cardView.visibility = View.GONE
        }

        // The saving is oldCost minus the current cost. Example: oldCost 999 and cost 499 fill
        // {amount} with 500.
        if (pass.isCouponApplied) {
            binding.includedBinding.radioSubtitle.visibility = View.VISIBLE
            binding.includedBinding.arrowIcon.visibility = View.GONE
            binding.includedBinding.radioSubtitle.text =
                    binding.includedBinding.root.context.getString(R.string.coupon_applied_you_save_extra_x)
                            .replace("{amount}", (pass.oldCost - pass.cost).toString())
        } else {
            binding.includedBinding.radioSubtitle.visibility = View.GONE
        }

        // A zero cost switches the check icon to the green tick.
        if (pass.cost == 0) {
            binding.includedBinding.checkIcon.setImageResource(R.drawable.ic_green_tick)
        }
    }


    /**
     * Swaps the footer for the action area and loops the loading animation until another state
     * hides that area.
     */
    private fun showLoadingState() {
        binding.actionLayout.visibility = View.VISIBLE
        binding.footerLayout.visibility = View.GONE
        binding.loadingAnimation.imageAssetsFolder = "images/"
        binding.loadingAnimation.setAnimation("payment_loading.json")
        binding.loadingAnimation.loop(true)
        binding.loadingAnimation.playAnimation()
    }

    /**
     * Both view models are scoped to this fragment. Each factory lambda, and so each repository
     * creation, runs only when no instance already exists in the fragment's ViewModelStore.
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(
                this,
                ViewModelFactory(DeeplinkPaymentViewModel::class) {
                    val repository = TBPassBottomSheetRepository(requireContext().resources)
                    val productsRepo = ProductsRepo()
                    DeeplinkPaymentViewModel(repository, productsRepo)
                }
        ).get(DeeplinkPaymentViewModel::class.java)

        couponCodeApplyViewModel = ViewModelProvider(
                this,
                ViewModelFactory(CouponCodeViewModel::class) {
                    CouponCodeViewModel(CouponRepo())
                }
        ).get(CouponCodeViewModel::class.java)
    }

    /**
     * Only touches the binding, which is why onViewCreated can call it before the view models
     * exist.
     */
    private fun initViews() {
        showLoadingState()
    }
    /**
     * Attaches the tracking bundle from buildParams and the pay mode and partner bundle to the
     * pass before handing it over. The internal callers check the host type first; from any other
     * host the cast throws ClassCastException.
     */
    fun startPayment(tbPass: TBPass) {
        val paramMap = buildParams()
        val forValue = paramMap["_for"]!!
        val itemType = paramMap["itemType"]!!
        val itemId = paramMap["itemId"]!!
        tbPass.draveToBundle = DraveToBundle(forValue, itemType, itemId)
        val payMode = this.payMode
        val paymentPartner = this.paymentPartner
        tbPass.paymodePartnersDeeplinkBundle = PaymodePartnersDeeplinkBundle(payMode, paymentPartner)
        (activity as BasePaymentActivity).startPayment(tbPass)
    }

    override fun onDestroy() {
        // This fragment is registered with the event bus in onStart, so this
        // removes that registration when the dialog is destroyed. The check keeps an unregistered
        // fragment from being unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
    /**
     * EventBus delivers methods with this name on the main thread. Only the tags "payment_success"
     * and "payment_fail" have an effect; any other tag is ignored.
     */
    fun onEventMainThread(eventBusPaymentByDeeplink: EventBusPaymentByDeeplink) {
        if(eventBusPaymentByDeeplink.tag=="payment_success"){
            onPaymentSuccess()
        }else if(eventBusPaymentByDeeplink.tag=="payment_fail") {
            onPaymentFail()
        }
    }

    /**
     * Only the success key is acted on; any other completion key is ignored.
     */
    fun onEventMainThread(basePaymentEvent: PaymentCompletion) {
        if (basePaymentEvent.key == PaymentCompletion.paymentSuccessKey()) {
            onPaymentSuccess()
        }
    }

    /**
     * Delegates straight to onDestroyView.
     */
    fun onPaymentSuccess() {
        onDestroyView()
    }

    /**
     * Ignored if no pass was ever loaded. Otherwise it redraws the pass on the failure screen.
     * Retry reruns handlePass, so a supplied coupon is applied again before payment.
     */
    fun onPaymentFail() {
        if(selectedPass!=null){
            showFailedState()
            selectedPass?.let { bindPass(it) }
            binding.payButton.setOnClickListener {
                handlePass(selectedPass!!)
            }
            binding.titleText.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registers this dialog only if it is not already registered, so reopening or
        // restarting the dialog does not add it twice.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Only PAYMENT_COMPLETED events lead to the success handling.
     */
    fun onEventMainThread(event: EventSuccess) {
        if(event.type== EventSuccess.TYPE.PAYMENT_COMPLETED){
            onPaymentSuccess()
        }
    }

    /**
     * readArguments must run before fetchPass so passId is set. initViewModel must run before
     * observeViewModels, because the lateinit view models would otherwise throw. Observers are
     * attached before the request so its loading state reaches the screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        initViews()
        initViewModel()
        observeViewModels()
        setupCloseListener()
        fetchPass()
    }

    /**
     * The key is shared between newInstance, which writes the params, and readArguments and
     * buildParams, which read them back.
     */
    companion object {
        private const val KEY_DEEPLINK_PAYMENT_DIALOG_START_PARAMS = "start_params"

        /**
         * Wraps the params in a fresh Bundle as the fragment arguments, so they are kept when the
         * framework recreates the fragment.
         */
        fun newInstance(startParams: DeeplinkPaymentDialogParams): DeeplinkPaymentDialog {
            val args = Bundle().apply {
                putParcelable(KEY_DEEPLINK_PAYMENT_DIALOG_START_PARAMS, startParams)
            }
            return DeeplinkPaymentDialog().apply {
                arguments = args
            }
        }
    }
}
