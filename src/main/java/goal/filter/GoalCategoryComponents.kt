/*
 * Shows a list for picking one goal category tag on a surface with rounded top corners: a sticky
 * drag-handle header, then one radio-button row per tag with thin dividers between rows.
 * GoalCategoryFilterRow marks the row whose tag id matches selectedTag and passes each tap up
 * through onFilterTagSelected. It keeps no selection of its own, so the radio only moves when the
 * caller recomposes it with a new selectedTag. Each row is drawn by GoalCategoryChip, and the
 * header content comes from GoalFilterComposables.
 */
package goal.filter

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.models.tb_super.goalSelection.goalCategoryFilter.GoalCategoryTag
import app.ui.theme.isDarkTheme
import app.ui.typography.dividerColor
import theme.radioUnselectedDarkColor
import theme.radioUnselectedLightColor
import app.ui.typography.titleTextStyle
import theme.unselectedTextColor

/**
 * The opt-ins are needed because stickyHeader and the nested scroll interop connection are
 * experimental Compose APIs.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun GoalCategoryFilterRow(
    list: List<GoalCategoryTag>?,
    selectedTag: GoalCategoryTag,
    onFilterTagSelected: (GoalCategoryTag) -> Unit
) {
    // The scroll state is remembered, so the scroll position is kept when a new selection
    // recomposes the list.
    val state = rememberLazyListState()
    // This shadows the nullable parameter: a null list renders like an empty one, which leaves
    // only the sticky header.
    val list = list ?: emptyList()
    // The interop connection forwards the list's nested scroll deltas to an enclosing Android View
    // parent, so the list and a View-based container scroll together.
    Surface(
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = MaterialTheme.colors.surface,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                ),
            state = state,
            verticalArrangement = Arrangement.Top
        ) {
            // The header key comes from ItemType2, and row keys carry a different prefix, so the
            // header key can never equal a row key.
            stickyHeader(
                key = ItemType2.TYPE_DRAGGER_VIEW.key
            ) { GoalFilterComposables.stickyHeaderContent(this) }

            // Keys look like "type_goal_category-<id>". Two tags with the same id would produce
            // duplicate keys, which lazy lists reject at runtime.
            itemsIndexed(
                items = list,
                key = { _, listItem -> "${ItemType2.TYPE_GOAL_CATEGORY_ITEM.key}-${listItem.id}" }
            ) { index, tag ->
                Column {
                    // Selection is decided by comparing ids, not whole objects, so a tag with a
                    // matching id but a different title still shows as selected.
                    GoalCategoryChip(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        goalCategoryTitle = tag.title,
                        selected = tag.id == selectedTag.id,
                        onClick = {
                            onFilterTagSelected(tag)
                        }
                    )
                    // Divider between items, none after the last one
                    if (index < list.lastIndex) {
                        // With three tags, indices 0 and 1 get this 1dp line inset 16dp on each
                        // side, and index 2 (lastIndex) gets none.
                        Spacer(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(color = MaterialTheme.colors.dividerColor)
                        )
                    }
                }
            }
        }
    }
}

/**
 * The whole row is clickable, and so is the radio button inside it; both paths call onClick, so a
 * tap anywhere reports the tag.
 */
@Composable
fun GoalCategoryChip(
    modifier: Modifier,
    goalCategoryTitle: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    val selectedState = remember(selected) { mutableStateOf(selected) }
    Row(
        modifier = modifier
            .background(color = MaterialTheme.colors.surface)
            .clickable { onClick() }
            .padding(
                horizontal = 16.dp,
                vertical = 18.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The radio shows the selected parameter directly, and its unselected colour switches with
        // the dark theme.
        RadioButton(
            modifier = Modifier
                .padding(
                    end = 8.dp
                )
                .size(
                    size = 24.dp
                ),
            selected = selected,
            onClick = {
                selectedState.value = !selectedState.value
                onClick()
            },
            colors = RadioButtonDefaults.colors(
                selectedColor = MaterialTheme.colors.secondary,
                unselectedColor = if (isDarkTheme()) radioUnselectedDarkColor else radioUnselectedLightColor
            )
        )
        // Unselected titles use a dimmer colour. Long titles are cut at two lines with an
        // ellipsis.
        Text(
            text = goalCategoryTitle,
            modifier = Modifier.padding(
                end = 12.dp
            ),
            color = if (selected) MaterialTheme.colors.onSurface else MaterialTheme.colors.unselectedTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = titleTextStyle
        )
    }
}
