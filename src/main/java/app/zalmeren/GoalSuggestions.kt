/*
 * Renders a goal-suggestion section: a pitch banner with an illustration, title, pitch text and a
 * header, followed by one card per recommended goal, over a vertical gradient that depends on the
 * light or dark theme. GoalSuggestionsSection reads a goal suffix from remote config once and
 * hands it to both children, and PitchBanner uses it to rewrite the header text. Placement is done
 * with ConstraintLayout, partly through constraint objects that implement (ConstrainScope) -> Unit
 * so they can be passed straight to constrainAs. Card clicks are passed up through
 * onZalmeRenClickEvent with the card's EventAttributes.
 */
package app.zalmeren

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalCard
import com.dornerio.tbapp.resource_module.R
import components.CircularHeader
import app.analytics.events.EventAttributes
import app.ui.theme.h6
import theme.subtitle1

/**
 * Stacks the banner above the card list; bottomPadding is in dp and applies only below the list,
 * still inside the gradient background.
 */
@Composable
fun GoalSuggestionsSection(
    screenName: String,
    modifier: Modifier = Modifier,
    recommendedPassesList: List<GoalCard>,
    bottomPadding: Int = 0,
    onZalmeRenClickEvent: (EventAttributes) -> Unit,
) {
    // remember keeps the first value read for as long as this call stays in the composition, so a
    // remote config change shows only after the section leaves and re-enters it.
    val goalSuffix = remember { AppRemoteConfig.getInstance().goalsWithFirstQualifierPrefix }
    val isLightTheme = MaterialTheme.colors.isLight

    // Light theme fades a pink tint out; dark theme uses dark greys
    val gradientColors = if (isLightTheme) {
        // verticalGradient spaces the stops evenly, so the solid pink sits at the top and fades to
        // fully transparent by the bottom of the section.
        listOf(
            Color(0xFFFFE2E5),
            Color(0xFFFFE2E5).copy(alpha = 0.2f),
            Color(0xFFFFE2E5).copy(alpha = 0.1f),
            Color(0xFFFFE2E5).copy(alpha = 0f)
        )
    } else {
        // Only the first stop is opaque and the last two have zero alpha, so the grey fades out
        // over the top half and the lower half shows whatever is behind.
        listOf(
            Color(0xFF363940),
            Color(0x00222426),
            Color(0x00222426),
        )
    }

    ConstraintLayout(
        modifier = modifier
            .background(
                brush = Brush.verticalGradient(
                    colors = gradientColors
                )
            )
            .fillMaxWidth()
    ) {
        // pitchRef here is the whole banner, not the pitch text reference inside PitchBanner.
        val (pitchRef, listRef) = createRefs()

        PitchBanner(
            modifier = Modifier
                .constrainAs(pitchRef, SuffixConstraints),
            goalSuffix = goalSuffix
        )

        RecommendedPasses(
            modifier = Modifier
                .constrainAs(listRef) {
                    top.linkTo(pitchRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(bottom = bottomPadding.dp),
            recommendedPassesList = recommendedPassesList,
            goalSuffix = goalSuffix,
            screenName = screenName,
            onZalmeRenClickEvent = { onZalmeRenClickEvent(it) },
        )
    }

}

@Composable
fun PitchBanner(
    modifier: Modifier = Modifier,
    goalSuffix: String,
) {
    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {

        val (illustrationRef, titleRef, pitchRef1, pitchRef2) = createRefs()

        // With only end and bottom links it sits in the bottom-right corner; the pitch text and
        // header end at its start edge.
        Image(
            painter = painterResource(id = R.drawable.boy_with_award_svg),
            contentDescription = "illustration",
            modifier = Modifier
                .constrainAs(illustrationRef, IllustrationConstraints),
        )

        Text(
            text = stringResource(R.string.all_in_one_pass_for_complete_learning),
            modifier = Modifier
                .constrainAs(titleRef, TitleConstraints(illustrationRef))
                .fillMaxWidth(),
            color = MaterialTheme.colors.onSurface,
            style = h6()
        )

        // Placed below the pitch text (pitchRef1) even though it is declared before it, because
        // the constraint links set the vertical order. String.replace is case-sensitive and
        // replaces every occurrence; if the localized string has no "Passes", it shows unchanged.
        CircularHeader(
            // Swap the word "Passes" for the goal's suffix
            text = stringResource(R.string.recommended_passes_for_you).replace(
                "Passes",
                goalSuffix
            ),
            modifier = Modifier
                .constrainAs(pitchRef2, PitchConstraints(pitchRef1, illustrationRef)),
            sectionSpacing = 20.dp,
            topPadding = 0.dp
        )

        // Sits below the title and spans from 16dp inside the parent start to the illustration's
        // start edge.
        Text(
            text = stringResource(R.string.super_content_pitch),
            modifier = Modifier
                .constrainAs(pitchRef1, PitchConstraints(titleRef, illustrationRef))
                .fillMaxWidth()
                .wrapContentHeight(),

            color = MaterialTheme.colors.onSurface,
            style = subtitle1()
        )
    }
}

@Composable
fun RecommendedPasses(
    modifier: Modifier = Modifier,
    recommendedPassesList: List<GoalCard>,
    goalSuffix: String,
    screenName: String,
    onZalmeRenClickEvent: (EventAttributes) -> Unit,
) {
    val context = LocalContext.current
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // An empty list gives an empty column, so only the banner and bottom padding show. Every
        // card is unselected and shows its see-all-batches option.
        recommendedPassesList.forEach { item ->
            ComboGoalsCard(
                goal = item,
                isSelected = false,
                screenName = screenName,
                onZalmeRenClickEvent = { onZalmeRenClickEvent(it) },
                showSeeAllBatches = true
            )
        }
    }
}

/**
 * Pins the banner to the parent's top, start and end; being stateless objects, one instance serves
 * every use.
 */
object SuffixConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}

object IllustrationConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)

        // This is the only vertical link, so this margin alone sets the illustration's height
        // position relative to the parent bottom.
        constrainAs.bottom.linkTo(
            constrainAs.parent.bottom,
            margin = (-6).dp
        )
    }
}

/**
 * Despite the names, goalRef is the reference to sit below and titleRef the one whose start edge
 * bounds this view on the right; callers pass the title or pitch text as goalRef and the
 * illustration as titleRef.
 */
private class PitchConstraints(
    private val goalRef: ConstrainedLayoutReference,
    private val titleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(
            constrainAs.parent.start,
            margin = 16.dp
        )

        constrainAs.top.linkTo(
            goalRef.bottom,
            margin = 8.dp
        )

        constrainAs.end.linkTo(titleRef.start)
        // fillToConstraints makes the width span the links, from parent start plus 16dp to the
        // illustration's start, so the text wraps beside the illustration rather than running
        // under it.
        constrainAs.width = Dimension.fillToConstraints
    }
}
