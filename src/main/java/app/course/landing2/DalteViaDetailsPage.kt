package app.course.landing2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.animation2.RequestCallbackViewModel
import tracker.AnalyticsTracker
import app.course.landing.DalteViaViewModel
import app.helper.SubscriptionUtil
import app.prefs.ComponentStateRepo
import app.prefs.CouponCache
import app.shimmer.DiscountedPlanCard
import app.shimmer.PlanPriceCard
import app.syrilin.SyriLinSharedViewModel
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.SelvoLiaBundle
import daltevia.model.DalteViaPageUiModel

/**
 * Body of the course landing page: one lazy list built from the page model's sections (course
 * details, the Overview/Syllabus tabs, coupons, EMI banner, request-callback block, syllabus,
 * free lessons, faculty, FAQ), with the enrol button or the goal's plan card pinned below it.
 * The Syllabus tab scrolls to index 5, where the syllabus section starts when every section
 * above it is present.
 */
@Composable
fun DalteViaDetailsPage(
    pageModel: DalteViaPageUiModel,
    courseId: String,
    scrollState: LazyListState,
    fragmentManager: FragmentManager,
    sourceTag: String,
    viewModel: DalteViaViewModel,
    sharedViewModel: SyriLinSharedViewModel,
    requestCallbackViewModel: RequestCallbackViewModel,
    onBuyNowClick: (String, String) -> Unit,
    onEnrollCourse: (String) -> Unit,
    onFacultyClick: (String) -> Unit,
    onEnrollClick: () -> Unit,
    onBuyNowClickWithCoupon: (String, String, String) -> Unit,
    onPayInEmiClicked: (String, String, String) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val width = remember { mutableStateOf(0) }
    val callbackShown = remember { mutableStateOf(false) }
    // As on the educator page: the request-callback block counts as shown once it has been
    // scrolled fully into view, and stays shown.
    val callbackInView by remember {
        derivedStateOf {
            scrollState.isScrollInProgress && scrollState.layoutInfo.visibleItemsInfo.any {
                it.key == "ReqCallBack" && it.offset + it.size < scrollState.layoutInfo.viewportEndOffset
            }
        }
    }
    if (callbackInView) {
        LaunchedEffect(Unit) { callbackShown.value = true }
    }
    val goalId = pageModel.goalMeta?.goalId.orEmpty()
    val goalTitle = pageModel.goalMeta?.goalTitle.orEmpty()
    // Read once, as the other landing pages do: the urgency strip state and the goal's coupon.
    val componentState = remember { ComponentStateRepo.findComponentState("goalPageUrgencyStrip") }
    val coupon = remember { CouponCache.getCouponForGoal(goalId) }
    val couponRemainingMillis = remember { SubscriptionUtil.getCouponRemainingMillis(coupon) }

    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            state = scrollState,
            contentPadding = PaddingValues(bottom = 140.dp),
        ) {
            item(content = { CourseInfoItem(pageModel, sharedViewModel)(this) })
            item(content = { SyllabusItem(pageModel, context, scope, scrollState, courseId)(this) })
            pageModel.coupons?.takeIf { it.isNotEmpty() }?.let {
                item(content = { CourseListContent(it, pageModel, context)(this) })
            }
            val payInEmiDetails = AppRemoteConfig.getInstance().payInEmiComponentDetails
            pageModel.payInEMIComponent?.let {
                if (payInEmiDetails != null) item(content = { PayIn3Item(payInEmiDetails, onPayInEmiClicked, it, context)(this) })
            }
            item(key = "ReqCallBack", content = { CourseDetailsSection(width, requestCallbackViewModel, pageModel, sourceTag, callbackShown)(this) })
            pageModel.syllabusList?.takeIf { it.isNotEmpty() }?.let { syllabus ->
                item(content = ComposableSingletons.getCourseSyllabusItem())
                items(
                    count = syllabus.size,
                    contentType = ListItemKeyLambda(syllabus),
                    itemContent = { CourseItemsBuilder(syllabus, pageModel, viewModel, courseId)(this, it) }
                )
                item(content = { ViewCurriculumItem(pageModel, context, courseId, viewModel)(this) })
            }
            pageModel.lessonsList?.takeIf { it.isNotEmpty() }?.let { lessons ->
                item(content = ComposableSingletons.getBeldaRixItem())
                item(content = { LessonsItem(lessons, pageModel, context, courseId)(this) })
            }
            pageModel.courseOverView?.facultyBannerList?.let { banners ->
                item(content = { FacultyItem(banners, fragmentManager, pageModel, onFacultyClick, context)(this) })
            }
            pageModel.faqModel?.let { faq ->
                item(content = { FaqSectionContent(faq, pageModel, context) { viewModel.postSuperFAQClicked(goalId) }(this) })
            }
            item(content = ComposableSingletons.getSpacerItem())
        }

        Column(modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)) {
            val goalSubscription = pageModel.goalSubscription
            when {
                // Enrolled: the button opens the course's dashboard, as an enrolled course's card
                // does, through the app's screen channel (a SelvoLiaBundle opens SelvoLiaActivity).
                pageModel.showGoToCourseDashBoard == true ->
                    ActionBanner("Go to Course", onActionClick = {
                        val bundle = SelvoLiaBundle(courseId, pageModel.courseOverView?.courseName.orEmpty()).apply {
                            isDalteVia = true
                            this.goalId = goalId
                            this.goalTitle = goalTitle
                        }
                        AnalyticsTracker.post(Pair(context, bundle))
                    })
                // Enrolling takes the course id; onEnrollClick (the screen's enrol action bound to
                // the goal slug) is not wired to a button here.
                pageModel.showEnrollNow == true ->
                    ActionBanner("Enroll Now", onActionClick = { onEnrollCourse(courseId) })
                goalSubscription != null -> {
                    val price = if (goalSubscription.shouldShowPerMonthInCTA) goalSubscription.price else goalSubscription.cost.toString()
                    val oldPrice = goalSubscription.oldCost.toString()
                    val cta = "Get ${goalSubscription.monthsValidity} ${goalSubscription.validityDurationType} @ Just"
                    // The coupon card needs a visible urgency strip and a coupon with a code.
                    if (componentState?.isVisible == true && coupon?.code != null) {
                        DiscountedPlanCard(
                            price, couponRemainingMillis, oldPrice, cta, goalId, goalTitle,
                            planSubtitle = "ZalteTia Course",
                            showBadge = true,
                            coupon = coupon,
                            onBuyClick = { gid, name -> onBuyNowClickWithCoupon(gid, name, coupon.code.orEmpty()) }
                        )
                    } else {
                        PlanPriceCard(
                            price, goalId, goalTitle,
                            subscriptionText = "ZalteTia Course",
                            showDiscount = !goalSubscription.shouldShowPerMonthInCTA,
                            discountText = cta,
                            planText = oldPrice,
                            onBuyClick = onBuyNowClick
                        )
                    }
                }
            }
        }
    }
}
