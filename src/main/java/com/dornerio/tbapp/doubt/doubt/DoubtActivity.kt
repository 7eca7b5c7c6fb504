/*
 * Hosts the doubt screen. The launcher puts a DoubtBundle in the intent under "doubt_bundle", and
 * on creation the activity reads it back and shows a DoubtFragment in R.id.container; onNewIntent
 * re-runs the same setup. Going back ends with a fade transition.
 */
package com.dornerio.tbapp.doubt.doubt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.doubt.R
import com.dornerio.tbapp.models.bundles.activities.DoubtBundle
import app.paging.FragmentHelper

class DoubtActivity : BaseActivity() {

    companion object Launcher {

        /**
         * A null context makes this a no-op. The extra key must match the one read in
         * showDoubtFragment.
         */
        fun start(context: Context?, doubtBundle: DoubtBundle) {
            if (context == null) return
            val intent = Intent(context, DoubtActivity::class.java)
            intent.putExtra("doubt_bundle", doubtBundle)
            context.startActivity(intent)
        }
    }

    private fun showDoubtFragment() {
        // When the extra is absent, no fragment is shown and the container stays empty.
        intent.getParcelableExtra<DoubtBundle>("doubt_bundle")?.let {
            FragmentHelper.showFragment(this, R.id.container, DoubtFragment.newInstance(it), DoubtFragment.getTag())
        }
    }

    private fun init() {
        showDoubtFragment()
        initViewModel()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, so the fades apply to the transition that back navigation starts.
        overridePendingTransition(
            com.dornerio.tbapp.resource_module.R.anim.fade_in,
            com.dornerio.tbapp.resource_module.R.anim.fade_out
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.doubt_activity)
        init()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        init()
    }

    private fun initViewModel() {

    }

}
