package com.dornerio.tbapp.android.ui.activities.examvideos

import android.app.Activity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F5: an exam page's videos link opens the exam's page of videos: its title, its open live class and recorded videos. */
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
    }
}
