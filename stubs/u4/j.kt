// Stand-in for the obfuscated library name u4.j = coil.compose.SingletonAsyncImagePainterKt, as compiled code
// calls it: a(model, transform, onState, contentScale, filterQuality, composer, changed, defaults) =
// rememberAsyncImagePainter(model) with an explicit composer; bit n of defaults marks argument n as left out,
// which then takes the library's own default (filter quality as its int: 0 None, 1 Low, 2 Medium, 3 High).
package u4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

object j {
    @JvmStatic
    fun a(
        model: Any?, transform: ((AsyncImagePainter.State) -> AsyncImagePainter.State)?,
        onState: ((AsyncImagePainter.State) -> Unit)?, contentScale: ContentScale?, filterQuality: Int,
        composer: Composer, changed: Int, defaults: Int,
    ): AsyncImagePainter {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val read: @Composable () -> AsyncImagePainter = {
            rememberAsyncImagePainter(
                model,
                transform = if (given(1) && transform != null) transform else AsyncImagePainter.DefaultTransform,
                onState = if (given(2)) onState else null,
                contentScale = if (given(3) && contentScale != null) contentScale else ContentScale.Fit,
                filterQuality = if (given(4)) filterQuality(filterQuality) else DrawScope.DefaultFilterQuality,
            )
        }
        @Suppress("UNCHECKED_CAST")
        return (read as (Composer, Int) -> AsyncImagePainter)(composer, 0)
    }

    private fun filterQuality(value: Int): FilterQuality = when (value) {
        0 -> FilterQuality.None
        1 -> FilterQuality.Low
        3 -> FilterQuality.High
        else -> FilterQuality.Medium
    }
}
