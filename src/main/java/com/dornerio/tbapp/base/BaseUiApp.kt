/*
 * Application subclass that adds nothing to the default startup behaviour.
 */
package com.dornerio.tbapp.base

import android.app.Application

class BaseUiApp  : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
