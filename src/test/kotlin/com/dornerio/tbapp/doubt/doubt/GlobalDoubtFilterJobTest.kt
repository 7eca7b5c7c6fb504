package com.dornerio.tbapp.doubt.doubt

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.models.bundles.activities.DoubtsBundle
import com.dornerio.tbapp.models.doubts.DoubtsOnAnalysisResultInformation
import com.dornerio.tbapp.models.misc.DoubtTag
import com.google.android.material.chip.ChipGroup
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The global doubts page (opened as a solved doubt's "solve more" opens it) filters its doubts by a subject of its filter row. */
@RunWith(RobolectricTestRunner::class)
class GlobalDoubtFilterJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun aSubjectOfTheFilterRowShowsOnlyTheDoubtsTaggedWithIt() {
        SignedIn.student()
        val doubts = Screens.data["doubts"].asJsonArray.map { it.asJsonObject }
        val tagged = doubts.first { it.has("tags") }
        val subject = tagged["tags"].asJsonArray.map { it.asJsonObject }.first { it["type"].asString == "subject" }["name"].asString
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        DoubtsActivity.open(from, DoubtsBundle("", "global"), DoubtsOnAnalysisResultInformation(DoubtTag()))
        val list = Screens.start(DoubtsActivity::class.java, shadowOf(from).nextStartedActivity)
        val root = list.window.decorView
        val all = { list.findViewById<RecyclerView>(Screens.idOf(list, "all_doubts_rv")).let { Screens.layOut(it, 8000); Screens.texts(it) } }
        Screens.waitFor(root) { all().containsAll(doubts.map { it["text"].asString }) }

        val chips = list.findViewById<ChipGroup>(Screens.idOf(list, "filter_chip_group"))
        (0 until chips.childCount).map { chips.getChildAt(it) }.first { subject in Screens.texts(it) }.performClick()
        Screens.waitFor(root) { all().let { shown ->  tagged["text"].asString in shown && doubts.none { it != tagged && it["text"].asString in shown } } }
    }
}
