/*
 * Routes navigation requests from search screens to whatever code receives from its channel. Each
 * request is a Triple of two untyped values and a SearchNavTarget naming the screen. Senders call
 * initSearchChannel, and receivers read the same channel through getChannel.
 */
package search

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object SearchModule {

    private val tag = "SearchModule"
    /**
     * Channel() with no capacity is a rendezvous channel: each send waits until a receiver takes
     * the value.
     */
    private var channel =
        Channel<Triple<Any?, Any?, SearchNavTarget>>()

    /**
     * Names the destination a receiver should open for a request.
     */
    enum class SearchNavTarget {
        START_EXAM_SCREEN_ACTIVITY,
        START_BLOG_POST_ACTIVITY,
        START_VIDEO_ACTIVITY,
        START_COURSE_SELLING_ACTIVITY,
        START_COURSE_ACTIVITY,
        START_SUPER_COURSE_ACTIVITY,
        START_EDUCATORS_ACTIVITY,
        START_PURCHASED_COURSE_ACTIVITY,
        START_COURSE_VIDEO_ACTIVITY,
        START_LIVE_COURSE_NOTES_ACTIVITY,
        START_TEST_ANALYSIS2_ACTIVITY,
        START_TEST_QUESTION_ACTIVITY,
        START_TEST_PROMOTION_ACTIVITY,
        START_TEST_ATTEMPT_ACTIVITY,
        START_LESSON_EXPLORE_ACTIVITY,
        START_COURSE_PRACTICE_ACTIVITY,
        START_ZALTETIA_FRAGMENT,
        OPEN_PASS_PRO_SUBS_FRAGMENT
    }

    fun getChannel() = channel

    private lateinit var application: Application

    /**
     * Gets Tag.
     *
     * @return the tag
     */
    fun getTag() = tag

    fun setApplication(tbApplication: Application) {
        application = tbApplication
    }

    fun initSearchChannel(triple: Triple<Any?, Any?, SearchNavTarget>) {
        // Each call launches its own coroutine on the main dispatcher in a new scope, so the
        // caller returns at once. The send then waits there until a receiver reads.
        CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
            getChannel().send(triple)
        }
    }
}
