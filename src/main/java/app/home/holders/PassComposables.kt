/*
 * Defines composable lambdas for a tall banner background: a full-width, 400dp box filled with a
 * vertical gradient. The gradient's colors depend on whether isDarkSurface reports a dark surface.
 * A preview entry wraps the banner in AppTheme.ThemeContent.
 */
package app.home.holders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.auth.ui.isDarkSurface
import app.ui.typography.AppTheme

object PassComposables {

    /**
     * Reads courseBannerContent when the lambda runs, not when the object initializes, so it works
     * even though that property is declared after this one.
     */
    val passPreviewContent: @Composable () -> Unit = {
        AppTheme.ThemeContent(content = courseBannerContent)
    }

    val courseBannerContent: @Composable () -> Unit = {
        val bg = if (isDarkSurface()) {
            // Gradient stops run from top to bottom in list order, so the first color sits at the
            // top edge of the box.
            listOf(
                Color(0x810033BA),
                Color(0x370033BA),
                Color(0x00222426)
            )
        } else {
            listOf(
                Color(0xFFCCDBFF),
                Color(0xFFCCDBFF),
                Color(0xFFF0F2F7)
            )
        }

        Box(
            modifier = Modifier
                .height(400.dp)
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        colors = bg
                    )
                )
        )
    }
}
