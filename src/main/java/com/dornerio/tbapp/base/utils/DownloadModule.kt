package com.dornerio.tbapp.base.utils

import android.app.Application

/**
 * The download module: holds the application that downloads and their screens use.
 */
object DownloadModule {

    val key = "DownloadModule"

    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
    }
}
