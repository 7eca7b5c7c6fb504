package app.auth.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** Whether the surface around the caller is dark: the theme's colours are the dark scheme. */
@Composable
@ReadOnlyComposable
fun isDarkSurface(): Boolean = !MaterialTheme.colors.isLight
