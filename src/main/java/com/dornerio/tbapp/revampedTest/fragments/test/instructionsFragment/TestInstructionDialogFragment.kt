/*
 * Shows the test instructions as a full-screen dialog that the user can only close by tapping the
 * title text. The instruction rows come from the activity-scoped shared view model, and a
 * declaration string is appended as the final row. Setup runs in onViewCreated: the view model and
 * adapter are created first, and only then is the list loaded, because loading reads both.
 */
package com.dornerio.tbapp.revampedTest.fragments.test.instructionsFragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.test.databinding.InstructionsBaseBinding
import app.testattempt.TestAttemptSharedViewModel
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.tests.instructions.TestInstructionInfo
import com.dornerio.tbapp.test.R
import ui.instructions.InstructionsAdapter

class TestInstructionDialogFragment : DialogFragment() {

    private lateinit var binding: InstructionsBaseBinding
    private lateinit var testAttemptSharedViewModel: TestAttemptSharedViewModel
    private lateinit var adapter: InstructionsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_instructions_dialog_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once the dialog is built, so sizing happens here rather
        // than in onCreateView; matching the parent replaces the default dialog size.
        dialog?.apply {
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // A transparent window background leaves the inflated layout's own background as the
            // only visible one.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Back presses and outside touches no longer dismiss the dialog, so the title tap in
            // setupBackButton is the only way out.
            isCancelable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must come first: loadInstructions reads the lateinit view model and adapter and
        // would throw if they were not yet assigned.
        init()
        loadInstructions()
    }

    private fun init() {
        initViewModel()
        setupRecyclerView()
        setupBackButton()
    }

    private fun initViewModel() {
        // Scoping to the activity returns the same instance the other test fragments use, so the
        // instructions reflect the current attempt.
        testAttemptSharedViewModel = ViewModelProvider(requireActivity())[TestAttemptSharedViewModel::class.java]
    }

    private fun setupBackButton() {
        binding.titleText.setOnDebouncedClickListener {
            dismiss()
        }
    }

    private fun loadInstructions() {
        val items = testAttemptSharedViewModel.buildInstructionItems()
        // Appending after the built items puts the declaration below every instruction.
        items.add(TestInstructionInfo(requireContext().getString(com.dornerio.tbapp.resource_module.R.string.test_declaration)))
        adapter.submitList(items)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = InstructionsAdapter(true)
        binding.recyclerView.adapter = adapter
    }

    companion object {
        fun newInstance() = TestInstructionDialogFragment()
    }
}
