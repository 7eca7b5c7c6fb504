package reporting

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Sends a handled error to crash reporting with the file and line it was raised at; a disabled
 * reporter sends nothing.
 */
class CrashReporter(private val context: Context, private val enabled: Boolean) {

    fun report(fileLineNo: String, throwable: Throwable) {
        if (!enabled) return
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log("$fileLineNo (${context.packageName})")
        crashlytics.recordException(throwable)
    }
}
