package com.dornerio.tbapp.saved_module.saved_notes.savedDrariRo

import android.app.Activity
import android.content.Intent
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.models.common.entity.SaveNotesEntityRequest
import com.dornerio.tbapp.repo.repositories.EntityRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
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
    }
}
