/*
 * Shows a fixed-size dialog with a heading and a scrolling list of instruction strings, which
 * newInstance passes in as a parcelable argument. onCreateView reads that argument. bindContent
 * then fills the heading, wires the OK button to dismiss the dialog and hands the list to
 * populateInstructions. onResume sizes the window from two dimension resources.
 */
package com.dornerio.tbapp.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.test.InstructionAdapter

class TestSectionInstructionDialog : DialogFragment() {
    /**
     * Read from the arguments that newInstance sets, so a recreated dialog shows the same
     * instructions; without them the heading is empty and nothing is listed.
     */
    private lateinit var extras: TestSectionInstructionExtras

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.test_section_instruction_dialog, container, false).also {
            // This must be assigned before bindContent runs, because bindContent reads extras. The
            // key must match the one newInstance writes.
            extras = arguments?.getParcelable<TestSectionInstructionExtras>("test_section_instruction_extras") ?: TestSectionInstructionExtras()
            bindContent(it)
        }

    override fun onResume() {
        super.onResume()
        val width = resources.getDimensionPixelSize(
            com.dornerio.tbapp.resource_module.R.dimen.instruction_popup_width
        )
        val height = resources.getDimensionPixelSize(
            com.dornerio.tbapp.resource_module.R.dimen.instruction_popup_height
        )
        // This runs on every resume, once the dialog is showing. If the dialog or its window is
        // null, sizing is skipped.
        dialog?.window?.setLayout(width, height)
    }

    private fun bindContent(view: View) {
        view.findViewById<TextView>(R.id.instructions_heading_tv).text = extras.heading
        view.findViewById<TextView>(R.id.ok_tv).setOnClickListener { dismissDialog() }
        populateInstructions(view, extras.instructions)
    }


    private fun populateInstructions(view: View, instructionList: ArrayList<String>?) {
        // A null or empty list leaves the RecyclerView without a layout manager or adapter, so it
        // shows nothing.
        if (instructionList != null && instructionList.size > 0) {
            val instructionAdapter = InstructionAdapter(instructionList)
            // A vertical, non-reversed layout lists the instructions top to bottom in list order.
            view.findViewById<RecyclerView>(R.id.instruction_list_rv).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            view.findViewById<RecyclerView>(R.id.instruction_list_rv).adapter = instructionAdapter
        }
    }

    private fun dismissDialog() {
        dismiss()
    }

    companion object {
        fun newInstance(extras: TestSectionInstructionExtras): TestSectionInstructionDialog {
            val fragment = TestSectionInstructionDialog()
            fragment.arguments = Bundle().apply { putParcelable("test_section_instruction_extras", extras) }
            return fragment
        }
    }
}
