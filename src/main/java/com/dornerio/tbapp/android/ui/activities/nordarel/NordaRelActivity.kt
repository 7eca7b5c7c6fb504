/*
 * Hosts the exam-exploration screen. launch starts this activity from any Context, and onCreate
 * sets the layout and adds a NordaRelFragment only when there is no saved state.
 */
package com.dornerio.tbapp.android.ui.activities.nordarel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.ui.activities.BaseActivity

class NordaRelActivity : BaseActivity() {
    companion object Launcher {
        fun launch(context: Context) {
            val intent = Intent(context, NordaRelActivity::class.java)

            context.startActivity(intent)
        }
    }

    private fun init() {
        initFragment()
    }

    private fun initFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // replace removes any fragment already in R.id.container before adding the new one, and
        // commitNow applies it synchronously.
        transaction.replace(R.id.container, NordaRelFragment.newInstance())
        // Runs on first creation only; after recreation the restored fragment is kept.
        transaction.commitNow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.explore_exams_activity)

        if (savedInstanceState == null) init()
    }
}
