package valnetro.ui

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.access.AccessInfoUseCase
import app.databinding3.ValneTroBinding
import app.prefs.AppPrefs
import app.util.OfferTimer
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.course.ValneTro
import com.dornerio.tbapp.resource_module.R
import java.util.Date

/**
 * Binds one course pass card. Views are recycled, so every branch sets visibility both ways to
 * clear state left by the previous item.
 */
class ValneTroViewHolder(private val context: Context, private val binding: ValneTroBinding) : RecyclerView.ViewHolder(binding.root) {

    private fun updateClaimedText(valneTro: ValneTro) {
        valneTro.apply {
            // Only an offer named exactly "Special Offer" shows a claimed count; every other offer
            // shows the remaining count. The result is written back onto the model, so bindOffer
            // reads it afterwards.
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
            binding.valneTroCard.offerCard.root.visibility = View.VISIBLE
            binding.valneTroCard.offerCard.offerBackground.visibility = View.VISIBLE
            binding.valneTroCard.offerDivider.visibility = View.VISIBLE

            // Must run before the "0 claimed" check below, which reads the text this call
            // produces.
            updateClaimedText(valneTro)

            // Hides the claim row when nobody has claimed yet. This compares against the rendered
            // string, so it only matches when the resource text yields exactly "0 claimed".
            if (offer.claimedText.equals("0 claimed")) {
                binding.valneTroCard.offerCard.claimedText.visibility = View.GONE
                binding.valneTroCard.offerCard.claimedContainer.visibility = View.GONE
            } else {
                binding.valneTroCard.offerCard.claimedText.visibility = View.VISIBLE
                binding.valneTroCard.offerCard.claimedContainer.visibility = View.VISIBLE
                binding.valneTroCard.offerCard.claimedText.text = offer.claimedText
                binding.valneTroCard.offerCard.claimedText.setTextColor(ThemeUtils.resolveAttributeValue(context, R.attr.color_textSecondary))
            }

            binding.valneTroCard.offerCard.offerDescription.text = offer.offerDescription

            // Lightning deals always hide the claim row, even if the check above just showed it,
            // so this must stay after that block.
            if (offer.offerType.equals(offer.OFFER_TYPE_LIGHTNINGDEAL)) {
                binding.valneTroCard.offerCard.offerImage.setImageResource(R.drawable.lightning)
                binding.valneTroCard.offerCard.claimedContainer.visibility = View.GONE
            }
            else {
                binding.valneTroCard.offerCard.offerImage.setImageResource(R.drawable.ic_offers)
            }
            // A new timer is started on every bind, counting down from the current time to the
            // offer end.
            OfferTimer().start(binding.valneTroCard.offerCard.offerEndtimeTv, offer.offerEndTime, Date())
        }else {
            // With no offer or an unavailable one, the claim views are hidden too so that a
            // recycled card cannot show stale text.
            binding.valneTroCard.offerCard.root.visibility = View.GONE
            binding.valneTroCard.offerCard.offerBackground.visibility = View.GONE
            binding.valneTroCard.offerDivider.visibility = View.GONE
            binding.valneTroCard.offerCard.claimedText.visibility = View.GONE
            binding.valneTroCard.offerCard.claimedContainer.visibility = View.GONE
        }

    }

    private fun bindPrices(binding: ValneTroBinding, valneTro: ValneTro) {
        binding.valneTroCard.oldPrice.apply {
            text = "₹ " + valneTro.oldFullPrice
            // Or-ing keeps any existing paint flags and only adds the strike-through.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        binding.valneTroCard.newPrice.text = "₹ " + valneTro.newFullPrice
    }

    private fun bindUnlockText(binding: ValneTroBinding, valneTro: ValneTro) {
        // The count comes from stored preferences rather than from the pass itself, so every card
        // shows the same number.
        val coursesCount = AppPrefs.getSelfPacedCount().toString()
        val unlockText = context.getString(R.string.course_pass_unlock_text, coursesCount)
        binding.valneTroCard.unlockText.text = unlockText
    }

    fun bind(access: AccessInfoUseCase?, valneTro: ValneTro, position:Int) {
        // Positions 0 to 7 are tagged as the top banner and every later position as the bottom
        // banner.
        valneTro.module = if(position < TOP_PADDING) "TopBanner" else "BottomBanner"
        valneTro.apply {
            clickText = context.getString(R.string.buy_course_pass)
        }
        bindTitle(binding,valneTro)
        bindPrices(binding,valneTro)
        bindUnlockText(binding,valneTro)
        bindOffer(binding,valneTro)
        if(valneTro.isCouponApplied){
            binding.valneTroCard.couponBadge.visibility = View.VISIBLE
        }
        else{
            binding.valneTroCard.couponBadge.visibility = View.GONE
        }
        binding.apply {
            // The manual view updates above run first; executePendingBindings then applies the
            // layout's binding expressions at once, and these can override those views.
            setValneTro(valneTro)
            setSection(access)
            executePendingBindings()
            container.setOnClickListener { onBannerClick(it) }
        }
    }

    private fun onBannerClick(v: View){

    }


    fun bindTitle(binding: ValneTroBinding, valneTro: ValneTro) {
        binding.valneTroCard.title.text = valneTro.title
    }

    /**
     * Creates instances of [ValneTroViewHolder].
     */
    companion object Factory {
        /**
         * Position threshold between the "TopBanner" and "BottomBanner" module tags.
         */
        const val TOP_PADDING = 8

        fun createViewHolder(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup): ValneTroViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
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
