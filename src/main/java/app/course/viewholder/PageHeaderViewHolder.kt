/*
 * Fills a section header for a course page: the title comes from a string resource, and the
 * background is a theme-resolved drawable chosen from the page type and the course type.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TextLayoutBaseBinding
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.course.VelviRaPageComponentTitleInfo
import com.dornerio.tbapp.select.R

class PageHeaderViewHolder(private val binding: TextLayoutBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(titleData: VelviRaPageComponentTitleInfo) {
        // titleData.title is a string resource id, looked up through the item view's context and
        // its configuration.
        binding.titleView.text = itemView.context.getString(titleData.title)

        // Green is used only for a skill course outside the select page; every other case is pink.
        // For example, isForSelectPage true with isSkillCourse true still gives pink.
        if(!titleData.isForSelectPage && titleData.isSkillCourse){
            binding.rootLayout.background = ContextCompat.getDrawable(itemView.context,ThemeUtils.resolveStyleResourceId(itemView.context,com.dornerio.tbapp.resource_module.R.attr.skill_academy_component_header_title_green))
        }else{
            binding.rootLayout.background = ContextCompat.getDrawable(itemView.context,ThemeUtils.resolveStyleResourceId(itemView.context,com.dornerio.tbapp.resource_module.R.attr.select_component_header_title_pink))
        }
    }

    companion object CREATOR {
        @LayoutRes
        private val LAYOUT_ID = R.layout.course_selling_page_header_bg_layout

        @LayoutRes
        fun getLayoutId() = LAYOUT_ID

        fun create(inflater: LayoutInflater, parent: ViewGroup): PageHeaderViewHolder {
        return PageHeaderViewHolder(DataBindingUtil.inflate(inflater, getLayoutId(), parent, false))
        }
    }
}
