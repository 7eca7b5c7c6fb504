package com.dornerio.tbapp.tb_super.ui.fragments.educators.allEducators

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.educators.allEducators.AllEducatorsUiState
import com.dornerio.tbapp.SignedIn
import com.google.gson.JsonParser
import educators.allEducators.viewmodels.AllEducatorViewModel
import java.io.FileReader
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F31: a goal's educators page, opened as the goal pages open it, loads the goal's educators and subjects. */
@RunWith(RobolectricTestRunner::class)
class EducatorsJobTest {

    @Test
    fun educatorsPageLoadsTheGoalsEducatorsAndTheirSubjectsFromTheBackend() {
        SignedIn.student()
        val data = JsonParser.parseReader(FileReader("stubs/backend/data.json")).asJsonObject
        val goal = data["goals"].asJsonArray[0].asJsonObject
        val educators = data["educators"].asJsonArray.map { it.asJsonObject }.associateBy { it["id"].asString }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        EducatorsActivity.start(from, goal["id"].asString, goal["title"].asString)
        val screen = Robolectric.buildActivity(EducatorsActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

        val page = ViewModelProvider(screen.supportFragmentManager.findFragmentByTag("AllEducatorsFragment")!!)[AllEducatorViewModel::class.java]
        val deadline = System.currentTimeMillis() + 10_000
        while (page.getAllEducatorsUiState().value !is AllEducatorsUiState.Data && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }

        val model = (page.getAllEducatorsUiState().value as AllEducatorsUiState.Data).allEducatorsPageModel
        val expected = goal["educators"].asJsonArray.map { educators.getValue(it.asString) }
        assertEquals(expected.map { it["name"].asString }, model.popularFaculties!!.items!!.map { (it as app.educator.model.PopularEducatorsModel).name })
        assertEquals(expected.map { it["subject"].asString }.distinct(), model.subjectsList!!.map { it.tagName })
    }
}
