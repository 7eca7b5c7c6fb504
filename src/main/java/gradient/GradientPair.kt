package gradient

import androidx.compose.ui.graphics.Color

/**
 * One colour as both ends of a gradient (a flat band), for the NPS header's start and end colours
 * (app.feedback.compose npsStartGradient / npsEndGradient).
 */
fun Color.toGradiantPair(): Pair<Color, Color> = this to this
