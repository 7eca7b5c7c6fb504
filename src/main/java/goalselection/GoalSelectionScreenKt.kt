/*
 * Builds the goal selection screen in Compose: it loads goals through the view model according to
 * the category filter flags, shows either a top bar or a thin gradient divider, and hosts a modal
 * bottom sheet of category tags. A remembered selected tag is shared by the sheet, the launched
 * effect and the content, so changing it makes the effect fetch goals again. The view model's
 * state flow is collected here, and its category filters reach both the sheet and
 * GoalSelectionContent through one AtomicReference.
 */
package goalselection

import android.annotation.SuppressLint
import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.primarySurface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalSelectionUIState
import com.dornerio.tbapp.models.tb_super.goalSelection.goalCategoryFilter.GoalCategoryTag
import com.dornerio.tbapp.tb_super.R
import goal.filter.GoalCategoryFilterRow
import kotlinx.coroutines.launch
import app.prefs.AppPrefs
import app.talbelor.PreSyriLinViewModel
import theme.GradientEndColor
import theme.GradientStartColor
import app.ui.typography.Lime500
import app.ui.typography.bodySmall
import java.util.concurrent.atomic.AtomicReference

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GoalSelectionScreen(
    viewModel: PreSyriLinViewModel,
    goalIds: String,
    categoryIds: String,
    isDividerOnly: Boolean,
    isCategoryFilterEnabled: Boolean,
    sourceTag: String? = null,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val snackbarHostState = remember { SnackbarHostState() }
    val goalSelectionState = viewModel.goalSelectionStateFlow.collectAsState()
    // Built anew on each recomposition from the latest collected state, so it holds null unless
    // the state is Success; the same reference object is read by the sheet and handed to
    // GoalSelectionContent.
    val categoryFilters = AtomicReference<List<GoalCategoryTag>?>(
        (goalSelectionState.value as? GoalSelectionUIState.Success)?.uiModel?.categoryFilters
    )
    // Remembered once and seeded with the view model's all tag, so the screen starts unfiltered;
    // writing a new tag here is what restarts the LaunchedEffect below.
    val selectedCategoryTag = remember {
        mutableStateOf(viewModel.getAllCategoryTag())
    }

    // Read from remote config once for the life of this composition; it replaces a word in the
    // title and is also passed to the content.
    val goalSuffix = remember { AppRemoteConfig.getInstance().goalPagePassesPacksKey }
    val allPassesTitle = remember {
        // Only the literal text "Passes" is swapped, so a string reading "All Passes" with a
        // suffix of "Packs" becomes "All Packs"; if the word is absent the title is left as the
        // resource gives it.
        mutableStateOf(context.getString(R.string.all_passes).replace("Passes", goalSuffix))
    }
    // Starts as an empty string rather than null until the effect reads the stored goal id.
    val selectedGoalId = remember { mutableStateOf<String?>("") }

    // Unit never changes, so the effect reruns only when the selected tag changes, and each rerun
    // cancels the one before it; every run rereads the stored goal id before choosing how to load
    // goals.
    LaunchedEffect(Unit, selectedCategoryTag.value) {
        selectedGoalId.value = AppPrefs.getSelectedGoalId()
        // The category path is taken only when filtering is enabled and categoryIds is non-empty;
        // otherwise goals are fetched by the raw goalIds and categoryIds.
        if (isCategoryFilterEnabled && categoryIds.isNotEmpty()) {
            // A specific tag fetches goals for that tag's id alone, while the all tag fetches with
            // the whole categoryIds string and filterCategoryByApi set to true.
            if (selectedCategoryTag.value.id != viewModel.getAllCategoryTag().id) {
                viewModel.getCategoryGoals(selectedCategoryTag.value.id)
            } else {
                viewModel.getCategoryGoals(categoryIds, filterCategoryByApi = true)
            }
        } else {
            viewModel.getGoalsForV2GoalSelection(goalIds, categoryIds)
        }
    }

    // Launches CloseSheetCoroutine with the sheet state in the remembered scope, since this is
    // called from a click callback rather than from a coroutine.
    val closeSheet = {
        coroutineScope.launch(block = CloseSheetCoroutine(modalBottomSheetState))
    }

    ModalBottomSheetLayout(
        sheetContent = {
            val categoryTags = categoryFilters.get()?.toMutableList()
            // The "all" tag is prepended only when the filters do not already contain it
            val allCategoryTag = categoryFilters.get()?.firstOrNull {
                it.id == viewModel.getAllCategoryTag().id
            }
            if (allCategoryTag == null && categoryTags != null) {
                // The insert goes into the copy made by toMutableList, so the list held in
                // categoryFilters is not changed; when the filters are null, categoryTags is null
                // and nothing is shown or added.
                categoryTags.add(0, viewModel.getAllCategoryTag())
            }
            GoalCategoryFilterRow(categoryTags, selectedCategoryTag.value) { selectedTag ->
                if (selectedCategoryTag.value.id != selectedTag.id) {
                    // Only a tag with a different id updates the selection and logs analytics, so
                    // tapping the current tag just closes the sheet.
                    selectedCategoryTag.value = selectedTag
                    viewModel.trackCategoryFiltersApplied(
                        selectedTag.title,
                        "SelectionBottomSheet",
                        "ZalteTiaGoalSelectionPage",
                    )
                }
                // Runs after every tap, whether or not the selection changed.
                closeSheet()
            }
        },
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = MaterialTheme.colors.surface,
        scrimColor = Color(0xCC000000)
    ) {
        // The content lambda calls GoalSelectionContent with the screen's shared state, then
        // invokes the function it returns with the Scaffold's padding values.
        Scaffold(
            modifier = Modifier
                .fillMaxSize(),
            topBar = {
                if (!isDividerOnly) {
                    // The full bar is shown only when isDividerOnly is false.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colors.primarySurface)
                            .padding(horizontal = 20.dp, vertical = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_arrow_left_dark_mode),
                                contentDescription = "Back icon",
                                modifier = Modifier
                                    .padding(end = 16.dp)
                                    .composed {
                                        // The interaction source is remembered inside composed so
                                        // it lives with this modifier, and a null indication gives
                                        // no ripple; a tap finishes the host only when the context
                                        // is an Activity.
                                        clickable(
                                            interactionSource = remember {
                                                MutableInteractionSource()
                                            },
                                            indication = null
                                        ) {
                                            (context as? Activity)?.finish()
                                        }
                                    }
                            )
                            Text(
                                text = allPassesTitle.value,
                                color = Lime500,
                                style = bodySmall,
                            )
                        }
                    }
                } else {
                    // In divider-only mode the bar is replaced by a 4 dp strip with a horizontal
                    // gradient.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(4.dp)
                            .background(
                                Brush.horizontalGradient(listOf(GradientStartColor, GradientEndColor))
                            )
                    )
                }
            },
            content = { GoalSelectionContent(
                context,
                snackbarHostState,
                isCategoryFilterEnabled,
                sourceTag,
                goalSuffix,
                categoryFilters,
                selectedCategoryTag,
                categoryIds,
                viewModel,
                isDividerOnly,
                goalSelectionState,
                allPassesTitle,
                selectedGoalId,
                coroutineScope,
                modalBottomSheetState
            )(it) },
        )
    }

}
