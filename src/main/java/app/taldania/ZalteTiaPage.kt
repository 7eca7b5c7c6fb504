/*
 * Renders a goal's practice listing as a Compose screen. The screen is a scrolling column with an
 * optional pitch image, a sticky tab row and a tag-wise pager, and a purchase card is pinned over
 * its bottom edge when the goal is not purchased. The selected tab lives in one remembered state
 * that both the tab row and the pager read and write, so a tab tap and a pager change stay in
 * step. The urgency-strip state, the coupon and its remaining time are read from caches on first
 * composition and decide which of two price cards is drawn. Tapping either card records a tracking
 * event and posts a goal lead through the view model.
 */
package app.taldania

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.faculty.pitch.PurchaseState
import app.helper.SubscriptionUtil
import allcourses.composables.CourseTabs
import allcourses.composables.trackClickEvent
import app.paging.ImageLoader
import app.practice.PracticeTagWisePager
import app.practice.trackEntityExplored
import app.prefs.ComponentStateRepo
import app.prefs.CouponCache
import app.shimmer.DiscountedPlanCard
import app.shimmer.PlanPriceCard
import app.ui.modifiers.coloredShadow
import app.ui.typography.AppTheme
import app.ui.typography.isDark
import app.ui.typography.resolveHintColor
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import goal.testseries.model.TestSeriesLockedDialogFragmentUIModel
import model.obnelia.ObneLiaListPageModel
import practice.viewmodel.ObneLiaListViewModel

/**
 * When hasTabs is true the pitch image is left out, and the same flag is passed on to the pager;
 * selectedFilterKey only picks the tab shown first.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun ZalteTiaPage(
    viewModel: ObneLiaListViewModel,
    pageModel: ObneLiaListPageModel,
    goalId: String,
    goalTitle: String,
    parentFragmentManager: FragmentManager,
    selectedFilterKey: String,
    hasTabs: Boolean,
) {
    // These three values are remembered without keys, so the caches are read once when this
    // composable enters composition; later cache changes or a different goalId are not picked up
    // while it stays on screen.
    val stateItems = remember { mutableStateOf(ComponentStateRepo.findComponentState("goalPageUrgencyStrip")) }
    val coupon = remember { mutableStateOf(CouponCache.getCouponForGoal(goalId)) }
    // Derived from the coupon remembered on the line above, so it must stay after it; nothing in
    // this function refreshes it afterwards.
    val remainingMillis = remember { mutableStateOf(SubscriptionUtil.getCouponRemainingMillis(coupon.value)) }
    val context = LocalContext.current
    
    // Rebuilt on every recomposition; the pager receives it, and both card handlers take the
    // tracked goal title from it.
    val dialogModel = TestSeriesLockedDialogFragmentUIModel(
        goalId, goalTitle,
        pageModel.purchaseState
    )

    val tabs = pageModel.tagStatsList
    // Starting tab: with tagIds [a, b, c] and selectedFilterKey "b" this gives 1; an unknown key
    // makes indexOfFirst return -1, which is turned into 0, and null tabs also give 0. Being
    // remembered, a later selectedFilterKey does not move it.
    val index = remember {
        mutableStateOf(
            tabs?.indexOfFirst { it.tagId == selectedFilterKey }?.let { if (it == -1) 0 else it } ?: 0
        )
    }

    // A Box lets the price card be aligned to BottomCenter on top of the list; the list's 120dp
    // bottom padding lets its last rows scroll up from under that card.
    Box(modifier = Modifier.fillMaxSize()) {

        // practice listing
        LazyColumn(
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.TopCenter)
                .nestedScroll(rememberNestedScrollInteropConnection()),
            contentPadding = PaddingValues(bottom = 120.dp)
        ) {

            item {
                // Theme picks the dark or light pitch image; the image item is still added when
                // hasTabs is true, it just draws nothing.
                if (!hasTabs) {
                    // Shadows the outer context with the same LocalContext value.
                    val context = LocalContext.current
                    val isDarkTheme = AppTheme.colors.isDark
                    val coursePageImageTestList =
                        if (isDarkTheme) pageModel.pitchImageDark else pageModel.pitchImageLight
                    Image(
                        painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(context)
                                .data(ImageLoader.getImageUrl(coursePageImageTestList))
                                .scale(Scale.FILL)
                                .build()
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 16.dp,
                                bottom = 16.dp,
                                end = 16.dp
                            )
                            .fillMaxWidth()
                            .coloredShadow(
                                shadowColor = AppTheme.colors.resolveHintColor(),
                                shadowOpacity = 0.12f,
                                borderRadius = 8.dp,
                                blurRadius = 3.dp,
                                offsetY = 4.dp,
                                offsetX = 0.dp,
                            ),
                        contentScale = ContentScale.Crop
                    )
                }
            }

            // With null or empty tabs no sticky header or pager is added, so the list holds only
            // the image item.
            tabs?.let { tabs ->
                if (tabs.isNotEmpty()) {
                    stickyHeader {
                        CourseTabs(
                            tabDataKeys = tabs,
                            selectedIndex = index.value
                        ) { newIndex: Int ->
                            if (newIndex != index.value) {
                                // The click is tracked only when a different tab is tapped;
                                // tapping the current tab skips tracking, and the assignment below
                                // then leaves the index unchanged.
                                trackClickEvent(
                                    tabs[newIndex].tagName,
                                    goalId,
                                    goalTitle,
                                    false,
                                    context,
                                    "ZalteTia All Courses"
                                )
                            }
                            index.value = newIndex
                        }
                    }
                    item {
                        // The pager is driven by index.value, and its callback writes the index
                        // back, so the tab row follows the pager as well as the other way round.
                        PracticeTagWisePager(
                            viewModel,
                            parentFragmentManager,
                            dialogModel,
                            tabs,
                            index.value,
                            hasTabs
                        ) { model, x ->
                            index.value = x
                            // Hands the pager's model to the view model, after the index has
                            // already been updated.
                            viewModel.updateTagStats(model)
                        }
                    }
                }
            }
        }


        // Only the NotPurchased state shows a card; every other state, including a null
        // purchaseState, draws nothing over the list.
        when (pageModel.purchaseState) {
            is PurchaseState.NotPurchased -> {
                // When no cheapest subscription is present, neither card is shown.
                pageModel.purchaseState?.purchaseInfo?.cheapestSubscriptionOfGoal?.also {
                    // The coupon card needs a visible urgency strip and a coupon code; otherwise the plain price card is shown
                    if (stateItems.value?.isVisible == true && coupon.value?.code != null) {
                        // When shouldShowPerMonthInCTA is set the struck-through figure is the plain price
                        // string; otherwise it is oldCost.
                        val discountedPlanCardOriginal =
                            if (it.shouldShowPerMonthInCTA) it.price else it.oldCost.toString()
                        // The discounted figure is always cost, shown through toString.
                        val discountedPlanCardDiscounted =
                            it.cost.toString()
                        // With monthsValidity 6 this reads "Get 6 " followed by
                        // validityDurationType and " @ Just".
                        val discountedPlanCardTitle =
                            "Get ${it.monthsValidity} ${it.validityDurationType} @ Just"
                        // On tap the coupon code is written into goalTitleLiveData first, and then
                        // the tracking event and the goal lead are sent.
                        DiscountedPlanCard(
                            discountedPlanCardOriginal,
                            remainingMillis.value,
                            discountedPlanCardDiscounted,
                            discountedPlanCardTitle,
                            goalId,
                            goalTitle,
                            Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                            "ZalteTia Notes",
                            false,
                            true,
                            coupon = coupon.value
                        ) { _, _ ->
                            viewModel.goalTitleLiveData.value = coupon.value?.code
                            // Uses the same event names as the plain card's handler, so the
                            // tracked event does not tell which of the two cards was tapped.
                            trackEntityExplored(
                                dialogModel.goalTitle,
                                context,
                                "JoinZalteTia",
                                "JoinZalteTia",
                            )
                            // Uses the same lead event name as the plain card, so the lead alone
                            // does not show whether a coupon card was used.
                            viewModel.postGoalLead(goalId, eventName = "join_now_practice_page")
                        }
                    } else {
                        // Uses the same rule as the coupon card for the struck-through figure.
                        val planCardOriginal =
                            if (it.shouldShowPerMonthInCTA) it.price else it.oldCost.toString()
                        // Here cost reaches the card as planText and the title goes in as
                        // discountText, unlike the positional order used for DiscountedPlanCard.
                        val planCardDiscounted = it.cost.toString()
                        // The plain card shows its offer badge only when shouldShowPerMonthInCTA is false.
                        val showOff = !it.shouldShowPerMonthInCTA
                        val planCardTitle =
                            "Get ${it.monthsValidity} ${it.validityDurationType} @ Just"
                        // Unlike the coupon card, this handler sets loadingState to true instead
                        // of writing goalTitleLiveData, and then sends the same tracking event and
                        // lead.
                        PlanPriceCard(
                            planCardOriginal,
                            goalId,
                            goalTitle,
                            Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                            false,
                            "ZalteTia Notes",
                            false,
                            null,
                            showDiscount = showOff,
                            discountText = planCardTitle,
                            planText = planCardDiscounted
                        ) { _, _ ->
                            viewModel.loadingState.value = true
                            trackEntityExplored(
                                dialogModel.goalTitle,
                                context,
                                "JoinZalteTia",
                                "JoinZalteTia",
                            )
                            // The event name matches the coupon card's handler, so both purchase
                            // paths report the same lead event.
                            viewModel.postGoalLead(goalId, eventName = "join_now_practice_page")
                        }
                    }
                }
            }
            else -> { }
        }
    }
}
