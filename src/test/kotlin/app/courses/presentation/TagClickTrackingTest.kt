/*
 * Swaps the application analytics listener for one that records Firebase event names and builds
 * the all-courses view model from real repositories. Each test taps the second subject, not the
 * selected first: first through the list and chip handlers called directly, then through the
 * pinned header rendered with four subjects and with two.
 */
package app.courses.presentation

import allcourses.GoalAllCoursesRepositoryImpl
import androidx.activity.compose.setContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import app.analytics.events.AnalyticsEvent7
import app.evmevio.GoalSubscriptionPageRepo
import app.evmevio.SuperCommonRepo
import app.goal.usecases.ClassFeatureCounter
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.analytics.AnalyticsListener
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import goal.courses.usecase.GetAllCoursesUseCase
import goal.courses.usecase.GetCoursesByTagIdUseCase
import goal.courses.usecase.GetTagsUseCase
import obredex.allcourses.GoalAllCoursesViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A tap on a goal's course subject that is not the one shown: the click is tracked once. */
@RunWith(RobolectricTestRunner::class)
class TagClickTrackingTest {
    /**
     * Event names in send order; cleared before each tap so only that tap's events are compared.
     */
    private val sent = ArrayList<String>()
    /**
     * The listener found at setup, restored after each test so later tests send to it.
     */
    private lateinit var app: AnalyticsListener

    @Before
    fun listen() {
        app = AnalyticsRouter.application
        AnalyticsRouter.application = object : AnalyticsListener {
            override fun onEventTracked(analyticsEvent: AnalyticsEvent7, provider: AnalyticsRouter.AnalyticsProvider) {
                // Only the Firebase provider is recorded, so an event sent to several providers
                // counts once.
                if (provider == AnalyticsRouter.AnalyticsProvider.FIREBASE) sent.add(analyticsEvent.eventName)
            }
        }
    }

    @After
    fun settle() {
        AnalyticsRouter.application = app
        Screens.settle()
    }

    /**
     * Only the first tag is selected, so index 1 is always a subject not currently shown.
     */
    private fun tags(count: Int) = listOf("Maths", "English", "Reasoning", "GK").take(count)
        .mapIndexed { i, title -> TagStats(id = "tag-$i", titles = title, isSelected = i == 0) }

    // as the goal's all-courses page makes it (AllCoursesFragment)
    private fun viewModel() = GoalAllCoursesViewModel(
        GetAllCoursesUseCase(GoalAllCoursesRepositoryImpl(), GoalSubscriptionPageRepo()),
        GetCoursesByTagIdUseCase(GoalAllCoursesRepositoryImpl(), ClassFeatureCounter()),
        GetTagsUseCase(SuperCommonRepo())
    )

    @Test
    fun aTapOnAnotherSubjectInTheListTracksOneClick() {
        val tags = tags(4)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        TagClickHandler(tags, "goal-1", "Goal", host, viewModel(), mutableStateOf(0))(1, tags[1])
        assertEquals(listOf("tag_clicked"), sent)
        // up to three subjects the page shows them as chips
        sent.clear()
        TagItemClickHandler(1, tags[1], "goal-1", "Goal", host, viewModel(), tags, mutableStateOf(0))("English")
        assertEquals("chip", listOf("tag_clicked"), sent)
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Test
    fun aTapOnAnotherSubjectInThePinnedHeaderTracksOneClick() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = host.window.decorView
        // past three subjects the header shows them in a filter list, up to three as a row of chips
        for (count in listOf(4, 2)) {
            val tags = tags(count)
            // Tags are put into the view model before composing so the header has subjects to
            // draw.
            val viewModel = viewModel().apply { tagStats.value = tags }
            val header = StickyHeaderContent(viewModel, null, "goal-1", "Goal", false, host.supportFragmentManager,
                mutableStateOf(tags), host, mutableStateOf(0))
            // Each pass replaces the activity's content, so only the current header is on screen.
            host.setContent { LazyColumn { stickyHeader { header(this) } } }
            // Runs frames until English is drawn.
            Screens.waitFor(root, frames = true) { "English" in Screens.texts(root) }
            // Drops events raised while composing the header, so only the tap is counted.
            sent.clear()
            Screens.tapText(root, "English")
            // The message names the subject count, showing which layout failed.
            assertEquals("$count subjects", listOf("tag_clicked"), sent)
        }
    }
}
