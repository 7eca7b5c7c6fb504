/*
 * Checks the saved-lessons screen as a signed-in student. One test saves a lesson through
 * EntityRepository.saveItem, opens ZalsaTixActivity with its start helper and waits for the lesson
 * and its course in savedListSubjectRv. The other rebuilds the screen and counts its subject
 * fragments.
 */
package com.dornerio.tbapp.saved_module.saved_notes.zalsaTix

import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.waitFor
import android.app.Activity
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.models.common.entity.SaveEntityRequest
import com.dornerio.tbapp.repo.repositories.EntityRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Saved lessons: a lesson saved from its lesson screen shows in the saved list, under its course. */
@RunWith(RobolectricTestRunner::class)
class SavedLessonsJobTest {

    @Test
    fun savedLessonShowsUnderItsCourseAndAmongRecentlySaved() {
        SignedIn.student()
        val course = Screens.data["courses"].asJsonArray[0].asJsonObject
        // The second lesson of the first chapter of the first course, saved under that course's
        // id.
        val lesson = course["chapters"].asJsonArray[0].asJsonObject["lessons"].asJsonArray[1].asJsonObject
        // what the lesson screen's save icon sends (LessonsExploreFragment.onSaveClicked)
        runBlocking { EntityRepository().saveItem(SaveEntityRequest(lesson["id"].asString, course["id"].asString, "class")) }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ZalsaTixActivity.start(host)
        // Robolectric only records the intent that start() hands to the host, so the screen is
        // built from that recorded intent.
        val saved = Robolectric.buildActivity(ZalsaTixActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // waitFor retries until the block returns non-null (here, the list's texts once they hold
        // the lesson's title) and then returns that value.
        val shown = waitFor { Screens.texts(saved, "savedListSubjectRv").takeIf { lesson["title"].asString in it } }
        assertTrue(shown.toString(), course["title"].asString in shown)
    }

    @Test
    fun turningTheSavedLessonsPageKeepsOneSubjectList() {
        SignedIn.student()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ZalsaTixActivity.start(host)
        val saved = Robolectric.buildActivity(ZalsaTixActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // After recreate, a count above one would mean the restored fragment was joined by a
        // freshly added one.
        saved.recreate()   // as turning the phone does
        assertEquals(1, saved.get().supportFragmentManager.fragments.count { it is ZalsaTixSubjectFragment })
    }
}
