package com.dornerio.tbapp.android

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import java.io.FileReader
import androidx.fragment.app.FragmentActivity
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

/** The start: the app's Application comes up, the launcher hands off to the router, the router routes. */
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

    @Test
    fun firstStartWithoutALanguageOpensLanguageSelection() {
        val router = Robolectric.buildActivity(RouterActivity::class.java).setup().get()

        val next = shadowOf(router).nextStartedActivity
        assertEquals("SelectLangActivity", next.component!!.className.substringAfterLast('.'))
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next.component!!.className) as Class<out Activity>
        val language = Robolectric.buildActivity(screen, next).setup().get() as FragmentActivity
        assertEquals(listOf("SelectLangFragment"), language.supportFragmentManager.fragments.map { it.javaClass.simpleName })

        // the languages come from the backend: the list fills once the request is answered
        val list = language.findViewById<RecyclerView>(language.resources.getIdentifier("languages_rv", "id", language.packageName))
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val languages = JsonParser.parseReader(FileReader("stubs/backend/data.json")).asJsonObject["languages"].asJsonArray
        assertEquals(languages.size(), list.adapter?.itemCount)
    }
}
