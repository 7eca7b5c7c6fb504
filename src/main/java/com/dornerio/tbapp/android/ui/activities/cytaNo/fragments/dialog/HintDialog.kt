/*
 * Shows a non-cancelable dialog that renders a hint string as colored HTML in a WebView under a
 * lightbulb icon. Callers pass the hint in a bundle under the key "hint". onCreateView inflates
 * the binding, then onViewCreated runs init, which reads the argument, wires the close icon and
 * loads the icon and the HTML, so every step relies on binding being set first.
 */
package com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.resource_module.R
import app.databinding3.HintWebViewBaseBinding

class HintDialog : DialogFragment() {

    lateinit var binding: HintWebViewBaseBinding

    /**
     * Stays empty when the bundle lacks the key or holds null for it, and the empty hint is then
     * still wrapped and loaded.
     */
    private var hint: String = ""

    companion object {

        fun show(bundle: Bundle, fm: FragmentManager): HintDialog {
            val fragment = HintDialog()
            fragment.arguments = bundle
            // Back presses and outside taps do not close it, so the close icon is the only way out
            // here.
            fragment.isCancelable = false
            fragment.show(fm, "DIALOG_POPUP")

            return fragment
        }
    }

    private fun init() {
        readHintArgument()
        setupCloseButton()
        loadContent()
    }

    private fun readHintArgument() {
        arguments?.let { bundle ->
            if (bundle.containsKey("hint")) {
                hint = bundle.getString("hint") ?: ""
            }
        }
    }

    private fun setupCloseButton() {
        binding.closeIv.setOnClickListener(this::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        // Allowing state loss keeps a tap that lands after the host has saved its state from
        // throwing.
        dismissAllowingStateLoss()
    }

    private fun loadLightbulbIcon() {
        context?.let { context ->
            Glide
                .with(context)
                .load("https://cdn.example/qb_resources/lightbulb.svg")
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.lightbulb)
                        .error(R.drawable.lightbulb)
                )
                .into(binding.hintIconIv)
        }
    }

    private fun loadContent() {
        loadLightbulbIcon()
        loadHintHtml()
    }

    private fun loadHintHtml() {
        // Only hints with math markup get the asset base URL, so relative references in that page
        // resolve against the app's assets; other hints load with no base.
        val base = if (UiUtils.containsMathTex(hint)) "http://android_asset/" else null

        context?.let { context ->
            val hintHtml = UiUtils.wrapHtmlWithColors(
                context,
                hint,
                R.attr.color_appPrimaryBackground,
                R.attr.color_textTertiary
            )
            // If wrapping yields null the WebView is left blank.
            if (hintHtml != null) {
                binding.hintWv.loadDataWithBaseURL(
                    base,
                    hintHtml,
                    "text/html",
                    "UTF-8",
                    null
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.R.layout.hint_dialog,
            container,
            false
        )

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.92).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
}
