/*
 * Shows a dimmed full-screen overlay with a centred rounded card that announces an applied coupon,
 * with a one-shot confetti animation over it. The caller passes the amount, the coupon type and a
 * callback. The amount and type become the headline text. The callback goes down to
 * ConfettiAnimation, which calls it when the single play of the animation finishes.
 */
package app.coupon4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.typography.ThemeColors
import app.ui.typography.TypographyKt
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dornerio.tbapp.ui.R

/**
 * Plays the raw confetti resource exactly once. While the composition is still loading, progress
 * stays at its start value, so the end callback cannot fire early.
 */
@Composable
fun ConfettiAnimation(
    modifier: Modifier = Modifier,
    onAnimationEnded: () -> Unit
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.confetti_and_ribbon_falling))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = 1
    )

    LottieAnimation(
        composition = composition,
        progress = progress,
        modifier = modifier,
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop
    )

    // Fires once when progress reaches 1f, not on every recomposition while it stays there.
    val ended = progress == 1f
    // The effect is keyed on the boolean, so it also runs on first composition with ended false
    // and does nothing. It restarts only when progress crosses into or out of 1f.
    LaunchedEffect(ended) {
        if (ended) {
            onAnimationEnded()
        }
    }
}


@Composable
private fun CouponCardContent(amount: Long, type: String, onAnimationEnd: () -> Unit) {
    // The 40%-alpha black background covers the whole screen behind the card, and the card is
    // centred on top of it.
    Box(
        modifier = Modifier
            .background(ThemeColors.getBlack().copy(alpha = 0.4f))
            .fillMaxSize()
    ) {
        Surface(
            modifier = Modifier.wrapContentSize().align(Alignment.Center),
            shape = RoundedCornerShape(12.dp)
        ) {
            // Children are laid out by constraints, not stacked in a Column. The confetti is
            // declared first, so it is drawn underneath the text column.
            ConstraintLayout {
                val (confettiAnimation, couponCardLayout) = createRefs()

                // The confetti is linked to all four edges of the column, which centres it on the
                // column. The fixed 248×184 dp size keeps the animation that size whatever the
                // column measures, and ContentScale.Crop fills that box.
                ConfettiAnimation(
                    modifier = Modifier
                        .constrainAs(confettiAnimation) {
                            start.linkTo(couponCardLayout.start)
                            top.linkTo(couponCardLayout.top)
                            bottom.linkTo(couponCardLayout.bottom)
                            end.linkTo(couponCardLayout.end)
                        }
                        .size(248.dp, 184.dp),
                    onAnimationEnded = onAnimationEnd
                )

                // The column is centred in the parent. IntrinsicSize.Max sizes it to its widest
                // child, so the padded headline sets the card width.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .width(IntrinsicSize.Max)
                        .padding(16.dp)
                        .constrainAs(couponCardLayout) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        }
                ) {
                    Image(
                        painter = painterResource(id = com.dornerio.tbapp.resource_module.R.drawable.ic_discount_coupon_svg),
                        contentDescription = null,
                        modifier = Modifier.size(70.dp)
                    )
                    Text(
                        text = "COUPON APPLIED",
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(top = 25.dp, bottom = 6.dp),
                        color = ThemeColors.getGreen700(),
                        textAlign = TextAlign.Center,
                        style = TypographyKt.getLabelSmall()
                    )
                    // The type check ignores case, so any spelling of "cash" takes the rupee form:
                    // amount 50 with type "CASH" gives "₹50". Every other type is shown as a
                    // percentage: amount 15 with type "flat" gives "15%".
                    val formattedAmount = if (type.equals("cash", ignoreCase = true)) {
                        "₹$amount"
                    } else {
                        "$amount%"
                    }
                    // The 52 dp side padding widens this text, and through the intrinsic width,
                    // the whole card.
                    Text(
                        text = "You got $formattedAmount Off",
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(start = 52.dp, end = 52.dp, bottom = 2.dp),
                        color = MaterialTheme.colors.onSurface,
                        textAlign = TextAlign.Center,
                        style = TypographyKt.getHeadlineMedium()
                    )
                    Text(
                        text = "with this coupon",
                        modifier = Modifier.wrapContentSize(),
                        color = ThemeColors.resolvePressedColor(MaterialTheme.colors),
                        textAlign = TextAlign.Center,
                        style = TypographyKt.getCaption()
                    )
                }
            }
        }
    }
}
