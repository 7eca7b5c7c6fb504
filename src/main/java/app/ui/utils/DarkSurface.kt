package app.ui.utils

import androidx.compose.runtime.Composable

/** The dark-surface check of app.auth.ui, under the name these screens import. */
@Composable
fun isDarkSurface(): Boolean = app.auth.ui.isDarkSurface()
