/*
 * Renders an educator's profile screen in Compose and builds the share action for it.
 * EducatorProfile asks the view model to load the educator once, collects its UI state flow and
 * hands that state to RenderList. A nested-scroll listener recolours the top app bar, which sits
 * over the list, as the list moves. The share icon calls shareEducatorLink, which forwards to
 * buildAndShareEducatorLink: that records two analytics events from the same UI state, then builds
 * a deep-link text and opens a share sheet with the educator's image.
 */
package educator.ui

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import appbar.TbAppTopAppBar
import com.dornerio.tbapp.analytics.AnalyticsRouter
import educator.profile.IndividualEducatorViewModel
import app.ui.educator.IndividualEducatorPageUiState
import app.analytics.LabelledEventAttributes
import app.analytics.events.CustomClickEvent
import app.analytics.events.WebEngageClickEvent
import app.animation2.RequestCallbackViewModel
import referral.ShareHelper
import app.syrilin.SyriLinSharedViewModel
import app.ui.typography.ThemeColors
import app.paging.ImageLoader
import app.qna.composables.RenderScreenLoading as LoadingScreen

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EducatorProfile(
    viewModel: IndividualEducatorViewModel,
    educatorId: String?,
    educatorName: String?,
    from: String,
    obreDexLandingSharedViewModel: SyriLinSharedViewModel,
    requestCallbackViewModel: RequestCallbackViewModel,
    onClickWatchIntro: (id: String) -> Unit,
    onBuyNowClick: (id: String, supercoachName: String) -> Unit,
    onBuyNowClickWithCoupon: (id: String, supercoachName: String, fileUrl: String) -> Unit,
    onPayInEmiClicked: (id: String, supercoachName: String, fileUrl: String) -> Unit
) {
    val context = LocalContext.current
    // The cast requires the hosting context to be an Activity, or it throws ClassCastException;
    // the activity is later used to finish the screen on back and as the share context.
    val activity = context as Activity
    val scaffoldState = rememberScaffoldState()

    // Keyed on Unit, so the load runs once when the composable enters composition; later changes
    // to educatorId or educatorName do not trigger another load, and nothing is loaded while
    // either is null.
    LaunchedEffect(Unit) {
        if (educatorId != null && educatorName != null) {
            viewModel.loadIndividualEducator(educatorId, educatorName)
        }
    }

    val isDark = !MaterialTheme.colors.isLight
    // Both colours live in remembered state so the scroll listener can rewrite them and the app
    // bar recomposes; the initial content colour uses isDark as read on the first composition.
    val topAppBarBackgroundColor = remember { mutableStateOf(Color.Transparent) }
    val topAppBarContentColor = remember {
        mutableStateOf(
            if (isDark) ThemeColors.Lime500 else ThemeColors.Pink200
        )
    }

    // Shared by the list, which it drives, and the scroll listener, which reads its first visible
    // item and offset.
    val scrollState = rememberLazyListState()
    // Switches the app bar colours once the list is scrolled away from the top
    val scrollListener = remember {
        // The connection only observes: onPreScroll reads the list position before the new delta
        // is applied and returns Offset.Zero, so no scroll is consumed and the list scrolls as
        // normal. The object, with its captured isDark, is kept from the first composition.
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Example: with the first item at offset 149 px the bar stays transparent; at
                // offset 150 on the first item, or any offset once item 1 is first, the bar turns
                // Black with Lime500 content.
                val high = scrollState.firstVisibleItemScrollOffset < 150 && scrollState.firstVisibleItemIndex == 0
                if (high) {
                    topAppBarBackgroundColor.value = Color.Transparent
                    topAppBarContentColor.value =
                        if (isDark) ThemeColors.Lime500 else ThemeColors.Pink200
                } else {
                    topAppBarBackgroundColor.value = ThemeColors.Black
                    topAppBarContentColor.value = ThemeColors.Lime500
                }
                return Offset.Zero
            }
        }
    }
    Scaffold(
        modifier = Modifier.nestedScroll(scrollListener),
        scaffoldState = scaffoldState,
        snackbarHost = { scaffoldState.snackbarHostState },
        content = {
            val uiStateFlow by viewModel.uiStateFlow.collectAsState()
            Box {
                // showLoading is nullable, so only an explicit true shows the loading screen; it
                // is drawn first in the Box, under the list and the bar.
                if (uiStateFlow.showLoading == true) {
                    LoadingScreen()
                }
                // Without both values there is no list, only the bar and possibly the loader.
                if (educatorId != null && educatorName != null) {
                    // Providing null removes the overscroll effect for the list; this API is what
                    // needs the ExperimentalFoundationApi opt-in.
                    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                        // The adapter lambdas drop a null intro video id instead of calling
                        // onClickWatchIntro, and turn a null coupon into an empty string. They
                        // also ask for more courses with the current list size, falling back to
                        // "0" when it is null; the inner educatorId parameter shadows the outer
                        // one.
                        RenderList(
                            viewModel,
                            uiStateFlow,
                            uiStateFlow.educatorCourses,
                            educatorId,
                            educatorName,
                            scrollState,
                            from,
                            obreDexLandingSharedViewModel,
                            requestCallbackViewModel,
                            { videoId -> videoId?.let(onClickWatchIntro) },
                            onBuyNowClick,
                            { id, name, couponCode -> onBuyNowClickWithCoupon(id, name, couponCode.orEmpty()) },
                            onPayInEmiClicked,
                            { educatorId, coursesListSize ->
                                viewModel.loadMoreCourses(educatorId, educatorName, coursesListSize ?: "0")
                            }
                        )
                    }
                }
                // Declared last in the Box so it draws above the list, aligned to the top with no
                // elevation; both colours come from the state written by the scroll listener.
                TbAppTopAppBar(
                    title = "",
                    modifier = Modifier.align(Alignment.TopCenter),
                    backgroundColor = topAppBarBackgroundColor.value,
                    elevation = 0.dp,
                    topAppBarContentColor = topAppBarContentColor.value,
                    topAppBarActionContent = {
                        IconButton(
                            onClick = {
                                shareEducatorLink(
                                    uiState = uiStateFlow,
                                    context = activity,
                                    title = "ExternalShareClicked",
                                    description = "share",
                                    id = educatorId
                                )
                            }
                        ) {
                            // Tinted with the bar's content colour so the icon changes along with
                            // the bar on scroll.
                            Icon(
                                imageVector = Icons.Default.Share,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = topAppBarContentColor.value
                            )
                        }
                    },
                    onClickBack = {
                        activity.finish()
                    }
                )
            }
        }
    )
}

/**
 * Sends a CustomClickEvent with the same event name, title, subtitle and description as
 * trackExploreClick; the two differ only in the event class.
 */
private fun trackExploreShare(
    uiState: IndividualEducatorPageUiState,
    context: Context,
    title: String,
    description: String
) {
    // A null bio or goal meta produces the literal "null" in the subtitle via string templates,
    // e.g. "ZalteTiaEducator~null~null".
    val grade = uiState.facultyBio?.name
    val language = uiState.goalMeta?.goalTitle
    AnalyticsRouter.trackEvent(
        CustomClickEvent(
            LabelledEventAttributes().apply {
                this.title = title
                subtitle = "ZalteTiaEducator~$grade~$language"
                this.description = description
            },
            "specific_superteacher_explore_activity"
        ),
        context
    )
}

/**
 * Builds the subtitle from the faculty bio name and the goal title joined by tildes, and sends it
 * as a WebEngageClickEvent.
 */
private fun trackExploreClick(
    uiState: IndividualEducatorPageUiState,
    context: Context,
    title: String,
    description: String
) {
    val grade = uiState.facultyBio?.name
    val language = uiState.goalMeta?.goalTitle
    AnalyticsRouter.trackEvent(
        WebEngageClickEvent(
            LabelledEventAttributes().apply {
                this.title = title
                subtitle = "ZalteTiaEducator~$grade~$language"
                this.description = description
            },
            "specific_superteacher_explore_activity"
        ),
        context
    )
}

private fun buildAndShareEducatorLink(
    uiState: IndividualEducatorPageUiState,
    context: Context,
    title: String, description: String,
    id: String?
) {
    // The click event is sent first, then the share event, and only then does the share sheet
    // open.
    trackExploreClick(uiState, context, title, description)
    trackExploreShare(uiState, context, title, description)
    // id is joined with +, so a null id is written into the text as "null", as happens with a null
    // goalId or bio name in the string templates.
    val educatorLink =
        "Learn from the Best Super Teachers like ${uiState.facultyBio?.name} on Super Coaching by StudyPoint." +
                " Click the link :- https://link.studypoint.example/cGEYVDHEdpb?\$deeplink_path=" +
                "studypoint://tbapp/faculty/${uiState.goalMeta?.goalId}/" + id

    // With no bio or no image, the empty string is passed to ShareHelper instead of a URL.
    val image = uiState.facultyBio?.image?.let {
        ImageLoader.getImageUrl(it)
    }.orEmpty()
    ShareHelper(context, image, true).share(educatorLink)
}

/**
 * Public entry point used by the share button; it adds nothing and forwards every argument to
 * buildAndShareEducatorLink.
 */
fun shareEducatorLink(
    uiState: IndividualEducatorPageUiState,
    context: Context,
    title: String, description: String,
    id: String?
) {
    buildAndShareEducatorLink(uiState, context, title, description, id)
}
