package com.dornerio.tbapp.test.asm.skipSection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.test.ASMTestSharedViewModel
import app.test.CountDownViewModel
import app.test.databinding.ActivePracticeModuleItemBinding
import com.dornerio.tbapp.test.R

/**
 * Asks before the rest of an ASM section (or its instructions) is skipped. Its callers switch
 * navigation off while it shows. Proceed ends the running section clock at once, so the question
 * pager moves on as on a time-out (and an open section summary closes); cancel leaves the clock
 * running. Either way navigation is switched back on.
 */
class TestSkipDialogFragment : DialogFragment() {

    private lateinit var binding: ActivePracticeModuleItemBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_test_skip_layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val asmTestSharedViewModel = ViewModelProvider(requireActivity())[ASMTestSharedViewModel::class.java]
        val countDownViewModel = ViewModelProvider(requireActivity())[CountDownViewModel::class.java]
        binding.proceedMb.setOnClickListener {
            asmTestSharedViewModel.navigationEnabled = true
            countDownViewModel.cancelTimer()
            countDownViewModel.finished.value = true
            dismiss()
        }
        binding.cancelMb.setOnClickListener {
            asmTestSharedViewModel.navigationEnabled = true
            dismiss()
        }
    }

    companion object {
        /** sectionNumber: the section being skipped; isSkip: both callers pass true. */
        fun newInstance(sectionNumber: Int, isSkip: Boolean) = TestSkipDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("section_number", sectionNumber)
                putBoolean("is_skip", isSkip)
            }
        }
    }
}
