/*
 * Shows and hides the Intercom chat launcher and records the open state in AppPrefs. Showing also
 * sets the bottom padding and pushes user attributes through IntercomUserUpdater. Both calls do
 * nothing when Intercom is disabled.
 */
package com.dornerio.tbapp.analytics

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes

import app.prefs.AppPrefs

object IntercomLauncher {

    /**
     * Read once, when the object is first used, so a later change to the config is not picked up
     * while the process lives.
     */
    private val intercomEnabled = AnalyticsConfig.isIntercomEnabled()

    fun hideLauncher() {
        if (intercomEnabled) {
            Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
            AppPrefs.setIntercomChatOpened(false)
        }
    }

    fun showLauncher(padding: Int, userAttributes: UserAttributes) {
        if (intercomEnabled) {
            Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE)
            Intercom.client().setBottomPadding(padding)
            AppPrefs.setIntercomChatOpened(true)
            IntercomUserUpdater.updateUser(userAttributes)
        }
    }
}
