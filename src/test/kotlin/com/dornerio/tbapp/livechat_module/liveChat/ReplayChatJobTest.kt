/*
 * Opens the course video screen for a free course's recorded lesson that has a chat room, and
 * checks the replay chat at one second in. The first recorded message of that room must show, and
 * the room's last message must not. It then reports the first message through its row's action
 * dialog and a reason dialog. Expected values come from Screens.data, the student session from
 * SignedIn, and Screens.settle runs after each test.
 */
package com.dornerio.tbapp.livechat_module.liveChat

import android.app.Activity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import viewmodels.PrinoVexViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The recording of a past live class shows the class's chat as it was written, from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReplayChatJobTest {

    /**
     * JUnit runs this after every test in the class, whether the test passed or failed.
     */
    @After
    fun settle() = Screens.settle()

    @Test
    fun pastClassShowsItsChat() {
        // Takes the first course whose isFree is true; first throws if no course matches.
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["isFree"].asBoolean }
        // Flattens chapters into lessons into videos, pairing each video with its lesson so the
        // lesson id stays at hand for startLessonVideo. A video qualifies only when it has
        // chatRoomId and has no "live" member at all, since Gson's get returns null just for a
        // missing key.
        val (lesson, video) = course["chapters"].asJsonArray.flatMap { it.asJsonObject["lessons"].asJsonArray }.map { it.asJsonObject }
            .flatMap { l -> l["videos"].asJsonArray.map { l to it.asJsonObject } }.first { (_, v) -> v.has("chatRoomId") && v["live"] == null }
        // Index 0 of the room's replay list is the message expected to be showing one second into
        // playback.
        val first = Screens.data["replayChats"].asJsonObject[video["chatRoomId"].asString].asJsonArray[0].asJsonObject
        SignedIn.student()
        // A bare launcher activity, so the intent that startLessonVideo fires can be taken from
        // its shadow's nextStartedActivity.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        CourseVideoActivity.startLessonVideo(from, course["id"].asString, video["id"].asString, lesson["id"].asString, course["title"].asString)
        val player = Screens.start(CourseVideoActivity::class.java, shadowOf(from).nextStartedActivity)
        val root = player.window.decorView
        // the recording plays: its player reports the position, a second in (CourseVideoFragment's onPositionChanged)
        val playback = ViewModelProvider(player).get(PrinoVexViewModel::class.java)
        // The position is reported again on every check of the condition, until the first
        // message's text appears somewhere on screen.
        Screens.waitFor(root) { playback.setTimeLeft(1000); Screens.texts(root).any { first["text"].asString in it } }
        val later = Screens.data["replayChats"].asJsonObject[video["chatRoomId"].asString].asJsonArray.last().asJsonObject
        // The room's last entry must not be on screen yet at this position.
        assertFalse(Screens.texts(root).any { later["text"].asString in it }) // written later in the class

        // reporting the first message: its row's actions, "Report", a reason, submit
        val list = Screens.recyclers(root).last { l -> Screens.texts(l).any { first["text"].asString in it } }
        (0 until list.childCount).map { list.getChildAt(it) }.first { r -> Screens.texts(r).any { first["text"].asString in it } }.performClick()
        // getLatestDialog can be null before any dialog shows, hence the safe call inside the
        // wait.
        Screens.waitFor(root) { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(Screens.idOf(player, "reportActionTv")) != null }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(Screens.idOf(player, "reportActionTv")).performClick()
        // Tapping Report is expected to open a further dialog that holds the reasons group.
        Screens.waitFor(root) { ShadowDialog.getLatestDialog()?.findViewById<android.widget.RadioGroup>(Screens.idOf(player, "report_messages_group")) != null }
        val dialog = ShadowDialog.getLatestDialog()
        val report = dialog.window!!.decorView
        assertTrue("Abusive Language" in Screens.texts(report))
        (report.findViewById<android.widget.RadioGroup>(Screens.idOf(player, "report_messages_group")).getChildAt(0) as android.widget.RadioButton).isChecked = true
        report.findViewById<android.view.View>(Screens.idOf(player, "report_button")).performClick()
        // The dialog was captured before submitting, so this checks that same dialog closes, not
        // whichever dialog is latest.
        Screens.waitFor(root) { !dialog.isShowing } // closed once the stand-in took the report
    }
}
