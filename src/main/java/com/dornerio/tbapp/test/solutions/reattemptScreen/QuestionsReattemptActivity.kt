/*
 * Hosts QuestionsReAttemptFragment, which receives the launching intent's extras, and asks on
 * launch whether test feedback exists. The two companion starters build intents with different
 * extras: start sets course_id and is_live, while startFromLesson sets lesson_id, parent_type and
 * parent_id. The feedback result sets a flag that onBackPressed checks. For a quiz with no
 * feedback, the first back press asks the shared view model to show something instead of leaving.
 * The next press leaves.
 */
package com.dornerio.tbapp.test.solutions.reattemptScreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.feedback.FeedbackRequestParams
import com.dornerio.tbapp.test.R
import solutions.reattempt.ReAttemptQuestionsSharedViewModel

class QuestionsReattemptActivity : BaseActivity() {

    lateinit var reAttemptQuestionsSharedViewModel: ReAttemptQuestionsSharedViewModel
    /**
     * Starts as true, so a back press before any feedback result arrives leaves the screen as
     * normal.
     */
    private var isFeedbackAvailable: Boolean = true

    companion object {
        fun start(
            context: Context,
            testId: String,
            testName: String,
            quesId: String,
            selectedLang: String,
            isQuiz: Boolean = false,
            courseId: String,
            isFromPromotionActivity: Boolean = false,
            isLive: Boolean = false,
            attemptNo: Int = 1
        ) {
            val intent = Intent(context, QuestionsReattemptActivity::class.java)
            intent.putExtra("key_test_id", testId)
            intent.putExtra("key_test_name", testName)
            intent.putExtra("ques_id", quesId)
            intent.putExtra("selected_lang", selectedLang)
            intent.putExtra("is_quiz", isQuiz)
            intent.putExtra("course_id", courseId)
            intent.putExtra("is_from_promotion_activity", isFromPromotionActivity)
            intent.putExtra("is_live", isLive)
            intent.putExtra("attempt_no", attemptNo)
            context.startActivity(intent)
        }

        /**
         * Does not set is_live, so isLive is false for these launches and feedback is always sent
         * with type "quizzes".
         */
        fun startFromLesson(
            context: Context,
            testId: String,
            testName: String,
            quesId: String,
            selectedLang: String,
            parentId: String,
            parentType: String,
            lessonId: String,
            isQuiz: Boolean = false,
            isFromPromotionActivity: Boolean = false,
            attemptNo: Int = 1
        ) {
            val intent = Intent(context, QuestionsReattemptActivity::class.java)
            intent.putExtra("key_test_id", testId)
            intent.putExtra("key_test_name", testName)
            intent.putExtra("ques_id", quesId)
            intent.putExtra("selected_lang", selectedLang)
            intent.putExtra("lesson_id", lessonId)
            intent.putExtra("parent_type", parentType)
            intent.putExtra("parent_id", parentId)
            intent.putExtra("is_quiz", isQuiz)
            intent.putExtra("is_from_promotion_activity", isFromPromotionActivity)
            intent.putExtra("attempt_no", attemptNo)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_reattempt)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        init()
    }

    /**
     * These getters read the intent each time they are called, so a missing extra gives null or
     * false, not an error.
     */
    val testId: String?
        get() {
            val extras = intent.extras
            return extras?.getString("key_test_id")
        }

    val isLive: Boolean
        get() {
            val extras = intent.extras
            return extras?.getBoolean("is_live", false) ?: false
        }

    val isQuiz: Boolean
        get() {
            val extras = intent.extras
            return extras?.getBoolean("is_quiz", false) ?: false
        }

    private fun sendFeedbackRequest() {
        val feedbackRequestParams = FeedbackRequestParams()
        // With no test id the request is still sent, using an empty doc id.
        feedbackRequestParams.docId = testId ?: ""
        // Example: is_live true gives "liveQuizzes", and a missing or false is_live gives
        // "quizzes".
        feedbackRequestParams.type = if (isLive) "liveQuizzes" else "quizzes"
        feedbackRequestParams.collection = "tests"
        feedbackRequestParams.innerType = ""
        reAttemptQuestionsSharedViewModel.submitFeedback(feedbackRequestParams)
    }

    private fun requestFeedback() {
        sendFeedbackRequest()
    }

    /**
     * initViewModel must run before observeFeedback and requestFeedback, because both use the
     * lateinit view model. The fragment transaction is only committed here, not run at once.
     */
    private fun init() {
        // Runs again on every onCreate, including after a configuration change, so the feedback
        // request is sent again too.
        initFragment()
        initViewModel()
        observeFeedback()
        requestFeedback()
    }

    private fun initFragment() {
        // With no extras, no fragment is added and the container stays empty.
        intent.extras?.let {
            supportFragmentManager.beginTransaction().replace(
                R.id.container, QuestionsReAttemptFragment.newInstance(it)
            ).commit()
        }
    }

    private fun initViewModel() {
        // Scoped to this activity, so fragments that ask requireActivity() for this type get the
        // same instance.
        reAttemptQuestionsSharedViewModel = ViewModelProvider(this).get(ReAttemptQuestionsSharedViewModel::class.java)
    }

    private fun observeFeedback() {
        reAttemptQuestionsSharedViewModel.feedbackResult.observe(this, Observer {
            // Results that are not Feedbacks leave the flag unchanged. A Feedbacks with null data
            // marks feedback as missing.
            if (it is Feedbacks) {
                isFeedbackAvailable = it.data != null
            }
        })
    }

    override fun onBackPressed() {
        // Example: quiz, feedback data null. The first press sets visibilityState to true and sets
        // the flag back to true. The second press reaches super and closes the activity.
        if (!isFeedbackAvailable && isQuiz) {
            reAttemptQuestionsSharedViewModel.visibilityState.value = true
            isFeedbackAvailable = true
        } else
            super.onBackPressed()
    }
}
