package com.dornerio.tbapp.android.ui.activities.exam.fragments.categoriesquizzes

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

/** Category quizzes: a quiz category of an exam's quizzes page lists the exam's quizzes under the category's name, each with its start button, and none of its tests. */
@RunWith(RobolectricTestRunner::class)
class CategoryQuizzesJobTest {

    @After
    fun close() = Screens.settle()

    @Test
    fun aCategorysQuizzesShowWithTheirStartButton() {
        SignedIn.student()
        val exam = Screens.data["targets"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == "t-ssc-cgl" }
        val tests = Screens.data["testSeries"].asJsonArray.map { it.asJsonObject }.filter { exam["id"] in it["targets"].asJsonArray }
            .flatMap { s -> s["tests"].asJsonArray.map { it.asJsonObject } }
        val (quizzes, others) = tests.partition { it["isQuiz"]?.asBoolean == true }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // as the exam's quizzes page opens a category (BelsaNixFragment.onEventMainThread(Category))
        CategoriesQuizzesActivity.launcher.launch(host, exam["id"].asString, exam["title"].asString, "daily", "Daily quizzes")
        val screen = Screens.start(CategoriesQuizzesActivity::class.java, shadowOf(host).nextStartedActivity)
        val root = screen.window.decorView

        Screens.waitFor(root) { Screens.texts(root).containsAll(quizzes.map { it["title"].asString } + "Daily quizzes" + "Start quiz") }
        assertFalse(Screens.texts(root).any { t -> others.any { it["title"].asString == t } })
    }
}
