/*
 * Binds one onboarding highlight row: the item's sub_heading string resource goes into titleTv,
 * and Glide loads the item's image into rightIv. create inflates the branding layout through data
 * binding without attaching it, and the RecyclerView attaches it later.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dornerio.tbapp.models.testbookSelect.OnBoarding.OnBoardingHighLight
import com.dornerio.tbapp.select.R
import app.databinding2.TwoIconBinding

class OnboardingBrandingViewHolder(private var binding: TwoIconBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: OnBoardingHighLight) {
        binding.titleTv.text = itemView.context.getString(item.sub_heading)
        // Glide is tied to the view's context, so the load follows that context's lifecycle.
        Glide.with(binding.root.context).load(item.image).into(binding.rightIv)
    }

    companion object {
        private val LAYOUT_RES = R.layout.onboarding_branding_item

        val layoutId: Int
            get() = OnboardingBrandingViewHolder.LAYOUT_RES

        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): OnboardingBrandingViewHolder {
            val binding = DataBindingUtil.inflate<TwoIconBinding>(layoutInflater, layoutId, parent, false)
            return OnboardingBrandingViewHolder(binding)
        }
    }
}
