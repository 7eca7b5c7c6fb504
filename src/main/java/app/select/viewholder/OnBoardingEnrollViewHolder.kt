/*
 * Shows the last onboarding page, which lets the user finish onboarding. The companion inflates
 * the enroll layout into a holder that keeps the shared OnBoardingViewModel. bindEnrollNow fills
 * the title, subtitle and image from an OnBoardingEnrollView. A click on the button ends
 * onboarding through that view model, which is the only state the holder keeps besides its
 * binding.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.BaseOnBoardingEnrollBinding
import app.viewmodels.OnBoardingViewModel
import com.bumptech.glide.Glide
import com.dornerio.tbapp.models.testbookSelect.OnBoarding.OnBoardingEnrollView
import com.dornerio.tbapp.select.R

class OnBoardingEnrollViewHolder(
    private var binding: BaseOnBoardingEnrollBinding,
    private val viewModel: OnBoardingViewModel
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutId: Int get() = R.layout.tb_select_onboarding_enrollnow_item

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            viewModel: OnBoardingViewModel
        ): OnBoardingEnrollViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself; the parent
            // is passed so the root's layout params are resolved.
            val binding = DataBindingUtil.inflate<BaseOnBoardingEnrollBinding>(
                inflater, layoutId, viewGroup, false
            )

            return OnBoardingEnrollViewHolder(binding, viewModel)
        }
    }

    /**
     * The clicked view is not used: every click calls completeOnBoarding on the view model passed
     * in at creation.
     */
    private fun onEnrollNowClick(view: View) {

        viewModel.completeOnBoarding()
    }

    fun bindEnrollNow(item: OnBoardingEnrollView) {
        // heading and sub_heading are string resource ids, resolved against the item's context.
        binding.subtitleText.text = itemView.context.getString(item.sub_heading)
        binding.titleText.text = itemView.context.getString(item.heading)

        Glide.with(itemView.context)
            .load(item.image)
            .into(binding.imageView)

        binding.button.setOnClickListener {
            onEnrollNowClick(it)
        }
    }
}
