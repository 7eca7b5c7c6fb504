/*
 * Fragment base that listens for mobile verification triggers and shows the verification dialog
 * when no mobile number is stored. Registering with EventBus in onStart and unregistering in
 * onStop means events reach the fragment only while it is started.
 */
package com.dornerio.testapp.mobileverification

import android.content.Context

import app.paging.ActivityUtils

import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.models.events.EventTriggerMobileVerification

import de.greenrobot.event.EventBus

import app.prefs.AppPrefs

import app.utils.StringUtils

open class BaseMobileVerificationFragment : BaseFragment() {

    /**
     * EventBus finds this method by its name and calls it on the main thread. The screen name it
     * passes on is the fragment's class name from ActivityUtils, then an underscore, then the
     * event's screen name.
     */
    @Suppress("unused")
    fun onEventMainThread(eventTriggerMobileVerification: EventTriggerMobileVerification) {
        requestVerification(ActivityUtils.getClassName(this) + "_" + eventTriggerMobileVerification.screenName)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    fun requestVerification(screenName: String) {
        // Nothing happens while the fragment has no context. A stored mobile that is not blank
        // also skips the dialog.
        context?.let {
            val mobile: String = AppPrefs.getMobile()
            if (StringUtils.isBlank(mobile)) {
                MobileVerificationUtil.buildAndShowDialog(it, lifecycle, screenName)
            }
        }
    }
}
