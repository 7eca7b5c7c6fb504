// Stand-in for the obfuscated library name n5.e_2 = com.airbnb.lottie.compose.LottieAnimationKt, as compiled code
// calls it: a(composition, progress, modifier, outlineMasksAndMattes, applyOpacityToLayers, enableMergePaths,
// dynamicProperties, alignment, contentScale, composer, changed, defaults) = LottieAnimation at a fixed progress,
// with an explicit composer; bit n of defaults marks argument n as left out, which then takes the library's default.
package n5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieDynamicProperties

object e_2 {
    @JvmStatic
    fun a(
        composition: LottieComposition?, progress: Float, modifier: Modifier?, outlineMasksAndMattes: Boolean,
        applyOpacityToLayers: Boolean, enableMergePaths: Boolean, dynamicProperties: LottieDynamicProperties?,
        alignment: Alignment?, contentScale: ContentScale?, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val content: @Composable () -> Unit = {
            LottieAnimation(
                composition,
                { progress },
                modifier = modifier.takeIf { given(2) } ?: Modifier,
                outlineMasksAndMattes = given(3) && outlineMasksAndMattes,
                applyOpacityToLayers = given(4) && applyOpacityToLayers,
                enableMergePaths = given(5) && enableMergePaths,
                dynamicProperties = dynamicProperties.takeIf { given(6) },
                alignment = alignment.takeIf { given(7) } ?: Alignment.Center,
                contentScale = contentScale.takeIf { given(8) } ?: ContentScale.Fit,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
