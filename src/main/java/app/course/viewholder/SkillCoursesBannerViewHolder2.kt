/*
 * Shows one skill-course banner image per RecyclerView row. create inflates
 * skill_courses_banner_item through data binding without attaching it to the parent, because
 * RecyclerView adds item views itself. bind then passes the item's bannerUrl to ImageLoader for
 * the binding's imageView, and nothing else in the row is set.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ImageBaseBinding2
import app.paging.ImageLoader
import com.dornerio.tbapp.models.selvoLia.skillCourses.SkillCoursesBanner
import com.dornerio.tbapp.select.R

class SkillCoursesBannerViewHolder2(
    private val binding: ImageBaseBinding2
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SkillCoursesBanner) {
        val imageView = binding.imageView
        ImageLoader.load(imageView, item.bannerUrl)
    }

    companion object {
        val layoutRes = R.layout.skill_courses_banner_item

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): SkillCoursesBannerViewHolder2 {
            return SkillCoursesBannerViewHolder2(
                binding = DataBindingUtil.inflate<ImageBaseBinding2>(
                    inflater, layoutRes, viewGroup, false
                )
            )
        }
    }
}
