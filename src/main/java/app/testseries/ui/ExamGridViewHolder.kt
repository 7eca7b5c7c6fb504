/*
 * Shows one exam group as a grid card. create inflates the card layout, and bind fills the card
 * from a SuperGroup and wires a click that hands that same group to the GroupClickListener.
 * bindGroup sets the logo, title, test-series count, background and selection arrow on every call,
 * each with an explicit else branch, so recycled cards never keep state from an earlier group.
 */
package app.testseries.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dornerio.tbapp.models.onboarding.StateSupergroup.SuperGroup
import com.dornerio.tbapp.resource_module.R
import app.paging.ImageLoader
import app.testseries.binding.FrameBindingBase

class ExamGridViewHolder(
    private val binding: FrameBindingBase
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * GONE takes the arrow out of the layout entirely instead of leaving blank space.
     */
    private fun setSelectedVisibility(isSelected: Boolean) {
        if (isSelected) {
            binding.icArrow.visibility = View.VISIBLE
        } else {
            binding.icArrow.visibility = View.GONE
        }
    }

    private fun bindClick(
        clickInterface: GroupClickListener,
        superGroup: SuperGroup
    ) {
        binding.root.setOnClickListener {
            clickInterface.onGroupClicked(superGroup)
        }
    }

    /**
     * homeState chooses between two rounded-corner drawables. Both branches assign a background,
     * so a recycled card always gets reset.
     */
    private fun setHomeStateBackground(homeState: Boolean) {
        if (homeState) {
            binding.frame.background =
                ContextCompat.getDrawable(itemView.context, R.drawable.bg_rounded_corner_border__dodger_blue_12dp)
        } else {
            binding.frame.background =
                ContextCompat.getDrawable(itemView.context, R.drawable.bg_rounded_corner_12dp)
        }
    }

    private fun loadLogo(url: String?) {
        // Blank or null URLs skip loading and clear the logo, or its pending load, left from a
        // previous binding.
        if (!TextUtils.isEmpty(url)) {
            url?.let {
                ImageLoader.load(binding.ic, it)
            }
        } else {
            Glide.with(binding.ic).clear(binding.ic)
        }
    }

    /**
     * The count and a single space go before a string resource, so 3 yields "3 " followed by that
     * resource's text.
     */
    private fun setTestSeriesCount(testSeries: Int) {
        var count = "$testSeries "
        count += if (testSeries > 1) {
            itemView.context.getString(com.dornerio.tbapp.base_test_series_module.R.string.test_series)
        } else {
            itemView.context.getString(com.dornerio.tbapp.base_test_series_module.R.string.test_series)
        }
        binding.tv.text = count
    }

    private fun setTitle(title: String) {
        binding.actionTitleTv.text = title
    }

    private fun bindGroup(superGroup: SuperGroup) {
        loadLogo(superGroup.properties?.logo)
        // A null title clears the text from the previous binding.
        setTitle(superGroup.properties?.title ?: "")
        setTestSeriesCount(superGroup.testSeriesCount)
        setHomeStateBackground(superGroup.homeState)
        // The arrow shows when the group holds the selected target or is enrolled. A null
        // isEnrolled counts as not enrolled.
        setSelectedVisibility(superGroup.containsSelectedTarget || superGroup.isEnrolled == true)
    }

    fun bind(
        superGroup: SuperGroup,
        clickInterface: GroupClickListener
    ) {
        bindGroup(superGroup)
        // The click listener is replaced on each bind, so it always delivers the group currently
        // shown.
        bindClick(clickInterface, superGroup)
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): ExamGridViewHolder {
            val binding: FrameBindingBase = DataBindingUtil.inflate(
                inflater,
                com.dornerio.tbapp.base_test_series_module.R.layout.test_series_state_exam_grid_card,
                viewGroup,
                false
            )

            return ExamGridViewHolder(binding)
        }
    }
}
