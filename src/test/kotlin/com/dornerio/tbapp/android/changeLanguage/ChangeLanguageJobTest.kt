/*
 * Exercises the language screen three ways under Robolectric: opened from the dashboard drawer,
 * opened directly as the settings page does it, and given a new intent asking back to go to the
 * dashboard. The first two wait for the backend's languages to fill the list and tap a row. They
 * let the main looper run for a second so the switch completes, then compare the locale manager's
 * code with that language in the fixture data.
 */
package com.dornerio.tbapp.android.changeLanguage

import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.StartTestApplication
import com.dornerio.tbapp.repo.repositories.LoginSignupRepo
import kotlinx.coroutines.runBlocking
import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.base.BaseUiModule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account settings' language screen lists the backend's languages and switches the app to the one tapped. */
@RunWith(RobolectricTestRunner::class)
class ChangeLanguageJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun theDashboardDrawersLanguageRowOpensIt() {
        val dashboard = Dashboards.open()
        val drawer = dashboard.findViewById<RecyclerView>(idOf(dashboard, "recycler_view"))
        // Child 2 of the drawer list is taken to be the language row, so reordering the drawer
        // breaks this test.
        drawer.getChildAt(2).performClick()
        val screen = Screens.start(ChangeLanguageActivity::class.java, shadowOf(dashboard).nextStartedActivity)
        val list = screen.findViewById<RecyclerView>(idOf(screen, "change_languages_rv"))
        // More than one item is needed because row 1 is tapped next.
        Screens.waitFor(screen.window.decorView) { (list.adapter?.itemCount ?: 0) > 1 }
        list.getChildAt(1).performClick()
        // idleFor advances the paused main looper's clock by a second and runs the posted and
        // delayed work the click queued, before the language code is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(Screens.data["languages"].asJsonArray[1].asJsonObject["code"].asString, BaseUiModule.getLocaleManager().languageCode)
        // a tick marks the chosen language's row only (its tint is transparent on the others)
        Screens.layOut(list)
        // For each visible row, the tick counts as shown when its tint resolves to a non-zero
        // colour for its current state. A row without check_iv gives null, which fails the
        // comparison.
        val ticks = (0 until list.childCount).map { list.getChildAt(it).findViewById<ImageView?>(idOf(screen, "check_iv"))?.let { t -> t.imageTintList?.getColorForState(t.drawableState, 0) != 0 } }
        // Expected: true at position 1 only, for example [false, true, false] for three rows.
        assertEquals(List(list.childCount) { it == 1 }, ticks)
    }

    @Test
    fun aStudentSwitchesTheAppLanguageFromTheSettingsScreen() {
        val student = SignedIn.student()
        // as AccountSettingsFragment opens it
        val intent = Intent(RuntimeEnvironment.getApplication(), ChangeLanguageActivity::class.java)
        val screen = Robolectric.buildActivity(ChangeLanguageActivity::class.java, intent).setup().get()

        val list = screen.findViewById<RecyclerView>(idOf(screen, "change_languages_rv"))
        Screens.waitFor(screen.window.decorView) { (list.adapter?.itemCount ?: 0) > 0 }
        val languages = Screens.data["languages"].asJsonArray
        assertEquals(languages.size(), list.adapter?.itemCount)

        Screens.layOut(list)
        list.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(languages[2].asJsonObject["code"].asString, BaseUiModule.getLocaleManager().languageCode)
        assertTrue(screen.isFinishing)
        // an OTP asked in that language (Bengali) comes in ASCII digits, as the OTP field takes them
        runBlocking { LoginSignupRepo().sendOTPWithUserDetails(student.mobile) }
        assertTrue(StartTestApplication.backend.lastOtpFor(student.mobile).matches(Regex("[0-9]{6}")))
    }

    @Test
    fun backGoesToTheDashboardWhenANewIntentAsksForIt() {
        SignedIn.student()
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(ChangeLanguageActivity::class.java, Intent(app, ChangeLanguageActivity::class.java)).setup()
        // newIntent hands the extra to the activity that is already running, so back is handled
        // with dashboard_navigation set.
        controller.newIntent(Intent(app, ChangeLanguageActivity::class.java).putExtra("dashboard_navigation", true))
        controller.get().onBackPressed()
        val next = Screens.waitFor { shadowOf(controller.get()).nextStartedActivity }
        assertEquals(com.dornerio.tbapp.android.DashboardActivity::class.java.name, next.component?.className)
    }
}
