/*
 * Renders a discount-offer coupon row in a RecyclerView by hosting Compose content inside a
 * data-bound layout. create inflates the layout without attaching it to the parent and wraps the
 * binding. bind then works out a countdown length in milliseconds, from remote config or from the
 * cached coupon's expiry, and sets Compose content that shows SuperDiscountOffer. Tapping the
 * offer passes the coupon code and the view model's goal id and title to the shared view model's
 * applyCouponCode. Each bind replaces the earlier Compose content, so a recycled holder shows only
 * its latest coupon.
 */
package obredex.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.dynamicCoupons.ObreDexDiscountOfferCouponModel
import com.dornerio.tbapp.tb_super.R
import app.prefs.AppPrefs
import app.prefs.CouponCache
import app.lorvelin.ComposeHostBinding
import app.coupon2.SuperDiscountOffer
import app.syrilin.SyriLinSharedViewModel
import app.ui.typography.ThemeContent

class CouponViewHolder(private val binding: ComposeHostBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        couponData: ObreDexDiscountOfferCouponModel,
        sharedViewModel: SyriLinSharedViewModel
    ) {
        val userName = AppPrefs.name
        val superCouponTimerTime = AppRemoteConfig.getInstance().superCouponTimerTime
        // Stays 0 when the timer is zero and no coupon is cached.
        var remainingTime = 0L
        // A timer of zero means counting down to the cached coupon's expiry instead
        if (superCouponTimerTime == 0L) {
            val coupon = CouponCache.coupon
            if (coupon != null) {
                val couponExpireTime = AppUtils.parseServerTime(coupon.expiresOn)
                val currentTime = System.currentTimeMillis()
                // The result is in milliseconds and goes negative once the coupon has expired; for
                // example, an expiry 90 s ahead gives 90000.
                remainingTime = couponExpireTime.time - currentTime
            }
        } else {
            // The config value is treated as minutes: 5 becomes 5 × 60000 = 300000 ms.
            remainingTime = superCouponTimerTime!! * (60 * 1000)
        }
        binding.composeView.setContent {
            ThemeContent {
                // Both branches differ only in showTitle: the title is hidden when the goal is
                // already purchased.
                if (sharedViewModel.isGoalPurchased()) {
                    SuperDiscountOffer(
                        userName = userName,
                        coins = remainingTime,
                        obreDexDiscountOfferCouponModel = couponData,
                        showTitle = false
                    ) {
                        sharedViewModel.applyCouponCode(
                            couponData.coupon.code,
                            goalId = sharedViewModel.goalId,
                            goalName = sharedViewModel.goalTitle,
                            context = binding.root.context
                        )
                    }
                } else {
                    SuperDiscountOffer(
                        userName = userName,
                        coins = remainingTime,
                        obreDexDiscountOfferCouponModel = couponData,
                        showTitle = true
                    ) {
                        sharedViewModel.applyCouponCode(
                            couponData.coupon.code,
                            goalId = sharedViewModel.goalId,
                            goalName = sharedViewModel.goalTitle,
                            context = binding.root.context
                        )
                    }
                }
            }
        }
    }

    companion object {

        private val LAYOUT = R.layout.layout_super_landing_coupon_compose

        /**
         * attachToRoot is false because RecyclerView adds the item view to the parent itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): CouponViewHolder =
            CouponViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    getLayoutRes(),
                    parent,
                    false
                )
            )

        @LayoutRes
        fun getLayoutRes(): Int {
            return LAYOUT
        }
    }
}
