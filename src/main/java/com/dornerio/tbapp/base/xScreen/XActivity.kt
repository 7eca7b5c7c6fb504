/*
 * Hosts the x_activity layout and sets up a toolbar whose title comes from resources, with an
 * empty subtitle, and whose click goes back. onCreate inflates the layout before init, so the
 * toolbar lookup can find its view, and each onResume reports a screen view to analytics.
 */
package com.dornerio.tbapp.base.xScreen

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.analytics.events.ReportedQuestionsScreenEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.ui.R

class XActivity : BaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.x_activity)
        init()
    }

    private fun init() {
        initToolbar()
        initFragment()
    }

    private fun initFragment() {
    }


    private fun initToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar_actionbar) as Toolbar
        val title = resources.getString(com.dornerio.tbapp.resource_module.R.string.x_activity_title)
        UiUtils.setupToolbarWithSubtitle(toolbar, title, "").setOnClickListener { onBackPressed() }
        setSupportActionBar(toolbar)
    }

    override fun onResume() {
        super.onResume()
        // Tracking here rather than in onCreate reports the screen again each time the activity
        // returns to the foreground.
        AnalyticsRouter.trackScreen(
            ReportedQuestionsScreenEvent("X Screen Name"),
            this)
    }
}
