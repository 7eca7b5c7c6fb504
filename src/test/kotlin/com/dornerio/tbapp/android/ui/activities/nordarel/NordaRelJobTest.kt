package com.dornerio.tbapp.android.ui.activities.nordarel

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import app.exam.holders.YourTargetsViewHolder
import app.onboarding2.OnboardingRepo
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** More exams: the student's enrolled exams, one of them removed from its row's menu. */
@RunWith(RobolectricTestRunner::class)
class NordaRelJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun anExamRemovedFromItsMenuLeavesTheEnrolledExams() {
        SignedIn.student()
        val exams = Screens.data["targets"].asJsonArray.take(2).map { it.asJsonObject }
        val (kept, removed) = exams.map { it["title"].asString }
        // what onboarding does for two picked exams: the backend enrols them
        runBlocking { OnboardingRepo(RuntimeEnvironment.getApplication().resources).postTargetsAddDelete(ArrayList(exams.map { it["id"].asString }), emptyList()) }
        // No dashboard card creates StudentMoreExamsViewHolder, so the page opens as its launcher opens it.
        val host = Screens.start(Activity::class.java, Intent())
        NordaRelActivity.launch(host)
        val page = Screens.start(NordaRelActivity::class.java, shadowOf(host).nextStartedActivity)
        val list = page.findViewById<RecyclerView>(Screens.idOf(page, "explore_exams_rv"))
        Screens.waitFor(page.window.decorView, frames = true) { enrolled(list).map { it.first } == listOf(kept, removed) }

        // the removed exam's row: its menu icon, then "Remove exam"
        val row = enrolled(list).first { it.first == removed }.second
        row.findViewById<View>(Screens.idOf(page, "more_iv")).performClick()
        val menu = shadowOf(page.application).latestPopupWindow.contentView as ListView
        Screens.layOut(menu)
        val item = Screens.withText(menu, "Remove exam")!!
        val at = menu.getPositionForView(item)
        menu.performItemClick(item, at, menu.getItemIdAtPosition(at))
        // frame by frame, as on a phone: the page is laid out when it asks to be
        Screens.waitFor(step = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }) {
            (enrolled(list).map { it.first } == listOf(kept)).takeIf { it }
        }
    }

    /** The enrolled exams' rows the page shows, each with its exam's title. */
    private fun enrolled(list: RecyclerView): List<Pair<String, View>> =
        (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildViewHolder(it) is YourTargetsViewHolder }
            .map { Screens.text(it, "target_name_tv") to it }
}
