/*
 * Binds one pass to a selectable option card in a RecyclerView and drives its click, coupon and
 * offer-countdown behaviour. bind sets price, selection, coupon and offer state in a fixed order,
 * and later blocks override visibility and colors set by earlier ones. Card clicks are tracked and
 * forwarded to the view model's coupon refresh, while taps on a lucky-deal offer go to
 * onPassItemClicked. Each holder owns at most one OfferCountDownTimer, and a companion flag shared
 * by all holders limits the coupon celebration to one play after a holder is created.
 */
package pass.ui2

import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PlanState
import app.analytics.events.ProductClickedEvent
import app.paging.loadImageFromCDN
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.resource_module.R
import pass.ui.TBPassBottomSheetViewModel
import payment.databinding.OptionCardBinding
import java.util.Date
import java.util.concurrent.TimeUnit

class PassViewHolder(private val binding: OptionCardBinding, private val viewModel: TBPassBottomSheetViewModel) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The countdown for the offer now bound to this holder, or null when the bound pass has no
     * offer.
     */
    private var timer: CountDownTimer? = null

    companion object Factory {
        /**
         * Shared by every holder: create sets it true and playCouponAppliedAnimation sets it
         * false, so once one holder plays the celebration, the others skip it until another holder
         * is created.
         */
        private var showCouponAnimation = true //show celebration gif only once

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            viewModel: TBPassBottomSheetViewModel
        ):PassViewHolder {
            // attachToParent is false because the RecyclerView adds the item view itself.
            val binding: OptionCardBinding = DataBindingUtil.inflate(
                inflater,
                com.dornerio.tbapp.payment.R.layout.tb_pass_bottomsheet_item_card_new,
                viewGroup,
                false
            )
            setAnimationEnabled(true)
            return PassViewHolder(binding, viewModel)
        }

        fun setAnimationEnabled(enabled: Boolean){
            showCouponAnimation = enabled
        }
    }

    /**
     * view is not used; the click first logs analytics, then asks the view model to refresh coupon
     * state for this pass id.
     */
    private fun onCardClick(item: TBPass, view: View) {
        trackPassClick(item)
        viewModel.refreshCouponState(item._id)
    }


    /**
     * title is not used in the result. bind parses the returned markup as HTML, so the prize name
     * is followed by an underlined Know More.
     */
    private fun formatOfferText(
        title: String,
        prizeName: String
    ): String {
        return "$prizeName</b>. <u>Know More</u>"
    }

    private fun trackPassClick(pass: TBPass) {
        // isEmpty is true for null or empty, so a pass without a screen sends no event at all.
        if (TextUtils.isEmpty(pass.screen)) {
            return
        }

        val planState = PlanState()
        planState.hint = pass.title
        planState.source = pass._id
        planState.medium = "GlobalPass"
        planState.sessionCount = adapterPosition
        planState.score = pass.cost
        planState.rank = pass.oldCost
        planState.note = pass.screen
        AnalyticsRouter.trackEvent(ProductClickedEvent(planState), itemView.context)
    }

    private fun setOfferClickListener(pass: TBPass) {
        // Taps on the offer text open the pass through onPassItemClicked, which is separate from
        // the card click.
        binding.priceText.setOnClickListener { view -> onOfferButtonClick(pass, view) }
    }

    private fun onOfferButtonClick(item: TBPass, view: View) {
        viewModel.onPassItemClicked(item)
    }


    /**
     * Lucky deals hide the description title and show the arrow icon, radio card and detail text.
     * showRegularOfferLayout is the exact inverse for those four views, and both keep detailLayout
     * visible.
     */
    private fun showLuckyDealLayout() {
        binding.detailTitle.visibility = View.GONE
        binding.detailLayout.visibility = View.VISIBLE
        binding.detailText.visibility = View.VISIBLE
        binding.arrowIcon.visibility = View.VISIBLE
        binding.radioCard.visibility = View.VISIBLE
    }

    private fun showRegularOfferLayout() {
        binding.detailTitle.visibility = View.VISIBLE
        binding.detailLayout.visibility = View.VISIBLE
        binding.detailText.visibility = View.GONE
        binding.arrowIcon.visibility = View.GONE
        binding.radioCard.visibility = View.GONE
    }

    private fun playCouponAppliedAnimation(discountAmount : String){
        // INVISIBLE keeps the inner layout's space, so the card keeps its size while the animation
        // container is shown.
        binding.innerLayout.visibility = View.INVISIBLE
        binding.container.visibility = View.VISIBLE
        binding.radioLabel.text =
            itemView.context.getString(R.string.rupee_amount).replace(
                "{amount}",
                discountAmount
            )
        // Both animations load their images from the images/ assets folder and play once without
        // looping.
        binding.radioAnimation.setImageAssetsFolder("images/")
        binding.radioAnimation.setAnimation("coupon_applied_tick.json")
        binding.radioAnimation.loop(false)
        binding.radioAnimation.playAnimation()

        binding.animation.setImageAssetsFolder("images/")
        binding.animation.setAnimation("celebration.json")
        binding.animation.loop(false)
        binding.animation.playAnimation()

        // Handler() uses the looper of the calling thread, which is the main thread during bind.
        // It restores the normal card after 3000 ms even if the holder has been rebound to another
        // pass by then.
        Handler().postDelayed({
            restoreCouponView()
        }, 3000)

        // Cleared after starting, so rebinding this or any other coupon card does not replay the
        // celebration.
        showCouponAnimation = false
    }

    private fun restoreCouponView(){
        itemView?.let {
            binding.innerLayout.visibility = View.VISIBLE
            binding.container.visibility = View.GONE
        }

    }

    /**
     * Order matters: selection styling comes first, the coupon block then overrides stroke color
     * and radio tint, and the offer block then overrides the detailLayout visibility that the
     * coupon block set to GONE.
     */
    fun bind(item: TBPass) {
        if (item.isRecommended) {
            binding.titleText.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the title's space reserved whether the pass is
            // recommended or not.
            binding.titleText.visibility = View.INVISIBLE
        }
        if (item.isSelected) {
            binding.radioButton.isChecked = true
            binding.innerCard.strokeColor = ThemeUtils.resolveAttributeValue(
                itemView.context,
                R.attr.tbpass_selector_color
            )
            // Selected cards get a 1-unit stroke and 5 dp elevation; unselected ones get 0.5 and
            // no elevation.
            binding.innerCard.strokeWidth = UiUtils.pxToDpWithXdpiFloat(itemView.context, 1f)
            binding.innerCard.elevation = UiUtils.dpToPx(5).toFloat()
            binding.radioButton.buttonTintList =
                ColorStateList.valueOf(
                    ThemeUtils.resolveAttributeValue(
                        itemView.context,
                        R.attr.tbpass_selector_color
                    )
                )
        } else {
            binding.innerCard.strokeColor = ThemeUtils.resolveAttributeValue(
                itemView.context,
                R.attr.tbpass_unselected_color
            )
            binding.radioButton.isChecked = false
            binding.radioButton.buttonTintList =
                ColorStateList.valueOf(
                    ThemeUtils.resolveAttributeValue(
                        itemView.context,
                        R.attr.tbpass_selector_color_unselected
                    )
                )
            binding.innerCard.strokeWidth = UiUtils.pxToDpWithXdpiFloat(itemView.context, 0.5f)
            binding.innerCard.elevation = 0f
        }

        binding.footerTitle.text = item.title

        // The title is compared ignoring case, so any casing of Testbook shows the check icon.
        binding.checkIcon.visibility = if (item.title.equals("Testbook", true)) View.VISIBLE else View.GONE

        binding.radioTitle.text = "Valid for " + item.durationDesc
        binding.footerText.text =
            itemView.context.getString(R.string.rupee_amount_nospace).replace(
                "{amount}",
                item.cost.toString()
            )
        // Whether the struck-through old price shows depends on the per-month prices, but the text
        // shows oldCost. For example, per-month 300 against 250 shows it, while 250 against 250
        // hides it.
        if (item.oldPricePerMonth <= item.newPricePerMonth) {
            binding.cardView.visibility = View.GONE
        } else {
            binding.cardView.visibility = View.VISIBLE
            binding.cardView.text =
                itemView.context.getString(R.string.rupee_amount_nospace).replace(
                    "{amount}",
                    item.oldCost.toString()
                )
            binding.cardView.paintFlags = binding.cardView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        if (item.isCouponApplied) {
            binding.subtitleText.visibility = View.VISIBLE
            binding.detailLayout.visibility = View.GONE
            // passDays coupons add validity instead of money, so the label shows a period
            // formatted from discountValue; any other type shows the saving.
            if (item.discountType == "passDays") {
                binding.subtitleText.text = itemView.context.getString(R.string.coupon_applied_you_are_getting_x_extra_validity).replace(
                    "{duration}", DateUtils2.formatPeriodLabel(
                        item.discountValue.toLong(),
                        itemView.context
                    )
                )
            } else {
                binding.subtitleText.text = itemView.context.getString(
                    R.string.coupon_applied_you_save_extra_x
                ).replace("{amount}", (item.oldCost - item.cost).toString())
            }

            // For example, oldCost 999 and cost 799 give "200", which the overlay label shows as a
            // rupee amount.
            val discountAmount = (item.oldCost - item.cost).toString()

            // Plays only when the pass asks for it and no holder has played the celebration since
            // the last create.
            if(item.shouldShowCouponAppliedAnimation  && showCouponAnimation){
                playCouponAppliedAnimation(discountAmount)
            }

            // The green stroke overrides the selection stroke color set above, whatever isSelected
            // is.
            binding.innerCard.strokeColor = ContextCompat.getColor(itemView.context, R.color.green60)
            binding.radioButton.buttonTintList =
                ColorStateList.valueOf(ThemeUtils.resolveAttributeValue(
                    itemView.context,
                    R.attr.tbpass_selector_color_with_coupon
                ))


        } else {
            binding.subtitleText.visibility = View.GONE
        }

        if (item.testPassOffersMetadata.isOfferAvailable()) {

            if (item.testPassOffersMetadata.offerType == item.testPassOffersMetadata.OFFER_TYPE_LUCKYDEAL) {
                showLuckyDealLayout()
                binding.priceText.text = UiUtils.fromHtmlCompat(
                    formatOfferText(
                        item.title,
                        item.testPassOffersMetadata.prizeName
                    )
                )
                // Lucky deals count down in labelText with a bare clock, and regular offers in
                // priceText. Passing Date() makes the countdown measure from now.
                startCountDown(
                    binding.labelText,
                    item.testPassOffersMetadata.offerEndTime,
                    Date(),
                    true
                )
                binding.arrowIcon.loadImageFromCDN(item.testPassOffersMetadata.prizeIcon.min)
                // The click listener sits on the offer text view and is set only for lucky deals.
                // Regular offers clear it, so a recycled holder does not keep the old listener.
                setOfferClickListener(item)
            } else {
                binding.detailTitle.text = item.testPassOffersMetadata.offerDescription
                showRegularOfferLayout()
                binding.priceText.setOnClickListener(null)
                startCountDown(
                    binding.priceText,
                    item.testPassOffersMetadata.offerEndTime,
                    Date(),
                    false
                )
            }
        } else {
            // A running timer is cancelled before the reference is dropped, so it stops ticking
            // into its TextView and the next offer bind starts a new one.
            timer?.cancel()
            timer = null
            // Without an offer, the description still shows as a plain title when it is present;
            // INVISIBLE keeps its space when it is empty.
            val showTitle = (item.testPassOffersMetadata.offerDescription.isNotEmpty())
            if (showTitle) {
                binding.detailTitle.visibility = View.VISIBLE
                binding.detailTitle.text = item.testPassOffersMetadata.offerDescription
            } else {
                binding.detailTitle.visibility = View.INVISIBLE
            }
            binding.detailLayout.visibility = View.GONE
        }

        // Set on every bind so the listener captures the item bound now, not one from a recycled
        // position.
        itemView.setOnClickListener { view -> onCardClick(item, view) }
    }

    fun startCountDown(
        textView: TextView,
        endTime: Date,
        curTime: Date,
        isLuckyDeal: Boolean
    ) {

        // If endTime has already passed, this is zero or negative, and Android's CountDownTimer
        // then calls onFinish on start, showing the offer-ended text.
        val totalMillis = (endTime.time - curTime.time)
        // Only one timer runs per holder. A later bind with an offer cancels the old timer and
        // starts a new one for the offer bound now.
        timer?.cancel()
        timer = null
        if (timer == null) {
            timer =
                OfferCountDownTimer(
                    totalMillis,
                    isLuckyDeal,
                    textView
                )
            timer?.start()
        }
    }

    /**
     * Ticks every 1000 ms. totalMillis is the offer's remaining time at start, and it fixes the
     * display format for the whole countdown.
     */
    private class OfferCountDownTimer(
        private val totalMillis: Long,
        private val isLuckyDeal: Boolean,
        private val textView: TextView
    ) : CountDownTimer(totalMillis, 1000) {
        override fun onFinish() {
            // Replaces the countdown text with the offer-ended string when the time runs out.
            textView.text = textView.context.getString(R.string.offer_ended)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Offers of three days or more show whole days left, shorter ones a clock
            if (totalMillis >= 259200000 && !isLuckyDeal) {
                // Example: 90,000,000 ms left gives toDays 1, and %2d pads it to " 1 Days Left,
                // Hurry up". Because the check uses totalMillis, a long offer keeps this format
                // through its last day and then shows 0 days.
                textView.text = "" + java.lang.String.format(
                    "%2d Days Left, Hurry up",
                    TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                )
            } else {
                // Lucky deals show only the clock; regular short offers append Left, Hurry up.
                val timerFormat: String = if (isLuckyDeal) {
                    "%02d:%02d:%02d"
                } else {
                    "%02d:%02d:%02d Left, Hurry up"
                }
                // Minutes and seconds subtract the whole hours and minutes already counted. For
                // example, 3,725,000 ms gives 1 h, 62-60=2 min and 3725-3720=5 s, so 01:02:05.
                // Hours are not capped at 24, so a two-day lucky deal starts near 48:00:00.
                textView.text = " " + java.lang.String.format(
                    timerFormat,
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                )
            }
        }

    }
}
