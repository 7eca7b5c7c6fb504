/*
 * Hosts SuperPurchasedFragment. Callers open it through Launcher.start with the goal extras.
 * onCreate copies those extras into the fragment's argument bundle and attaches the fragment to
 * the container under a fixed tag.
 */
package com.dornerio.tbapp.tb_super.postPurchase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.tb_super.R
import app.paging.FragmentHelper
import app.api.MarkerService

class SuperPurchasedActivity : BaseActivity(), MarkerService {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_super_purchase)
        setSupportActionBar(findViewById(R.id.toolbar))
        val bundle = Bundle()
        // Throws when no goal_id extra was passed, so the screen cannot open without one.
        bundle.putString("goal_id", getGoalId())
        // A missing title becomes an empty string.
        bundle.putString("goal_title", getGoalTitle())
        // Passes the selected tab on unchanged, which may be null.
        bundle.putString("selected_tab", "selected_tab".readStringExtra())
        // Runs on every onCreate, whatever savedInstanceState holds.
        FragmentHelper.attachFragment(
            this,
            R.id.fragmentContainer,
            SuperPurchasedFragment.newInstance(bundle),
            "SuperPurchasedFragment"
        )
    }

    private fun getGoalId(): String {
        return intent.getStringExtra("goal_id")
            ?: throw IllegalArgumentException("Goal ID is required")
    }

    private fun getGoalTitle(): String {
        return intent.getStringExtra("goal_title") ?: ""
    }

    // Reads the intent extra stored under this key.
    private fun String.readStringExtra(): String? {
        return intent.getStringExtra(this)
    }

    companion object Launcher {

        fun start(
            context: Context,
            goalId: String,
            goalTitle: String,
            selectedTab: String? = null
        ) {
            val intent = Intent(context, SuperPurchasedActivity::class.java)
            intent.putExtra("goal_id", goalId)
            intent.putExtra("goal_title", goalTitle)
            // A null selectedTab is still stored, and onCreate reads it back as null.
            intent.putExtra("selected_tab", selectedTab)
            context.startActivity(intent)
        }
    }
}
