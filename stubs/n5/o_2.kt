// Stand-in for the obfuscated library name n5.o_2 = com.airbnb.lottie.compose.RememberLottieCompositionKt, as
// compiled code calls it: r(spec, imageAssetsFolder, fontAssetsFolder, fontFileExtension, cacheKey, onRetry,
// composer, changed, defaults) = rememberLottieComposition with an explicit composer. Its callers leave the five
// optional arguments out (defaults 62), so the composition is loaded with the library's own defaults.
package n5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

object o_2 {
    @JvmStatic
    fun r(
        spec: LottieCompositionSpec, imageAssetsFolder: String?, fontAssetsFolder: String?, fontFileExtension: String?,
        cacheKey: String?, onRetry: Any?, composer: Composer, changed: Int, defaults: Int,
    ): LottieCompositionResult {
        val content: @Composable () -> LottieCompositionResult = { rememberLottieComposition(spec) }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> LottieCompositionResult)(composer, 0)
    }
}
