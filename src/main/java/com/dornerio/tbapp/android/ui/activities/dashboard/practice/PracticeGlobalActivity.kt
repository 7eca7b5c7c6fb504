/*
 * Hosts PracticeFragment in a standalone screen with its own toolbar. onCreate sets the layout,
 * configures the toolbar, and then adds the fragment to fragment_container_fl unless one is
 * already there.
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.practice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import app.paging.FragmentHelper

class PracticeGlobalActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.practice_global_activity)
        init()
    }

    private fun init() {
        setupToolbar()
        initFragment()
    }

    private fun initFragment() {
        // A new fragment is added to fragment_container_fl only when none is found there.
        if ((supportFragmentManager.findFragmentById(R.id.fragment_container_fl) as PracticeFragment?) == null) {
            val practiceFragment = PracticeFragment.create()
            FragmentHelper.addFragment(
                this,
                R.id.fragment_container_fl,
                practiceFragment
            )
        }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar_actionbar) as Toolbar
        // A click on the view returned by setupToolbarWithSubtitle is treated as a back press.
        UiUtils.setupToolbarWithSubtitle(toolbar, getString(com.dornerio.tbapp.resource_module.R.string.practice), "")
            .setOnClickListener { onBackPressed() }
        // setSupportActionBar comes after setup, so the action bar uses the already-configured
        // toolbar.
        setSupportActionBar(toolbar)
    }

    companion object {
        fun start(context: Context) {
            // The screen starts with no extras and no launch options.
            ContextCompat.startActivity(
                context,
                Intent(context, PracticeGlobalActivity::class.java),
                null
            )
        }
    }
}
