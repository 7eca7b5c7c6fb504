/*
 * Takes the first ASM test id from Screens.data, finds the series holding it, and marks that
 * series paid for the signed-in student's mobile so the test can be started. It then launches the
 * attempt through TestAttemptLauncher and waits for the instructions fragment. Next it presses the
 * primary button and follows the fired intent to ASMTestQuestionActivity. That page must show
 * every section title, the first question and a submit label.
 */
package com.dornerio.tbapp.revampedTest

import android.view.View
import app.prefs.AppPrefs
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens.waitFor
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.StartTestApplication
import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.test.asm.activity.ASMTestQuestionActivity
import java.time.Duration
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A sectional (ASM) test of a series the student bought: starting it from its instructions opens the sectional
 * attempt screen, a tab for each section.
 */
@RunWith(RobolectricTestRunner::class)
class SectionalTestJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun sectionalTestOpensInItsOwnScreen() {
        val id = Screens.data["asmTests"].asJsonArray[0].asString
        val series = Screens.data["testSeries"].asJsonArray.map { it.asJsonObject }
            .first { ts -> ts["tests"].asJsonArray.any { it.asJsonObject["id"].asString == id } }
        val test = series["tests"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == id }
        // SignedIn.student() runs inside the argument, so the sign-in happens before the purchase
        // is marked and before AppPrefs is read for the hub.
        StartTestApplication.backend.markPaid(SignedIn.student().mobile, series["id"].asString)
        val host = Dashboards.testHub(AppPrefs.getStudent().mobile)
        TestAttemptLauncher.startTestAttempt(host, TestAttemptStartParams(id))
        val attempt = Screens.start(TestAttemptActivity::class.java, shadowOf(host).nextStartedActivity)

        waitFor { attempt.supportFragmentManager.findFragmentByTag("TestInstructionsFragment")?.view }
        // Advances the main looper four seconds after the instructions view appears, before the
        // start button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        attempt.findViewById<View>(idOf(attempt, "primary_button")).performClick()
        // waitFor returns the started intent once it is non-null, as it returned the fragment's
        // view above.
        val next = waitFor { shadowOf(attempt).nextStartedActivity }
        assertEquals(ASMTestQuestionActivity::class.java.name, next.component!!.className)

        val page = Screens.start(ASMTestQuestionActivity::class.java, next).window.decorView
        // a tab for each of its sections, the first section's first question open
        val sections = test["sections"].asJsonArray.map { it.asJsonObject["title"].asString }
        Screens.waitFor(page) { Screens.texts(page).containsAll(sections + "Question 1") }
        assertTrue(Screens.texts(page).toString(), "Submit test" in Screens.texts(page))   // its submit button says what it does
    }
}
