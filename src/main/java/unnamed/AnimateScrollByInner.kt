package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Per-frame step of animateScrollBy: scrolls by the distance the animation moved since the last
 * frame and adds what the scroll consumed to previousValue.
 */
class AnimateScrollByInner(
    private val previousValue: AtomicReference<Float?>,
    private val scope: ScrollScope
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        val previous = previousValue.get() ?: 0f
        previousValue.set(previous + scope.scrollBy(value - previous))
    }
}
