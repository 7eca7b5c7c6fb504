package com.dornerio.tbapp.ca_module.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ca.databinding.LanguageSelectionBindingBase
import app.helper.LanguageNames
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.currentAffair.languages.CANotesLanguages
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.BookmarksRepository
import com.dornerio.tbapp.repo.repositories.DailyNewsRepo
import com.dornerio.tbapp.repo.repositories.QuizRepository
import com.dornerio.tbapp.resource_module.R
import app.paging.ViewModelFactory

/**
 * Bottom sheet that lists languages from the view model as radio buttons and passes the chosen
 * language's code to the parent NewsCardsFragment.
 */
class CANewsLanguageChangeBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Holds a language name, not a code; it is matched against button text through
     * LanguageNames.toDisplayName and converted with toLanguageCode only on confirm.
     */
    private var selectedLanguage = ""
    private var date = ""

    private lateinit var viewModel: CANewsLanguageViewModel

    lateinit var binding: LanguageSelectionBindingBase

    companion object {
        /**
         * Arguments may carry "language" and "date"; when a key is absent the field keeps its
         * empty default.
         */
        fun newInstance(bundle: Bundle): CANewsLanguageChangeBottomSheetFragment {
            return CANewsLanguageChangeBottomSheetFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.ca_module.R.layout.ca_news_language_bottom_sheet,
            container, false
        )
        return binding.root
    }

    private fun populateLanguages(languages: List<String>) {
        // Clearing first keeps a repeated Success emission from appending a second copy of every
        // language.
        binding.languageGroup.removeAllViews()
        languages.forEachIndexed { index, language ->
            val button = RadioButton(requireContext())
            button.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            button.text = language
            button.setTextColor(
                ThemeUtils.resolveAttributeValue(
                    activity,
                    R.attr.color_textPrimary
                )
            )
            // The list index is the button id, so ids run 0..n-1 in list order and the confirm
            // handler can match on checkedRadioButtonId.
            button.id = index
            binding.languageGroup.addView(button)
        }

        // Checks the button whose text equals the display name of the current selection; if none
        // matches, nothing is checked.
        for (i in 0 until binding.languageGroup.childCount) {
            val radioButton = binding.languageGroup.getChildAt(i) as RadioButton?
            if (radioButton?.text?.equals(LanguageNames.toDisplayName(selectedLanguage)) == true) {
                radioButton.isChecked = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before init so the sheet expands on the first layout pass after the radio
        // buttons are added.
        addLayoutListener()
        init()
    }

    private fun readArguments() {
        arguments?.let {
            if (it.containsKey("language")) selectedLanguage =
                arguments?.getString("language") ?: "English"
            if (it.containsKey("date")) date = arguments?.getString("date") ?: ""
        }
    }

    private fun fetchLanguages() {
        // initialize runs before fetchLanguages so the request goes through a prepared view model.
        viewModel.initialize()
        viewModel.fetchLanguages(
            selectedLanguage = selectedLanguage
        )
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        viewModel.getLanguagesResult().observe(viewLifecycleOwner, {
            handleResult(it)
        })
    }

    private fun handleResult(requestResult: RequestResult<*>) {
        when (requestResult) {
            is RequestResult.Loading -> {
                showLoading()
            }
            is RequestResult.Success -> {
                parseLanguages(requestResult.data)
            }
            is RequestResult.Error -> {
                showError(requestResult.error)
            }
        }
    }

    private fun parseLanguages(responseObject: Any?) {
        val languages = ArrayList<String>()
        // Any other response type gives an empty list, which clears the group.
        if (responseObject is CANotesLanguages) {
            responseObject.data?.languages?.asIterable()?.forEach {
                // Null entries and entries without a language name are dropped.
                it?.language?.let { language -> languages.add(language) }
            }
        }

        populateLanguages(languages)
    }


    private fun bindClickListeners() {
        binding.closeIcon.setOnClickListener {
            dialog?.dismiss()
        }

        binding.changeLangButton.setOnClickListener {
            // Is -1 when nothing is checked; then no id matches and the previous selectedLanguage
            // is sent.
            val remoteId = binding.languageGroup.checkedRadioButtonId
            for (i in 0 until binding.languageGroup.childCount) {
                val radioButton = binding.languageGroup.getChildAt(i) as RadioButton?
                if (radioButton?.id == remoteId) {
                    selectedLanguage = radioButton.text.toString()
                }
            }
            val languageCode = LanguageNames.toLanguageCode(selectedLanguage)
            (parentFragment as NewsCardsFragment).onLanguageChanged(languageCode)
            dialog?.dismiss()
        }
    }

    private fun showLoading() {
        // nothing as of now
    }

    private fun showError(throwable: Throwable) {
        // nothing as of now
    }

    /*
    * View Tree Observer is an interface that gives access to the view tree observer.
    * View Tree Observers are a way for you to receive state change notifications from the views and view tree containing your application.
    * There are many specialized Listener interfaces you can register with the observer that will provide notifications
    *  related to the lifecycle of a View as it is added to, removed from, drawn on and interacted with by the user.
    * */
    private fun addLayoutListener() {
        // adds the onGlobalLayoutListener to the ViewTree Observer as the overall layout changes,
        // or the visibility of views within the view tree changes
        view?.viewTreeObserver?.addOnGlobalLayoutListener {
            // Fires on every global layout, so the sheet is forced back to expanded after each
            // relayout.
            expandBottomSheet()
        }
    }

    private fun expandBottomSheet() {
        val dialog = dialog as BottomSheetDialog
        val bottomSheet =
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        // Throws when the dialog has no design_bottom_sheet view.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        // sets the state of the Bottom Sheet to Expanded, which makes it be fully visible to the user.
        // A user can drag the bottom sheet up and down to alter its appearance and behavior on the screen.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // A transparent container lets the layout's own background and corner shape show through.
        bottomSheet.setBackgroundResource(android.R.color.transparent)
    }

    private fun init() {
        // Arguments are read before the fetch because fetchLanguages sends selectedLanguage.
        readArguments()
        initViewModel()
        fetchLanguages()
        // Observation starts after the fetch is issued; the observer is expected to receive the
        // latest value once attached.
        observeViewModel()
        bindClickListeners()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(
            this, ViewModelFactory(
                kclass = CANewsLanguageViewModel::class,
                initializer = {
                    CANewsLanguageViewModel(
                        dailyNewsRepo = DailyNewsRepo(),
                        bookmarksRepository = BookmarksRepository(),
                        quizRepository = QuizRepository()
                    )
                }
            )
        ).get(CANewsLanguageViewModel::class.java)
    }
}
