/*
 * Drives the scholarship survey screen end to end as a signed-in student. The test takes the
 * feedback forms of the scholarships collection and opens ScholarshipSurveyActivity with the
 * scholarship's test and ids. It waits for every question and its first option, checks the layout,
 * answers each question with its first option and submits. The screen finishing and a thank-you
 * toast show the answers were sent.
 */
package com.dornerio.tbapp.scholarship_module.scholarshipTest.survey

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The scholarship test's survey (as ScholarshipDetailViewHolder opens it): the backend's questions with their options; answered, it is sent and closes. */
@RunWith(RobolectricTestRunner::class)
class ScholarshipSurveyJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun theSurveyIsAnsweredAndSent() {
        SignedIn.student()
        val scholarship = Screens.data["scholarships"].asJsonArray[0].asJsonObject
        // Only forms whose collection is scholarships are expected on this screen.
        val forms = Screens.data["feedbackForms"].asJsonArray.map { it.asJsonObject }.filter { it["collection"].asString == "scholarships" }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = Intent(from, ScholarshipSurveyActivity::class.java).putExtra("test_id", scholarship["test"].asString)
            .putExtra("test_name", "Scholarship test").putExtra("scholarship_id", scholarship["id"].asString)
        val screen = Screens.start(ScholarshipSurveyActivity::class.java, intent)
        val root = screen.window.decorView
        // firstOptions[i] belongs to forms[i], so the index pairs each question with the answer
        // chosen for it.
        val firstOptions = forms.map { it["options"].asJsonArray[0].asJsonObject["text"].asString }
        Screens.waitFor(root) { Screens.texts(root).containsAll(forms.map { it["title"].asString } + firstOptions) }

        // each question stands above its options, and the submit button says so
        val top = { v: View -> IntArray(2).also(v::getLocationInWindow)[1] }
        // The option is found by its text, so if two questions shared an option's text, the first
        // match in the tree would be used.
        forms.forEachIndexed { i, form -> assertTrue(top(Screens.withText(root, form["title"].asString)!!) < top(radios(root).first { it.text == firstOptions[i] })) }
        assertEquals("Submit", Screens.text(root, "submit_tv"))
        firstOptions.forEach { text -> radios(root).first { it.text == text }.performClick() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the button takes no tap within half a second of the last
        root.findViewById<View>(Screens.idOf(screen, "sc_btn_cl")).performClick()
        // Submitting closes the screen, so the wait ends once the activity is finishing.
        Screens.waitFor(root) { screen.isFinishing }
        assertEquals("Thank you!", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Walks the view tree depth-first and returns the radio buttons in child order, which is the
     * order the first-match lookups above rely on.
     */
    private fun radios(v: View): List<RadioButton> = when (v) {
        is RadioButton -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { radios(v.getChildAt(it)) }
        else -> emptyList()
    }
}
