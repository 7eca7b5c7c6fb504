/*
 * Hosts a standalone EMI flow: start packs the course, plan and coupon ids into the intent, and
 * onCreate places an EmiDeeplinkFragment built from them into the container. When the payment
 * screen is opened, the purchase model is kept. After a successful transaction, this activity
 * finishes and opens the post-enrolment screen with that model's product id and title.
 */
package com.dornerio.tbapp.select.emistandalone.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.paging.FragmentHelper
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment.R
import com.dornerio.tbapp.selectAndPassPostPaymentScreen.activity.PostEnrollmentInfoActivity
import payment.databinding.FragmentContainerBaseBinding

class EmiDeeplinkActivity : BasePaymentActivity() {
    lateinit var binding: FragmentContainerBaseBinding
    private var purchaseModel: ToPurchaseModel? = null

    companion object {
        /**
         * planId and couponCode may be null; getExtra later turns null or missing extras into
         * empty strings.
         */
        fun start(context: Context, courseId: String, planId: String?, couponCode: String?) {
            Intent(
                context,
                EmiDeeplinkActivity::class.java,
            ).apply {
                putExtra("course_id", courseId)
                putExtra("plan_id", planId)
                putExtra("coupon_code", couponCode)
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutResId = R.layout.activity_emi_deeplink
        binding = DataBindingUtil.setContentView(this, layoutResId)
        showEmiFragment()
    }

    private fun showEmiFragment() {
        // For example, start(context, "c1", null, null) gives the fragment "c1", "" and "".
        val courseId = getExtra("course_id")
        val planId = getExtra("plan_id")
        val couponCode = getExtra("coupon_code")

        val fragment = EmiDeeplinkFragment.newInstance(
            courseId, planId, couponCode,
        )
        FragmentHelper.addFragmentWithAnim(this, R.id.container, fragment, "EmiFragment")
    }

    private fun getExtra(key: String): String {
        return intent?.getStringExtra(key) ?: ""
    }

    override fun onUiChangeShowTransactionSuccess(screenName: Any?) {
        super.onUiChangeShowTransactionSuccess(screenName)
        // finish() only schedules closing, so the launch below still runs. If
        // openAllPaymentActivity was never called, purchaseModel is null and an empty product id
        // and title are passed on.
        finish()
        val currPostPaymentPageProductId = purchaseModel?.productId ?: ""
        val currPostPaymentTitle = purchaseModel?.title ?: ""
        PostEnrollmentInfoActivity.launcher.start(
            this,
            currPostPaymentPageProductId,
            currPostPaymentTitle,
            "",
            2,
            "",
            true
        )
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        // Tags the model with the screen name before launching the payment contract, and keeps it
        // for onUiChangeShowTransactionSuccess.
        purchaseModel.screen = "EMI Standalone UI"
        openAllPaymentIntentContract.launch(purchaseModel)
        this.purchaseModel = purchaseModel
    }
}
