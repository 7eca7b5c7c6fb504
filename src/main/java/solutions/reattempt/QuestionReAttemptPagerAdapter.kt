/*
 * Feeds the question pager one ReAttemptQuestionFragment per page. Every page gets the same two JS
 * interfaces and the same QuestionReAttemptData, differing only by position, and the page count is
 * the fixed count given to the constructor.
 */
package solutions.reattempt

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dornerio.tbapp.base_question.QuestionJsInterface
import com.dornerio.tbapp.base_question.QuestionPageJsInterface
import com.dornerio.tbapp.models.tests.questionReAttempt.QuestionReAttemptData
import com.dornerio.tbapp.test.solutions.reattemptScreen.ReAttemptQuestionFragment

class QuestionReAttemptPagerAdapter(
    fragmentManager: FragmentManager,
    private val count: Int,
    private val testQuestionsPage: QuestionJsInterface,
    private val reattemptTestQuestionPage: QuestionPageJsInterface,
    private val data: QuestionReAttemptData,
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return count
    }

    /**
     * Called each time the pager needs a new fragment for a page, so each page is rebuilt from its
     * position and the shared constructor arguments.
     */
    override fun getItem(position: Int): Fragment {
        return ReAttemptQuestionFragment.newInstance(position, testQuestionsPage, reattemptTestQuestionPage, data)
    }
}
