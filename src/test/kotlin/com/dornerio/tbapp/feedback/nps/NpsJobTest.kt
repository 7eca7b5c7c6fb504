package com.dornerio.tbapp.feedback.nps

import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.resource_module.R
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The test tab's NPS card: a score opens the feedback sheet with that score's form; the feedback goes to the backend. */
@RunWith(RobolectricTestRunner::class)
class NpsJobTest {

    @After
    fun settle() = Screens.settle()

    private val forms = Screens.data["npsForms"].asJsonArray.map { it.asJsonObject }

    @Test
    fun aStudentRatesTheAppFromTheTestTab() {
        val sheet = rate(9)
        val form = formFor(9)
        val option = options(form, active = true).first()
        Screens.tapText(sheet, option)
        Screens.tapText(sheet, sheet.context.getString(android.R.string.ok))
        // the sheet thanks the student, and the feedback it sent is the backend's: it offers the card no more
        Screens.waitFor(sheet, frames = true) { sheet.context.getString(R.string.thank_you) in Screens.texts(sheet) }
        assertEquals(1, nps()["feedbacksCount"].asInt)
        assertFalse(nps()["showForm"].asBoolean)
    }

    @Test
    fun aLowScoreAsksWhatToDoBetterWithTheActiveOptionsOnly() {
        val sheet = rate(3)
        val form = formFor(3)
        val texts = Screens.texts(sheet)
        assertTrue(form["title"].asString in texts)
        assertTrue(texts.containsAll(options(form, active = true)))
        assertTrue(options(form, active = false).none { it in texts })
    }

    /** A new student opens the test tab and taps [score] on its NPS card: the sheet, its form loaded. */
    private fun rate(score: Int): View {
        val tab = Dashboards.testHub()   // a new student, from the dashboard's Tests entry
        // the card sits low on the tab: the list laid out as tall as its rows
        val list = tab.findViewById<RecyclerView>(idOf(tab, "explore_test_rv"))
        Screens.waitFor(tab.window.decorView) { Screens.layOut(list, 8000); "10" in Screens.texts(list) }
        Screens.tapText(list, score.toString())
        var sheet: NPSBottomSheet? = null
        Screens.waitFor(tab.window.decorView) { sheet = sheetOf(tab); sheet?.dialog != null }
        val root = sheet!!.dialog!!.window!!.decorView
        Screens.waitFor(root) { formFor(score)["title"].asString in Screens.texts(root) }
        return root
    }

    /** The NPS form state the backend gives the signed-in student. */
    private fun nps() = SignedIn.get("/api/v1/feedback-form/nps?type=" + forms[0]["globalForType"].asString).asJsonObject

    private fun formFor(score: Int) = forms.first { f -> f["ratings"].asJsonArray.any { it.asInt == score } }

    private fun options(form: JsonObject, active: Boolean) =
        form["options"].asJsonArray.map { it.asJsonObject }.filter { it["active"].asBoolean == active }.map { it["text"].asString }

    private fun sheetOf(activity: FragmentActivity): NPSBottomSheet? =
        Screens.fragments(activity.supportFragmentManager).filterIsInstance<NPSBottomSheet>().firstOrNull()
}
