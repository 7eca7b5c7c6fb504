/*
 * Renders a list row made of an optional banner image and a Compose area whose content depends on
 * the runtime type of the item's component. create inflates the data-binding layout without
 * attaching it to the parent, and bind is then called per item and replaces the Compose content
 * each time. Three component types are handled: a subscription plan card, a payment screen and a
 * timed discount offer. Every user action in them is forwarded to the shared view model rather
 * than handled here. Any other component type sets no new content, so whatever the previous bind
 * put in the Compose area stays.
 */
package app.heading

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.helper.SubscriptionUtil
import app.prefs.AppPrefs
import app.prefs.CouponCache
import app.shimmer.PlanPriceCard
import app.coupon2.SuperDiscountOffer
import supercompose.GoalPaymentScreen
import app.lorvelin.BannerBinding
import app.syrilin.SyriLinSharedViewModel
import app.ui.typography.AppTheme
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.dynamicCoupons.ObreDexDiscountOfferCouponModel
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.MiniGoalTopComponent
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import com.dornerio.tbapp.models.tb_super.purchase.GoalPurchaseStateData
import com.dornerio.tbapp.tb_super.R

class MiniGoalTopViewHolder(val binding: BannerBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        val layoutId = R.layout.layout_mini_goal_top_component

        fun create(inflater: LayoutInflater, parent: ViewGroup): MiniGoalTopViewHolder {
            val binding = DataBindingUtil.inflate<BannerBinding>(
                inflater,
                layoutId,
                parent,
                false
            )
            return MiniGoalTopViewHolder(binding)
        }
    }

    fun bind(item: MiniGoalTopComponent, sharedViewModel: SyriLinSharedViewModel) {
        // The banner is shown only when a URL is present; otherwise it is hidden.
        if (!item.banners.isNullOrEmpty()) {
            // Applying ImageUtils lets both loadImageWithOptions and ensureHttpPrefix be called
            // without qualifying them; the non-null assertion on banners holds because this branch
            // runs only when banners is non-empty.
            ImageUtils.apply {
                loadImageWithOptions(
                    context = itemView.context,
                    imageView = binding.bannerImage,
                    imageUrl = ensureHttpPrefix(url = item.banners!!)
                )
            }
            binding.bannerImage.visibility = View.VISIBLE
        } else {
            binding.bannerImage.visibility = View.GONE
        }

        // Binding the component to a local lets each branch smart-cast it to its own type.
        when (val component = item.component) {
            is GoalSubscription -> {
                // The label is a pair whose two parts are joined into the discount line, e.g. a
                // pair (6, "Months") gives "Get 6 Months @ Just".
                val durationLabel = SubscriptionUtil.getDurationLabel(component.validity)
                // Kept in a local so the buy callback can read the host's context when the click
                // happens.
                val composeHost = binding.composeHost
                composeHost.setContent {
                    AppTheme.ThemeContent {
                        // The old cost and the current cost are passed as strings. The goal id and
                        // title handed to onBuyClick come from the card, and the component's
                        // coupon, or an empty string when it is null, is added to the join
                        // request.
                        PlanPriceCard(
                            monthlyCharge = component.oldCost.toString(),
                            priceLabel = component.goalId,
                            priceText = component.goalTitle.orEmpty(),
                            subscriptionText = "ZalteTia All Test Series",
                            showDiscount = true,
                            discountText = "Get ${durationLabel.first} ${durationLabel.second} @ Just",
                            planText = component.cost.toString(),
                            onBuyClick = { goalId, goalTitle ->

                                sharedViewModel.postGoalJoinClicked(
                                    goalId, goalTitle, composeHost.context
                                , component.coupon.orEmpty())
                            },
                        )

                    }
                }
            }

            is GoalPurchaseStateData -> {
                binding.composeHost.setContent {
                    AppTheme.ThemeContent {
                        // Join taps are forwarded only when the purchase state carries a
                        // subscription; without one the tap does nothing.
                        GoalPaymentScreen(
                            goalPaymentStateData = component,
                            onJoinNow = {
                                if (component.subscription != null)
                                    sharedViewModel.onGoalPurchaseStateSet(component)
                            }
                        )
                    }
                }
            }

            is ObreDexDiscountOfferCouponModel -> {
                // Both values are read once per bind, so later changes in prefs or remote config
                // show only after the row is bound again.
                val userName = AppPrefs.getName()
                val timerTime = AppRemoteConfig.getInstance().superCouponTimerTime
                // Countdown in milliseconds: the configured minutes, or the time left until the cached coupon expires
                var timer = 0L
                // A configured time of zero means the coupon's own expiry is used; if no coupon is
                // cached either, the timer stays at 0.
                if (timerTime == 0L) {
                    val coupon = CouponCache.coupon
                    if (coupon != null) {
                        // The server expiry is parsed to a date, and its epoch millis minus the
                        // current time give the remaining duration.
                        val time = AppUtils.parseServerTime(coupon.expiresOn)

                        val currentTime = System.currentTimeMillis()
                        timer = time.time - currentTime
                    }
                } else {
                    // Configured minutes are converted to milliseconds, e.g. 15 gives 15 * 60 *
                    // 1000 = 900000.
                    timer = timerTime * 60 * 1000
                }
                binding.composeHost.setContent {
                    AppTheme.ThemeContent {
                        // The computed timer goes into the coins parameter. Claiming applies this
                        // offer's code to the goal id and title held by the shared view model, not
                        // to anything taken from this item.
                        SuperDiscountOffer(
                            userName = userName,
                            coins = (timer),
                            obreDexDiscountOfferCouponModel = component,
                            onClaimClick = {
                                sharedViewModel.applyCouponCode(
                                    component.coupon.code,
                                    sharedViewModel.goalId,
                                    sharedViewModel.goalTitle,
                                    binding.root.context
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}
