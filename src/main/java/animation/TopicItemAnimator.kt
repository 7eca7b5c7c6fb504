package animation

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller for topic lists: the list scrolls until the chosen topic's row stands at the
 * top (callers set targetPosition and start it on the list's layout manager).
 */
class TopicItemAnimator(context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
