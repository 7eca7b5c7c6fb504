package com.dornerio.tbapp.android.downloads

import android.content.Intent
import android.app.Activity
import android.view.View
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.StartTestApplication
import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.android.ui.activities.testSeries.TestSeriesActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.service.VideoDownloadService
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The dashboard's quick-access "downloads" item opens the downloaded-videos screen; a new student has downloaded
 * nothing, so the list's query on the device's store comes back empty and the screen shows its empty state. A download
 * that failed lists no course there.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadsJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun newStudentSeesNoDownloadedVideos() {
        // the dashboard's quick-access bar: its "downloads" item opens the page
        val dashboard = Dashboards.open()
        val downloads = Screens.data["quickActions"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == "downloads" }
        Screens.tapText(dashboard.findViewById(Screens.idOf(dashboard, "flContent")), downloads["title"].asString)
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(DownloadCourseActivity::class.java.name, next.component!!.className)
        val activity = Screens.start(DownloadCourseActivity::class.java, next)
        val page = activity.window.decorView
        val res = page.context
        val expected = listOf(res.getString(com.dornerio.tbapp.resource_module.R.string.downloaded_videos),
            res.getString(res.resources.getIdentifier("no_item_available", "string", res.packageName)))
        Screens.waitFor(page) { Screens.texts(page) == expected }
        // the title heads the page in its top bar, after the back arrow, which closes the page
        val bar = page.findViewById<View>(Screens.idOf(res, "toolbar_actionbar"))
        assertEquals(expected.take(1), Screens.texts(bar))
        val back = page.findViewById<View>(Screens.idOf(res, "toolbar_navigation_iv"))
        val left = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[0] }
        assertTrue(back.isShown && back.width > 0 && left(back) + back.width <= left(page.findViewById(Screens.idOf(res, "toolbar_title_tv"))))
        back.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFailedDownloadListsNoCourse() {
        SignedIn.student()
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["isFree"].asBoolean }
        val lesson = course["chapters"].asJsonArray[0].asJsonObject["lessons"].asJsonArray[0].asJsonObject
        val video = lesson["videos"].asJsonArray[0].asJsonObject
        // the lesson video's page shows its download button (data offlineVideos): a tap asks the stand-in for the offline
        // licence, reads the video's manifest and hands the download to the download service; it never completes (the
        // stand-in's file is a placeholder and the licence server refuses every key)
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        CourseVideoActivity.startLessonVideo(from, course["id"].asString, video["id"].asString, lesson["id"].asString, course["title"].asString)
        val page = Screens.start(CourseVideoActivity::class.java, shadowOf(from).nextStartedActivity).window.decorView
        val button = Screens.waitFor { Screens.withText(page, page.context.getString(com.dornerio.tbapp.R.string.download_title))?.parent as View? }
        val sent = StartTestApplication.backend.requestCount
        button.findViewById<View>(Screens.idOf(page.context, "layout_two")).performClick()
        // the licence, then the video's DASH manifest on the stand-in; its tracks picked, the video goes to the download service
        val added = Screens.waitFor { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
            .firstOrNull { it.component?.className == VideoDownloadService::class.java.name } }
        val request = added.getParcelableExtra<DownloadRequest>(DownloadService.KEY_DOWNLOAD_REQUEST)!!
        assertEquals(video["id"].asString, request.id)
        assertEquals(StartTestApplication.backend.baseUrl + "/files/videos/" + video["url"].asString.substringBeforeLast('.') + ".mpd", request.uri.toString())
        assertTrue(StartTestApplication.backend.requestCount >= sent + 2)

        // the unfinished download is no downloaded video: the downloads page lists no course for it (as the course's own
        // downloaded modules would list none)
        val host = Screens.start(TestSeriesActivity::class.java, Intent())
        DownloadCourseActivity.start(host)
        val list = Screens.start(DownloadCourseActivity::class.java, shadowOf(host).nextStartedActivity).window.decorView
        val empty = list.context.getString(list.resources.getIdentifier("no_item_available", "string", list.context.packageName))
        Screens.waitFor(list) { empty in Screens.texts(list) }
        assertTrue(Screens.texts(list).toString(), course["title"].asString !in Screens.texts(list) && "1 Video" !in Screens.texts(list))
    }
}
