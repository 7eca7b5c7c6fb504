package com.dornerio.tbapp.android.current_affairs

import android.app.Activity
import android.view.View
import app.prefs.AppPrefs
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens.waitFor
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.ca_module.views.CAActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Current affairs' quizzes: the news cards' quiz link opens the quiz tab, which lists the quizzes of the student's exam. */
@RunWith(RobolectricTestRunner::class)
class CurrentAffairsQuizJobTest {

    @After
    fun close() = Screens.settle()

    @Test
    fun quizTabListsTheExamsQuizzes() {
        SignedIn.student()
        val exam = "t-ssc-cgl"
        AppPrefs.saveSelectedExam(exam)   // the exam the student picked at onboarding
        val quizzes = Screens.data["testSeries"].asJsonArray.map { it.asJsonObject }
            .filter { s -> s["targets"].asJsonArray.any { it.asString == exam } }
            .flatMap { it["tests"].asJsonArray.map { t -> t.asJsonObject } }
            .filter { it["isQuiz"]?.asBoolean == true }.map { it["title"].asString }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CAActivity.launch(host, null)   // as the study tab's current-affairs card opens it
        val news = Screens.start(CAActivity::class.java, shadowOf(host).nextStartedActivity)
        val quizLink = waitFor { news.findViewById<View>(idOf(news, "title_text"))?.takeIf { it.isShown } }
        quizLink.performClick()

        val opened = waitFor { shadowOf(news).nextStartedActivity }
        val screen = Screens.start(CurrentAffairsActivity::class.java, opened)
        waitFor(screen.window.decorView) { Screens.texts(screen.window.decorView).containsAll(quizzes) }
        assertTrue(quizzes.isNotEmpty())
    }
}
