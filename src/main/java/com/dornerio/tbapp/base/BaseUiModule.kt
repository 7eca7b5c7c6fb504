/*
 * Process-wide holder for the Application, its id, a LocaleManager and three channels that carry
 * UI, selection and logout events to whoever receives from them. init must run before application
 * or applicationId are read, since lateinit fields throw until they are assigned.
 */
package com.dornerio.tbapp.base

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import app.prefs.AppPrefs

object BaseUiModule {

    /**
     * These channels are rendezvous channels, so each send waits until a receiver takes the value.
     */
    private val baseUiChannel = Channel<Any>()
    private val selectChannelFlow = Channel<Pair<Any, Any?>>()
    private val logoutChannel = Channel<Any>()
    internal lateinit var localeManager: LocaleManager
    internal lateinit var application: Application
    lateinit var applicationId: String

    fun getSelectChannelFlow() = selectChannelFlow

    fun getBaseUiChannel() = baseUiChannel

    fun getLocaleManager() = localeManager

    fun getLogoutChannel() = logoutChannel

    fun emitSelectChannel(selectChannelData: Pair<Any, Any?>) {
        // Each call launches in a fresh Main scope tied to no lifecycle; the coroutine stays
        // suspended until a collector receives, and the caller is never blocked.
        CoroutineScope(Dispatchers.Main).launch {
            getSelectChannelFlow().send(selectChannelData)
        }
    }

    /**
     * AppPrefs is initialised before the application is stored; localeManager is not set here and
     * must be assigned before getLocaleManager is called.
     */
    fun init(
        application: Application,
        applicationId: String,
    ) {
        this.applicationId = applicationId
        AppPrefs.init(application)
        setApplication(application)
    }

    /**
     * Sends the given Context on the logout channel in the same fire-and-forget way as
     * emitSelectChannel.
     */
    fun logout(contextStringPair: Context) {
        CoroutineScope(Dispatchers.Main).launch {
            getLogoutChannel().send(contextStringPair)
        }
    }
    private fun setApplication(c: Application) {
        application = c
    }
}
