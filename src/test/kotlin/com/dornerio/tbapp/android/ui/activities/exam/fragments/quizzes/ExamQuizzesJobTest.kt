package com.dornerio.tbapp.android.ui.activities.exam.fragments.quizzes

import android.app.Activity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Exam quizzes: the exam page's quizzes link lists the quizzes of the exam's series, each with its start button, and none of its tests. */
@RunWith(RobolectricTestRunner::class)
class ExamQuizzesJobTest {

    @After
    fun close() = Screens.settle()

    @Test
    fun anExamsQuizzesShowWithTheirStartButton() {
        SignedIn.student()
        val exam = Screens.data["targets"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == "t-ssc-cgl" }
        val tests = Screens.data["testSeries"].asJsonArray.map { it.asJsonObject }.filter { exam["id"] in it["targets"].asJsonArray }
            .flatMap { s -> s["tests"].asJsonArray.map { it.asJsonObject } }
        val (quizzes, others) = tests.partition { it["isQuiz"]?.asBoolean == true }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // as the exam page's quick-access bar opens it (ExamQuickAccessViewHolder)
        BelsaNixActivity.start(host, exam["id"].asString, exam["title"].asString, false)
        val screen = Screens.start(BelsaNixActivity::class.java, shadowOf(host).nextStartedActivity)
        val root = screen.window.decorView

        Screens.waitFor(root) { Screens.texts(root).containsAll(quizzes.map { it["title"].asString } + "Start quiz") }
        assertFalse(Screens.texts(root).any { t -> others.any { it["title"].asString == t } })
    }
}
