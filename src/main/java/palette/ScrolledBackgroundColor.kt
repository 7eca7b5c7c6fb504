package palette

import androidx.compose.ui.graphics.Color
import app.ui.typography.grey100

/**
 * Background of the course landing page's top bar once the list has scrolled past its header
 * (the bar is white above it): the light grey of the theme's surfaces.
 */
val scrolledBackgroundColor: Color = grey100
