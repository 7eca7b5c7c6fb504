/*
 * Hosts the question-answers page. start() launches the activity with the question id and MCQ flag
 * as extras. onCreate sets the layout, then passes a QuestionAnswersFragment to
 * FragmentHelper.addFragment for the questions_answers_fragment container. That fragment gets the
 * whole extras bundle as its arguments. The fragment reads the same "question_id" and "is_mcq"
 * keys, so the extra names here must match the ones it reads.
 */
package com.dornerio.tbapp.qna_module.questionAnswersMcq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.layouts.FrameBinding
import app.paging.FragmentHelper
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.qna_module.R

class QuestionAnswersActivity : BaseActivity() {

    private lateinit var binding: FrameBinding
    private var questionId = ""
    private var isMcq = false

    companion object {
        fun start(context: Context, questionId: String, isMcq: Boolean) {
            val starter = Intent(context, QuestionAnswersActivity::class.java).apply {
                // NEW_TASK lets start() be called with a non-activity context, such as the
                // application context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("question_id", questionId)
                putExtra("is_mcq", isMcq)
            }
            context.startActivity(starter)
        }
    }

    private fun init() {
        readIntentExtras()
        initFragment()
    }

    private fun readIntentExtras() {
        val intentData = intent
        if (intentData != null) {
            val extras = intentData.extras
            if (extras != null) {
                questionId = extras.getString("question_id", "")
                isMcq = extras.getBoolean("is_mcq", false)
            }
        }
    }

    private fun initFragment() {
        // With no extras, no fragment is created and the container stays empty.
        intent.extras?.let { bundleData ->
            FragmentHelper.addFragment(
                this,
                R.id.questions_answers_fragment,
                QuestionAnswersFragment.newInstance(bundleData),
                QuestionAnswersFragment.tag
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<FrameBinding>(this, R.layout.activity_questions_answers)

        init()
    }
}
