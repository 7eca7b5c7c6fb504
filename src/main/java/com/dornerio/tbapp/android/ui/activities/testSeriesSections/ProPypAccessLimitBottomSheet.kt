/*
 * Shows a full-screen dialog with a transparent window background that plays a gift-box Lottie
 * animation and states how many Pro PYPs may be attempted, a count read from remote config. The
 * view is inflated in onCreateView and the window is resized in onStart. onViewCreated then wires
 * the background and the content, and a tap on the root or on the CTA button dismisses the dialog.
 */
package com.dornerio.tbapp.android.ui.activities.testSeriesSections

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.testseries.binding.GiftBoxCardBaseBinding
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.resource_module.R

class ProPypAccessLimitBottomSheet : DialogFragment() {

    private lateinit var binding: GiftBoxCardBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.base_test_series_module.R.layout.pass_pro_pyp_access_limit_dialog,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Returns early when there is no dialog or window, so the layout is forced to match the
        // parent only when both exist.
        val dialog = dialog ?: return
        val window = dialog.window ?: return

        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        window.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackground()
        setupContent()
    }

    private fun setupBackground() {
        if (dialog == null || dialog?.window == null) {
            return
        }

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Tapping anywhere on the root view dismisses the dialog, through the debounced listener.
        binding.root.setOnDebouncedClickListener {
            dialog?.dismiss()
        }
    }

    private fun setupContent(){
        binding.giftBoxLottie.setAnimation(R.raw.gift_box_open_lottie)
        binding.giftBoxLottie.playAnimation()

        // Falls back to 10 when the remote config value is null, so the text reads "Attempt 10 Pro
        // PYPs For ".
        val talneVikPypLimit = AppRemoteConfig.getInstance().talneVikPypAccessLimit ?: 10L
        binding.descTv.text = "Attempt $talneVikPypLimit Pro PYPs For "

        binding.ctaButton.setOnDebouncedClickListener {
            dialog?.dismiss()
        }
    }

    companion object
}
