/*
 * Reports whether an installed app is enabled: a package the PackageManager cannot find counts as
 * not enabled, otherwise ApplicationInfo.enabled decides.
 */
package app.ui3

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

object PackageChecker {
    fun isPackageEnabled(activityContext: Context, packageName: String): Boolean {
        val pm: PackageManager = activityContext.packageManager
        val info: ApplicationInfo = try {
            pm.getApplicationInfo(packageName, PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return info.enabled
    }
}
