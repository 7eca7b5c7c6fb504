package com.dornerio.tbapp.android.ui.activities.pdfViewer.pyp

import android.net.Uri
import android.view.View
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.ui.activities.testSeries.TestSeriesActivity
import com.dornerio.tbapp.models.bundles.PDFViewerActivityBundle
import com.dornerio.tbapp.revampedTest.TestAttemptActivity
import app.test.TestModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A previous-year paper's PDF, asked for by its resource id, is fetched from the stand-in under its name and then offers the paper's test. */
@RunWith(RobolectricTestRunner::class)
class PypPdfJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun paperPdfDownloadsAndOffersItsTest() {
        val pdf = Screens.data["pypPdfs"].asJsonArray[0].asJsonObject
        SignedIn.student()
        val host = Screens.start(TestSeriesActivity::class.java, android.content.Intent())
        // as the test's instructions send it (TestInstructionsFragment.openPdfViewer)
        TestModule.postTestChannelData(android.util.Pair(host, PDFViewerActivityBundle("", Uri.EMPTY, "", false, "", "", "", "", false, pdf["id"].asString)))
        val next = Screens.waitFor { shadowOf(host).nextStartedActivity }
        assertEquals(RalbeDorPDFActivity::class.java.name, next.component!!.className)

        val viewer = Screens.start(RalbeDorPDFActivity::class.java, next)
        val page = viewer.window.decorView
        Screens.waitFor(page) { pdf["name"].asString in Screens.texts(page) }
        // while it downloads, the page shows its progress under the title bar, and no error or offline state's Retry
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        val (bar, status) = listOf("toolbar_actionbar", "download_status").map { viewer.findViewById<View>(Screens.idOf(viewer, it)) }
        Screens.waitFor(page) { status.isShown }
        Screens.layOut(page)
        assertTrue(top(status) >= top(bar) + bar.height && "Retry" !in Screens.texts(page))
        // the title bar reads the paper's name, without the app's name
        val titles = Screens.texts(bar).filter { it.isNotBlank() }
        assertTrue(titles.toString(), titles.first() == pdf["name"].asString && viewer.applicationInfo.loadLabel(viewer.packageManager).toString() !in titles)
        // while it downloads, the page counts the per cent done and says the PDF opens after
        Screens.waitFor(page) { Screens.texts(page).let { t -> "Your PDF opens once it is downloaded" in t &&
            t.any { Regex("Downloading\u2026 \\d+%").matches(it) } } }
        // the download the viewer queued completes; the paper then offers its test, under its pages
        Screens.completeDownloads()
        val attempt = viewer.getString(com.dornerio.tbapp.resource_module.R.string.attempt_this_test_online)
        Screens.waitFor(page) { attempt in Screens.texts(page) }
        val (pages, test) = listOf("rootViewer", "bottom_sheet_start_test_cta2").map { viewer.findViewById<View>(Screens.idOf(viewer, it)) }
        Screens.layOut(page)
        assertTrue(pages.isShown && pages.height > 0 && top(pages) >= top(bar) + bar.height && top(test) >= top(pages) + pages.height)
        viewer.findViewById<android.view.View>(Screens.idOf(viewer, "bottom_sheet_start_test_cta2")).performClick()
        assertEquals(TestAttemptActivity::class.java.name, shadowOf(viewer).nextStartedActivity.component!!.className)
    }
}
