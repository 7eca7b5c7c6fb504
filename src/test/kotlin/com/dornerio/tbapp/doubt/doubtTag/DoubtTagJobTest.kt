package com.dornerio.tbapp.doubt.doubtTag

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.doubt.doubt.DoubtsActivity
import com.dornerio.tbapp.models.bundles.activities.DoubtsBundle
import com.dornerio.tbapp.models.doubts.DoubtsOnAnalysisResultInformation
import com.dornerio.tbapp.models.misc.DoubtTag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A doubt asked on the global doubts page (opened as a solved doubt's "solve more" opens it) goes to the tag screen:
 * its subject and chapter tags come from the backend and the posted doubt shows them in the list; a doubt like one
 * already asked shows that doubt among the similar ones.
 */
@RunWith(RobolectricTestRunner::class)
class DoubtTagJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun aDoubtTaggedWithASubjectsChapterShowsItsTagsInTheGlobalList() {
        val tagScreen = ask("Which mirror gives a virtual upright image?")
        val root = tagScreen.window.decorView
        val chapter = Screens.data["studyChapters"].asJsonArray[0].asJsonObject
        Screens.waitFor(root) { viewWithText(root, chapter["subject"].asString) != null }
        // each tag group's heading stands above its chips; no heading shows over an empty group
        for ((heading, chips) in listOf("suggested_tag_heading_tv" to "suggested_tags_cg", "other_tag_heading_tv" to "other_tag_cg",
                "related_tag_heading_tv" to "related_tag_cg", "search_tag_heading_tv" to "search_tag_cg")) {
            val h = root.findViewById<TextView>(Screens.idOf(tagScreen, heading))
            val g = root.findViewById<ViewGroup>(Screens.idOf(tagScreen, chips))
            if (h.isShown && h.text.isNotEmpty()) assertTrue(heading, g.isShown && g.childCount > 0 && top(h) + h.height <= top(g))
        }
        viewWithText(root, chapter["subject"].asString)!!.performClick()
        Screens.waitFor(root) { viewWithText(root, chapter["title"].asString) != null }
        viewWithText(root, chapter["title"].asString)!!.performClick()
        val submit = root.findViewById<View>(Screens.idOf(tagScreen, "post_bt"))
        Screens.waitFor(root) { submit.isEnabled }
        assertTrue(Screens.texts(root).none { '{' in it })
        submit.performClick()
        Screens.waitFor(root) { tagScreen.isFinishing }
        assertEquals(tagScreen.getString(com.dornerio.tbapp.resource_module.R.string.doubt_posted_success), ShadowToast.getTextOfLatestToast())

        val tags = chapter["subject"].asString + " > " + chapter["title"].asString
        Screens.waitFor(list.window.decorView) { Screens.texts(list.window.decorView).containsAll(listOf("Which mirror gives a virtual upright image?", tags)) }
    }

    @Test
    fun aDoubtLikeOneAskedBeforeShowsThatDoubtAsSimilar() {
        val asked = Screens.data["doubts"].asJsonArray[0].asJsonObject["text"].asString
        val tagScreen = ask("Successive percentage change of a price, how to calculate?")
        val tags = (tagScreen as FragmentActivity).supportFragmentManager.findFragmentByTag("DoubtTagFragment")!!
        val sheet = Screens.waitFor { tags.childFragmentManager.findFragmentByTag("SimilarDoubtBottomSheetFragment")?.view }
        Screens.waitFor(sheet) { asked in Screens.texts(sheet) }
        // the similar doubt's asker stands above its text, not over it
        val text = Screens.withText(sheet, asked)!!
        val name = Screens.idOf(tagScreen, "user_name")
        val asker = generateSequence(text.parent as View) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(name) }
        assertTrue(top(asker) + asker.height <= top(text))
        // the sheet opens on its heading with the similar doubt right under it: the detail page's back, feedback and
        // exit rows, the unused toolbar and the empty bottom row take no room before it
        val heading = sheet.findViewById<TextView>(Screens.idOf(tagScreen, "title_tv"))
        val headingText = tagScreen.getString(tagScreen.resources.getIdentifier("top_similar_doubts", "string", tagScreen.packageName))
        assertTrue(heading.isShown && heading.text.toString() == headingText && top(heading) < top(asker)
                && top(asker) - (top(heading) + heading.height) < 48 * tagScreen.resources.displayMetrics.density)
        // its answer count reads after its icon, on one line
        val countId = Screens.idOf(tagScreen, "answer_comment_tv")
        val count = generateSequence(text.parent as View) { it.parent as? View }.firstNotNullOf { it.findViewById<TextView>(countId) }
        val icon = (count.parent as View).findViewById<View>(Screens.idOf(tagScreen, "answer_comment_iv"))
        assertTrue(count.isShown && icon.isShown && left(icon) + icon.width <= left(count)
                && top(icon) < top(count) + count.height && top(count) < top(icon) + icon.height)
        // the tag screen's footer counts the similar doubts it found; no placeholder is left unfilled
        val shown = Screens.texts(tagScreen.window.decorView)
        assertTrue(shown.toString(), shown.any { Regex("We have found [1-9]\\d* similar doubts").matches(it) } && shown.none { '{' in it })
    }

    private lateinit var list: Activity

    /** Opens the global doubts page, asks [text] and goes on to the tag screen. */
    private fun ask(text: String): Activity {
        SignedIn.student()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        DoubtsActivity.open(from, DoubtsBundle("", "global"), DoubtsOnAnalysisResultInformation(DoubtTag()))
        list = Screens.start(DoubtsActivity::class.java, shadowOf(from).nextStartedActivity)
        val hint = Screens.waitFor { list.findViewById<View>(Screens.idOf(list, "search_hint_tv")) }
        (hint.parent as View).performClick()
        val ask = next(list)
        Screens.waitFor(ask.window.decorView) { edits(ask.window.decorView).isNotEmpty() }
        val field = edits(ask.window.decorView).first()
        field.setText(text)
        // the question field comes first and Next at the foot; the progress bar the code never shows stays hidden
        val post = ask.findViewById<View>(Screens.idOf(ask, "post_tv"))
        assertTrue(top(field) + field.height <= top(post) && !ask.findViewById<View>(Screens.idOf(ask, "progress_bar")).isShown)
        post.performClick()
        return next(ask)
    }

    private fun next(from: Activity): Activity {
        val intent = Screens.waitFor { shadowOf(from).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        return Screens.start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    private fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]

    private fun left(v: View) = IntArray(2).also(v::getLocationInWindow)[0]

    private fun viewWithText(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { viewWithText(v.getChildAt(it), text) }
        else -> null
    }

    private fun edits(v: View): List<EditText> = when (v) {
        is EditText -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { edits(v.getChildAt(it)) }
        else -> emptyList()
    }
}
