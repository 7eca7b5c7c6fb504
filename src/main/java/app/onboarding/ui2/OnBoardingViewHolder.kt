/*
 * Inflates the onboarding item layout through data binding and fills it from an OnBoarding item:
 * two texts from string resources and an image loaded by Glide. The adapter uses create and
 * getLayoutRes from the companion, then calls bind for each position.
 */
package app.onboarding.ui2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.study_module.R
import com.dornerio.tbapp.models.testbookSelect.OnBoarding.OnBoarding

import study.databinding.OnBoardingItemBinding

class OnBoardingViewHolder(private var binding: OnBoardingItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT_RES_ID = R.layout.study_notes_on_boarding_item

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): OnBoardingViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding: OnBoardingItemBinding =DataBindingUtil.inflate(
                inflater,
                LAYOUT_RES_ID, viewGroup, false
            )

            return OnBoardingViewHolder(binding)
        }

        fun getLayoutRes(): Int{
            return LAYOUT_RES_ID
        }
    }

    fun bind(item: OnBoarding) {
        // heading and sub_heading are string resource IDs, resolved with the item view's context.
        binding.onBoardingHeading.setText(itemView.context.getString(item.heading))
        binding.onBoardingSubHeading.setText(itemView.context.getString(item.sub_heading))
        com.bumptech.glide.Glide.with(itemView.context).load(item.image)
            .into(binding.onBoardingImage)
    }
}
