/*
 * Shows the help screen for one goal: launch puts the goal id and title into the intent. onCreate
 * inflates the layout, sets up a toolbar whose click goes back, and then hosts a SuperHelpFragment
 * that gets the same two values under the same keys. The extra keys written in launch must match
 * the ones read by getGoalId and getGoalTitle.
 */
package com.dornerio.tbapp.tb_super.postPurchase.dashboard.component.superHelp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.api.FeedbackRepository
import app.paging.FragmentHelper
import app.lorvelin.FragmentContainerBinding
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.tb_super.R

class SuperHelpActivity : BaseActivity(), FeedbackRepository {

    lateinit var binding: FragmentContainerBinding

    companion object {
        fun launch(context: Context, goalId: String, goalTitle: String) {
            val intent = Intent(context, SuperHelpActivity::class.java)
            intent.putExtra("goal_id", goalId)
            intent.putExtra("goal_title", goalTitle)
            context.startActivity(intent)
        }
    }

    private fun setupToolbar() {

        val toolbar = findViewById<View>(R.id.toolbar_actionbar) as Toolbar

        // setupToolbarWithSubtitle returns the toolbar, so the click listener is attached to the
        // toolbar it has just configured.
        UiUtils.setupToolbarWithSubtitle(
            toolbar,
            getString(R.string.help),
            ""
        ).also {

            it.setOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * If the intent has no goal_id, this throws during onCreate, so the screen never opens without
     * a goal.
     */
    private fun getGoalId(): String {
        return (intent.getStringExtra("goal_id"))
            ?: throw IllegalArgumentException("Goal ID is required")
    }

    private fun getGoalTitle(): String {
        // A missing title is not an error and falls back to an empty string.
        return (intent.getStringExtra("goal_title")) ?: ""
    }

    private fun initFragment() {
        val fragment = SuperHelpFragment.newInstance(Bundle().apply {
            putString("goal_id", getGoalId())
            putString("goal_title", getGoalTitle())
        })
        FragmentHelper.showFragment(
            this,
            binding.fragmentContainer.id,
            fragment,
            SuperHelpFragment.getTag()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initFragment, which reads
        // binding.fragmentContainer.id, and before setupToolbar looks up the toolbar view.
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_help)
        setupToolbar()
        initFragment()
    }

}
