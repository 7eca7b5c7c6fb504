package com.dornerio.tbapp

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import backend.BackendServer
import com.dornerio.tbapp.database.AppDatabase
import java.time.Duration
import org.robolectric.android.controller.ActivityController
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app under Robolectric. Robolectric installs no content providers, so this does first what the
 * platform does before an application starts: it creates the content providers the manifest declares
 * (the libraries' initialisers: Firebase, Intercom, Facebook, androidx.startup), highest initOrder first.
 * The device is online, its clock set automatically (as a phone has it; Robolectric resets the setting for each
 * test), and the app's API setting points at the backend stand-in on this machine: one
 * server for the whole test run, as the app's classes keep the base URL they first read in static fields.
 * Each test starts as a fresh install: the database that AppDatabase keeps open in a static field
 * (opened in the last test's data folder) is forgotten, so no test reads what another stored; so is the
 * event bus, which kept the last tests' screens as subscribers and could hold a main-thread delivery whose
 * message the looper's reset dropped (its poster then never posts again, and no later screen hears an event).
 * Everything else is TBApplication's own start.
 */
class StartTestApplication : TBApplication() {
    override fun onCreate() {
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        de.greenrobot.event.EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit()
            .putString("selected_api_end_point", backend.baseUrl).commit()
        val connectivity = getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        Settings.Global.putInt(contentResolver, Settings.Global.AUTO_TIME, 1)

        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        packageManager.getPackageInfo(packageName, flags).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { info ->
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
            }
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { open.add(activity) }
            override fun onActivityDestroyed(activity: Activity) { open.remove(activity) }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        })
        super.onCreate()
    }

    /**
     * Robolectric ends each test here: the screens the test left open are closed, as leaving the app
     * closes them, so that what they run on the main thread (Compose's recomposer among it) does not
     * carry over into the next test.
     */
    override fun onTerminate() {
        open.reversed().forEach { activity ->
            runCatching { ActivityController.of(activity, activity.intent).pause().stop().destroy() }
        }
        open.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        super.onTerminate()
    }

    private val open = ArrayList<Activity>()

    companion object {
        /** Started by the first application of the run; each test signs in with its own student. */
        val backend: BackendServer by lazy { BackendServer().start() }
    }
}
