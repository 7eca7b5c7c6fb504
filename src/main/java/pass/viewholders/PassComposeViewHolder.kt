/*
 * Shows a recommended global pass pitch as a Compose row inside a RecyclerView and starts payment
 * when its claim button is tapped. create makes a bare ComposeView, and bindPitchBanner fills it
 * with themed content. A tap first sends a GrabOfferNowClickedEvent and then calls launchPayment,
 * which fills in the purchase fields on the pass and hands it to the hosting payment activity.
 */
package pass.viewholders

import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ComparisonItemData
import app.analytics.events.GrabOfferNowClickedEvent
import app.pass.offer.RecommendedGlobalPassPitchUI
import app.ui.typography.AppTheme
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.bundles.DraveToBundle
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tbpass.RecommendedGlobalPass
import com.dornerio.tbapp.payment.BasePaymentActivity
import pass.ui.TBPassBottomSheetViewModel

class PassComposeViewHolder(
    val composeRoot: ComposeView
) : RecyclerView.ViewHolder(composeRoot) {
    companion object {

        /**
         * The ComposeView gets the parent's context but is not added to the parent; the
         * RecyclerView attaches it as the row view.
         */
        fun create(parent: ViewGroup): PassComposeViewHolder {
            val composeView = ComposeView(parent.context)
            return PassComposeViewHolder(composeView)
        }
    }

    @Suppress("MagicNumber", "LongMethod")
    fun bindPitchBanner(pitchBanner: RecommendedGlobalPass, tbPassBottomSheetViewModel: TBPassBottomSheetViewModel) {

        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the row detaches from the window, so content survives scrolling off screen and back.
        composeRoot.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        // Each bind call replaces the previous content of the same ComposeView.
        composeRoot.setContent {

            AppTheme {
                RecommendedGlobalPassPitchUI(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
                    recommendedGlobalPass = pitchBanner,
                    onClaimNowClick = {
                        AnalyticsRouter.trackEvent(
                            GrabOfferNowClickedEvent(
                                ComparisonItemData(
                                    screen = "Pass",
                                    clickText = "Grab Offer Now",
                                    discountPrice = pitchBanner.pass.cost.toString(),
                                    price = pitchBanner.pass.oldCost.toString(),
                                )
                            ),
                            composeRoot.context
                        )
                        launchPayment(pitchBanner.pass)
                    }
                )
            }
        }
    }

    /**
     * The map always holds all three keys, so the non-null assertions in launchPayment cannot
     * throw.
     */
    private fun defaultCouponParams(): MutableMap<String, String> {
        return mutableMapOf(
            "_for" to "",
            "itemType" to "",
            "itemId" to "",
        )
    }

    /**
     * Nothing happens unless the view's context is a BasePaymentActivity. Otherwise the fields are
     * written onto the passed pass object itself before startPayment receives it.
     */
    private fun launchPayment(pass: TBPass) {
        composeRoot.context.let { context ->
            if (context is BasePaymentActivity) {
                pass.itemType = "passPage"
                pass.itemId = ""
                val draveTo: MutableMap<String, String> =  defaultCouponParams()
                pass.couponCode = pass.coupon.code
                pass.draveToBundle =
                    DraveToBundle(draveTo["_for"]!!, draveTo["itemType"]!!,
                        draveTo["itemId"]!!)

                (composeRoot.context as BasePaymentActivity).startPayment(pass)
            }
        }
    }
}
