package com.dornerio.tbapp.lead_module

import android.app.Activity
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.lead.LeadData
import app.lead.LeadGenerator
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.tb_super.ui.course.courseLanding.DalteViaActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A lead the course pages generate is queued for LeadWorker, which posts it to the backend once the device is online. */
@RunWith(RobolectricTestRunner::class)
class LeadWorkerJobTest {

    private val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it.has("goal") }

    @After
    fun settle() = Screens.settle()

    @Test
    fun aCoursePagesLeadReachesTheBackendThroughTheWorker() {
        SignedIn.student()
        // a goal's course page, opened as the goal page's course card opens it; its Syllabus tab sends the goal a lead
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        DalteViaActivity.launch(from, course["id"].asString, course["goal"].asString, "ZalteTia Landing Page")
        val screen = Screens.start(DalteViaActivity::class.java, shadowOf(from).nextStartedActivity).window.decorView
        Screens.waitFor(screen, frames = true) { Screens.texts(screen).contains("Course Syllabus") }
        Screens.tapText(screen, "Syllabus")

        // the worker's run succeeds only once the backend has taken the lead
        Screens.waitFor(screen, frames = true) { ended(WorkInfo.State.SUCCEEDED) }
    }

    @Test
    fun aLeadTheBackendRefusesEndsTheWorkAsFailedWithoutRetrying() {
        SignedIn.student()
        LeadGenerator.generate(LeadData.PostLeadData(PostLeadBody().apply {
            action = ""
            prodId = course["id"].asString
            prodType = "mini_course"
            type = "CalveDex"
            on = ""
        }))

        Screens.waitFor { ended(WorkInfo.State.FAILED).takeIf { it } }
    }

    private fun ended(state: WorkInfo.State) =
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("LeadWorker").get().any { it.state == state }
}
