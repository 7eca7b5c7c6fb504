/*
 * Renders a goal's live-class listing in two forms: a full screen with an optional theme-dependent
 * banner, sticky tag tabs, a tag-wise pager and a bottom purchase card, and a lighter section with
 * a header, the tabs and the pager. In both, the tabs and the pager write the same remembered
 * selected index, so each one follows the other. Pager page changes also pass the chosen tag to
 * the view model. On the full screen, the purchase card appears only for a goal that is not
 * purchased and has a cheapest subscription. Its click logs an event through trackZalteTiaClick
 * and then posts a goal lead through the view model.
 */
package app.zaltetia

import app.analytics.LabelledEventAttributes
import app.analytics.events.CustomClickEvent
import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import allcourses.composables.CourseTabs
import allcourses.composables.trackClickEvent
import app.ui.typography.headerShadowColor
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.dornerio.tbapp.analytics.AnalyticsRouter
import coil.size.Size
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import app.helper.SubscriptionUtil
import app.prefs.ComponentStateRepo
import app.prefs.CouponCache
import app.paging.buildImageUrl
import app.goal.live.GoalAllCaltaZaPageModel
import live.series.tagwise.AllCaltaZaTagWisePager
import caltaza.GoalAllCaltaZaListViewModel
import goal.testseries.model.TestSeriesLockedDialogFragmentUIModel
import app.ui.modifiers.coloredShadow
import app.shimmer.DiscountedPlanCard
import app.shimmer.PlanPriceCard
import goal.sectionpitch.models.TagStatsModel
import app.faculty.pitch.PurchaseState
import screenui.ScreenInit
import app.ui.components.SectionHeader

/**
 * Screen variant. hideBanner both drops the banner image and is passed to the pager as
 * swipeDisabled, so one flag controls both.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun ZalteTiaSection(
    viewModel: GoalAllCaltaZaListViewModel,
    pageModel: GoalAllCaltaZaPageModel,
    goalId: String,
    goalTitle: String,
    parentFragmentManager: FragmentManager,
    backgroundColor: Color = Color.Transparent,
    hideBanner: Boolean,
) {
    val context = LocalContext.current
    // Bundles goal id, title and purchase state for the pager; the tab click tracking reads the id
    // and title back from it.
    val pitchInfo = TestSeriesLockedDialogFragmentUIModel(goalId, goalTitle, pageModel.purchaseState)
    // These remember calls take no keys, so the component state, cached coupon and remaining time
    // are read once on first composition and then kept across recompositions.
    val componentState by remember { mutableStateOf(ComponentStateRepo.findComponentState("goalPageUrgencyStrip")) }
    val couponState by remember { mutableStateOf<Coupon?>(CouponCache.getCouponForGoal(goalId)) }
    // A snapshot taken from the coupon read just above, so it depends on couponState already being
    // set.
    val couponTimeLeft by remember { mutableStateOf(SubscriptionUtil.getCouponRemainingMillis(couponState)) }
    // Starts on the first tag. Tab clicks and pager page changes both assign it, which keeps the
    // two in step.
    var selectedTabIndex by remember { mutableStateOf(0) }
    val tagList = pageModel.tagList

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
    ) {
        ScreenInit()
        val lazyListState = rememberLazyListState()
        // The interop connection lets this list take part in nested scrolling with an enclosing
        // View-based scroll parent. The 120dp bottom padding keeps the last items clear of the
        // purchase card, which the Box draws later, on top, aligned to the bottom.
        LazyColumn(
            state = lazyListState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxHeight()
                .nestedScroll(rememberNestedScrollInteropConnection()),
            contentPadding = PaddingValues(bottom = 120.dp),
        ) {
            // This item is always added, so the tabs and pager keep the same positions in the list
            // whether or not the banner shows.
            item {
                if (!hideBanner) {
                    // Banner image follows the light or dark theme.
                    val imageRequest = ImageRequest.Builder(LocalContext.current)
                        .data(
                            buildImageUrl(
                                if (MaterialTheme.colors.isLight) pageModel.pitchImageLight else pageModel.pitchImageDark
                            )
                        )
                        .size(Size.ORIGINAL)
                        .build()
                    // Size.ORIGINAL makes Coil load the full-resolution image, which
                    // ContentScale.FillWidth then scales to the padded width.
                    Image(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                            .fillMaxWidth()
                            .coloredShadow(MaterialTheme.colors.headerShadowColor(), 0.12f, 3.dp, 8.dp, 4.dp, 0.dp),
                        painter = rememberAsyncImagePainter(imageRequest, filterQuality = FilterQuality.High),
                        contentDescription = "",
                        contentScale = ContentScale.FillWidth,
                    )
                }
            }
            // Only a null tag list skips the tabs and pager. An empty list still builds them,
            // unlike AllCaltaZaSection.
            if (tagList != null) {
                // A sticky header keeps the tabs pinned at the top while the banner scrolls away;
                // this API needs the ExperimentalFoundationApi opt-in.
                stickyHeader {
                    CourseTabs(
                        tabDataKeys = tagList,
                        selectedIndex = selectedTabIndex,
                        onClick = { index: Int ->
                            if (selectedTabIndex != index) {
                                // Logged only when the tap changes the tab, so tapping the tab
                                // already selected sends no event. The index is assigned either
                                // way.
                                trackClickEvent(
                                    tagList[index].tagName,
                                    pitchInfo.goalId,
                                    pitchInfo.goalTitle,
                                    false,
                                    context,
                                    "ZalteTia All Live Classes",
                                )
                            }
                            selectedTabIndex = index
                        },
                    )
                }
                // Tab clicks here change only the index; the view model learns the tag through
                // onPageChange below.
                item {
                    AllCaltaZaTagWisePager(
                        viewModel = viewModel,
                        parentFragmentManager = parentFragmentManager,
                        goalData = pitchInfo,
                        tabDataKeys = tagList,
                        selectedIndex = selectedTabIndex,
                        swipeDisabled = hideBanner,
                        onPageChange = { clickedTag: TagStatsModel, index: Int ->
                            selectedTabIndex = index
                            viewModel.selectTag(clickedTag)
                        },
                    )
                }
            }
        }
        // Copied to a local so the is-check can smart-cast it to NotPurchased and give access to
        // purchaseInfo.
        val purchaseState = pageModel.purchaseState
        if (purchaseState is PurchaseState.NotPurchased) {
            // If purchaseInfo or the cheapest subscription is null, no card is drawn.
            purchaseState.purchaseInfo?.cheapestSubscriptionOfGoal?.let { cheapestSubscription ->
                val componentStateVal = componentState
                // The coupon card needs all three: a stored urgency-strip state, that state marked
                // visible, and a cached coupon with a non-null code. Otherwise the plain price
                // card is used.
                if (componentStateVal != null && componentStateVal.isVisible && couponState?.code != null) {
                    // Per-month plans show the price string as is, other plans show cost as a
                    // string. In the CTA, monthsValidity 6 with validityDurationType "Months"
                    // gives "Get 6 Months @ Just".
                    val cost = if (cheapestSubscription.shouldShowPerMonthInCTA) cheapestSubscription.price else cheapestSubscription.cost.toString()
                    val crossedOutPrice = cheapestSubscription.oldCost.toString()
                    val cta = "Get ${cheapestSubscription.monthsValidity} ${cheapestSubscription.validityDurationType} @ Just"
                    DiscountedPlanCard(
                        discountedPrice = cost,
                        expiryMillis = couponTimeLeft,
                        monthlyCharge = crossedOutPrice,
                        subscriptionText = cta,
                        priceTag = goalId,
                        planName = goalTitle,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        planSubtitle = "ZalteTia Live Class",
                        showCouponStrip = true,
                        coupon = couponState,
                    ) { _, _ ->
                        trackZalteTiaClick(goalTitle, context, "JoinZalteTia", "JoinZalteTia")
                        // In the coupon branch, the coupon code goes into selectedGoalId before
                        // the lead is posted.
                        viewModel.selectedGoalId.value = couponState?.code
                        viewModel.postGoalLead(goalId, "join_now_mclass_page")
                    }
                } else {
                    val cost = if (cheapestSubscription.shouldShowPerMonthInCTA) cheapestSubscription.price else cheapestSubscription.cost.toString()
                    val crossedOutPrice = cheapestSubscription.oldCost.toString()
                    val cta = "Get ${cheapestSubscription.monthsValidity} ${cheapestSubscription.validityDurationType} @ Just"
                    // showOut is true for plans that are not shown per month. Then the old cost
                    // fills monthlyCharge and the discount text is on. For per-month plans, the
                    // current cost fills it and the discount is off.
                    val showOut = cheapestSubscription.shouldShowPerMonthInCTA.not()
                    PlanPriceCard(
                        monthlyCharge = if (showOut) crossedOutPrice else cost,
                        priceLabel = goalId,
                        priceText = goalTitle,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        subscriptionText = "ZalteTia Live Class",
                        showDiscount = showOut,
                        discountText = cta,
                        planText = cost,
                    ) { _, _ ->
                        trackZalteTiaClick(goalTitle, context, "JoinZalteTia", "JoinZalteTia")
                        // This branch sets the loading flag before posting the lead, where the
                        // coupon branch stores the coupon code instead.
                        viewModel.isLoading.value = true
                        viewModel.postGoalLead(goalId, "join_now_mclass_page")
                    }
                }
            }
        }
    }
}

/**
 * Lighter section variant: no banner, no purchase card, no click tracking on tabs, and the pager
 * keeps its default swipe setting. Nothing at all is drawn when the tag list is null or empty.
 */
@Composable
fun AllCaltaZaSection(
    viewModel: GoalAllCaltaZaListViewModel,
    pageModel: GoalAllCaltaZaPageModel,
    goalId: String,
    goalTitle: String,
    parentFragmentManager: FragmentManager,
    backgroundColor: Color = Color.Transparent,
) {
    val pitchInfo = TestSeriesLockedDialogFragmentUIModel(goalId, goalTitle, pageModel.purchaseState)
    var selectedTabIndex by remember { mutableStateOf(0) }

    if (!pageModel.tagList.isNullOrEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor),
        ) {
            // The header is built with isHeaderVisible false and a view-all handler that does
            // nothing.
            SectionHeader("All Live Series", isHeaderVisible = false, onViewAllClick = {})
            CourseTabs(
                tabDataKeys = pageModel.tagList,
                selectedIndex = selectedTabIndex,
                onClick = { index: Int -> selectedTabIndex = index },
            )
            // As on the full screen, a page change sets the index and tells the view model which
            // tag is selected, so tabs and pager stay aligned.
            AllCaltaZaTagWisePager(
                viewModel = viewModel,
                parentFragmentManager = parentFragmentManager,
                goalData = pitchInfo,
                tabDataKeys = pageModel.tagList,
                selectedIndex = selectedTabIndex,
                onPageChange = { clickedTag: TagStatsModel, index: Int ->
                    selectedTabIndex = index
                    viewModel.selectTag(clickedTag)
                },
            )
        }
    }
}

/**
 * Fills a labelled attribute set and sends it as a custom click event named
 * "zaltetia_entity_explored". Both callers in this file pass "JoinZalteTia" as both category and
 * clickText.
 */
fun trackZalteTiaClick(
    goalName: String,
    context: Context,
    category: String,
    clickText: String,
) {
    // category fills the title and clickText the description, in that order.
    val eventAttributes = LabelledEventAttributes()
    eventAttributes.title = category
    eventAttributes.description = clickText
    // The goal name is appended after a "~" separator into the event location. For example, goal
    // "SSC" gives "ZalteTiaCaltaZa~SSC".
    eventAttributes.subtitle = "ZalteTiaCaltaZa~$goalName"
    AnalyticsRouter.trackEvent(CustomClickEvent(eventAttributes, "zaltetia_entity_explored"), context)
}

/**
 * A nested-scroll connection that takes none of the pre-scroll delta but, before a fling, reports
 * all vertical velocity and no horizontal velocity as consumed.
 */
private val nestedScrollNoOp = object : NestedScrollConnection {
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource,
    ): Offset = Offset.Zero

    // The returned velocity counts as consumed, so zeroing x lets horizontal flings pass on while
    // the whole vertical component is taken.
    override suspend fun onPreFling(available: Velocity): Velocity =
        available.copy(x = 0f)
}
