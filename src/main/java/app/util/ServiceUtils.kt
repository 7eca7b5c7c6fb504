/*
 * One static helper that starts a service by its class, with an intent that carries no extras.
 */
package app.util

import android.app.Service
import android.content.Context
import android.content.Intent

object ServiceUtils {
    /** Starts [serviceClass] with a plain intent. */
    @JvmStatic
    fun startService(context: Context, serviceClass: Class<out Service>) {
        context.startService(Intent(context, serviceClass))
    }
}
