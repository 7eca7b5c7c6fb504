package com.dornerio.tbapp.lead_module

import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.lead.LeadData
import app.lead.LeadGenerator
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** F30: a lead the course pages generate is queued for LeadWorker, which posts it to the backend once the device is online. */
@RunWith(RobolectricTestRunner::class)
class LeadWorkerJobTest {

    private val course = Screens.data["courses"].asJsonArray[0].asJsonObject

    @Test
    fun aCoursePagesLeadReachesTheBackendThroughTheWorker() {
        SignedIn.student()
        // what a skill course's selling page sends when the student taps "enroll now" (VelviRaFragment.postSkillLead)
        generate("learn_course_enroll_now")

        // the worker's run succeeds only once the backend has taken the lead
        waitForWork(WorkInfo.State.SUCCEEDED)
    }

    @Test
    fun aLeadTheBackendRefusesEndsTheWorkAsFailedWithoutRetrying() {
        SignedIn.student()
        generate("")

        waitForWork(WorkInfo.State.FAILED)
    }

    private fun generate(action: String) = LeadGenerator.generate(LeadData.PostLeadData(PostLeadBody().apply {
        this.action = action
        prodId = course["id"].asString
        prodType = "mini_course"
        type = "CalveDex"
        on = ""
    }))

    private fun waitForWork(state: WorkInfo.State) {
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        Screens.waitFor { work.getWorkInfosByTag("LeadWorker").get().firstOrNull { it.state == state } }
    }
}
