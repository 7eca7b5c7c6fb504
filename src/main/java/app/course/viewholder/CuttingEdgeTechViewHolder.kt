/*
 * Shows one course detail as a label with a banner image in a RecyclerView row. create inflates
 * the item layout unattached and wraps its binding. bind copies the detail's name to the label and
 * loads its app banner through ImageUtils, passing a transparent color as the image option.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TwoLayoutBindingBase
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.course.Details
import com.dornerio.tbapp.select.R

class CuttingEdgeTechViewHolder(
    private val binding: TwoLayoutBindingBase,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutRes = R.layout.item_cutting_edge_technology

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): CuttingEdgeTechViewHolder {
            val binding = DataBindingUtil.inflate<TwoLayoutBindingBase>(
                inflater,
                layoutRes,
                parent,
                false
            )

            return CuttingEdgeTechViewHolder(binding)
        }
    }

    fun bind(details: Details) {
        binding.labelView.text = details.name
        ImageUtils.loadImageWithOptions(itemView.context, binding.imageView, details.image.bannerApp, com.dornerio.tbapp.resource_module.R.color.transparent)
    }
}
