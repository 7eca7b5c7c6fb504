package com.dornerio.tbapp.android.ui.activities.cytaNo.languageChange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.R
import app.cytano.ui.SharedViewModelProvider
import app.databinding3.ChooseLanguageBinding
import app.languages.LanguageAdapter

/**
 * The practice language picker of CytaNoActivity's toolbar: the practice's languages
 * (CytaNoSharedViewModel.getLang) in LanguageAdapter, over the activity's shared view model. A pick
 * (LanguageViewHolder) changes and saves the language and marks the practice loaded, which closes
 * the sheet.
 */
class CytaNoLanguageBottomSheet : BottomSheetDialogFragment() {

    lateinit var binding: ChooseLanguageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.course_practice_language_bottom_sheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = SharedViewModelProvider.getSharedViewModel(requireActivity())
        val adapter = LanguageAdapter(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        viewModel.getLanguageEventByClassId().observe(viewLifecycleOwner) { adapter.submitList(it) }
        // The value held before the sheet opened is not a pick.
        val loaded = viewModel.getPracticeLoadedState()
        var skipHeld = loaded.value != null
        loaded.observe(viewLifecycleOwner) {
            if (skipHeld) skipHeld = false else if (it == true) dismissAllowingStateLoss()
        }
        viewModel.getLang()
    }
}
