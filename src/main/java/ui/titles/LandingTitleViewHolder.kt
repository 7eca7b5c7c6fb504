/*
 * A RecyclerView holder for a single title line. The companion's create inflates the layout
 * through data binding without attaching it, and bind copies the item's title into titleTv.
 */
package ui.titles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.study_module.R
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitle
import study.databinding.TitleBaseBinding

class LandingTitleViewHolder(
    private val binding: TitleBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: LandingScreenTitle) {
        binding.titleTv.text = data.title
    }

    companion object {
        private val LAYOUT_ID = R.layout.item_chapter_screen_title

        /**
         * With attachToRoot false, the parent supplies only layout params and RecyclerView adds
         * the view later.
         */
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): LandingTitleViewHolder {
            val binding =
                DataBindingUtil.inflate<TitleBaseBinding>(inflater, getLayoutId(), viewGroup, false)
            return LandingTitleViewHolder(binding)
        }

        fun getLayoutId() = LAYOUT_ID
    }
}
