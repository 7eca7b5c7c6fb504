/*
 * Renders an educator's profile page for a goal with Jetpack Compose and reports what the user
 * does there as analytics events. RenderList is the entry point: it reads
 * IndividualEducatorPageUiState and adds one LazyColumn section per filled field. While the goal
 * is unpaid, it overlays a buy-now bar on the list. The private composables below draw one section
 * each, and the tracking helpers fill attribute objects and pass them to Analytics.trackEvent. Two
 * states link the list to the request-callback form: a height that the form writes when it is
 * measured, and a flag that RenderList sets once the form has been scrolled into view.
 * HighlightsSection shows HTML in a WebView and cuts it at a page-break marker until Read More is
 * tapped.
 */
package educator.ui

import android.content.Context
import android.webkit.WebView

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.dornerio.tbapp.analytics.Analytics
import com.dornerio.tbapp.models.tb_super.faculty.GoalFacultyMarketingPitch
import com.dornerio.tbapp.models.tb_super.faculty.individualEducator.LessonModel
import com.dornerio.tbapp.tb_super.R

import app.analytics.events.WebEngageClickEvent
import app.analytics.events.ZaltetiaTeacherPageVisitedEvent
import app.analytics.events.FreeLessonViewedEvent
import app.analytics.events.CustomClickEvent
import app.analytics.events.CustomPageViewEvent

import app.analytics.QuadEventAttributes as CustomPageViewAttributes
import app.analytics.LabelledEventAttributes
import app.analytics.ZaltetiaTeacherPageAttributes
import app.analytics.PageEventAttributes

import app.shimmer.PlanPriceCard as BuyNowBottomBar
import app.shimmer.DiscountedPlanCard as CouponBuyNowBottomBar

import app.animation2.RequestCallbackViewModel

import app.helper.SubscriptionUtil

import app.syrilin.SyriLinSharedViewModel

import app.faculty.pitch.EducatorCourses
import app.faculty.pitch.FacultyReview
import app.faculty.pitch.PurchaseState

import app.prefs.AppPrefs
import app.prefs.ComponentStateRepo
import app.prefs.CouponCache

import app.ui.educator.IndividualEducatorPageUiState

import theme.captionStyle
import theme.countStyle
import app.ui.typography.secondaryTextColor
import theme.titleStyle

import educator.profile.IndividualEducatorViewModel

import web.HtmlUtil

import java.util.regex.Pattern
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import app.educator.model.PopularEducatorsSectionModel
import app.faculty.pitch.CourseModel
import app.faculty.pitch.FacultyProfile
import app.faculty.pitch.NorveRaModel
import app.goal.course.render as GoalCourseCard
import app.paging.ImageLoader
import app.requestcallback.RequestCallbackPage
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.models.tb_super.ui.fragments.courses.allCourses.GoalCourseModel
import com.dornerio.tbapp.tb_super.ui.course.courseLanding.DalteViaActivity
import com.dornerio.tbapp.tb_super.ui.course.garviNor.SuperPromotedVideoLessonActivity
import goal.callback.ReqCallBackDataModel
import lessonlist.Lessons

@Composable
fun HighlightsSection(achievement: String) {
    // readMore is written inside the AndroidView update block rather than read from the HTML here;
    // because it is Compose state, that write recomposes this function and shows or hides the Read
    // More link.
    var readMore by remember { mutableStateOf(false) }
    // Remembered without a key, so it holds the achievement from the first composition, and a
    // different argument passed later does not replace it. Read More rewrites it, and since update
    // reads html.value, that rewrite reloads the WebView.
    val html = remember { mutableStateOf(achievement) }
    // Captured when composing and handed to the HTML styler, so the injected CSS follows the
    // current light or dark theme.
    val darkMode = !MaterialTheme.colors.isLight

    Row(
        modifier = Modifier.padding(start = 2.dp, top = 0.dp, bottom = 0.dp, end = 0.dp)
    ) {
        Image(
            painter = painterResource(R.drawable.ic_start_yellow_circle),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "Highlights",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.onSurface,
            style = titleStyle
        )
    }
    Spacer(modifier = Modifier.height(12.dp))
    // factory creates the WebView once; update runs after it and again whenever state it reads,
    // such as html, changes.
    AndroidView(
        modifier = Modifier.wrapContentHeight().padding(end = 2.dp),
        factory = { ctx ->
            WebView(ctx)
        },
        update = { webView ->
            // ✅ Handle read more logic
            val finalHtml = if (html.value.contains("<pagebreak></pagebreak>", ignoreCase = true)) {
                readMore = true
                html.value.substring(0, html.value.indexOf("<pagebreak>", ignoreCase = true))
            } else {
                // Reached after Read More has removed every marker, so the whole text loads and
                // the link disappears.
                readMore = false
                html.value
            }.normalizeHtml()

            // ✅ Build styled HTML
            val finalHtmlWithStyle = HtmlUtil.getStyledHtml(
                webView.context,
                finalHtml,
                "<body style=\"margin: 0; padding: 0\">",
                customCSSRequired = true,
                isDark = darkMode
            )

            // ✅ Load HTML
            webView.loadDataWithBaseURL(
                "",
                finalHtmlWithStyle,
                "text/html",
                "utf-8",
                null
            )
        }
    )
    // Placed below the WebView and shown only while the loaded text was cut at a marker.
    if (readMore) {
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = "Read More",
            color = MaterialTheme.colors.primary,
            style = titleStyle,
            modifier = Modifier.clickable {
                // Removes every marker pair, ignoring case, so one tap reveals all remaining
                // sections and not just the next one.
                html.value = html.value.replace("<pagebreak></pagebreak>", "", ignoreCase = true)
            }
        )
    }
}

@Composable
fun GoalMarketingPitches(pitches: List<GoalFacultyMarketingPitch>?) {
    // IntrinsicSize.Min gives the Row the height of its tallest column, so the dividers'
    // fillMaxHeight matches that height instead of stretching further.
    Row(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Items with a null heading are skipped entirely, including their divider; only items
        // after the first shown one get a leading divider.
        var hasShownItem = false
        // A null list draws an empty Row.
        pitches?.forEachIndexed { index, item ->
            val itemDesc = item.heading
            itemDesc?.let { desc ->
                if (hasShownItem) {
                    Divider(modifier = Modifier.fillMaxHeight().width(1.dp))
                }
                hasShownItem = true
                // Each shown pitch gets the same weight, so they split the width left after the
                // 1dp dividers equally; for example, three pitches take a third each.
                Column(
                    modifier = Modifier.weight(0.95f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A missing count shows as empty text above a heading that is still drawn.
                    val itemValue = item.count ?: ""
                    Text(
                        text = itemValue,
                        color = MaterialTheme.colors.onSurface,
                        style = countStyle,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = desc,
                        color = MaterialTheme.colors.secondaryTextColor,
                        style = captionStyle,
                    )
                }
            }
        }
    }
}

/**
 * Builds the scrolling page and its bottom bar. Sections appear in a fixed order: bio, courses,
 * request callback, reviews, free lessons, similar educators, then About. The callbacks are passed
 * through to the items that raise them.
 */
@Composable
fun RenderList(
    viewModel: IndividualEducatorViewModel,
    uiModel: IndividualEducatorPageUiState,
    courses: EducatorCourses? = null,
    educatorId: String,
    goalId: String,
    listState: LazyListState,
    from: String,
    obreDexLandingSharedViewModel: SyriLinSharedViewModel,
    requestCallbackViewModel: RequestCallbackViewModel,
    onClickWatchIntro: (String?) -> Unit,
    onBuyNowClick: (courseId: String, courseName: String) -> Unit,
    onBuyNowClickWithCoupon: (courseId: String, courseName: String, couponCode: String?) -> Unit,
    onPayIn3ViewPlansClicked: (goalId: String, displayName: String, price: String) -> Unit,
    onViewMore: (instructorId: String, instructorName: String?) -> Unit,
) {
    // Pixel height of the request-callback item, written by ReqCallBackItem's onSizeChanged and
    // read by displayView; it is 0 until that item is measured.
    val height = remember { mutableStateOf(0) }
    // Starts false and is only ever set to true, never reset, so after the form has once been
    // scrolled into full view it stays marked for as long as this composable stays in composition.
    var showReqCallBackInList by remember { mutableStateOf(false) }
    // True while the list scrolls with the request-callback item inside the viewport
    val displayView by remember {
        derivedStateOf {
            // Holds only during an active scroll, and only if the whole item ends above the
            // viewport's end. For example, with viewportEndOffset 2000 and offset 1500, a height
            // of 400 gives 1900 and counts, while a height of 600 gives 2100 and does not.
            listState.isScrollInProgress && listState.layoutInfo.visibleItemsInfo.any {
                it.key == "ReqCallBack" && it.offset + height.value < listState.layoutInfo.viewportEndOffset
            }
        }
    }

    if (displayView) {
        // Launches each time displayView turns true and this branch enters composition. The inner
        // check skips a write when the flag is already set.
        LaunchedEffect(Unit) {
            if (!showReqCallBackInList) {
                showReqCallBackInList = true
            }
        }
    }

    // Read once and remembered without a key, so later changes in ComponentStateRepo are not seen
    // while this page stays composed.
    val updatedComponentState by remember {
        mutableStateOf(ComponentStateRepo.findComponentState("goalPageUrgencyStrip"))
    }

    // The coupon and its remaining milliseconds are computed once at first composition; the bottom
    // bar receives that fixed starting value on every recomposition.
    val coupon1 by remember { mutableStateOf(CouponCache.getCouponForGoal(goalId)) }
    val discountLong by remember { mutableStateOf(SubscriptionUtil.getCouponRemainingMillis(coupon1)) }
    val context = LocalContext.current

    Box {
        // The 140dp bottom padding lets the last item scroll clear of the bottom bar, which is
        // drawn over the list in the same Box.
        LazyColumn(
            contentPadding = PaddingValues(bottom = 140.dp),
            state = listState,
        ) {
            // The page's sections come from the fields the use case fills; each is left out while
            // its field is null or empty.
            val educator = uiModel.facultyBio
            if (educator != null) {
                item {
                    EducatorItem(uiModel, goalId, from, context, onClickWatchIntro, onBuyNowClick, viewModel, educatorId)
                }
            }

            val educatorCourses = courses?.courses
            // Skips the courses block when the courses argument or its list is absent.
            if (courses != null && !educatorCourses.isNullOrEmpty()) {
                item { CoursesHeader(uiModel) }
                // Each course is keyed by its hashCode, so a course whose fields change gets a new
                // key and is treated as a new item.
                items(educatorCourses, key = { course -> course.hashCode() }) { course ->
                    CoursesRow(course, goalId, uiModel, context)
                }
                // The View More link depends only on the viewMore flag, not on how many courses
                // are listed.
                val shouldDisplayViewMore = courses.viewMore
                if (shouldDisplayViewMore) {
                    item { ViewMoreItem(onViewMore, educatorId, courses) }
                }
            }

            if (uiModel.purchaseState is PurchaseState.NotPurchased) {
                // The fixed key "ReqCallBack" is what displayView searches for in
                // visibleItemsInfo; both strings must match for the scroll check to work.
                item(key = "ReqCallBack") {
                    ReqCallBackItem(
                        height = height,
                        requestCallbackViewModel = requestCallbackViewModel,
                        item = uiModel,
                        instructorId = educatorId,
                        showReqCallBackInList = showReqCallBackInList,
                        from = from
                    )
                }
            }

            val reviews = uiModel.reviews
            // Reviews need the model and at least one review; the divider is its own item placed
            // before them.
            if (reviews != null && reviews.reviews.isNotEmpty()) {
                item {
                    Divider()
                }
                item { ReviewsItem(reviews, uiModel, context) }
            }

            val modules = uiModel.lessons
            // Null or empty lessons leave out both the divider and the section.
            if (!modules.isNullOrEmpty()) {
                item {
                    Divider()
                }
                item {
                    PopularItem(modules, goalId, uiModel, context)
                }
            }

            val similar = uiModel.similarEducator
            // isNullOrEmpty is false only when similar and its items are both non-null, which the
            // !! on the next line relies on.
            if (!similar?.items.isNullOrEmpty()) {
                item { SimilarItem(similar!!, goalId) }
            }

            // The About heading and details need the bio and a non-empty achievement text.
            if (educator != null && educator.achievement.isNotEmpty()) {
                item { TitleItem(uiModel) }
                item {
                    DetailItem(educator, goalId, educatorId, uiModel, context)
                }
            }
        }

        // The bar appears only while the goal is unpaid and subscription prices are present; it is
        // aligned to the bottom of the Box over the list.
        if (uiModel.purchaseState is PurchaseState.NotPurchased) {
            val priceDetails = uiModel.goalSubscription
            if (priceDetails != null) {
                // The coupon bar needs both the urgency-strip component marked visible and a
                // coupon with a code; otherwise the plain bar is shown.
                if (updatedComponentState?.isVisible == true && coupon1?.code != null) {
                    val discountedPrice =
                        if (priceDetails.shouldShowPerMonthInCTA) priceDetails.price else priceDetails.cost.toString()
                    val actualPrice = priceDetails.oldCost.toString()
                    // For example, a monthsValidity of 12 with a validityDurationType of "Months"
                    // gives "Get 12 Months @ Just".
                    val couponRevealTerms = "Get ${priceDetails.monthsValidity} ${priceDetails.validityDurationType} @ Just"
                    CouponBuyNowBottomBar(
                        discountedPrice,
                        discountLong,
                        actualPrice,
                        couponRevealTerms,
                        uiModel.goalMeta?.goalId,
                        uiModel.goalMeta?.goalTitle,
                        Modifier.align(Alignment.BottomCenter),
                        showCouponStrip = true,
                        coupon = coupon1,
                        onBuyClick = { gid: String, gName: String ->
                            onBuyNowClickWithCoupon(gid, gName, coupon1?.code ?: "")
                        },
                    )
                } else {
                    // Prices are chosen the same way as in the coupon branch.
                    val discountedPrice =
                        if (priceDetails.shouldShowPerMonthInCTA) priceDetails.price else priceDetails.cost.toString()
                    val actualPrice = priceDetails.oldCost.toString()
                    // The discount strip shows only when the price is not shown per month.
                    val isNudgeStripVisible = !priceDetails.shouldShowPerMonthInCTA
                    val couponRevealTerms = "Get ${priceDetails.monthsValidity} ${priceDetails.validityDurationType} @ Just"
                    BuyNowBottomBar(
                        discountedPrice,
                        uiModel.goalMeta?.goalId,
                        uiModel.goalMeta?.goalTitle,
                        Modifier.align(Alignment.BottomCenter),
                        showDiscount = isNudgeStripVisible,
                        discountText = couponRevealTerms,
                        planText = actualPrice,
                        onBuyClick = onBuyNowClick,
                    )
                }
            }
        }
    }
}

@Composable
fun ReviewsRow(reviews: FacultyReview) {
    val horizontalPadding = 16.dp
    LazyRow(
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(horizontalPadding)
    ) {
        val reviewList = reviews.reviews
        // Null review fields are passed as empty strings, so a card never receives null text, name
        // or image.
        items(reviewList) { review ->
            ReviewCard(review.text.orEmpty(), review.name.orEmpty(), review.image.orEmpty(), null)
        }
    }
}

// Strips the attributes from <li> tags
private fun String.normalizeHtml(): String {
    // For example, <li class="x"> becomes <li>. The pattern needs at least one character after li,
    // so a bare <li> is left as it is.
    val finalString = Pattern.compile("<li([^>]+)>", Pattern.MULTILINE).matcher(this).replaceAll("<li>")
    return finalString
}

private fun trackEducatorPageViewed(uiModel: IndividualEducatorPageUiState, context: Context) {
    val educatorName = uiModel.facultyBio?.name
    val goalTitle = uiModel.goalMeta?.goalTitle
    val attributes = CustomPageViewAttributes()
    // The page-view event sends plan as its category and region as its page URL.
    attributes.plan = "ZalteTiaEducator"
    // For example, educator "A" and goal "B" give "ZalteTiaEducator~A~B"; a missing name or title
    // is written into the string as "null".
    attributes.region = "ZalteTiaEducator~$educatorName~$goalTitle"
    Analytics.trackEvent(CustomPageViewEvent(attributes), context)
}

fun trackFreeLessonViewed(
    lesson: LessonModel,
    goalId: String,
    instructorID: String,
    goalName: String,
    context: Context,
) {
    val goalSubscriptions = AppPrefs.getGoalSubscriptions()
    var isSubscribed = false
    // isSubscribed becomes true when any stored goal subscription has this goalId; null or empty
    // stored data leaves it false.
    if (!goalSubscriptions.isNullOrEmpty()) {
        AppPrefs.getGoalSubscriptions()?.forEach { data ->
            if (data.goalId == goalId) {
                isSubscribed = true
            }
        }
    }
    val attributes = PageEventAttributes()
    // Falls back to the lesson id when the lesson has no module id.
    // The event's keys read these fields: moduleID from testName, moduleName from type, moduleType
    // from category, productID/productName from popupType/userType, isPaid from isPremium, screen
    // from referrer, teacherID/teacherName from sectionName/subType, goalID/goalName from
    // pageName/sourceName.
    attributes.testName = lesson.moduleId ?: lesson.id
    attributes.type = lesson.lessonName
    attributes.subType = lesson.instructorName
    attributes.popupType = lesson.id
    attributes.userType = lesson.lessonName
    attributes.isPremium = isSubscribed
    // Fixed values mark every free-lesson event as a video viewed from the educator page.
    attributes.category = "Video"
    attributes.sectionName = instructorID
    attributes.referrer = "ZalteTiaEducator"
    attributes.pageName = goalId
    attributes.sourceName = goalName
    Analytics.trackEvent(FreeLessonViewedEvent(attributes), context)
}

/**
 * Fills the same attributes as sendExploreClickEvent but sends them as a WebEngageClickEvent under
 * the same activity name.
 */
private fun sendExploreWebEngageEvent(
    uiModel: IndividualEducatorPageUiState,
    context: Context,
    clickText: String,
    clickType: String,
) {
    val educatorName = uiModel.facultyBio?.name
    val goalTitle = uiModel.goalMeta?.goalTitle
    val attributes = LabelledEventAttributes()
    attributes.title = clickText
    attributes.subtitle = "ZalteTiaEducator~$educatorName~$goalTitle"
    attributes.description = clickType
    Analytics.trackEvent(WebEngageClickEvent(attributes, "specific_superteacher_explore_activity"), context)
}

/**
 * The subtitle uses the same "ZalteTiaEducator~name~title" form as the page-view region, so click
 * and view events share one page label.
 */
private fun sendExploreClickEvent(
    uiModel: IndividualEducatorPageUiState,
    context: Context,
    clickText: String,
    clickType: String,
) {
    val educatorName = uiModel.facultyBio?.name
    val goalTitle = uiModel.goalMeta?.goalTitle
    val attributes = LabelledEventAttributes()
    attributes.title = clickText
    attributes.subtitle = "ZalteTiaEducator~$educatorName~$goalTitle"
    attributes.description = clickType
    Analytics.trackEvent(CustomClickEvent(attributes, "specific_superteacher_explore_activity"), context)
}

/**
 * Fills a teacher-visit attribute object from plain values passed by EducatorItem, which works
 * them out from the UI state.
 */
private fun trackTeacherPageVisited(
    educatorId: String,
    educatorName: String,
    goalId: String,
    goalName: String,
    isSubscribed: Boolean,
    context: Context,
) {
    val attributes = ZaltetiaTeacherPageAttributes()
    // The event sends productId/productName as the goal's id and name; it has no key for the
    // educator's id, only the teacher's name.
    attributes.teacherName = educatorName
    attributes.productId = goalId
    attributes.isPaid = isSubscribed
    attributes.screen = "ZalteTia Individual Educator"
    attributes.productName = goalName
    Analytics.trackEvent(ZaltetiaTeacherPageVisitedEvent(attributes), context)
}

/**
 * The educator's own block: photo, name, designation and short bio, follow and intro-video
 * buttons, the marketing pitches, and, while the goal is not bought, the card that sells the goal's
 * coaching. Logs the page visit once per educator.
 */
@Composable
private fun EducatorItem(
    uiModel: IndividualEducatorPageUiState,
    goalId: String,
    from: String,
    context: Context,
    onClickWatchIntro: (String?) -> Unit,
    onBuyNowClick: (String, String) -> Unit,
    viewModel: IndividualEducatorViewModel,
    educatorId: String,
) {
    // Draws nothing without a bio; RenderList only adds this item when the bio is present.
    val educator = uiModel.facultyBio ?: return
    val purchaseState = uiModel.purchaseState
    // Keyed on educatorId, so the three events fire once per educator id and again only if the id
    // changes. Recomposition alone does not resend them.
    LaunchedEffect(educatorId) {
        trackEducatorPageViewed(uiModel, context)
        trackTeacherPageVisited(
            educatorId,
            educator.name,
            goalId,
            uiModel.goalMeta?.goalTitle ?: "",
            purchaseState != null && purchaseState !is PurchaseState.NotPurchased,
            context
        )
        viewModel.postEntityClickEvent(educatorId)
    }
    // The 72dp top padding leaves room above the block at the start of the list.
    Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 72.dp, end = 16.dp, bottom = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = rememberAsyncImagePainter(ImageLoader.getImageUrl(educator.image)),
                contentDescription = educator.name,
                modifier = Modifier.size(72.dp).clip(CircleShape)
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(text = educator.name, color = MaterialTheme.colors.onSurface, style = titleStyle)
                if (educator.designation.isNotEmpty()) {
                    Text(
                        text = educator.designation,
                        color = MaterialTheme.colors.secondaryTextColor,
                        style = captionStyle
                    )
                }
            }
        }
        if (educator.shortBio.isNotEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(text = educator.shortBio, color = MaterialTheme.colors.onSurface, style = captionStyle)
        }
        Spacer(modifier = Modifier.height(12.dp))
        Row {
            // Logs the action the tap performs, then asks the view model for the opposite of the
            // current follow state. The label changes only when a new bio with the updated
            // isFollowing arrives.
            OutlinedButton(onClick = {
                sendExploreClickEvent(uiModel, context, if (educator.isFollowing) "Unfollow" else "Follow", from)
                viewModel.followEducator(!educator.isFollowing, educatorId)
            }) {
                Text(text = if (educator.isFollowing) "Following" else "Follow")
            }
            val introVideo = educator.introVideoUrl
            // The Watch Intro button is left out when the URL is null or empty, so
            // onClickWatchIntro gets a URL whenever this button calls it.
            if (!introVideo.isNullOrEmpty()) {
                Spacer(modifier = Modifier.width(12.dp))
                OutlinedButton(onClick = {
                    sendExploreWebEngageEvent(uiModel, context, "Watch Intro", "intro_video")
                    onClickWatchIntro(introVideo)
                }) {
                    Text(text = "Watch Intro")
                }
            }
        }
        // Pitches are drawn only when the list is non-empty; null headings inside it are skipped
        // by GoalMarketingPitches.
        if (!educator.pitch.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
            GoalMarketingPitches(educator.pitch)
        }
    }
    // The bio's showPurchaseState false hides the coaching card; null shows it.
    if (purchaseState is PurchaseState.NotPurchased && educator.showPurchaseState != false) {
        // The card is built from the current purchase state, goal metadata and educator name, and
        // buy taps go to onBuyNowClick.
        showCoachingCard(NorveRaModel(purchaseState, uiModel.goalMeta, educator.name), onBuyNowClick)
    }
}

@Composable
private fun CoursesHeader(uiModel: IndividualEducatorPageUiState) {
    // A missing bio name leaves just "Courses by ".
    Text(
        text = "Courses by ${uiModel.facultyBio?.name.orEmpty()}",
        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
        color = MaterialTheme.colors.onSurface,
        style = titleStyle
    )
}

/** One of the educator's courses as the goal's course card; a tap opens the course's page. */
@Composable
private fun CoursesRow(course: CourseModel, goalId: String, uiModel: IndividualEducatorPageUiState, context: Context) {
    // The course fields are passed by position, with this page's goalId added as the last value.
    val goalCourseModel = GoalCourseModel(
        course.id,
        course.courseName,
        course.coachingName,
        course.languageInfo,
        course.img,
        course.lessonsCount,
        goalId
    )
    // A tap logs the course name as the click text with type "course", then opens the course
    // landing screen with the source "ZalteTiaEducator".
    GoalCourseCard(
        course = goalCourseModel,
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
        source = "ZalteTiaEducator",
        badgeDetails = course.goalCourseCardBadgeDetails,
        onClick = {
            sendExploreClickEvent(uiModel, context, course.courseName, "course")
            DalteViaActivity.launch(context, course.id, goalId, "ZalteTiaEducator")
        }
    )
}

/** Loads the next page of courses, skipping the ones already shown. */
@Composable
private fun ViewMoreItem(
    onViewMore: (instructorId: String, instructorName: String?) -> Unit,
    educatorId: String,
    courses: EducatorCourses,
) {
    // The second callback argument receives the number of courses already loaded, as text.
    Text(
        text = "View More",
        modifier = Modifier
            .padding(16.dp)
            .clickable { onViewMore(educatorId, courses.courses.size.toString()) },
        color = MaterialTheme.colors.primary,
        style = titleStyle
    )
}

/**
 * The request-callback form for the goal. Its measured height goes to height, which the page's
 * visibility check reads; the form's icons animate in once the item was seen whole.
 */
@Composable
private fun ReqCallBackItem(
    height: MutableState<Int>,
    requestCallbackViewModel: RequestCallbackViewModel,
    item: IndividualEducatorPageUiState,
    instructorId: String,
    showReqCallBackInList: Boolean,
    from: String,
) {
    // The item renders nothing without goal metadata; height then keeps its last value.
    val goalMeta = item.goalMeta ?: return
    val primaryColor = MaterialTheme.colors.primary
    RequestCallbackPage(
        modifier = Modifier.fillMaxWidth().onSizeChanged { height.value = it.height },
        requestCallbackViewModel = requestCallbackViewModel,
        goalId = goalMeta.goalId,
        goalInfo = ReqCallBackDataModel(goalName = goalMeta.goalTitle, goalId = goalMeta.goalId),
        pdfs = null,
        backgroundColorList = listOf(primaryColor, primaryColor.copy(alpha = 0.4f), primaryColor.copy(alpha = 0.0f)),
        hasMobile = showReqCallBackInList,
        mobileNum = from,
        pageInfoId = instructorId,
        pageInfoType = "educator",
        showBrochure = false,
    )
}

@Composable
private fun ReviewsItem(reviews: FacultyReview, uiModel: IndividualEducatorPageUiState, context: Context) {
    Column(modifier = Modifier.padding(top = 16.dp, bottom = 16.dp)) {
        Text(
            text = "Student Reviews",
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
            color = MaterialTheme.colors.onSurface,
            style = titleStyle
        )
        ReviewsRow(reviews)
    }
}

/** The educator's free lessons; a tap logs the view and opens the lesson's video. */
@Composable
private fun PopularItem(
    lessons: List<LessonModel>,
    goalId: String,
    uiModel: IndividualEducatorPageUiState,
    context: Context,
) {
    Column(modifier = Modifier.padding(top = 16.dp)) {
        Text(
            text = "Free Lessons",
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
            color = MaterialTheme.colors.onSurface,
            style = titleStyle
        )
        // Every lesson tap first sends the free-lesson event and then starts the video screen.
        // When moduleId is null, the lesson id is used in its place, as the tracking does.
        Lessons(lessons = lessons, onItemClick = { lesson ->
            trackFreeLessonViewed(lesson, goalId, lesson.instructorId, uiModel.goalMeta?.goalTitle ?: "", context)
            SuperPromotedVideoLessonActivity.start(
                context,
                goalId,
                null,
                lesson.moduleId ?: lesson.id,
                lesson.id,
                "class"
            )
        })
    }
}

@Composable
private fun SimilarItem(similar: PopularEducatorsSectionModel, goalId: String) {
    // Titled section around the horizontal row of similar educators for this goal.
    Column(modifier = Modifier.padding(top = 16.dp, bottom = 16.dp)) {
        Text(
            text = "Similar Educators",
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
            color = MaterialTheme.colors.onSurface,
            style = titleStyle
        )
        // goalId is passed on so the educator cards belong to the same goal.
        renderPopularEducatorsRow(similar, goalId)
    }
}

@Composable
private fun TitleItem(uiModel: IndividualEducatorPageUiState) {
    // The divider is drawn inside this item, so the About section brings its own separator from
    // the section above.
    Divider()
    Text(
        text = "About ${uiModel.facultyBio?.name.orEmpty()}",
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
        color = MaterialTheme.colors.onSurface,
        style = titleStyle
    )
}

/** The educator's achievements, shown as formatted text with Read More. */
@Composable
private fun DetailItem(
    educator: FacultyProfile,
    goalId: String,
    educatorId: String,
    uiModel: IndividualEducatorPageUiState,
    context: Context,
) {
    Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
        // The highlights block is indented 16dp on each side.
        HighlightsSection(educator.achievement)
    }
}
