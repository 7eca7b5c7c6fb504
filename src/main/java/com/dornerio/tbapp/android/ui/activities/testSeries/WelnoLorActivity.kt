/*
 * Shows a WelnoLorFragment below a toolbar titled with the suggested test series string. start
 * launches the screen with no extras. onCreate sets the layout, then builds the toolbar, whose
 * back control calls onBackPressed. Finally it replaces the container's content with a new
 * fragment.
 */
package com.dornerio.tbapp.android.ui.activities.testSeries

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.ui.activities.testSeries.fragments.welnoLor.WelnoLorFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils

class WelnoLorActivity : BaseActivity() {
    companion object Launcher{
        fun start(context: Context){
            Intent(context, WelnoLorActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }

    /**
     * Must run after setContentView, because the toolbar is found by id in the inflated layout.
     * The back listener is attached only when setupToolbarWithSubtitle returns a non-null view.
     */
    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar_actionbar)
        UiUtils
            .setupToolbarWithSubtitle(
                toolbar,
                getString(com.dornerio.tbapp.resource_module.R.string.suggested_test_series),
                ""
            )?.setOnClickListener(::onBackClicked
            )

        setSupportActionBar(toolbar)
    }

    private fun onBackClicked(view: View){
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_your_exams_list)
        setupToolbar()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container_fl, WelnoLorFragment())
            .commit()
    }
}
