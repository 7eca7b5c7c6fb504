/*
 * Supplies a pager with one SavedSubjectQuestionDescriptionFragment per page. Each fragment is
 * built from its page position plus the same two JS interfaces, the full question list and the
 * subject name. FragmentStatePagerAdapter creates fragments through getItem as pages are needed.
 */
package norrario

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dornerio.tbapp.base_question.QuestionJsInterface
import com.dornerio.tbapp.base_question.QuestionPageJsInterface
import com.dornerio.tbapp.models.norraRio.api.SavedQuestionListData
import com.dornerio.tbapp.saved_module.saved_notes.norraRio.fragments.SavedSubjectQuestionDescriptionFragment

class SavedSubjectQuestionsPagerAdapter(
    fragmentManager: FragmentManager,
    private val count: Int,
    private val testQuestionsPage: QuestionJsInterface,
    private val reattemptTestQuestionPage: QuestionPageJsInterface,
    private val data: List<SavedQuestionListData>,
    private val subjectName: String
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment =
        SavedSubjectQuestionDescriptionFragment.newInstance(
            position,
            testQuestionsPage,
            reattemptTestQuestionPage,
            data,
            subjectName
        )

    /**
     * The page count is the constructor's count, so it is not tied to the size of data.
     */
    override fun getCount(): Int = count
}
