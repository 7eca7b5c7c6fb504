package com.dornerio.tbapp.livechat_module.liveChat

import android.app.Activity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertFalse
import viewmodels.PrinoVexViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F7: the recording of a past live class shows the class's chat as it was written, from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReplayChatJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun pastClassShowsItsChat() {
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["isFree"].asBoolean }
        val (lesson, video) = course["chapters"].asJsonArray.flatMap { it.asJsonObject["lessons"].asJsonArray }.map { it.asJsonObject }
            .flatMap { l -> l["videos"].asJsonArray.map { l to it.asJsonObject } }.first { (_, v) -> v.has("chatRoomId") && v["live"] == null }
        val first = Screens.data["replayChats"].asJsonObject[video["chatRoomId"].asString].asJsonArray[0].asJsonObject
        SignedIn.student()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        CourseVideoActivity.startLessonVideo(from, course["id"].asString, video["id"].asString, lesson["id"].asString, course["title"].asString)
        val player = Screens.start(CourseVideoActivity::class.java, shadowOf(from).nextStartedActivity)
        val root = player.window.decorView
        // the recording plays: its player reports the position, a second in (CourseVideoFragment's onPositionChanged)
        val playback = ViewModelProvider(player).get(PrinoVexViewModel::class.java)
        Screens.waitFor(root) { playback.setTimeLeft(1000); Screens.texts(root).any { first["text"].asString in it } }
        val later = Screens.data["replayChats"].asJsonObject[video["chatRoomId"].asString].asJsonArray.last().asJsonObject
        assertFalse(Screens.texts(root).any { later["text"].asString in it }) // written later in the class
    }
}
