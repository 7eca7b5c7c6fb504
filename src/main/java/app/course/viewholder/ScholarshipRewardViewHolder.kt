/*
 * Displays a reward card for a won scholarship test inside a RecyclerView and makes its apply
 * button restart the course selling screen with the earned coupon. create inflates the card
 * layout, and bind fills the title from the coupon's discount and the subtitle from the test
 * title. bind then calls applyCoupon to set up the click. Each bind replaces the click listener,
 * so a recycled holder launches with the coupon of the item it currently shows.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.velviRa.VelviRaStartParams
import com.dornerio.tbapp.models.scholarshipTest.courseReward.SelectRewardItem
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.select.velviRa.VelviRaActivity
import app.prefs.AppPrefs
import scholarship.databinding.ScholarshipWonBinding

class ScholarshipRewardViewHolder(private val binding: ScholarshipWonBinding) :
    RecyclerView.ViewHolder(binding.root) {

    // Closes the current course selling screen and opens it again with the reward coupon.
    private fun applyCoupon(item: SelectRewardItem) {
        // Only the first product of the coupon is used as the course id, so coupon.products must
        // hold at least one entry or this line throws.
        val productId = item.coupon.products[0]
        val coupon = item.coupon.code
        val isSkillCourse = item.isSkillCourse

        val type = "VelviRaActivity"

        binding.scholarshipApplyTv.setOnDebouncedClickListener {
            val startParams = VelviRaStartParams(
                courseId = productId,
                isDeeplink = false,
                couponCode = coupon,
                isSkilledCourse = isSkillCourse,
                fromScreen = type
            )

            (itemView.context as VelviRaActivity).finish()
            // The cast assumes this holder is always shown inside a VelviRaActivity; any
            // other host context throws a ClassCastException on click.
            VelviRaActivity.launch(itemView.context, startParams)
        }
    }

    fun bind(selectRewardItem: SelectRewardItem) {
        var percentMessage = ""
        // For a percent coupon only the placeholder is swapped, so a value of 20 fills {percent}
        // and any percent sign after it stays. For any other discount type the placeholder and its
        // percent sign are replaced together by a rupee amount, so 500 reads Rs. 500.
        if (selectRewardItem.coupon.discountType == "percent") {
            percentMessage = itemView.context.getString(R.string.scholarship_earned)
                .replace("{percent}", selectRewardItem.coupon.discountValue.toString())
        } else {
            percentMessage =
                itemView.context.getString(R.string.scholarship_earned)
                    .replace("{percent}%", "Rs. ${selectRewardItem.coupon.discountValue}")
        }
        binding.titleText.text = percentMessage


        var message = itemView.context.getString(R.string.on_this_course)
        message = message.replace("{testName}", selectRewardItem.test.title)
        binding.subtitleText.text = message

        // Only a theme value of 1 changes the card background; any other value keeps the
        // background set by the layout.
        if (AppPrefs.theme == 1) {
            binding.wonLayout.setBackgroundResource(R.drawable.ic_purple_bg_dark);
        }

        // Called on every bind so the click listener always captures the coupon, product and skill
        // flag of the item just bound.
        applyCoupon(selectRewardItem)
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): ScholarshipRewardViewHolder {
            val layoutId = com.dornerio.tbapp.select.R.layout.scholarship_test_won_card
            val binding = DataBindingUtil.inflate<ScholarshipWonBinding>(
                inflater,
                layoutId,
                viewGroup,
                false
            )
            return ScholarshipRewardViewHolder(binding)
        }
    }

}
