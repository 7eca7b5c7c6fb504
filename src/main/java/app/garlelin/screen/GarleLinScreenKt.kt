/*
 * Loads bucket data once through the view model and collects its screen state. It then shows a
 * loading spinner, a retry snackbar or the bucket list, all inside SectionSelectionBottomSheet.
 * Tapping a bucket stores its id in selectedBucket and opens the modal sheet. The sheet's callback
 * asks the view model to update that bucket's sections, then clears the id and hides the sheet.
 * Optional buckets toggle their first section through the view model directly, without opening the
 * sheet.
 */
package app.garlelin.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.network.NetworkUtils
import kotlinx.coroutines.launch
import app.forms.ShowSnackBar as showSnackBar
import app.forms.ShowSnackBarShort as showSnackBarShort
import garlelin.viewmodels.GarleLinViewModel
import app.bucket.MyBucket
import app.auth.ui.isDarkSurface
import app.ui.typography.ThemeColors

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GarleLinScreen(
    viewModel: GarleLinViewModel,
    testId: String,
    testMode: Int,
    scaffoldState: ScaffoldState,
    snackbarWithRetryHostState: SnackbarHostState,
    onSaveAndProceedClick: () -> Unit
) {
    val context = LocalContext.current
    rememberLazyListState()

    // Load initial data
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, this fetch runs once when the screen enters composition, not on
        // recomposition, so a later change to testId or testMode does not trigger a new load.
        viewModel.getGarleLinData(testId, testMode)
    }

    // Get screen state
    val screenState = viewModel.screenStateFlow.collectAsState().value
    // Starts hidden, so the sheet only appears after a bucket tap calls show().
    val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Bucket whose optional subjects are shown in the bottom sheet
    val selectedBucket = remember { mutableStateOf<String?>(null) }
    // show() and hide() are suspend functions, so the click lambdas need this scope to call them.
    val scope = rememberCoroutineScope()

    BoxWithConstraints {
        SectionSelectionBottomSheet(
            selectedBucket.value,
            bottomSheetState,
            viewModel,
            scaffoldState,
            { _bucketId ->
                viewModel.updateBucketSections(_bucketId)
                // Clearing the id and hiding run in one coroutine, so the id is reset before the
                // hide animation starts.
                scope.launch {
                    selectedBucket.value = null
                    bottomSheetState.hide()
                }
            }
        ) {
            // Loading takes precedence over bucketError, and bucketError over everything else, so
            // while a bucket error is set the list is not rendered at all.
            if (screenState.isLoading) {
                // Show loading spinner
                LoadingView()
            } else if (screenState.bucketError != null) {
                // Show error snackbar with retry
                showSnackBar(
                    NetworkUtils.getThrowableDetails(
                        context,
                        screenState.bucketError!!
                    ),
                    "Retry",
                    snackbarWithRetryHostState
                )
            } else {
                // Show error if exists
                if (screenState.postError != null) {
                    // A post error is shown with an empty action label, and the bucket list still
                    // renders below it.
                    showSnackBarShort(
                        NetworkUtils.getThrowableDetails(context, screenState.postError!!),
                        "",
                        scaffoldState.snackbarHostState
                    )
                }

                // Render the main content
                BucketsContent(
                    bucketList = screenState.buckets.filterNotNull(),
                    onSaveAndProceedClick = onSaveAndProceedClick,
                    onClickBucket = { selectedBucketId ->
                        selectedBucket.value = selectedBucketId
                        scope.launch {
                            bottomSheetState.show()
                        }
                    },
                    onOptionalBucketClick = { bucketId, isSelected ->
                        viewModel.setBucketFirstSectionSelected(bucketId, isSelected)
                    }
                )
            }
        }
    }
}

@Composable
fun BucketsContent(
    bucketList: List<Any>?,
    onSaveAndProceedClick: () -> Unit,
    onClickBucket: (String) -> Unit,
    onOptionalBucketClick: (String, Boolean) -> Unit
) {
    rememberCoroutineScope()
    Box(Modifier.fillMaxHeight().background(if (isDarkSurface()) ThemeColors.surfaceBlue else ThemeColors.grey50)) {
        // The 140.dp bottom padding lets the last rows scroll clear of the summary that overlaps
        // the bottom of the list.
        LazyColumn(
            contentPadding = PaddingValues(bottom = 140.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                SubjectHeaderSection.titleHeader(this)
            }
            item {
                SubjectHeaderSection.patternPreference(this)
            }
            // Only MyBucket entries get a row; other types are skipped here but still reach
            // SubjectSummary. A null list yields just the two header items.
            bucketList?.forEach { bucket ->
                if (bucket is MyBucket) {
                    item {
                        renderBucket(bucket, onClickBucket, onOptionalBucketClick)
                    }
                }
            }
        }
        // As a later child of the Box, the summary is drawn on top of the list, pinned to the
        // bottom centre.
        Box(Modifier.align(Alignment.BottomCenter)) {
            SubjectSummary(bucketList, onSaveAndProceedClick)
        }
    }
}

@Composable
fun LoadingView() {
    // Fills the whole screen with the same dark or light background as the content, so the spinner
    // does not flash a different colour.
    Box(
        Modifier
            .fillMaxSize()
            .background(
                color = if (isDarkSurface()) ThemeColors.surfaceBlue else ThemeColors.grey50
            )
    ) {
        CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}
