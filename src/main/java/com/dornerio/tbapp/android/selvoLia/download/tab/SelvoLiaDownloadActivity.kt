/*
 * Hosts the downloaded-modules screen for one course. launch puts the course id into the
 * "course_id" extra. onCreate sets the layout, adds a SelvoLiaDownloadFragment built from that id
 * if the container is empty, and then fills in the toolbar title, hides its subtitle and hooks up
 * the back icon.
 */
package com.dornerio.tbapp.android.selvoLia.download.tab

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.paging.FragmentHelper
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.ui.R

@Suppress("DEPRECATION")
class SelvoLiaDownloadActivity : BaseActivity() {
    companion object Launcher {
        fun launch(context: Context, courseId: String) {
            val intent = Intent(context, SelvoLiaDownloadActivity::class.java)
            intent.putExtra("course_id", courseId)
            context.startActivity(intent)
        }
    }

    /**
     * This returns the extra that launch stores. The empty string is used only when intent is
     * null; a missing extra makes the !! throw.
     */
    private fun getCourseId() = if (intent != null) intent?.getStringExtra("course_id")!! else ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.dornerio.tbapp.R.layout.purchased_course_downloads_activity)
        init()
        setupToolbar()
    }

    private fun setupToolbar() {
        findViewById<TextView>(R.id.toolbar_title_tv).text = "Downloaded Modules"
        findViewById<TextView>(R.id.toolbar_sub_title).visibility  = View.GONE
        // The toolbar icon goes through onBackPressed, so it acts the same as the system back
        // action.
        findViewById<ImageView>(R.id.toolbar_navigation_iv).setOnClickListener { onBackPressed() }
    }

    private fun init() {
        initFragment()
    }

    private fun initFragment() {
        // Checking the container first keeps a fragment that the fragment manager restored after
        // recreation from being added a second time.
        if (supportFragmentManager.findFragmentById(com.dornerio.tbapp.R.id.fragment_container_fl) as SelvoLiaDownloadFragment? == null) {
            val fragment = SelvoLiaDownloadFragment.newInstance(getCourseId(), false ,false)
            FragmentHelper.loadFragment(
                this,
                com.dornerio.tbapp.R.id.fragment_container_fl,
                fragment
            )
        }
    }

}
