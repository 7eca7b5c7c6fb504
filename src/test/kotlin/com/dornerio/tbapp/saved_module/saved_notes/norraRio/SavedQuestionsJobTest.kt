package com.dornerio.tbapp.saved_module.saved_notes.norraRio

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.savednotes.NorraRioSharedViewModel
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.models.norraRio.SavedQuestionActivityParams
import com.dornerio.tbapp.models.norraRio.api.SavedQuestionListData
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.saved_module.saved_notes.norraRio.fragments.SavedSubjectQuestionDescriptionFragment
import com.dornerio.tbapp.saved_module.saved_notes.norraRio.fragments.SavedSubjectQuestionsListFragment
import com.dornerio.tbapp.repo.repositories.QuestionAnswersRepo
import com.google.gson.Gson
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

/** Saved questions (the saved-items hub's Questions tile): the subjects of the questions the student saved, with their counts. */
@RunWith(RobolectricTestRunner::class)
class SavedQuestionsJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun savedQuestionsShowUnderTheirSubjects() {
        SignedIn.student()
        val test = Screens.data["testSeries"].asJsonArray[0].asJsonObject["tests"].asJsonArray[0].asJsonObject
        val (first, second) = test["sections"].asJsonArray.take(2).map { it.asJsonObject }
        // what a question's save icon sends (QuestionAnswersRepo.saveQuestion): two of the first section, one of the second
        val saves = first["questions"].asJsonArray.take(2) + second["questions"].asJsonArray.take(1)
        saves.forEach { q -> runBlocking { QuestionAnswersRepo().saveQuestion(q.asJsonObject["id"].asString, test["id"].asString, test["title"].asString, "en") }.blockingGet() }

        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = Screens.start(NorraRioActivity::class.java, Intent(from, NorraRioActivity::class.java)).window.decorView
        Screens.waitFor(root) {
            Screens.texts(root).containsAll(listOf(first["title"].asString, "2 Questions", second["title"].asString, "1 Questions"))
        }
        // with subjects listed, the empty state stays hidden
        assertFalse(root.context.getString(com.dornerio.tbapp.R.string.no_data_found) in Screens.texts(root))
        // the page's title sits in the bar on top, beside its back arrow and above the subjects
        val (back, title, list) = listOf("back_arrow_iv", "title_tv", "notes_container").map { root.findViewById<View>(Screens.idOf(root.context, it)) }
        Screens.layOut(root)
        assertTrue(title.isShown && back.height > 0 && back.right <= title.left && title.top < back.bottom && back.top < title.bottom
                && IntArray(2).also(title::getLocationInWindow)[1] + title.height <= IntArray(2).also(list::getLocationInWindow)[1])
        // each subject's tile: its name, its count under it (the count stood above it)
        val top = { v: View -> IntArray(2).also(v::getLocationInWindow)[1] }
        listOf(first["title"].asString to "2 Questions", second["title"].asString to "1 Questions").forEach { (name, count) ->
            val n = Screens.withText(root, name)!!
            assertTrue(name, top(n) + n.height <= top(Screens.withText(n.parent as View, count)!!))
        }
    }

    @Test
    fun undoBringsBackAQuestionWhoseRemovalWasAlreadySent() {
        val model = NorraRioSharedViewModel()
        val saved = { qid: String -> Gson().fromJson("{\"qid\":\"$qid\"}", SavedQuestionListData::class.java) }
        model.pendingQuestions = mutableListOf(saved("q1"), saved("q2"))
        // as the screen sets it for a question opened from elsewhere: each removal is sent at once
        model.removeOnServer.value = true
        model.removeQuestion("q1", arrayListOf())
        model.restoreRemovedQuestion()
        assertEquals(listOf("q1", "q2"), model.pendingQuestions.map { (it as SavedQuestionListData).qid })
    }

    @Test
    fun anOpenedSavedQuestionStillShowsAfterTheScreenTurns() {
        SignedIn.student()
        val question = Screens.data["testSeries"].asJsonArray[0].asJsonObject["tests"].asJsonArray[0].asJsonObject["sections"].asJsonArray[0].asJsonObject["questions"].asJsonArray[0].asJsonObject
        // as a saved question's row opens it (norrario.ui.SavedQuestionViewHolder)
        val params = SavedQuestionActivityParams(true, null, Gson().fromJson("{\"qid\":\"${question["id"].asString}\"}", SavedQuestionListData::class.java))
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Robolectric.buildActivity(NorraRioActivity::class.java, Intent(from, NorraRioActivity::class.java).putExtra("pageBundle", params)).setup()
        val pages = { Screens.fragments(screen.get().supportFragmentManager).filterIsInstance<SavedSubjectQuestionDescriptionFragment>().filter { it.view != null } }
        val shown = { pages().isNotEmpty() && pages().all { shadowOf(it.binding.webViewQuestion).lastLoadDataWithBaseURL != null } }
        Screens.waitFor(screen.get().window.decorView) { shown() }
        screen.recreate()   // as turning the phone does: the question's page is made again by the system
        Screens.waitFor(screen.get().window.decorView) { shown() }
    }

    @Test
    fun aSubjectsQuestionsShowAgainOnComingBackToThem() {
        SignedIn.student()
        val test = Screens.data["testSeries"].asJsonArray[0].asJsonObject["tests"].asJsonArray[0].asJsonObject
        val section = test["sections"].asJsonArray[0].asJsonObject
        val question = section["questions"].asJsonArray[0].asJsonObject
        runBlocking { QuestionAnswersRepo().saveQuestion(question["id"].asString, test["id"].asString, test["title"].asString, "en") }.blockingGet()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Screens.start(NorraRioActivity::class.java, Intent(from, NorraRioActivity::class.java))
        val root = screen.window.decorView
        Screens.waitFor(root) { section["title"].asString in Screens.texts(root) }
        // the subject's questions, as its tile opens them (SavedSubjectViewHolder), searched as the bar's search does
        val container = Screens.idOf(screen, "notes_container")
        val questions = SavedSubjectQuestionsListFragment().apply { arguments = bundleOf("subject_id" to section["id"].asString, "subject_name" to section["title"].asString) }
        screen.supportFragmentManager.beginTransaction().add(container, questions).addToBackStack(null).commit()
        val model = ViewModelProvider(screen)[NorraRioSharedViewModel::class.java]
        Screens.waitFor { model.subjectQuestions.value as? RequestResult.Success<*> }
        model.getSearchResult(question["text"].asString, section["id"].asString)
        val rows = { Screens.recyclers(questions.requireView()).single().adapter?.itemCount ?: 0 }
        Screens.waitFor(root) { rows() > 0 }
        // another page over the list, then back to it: the list's view is made anew
        screen.supportFragmentManager.beginTransaction().replace(container, Fragment()).addToBackStack(null).commit()
        Screens.idle()
        screen.supportFragmentManager.popBackStack()
        Screens.waitFor(root) { questions.view != null && rows() > 0 }
    }
}
