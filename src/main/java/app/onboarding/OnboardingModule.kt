/*
 * Passes a Context from any caller to whoever receives on onBoardingChannel, sending from a new
 * main-thread coroutine.
 */
package app.onboarding

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object OnboardingModule {
    /**
     * Rendezvous channel: each send waits until a receiver takes the value.
     */
    val onBoardingChannel = Channel<Context>()

    fun initOnboardingChannel(onBoardingChannelData: Context) {
        CoroutineScope(Dispatchers.Main).launch {
            onBoardingChannel.send(onBoardingChannelData)
        }
    }

}
