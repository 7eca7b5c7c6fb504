/*
 * Builds a landscape lesson page in Compose: a video player with an optional side panel of tabs.
 * SliderComponent reads the view model's course state and derives its tab list from the purchase
 * state. A TabRow and a HorizontalPager share one pager state, so tapping a tab scrolls the pager
 * and swiping the pager moves the tab highlight. garviNorSection reads the view model's second-tab
 * flag to choose between a player that fills the area and a player laid out beside an animated
 * panel with a small handle. That panel's shown or hidden state is kept locally in composition,
 * not in the view model.
 */
package app.coupon.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.garvinor.viewmodels.DalteViaVideoViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.launch
import app.ui.typography.tabLabelStyle
import app.faculty.pitch.PurchaseState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun SliderComponent(
    zalteTiaCategoryName: String?,
    parentId: String,
    viewModel: DalteViaVideoViewModel
) {
    // A plain list that is rebuilt on every recomposition, so the tabs always follow the latest
    // purchase state.
    val tabsList = ArrayList<CustomTab>()

    // collectAsState recomposes this function on each emission, so the tab set is recomputed
    // whenever the course state changes.
    val dalteViaVideoUiState by viewModel.courseStateFlow.collectAsState()
    val purchaseState = dalteViaVideoUiState.purchaseState

    // The ZalteTia tab is added only for NotPurchased with a cheapest goal subscription;
    // every other state yields just the "More Courses" tab.
    when (purchaseState) {
        is PurchaseState.NotPurchased -> {

            // The let block runs only when both purchaseInfo and cheapestSubscriptionOfGoal are
            // non-null. The subscription value itself is not used; only its presence matters.
            purchaseState.purchaseInfo?.cheapestSubscriptionOfGoal?.let {
                tabsList.add(
                    CustomTab(
                        icon = R.drawable.ic_super_icon_small,
                        text = "ZalteTia",
                    )
                )
            }
        }

        else -> {}
    }
    // "More Courses" is always added last, so the pager is never empty and its index follows the
    // ZalteTia tab when that tab exists.
    tabsList.add(
        CustomTab(
            icon = R.drawable.ic_youtube_outlined,
            text = "More Courses",
        )
    )

    // A fixed width of 290dp keeps the panel narrow beside the player in landscape.
    Column(
        modifier = Modifier
            .width(290.dp)
            .fillMaxHeight()
            .background(Color.Transparent),
    ) {
        // Starts on page 0, which is ZalteTia when present and otherwise "More Courses".
        val pagerState = rememberPagerState(initialPage = 0)
        // animateScrollToPage is a suspend function, so tab clicks need a scope tied to this
        // composition to launch it.
        val scope = rememberCoroutineScope()

        // The highlight comes from pagerState.currentPage, so it also moves when the user swipes
        // the pager, not only on tab clicks.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = MaterialTheme.colors.surface,
            contentColor = MaterialTheme.colors.onSurface
        ) {
            // The loop index matches the pager page index because both come from the same
            // tabsList. For example, with two tabs the index of "More Courses" is 1, and with one
            // tab it is 0.
            for ((index, tab: CustomTab) in tabsList.withIndex()) {
                // Tapping a tab animates the pager to the tab's index. The selection highlight
                // then follows from currentPage and is not set directly here.
                Tab(selected = pagerState.currentPage == index, onClick = {
                    scope.launch {
                        pagerState.animateScrollToPage(index)
                    }
                }, text = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Only the "More Courses" icon is tinted with the content color
                        if (tabsList[index].text == "More Courses") {
                            // The tab label strings also act as keys: this check and the pager's
                            // when branches match on the exact text. Renaming a label means
                            // changing all of these places together.
                            Image(
                                painter = painterResource(tab.icon),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface),
                            )
                        } else {
                            // The ZalteTia icon is drawn with its own colours and no tint.
                            Image(
                                painter = painterResource(tab.icon),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                            )
                        }
                        // A 10dp gap separates the 16dp icon from the label.
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = tab.text,
                            color = MaterialTheme.colors.onSurface,
                            style = tabLabelStyle,
                        )
                    }
                })
            }
        }

        // The page count equals tabsList.size, so every index passed to the content lambda is a
        // valid index into tabsList.
        HorizontalPager(
            count = tabsList.size,
            state = pagerState
        ) { index ->
            when (tabsList[index].text) {
                "ZalteTia" ->

                    ZalteTiaCoursePitchScreen(
                        viewModel,
                        zalteTiaCategoryName,
                        parentId
                    )

                "More Courses" ->
                    CoursesListUi(
                        viewModel,
                        zalteTiaCategoryName,
                        parentId
                    )

                else -> {}
            }

        }


    }
}


/**
 * Receives the player's arguments and passes them through to ShowFreeLessonVideo. The view model
 * and category name go to the slider panel.
 */
@Composable
fun garviNorSection(
    viewModel: DalteViaVideoViewModel,
    zalteTiaCategoryName: String?,
    parentId: String,
    entityId: String,
    topicName: String?,
    parentType: String,
    isPlaying: Boolean,
    fragmentManager: FragmentManager
) {
    // When this flag is true the player takes the whole area and neither the slider nor its handle
    // is composed.
    // The view model's landscape flag (setSecondTabSelected gets the configuration's orientation).
    val isTabVisible by viewModel.secondTabStateFlow.collectAsState()

    // The Box paints the theme background behind the constraint layout, so the area next to the
    // player is not transparent.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // Remembered inside the layout, this state starts as true, which shows the panel. It
            // survives recomposition but resets when this section leaves composition.
            val sliderVisibleState = remember { mutableStateOf(true) }
            // The three references link the player, the panel and the handle. The handle is
            // anchored through playerRef.
            val (playerRef, sliderRef, toggleRef) = createRefs()

            // Only the layout constraint differs between the two branches. Both branches fill the
            // space they are given and paint a black background.
            val playerModifier = if (isTabVisible) {
                Modifier
                    .fillMaxSize()
                    .background(Color.Black)
                    .constrainAs(playerRef, FullWidthConstraint)
            } else {
                // remember(sliderRef) keeps the same FillConstraint object until the reference
                // changes, instead of building a new one on every recomposition.
                Modifier
                    .fillMaxSize()
                    .background(Color.Black)
                    .constrainAs(playerRef, remember(sliderRef) { FillConstraint(sliderRef) })
            }

            // The player is always composed in both modes; only its modifier and the isTabVisible
            // flag change. It is the page's lesson player (same arguments, in the same order).
            ShowFreeLessonVideo(
                fragmentManager,
                entityId,
                parentId,
                topicName,
                parentType,
                isTabVisible,
                playerModifier,
                isPlaying
            )

            // When the flag is true, neither the panel nor the handle exists in composition, so
            // sliderVisibleState has no visible effect until the flag returns to false.
            if (!isTabVisible) {
                // visible is bound to the local state, so switching it animates the panel in or
                // out rather than removing it instantly.
                AnimatedVisibility(
                    visible = sliderVisibleState.value,
                    modifier = Modifier.constrainAs(sliderRef, ParentEdgeConstraint),
                    content = { AnimatedVisibilityContent(zalteTiaCategoryName, parentId, viewModel)(this) }
                )

                // Handle that shows or hides the slider panel
                Box(
                    modifier = Modifier
                        .clickable(onClick = remember(sliderVisibleState) { ToggleFlagAction(sliderVisibleState) })
                        .size(20.dp, 48.dp)
                        .clip(RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp))
                        .background(MaterialTheme.colors.background)
                        .constrainAs(toggleRef, remember(playerRef) { AnchorStartConstraint(playerRef) })
                ) {
                    // A 12dp arrow is centred in the 20dp-wide handle, leaving 4dp on each side.
                    Icon(
                        painter = painterResource(R.drawable.ic_right_arrow_svg),
                        contentDescription = null,
                        modifier = Modifier
                            .size(12.dp)
                            .align(Alignment.Center)
                    )
                }
            }
        }
    }
}
