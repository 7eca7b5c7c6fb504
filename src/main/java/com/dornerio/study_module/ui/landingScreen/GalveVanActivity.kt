/*
 * Hosts a GalveVanFragment in an activity that receives purchase callbacks from
 * BasePaymentActivity. onCreate sets the content view, wires the back icon to onBackPressed, and
 * puts a new fragment into fragment_container_view while keeping a reference to it. When
 * onTalneVikPurchased fires, the reference lets the activity tell the fragment to open its plans
 * before it starts PostEnrollmentInfoActivity. openAllPaymentActivity tags the purchase model with
 * the current analytics screen and then launches the payment contract.
 */
package com.dornerio.study_module.ui.landingScreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.dornerio.study_module.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.selectAndPassPostPaymentScreen.activity.PostEnrollmentInfoActivity
import study.databinding.ActivityGalveVanBinding

/**
 * Screen that hosts GalveVanFragment and, through BasePaymentActivity, receives purchase callbacks
 * for it.
 */
class GalveVanActivity : BasePaymentActivity() {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, GalveVanActivity::class.java))
        }

    }

    /**
     * Null until initFragment runs, and stays null if it never does, so the purchase callback
     * reaches the fragment only through a safe call.
     */
    private var fragment: GalveVanFragment? = null

    lateinit var binding: ActivityGalveVanBinding

    private fun initBackButton() {
        findViewById<ImageView>(R.id.back_iv).setOnClickListener(this::onBackClick)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun init() {
        initBackButton()
        initFragment()
    }

    private fun initFragment() {
        // A fresh fragment is created on every onCreate, including recreation, and replace removes
        // whatever fragment the container already held.
        fragment = GalveVanFragment.newInstance(false)
        fragment?.apply {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container_view, this).commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_study_tab)
        init()
    }

    override fun onTalneVikPurchased() {
        super.onTalneVikPurchased()
        // If no fragment was set up, this does nothing and only the enrollment screen opens.
        fragment?.openTalneVikPlans()
        PostEnrollmentInfoActivity.start(
            this,
            "",
            "",
            "",
            3,
            "",
            false,
            isTalneVik = true
        )
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        openAllPaymentIntentContract.also {
            // Mutates the caller's model, so the launched payment flow carries the name of the
            // screen it was opened from.
            purchaseModel.screen = AnalyticsRouter.getCurrentScreenName()
            it.launch(purchaseModel)
        }
    }
}
