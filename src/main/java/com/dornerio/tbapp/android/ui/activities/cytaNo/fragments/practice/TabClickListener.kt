/*
 * Draws each tab of the questions tab strip as a styled circle for the question at that tab's
 * position. When any filter is active, the question comes from the fragment's filtered list,
 * otherwise from the full list. The fragment also supplies the context, language and question
 * utility used for styling.
 */
package com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.practice

import android.view.View
import android.widget.TextView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.customviews.CytaNoQuestionsTabsRecyclerView
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoResponses
import app.practice.questionstyle.CircleQuestionStyler

class TabClickListener(
    private val responses: CytaNoResponses,
    private val fragment: CytaNoFragment,
) : CytaNoQuestionsTabsRecyclerView.TabCustomizer {

    override fun bindCustomTab(view: View, position: Int): Boolean {

        // The cast throws if the view found under textTabs is not a TextView.
        val textView = view.findViewById<View>(R.id.textTabs) as TextView
        //Filtered questions on filters applied.
        val question =
            if (responses.filterCount > 0) fragment.getFilteredQuestion(position)
            else fragment.getQuestion(position)

        // When no question exists for this position, the tab keeps its default look.
        question?.let {
            CircleQuestionStyler.applyCircleStyle(
                fragment.requireContext(),
                textView,
                question,
                fragment.getLanguage(),
                fragment.getQuestionUtil()
            )
        }

        // True is returned even for an unstyled tab, so the tab still counts as customized.
        return true
    }

    override fun getCustomLayoutId(): Int = R.layout.tabs_custom_layout
}
