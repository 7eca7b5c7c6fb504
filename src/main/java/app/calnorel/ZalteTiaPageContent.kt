/*
 * Draws a goal's page as a full-size Box that holds a scrolling list and, when the goal is not
 * purchased, a price pitch card laid over the bottom. The list shows a banner in the light or dark
 * theme, then, when tag stats exist, a sticky tab row and a pager with one section per tag. The
 * tabs and the pager both write to one remembered selected index. The coupon, urgency-strip and
 * countdown values are read when the composable first enters composition, and they decide which of
 * the two pitch cards appears. A purchase tap sets a view-model value, logs an event and posts a
 * lead for the goal.
 */
package app.calnorel

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import allcourses.composables.CourseTabs
import allcourses.composables.trackClickEvent
import app.faculty.pitch.PurchaseState
import app.shimmer.DiscountedPlanCard
import app.shimmer.PlanPriceCard
import app.helper.SubscriptionUtil
import app.paging.buildImageUrl
import app.prefs.ComponentStateRepo
import app.prefs.CouponCache
import app.ui.modifiers.coloredShadow
import app.ui.typography.headerShadowColor
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import goal.sectionpitch.models.TagStatsModel
import app.drariro.models.GoalZennoLioModel as GoalPageModel
import garsarel.DrariRoTagWisePager
import garsarel.trackEntityExplored
import zennolio.GoalZennoLioViewModel
import goal.testseries.model.TestSeriesLockedDialogFragmentUIModel

/**
 * The opt-in is needed because stickyHeader, used for the tab row below, is an experimental
 * foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GoalPageContent(
    viewModel: GoalZennoLioViewModel,
    pageModel: GoalPageModel,
    goalId: String,
    goalTitle: String,
    parentFragmentManager: FragmentManager,
    lightImage: String,
    darkImage: String,
    selectedFilterKey: String,
    enableCloseTabWhenEmpty: Boolean,
) {
    // The Box lets each pitch card align to BottomCenter on top of the LazyColumn instead of being
    // placed after it.
    Box(modifier = Modifier.fillMaxSize()) {
        // The context is read here, in composable scope, because the onClick and onBuyClick
        // lambdas below are not composable and cannot read LocalContext themselves.
        val context = LocalContext.current
        val purchaseState = pageModel.purchaseState
        // This is rebuilt on every recomposition from the current purchase state and passed to the
        // pager as goalData.
        val subInfo = TestSeriesLockedDialogFragmentUIModel(goalId, goalTitle, purchaseState)

        val tabs = pageModel.tagStats
        // The starting index is the first tab whose tagId equals selectedFilterKey. A miss gives
        // -1 and a null list gives null, and both fall back to 0. For example, tags a, b, c with
        // key "b" give 1, and key "z" gives 0. The remember has no keys, so a later change to
        // selectedFilterKey or to the tab list does not reset the index.
        var selectedIndex by remember {
            mutableStateOf(
                tabs?.indexOfFirst { it.tagId == selectedFilterKey }?.takeIf { it != -1 } ?: 0
            )
        }

        // This is remembered without keys, so the strip state is looked up once and a change in
        // the repo after that does not reach this screen.
        val urgencyStripState by remember {
            mutableStateOf(ComponentStateRepo.findComponentState("goalPageUrgencyStrip"))
        }

        // The coupon for this goal is fetched once and then reused by the countdown below and by
        // the discounted card.
        val couponState by remember { mutableStateOf(CouponCache.getCouponForGoal(goalId)) }
        // The remaining time is computed once from the coupon. This code never writes the state
        // again, so the card receives the same millisecond value on every recomposition.
        val reactivePriceState by remember {
            mutableStateOf(SubscriptionUtil.getCouponRemainingMillis(couponState))
        }

        // The interop connection passes this list's nested scroll events to a View-based scrolling
        // parent, so that the parent and the list can scroll together.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.TopCenter)
                .nestedScroll(rememberNestedScrollInteropConnection()),
            contentPadding = PaddingValues(bottom = 120.dp),
        ) {
            // Goal banner, themed for light or dark mode
            item {
                // When enableCloseTabWhenEmpty is true, the item is still created but draws
                // nothing.
                if (!enableCloseTabWhenEmpty) {
                    // Size.ORIGINAL loads the image at its source resolution instead of the
                    // measured size, and FillWidth then scales it to the padded width.
                    val request = ImageRequest.Builder(LocalContext.current)
                        .data(buildImageUrl(if (MaterialTheme.colors.isLight) lightImage else darkImage))
                        .size(Size.ORIGINAL)
                        .build()
                    // The banner has an empty content description.
                    Image(
                        painter = rememberAsyncImagePainter(model = request, filterQuality = FilterQuality.High),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                            .fillMaxWidth()
                            .coloredShadow(
                                MaterialTheme.colors.headerShadowColor(),
                                0.12f,
                                3.dp,
                                8.dp,
                                4.dp,
                                0.dp
                            ),
                        contentScale = ContentScale.FillWidth
                    )
                }
            }

            //DrariRoTabs
            if (!tabs.isNullOrEmpty()) {
                // The sticky header keeps the tabs pinned at the top of the list while the pager
                // scrolls beneath them.
                stickyHeader {
                    CourseTabs(
                        tabDataKeys = tabs,
                        selectedIndex = selectedIndex,
                        onClick = { index: Int ->
                            if (index != selectedIndex) {
                                // Tracking runs only when the tapped tab differs from the current
                                // one. Tapping the selected tab again logs nothing, and assigning
                                // the index it already holds leaves it unchanged.
                                trackClickEvent(
                                    tabs[index].tagName,
                                    goalId,
                                    goalTitle,
                                    false,
                                    context,
                                    "ZalteTia All Courses"
                                )
                            }
                            selectedIndex = index
                        }
                    )
                }

                // The pager gets selectedIndex as its initialPage. On each page change it writes
                // the index back and passes the page's tag stats to the view model.
                item {
                    DrariRoTagWisePager(
                        viewModel = viewModel,
                        parentFragmentManager = parentFragmentManager,
                        goalData = subInfo,
                        tabDataKeys = tabs,
                        initialPage = selectedIndex,
                        onPageChange = { tagStatsModel: TagStatsModel, index: Int ->
                            selectedIndex = index
                            viewModel.updateTagStats(tagStatsModel)
                        }
                    )
                }
            }
        }

        // No pitch is drawn unless the state is NotPurchased. A null state or any other state
        // shows only the list.
        if (purchaseState is PurchaseState.NotPurchased) {
            val cheapestSubscription = pageModel.purchaseState?.purchaseInfo?.cheapestSubscriptionOfGoal
            // Without a cheapest subscription, neither card appears. In both cards the onBuyClick
            // lambda ignores its gid and title arguments and uses the captured goalId and
            // goalTitle. The discounted card's tap posts the coupon code, or null when the coupon
            // has none, to titleLiveData.
            if (cheapestSubscription != null) {
                // The coupon pitch needs a visible urgency strip and an applied coupon
                if (urgencyStripState?.isVisible == true && couponState?.code != null) {
                    // Both pitches align to the bottom of the Box over the list; the 120dp bottom
                    // content padding lets the last rows scroll clear of the pitch.
                    // app.shimmer's cards: priceTag/planName (priceLabel/priceText) are the goal
                    // id/title handed back on a tap. The fragment opens the coupon sheet for the
                    // code posted in titleLiveData.
                    DiscountedPlanCard(
                        discountedPrice = if (cheapestSubscription.shouldShowPerMonthInCTA) cheapestSubscription.price else cheapestSubscription.cost.toString(),
                        expiryMillis = reactivePriceState,
                        monthlyCharge = cheapestSubscription.oldCost.toString(),
                        subscriptionText = "Get ${cheapestSubscription.monthsValidity} ${cheapestSubscription.validityDurationType} @ Just",
                        priceTag = goalId,
                        planName = goalTitle,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        planSubtitle = "ZalteTia Notes",
                        showCouponStrip = true,
                        coupon = couponState,
                        onBuyClick = { gid: String, title: String ->
                            viewModel.titleLiveData.value = couponState?.code
                            trackEntityExplored(goalTitle, context, "JoinZalteTia", "JoinZalteTia")
                            viewModel.postGoalLead(goalId, "join_now_study_notes_page")
                        }
                    )
                } else {
                    // A custom price text replaces the numeric price, so the struck-through
                    // original price is hidden in that case.
                    // With the original price shown, the card's discount layout shows the price
                    // over the struck original price; else "Starts @ Just" and the price.
                    val price = if (cheapestSubscription.shouldShowPerMonthInCTA) cheapestSubscription.price else cheapestSubscription.cost.toString()
                    // Worked example with the per-month flag off: a cost of 499 becomes planText
                    // "499", oldCost 999 becomes monthlyCharge "999", and showDiscount is true.
                    // With the flag on, the price string fills both monthlyCharge and planText,
                    // and showDiscount is false.
                    val showOriginalPrice = !cheapestSubscription.shouldShowPerMonthInCTA
                    // The tap sets isLoading to true before it logs the event and posts the lead.
                    // This branch runs when the strip is hidden or unknown, or when the coupon or
                    // its code is null.
                    PlanPriceCard(
                        monthlyCharge = if (showOriginalPrice) cheapestSubscription.oldCost.toString() else price,
                        priceLabel = goalId,
                        priceText = goalTitle,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        subscriptionText = "ZalteTia Notes",
                        showDiscount = showOriginalPrice,
                        discountText = "Get ${cheapestSubscription.monthsValidity} ${cheapestSubscription.validityDurationType} @ Just",
                        planText = price,
                        onBuyClick = { gid: String, title: String ->
                            // isLoading is what the fragment observes to open the purchase sheet.
                            viewModel.isLoading.value = true
                            trackEntityExplored(goalTitle, context, "JoinZalteTia", "JoinZalteTia")
                            viewModel.postGoalLead(goalId, "join_now_study_notes_page")
                        }
                    )
                }
            }
        }
    }
}
