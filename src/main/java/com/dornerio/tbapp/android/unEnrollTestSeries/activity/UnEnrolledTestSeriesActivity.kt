/*
 * Hosts the unenrolled test series screen: onCreate inflates the layout, wires the toolbar's back
 * arrow and title, then places UnEnrolledTestSeriesFragment in the container, and that fragment
 * does all loading and display. Other screens open it through the companion launch method.
 */
package com.dornerio.tbapp.android.unEnrollTestSeries.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.unEnrollTestSeries.view.fragment.UnEnrolledTestSeriesFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import app.paging.FragmentHelper

class UnEnrolledTestSeriesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unenrolled_test_series)
        setupToolbar()
        if (savedInstanceState == null) {
            initFragment()
        }
    }

    private fun setupToolbar() {
        // The debounced listener filters rapid repeated taps on the arrow before they reach
        // onBackPressed; the arrow and title ids come from the shared ui module's toolbar layout.
        findViewById<ImageView>(com.dornerio.tbapp.ui.R.id.back_arrow_iv).setOnDebouncedClickListener {
            onBackPressed()
        }
        findViewById<TextView>(com.dornerio.tbapp.ui.R.id.title_tv).text =
            getString(com.dornerio.tbapp.resource_module.R.string.unenrolled_test_series)
    }

    /**
     * Adds the fragment on first creation; after recreation the restored fragment is kept.
     */
    private fun initFragment() {
        FragmentHelper.addFragment(
            this,
            R.id.unenrolled_test_series_container,
            UnEnrolledTestSeriesFragment(),
            "UnEnrolledTestSeriesFragment"
        )
    }

    companion object {
        fun launch(context: Context) {
            // No extras or flags are added, because the screen needs no arguments. With no
            // new-task flag, callers are expected to pass an Activity context.
            val intent = Intent(context, UnEnrolledTestSeriesActivity::class.java)
            context.startActivity(intent)
        }
    }
}
