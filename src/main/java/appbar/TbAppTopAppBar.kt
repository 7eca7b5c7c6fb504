package appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

/**
 * A top bar with a back arrow, the title on one line and the caller's actions, drawn in the given
 * background and content colours (screens that change them while their content scrolls).
 */
@Composable
fun TbAppTopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    elevation: Dp,
    topAppBarContentColor: Color,
    topAppBarActionContent: @Composable RowScope.() -> Unit = {},
    onClickBack: () -> Unit,
) {
    TopAppBar(
        title = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onClickBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = topAppBarContentColor)
            }
        },
        actions = topAppBarActionContent,
        backgroundColor = backgroundColor,
        contentColor = topAppBarContentColor,
        elevation = elevation,
    )
}
