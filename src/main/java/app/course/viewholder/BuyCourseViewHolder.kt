/*
 * Fills one course purchase card: bind runs helpers that set the discount badge, the offer banner,
 * the current and struck-through old prices, and a buy button that posts a BuyCourseEvent on the
 * default EventBus. The discount, offer and price helpers each set both the shown and the hidden
 * state of their views, so a recycled holder keeps nothing from an earlier item.
 */
package app.course.viewholder

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.layouts.BuyCourseBaseBinding
import com.dornerio.tbapp.models.velviRa.BuyCourseEvent
import com.dornerio.tbapp.models.velviRa.BuyCourseItem
import com.dornerio.tbapp.ui.R
import de.greenrobot.event.EventBus

class BuyCourseViewHolder(private val binding: BuyCourseBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(buyCourseItem: BuyCourseItem) {
        bindDiscount(buyCourseItem)
        bindOfferVisibility(buyCourseItem)
        bindPrices(buyCourseItem)
        bindPlaceholder(buyCourseItem)
        bindClick(buyCourseItem)
    }

    private fun bindClick(buyCourseItem: BuyCourseItem) {
        binding.buyCourseButton.setOnClickListener {
            EventBus.getDefault().post(BuyCourseEvent())
        }
    }

    private fun bindPlaceholder(buyCourseItem: BuyCourseItem) {
    }

    /**
     * The new price gets a rupee sign with no space, so a cost of 499 reads ₹499, while the old
     * price gets a space after the sign.
     */
    private fun bindPrices(buyCourseItem: BuyCourseItem) {
        "₹${buyCourseItem.cost}".let { binding.newCostTv.text = it }

        // The old price is shown struck through only when it is above the new one. Otherwise the
        // old-price view is cleared.
        if (buyCourseItem.oldCost > buyCourseItem.cost) {
            "₹ ${buyCourseItem.oldCost}".let { oldCostText ->
                binding.oldCostTv.run {
                    text = oldCostText
                    // Or-ing the flag adds strike-through and keeps the view's other paint flags.
                    paintFlags =
                        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
        } else {
            binding.oldCostTv.run {
                text = ""
                // Masking with the inverted flag removes only strike-through, which a recycled
                // holder may still carry from an item that had a higher old price.
                paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }
    }

    private fun bindOfferVisibility(buyCourseItem: BuyCourseItem) {
        if (buyCourseItem.isOffer) {
            binding.buyCourseInfoHat!!.titleText.visibility = View.VISIBLE
            binding.buyCourseInfoHat!!.rootLayout.visibility = View.VISIBLE
        } else {
            binding.buyCourseInfoHat!!.titleText.visibility = View.GONE
            binding.buyCourseInfoHat!!.rootLayout.visibility = View.GONE
        }
    }

    /**
     * Discount is the drop from old to new cost as a whole percentage, truncated by toInt: old
     * 1000 and new 750 give 25, shown as 25% OFF. An equal or higher new cost gives zero or less
     * and hides the badge. With an old cost of zero and a new cost of zero or more, the division
     * gives NaN or negative infinity, which toInt turns into 0 or Int.MIN_VALUE, so the badge
     * stays hidden.
     */
    private fun bindDiscount(buyCourseItem: BuyCourseItem) {
        ((buyCourseItem.oldCost - buyCourseItem.cost).toDouble() / buyCourseItem.oldCost.toDouble() * 100).toInt()
            .let { discount ->
                if (discount > 0) {
                    binding.buyCourseInfoHat!!.subtitleText.apply {
                        visibility = View.VISIBLE
                        text = "$discount% OFF"
                    }
                } else binding.buyCourseInfoHat!!.subtitleText.visibility = View.GONE
            }
    }

    companion object CREATOR {

        /**
         * Inflates without attaching to the parent, since RecyclerView adds the item view itself.
         */
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): BuyCourseViewHolder {
            return BuyCourseViewHolder(
                DataBindingUtil.inflate<BuyCourseBaseBinding>(
                    inflater,
                    R.layout.course_selling_buy_course_item,
                    viewGroup,
                    false
                )
            )
        }
    }
}
