package com.dornerio.tbapp.android

import com.dornerio.tbapp.TBApplication
import com.dornerio.tbapp.android.router.RouterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start: the app's Application comes up and the launcher hands off to the router. */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {

    @Test
    fun launcherStartsTheApplicationAndHandsOffToTheRouter() {
        assertTrue(RuntimeEnvironment.getApplication() is TBApplication)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(RouterActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
    }
}
