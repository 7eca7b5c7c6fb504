package com.dornerio.tbapp.android.ui.activities.testSeries

import com.dornerio.tbapp.Screens.idle
import com.dornerio.tbapp.Screens.idOf
import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dornerio.tbapp.Screens
import com.google.gson.JsonObject
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.StartTestApplication
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.TestSeriesSectionTestsListsFragment
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.TestSeriesSectionsActivity
import com.dornerio.tbapp.models.tests.asm.QuestionResponseBody
import com.dornerio.tbapp.repo.repositories.TestAttemptRepo
import com.dornerio.tbapp.revampedTest.TestAttemptActivity
import com.dornerio.tbapp.test.testInstructions.instructions.TestInstructionsFragment
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheet
import com.dornerio.tbapp.base_test_series.testSeries.fragments.fullTestPitch.TestSeriesFullTestPitchDialogFragment
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

/** A test series' page lists its sections; a tapped section lists its own tests, the submitted ones apart. */
@RunWith(RobolectricTestRunner::class)
class SectionTestsJobTest {

    @After
    fun settle() = Screens.settle()

    private val series = Screens.data["testSeries"].asJsonArray[0].asJsonObject
    private val sections = series["sections"].asJsonArray.map { it.asJsonObject }
    private fun test(id: String) = series["tests"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == id }

    @Test
    fun aTappedSectionListsItsOwnTests() {
        val ownTest = test(sections[1]["tests"].asJsonArray[0].asString)["title"].asString
        val otherTest = test(sections[0]["tests"].asJsonArray[0].asString)["title"].asString
        SignedIn.student()

        val (screen, page) = openSection(1)
        Screens.waitFor(page) { ownTest in Screens.texts(page) }
        assertTrue(Screens.texts(page).contains(screen.getString(R.string.unlock_test))) // a paid test, and the student holds no pass
        assertFalse(Screens.texts(page).contains(otherTest))
        // the series' Unlock test series sits at the section page's foot, under the tests
        val tests = screen.supportFragmentManager.findFragmentByTag(TestSeriesSectionTestsListsFragment.logTag)!!.requireView()
        val foot = Rect().also { tests.findViewById<View>(idOf(screen, "unLockTestSeriesButton")).getGlobalVisibleRect(it) }
        val whole = Rect().also { tests.getGlobalVisibleRect(it) }
        assertTrue("$foot in $whole", foot.height() > 0 && whole.bottom - foot.bottom < foot.height())
    }

    @Test
    fun aSubmittedTestIsListedAsPreviouslyAttemptedWithItsResult() {
        val submitted = test(sections[1]["tests"].asJsonArray[0].asString)
        StartTestApplication.backend.markPaid(SignedIn.student().mobile, series["id"].asString)
        // the student answers the test's questions right, as the attempt screen submits them
        SignedIn.submit(submitted) { true }

        val (screen, page) = openSection(1)
        val previously = screen.getString(R.string.previously_attempted)
        val shown = Screens.waitFor { Screens.texts(page).takeIf { previously in it } }
        val after = shown.drop(shown.indexOf(previously))
        assertEquals(listOf(screen.getString(R.string.view_results), submitted["title"].asString), after.subList(1, 3))
    }

    @Test
    fun aPaidTestTakesNoAnswersWithoutAccess() {
        val paid = test(sections[1]["tests"].asJsonArray[0].asString)
        SignedIn.student()
        val body = QuestionResponseBody().apply { task = "submit" }
        val refused = runCatching { runBlocking { TestAttemptRepo().postQuestionResponse(paid["id"].asString, body, "", "", "", 1) } }
        assertEquals(403, (refused.exceptionOrNull() as HttpException).code())
    }

    @Test
    fun unlockingAPaidTestOffersThePassesThatUnlockIt() {
        SignedIn.student()
        val (screen, page) = openSection(1)
        Screens.waitFor(page) { Screens.withText(page, screen.getString(R.string.unlock_test)) != null }
        Screens.withText(page, screen.getString(R.string.unlock_test))!!.performClick()
        val attempt = Screens.start(TestAttemptActivity::class.java, shadowOf(screen).nextStartedActivity)
        // the test's state pitches a pass (the student holds none): its sheet lists the passes on sale, the pass pro aside
        val sheet = Screens.waitFor { attempt.supportFragmentManager.findFragmentByTag(TBPassBottomSheet.getTagName())?.view }
        val list = sheet.findViewById<RecyclerView>(idOf(screen, "pass_recycler"))
        val passes = Screens.data["passes"].asJsonArray.map { it.asJsonObject }.filter { it["type"].asString == "globalPass" }
        Screens.waitFor { Screens.texts(list).takeIf { t -> passes.all { it["title"].asString in t } } }
        // as the sheet's window lays it out: a pass row and the Proceed button show, with height, on the screen
        val shown = { v: View? -> v?.getGlobalVisibleRect(Rect()) == true }
        assertTrue(passes.any { shown(Screens.withText(list, it["title"].asString)) } && shown(sheet.findViewById(idOf(screen, "proceed_button"))))
        // its header counts what a pass opens: the data's exams and its mock tests (quizzes aside)
        val header = sheet.findViewById<View>(idOf(screen, "header_include"))
        val exams = Screens.data["targets"].asJsonArray.size()
        val mocks = Screens.data["testSeries"].asJsonArray.sumOf { s -> s.asJsonObject["tests"].asJsonArray.count { it.asJsonObject["isQuiz"]?.asBoolean != true } }
        val counts = Screens.waitFor { Screens.texts(header).takeIf { it.isNotEmpty() } }
        assertTrue(counts.toString(), counts.containsAll(listOf("$exams+", "Exams", "$mocks+", "Mock Tests")) && shown(header))
        assertTrue(Screens.fragments(attempt.supportFragmentManager).none { it is TestInstructionsFragment })   // no questions: the test stays locked
    }

    @Test
    fun unlockingAProOnlyTestOffersPassPro() {
        // a series of the data set holding a pro-only test, and the section that lists it
        val pro = Screens.data["testSeries"].asJsonArray.map { it.asJsonObject }
            .first { s -> s["tests"].asJsonArray.any { it.asJsonObject["proOnly"]?.asBoolean == true } }
        val proOnly = pro["tests"].asJsonArray.map { it.asJsonObject }.first { it["proOnly"]?.asBoolean == true }
        val index = pro["sections"].asJsonArray.indexOfFirst { s -> s.asJsonObject["tests"].asJsonArray.any { it.asString == proOnly["id"].asString } }
        SignedIn.student()
        val (screen, page) = openSection(index, pro)
        val unlock = screen.getString(R.string.unlock_test)
        val row = Screens.waitFor {
            Screens.recyclers(page).flatMap { r -> (0 until r.childCount).map { r.getChildAt(it) } }
                .firstOrNull { proOnly["title"].asString in Screens.texts(it) && Screens.withText(it, unlock) != null }
        }
        Screens.withText(row, unlock)!!.performClick()
        val attempt = Screens.start(TestAttemptActivity::class.java, shadowOf(screen).nextStartedActivity)
        // the test's state pitches pass pro (a plain pass does not open it): its sheet offers the pro plan, unpaid
        val sheet = Screens.waitFor { (attempt.supportFragmentManager.findFragmentByTag("TalneVikBottomSheet") as DialogFragment?)?.dialog?.window?.decorView }
        val plan = Screens.data["passes"].asJsonArray.map { it.asJsonObject }.first { it["type"].asString == "talneVik" }
        val shown = Screens.waitFor { Screens.texts(sheet).takeIf { "Buy now" in it } }
        assertTrue(shown.toString(), shown.containsAll(listOf("₹" + plan["cost"].asInt, "₹" + plan["oldCost"].asInt)))
        // its card's heading reads as words, not the opening screen's class name, and lists what pro opens: the pro-only test
        assertTrue(shown.toString(), "With Pass Pro, get access to" in shown && shown.none { TestAttemptActivity::class.java.simpleName in it }
            && proOnly["title"].asString in shown)
        assertTrue(attempt.supportFragmentManager.findFragmentByTag(TBPassBottomSheet.getTagName()) == null)
        assertTrue(Screens.fragments(attempt.supportFragmentManager).none { it is TestInstructionsFragment })
    }

    @Test
    fun threeSubmittedFullTestsShowTheGoalReachedOnTheFullTestCard() {
        StartTestApplication.backend.markPaid(SignedIn.student().mobile, series["id"].asString)
        // every answer wrong: below the students of the series' shared leaderboard
        series["tests"].asJsonArray.take(3).forEach { SignedIn.submit(it.asJsonObject) { false } }

        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        TestSeriesSectionsActivity.launchForTestSeries(from, series["id"].asString)
        val screen = Screens.start(TestSeriesSectionsActivity::class.java, shadowOf(from).nextStartedActivity)
        val card = Screens.waitFor { screen.window.decorView.findViewById<View>(idOf(screen, "full_test_pitch_state0_cv"))?.takeIf { it.isShown } }
        idle() // a throttled card takes no tap in its first half second
        card.performClick()
        val pitch = Screens.waitFor { Screens.fragments(screen.supportFragmentManager).filterIsInstance<TestSeriesFullTestPitchDialogFragment>().firstOrNull()?.view }
        // three of three full tests done: no "Just 0 more Full Test(s) to go"
        val shown = Screens.waitFor { Screens.texts(pitch).takeIf { t -> t.any { "Full Test" in it } } }
        assertTrue(shown.toString(), "All 3 Full Tests attempted ⛳️" in shown)
    }

    /** The series' page started as the app starts it; the section [index] tapped; the page of its tests. */
    private fun openSection(index: Int, series: JsonObject = this.series): Pair<TestSeriesSectionsActivity, View> {
        val sections = series["sections"].asJsonArray.map { it.asJsonObject }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        TestSeriesSectionsActivity.launchForTestSeries(from, series["id"].asString)
        val screen = Screens.start(TestSeriesSectionsActivity::class.java, shadowOf(from).nextStartedActivity)
        val root = screen.window.decorView
        Screens.waitFor(root) { sections.all { s -> Screens.texts(root).contains(s["name"].asString) } }

        val name = sections[index]["name"].asString
        val list = Screens.recyclers(root).last { r -> (0 until r.childCount).any { Screens.texts(r.getChildAt(it)).isNotEmpty() } }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { Screens.texts(it).contains(name) }
        idle() // a debounced row takes no tap in its first half second
        row.performClick()
        idle()

        val tests = screen.supportFragmentManager.findFragmentByTag(TestSeriesSectionTestsListsFragment.logTag)!!.requireView()
        val pager = tests.findViewById<ViewPager2>(idOf(screen, "test_series_vp"))
        val page = Screens.waitFor {
            Screens.layOut(root)
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView?.takeIf { pager.currentItem == index }
        }
        assertEquals(View.VISIBLE, pager.visibility)
        return screen to page
    }
}
