package app.ui.modifier

/** Compose's [androidx.compose.ui.Modifier], under the name these screens import. */
typealias Modifier = androidx.compose.ui.Modifier
