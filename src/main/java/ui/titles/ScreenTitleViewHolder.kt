/*
 * A RecyclerView holder that shows one title string. create inflates the data-binding layout with
 * the parent for layout params but leaves attaching to RecyclerView. bind writes the item's title
 * into titleTv.
 */
package ui.titles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.study_module.R
import com.dornerio.tbapp.models.galveVan.components.ScreenTitle2
import study.databinding.TitleTextBaseBinding

class ScreenTitleViewHolder(
    private val binding: TitleTextBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: ScreenTitle2) {
        binding.titleTv.text = data.title
    }

    companion object {
        private val LAYOUT_ID = R.layout.screen_title_2_item

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): ScreenTitleViewHolder {
            val binding =
                DataBindingUtil.inflate<TitleTextBaseBinding>(inflater, getLayoutId(), viewGroup, false)
            return ScreenTitleViewHolder(binding)
        }

        /**
         * Returns the same layout id that create inflates.
         */
        fun getLayoutId() = LAYOUT_ID
    }
}
