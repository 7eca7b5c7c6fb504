/*
 * Shows a course's coupons in a RecyclerView. Each Coupon item gets the coupon layout and a
 * CouponViewHolder, bound with the course id and the two coupon view models the adapter holds. The
 * item's class picks the view type, the view type picks the holder, and binding casts the item
 * back to Coupon.
 */
package app.course.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.coupon3.CouponCodeViewModel
import app.coupon3.CouponViewModel
import app.course.viewholder.CouponViewHolder
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.select.R

/**
 * InstructorDiffCallback2 reports no items as matching, so each submitted list rebinds every row.
 */
class CouponAdapter(
    private val courseId: String,
    private val couponCodeApplyViewModel: CouponCodeViewModel,
    private val couponSharedViewModel:CouponViewModel
) : ListAdapter<Any, RecyclerView.ViewHolder>(InstructorDiffCallback2()) {

    /**
     * Items that are not Coupon get type 0, which onCreateViewHolder does not map to a holder.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when (getItem(position)) {
            is Coupon -> R.layout.dynamic_coupon_course_item
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is CouponViewHolder -> holder.bind(
                item as Coupon,
                courseId,
                couponCodeApplyViewModel,
                couponSharedViewModel
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Only the coupon layout id yields a holder; any other type leaves null for the !! to
        // throw on.
        return when (viewType) {
            R.layout.dynamic_coupon_course_item -> {
                CouponViewHolder.create(inflater, parent)
            }
            else -> null
        }!!
    }
}
