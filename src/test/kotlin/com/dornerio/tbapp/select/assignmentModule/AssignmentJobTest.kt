/*
 * Opens a course assignment through AssignmentModuleActivity.start, just as the module list does,
 * and checks what it shows against the data set's courseAssignments. The open-assignment test goes
 * from the Submit tab through the file picker: it returns a file as the picker's result, runs the
 * UploadingService the screen started, checks the notification, then submits. The other test picks
 * an assignment that isn't open yet and checks that it offers no submission controls.
 */
package com.dornerio.tbapp.select.assignmentModule

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import androidx.core.content.FileProvider
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.select.assignmentModule.ui.uploadNotification.UploadingService
import com.google.gson.JsonObject
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A course's assignment, opened as the course's module list opens it: its details, then an answer file uploaded and submitted. */
@RunWith(RobolectricTestRunner::class)
class AssignmentJobTest {

    /**
     * Runs after every test, whether the test passed or failed.
     */
    @After
    fun close() = Screens.settle()

    @Test
    fun assignmentShowsItsDetailsAndTakesAnUploadedAnswer() {
        SignedIn.student()
        // The first assignment that is already open, meaning opensInDays is zero or less.
        val assignment = assignment { it["opensInDays"].asInt <= 0 }
        val screen = open(assignment)
        val root = screen.window.decorView
        val marks = "Marks " + assignment["totalMarks"].asString
        Screens.waitFor(root, frames = true) { Screens.texts(root).containsAll(listOf(assignment["title"].asString, marks, "Submit assignment")) }

        // submitting: the submission tab, attach a file (the picker), then submit it
        Screens.tapText(root, "Submit assignment")
        Screens.waitFor(root, frames = true) { "Attach file" in Screens.texts(root) }
        Screens.tapText(root, "Attach file")
        // peek leaves the request in place; the next line takes it off the queue to answer it.
        Screens.waitFor(root, frames = true) { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(screen).nextStartedActivityForResult.intent
        // Writes a small file with fixed contents into the app's files directory to serve as the
        // answer.
        val answer = File(RuntimeEnvironment.getApplication().filesDir, "answers.zip").apply { writeBytes(byteArrayOf(80, 75, 5, 6) + ByteArray(18)) }
        // Answers the picker with RESULT_OK and a content URI from FileProvider under the
        // authority packageName + ".provider".
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(screen, screen.packageName + ".provider", answer)))
        Screens.waitFor(root, frames = true) { answer.name in Screens.texts(root) }
        // the upload's notification, from the service the screen started
        val uploading = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(UploadingService::class.java.name, uploading.component!!.className)
        // The service is created and given one start command by hand, with flags 0 and start id 1,
        // so that it posts its notification.
        Robolectric.buildService(UploadingService::class.java, uploading).create().startCommand(0, 1)
        // The most recent notification; the assertion expects the file's name as its text.
        val notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.last()
        assertEquals(answer.name, shadowOf(notification).contentText)
        Screens.tapText(root, "Submit assignment", occurrence = 1) // the submission tab's (the assignment tab's opens that tab)

        // the assignment tab then shows it submitted, waiting for evaluation
        Screens.tapText(root, "Assignment")
        Screens.waitFor(root, frames = true) { Screens.texts(root).containsAll(listOf("Assignment submitted result", "Edit your submission")) }
    }

    @Test
    fun anAssignmentNotYetOpenSaysWhenItOpensAndTakesNoSubmission() {
        SignedIn.student()
        // The first assignment with a positive opensInDays, one that isn't open yet.
        val assignment = assignment { it["opensInDays"].asInt > 0 }
        val root = open(assignment).window.decorView
        val marks = "Marks " + assignment["totalMarks"].asString
        Screens.waitFor(root, frames = true) { Screens.texts(root).let { t -> marks in t && t.any { it.startsWith("Available from ") } } }
        val texts = Screens.texts(root)
        // None of the three submission labels may appear.
        assertFalse(texts.toString(), "Submission" in texts || "Submit assignment" in texts || "View assignment" in texts)
    }

    /**
     * first throws if no assignment matches the predicate.
     */
    private fun assignment(which: (JsonObject) -> Boolean) =
        Screens.data["courseAssignments"].asJsonArray.map { it.asJsonObject }.first(which)

    /** Opens the assignment as UnpurchasedModuleListFragment opens an assignment module of a course. */
    private fun open(assignment: JsonObject): AssignmentModuleActivity {
        // A set-up host activity; the intent it starts is passed to Screens.start.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Opens the assignment as available, not expired and incomplete, with an empty final
        // expiry date.
        AssignmentModuleActivity.start(from, assignmentName = assignment["title"].asString, courseId = assignment["course"].asString,
            assignmentId = assignment["id"].asString, isAvailable = true, isExpired = false, isFinallyExpired = false,
            finallyExpiredDate = "", assignmentStatus = "incomplete")
        return Screens.start(AssignmentModuleActivity::class.java, shadowOf(from).nextStartedActivity)
    }
}
