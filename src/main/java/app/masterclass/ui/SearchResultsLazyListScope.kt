/*
 * Builds the rows of a searchable list of grouping tags: a pinned header with a drag handle, a
 * title and a search bar, then one row for each element of `items`. The class is itself a function
 * of LazyListScope, so it can be passed wherever list content is expected, and each call to invoke
 * adds the rows again. Typed text goes to the view model through SearchQueryChangeListener and
 * ClearSearchQueryAction. Taps on a tag, or on the empty-state button, call
 * viewModel.selectGroupingTag. `items` mixes MasterclassGroupingTag objects with
 * ExploreSectionType markers, and an element matching no branch adds no row.
 */
package app.masterclass.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.auth.ui.SearchBar
import app.auth.ui.isDarkSurface
import app.ui.typography.darkGradientColor
import app.ui.typography.grey100
import app.ui.typography.lightGradientColor
import app.ui.typography.titleSmall
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import com.dornerio.tbapp.resource_module.R
import masterclass.landing.EmptyStateWithCta
import masterclass.landing2.MasterclassLandingSharedViewModel

/**
 * The list, tags and query are fixed at construction, so rows change only when a new instance is
 * built. The search text is the exception, since it is read from the view model each time the
 * header composes.
 */
@OptIn(ExperimentalFoundationApi::class)
class SearchResultsLazyListScope(
    private val items: List<Any>,
    private val viewModel: MasterclassLandingSharedViewModel,
    private val groupingTags: List<MasterclassGroupingTag>,
    private val query: String
) : (LazyListScope) -> Unit {
    /**
     * Row keys join an ExploreSectionType value with a tag id or a list index. The lazy list
     * rejects duplicate keys, so two tags with the same id in `items` would collide.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            // The header stays pinned at the top while rows scroll under it. Each part paints the
            // surface colour so scrolled rows do not show through the header.
            stickyHeader(key = ExploreSectionType.TYPE_STICKY_HEADER_SEARCH_BAR.toString()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(MaterialTheme.colors.surface)
                ) {
                    // Drag handle of the sheet
                    Spacer(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .height(4.dp)
                            .width(48.dp)
                            .align(Alignment.Center)
                            .background(
                                color = grey100,
                                shape = RoundedCornerShape(100)
                            )
                    )
                }

                // Centres the title in a full-width box, so its position does not depend on the
                // text width.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(MaterialTheme.colors.surface)
                ) {
                    Text(
                        text = stringResource(id = R.string.find_goal),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(vertical = 8.dp),
                        color = MaterialTheme.colors.onSurface,
                        style = titleSmall,
                    )
                }
                // The bar shows viewModel.searchQuery and reports edits and clears back to the
                // same view model. The rows here change only when the list is rebuilt with new
                // `items`.
                SearchBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.surface)
                        .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 16.dp),
                    value = viewModel.searchQuery,
                    placeholder = stringResource(id = R.string.search_for_exam_goal_category),
                    onValueChange = SearchQueryChangeListener(viewModel),
                    onClear = ClearSearchQueryAction(viewModel)
                )
            }

            // `index` is the position in the mixed list, so headings and markers count too. The
            // first-row gap and the index-3 separator follow a tag's place among all elements, not
            // among tags alone.
            items.forEachIndexed { index, it ->
                when (it) {
                    is MasterclassGroupingTag -> {
                        // A tag's key uses its id rather than its index, so the key stays the same
                        // when the tag moves within the list.
                        item(key = ExploreSectionType.TYPE_GROUPING_TAG_ITEM.value + "-${it.id}") {
                            Column {
                                // Only a tag that is the very first element gets this 6dp gap
                                // above it.
                                if (index == 0) {
                                    Spacer(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(6.dp)
                                            .background(MaterialTheme.colors.background)
                                    )
                                }
                                GroupingTagChip(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight(),
                                    groupingTagTitle = it.title,
                                    label = it.label,
                                    isSelectedByDefault = it.id == viewModel.selectedSuperGroupId,
                                    onClick = { viewModel.selectGroupingTag(it) }
                                )
                                // No separator follows the last element. Example: with 5 elements
                                // (lastIndex 4), a tag at index 3 gets a 6dp bar and a tag at
                                // index 4 gets none. If groupingTags is empty, every separator is
                                // 1dp. A title such as "for you picks" also gets 6dp, because the
                                // match ignores case.
                                if (index < items.lastIndex) {
                                    // Thicker separator after the "For You" tag and after the fourth row
                                    Spacer(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(
                                                if (!groupingTags.isEmpty() && (it.title.startsWith(
                                                        "For You",
                                                        ignoreCase = true
                                                    ) || index == 3)
                                                ) 6.dp
                                                else 1.dp
                                            )
                                            .background(MaterialTheme.colors.background)
                                    )
                                }
                            }
                        }
                    }
                    // Marker rows match by equality with the enum constant and use the index in
                    // their key, since a marker carries no id.
                    ExploreSectionType.TYPE_NO_RESULTS_EXPLORE_OTHER -> {
                        item(key = ExploreSectionType.TYPE_NO_RESULTS_EXPLORE_OTHER.value + "-${index}") {
                            // The first padding sits outside the background, leaving a 4dp gap
                            // below it. The gradient runs from transparent at the top to full
                            // colour at the bottom, and the inner 32dp/6dp padding lies inside the
                            // painted area.
                            val modifier = Modifier
                                .padding(bottom = 4.dp)
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .background(
                                    brush = Brush.verticalGradient(
                                        colors = if (isDarkSurface())
                                            listOf(darkGradientColor.copy(alpha = 0f), darkGradientColor)
                                        else listOf(lightGradientColor.copy(alpha = 0f), lightGradientColor)
                                    )
                                )
                                .padding(top = 32.dp, bottom = 6.dp)
                            // The button and the longer description appear only when the view
                            // model has a "For You" tag. The click handler looks the tag up again
                            // at click time, so if it has become null by then the click does
                            // nothing.
                            val isPiaEnabled = viewModel.getForYouTag() != null
                            EmptyStateWithCta(
                                modifier = modifier,
                                icon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                                title = stringResource(R.string.no_goal_found_for, query),
                                description = if (viewModel.getForYouTag() != null)
                                    stringResource(R.string.explore_similar_goals_or)
                                else stringResource(R.string.explore_similar_goals),
                                ctaText = stringResource(R.string.explore_classes_for_you),
                                showCta = isPiaEnabled,
                                onCtaClick = {
                                    viewModel.getForYouTag()?.let { viewModel.selectGroupingTag(it) }
                                }
                            )
                        }
                    }
                    // The heading formats the current query into its text, just as the no-results
                    // title does.
                    ExploreSectionType.TYPE_HEADING_SEARCH_RESULTS -> {
                        item(key = ExploreSectionType.TYPE_HEADING_SEARCH_RESULTS.value + "-${index}") {
                            GroupingTitleRow(
                                modifier = Modifier,
                                title = stringResource(
                                    id = R.string.search_results_for_included_in,
                                    query
                                )
                            )
                        }
                    }
                    // A fixed heading that does not depend on the query.
                    ExploreSectionType.TYPE_HEADING_SUGGESTED_GROUPINGS -> {
                        item(key = ExploreSectionType.TYPE_HEADING_SUGGESTED_GROUPINGS.value + "-${index}") {
                            GroupingTitleRow(
                                modifier = Modifier,
                                title = stringResource(id = R.string.explore_similar_goals)
                            )
                        }
                    }
                    // This key is built with toString() rather than `value`, unlike the other
                    // marker keys.
                    ExploreSectionType.TYPE_EMPTY_VIEW -> {
                        item(key = ExploreSectionType.TYPE_EMPTY_VIEW.toString() + "-$index") {
                            // With no height set, the spacer is full width and zero tall, so the
                            // element takes a slot in the list but shows nothing.
                            Spacer(modifier = Modifier.fillMaxWidth())
                        }
                    }
                }
            }
        }
    }
}
