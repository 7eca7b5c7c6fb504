/*
 * Draws a Masterclass onboarding card pinned to the bottom of a dimmed full-screen scrim. The card
 * stacks an illustration, a live-classes title row, a headline, a horizontal pager of feature
 * cards built by createFeatures, a page indicator and a next button. OnboardingScreen creates the
 * pager state, a remembered isLastPage flag and a coroutine scope, and shares them. A
 * LaunchedEffect feeds page changes into the flag. The button reads the flag through getIsLastPage
 * to choose its shape and icon, and receives all three in its click action along with the dismiss
 * callback.
 */
package masterclass.onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.dornerio.tbapp.masterclass.R
import com.dornerio.tbapp.masterclass.v2.models.MasterclassOnboardingFeaturesModel
import common.AnimatedText
import app.course.landing2.PagerIndicator
import app.ui.theme.isDarkTheme as isDarkMode
import components.LiveIndicator
import components.showSantaInWinters
import kotlinx.coroutines.flow.distinctUntilChanged
import theme.Blue
import theme.ImageSecondary
import theme.LeaderboardGold
import theme.LightBlue
import theme.LightOrange
import theme.LightPurple
import theme.Orange
import theme.Orange4
import theme.Purple
import theme.ScrimBlack
import theme.TextTertiary
import theme.dimeGray
import theme.getBody1
import theme.getH4
import theme.getH5
import app.ui.typography.getOverline
import app.ui.typography.textPrimary

/**
 * Next button with two looks, switched by showFreeText. When false it is a fixed 48×48 box with
 * RoundedCornerShape(50), meaning 50 percent corners, so it is drawn as a circle with an arrow
 * icon. When true only the height is fixed at 48dp, so the width comes from the caller's modifier
 * and constraints; the corners become 8dp and a check icon shows. animateContentSize runs each
 * size change over 250 ms instead of jumping.
 */
@Composable
fun OnboardingButton(
    modifier: Modifier,
    showFreeText: Boolean = false,
    onClick: () -> Unit
) {

    // The size modifier comes first so that the min-size and animation modifiers chained after it
    // apply to either branch.
    Button(
        modifier = if (showFreeText) {
            modifier.height(48.dp)
        } else {
            modifier.size(48.dp)
        }
            .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
            .animateContentSize(tween(durationMillis = 250, easing = LinearOutSlowInEasing)),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.secondary,
            contentColor = MaterialTheme.colors.onSecondary
        ),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp
        ),
        onClick = onClick,
        shape = if (showFreeText) {
            RoundedCornerShape(8.dp)
        } else {
            RoundedCornerShape(50)
        },
        contentPadding = PaddingValues(0.dp),
    ) {
        Row(
            modifier = Modifier
                .padding(0.dp)
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The two AnimatedVisibility blocks take opposite conditions, so at most one icon is
            // visible except while they cross-animate.
            AnimatedVisibility(visible = !showFreeText) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_masterclass_next),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(horizontal = 12.dp, vertical = 14.dp)
                        .wrapContentSize()
                )
            }
            AnimatedVisibility(visible = showFreeText) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_check_circle_masterclass_next),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(horizontal = 12.dp, vertical = 14.dp)
                        .wrapContentSize()
                )
            }
        }
    }
}

/**
 * Full onboarding overlay. showFreeText only affects the title row badge and the headline wording;
 * the button's look follows the last-page flag instead.
 */
@ExperimentalPagerApi
@Composable
fun OnboardingScreen(
    modifier: Modifier = Modifier,
    showFreeText: Boolean = true,
    onDismissOnboarding: () -> Unit
) {

    // Always opens on the first feature page.
    val pagerState = rememberPagerState(initialPage = 0)

    // Rebuilt on every recomposition because it reads string resources and the dark-mode setting.
    val features = createFeatures()

    // Starts false and is remembered across recompositions. It is shared by the effect below, the
    // button's constraints, its look and its click action.
    val isLastPage = remember { mutableStateOf(false) }

    // Scope tied to this composition and cancelled when the screen leaves; handed to the button's
    // click action.
    val coroutine = rememberCoroutineScope()

    // Updates the last-page flag whenever the current page changes
    LaunchedEffect(Unit) {
        // snapshotFlow emits again whenever a state read inside the provider changes, and
        // distinctUntilChanged drops repeats. Because the effect is keyed on Unit it never
        // restarts, so the collector keeps the features list from the first composition.
        snapshotFlow(CurrentPageProvider(pagerState))
            .distinctUntilChanged()
            .collect(LastPageEmitter(features, isLastPage))
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(top = 0.dp)
            .background(color = ScrimBlack.copy(alpha = 0.7f))
            .clickable(enabled = false) {},
        contentAlignment = Alignment.BottomCenter
    ) {
        // Modifier order matters here. The first padding insets the painted card by 16dp at the
        // sides, 48dp at the top and 22dp at the bottom. The background is drawn inside that
        // inset, and the final padding adds 20dp of empty space inside the card's bottom edge.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 48.dp, end = 16.dp, bottom = 22.dp)
                .background(
                    color = MaterialTheme.colors.surface,
                    shape = RoundedCornerShape(14.dp)
                )
                .align(Alignment.BottomCenter)
                .padding(bottom = 20.dp)
        ) {
            // Seven references, one for each child placed below.
            val (spacer, illustration, title, subtitle, pager, indicator, button) = createRefs()

            // Pinned to the top and centred horizontally. zIndex 100 draws it above the other
            // children where they overlap. The drawable follows MaterialTheme's isLight.
            showSantaInWinters(
                Modifier
                    .constrainAs(illustration) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .zIndex(100f),
                if (MaterialTheme.colors.isLight) R.drawable.masterclass_onboarding_illustration_light else R.drawable.masterclass_onboarding_illustration_dark
            )

            // Empty 64dp-high box, constrained from the illustration reference, that the title row
            // is placed against.
            Box(
                modifier = Modifier
                    .constrainAs(spacer, ArrowStartConstraints(illustration))
                    .height(64.dp)
                    .fillMaxWidth()
            )

            Row(
                modifier = Modifier.constrainAs(title, CounterConstraints(spacer)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {

                LiveIndicator()

                Text(
                    text = stringResource(R.string.masterclass_title_daily_live_classes),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = MaterialTheme.colors.onSurface,
                    style = getBody1(),
                )

                // The badge text colour follows isDarkMode(). The colour list follows
                // MaterialTheme's isLight: two colours in light theme, one translucent colour
                // otherwise.
                if (showFreeText) AnimatedText(
                    Modifier,
                    stringResource(R.string.free_title),
                    if (isDarkMode()) ImageSecondary else TextTertiary,
                    getOverline(),
                    if (MaterialTheme.colors.isLight) listOf(ImageSecondary, LeaderboardGold) else listOf(
                        ImageSecondary.copy(alpha = 0.24f)
                    ),
                    4.dp,
                    2.dp,
                    6.dp
                )
            }

            Text(
                modifier = Modifier.constrainAs(subtitle, IndicatorRowConstraints(title)),
                textAlign = TextAlign.Center,
                style = getH4(),
                text = buildAnnotatedString {

                    // With showFreeText the headline starts with a separately coloured "Free "
                    // span. Otherwise the same sentence starts with a capital letter in the
                    // primary text colour.
                    if (showFreeText) {

                        withStyle(
                            style = SpanStyle(
                                color = if (isDarkMode()) ImageSecondary else LeaderboardGold,
                            )
                        ) {
                            append("Free ")
                        }

                        withStyle(
                            style = SpanStyle(
                                color = MaterialTheme.colors.textPrimary
                            )
                        ) {
                            append("daily live classes to boost your exam preparation")
                        }
                    } else {
                        withStyle(
                            style = SpanStyle(
                                color = MaterialTheme.colors.textPrimary
                            )
                        ) {
                            append("Daily live classes to boost your exam preparation")
                        }
                    }
                }
            )

            // One page per feature. For each page, the content built from features is invoked with
            // the pager scope and the page index.
            HorizontalPager(
                count = features.size,
                modifier = Modifier.constrainAs(pager, ButtonRowConstraints(subtitle)),
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 0.dp),
                content = { HorizontalPagerContent(features)(this, it) }
            )

            // Reading pagerState.currentPage here recomposes the indicator whenever the page
            // changes.
            PagerIndicator(
                Modifier.constrainAs(indicator, SkipLabelConstraints(pager)),
                features.size,
                pagerState.currentPage,
                if (isDarkMode()) ImageSecondary else Orange4,
                MaterialTheme.colors.dimeGray,
                MaterialTheme.colors.dimeGray
            )

            // The button's look and its constraints follow the last-page flag, not the screen's
            // showFreeText parameter. The click action receives the pager state, features, scope,
            // dismiss callback and flag together.
            OnboardingButton(
                modifier = Modifier.constrainAs(button, SelectionIndicatorConstraints(indicator, isLastPage)),
                showFreeText = getIsLastPage(isLastPage),
                onClick = NextPageAction(pagerState, features, coroutine, onDismissOnboarding, isLastPage)
            )
        }
    }
}

/**
 * One pager page: the feature icon drawn over a rounded card that holds the description.
 */
@Composable
fun FeatureItem(
    modifier: Modifier,
    onboardingFeaturesModel: MasterclassOnboardingFeaturesModel
) {
    ConstraintLayout(
        modifier = modifier.padding(horizontal = 16.dp)
    ) {
        val (image, card) = createRefs()

        // Constrained through a block built from its own reference. zIndex 100 keeps the icon
        // above the card. Crop scaling fills the bounds and may clip the edges.
        Image(
            painter = painterResource(id = onboardingFeaturesModel.featureIconRes),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(image, ImageConstraintsBarrier(image))
                .zIndex(100f),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )

        // The card is pinned to the top of the parent and centred horizontally. Its colour comes
        // from the model, so each feature can have its own tint.
        Box(
            modifier = Modifier
                .constrainAs(card) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .background(
                    color = onboardingFeaturesModel.backgroundColor,
                    shape = RoundedCornerShape(14.dp)
                )
        ) {

            // The 32dp side padding keeps centred text away from the rounded edges.
            Text(
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(start = 32.dp, top = 24.dp, end = 32.dp, bottom = 20.dp),
                text = onboardingFeaturesModel.description,
                style = getH5(),
                color = MaterialTheme.colors.textPrimary
            )
        }
    }
}

/**
 * Reading value inside a composable registers a snapshot read, so callers recompose when the flag
 * changes.
 */
internal fun getIsLastPage(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Writing value triggers recomposition of every composable that read the flag.
 */
internal fun setIsLastPage(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Returns three features, in page order, each with an icon, a localised description and a
 * background colour. In dark mode the background is the base colour at 24% alpha; in light mode a
 * separate light colour is used. It must be called from composition because stringResource and
 * isDarkMode read composition state.
 */
@Composable
fun createFeatures(): List<MasterclassOnboardingFeaturesModel> {
    return listOf(
        MasterclassOnboardingFeaturesModel(
            featureIconRes = R.drawable.ic_notes_masterclass,
            description = stringResource(R.string.masterclass_onboarding_feature_1_practice_regularly),
            backgroundColor = if (isDarkMode()) Blue.copy(alpha = 0.24f) else LightBlue
        ),
        MasterclassOnboardingFeaturesModel(
            featureIconRes = R.drawable.ic_study,
            description = stringResource(R.string.masterclass_onboarding_feature_2_daily_revision),
            backgroundColor = if (isDarkMode()) Orange.copy(alpha = 0.24f) else LightOrange
        ),
        MasterclassOnboardingFeaturesModel(
            featureIconRes = R.drawable.ic_modules_spot,
            description = stringResource(R.string.masterclass_onboarding_feature_3_clear_doubts),
            backgroundColor = if (isDarkMode()) Purple.copy(alpha = 0.24f) else LightPurple
        )
    )
}
