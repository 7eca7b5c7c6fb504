/*
 * Keeps the OTP screen's waiting animation looping: when the animated drawable reports that it has
 * ended, the callback starts the owning fragment's otpAnimation again.
 */
package com.dornerio.tbapp.ui.com.testbook.tbapp.ui.activities.register.fragments

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import app.login.binding.AbstractOtpBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AnimationCallback(
    private val otpBinding: AbstractOtpBinding,
    private val fragment: SignUpOtpFragment
) : Animatable2Compat.AnimationCallback() {

    // Restarts the waiting animation each time it finishes
    override fun onAnimationEnd(drawable: Drawable?) {
        try {
            // Posting to the view queues the restart on the UI thread, so it runs after this end
            // callback returns; a null otpAnimation is skipped.
            otpBinding.waitingOtpIv.post { fragment.otpAnimation?.start() }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
