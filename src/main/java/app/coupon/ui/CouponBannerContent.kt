/*
 * Lays out the free lesson video page's body as a composable class: it is built with every input
 * the page needs and invoked with the scaffold's padding. The column stacks a top bar, a 16:9
 * player and a list that takes all the height left over. Below the list come two optional parts,
 * the curriculum button and the plan card. The plan card is either the coupon card or the plain
 * price card, depending on the coupon in the UI state and the shared urgency strip. Buy taps reach
 * onBuyClickWithCoupon or onBuyClick through small handler objects.
 */
package app.coupon.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.auth.ui.AppTopBar
import app.course.state.DalteViaVideoUiState
import app.faculty.pitch.PurchaseState
import app.garvinor.viewmodels.DalteViaVideoViewModel
import app.shimmer.DiscountedPlanCard
import app.shimmer.PlanPriceCard
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.models.tb_super.goalpage.ComponentStateItems
import kotlinx.coroutines.CoroutineScope

/**
 * The free lesson video page's body inside its scaffold: the top bar (back finishes the activity),
 * the lesson's player, the page's list (title, rating, discount offer, educator, more courses), the
 * course curriculum download, and, while the goal is not joined and not bought, the goal's plan
 * card - with the coupon and its urgency strip when the page has a coupon and the strip is on.
 */
@OptIn(ExperimentalMaterialApi::class)
class CouponBannerContent(
    private val subscribeState: Boolean,
    private val state: DalteViaVideoUiState,
    private val onBuyClick: (String, String) -> Unit,
    private val fragmentManager: FragmentManager,
    private val entityId: String,
    private val parentId: String,
    private val courseId: String?,
    private val parentType: String,
    private val isDarkMode: Boolean,
    private val viewModel: DalteViaVideoViewModel,
    private val onRateClick: (String?, Int) -> Unit,
    private val couponRemainingTime: MutableState<Long>,
    private val onBuyClickWithCoupon: (String?, String?, String) -> Unit,
    private val subscribedGoalId: String?,
    private val educatorId: MutableState<String?>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val urgencyStrip: MutableState<ComponentStateItems?>,
) {

    @Composable
    operator fun invoke(padding: PaddingValues) {
        val context = LocalContext.current
        // The scaffold's insets are applied before fillMaxSize, so the column and the list's
        // weight fit inside them.
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            AppTopBar(
                title = state.entityInfo?.title.orEmpty(),
                trailingContent = SuperTeacherComposables.topAppBarContent,
                onBackClick = FinishActivityAction(context)
            )
            // Arguments are passed by position, so their order must match the player's parameters.
            // The 16:9 ratio sets the player's height from the full width.
            ShowFreeLessonVideo(
                fragmentManager,
                entityId,
                parentId,
                courseId,
                parentType,
                subscribeState,
                Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                !subscribeState
            )
            // weight(1f) gives the list only the height left after the top bar, the player and the
            // bottom parts, which keeps the button and the plan card below it.
            // CourseLandingContent builds the list items, with 0 passed by position.
            LazyColumn(
                modifier = Modifier.weight(1f),
                content = CourseLandingContent(
                    state,
                    viewModel,
                    onRateClick,
                    couponRemainingTime,
                    onBuyClickWithCoupon,
                    subscribedGoalId,
                    0,
                    educatorId,
                    coroutineScope,
                    sheetState,
                    context
                )
            )
            val curriculumPdf = state.curriculumPdf
            // A null or empty curriculum URL hides the button entirely.
            if (!curriculumPdf.isNullOrEmpty()) {
                // On a tap the lead is posted before the download starts. Both use the goal id,
                // which is empty when goal meta is missing, and the goal title fills two of the
                // download's arguments.
                OutlinedButton(
                    onClick = {
                        val goalId = state.goalMeta?.goalId.orEmpty()
                        viewModel.postCourseCurriculumDownloadedLead(goalId)
                        DownloadUtil.start(
                            curriculumPdf,
                            state.goalMeta?.goalTitle.orEmpty(),
                            context,
                            DownloadUtil.defaultTag(),
                            goalId,
                            state.goalMeta?.goalTitle.orEmpty()
                        )
                    },
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    content = CurriculumButtonContent.curriculumButtonContent
                )
            }
            // The state's own plan comes first, with the goal's cheapest plan from the purchase
            // info as the fallback. With neither, no plan card is shown.
            val goalSubscription = state.goalSubscription
                ?: state.purchaseState?.purchaseInfo?.cheapestSubscriptionOfGoal
            // The card needs an unsubscribed user, a NotPurchased state and a plan. A null
            // purchase state fails the type check and also hides the card.
            if (!subscribeState && state.purchaseState is PurchaseState.NotPurchased && goalSubscription != null) {
                // The goal meta's id is used first, then the subscribed goal id, else an empty
                // string.
                val goalId = state.goalMeta?.goalId ?: subscribedGoalId.orEmpty()
                val goalTitle = state.goalMeta?.goalTitle.orEmpty()
                // Per-month plans show their price text, and other plans show the cost as a
                // number. For example, a cost of 499 gives "499".
                val price = if (goalSubscription.shouldShowPerMonthInCTA) goalSubscription.price else goalSubscription.cost.toString()
                val oldPrice = goalSubscription.oldCost.toString()
                // For example, monthsValidity 12 with validityDurationType "Months" gives "Get 12
                // Months @ Just".
                val cta = "Get ${goalSubscription.monthsValidity} ${goalSubscription.validityDurationType} @ Just"
                val coupon = state.coupon
                // The coupon card needs both a coupon and a strip marked visible. A null strip, or
                // a hidden one, falls back to the plain price card even when a coupon exists.
                if (coupon != null && urgencyStrip.value?.isVisible == true) {
                    // couponRemainingTime.value is read during composition, so every tick of the
                    // countdown recomposes this card.
                    DiscountedPlanCard(
                        price, couponRemainingTime.value, oldPrice, cta, goalId, goalTitle,
                        planSubtitle = "ZalteTia Course",
                        showBadge = true,
                        coupon = coupon.coupon,
                        onBuyClick = CouponClickHandler(onBuyClickWithCoupon, state)
                    )
                } else {
                    // The discount line shows only for plans not priced per month, with the old
                    // cost passed as the plan text.
                    PlanPriceCard(
                        price, goalId, goalTitle,
                        subscriptionText = "ZalteTia Course",
                        showDiscount = !goalSubscription.shouldShowPerMonthInCTA,
                        discountText = cta,
                        planText = oldPrice,
                        onBuyClick = GoalClickForwarder(onBuyClick)
                    )
                }
            }
        }
    }
}
