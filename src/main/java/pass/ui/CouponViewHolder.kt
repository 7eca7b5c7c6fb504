/*
 * Shows the coupon row of the pass bottom sheet in one of three states: no coupon applied, a
 * coupon applied to the selected pass, or a coupon applied that is not valid for the selected
 * pass. Label texts come from string resources and from AppRemoteConfig. Both click actions go
 * back to the shared view model.
 */
package pass.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.tbPassBottomSheet.TBPassBottomSheetCoupon
import com.dornerio.tbapp.resource_module.R
import pass.databinding.CouponApplyBinding

class CouponViewHolder(private val binding: CouponApplyBinding, private val viewmodel: TBPassBottomSheetViewModel) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup, viewModel: TBPassBottomSheetViewModel): CouponViewHolder {
            val binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.base_pass.R.layout.course_pass_item_couponcode, viewGroup, false) as CouponApplyBinding
            val buyButtonViewHolder = CouponViewHolder(binding, viewModel)
            return buyButtonViewHolder
        }
    }
    fun bind(item: TBPassBottomSheetCoupon) {

        binding.couponCodeRemoveTv.text = this.itemView.rootView.context.getString(R.string.remove_with_underline)
        // Every branch sets all three visibilities, the icon and both texts, so a recycled holder
        // keeps nothing from the state it showed before.
        if(item.isApplied){
            if(item.isCouponAppliedOnSelectedPass){
                binding.tickIv.visibility = View.VISIBLE
                binding.couponCodeTv.visibility = View.VISIBLE
                // Only this state shows the remove link; the other two set it to GONE.
                binding.couponCodeRemoveTv.visibility = View.VISIBLE
                binding.tickIv.setImageResource(R.drawable.ic_green_tick)
                binding.couponCodeTv.text = this.itemView.context.getString(R.string.offer_applied)
                binding.moreOfferTv.text = AppRemoteConfig.getInstance().draveToMoreOffersCta
            }else{
                binding.tickIv.visibility = View.VISIBLE
                binding.couponCodeTv.visibility = View.VISIBLE
                binding.couponCodeRemoveTv.visibility = View.GONE
                binding.tickIv.setImageResource(R.drawable.flag_option_selected)
                binding.couponCodeTv.text = this.itemView.context.getString(R.string.coupon_not_applicable_on_selected_pass)
                binding.moreOfferTv.text = AppRemoteConfig.getInstance().draveToMoreOffersCta
            }
        }else{
            binding.tickIv.visibility = View.VISIBLE
            binding.couponCodeTv.visibility = View.VISIBLE
            binding.couponCodeRemoveTv.visibility = View.GONE
            binding.tickIv.setImageResource(R.drawable.ic_offer_tag)
            binding.couponCodeTv.text = AppRemoteConfig.getInstance().draveToText
            binding.moreOfferTv.text = AppRemoteConfig.getInstance().draveToViewOffersCta
        }

        // Listeners are set again on every bind and replace those from the previous item; the
        // offers link only asks the view model to show loading.
        binding.moreOfferTv.setOnClickListener{
            viewmodel.showLoading()
        }
        binding.couponCodeRemoveTv.setOnClickListener{
            viewmodel.removeCoupon()
        }
    }
}
