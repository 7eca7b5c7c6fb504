package goalselection

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.talbelor.PreSyriLinViewModel
import app.zalmeren.ComboGoalsCard
import banners.AppBannersPagerUI
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalSelectionUIModel
import com.dornerio.tbapp.models.tb_super.goalSelection.goalCategoryFilter.GoalCategoryTag
import kotlinx.coroutines.flow.FlowCollector
import tracking.EventAttributes

/** The goal selection page's sections, in the order the list shows them. */
private const val SECTION_BANNER = "sale_banner"
private const val SECTION_PURCHASED = "purchased_goals"
private const val SECTION_RECOMMENDED = "recommended_goals"
private const val SECTION_CATEGORY_GOALS = "category_goals"
private const val SECTION_ALL_GOALS = "all_goals"

/** The page's list: one item per section; a section with no data draws nothing. */
internal fun goalSelectionListItems(): List<String> =
    listOf(SECTION_BANNER, SECTION_PURCHASED, SECTION_RECOMMENDED, SECTION_CATEGORY_GOALS, SECTION_ALL_GOALS)

/** A list item's content type: its section. */
internal class ListItemAccessor(private val list: List<String>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = list.getOrNull(index)
}

/**
 * One section of the goal selection page: the sale banners (a tap opens the banner's deeplink), the
 * user's goals, the recommended goals (reported as viewed once, a tap tracked as the goal click),
 * the goals of the chosen category as pass cards, and every goal category (a tap lists that
 * category's goals). goalSuffix names the passes in the headings.
 */
internal class GoalSelectionItemContent(
    private val list: List<String>,
    private val isFilterVisible: Boolean,
    private val uiModel: GoalSelectionUIModel,
    private val goalSuffix: String,
    private val isSearchVisible: Boolean,
    private val viewModel: PreSyriLinViewModel,
    private val context: Context,
    private val selectedGoalId: String,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (list.getOrNull(index)) {
            SECTION_BANNER -> uiModel.torraTor?.let {
                AppBannersPagerUI(
                    modifier = Modifier.padding(16.dp),
                    appBannerData = it,
                    onBannerClick = SaleBannerClickHandler(uiModel, context)
                )
            }
            SECTION_PURCHASED -> uiModel.purchasedGoals.forEach {
                GoalSelectionContent(goal = it, selectedGoalId = selectedGoalId, isLanding = false)
            }
            SECTION_RECOMMENDED -> {
                val goals = uiModel.recommendedGoals.orEmpty()
                if (goals.isNotEmpty()) {
                    SectionHeading("Recommended $goalSuffix")
                    LaunchedEffect(goals) {
                        submitSelection(viewModel, goals.map { it.id }, emptyList(), selectedGoalId)
                    }
                    val onGoalClick = GoalSelectedHandler(viewModel)
                    ZalmeRenSection(goalsList = goals, isLpPage = true, spanCount = 3) {
                        onGoalClick(EventAttributes(it.screen, it.goalID, it.goalName))
                    }
                }
            }
            SECTION_CATEGORY_GOALS -> {
                val goals = uiModel.categoryGoals.orEmpty()
                if (goals.isNotEmpty()) {
                    if (!isFilterVisible) SectionHeading("All $goalSuffix")
                    goals.forEach {
                        ComboGoalsCard(
                            goal = it,
                            isSelected = it.id == selectedGoalId,
                            screenName = "ZalteTiaGoalSelectionPage",
                            onZalmeRenClickEvent = {}
                        )
                    }
                }
            }
            SECTION_ALL_GOALS -> if (uiModel.allGoals.isNotEmpty()) {
                GoalCategories(uiModel.allGoals) { category ->
                    category.goalCategory?.id?.let { viewModel.getCategoryGoals(it) }
                }
            }
        }
    }
}

@Composable
private fun SectionHeading(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
        style = MaterialTheme.typography.subtitle1,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colors.onSurface
    )
}

/** Whether the list shows its last item, read by snapshotFlow as the user scrolls. */
internal class CategoryFilterStateSupplier(
    private val isAtEnd: State<Boolean>,
    private val listState: LazyListState,
) : () -> Boolean {
    override fun invoke(): Boolean = isAtEnd.value && listState.layoutInfo.totalItemsCount > 0
}

/**
 * Loads the next page of the chosen category's goals once the list reaches its end: the selected
 * filter tag's goals, or the page's categories under the "all" tag. Only the category list pages.
 */
internal class CategoryFilterCollector(
    private val isFilterVisible: Boolean,
    private val selected: MutableState<GoalCategoryTag>,
    private val viewModel: PreSyriLinViewModel,
    private val uiModel: GoalSelectionUIModel,
    private val categoryIds: String,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val shown = uiModel.categoryGoals?.size ?: 0
        // Pages hold ten goals; a short last page means there is nothing more to load.
        if (!value || !isFilterVisible || shown == 0 || shown % 10 != 0) return
        val tag = selected.value
        val category = if (tag.id == viewModel.getAllCategoryTag().id) categoryIds else tag.id
        viewModel.getCategoryGoals(category, offset = shown / 10)
    }
}

/** The category filter chips in one scrolling row, the chosen one filled, then the filter button. */
@Composable
internal fun CategoryFiltersRow(
    modifier: Modifier,
    tags: List<GoalCategoryTag>,
    selectedTag: GoalCategoryTag,
    onCategorySelected: (GoalCategoryTag) -> Unit,
    onFilterButtonClick: () -> Unit,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        LazyRow(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(tags) { tag ->
                val isSelected = tag.id == selectedTag.id
                Surface(
                    shape = RoundedCornerShape(16.dp),
                    border = BorderStroke(1.dp, MaterialTheme.colors.primary),
                    color = if (isSelected) MaterialTheme.colors.primary else MaterialTheme.colors.surface,
                    modifier = Modifier.clickable { onCategorySelected(tag) }
                ) {
                    Text(
                        text = tag.title,
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                        color = if (isSelected) MaterialTheme.colors.onPrimary else MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.body2
                    )
                }
            }
        }
        IconButton(onClick = onFilterButtonClick) {
            Icon(imageVector = Icons.Filled.List, contentDescription = "Filter", tint = MaterialTheme.colors.primary)
        }
    }
}
