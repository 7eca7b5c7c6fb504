/*
 * Hosts EnrollNewTestSeriesFragment under a simple header with a back arrow and a fixed title.
 * onCreate inflates the layout first and then wires up the header views, which it finds by id.
 * Last, it shows the fragment through FragmentHelper under the tag "EnrollNewTestSeriesFragment".
 */
package com.dornerio.tbapp.android.ui.activities.testSeries.fragments.enrollNewTestSeries

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import app.paging.FragmentHelper

import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener

class EnrollNewTestSeriesActivity : BaseActivity() {

    companion object Launcher {
        fun start(context: Context) {
            Intent(context, EnrollNewTestSeriesActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }

    private fun setupHeader() {
        val backButton = findViewById<ImageView>(com.dornerio.tbapp.ui.R.id.back_arrow_iv)
        // The back arrow goes through onBackPressed, the same path the system back button takes.
        backButton.setOnDebouncedClickListener(block = { onBackPressed() })

        val toolbarTitle = findViewById<TextView>(com.dornerio.tbapp.ui.R.id.title_tv)
        toolbarTitle.text = getString(com.dornerio.tbapp.resource_module.R.string.enroll_new_test_series)
    }

    private fun initFragment() {
        // A new fragment instance is passed on every call, including when onCreate runs again
        // after the activity is recreated.
        FragmentHelper.showFragmentWithTag(
            this,
            R.id.enroll_new_test_series_container,
            EnrollNewTestSeriesFragment() ,
            "EnrollNewTestSeriesFragment"
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enroll_new_test_series)
        setupHeader()
        initFragment()
    }
}
