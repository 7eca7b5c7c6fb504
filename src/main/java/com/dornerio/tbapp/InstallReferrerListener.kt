/*
 * Handles the install referrer service's setup result. It forwards a non-null referrer to the
 * application and sets the checked flag that makes BaseApplication skip the lookup on later
 * launches.
 */
package com.dornerio.tbapp

import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import app.prefs.AppPrefs

class InstallReferrerListener(private val referrerClient: InstallReferrerClient, private val application: BaseApplication) :
    InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(setupResultCode: Int) {
        // Any other result code does nothing and leaves the flag unset, so the lookup runs again
        // on the next launch.
        if (setupResultCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                val response = referrerClient.installReferrer
                val installReferrer = response.installReferrer
                if (installReferrer != null) {
                    BaseApplication.forwardReferrer(application, installReferrer)
                }
                // Set even when the referrer is null. A RemoteException above skips both this and
                // endConnection.
                AppPrefs.setIsCheckInstallReferrer(true)
                referrerClient.endConnection()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }
}
