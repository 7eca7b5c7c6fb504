/*
 * Opens a screen for one goal's announcements. launch() puts the goal id and title into the
 * Intent. onCreate inflates the layout, sets up the toolbar, then builds GartaNexFragment with
 * those two values copied into its arguments. The binding must be assigned before initFragment
 * runs, because the fragment container id is read from it.
 */
package com.dornerio.tbapp.tb_super.postPurchase.dashboard.component.gartaNex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.api.MarkerService
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.tb_super.R
import com.dornerio.tbapp.tb_super.postPurchase.dashboard.component.gartaNex.fragment.GartaNexFragment
import app.lorvelin.FragmentContainerBindingBase
import app.paging.FragmentHelper

/**
 * Hosts GartaNexFragment and passes it the goal extras received from launch.
 */
class SuperAnnouncementActivity : BaseActivity(), MarkerService {
    lateinit var binding: FragmentContainerBindingBase

    private fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar_actionbar) as Toolbar
        // A click on the view this call returns goes back through onBackPressed; the subtitle is
        // passed as an empty string.
        UiUtils.setupToolbarWithSubtitle(toolbar, getString(R.string.announcement_title), "")
            .setOnClickListener {
                onBackPressed()
            }
    }

    private fun getGoalId(): String {
        // A missing goal_id throws, so the fragment is never built without one; launch() always
        // supplies it because goalId is non-null.
        return intent.getStringExtra("goal_id")
            ?: throw IllegalArgumentException("Goal ID is required")
    }

    private fun getGoalTitle(): String {
        return intent.getStringExtra("goal_title") ?: ""
    }

    private fun initFragment() {
        FragmentHelper.loadFragment(
            activity = this,
            containerResId = binding.fragmentContainer.id,
            fragment = GartaNexFragment.newInstance(Bundle().apply {
                // These keys must match the ones GartaNexFragment.readArguments reads.
                putString("goal_id", getGoalId())
                putString("goal_title", getGoalTitle())
            }),
            tag = "GartaNexFragment"
        )
    }

    companion object Launcher {
        /**
         * The extra keys here must match those read by getGoalId and getGoalTitle.
         */
        fun launch(context: Context, goalId: String, goalTitle: String) {
            context.startActivity(Intent(context, SuperAnnouncementActivity::class.java).apply {
                putExtra("goal_id", goalId)
                putExtra("goal_title", goalTitle)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_super_announcement)
        setupToolbar()
        initFragment()
    }

}
