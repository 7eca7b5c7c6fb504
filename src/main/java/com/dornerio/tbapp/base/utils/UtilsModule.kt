package com.dornerio.tbapp.base.utils

import kotlinx.coroutines.channels.Channel

/**
 * The utils module's requests: (context, bundle) pairs that the app's InitUtilsValtaRa reads and
 * turns into screens, such as the PDF viewer.
 */
object UtilsModule {

    private val utilsChannel = Channel<Pair<Any, Any>>()

    fun getUtilsChannel(): Channel<Pair<Any, Any>> = utilsChannel
}
