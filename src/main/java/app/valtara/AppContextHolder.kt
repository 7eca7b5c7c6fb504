package app.valtara

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import com.dornerio.tbapp.TBApplication
import com.dornerio.tbapp.repo.repositories.ReportVideoRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The running application, for code that has no context of its own. The application itself is
 * kept in app.core.AppContextHolder (one store for both names); init also starts counting started
 * activities, so isForeground can tell whether the app is on screen.
 */
object AppContextHolder {

    val key = "AppContextHolder"

    private var startedActivities = 0

    @JvmStatic
    fun init(application: Application) {
        app.core.AppContextHolder.init(application)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) { startedActivities++ }
            override fun onActivityStopped(activity: Activity) { startedActivities-- }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    @JvmStatic
    fun getInstance(): Application = app.core.AppContextHolder.application

    @JvmStatic
    fun getAppContext(): Context = getInstance().applicationContext

    @JvmStatic
    fun getTBApplication(): TBApplication = getInstance() as TBApplication

    /** True when the running application is the full app rather than a module's own test app. */
    @JvmStatic
    fun isTbLegacy(): Boolean = getInstance() is TBApplication

    @JvmStatic
    fun getTBLegacyInstance(): Application = getInstance()

    @JvmStatic
    fun isForeground(): Boolean = startedActivities > 0

    /**
     * A report was stored offline: once the network is back (one time), the stored issues are sent
     * by ReportVideoRepo.postReportedOfflineIssues.
     */
    @JvmStatic
    fun onOffline() {
        val manager = getAppContext().getSystemService(ConnectivityManager::class.java) ?: return
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                manager.unregisterNetworkCallback(this)
                CoroutineScope(Dispatchers.IO).launch { ReportVideoRepo().postReportedOfflineIssues() }
            }
        })
    }
}
