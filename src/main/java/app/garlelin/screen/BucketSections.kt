/*
 * Renders one section as a full-width card holding a checkbox and the section name, and keeps no
 * selection state of its own. Tapping the card or the checkbox both call onCheckBoxClicked with a
 * copy of the section carrying the new selection, the bucket id, and that same flag. The checkbox
 * changes only when the caller passes back updated SectionsData.
 */
package app.garlelin.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bucket.SectionsData
import app.ui.theme.isSystemInDarkTheme
import app.ui.typography.cardBackgroundDark
import app.ui.typography.cardBackgroundLight
import app.ui.typography.cardTextColor
import app.ui.typography.sectionTextStyle

/**
 * The opt-in is required because the clickable Card overload taking onClick is experimental in
 * Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BucketSections(sectionsData: SectionsData,bucketId:String,onCheckBoxClicked:(SectionsData,String,Boolean)->Unit) {

    Column {
        // A card tap flips the current value: if isSelected is false, the callback gets a copy
        // with isSelected true, bucketId, and true.
        Card(
            onClick = {
                onCheckBoxClicked.invoke(
                    sectionsData.copy(isSelected = !sectionsData.isSelected),
                    bucketId,
                    !sectionsData.isSelected
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = if (isSystemInDarkTheme()) cardBackgroundDark else cardBackgroundLight,
            elevation = 0.dp,
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 11.dp, bottom = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // onCheckedChange hands over the requested value, so this path sends the same
                // triple as the card tap.
                Checkbox(
                    checked = sectionsData.isSelected,
                    onCheckedChange = { checked->
                        onCheckBoxClicked.invoke(
                            sectionsData.copy(isSelected = checked),
                            bucketId,
                            checked
                        )
                    },
                )
                // The text colour comes from a theme colour extension, not from the dark-mode
                // check used for the card background.
                Text(
                    text = sectionsData.name,
                    color = MaterialTheme.colors.cardTextColor,
                    style = sectionTextStyle
                )
            }
        }
    }
}
