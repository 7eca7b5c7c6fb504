/*
 * Binds a course-pass banner row in a RecyclerView: the title, a struck-through old price beside
 * the new price, an unlock line with the self-paced course count, an optional offer header with a
 * countdown, and a coupon title. bind first fills derived fields on the model, then the private
 * helpers set views directly, and only then is the model handed to the data-binding layout.
 * Holders are recycled, so the offer and coupon checks set visibility on both branches.
 */
package valnetro.ui

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.course.pass2.ValneTroClickListener
import app.databinding3.ValneTroBinding
import app.prefs.AppPrefs
import app.util.OfferTimer
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.course.ValneTro
import com.dornerio.tbapp.resource_module.R
import java.util.Date

class ValneTroViewHolder(private val context: Context, private val binding: ValneTroBinding) : RecyclerView.ViewHolder(binding.root) {

    private fun updateClaimedText(valneTro: ValneTro) {
        valneTro.apply {
            // The offer name picks the template: "Special Offer" fills the claimed-count
            // placeholder from numUsed, and any other name fills the remaining-count placeholder
            // from remaining.
            valneTroOffersMetadata.claimedText = if (valneTroOffersMetadata.offerName.equals("Special Offer")) {
                context.getString(R.string.x_claimed).replace("{passesClaimed}", valneTroOffersMetadata.numUsed, false)
            } else {
                context.getString(R.string.x_passes_remaining).replace("{passesRemainingCount}", valneTroOffersMetadata.remaining, false)
            }
        }
    }

    private fun bindOffer(binding: ValneTroBinding, valneTro: ValneTro) {
        val offer = valneTro.valneTroOffersMetadata
        if(offer != null && offer.isOfferAvailable) {
            binding.header.includedHeader.root.visibility = View.VISIBLE
            binding.header.includedHeader.container.visibility = View.VISIBLE
            binding.header.spacer.visibility = View.VISIBLE

            updateClaimedText(valneTro)

            // The check compares the finished string, so it depends on the resolved template; if
            // numUsed "0" yields "0 claimed", the title and icon are hidden.
            if (offer.claimedText.equals("0 claimed")) {
                binding.header.includedHeader.titleText.visibility = View.GONE
                binding.header.includedHeader.leftImage.visibility = View.GONE
            } else {
                binding.header.includedHeader.titleText.visibility = View.VISIBLE
                binding.header.includedHeader.leftImage.visibility = View.VISIBLE
                binding.header.includedHeader.titleText.text = offer.claimedText
                binding.header.includedHeader.titleText.setTextColor(ThemeUtils.resolveAttributeValue(context, R.attr.color_textSecondary))
            }

            binding.header.includedHeader.subtitleText.text = offer.offerDescription

            // A lightning deal hides the title and left icon after they may have been shown above,
            // so it overrides the claimed-count branch.
            if (offer.offerType.equals(offer.OFFER_TYPE_LIGHTNINGDEAL)) {
                binding.header.includedHeader.rightImage.setImageResource(R.drawable.lightning)
                binding.header.includedHeader.titleText.visibility = View.GONE
                binding.header.includedHeader.leftImage.visibility = View.GONE
            }
            else {
                binding.header.includedHeader.rightImage.setImageResource(R.drawable.ic_offers)
            }
            // The countdown is started from the current time toward offerEndTime each time the row
            // binds.
            OfferTimer().start(binding.header.includedHeader.valueText, offer.offerEndTime, Date())
        }else {
            // Without an offer every header view is hidden again, since the recycled holder may
            // still show a previous row's offer.
            binding.header.includedHeader.root.visibility = View.GONE
            binding.header.includedHeader.container.visibility = View.GONE
            binding.header.spacer.visibility = View.GONE
            binding.header.includedHeader.titleText.visibility = View.GONE
            binding.header.includedHeader.leftImage.visibility = View.GONE
        }

    }

    private fun bindPrices(binding: ValneTroBinding, valneTro: ValneTro) {
        binding.header.validityView.apply {
            text = "₹ " + valneTro.oldFullPrice
            // OR-ing keeps the existing paint flags and makes repeat binds harmless, because the
            // strike-through bit stays set.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        binding.header.expiryView.text = "₹ " + valneTro.newFullPrice
    }

    private fun bindUnlockText(binding: ValneTroBinding, valneTro: ValneTro) {
        // The unlock line reads the self-paced course count from preferences on every bind.
        val coursesCount = AppPrefs.getSelfPacedCount().toString()
        val unlockText = context.getString(R.string.course_pass_unlock_text, coursesCount)
        binding.header.priceView.text = unlockText
    }

    fun bind(access: ValneTroClickListener?, valneTro: ValneTro, position:Int) {
        // TOP_PADDING is 8, so positions 0 to 7 are tagged "TopBanner" and position 8 onward
        // "BottomBanner".
        valneTro.module = if(position < TOP_PADDING) "TopBanner" else "BottomBanner"
        valneTro.apply {
            clickText = context.getString(R.string.buy_course_pass)
        }
        // These helpers run before setValneTro, so claimedText, module and clickText are already
        // on the model when the layout reads it.
        bindTitle(binding,valneTro)
        bindPrices(binding,valneTro)
        bindUnlockText(binding,valneTro)
        bindOffer(binding,valneTro)
        if(valneTro.isCouponApplied){
            binding.header.titleView.visibility = View.VISIBLE
        }
        else{
            binding.header.titleView.visibility = View.GONE
        }
        binding.apply {
            setValneTro(valneTro)
            setSection(access)
            // Applies the bindings immediately so a recycled row does not show the previous item
            // for a frame.
            executePendingBindings()
            container.setOnClickListener { onBannerClick(it) }
        }
    }

    private fun onBannerClick(v: View){

    }


    fun bindTitle(binding: ValneTroBinding, valneTro: ValneTro) {
        binding.header.subtitleView.text = valneTro.title
    }

    /**
     * Creates instances of [ValneTroViewHolder].
     */
    companion object Factory {
        const val TOP_PADDING = 8

        /**
         * Inflates the course-pass item layout without attaching it, because RecyclerView adds the
         * row view itself.
         */
        fun createViewHolder(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup): ValneTroViewHolder {
            val binding: ValneTroBinding = DataBindingUtil.inflate(
                inflater,
                com.dornerio.tbapp.R.layout.all_courses_course_pass_item,
                viewGroup,
                false
            )
            return ValneTroViewHolder(context, binding)
        }
    }
}
