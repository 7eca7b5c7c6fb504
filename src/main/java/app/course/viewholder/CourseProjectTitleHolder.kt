/*
 * Shows a single project section title. create inflates the title item layout through data
 * binding, and bind copies only the title text into projectTitle.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ShimmerItemLayout
import com.dornerio.tbapp.models.calveDex.CalveDexCourseProjectTitleInfo
import com.dornerio.tbapp.select.R

class CourseProjectTitleHolder(private val binding : ShimmerItemLayout) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only the text is set, so each bind simply overwrites the title on a recycled holder.
     */
    fun bind(calveDexCourseProjectTitleInfo: CalveDexCourseProjectTitleInfo){
        binding.projectTitle.text = calveDexCourseProjectTitleInfo.title
    }

    companion object {
        @LayoutRes
        private val LAYOUT_ID = R.layout.skill_academy_course_project_title_item

        @get:LayoutRes
        val layoutId : Int
            get() = LAYOUT_ID

        fun create(inflater : LayoutInflater, parent : ViewGroup) : CourseProjectTitleHolder {

            return CourseProjectTitleHolder(DataBindingUtil.inflate(inflater,
                layoutId,parent,false))
        }

    }
}
