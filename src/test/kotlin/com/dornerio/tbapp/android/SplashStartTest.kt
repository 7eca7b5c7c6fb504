package com.dornerio.tbapp.android

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.TBApplication
import com.dornerio.tbapp.android.router.RouterActivity
import com.dornerio.tbapp.base.BaseUiModule
import com.google.gson.JsonParser
import java.io.FileReader
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start: the app comes up, the launcher hands off to the router, a first start chooses the language. */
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
    fun firstStartChoosesALanguageFromTheBackendAndGoesOnToSignUp() {
        val router = Robolectric.buildActivity(RouterActivity::class.java).setup().get()

        val next = shadowOf(router).nextStartedActivity
        assertEquals("SelectLangActivity", next.component!!.className.substringAfterLast('.'))
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next.component!!.className) as Class<out Activity>
        val language = Robolectric.buildActivity(screen, next).setup().get() as FragmentActivity
        assertEquals(listOf("SelectLangFragment"), language.supportFragmentManager.fragments.map { it.javaClass.simpleName })

        // the languages come from the backend: the list fills once the request is answered
        val list = language.findViewById<RecyclerView>(idOf(language, "languages_rv"))
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val languages = JsonParser.parseReader(FileReader("stubs/backend/data.json")).asJsonObject["languages"].asJsonArray
        assertEquals(languages.size(), list.adapter?.itemCount)

        // choosing the second language and continuing keeps it as the app's language and opens sign-up
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        language.findViewById<View>(idOf(language, "select_lang_continue_bt")).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(languages[1].asJsonObject["code"].asString, BaseUiModule.getLocaleManager().languageCode)
        assertEquals("SignUpActivity2", shadowOf(language).nextStartedActivity.component!!.className.substringAfterLast('.'))
    }

    private fun idOf(activity: Activity, name: String) = activity.resources.getIdentifier(name, "id", activity.packageName)
}
