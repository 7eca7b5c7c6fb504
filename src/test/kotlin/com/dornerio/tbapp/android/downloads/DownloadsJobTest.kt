package com.dornerio.tbapp.android.downloads

import android.content.Intent
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.ui.activities.testSeries.TestSeriesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Issue 40 item 6: the test hub's "downloads" link opens the downloaded-videos screen; a new student has downloaded
 * nothing, so the list's query on the device's store comes back empty and the screen shows its empty state.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadsJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun newStudentSeesNoDownloadedVideos() {
        SignedIn.student()
        val host = Screens.start(TestSeriesActivity::class.java, Intent())
        DownloadCourseActivity.start(host)   // as the quick-access bar's "downloads" item opens it
        val next = shadowOf(host).nextStartedActivity
        assertEquals(DownloadCourseActivity::class.java.name, next.component!!.className)
        val page = Screens.start(DownloadCourseActivity::class.java, next).window.decorView
        val res = page.context
        val expected = listOf(res.getString(com.dornerio.tbapp.resource_module.R.string.downloaded_videos),
            res.getString(res.resources.getIdentifier("no_item_available", "string", res.packageName)))
        Screens.waitFor(page) { Screens.texts(page) == expected }
    }
}
