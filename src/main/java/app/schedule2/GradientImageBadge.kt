package app.schedule2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * A picture (the series instructor's) on the same dark gradient as the lesson badge: the image sits
 * gradientStartDp, gradientTopDp and gradientEndDp (in dp) inside the gradient's start, top and end
 * edges, placed at gradientTopAlignment, with a thin white border when showBorder is set. The picture
 * is at most 84 dp square (the collapsed card's 104 dp less its paddings), so that while it loads, with
 * no size of its own, it doesn't span the card, and the expanded card's join button keeps its words on
 * one line beside it.
 */
@Composable
fun GradientBadge(
    image: Painter,
    modifier: Modifier,
    showBorder: Boolean,
    gradientStartDp: Float,
    gradientTopDp: Float,
    gradientEndDp: Float,
    gradientTopAlignment: Alignment,
    contentDescription: String?
) {
    val shape = RoundedCornerShape(8.dp)
    val framed = if (showBorder) modifier.border(1.dp, Color.White, shape) else modifier
    Box(
        modifier = framed.background(
            brush = Brush.verticalGradient(listOf(Color(0xFF9299A4), Color(0xFF24272C))),
            shape = shape
        )
    ) {
        Image(
            painter = image,
            contentDescription = contentDescription,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .align(gradientTopAlignment)
                .padding(start = gradientStartDp.dp, top = gradientTopDp.dp, end = gradientEndDp.dp)
                .size(84.dp)
        )
    }
}
