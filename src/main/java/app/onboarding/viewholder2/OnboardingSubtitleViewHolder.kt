/*
 * Shows a section subtitle whose text comes from a string resource id on the model, optionally
 * drawn over a rounded background. The Factory inflates the row layout, and bind sets the text and
 * then applies or clears the background.
 */
package app.onboarding.viewholder2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.binding.ConstraintTextBaseBinding
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.onboarding.R
import onboarding.models.OnboardingSubtitle

class OnboardingSubtitleViewHolder(
    private val context: Context,
    private val binding: ConstraintTextBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): OnboardingSubtitleViewHolder {

            val binding: ConstraintTextBaseBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.onboarding_subtitle_rv_item,
                viewGroup,
                false
            )

            return OnboardingSubtitleViewHolder(context, binding)
        }
    }

    /**
     * The drawable is looked up through a theme attribute, so the resource used depends on the
     * theme of the item view's context.
     */
    private fun applyRoundedBackground() =
        binding.backgroundView.setBackgroundResource(
            UiUtils.getThemeAttributeResourceId(
                itemView.context,
                R.attr.bottom_sheet_rounded_bg_f0f2f7_12dp
            )
        )

    fun bind(onboardingSubtitle: OnboardingSubtitle) {
        // title is a string resource id, not text. An id that does not exist makes getString throw
        // Resources.NotFoundException.
        binding.subtitle.text = itemView.context.getString(onboardingSubtitle.title)
        // The background is cleared when not wanted, so a recycled holder does not keep a rounded
        // background from an earlier item.
        if (onboardingSubtitle.backGround) applyRoundedBackground()
        else binding.backgroundView.background = null
    }
}
