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
import com.dornerio.tbapp.analytics.AppSettings
import com.dornerio.tbapp.models.tb_super.faculty.GoalFacultyMarketingPitch
import com.dornerio.tbapp.models.tb_super.faculty.individualEducator.LessonModel
import com.dornerio.tbapp.models.tb_super.goalpage.PayIn3ComponentUIModel
import com.dornerio.tbapp.tb_super.R

import app.analytics.events.WebEngageClickEvent
import app.analytics.events.ZaltetiaTeacherPageVisitedEvent
import app.analytics.events.FreeLessonViewedEvent
import app.analytics.events.CustomClickEvent
import app.analytics.events.CustomPageViewEvent

import attributes.CustomPageViewAttributes
import app.analytics.LabelledEventAttributes
import app.analytics.ZaltetiaTeacherPageAttributes
import app.analytics.PageEventAttributes

import buynow.BuyNowBottomBar
import buynow.CouponBuyNowBottomBar

import app.animation2.RequestCallbackViewModel

import coupons.CouponUtils

import app.syrilin.SyriLinSharedViewModel

import lessons.PopularLessonsUiModel

import app.faculty.pitch.EducatorCourses
import models.EducatorDetailsUiModel
import models.EducatorInfoUiModel
import models.EducatorReviews
import models.PriceState
import models.RequestCallbackUiModel
import models.SimilarUiModel

import app.prefs.AppPrefs
import prefs.ComponentStatePrefs
import app.prefs.CouponCache

import app.ui.educator.IndividualEducatorPageUiState

import theme.captionStyle
import theme.countStyle
import app.ui.typography.secondaryTextColor
import theme.titleStyle

import educator.profile.IndividualEducatorViewModel

import web.HtmlUtil

import java.util.regex.Pattern

@Composable
fun HighlightsSection(achievement: String) {
    var readMore by remember { mutableStateOf(false) }
    // Held in state so that Read More can swap in the unmarked text and trigger the WebView update
    // again; remember has no key, so a new achievement passed later is not picked up.
    val html = remember { mutableStateOf(achievement) }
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
    // The factory runs once per WebView; all content loading lives in update so it reruns whenever
    // html, readMore or darkMode change.
    AndroidView(
        modifier = Modifier.wrapContentHeight().padding(end = 2.dp),
        factory = { ctx ->
            WebView(ctx)
        },
        update = { webView ->
            // ✅ Handle read more logic
            val finalHtml = if (html.value.contains("<pagebreak></pagebreak>", ignoreCase = true)) {
                readMore = true
                // Keeps only the part before the first "<pagebreak>"; anything after the marker
                // stays hidden until Read More is tapped.
                html.value.substringBefore("<pagebreak>")
            } else {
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
    if (readMore) {
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = "Read More",
            color = MaterialTheme.colors.primary,
            style = titleStyle,
            modifier = Modifier.clickable {
                // Removing every marker makes the next update take the else branch, so the full
                // text loads and readMore turns false, hiding this button.
                html.value = html.value.replace("<pagebreak></pagebreak>", "")
            }
        )
    }
}

@Composable
fun GoalMarketingPitches(pitches: List<GoalFacultyMarketingPitch>?) {
    Row(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Items with a null heading are skipped entirely, including their divider, so a null first
        // heading still leaves the next shown item with a leading divider because index is not
        // zero.
        pitches?.forEachIndexed { index, item ->
            val itemDesc = item.heading
            itemDesc?.let { desc ->
                if (index != 0) {
                    // The Row uses IntrinsicSize.Min height, which lets fillMaxHeight stretch the
                    // divider to the tallest column.
                    Divider(modifier = Modifier.fillMaxHeight().width(1.dp))
                }
                Column(
                    modifier = Modifier.weight(0.95f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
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
    // Filled in by ReqCallBackItem with its measured height; the visibility check below needs it
    // to tell when the whole item, not just its top, is inside the viewport.
    val height = remember { mutableStateOf(0) }
    var showReqCallBackInList by remember { mutableStateOf(false) }
    // True while the list scrolls with the request-callback item inside the viewport
    val displayView by remember {
        // Recomputed only when scroll state, visible items or height change, so recomposition
        // follows the boolean rather than every scroll frame.
        derivedStateOf {
            listState.isScrollInProgress && listState.layoutInfo.visibleItemsInfo.any {
                // Example: offset 600 and height 200 with viewport end 900 gives 800 < 900, so the
                // item counts as fully visible.
                it.key == "ReqCallBack" && it.offset + height.value < listState.layoutInfo.viewportEndOffset
            }
        }
    }

    if (displayView) {
        // Once set, showReqCallBackInList is never reset here, so the item stays in its shown
        // state for the life of this composition.
        LaunchedEffect(Unit) {
            if (!showReqCallBackInList) {
                showReqCallBackInList = true
            }
        }
    }

    val updatedComponentState by remember {
        // Read once on first composition; later changes to the stored state are not seen until the
        // composable leaves and re-enters.
        mutableStateOf(ComponentStatePrefs.getComponentState("goalPageUrgencyStrip"))
    }

    val coupon1 by remember { mutableStateOf(CouponCache.getCoupon(goalId)) }
    // Derived from the coupon read once above; both are remembered without keys, so a changed
    // goalId keeps the first coupon.
    val discountLong by remember { mutableStateOf(CouponUtils.getValidityMillis(coupon1)) }
    val viewMoreTxt = remember { AppSettings.getInstance().getPayInEMIComponentDetails() }
    val context = LocalContext.current

    Box {
        LazyColumn(
            contentPadding = PaddingValues(bottom = 140.dp),
            state = listState,
        ) {
            uiModel.components?.forEach {
                when (it) {
                    is RequestCallbackUiModel -> {
                        // This key must match the one checked in displayView, otherwise the
                        // callback item is never detected as visible.
                        item(key = "ReqCallBack") {
                            ReqCallBackItem(
                                height = height,
                                requestCallbackViewModel = requestCallbackViewModel,
                                item = it,
                                instructorId = educatorId,
                                showReqCallBackInList = showReqCallBackInList
                            )
                        }
                    }

                    is EducatorInfoUiModel -> {
                        item {
                            EducatorItem(uiModel, goalId, from, context, onClickWatchIntro, onBuyNowClick, viewModel, educatorId)
                        }
                    }

                    is PayIn3ComponentUIModel -> {
                        item {
                            Pay3Item(viewMoreTxt, onPayIn3ViewPlansClicked, it, context)
                        }
                    }

                    is EducatorCourses -> {
                        val educatorCourses = courses?.courseList
                        // Skips the courses block when the courses argument or its list is absent,
                        // even if the component itself is present.
                        if (courses == null || educatorCourses == null) return@forEach
                        item { CoursesHeader(uiModel) }
                        // Keys come from hashCode, so two equal courses in the list would share a
                        // key, which LazyColumn does not allow.
                        items(educatorCourses, key = { course -> course.hashCode() }) { course ->
                            CoursesRow(course, goalId, uiModel, context)
                        }
                        val shouldDisplayViewMore = courses.showViewMore
                        if (shouldDisplayViewMore) {
                            item { ViewMoreItem(onViewMore, educatorId, courses) }
                        }
                    }

                    is EducatorReviews -> {
                        item {
                            Divider()
                        }
                        item { ReviewsItem(it, uiModel, context) }
                    }

                    is PopularLessonsUiModel -> {
                        val modules = it.modules
                        // Null or empty modules leave out both the divider and the section.
                        if (modules.isNullOrEmpty()) return@forEach
                        item {
                            Divider()
                        }
                        item {
                            PopularItem(it, goalId, uiModel, context)
                        }
                    }

                    is SimilarUiModel -> {
                        item { SimilarItem(it, onBuyNowClick) }
                    }

                    is EducatorDetailsUiModel -> {
                        // No title is shown without details, so the header never appears alone.
                        if (it.details.isEmpty()) return@forEach
                        item { TitleItem(uiModel) }
                        item {
                            DetailItem(it, goalId, educatorId, uiModel, context)
                        }
                    }

                    else -> {}
                }
            }
        }

        if (uiModel.priceState is PriceState.Success) {
            val priceDetails = uiModel.priceState.data?.priceDetails
            if (priceDetails != null) {
                // The coupon bar needs both a visible urgency strip state and a coupon with a
                // code; otherwise the plain bar is used.
                if (updatedComponentState?.isVisible == true && coupon1?.code != null) {
                    val discountedPrice =
                        if (priceDetails.showPriceLabel) priceDetails.priceLabel else priceDetails.salePrice.toString()
                    val actualPrice = priceDetails.costPrice.toString()
                    val couponRevealTerms = "Get ${priceDetails.planName} ${priceDetails.planDuration} @ Just"
                    CouponBuyNowBottomBar(
                        discountedPrice,
                        discountLong,
                        actualPrice,
                        couponRevealTerms,
                        uiModel.goalInfo?.goalId,
                        uiModel.goalInfo?.goalTitle,
                        Modifier.align(Alignment.BottomCenter),
                        showCoupon = true,
                        coupon = coupon1,
                        onBuyNowClick = { gid: String, gName: String ->
                            onBuyNowClickWithCoupon(gid, gName, coupon1?.code ?: "")
                        },
                    )
                } else {
                    val discountedPrice =
                        if (priceDetails.showPriceLabel) priceDetails.priceLabel else priceDetails.salePrice.toString()
                    val actualPrice = priceDetails.costPrice.toString()
                    // The struck-through cost price is shown only when no price label replaces the
                    // sale price.
                    val isNudgeStripVisible = !priceDetails.showPriceLabel
                    val couponRevealTerms = "Get ${priceDetails.planName} ${priceDetails.planDuration} @ Just"
                    BuyNowBottomBar(
                        discountedPrice,
                        uiModel.goalInfo?.goalId,
                        uiModel.goalInfo?.goalTitle,
                        Modifier.align(Alignment.BottomCenter),
                        showCostPrice = isNudgeStripVisible,
                        titleText = couponRevealTerms,
                        costPrice = actualPrice,
                        onBuyNowClick = onBuyNowClick,
                    )
                }
            }
        }
    }
}

@Composable
fun ReviewsRow(reviews: EducatorReviews) {
    val horizontalPadding = 16.dp
    LazyRow(
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(horizontalPadding)
    ) {
        val reviewList = reviews.reviews
        items(reviewList) { review ->
            ReviewCard(review)
        }
    }
}

// Strips the attributes from <li> tags
private fun String.normalizeHtml(): String {
    // Example: "<li class=\"a\">" becomes "<li>"; a bare "<li>" is left as is because the group
    // needs at least one character.
    val finalString = Pattern.compile("<li([^>]+)>", Pattern.MULTILINE).matcher(this).replaceAll("<li>")
    return finalString
}

private fun trackEducatorPageViewed(uiModel: IndividualEducatorPageUiState, context: Context) {
    val educatorName = uiModel.educatorInfo?.educatorName
    val goalTitle = uiModel.goalInfo?.goalTitle
    val attributes = CustomPageViewAttributes()
    attributes.screen = "ZalteTiaEducator"
    // Null names are written into the page name as the text "null".
    attributes.pageName = "ZalteTiaEducator~$educatorName~$goalTitle"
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
    if (!goalSubscriptions.isNullOrEmpty()) {
        // Any subscription whose goalId matches marks the user as subscribed for this goal.
        AppPrefs.getGoalSubscriptions()?.forEach { data ->
            if (data.goalId == goalId) {
                isSubscribed = true
            }
        }
    }
    val attributes = PageEventAttributes()
    // Falls back to the lesson id when the lesson has no module id.
    attributes.moduleId = lesson.moduleId ?: lesson.id
    attributes.moduleName = lesson.lessonName
    attributes.instructorName = lesson.instructorName
    attributes.lessonId = lesson.id
    attributes.lessonName = lesson.lessonName
    attributes.isSubscribed = isSubscribed
    attributes.type = "Video"
    attributes.entityName = lesson.lessonName
    attributes.instructorId = instructorID
    attributes.screen = "ZalteTiaEducator"
    attributes.goalId = goalId
    attributes.goalName = goalName
    Analytics.trackEvent(FreeLessonViewedEvent(attributes), context)
}

private fun sendExploreWebEngageEvent(
    uiModel: IndividualEducatorPageUiState,
    context: Context,
    clickText: String,
    clickType: String,
) {
    val educatorName = uiModel.educatorInfo?.educatorName
    val goalTitle = uiModel.goalInfo?.goalTitle
    val attributes = LabelledEventAttributes()
    attributes.clickText = clickText
    attributes.screen = "ZalteTiaEducator~$educatorName~$goalTitle"
    attributes.clickType = clickType
    Analytics.trackEvent(WebEngageClickEvent(attributes, "specific_superteacher_explore_activity"), context)
}

private fun sendExploreClickEvent(
    uiModel: IndividualEducatorPageUiState,
    context: Context,
    clickText: String,
    clickType: String,
) {
    val educatorName = uiModel.educatorInfo?.educatorName
    val goalTitle = uiModel.goalInfo?.goalTitle
    val attributes = LabelledEventAttributes()
    attributes.clickText = clickText
    attributes.screen = "ZalteTiaEducator~$educatorName~$goalTitle"
    attributes.clickType = clickType
    Analytics.trackEvent(CustomClickEvent(attributes, "specific_superteacher_explore_activity"), context)
}

private fun trackTeacherPageVisited(
    educatorId: String,
    educatorName: String,
    goalId: String,
    goalName: String,
    isSubscribed: Boolean,
    context: Context,
) {
    val attributes = ZaltetiaTeacherPageAttributes()
    attributes.educatorId = educatorId
    attributes.educatorName = educatorName
    attributes.goalId = goalId
    attributes.isSubscribed = isSubscribed
    attributes.screen = "ZalteTia Individual Educator"
    attributes.goalName = goalName
    Analytics.trackEvent(ZaltetiaTeacherPageVisitedEvent(attributes), context)
}
