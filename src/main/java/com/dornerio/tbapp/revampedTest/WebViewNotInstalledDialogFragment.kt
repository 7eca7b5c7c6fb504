/*
 * Shows a full-screen dialog saying that Android System WebView is not installed. Its return
 * button opens the WebView listing on Google Play, and a tap anywhere on the root view dismisses
 * the dialog. onViewCreated first makes the window transparent and attaches the root dismiss, then
 * attaches the store link.
 */
package com.dornerio.tbapp.revampedTest

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.test.databinding.SummaryCardBinding
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.test.R

class WebViewNotInstalledDialogFragment: DialogFragment() {
    private lateinit var binding: SummaryCardBinding

    private fun init() {
        binding.returnButton.setOnDebouncedClickListener {
            val uriToOpen = Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.webview")
            // ACTION_VIEW on the Play web URL lets the system pick the handler, such as the Play
            // Store app or a browser.
            val intent = Intent(Intent.ACTION_VIEW, uriToOpen)
            context?.startActivity(intent)
        }
    }

    private fun configureWindow() {
        val window = dialog?.window
        // Without a window, the root dismiss listener is not attached either.
        if (window == null) return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.root.setOnDebouncedClickListener {
            dialog?.dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.webview_not_installed_dialog_fragment, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the window exists, so the transparent dialog fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureWindow()
        init()
    }

    companion object {
        fun newInstance(): WebViewNotInstalledDialogFragment {
            return WebViewNotInstalledDialogFragment()
        }
    }
}
