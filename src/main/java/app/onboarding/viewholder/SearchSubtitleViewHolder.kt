/*
 * Shows a search-results header row. create inflates the subtitle layout without attaching it.
 * bind fills a localized template with the query and then fixes the title's margins.
 */
package app.onboarding.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.binding.SingleTextBaseBinding
import com.dornerio.tbapp.onboarding.R
import com.dornerio.tbapp.resource_module.R as ResourceR
import searchitems.SearchHeader as SearchSubtitle

class SearchSubtitleViewHolder(private val context: Context, private val binding: SingleTextBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup): SearchSubtitleViewHolder {
            val binding: SingleTextBaseBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.onboarding_subtitle_item,
                viewGroup,
                false)
            return SearchSubtitleViewHolder(context, binding)
        }
    }

    private fun applyMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // The cast holds only when the title's parent supplies MarginLayoutParams.
        val marginLayoutParams: ViewGroup.MarginLayoutParams =
            view.layoutParams as ViewGroup.MarginLayoutParams

        marginLayoutParams.setMargins(left, top, right, bottom)
        // Assigning the params back triggers a new layout pass, so the margins take effect.
        view.layoutParams = marginLayoutParams
    }

    fun bind(searchSubtitle: SearchSubtitle) {
        val searchString = itemView.context.getString(ResourceR.string.search_results_x)
        // With a template such as "Results for {query}" and the query "bio", the text becomes
        // "Results for bio". A template without the placeholder is shown unchanged.
        binding.onboardingSubcategoryTitleTv.text = searchString.replace("{query}", searchSubtitle.query)
        // The values are raw pixels, not dp. This call replaces any margins set in the layout with
        // zero on three sides and 32 px at the bottom.
        applyMargins(binding.onboardingSubcategoryTitleTv, 0, 0, 0, 32)
    }
}
