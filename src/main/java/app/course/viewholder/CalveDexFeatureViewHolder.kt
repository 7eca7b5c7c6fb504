/*
 * Binds one course feature into a list row. The name goes into the text view, and ImageUtils loads
 * the banner image into the icon with a transparent color resource. The companion builds holders
 * from one fixed layout.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.BaseProgramFeaturesBinding
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.course.Details
import com.dornerio.tbapp.select.R

class CalveDexFeatureViewHolder(private val binding: BaseProgramFeaturesBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Details) {
        binding.featuresText.text = item.name
        ImageUtils.loadImageWithOptions(
            itemView.context,
            binding.featuresIcon,
            item.image.bannerApp,
            com.dornerio.tbapp.resource_module.R.color.transparent
        )
    }

    companion object {
        private val LAYOUT = R.layout.skill_academy_program_features_single_item

        fun create(inflater: LayoutInflater, parent: ViewGroup): CalveDexFeatureViewHolder {
            // RecyclerView adds the item view itself, so the inflated view must not be attached to
            // the parent here.
            val binding = DataBindingUtil.inflate<BaseProgramFeaturesBinding>(inflater, getLayoutRes(), parent, false)
            return CalveDexFeatureViewHolder(binding)
        }

        fun getLayoutRes(): Int = LAYOUT
    }
}
