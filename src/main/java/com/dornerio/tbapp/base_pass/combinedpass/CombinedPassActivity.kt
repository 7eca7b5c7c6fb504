package com.dornerio.tbapp.base_pass.combinedpass

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dornerio.tbapp.base_pass.R
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.selectAndPassPostPaymentScreen.activity.PostEnrollmentInfoActivity

/**
 * Activity that hosts CombinedPassFragment for the combined pass (Pass Pro and Global Pass) purchase flow.
 */
class CombinedPassActivity : BasePaymentActivity() {

    lateinit var fragment: CombinedPassFragment

    companion object {

        /**
         * Static entry point to start this activity
         * @param context Context used to start the activity
         * @param previousPageName Source page that launched this activity
         * @param defaultProductType The default product type to display
         * @param talneVikPassIds Pass IDs for Pass Pro
         * @param talneVikCouponCode Coupon code for Pass Pro
         * @param globalPassPassIds Pass IDs for Global Pass
         * @param globalPassCouponCode Coupon code for Global Pass
         */
        fun start(
            context: Context,
            previousPageName: String,
            defaultProductType: String,
            talneVikPassIds: String,
            talneVikCouponCode: String,
            globalPassPassIds: String,
            globalPassCouponCode: String
        ) {
            val intent = Intent(context, CombinedPassActivity::class.java)
            intent.putExtra("previous_page", previousPageName)
            intent.putExtra("default_product_type", defaultProductType)
            intent.putExtra("pass_pro_pass_ids", talneVikPassIds)
            intent.putExtra("pass_pro_coupon_code",talneVikCouponCode)
            intent.putExtra("global_pass_pass_ids",globalPassPassIds)
            intent.putExtra("global_pass_coupon_code", globalPassCouponCode)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_combined_pass)

        // Defaults apply when an extra is absent, so the screen still opens from a bare intent.
        val previousPageName = intent.getStringExtra("previous_page") ?: "CombinedPassComparisonPage"
        val defaultProductType = intent.getStringExtra("default_product_type") ?: "combined-talnevik"
        val talneVikPassIds = intent.getStringExtra("pass_pro_pass_ids") ?: ""
        val talneVikCouponCode = intent.getStringExtra("pass_pro_coupon_code") ?: ""
        val globalPassPassIds = intent.getStringExtra("global_pass_pass_ids") ?: ""
        val globalPassCouponCode = intent.getStringExtra("global_pass_coupon_code") ?: ""


        // Built on each onCreate, so after recreation a fresh fragment replaces the restored one.
        fragment = CombinedPassFragment.newInstance(previousPageName, defaultProductType, talneVikPassIds, talneVikCouponCode, globalPassPassIds, globalPassCouponCode)

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }

    override fun onTalneVikPurchased() {
        super.onTalneVikPurchased()
        // The arguments 3 and currentActivity = true are what separate this path from the TB pass
        // path below, which passes 0.
        PostEnrollmentInfoActivity.start(this, "", "", "", 3, "", isSelectPurchase = false, isTalneVik = true)
        finish()
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        val openAllPaymentIntent = openAllPaymentIntentContract
        // The screen name is fixed whatever page opened this activity.
        purchaseModel.screen = "CombinedPassComparisonPage"
        openAllPaymentIntent.launch(purchaseModel)
    }

    /**
     * Called when a coupon is removed; refreshes the fragment's pass data
     */
    override fun removeAppliedCoupon() {
        super.removeAppliedCoupon()

        // A coupon can be removed before onCreate has set the fragment; the check avoids an
        // uninitialized-property crash.
        if (::fragment.isInitialized) {
            fragment.refreshPassData()
        }
    }


    override fun tbPassPurchased() {
        super.tbPassPurchased()
        // finish() removes this screen so back does not return to the purchase page.
        PostEnrollmentInfoActivity.start(this, "", "", "", 0, "", isSelectPurchase = false)
        finish()
    }
}
