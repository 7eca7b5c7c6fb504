/*
 * Decides when the mobile verification dialog may appear again and builds that dialog from stored
 * preferences. The timing check compares the last shown time with a window set in remote config.
 * buildAndShowDialog creates a dialog subclass whose verification result first unregisters the SMS
 * receiver and then goes to an optional callback. The two show methods both forward to
 * buildAndShowDialog.
 */
package com.dornerio.testapp.mobileverification

import android.content.Context

import androidx.lifecycle.Lifecycle

import app.prefs.AppPrefs

import com.dornerio.tbapp.analytics.RemoteConfig

class MobileVerificationUtil {

    companion object {

        /**
         * A window of 3600 gives 3,600,000 ms, so this returns true only once more than an hour
         * has passed since the last show. A dialog never shown (time 0) or a zero window always
         * allows it, and a negative window blocks it after the first show.
         */
        fun shouldShowVerification(): Boolean {
            // The configured window is in seconds
            val spacing = RemoteConfig.getInstance().mobileVerifiDialogWindow * 1000
            return (AppPrefs.getMobileVerificationShownTime() == 0L
                    || spacing == 0L
                    || (spacing >= 0 && System.currentTimeMillis() - AppPrefs.getMobileVerificationShownTime() > spacing))
        }

        /** Verification is asked for while the student's mobile is not verified and the window allows it. */
        fun isRequired(): Boolean =
            AppPrefs.getMobileVerified().isNullOrEmpty() && shouldShowVerification()

        fun buildAndShowDialog(
            context: Context,
            lifecycle: Lifecycle?,
            screenName: String,
            showFreePass: Boolean = false,
            hideDoItLater: Boolean = false,
            displayNow: Boolean = false,
            callback: MobileVerificationCallback? = null
        ): MobileVerificationDialog {
            val mobile = AppPrefs.getMobile()

            // The result is forwarded only when a callback is given; otherwise it is dropped after
            // the SMS receiver is unregistered.
            val dialog = object : MobileVerificationDialog(context, mobile, false, screenName) {
                override fun launchVerification(result: Boolean) {
                    unregisterSmsReceiver()
                    callback?.onResult(result)
                }
            }

            if (hideDoItLater) {
                dialog.setHideDoItLater(true)
            } else {
                // Without the do-it-later option, the dialog cannot be dismissed by the back
                // button or by a touch outside it.
                dialog.setHideDoItLater(false)
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
            }

            dialog.registerLifecycleObserver(lifecycle)

            if (displayNow) {
                dialog.display()
            } else {
                dialog.show()
            }

            return dialog
        }

        /**
         * Uses all the defaults: no callback, the do-it-later option shown, and the dialog kept
         * non-cancelable.
         */
        fun showDialog(context: Context, lifecycle: Lifecycle?, screenName: String): MobileVerificationDialog {
            return buildAndShowDialog(context, lifecycle, screenName)
        }

        /**
         * Passes the caller's flags through but never a callback, so the verification result is
         * not reported back.
         */
        fun showDialogWithOptions(
            context: Context,
            lifecycle: Lifecycle?,
            screenName: String,
            showFreePass: Boolean,
            hideDoItLater: Boolean,
            displayNow: Boolean
        ): MobileVerificationDialog {
            return buildAndShowDialog(context, lifecycle, screenName, showFreePass, hideDoItLater, displayNow)
        }
    }

    /**
     * Receives the flag that the dialog passes to launchVerification.
     */
    interface MobileVerificationCallback {
        fun onResult(result: Boolean)
    }
}
