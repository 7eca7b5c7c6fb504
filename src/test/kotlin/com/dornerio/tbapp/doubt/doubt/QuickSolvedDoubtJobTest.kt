/*
 * Follows a doubt from the global doubts page to the quick-solved page. The test asks a doubt,
 * leaves the tag screen before any tag is chosen, finishes every screen, reopens the global list
 * and taps the row holding a draft_container. globalDoubts and next build each screen with
 * Screens.start, and next waits for the intent the previous screen fired.
 */
package com.dornerio.tbapp.doubt.doubt

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.models.bundles.activities.DoubtsBundle
import com.dornerio.tbapp.models.doubts.DoubtsOnAnalysisResultInformation
import com.dornerio.tbapp.models.misc.DoubtTag
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A doubt left at its tag screen stays a draft in the global list; its row opens the quick-solved page with the similar doubts. */
@RunWith(RobolectricTestRunner::class)
class QuickSolvedDoubtJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun aDraftDoubtsRowOpensItWithTheDoubtsLikeIt() {
        SignedIn.student()
        // The first seeded doubt's text, which the quick-solved page must show among the similar
        // doubts.
        val asked = Screens.data["doubts"].asJsonArray[0].asJsonObject["text"].asString
        val page = globalDoubts()
        (Screens.waitFor { page.findViewById<View>(Screens.idOf(page, "search_hint_tv")) }.parent as View).performClick()
        val ask = next(page)
        Screens.waitFor(ask.window.decorView) { edits(ask.window.decorView).isNotEmpty() }
        edits(ask.window.decorView).first().setText("Quick way for a successive percentage change?")
        ask.findViewById<View>(Screens.idOf(ask, "post_tv")).performClick()
        next(ask).finish() // the tag screen, left before a tag is chosen
        ask.finish()
        page.finish()

        // A fresh DoubtsActivity, so the draft row can only come from the doubt left at the tag
        // screen.
        val list = globalDoubts() // opened again
        val rows = list.findViewById<RecyclerView>(Screens.idOf(list, "all_doubts_rv"))
        // Re-scans the recycler's children on each call, because rows are rebound as the list
        // loads; the result is null until a draft row is bound.
        val draft = { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.findViewById<View>(Screens.idOf(list, "draft_container")) != null } }
        Screens.waitFor(list.window.decorView) { draft() != null }
        draft()!!.findViewById<View>(Screens.idOf(list, "draft_container")).performClick()
        val quick = next(list)
        // Passes only when both the typed question and the seeded doubt's text appear on the page.
        Screens.waitFor(quick.window.decorView) {
            Screens.texts(quick.window.decorView).containsAll(listOf("Quick way for a successive percentage change?", asked))
        }
    }

    private fun globalDoubts(): Activity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A bare host activity fires the intent DoubtsActivity.open builds, and the activity is
        // built from that intent.
        DoubtsActivity.open(from, DoubtsBundle("", "global"), DoubtsOnAnalysisResultInformation(DoubtTag()))
        return Screens.start(DoubtsActivity::class.java, shadowOf(from).nextStartedActivity)
    }

    private fun next(from: Activity): Activity {
        // Polls until the screen has fired its next intent; the class named in that intent decides
        // which activity is built.
        val intent = Screens.waitFor { shadowOf(from).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        return Screens.start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /**
     * Collects EditTexts depth-first in child order, so first() is the first field in the view
     * tree, not necessarily the topmost one on screen.
     */
    private fun edits(v: View): List<EditText> = when (v) {
        is EditText -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { edits(v.getChildAt(it)) }
        else -> emptyList()
    }
}
