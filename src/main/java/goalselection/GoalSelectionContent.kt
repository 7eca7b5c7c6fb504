/*
 * Renders the goal selection body from a shared UI state. An error shows a snackbar with a retry
 * label. A success draws the goal page and writes the title and category filters into state
 * objects the caller holds. Any other value, including null, shows a shimmer placeholder. The
 * filter button opens the bottom sheet through the supplied coroutine scope.
 */
package goalselection

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalSelectionUIState
import com.dornerio.tbapp.models.tb_super.goalSelection.goalCategoryFilter.GoalCategoryTag
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.tb_super.R
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.talbelor.PreSyriLinViewModel
import allcourses.composables.LoadingShimmer as ShimmerPlaceholder
import app.forms.ShowSnackBar

/**
 * categoryFilters, titleState and selectedGoalIdState are shared with the caller; this class
 * writes the first two and only reads the third.
 */
internal class GoalSelectionContent(
    private val context: Context,
    private val snackBarHostState: SnackbarHostState,
    private val useTitle: Boolean,
    private val title: String?,
    private val goalSuffix: String,
    private val categoryFilters: AtomicReference<List<GoalCategoryTag>?>,
    private val selectedTag: MutableState<GoalCategoryTag>,
    private val query: String,
    private val viewModel: PreSyriLinViewModel,
    private val isSkippable: Boolean,
    private val uiState: State<GoalSelectionUIState?>,
    private val titleState: MutableState<String>,
    private val selectedGoalIdState: MutableState<String?>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Null and any state other than Error or Success fall through to the shimmer branch.
        when (uiState.value) {
            is GoalSelectionUIState.Error -> {
                val error =
                    (uiState.value as GoalSelectionUIState.Error).error
                ShowSnackBar(
                    text = NetworkUtils2.getThrowableDetails(context, error),
                    actionLabel = stringResource(id = R.string.retry_caps),
                    snackbarHostState = snackBarHostState
                )
            }

            is GoalSelectionUIState.Success -> {
                // Every recomposition in the Success state runs the title and filter writes below
                // again, not just the first one.
                val uiModel =
                    (uiState.value as GoalSelectionUIState.Success).uiModel
                // When useTitle is false, titleState keeps whatever value it already held.
                if (useTitle) {
                    // A null title falls back to the all_passes string with each "Passes" replaced
                    // by goalSuffix, so "All Passes" with suffix "Goals" would become "All Goals".
                    // The replacement is case-sensitive, so text without "Passes" stays as it is.
                    titleState.value = title
                        ?: context.getString(R.string.all_passes)
                            .replace("Passes", goalSuffix)
                }
                // Hand the category filters back to the enclosing screen
                categoryFilters.set(uiModel.categoryFilters)
                // useTitle doubles as the tablet-or-mobile flag, and isSkippable decides whether
                // my battles are hidden.
                // The goal selection page, its slots in order.
                GoalSelectionPage(
                    uiModel = uiModel,
                    selectedGoalId = selectedGoalIdState.value.orEmpty(),
                    categoryIds = query,
                    viewModel = viewModel,
                    isFilterVisible = useTitle,
                    isSearchVisible = isSkippable,
                    selectedFilterTag = selectedTag.value,
                    onCategoryFilterSelected = SideChipSelectListener(selectedTag, viewModel),
                    onFilterButtonClick = {
                        scope.launch {
                            // The filter button opens the sheet, launched in scope because show
                            // suspends.
                            sheetState.show()
                        }
                    }
                )
            }

            else -> ShimmerPlaceholder()
        }
    }
}
