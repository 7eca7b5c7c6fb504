package com.dornerio.tbapp

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * The app under Robolectric. Robolectric installs no content providers, so this does first what the
 * platform does before an application starts: it creates the content providers the manifest declares
 * (the libraries' initialisers: Firebase, Intercom, Facebook, androidx.startup), highest initOrder first.
 * Everything else is TBApplication's own start.
 */
class StartTestApplication : TBApplication() {
    override fun onCreate() {
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        packageManager.getPackageInfo(packageName, flags).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { info ->
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
            }
        super.onCreate()
    }
}
