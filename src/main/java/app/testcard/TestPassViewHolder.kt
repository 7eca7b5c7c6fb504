/*
 * Binds one purchasable test pass card: title, struck-through old price, current price, unlock
 * text, an optional offer row with a countdown, and a coupon badge. A tap on the card's root goes
 * to the PassActionListener and the banner tracker. Only when no listener is given does the buy
 * button post a PurchaseTestPassEvent on the default EventBus itself. Each bind also sends three
 * analytics events through AnalyticsRouter: a list view, an item view and a cart view. They fire
 * every time a holder is bound, including rebinds while scrolling.
 */
package app.testcard

import app.analytics.ItemViewEvent
import app.analytics.MetricEventAttributes
import app.analytics.PassCheckoutEventBuilder
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import banner.BannerClickTracker
import de.greenrobot.event.EventBus
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.payment.PurchaseTestPassEvent
import com.dornerio.tbapp.resource_module.R
import app.databinding3.WrapperItemBinding
import app.analytics.events.ViewCartEvent
import app.analytics.events.ViewItemEvent
import app.analytics.events.ViewItemListEvent
import app.pass.PassActionListener
import app.prefs.AppPrefs
import app.util.PassOffers
import java.util.ArrayList
import java.util.Date

class TestPassViewHolder(
    private val context: Context,
    val binding: WrapperItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Captured once from the freshly inflated layout, before any bind changes it, so a recycled
     * card that showed the add-more-days text can be reset.
     */
    private val defaultBuyText: CharSequence = binding.content.buyButton.text

    fun bindTitle(binding: WrapperItemBinding, testPass: TBPass) {
        binding.content.title.text = testPass.title
    }

    /**
     * Fills {testCount} and {courseCount} in the unlock template with the counts stored in
     * AppPrefs.
     */
    private fun bindUnlockText(binding: WrapperItemBinding, testPass: TBPass) {
        val testCount = AppPrefs.getMockTestCount().toString()
        val courseCount = AppPrefs.getSelfPaceCourseCount().toString()
        val passUnlockText = context.getString(R.string.test_pass_unlock_text)
        val updatedPassUnlockText = passUnlockText.replace("{testCount}", testCount)
        val finalText = updatedPassUnlockText.replace("{courseCount}", courseCount)
        binding.content.validityText.text = finalText
    }

    /**
     * Writes the text into the pass's offer metadata rather than into a view. A "Special Offer"
     * shows how many normal-deal passes were used. Any other offer name shows the lightning-deal
     * quantity minus the number used, so 100 and 37 give 63.
     */
    private fun updateClaimedText(pass: TBPass) {
        if (pass.testPassOffersMetadata.offerName.equals("Special Offer")) {
            val claimedString = context.getString(R.string.x_claimed)
            pass.testPassOffersMetadata.claimedText = claimedString.replace(
                "{passesClaimed}",
                pass.offers.normalDeal.numUsed.toString()
            )
        } else {
            val remainingPasses =
                (pass.offers.lightningDeal.quantity - pass.offers.lightningDeal.numUsed).toString()
            val claimedString = context.getString(R.string.x_passes_remaining)
            pass.testPassOffersMetadata.claimedText =
                claimedString.replace("{passesRemainingCount}", remainingPasses)
        }
    }

    private fun bindOffer(binding: WrapperItemBinding, pass: TBPass) {
        // Null offer metadata and an unavailable offer both take the else branch, which hides the
        // row.
        if (pass.testPassOffersMetadata?.isOfferAvailable() == true) {
            binding.content.expandableRow.root.visibility = View.VISIBLE
            binding.content.expandableRow.containerLayout.visibility = View.VISIBLE
            binding.content.expandableRow.titleText.visibility = View.VISIBLE
            binding.content.spacer.visibility = View.VISIBLE
            updateClaimedText(pass)
            binding.content.expandableRow.subtitleText.text = pass.testPassOffersMetadata.offerDescription
            if (pass.testPassOffersMetadata.offerType.equals(pass.testPassOffersMetadata.OFFER_TYPE_LIGHTNINGDEAL)) {
                binding.content.expandableRow.infoIcon.setImageResource(R.drawable.lightning)
                // The lightning-deal branch hides the badge; the other branch shows it.
                binding.content.expandableRow.iconImage.visibility = View.GONE
            } else {
                binding.content.expandableRow.infoIcon.setImageResource(
                    R.drawable.ic_offers
                )
                binding.content.expandableRow.iconImage.visibility = View.VISIBLE
            }
            // The countdown is measured from the moment of this bind to the offer end time.
            PassOffers.Helper.startOfferCountdown(
                binding.content.expandableRow.valueText,
                pass.testPassOffersMetadata.offerEndTime,
                Date()
            )
        } else {
            binding.content.expandableRow.root.visibility = View.GONE
            binding.content.expandableRow.containerLayout.visibility = View.GONE
            binding.content.spacer.visibility = View.GONE
            binding.content.expandableRow.titleText.visibility = View.GONE
            binding.content.expandableRow.iconImage.visibility = View.GONE
        }
    }

    private fun bindPrices(binding: WrapperItemBinding, pass: TBPass) {
        binding.content.oldPriceText.let {
            it.text = "₹ " + pass.oldCost
            // OR-ing the flag keeps the other paint flags and makes repeated binds harmless.
            it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        binding.content.priceText.text = "₹ " + pass.cost
    }

    fun bind(listener: PassActionListener?, testPass: TBPass, module: String, bannerTracker: BannerClickTracker? = null) {
        // The CTA says add more days when the user has the pass, and otherwise shows the layout's
        // original text.
        if (testPass.havePass) {
            binding.content.buyButton.text = context.getString(R.string.add_more_days)
        } else {
            binding.content.buyButton.text = defaultBuyText
        }
        bindTitle(binding, testPass)
        bindPrices(binding, testPass)
        bindUnlockText(binding, testPass)
        bindOffer(binding, testPass)
        if (testPass.isCouponApplied) {
            binding.content.discountText.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the badge's space, so the card's height does not change with coupon
            // state.
            binding.content.discountText.visibility = View.INVISIBLE
        }
        // Both callbacks are null-safe, so when neither is given a root tap does nothing.
        binding.root.setOnDebouncedClickListener {
            listener?.onPassSelected(binding.root, testPass)
            bannerTracker?.onPassPitchItemClicked(binding.root.context)
        }
        // Without a listener the CTA starts the purchase on its own
        if (listener == null) {
            // Before posting, the pass object is stamped with the module and the button text shown
            // at tap time, so the event's receiver sees both.
            binding.content.buyButton.setOnClickListener { view ->
                val clickText = binding.content.buyButton.text.toString()
                testPass.module = module
                testPass.clickText = clickText
                val itemId = testPass.itemId
                val type = testPass.itemType
                EventBus.getDefault().post(PurchaseTestPassEvent(testPass, itemId, type))
            }
        }
        trackPassList(testPass)
        trackPassCheckout(testPass)
        trackPassPurchase(testPass)
    }

    private fun trackPassPurchase(testPass: TBPass) {
        val eventData = MetricEventAttributes().apply {
            this.screenName = testPass._id
            this.userId = testPass.title
            this.sessionId = "GlobalPass"
            this.referrer = AnalyticsRouter.getCurrentScreenName()
            this.timestamp = 1
            this.latitude = testPass.oldCost.toDouble()
            this.longitude = testPass.cost.toDouble()
            this.eventName = "INR"
        }

        val event = ViewCartEvent(eventData)
        AnalyticsRouter.trackEvent(event, context)
    }

    private fun trackPassCheckout(testPass: TBPass) {
        // Reports price as the old cost and value as the current cost, in INR, for a quantity of
        // one.
        val eventData = PassCheckoutEventBuilder().apply {
            this.itemId = testPass._id
            this.itemName = testPass.title
            this.itemCategory = "GlobalPass"
            this.itemCategory2 = AnalyticsRouter.getCurrentScreenName()
            this.quantity = 1
            this.price = testPass.oldCost.toDouble()
            this.value = testPass.cost.toDouble()
            this.currency = "INR"
        }
        val event = ViewItemEvent(eventData)
        AnalyticsRouter.trackEvent(event, context)
    }

    private fun trackPassList(testPass: Any) {
        val eventData = ItemViewEvent().apply {
            // A one-element list holding the pass, named after the current screen.
            this.items = ArrayList<Any>().apply { add(testPass) }
            this.listName = AnalyticsRouter.getCurrentScreenName()
        }
        val event = ViewItemListEvent(eventData)
        AnalyticsRouter.trackEvent(event, context)
    }

    companion object Factory {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): TestPassViewHolder {
            // attachToParent is false because RecyclerView adds the view itself. The parent only
            // supplies layout params.
            val binding: WrapperItemBinding = DataBindingUtil.inflate(
                inflater,
                com.dornerio.tbapp.R.layout.test_pass_item,
                viewGroup,
                false
            )
            return TestPassViewHolder(context, binding)
        }
    }
}
