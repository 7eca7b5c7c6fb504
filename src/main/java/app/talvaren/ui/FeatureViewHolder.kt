/*
 * Binds a Feature to a shared text-and-image row: the feature is wrapped in a FeatureViewModel,
 * whose iconPath, name and description fill the image, title and subtitle.
 */
package app.talvaren.ui

import androidx.recyclerview.widget.RecyclerView
import app.course.feature.FeatureViewModel
import app.databinding3.TextImageBaseBinding
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.course.Feature

class FeatureViewHolder(private val binding: TextImageBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(feature: Feature) {
        val item = FeatureViewModel(feature)
        ImageUtils.setDrawableResource(binding.imageView.context, binding.imageView, item.iconPath)
        binding.titleText.text = item.name
        binding.subtitleText.text = item.description
    }
}
