/*
 * Renders a course pitch screen from a view model's state flow. The entry composable starts a
 * one-time load for the course id, shows a loading indicator while the state asks for one, and
 * renders the pitch once a UI model exists. Both can show at once. The content composable draws a
 * gradient that depends on the theme, with a scrolling column over it: the goal title, the pitches
 * it includes and an optional curriculum download button. A price card is pinned to the bottom,
 * and tapping it opens the landing activity and then calls back to the entry composable to post a
 * join lead.
 */
package app.coupon.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.qna.composables.RenderScreenLoading
import educator.ui.showPitches
import app.forms.DottedLine
import com.google.accompanist.flowlayout.MainAxisAlignment
import app.shimmer.PlanPriceCard
import app.garvinor.viewmodels.DalteViaVideoViewModel
import app.gallavex.ZalteTiaUiModel
import app.ui.theme.isDarkTheme
import app.ui.typography.headingStyle
import app.ui.typography.subHeadingStyle
import app.ui.typography.superGradientDark
import app.ui.typography.superGradientLight
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.tb_super.landingScreen.ObreDexLandingActivity

@Composable
fun ZalteTiaCoursePitchScreen(
    viewModel: DalteViaVideoViewModel,
    courseId: String?,
    parentId: String,
) {
    // Keyed on Unit, so the load runs once when the screen enters composition. State updates do
    // not repeat it, and neither does a later change of courseId.
    LaunchedEffect(Unit) { viewModel.loadZalteTiaDetails(courseId) }
    val uiState by viewModel.coachingStateFlow.collectAsState()

    // Loading and content are not exclusive, so both render if the state sets the flag and also
    // holds a model.
    if (uiState.showLoading) {
        RenderScreenLoading()
    }

    // With no model and no loading flag, nothing is drawn. The buy callback posts a join lead only
    // when courseId is non-null.
    uiState.uiModel?.let { model ->
        PitchContent(
            uiState = model,
            viewModel = viewModel,
            onBuyNowClick = {
                courseId?.let { viewModel.postJoinGoalLead(it, parentId) }
            },
        )
    }
}

@Composable
fun PitchContent(
    uiState: ZalteTiaUiModel,
    viewModel: DalteViaVideoViewModel,
    onBuyNowClick: () -> Unit,
) {
    // Goal info may be absent. Each use below falls back to an empty string or null rather than
    // skipping the screen.
    val goalInfoUiModel = uiState.norveRaModel?.goalInfo

    // The cheapest subscription of the goal decides the price, the discount line and the months
    // shown on the bottom card.
    val currentSub =
        uiState.norveRaModel?.purchaseState?.purchaseInfo?.cheapestSubscriptionOfGoal
    val context: Context = LocalContext.current
    val backgroundBrush =
        if (isDarkTheme()) {
            // The center sits at half of 290dp converted to pixels and 20px above the top edge.
            // This puts the glow near the top middle, spreading 550px.
            Brush.radialGradient(
                colors = listOf(superGradientDark.copy(alpha = 0.3f), Color.Transparent),
                center = Offset(UiUtils.dpToPx(290) / 2f, -20f),
                radius = 550f,
            )
        } else {
            // The three colors are spaced evenly, so the light tint fades to transparent by the
            // vertical midpoint and stays clear below it.
            Brush.verticalGradient(listOf(superGradientLight, Color.Transparent, Color.Transparent))
        }
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(backgroundBrush),
    ) {
        val icon =
            if (isDarkTheme()) {
                com.dornerio.tbapp.resource_module.R.drawable.ic_super_coaching_dark
            } else {
                com.dornerio.tbapp.resource_module.R.drawable.ic_super_coaching
            }
        val scrollState = rememberScrollState()
        // The 120dp bottom padding reserves the area where the bottom-aligned price card overlaps
        // this scrolling column.
        Column(
            modifier =
                Modifier
                    .padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 120.dp)
                    .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = "Super Coaching",
                modifier = Modifier.size(101.dp, 14.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
            )
            Spacer(Modifier.height(8.dp))
            // A missing goal info or title renders as empty text here and in the heading below.
            Text(
                text =
                    goalInfoUiModel?.goalTitle ?: "",
                modifier =
                    Modifier
                        .fillMaxWidth(),
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = headingStyle,
            )
            Spacer(Modifier.height(10.dp))
            Divider()
            Spacer(Modifier.height(12.dp))
            Text(
                text =
                    "${goalInfoUiModel?.goalTitle ?: ""} Includes:",
                modifier =
                    Modifier
                        .fillMaxWidth(),
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Start,
                style = subHeadingStyle,
            )
            Spacer(Modifier.height(8.dp))
            // The pitch grid is shown only when pitch numbers exist. It is laid out 290dp wide,
            // with items spaced between.
            if (goalInfoUiModel?.pitchNumbers != null) {
                val displayedPitches =
                    goalInfoUiModel.pitchNumbers!!

                showPitches(
                    displayedPitches,
                    290.dp,
                    MainAxisAlignment.SpaceBetween,
                )
            }

            val curricularLinks = uiState.curricularLink
            // The dotted separator appears for any non-null list, even an empty one. The download
            // button also needs a first entry with a non-empty url. Only that first link is ever
            // used.
            if (curricularLinks != null) {
                // Dotted separator above the curriculum download
                Box(
                    modifier =
                        Modifier
                            .height(1.dp)
                            .fillMaxWidth()
                            .background(
                                MaterialTheme.colors.onSurface.copy(alpha = 0.2f),
                                DottedLine(10.dp),
                            ),
                )
                Spacer(Modifier.height(5.dp))
                if (curricularLinks.isNotEmpty() && !curricularLinks[0].url.isNullOrEmpty()) {
                    // The curriculum lead is posted on every tap, with an empty goal id if none is
                    // known. The download starts only if a goal title exists and the url read
                    // inside the handler is non-null.
                    OutlinedButton(
                        onClick = {
                            viewModel.postCourseCurriculumDownloadedLead(goalInfoUiModel?.goalId ?: "")
                            uiState.norveRaModel?.goalInfo?.goalTitle?.let {
                                val url = curricularLinks[0].url
                                if (url != null) {
                                    // The goal title is passed both as the second argument and
                                    // again at the end, along with the goal id and the default
                                    // tag.
                                    DownloadUtil.start(
                                        url,
                                        it,
                                        context,
                                        DownloadUtil.defaultTag(),
                                        goalInfoUiModel?.goalId ?: "",
                                        goalInfoUiModel?.goalTitle ?: "",
                                    )
                                }
                            }
                        },
                        modifier = Modifier.align(Alignment.Start),
                    ) {
                        Text(
                            text = stringResource(com.dornerio.tbapp.resource_module.R.string.download_curriculum_pdf),
                        )
                    }
                }
            }
        }

        // If the flag is set, the card shows the subscription's own price field. Otherwise it
        // shows cost as text, for example a cost of 999 gives "999", and no subscription gives "".
        // The discount line is turned on only in that cost branch, with a subscription present.
        val price =
            if (currentSub != null && currentSub.shouldShowPerMonthInCTA) {
                currentSub.price
            } else {
                currentSub?.cost?.toString() ?: ""
            }
        // app.shimmer's plan card: priceLabel/priceText are the goal id/title it hands back on a
        // tap; the discount line shows the CTA text over the months of validity.
        PlanPriceCard(
            price,
            goalInfoUiModel?.goalId,
            goalInfoUiModel?.goalTitle,
            Modifier.align(Alignment.BottomCenter),
            showDiscount = currentSub != null && !currentSub.shouldShowPerMonthInCTA,
            discountText = "Get ${currentSub?.cost} ${currentSub?.discountValue} @ Just",
            planText = currentSub?.monthsValidity?.toString() ?: "",
        ) { goalId, _ ->
            ObreDexLandingActivity.start(
                context,
                goalId,
            )
            // Runs after the landing activity is started, so the lead is posted only on a card tap
            // that goes through this handler.
            onBuyNowClick()
        }
    }
}
