package com.dornerio.tbapp.android.ui.activities.courseVideo

import com.dornerio.tbapp.Screens.idOf
import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.StartTestApplication
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.lessonModuleDialogFragment.LessonModulesExploreBottomSheet
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.notes.TormeLixFragment
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.reportVideo.ReportSubmittedDialogFragment
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.reportVideo.reportVideoDialog.ReportVideoDialogFragment
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.select.VideoSelectFragment
import com.dornerio.tbapp.models.courseVideo.notes.models.PostNoteList
import com.dornerio.tbapp.models.masterclassmodule.v2.videoAndLesson.LessonModulesDialogExtras
import com.dornerio.tbapp.models.courseVideo.notes.models.PostUserModuleNotesBody
import com.dornerio.tbapp.models.courseVideo.notes.models.entities.Note
import com.dornerio.tbapp.repo.repositories.StudentsRepo
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.pager.FragmentManagerPagerAdapter

/** A lesson's video, opened as the lesson screen opens it, shows on the player screen from the backend. */
@RunWith(RobolectricTestRunner::class)
class CourseVideoJobTest {

    @After
    fun closeScreens() = Screens.settle()

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")   // the window as tall as Screens lays it out: the notes sheet takes the height under the player
    fun lessonVideoShowsItsTitleAndPlaysItsStream() {
        val (course, lesson, video) = lessonVideo { it["isFree"].asBoolean }
        val note = "Present tense: subject + base verb"
        val player = openLessonVideo(course, lesson, video, note)
        val root = player.window.decorView
        Screens.waitFor(root) { playing(player) != null && Screens.texts(root).contains(note) }  // the student's saved note, in the notes tab

        assertEquals(video["title"].asString, player.findViewById<TextView>(idOf(player, "video_title_tv")).text.toString())
        assertTrue(Screens.texts(root).contains("Notes"))   // the notes tab under the player
        assertEquals(StartTestApplication.backend.baseUrl + "/files/videos/" + video["url"].asString, playing(player))   // served by the stand-in
        // the stream plays: the player is ready, its time runs on (by how much depends on the machine's load), and no "Connection lost" shows on it
        val stream = player.findViewById<StyledPlayerView>(idOf(player, "exoplayer")).player!!
        Screens.waitFor(step = { Screens.idle() }) { (stream.playbackState == Player.STATE_READY).takeIf { it } }
        val at = stream.currentPosition
        Screens.idle(2)
        assertTrue("${stream.currentPosition} after $at", stream.currentPosition > at)
        Screens.layOut(root)
        assertFalse(Screens.texts(root).contains(player.getString(player.resources.getIdentifier("connection_lost", "string", player.packageName))))
        // the player is at the top, the lesson's title and actions follow below it
        val frame = player.findViewById<View>(idOf(player, "exoplayer"))
        val title = player.findViewById<View>(idOf(player, "video_title_tv"))
        assertTrue(frame.height > 0 && top(title) >= top(frame) + frame.height)
        // the player's frame has the video's 16:9 sides, as wide as the phone's screen
        val screenWidth = player.resources.displayMetrics.widthPixels
        assertTrue("${frame.height} for $screenWidth", Math.abs(frame.height - screenWidth * 9 / 16) <= 1)
        assertTrue(top(player.findViewById(idOf(player, "text_five"))) > top(title))   // the save action
        // the actions side by side on one line, each its icon over its name: Download, then Save
        val (download, save) = listOf("text_two", "text_five").map { player.findViewById<View>(idOf(player, it)) }
        assertTrue(download.isShown && top(save) == top(download) && left(save) > left(download) + download.width)
        assertEquals(listOf("Download", "Report", "Share", "Save"), actionColumns(player).map { Screens.texts(it).single() })   // each column its name, no blank one
        for (column in actionColumns(player)) {   // and its icon above its name
            val icon = (0 until (column as android.view.ViewGroup).childCount).map { column.getChildAt(it) }.first { it is android.widget.ImageView && it.isShown }
            assertTrue(Screens.texts(column).single(), (icon as android.widget.ImageView).drawable != null && icon.height > 0 &&
                top(icon) + icon.height <= top(Screens.withText(column, Screens.texts(column).single())!!))
        }
        // a video the student may watch shows no lock, and no view of another state: live class, reminders, polls, clock
        val otherStates = listOf("unlock_btn", "mc_video_remind_btn", "next_activity_mb_in_video_page", "gotItBtn", "btnGotoTimeSettings",
            "btnAllowPhoneAccess", "btn_request", "multiple_options_submit_button", "mamcq_submit_button", "submit_text_button", "poll_question_reminder_card")
        assertEquals(emptyList<String>(), otherStates.filter { player.findViewById<View>(idOf(player, it))?.isShown == true })
        assertTrue(Screens.texts(root).none { it == "null" })
        // the notes sheet waits hidden below the page; the screenshot button over the page saves the playing frame to the
        // notes, and a card at the foot of the page says so (the notes are not in view)
        val sheet = player.findViewById<View>(idOf(player, "content_layout"))
        assertTrue(top(sheet) >= root.height)
        val notes = Screens.fragments(player.supportFragmentManager).filterIsInstance<TormeLixFragment>().single()
        val images = { notes.viewModel.notes.filterIsInstance<Note>().filter { it.type == "image" } }
        val fab = player.findViewById<View>(idOf(player, "takeScreeshotFab"))
        val saved = player.findViewById<View>(idOf(player, "saved_cv"))
        assertTrue(fab.isShown && !saved.isShown)
        fab.performClick()
        Screens.idle()
        Screens.layOut(root)
        assertTrue(images().size == 1 && saved.isShown && top(saved) + saved.height <= top(fab))
        assertEquals(listOf("Saved to notes", "View"), Screens.texts(saved))
        // the frame shows in the card's preview, the tick beside it stays a tick
        val (preview, tick) = listOf("screenshot_taken_iv", "green_tick_iv").map { player.findViewById<android.widget.ImageView>(idOf(player, it)).drawable }
        assertTrue(preview is android.graphics.drawable.BitmapDrawable && tick !is android.graphics.drawable.BitmapDrawable)
        // the Notes tile under the lesson's actions raises the sheet under the player, on the notes page
        val notesTile = player.findViewById<View>(idOf(player, "notesLl"))
        assertTrue(notesTile.isShown && top(notesTile) > top(title) && Screens.texts(notesTile) == listOf("Notes"))
        notesTile.performClick()
        Screens.idle()   // the sheet slides up frame by frame
        Screens.layOut(root)
        assertEquals(top(frame) + frame.height, top(sheet))
        // the open sheet pauses the lesson: the player no longer plays and its time stands still
        val pausedAt = stream.currentPosition
        Screens.idle(2)
        assertTrue("${stream.currentPosition} after $pausedAt", !stream.playWhenReady && stream.currentPosition == pausedAt)
        assertTrue(top(Screens.withText(sheet, note)!!) in top(sheet) until root.height)
        // over the open sheet, the screenshot button takes the playing frame into the notes in view, an image note at the
        // play time, and no card covers them
        val rows = Screens.recyclers(sheet).sumOf { it.adapter?.itemCount ?: 0 }
        assertTrue(fab.isShown)
        fab.performClick()
        Screens.idle()
        assertTrue(images()[1].timeStamp.orEmpty().matches(Regex("\\d\\d:\\d\\d.*")) && Screens.recyclers(sheet).sumOf { it.adapter?.itemCount ?: 0 } > rows)
        assertFalse(saved.isShown)
        // back closes the sheet first, and the lesson stays open
        player.onBackPressedDispatcher.onBackPressed()
        Screens.idle()
        Screens.layOut(root)
        assertTrue(top(sheet) >= root.height && !player.isFinishing)
    }

    @Test
    fun lockedVideoOfAPaidCourseLoadsNoStream() {
        val (course, lesson, video) = lessonVideo { !it["isFree"].asBoolean }
        val player = openLessonVideo(course, lesson, video)
        Screens.waitFor(player.window.decorView) { Screens.texts(player.window.decorView).contains(video["title"].asString) }

        assertNull(playing(player))
        // the player shows the lock with its unlock button instead of the stream, the course's enrol button under it
        val unlock = player.findViewById<View>(idOf(player, "unlock_btn"))
        val enroll = player.findViewById<View>(idOf(player, "enrollNow_btn"))
        val frame = player.findViewById<View>(idOf(player, "exoplayer"))
        assertTrue(unlock.isShown && enroll.isShown && top(enroll) >= top(unlock) + unlock.height)
        assertTrue(top(enroll) + enroll.height <= top(frame) + frame.height)
        // a locked lesson is not downloadable: its actions row shows no blank download column
        assertEquals(listOf("Report", "Share", "Save"), actionColumns(player).map { Screens.texts(it).single() })
    }

    /** The page warns when the device's clock is not set automatically (set so on a phone and in the test application). */
    @Test
    fun aClockNotSetAutomaticallyShowsTheWayToTheTimeSettings() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        Settings.Global.putInt(resolver, Settings.Global.AUTO_TIME, 0)
        try {
            val (course, lesson, video) = lessonVideo { it["isFree"].asBoolean }
            val player = openLessonVideo(course, lesson, video)
            val button = player.findViewById<View>(idOf(player, "btnGotoTimeSettings"))
            Screens.waitFor(player.window.decorView) { button.isShown }
            assertTrue((button.parent as View).findViewById<TextView>(idOf(player, "textView21")).let { it.isShown && it.text.isNotBlank() })   // what is wrong
            Screens.idle()   // the button's click is debounced for its first half second of the clock
            button.performClick()
            assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(player).nextStartedActivity.action)
        } finally {
            Settings.Global.putInt(resolver, Settings.Global.AUTO_TIME, 1)
        }
    }

    @Test
    fun aReportedVideoIssueIsSentAndConfirmed() {
        // the report sheet's issues come from remote config; the first three are for live classes only
        val issues = listOf("Live: no audio", "Live: chat", "Live: lag", "Video is not playing", "Wrong video")
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(mapOf<String, Any>("report_video_options" to JsonObject().apply { add("options", JsonArray().apply { issues.forEach { add(JsonObject().apply { addProperty("option", it) }) } }) }.toString()))
        try {
            val (course, lesson, video) = lessonVideo { it["isFree"].asBoolean }
            val player = openLessonVideo(course, lesson, video)
            Screens.waitFor(player.window.decorView) { playing(player) != null }
            player.findViewById<View>(idOf(player, "report_iv")).performClick()
            val sheet = Screens.waitFor { Screens.fragments(player.supportFragmentManager).firstOrNull { it is ReportVideoDialogFragment }?.view }
            Screens.waitFor(sheet) { Screens.texts(sheet).containsAll(issues.drop(3)) }
            assertTrue(Screens.texts(sheet).none { it.startsWith("Live") })  // a recorded video drops the live-only issues
            val time = listOf("report_minute_et", "report_second_et").map { sheet.findViewById<TextView>(idOf(player, it)).text.toString() }
            assertTrue(time.toString(), time.all { it.matches(Regex("\\d\\d")) })  // the time fields show the play position (mm : ss)
            Screens.withText(sheet, "Wrong video")!!.performClick()
            sheet.findViewById<View>(idOf(player, "report_submit_btn")).performClick()
            // the stand-in takes the report; the app confirms it
            val done = Screens.waitFor { Screens.fragments(player.supportFragmentManager).firstOrNull { it is ReportSubmittedDialogFragment }?.view }
            assertTrue(Screens.texts(done).contains(player.getString(player.resources.getIdentifier("issue_reported_online", "string", player.packageName))))
            // the dialog takes the screen's width less its card's margins (its window wrapped the card to a 144 px strip)
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            assertTrue("${done.rootView.width} ${player.window.decorView.width}", done.rootView.width >= player.window.decorView.width * 3 / 4)
            // its lines sit inside its card, clear of its edges
            Screens.layOut(done)
            val card = done.findViewById<View>(idOf(player, "card_view"))
            for (line in listOf("heading", "sub_heading").map { done.findViewById<View>(idOf(player, it)) })
                assertTrue(top(line) > top(card) && top(line) + line.height < top(card) + card.height && left(line) > left(card))
        } finally {
            config.setDefaultsAsync(mapOf<String, Any>("report_video_options" to ""))
        }
    }

    /** A skill program's lesson video has the select page beside its notes; the select tile raises the sheet on it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")   // the window as tall as Screens lays it out, as above
    fun selectTileOfASkillProgramsLessonRaisesTheSheetOnTheSelectPage() {
        val (course, lesson, video) = lessonVideo { it["servesFrom"]?.asJsonArray?.any { s -> s.asString == "skill" } == true }
        val player = openLessonVideo(course, lesson, video, skill = true)   // as the lesson screen of a skill course opens it
        val root = player.window.decorView
        val tile = player.findViewById<View>(idOf(player, "selectLl"))
        Screens.waitFor(root) { playing(player) != null && tile.isShown }
        val sheet = player.findViewById<View>(idOf(player, "content_layout"))
        val pager = sheet.findViewById<ViewPager2>(idOf(player, "view_pager"))
        val titles = sheet.findViewById<TabLayout>(idOf(player, "tab_layout"))
        assertEquals(listOf("Select", "Notes"), (0 until titles.tabCount).map { titles.getTabAt(it)!!.text.toString() })
        tile.performClick()
        Screens.idle()
        Screens.layOut(root)
        // the select tab is a tab's label, not a page over the sheet
        assertTrue("tab strip ${titles.height} px tall", titles.height < 80 * player.resources.displayMetrics.density)
        val frame = player.findViewById<View>(idOf(player, "exoplayer"))
        assertEquals(top(frame) + frame.height, top(sheet))
        val select = (pager.adapter as FragmentManagerPagerAdapter).getFragments()[pager.currentItem]
        assertTrue(select is VideoSelectFragment)
        // the page lists the program by its name in view, and no line of an expired course's state under it
        val name = Screens.withText(select.requireView(), course["title"].asString)!!
        assertTrue(top(name) + name.height <= root.height && "New batch" !in Screens.texts(select.requireView()))
        // the program's stream (the stand-in's playlist) is ready under the open sheet: no "Connection lost" on the player
        val stream = player.findViewById<StyledPlayerView>(idOf(player, "exoplayer")).player!!
        Screens.waitFor(step = { Screens.idle() }) { (stream.playbackState == Player.STATE_READY).takeIf { it } }
        assertFalse(Screens.texts(root).contains(player.getString(player.resources.getIdentifier("connection_lost", "string", player.packageName))))
        // the Notes tile turns the sheet to its notes page: a lesson without notes shows its add button, in view, and says so
        player.findViewById<View>(idOf(player, "notesLl")).performClick()
        Screens.idle()
        Screens.layOut(root)
        val add = sheet.findViewById<View>(idOf(player, "no_notes_iv"))
        assertTrue(add.height > 0 && left(add) in 0 until root.width && top(add) in top(sheet) until root.height && "Add a note" in Screens.texts(sheet))
    }

    @Test
    fun aLessonVideosEndOffersTheNextLesson() {
        // the first lesson of a course's chapter of several lessons: the next module is the chapter's next lesson
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["chapters"].asJsonArray[0].asJsonObject["lessons"].asJsonArray.size() > 1 }
        val lesson = course["chapters"].asJsonArray[0].asJsonObject["lessons"].asJsonArray[0].asJsonObject
        val player = openLessonVideo(course, lesson, lesson["videos"].asJsonArray[0].asJsonObject)
        val root = player.window.decorView
        Screens.waitFor(root) { playing(player) != null }
        val stream = player.findViewById<StyledPlayerView>(idOf(player, "exoplayer")).player!!
        Screens.waitFor(step = { Screens.idle() }) { (stream.playbackState == Player.STATE_READY).takeIf { it } }
        val nextLesson = "${player.getString(player.resources.getIdentifier("next", "string", player.packageName))}: Lesson"
        assertFalse(Screens.texts(root).contains(nextLesson))
        stream.seekTo(stream.duration)   // the student drags the lesson to its end: the next lesson is offered
        Screens.waitFor(root) { nextLesson in Screens.texts(root) }
    }

    /** The lesson's modules sheet, as the player shows it, keeps one spacing between its rows when its modules come and the player hands them on again. */
    @Test
    fun theLessonModulesSheetSpacesItsRowsOnce() {
        val (course, lesson, video) = lessonVideo { it["isFree"].asBoolean }
        val player = openLessonVideo(course, lesson, video)
        val sheet = LessonModulesExploreBottomSheet.newInstance(LessonModulesDialogExtras(lesson["id"].asString, lesson["title"].asString,
            video["id"].asString, "", course["id"].asString, isDalteVia = false, isSkillCourse = false, isFutureMasterclass = false))
        sheet.show(player.supportFragmentManager, "LessonModulesExploreBottomSheet")
        val list = Screens.waitFor { sheet.view?.let { Screens.recyclers(it).single() }?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        sheet.refreshRecyclerView()
        assertEquals(1, list.itemDecorationCount)
    }

    /** A course that [pick] takes, its first lesson that is not a free demo (or the first one), its first video. */
    private fun lessonVideo(pick: (JsonObject) -> Boolean): Triple<JsonObject, JsonObject, JsonObject> {
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first(pick)
        val lessons = course["chapters"].asJsonArray.flatMap { it.asJsonObject["lessons"].asJsonArray }.map { it.asJsonObject }
        val lesson = lessons.firstOrNull { !it["isFree"].asBoolean && !course["isFree"].asBoolean } ?: lessons[0]
        return Triple(course, lesson, lesson["videos"].asJsonArray[0].asJsonObject)
    }

    /** Opens [video] for a new student, who first saved [note] on it (as the notes tab's upload posts it), if given; [skill]: of a skill program. */
    private fun openLessonVideo(course: JsonObject, lesson: JsonObject, video: JsonObject, note: String? = null, skill: Boolean = false): AppCompatActivity {
        SignedIn.student()
        val id = video["id"].asString
        if (note != null) runBlocking { StudentsRepo().postUserModuleNotes(PostUserModuleNotesBody(id, null, listOf(PostNoteList("text", note, false)), id, "video", null)) }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        CourseVideoActivity.startLessonVideo(from, course["id"].asString, video["id"].asString, lesson["id"].asString, course["title"].asString, isSkillCourse = skill)
        return Screens.start(CourseVideoActivity::class.java, shadowOf(from).nextStartedActivity)
    }

    /** The columns of the lesson's actions row that take room on the screen. */
    private fun actionColumns(screen: Activity): List<View> {
        val row = screen.findViewById<View>(idOf(screen, "layout_two")).parent as android.view.ViewGroup
        return (0 until row.childCount).map { row.getChildAt(it) }.filter { it.isShown && it.width > 0 }
    }

    /** The top of [view] on the screen. */
    private fun top(view: View): Int = IntArray(2).also { view.getLocationInWindow(it) }[1]

    private fun left(view: View): Int = IntArray(2).also { view.getLocationInWindow(it) }[0]

    /** The stream the player screen's player has loaded, if any. */
    private fun playing(screen: Activity): String? =
        screen.findViewById<StyledPlayerView>(idOf(screen, "exoplayer")).player?.currentMediaItem?.localConfiguration?.uri?.toString()
}
