/*
 * Binds one recruiter entry into a row with two labels and an icon. create inflates
 * top_recruiting_companies_layout through data binding without attaching it to the parent. bind
 * fills the title, subtitle and icon from a CalveDexTopRecruitersInfo, and uses bannerApp as the
 * image source.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TwoLabelBaseBinding
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.calveDex.CalveDexTopRecruitersInfo
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.select.R

class TopRecruitersViewHolder(
    private val binding: TwoLabelBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(calveDexTopRecruitersInfo: CalveDexTopRecruitersInfo) {
        // Text and image are set only when bannerApp is non-null. Otherwise they stay cleared, so a
        // recycled view does not keep the previous item's content.
        binding.titleTv.text = null
        binding.subtitleTv.text = null
        binding.iconIv.setImageDrawable(null)
        // bannerApp controls the text as well as the icon, so an item that has text but no
        // bannerApp shows an empty row. The icon is loaded through ImageUtils with the item view's
        // context and the transparent color resource.
        calveDexTopRecruitersInfo.bannerApp?.let {
            binding.titleTv.text = calveDexTopRecruitersInfo.text
            binding.subtitleTv.text = calveDexTopRecruitersInfo.description
            ImageUtils.loadImageWithOptions(
                itemView.context,
                binding.iconIv,
                it,
                ResourceR.color.transparent
            )
        }
    }

    companion object {
        val layoutRes = R.layout.top_recruiting_companies_layout

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): TopRecruitersViewHolder {
            return TopRecruitersViewHolder(
                binding = DataBindingUtil.inflate(
                    inflater, layoutRes, parent, false
                )
            )
        }
    }
}
