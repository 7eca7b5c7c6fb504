/*
 * Draws a five-level rating bar for a video. VideoRatingBar keeps the list of RatingState in
 * remembered state, fills it from the view model's rating, and passes it to StarRow, which draws
 * one RatingStar per entry. A star click goes back to VideoRatingBar, which selects every star up
 * to that one through selectUpTo and reports a rating from 1 to 5.
 */
package app.course.landing2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.garvinor.viewmodels.DalteViaVideoViewModel
import app.ui.typography.Gray48Primary
import app.ui.typography.Gray90Dark
import app.ui.typography.GrayNlumSubTitle
import app.ui.typography.HeadingTextStyle
import app.ui.typography.LabelTextStyle
import com.dornerio.tbapp.resource_module.R

@Composable
fun RatingStar(
    filled: Boolean,
    ratingState: RatingState,
    onRateClick: (RatingState) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Center
    ) {
        // The icon is the click target and passes back its own RatingState rather than an index;
        // its tint shows whether that state is selected.
        Icon(
            painter = painterResource(R.drawable.ic_star_shape_svg),
            contentDescription = null,
            modifier = Modifier
                .clickable {
                    onRateClick(ratingState)
                }
                .size(20.dp)
                .align(Alignment.CenterHorizontally),
            tint = if (ratingState.isSelected) {
                GrayNlumSubTitle
            } else {
                Gray48Primary
            }
        )
        Spacer(
            modifier = Modifier.height(8.dp)
        )
        Text(
            text = ratingState.rateLevel,
            style = LabelTextStyle,
            color = Gray90Dark
        )
    }
}

@Composable
fun VideoRatingBar(
    modifier: Modifier = Modifier,
    viewModel: DalteViaVideoViewModel,
    onRateClick: (Int) -> Unit
) {
    // The five levels are in order, so list indices 0 to 4 stand for ratings 1 to 5.
    val rateValue = remember {
        mutableStateOf(
            listOf(
                RatingState("Poor"),
                RatingState("Bad"),
                RatingState("Average"),
                RatingState("Good"),
                RatingState("Excellent")
            )
        )
    }

    // Select the stars up to the rating stored for the video
    viewModel.rating.observeAsState().value.let {
        if (it != null) {
            // The stored rating starts at 1 and positions start at 0, so a rating of 3 gives
            // position 2 and selects Poor, Bad and Average. This runs on every recomposition while
            // the rating is not null.
            rateValue.value = selectUpTo(it - 1, rateValue.value )
        }
    }

    ConstraintLayout(
        modifier = modifier
    ) {
        val (headingText, ratingRow) = createRefs()

        Text(
            text = "Rate this Class",
            modifier = Modifier.constrainAs(headingText) {
                start.linkTo(parent.start)
                bottom.linkTo(ratingRow.bottom)
                top.linkTo(ratingRow.top)
            },
            style = HeadingTextStyle,
            color = MaterialTheme.colors.primaryVariant
        )
        // indexOf uses data class equality, which finds the clicked state because it came from
        // this same list; clicking Good (index 3) selects four stars and reports 4.
        StarRow(
            ratingStars = rateValue.value,
            modifier = Modifier.constrainAs(ratingRow) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                // The row starts 37dp after the heading's end and stretches to the parent's end.
                start.linkTo(headingText.end, 37.dp)
            },
            onRateClick = { ratingState ->
                val position = rateValue.value.indexOf(ratingState)
                rateValue.value = selectUpTo(position, rateValue.value)
                onRateClick(position + 1)
            }
        )
    }

}

@Composable
fun StarRow(
    ratingStars: List<RatingState>,
    modifier: Modifier = Modifier,
    onRateClick: (RatingState) -> Unit
) {

    Row(
        modifier = modifier
    ) {
        ratingStars.forEach {
            RatingStar(filled = false, ratingState = it, onRateClick = onRateClick)
            // Each star is followed by a 21dp gap, including the last one.
            Spacer(
                modifier = Modifier.width(21.dp)
            )
        }
    }

}

/**
 * Returns a new list and leaves the input unchanged, so assigning the result to state gives it a
 * different value. Indices up to position are selected and the rest are cleared; -1 clears every
 * star, and a position past the end selects all of them.
 */
fun selectUpTo(position: Int, ratingList: List<RatingState>): List<RatingState> {
    val selectedList = ratingList.toMutableList()
    for (index in ratingList.indices) {
        if (index <= position) {
            selectedList[index] = selectedList[index].copy(isSelected = true)
        } else {
            selectedList[index] = selectedList[index].copy(isSelected = false)
        }
    }
    return selectedList
}
