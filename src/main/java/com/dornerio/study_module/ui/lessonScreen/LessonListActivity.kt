/*
 * Opens a lesson list screen described by a LessonBundle. The companion stores the bundle as a
 * parcelable extra under "pageBundle". onCreate reads it back and adds a LessonListFragment built
 * from it into lessonFrame.
 */
package com.dornerio.study_module.ui.lessonScreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.paging.FragmentHelper
import com.dornerio.study_module.R
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.models.galveVan.bundle.LessonBundle
import study.databinding.LessonToolbarBaseBinding

class LessonListActivity: BaseActivity() {

    companion object {
        private val TAG = LessonListActivity::class.java.simpleName

        fun start(context: Context) {
            // Callers without parameters get a default-constructed bundle.
            val startParams = LessonBundle()
            startWithBundle(context, startParams)
        }

        fun startWithBundle(context: Context, startParams: LessonBundle) {
            val args = Bundle()
            // The key must match the one initFragment reads, or the fragment is never added.
            args.putParcelable("pageBundle", startParams)
            val intent = Intent(context, LessonListActivity::class.java)
            intent.putExtras(args)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: LessonToolbarBaseBinding

    private fun init() {
        initFragment()
    }

    private fun initFragment() {
        // Without the extra nothing is added and the frame stays empty.
        val bundle = intent?.getParcelableExtra<LessonBundle>("pageBundle") ?: return
        FragmentHelper.addFragment(this@LessonListActivity, binding.lessonFrame.id,
            LessonListFragment.newInstance(bundle)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.lesson_list_activity)
        // Skipped on recreation because the fragment manager restores the saved fragment itself,
        // and adding another would put a second copy in the frame.
        if (savedInstanceState == null) init()
    }
}
