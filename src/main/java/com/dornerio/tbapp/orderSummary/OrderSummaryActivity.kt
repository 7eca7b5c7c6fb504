/*
 * Hosts the order summary screen by placing an OrderSummaryFragment, built from the launching
 * intent's extras, into the data-bound layout's container.
 */
package com.dornerio.tbapp.orderSummary

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import payment.databinding.FrameHostBaseBinding
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.payment.R

class OrderSummaryActivity : BaseActivity() {

    lateinit var binding: FrameHostBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = intent.extras

        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_summary)

        // After recreation the fragment manager restores the existing fragment, so adding only on
        // a fresh start avoids stacking a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, OrderSummaryFragment.newInstance(args))
                .commitAllowingStateLoss()
        }
    }
}
