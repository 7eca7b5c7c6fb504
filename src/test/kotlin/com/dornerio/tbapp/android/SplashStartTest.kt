package com.dornerio.tbapp.android

import com.dornerio.tbapp.Screens.idOf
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
        val language = FirstStart.open(next)
        assertEquals(listOf("SelectLangFragment"), language.supportFragmentManager.fragments.map { it.javaClass.simpleName })

        // the languages come from the backend; choosing the second and continuing keeps it as the app's language and opens sign-up
        val signUpIntent = FirstStart.chooseLanguage(language)
        val languages = Screens.data["languages"].asJsonArray
        assertEquals(languages.size(), language.findViewById<RecyclerView>(idOf(language, "languages_rv")).adapter?.itemCount)
        assertEquals(languages[1].asJsonObject["code"].asString, BaseUiModule.getLocaleManager().languageCode)
        assertEquals("SignUpActivity2", signUpIntent.component!!.className.substringAfterLast('.'))

        // sign-up: the mobile number, the OTP the backend sent to it, then name and e-mail
        val onboardingIntent = FirstStart.signUp(FirstStart.open(signUpIntent))
        assertEquals("Asha Rao", AppPrefs.getName())

        // onboarding: the popular exams come from the backend; picking one and continuing saves it as a target
        val (title, dashboardIntent) = FirstStart.pickExam(FirstStart.open(onboardingIntent))
        assertEquals("DashboardActivity", dashboardIntent.component!!.className.substringAfterLast('.'))
        val exam = Screens.data["targets"].asJsonArray.map { it.asJsonObject }.first { it["title"].asString == title }
        assertEquals(listOf(exam["id"].asString), AppPrefs.getTargetInfo()?.map { it.id })

        // a second start goes straight to the dashboard
        val secondStart = Robolectric.buildActivity(RouterActivity::class.java).setup().get()
        assertEquals("DashboardActivity", shadowOf(secondStart).nextStartedActivity.component!!.className.substringAfterLast('.'))
    }
}

/**
 * A new user's steps through the first start (language, sign-up, onboarding), as a person takes them: the start test
 * walks them, and so does the start command (StartApp). Each step waits for the screen's content from the backend,
 * calls [shown] with the screen as it then shows, acts, and returns the screen it starts next.
 */
object FirstStart {
    const val MOBILE = "9876543210"

    /** The user steps by screen, for a walk that follows the screens the app starts. */
    val steps: Map<String, (FragmentActivity, (Activity) -> Unit) -> Intent> = mapOf(
        "SelectLangActivity" to { a, shown -> chooseLanguage(a, shown) },
        "SignUpActivity2" to { a, shown -> signUp(a, shown) },
        "OnboardingActivity" to { a, shown -> pickExam(a, shown).second },
    )

    /** Waits for the languages from the backend, chooses the second and continues. */
    fun chooseLanguage(language: FragmentActivity, shown: (Activity) -> Unit = {}): Intent {
        val list = language.findViewById<RecyclerView>(idOf(language, "languages_rv"))
        Screens.waitFor(list) { (list.adapter?.itemCount ?: 0) > 0 }
        layOut(list)
        list.getChildAt(1).performClick()
        Screens.idle()
        shown(language)
        language.findViewById<View>(idOf(language, "select_lang_continue_bt")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(language).nextStartedActivity
    }

    /** Signs up with [MOBILE] and the OTP the backend sent to it, then gives a name and e-mail. */
    fun signUp(signUp: FragmentActivity, shown: (Activity) -> Unit = {}): Intent {
        signUp.findViewById<EditText>(idOf(signUp, "mobile_number_et")).setText(MOBILE)
        signUp.findViewById<View>(idOf(signUp, "signup_button")).performClick()
        Screens.waitFor(signUp.window.decorView) { signUp.supportFragmentManager.fragments.any { it.javaClass.simpleName == "SignUpOtpFragment" } }
        signUp.findViewById<EditText>(idOf(signUp, "otp_et")).setText(StartTestApplication.backend.lastOtpFor(MOBILE))
        Screens.waitFor(signUp.window.decorView) { signUp.supportFragmentManager.fragments.any { it.javaClass.simpleName == "PersonalDetailsFragment" } }
        // the form's name field comes before its button
        check(signUp.findViewById<View>(idOf(signUp, "name_et")).bottom in 1..signUp.findViewById<View>(idOf(signUp, "let_started_bt")).top)
        signUp.findViewById<EditText>(idOf(signUp, "name_et")).setText("Asha Rao")
        signUp.findViewById<EditText>(idOf(signUp, "email_it")).setText("asha@example.com")
        shown(signUp)
        signUp.findViewById<View>(idOf(signUp, "let_started_bt")).performClick()
        return waitForStart(signUp, "OnboardingActivity")
    }

    /** Waits for the popular exams from the backend, picks the first shown and continues; gives its title and the next screen. */
    fun pickExam(onboarding: FragmentActivity, shown: (Activity) -> Unit = {}): Pair<String, Intent> {
        val root = onboarding.window.decorView
        var chip: Chip? = null
        Screens.waitFor(root) { chip = find(root); chip != null }
        chip!!.performClick()
        Screens.idle()
        // the category cards show their names (they stood empty in a blank band under the states row)
        check(onboarding.findViewById<View>(idOf(onboarding, "exam_category_cl")).height > 0)
        shown(onboarding)
        onboarding.findViewById<View>(idOf(onboarding, "continue_cl")).performClick()
        return chip!!.text.toString() to waitForStart(onboarding, "DashboardActivity")
    }

    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): FragmentActivity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup().get() as FragmentActivity

    private fun waitForStart(activity: Activity, simpleName: String): Intent {
        var started: Intent? = null
        Screens.waitFor(activity.window.decorView) {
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
}
