/*
 * Shows the test series explore fragment and refreshes it when a payment completes. onCreate
 * creates the fragment and keeps a reference to it. Between onStart and onStop the activity is
 * registered on the default EventBus, and a PAYMENT_COMPLETED success event calls the fragment's
 * retryFromOutside.
 */
package com.dornerio.tbapp.android.ui.activities.testSeries

import android.os.Bundle

import app.paging.FragmentHelper

import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.ui.activities.testSeries.fragments.explore.TestSeriesExploreFragment
import com.dornerio.tbapp.models.events.EventSuccess
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.payment.BasePaymentActivity
import de.greenrobot.event.EventBus

class TestSeriesActivity : BasePaymentActivity() {

    private var exploreFragment: TestSeriesExploreFragment? = null

    @Suppress("DuplicatedCode")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_test_series)

        exploreFragment = TestSeriesExploreFragment()
        FragmentHelper.showFragment(
            this,
            R.id.fragment_container_fl,
            exploreFragment!!
        )
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {

    }

    /**
     * Events of any other type are ignored. So are events that arrive while exploreFragment is
     * still null.
     */
    fun onEventMainThread(eventSuccess: EventSuccess) {
        if (null != exploreFragment && eventSuccess.type.equals(EventSuccess.TYPE.PAYMENT_COMPLETED)) {
            exploreFragment!!.retryFromOutside()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only from onStart to onStop, so events posted while the activity is
        // stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object
}
