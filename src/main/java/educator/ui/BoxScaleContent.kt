/*
 * Fills a BoxWithConstraints with a radial gradient of the given colors, scaled from the incoming
 * constraints so the circular gradient takes on the box's proportions.
 */
package educator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.math.max

internal class BoxScaleContent(
    private val colors: List<Color>
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Stretch the radial gradient along the longer side of the box
        val aspectRatio = scope.maxWidth / scope.maxHeight
        // For a 300dp by 150dp box the ratio is 2, giving scale x 2 and y 1; a taller box flips
        // this, so neither axis shrinks.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .scale(max(aspectRatio, 1f), max(1 / aspectRatio, 1f))
                .background(Brush.radialGradient(colors))
        )
    }
}
