/*
 * Shows a bottom sheet listing quiz languages and lets the user choose one, optionally saving it
 * as the preferred quiz language. The sheet's settings come from its argument bundle. It reacts to
 * the selectedLang LiveData in the activity-scoped TestAttemptSharedViewModel, which it shares
 * with the adapter. A non-blank value is copied to chapterTitleLiveData, may be saved through
 * AppPrefs and the view model, and then closes the sheet. The checkbox controls saving and whether
 * the note is shown.
 */
package com.dornerio.tbapp.test.chooseLanguage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.test.R
import app.prefs.AppPrefs
import app.test.databinding.RecyclerCheckBinding
import app.testattempt.TestAttemptSharedViewModel
import language.select.ChooseLanguageAdapter
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener

class ChooseLanguageBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Each field keeps its default when the argument is missing. An empty selectedLanguage
     * disables the save in setupCheckboxListener.
     */
    private var languageInfo: MutableList<String> = mutableListOf()
    private var selectedLanguage = ""
    private var screenName = ""
    private var hideNavigation = false
    private var preferredLang = false

    private lateinit var binding: RecyclerCheckBinding
    private lateinit var adapter:ChooseLanguageAdapter
    private lateinit var testAttemptSharedViewModel: TestAttemptSharedViewModel

    private fun init() {
        // Arguments and the view model must be ready before configureViews reads them. The
        // checkbox listener comes last, so that earlier programmatic changes to isChecked do not
        // save anything.
        readArguments()
        initViewModel()
        observeViewModel()
        configureViews()

        initRV()
        initAdapter()

        updateNoteText()
        setupCheckboxListener()
    }

    private fun initAdapter() {
        // The strings are copied into a list of Any, the element type handed to submitList.
        val tempList = mutableListOf<Any>()
        languageInfo.forEach {
            tempList.add(it)
        }
        adapter = ChooseLanguageAdapter(selectedLanguage,screenName, testAttemptSharedViewModel)
        adapter.submitList(tempList)
        binding.recyclerView.adapter = adapter
    }

    private fun initRV() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ChooseLanguageBottomSheetFragment.context, LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun initViewModel() {
        testAttemptSharedViewModel =
            ViewModelProvider(requireActivity()).get(TestAttemptSharedViewModel::class.java)
    }

    private fun readArguments() {
        // Bundle.getBoolean returns false for a missing key, so these let blocks only guard
        // against a null arguments bundle.
        arguments?.getStringArrayList("LanguageInfo")?.let {
            languageInfo = it
        }
        arguments?.getString("SelectedLanguage")?.let {
            selectedLanguage = it
        }
        arguments?.getString("ScreenName")?.let {
            screenName = it
        }
        arguments?.getBoolean("HideNavigation")?.let {
            hideNavigation = it
        }

        arguments?.getBoolean("preferred_lang")?.let {
            preferredLang = it
        }

    }

    private fun observeViewModel() {
        // Resetting selectedLang to null fires the observer again, but the blank check ignores
        // that call. This stops a later re-observe from reacting to the same choice.
        testAttemptSharedViewModel.selectedLang.observe(viewLifecycleOwner) { selectedLang ->
            if (!selectedLang.isNullOrBlank()) {
                testAttemptSharedViewModel.chapterTitleLiveData.value = selectedLang
                testAttemptSharedViewModel.selectedLang.value = null
                // From the "AccountSettings" screen the choice is always saved. Elsewhere it is
                // saved only while the checkbox is ticked.
                if (binding.checkBox.isChecked || screenName == "AccountSettings") {
                    AppPrefs.savePreferredQuizLang(selectedLang.toString())
                    testAttemptSharedViewModel.postQuizPreferredLanguage(selectedLang.toString())
                }
                dismiss()
            }
        }
    }

    private fun configureViews() {
        // These immersive flags are applied to the dialog's own window, so the sheet matches a
        // host screen that hides its navigation.
        if (hideNavigation) {
            dialog?.window?.decorView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }

        if(testAttemptSharedViewModel.isSubmitted){
            binding.checkBox.isChecked=true
            binding.titleView.visibility=View.VISIBLE
        }

        // The click listener only shows or hides the note. Saving is handled by the checked-change
        // listener added later.
        if (preferredLang) {
            binding.apply {
                checkBox.visibility = View.VISIBLE
                checkBox.setOnDebouncedClickListener {
                    if (checkBox.isChecked) {
                        titleView.visibility = View.VISIBLE
                    } else {
                        titleView.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun updateNoteText() {
        // Unchecking here runs before setupCheckboxListener attaches its listener, so it does not
        // trigger a save; the tick set in configureViews for submitted tests is kept.
        if (!testAttemptSharedViewModel.isSubmitted) {
            binding.checkBox.isChecked = false
        }
        // When getTheme returns 1, the note is wrapped in a span coloured white.
        val noteText =
            if (AppPrefs.getTheme() == 1)
                "<span style=\"color:#ffffff\">Note: This can be changed anytime by going into <b>Settings >> Account >> Preferred Quiz Language</b></span>"
            else
                "Note: This can be changed anytime by going into <b>Settings >> Account >> Preferred Quiz Language</b>"

        binding.titleView.text = UiUtils.fromHtmlCompat(noteText)
    }


    private fun setupCheckboxListener() {
        // Ticking the box saves the language that was already selected when the sheet opened,
        // provided it is non-empty. Unticking saves nothing.
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && selectedLanguage != "") {
                AppPrefs.savePreferredQuizLang(selectedLanguage)
                testAttemptSharedViewModel.postQuizPreferredLanguage(selectedLanguage.toString())
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view's parent is the bottom sheet container. Clearing its background leaves only the
        // inflated layout's own background visible.
        val parentLayout: View = requireView().parent as View
        parentLayout.setBackgroundColor(android.graphics.Color.TRANSPARENT)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToRoot false because the dialog attaches the root itself. The
        // lateinit binding must be set here, before init runs in onViewCreated.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.choose_language_bottomsheet,
            container,
            false
        )
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onPause() {
        super.onPause()
        // The sheet closes whenever the fragment pauses, such as when the app goes to the
        // background, so it is never shown again on resume.
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        val parentLayout = requireView().parent as View
        // This uses the container found in onStart, once the dialog is shown.
        // BottomSheetBehavior.from throws if that view has no BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(parentLayout)
        behavior.state = 3
    }

    companion object Factory {
        /**
         * The bundle should contain the keys that readArguments reads: LanguageInfo,
         * SelectedLanguage, ScreenName, HideNavigation and preferred_lang.
         */
        fun newInstance(bundle: Bundle): ChooseLanguageBottomSheetFragment {
            val chooseLanguageBottomSheetFragment = ChooseLanguageBottomSheetFragment()
            chooseLanguageBottomSheetFragment.arguments = bundle
            return chooseLanguageBottomSheetFragment
        }

    }

}
