package com.dornerio.tbapp.allPayments.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import allpayments.viewmodel.AllPaymentsViewModel
import allpayments.viewmodel.AllPaymentsViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.allPayments.fragment.AllPaymentFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.payment.R

/**
 * Hosts AllPaymentFragment for one product. The product comes in the intent and is put into the
 * activity-scoped AllPaymentsViewModel before the fragment is added; the outcome goes back to the
 * caller (BasePaymentActivity.parsePaymentResult) as the "payment_result" extra.
 */
class AllPaymentsActivity : BaseActivity() {

    companion object {
        private const val EXTRA_TO_PURCHASE = "toPurchaseModel"
        private const val EXTRA_PAYMENT_RESULT = "payment_result"

        fun newIntent(context: Context, toPurchaseModel: ToPurchaseModel): Intent {
            return Intent(context, AllPaymentsActivity::class.java)
                .putExtra(EXTRA_TO_PURCHASE, toPurchaseModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_payments)
        val viewModel = ViewModelProvider(this, AllPaymentsViewModelFactory(this))
            .get(AllPaymentsViewModel::class.java)
        if (viewModel.productTypeLiveData.value == null) {
            @Suppress("DEPRECATION")
            viewModel.productTypeLiveData.value = intent.getParcelableExtra<ToPurchaseModel>(EXTRA_TO_PURCHASE)
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, AllPaymentFragment.newInstance())
                .commit()
        }
    }

    private fun finishWithResult(resultCode: Int, paymentResult: String) {
        setResult(resultCode, Intent().putExtra(EXTRA_PAYMENT_RESULT, paymentResult))
        finish()
    }

    fun finishWithNoProduct() = finishWithResult(RESULT_CANCELED, "payment_failed_no_product")

    fun finishWithCancel() = finishWithResult(RESULT_CANCELED, "payment_canceled_by_user")

    fun finishWithAuthTimeout() = finishWithResult(RESULT_CANCELED, "payment_failed_auth_timeout")

    /** A product that cost nothing was granted; reports success for its category. */
    fun onFreeProductPurchased(productCategory: String) {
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
