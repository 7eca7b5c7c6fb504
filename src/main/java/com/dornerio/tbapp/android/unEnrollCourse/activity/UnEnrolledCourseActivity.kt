/*
 * An activity that shows a toolbar with a back arrow and a fixed title, then places
 * UnEnrolledCourseFragment into its container. It is opened through start, which passes no extras,
 * so the screen needs no input.
 */
package com.dornerio.tbapp.android.unEnrollCourse.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.unEnrollCourse.view.fragment.UnEnrolledCourseFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import app.paging.FragmentHelper

class UnEnrolledCourseActivity : BaseActivity() {

    companion object {
        /**
         * Builds an explicit intent with no extras or flags and starts it from the given context.
         */
        fun start(context: Context) {
            val intent = Intent(context, UnEnrolledCourseActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unenrolled_course)

        setupToolbar()
        initFragment()
    }

    private fun setupToolbar() {
        val backArrow = findViewById<ImageView>(com.dornerio.tbapp.ui.R.id.back_arrow_iv)
        // The debounced listener collapses rapid repeated taps, so a double tap does not trigger
        // onBackPressed twice.
        backArrow.setOnDebouncedClickListener {
            onBackPressed()
        }

        val title = findViewById<TextView>(com.dornerio.tbapp.ui.R.id.title_tv)
        title.text = getString(com.dornerio.tbapp.resource_module.R.string.unenrolled_course)
    }

    /**
     * Runs on every onCreate, including recreation with a saved state; the tag identifies the
     * fragment inside FragmentHelper.
     */
    private fun initFragment() {
        FragmentHelper.showFragment(
            this,
            R.id.unenrolled_course_container,
            UnEnrolledCourseFragment(),
            "UnEnrolledCourseFragment"
        )
    }
}
