/*
 * Shows a non-cancellable bottom sheet after a failed transaction that offers a coupon with the
 * discounted price of the product being bought. It fills in only when both a cached coupon and a
 * "txnFailPopup" content entry are available. The product category passed in the arguments decides
 * which caches supply the coupon and content, and which word ends the footer text. Prices and the
 * product title come from the view model shared with the host activity. One button cancels the
 * whole payment flow through the activity; the other only closes the sheet.
 */
package com.dornerio.tbapp.allPayments.fragment

import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.allPayments.activity.AllPaymentsActivity
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.LoaderUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.tb_super.goalpage.ComponentStateItems
import com.dornerio.tbapp.payment.R
import payment.databinding.PaymentCardBinding
import app.prefs.ComponentStateRepo
import app.prefs.CouponCache
import app.prefs.PromotionCache
import allpayments.viewmodel.AllPaymentsViewModel
import allpayments.viewmodel.AllPaymentsViewModelFactory

class PaymentRetryCouponBottomSheet : BottomSheetDialogFragment() {

    private val viewModel by lazy {
        ViewModelProvider(
                this.requireActivity(),
                AllPaymentsViewModelFactory(this.requireActivity() as AllPaymentsActivity)
        )[AllPaymentsViewModel::class.java]
    }

    lateinit var binding: PaymentCardBinding

    /**
     * Read from the arguments in onCreate; stays null when the sheet is built without arguments.
     */
    private var productCategory: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            productCategory = it.getString(PRODUCT_CATEGORY_ARG_KEY)
        }
        setStyle(STYLE_NORMAL, com.dornerio.tbapp.resource_module.R.style.AllPaymentSheetDialog)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.payment_retry_with_coupon_bottomsheet, container, false)
        return binding.bottomLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        setupClickListeners()
        resolveCoupon()
    }

    // The coupon and popup content come from a different source for the global pass.
    private fun resolveCoupon() {
        // equals with ignoreCase matches "GlobalPass", "globalpass" and similar spellings; a null
        // category compares false and falls to the general caches.
        val couponData: Pair<Coupon?, ComponentStateItems?> = if (productCategory.equals("GlobalPass", true)) {
            Pair(
                    PromotionCache.getCoupon(),
                    PromotionCache.getComponent("txnFailPopup")
            )
        } else {
            Pair(
                    CouponCache.coupon,
                    ComponentStateRepo.findComponentState("txnFailPopup")
            )
        }
        // Binding happens only when both values are present; if either is null the views keep
        // whatever the layout defines.
        couponData.first?.let { first ->
            couponData.second?.let { second ->
                bindCouponViews(first, second)
            }
        }
    }

    private fun bindCouponViews(coupon: Coupon, component: ComponentStateItems) {
        val iconUrl = component.image ?: ""
        val title = component.title ?: ""
        val subtitle = component.description ?: ""
        ImageUtils.loadImageWithOptions(requireContext(), binding.iconIv, iconUrl)
        binding.subtitleTv.text = title
        binding.titleTv.text = Html.fromHtml(subtitle)

        // Only the exact string "percent" gives a percentage label, e.g. value 20 shows "20% OFF";
        // any other type shows a rupee amount such as "₹20 OFF".
        if (coupon.discountType == "percent") {
            binding.includedLayout.labelText.text = "${coupon.discountValue}% OFF"
        } else {
            binding.includedLayout.labelText.text = "₹${coupon.discountValue} OFF"
        }
        binding.includedLayout.footerText.text = "Get ${viewModel.toPurchaseModel.value?.title} ${
            if (productCategory.equals("GlobalPass", true)) "Pass" else "ZalteTia"
        }"
        binding.includedLayout.valueText.apply {
            text = "₹${viewModel.toPurchaseModel.value?.oldCost}"
            // Adds the strike-through flag to the existing paint flags so the old cost reads as
            // crossed out next to the current cost.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        binding.includedLayout.subtitleText.text = "₹${viewModel.toPurchaseModel.value?.cost}"
    }

    private fun setupClickListeners() {
        LoaderUtils.attach(this)
        binding.arrowIv.setOnDebouncedClickListener {
            // The type check comes first so the sheet still dismisses when hosted by another
            // activity.
            if (activity is AllPaymentsActivity) {
                (activity as AllPaymentsActivity).finishWithCancel()
            }
            this.dismiss()
        }

        binding.actionButton.setOnDebouncedClickListener {
            this.dismiss()
        }
    }
    companion object {
        /**
         * Shared by newInstance and getProductCategoryKey so the key written into the arguments
         * matches the one read in onCreate.
         */
        private val PRODUCT_CATEGORY_ARG_KEY = "productCategory"

        fun getProductCategoryKey(): String = PRODUCT_CATEGORY_ARG_KEY

        fun newInstance(productCategory: String?): PaymentRetryCouponBottomSheet {
            return PaymentRetryCouponBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(getProductCategoryKey(), productCategory)
                }
            }
        }
    }
}
