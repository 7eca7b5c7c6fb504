/*
 * Draws one coupon card from the data it is given and holds no state of its own. The only value it
 * watches is the view model's categoryState, so each countdown tick recomposes the card. Every tap
 * leaves through the lambdas: a tap on the close or claim button is taken by that button, and a
 * tap anywhere else on the card goes to onBannerClicked.
 */
package dalnozo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.dalnozo.BannerContent
import app.dalnozo.CloseIcons
import app.dalnozo.DalnoZoIdCallback
import app.dalnozo.DalnoZoPromoBannerViewModel
import com.dornerio.tbapp.android.mClassGoalPurchasePitch.domain.DalnoZoData

/**
 * The faculty's goal-plan coupon over a class: the coupon title with a close button, the plan and
 * its prices (BannerContent, compact in the sticky strip), the time left that the view model
 * counts down, and the coupon code with a claim button that hands the code on.
 */
@Composable
fun PromoBanner(
    couponData: DalnoZoData,
    pitchViewModel: DalnoZoPromoBannerViewModel,
    showAsStickyStrip: Boolean,
    onBannerClicked: () -> Unit,
    onSelectionCloseClicked: () -> Unit,
    couponClaimListener: (String) -> Unit
) {
    // collectAsState without an initial value reads a StateFlow's current value, so the first
    // frame already shows the present count.
    val timeLeft by pitchViewModel.categoryState.collectAsState()
    // The sticky strip trims the vertical padding from 12dp to 4dp, while the horizontal 16dp
    // stays.
    Column(
        Modifier.fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .clickable(onClick = onBannerClicked)
            .padding(horizontal = 16.dp, vertical = if (showAsStickyStrip) 4.dp else 12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(couponData.couponTitle, Modifier.weight(1f), color = MaterialTheme.colors.onSurface)
            IconButton(onClick = onSelectionCloseClicked) { CloseIcons.closeSvgIcon() }
        }
        ConstraintLayout(Modifier.fillMaxWidth()) {
            // BannerContent's result is invoked at once in this ConstraintLayout scope. The last
            // argument is the saving: for example, oldCost 1000 and cost 700 pass 300.
            BannerContent(this, 0, {}, couponData, showAsStickyStrip, couponData.oldCost - couponData.cost)()
        }
        timeLeft?.let { Text("Offer ends in $it", color = MaterialTheme.colors.onSurface) }
        Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(couponData.couponCode, Modifier.weight(1f), color = MaterialTheme.colors.onSurface)
            Button(onClick = DalnoZoIdCallback(couponClaimListener, couponData)) { Text("Claim") }
        }
    }
}
