/*
 * Scroll helpers on ScrollableState, one animated and one immediate, each run inside a single
 * scroll block and return a distance.
 */
@file:JvmName("ScrollExtensionsKt")

package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.ScrollableState
import java.util.concurrent.atomic.AtomicReference

suspend fun ScrollableState.animateScrollBy(
    value: Float,
    animationSpec: AnimationSpec<Float> = spring()
): Float {
    // AnimateScrollByInner gets this holder, which is read as the result after animate returns.
    val previousValue = AtomicReference<Float?>(0f)

    scroll {
        animate(
            initialValue = 0f,
            targetValue = value,
            animationSpec = animationSpec,
            block = AnimateScrollByInner(previousValue, this)
        )
    }
    return previousValue.get()!!
}

suspend fun ScrollableState.scrollBy(value: Float): Float {
    var previousValue = 0f

    scroll {
        // This resolves to the ScrollScope member, not this extension, so it does not recurse.
        previousValue = scrollBy(value)
    }

    return previousValue
}
