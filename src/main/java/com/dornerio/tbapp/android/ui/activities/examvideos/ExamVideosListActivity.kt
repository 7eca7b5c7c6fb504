/*
 * Opens a screen listing one exam's videos. launch puts the ExamVideoParams into the intent extras
 * under "exam_video_params". onCreate then sets the layout and places an ExamVideosListFragment in
 * R.id.container, passing those extras unchanged as the fragment's arguments.
 */
package com.dornerio.tbapp.android.ui.activities.examvideos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.models.exam.examVideos.models.ExamVideoParams

class ExamVideosListActivity : BaseActivity() {

    companion object navigator {

        fun createParams(examId: String): ExamVideoParams {
            return ExamVideoParams(examId)
        }

        fun launch(context: Context, examVideoParams: ExamVideoParams) {
            val intent = Intent(context, ExamVideosListActivity::class.java)
            val extras = Bundle()
            extras.putParcelable("exam_video_params", examVideoParams)
            intent.putExtras(extras)
            context.startActivity(intent)
        }

    }

    private fun init() {
        initFragment()
    }

    private fun initFragment() {
        // The fragment reads the same "exam_video_params" key from these extras, and a start
        // without extras throws here. The replace also runs on every create, including after
        // recreation.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, ExamVideosListFragment.newInstance(intent.extras!!))
                .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.course_videos_list_activity)
        init()
    }

}
