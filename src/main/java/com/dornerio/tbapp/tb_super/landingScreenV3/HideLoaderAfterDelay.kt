/*
 * Suspend block that waits 500 ms and then hides the fragment's loading view; if the coroutine is
 * cancelled during the wait, the loader stays visible.
 */
package com.dornerio.tbapp.tb_super.landingScreenV3

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HideLoaderAfterDelay(private val fragment: ObreDexLandingV3_1Fragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        fragment.binding.loadingState.visibility = View.GONE
    }
}
