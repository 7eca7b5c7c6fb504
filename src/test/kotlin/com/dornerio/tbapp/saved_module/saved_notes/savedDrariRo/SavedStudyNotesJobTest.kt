package com.dornerio.tbapp.saved_module.saved_notes.savedDrariRo

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.savednotes.SavedNotesViewModel
import app.zalsatix.repo.SavedDrariRoRepo
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.models.common.entity.SaveNotesEntityRequest
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.EntityRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Saved notes (the saved-items hub's Notes tile): the courses of the notes the student saved, with their counts. */
@RunWith(RobolectricTestRunner::class)
class SavedStudyNotesJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun savedNotesShowUnderTheirCourse() {
        SignedIn.student()
        val note = Screens.data["courseNotes"].asJsonArray[0].asJsonObject
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["id"] == note["course"] }
        // what a note's save icon sends (EntityRepository.saveNotesItem)
        runBlocking { EntityRepository().saveNotesItem(SaveNotesEntityRequest(note["id"].asString, course["id"].asString, "class")) }

        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = Screens.start(SavedDrariRoActivity::class.java, Intent(from, SavedDrariRoActivity::class.java)).window.decorView
        Screens.waitFor(root) { Screens.texts(root).containsAll(listOf(course["title"].asString, "1 Notes")) }
        // a bar on top: back at its start and the search at its end, above the courses (the search icon stood alone at the
        // top, the back arrow not drawn)
        Screens.layOut(root)
        val box = { name: String -> root.findViewById<View>(Screens.idOf(root.context, name)).let { v -> IntArray(2).also { v.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } } }
        val (back, search) = listOf(box("back_arrow_iv"), box("action_search"))
        val tile = IntArray(2).also { Screens.withText(root, course["title"].asString)!!.getLocationInWindow(it) }[1]
        assertTrue("back $back, search $search, course at $tile", back.width() > 0 && back.right <= search.left && search.right > root.width / 2 && maxOf(back.bottom, search.bottom) <= tile)
    }

    @Test
    fun removingANoteWhileTheCoursesLoadLeavesThemLoading() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val model = SavedNotesViewModel(SavedDrariRoRepo(from.resources))
        model.fetchSubjectsOnline("English")
        model.removeNote("n1", arrayListOf())
        assertTrue(model.subjectGridState.value is RequestResult.Loading)
    }

    @Test
    fun aCoursesSavedNotesShowAgainOnComingBackToThem() {
        SignedIn.student()
        val note = Screens.data["courseNotes"].asJsonArray[0].asJsonObject
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["id"] == note["course"] }
        runBlocking { EntityRepository().saveNotesItem(SaveNotesEntityRequest(note["id"].asString, course["id"].asString, "class")) }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Screens.start(SavedDrariRoActivity::class.java, Intent(from, SavedDrariRoActivity::class.java))
        val root = screen.window.decorView
        Screens.waitFor(root) { course["title"].asString in Screens.texts(root) }
        Screens.idle()   // a tile takes no tap within half a second of the last
        (Screens.withText(root, course["title"].asString)!!.parent as View).performClick()
        val rows = { screen.supportFragmentManager.fragments.filterIsInstance<SavedNotesListFragment>().singleOrNull()?.view?.let { Screens.recyclers(it).single().adapter?.itemCount } ?: 0 }
        Screens.waitFor(root) { rows() > 0 }
        // another page over the list, then back to it: the list's view is made anew
        screen.supportFragmentManager.beginTransaction().replace(Screens.idOf(screen, "saved_study_notes_fragment_container"), Fragment()).addToBackStack(null).commit()
        Screens.idle()
        screen.supportFragmentManager.popBackStack()
        Screens.waitFor(root) { rows() > 0 }
    }
}
