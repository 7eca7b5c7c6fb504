/*
 * Binds the heading row above a live-panel section and its view-all link. The `showViewAll` flag
 * is fixed when `create` builds the holder and is passed on whenever the link opens
 * `LivePanelActivity`. The label's inflated text is saved at construction so a recycled holder can
 * restore it after showing a quiz heading.
 */
package livepanel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ReviewItemBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.ui.activities.livePanel.LivePanelActivity
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.testSeries.explore.LivePanelSectionTitleViewType
import banner.BannerClickTracker

class SectionHeadingViewHolder(
    val binding: ReviewItemBinding,
    val showViewAll: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Read once from the freshly inflated layout, before any `bind` changes it.
     */
    private val defaultLabelText: CharSequence = binding.includedLayout.text.text

    fun bind(livePanelSectionTitleViewType: LivePanelSectionTitleViewType, tracker: BannerClickTracker? = null) {
        binding.text1.text = binding.root.context.getString(livePanelSectionTitleViewType.title)
        // For quiz sections the label is replaced with "LIVE QUIZ" and `text2` is hidden. The else
        // branch undoes both for other sections.
        if (livePanelSectionTitleViewType.screen == "QUIZ") {
            binding.includedLayout.text.text = "LIVE QUIZ"
            binding.text2.visibility = View.GONE
        } else {
            binding.includedLayout.text.text = defaultLabelText
            binding.text2.visibility = View.VISIBLE
        }
        // The tracker is called before the activity starts, and the tracker may be null, in which
        // case only the navigation happens.
        binding.text3.setOnDebouncedClickListener {
            tracker?.onCategorySelectedViewAll(binding.root.context)
            LivePanelActivity.startFromQuiz(itemView.context, showViewAll, false)
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup, showViewAll: Boolean = false): SectionHeadingViewHolder {

            val binding =
                DataBindingUtil.inflate<ReviewItemBinding>(inflater, R.layout.item_live_test_section_heading, viewGroup, false)

            return SectionHeadingViewHolder(binding, showViewAll)
        }
    }
}
