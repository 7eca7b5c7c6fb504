package com.dornerio.tbapp.android.navdrawer.vault

import com.dornerio.tbapp.Screens.idOf
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.navdrawer.vault.videos.CyroLiaActivity
import com.dornerio.tbapp.models.common.entity.SaveEntityRequest
import com.dornerio.tbapp.models.common.entity.SaveVideoEntityRequest
import com.dornerio.tbapp.repo.repositories.EntityRepository
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F13: the saved-items hub and the saved videos list what the student saved, and removing one takes it off. */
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

        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Screens.start(CyroLiaActivity::class.java, Intent(from, CyroLiaActivity::class.java)) // the hub's Videos tile
        val root = screen.window.decorView
        Screens.waitFor(root) { Screens.texts(root).containsAll(listOf(course["title"].asString, video["title"].asString)) }

        remove(screen, video["title"].asString)
        Screens.waitFor(root) { video["title"].asString !in Screens.texts(root) }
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
