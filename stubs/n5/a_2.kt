// Stand-in for the obfuscated library name n5.a_2 = com.airbnb.lottie.compose.AnimateLottieCompositionAsStateKt,
// as compiled code calls it: c(composition, isPlaying, restartOnPlay, clipSpec, speed, iterations,
// cancellationBehavior, composer, changed, defaults) = animateLottieCompositionAsState with an explicit composer;
// bit n of defaults marks argument n as left out, which then takes the library's default.
package n5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState

object a_2 {
    @JvmStatic
    fun c(
        composition: LottieComposition?, isPlaying: Boolean, restartOnPlay: Boolean, clipSpec: LottieClipSpec?,
        speed: Float, iterations: Int, cancellationBehavior: LottieCancellationBehavior?,
        composer: Composer, changed: Int, defaults: Int,
    ): LottieAnimationState {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val content: @Composable () -> LottieAnimationState = {
            animateLottieCompositionAsState(
                composition,
                isPlaying = if (given(1)) isPlaying else true,
                restartOnPlay = if (given(2)) restartOnPlay else true,
                clipSpec = if (given(3)) clipSpec else null,
                speed = if (given(4)) speed else 1f,
                iterations = if (given(5)) iterations else 1,
                cancellationBehavior = cancellationBehavior.takeIf { given(6) } ?: LottieCancellationBehavior.Immediately,
            )
        }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> LottieAnimationState)(composer, 0)
    }
}
