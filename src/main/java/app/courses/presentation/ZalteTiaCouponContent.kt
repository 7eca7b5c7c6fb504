/*
 * Renders the all-courses screen body inside an existing ConstraintLayout: a LazyColumn of course
 * sections above a subscription card pinned to the parent's bottom edge. The outer class's invoke
 * places both children. It hands the list a LazyCourseListBuilder that adds the items, and the
 * card row a ParentEdgesConstraint. The card is one of two variants, picked from the component and
 * coupon state, and each gets a callback object that writes to the view model and posts a goal
 * lead. The list state, tab index state and view model are passed down to the pager, so the list
 * and its tabs share them.
 */
package app.courses.presentation

import obredex.allcourses.GoalAllCoursesViewModel
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.dornerio.tbapp.models.tb_super.goalpage.ComponentStateItems
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import allcourses.composables.AllCoursesTagWisePager
import goal.allcourses.model.GoalAllCoursesPageModel
import app.faculty.pitch.CheapestSubscriptionOfGoal
import goal.sectionpitch.models.TagStatsModel
import app.shimmer.DiscountedPlanCard
import app.shimmer.PlanPriceCard

/**
 * Content of the all-courses constraint layout: the lazy course list and, pinned to the
 * bottom, the card of the cheapest subscription, shown with or without a coupon.
 */
internal class ZalteTiaCouponContent(
    private val constraintScope: ConstraintLayoutScope,
    private val listRef: ConstrainedLayoutReference,
    private val cardRef: ConstrainedLayoutReference,
    private val listState: androidx.compose.foundation.lazy.LazyListState,
    private val goalPageModel: GoalAllCoursesPageModel,
    private val isLoggedInFlag: Boolean,
    private val gid: String,
    private val title: String,
    private val viewModel: GoalAllCoursesViewModel,
    private val language: com.dornerio.tbapp.models.tb_super.courses.DalteViaLanguage?,
    private val subtitle: String,
    private val buttonText: String,
    private val showJoin: Boolean,
    private val fragmentManager: androidx.fragment.app.FragmentManager,
    private val tagStats: androidx.compose.runtime.MutableState<List<TagStats>?>,
    private val context: android.content.Context,
    private val tabIndexState: androidx.compose.runtime.MutableState<Int>,
    private val cheapest: CheapestSubscriptionOfGoal?,
    private val componentState: androidx.compose.runtime.MutableState<ComponentStateItems?>,
    private val couponState: androidx.compose.runtime.MutableState<com.dornerio.tbapp.models.dynamicCoupons.Coupon?>,
    private val remainingTimeState: androidx.compose.runtime.MutableState<Long>
) {

    /**
     * Reads componentState, couponState and remainingTimeState during composition, so a change to
     * any of them recomposes this content and can switch the card variant.
     */
    @Composable
    operator fun invoke() {
        // run makes the ConstraintLayoutScope the receiver, which is what gives
        // Modifier.constrainAs its scope for both children.
        constraintScope.run {
            // The constraint object is remembered with cardRef as its key, so it is rebuilt only
            // when a different card reference is passed in.
            val listConstraint = remember(cardRef) { ConstrainAsLambda(cardRef) }
            // The list takes its items from the builder object. The nested scroll connection lets
            // its scrolling cooperate with a scrolling parent in the view system.
            LazyColumn(
                modifier = Modifier.constrainAs(listRef, listConstraint)
                    .fillMaxWidth()
                    .nestedScroll(rememberNestedScrollInteropConnection()),
                state = listState,
                content = LazyCourseListBuilder(
                    goalPageModel = goalPageModel,
                    isLoggedInFlag = isLoggedInFlag,
                    gid = gid,
                    title = title,
                    viewModel = viewModel,
                    language = language,
                    subtitle = subtitle,
                    buttonText = buttonText,
                    showJoin = showJoin,
                    fragmentManager = fragmentManager,
                    tagStats = tagStats,
                    context = context,
                    tabIndexState = tabIndexState,
                    listState = listState
                )
            )
            // The row is always placed. When there is no cheapest subscription it simply has no
            // children.
            Row(
                modifier = Modifier.constrainAs(cardRef, ParentEdgesConstraint)
            ) {
                // With a null cheapest subscription neither card is drawn.
                cheapest?.let { safeCheapest ->
                    // Determine which card to render based on component and coupon state
                    val componentItems = componentState.value
                    // A null component state counts as hidden, because only an explicit true
                    // passes this check.
                    val isComponentVisible = componentItems?.isVisible == true
                    // Example: a visible component with a null coupon, or a coupon whose code is
                    // null, gives the plain card. A visible component with a non-null code gives
                    // the coupon card.
                    val shouldShowCouponCard = isComponentVisible && couponState.value?.code != null
                    
                    if (shouldShowCouponCard) {
                        // Subscription card with the coupon applied
                        val subscriptionTitle = if (safeCheapest.shouldShowPerMonthInCTA) safeCheapest.price else safeCheapest.cost.toString()
                        // The period slot gets oldCost as text. The title above takes the
                        // formatted price when the per-month flag is set and the raw cost
                        // otherwise.
                        val subscriptionPeriod = safeCheapest.oldCost.toString()
                        // Example: monthsValidity 12 and validityDurationType "Months" give "Get
                        // 12 Months @ Just".
                        val subscriptionDescription = "Get ${safeCheapest.monthsValidity} ${safeCheapest.validityDurationType} @ Just"
                        
                        // remainingTimeState is read on each composition, so the time value shown
                        // follows that state. The coupon passed in is the same value whose code
                        // was checked above.
                        DiscountedPlanCard(
                            subscriptionTitle,
                            remainingTimeState.value,
                            subscriptionPeriod,
                            subscriptionDescription,
                            subtitle,
                            buttonText,
                            planSubtitle = "ZalteTia All Courses",
                            showBadge = true,
                            coupon = couponState.value,
                            onBuyClick = CouponCopyAction(viewModel, subtitle, couponState)
                        )
                    } else {
                        // Subscription card without a coupon
                        val subscriptionTitle = if (safeCheapest.shouldShowPerMonthInCTA) safeCheapest.price else safeCheapest.cost.toString()
                        // Title, period and description are built exactly as in the coupon branch;
                        // only the card type, its flags and its callback differ.
                        val subscriptionPeriod = safeCheapest.oldCost.toString()
                        val subscriptionDescription = "Get ${safeCheapest.monthsValidity} ${safeCheapest.validityDurationType} @ Just"
                        // The discount line is shown only when the title holds the raw cost, that
                        // is, when the per-month flag is off.
                        val isPrice = !safeCheapest.shouldShowPerMonthInCTA
                        
                        // The plain card gets a callback that never touches the coupon state.
                        PlanPriceCard(
                            subscriptionTitle,
                            subtitle,
                            buttonText,
                            subscriptionText = "ZalteTia All Courses",
                            showDiscount = isPrice,
                            discountText = subscriptionDescription,
                            planText = subscriptionPeriod,
                            onBuyClick = JoinNowAction(viewModel, subtitle)
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the items of the lazy course list.
     */
    private class LazyCourseListBuilder(
        private val goalPageModel: GoalAllCoursesPageModel,
        private val isLoggedInFlag: Boolean,
        private val gid: String,
        private val title: String,
        private val viewModel: GoalAllCoursesViewModel,
        private val language: com.dornerio.tbapp.models.tb_super.courses.DalteViaLanguage?,
        private val subtitle: String,
        private val buttonText: String,
        private val showJoin: Boolean,
        private val fragmentManager: androidx.fragment.app.FragmentManager,
        private val tagStats: androidx.compose.runtime.MutableState<List<TagStats>?>,
        private val context: android.content.Context,
        private val tabIndexState: androidx.compose.runtime.MutableState<Int>,
        private val listState: androidx.compose.foundation.lazy.LazyListState
    ) : (LazyListScope) -> Unit {
        /**
         * The opt-in is needed because stickyHeader is an experimental foundation API.
         */
        @OptIn(ExperimentalFoundationApi::class)
        override fun invoke(lazyScope: LazyListScope) {
            // This first item is added on every call, before the tag list is checked, so it shows
            // even when there are no courses.
            lazyScope.item(content = { TagItemContent(isLoggedInFlag, gid, title)(this) })
            val tagList = goalPageModel.tagList
            // A null or empty tag list leaves the list with just that first item.
            val shouldShowCourses = tagList != null && !tagList.isEmpty()

            if (shouldShowCourses) {
                // Logged-in users get the tag section as an ordinary item that scrolls away; other
                // users get it as a sticky header.
                if (isLoggedInFlag) {
                    lazyScope.item(content = { ItemContent(
                        viewModel, language, subtitle, buttonText, showJoin,
                        fragmentManager, tagStats, context, tabIndexState
                    )(this) })
                } else {
                    // Built once per builder call and reused by the header lambda. A sticky header
                    // stays pinned to the top of the viewport while the items below it scroll.
                    val header = StickyHeaderContent(
                        viewModel, language, subtitle, buttonText, showJoin,
                        fragmentManager, tagStats, context, tabIndexState
                    )
                    // The sticky header's content also takes the header's index, which it does not use.
                    lazyScope.stickyHeader { header(this) }
                }

                // The property is read again instead of using tagList, and the let adds the pager
                // item only if it is still non-null.
                goalPageModel.tagList?.let { tags ->
                    lazyScope.item(content = { CourseListItemContent(
                        tags, buttonText, subtitle, viewModel, language, listState, showJoin,
                        tabIndexState
                    )(this) })
                }
            }
        }

        /**
         * Item content that shows the tag-wise pager for the given tag stats. It keeps only the
         * values that the pager call needs.
         */
        private class CourseListItemContent {
            private val list: List<TagStatsModel>
            private val gid: String
            private val title: String
            private val viewModel: GoalAllCoursesViewModel
            private val language: com.dornerio.tbapp.models.tb_super.courses.DalteViaLanguage?
            private val listState: androidx.compose.foundation.lazy.LazyListState
            private val showJoin: Boolean
            private val tabIndexState: androidx.compose.runtime.MutableState<Int>

            /**
             * Arguments are stored in the order they are declared. The caller passes them by
             * position, so any change to this order must be matched there.
             */
            constructor(
                list: List<TagStatsModel>,
                gid: String,
                title: String,
                viewModel: GoalAllCoursesViewModel,
                language: com.dornerio.tbapp.models.tb_super.courses.DalteViaLanguage?,
                listState: androidx.compose.foundation.lazy.LazyListState,
                showJoin: Boolean,
                tabIndexState: androidx.compose.runtime.MutableState<Int>
            ) {
                this.list = list
                this.gid = gid
                this.title = title
                this.viewModel = viewModel
                this.language = language
                this.listState = listState
                this.showJoin = showJoin
                this.tabIndexState = tabIndexState
            }

            @Composable
            operator fun invoke(scope: LazyItemScope) {
                // tabIndexState.value is read during composition, so changing the tab index
                // recomposes the pager. A missing language or language id becomes an empty string
                // through orEmpty.
                AllCoursesTagWisePager(
                    tabIndexState.value,
                    list,
                    gid,
                    title,
                    viewModel,
                    language?.id.orEmpty(),
                    listState,
                    showJoin
                )
            }
        }
    }

    /**
     * Pins the card to the parent's start, end and bottom and lets it fill the width in between.
     */
    private object ParentEdgesConstraint : (ConstrainScope) -> Unit {
        /**
         * The constraint is a stateless singleton, so the same instance serves every recomposition
         * without needing remember.
         */
        override fun invoke(scope: ConstrainScope) {
            scope.start.linkTo(scope.parent.start)
            scope.end.linkTo(scope.parent.end)
            scope.bottom.linkTo(scope.parent.bottom)
            // fillToConstraints stretches the width across the space between the start and end
            // links set above.
            scope.width = Dimension.fillToConstraints
        }
    }

    /**
     * Callback of the subscription card shown with a coupon.
     */
    private class CouponCopyAction : (String, String) -> Unit {
        /**
         * Holds the view model that this action writes to and posts the lead through.
         */
        private val viewModel: GoalAllCoursesViewModel
        private val subtitle: String
        private val couponState: androidx.compose.runtime.MutableState<com.dornerio.tbapp.models.dynamicCoupons.Coupon?>

        constructor(
            viewModel: GoalAllCoursesViewModel,
            subtitle: String,
            couponState: androidx.compose.runtime.MutableState<com.dornerio.tbapp.models.dynamicCoupons.Coupon?>
        ) {
            this.viewModel = viewModel
            this.subtitle = subtitle
            this.couponState = couponState
        }

        /**
         * Both arguments passed by the card are ignored; only the stored subtitle and coupon state
         * are used. A null coupon or a null code writes null to goalTitleLiveData.
         */
        override fun invoke(gid: String, title: String) {
            viewModel.goalTitleLiveData.value = couponState.value?.code
            // The code is stored before the lead is posted, so the join flow runs after the
            // coupon code is already stored. Both cards use the same event label.
            viewModel.postGoalLead(subtitle, "join_now_all_course_page")
        }
    }

    /**
     * Callback of the subscription card shown without a coupon.
     */
    private class JoinNowAction : (String, String) -> Unit {
        /**
         * Unlike CouponCopyAction, no coupon state is kept here, so this action never writes to
         * goalTitleLiveData.
         */
        private val viewModel: GoalAllCoursesViewModel
        private val subtitle: String

        constructor(viewModel: GoalAllCoursesViewModel, subtitle: String) {
            this.viewModel = viewModel
            this.subtitle = subtitle
        }

        /**
         * As with the coupon action, the card's two arguments are ignored, and the lead is posted
         * with the stored subtitle.
         */
        override fun invoke(gid: String, title: String) {
            // The loading flag is raised before the lead call; the fragment opens the
            // subscription sheet when it sees it.
            viewModel.loading.value = true
            viewModel.postGoalLead(subtitle, "join_now_all_course_page")
        }
    }
}
