/*
 * Renders the goal selection screen as one lazy list. Its sticky header holds a search bar and,
 * when enabled, a category filter row; rows built from goalSelectionListItems follow it. Tapping
 * the search bar starts SearchGoalActivity. Choosing a category updates a local selected tag
 * before calling the caller's callback. That tag and the list state go to a snapshot-flow
 * collector, which restarts when the goal count changes; submitSelection separately reports joined
 * id lists through zalmeRenViewed.
 */
package goalselection

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalSelectionUIModel
import com.dornerio.tbapp.models.tb_super.goalSelection.goalCategoryFilter.GoalCategoryTag
import com.dornerio.tbapp.tb_super.R
import com.dornerio.tbapp.tb_super.elvilia.SearchGoalActivity
import tracking.EventAttributes
import kotlinx.coroutines.flow.distinctUntilChanged
import app.talbelor.PreSyriLinViewModel
import theme.borderLight
import theme.searchHintColor
import theme.searchHintTextStyle
import theme.searchIconColor

/**
 * stickyHeader is an experimental foundation API, which is why the opt-in is needed;
 * selectedFilterTag only seeds the local selection shown in the filter row.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GoalSelectionPage(
    uiModel: GoalSelectionUIModel,
    selectedGoalId: String,
    categoryIds: String,
    viewModel: PreSyriLinViewModel,
    isFilterVisible: Boolean = false,
    isSearchVisible: Boolean = false,
    selectedFilterTag: GoalCategoryTag,
    onCategoryFilterSelected: (GoalCategoryTag) -> Unit,
    onFilterButtonClick: () -> Unit
) {
    val context = LocalContext.current
    val listState = rememberLazyListState()
    // Built once while this stays in composition and used for both the item count and each item's
    // content, so both always read the same list.
    val categoryFilterTagsList = remember { goalSelectionListItems() }
    // Read from remote config once and kept across recompositions, so a later config change is not
    // seen until this composable re-enters composition.
    val userLang = remember { AppRemoteConfig.getInstance().goalPagePassesPacksKey }

    // Keyed on selectedFilterTag, so a new tag from the caller resets this state, while a tap in
    // the filter row changes it at once without waiting for the caller.
    val selected = remember(selectedFilterTag) { mutableStateOf(selectedFilterTag) }

    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colors.surface), state = listState) {
        stickyHeader {
            // Search bar that opens the goal search screen
            Box(modifier = Modifier
                .composed {
                    // clickable needs remember for its interaction source, which composed makes
                    // available inside a modifier; indication set to null means the bar shows no
                    // ripple.
                    clickable(
                        interactionSource = remember {
                            MutableInteractionSource()
                        }, indication = null
                    ) {
                        SearchGoalActivity.start(context)
                    }
                }
                .fillMaxWidth()
                .shadow(4.dp)
                .background(
                    if (MaterialTheme.colors.isLight) MaterialTheme.colors.background
                    else MaterialTheme.colors.primarySurface
                )) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 19.dp, vertical = 11.dp)
                        .border(
                            BorderStroke(
                                0.5.dp,
                                if (MaterialTheme.colors.isLight) borderLight else searchIconColor
                            ),
                            RoundedCornerShape(26.dp)
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(19.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.ic_search_white),
                        contentDescription = "Search icon",
                        modifier = Modifier.size(18.dp),
                        tint = searchIconColor
                    )
                    Text(
                        text = stringResource(id = R.string.search_for_your_goals),
                        modifier = Modifier.padding(11.dp),
                        color = MaterialTheme.colors.searchHintColor,
                        style = searchHintTextStyle
                    )
                }

            }

            // The filter row appears only when isFilterVisible is true and categoryFilters is
            // neither null nor empty; otherwise the header holds just the search bar.
            if (isFilterVisible) {
                uiModel.categoryFilters?.let {
                    if (it.isEmpty()) return@let
                    // Add All category on the 0th index of categoryFilters
                    val categoryFilters = it.toMutableList()
                    // toMutableList makes a new list, so uiModel.categoryFilters is left
                    // unchanged; filters [A, B] are shown as [All, A, B].
                    categoryFilters.add(0, viewModel.getAllCategoryTag())

                    CategoryFiltersRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colors.surface),
                        tags = categoryFilters,
                        selectedTag = selected.value,
                        onCategorySelected = { categoryTag ->
                            selected.value = categoryTag
                            onCategoryFilterSelected(categoryTag)
                        },
                        onFilterButtonClick = onFilterButtonClick
                    )
                }
            }

        }
        // With null keys items are identified by position; each item builds a fresh
        // GoalSelectionItemContent and calls it with the item scope and index.
        items(
            count = categoryFilterTagsList.size,
            key = null,
            contentType = ListItemAccessor(categoryFilterTagsList),
            itemContent = { GoalSelectionItemContent(
                categoryFilterTagsList,
                isFilterVisible,
                uiModel,
                userLang,
                isSearchVisible,
                viewModel,
                context,
                selectedGoalId
            )(this, it) }
        )

    }

    // True once the last visible item reaches the end of the list
    val isAtEnd = remember {
        // With 10 items, a last visible index of 8 gives 9, not above 9, so false; index 9 gives
        // 10, so true. With nothing laid out, 1 is above -1, so also true.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val lastItem = layoutInfo.visibleItemsInfo.lastOrNull()
            val lastVisible = (lastItem?.index ?: 0) + 1
            lastVisible > layoutInfo.totalItemsCount - 1
        }
    }

    // isAtEnd is the same remembered State object on every recomposition, so only a change in the
    // category goal count restarts this collection.
    LaunchedEffect(isAtEnd, uiModel.categoryGoals?.size) {
        // distinctUntilChanged passes a value on only when it differs from the last one, so scroll
        // frames with the same result do not reach the collector.
        snapshotFlow(CategoryFilterStateSupplier(isAtEnd, listState))
            .distinctUntilChanged()
            .collect(
                CategoryFilterCollector(
                    isFilterVisible,
                    selected,
                    viewModel,
                    uiModel,
                    categoryIds
                )
            )
    }
}

/**
 * joinToString uses a comma and space, so ids a and b are sent as "a, b" alongside goalId.
 */
internal fun submitSelection(
    viewModel: PreSyriLinViewModel,
    selectedIds: List<String>,
    categoryIdList: List<String>,
    goalId: String
) {
    viewModel.zalmeRenViewed(
        EventAttributes(
            selectedIds.joinToString(),
            categoryIdList.joinToString(),
            goalId
        )
    )
}
