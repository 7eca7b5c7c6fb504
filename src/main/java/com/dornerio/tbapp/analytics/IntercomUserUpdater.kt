/*
 * Pushes user attributes to Intercom, except when AppPrefs marks the current user as a sample
 * user; then the update is skipped.
 */
package com.dornerio.tbapp.analytics

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes

import app.prefs.AppPrefs

class IntercomUserUpdater {

    companion object {

        fun updateUser(userAttributes: UserAttributes) {
            if (!AppPrefs.isSampleUser()) {
                Intercom.client().updateUser(userAttributes)
            }
        }
    }
}
