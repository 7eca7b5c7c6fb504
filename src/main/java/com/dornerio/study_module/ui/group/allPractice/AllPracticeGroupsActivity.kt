/*
 * Hosts AllPracticeGroupsFragment in R.id.container and passes payment events on to it. onCreate
 * inflates the layout and commits a new fragment synchronously. It keeps a reference to that
 * fragment so that a completed purchase can call refresh on it. Payment models launched from here
 * are tagged with a fixed screen name before the contract starts.
 */
package com.dornerio.study_module.ui.group.allPractice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dornerio.study_module.R
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.payment.BasePaymentActivity

class AllPracticeGroupsActivity : BasePaymentActivity() {

    private var fragment: AllPracticeGroupsFragment? = null

    private fun init() {
        initFragment()
    }

    private fun initFragment() {
        fragment = AllPracticeGroupsFragment.create()
        fragment?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, it)
                .commitNow()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_all_practice_groups_activity)
        init()
    }

    /**
     * Runs the base purchase handling first, then asks the fragment to fetch the groups again.
     */
    override fun onTalneVikPurchased() {
        super.onTalneVikPurchased()

        fragment?.refresh()
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        val openAllPaymentIntentContract = this.openAllPaymentIntentContract
        // Overwrites the screen field on the caller's model before the model is handed to the
        // launcher.
        purchaseModel.screen = "LiveTestPromotions"
        openAllPaymentIntentContract.launch(purchaseModel)
    }

    companion object {
        fun start(context: Context) {
            Intent(context, AllPracticeGroupsActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }
}
