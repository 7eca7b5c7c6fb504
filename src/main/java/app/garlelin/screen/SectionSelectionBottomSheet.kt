/*
 * Wraps the caller's screen in a modal bottom sheet where the user picks subjects within one
 * bucket, up to a limit. Each new bucketId asks the view model to load that bucket's sections. The
 * sheet then reads them back from sectionsFlow, so the header and list redraw whenever the flow
 * emits. Row toggles are checked against maxSelectableSections: over-limit selections produce a
 * snackbar, and all other toggles go to updateSelectedSection. A bar pinned to the bottom hands
 * the bucketId to onAddClick.
 */
package app.garlelin.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import garlelin.viewmodels.GarleLinViewModel
import app.ui.typography.ThemeColors
import app.ui.typography.titleTextStyle
import app.ui.typography.bodyTextStyle
import app.auth.ui.isDarkSurface
import app.bucket.SectionsData
import app.garlelin.screen.TimerInfoSection

/**
 * sheetState is owned by the caller, which opens and closes the sheet. Snackbar messages go to
 * scaffoldState's host, and content is the screen drawn beneath the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SectionSelectionBottomSheet(bucketId: String?,sheetState: ModalBottomSheetState,viewModel: GarleLinViewModel,scaffoldState: ScaffoldState,onAddClick: (String) -> Unit,content: @Composable () -> Unit){
    // Keyed on bucketId, so the load runs once per distinct id rather than on every recomposition.
    // A null id skips the load and leaves sectionsFlow holding whatever it had before.
    LaunchedEffect(bucketId) {
        bucketId?.let { viewModel.updateSectionsForBucket(it) }
    }
    val context = LocalContext.current
    // showSnackbar suspends and click callbacks are not coroutines, so the snackbar is launched in
    // this composition-bound scope, which is cancelled when the sheet leaves composition.
    val scope = rememberCoroutineScope()
    // Reading the collected state here makes every emission recompose the sheet. The value may be
    // null before the first load, hence the null-safe reads below.
    val sectionsMaster = viewModel.sectionsFlow.collectAsState().value
    val sectionsList: List<SectionsData?>? = sectionsMaster?.sectionDataList

    // The sheet has rounded top corners and a square bottom. While it is open, a mostly opaque
    // black scrim covers the content.
    ModalBottomSheetLayout(
        sheetContent = {
        if (sectionsMaster?.bucketName.isNullOrEmpty()) {
            Text("")
        } else {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    color = if (isDarkSurface()) ThemeColors.getBlack() else ThemeColors.Lime500,
                    elevation = 10.dp,
                ){
                    Column(horizontalAlignment = Alignment.CenterHorizontally)
                    {
                        // Drag handle
                        Box(modifier = Modifier
                            .padding(top = 12.dp)
                            .size(48.dp, 4.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(ThemeColors.getDragHandle())
                        )
                        Text(
                            text = "Select Subjects in ${sectionsMaster?.bucketName}",
                            modifier = Modifier.align(Alignment.CenterHorizontally).padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom =0.dp),
                            color = if(isDarkSurface()) ThemeColors.getGrey50() else ThemeColors.getGrey100(),
                            textAlign = TextAlign.Center,
                            style = titleTextStyle
                        )

                        // The same key is used both in appendInlineContent and in
                        // inlineContentMap. If the two differ, the clock icon is not drawn.
                        val timerImageString = "clockImg"
                        val text = buildAnnotatedString {
                            // For example, maxSelectableSections 3 and perSectionTestTime 20 give
                            // "Choose max 3 subjects", the clock, then "20 min per subject".
                            append("Choose max ${sectionsMaster?.maxSelectableSections} subjects  ")
                            appendInlineContent(timerImageString)
                            append(" ${sectionsMaster?.perSectionTestTime} min per subject")
                        }
                        // The placeholder reserves a 12sp square, vertically centred on the text
                        // line, and the lambda draws the icon into it with the placeholder's
                        // alternate text as its argument.
                        val inlineContentMap = mapOf(
                            timerImageString to InlineTextContent(
                                placeholder = Placeholder(
                                    width = 12.sp,
                                    height = 12.sp,
                                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                                )
                            ) {
                                    TimerInfoSection.timerIcon(it)
                            }
                        )
                        Text(text = text,
                            modifier= Modifier.align(Alignment.CenterHorizontally).padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom =16.dp)
                            ,color =  if(isDarkSurface()) Color(0xFFC6CCDA) else ThemeColors.getSecondaryText(),
                            textAlign = TextAlign.Center,
                            inlineContent = inlineContentMap,
                            style = bodyTextStyle
                        )
                    }
                }

                Box {
                // The fourth positional value is the bottom padding. The 64dp leaves room so the
                // last row can scroll clear of the add bar overlaid at the bottom of this Box.
                LazyColumn(contentPadding = PaddingValues(start = 16.dp,top = 16.dp,end=16.dp,64.dp))
                {

                    // Null entries are skipped, so the list holds one lazy item per non-null
                    // section.
                    sectionsList?.forEach { section: SectionsData? ->
                        section?.let {
                            item {
                                // Without a bucketId the item is created but draws nothing.
                                if (bucketId != null) {
                                    // The callback receives the tapped section, the bucket id and
                                    // whether the tap is a selection (true) or a deselection.
                                    BucketSections(section, bucketId) { selectedSection, bucketId, isSelected ->
                                        // Refuse a new selection once the maximum number of subjects is reached
                                        if (isSelected && sectionsMaster.selectedSectionsCount >= sectionsMaster.maxSelectableSections) {
                                            // For example, with max 3 and selectedSectionsCount 3,
                                            // tapping an unselected row shows this message and
                                            // changes nothing. Deselections always fall through to
                                            // the else branch, even at the limit.
                                            scope.launch {

                                                scaffoldState.snackbarHostState.showSnackbar(
                                                    "You can choose maximum of only ${sectionsMaster.maxSelectableSections} subjects in this section!",
                                                    "Dismiss",
                                                    SnackbarDuration.Short
                                                )
                                            }
                                        } else {

                                            // The limit check above uses the count from the last
                                            // state emitted to this composition, so the new count
                                            // only applies once the flow emits again.
                                            viewModel.updateSelectedSection(selectedSection, bucketId)
                                        }
                                    }
                                }

                            }
                        }
                    }
                }

                // This bar is aligned to the bottom centre of the Box, so it sits over the list. A
                // click does nothing when bucketId is null.
                Surface(

                    onClick = {
                        if (bucketId != null) {
                            onAddClick(bucketId)
                        }
                    },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(0.dp),
                    color = if (isDarkSurface()) ThemeColors.getBlack() else ThemeColors.Lime500
                ) {
                    // The label string is empty; only its colour changes with the surface.
                    Text("",color =  if(isDarkSurface()) ThemeColors.getGrey50() else ThemeColors.getGrey100())
                }
                }
        }
    },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topEnd = 8.dp, topStart = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        sheetBackgroundColor =  if(isDarkSurface()) ThemeColors.getSurfaceBlue() else ThemeColors.Lime500,
        scrimColor = Color(0xCC000000),
        content = content)
}
