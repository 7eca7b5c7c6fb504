package com.dornerio.tbapp.android.navdrawer.vault

import com.dornerio.tbapp.Screens.idOf
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dornerio.tbapp.Screens
import com.google.gson.Gson
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.navdrawer.vault.search.UserLibrarySearchActivity
import com.dornerio.tbapp.android.navdrawer.vault.videos.CyroLiaActivity
import com.dornerio.tbapp.android.vault.reported_questions.ReportedQuestionsPagerActivity
import com.dornerio.tbapp.models.events.EventReportedQuestions
import com.dornerio.tbapp.models.misc.MireLin
import com.dornerio.tbapp.android.vault.saved_tests.SavedTestsActivity
import com.dornerio.tbapp.models.common.entity.SaveEntityRequest
import com.dornerio.tbapp.models.common.entity.SaveNotesEntityRequest
import com.dornerio.tbapp.models.common.entity.SaveVideoEntityRequest
import com.dornerio.tbapp.models.misc.Test as MockTest
import com.dornerio.tbapp.models.misc.TestPattern
import com.dornerio.tbapp.models.vault.SavedTest
import com.dornerio.tbapp.saved_module.saved_notes.savedNotes.activity.SavedNotesActivity
import com.dornerio.tbapp.repo.repositories.EntityRepository
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import presenter.TestCache

/** The saved-items hub and the saved videos list what the student saved, and removing one takes it off. */
@RunWith(RobolectricTestRunner::class)
class VaultJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun removingARecentlySavedLessonTakesItOffTheHub() {
        SignedIn.student()
        val course = Screens.data["courses"].asJsonArray[0].asJsonObject
        val lessons = course["chapters"].asJsonArray[0].asJsonObject["lessons"].asJsonArray.take(2).map { it.asJsonObject["title"].asString to it.asJsonObject["id"].asString }
        // what the lesson screen's save icon sends (LessonsExploreFragment.onSaveClicked)
        lessons.forEach { (_, id) -> runBlocking { EntityRepository().saveItem(SaveEntityRequest(id, course["id"].asString, "class")) } }
        val (kept, removed) = lessons

        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        VaultActivity.start(from)
        val screen = Screens.start(VaultActivity::class.java, shadowOf(from).nextStartedActivity)
        val root = screen.window.decorView
        Screens.waitFor(root) { Screens.texts(root).containsAll(listOf(kept.first, removed.first)) }
        assertTrue(Screens.texts(root).any { it.endsWith(course["title"].asString) }) // each under its course

        remove(screen, removed.first)
        // the hub reloads from the backend once the removal went through
        Screens.waitFor(root) { removed.first !in Screens.texts(root) }
        assertTrue(kept.first in Screens.texts(root))
    }

    @Test
    fun removingASavedVideoTakesItOffTheSavedVideos() {
        SignedIn.student()
        val course = Screens.data["courses"].asJsonArray[0].asJsonObject
        val lesson = course["chapters"].asJsonArray[0].asJsonObject["lessons"].asJsonArray[0].asJsonObject
        val video = lesson["videos"].asJsonArray[0].asJsonObject
        // what the video screen's save icon sends (SaveVideoItemPost)
        runBlocking { EntityRepository().saveVideoItem(SaveVideoEntityRequest(video["id"].asString, lesson["id"].asString, course["id"].asString, "class")) }

        val screen = openFromHub(CyroLiaActivity::class.java) { Screens.withText(it, "1 Video") } // the hub's Videos tile, counting it
        val root = screen.window.decorView
        Screens.waitFor(root) { Screens.texts(root).containsAll(listOf(course["title"].asString, video["title"].asString)) }
        // the title bar on top, above the saved videos (it stood under them)
        Screens.layOut(root)
        val bar = root.findViewById<View>(idOf(root.context, "title_tv"))
        assertTrue(top(bar) + bar.height <= top(Screens.withText(root, course["title"].asString)!!))

        remove(screen, video["title"].asString)
        Screens.waitFor(root) { video["title"].asString !in Screens.texts(root) }
    }

    @Test
    fun aSavedClassNoteShowsUnderItsCourseInClassNotes() {
        SignedIn.student()
        val note = Screens.data["courseNotes"].asJsonArray[0].asJsonObject
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["id"] == note["course"] }
        // what a class's note save icon sends (EntityRepository.saveNotesItem)
        runBlocking { EntityRepository().saveNotesItem(SaveNotesEntityRequest(note["id"].asString, course["id"].asString, "class")) }

        // the hub's recently saved row names the note by its title
        val root = openFromHub(SavedNotesActivity::class.java) { hub ->
            Screens.withText(hub, "Class notes")?.takeIf { note["title"].asString in Screens.texts(hub) } }.window.decorView
        Screens.waitFor(root) { Screens.texts(root).containsAll(listOf(note["title"].asString, course["title"].asString)) }
    }

    @Test
    fun aTestSavedOfflineShowsInSavedTests() {
        SignedIn.student()
        val series = Screens.data["testSeries"].asJsonArray[0].asJsonObject
        val first = series["tests"].asJsonArray[0].asJsonObject
        // its pattern as the test's data gives it: minutes, and each section's questions and marks
        val sections = first["sections"].asJsonArray.map { it.asJsonObject["questions"].asJsonArray.map { q -> q.asJsonObject["marks"].asInt } }
        val pattern = """{"time":${first["durationMin"].asInt},"sections":[${sections.joinToString(",") { "{\"qCount\":${it.size},\"maxM\":${it.sum()}}" }}]}"""
        val test = MockTest().apply { id = first["id"].asString; title = first["title"].asString; selectedExamName = series["title"].asString; isFree = true; availFrom = Screens.serverTime(-24); availTill = Screens.serverTime(24 * 365); type = "notStarted"; this.pattern = Gson().fromJson(pattern, TestPattern::class.java) }
        // what the mock-test list's save-offline stores once the test's data came (TestListPresenter.saveTestOffline)
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        TestCache(from, series["id"].asString).saveTest(SavedTest(test.id, HashMap(), null, HashMap(), test, series["id"].asString))

        val root = openFromHub(SavedTestsActivity::class.java) { Screens.withText(it, it.context.getString(com.dornerio.tbapp.resource_module.R.string.tests)) }.window.decorView
        Screens.waitFor(root) { Screens.texts(root).containsAll(listOf(test.title, series["title"].asString)) }
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).any { it.startsWith("Expires on: ") })   // its expiry, not "colon"
        assertTrue(Screens.texts(root).toString(), "1 test" in Screens.texts(root))   // the count of saved tests, one in the singular
        // the count under the title, not run into it ("Saved tests1 test"); the card's Start now a button
        Screens.layOut(root)
        val (title, count) = listOf("toolbar_title_tv", "toolbar_sub_title").map { root.findViewById<View>(idOf(root.context, it)) }
        assertTrue(top(title) + title.height <= top(count) && root.findViewById<View>(idOf(root.context, "test_card_start")) is android.widget.Button)
        // each count over its label: the test's minutes over Mins (the minutes had no value)
        val (mins, label) = listOf("test_time_text_1", "test_time_text_2").map { root.findViewById<android.widget.TextView>(idOf(root.context, it)) }
        assertTrue("${mins.text} over ${label.text}", mins.text.toString() == first["durationMin"].asString && top(mins) + mins.height <= top(label))
    }

    @Test
    fun theLibrarySearchFindsASavedLessonByATermOfItsTitle() {
        SignedIn.student()
        val course = Screens.data["courses"].asJsonArray[0].asJsonObject
        val (lesson, other) = course["chapters"].asJsonArray[0].asJsonObject["lessons"].asJsonArray.take(2).map { it.asJsonObject }
        listOf(lesson, other).forEach { runBlocking { EntityRepository().saveItem(SaveEntityRequest(it["id"].asString, course["id"].asString, "class")) } }

        val screen = openFromHub(UserLibrarySearchActivity::class.java) { it.findViewById(idOf(it.context, "search_bar")) }
        val root = screen.window.decorView
        val search = generateSequence(listOf(root)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<SearchView>().first()
        search.setQuery(lesson["title"].asString, true)
        Screens.waitFor(root) { lesson["title"].asString in Screens.texts(root) }
        assertTrue(other["title"].asString !in Screens.texts(root))
        // the search field above the results (it sat below them)
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        val results = root.findViewById<View>(idOf(root.context, "search_result_vp"))
        val found = Screens.waitFor { Screens.layOut(root); Screens.withText(results, lesson["title"].asString) }
        assertTrue(top(search) + search.height <= top(found))
    }

    @Test
    fun theNextBatchOfReportedQuestionsKeepsThePageTheStudentIsOn() {
        SignedIn.student()
        val reported = { id: String -> MireLin(id).apply { qid = id } }
        // what the reported questions list hands the pager when a row is tapped (ReportedQuestionsActivity): the list, paging, its last row
        ReportedQuestionsPagerActivity.setReportedQuestions(arrayListOf(reported("q1"), reported("q2")))
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Screens.start(ReportedQuestionsPagerActivity::class.java, android.content.Intent(from, ReportedQuestionsPagerActivity::class.java)
            .putExtra(ReportedQuestionsPagerActivity.tagTitleKey, "Reported Questions").putExtra(ReportedQuestionsPagerActivity.questionsUpdateKey, true)
            .putExtra(ReportedQuestionsPagerActivity.questionsPosKey, 1))
        Screens.idle()
        // the next batch, as the loader posts it (BlogVaultRepository.fetchReportedQuestions)
        de.greenrobot.event.EventBus.getDefault().post(EventReportedQuestions().apply {
            success = true; data = EventReportedQuestions.DataHolder().apply { questions = arrayListOf(reported("q3"), reported("q4")) } })
        Screens.idle()
        val root = screen.window.decorView
        assertEquals(1, root.findViewById<androidx.viewpager.widget.ViewPager>(idOf(screen, "view_pager")).currentItem)
        assertEquals("2/4", Screens.text(root, "toolbar_sub_title"))
    }

    private fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]

    /** Opens the hub and taps the view [target] finds there, as a person does; the screen that tap starts. */
    private fun <T : FragmentActivity> openFromHub(cls: Class<T>, target: (View) -> View?): T {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        VaultActivity.start(from)
        val hub = Screens.start(VaultActivity::class.java, shadowOf(from).nextStartedActivity)
        val root = hub.window.decorView
        Screens.waitFor(root) { target(root) != null }
        Screens.idle() // debounced taps
        generateSequence(target(root)) { it.parent as? View }.first { it.isClickable }.performClick()
        return Screens.start(cls, shadowOf(hub).nextStartedActivity)
    }

    /** Removes the saved row showing [title] as a person does: its option icon, Remove, then Delete. */
    private fun remove(screen: FragmentActivity, title: String) {
        val root = screen.window.decorView
        val list = Screens.recyclers(root).last { r -> (0 until r.childCount).any { title in Screens.texts(r.getChildAt(it)) } }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { title in Screens.texts(it) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // debounced taps
        row.findViewById<View>(idOf(root.context, "optionIv")).performClick()
        row.findViewById<View>(idOf(root.context, "remove_question_ll")).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val confirm = screen.supportFragmentManager.findFragmentByTag("RemoveSavedItemDialogFragment") as DialogFragment
        confirm.requireView().findViewById<View>(idOf(root.context, "delete_mb")).performClick()
    }
}
