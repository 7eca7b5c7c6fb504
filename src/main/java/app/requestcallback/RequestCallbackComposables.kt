/*
 * Builds the Compose UI for requesting a counselling callback and downloading a goal's brochure.
 * RequestCallbackPage is the entry point: inside a GradientBackground it starts the view model's
 * goal load, then reads uiState and shows the request form, a booking confirmation and the
 * brochure row according to its flags. The form (RequestCallbackScreen) pairs an animated FAQ
 * header with a number field, and both the field's edits and its button clicks go to
 * RequestCallbackViewModel. A click on the brochure row goes to downloadBrochure, which posts
 * tracking calls before handing the PDF to DownloadUtil.
 */
package app.requestcallback

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import goal.callback.ReqCallBackDataModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.models.tb_super.goalpage.CurrPdf
import app.animation2.RequestCallbackViewModel
import reqcallback.cycleWithDelay
import app.ui.typography.bodyTextStyle
import theme.borderColorDark
import theme.borderColorLight
import app.ui.typography.cardBackgroundDark
import theme.emphasisTextStyle
import theme.headingTextStyle
import theme.highlightTextColor
import app.ui.typography.secondaryTextColor
import app.ui.theme.isDarkTheme

/**
 * Renders a prompt line and a card holding a single-line input and a phone button. The field is
 * controlled: it shows only the studentName passed in and reports each edit through
 * onMobileNumberTextChange, so typed text appears only once the caller feeds the new string back
 * as studentName. RequestCallbackScreen passes the mobile number here, not a name.
 */
@Composable
fun BookCounsellingSection(
    modifier: Modifier = Modifier,
    studentName: String = "",
    onMobileNumberTextChange:(String) -> Unit,
    onRequestCallBack : () -> Unit
) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .background(if (isDarkTheme()) cardBackgroundDark else Color(0xFFEAEFFF)),
    ) {
        Spacer(Modifier.height(8.dp))
        Text(
            text = buildAnnotatedString {
                append("Book your ")
                // Only the middle phrase gets the highlight colour and bold weight; the text
                // before and after keeps the Text's own colour and style.
                withStyle(SpanStyle(color = highlightTextColor, fontWeight = FontWeight.Bold)) {
                    append("Free Counselling")
                }
                append(" Session with our experts")
            },
            modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Start,
            style = bodyTextStyle
        )
        Spacer(Modifier.height(10.dp))
        Card(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .wrapContentHeight()
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(
                0.5.dp,
                if (isDarkTheme()) borderColorDark else borderColorLight
            )
        ) {
            // The fixed 32 dp height keeps the row compact; the field is pinned to the start and
            // the button to the end, both centred vertically.
            ConstraintLayout(
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                    .height(32.dp)
            ) {
                val (numberField, callbackButton) = createRefs()
                BasicTextField(
                    value = studentName,
                    onValueChange = onMobileNumberTextChange,
                    modifier = Modifier.constrainAs(numberField) {
                        start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                    },
                    singleLine = true
                )
                IconButton(
                    onClick = onRequestCallBack,
                    modifier = Modifier.constrainAs(callbackButton) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    }
                ) {
                    Icon(imageVector = Icons.Filled.Phone, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Stacks the greeting, subtitle and number, in that order, to the right of a 30% guideline, with
 * an 88 dp image at the top-left corner. Each text's top links to the bottom of the one above, so
 * the column height follows the text sizes. The number always gets the "+91 " prefix, so an empty
 * mobileNum shows just the prefix.
 */
@Composable
fun RequestCallbackDetails(
    studentName: String,
    mobileNum: String,
    modifier: Modifier
) {
    ConstraintLayout(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
        val (greeting, subtitle, number, image) = createRefs()
        // Texts start at 30% of the width, the image sits to their left
        val guideline = createGuidelineFromStart(0.3f)
        Text(
            text = "Hey, $studentName",
            modifier = Modifier.constrainAs(greeting) {
                start.linkTo(guideline)
                top.linkTo(parent.top)
            },
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Start,
            style = headingTextStyle
        )
        Text(
            text = "Our expert will contact you soon on",
            modifier = Modifier.constrainAs(subtitle) {
                start.linkTo(guideline)
                top.linkTo(greeting.bottom)
            },
            color = MaterialTheme.colors.secondaryTextColor,
            textAlign = TextAlign.Start,
            style = bodyTextStyle
        )
        Text(
            text = "+91 $mobileNum",
            modifier = Modifier.constrainAs(number) {
                start.linkTo(guideline)
                top.linkTo(subtitle.bottom)
            },
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Start,
            style = emphasisTextStyle
        )
        // The image is 88 dp wide and is not tied to the guideline; on a 300 dp-wide layout the
        // guideline sits at 90 dp, which leaves 2 dp between the image and the texts.
        Image(
            painter = painterResource(com.dornerio.ui_kit.R.drawable.ic_group_42_copy),
            contentDescription = null,
            modifier = Modifier
                .width(88.dp)
                .constrainAs(image) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
        )
    }
}

/**
 * Lays out a heading and rotating sample questions to the right of a 30% guideline, and an
 * animated icon pair in the strip to its left. expanded drives both icons' AnimatedVisibility, so
 * toggling it runs their slide-in or slide-out.
 */
@Composable
fun CallbackFaqSection(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    goalName: String
) {
    // goalName is spliced into the first question. The list is rebuilt on every recomposition, but
    // RotatingHints keeps cycling the list it received first.
    val questions = listOf(
        "“How ZalteTia help you with\n $goalName Preparation?” etc.",
        "What is the best optional subject to choose?\n",
        "Will I get access to the tests? Do I \nhave to buy the test series separately?"
    )
    ConstraintLayout(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
        val (title, hintBox, iconBox) = createRefs()
        val guideline = createGuidelineFromStart(0.3f)
        Text(
            text = "Need our help?",
            modifier = Modifier.constrainAs(title) {
                start.linkTo(guideline)
                top.linkTo(parent.top)
            },
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Start,
            style = headingTextStyle
        )
        rememberCoroutineScope()
        Box(
            modifier = Modifier.constrainAs(hintBox) {
                start.linkTo(guideline)
                top.linkTo(title.bottom)
            }
        ) {
            RotatingHints(questions)
        }
        // The icon box spans from the parent start to the guideline horizontally and from the
        // heading's top to the hints' bottom vertically, so its height follows the text column.
        Box(
            modifier = Modifier.constrainAs(iconBox) {
                start.linkTo(parent.start)
                end.linkTo(guideline)
                top.linkTo(title.top)
                bottom.linkTo(hintBox.bottom)
            }
        ) {
            // This infinite transition runs for as long as the box stays in composition, whatever
            // the value of expanded.
            val infiniteTransition = rememberInfiniteTransition()
            // Moves the top icon up and down between 0 and 8 dp
            val iconOffset by infiniteTransition.animateValue(
                initialValue = 0.dp,
                targetValue = 8.dp,
                typeConverter = Dp.VectorConverter,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 700, easing = LinearOutSlowInEasing),
                    repeatMode = RepeatMode.Reverse
                )
            )
            // Person icon: on entry it slides up from one full own height below over 7.5 s and
            // fades in over the first 2 s; on exit it slides down over 7.5 s with no fade. Its top
            // padding comes from iconOffset, so the bob keeps running while it is shown.
            AnimatedVisibility(
                visible = expanded,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(top = iconOffset),
                enter = slideInVertically(
                    animationSpec = tween(durationMillis = 7500, easing = LinearOutSlowInEasing),
                    initialOffsetY = { it }
                ) + fadeIn(animationSpec = tween(durationMillis = 2000)),
                exit = slideOutVertically(
                    animationSpec = tween(durationMillis = 7500, easing = LinearOutSlowInEasing),
                    targetOffsetY = { it }
                )
            ) {
                Icon(imageVector = Icons.Filled.Person, contentDescription = null)
            }
            // Call icon at the bottom end: on entry it slides down from one own height above in
            // 0.5 s, and on exit it slides back up over 2 s, without fading either way.
            AnimatedVisibility(
                visible = expanded,
                modifier = Modifier.align(Alignment.BottomEnd),
                enter = slideInVertically(
                    animationSpec = tween(durationMillis = 500, easing = LinearEasing),
                    initialOffsetY = { -it }
                ),
                exit = slideOutVertically(
                    animationSpec = tween(durationMillis = 2000, easing = LinearOutSlowInEasing),
                    targetOffsetY = { -it }
                )
            ) {
                Icon(imageVector = Icons.Filled.Call, contentDescription = null)
            }
        }
    }
}

/**
 * Square-cornered card with the goal name at the start and an arrow button at the end that calls
 * onDownloadBrochure; the name uses bodyTextStyle with the default text colour.
 */
@Composable
fun DownloadBrochureSection(
    modifier: Modifier,
    goalName: String,
    onDownloadBrochure: () -> Unit
) {
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        shape = RoundedCornerShape(0.dp)
    ) {
        ConstraintLayout(
            modifier = Modifier.background(
                if (isDarkTheme()) cardBackgroundDark else Color(0xFFEAEFFF)
            )
        ) {
            val (title, downloadButton) = createRefs()
            Text(
                text = goalName,
                modifier = Modifier.constrainAs(title) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                },
                style = bodyTextStyle
            )
            IconButton(
                onClick = onDownloadBrochure,
                modifier = Modifier.constrainAs(downloadButton) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                }
            ) {
                Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = null)
            }
        }
    }
}

/**
 * Stacks the confirmation details above the brochure row. Only the details get outer padding (16
 * dp left, top and right), so the brochure row spans the full width.
 */
@Composable
fun RequestCallbackContent(
    studentName: String,
    mobileNum: String,
    goalName: String,
    onDownloadBrochure: () -> Unit
) {
    Column {
        RequestCallbackDetails(
            studentName = studentName,
            mobileNum = mobileNum,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
        )
        DownloadBrochureSection(
            modifier = Modifier,
            goalName = goalName,
            onDownloadBrochure = onDownloadBrochure,
        )
    }
}

/**
 * Draws the outer gradient from backgroundColors across the full width, then a centred inner box
 * inset 16 dp horizontally and 20 dp vertically, with 16 dp rounded corners and a 1.5 dp border in
 * the primary colour. content sits inside a third box filled with a gradient that depends on the
 * theme.
 */
@Composable
fun GradientBackground(
    modifier: Modifier = Modifier,
    backgroundColors: List<Color>,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Brush.verticalGradient(backgroundColors))
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp)
                .clip(RoundedCornerShape(16.dp))
                .border(
                    BorderStroke(1.5.dp, MaterialTheme.colors.primary),
                    RoundedCornerShape(16.dp)
                )
        ) {
            // Dark theme uses a top-to-bottom grey gradient. Light theme uses linearGradient,
            // which with no offsets given runs diagonally from top-left to bottom-right.
            val innerBrush = if (isDarkTheme()) {
                Brush.verticalGradient(listOf(Color(0xFF5B5F69), Color(0xFF2F3133)))
            } else {
                Brush.linearGradient(listOf(Color(0xFFDBEBFF), Color(0xFFEDE7FD)))
            }
            Box(modifier = Modifier.background(innerBrush)) {
                content()
            }
        }
    }
}

/**
 * Shows one hint at a time and animates each change: the new text slides up from below while
 * fading in, and the old one slides up and out while fading out. hints must not be empty, because
 * first() throws on an empty list.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun RotatingHints(hints: List<String>) {
    // A fresh iterator is made on each recomposition, but produceState launches its producer only
    // once, so only the iterator from the first composition is ever advanced.
    val hintIterator = hints.listIterator()

    // Cycles through the hints, starting with the first one
    val hint by produceState(initialValue = hints.first()) {
        // Each value the cycle hands back is written to the produced state, which recomposes
        // AnimatedContent with the new target.
        hintIterator.cycleWithDelay { value = it }
    }

    AnimatedContent(
        targetState = hint,
        transitionSpec = {
            slideInVertically { it } + fadeIn() with slideOutVertically { -it } + fadeOut()
        }
    ) { currentHint ->
        Text(currentHint)
    }
}

/**
 * Combines the FAQ header with the counselling form and connects the form to the view model.
 * boolean becomes the header's expanded flag, and the mobile number is shown in the form's input
 * field.
 */
@Composable
fun RequestCallbackScreen(
    goalName: String,
    goalId: String,
    mobileNum: String,
    requestCallbackViewModel: RequestCallbackViewModel,
    boolean: Boolean,
    from:String,
    pageInfoId: String,
    pageInfoType:String
) {
    val context = LocalContext.current
    Column(modifier = Modifier) {
        CallbackFaqSection(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            expanded = boolean,
            goalName = goalName
        )
        BookCounsellingSection(
            modifier = Modifier,
            studentName = mobileNum,
           onMobileNumberTextChange = {
                requestCallbackViewModel.updateMobileNumber(it)
            },
            onRequestCallBack = {requestCallbackViewModel
                .postGoalId(goalId,mobileNum,pageInfoId,"callback_component",pageInfoType)
            requestCallbackViewModel
                .sendAnalyticsEvent("zaltetia_callback_requested",
                    goalName, goalId,from,context) }
        )
    }
}

/**
 * Plays the raw Lottie success animation once (iterations = 1) and then holds its last frame.
 * Until the resource is parsed the composition is null and LottieAnimation draws nothing.
 */
@Composable
fun SuperSuccessAnimation(
   modifier: Modifier = Modifier,
) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(com.dornerio.tbapp.ui.R.raw.super_success_animation)
    )
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = 1
    )
    LottieAnimation(
        composition = composition,
        progress = progress,
        modifier = modifier
    )
}

/**
 * Centres the 104 dp success animation above the booking message. The 2, 3 and 47 dp spacers set
 * the fixed gaps above, between and below.
 */
@Composable
fun BookingConfirmation() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
                Spacer(Modifier.height((2).dp))
                SuperSuccessAnimation(Modifier.width((104).dp))
                Spacer(Modifier.height((3).dp))
                Text(
                    text = "Your Free session is booked",
                    color = MaterialTheme.colors.onBackground,
                    style = headingTextStyle
                )
                Spacer(Modifier.height((47).dp))
        }}

/**
 * Top-level composable: it loads the goal's request state, then shows up to three sections chosen
 * by separate uiState flags, so the form, the confirmation and the brochure row can be visible at
 * the same time. A null goalInfo falls back to an empty goal name and id, and a null goal id skips
 * the load.
 */
@Composable
fun RequestCallbackPage(
    modifier: Modifier = Modifier,
    requestCallbackViewModel: RequestCallbackViewModel,
    goalId: String? = null,
    goalInfo: ReqCallBackDataModel?,
    pdfs: List<CurrPdf>?,
    backgroundColorList: List<Color>,
    hasMobile:Boolean,
    mobileNum: String = "",
    pageInfoId:String,
    pageInfoType: String,
    showBrochure:Boolean = true,
) {
        val context = LocalContext.current

        GradientBackground(
            modifier = modifier,
            backgroundColors = backgroundColorList,
        ) {
            // Keyed on the goal id, the load runs once per entry into composition and again
            // whenever goalInfo later supplies a different goal id.
            LaunchedEffect(goalInfo?.goalId) {
                // The goal's stored request state decides the form: a booked goal shows the brochure
                // with its saved number, otherwise the user's number fills the form.
                goalInfo?.goalId?.let { requestCallbackViewModel.handleGoalClick(it) }
            }
            // collectAsState subscribes to the view model's flow, so every new uiState recomposes
            // this block and re-checks the three flags.
            val uiState  = requestCallbackViewModel.uiState.collectAsState().value
            // The form has no enter or exit animation: it appears and disappears at once when
            // bookARequest flips, while the other two sections fade.
            if (uiState.bookARequest)
                {
                    // hasMobile drives the FAQ icons' expanded state, and this page's mobileNum
                    // argument goes in as from for analytics; the number shown in the form comes
                    // from uiState instead.
                    RequestCallbackScreen(
                        goalName = goalInfo?.goalName ?: "",
                        goalId = goalInfo?.goalId ?: "",
                        mobileNum = uiState.mobileNum ?: "",
                        requestCallbackViewModel = requestCallbackViewModel,
                        boolean = hasMobile,
                        from = mobileNum,
                        pageInfoId = pageInfoId,
                        pageInfoType = pageInfoType
                    )
                }
            AnimatedVisibility(
                visible = uiState.requestBooked,
                enter = fadeIn(tween(durationMillis = 400, easing = LinearOutSlowInEasing)),
                exit = fadeOut(tween(durationMillis = 400, easing = LinearOutSlowInEasing))
            ) {
                BookingConfirmation()
            }
            // Only an enter fade is given, so hiding uses the library's default exit. The outer
            // flag comes from the view model and the inner showBrochure from the caller; when the
            // argument is false, the animated container has nothing inside it.
            AnimatedVisibility(
                visible = uiState.showBrochure,
                enter = fadeIn(tween(durationMillis = 1000, easing = LinearOutSlowInEasing))
            ) {
                if (showBrochure) {
                    // The click uses only the first PDF; a null or empty pdfs list makes it do
                    // nothing.
                    RequestCallbackContent(
                        studentName = uiState.studentName ?: "",
                        mobileNum = uiState.mobileNum ?: "",
                        goalName = goalInfo?.goalName ?: "",
                        onDownloadBrochure = {
                            pdfs?.firstOrNull()?.let { pdf ->
                                downloadBrochure(
                                    pdf,
                                    requestCallbackViewModel,
                                    goalInfo,
                                    goalId,
                                    context
                                )
                            }
                        }
                    )
                }
            }
        }
    }

/**
 * Records the download and then starts it. If goalInfo has a goal id, one postDownloadCurriculum
 * call goes out with two empty strings and that id; if goalId is non-null, a second call goes out
 * tagged "course". For example, goalInfo.goalId "g1" with goalId null gives one call ("", "",
 * "g1"); with goalId "c7" it also sends ("course", "c7", "g1"). The PDF download runs after these
 * calls in either case.
 */
fun downloadBrochure(
    currPdf: CurrPdf,
    requestCallbackViewModel: RequestCallbackViewModel,
    goalInfo: ReqCallBackDataModel?,
    goalId: String?,
    context: Context
) {
    goalInfo?.goalId?.let { comboId ->
        requestCallbackViewModel.postDownloadCurriculum(
            "",
            "",
           comboId
        )
    }

    // Tracker for goalId
    goalId?.let { id ->
        requestCallbackViewModel.postDownloadCurriculum(
            "course",
            id,
            goalInfo?.goalId ?: ""
        )
    }

    // Download PDF
    currPdf?.let { currPdf ->
        val pdfUrl = currPdf.url ?: ""
        // A null url becomes an empty string, and goalName is passed as both the second and the
        // last argument. A null goalInfo turns both of these, and the id, into empty strings.
        DownloadUtil.downloadPdf(
            pdfUrl,
            goalInfo?.goalName ?: "",
            context,
            DownloadUtil.getDownloadFolderPath(),
            goalInfo?.goalId ?: "",
            goalInfo?.goalName ?: ""
        )
    }
}
