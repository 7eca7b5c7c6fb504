/*
 * Shows a list of offers in a RecyclerView row by hosting Compose content inside an inflated
 * layout. The companion factory inflates the row, and setCoupons builds the UI each time it is
 * called. setCoupons first moves the applied coupon to the front, then draws a header and the
 * coupon list. Coupon clicks go to one CouponCallback and removals to another. The applied code
 * comes from the bottom-sheet view model when one is given, and otherwise from the coupon view
 * model.
 */
package coupon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.ui.R
import app.coupon3.CouponViewModel
import app.coupon.CouponList
import pass.ui.TBPassBottomSheetViewModel as PassBottomSheetViewModel
import app.ui.typography.AppTheme
import app.ui.typography.overline

class CouponViewHolder(
    private val view: View,
    private val listener: PassBottomSheetViewModel?,
    private val dataSource: CouponViewModel?
) : RecyclerView.ViewHolder(view) {


    /**
     * Looked up once at construction, so the inflated layout must contain a view with this id;
     * otherwise the non-null property fails as soon as the holder is built.
     */
    private var composeView: ComposeView = view.findViewById(R.id.composeView)


    /**
     * Call this on each bind. setContent replaces any earlier composition, so a recycled holder
     * shows only the latest list.
     */
    fun setCoupons(
        couponList: List<Coupon>,
        smartDraveToInterface1: CouponCallback,
        smartDraveToInterface2: CouponCallback,
        desc: String?,
        page: String?
    ) {


        // toMutableList copies the list, so reordering never touches the caller's list.
        val coupons = moveAppliedToTop(couponList.toMutableList())
        composeView.setContent {
            AppTheme {

                // Remembered inside the composition, so the list's scroll position survives
                // recompositions within one setContent.
                val stateRemainingTime = rememberLazyListState()
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp, bottom = 20.dp),
                    Arrangement.Top,
                    Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(com.dornerio.tbapp.resource_module.R.string.offer_for_you),
                            modifier = Modifier.wrapContentWidth(),
                            color = MaterialTheme.colors.onSurface,
                            style = overline
                        )
                        // The apply-coupon link appears only when page is exactly "passPage". Its
                        // click only asks the listener to show loading, and it does nothing when
                        // no listener is set.
                        if (page == "passPage") {
                            Text(
                                text = stringResource(com.dornerio.tbapp.resource_module.R.string.apply_coupon),
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .padding(start = 16.dp)
                                    .clickable {
                                        listener?.showLoading()
                                    },
                                color = MaterialTheme.colors.secondaryVariant,
                                style = overline
                            )
                        }
                    }

                    Spacer(
                        modifier = Modifier
                            .height(8.dp)
                    )
                    // A coupon click passes its code and desc (empty if null) to the first
                    // callback, with empty image, colour and price. Removal calls the second
                    // callback's onClose.
                    CouponList(
                        list = coupons,
                        // The bottom sheet's code takes precedence when a listener is attached
                        appliedCouponCode = if (listener != null) {
                            // A null code from the listener becomes an empty string, and so does a
                            // missing data source in the else branch.
                            listener.getAppliedCouponCode() ?: ""
                        } else {
                            dataSource?.code ?: ""
                        },
                        listState = stateRemainingTime,
                        onApplyCouponClick = { couponCode ->
                            smartDraveToInterface1.applyCoupon(
                                couponCode,
                                desc ?: "",
                                "",
                                "",
                                ""
                            )
                        },
                        onRemoveCoupon = {
                            smartDraveToInterface2.onClose()
                        }
                    )
                }
            }
        }
    }

    // Moves the applied coupon, if any, to the front of the list.
    fun moveAppliedToTop(couponList: MutableList<Coupon>): MutableList<Coupon> {
        // Only the first coupon with isApplied set is moved. Any later applied ones keep their
        // places.
        val appliedCoupon = couponList.find { it.isApplied }
        // When nothing is applied, remove(null) finds no match and the list is unchanged.
        couponList.remove(appliedCoupon)
        appliedCoupon?.let {
            // Example: [A, B(applied), C] becomes [B, A, C].
            couponList.add(0, it)
        }
        // Returns the same list it was given, now changed in place.
        return couponList
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            listener: PassBottomSheetViewModel?,
            dataSource: CouponViewModel?
        ): CouponViewHolder {
            // Inflates with the parent's context and attachToRoot false, because RecyclerView
            // attaches row views itself.
            val binding = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.smart_dynamic_coupon_parent_layout, viewGroup, false)
            return CouponViewHolder(binding, listener, dataSource)
        }
    }


}
