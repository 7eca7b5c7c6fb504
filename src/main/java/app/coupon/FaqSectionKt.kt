/*
 * Shows a tappable FAQ card that opens and closes. A tap on the card flips a remembered expanded
 * flag, resets the selected item to 0, and calls onFAQExpanded only when the card opens. While
 * open, each FaqItem is drawn as an AccordionItem that gets its own index and the current
 * selection. A click on one item stores its index and passes it to onIndexChanged.
 */
package app.coupon

import app.forms.AccordionItem
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.models.passes.models.FaqItem
import com.dornerio.tbapp.resource_module.R
import app.ui.modifiers.coloredShadow as setTBCardShadow
import theme.cardBgPrimary
import theme.dividerColorDark
import theme.dividerColorLight
import app.ui.typography.footnote
import app.ui.theme.isDarkTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FaqSection(
    faqs: List<FaqItem>,
    onFAQExpanded: () -> Unit,
    onIndexChanged: (Int) -> Unit = {},
    ) {
    val context = LocalContext.current
    Spacer(modifier = Modifier.height(48.dp))
    // Both values are kept with remember, so they last across recompositions but start over
    // (closed, index 0) if FaqSection leaves composition.
    val isExpanded = remember { mutableStateOf(false) }
    val selectedIndex = remember { mutableStateOf(0) }
    Card(
        shape = RoundedCornerShape(10.dp),
        backgroundColor = MaterialTheme.colors.surface,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .setTBCardShadow(MaterialTheme.colors.cardBgPrimary, 0.1f, 10.dp, 2.dp, 2.dp, 0.dp),
        onClick = {
            isExpanded.value = !isExpanded.value
            // every toggle starts again from the first item
            selectedIndex.value = 0
            if (isExpanded.value){
                // Closing the card never calls this, so callers see only the transitions to open.
                onFAQExpanded()
            }
        },
    ) {
        Column {
            Row(
                modifier = Modifier
                    .padding(12.dp)
                    .height(32.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.faq_full_form),
                    modifier = Modifier.weight(0.8f),
                    color = MaterialTheme.colors.onSurface,
                    style = footnote
                )
                // An up arrow means the list is showing and a down arrow means it is hidden,
                // matching isExpanded.
                Icon(
                    imageVector = if (isExpanded.value) {
                        Icons.Default.KeyboardArrowUp
                    } else {
                        Icons.Default.KeyboardArrowDown
                    },
                    contentDescription = "faq expanded indicator",
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colors.onSurface.copy(0.6f)
                )
                // This gap keeps the arrow 10dp from the card's right edge.
                Spacer(modifier = Modifier.width(10.dp))
            }
            // The items are composed only while expanded and animate in and out. If faqs is empty,
            // opening shows just the divider.
            AnimatedVisibility(visible = isExpanded.value) {
                Column {
                    Divider(color = if (isDarkTheme()) dividerColorDark else dividerColorLight)
                    // Every item gets the same selectedIndex, and each AccordionItem compares it
                    // with its own index.
                    faqs.forEachIndexed { index, item ->
                        AccordionItem(
                            item.header,
                            item.content,
                            index,
                            selectedIndex.value,
                            MaterialTheme.colors.surface
                        ) { clickedIndex ->
                            selectedIndex.value = clickedIndex
                            // The clicked index is reported after the state is set, so a tap on
                            // the third item stores and reports 2. The reset to 0 when the card is
                            // toggled is not reported here.
                            onIndexChanged(selectedIndex.value)
                        }
                    }
                }
            }
        }
    }
}
