/*
 * Builds the content of a dialog that offers a goal subscription: a close icon above a rounded
 * card holding a photo, a bullet list of features and a join button. Data flows one way, from the
 * two UI models into the layout, and nothing is kept between recompositions except a remembered
 * interaction source. A tap on the screen area around the card or on the close icon calls dismiss
 * on the Dialog the caller passes in. The button only forwards to the caller's onClick, so closing
 * the dialog after a join tap is left to that callback.
 */
package app.caltaza.ui

import app.goal.live.GoalCaltaZaUiModel
import android.app.Dialog
import android.text.Html
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.paging.buildImageUrl
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.dornerio.tbapp.tb_super.R
import app.ui.typography.bodyTextStyle
import app.ui.typography.bulletColor
import app.ui.typography.bulletTextColor
import app.ui.typography.buttonTextStyle
import app.ui.typography.captionTextStyle
import app.ui.typography.dividerColor
import app.ui.typography.includedTextColor
import app.forms.DottedLine
import goal.testseries.model.TestSeriesLockedDialogFragmentUIModel

/**
 * The passed Dialog is used only for dismiss, so it should be the dialog that hosts this content;
 * otherwise the dismiss taps would close a different window.
 */
@Composable
fun DialogContent(
    dialogFragment: Dialog,
    caltaZaData: GoalCaltaZaUiModel,
    goalData: TestSeriesLockedDialogFragmentUIModel,
    onClick: () -> Unit
) {
    // Fills the whole dialog and is clickable, so any tap that reaches it without being consumed
    // by a child closes the dialog; the 16.dp side padding leaves a strip around the card that
    // also dismisses.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .fillMaxHeight()
            .clickable { dialogFragment.dismiss() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The close icon has its own click handler, which consumes the tap, but it performs the
        // same dismiss as the surrounding column. FillWidth scales the drawable to the fixed 20.dp
        // width while keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.ic_close_grey_30),
            contentDescription = "",
            modifier = Modifier
                .width(20.dp)
                .wrapContentHeight()
                .clickable { dialogFragment.dismiss() },
            contentScale = ContentScale.FillWidth
        )

        // Vertical gap between the close icon and the card; the bottom spacer mirrors it so the
        // centred group keeps equal margins.
        Spacer(modifier = Modifier.height(16.dp))

        Surface(
            // Swallows clicks so that tapping the card does not dismiss the dialog
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(12.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {},
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colors.surface
        ) {
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Three references are created; the content column is the only child in this
                // layout and is placed relative to the others.
                val (itemLayout, button, ienditemLayout) = createRefs()

                Column(
                    modifier = Modifier.constrainAs(ienditemLayout) {
                        top.linkTo(itemLayout.bottom, margin = 12.dp)
                        // Start and end are linked to the parent with 16.dp margins, which gives
                        // the card's content its horizontal inset.
                        start.linkTo(parent.start, margin = 16.dp)
                        end.linkTo(parent.end, margin = 16.dp)
                    },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null photo passes null data to Coil, which leaves the image empty
                    // rather than calling buildImageUrl; the slot still reserves its 8.dp padding.
                    val imageUrl = caltaZaData.photo
                    // Size.ORIGINAL asks Coil to decode at the source resolution instead of the
                    // layout size. FillWidth then scales the image to the card width, with height
                    // following the aspect ratio, before it is clipped to 10.dp corners.
                    Image(
                        painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(LocalContext.current)
                                .data(if (imageUrl != null) buildImageUrl(imageUrl) else null)
                                .size(Size.ORIGINAL)
                                .build()
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp)
                            .clip(RoundedCornerShape(10.dp)),
                        contentScale = ContentScale.FillWidth
                    )

                    // The features are HTML; each list item becomes one bullet row
                    val points = caltaZaData.features?.split("<li>")
                    // Null features renders no bullet rows; the image, divider and button
                    // still show.
                    if (points != null) {
                        // Example: "<ul><li>Mock tests</li><li>Notes</li></ul>" splits into
                        // "<ul>", "Mock tests</li>" and "Notes</li></ul>". Each piece is parsed on
                        // its own, so the closing tags left on a piece turn into plain text with
                        // no markup.
                        for (point in points) {
                            // Converting to a String drops any styling that Html.fromHtml
                            // produced, so bold or links inside a list item show as plain body
                            // text.
                            val text = Html.fromHtml(point).toString()
                            // Skips pieces whose text is blank, such as the "<ul>" chunk before
                            // the first list item, so no empty bullet rows appear.
                            if (!text.isNullOrBlank() && !text.isNullOrEmpty()) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 6.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // A single-space Text with a 5.dp by 5.dp circular background
                                    // draws the bullet dot; the space only gives the Text
                                    // something to render.
                                    Text(
                                        text = " ",
                                        modifier = Modifier
                                            .background(bulletColor, CircleShape)
                                            .height(5.dp)
                                            .width(5.dp),
                                        color = bulletTextColor,
                                        textAlign = TextAlign.Start,
                                        style = bodyTextStyle
                                    )
                                    // Fixed gap between the dot and the feature text. Rows are
                                    // padded 6.dp top and bottom, so consecutive bullets sit 12.dp
                                    // apart.
                                    Spacer(modifier = Modifier.width(10.dp))
                                    Text(
                                        text = text,
                                        color = MaterialTheme.colors.onSurface,
                                        textAlign = TextAlign.Start,
                                        style = bodyTextStyle
                                    )
                                }
                            }
                        }
                    }

                    // Separates the last bullet, or the image when there are no bullets, from the
                    // divider.
                    Spacer(modifier = Modifier.height(8.dp))

                    // The divider's background uses the DottedLine shape built with 10.dp and is
                    // drawn in dividerColor, inset 16.dp on each side.
                    Divider(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                            .background(dividerColor, DottedLine(10.dp))
                    )

                    // Shows goalTitle between fixed words, e.g. a title "Banking" reads "Included
                    // in Banking ZalteTia".
                    Text(
                        text = "Included in " + goalData.goalTitle + " ZalteTia",
                        modifier = Modifier.padding(top = 16.dp),
                        color = MaterialTheme.colors.includedTextColor,
                        textAlign = TextAlign.Start,
                        style = captionTextStyle
                    )

                    // The button fills the card width inside 16.dp padding and has zero elevation,
                    // so it draws no shadow on the card.
                    Button(
                        onClick = { onClick.invoke() },
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.secondary)
                    ) {
                        // Price is shown only when the cheapest subscription asks for its per-month
                        // price; a null anywhere in the chain or false falls back to "Join Now", so
                        // a missing price is never printed as "null".
                        val cheapest = goalData.goalCheapestSubscription?.purchaseInfo?.cheapestSubscriptionOfGoal
                        // Comparing with true turns a null flag into false, so the price branch
                        // needs every link of the chain to be present.
                        val showPrice = cheapest?.shouldShowPerMonthInCTA == true
                        // Example: with goalTitle "Banking" and price 499, the label reads "Join
                        // Banking ZalteTia @ ₹499".
                        Text(
                            text = if (showPrice) {
                                "Join ${goalData.goalTitle} ZalteTia @ ₹${cheapest?.price}"
                            } else {
                                "Join Now"
                            },
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 8.dp,
                                end = 16.dp,
                                bottom = 8.dp
                            ),
                            color = MaterialTheme.colors.onSecondary,
                            textAlign = TextAlign.Center,
                            style = buttonTextStyle
                        )
                    }
                }
            }
        }

        // Bottom gap below the card that balances the 16.dp spacer above it.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
