/*
 * Process-wide crash recorder: after enable, reportCrash marks the object whose code failed, logs
 * the throwable through the Facebook SDK when automatic app-event logging is on, then calls
 * rethrowOnMainThread; isCrashed reports the mark.
 */
package app.fensatix

import android.os.Handler
import android.os.Looper
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {
    // Objects whose code has crashed; weak keys let them be garbage collected
    private val crashedObjects =
        Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    private var enabled = false

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun reportCrash(t: Throwable?, o: Any) {
        // Before enable nothing is recorded, so isCrashed stays false for every object.
        if (!enabled) return
        crashedObjects.add(o)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(t)
            InstrumentData.Builder.build(
                t,
                InstrumentData.Type.CrashShield
            ).save()
        }
        rethrowOnMainThread(t)
    }

    @JvmStatic
    fun isCrashed(o: Any): Boolean {
        // The lookup uses WeakHashMap equality, so an object equal to a reported one also counts
        // as crashed.
        return crashedObjects.contains(o)
    }

    @JvmStatic
    fun rethrowOnMainThread(t: Throwable?) {
        if (shouldRethrow()) {
            // Posting makes the main thread throw later, outside the caller's try block; because
            // shouldRethrow returns false, this never runs.
            Handler(Looper.getMainLooper()).post(Runnable { throw RuntimeException(t) })
        }
    }

    // Rethrowing caught crashes is switched off
    @JvmStatic
    fun shouldRethrow(): Boolean {
        return false
    }
}
