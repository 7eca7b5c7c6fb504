/*
 * A RecyclerView holder showing a title with an optional subtitle. Its companion inflates the
 * data-binding layout. bind fills the two text views and collapses the subtitle view when there is
 * no subtitle text.
 */
package ui.titles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.study_module.R
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitlewithSubtitle
import study.databinding.DualTextBaseBinding

class LandingTitleSubtitleViewHolder(
    private val binding: DualTextBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: LandingScreenTitlewithSubtitle) {
        // The title goes to secondaryTv and the subtitle to primaryTv.
        binding.secondaryTv.text = data.title

        // An empty subtitle sets primaryTv to GONE, which frees its space. Otherwise it is made
        // VISIBLE explicitly, because a reused holder may still be hidden from an earlier bind.
        if (data.subtitle.isEmpty()) {
            binding.primaryTv.visibility = View.GONE
        } else {
            binding.primaryTv.visibility = View.VISIBLE
            binding.primaryTv.text = data.subtitle
        }
    }

    companion object {

        private val LAYOUT_ID = R.layout.item_chapter_screen_title_with_subtitle

        /**
         * The parent is passed for layout params with attachToRoot false, since RecyclerView
         * attaches the row itself.
         */
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): LandingTitleSubtitleViewHolder {
            val binding =
                DataBindingUtil.inflate<DualTextBaseBinding>(
                    inflater,
                    getLayoutId(),
                    viewGroup,
                    false
                )
            return LandingTitleSubtitleViewHolder(binding)
        }

        /**
         * Exposes the same layout id that create inflates.
         */
        fun getLayoutId() = LAYOUT_ID
    }
}
