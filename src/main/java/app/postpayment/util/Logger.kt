package app.postpayment.util

import android.util.Log

/** Writes the post-payment screen's diagnostics (what the repository reports beside its list) to the debug log. */
object Logger {

    private const val TAG = "PostPayment"

    fun log(message: Any?) {
        Log.d(TAG, message.toString())
    }
}
