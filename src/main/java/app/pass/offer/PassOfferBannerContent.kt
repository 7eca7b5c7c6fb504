/*
 * Composes the pitch card's claim button, optional coupon line, price and optional countdown into
 * a ConstraintLayout that the caller has already opened. The scope is taken at construction and
 * invoke draws into it, so invoke must run inside that layout's content. The coupon line needs a
 * non-blank code and the countdown needs a parsable expiry. The price's bottom anchor switches
 * with the countdown.
 */
package app.pass.offer

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.tbpass.RecommendedGlobalPass

/**
 * The lower half of the recommended-pass pitch card, laid out in its ConstraintLayout: a claim
 * button at the start (PitchTitleConstraints), the coupon line at the top end (PassCouponConstraints),
 * the price above, and the time left on the coupon at the bottom
 * (PassExpiryConstraints, refreshed every second by CountdownTicker while the coupon has an expiry).
 */
internal class PassOfferBannerContent(
    private val scope: ConstraintLayoutScope,
    private val onClaimNowClick: () -> Unit,
    private val recommendedGlobalPass: RecommendedGlobalPass,
) {

    @Composable
    operator fun invoke() = with(scope) {
        val pass = recommendedGlobalPass.pass
        // A null code becomes "", which the blank check below treats the same as having no coupon.
        val couponCode = pass.couponCode.orEmpty()
        // All four references are created on every composition, even when the coupon or countdown
        // text is skipped; an unused reference constrains nothing.
        val (claimRef, couponRef, priceRef, expiryRef) = createRefs()

        Button(
            onClick = ClaimClickAdapter(onClaimNowClick),
            modifier = Modifier.constrainAs(claimRef, PitchTitleConstraints()),
        ) {
            Text(text = "Claim Now")
        }

        // Blank codes hide the line as well as empty ones, so a code of "  " shows nothing.
        if (couponCode.isNotBlank()) {
            Text(
                text = "Use code $couponCode",
                color = Color.White,
                fontSize = 12.sp,
                modifier = Modifier.constrainAs(
                    couponRef,
                    PassCouponConstraints(priceRef, recommendedGlobalPass, couponCode, claimRef),
                ),
            )
        }

        // Null when the pass has no coupon, has no expiresOn, or the parser yields null. This one
        // value decides both the price's anchor and whether the countdown appears.
        val expiry = pass.coupon?.expiresOn?.let { AppUtils.parseServerTime(it) }
        Text(
            text = "₹${pass.cost}",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.constrainAs(priceRef) {
                end.linkTo(parent.end, margin = 12.dp)
                // With a countdown, the price sits 4 dp above it; without one, it sits 4 dp above
                // the bottom of the layout.
                bottom.linkTo(if (expiry != null) expiryRef.top else parent.bottom, margin = 4.dp)
            },
        )

        if (expiry != null) {
            // Remembered without a key, so the text survives a change of expiry until the
            // restarted ticker writes a new value; it starts as an empty string before the first
            // tick.
            val timer = remember { mutableStateOf("") }
            // Keyed on the parsed Date, so a new expiry time cancels the running ticker and starts
            // another, while recompositions with the same time keep it running. It stops when this
            // branch leaves composition.
            LaunchedEffect(expiry) { CountdownTicker(expiry, timer).invoke(this) }
            Text(
                text = "Offer ends in ${readTimerValue(timer)}",
                color = Color.White,
                fontSize = 12.sp,
                modifier = Modifier.constrainAs(
                    expiryRef,
                    PassExpiryConstraints(recommendedGlobalPass, couponCode, claimRef),
                ),
            )
        }
    }
}
