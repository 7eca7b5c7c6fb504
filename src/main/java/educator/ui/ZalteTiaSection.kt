/*
 * Builds a Compose card that pitches a coaching plan for a faculty, with a heading, a logo, a grid
 * of pitch items and a buy button. showCoachingCard reads goal and purchase data from the
 * NorveRaModel and picks a background brush by theme. It lays its content out inside PlanPriceCard
 * and passes the goal's pitch numbers to showPitches. showPitches sizes each item from a given
 * width and flows the items in a wrapping row. Button taps go back to the caller through
 * onBuyNowClick with the goal id and title.
 */
package educator.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.isDarkTheme
import cards.PlanPriceCard
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.dornerio.tbapp.models.misc.ProductPitchesNumber
import com.dornerio.tbapp.resource_module.R
import pitch.PitchItem
import app.forms.DottedLine as DottedShape
import app.faculty.pitch.NorveRaModel
import app.ui.typography.buttonTextStyle
import theme.dividerDark
import theme.dividerLight
import theme.glowColor
import theme.gradientTopColor
import theme.headerTextStyle

/**
 * Places each pitch in a fixed 56dp-high box inside a wrapping row. For a width of 360dp, each box
 * is 360 / 2.2 - 24 ≈ 139.6dp wide. If the row is that wide, two boxes plus the 20dp gap take
 * about 299dp, so a third box wraps to the next row.
 */
@Composable
fun showPitches(
    pitches: List<ProductPitchesNumber>,
    width: Dp,
    alignment: MainAxisAlignment = MainAxisAlignment.Center
) {
  // Roughly two pitches per row, minus the spacing between them
  val itemWidth = width / 2.2f - 24.dp
  BoxWithConstraints(
      modifier = Modifier.fillMaxWidth()
  ) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp),
        mainAxisAlignment = alignment,
        mainAxisSpacing = 20.dp,
        crossAxisAlignment = FlowCrossAxisAlignment.Center,
        crossAxisSpacing = 19.dp
    ) {
      for (pitch in pitches) {
        Box(
            modifier = Modifier
                .width(itemWidth)
                .height(56.dp)
        ) {
          PitchItem(pitch)
        }
      }
    }
  }
}

/**
 * A null goalInfo or purchase info does not fail. The pitch grid is skipped, the button label
 * falls back to the generic text, and taps do nothing.
 */
@Composable
fun showCoachingCard(
    norveRaModel: NorveRaModel, onBuyNowClick: (String, String) -> Unit
) {
  val goalInfo = norveRaModel.goalInfo
  val purchaseState = norveRaModel.purchaseState
  val cheapestSubscription = purchaseState?.purchaseInfo?.cheapestSubscriptionOfGoal
  // The screen width is converted to pixels because gradient offsets and radii are given in
  // pixels. The glow centre sits at half this width and 40px above the card's top edge.
  val width = LocalDensity.current.run {
    LocalConfiguration.current.screenWidthDp.dp.toPx()
  }
  // Radial glow from the top centre on dark surfaces, vertical fade on light ones
  var paletteBrush: Brush = if (!MaterialTheme.colors.isLight) {
    Brush.radialGradient(
        colors = listOf(glowColor.copy(alpha = 0.3f), Color.Transparent),
        center = Offset(width / 2.0f, -40.0f),
        radius = 550.0f
    )
  } else {
    Brush.verticalGradient(
        colors = listOf(gradientTopColor, Color.Transparent, Color.Transparent)
    )
  }

  PlanPriceCard(
      modifier = Modifier.padding(start = 16.dp, top = 48.dp, end = 16.dp),
      cornerRadius = 24.dp,
      brush = paletteBrush
  ) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

      Spacer(Modifier.height(32.dp))
      Text(
          text = "Get access to all of ${norveRaModel.facultyName}'s courses with",
          color = MaterialTheme.colors.onSurface,
          textAlign = TextAlign.Center,
          style = headerTextStyle
      )

      Spacer(Modifier.height(10.dp))
      Image(
          painter = painterResource(
              if (isDarkTheme()) R.drawable.ic_super_coaching_dark else R.drawable.ic_super_coaching
          ),
          contentDescription = "Super Coaching",
          modifier = Modifier.size(164.dp, 22.dp),
          alignment = Alignment.Center,
          contentScale = ContentScale.FillBounds
      )

      Spacer(Modifier.height(18.dp))
      // The pitch grid appears only when the goal carries pitch numbers; otherwise the heading and
      // logo lead straight into the divider.
      if (goalInfo?.pitchNumbers != null) {
        // Item widths come from the full screen width rather than the card's padded inner width.
        val pitchesWidth = LocalConfiguration.current.screenWidthDp.dp
        showPitches(goalInfo.pitchNumbers!!, pitchesWidth)
      }

      // Dotted divider
      Box(
          modifier = Modifier
              .height(1.dp)
              .fillMaxWidth()
              .background(
                  color = if (isDarkTheme()) dividerDark else dividerLight,
                  shape = DottedShape(10.dp)
              )
      )
      Spacer(Modifier.height(20.dp))
      Button(
          onClick = {
            if (goalInfo != null) {
              // The caller is notified only when both the goal and its title are present;
              // otherwise the click is ignored.
              goalInfo.goalTitle?.let { goalTitle ->
                onBuyNowClick.invoke(goalInfo.goalId, goalTitle)
              }
            }
          },
          modifier = Modifier
              .fillMaxWidth()
              .padding(start = 16.dp, end = 16.dp),
          shape = RoundedCornerShape(8.dp),
          colors = ButtonDefaults.buttonColors(
              backgroundColor = MaterialTheme.colors.secondary
          )
      ) {
        // The price shows only when the cheapest subscription's per-month flag is exactly true. A
        // null subscription or a null or false flag gives "Join Now" instead.
        Text(
            text = if (cheapestSubscription?.shouldShowPerMonthInCTA == true) {
              "Join ${goalInfo?.goalTitle} ZalteTia @ \u20b9${cheapestSubscription.price}"
            } else {
              "Join Now"
            },
            modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
            textAlign = TextAlign.Center,
            style = buttonTextStyle
        )
      }
      Spacer(Modifier.height(16.dp))
    }
  }
}
