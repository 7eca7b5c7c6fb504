/*
 * Holds the application reference and a shared channel through which callers post navigation
 * requests as triples. ReattemptDialogHelper posts a context or activity, a payload and an
 * ActivityTarget naming the screen or sheet to open. initApplication must run before tbApplication
 * is read, since an unset lateinit property throws.
 */
package analysis.holders

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object BaseTestSeriesModule {
    lateinit var tbApplication: Application
    val TAG = "BaseTestSeriesModule"
    fun initApplication(tbApplication: Application) {
        BaseTestSeriesModule.tbApplication = tbApplication
    }

    /**
     * Created with no capacity argument, so it is a rendezvous channel: each send suspends until
     * some receiver takes the value.
     */
    val eventFlow = Channel<Triple<Any, Any, Any>>()

    enum class ActivityTarget {
        START_PASS_ACTIVITY,
        START_SEARCH_ACTIVITY,
        START_SCHOLARSHIP_DETAILS_ACTIVITY,
        START_TEST_SERIES_SECTION_ACTIVITY,
        START_COURSE_SELLING_ACTIVITY,
        START_COURSE_SELLING_KNOW_MORE_ACTIVITY,
        START_COURSE_SELLING_CLAIM_NOW_ACTIVITY,
        START_ADD_EXAMS_ACTIVITY,
        START_TEST_PROMOTION_ACTIVITY,
        START_ATTEMPTED_TEST_ACTIVITY,
        START_ATTEMPTED_TEST_FOR_SUPER_ACTIVITY,
        START_SUGGESTED_TEST_ACTIVITY,
        START_SECTION_TEST_VIEW_HOLDER,
        START_TEST_ANALYSIS_ACTIVITY,
        START_TEST_ATTEMPT_WITH_PARENT_ID_ACTIVITY,
        START_TEST_ATTEMPT_WITHOUT_PARENT_ID_ACTIVITY,
        START_ENROLLED_STATE_TEST_SERIES,
        START_TEST_ATTEMPT_ACTIVITY_FOR_REATTEMPT,
        START_TB_PASS_BOTTOM_SHEET,
        START_PASS_PRO_BOTTOM_SHEET,
        START_COMBINED_PASS_BOTTOM_SHEET
    }

    /**
     * Each call builds a fresh main-thread scope and launches the send there, so the caller
     * returns at once while the coroutine waits for a receiver.
     */
    fun initBaseTestSeriesModule(triple: Triple<Any, Any, Any>) {
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            eventFlow.send(triple)
        }
    }

    /** The same as [initBaseTestSeriesModule], under the name most callers use. */
    fun emitTriple(triple: Triple<Any, Any, Any>) = initBaseTestSeriesModule(triple)

}
