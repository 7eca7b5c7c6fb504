package app.streak.ui

import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.models.tb_super.analytics.ui.StudyStreakUiData
import com.dornerio.tbapp.resource_module.R
import dashboard.callbacks.ScreenStateActions
import kotlinx.coroutines.flow.MutableStateFlow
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
        Screens.waitFor(root, frames = true) { Screens.texts(root).isNotEmpty() && ended !in Screens.texts(root) }
        iconShown.value = false
        Screens.waitFor(root, frames = true) { ended in Screens.texts(root) }
    }
}
