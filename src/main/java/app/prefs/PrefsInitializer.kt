/*
 * init must run before application is read, since it is lateinit. channelFlow is unbuffered, so
 * each send waits for a receiver.
 */
package app.prefs

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object PrefsInitializer {
    val channelFlow = Channel<Triple<Any, Any, Any>>()
    lateinit var application: Application
    fun init(application: Application) {
        PrefsInitializer.application = application
        ErrorMessageMapper.init(application)
        BlogPostStore(application)
        ReminderPrefs(application)
        ApplicationPrefs(application)
        AppPrefs.init(application)
    }

    enum class LogoutPolicy {
        CLEAR_SINGLETON_DATA_ON_LOGOUT
    }

    fun saveChannelData(channelData: Triple<Any, Any, Any>) {
        // Each call launches its own main-thread coroutine, which stays suspended until a receiver
        // takes the value.
        CoroutineScope(Dispatchers.Main).launch {
            channelFlow.send(channelData)
        }
    }
}
