/*
 * Wraps Material's TopAppBar, with a back IconButton as the navigation icon and the caller's
 * trailing content as the actions. Three thin overloads map differently named back callbacks onto
 * the main function, so every variant draws the same bar with the default colour unless one is
 * passed.
 */
package app.auth.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

/**
 * The screens' top bar: a back arrow, the title on one line, and the caller's trailing actions.
 */
@Composable
fun AppTopBar(
    title: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.surface,
    trailingContent: @Composable RowScope.() -> Unit = {},
    onBackClick: () -> Unit,
) {
    // Long titles stay on one line and end in an ellipsis instead of wrapping.
    TopAppBar(
        title = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // The auto-mirrored arrow flips in right-to-left layouts, and "Back" is what
                // accessibility services read.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        },
        actions = trailingContent,
        backgroundColor = backgroundColor,
    )
}

// Callers name the back callback in these ways too; each is onBackClick.

@Composable
fun AppTopBar(title: String, onBackButtonClick: () -> Unit) = AppTopBar(title = title, onBackClick = onBackButtonClick)

/**
 * Keeps the caller's modifier; the background and trailing content take the defaults.
 */
@Composable
fun AppTopBar(title: String, onBackCallback: () -> Unit, modifier: Modifier = Modifier) =
    AppTopBar(title = title, modifier = modifier, onBackClick = onBackCallback)

/**
 * The back callback comes last, so in a trailing-lambda call the lambda sets the back action, not
 * the trailing content.
 */
@Composable
fun AppTopBar(title: String, trailingContent: @Composable RowScope.() -> Unit, onLeadingIconPressed: () -> Unit) =
    AppTopBar(title = title, trailingContent = trailingContent, onBackClick = onLeadingIconPressed)
