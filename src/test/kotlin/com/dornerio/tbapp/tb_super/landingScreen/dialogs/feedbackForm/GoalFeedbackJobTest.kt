/*
 * Signs a student in, makes the first goal their selected goal through the repository, then opens
 * the goal's landing activity and waits for the feedback form dialog to appear somewhere in its
 * fragment tree. Each feedback form for that goal is taken as one question, in data order. The
 * test waits for the question's title and first option, then taps that option. After the last
 * question it waits for the finished layout. The two private helpers flatten the fragment tree and
 * the view tree so that the searches reach nested dialogs and nested option buttons.
 */
package com.dornerio.tbapp.tb_super.landingScreen.dialogs.feedbackForm

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.tb_super.landingScreen.ObreDexLandingActivity
import app.evmevio.SuperCommonRepo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The goal page's feedback form (SuperFeedbackFormDialogFragment, shown as the page of the student's own goal loads while the backend asks): each question answered in turn, then the thanks. */
@RunWith(RobolectricTestRunner::class)
class GoalFeedbackJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun theGoalsQuestionsAreAnsweredOneAfterAnother() {
        SignedIn.student()
        val goal = Screens.data["goals"].asJsonArray[0].asJsonObject
        // Only forms in the "goals" collection whose goalIds include this goal are kept, and their
        // order here is the order the questions are expected to show.
        val forms = Screens.data["feedbackForms"].asJsonArray.map { it.asJsonObject }
            .filter { f -> f["collection"].asString == "goals" && f["goalIds"].asJsonArray.any { it.asString == goal["id"].asString } }
        // the student makes it their goal, as the goal's courses page does (GoalAllCoursesViewModel.postSelectedGoal)
        runBlocking { SuperCommonRepo().postSelectedGoalLaunch(goal["id"].asString, "currentActiveGoal") }
        // A bare activity, set up only to serve as the context for the landing intent.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val landing = Screens.start(ObreDexLandingActivity::class.java,
            Intent(from, ObreDexLandingActivity::class.java).putExtra("goal_id", goal["id"].asString))
        // The dialog may sit in a child fragment manager, so the search goes through all() rather
        // than only the activity's own fragments.
        val form = Screens.waitFor { all(landing.supportFragmentManager).filterIsInstance<SuperFeedbackFormDialogFragment>().firstOrNull()?.view }

        forms.forEach { question ->
            val first = question["options"].asJsonArray[0].asJsonObject["text"].asString
            Screens.waitFor(form) { Screens.texts(form).containsAll(listOf(question["title"].asString, first)) }
            // isShown skips options of hidden questions that carry the same text, and first()
            // throws if no shown button matches.
            buttons(form).first { it.text == first && it.isShown }.performClick()
        }
        Screens.waitFor(form) { form.findViewById<View>(Screens.idOf(landing, "finished_layout")).isShown }
    }

    /**
     * Walks depth first, each fragment before its children's, and stops at managers holding no
     * fragments.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Collects compound buttons in view-tree order, and a compound button is returned without
     * looking inside it.
     */
    private fun buttons(v: View): List<CompoundButton> = when (v) {
        is CompoundButton -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) }
        else -> emptyList()
    }
}
