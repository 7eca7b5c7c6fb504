/*
 * Shows the notification screen: a toolbar that goes back when clicked, and a NotificationFragment
 * placed in container_fl. onCreate sets the layout first, because the toolbar lookup and the
 * fragment container both depend on it.
 */
package com.dornerio.tbapp.android.ui.activities.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import app.paging.FragmentHelper

class NotificationActivity : BaseActivity() {

    companion object {
        /**
         * A null context is skipped silently and no screen opens.
         */
        fun start(context: Context?) {
            if (context != null) {
                val intent = Intent(context, NotificationActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar_actionbar)
        UiUtils
            .setupToolbarWithSubtitle(
                toolbar,
                getString(com.dornerio.tbapp.resource_module.R.string.notification),
                ""
            )
            .setOnClickListener {
                handleBackClick(this, it)
            }
        setSupportActionBar(toolbar)
    }

    private fun handleBackClick(
        activity: NotificationActivity,
        it: View
    ) {
        activity.onBackPressed()
    }

    /**
     * A new fragment is created on each onCreate and handed to FragmentHelper to place in
     * container_fl.
     */
    private fun initFragment() {
        val fragment = NotificationFragment()
        FragmentHelper.replaceFragment(this, R.id.container_fl, fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notification_activity)
        setupToolbar()
        initFragment()
    }
}
