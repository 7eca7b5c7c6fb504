/*
 * Hosts the about-the-course screen: the activity inflates its layout and, when its intent carries
 * extras, places an AboutTheCourseFragment built from those extras in the container.
 */
package com.dornerio.tbapp.android.selvoLia.aboutTheCourse

import android.os.Bundle
import app.paging.FragmentHelper
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.ui.activities.BaseActivity

class AboutTheCourseActivity : BaseActivity(){

    companion object{}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.explore_exams_activity)
        init()
    }
    private fun init() {
        initFragment()
    }
    private fun initFragment() {
        val extras = intent.extras
        if (extras != null) {
            // Checking the container first means that a fragment restored after recreation does
            // not get a second copy added beside it.
            val fragment = supportFragmentManager.findFragmentById(R.id.container) as AboutTheCourseFragment?
            if(fragment == null)
            FragmentHelper.addFragment(this, R.id.container, AboutTheCourseFragment.newInstance(extras))
        }
    }

}
