/*
 * Shows the exam courses screen by inflating its layout and placing an ExamCoursesFragment, given
 * the intent's extras as arguments, into the layout's frame.
 */
package com.dornerio.tbapp.android.ui.activities.examcourses

import android.os.Bundle
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.ui.activities.BaseActivity

class ExamCoursesActivity : BaseActivity() {

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exam_courses_activity)
        init()
    }

    private fun init() {
        initFragment()
    }

    private fun initFragment() {
        // With no extras, no fragment is added and the frame stays empty.
        intent.extras?.let {
            supportFragmentManager.beginTransaction().replace(R.id.exam_courses_activity_fl, ExamCoursesFragment.newInstance(it)).commitNow()
        }
    }
}
