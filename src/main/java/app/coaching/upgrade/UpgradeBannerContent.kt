/*
 * Lays out an upgrade banner inside a ConstraintLayout scope. It draws a faint watermark image, a
 * rounded 40dp icon tile, a single-line title, an optional coupon badge and a trailing arrow
 * button. The coupon given at construction decides whether the badge and its LaunchedEffect are
 * composed. The coupon is also passed to the title's constraint object, so the title's placement
 * can depend on it. Colours and alphas call isSystemInDarkTheme() at each use, so every
 * composition reads the theme again.
 */
package app.coaching.upgrade

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.auth.ui.ArrowButton
import app.ui.theme.isSystemInDarkTheme
import app.ui.modifiers.coloredShadow
import app.ui.typography.Caption2
import app.ui.typography.PARAGRAPH_5
import app.ui.typography.cardSuperColorDark
import app.ui.typography.icon_color_orange
import app.ui.typography.icon_color_orange_dark
import app.ui.typography.superColor
import app.ui.typography.superShadowColor
import app.ui.typography.tertiary_color_3
import app.ui.typography.testBookSuperLightGreen
import app.ui.typography.testBookSuperLightGreenDark
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.resource_module.R

/**
 * Content lambda for a ConstraintLayout scope, invoked by Compose each time it composes. It draws
 * the upgrade banner; ConstraintLayout itself re-measures when the constraint helpers change.
 */
class UpgradeBannerContent(
    private val coupon: Coupon?,
    private val onClick: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: ConstraintLayoutScope) {
        with(scope) {
            // Five references are taken at once; each composable below links its edges to one of
            // these or to parent.
            val (boxRef, titleRef, couponRef, backgroundRef, arrowRef) = createRefs()

            // Decorative watermark with no content description, pinned to the top-start corner. It
            // is composed first, so later siblings draw over it, and its alpha of 0.3 in dark
            // theme or 0.1 in light keeps it faint.
            Image(
                painter = painterResource(id = R.drawable.ic_super_icon_small),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(backgroundRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .alpha(if (isSystemInDarkTheme()) 0.3f else 0.1f)
                    .size(100.dp)
            )

            // The shadow modifier comes before clip, so the shadow is not cut by the rounded clip.
            // The background comes after clip and therefore gets the 8dp rounded corners.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .coloredShadow(
                        MaterialTheme.colors.superShadowColor,
                        if (isSystemInDarkTheme()) 0.4f else 0.1f,
                        8.dp,
                        if (isSystemInDarkTheme()) 6.dp else 8.dp,
                        4.dp,
                        0.dp,
                    )
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        if (isSystemInDarkTheme()) {
                            // Dark theme uses a fixed colour, while light theme takes superColor
                            // from the current MaterialTheme colours.
                            cardSuperColorDark
                        } else {
                            MaterialTheme.colors.superColor
                        }
                    )
                    .constrainAs(boxRef) {
                        // Linking both top and bottom to parent centres the tile vertically in the
                        // banner, with its start on the parent's start edge.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
            ) {
                // A 26dp logo centred in the 40dp tile leaves 7dp on each side, since (40 - 26) /
                // 2 = 7.
                Image(
                    modifier = Modifier
                        .size(26.dp)
                        .align(Alignment.Center),
                    painter = painterResource(id = R.drawable.ic_super_icon_small),
                    contentDescription = "pass logo"
                )
            }

            // The title is placed by a CouponRowConstraints object built from the tile and arrow
            // references and the coupon. Unlike the remembered constraint objects below, it is
            // built anew on every composition.
            Text(
                modifier = Modifier
                    .constrainAs(titleRef, CouponRowConstraints(boxRef, arrowRef, coupon)),
                text = "Upgrade To ZalteTia",
                color = MaterialTheme.colors.primary,
                style = PARAGRAPH_5.copy(fontSize = 16.sp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The smart cast of coupon inside this branch works because it is a private val. When
            // it is null, no badge is composed and couponRef is never constrained.
            if (coupon != null) {
                // The badge's IconConstraints object is remembered against titleRef, so it is
                // reused until that reference changes.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .background(
                            shape = RoundedCornerShape(2.dp),
                            color = if (isSystemInDarkTheme()) {
                                // In dark theme the green badge background is drawn at 24% alpha.
                                testBookSuperLightGreenDark.copy(alpha = 0.24f)
                            } else {
                                testBookSuperLightGreen
                            }
                        )
                        .constrainAs(couponRef, remember(titleRef) { IconConstraints(titleRef) }),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        modifier = Modifier
                            .padding(start = 4.dp),
                        painter = painterResource(id = R.drawable.ic_navi_offer_svg),
                        contentDescription = null,
                        tint = if (isSystemInDarkTheme()) {
                            icon_color_orange_dark
                        } else
                            icon_color_orange
                    )
                    // The icon before this text has only start padding, so the 4dp gap between
                    // icon and text comes from this text's start padding. The 2dp top and bottom
                    // padding sets the badge height around the caption.
                    Text(
                        modifier = Modifier
                            .padding(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
                        text = coupon.shortDesc.toString(),
                        color = if (isSystemInDarkTheme()) {
                            icon_color_orange_dark
                        } else
                            icon_color_orange,
                        style = Caption2,
                    )
                }

                // Keyed on Unit, the effect starts once when the badge enters composition and is
                // cancelled if the branch leaves composition. The remembered DelayedClickAction is
                // the effect's suspend block, and only the instance present at start runs.
                LaunchedEffect(Unit, remember(onClick) { DelayedClickAction(onClick) })
            }

            // The arrow is placed by a DividerConstraints object remembered against boxRef, drawn
            // on the surface colour with a tertiary_color_3 icon.
            ArrowButton(
                modifier = Modifier.constrainAs(arrowRef, remember(boxRef) { DividerConstraints(boxRef) }),
                iconRes = R.drawable.ic_arrow_right_blue,
                backgroundColor = MaterialTheme.colors.surface,
                iconColor = tertiary_color_3,
            )
        }
    }
}
