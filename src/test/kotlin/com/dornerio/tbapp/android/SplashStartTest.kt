package com.dornerio.tbapp.android

import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.layOut
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPrefs
import com.dornerio.tbapp.StartTestApplication
import com.dornerio.tbapp.TBApplication
import com.dornerio.tbapp.android.router.RouterActivity
import com.dornerio.tbapp.base.BaseUiModule
import com.google.android.material.chip.Chip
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

/** The start: the app comes up, the launcher hands off to the router; a new user walks language, sign-up and onboarding to the dashboard. */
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
    fun aNewUserChoosesALanguageSignsUpPicksAnExamAndReachesTheDashboard() {
        val router = Robolectric.buildActivity(RouterActivity::class.java).setup().get()

        val next = shadowOf(router).nextStartedActivity
        assertEquals("SelectLangActivity", next.component!!.className.substringAfterLast('.'))
        val language = open(next)
        assertEquals(listOf("SelectLangFragment"), language.supportFragmentManager.fragments.map { it.javaClass.simpleName })

        // the languages come from the backend: the list fills once the request is answered
        val list = language.findViewById<RecyclerView>(idOf(language, "languages_rv"))
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val languages = data["languages"].asJsonArray
        assertEquals(languages.size(), list.adapter?.itemCount)

        // choosing the second language and continuing keeps it as the app's language and opens sign-up
        layOut(list)
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        language.findViewById<View>(idOf(language, "select_lang_continue_bt")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(languages[1].asJsonObject["code"].asString, BaseUiModule.getLocaleManager().languageCode)
        val signUpIntent = shadowOf(language).nextStartedActivity
        assertEquals("SignUpActivity2", signUpIntent.component!!.className.substringAfterLast('.'))

        // sign-up: the mobile number, the OTP the backend sent to it, then name and e-mail
        val signUp = open(signUpIntent)
        signUp.findViewById<EditText>(idOf(signUp, "mobile_number_et")).setText(MOBILE)
        signUp.findViewById<View>(idOf(signUp, "signup_button")).performClick()
        waitFor { signUp.supportFragmentManager.fragments.any { it.javaClass.simpleName == "SignUpOtpFragment" } }
        signUp.findViewById<EditText>(idOf(signUp, "otp_et")).setText(StartTestApplication.backend.lastOtpFor(MOBILE))
        waitFor { signUp.supportFragmentManager.fragments.any { it.javaClass.simpleName == "PersonalDetailsFragment" } }
        signUp.findViewById<EditText>(idOf(signUp, "name_et")).setText("Asha Rao")
        signUp.findViewById<EditText>(idOf(signUp, "email_it")).setText("asha@example.com")
        signUp.findViewById<View>(idOf(signUp, "let_started_bt")).performClick()
        val onboardingIntent = waitForStart(signUp, "OnboardingActivity")
        assertEquals("Asha Rao", AppPrefs.getName())

        // onboarding: the popular exams come from the backend; picking one and continuing saves it as a target
        val onboarding = open(onboardingIntent)
        val root = onboarding.window.decorView
        var chip: Chip? = null
        waitFor { layOut(root); chip = find(root); chip != null }
        val exam = data["targets"].asJsonArray.map { it.asJsonObject }.first { it["title"].asString == chip!!.text.toString() }
        chip!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        onboarding.findViewById<View>(idOf(onboarding, "continue_cl")).performClick()
        waitForStart(onboarding, "DashboardActivity")
        assertEquals(listOf(exam["id"].asString), AppPrefs.getTargetInfo()?.map { it.id })

        // a second start goes straight to the dashboard
        val secondStart = Robolectric.buildActivity(RouterActivity::class.java).setup().get()
        assertEquals("DashboardActivity", shadowOf(secondStart).nextStartedActivity.component!!.className.substringAfterLast('.'))
    }

    private val data = JsonParser.parseReader(FileReader("stubs/backend/data.json")).asJsonObject

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): FragmentActivity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup().get() as FragmentActivity

    /** Runs the main looper until the condition holds (answers from the backend arrive on other threads). */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun waitForStart(activity: Activity, simpleName: String): Intent {
        var started: Intent? = null
        waitFor {
            started = generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className?.substringAfterLast('.') == simpleName }
            started != null
        }
        return started!!
    }

    private fun find(view: View): Chip? = when {
        view is Chip && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    private fun idOf(activity: Activity, name: String) = activity.resources.getIdentifier(name, "id", activity.packageName)

    private companion object {
        const val MOBILE = "9876543210"
    }
}
