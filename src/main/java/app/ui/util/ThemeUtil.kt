package app.ui.util

import androidx.compose.runtime.Composable
import app.auth.ui.withHttpScheme as httpScheme

// The dark-surface check and the URL scheme helper of app.auth.ui, under the names these screens
// import.

@Composable
fun isDarkTheme(): Boolean = app.auth.ui.isDarkSurface()

fun String.withHttpScheme(): String = httpScheme()
