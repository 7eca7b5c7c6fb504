/*
 * Pulses the field by snapping it to 105 percent scale and animating back over 150 ms whenever an
 * edit adds characters while animation is on; deletions and equal-length replacements do not
 * pulse. Focus changes go straight to the handler's onResult.
 */
package com.dornerio.tbapp.customviews

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import ui.ReportUiHelper

/**
 * The OTP field. A focus handler hears each focus change (screens colour the underline with it);
 * with animation enabled, the field pulses as each digit is typed.
 */
class PinEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Off until setAnimationEnable(true), so by default typing does not pulse.
     */
    private var animationEnabled = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // count greater than before means the edit inserted more than it removed; typing
                // one digit gives before 0 and count 1.
                if (animationEnabled && count > before) pulse()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun setFocusHandler(handler: ReportUiHelper<Boolean, *>) {
        setOnFocusChangeListener { _, hasFocus -> handler.onResult(hasFocus) }
    }

    fun setAnimationEnable(enabled: Boolean) {
        animationEnabled = enabled
    }

    private fun pulse() {
        // Cancelling first lets a quick second digit restart the pulse from full size instead of
        // blending with the running animation.
        animate().cancel()
        scaleX = 1.05f
        scaleY = 1.05f
        animate().scaleX(1f).scaleY(1f).setDuration(PULSE_MS).start()
    }

    private companion object {
        const val PULSE_MS = 150L
    }
}
