package com.dornerio.tbapp.feedback.nps

import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.android.ui.activities.testSeries.TestSeriesActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** F28: the test tab's NPS card: a score opens the feedback sheet with that score's form; the feedback goes to the backend. */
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
        // the feedback reached the backend: the test tab, opened again, shows its lists without the card
        val tab = Screens.start(TestSeriesActivity::class.java, android.content.Intent())
        val list = tab.findViewById<RecyclerView>(idOf(tab, "explore_test_rv"))
        val series = Screens.data["testSeries"].asJsonArray[0].asJsonObject["title"].asString
        Screens.waitFor(step = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }) {
            Screens.layOut(list, 8000); Screens.texts(list).takeIf { series in it }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Screens.layOut(list, 8000)
        assertFalse(Screens.texts(list).toString(), "10" in Screens.texts(list))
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
        SignedIn.student()
        val tab = Screens.start(TestSeriesActivity::class.java, android.content.Intent())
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

    private fun formFor(score: Int) = forms.first { f -> f["ratings"].asJsonArray.any { it.asInt == score } }

    private fun options(form: JsonObject, active: Boolean) =
        form["options"].asJsonArray.map { it.asJsonObject }.filter { it["active"].asBoolean == active }.map { it["text"].asString }

    private fun sheetOf(activity: FragmentActivity): NPSBottomSheet? =
        all(activity.supportFragmentManager.fragments).filterIsInstance<NPSBottomSheet>().firstOrNull()

    private fun all(list: List<Fragment>): List<Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }
}
