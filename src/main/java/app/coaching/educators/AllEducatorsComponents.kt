/*
 * Builds the all-educators goal screen in Compose. GoalPage stacks a header, subject tabs that
 * stick to the top, and tag content in a scrolling list. When the goal is not purchased, it lays a
 * purchase card over the bottom of the screen. Educators hosts a horizontal pager with one page
 * per tag: each page shows a shimmer while the view model's subject-educator state is loading, and
 * otherwise an EducatorsList. Tapping an educator card logs a tag-click event and then opens
 * EducatorsActivity, while either purchase card logs a custom click event and then posts a join
 * lead.
 */
package app.coaching.educators

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.tb_super.ui.fragments.educators.allEducators.EducatorsActivity
import app.analytics.events.TagClickEvent
import app.analytics.events.CustomClickEvent
import app.analytics.LabelledEventAttributes
import app.analytics.ReviewState
import kotlinx.coroutines.launch
import app.educator.model.AllEducatorsPageModel
import app.educator.model.SubjectWiseEducatorModel
import goal.sectionpitch.models.TagStatsModel
import educators.allEducators.viewmodels.AllEducatorViewModel
import app.prefs.CouponCache
import app.prefs.ComponentStateRepo
import app.faculty.pitch.PurchaseState
import app.helper.SubscriptionUtil
import app.ui.compose.EducatorContent
import allcourses.composables.LoadingShimmer
import app.shimmer.DiscountedPlanCard
import app.shimmer.PlanPriceCard

/**
 * Draws one card per educator in list order inside a column with a 16dp top gap; an empty list
 * draws only the padded, empty column.
 */
@Composable
fun EducatorsList(
    educatorsList: List<SubjectWiseEducatorModel>,
    goalId: String,
    goalName: String,
    subjectName: String,
    isPopularFaculty: Boolean,
) {

    // Read here so the tap lambda can use the same context both to log the event and to start the
    // activity.
    val context = LocalContext.current

    Column(
        modifier = Modifier.wrapContentHeight().padding(top = 16.dp)
    ) {
        educatorsList.forEach { educatorItem ->
            // The educator card (compiled form) with its default background colour.
            EducatorContent(
                educatorItem,
                goalId,
                Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                0L,
                "ZalteTia All Educators",
                { educatorId, from ->
                    sendEducatorsLabelledEventData(
                        goalName = goalName,
                        context = context,
                        isPopular = isPopularFaculty,
                        subjectName = subjectName
                    )
                    // Navigation runs after the analytics call in the same lambda, so the event is
                    // sent before the activity opens; a null from is passed on as an empty string.
                    EducatorsActivity.start(
                        context = context,
                        goalId = goalId,
                        educatorId = educatorId,
                        from = from ?: ""
                    )
                },
                currentComposer,
                0,
                8
            )
        }
    }
}

/**
 * Page i of the pager uses tabDataKeys[i].tagName as its subject name. Swiping is allowed unless
 * disableScroll is true. onPageChange is not called directly here; it is handed to the collector
 * together with the tag list, view model and goal id.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun Educators(
    tabDataKeys: List<TagStatsModel>,
    goalId: String,
    goalName: String,
    tabPosition: Int,
    isPopularFaculty: Boolean,
    viewModel: AllEducatorViewModel,
    disableScroll: Boolean = false,
    onPageChange: (TagStatsModel, Int) -> Unit,
) {
    // Remembered, so the same pager state survives recomposition and serves as a stable key for
    // the effect below.
    val pagerState = rememberPagerState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Keyed on tabPosition, so each change restarts this effect and launches a new scroll; moving
    // from tab 0 to tab 2, for example, launches ScrollToPageAction with page 2 in the remembered
    // scope.
    LaunchedEffect(tabPosition) {
        scope.launch(block = ScrollToPageAction(pagerState, tabPosition))
    }

    // Collecting as state recomposes the pager on every new emission. Every page reads this one
    // state, so the educators shown are the same on each page and only the subject name taken from
    // tabDataKeys[page] differs.
    val subjectWiseEducatorsState = viewModel.getSubjectEducatorsState().collectAsState().value

    // The key is the remembered pager state, so the collection starts once and runs while
    // Educators stays composed. snapshotFlow emits each time the state read through
    // PageCountLambda changes, and every emission goes to EducatorItemCollector.
    LaunchedEffect(pagerState) {
        snapshotFlow(PageCountLambda(pagerState)).collect(
            EducatorItemCollector(tabDataKeys, onPageChange, viewModel, goalId)
        )
    }

    // The page count equals tabDataKeys.size, so every page index is valid for tabDataKeys[page];
    // an empty tag list gives a pager with no pages.
    HorizontalPager(
        count = tabDataKeys.size,
        modifier = Modifier.fillMaxSize(),
        state = pagerState,
        verticalAlignment = Alignment.Top,
        userScrollEnabled = !disableScroll
    ) { page ->
        if (subjectWiseEducatorsState.isLoading) {
            LoadingShimmer()
        } else {
            // If loading is false but educators is null, the page stays blank.
            subjectWiseEducatorsState.educators?.let {
                EducatorsList(
                    educatorsList = it,
                    goalId = goalId,
                    goalName = goalName,
                    subjectName = tabDataKeys[page].tagName,
                    isPopularFaculty = isPopularFaculty
                )
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class, ExperimentalPagerApi::class)
@Composable
fun GoalPage(
    viewModel: AllEducatorViewModel,
    pageModel: AllEducatorsPageModel,
    goalId: String,
    goalTitle: String,
    goalName: String = "",
    isPopularFaculty: Boolean,
) {
    // Selected tab index, starting at 0. The same MutableState object goes to both the sticky
    // header and the tag item, so either of them can read or change the selection.
    val tabPosition = remember {
        mutableStateOf(0)
    }
    val context = LocalContext.current
    // The urgency strip state, the coupon and its remaining time are each read once and remembered
    // without keys, so later changes in their sources are not seen while this composable stays in
    // the composition.
    val goalPageUrgencyState by remember {
        mutableStateOf(
            ComponentStateRepo.findComponentState(
                "goalPageUrgencyStrip"
            )
        )
    }
    val coupon by remember {
        mutableStateOf(CouponCache.getCouponForGoal(goalId))
    }
    val couponRemainingTimeInMillis by remember {
        // Computed from the coupon remembered just above, at first composition, which fixes the
        // expiry value handed to the discounted card.
        mutableStateOf(SubscriptionUtil.getCouponRemainingMillis(coupon))
    }
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Whether this is null decides below if the spacer, tabs and tag content are added.
        val popularFaculties = pageModel.subjectsList
        // Pager state is remembered here but not used by this screen
        rememberPagerState(initialPage = 0)
        // The 120dp bottom padding lets the last item scroll above the card laid over the bottom
        // centre. The nested scroll interop connection lets this list take part in a View-based
        // parent's nested scrolling.
        LazyColumn(
            state = rememberLazyListState(),
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.TopCenter)
                .nestedScroll(rememberNestedScrollInteropConnection()),
            contentPadding = PaddingValues(bottom = 120.dp)
        ) {
            // EducatorHeaderItem returns a function that is then called with the item's
            // LazyItemScope as receiver; the two items below use the same pattern.
            item(content = { EducatorHeaderItem(pageModel, goalId)(this) })
            // The spacer, sticky subject tabs and tag content are all omitted when the page has no
            // subject list, leaving only the header item.
            if (popularFaculties != null) {
                item {
                    Spacer(modifier = Modifier.height(112.dp))
                }
                // A sticky header stays pinned at the top of the list once scrolled to it; its
                // lambda also receives the header index, which is passed on as it.
                stickyHeader(
                    content = { EducatorStickyHeader(
                        popularFaculties,
                        tabPosition,
                        goalId,
                        goalTitle,
                        context,
                        viewModel
                    )(this, it) }
                )
                item(
                    content = { EducatorTagItem(
                        popularFaculties,
                        goalId,
                        goalTitle,
                        pageModel,
                        viewModel,
                        isPopularFaculty,
                        tabPosition
                    )(this) }
                )
            }
        }
        // The bottom card only appears for NotPurchased; any other purchase state shows no card.
        if (pageModel.purchaseState is PurchaseState.NotPurchased) {
            Row(
                modifier = Modifier.align(Alignment.BottomCenter)
            ) {
                // The card needs both purchaseInfo and cheapestSubscriptionOfGoal; if either is
                // null, nothing is drawn.
                pageModel.purchaseState?.purchaseInfo?.let { data ->
                    data.cheapestSubscriptionOfGoal?.let { subscriptionData ->
                        if (goalPageUrgencyState?.isVisible == true && coupon?.code != null) {
                            // With shouldShowPerMonthInCTA set, the price text is shown; otherwise
                            // cost is turned into text, so a cost of 4999 shows as "4999".
                            val cost =
                                if (subscriptionData.shouldShowPerMonthInCTA) subscriptionData.price else subscriptionData.cost.toString()
                            // The struck value is the validity length as text, so 12 months gives
                            // "12".
                            val strikedCost =
                                subscriptionData.monthsValidity.toString()
                            // With monthsValidity 12 and a validityDurationType that prints as
                            // Months, this reads "Get 12 Months @ Just".
                            val ctaText =
                                "Get ${subscriptionData.monthsValidity} ${subscriptionData.validityDurationType} @ Just"

                            // app.shimmer's card: priceTag/planName are the goal id/title it hands
                            // back on a tap, planSubtitle the screen it tracks.
                            DiscountedPlanCard(
                                discountedPrice = cost,
                                expiryMillis = couponRemainingTimeInMillis,
                                monthlyCharge = strikedCost,
                                subscriptionText = ctaText,
                                planName = goalTitle,
                                priceTag = goalId,
                                planSubtitle = "ZalteTia All Educators",
                                showBadge = true,
                                coupon = coupon,
                                onBuyClick = { gid, title ->
                                    sendExploreAllEducatorsLabelledEventData(
                                        goalName = goalTitle,
                                        context = context,
                                        analyticsLabel = "JoinZalteTia",
                                        from = "Join ZalteTia"
                                    )
                                    viewModel.joinNowCouponCode.value = coupon?.code
                                    viewModel.postJoinGoalLead(goalId, "join_now_all_teacher_page")
                                }
                            )
                        } else {
                            // This branch computes the same cost, struck value and CTA text as the
                            // discounted branch. Only the card and its tap handling differ: here
                            // the tap sets joinNowClicked to true, while the discounted branch
                            // stores the coupon code in joinNowCouponCode.
                            val cost =
                                if (subscriptionData.shouldShowPerMonthInCTA) subscriptionData.price else subscriptionData.cost.toString()
                            val strikedCost =
                                subscriptionData.monthsValidity.toString()
                            val ctaText =
                                "Get ${subscriptionData.monthsValidity} ${subscriptionData.validityDurationType} @ Just"
                            // app.shimmer's card: priceLabel/priceText are the goal id/title it
                            // hands back on a tap, subscriptionText the screen it tracks.
                            PlanPriceCard(
                                monthlyCharge = cost,
                                priceLabel = goalId,
                                priceText = goalTitle,
                                subscriptionText = "ZalteTia All Educators",
                                discountText = ctaText,
                                planText = strikedCost,
                                onBuyClick = { gid, title ->
                                    sendExploreAllEducatorsLabelledEventData(
                                        goalName = goalTitle,
                                        context = context,
                                        analyticsLabel = "JoinZalteTia",
                                        from = "Join ZalteTia"
                                    )
                                    viewModel.joinNowClicked.value = true
                                    viewModel.postJoinGoalLead(goalId, "join_now_all_teacher_page")
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Both buy handlers call this with goalTitle as goalName, "JoinZalteTia" as the label and "Join
 * ZalteTia" as from, so all purchase taps log the same description and subtitle.
 */
internal fun sendExploreAllEducatorsLabelledEventData(goalName: String, context : Context, analyticsLabel: String, from : String) {
    val labelledEventAttributes = LabelledEventAttributes()
    labelledEventAttributes.description = analyticsLabel
    // The title joins a fixed prefix and the goal name with a tilde, for example
    // "ZalteTiaAllEducators~Banking" for a goal named Banking.
    labelledEventAttributes.title = "ZalteTiaAllEducators~$goalName"
    // The subtitle records where the tap came from, as given by the caller.
    labelledEventAttributes.subtitle = from
    // Sent as a custom click event under a fixed event name, with the context passed on to the
    // router.
    AnalyticsRouter.logEvent(
        CustomClickEvent(
            labelledEventAttributes,
            "global_superteacher_explore_activity"
        ),
        context
    )
}

/**
 * Reports an educator card tap by reusing ReviewState fields: verified carries whether the
 * faculty is popular and author carries the subject name.
 */
internal fun sendEducatorsLabelledEventData(goalName: String, context : Context, isPopular: Boolean, subjectName: String) {
    val reviewEventActions = ReviewState()
    reviewEventActions.verified = isPopular
    // The headline uses the same prefix-and-tilde format as the explore event's title, so both
    // kinds of event carry the goal name the same way.
    reviewEventActions.headline = "ZalteTiaAllEducators~$goalName"
    reviewEventActions.author = subjectName
    // Logged as a tag click, which differs from the custom click event used by the purchase cards.
    AnalyticsRouter.logEvent(TagClickEvent(reviewEventActions), context)
}
