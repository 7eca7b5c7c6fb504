package com.dornerio.tbapp.android.video

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.analytics.analytics_events.attributes.VideoStartAttributes
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import search.SearchResultAdapter

/** A video from the search's results opens on its page: its title, then the other recorded videos of its chapter with their lengths. */
@RunWith(RobolectricTestRunner::class)
class VideoJobTest {

    @After
    fun close() = Screens.settle()

    @Test
    fun aVideoShowsWithTheNextVideosOfItsChapter() {
        SignedIn.student()
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["isFree"].asBoolean }
        val videos = course["chapters"].asJsonArray[0].asJsonObject["lessons"].asJsonArray
            .flatMap { it.asJsonObject["videos"].asJsonArray }.map { it.asJsonObject }.filter { !it.has("live") }
        val (video, next) = videos
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // as a video row of the search's results opens it (search2.VideoViewHolder)
        VideoActivity.startWithAttributes(host, video["id"].asString, VideoStartAttributes(videoName = video["title"].asString,
            videoId = video["id"].asString, videoType = "Video", videoDuration = video["durationSec"].asLong, screen = "LiveTestPromotions",
            targetId = "", target = "", module = "Mini Analysis", position = 0))
        val root = Screens.start(VideoActivity::class.java, shadowOf(host).nextStartedActivity).window.decorView
        Screens.waitFor(root) { Screens.texts(root).containsAll(listOf(video["title"].asString, "Next videos", next["title"].asString)) }
        // a recorded video shows its length, not the live tag
        val length = "%d:%02d".format(next["durationSec"].asInt / 60, next["durationSec"].asInt % 60)
        assertTrue(Screens.texts(root).contains(length) && "Live now" !in Screens.texts(root))
        // the player takes the top of the page, 16:9, with the video's title under it (the player had no height)
        Screens.layOut(root)
        val player = root.findViewById<android.view.View>(Screens.idOf(root.context, "youtube_player"))
        val title = Screens.withText(root, video["title"].asString)!!
        val top = { v: android.view.View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue("${player.width}x${player.height} ${top(title)}", player.height > 0 && player.height * 16 / 9 in player.width - 2..player.width + 2 && top(player) + player.height <= top(title))
    }

    @Test
    fun aNextVideoOpensOnATapAfterTheStudentComesBackToThePage() {
        SignedIn.student()
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["isFree"].asBoolean }
        val (video, next) = course["chapters"].asJsonArray[0].asJsonObject["lessons"].asJsonArray
            .flatMap { it.asJsonObject["videos"].asJsonArray }.map { it.asJsonObject }.filter { !it.has("live") }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        VideoActivity.startWithAttributes(host, video["id"].asString, null)
        val screen = Robolectric.buildActivity(VideoActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val root = screen.get().window.decorView
        Screens.waitFor(root) { next["title"].asString in Screens.texts(root) }
        // the student leaves the app and comes back: the page stopped listening for taps on its list
        screen.pause().stop().restart().resume()
        val row = generateSequence<View>(Screens.withText(root, next["title"].asString)) { it.parent as? View }.first { it.hasOnClickListeners() }
        row.performClick()
        Screens.waitFor { screen.get().intent.getStringExtra("video_id")?.takeIf { it == next["id"].asString } }
        screen.pause().stop().destroy()
    }

    @Test
    fun aSearchResultVideoWithNoTagsShowsAndOpensOnATap() {
        SignedIn.student()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val results = SearchResultAdapter(host, "Search", host.lifecycle, null)
        val rows = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); adapter = results }
        host.setContentView(rows)
        val video = Entity().apply {
            id = "v-untagged"; name = "Percentages in one go"; url = "https://www.youtube.com/watch?v=abcdefghijk"
            type = "Video"; tags = emptyList(); duration = 600L; startTime = Screens.serverTime(-2); curTime = Screens.serverTime(0)
        }
        results.submitList(listOf(video))
        // a video whose tag list is empty shows as a row (its bind read the first tag), and a tap opens it
        Screens.waitFor { Screens.layOut(rows); Screens.withText(rows, video.name) }
        rows.getChildAt(0).findViewById<View>(Screens.idOf(host, "video_thumbnail_container2")).performClick()
        val opened = Screens.waitFor { shadowOf(host).nextStartedActivity }
        assertEquals(VideoActivity::class.java.name, opened.component!!.className)
    }
}
