/*
 * Renders the streak card through Compose in a Robolectric activity, then waits frame by frame
 * until its texts or progress bars match what a change of input should show. A hand-made
 * ScreenStateActions supplies the flows the card reads, and the test drives one of them.
 * Screens.settle runs whatever each test left queued.
 */
package app.streak.ui

import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.models.tb_super.analytics.ui.StudyStreakUiData
import com.dornerio.tbapp.models.tb_super.analytics.ui.TimeSpentLogUiData
import com.dornerio.tbapp.resource_module.R
import dashboard.callbacks.ScreenStateActions
import kotlinx.coroutines.flow.MutableStateFlow
import android.view.View
import android.view.ViewGroup
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The study streak card as the dashboard's streak row draws it, as its data and the screen's streak flows change. */
@RunWith(RobolectricTestRunner::class)
class StreakCardTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun aBrokenSuperStreakShowsAgainOnceTheSuperStreakIconHides() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = host.window.decorView
        val iconShown = MutableStateFlow<Boolean?>(true)
        // Only isEnabled is changed by the test, through iconShown; the other flows and callbacks
        // stay fixed.
        val actions = object : ScreenStateActions {
            override val count = MutableStateFlow<Int?>(null)
            override val isEnabled = iconShown
            override val pairState = MutableStateFlow<Pair<Boolean, Boolean>?>(false to false)
            override val progressCount = MutableStateFlow<Int?>(null)
            override fun onStart() {}
            override fun onStop() {}
            override fun removeIndex(list: Int) {}
            override fun selectIndex(list: Int) {}
            override fun setScale(offset: Float) {}
        }
        host.setContent { StreakCard(StudyStreakUiData(streakStatus = "SuperStreakBroken"), null, actions) }
        val ended = host.getString(R.string.super_streak_ended_title)
        // The texts must be non-empty first, so the absence of the ended title is checked only
        // once the card has drawn. Otherwise an empty first frame would pass.
        Screens.waitFor(root, frames = true) { Screens.texts(root).isNotEmpty() && ended !in Screens.texts(root) }
        // Hiding the icon through the flow alone, with no new data, must bring the ended title
        // back.
        iconShown.value = false
        Screens.waitFor(root, frames = true) { ended in Screens.texts(root) }
    }

    @Test
    fun todaysBarFollowsTheTimeLoggedSinceItWasFirstShown() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = host.window.decorView
        val section = { progress: Float ->
            StudyStreakUiData(streakStatus = "SuperStreak", timeSpentLog = arrayListOf(TimeSpentLogUiData(label = "T", progress = progress)))
        }
        // each bind of the streak row sets its content anew, with the day's data as it now stands
        for (progress in listOf(0.2f, 0.8f)) {
            // Each pass sets the content again with new data. The second wait passes only if the
            // bar takes 0.8 rather than keeping 0.2.
            val data = section(progress)
            host.setContent { StudyStreakSection(data, null, null) }
            Screens.waitFor(root, frames = true) { progress in bars(root) }
        }
    }

    /** The values the progress bars under [v] show. */
    private fun bars(v: View): List<Float> = when (v) {
        is ViewRootForTest -> v.semanticsOwner.getAllSemanticsNodes(false).mapNotNull { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.current }
        is ViewGroup -> (0 until v.childCount).flatMap { bars(v.getChildAt(it)) }
        else -> emptyList()
    }
}
