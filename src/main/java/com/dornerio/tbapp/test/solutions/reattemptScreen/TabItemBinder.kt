/*
 * Binds each tab of the question tab strip for a re-attempt screen. Each tab compares its question
 * with the one before it. The hosting fragment decides whether a section boundary falls between
 * them, and so whether the divider shows. It also writes the tab's number text.
 */
package com.dornerio.tbapp.test.solutions.reattemptScreen

import android.view.View
import android.widget.TextView
import com.dornerio.tbapp.models.tests.questionReAttempt.QuestionReAttemptData
import com.dornerio.tbapp.models.tests.questionReAttempt.QuestionReAttemptQuestionItem
import com.dornerio.tbapp.test.R
import com.dornerio.tbapp.test.solutions.utils.TestQuestionsTabsRecyclerView

class TabItemBinder(private val data: QuestionReAttemptData, private val fragment: QuestionsReAttemptFragment) : TestQuestionsTabsRecyclerView.TabsRecyclerViewListener {
    override fun bindTab(view: View?, position: Int): Boolean {
        // A null view throws here, and position must be a valid index into questionsList.
        val tab: TextView = view?.findViewById(R.id.textTabsTest)!!
        val tabDivider: TextView = view.findViewById(R.id.textTabsTestDivider)

        val currentQuestionData: QuestionReAttemptQuestionItem = data.questionsList[position]

        // Position 0 has no previous question, so its divider is always hidden.
        if (position > 0 && fragment.isNewSection(currentQuestionData, data.questionsList[position - 1])) {
            // Divider between sections
            tabDivider.visibility = View.VISIBLE
        } else {
            tabDivider.visibility = View.GONE
        }

        // Null for the first tab. bindQuestionNumber receives it so it can number the tab relative
        // to the previous question.
        val previousQuestionData: QuestionReAttemptQuestionItem? = if (position != 0) {
            data.questionsList[position - 1]
        } else null

        fragment.bindQuestionNumber(currentQuestionData, tab, previousQuestionData)
        // Always reports the tab as bound.
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.tabs_custom_test_solution
    }
}
