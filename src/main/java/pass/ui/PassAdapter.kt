/*
 * Feeds the pass bottom sheet's RecyclerView from one mixed list. getItemViewType maps each item's
 * class to a type code, and onCreateViewHolder turns that code into a holder. onBindViewHolder
 * then checks the holder's class and hands it the item. Updates go through submitList and
 * PassDiffCallback. The pass, buy-button, coupon and plan holders share the sheet's view model,
 * while the nullable cardListener reaches only the goal status holder.
 */
package pass.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.goalpage.GoalSubscriptionViewModel
import app.goalstatus.GoalStatusItem
import app.miremex.GoalStatusViewHolder
import app.miremex.PlanViewHolder
import com.dornerio.tbapp.base_pass.R
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tbPassBottomSheet.TBPassBottomSheetCTA
import com.dornerio.tbapp.models.tbPassBottomSheet.TBPassBottomSheetCoupon
import com.dornerio.tbapp.models.tbPassBottomSheet.TBPassBottomSheetHeader
import com.dornerio.tbapp.models.tb_super.superAndTbPassPitch.PlanDetails
import pass.ui2.PassViewHolder

class PassAdapter(
        private val viewModel: TBPassBottomSheetViewModel, private val cardListener: GoalSubscriptionViewModel?) : ListAdapter<Any, RecyclerView.ViewHolder>(PassDiffCallback()) {

    // View types: 4001 header, 4002 pass card, 4003 buy button, 4004 coupon, 4005 goal status card
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Codes are checked in turn, and any code not matched here, including 4004 and the
        // fallback 0, reaches the coupon holder at the end.
        if (viewType == 4001) {
            val binding = (LayoutInflater.from(parent.getContext()).inflate(R.layout.tb_pass_bottomsheet_item_header, parent, false) as View)
            return HeaderViewHolder(binding)
        }
        if (viewType == 4002) {
            val binding = (LayoutInflater.from(parent.getContext()).inflate(R.layout.tb_pass_bottomsheet_item_card_new, parent, false) as View)
            return PassViewHolder.create(LayoutInflater.from(parent.getContext()), parent, viewModel)
        }
        if (viewType == 4003) {
            val binding = (LayoutInflater.from(parent.getContext()).inflate(R.layout.course_pass_item_buy_button, parent, false) as View)
            return BuyButtonViewHolder.Companion.create(LayoutInflater.from(parent.getContext()), parent, viewModel)
        }
        if (viewType == 4005) {
            return GoalStatusViewHolder.create(LayoutInflater.from(parent.getContext()), parent, cardListener)
        }else if(viewType == R.layout.item_super_tbpass_plans){
            val binding = (LayoutInflater.from(parent.getContext()).inflate(R.layout.item_super_tbpass_plans, parent, false) as View)
            return PlanViewHolder.inflate(LayoutInflater.from(parent.getContext()), parent)
        }

        val binding = (LayoutInflater.from(parent.getContext()).inflate(R.layout.course_pass_item_couponcode, parent, false) as View)
        return CouponViewHolder.Companion.create(LayoutInflater.from(parent.getContext()), parent, viewModel)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // An item of none of the listed classes, or a negative position, yields 0.
        if (position >= 0) {
            // getItem reads the list that submitList last committed, which can lag behind a list
            // that is still being diffed.
            val item = getItem(position)
            if (item is TBPassBottomSheetHeader) {
                return 4001
            } else if (item is TBPass){
                return 4002
            } else if (item is TBPassBottomSheetCTA){
                return 4003
            } else if(item is TBPassBottomSheetCoupon){
                return 4004
            }else if(item is GoalStatusItem){
                return 4005
            }else if(item is PlanDetails){
                return R.layout.item_super_tbpass_plans
            }
        }

    return 0
    }

    override fun onBindViewHolder (holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, so each cast holds only because getItemViewType and
        // onCreateViewHolder pair every item class with its own holder.
        val itemList = getItem(position)
        if (holder is HeaderViewHolder) {
            holder.bind(itemList as TBPassBottomSheetHeader)
        }else if(holder is PassViewHolder){
            holder.bind(itemList as TBPass)
        }else if(holder is BuyButtonViewHolder) {
            holder.bind(itemList as TBPassBottomSheetCTA)
        }
        else if(holder is CouponViewHolder){
            holder.bind(itemList as TBPassBottomSheetCoupon)
        }else if(holder is GoalStatusViewHolder){
            // The goal status holder binds without the item, and the plan holder also receives the
            // view model.
            holder.bind()
        }else if(holder is PlanViewHolder){
            holder.bind((itemList as PlanDetails),viewModel)
        }
    }
}
