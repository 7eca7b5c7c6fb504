/*
 * Renders the Compose parts of the masterclass search screen: selectable tag chips, section title
 * rows and the search results list. SearchResultsScreen observes the shared view model's filtered
 * and full grouping LiveData and its current query. It flattens them into one mixed list of
 * ExploreSectionType markers and groupings, which it hands to SearchResultsLazyListScope to fill a
 * lazy column. GroupingTagChip works out its label colours from an optional
 * MasterclassGroupingTagLabel, remembering them per label, and picks the light or dark set when it
 * draws, based on isDarkTheme.
 */
package app.masterclass.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import app.ui.theme.isDarkTheme
import app.ui.typography.smallTextStyle
import common.AnimatedText as GradientLabel
import app.ui.theme.RadioUnselectedDark
import app.ui.theme.RadioUnselectedLight
import app.ui.theme.TagLabelBackground
import app.ui.theme.TagLabelBackgroundDark
import app.ui.theme.TagLabelText
import app.ui.theme.TagLabelTextDark
import app.ui.theme.parseColorOrNull
import app.ui.theme.sectionHeadingTextStyle
import app.ui.theme.tagTitleTextStyle
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassOnDashboard.MasterclassGroupingTagLabel
import masterclass.landing2.MasterclassLandingSharedViewModel
import java.util.Locale

@Composable
fun GroupingTagChip(
    modifier: Modifier,
    groupingTagTitle: String,
    label: MasterclassGroupingTagLabel? = null,
    isSelectedByDefault: Boolean = false,
    onClick: () -> Unit
) {
    // Keyed on isSelectedByDefault, so when the caller passes a new default, the local toggle
    // state is thrown away and starts again from that value.
    val isSelected = remember(isSelectedByDefault) { mutableStateOf(isSelectedByDefault) }
    val backColors = remember(label) {
        // Each colour string is parsed on its own, and any that fails falls back to
        // TagLabelBackground, so the list length still matches the label's list. A null label or
        // null list gives a single default colour.
        label?.getBgColorsList()?.map { parseColorOrNull(it) ?: TagLabelBackground }
            ?: listOf(TagLabelBackground)
    }
    val backColorsDark = remember(label) {
        // In the dark variant, every colour, parsed or fallback, is set to 24% alpha.
        label?.getDarkBgColorsList()?.map { (parseColorOrNull(it) ?: TagLabelBackgroundDark).copy(alpha = 0.24f) }
            ?: listOf(TagLabelBackgroundDark.copy(alpha = 0.24f))
    }
    val color = remember(label) {
        // If the text colour is missing or can't be parsed, the theme's tag text colour is used
        // instead; the dark variant below works the same way.
        label?.textColor?.let { parseColorOrNull(it) } ?: TagLabelText
    }
    val darkColor = remember(label) {
        label?.darkTextColor?.let { parseColorOrNull(it) } ?: TagLabelTextDark
    }
    // The "For You" tag gets a gradient background on top of the surface colour
    val gradientModifier = if (groupingTagTitle.equals("For You", ignoreCase = true)) {
        Modifier.background(
            Brush.horizontalGradient(
                if (isDarkTheme()) listOf(Color(16160777), Color(318150665))
                else listOf(Color(16774628), Color(4294964708L))
            )
        )
    } else {
        Modifier
    }
    // Modifier order matters: the surface colour is painted first, and the gradient for "For You"
    // draws over it. The padding comes last, so the click area and both backgrounds also cover the
    // padded space.
    Row(
        modifier = modifier
            .background(MaterialTheme.colors.surface)
            .clickable { onClick() }
            .then(gradientModifier)
            .padding(horizontal = 16.dp, vertical = 18.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = isSelectedByDefault,
            onClick = {
                isSelected.value = !isSelected.value
                onClick()
            },
            modifier = Modifier.padding(end = 8.dp).size(24.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = MaterialTheme.colors.secondary,
                unselectedColor = if (isDarkTheme()) RadioUnselectedDark else RadioUnselectedLight
            )
        )
        Text(
            text = groupingTagTitle,
            modifier = Modifier.padding(end = 12.dp),
            color = MaterialTheme.colors.onSurface,
            style = tagTitleTextStyle
        )
        // The label is only drawn when it has a non-empty title. Locale.ROOT keeps the uppercasing
        // the same whatever the device language is.
        if (label != null && !label.title.isNullOrEmpty()) {
            GradientLabel(
                Modifier,
                (label.title ?: "").uppercase(Locale.ROOT),
                if (isDarkTheme()) darkColor else color,
                smallTextStyle,
                (if (isDarkTheme()) backColorsDark else backColors).toList(),
                2.dp,
                2.dp,
                4.dp
            )
        }
    }
}

@Composable
internal fun GroupingTitleRow(
    modifier: Modifier,
    title: String
) {
    // Fills the full width on the screen's background colour; the text padding sets the row's
    // height.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colors.background)
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
            color = MaterialTheme.colors.onSurface,
            style = sectionHeadingTextStyle
        )
    }
}

@Composable
fun SearchResultsScreen(
    viewModel: MasterclassLandingSharedViewModel
) {
    // observeAsState gives null until the LiveData emits. While filteredGroupings is null, the
    // Surface stays empty.
    val groupings = viewModel.filteredGroupings.observeAsState().value
    val suggestedGroupings = viewModel.groupingsLiveData.observeAsState().value
    val searchQuery = viewModel.searchQuery
    val listState = rememberLazyListState()
    Surface(modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())) {
        if (groupings != null) {
            val items = ArrayList<Any>()
            // Item layouts: an empty query gives the groupings then the empty view. A query with
            // matches adds a results heading in front. A query with no matches gives the
            // no-results marker, the suggested heading, some suggestions and the empty view.
            if (searchQuery.isEmpty()) {
                items.addAll(groupings)
            } else if (groupings.isNotEmpty()) {
                items.add(ExploreSectionType.TYPE_HEADING_SEARCH_RESULTS)
                items.addAll(groupings)
            } else {
                // No matches: suggest up to four other groupings instead
                items.add(ExploreSectionType.TYPE_NO_RESULTS_EXPLORE_OTHER)
                items.add(ExploreSectionType.TYPE_HEADING_SUGGESTED_GROUPINGS)
                if (!suggestedGroupings.isNullOrEmpty()) {
                    // For example, with six suggested groupings only the first four are added;
                    // with two, both are added; with null or none, only the two markers are shown.
                    if (suggestedGroupings.size >= 4) {
                        items.addAll(suggestedGroupings.subList(0, 4))
                    } else {
                        items.addAll(suggestedGroupings)
                    }
                }
            }
            // An empty-view marker is added at the end of every layout.
            items.add(ExploreSectionType.TYPE_EMPTY_VIEW)
            LazyColumn(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                state = listState,
                verticalArrangement = Arrangement.Top,
                content = SearchResultsLazyListScope(items, viewModel, groupings, searchQuery)
            )
        }
    }
}
