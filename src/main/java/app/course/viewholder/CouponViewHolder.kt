/*
 * Renders one coupon card and switches it between a claimed look and an unclaimed look as the user
 * taps. bind copies the two texts, wires the taps and picks a look from coupon.isApplied. The
 * companion handlers then flip that same flag on the shared Coupon object, call one of the two
 * view models and repaint this holder directly. Because the flag lives on the model rather than in
 * the holder, a later rebind of the same coupon shows the state the last tap left.
 */
package app.course.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.resource_module.R
import app.coupon3.CouponCodeViewModel
import app.coupon3.CouponViewModel
import app.databinding2.CardBaseBinding2

/**
 * Shows one coupon card whose tap target applies the coupon or removes it, depending on
 * coupon.isApplied at tap time.
 */
class CouponViewHolder(
    private val binding: CardBaseBinding2
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read once from the freshly inflated layout, before any grey is applied, so
     * bindUnclaimedState can restore the layout's own colour list, including its pressed and
     * disabled variants.
     */
    private val defaultTitleColors = binding.titleTv.textColors

    fun bind(
        coupon: Coupon,
        courseId: String,
        couponCodeApplyViewModel: CouponCodeViewModel,
        couponSharedViewModel: CouponViewModel
    ) {
        binding.titleTv.text = coupon.shortDesc
        binding.subtitleTv.text = coupon.longDesc

        // Listeners are attached again on every bind, so they capture this coupon and course
        // rather than those of a row the holder showed earlier.
        bindClickListeners(coupon, courseId, couponCodeApplyViewModel, couponSharedViewModel)

        // Each branch sets the title colour, so a recycled holder does not keep the
        // grey from a claimed coupon.
        if(coupon.isApplied)
            bindClaimedState()
        else
            bindUnclaimedState()

    }

    /**
     * INVISIBLE rather than GONE keeps the arrow's space in the layout while hiding it, so in this
     * look only the claim text can be tapped.
     */
    private fun bindUnclaimedState() {
        binding.arrowIv.visibility = View.INVISIBLE
        binding.titleTv.setTextColor(defaultTitleColors)
        binding.valueTv.text = itemView.context.getString(R.string.claim_coupon)
        binding.root.setBackgroundResource(R.drawable.coupon_bg_red)
        binding.iconIv.setImageResource(R.drawable.inactive_coupon_ic)
    }

    /**
     * In the claimed look the arrow becomes visible and acts as a second way to remove the coupon,
     * through onCouponBadgeClick.
     */
    private fun bindClaimedState() {
        binding.valueTv.text = itemView.context.getString(R.string.coupon_claimed)
        binding.root.setBackgroundResource(R.drawable.coupon_bg)
        binding.iconIv.setImageResource(R.drawable.active_coupon_ic)
        binding.arrowIv.visibility = View.VISIBLE
        binding.titleTv.setTextColor(Color.parseColor("#8a8a8a"))
    }

    private fun bindClickListeners(
        coupon: Coupon, courseId: String, couponCodeApplyViewModel: CouponCodeViewModel,
        couponSharedViewModel: CouponViewModel
    ) {

        // The action is chosen on each tap from coupon.isApplied, so flipping the state by tapping
        // makes the next tap do the opposite action.
        binding.valueTv.setOnClickListener {
            if (coupon.isApplied) {
                onAppliedCouponClick(
                    coupon,
                    couponSharedViewModel,
                    this,
                    it
                )
            } else {
                onApplyClick(
                    couponCodeApplyViewModel,
                    coupon,
                    courseId, this,
                    it
                )
            }
        }

        binding.arrowIv.setOnClickListener {
            // A tap on the arrow always removes the coupon, whatever isApplied holds. The arrow is
            // only visible in the claimed look.
            onCouponBadgeClick(
                coupon, couponSharedViewModel, this,
                it
            )
        }
    }

    companion object {

        /**
         * Inflated without attaching to the parent, because RecyclerView adds the holder's view
         * itself.
         */
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): CouponViewHolder {
            val binding = DataBindingUtil.inflate<CardBaseBinding2>(
                inflater, com.dornerio.tbapp.select.R.layout.dynamic_coupon_course_item,
                viewGroup, false
            )
            return CouponViewHolder(binding)
        }

        // region CLICK HANDLERS

        private fun onAppliedCouponClick(
            coupon: Coupon,
            couponSharedViewModel: CouponViewModel,
            couponViewHolder: CouponViewHolder,
            view: View
        ) {
            // The flag is cleared before the repaint, so a tap on the text right afterwards goes
            // to onApplyClick.
            coupon.isApplied = false

            couponSharedViewModel.onClose()
            couponViewHolder.bindUnclaimedState()
        }

        private fun onApplyClick(
            couponCodeApplyViewModel: CouponCodeViewModel, coupon: Coupon,
            courseId: String, couponViewHolder: CouponViewHolder, view: View
        ) {
            // Starts the apply through the code view model with this coupon's code and the row's
            // course id. The card switches to claimed straight away and does not wait for any
            // result from this call.
            couponCodeApplyViewModel.applyCoupon(coupon.code, courseId, "", "course", "")
            coupon.isApplied = true
            couponViewHolder.bindClaimedState()
        }

        private fun onCouponBadgeClick(
            coupon: Coupon,
            couponSharedViewModel: CouponViewModel,
            couponViewHolder: CouponViewHolder,
            view: View
        ) {
            // Does the same as onAppliedCouponClick: clears the flag, notifies the shared view
            // model and repaints the card as unclaimed.
            coupon.isApplied = false
            couponSharedViewModel.onClose()
            couponViewHolder.bindUnclaimedState()
        }
        //endregion
    }

}
