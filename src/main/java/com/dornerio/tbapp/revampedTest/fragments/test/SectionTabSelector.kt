/*
 * Advances from the question at position. If that question is numerical, the answer stored under
 * selectedIdRef is applied again and the keyboard is hidden. Then, if the next visible question is
 * in the same section, that question is shown. Otherwise the tab whose index equals the current
 * section number is selected.
 */
package com.dornerio.tbapp.revampedTest.fragments.test

import com.dornerio.tbapp.models.tests.attempt.QuestionDetails
import com.dornerio.tbapp.network.NetworkUtils2
import java.util.concurrent.atomic.AtomicReference

class SectionTabSelector(private val fragment: TestTypeTestAttemptViewPagerFragment,
                         private val position: Int,
                         private val selectedIdRef: AtomicReference<String?>,
                         private val selectedDetailsRef: AtomicReference<QuestionDetails?>) : () -> Unit {
    override fun invoke() {
        val currentQuestion = fragment.getVisibleQuestionIds().getOrNull(position)?.let {
            fragment.testAttemptSharedViewModel.getQuestionDetails(it)?.isNumerical
        }

        if (currentQuestion == true) {
            // selectedIdRef must hold an id here, or the !! throws.
            fragment.testAttemptSharedViewModel.reapplyAnswer(selectedIdRef.get()!!, NetworkUtils2.isNetworkAvailable(fragment.context))
            fragment.activity?.let { activity -> fragment.hideKeyboard(activity) }
        }
        // Stay in the same section: move to the next question instead of switching tabs
        if ((position + 1) < fragment.getVisibleQuestionIds().size &&
                fragment.getVisibleQuestionIds().getOrNull(position)?.let {
                    // Example: with five ids at position 3, if ids 3 and 4 both have section 2,
                    // question 4 is shown; at position 4 the size check fails and the tab branch
                    // runs.
                    fragment.testAttemptSharedViewModel.getQuestionDetails(it)?.sectionNumber
                } == fragment.getVisibleQuestionIds().getOrNull(position + 1)?.let {
                    // If neither question has details, null == null still takes this branch.
                    fragment.testAttemptSharedViewModel.getQuestionDetails(it)?.sectionNumber
                }) {
            // selectedDetailsRef is dereferenced only when nextDetails is non-null, because &&
            // short-circuits.
            fragment.testAttemptSharedViewModel.getQuestionDetails(fragment.getVisibleQuestionIds().getOrNull(position + 1)
                    ?: "").let { nextDetails ->
                fragment.showQuestion(position + 1, nextDetails != null && selectedDetailsRef.get()!!.sssNo == nextDetails.sssNo)
            }
        } else {
            fragment.getVisibleQuestionIds().getOrNull(position)?.let {
                fragment.testAttemptSharedViewModel.getQuestionDetails(it)?.sectionNumber
            }.let { index ->
                index?.let {
                    // The section number is used directly as the tab index; a missing tab yields
                    // null and nothing is selected.
                    fragment.getBinding().sectionTabLayout.getTabAt(it)?.select()
                }
            }
        }
    }
}
