/*
 * Binds one project Details entry to a card. The name, tag and description go to three text views,
 * and the banner image is loaded into the icon view.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProjectCardBinding
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.course.Details
import com.dornerio.tbapp.select.R

class CourseProjectDetailsHolder(private val binding : ProjectCardBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(details: Details){

        // The mapping does not follow the view names: linkTv gets the name, titleTv the tag and
        // ctaTv the description.
        binding.linkTv.text = details.name
        binding.titleTv.text = details.tag
        binding.ctaTv.text = details.description
        
        // The banner comes from details.image.bannerApp and is loaded through ImageUtils into the
        // holder's icon view, with the transparent colour resource as its extra argument.
        ImageUtils.loadImageWithOptions(itemView.context, binding.iconIv,details.image.bannerApp, com.dornerio.tbapp.resource_module.R.color.transparent)
    }

    companion object {
        @LayoutRes
        private val LAYOUT_ID = R.layout.skill_academy_course_project_details_item

        @get:LayoutRes
        val layoutId : Int
            get() = LAYOUT_ID

        fun create(inflater : LayoutInflater, parent : ViewGroup) : CourseProjectDetailsHolder {

            return CourseProjectDetailsHolder(DataBindingUtil.inflate(inflater,
                layoutId,parent,false))
        }

    }
}
