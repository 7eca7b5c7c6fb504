package install

import android.content.Context

/**
 * Installs feature-split code into the application's context before anything else runs. This build
 * ships the whole app as one APK with no feature splits, so there is no split code to add and the
 * context is left as it is.
 */
object ContextInstaller {
    @JvmStatic
    fun install(context: Context) {
    }
}
