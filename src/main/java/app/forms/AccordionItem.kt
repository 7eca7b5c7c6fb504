/*
 * Draws one collapsible row whose open state is decided by the caller: it is expanded only when
 * its index equals selectedIndex, and a click reports back the index the caller should store next.
 * A title always shows, the subtitle animates in below it only while expanded, and an arrow icon
 * at the end points up or down to match.
 */
package app.forms

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.typography.subtitleColor
import app.ui.typography.subtitleTextStyle
import app.ui.typography.titleTextStyle

@Composable
fun AccordionItem(
    title: String,
    subtitle: String = "",
    index: Int,
    selectedIndex: Int,
    backgroundColor: Color = MaterialTheme.colors.surface,
    onClick: (index: Int) -> Unit
) {
    val isExpanded = selectedIndex == index
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .clickable {
                // A click on the open row sends -1 to collapse it, otherwise its own index; with
                // selectedIndex 2, tapping item 2 sends -1 and tapping item 3 sends 3.
                onClick.invoke(
                    if (isExpanded) -1 else index
                )
            }
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The text column takes 80% of the row width, leaving room for the gap and the icon on the
        // right.
        Column(
            modifier = Modifier.fillMaxWidth(0.8f)
        ) {
            Text(
                text = title,
                color = MaterialTheme.colors.onSurface,
                style = titleTextStyle
            )
            // This gap stays even while collapsed, so the row always keeps 8dp below the title.
            Spacer(modifier = Modifier.height(8.dp))
            AnimatedVisibility(
                visible = isExpanded
            ) {
                Text(
                    text = subtitle,
                    color = MaterialTheme.colors.subtitleColor,
                    style = subtitleTextStyle
                )
            }
        }
        Spacer(modifier = Modifier.width(20.dp))
        Icon(
            imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
            contentDescription = "Accordion expanded indicator icon",
            modifier = Modifier.height(24.dp)
        )
    }
}
