package com.dornerio.tbapp.android.ui.activities.quizzes

import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.waitFor
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.SignedIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Quizzes: the quizzes screen lists the backend's quizzes, each with its start button. */
@RunWith(RobolectricTestRunner::class)
class QuizzesJobTest {

    @Test
    fun quizzesScreenListsTheQuizzes() {
        SignedIn.student()
        val quizzes = Screens.data["testSeries"].asJsonArray
            .flatMap { it.asJsonObject["tests"].asJsonArray }.map { it.asJsonObject }
            .filter { it["isQuiz"]?.asBoolean == true }.map { it["title"].asString }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        QuizzesActivity.launchDefault(host)   // as the test tab's "quizzes" link opens it
        val screen = Robolectric.buildActivity(QuizzesActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val shown = waitFor { Screens.texts(screen, "quizzes_rv").takeIf { t -> quizzes.all { it in t } } }
        val list = screen.findViewById<RecyclerView>(idOf(screen, "quizzes_rv"))
        val startButtons = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(idOf(screen, "start_test_btn")) }
        assertTrue(shown.toString(), quizzes.isNotEmpty() && startButtons.count { it.visibility == View.VISIBLE } == quizzes.size)
    }
}
