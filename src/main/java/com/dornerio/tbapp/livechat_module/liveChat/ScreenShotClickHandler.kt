/*
 * Zero-argument callback that posts a new ScreenShotClickedForDoubt on the default EventBus each
 * time it is invoked.
 */
package com.dornerio.tbapp.livechat_module.liveChat

import com.dornerio.tbapp.models.courseVideo.notes.models.ScreenShotClickedForDoubt

import de.greenrobot.event.EventBus

internal object ScreenShotClickHandler : () -> Unit {

    override fun invoke() {
        EventBus.getDefault().post(ScreenShotClickedForDoubt())
    }
}
