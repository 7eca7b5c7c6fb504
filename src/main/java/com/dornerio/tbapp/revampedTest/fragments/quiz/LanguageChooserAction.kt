/*
 * Click action that packs the language list and the current chapter title into a Bundle and shows
 * the language bottom sheet through the fragment's child fragment manager. It then stops the
 * fragment's auto start.
 */
package com.dornerio.tbapp.revampedTest.fragments.quiz

import android.os.Bundle
import com.dornerio.tbapp.test.chooseLanguage.ChooseLanguageBottomSheetFragment

internal class LanguageChooserAction(
    private val languageInfo: List<String>?,
    private val fragment: QuizOverviewFragment
) : () -> Unit {
    override fun invoke() {
        Bundle().apply {
            putStringArrayList("LanguageInfo", languageInfo as ArrayList<String>)
            putString("SelectedLanguage", fragment.testAttemptSharedViewModel.chapterTitle)
            putBoolean("HideNavigation", false)
            putBoolean("preferred_lang", true)
        }.also {
            ChooseLanguageBottomSheetFragment.newInstance(it)
                .show(fragment.childFragmentManager, "ChooseLanguageBottomSheetFragment")
        }
        // This runs on every invocation, after the sheet has been shown.
        fragment.stopAutoStart()
    }
}
