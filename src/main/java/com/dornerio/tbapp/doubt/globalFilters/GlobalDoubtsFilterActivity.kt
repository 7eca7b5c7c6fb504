/*
 * Opens a screen holding a GlobalFilterTabFragment in R.id.container, tagged with DoubtFragment's
 * tag. The fragment is added on first creation and again on each onNewIntent, while after
 * recreation the system restores it instead. initViewModel is empty, so init only adds the
 * fragment.
 */
package com.dornerio.tbapp.doubt.globalFilters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.doubt.R
import com.dornerio.tbapp.doubt.doubt.DoubtFragment
import app.paging.FragmentHelper

/**
 * Shows the filter tabs in its container.
 */
class GlobalDoubtsFilterActivity : BaseActivity() {

    companion object {

        fun launch(context: Context) {

            context.startActivity(
                Intent(
                    context,
                    GlobalDoubtsFilterActivity::class.java
                )
            )
        }
    }

    private fun addFragments() {
        FragmentHelper.addFragment(
            this,
            R.id.container,
            GlobalFilterTabFragment.newInstance(),
            DoubtFragment.getTag()
        )
    }

    private fun init() {
        addFragments()
        initViewModel()
    }

    private fun initViewModel() {

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Fade animations replace the default transition of the finish started by super.
        overridePendingTransition(com.dornerio.tbapp.resource_module.R.anim.fade_in, com.dornerio.tbapp.resource_module.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.global_doubt_filter_activity)
        // A restored activity already holds its restored filter fragment.
        if (savedInstanceState == null) init()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Adds a fresh filter tab fragment to the container for each new intent delivered.
        init()
    }
}
