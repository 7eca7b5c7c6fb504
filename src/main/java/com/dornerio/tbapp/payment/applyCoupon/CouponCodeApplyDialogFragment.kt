/*
 * Shows a dialog where the user enters a coupon code and applies it to the item named in the
 * fragment arguments. onViewCreated sets up the view models, puts in any prefilled code and
 * applies it, then observes the dialog-scoped result. A success is posted to the activity-scoped
 * view model and the dialog closes, while an error shows a toast. Create the dialog with
 * newInstance so that the extras are present.
 */
package com.dornerio.tbapp.payment.applyCoupon

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.CouponRepo
import app.coupon3.CouponCodeViewModel
import app.coupon3.CouponViewModel
import payment.databinding.CouponCodeDialogBinding
import app.ui3.ToastUtils
import app.paging.ViewModelFactory

class CouponCodeApplyDialogFragment : DialogFragment() {

    private val viewModel by viewModels<CouponCodeViewModel> {
        ViewModelFactory(CouponCodeViewModel::class) { CouponCodeViewModel(CouponRepo()) }
    }

    /**
     * Shared at activity scope, so a response posted here is still there after this dialog is
     * dismissed.
     */
    private lateinit var couponSharedViewModel: CouponViewModel

    private lateinit var couponCodeApplyViewModel: CouponCodeViewModel

    private var prefillApplied = false

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: CouponCodeDialogBinding

    private fun showLoading() {
    }

    private fun showError(e: Throwable) {
        ToastUtils.showToast(requireContext(), e.localizedMessage)
    }

    /**
     * Posts the response before dismissing so the result outlives this dialog and its
     * dialog-scoped view model.
     */
    private fun onCouponApplied(couponCodeResponse: CouponCodeResponse) {
        couponSharedViewModel.postCouponResponse(couponCodeResponse)
        dismiss()
    }

    /**
     * Must run before initViews and initViewModelObservers, because both use the lateinit view
     * models set here; the first get on the dialog-scoped provider builds CouponCodeViewModel with
     * a new CouponRepo through the factory.
     */
    private fun initViewModel() {
        couponSharedViewModel =
            ViewModelProvider(requireActivity()).get(CouponViewModel::class.java)
        // Scoped to this dialog, so a coupon result does not carry over when the dialog is
        // reopened.
        couponCodeApplyViewModel = ViewModelProvider(
            this,
            ViewModelFactory(CouponCodeViewModel::class) { CouponCodeViewModel(CouponRepo()) }
        ).get(CouponCodeViewModel::class.java)
    }

    private fun initViewModelObservers() {
        // Bound to the view lifecycle, so results stop being delivered once the dialog's view is
        // destroyed.
        couponCodeApplyViewModel.couponResult.observe(viewLifecycleOwner) { result ->
            handleResult(result)
        }
    }

    private fun initViews() {
        registerListeners()
        prefillCouponCode()
    }

    private fun registerListeners() {
        with(UiUtils) {
            binding.actionButton.setThrottledClickListener {
                // Spaces are removed only after this check, so "AB 12" is sent as "AB12".
                if (binding.couponInput.text.toString().isNotEmpty()) {
                    applyCouponCode(binding.couponInput.text.toString().replace(" ", ""))
                } else {
                    Toast.makeText(requireActivity(), "Enter coupon code!", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    /**
     * Does nothing when no extras were passed; otherwise it tags the request with the item id and
     * type from the extras.
     */
    private fun applyCouponCode(couponCode: String) {
        getCouponExtras()?.let {
            couponCodeApplyViewModel.applyCoupon(
                code = couponCode,
                appliedFromId = it.itemId,
                appliedFromFor = "",
                appliedFromType = it.itemType,
                appliedFromComponent = ""
            )
        }
    }

    /**
     * Runs on every onViewCreated, so a recreated view sets the text and sends the apply request
     * again; a blank default code skips both.
     */
    private fun prefillCouponCode() {
        getCouponExtras()?.let {
            if (it.preFilledCouponCode.isNotEmpty()) {
                prefillApplied = true
                binding.couponInput.setText(it.preFilledCouponCode)
                applyCouponCode(it.preFilledCouponCode)
            }
        }
    }

    /**
     * On coupon api call result
     */
    private fun handleResult(result: RequestResult<*>) {
        // The Success data is cast to CouponCodeResponse, and a payload of any other type throws
        // ClassCastException.
        when (result) {
            is RequestResult.Loading -> {
                showLoading()
            }
            is RequestResult.Success -> {
                onCouponApplied(result.data as CouponCodeResponse)
            }
            is RequestResult.Error -> {
                showError(result.error)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CouponCodeDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This order matters because initViews can already send a request through the view model
        // that initViewModel creates.
        initViewModel()
        initViews()
        initViewModelObservers()
    }

    /**
     * Returns null when the fragment has no arguments or no COUPON_EXTRAS entry, for example when
     * it was built with the no-arg constructor instead of newInstance.
     */
    fun getCouponExtras(): CouponCodeExtras? {
        return arguments?.getParcelable<CouponCodeExtras>("COUPON_EXTRAS")
    }

    @Keep
    data class CouponCodeExtras(
        val itemId: String,
        val itemType: String,
        val preFilledCouponCode: String = ""
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the three strings in constructor order, and createFromParcel must read them back
         * in that same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(itemId)
            parcel.writeString(itemType)
            parcel.writeString(preFilledCouponCode)
        }

        companion object CREATOR : Parcelable.Creator<CouponCodeExtras> {
            /**
             * The !! assertions hold because every field is a non-null String, so writeToParcel
             * never writes null.
             */
            override fun createFromParcel(parcel: Parcel): CouponCodeExtras {
                return CouponCodeExtras(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CouponCodeExtras?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Uses the same COUPON_EXTRAS key that getCouponExtras reads; arguments survive fragment
         * recreation, while constructor parameters would not.
         */
        fun newInstance(couponCodeExtras: CouponCodeExtras): CouponCodeApplyDialogFragment {
            val args = Bundle()
            val fragment = CouponCodeApplyDialogFragment()
            args.putParcelable("COUPON_EXTRAS", couponCodeExtras)
            fragment.arguments = args
            return fragment
        }
    }
}
