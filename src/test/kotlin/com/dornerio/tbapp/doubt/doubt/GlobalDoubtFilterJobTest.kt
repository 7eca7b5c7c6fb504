/*
 * Each test drives the global doubts page with Robolectric against the seeded Screens.data.
 * openList signs a student in, opens DoubtsActivity with a "global" bundle from a bare host
 * activity, and waits until every seeded doubt's text is listed. A test then picks a subject from
 * the chip row or the filter page, and showsOnlyTheTagged checks the shown texts against the first
 * seeded doubt that has tags.
 */
package com.dornerio.tbapp.doubt.doubt

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.doubt.globalFilters.GlobalDoubtsFilterActivity
import com.dornerio.tbapp.models.bundles.activities.DoubtsBundle
import com.dornerio.tbapp.models.doubts.DoubtsOnAnalysisResultInformation
import com.dornerio.tbapp.models.misc.DoubtTag
import com.dornerio.tbapp.resource_module.R
import com.google.android.material.chip.ChipGroup
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The global doubts page (opened as a solved doubt's "solve more" opens it) filters its doubts by a subject of its filter row, or of the filter page its filter text opens. */
@RunWith(RobolectricTestRunner::class)
class GlobalDoubtFilterJobTest {

    /**
     * Screens.settle runs after every test, whether it passed or failed.
     */
    @After
    fun settle() = Screens.settle()

    /**
     * A getter, so each read parses Screens.data as it stands at that moment rather than once per
     * instance.
     */
    private val doubts get() = Screens.data["doubts"].asJsonArray.map { it.asJsonObject }
    /**
     * The first seeded doubt that has a "tags" field; first throws if no doubt has one.
     */
    private val tagged get() = doubts.first { it.has("tags") }
    /**
     * The name of the tagged doubt's first tag whose type is "subject"; this is the subject the
     * tests filter by.
     */
    private val subject get() = tagged["tags"].asJsonArray.map { it.asJsonObject }.first { it["type"].asString == "subject" }["name"].asString

    /** The global list, once it shows every doubt, and a reader of its doubts' texts. */
    private fun openList(): Pair<DoubtsActivity, () -> List<String>> {
        SignedIn.student()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // An empty target with the "global" kind opens the page that lists doubts across exams.
        DoubtsActivity.open(from, DoubtsBundle("", "global"), DoubtsOnAnalysisResultInformation(DoubtTag()))
        val list = Screens.start(DoubtsActivity::class.java, shadowOf(from).nextStartedActivity)
        val root = list.window.decorView
        // Each call finds the recycler again, lays it out and reads all its texts, so rows bound
        // after a filter change are counted.
        val all = { list.findViewById<RecyclerView>(Screens.idOf(list, "all_doubts_rv")).let { Screens.layOut(it, 8000); Screens.texts(it) } }
        // Filters are applied only once the full list is showing, so a smaller list later can only
        // come from the filter.
        Screens.waitFor(root) { all().containsAll(doubts.map { it["text"].asString }) }
        return list to all
    }

    /**
     * Passes when the tagged doubt's text is shown and no other seeded doubt's text is.
     */
    private fun showsOnlyTheTagged(shown: List<String>) = tagged["text"].asString in shown && doubts.none { it != tagged && it["text"].asString in shown }

    @Test
    fun aSubjectOfTheFilterRowShowsOnlyTheDoubtsTaggedWithIt() {
        val (list, all) = openList()
        val root = list.window.decorView
        val chips = list.findViewById<ChipGroup>(Screens.idOf(list, "filter_chip_group"))
        (0 until chips.childCount).map { chips.getChildAt(it) }.first { subject in Screens.texts(it) }.performClick()
        // Polls until the filtered list has dropped every untagged doubt.
        Screens.waitFor(root) { showsOnlyTheTagged(all()) }
    }

    @Test
    fun aSubjectWithoutDoubtsKeepsTheFilterRowToClearIt() {
        val (list, all) = openList()
        val root = list.window.decorView
        val names = doubts.filter { it.has("tags") }.flatMap { d -> d["tags"].asJsonArray.map { it.asJsonObject["name"].asString } }
        // Takes the first study-chapter subject that no seeded doubt's tag names, so filtering by
        // it matches nothing.
        val none = Screens.data["studyChapters"].asJsonArray.map { it.asJsonObject["subject"].asString }.first { it !in names }
        val chips = list.findViewById<ChipGroup>(Screens.idOf(list, "filter_chip_group"))
        val chip = (0 until chips.childCount).map { chips.getChildAt(it) }.first { none in Screens.texts(it) }
        chip.performClick()
        // The empty-list message proves the filter matched no doubt.
        Screens.waitFor(root) { list.getString(R.string.no_doubts_added) in Screens.texts(root) }
        // The chip row must stay visible on an empty list, or the chip could not be tapped again.
        assertTrue(chips.isShown)
        // A second tap on the same chip clears the filter, and every doubt has to come back.
        chip.performClick()
        Screens.waitFor(root) { all().containsAll(doubts.map { it["text"].asString }) }
    }

    @Test
    fun aSubjectPickedOnTheFilterPageShowsOnlyTheDoubtsTaggedWithIt() {
        val (list, all) = openList()
        // filter_tv starts GlobalDoubtsFilterActivity, which is then built from the intent it
        // fired.
        list.findViewById<View>(Screens.idOf(list, "filter_tv")).performClick()
        val page = Screens.start(GlobalDoubtsFilterActivity::class.java, shadowOf(list).nextStartedActivity)
        // Rows bind only after layout, so the page is laid out before each search for the
        // subject's row in any of its recyclers.
        val row = Screens.waitFor { Screens.layOut(page.window.decorView); Screens.recyclers(page.window.decorView).firstNotNullOfOrNull { Screens.withText(it, subject)?.parent as View? } }
        row.findViewById<View>(Screens.idOf(page, "subject_cb")).performClick()
        page.findViewById<View>(Screens.idOf(page, "apply_tv")).performClick()
        // Waits both for the filter page to finish after Apply and for the list to show only the
        // tagged doubt.
        Screens.waitFor(list.window.decorView) { page.isFinishing && showsOnlyTheTagged(all()) }
    }
}
