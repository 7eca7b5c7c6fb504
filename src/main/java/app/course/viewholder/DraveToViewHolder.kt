/*
 * Hosts a horizontal strip of coupons inside one row of an outer list. Each bind builds a new
 * CouponAdapter carrying the course id and both coupon view models. It gives the inner
 * RecyclerView a fresh horizontal LinearLayoutManager and hands the adapter the row's couponList.
 */
package app.course.viewholder

import app.course.adapters.CouponAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.velviRa.DraveToList
import com.dornerio.tbapp.select.R
import app.coupon3.CouponCodeViewModel
import app.coupon3.CouponViewModel
import app.databinding2.CouponListBinding

class DraveToViewHolder(private val binding: CouponListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        draveToList: DraveToList,
        courseId: String,
        couponCodeViewModel: CouponCodeViewModel,
        couponSharedViewModel: CouponViewModel
    ) {

        // A new adapter on every bind means nothing from a row the holder showed before survives a
        // recycle.
        val couponAdapter = CouponAdapter(courseId, couponCodeViewModel, couponSharedViewModel)
        binding.couponListRv.layoutManager =
            LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.couponListRv.adapter = couponAdapter
        couponAdapter.submitList(draveToList.couponList)

    }

    companion object {

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): DraveToViewHolder {
            val binding = DataBindingUtil.inflate<CouponListBinding>(
                inflater, R.layout.dynamic_coupon_parent,
                viewGroup, false
            )
            // The view was inflated unattached, and the outer RecyclerView adds it when the holder
            // is used.
            return DraveToViewHolder(binding)
        }

    }

}
