/*
 * Binds one pass-pitch card in a RecyclerView from a TestPassStartsFrom item. bind sets the button
 * label, coupon and referral strips, price, unlock text, offer timer and title, then wires the buy
 * button and sends three analytics events. The Factory inflates the card layout. The holder saves
 * the title text size and button label when it is built, so each rebind of a recycled view can
 * restore them. bind also writes module, clickText and the offer's claimedText into the pass
 * before later steps read them.
 */
package app.ui.viewholders

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import banner.BannerClickTracker
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.AppInfoUtils
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.bundles.PassesActivityBundle
import com.dornerio.tbapp.models.mockTest.TestPassStartsFrom
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.referral.ReferInformationItem
import com.dornerio.tbapp.models.tbPassBottomSheet.ShowTestPassesStartEvent
import com.dornerio.tbapp.payment.PaymentModule
import com.dornerio.tbapp.resource_module.R
import app.analytics.ItemViewEvent
import app.analytics.MetricEventAttributes
import app.analytics.PassCheckoutEventBuilder
import de.greenrobot.event.EventBus
import app.analytics.events.ViewCartEvent
import app.analytics.events.ViewItemEvent
import app.analytics.events.ViewItemListEvent
import java.util.Date
import app.pass.PassViewListener
import payment.databinding.SingleIncludeBaseBinding
import app.prefs.AppPrefs
import utils.DimenUtils
import app.util.PassOffers

class TestPassViewHolder(
    private val context: Context,
    private val binding: SingleIncludeBaseBinding,
    private val fragmentManager: FragmentManager,
    private val isCompact: Boolean = false
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * TextView.textSize is in pixels, so bindTitle restores it with COMPLEX_UNIT_PX; using sp here
     * would scale the size a second time.
     */
    private val defaultTitleTextSize = binding.includedLayout.testPassCardTitleTv.textSize
    /**
     * Captured once from the inflated layout, so a recycled holder that showed "add more days" can
     * go back to the layout's own label.
     */
    private val defaultClickButtonText: CharSequence = binding.includedLayout.testPassClickButton.text

    companion object Factory {

        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            fragmentManager: FragmentManager
        ): TestPassViewHolder {
            // attachToParent is false because the RecyclerView attaches the item view itself.
            val binding: SingleIncludeBaseBinding = DataBindingUtil.inflate(
                inflater,
                com.dornerio.tbapp.payment.R.layout.test_pass_starts_from_item, viewGroup, false

            )
            return TestPassViewHolder(context, binding, fragmentManager)
        }

    }

    /**
     * Works on the holder's own binding field. It zeroes the card's top margin and assigns the
     * params back so the view lays out again.
     */
    private fun resetCardMargin(binding: SingleIncludeBaseBinding) {
        val cardLayout = this.binding.includedLayout.cardStartsFromLayout
        (cardLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = 0
        }.also {
            cardLayout.layoutParams = it
        }
    }

    /**
     * Fills claimedText from a string template. A "Special Offer" name (exact, case-sensitive
     * match) shows the count used from the normal deal; any other name shows what is left of the
     * lightning deal.
     */
    private fun updateClaimedText(pass: TBPass) {

        if (pass.testPassOffersMetadata.offerName.equals("Special Offer")) {
            val claimText = context.getString(R.string.x_claimed)
            val claimedTestPasses = pass.offers.normalDeal.numUsed
            val updatedText =
                claimText.replace(
                    "{passesClaimed}",
                    claimedTestPasses.toString(),
                    false
                )
            pass.testPassOffersMetadata.claimedText = updatedText
        } else {
            val claimText = context.getString(R.string.x_passes_remaining)
            // For example, quantity 50 and numUsed 12 give "38" in place of
            // {passesRemainingCount}.
            val claimedTestPasses =
                pass.offers.lightningDeal.quantity - pass.offers.lightningDeal.numUsed
            val updatedText = claimText.replace(
                "{passesRemainingCount}",
                claimedTestPasses.toString(),
                false
            )
            pass.testPassOffersMetadata.claimedText = updatedText
        }
    }

    /**
     * This runs on every bind and replaces the previous listener. Each tap starts the payment
     * channel with this context and an empty PassesActivityBundle.
     */
    private fun bindCardClickListener() {
        binding.includedLayout.knowMoreCta.setOnClickListener {
            PaymentModule.initPaymentChannel(
                Pair(
                    context,
                    PassesActivityBundle("")
                )
            )
        }
    }

    private fun bindOfferState(binding: SingleIncludeBaseBinding, pass: TBPass) {
        // The timer's icon image is hidden on every bind, whether or not an offer exists.
        binding.includedLayout.includeTestPassOfferTimerLayout.iconImage.visibility = View.GONE
        if (pass.testPassOffersMetadata?.isOfferAvailable == true) {

            binding.includedLayout.includeTestPassOfferTimerLayout.root.visibility = View.VISIBLE
            binding.includedLayout.includeTestPassOfferTimerLayout.containerLayout.visibility = View.VISIBLE
            binding.includedLayout.space.visibility = View.VISIBLE


            // This must run before the title is set, because it writes the claimedText that the
            // next lines read.
            updateClaimedText(pass)
            binding.includedLayout.includeTestPassOfferTimerLayout.titleText.text =
                pass.testPassOffersMetadata.claimedText
            // This is an exact string comparison, so only the literal text "0 claimed" hides the
            // title here.
            if (pass.testPassOffersMetadata.claimedText.equals("0 claimed")) {
                binding.includedLayout.includeTestPassOfferTimerLayout.titleText.visibility = View.GONE
            } else {
                binding.includedLayout.includeTestPassOfferTimerLayout.titleText.visibility = View.VISIBLE
                ThemeUtils.resolveAttributeValue(context, R.attr.color_textSecondary)
            }

            binding.includedLayout.includeTestPassOfferTimerLayout.subtitleText.text =
                pass.testPassOffersMetadata.offerDescription
            // A lightning deal hides the title even if the branch above made it visible, so this
            // check has to come after that one.
            if (pass.testPassOffersMetadata.offerType.equals(pass.testPassOffersMetadata.OFFER_TYPE_LIGHTNINGDEAL)) {
                binding.includedLayout.includeTestPassOfferTimerLayout.infoIcon.setImageResource(R.drawable.lightning)
                binding.includedLayout.includeTestPassOfferTimerLayout.titleText.visibility = View.GONE
            } else {
                binding.includedLayout.includeTestPassOfferTimerLayout.infoIcon.setImageResource(R.drawable.ic_offers)
            }
            run {
                // The countdown in valueText is measured from the offer end time to the moment of
                // binding.
                PassOffers.Helper.startOfferCountdown(
                    binding.includedLayout.includeTestPassOfferTimerLayout.valueText,
                    pass.testPassOffersMetadata.offerEndTime,
                    Date()
                )
            }
        } else {

            // With no offer, the timer block and spacer collapse (GONE) and the card's top margin
            // is zeroed.
            resetCardMargin(binding)
            binding.includedLayout.includeTestPassOfferTimerLayout.root.visibility = View.GONE
            binding.includedLayout.includeTestPassOfferTimerLayout.containerLayout.visibility = View.GONE
            binding.includedLayout.space.visibility = View.GONE
        }

        // Without an offer, claimedTv ends up hidden whatever was set above.
        if (pass.testPassOffersMetadata?.isOfferAvailable != true) {
            binding.includedLayout.includeTestPassOfferTimerLayout.titleText.visibility = View.GONE
        }
    }

    /**
     * allExams selects the HTML title text. The all-exams title is fixed at 14sp; the other branch
     * goes back to the layout's size, so recycled rows don't keep the smaller text.
     */
    private fun bindTitle(allExams: Boolean) {
        if (allExams) {
            DimenUtils.setHtmlText(
                binding.includedLayout.testPassCardTitleTv,
                itemView.context.getString(R.string.unlock_all_test_series_for_all_exam)
            )
            binding.includedLayout.testPassCardTitleTv.textSize = 14f
        } else {
            DimenUtils.setHtmlText(
                binding.includedLayout.testPassCardTitleTv,
                itemView.context.getString(R.string.one_pass_to_ace_all_exams)
            )
            binding.includedLayout.testPassCardTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleTextSize)
        }
    }


    private fun bindPricePerMonth(binding: SingleIncludeBaseBinding, pass: TBPass) {
        val month = context.getString(R.string.course_pass_per_month)
        // The result is the rupee sign, newPricePerMonth, a slash and the localized "per month"
        // word, e.g. "₹99/month".
        binding.includedLayout.testPassPricePerMonthTv.text = "₹" + pass.newPricePerMonth + "/" + month
    }

    private fun bindReferralMessage(binding: SingleIncludeBaseBinding, item: ReferInformationItem?) {
        val message = context.resources.getString(R.string.hurray_referral_message)
        // Kotlin's nullable toString turns a null item or field into the text "null", which then
        // fills the template.
        val name = item?.name.toString()
        val discount = item?.discount.toString()
        val reformattedText =
            message.replace("{name}", name, false)
                .replace("{discount}", discount, false)
        binding.includedLayout.referralInfoTV.text = reformattedText
    }

    private fun bindUnlockText(binding: SingleIncludeBaseBinding, pass: TBPass) {
        // The counts come from app preferences, not from the pass, so every card shows the same
        // numbers.
        val mockTestCount = AppPrefs.mockTestCount.toString()
        val selfPacedCourseCount = AppPrefs.selfPacedCount.toString()
        val unlockText = context.getString(R.string.test_pass_unlock_text)
        val updatedText = unlockText
            .replace("{testCount}", mockTestCount, false)
            .replace("{courseCount}", selfPacedCourseCount, false)
        binding.includedLayout.testPassCardUnlockTv.text = updatedText
    }

    /**
     * Sends a ViewCartEvent. The pass id, title, old cost and cost are copied into
     * MetricEventAttributes fields, along with fixed strings and the current screen name.
     */
    private fun trackPassImpression(pass: TBPass) {
        AnalyticsRouter.trackEvent(
            ViewCartEvent(
                MetricEventAttributes().apply {
                    screenName = pass._id
                    userId = pass.title
                    sessionId = "GlobalPass"
                    referrer = AnalyticsRouter.getCurrentScreenName()
                    timestamp = 1L
                    latitude = pass.oldCost.toDouble()
                    longitude = pass.cost.toDouble()
                    eventName = "INR"
                }
            ),
            context
        )
    }

    /**
     * Sends a ViewItemEvent for one unit of the pass. Old cost goes to price, cost to value, and
     * the current screen name goes to itemCategory2.
     */
    private fun trackPassInteraction(pass: TBPass) {
        AnalyticsRouter.trackEvent(
            ViewItemEvent(
                PassCheckoutEventBuilder().apply {
                    itemId = pass._id
                    itemName = pass.title
                    itemCategory = "GlobalPass"
                    itemCategory2 = AnalyticsRouter.getCurrentScreenName()
                    quantity = 1L
                    price = pass.oldCost.toDouble()
                    value = pass.cost.toDouble()
                    currency = "INR"
                }
            ),
            context
        )
    }


    private fun trackItemView(item: Any?) {
        AnalyticsRouter.trackEvent(
            ViewItemListEvent(
                ItemViewEvent().apply {
                    // A null item gives an empty list rather than a list holding null.
                    items = listOfNotNull(item)
                    listName = AnalyticsRouter.getCurrentScreenName()
                }
            ),
            context
        )
    }

    /**
     * Analytics events fire on every call. A recycled row scrolled back into view reports the same
     * pass again.
     */
    fun bind(
        listener: PassViewListener?,
        testPassStartsFrom: TestPassStartsFrom,
        module: String,
        allExams: Boolean = false ,
        bannerClickTracker: BannerClickTracker? = null,
    ) {
        val pass = testPassStartsFrom.tbPass
        with(testPassStartsFrom) {
            // This replaces the button label only when a pass is already owned. Otherwise the
            // label returns to its layout text.
            binding.includedLayout.testPassClickButton.text =
                if (haveTestPass) context.getString(R.string.add_more_days) else defaultClickButtonText
        }.also {
            // INVISIBLE keeps the know-more button's space in the layout. bind never restores it,
            // but isCompact stays fixed for each holder.
            if (isCompact) {
                binding.includedLayout.knowMoreCta.visibility = View.INVISIBLE
            }
        }


        // Read after the label is set, so it holds either "add more days" or the layout default.
        val buttonText = binding.includedLayout.testPassClickButton.text.toString()
        val isOfferAvailable = pass.testPassOffersMetadata?.isOfferAvailable ?: false
        // Mutates the shared pass object; the module and click text stay attached to it after this
        // bind.
        pass.module = module
        pass.clickText = buttonText

        if (testPassStartsFrom.tbPass.isCouponApplied) {
            binding.includedLayout.couponAppliedTv.visibility = View.VISIBLE
        } else {
            binding.includedLayout.couponAppliedTv.visibility = View.GONE

        }

        // The strip is shown for an item with a referral and hidden otherwise.
        if (testPassStartsFrom.referralStripItem != null) {
            binding.includedLayout.referralStripLayout.visibility = View.VISIBLE
            bindReferralMessage(binding, testPassStartsFrom.referralStripItem)
        } else {
            binding.includedLayout.referralStripLayout.visibility = View.GONE
        }
        bindPricePerMonth(binding, pass)
        bindUnlockText(binding, pass)
        bindOfferState(binding, pass)
        bindCardClickListener()
        bindTitle(allExams)

        // This first listener calls the listener when one is given and notifies the banner tracker
        // in either case.
        binding.includedLayout.testPassClickButton.setOnClickListener {
            if (listener != null) {
                listener.onPassAction(binding.includedLayout.testPassClickButton, pass)

            }
            bannerClickTracker?.onPassPitchItemClicked(binding.root.context)

        }

        // Without a listener, clicks are posted as a ShowTestPassesStartEvent instead.
        if (listener == null) {
            // With no listener, this second setOnClickListener replaces the one above. Clicks then
            // notify the tracker and post an event built from values captured at bind time.
            binding.includedLayout.testPassClickButton.setOnClickListener {
                if (bannerClickTracker != null) {
                    bannerClickTracker.onPassPitchItemClicked(binding.root.context)
                }
                EventBus.getDefault().post(
                    ShowTestPassesStartEvent(
                        module,
                        buttonText,
                        isOfferAvailable,
                        "testPass",
                        testPassStartsFrom.tbPass.itemType,
                        testPassStartsFrom.tbPass.itemId
                    )
                )
            }
        }

        trackItemView(pass)
        trackPassInteraction(pass)
        trackPassImpression(pass)

        // Only items whose itemType is exactly "pyp" reach this hook.
        if (testPassStartsFrom.tbPass.itemType == "pyp") {
            onPypItemBound()
        }
    }

    private fun onPypItemBound() {
    }

}
