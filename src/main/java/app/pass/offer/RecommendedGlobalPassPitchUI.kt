/*
 * Draws a tappable offer card for a recommended pass: a fixed-height notched card whose upper half
 * shows the offer image and whose lower half is a constraint layout filled by
 * PassOfferBannerContent. A tap anywhere on the card calls onClaimNowClick, and the same callback
 * is passed down to the banner content.
 */
package app.pass.offer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.auth.ui.withHttpScheme
import app.forms.NotchShape
import app.ui.typography.ThemeColors
import coil.compose.AsyncImage
import com.dornerio.tbapp.models.tbpass.RecommendedGlobalPass

/**
 * Material's clickable Card overload requires opting in to ExperimentalMaterialApi.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RecommendedGlobalPassPitchUI(
    modifier: Modifier = Modifier,
    recommendedGlobalPass: RecommendedGlobalPass,
    onClaimNowClick: () -> Unit,
) {
    val shape = NotchShape(10.dp, 12.dp)
    // The background uses the pass's colorCode when ThemeColors resolves it, and falls back to
    // amber when getColor returns null.
    Card(
        onClick = {
            onClaimNowClick.invoke()
        },
        modifier = modifier
            .fillMaxWidth()
            .height(182.dp),
        shape = shape,
        backgroundColor = ThemeColors.getColor(recommendedGlobalPass.colorCode) ?: ThemeColors.getAmber600b(),
        elevation = 4.dp,
        content = {
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                // Both children carry weight 1f, so the 182dp card splits into two 91dp rows, and
                // Fit scales the image inside its row without cropping.
                AsyncImage(
                    model =
                        recommendedGlobalPass.offerImage.withHttpScheme(),
                    contentDescription = "pitch banner",
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    contentScale = ContentScale.Fit,
                )
                ConstraintLayout(
                    modifier =
                        Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .fillMaxHeight(),
                ) {
                    // Hands over this layout's scope, the claim callback and the pass to build the
                    // lower half.
                    PassOfferBannerContent(this, onClaimNowClick, recommendedGlobalPass).invoke()
                }
            }
        },
    )
}
