/*
 * Full-screen dialog asking whether to make the current chapter title the preferred quiz language.
 * Once the view is created, it fetches the activity-scoped shared view model, fills in the texts
 * and wires up the buttons. That setup must wait until onCreateView has set the binding. Yes saves
 * the title to prefs and posts it to the view model. Both buttons then store the don't-ask choice
 * if the box is ticked, and dismiss the dialog.
 */
package com.dornerio.tbapp.revampedTest.fragments.quiz.preferredLangDialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.prefs.AppPrefs
import app.test.databinding.LanguageDialogBaseBinding
import app.testattempt.TestAttemptSharedViewModel
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.test.R

class PreferredLangDialogFragment : DialogFragment() {

    private lateinit var binding: LanguageDialogBaseBinding
    private lateinit var testAttemptSharedViewModel: TestAttemptSharedViewModel

    companion object {
        fun newInstance(): PreferredLangDialogFragment {
            return PreferredLangDialogFragment()
        }
    }

    private fun init() {
        initViewModel()
        bindTexts()
        bindClickListeners()
    }

    private fun initViewModel() {
        requireActivity().run {
            // Scoped to the activity, so this is the same instance that the activity's other
            // fragments get.
            testAttemptSharedViewModel = ViewModelProvider(this).get<TestAttemptSharedViewModel>(TestAttemptSharedViewModel::class.java)
        }
    }
    /**
     * save the dont ask selection in prefs if
     * checked and dismiss the dialog
     */
    private fun saveDontAskAndDismiss() {
        if (binding.askAgainCb.isChecked) {
            // Only false is ever written here; an unticked box leaves the stored value as it was.
            AppPrefs.setAskToChangePreferredQuizLang(false)
        }
        this.dismiss()
    }

    /**
     * bind clicks on layout views
     */
    private fun bindClickListeners() {
        with(binding) {
            yesMb.setOnDebouncedClickListener {
                //change pre quiz lang
                AppPrefs.savePreferredQuizLang(testAttemptSharedViewModel.chapterTitleLiveData.value ?: "")
                testAttemptSharedViewModel.postQuizPreferredLanguage(testAttemptSharedViewModel.chapterTitleLiveData.value ?: "")
                // Runs after the language is saved and posted, so the dialog closes only once both
                // are done.
                saveDontAskAndDismiss()
            }
            noMb.setOnDebouncedClickListener {
                saveDontAskAndDismiss()
            }
        }
    }

    /**
     * bind texts to text views in the layout
     * as per preferred quiz lang
     */
    private fun bindTexts() {
        with(binding) {
            //text to be set in question text view
            var textToBeSet = "Would you like to set " + "<b>" + testAttemptSharedViewModel.chapterTitleLiveData.value + "</b>" +
                    " as your <b>Preferred Quiz language?</b>"
            changeLangDescTv.text = UiUtils.fromHtmlCompat(textToBeSet)

            // The current-language line is shown only when a non-blank preference is stored.
            if (!AppPrefs.getPreferredQuizLanguage().isBlank()) {
                //set text as per language based on theme
                if (AppPrefs.getTheme() == 1) {
                    selectedLangTv.text = UiUtils.fromHtmlCompat("<span style=\"color:#ffffff\">" + "<i>Current Preferred Quiz language:</i> " + "<b>" + AppPrefs.getPreferredQuizLanguage() + "</b>" + "</span>")
                } else {
                    selectedLangTv.text = UiUtils.fromHtmlCompat("<i>Current Preferred Quiz language:</i> <span style=\"color:#000000\"><b>" + AppPrefs.getPreferredQuizLanguage() + "</b></span>")
                }
                selectedLangTv.visibility = View.VISIBLE
            } else {
                selectedLangTv.visibility = View.GONE
            }
            // The checkbox starts unticked every time the texts are bound.
            askAgainCb.isChecked = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to the container; the root becomes the fragment's view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_preferred_lang_dialog, container, false)
        return binding.root
    }

    /** expand dialog as per screen layout **/
    override fun onStart() {
        super.onStart()
        // Set in onStart, when the dialog window exists, so the dialog fills the screen; the
        // transparent drawable replaces the default window background.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // By now the binding is set, which the text and click setup in init rely on.
        init()
    }
}
