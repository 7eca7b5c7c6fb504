package com.dornerio.tbapp.allPayments.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import allpayments.viewmodel.AllPaymentsViewModel
import allpayments.viewmodel.AllPaymentsViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.ui3.EventObserver
import com.dornerio.tbapp.allPayments.fragment.AllPaymentFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.models.PaymentBridgeResponse
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.payment.R

/**
 * Hosts AllPaymentFragment for one product. The product comes in the intent and is put into the
 * activity-scoped AllPaymentsViewModel before the fragment is added; the outcome goes back to the
 * caller (BasePaymentActivity.parsePaymentResult) as the "payment_result" extra. A pay-in-3 or pay-later
 * partner's page (PaymentsWebViewActivity) answers under request code 1001 or 1002.
 */
class AllPaymentsActivity : BaseActivity() {

    companion object {
        private const val EXTRA_TO_PURCHASE = "toPurchaseModel"
        private const val EXTRA_PAYMENT_RESULT = "payment_result"
        private const val PAY_IN_3_REQUEST_CODE = 1001
        private const val BNPL_REQUEST_CODE = 1002

        fun newIntent(context: Context, toPurchaseModel: ToPurchaseModel): Intent {
            return Intent(context, AllPaymentsActivity::class.java)
                .putExtra(EXTRA_TO_PURCHASE, toPurchaseModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_payments)
        val viewModel = viewModel()
        if (viewModel.productTypeLiveData.value == null) {
            @Suppress("DEPRECATION")
            viewModel.productTypeLiveData.value = intent.getParcelableExtra<ToPurchaseModel>(EXTRA_TO_PURCHASE)
        }
        viewModel.partnerWebPage.observe(this, EventObserver { (url, plan) ->
            val page = Intent(this, PaymentsWebViewActivity::class.java)
                .putExtra("webUrl", url)
                .putExtra("urlParams", hashMapOf("plan" to plan))
            startActivityForResult(page, if (plan == "bnpl") BNPL_REQUEST_CODE else PAY_IN_3_REQUEST_CODE)
        })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, AllPaymentFragment.newInstance())
                .commit()
        }
    }

    /** The partner's page reports the payment done, or left unpaid (its back press), which ends as a cancel. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PAY_IN_3_REQUEST_CODE && requestCode != BNPL_REQUEST_CODE) return
        @Suppress("DEPRECATION")
        val response = data?.getParcelableExtra<PaymentBridgeResponse>("paymentJsBridgeResponse")
        val product = viewModel().productTypeLiveData.value
        if (response?.success == true && product != null) onProductPurchased(product.productCategory) else finishWithCancel()
    }

    private fun viewModel() =
        ViewModelProvider(this, AllPaymentsViewModelFactory(this)).get(AllPaymentsViewModel::class.java)

    private fun finishWithResult(resultCode: Int, paymentResult: String) {
        setResult(resultCode, Intent().putExtra(EXTRA_PAYMENT_RESULT, paymentResult))
        finish()
    }

    fun finishWithNoProduct() = finishWithResult(RESULT_CANCELED, "payment_failed_no_product")

    fun finishWithCancel() = finishWithResult(RESULT_CANCELED, "payment_canceled_by_user")

    fun finishWithAuthTimeout() = finishWithResult(RESULT_CANCELED, "payment_failed_auth_timeout")

    /** A product that cost nothing was granted; reports success for its category. */
    fun onFreeProductPurchased(productCategory: String) = onProductPurchased(productCategory)

    /** Reports success for the product's category: granted free, or paid on a partner's page. */
    private fun onProductPurchased(productCategory: String) {
        val result = when {
            productCategory.equals("GlobalPass", true) -> "payment_successful_for_tbpass_result"
            productCategory.equals("selectCourse", true) -> "payment_successful_for_select_result"
            productCategory.equals("ZaltetiaCourse", true) -> "payment_successful_for_goal_subscription_result"
            productCategory.equals("talneVik", true) -> "payment_successful_for_pass_pro_result"
            else -> "payment_failed_result_unknown"
        }
        finishWithResult(RESULT_OK, result)
    }
}
