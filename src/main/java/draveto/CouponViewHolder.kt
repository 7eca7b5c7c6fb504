/*
 * Fills one coupon row from a Coupon. The title and description fall back to fixed text, and the
 * logo falls back to a default drawable. The coupon code line is bold from its colon onward, and
 * an apply button is wired up. Rows are created through create, which inflates the layout with
 * data binding. Tapping apply sends the code to the view model's selectedCode.
 */
package draveto

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.resource_module.R
import payment.databinding.OfferBannerBinding

class CouponViewHolder(
    private val binding: OfferBannerBinding,
    private val viewModel: DraveToViewModel,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(coupon: Coupon, isHighlighted: Boolean) {
        binding.titleTv.text = coupon.shortDesc ?: "Acme Offer"
        binding.descriptionTv.text = coupon.longDesc ?: ""
        ImageUtils.loadImageWithTransformations(
            binding.root.context,
            binding.logoIv,
            coupon.image ?: "",
            R.drawable.ic_default_dynamic_coupon
        )
        // The string resource must contain the {cc} placeholder and a colon. For a template like
        // "Code: {cc}" and code SAVE10, the text becomes "Code: SAVE10" and the bold span covers
        // ": SAVE10".
        val couponText: String = itemView.context.getString(R.string.coupon_code_x)
        val fullText = couponText.replace("{cc}", coupon.code)
        val builder = SpannableStringBuilder(fullText)
        // Bold from the colon to the end of the text
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            fullText.indexOf(":"),
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.couponCodeTv.text = builder
        // The listener is replaced on each bind, so a recycled row applies the code of the coupon
        // it currently shows.
        binding.applyTv.setOnClickListener {
            viewModel.setSelectedCode(coupon.code)
        }
    }

    companion object {

        fun create(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup,
            viewModel: DraveToViewModel,

            ): CouponViewHolder {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            return CouponViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    com.dornerio.tbapp.payment.R.layout.dynamic_coupon_item,
                    viewGroup,
                    false
                ),
                viewModel
            )
        }

        @JvmField
        val ITEM_SPAN: Int = 8
    }
}
