package com.dornerio.tbapp

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app under Robolectric. Robolectric installs no content providers, so this does first what the
 * platform does before an application starts: it creates the content providers the manifest declares
 * (the libraries' initialisers: Firebase, Intercom, Facebook, androidx.startup), highest initOrder first.
 * The device is online, and the app's API setting points at the backend stand-in on this machine: one
 * server for the whole test run, as the app's classes keep the base URL they first read in static fields.
 * Everything else is TBApplication's own start.
 */
class StartTestApplication : TBApplication() {
    override fun onCreate() {
        getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit()
            .putString("selected_api_end_point", backend.baseUrl).commit()
        val connectivity = getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)

        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        packageManager.getPackageInfo(packageName, flags).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { info ->
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
            }
        super.onCreate()
    }

    companion object {
        /** Started by the first application of the run; each test signs in with its own student. */
        val backend: BackendServer by lazy { BackendServer().start() }
    }
}
