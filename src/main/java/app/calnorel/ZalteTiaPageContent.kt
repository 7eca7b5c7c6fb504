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
import allcourses.composables.trackTabClicked
import app.faculty.pitch.PurchaseState
import app.goal.pitch.ZalteTiaCouponPitch
import app.goal.pitch.ZalteTiaPitch
import app.helper.SubscriptionUtil
import app.imageutils.getFullImageUrl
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
import garsarel.handleJoinZalteTiaClick
import zennolio.GoalZennoLioViewModel
import app.faculty.pitch.GarriRexInfo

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
    Box(modifier = Modifier.fillMaxSize()) {
        val context = LocalContext.current
        val purchaseState = pageModel.purchaseState
        val subInfo = GarriRexInfo(goalId, goalTitle, purchaseState)

        val tabs = pageModel.tagStats
        // Remembered without keys, so a later change to selectedFilterKey or to the tag list does
        // not move the selection; it starts at the matching tag, or at 0 when there is no match or
        // no tabs.
        var selectedIndex by remember {
            mutableStateOf(
                tabs?.indexOfFirst { it.tagId == selectedFilterKey }?.takeIf { it != -1 } ?: 0
            )
        }

        // Read once on first composition and never refreshed here, so a change to the stored strip
        // state shows only after this composable leaves and re-enters composition.
        val urgencyStripState by remember {
            mutableStateOf(ComponentStateRepo.findComponentState("goalPageUrgencyStrip"))
        }

        // Cached per goal and remembered without a key, so passing a different goalId into this
        // same composition keeps the first goal's coupon.
        val couponState by remember { mutableStateOf(CouponCache.getCouponForGoal(goalId)) }
        // The remaining coupon time is computed once from the cached coupon and is not re-read on
        // recomposition.
        val reactivePriceState by remember {
            mutableStateOf(SubscriptionUtil.getCouponRemainingMillis(couponState))
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.TopCenter)
                .nestedScroll(rememberNestedScrollInteropConnection()),
            contentPadding = PaddingValues(bottom = 120.dp),
        ) {
            // Goal banner, themed for light or dark mode
            item {
                // When empty tabs may be closed, the banner is left out and this item draws
                // nothing.
                if (!enableCloseTabWhenEmpty) {
                    // The banner image follows the current theme, so switching between light and
                    // dark mode loads the other image.
                    val request = ImageRequest.Builder(LocalContext.current)
                        .data(getFullImageUrl(if (MaterialTheme.colors.isLight) lightImage else darkImage))
                        .size(Size.ORIGINAL)
                        .build()
                    // Size.ORIGINAL loads the full-resolution image, and FillWidth scales it to
                    // the padded width with the height following its aspect ratio.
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
                // The tabs stay pinned at the top while the pager below them scrolls.
                stickyHeader {
                    CourseTabs(
                        tabData = tabs,
                        selectedIndex = selectedIndex,
                        tabSelectCallback = { index: Int ->
                            if (index != selectedIndex) {
                                // Only a change of tab is tracked; tapping the tab that is already
                                // selected just reassigns the same index.
                                trackTabClicked(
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

                // The pager and the tabs share selectedIndex, so a swipe in the pager moves the
                // tab highlight and a tab tap moves the pager.
                item {
                    DrariRoTagWisePager(
                        dataViewModel = viewModel,
                        parentFragmentManager = parentFragmentManager,
                        garriRexInfo = subInfo,
                        stats = tabs,
                        sectionPosition = selectedIndex,
                        enableTabWhenEntityEmpty = enableCloseTabWhenEmpty,
                        onTagSelected = { tagStatsModel: TagStatsModel, index: Int ->
                            selectedIndex = index
                            viewModel.onTagSelected(tagStatsModel)
                        }
                    )
                }
            }
        }

        // The pitch is only drawn for a goal not yet purchased that also has a cheapest
        // subscription.
        if (purchaseState is PurchaseState.NotPurchased) {
            // Re-read through pageModel rather than through the smart-cast local, so a null
            // purchase state or subscription just skips the pitch instead of failing.
            val cheapestSubscription = pageModel.purchaseState?.goalSubscription?.cheapestSubscriptionOfGoal
            if (cheapestSubscription != null) {
                // The coupon pitch needs a visible urgency strip and an applied coupon
                if (urgencyStripState?.isVisible == true && couponState?.code != null) {
                    // Both pitches align to the bottom of the Box over the list; the 120dp bottom
                    // content padding lets the last rows scroll clear of the pitch.
                    ZalteTiaCouponPitch(
                        price = if (cheapestSubscription.showCustomPrice) cheapestSubscription.customPriceText else cheapestSubscription.price.toString(),
                        couponRemainingMillis = reactivePriceState,
                        originalPrice = cheapestSubscription.originalPrice.toString(),
                        title = "Get ${cheapestSubscription.planName} ${cheapestSubscription.planDuration} @ Just",
                        goalId = goalId,
                        goalTitle = goalTitle,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        screen = "ZalteTia Notes",
                        showCouponTimer = true,
                        coupon = couponState,
                        onJoinClick = { gid: String, title: String ->
                            viewModel.appliedCouponCode.value = couponState?.code
                            handleJoinZalteTiaClick(subInfo.purchaseState, context, "JoinZalteTia", "JoinZalteTia")
                            viewModel.trackJoinNowClick(goalId, "join_now_study_notes_page")
                        }
                    )
                } else {
                    // A custom price text replaces the numeric price, so the struck-through
                    // original price is hidden in that case.
                    ZalteTiaPitch(
                        price = if (cheapestSubscription.showCustomPrice) cheapestSubscription.customPriceText else cheapestSubscription.price.toString(),
                        goalId = goalId,
                        goalTitle = goalTitle,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        screen = "ZalteTia Notes",
                        showOriginalPrice = !cheapestSubscription.showCustomPrice,
                        title = "Get ${cheapestSubscription.planName} ${cheapestSubscription.planDuration} @ Just",
                        originalPrice = cheapestSubscription.originalPrice.toString(),
                        onJoinClick = { gid: String, title: String ->
                            viewModel.showPurchaseSheet.value = true
                            handleJoinZalteTiaClick(subInfo.purchaseState, context, "JoinZalteTia", "JoinZalteTia")
                            viewModel.trackJoinNowClick(goalId, "join_now_study_notes_page")
                        }
                    )
                }
            }
        }
    }
}
