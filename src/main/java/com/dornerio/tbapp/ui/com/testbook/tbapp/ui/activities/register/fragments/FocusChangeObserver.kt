/*
 * Colours the OTP bottom bar according to a focus result: testbook_blue while focused and
 * light_periwinkle otherwise, with the colours looked up in the owning fragment's context.
 */
package com.dornerio.tbapp.ui.com.testbook.tbapp.ui.activities.register.fragments

import androidx.core.content.ContextCompat
import app.login.binding.AbstractOtpBinding
import com.dornerio.tbapp.analytics.R
import ui.ReportUiHelper

class FocusChangeObserver(
    private val otpBinding: AbstractOtpBinding,
    private val fragment: SignUpOtpFragment
) : ReportUiHelper<Boolean, Int>("Changed Focus", 0) {
    override fun onResult(hasFocus: Boolean?) {
        // A null focus value throws here, and each branch also throws if the fragment has no
        // context.
        if (hasFocus!!) {
            otpBinding.otpBottomBar.setBackgroundColor(
                ContextCompat.getColor(
                    fragment.context!!,
                    R.color.testbook_blue
                )
            )
        } else {
            otpBinding.otpBottomBar.setBackgroundColor(
                ContextCompat.getColor(
                    fragment.context!!,
                    com.dornerio.tbapp.resource_module.R.color.light_periwinkle
                )
            )
        }
    }
}
