/*
 * Binds one onboarding page in a RecyclerView: create inflates the page layout without attaching
 * it, and bindOnBoarding resolves the item's heading and sub_heading string resources into the
 * text views and loads its image into the image view with Glide. Unlike the enroll page, it holds
 * no view model and sets no click handling.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.BaseOnBoardingBinding
import com.bumptech.glide.Glide
import com.dornerio.tbapp.models.testbookSelect.OnBoarding.OnBoarding
import com.dornerio.tbapp.select.R

class OnBoardingViewHolder(private var binding: BaseOnBoardingBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutId: Int get() = R.layout.on_boarding_rv_item_view

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): OnBoardingViewHolder {
            val binding = DataBindingUtil.inflate<BaseOnBoardingBinding>(
                inflater, layoutId, viewGroup, false
            )

            return OnBoardingViewHolder(binding)
        }
    }

    fun bindOnBoarding(item: OnBoarding) {
        binding.titleText.text = itemView.context.getString(item.heading)
        binding.subtitleText.text = itemView.context.getString(item.sub_heading)

        Glide.with(itemView.context)
            .load(item.image)
            .into(binding.imageView)
    }
}
