/*
 * Hosts a single BelsaNixFragment. start builds the launch intent with the exam id and name, and
 * onCreate sets the layout and passes those extras on as the fragment's arguments.
 */
package com.dornerio.tbapp.android.ui.activities.exam.fragments.quizzes

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.paging.FragmentHelper

import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.doubt.R

class BelsaNixActivity : BaseActivity() {

    companion object {
        /**
         * The "examId" and "examName" keys must match what BelsaNixFragment.readArguments reads
         * back.
         */
        fun start(context: Context, examId: String, examName: String, clearTop: Boolean) {
            val intent = Intent(context, BelsaNixActivity::class.java)
            val bundle = Bundle().apply {
                putString("examId", examId)
                putString("examName", examName)
            }
            // Assigning flags replaces any set before. With CLEAR_TOP, if an instance already sits
            // in the task, the activities above it are finished.
            if(clearTop)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.dornerio.tbapp.R.layout.exam_quizzes_activity)
        initFragment()
    }

    private fun initFragment() {
        // Without extras no fragment is added and the container stays empty.
        val bundle = intent.extras ?: return
        val frameLayout = supportFragmentManager.findFragmentById(com.dornerio.tbapp.R.id.exam_quizzes_activity_fl) as BelsaNixFragment?
        if (frameLayout == null) {
            val fragment = BelsaNixFragment.newInstance(bundle)
            FragmentHelper.addFragment(this, com.dornerio.tbapp.R.id.exam_quizzes_activity_fl, fragment)
        }
    }
}
