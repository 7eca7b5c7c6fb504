package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.dornerio.tbapp.android.downloadPdf.DownloadPDFActivity
import com.dornerio.tbapp.android.ui.activities.pdfViewer.PDFViewerActivity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.StartTestApplication
import com.google.gson.JsonObject
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A course's notes lesson, opened as the course's module list opens a demo lesson, shows its PDFs from the backend. */
@RunWith(RobolectricTestRunner::class)
class NotesJobTest {

    @After
    fun close() = Screens.settle()

    @Test
    fun notesLessonListsItsPdfs() {
        SignedIn.student()
        val notes = notes { it["isFree"].asBoolean }
        val pdf = notes["pdfs"].asJsonArray[0].asJsonObject
        val screen = open(notes)
        val root = screen.window.decorView
        Screens.waitFor(root) { pdf["name"].asString in Screens.texts(root) }
        assertTrue(Screens.texts(root).toString(), notes["title"].asString in Screens.texts(root))

        // tapping the PDF opens the app's PDF screen, which downloads it and shows it in the PDF viewer
        val row = Screens.recyclers(root).flatMap { l -> (0 until l.childCount).map { l.getChildAt(it) } }
            .first { pdf["name"].asString in Screens.texts(it) }
        // the PDF's row: its icon, its name beside it; the title bar: the notes' title, then the page's label
        val name = row.findViewById<View>(Screens.idOf(screen, "attachmentTitle"))
        val icon = row.findViewById<View>(Screens.idOf(screen, "appCompatImageView2"))
        assertTrue(icon.isShown && icon.right <= name.left && name.top < icon.bottom)
        val bar = screen.findViewById<ViewGroup>(Screens.idOf(screen, "toolbar_actionbar"))
        assertTrue(bar.getChildAt(bar.childCount - 1).left >= bar.findViewById<View>(Screens.idOf(screen, "toolbar_texts")).right)
        assertEquals(listOf(notes["title"].asString, screen.getString(com.dornerio.tbapp.resource_module.R.string.notes)),
            Screens.texts(bar).filter { it.isNotBlank() })
        assertTrue(row.performClick())
        shadowOf(Looper.getMainLooper()).idle()
        val download = Screens.start(DownloadPDFActivity::class.java, shadowOf(screen).nextStartedActivity)
        // while the PDF downloads, its progress shows in the middle of the page
        val status = download.findViewById<View>(Screens.idOf(download, "download_status"))
        Screens.layOut(download.window.decorView)
        assertTrue(status.isShown && IntArray(2).also { status.getLocationInWindow(it) }[1] > download.window.decorView.height / 4)
        Screens.completeDownloads()
        val viewer = Screens.start(PDFViewerActivity::class.java, shadowOf(download).nextStartedActivity)
        val file = File(viewer.intent.getStringExtra("pdf_file_path")!!)
        assertTrue(file.readText().startsWith("%PDF"))
        assertTrue(Screens.texts(viewer.window.decorView).toString(), pdf["name"].asString in Screens.texts(viewer.window.decorView))
        // its title bar reads the PDF's name, without the app's name
        assertEquals(listOf(pdf["name"].asString), Screens.texts(viewer.findViewById<View>(Screens.idOf(viewer, "toolbar_actionbar"))).filter { it.isNotBlank() })
        // the viewer shows the PDF's pages under its title bar
        val pages = viewer.findViewById<ViewPager>(Screens.idOf(viewer, "root"))
        Screens.layOut(viewer.window.decorView)
        assertTrue(pages.isShown && pages.height > 0 && (pages.adapter?.count ?: 0) > 0 && pages.childCount > 0)
    }

    @Test
    fun aPaidCoursesNotesPdfIsLockedUntilTheCourseIsPaid() {
        val mobile = SignedIn.student().mobile
        val notes = notes { !it["isFree"].asBoolean }
        val pdf = notes["pdfs"].asJsonArray[0].asJsonObject
        val locked = open(notes).window.decorView
        val unavailable = "Notes unavailable in " + pdf["language"].asString
        Screens.waitFor(locked) { unavailable in Screens.texts(locked) }
        assertFalse(pdf["name"].asString in Screens.texts(locked))

        // paid, the student opens them from the course's lessons (an enrolled, not a demo, notes page)
        StartTestApplication.backend.markPaid(mobile, notes["course"].asString)
        val paid = open(notes, demo = false).window.decorView
        Screens.waitFor(paid) { pdf["name"].asString in Screens.texts(paid) }
        assertFalse(unavailable in Screens.texts(paid))
    }

    private fun notes(which: (JsonObject) -> Boolean) = Screens.data["courseNotes"].asJsonArray.map { it.asJsonObject }.first(which)

    /**
     * Opens the notes screen as UnpurchasedModuleListFragment opens a demo notes lesson of a course, or, not [demo], as
     * LessonsExploreFragment opens the next notes lesson of a course's chapter.
     */
    private fun open(notes: JsonObject, demo: Boolean = true): SymeVanActivity {
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["id"] == notes["course"] }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        SymeVanActivity.openNotesScreen(from, notes["id"].asString, notes["title"].asString, course["title"].asString,
            isPaidCourse = true, isEnrolledCourse = !demo, progress = null, sectionId = if (demo) "" else notes["chapter"].asString,
            isDemo = demo, courseId = course["id"].asString)
        return Screens.start(SymeVanActivity::class.java, shadowOf(from).nextStartedActivity)
    }
}
