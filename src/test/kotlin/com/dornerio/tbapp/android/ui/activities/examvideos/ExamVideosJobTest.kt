package com.dornerio.tbapp.android.ui.activities.examvideos

import android.app.Activity
import android.view.View
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.video_section.ui.VideoListActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An exam page's videos link opens the exam's page of videos: its title, its open live class and recorded videos. */
@RunWith(RobolectricTestRunner::class)
class ExamVideosJobTest {

    @After
    fun close() = Screens.settle()

    @Test
    fun anExamsVideosShowLiveAndRecorded() {
        SignedIn.student()
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["isFree"].asBoolean }
        val videos = course["chapters"].asJsonArray.flatMap { it.asJsonObject["lessons"].asJsonArray }
            .flatMap { it.asJsonObject["videos"].asJsonArray }.map { it.asJsonObject["title"].asString }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // as the exam page's quick-access bar opens it (ExamQuickAccessViewHolder)
        val exam = Screens.data["targets"].asJsonArray.map { it.asJsonObject }.first { it["id"] == course["targets"].asJsonArray[0] }
        ExamVideosListActivity.navigator.launch(host, ExamVideosListActivity.navigator.createParams(exam["id"].asString))
        val root = Screens.start(ExamVideosListActivity::class.java, shadowOf(host).nextStartedActivity).window.decorView
        val title = exam["title"].asString + " " + root.context.getString(root.resources.getIdentifier("videos", "string", root.context.packageName))
        Screens.waitFor(root) { Screens.texts(root).containsAll(videos + title) }
        // the title heads a bar on top, above the list (it lay under the list, off the page)
        Screens.layOut(root)
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        val bar = Screens.withText(root, title)!!
        val list = root.findViewById<View>(Screens.idOf(root.context, "exam_video_list_rv"))
        assertTrue("${top(bar)} ${top(list)}", bar.isShown && top(bar) + bar.height <= top(list))
        // each video is a card: its picture beside its name (the rows were bare names)
        val name = Screens.withText(root, videos[0])!!
        val picture = generateSequence<View>(name) { it.parent as? View }.first { it.hasOnClickListeners() }
            .findViewById<View>(Screens.idOf(root.context, "video_thumbnail_container"))
        assertTrue(picture.isShown && picture.width > 0 && picture.height > 0)
    }

    @Test
    fun aCategoryOfAnExamsVideosListsItsVideos() {
        SignedIn.student()
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["isFree"].asBoolean }
        val chapter = course["chapters"].asJsonArray[0].asJsonObject
        val videos = chapter["lessons"].asJsonArray.flatMap { it.asJsonObject["videos"].asJsonArray }.map { it.asJsonObject }
            .filter { !it.has("live") }.flatMap { listOf(it["title"].asString, "%d:%02d".format(it["durationSec"].asInt / 60, it["durationSec"].asInt % 60)) }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ExamVideosListActivity.navigator.launch(host, ExamVideosListActivity.navigator.createParams(course["targets"].asJsonArray[0].asString))
        val exam = Screens.start(ExamVideosListActivity::class.java, shadowOf(host).nextStartedActivity)
        val root = exam.window.decorView
        // the exam's page lists the chapter as a category; a tap on its row opens the category's recorded videos with their lengths
        Screens.waitFor(root) { Screens.withText(root, chapter["title"].asString) != null }
        generateSequence<View>(Screens.withText(root, chapter["title"].asString)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val list = Screens.start(VideoListActivity::class.java, shadowOf(exam).nextStartedActivity).window.decorView
        Screens.waitFor(list) { Screens.texts(list).containsAll(videos + chapter["title"].asString + "All videos") }
    }
}
