/*
 * Holds the foreground activity in a weak reference and hands it out through current(). init seeds
 * it and registers lifecycle callbacks on that activity's application. After that, each resume
 * replaces the held activity and destroying the held one clears it. current() returns null before
 * init, after that clear, or once the activity has been collected.
 */
package tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps the activity that is in front: init starts from the given activity and follows the
 * application's activities from then on.
 */
object ActivityTracker {

    /**
     * Weak, so keeping it here never holds a finished activity in memory.
     */
    private var current: WeakReference<Activity>? = null

    fun current(): Activity? = current?.get()

    fun init(activity: Activity) {
        current = WeakReference(activity)
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                current = WeakReference(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Identity check: if B resumes over A and A is then destroyed, B stays held.
                if (current?.get() === activity) current = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
