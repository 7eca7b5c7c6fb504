/*
 * Renders the upgrade coupon banner in Compose. CouponCard draws a full-width clickable surface
 * whose click reports the goal id, and setCouponContent installs themed coupon content into a
 * view-based ComposeView. Both pass showBottomCurtainDialog and onClick unchanged to the content
 * builders they call.
 */
package app.coaching.upgrade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.compose.ConstraintLayout
import app.auth.ui.isDarkSurface
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import draveto.DraveToViewModel
import theme.Cyan300
import theme.Orange400
import app.ui.typography.ThemeContent

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CouponCard(
    coupon: Coupon? = null,
    goalId: String,
    showBottomCurtainDialog: () -> Unit,
    onClick: (String) -> Unit
) {
    // Keyed on onClick and goalId so Surface gets the same lambda across recompositions until
    // either one changes.
    val onClickAction = remember(onClick, goalId) {
        {
            onClick(goalId)
        }
    }

    Surface(onClick = onClickAction) {
        // Dark surfaces get Cyan300 at 24% alpha, and light surfaces get opaque Orange400.
        val backgroundColor =
            if (isDarkSurface()) Cyan300.copy(alpha = 0.24f)
            else Orange400

        val modifier: Modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = backgroundColor)

        ConstraintLayout(
            modifier = modifier,
            content = { UpgradeBannerContent(coupon, showBottomCurtainDialog)(this) }
        )
    }
}

fun setCouponContent(
    composeView: ComposeView,
    goalId: String,
    couponViewModel: DraveToViewModel,
    showBottomCurtainDialog: () -> Unit,
    onClick: (String) -> Unit
) {
    composeView.setContent {
        ThemeContent {
            UpgradeCouponContent(
                couponViewModel,
                goalId,
                showBottomCurtainDialog,
                onClick
            )()
        }
    }
}
