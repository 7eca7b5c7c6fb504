/*
 * Shows a single instructions string in a full-screen dialog with a transparent background and a
 * close icon that dismisses it. The string comes through the arguments and gets the same
 * storage-link and plain-text handling as the tab fragment before being wrapped into an HTML page
 * for the web view. Window setup runs in onCreateView, and the window is stretched to full size in
 * onStart.
 */
package com.dornerio.tbapp.test.asm.instructions

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.test.databinding.InstructionBaseBinding
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.test.R

class SectionInstructionDialogFragment : DialogFragment() {

    private lateinit var binding: InstructionBaseBinding
    /**
     * Empty when the argument is missing, which renders an empty page.
     */
    private var instructions = ""

    companion object {
        fun newInstance(instructions: String): SectionInstructionDialogFragment {
            val f = SectionInstructionDialogFragment()
            val b = Bundle()
            b.putString("section_instructions", instructions)
            f.arguments = b
            return f
        }
    }

    private fun SectionInstructionDialogFragment.init() {
        readArguments()
        loadInstructions()
        setupCloseButton()
    }

    private fun SectionInstructionDialogFragment.setupCloseButton() {
        binding.closeIcon.setOnDebouncedClickListener { dismiss() }
    }

    private fun SectionInstructionDialogFragment.readArguments() {
        arguments?.let {
            instructions = it.getString("section_instructions") ?: ""
        }
    }

    private fun SectionInstructionDialogFragment.loadInstructions() {
        val instructionSection = instructions

        instructionSection.let {
            var instruction = instructionSection.replace(Regex("(?<!:)//storage"), "http://storage")
            // Plain text without markup is run through the HTML parser first
            if (!instruction.contains("<"))
                instruction = UiUtils.fromHtmlCompat(instruction).toString()

            binding.instructionWebView.loadDataWithBaseURL(
                "",
                UiUtils.buildHtmlPage(context, instruction),
                "text/html",
                "UTF-8",
                ""
            )
        }
    }

    private fun SectionInstructionDialogFragment.configureDialogWindow() {
        // The dialog or its window can be absent, for example when the fragment is not shown as a
        // dialog, so every step is skipped then.
        if (dialog != null && dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Window.requestFeature must run before the window's content is set, which is why this
            // setup is called from onCreateView.
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.decorView?.apply {
                systemUiVisibility =
                    View.SYSTEM_UI_FLAG_FULLSCREEN
            }
            binding.root.apply {
                systemUiVisibility =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
            }
            // Re-apply immersive sticky fullscreen whenever the system bars come back
            dialog?.window?.decorView?.setOnSystemUiVisibilityChangeListener {
                // Resets the decor view flags each time they change, replacing the flags set just
                // above.
                dialog?.window?.decorView?.systemUiVisibility =
                    4102
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_section_instructions,
            container,
            false
        )
        configureDialogWindow()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }
}
