/*
 * Hosts the user library screen. onCreate inflates the layout, reads the optional page bundle,
 * sets up the toolbar and adds a VaultFragment to the container once. Callers open it through the
 * companion's start or startWithBundle, and only startWithBundle carries a bundle. While started,
 * the activity is registered on the default EventBus, so a delete click on a saved item opens a
 * removal dialog. Back, from the system key or the toolbar, either follows the normal path or,
 * when the intent asks for dashboard navigation, sends a dashboard target to LegacyModule instead.
 */
package com.dornerio.tbapp.android.navdrawer.vault

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.bundles.UserLibraryBundle
import com.dornerio.tbapp.models.events.vault.EventSavedSavedItem
import com.dornerio.tbapp.saved_module.saved_notes.removeSavedItem.RemoveSavedItemDialogFragment
import app.valtara.LegacyModule
import de.greenrobot.event.EventBus
import app.paging.FragmentHelper

/**
 * Activity to show the user's library of vault components.
 */
class VaultActivity : BaseActivity() {
    private var pageType: String = ""

    /**
     * Leaves pageType at its default when the intent has no "pageBundle" extra, as happens with
     * start().
     */
    private fun readPageBundle() {
        intent.getParcelableExtra<UserLibraryBundle>("pageBundle")
            ?.let {
                pageType = it.type
            }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar_actionbar) as Toolbar
        // The click listener goes on whatever setupToolbarWithSubtitle returns and calls
        // onBackPressed, so that tap takes the same dashboard-or-default branch as the system back
        // key.
        UiUtils.setupToolbarWithSubtitle(
            toolbar,
            getString(com.dornerio.tbapp.resource_module.R.string.user_library_page_title),
            ""
        ).setOnClickListener {
            onBackPressed()
        }
        setSupportActionBar(toolbar)
    }

    /**
     * Runs after setContentView because the toolbar and the fragment container are looked up in
     * the inflated layout; the order is bundle, then toolbar, then fragment.
     */
    private fun init() {
        readPageBundle()
        setupToolbar()
        initFragment()
    }

    private fun initFragment() {
        // The lookup uses the same container id the fragment is added to below, so
        // a fragment restored after recreation is found by this check.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container_fl) as VaultFragment? == null) {
            val fragment = VaultFragment.create()
            FragmentHelper.add(this, R.id.fragment_container_fl, fragment)
        }
    }

    override fun onBackPressed() {
        with(intent) {
            // The extra defaults to false, and neither companion launcher sets it, so those
            // launches take the normal back path; the true branch does not call
            // super.onBackPressed.
            if (getBooleanExtra("dashboard_navigation", false)) {
                LegacyModule.sendToChannel(
                    Triple(
                        this@VaultActivity,
                        "",
                        LegacyModule.NavigationTarget.START_DASHBOARD_ACTIVITY_FOR_RESTRICT_HAMBURGER
                    )
                )
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vault_activity)
        init()
    }

    /**
     * EventBus calls this on the main thread for each OnDeleteClick posted while the activity is
     * registered; the trailing true is passed to the dialog as given.
     */
    fun onEventMainThread(_event: EventSavedSavedItem.OnDeleteClick) {
        val data = _event.data
        RemoveSavedItemDialogFragment.newInstance(data.id, data.subjectIdsList, data.type, true)
            .show(supportFragmentManager, "RemoveSavedItemDialogFragment")
    }

    /**
     * Paired with unregister in onStop, so delete clicks reach this activity only between start
     * and stop.
     */
    override fun onStart() {
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)

    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, VaultActivity::class.java)
            ContextCompat.startActivity(context, intent, null)
        }

        fun startWithBundle(
            context: Context,
            pageBundle: UserLibraryBundle
        ) {
            val bundle = Bundle().apply {
                putParcelable("pageBundle", pageBundle)
            }
            val intent = Intent(context, VaultActivity::class.java)
            intent.putExtras(bundle)
            ContextCompat.startActivity(context, intent, null)
        }
    }

}
