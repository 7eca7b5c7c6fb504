/*
 * Module singleton holding the application id and a shared unbuffered channel. init stores the id
 * and initialises the Facebook SDK, and initCAChannel sends a pair into the channel.
 */
package app.zaldazo

import android.app.Application
import com.facebook.FacebookSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

object ZaldaZo {
    val moduleName = "ZaldaZo"
    val channel = Channel<Pair<Any, Any>>()
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var applicationId: String

    /**
     * Initialises the module.
     */
    fun init(application: Application, applicationId: String) {
        this.applicationId = applicationId

        initFacebookSDK(application)
    }

    fun initCAChannel(caChannelData: Pair<Any, Any>) {
        // Each call launches a new Main-dispatcher coroutine that stays suspended until a receiver
        // takes the pair.
        CoroutineScope(Dispatchers.Main).launch { channel.send(caChannelData) }
    }

    private fun initFacebookSDK(application: Application) {
        // initializing fb
        FacebookSdk.sdkInitialize(application)
    }
}
