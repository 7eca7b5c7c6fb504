/*
 * Shows a full-screen dialog saying the app does not support Android System Webview below the
 * version passed in the arguments, with a close control that dismisses it. onCreateView inflates
 * the view, then onViewCreated reads the version, writes the message and wires the close button,
 * and onStart stretches the window and clears its background.
 */
package com.dornerio.tbapp.revampedTest.updateWebview

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.test.databinding.RatingDialogBinding
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.test.R

class UpdateWebviewDialogFragment : DialogFragment() {
    /**
     * Filled from the "webview_version_number" argument, and keeps its initial value when that
     * argument is missing.
     */
    private var webviewVersion: String = ""

    private lateinit var binding: RatingDialogBinding

    /**
     * The argument must be read before the message is built, or the text would use the initial
     * value. The binding must already be inflated, which onViewCreated guarantees.
     */
    private fun init() {
        loadVersionArgument()
        setVersionMessage()
        setupCloseButton()
    }

    private fun loadVersionArgument() {
        arguments?.let { bundle ->
            bundle.getString("webview_version_number")?.let {
                webviewVersion = it
            }
        }
    }

    private fun setupCloseButton() {
        binding.closeImage.setOnDebouncedClickListener {
            dismiss()
        }
    }

    private fun setVersionMessage() {
        binding.messageText.text = "App does not support Android System Webview version lower than " +
                "$webviewVersion."
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_webview, container, false)
        return binding.root
    }

    /**
     * Runs after super.onStart has shown the dialog, so the window covers the screen and the
     * layout's own background shows through the transparent window.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    companion object
}
