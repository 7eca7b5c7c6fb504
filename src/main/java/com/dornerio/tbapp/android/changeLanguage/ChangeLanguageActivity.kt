/*
 * Hosts the change-language screen: on creation and on every new intent it sets up the toolbar and
 * places a fresh ChangeLanguageFragment in the container. Both system Back and the toolbar click
 * end in onBackPressed, which reads the "dashboard_navigation" extra of the current intent. If it
 * is set, it sends a dashboard navigation request and finishes; if not, it does a normal back.
 * Each onResume reports the screen to analytics.
 */
package com.dornerio.tbapp.android.changeLanguage

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.analytics.events.PassEventInfo
import app.valtara.LegacyModule
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils

class ChangeLanguageActivity : BaseActivity() {

    override fun onBackPressed() {
        // When opened from the dashboard, go back to a fresh dashboard instead of the previous screen
        if (intent?.getBooleanExtra("dashboard_navigation", false)!!) {
            LegacyModule.sendToChannel(
                Triple(
                    this,
                    "",
                    LegacyModule.NavigationTarget.START_DASHBOARD_ACTIVITY_FOR_RESTRICT_HAMBURGER
                )
            )
            // Finishing removes this screen, so the requested dashboard is not stacked above it.
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun init() {
        setupToolbar()
        initFragment()
    }

    private fun initFragment() {
        // replace rather than add, so a repeated init from onNewIntent swaps out the old fragment
        // instead of putting a second one in the container.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.change_language_activity_container,
                ChangeLanguageFragment.newInstance()
            )
            .commit()
    }

    private fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar_actionbar) as Toolbar
        UiUtils.setupToolbarWithSubtitle(
            toolbar,
            baseContext.getString(com.dornerio.tbapp.resource_module.R.string.change_language),
            ""
        ).setOnClickListener(
            this::onToolbarNavigationClick
        )
        setSupportActionBar(toolbar)
    }

    private fun onToolbarNavigationClick(view: View) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.change_language_activity)
        // onCreate reuses the onNewIntent path with the starting intent, so toolbar and fragment
        // setup run once at creation and again for every new intent delivered to this activity.
        onNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent lets a later onBackPressed read the extra from the latest intent,
        // not the one that first created the activity.
        setIntent(intent)
        init()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsRouter.trackScreen(PassEventInfo("Change Language"), this)
    }

    companion object
}
