/*
 * Hosts the quiz-start screen and takes course and quiz identifiers from callers. `launch` writes
 * them into Intent extras. `onCreate` inflates the layout and hands those extras, unchanged, to a
 * `QuizStartFragment` as its arguments. The extra key strings must match the ones
 * `QuizStartFragment.readArguments` looks up.
 */
package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.quizStart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.ui.R
import app.paging.FragmentHelper

class QuizStartActivity:BaseActivity() {

       /**
        * Only builds the fragment, which reads the extras and runs the countdown itself.
        */
       private fun init() {
        initFragment()
    }

    private fun initFragment() {

        // With no extras at all, no fragment is added and the `quiz_start_fl` container stays
        // empty.
        intent.extras?.let { bundle ->
            var fragment =
                supportFragmentManager.findFragmentById(R.id.quiz_start_fl) as QuizStartFragment?
            if (fragment == null) {
                fragment = QuizStartFragment.create(bundle)
                FragmentHelper.loadFragment(this, R.id.quiz_start_fl, fragment)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_start)
        init()
    }

    companion object launcher {

        /**
         * Launches QuizStartActivity.
         *
         * @param context  - Context
         * @param isIxbeVex - boolean
         */
        fun launch(context: Context,
                   courseId: String, quizId: String, quizMetadata: String, quizName: String, secondCourseId: String,
                   lessonId : String, courseName : String, isIxbeVex : Boolean, isFromMasterclass: Boolean = false, parentId : String = "", parentType : String = "", chapterTitle: String = "", examName: String = "", groupTagID : String = "", groupTag : String = "") {

            // isIxbeVex, chapterTitle and examName are accepted but never written to the
            // intent, so the fragment does not receive them.
            val intent = Intent(context, QuizStartActivity::class.java)
            intent.putExtra("COURSE_ID", courseId)
            intent.putExtra("QUIZ_ID", quizId)
            intent.putExtra("SECOND_COURSE_ID", secondCourseId)
            intent.putExtra("QUIZ_METADATA", quizMetadata)
            intent.putExtra("QUIZ_NAME", quizName)
            intent.putExtra("LESSON_ID", lessonId)
            intent.putExtra("COURSE_NAME", courseName)
            intent.putExtra("IS_FROM_MASTERCLASS", isFromMasterclass)
            intent.putExtra("PARENT_ID", parentId)
            intent.putExtra("PARENT_TYPE", parentType)
            // These two keys use different casing from the others, and the fragment reads them
            // only when both are present; `launch` always writes both, with empty strings by
            // default.
            intent.putExtra("groupTagID", groupTagID)
            intent.putExtra("groupTagName", groupTag)
            context.startActivity(intent)
        }

    }
}
