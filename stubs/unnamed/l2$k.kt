// Stand-in for the obfuscated library name l2.k as some compiled callers import it (unnamed.`l2$k`):
// androidx.compose.animation.core.AnimationSpecKt: k(durationMillis, delayMillis, easing) = tween (of Float values);
// d(animation, repeatMode, initialStartOffset) = infiniteRepeatable.
package unnamed

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

@Suppress("ClassName")
object `l2$k` {
    @JvmStatic
    fun k(durationMillis: Int, delayMillis: Int, easing: Easing): TweenSpec<Float> = tween(durationMillis, delayMillis, easing)

    @JvmStatic
    fun <T> d(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode, initialStartOffset: StartOffset): InfiniteRepeatableSpec<T> =
        infiniteRepeatable(animation, repeatMode, initialStartOffset)
}
