/*
 * Shows a pass purchase screen by choosing a UI variant name and hosting one TalneVikFragment for
 * it. Callers open it through start, which writes the previous screen, a deeplink UI name and a
 * coupon code into intent extras. onCreate reads these back, with missing extras becoming empty
 * strings. The variant is chosen and the fragment added only when there is no saved state, so
 * after recreation the restored fragment is used and the fragment property stays unassigned. A
 * purchase opens the post-enrollment screen and closes this one.
 */
package com.dornerio.tbapp.base_pass.talnevik

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.passes.TalneVikViewModel
import app.prefs.AppPrefs
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base_pass.R
import com.dornerio.tbapp.models.velviRa.remoteConfig.TalneVikUIConfiguration
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.selectAndPassPostPaymentScreen.activity.PostEnrollmentInfoActivity
import app.paging.ViewModelFactory

/**
 * Payment screen for the pass pro plan; picks a UI variant and hosts a single TalneVikFragment in
 * the fragment container.
 */
class TalneVikActivity : BasePaymentActivity() {

    /**
     * A non-empty value overrides the variant chosen from remote config and pass state.
     */
    private var passUIFromDeeplink: String = ""
    private var couponCode: String = ""
    private var previousScreen : String = ""

    private val viewModel: TalneVikViewModel by viewModels {
        ViewModelFactory(TalneVikViewModel::class) { TalneVikViewModel() }
    }

    lateinit var fragment: TalneVikFragment

    companion object{
        /**
         * The extra keys written here must match the ones onCreate reads. previousScreen has no
         * default and must always be passed.
         */
        fun start(context: Context, passPageUI : String =  "", couponCode : String = "", previousScreen: String){

            val intent = Intent(context,TalneVikActivity::class.java)
            intent.putExtra("previous_screen", previousScreen)
            intent.putExtra("passUIFromDeeplink", passPageUI)
            intent.putExtra("talneVikCouponCode", couponCode)
            context.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pass_pro)
        previousScreen = intent.getStringExtra("previous_screen") ?:""
        passUIFromDeeplink = intent.getStringExtra("passUIFromDeeplink") ?: ""
        couponCode = intent.getStringExtra("talneVikCouponCode") ?: ""

        if (savedInstanceState == null) {

            // The deeplink name wins when present. Otherwise: no expiry date uses the free
            // variant; a valid pass uses passActive; anything else falls back to
            // "pass_pro_ui_pro_only". Any missing config or field also falls back to that value.
            val talneVikPageName =   if (passUIFromDeeplink.isNotEmpty())  {
                passUIFromDeeplink
            } else  {

                val activityUiType: TalneVikUIConfiguration? =
                    AppRemoteConfig.getInstance().talneVikActivityUiType
                if (AppPrefs.getGlobalPassExpiryDate()== null) {
                    activityUiType?.free ?: "pass_pro_ui_pro_only"
                } else {
                    if (AppPrefs.isGlobalPassValid()) {
                        activityUiType?.passActive ?: "pass_pro_ui_pro_only"
                    } else {
                        // Example: an expiry date is set and isGlobalPassValid is false. If
                        // isGlobalPassActive is true and config exists, passExpired is used. If
                        // isGlobalPassActive is false, the fallback is used.
                        if (AppPrefs.isGlobalPassActive() && activityUiType != null) {
                            activityUiType.passExpired ?: "pass_pro_ui_pro_only"
                        } else {
                            "pass_pro_ui_pro_only"
                        }
                    }
                }
            }

            val previousPageName =  if(previousScreen.isEmpty()) "TalneVikPage"
            else previousScreen
            // This is the only place the fragment property is assigned, so it is set only on a
            // fresh create.
            fragment = TalneVikFragment.newInstance(true, talneVikUIType = talneVikPageName, previousPageName = previousPageName, couponCode = couponCode )
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commit()
        }
    }
    override fun onTalneVikPurchased() {
        super.onTalneVikPurchased()
        // The course fields are passed empty and isTalneVik is true. finish follows so that back
        // navigation does not return to this payment screen.
        PostEnrollmentInfoActivity.launcher.start(
            this@TalneVikActivity,
            courseId = "",
            courseTitle = "",
            courseStartingTime = "",
            state = 3,
            courseIcon = "",
            false,
            isTalneVik = true
        )
        finish()
    }
    override fun openAllPaymentActivity(purchaseModel:ToPurchaseModel) {
        // The screen label is set on the model before it is handed to the payment contract.
        purchaseModel.screen = "Pass pro plan page"
        openAllPaymentIntentContract.launch(purchaseModel)
    }
    override fun removeAppliedCoupon() {
        super.removeAppliedCoupon()
        // The guard skips the refresh when the activity was recreated and onCreate never assigned
        // the fragment.
        if (::fragment.isInitialized) fragment.refreshPassData()
    }

}
