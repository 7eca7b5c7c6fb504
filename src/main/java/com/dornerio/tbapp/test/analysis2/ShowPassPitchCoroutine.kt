/*
 * Waits the given number of seconds, then posts a ShowTestPassesStartEvent on the default EventBus
 * so that a subscriber can show the pass pitch.
 */
package com.dornerio.tbapp.test.analysis2

import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.models.tbPassBottomSheet.ShowTestPassesStartEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import de.greenrobot.event.EventBus

internal class ShowPassPitchCoroutine(private val duration: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // duration is given in seconds
        delay(duration * 1000)
        // A duration of 5 waits 5000 ms and is also sent as the string "5"; if the coroutine is
        // cancelled during the delay, nothing is posted.
        EventBus.getDefault().post(
            ShowTestPassesStartEvent(
                "freeUserAnalysisPassPitch",
                "",
                false,
                "",
                "",
                "",
                DownloadUtil.getPitchEventValue(),
                "",
                "AnalysisScreen",
                duration.toString(),
                "TestAnalysisScreen",
                "",
            )
        )
    }
}
