/*
 * Hosts the downloaded-courses screen by inflating a layout with a fragment container and placing
 * a DownloadCourseFragment in it; the companion start method launches it from any Context.
 */
package com.dornerio.tbapp.android.downloads

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.paging.FragmentHelper

import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.doubt.R

class DownloadCourseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        setContentView(com.dornerio.tbapp.R.layout.downloads_activity)
        init()
    }

    private fun init() {
        initFragment()
    }

    private fun initFragment()
    {
        // The container is checked first because the fragment manager restores the earlier
        // fragment after a configuration change, and adding another would stack a duplicate.
        val fragment = supportFragmentManager
                .findFragmentById(com.dornerio.tbapp.R.id.fragment_container_fl) as DownloadCourseFragment?
        if (fragment == null) {
            val fragment = DownloadCourseFragment.create()
            FragmentHelper.addFragment(
                    this,
                    com.dornerio.tbapp.R.id.fragment_container_fl,
                    fragment
            )
        }
    }

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context, DownloadCourseActivity::class.java))
        }
    }

}
