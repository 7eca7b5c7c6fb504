/*
 * Submits the test. First, a numerical answer for the question under sourceTag is applied again
 * and the keyboard is hidden. When the network is available, a confirmation dialog flagged
 * submit_test is shown. When it is not, the test is submitted offline with false.
 */
package com.dornerio.tbapp.revampedTest.fragments.test

import android.os.Bundle
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.revampedTest.submitResumeTest.TestAttemptDetailsConfirmationFragment

class SubmitTestAction(private val fragment: TestTypeTestAttemptViewPagerFragment) : () -> Unit {
    override fun invoke() {
        val currentQuestion = fragment.testAttemptSharedViewModel.getQuestionDetails(fragment.testAttemptSharedViewModel.sourceTag)
        if (currentQuestion?.isNumerical == true) {
            fragment.testAttemptSharedViewModel.reapplyAnswer(fragment.testAttemptSharedViewModel.sourceTag, NetworkUtils2.isNetworkAvailable(fragment.context))
            fragment.activity?.let { activity -> fragment.hideKeyboard(activity) }
        }
        if (NetworkUtils2.isNetworkAvailable(fragment.requireContext())) {
            // The ViewPager's current item indexes the full question list, and an out-of-range
            // index throws. The section number only gates the dialog; its value is not used.
            val currentSectionIndex = fragment.testAttemptSharedViewModel.getQuestionDetails(fragment.getAllQuestionIds()[fragment.getBinding().viewPager.currentItem])?.sectionNumber
            currentSectionIndex?.let {
                val bundle = Bundle()
                bundle.putBoolean("submit_test", true)
                TestAttemptDetailsConfirmationFragment.newInstance(bundle).show(fragment.childFragmentManager, "TestAttemptDetailsConfirmationFragment")
            }
        } else {
            fragment.submitTestOffline(false)
        }
    }
}
