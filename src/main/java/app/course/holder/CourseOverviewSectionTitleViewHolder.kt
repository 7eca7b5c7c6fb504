/*
 * Binds a section title row of the course overview through data binding. create inflates the
 * layout, and bind wraps each CourseOverviewSectionTitle in a CourseOverviewSectionTitleViewModel
 * that the layout reads its title from.
 */
package app.course.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.ItemTitleBinding
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.course.overview.CourseOverviewSectionTitle

class CourseOverviewSectionTitleViewHolder(private val binding: ItemTitleBinding)
    : RecyclerView.ViewHolder(binding.root)  {

    fun bind(courseOverviewSectionTitle: CourseOverviewSectionTitle) {

        binding.apply {
            viewModel = CourseOverviewSectionTitleViewModel(courseOverviewSectionTitle)
            // Applies the new view model now instead of on the next frame, so a recycled row is
            // measured and drawn with this item's title rather than picking it up a frame later.
            executePendingBindings()
        }

    }

    companion object {
        @LayoutRes
        val layoutRes = R.layout.item_course_overview_section_title

        fun create(inflater: LayoutInflater, parent: ViewGroup): CourseOverviewSectionTitleViewHolder {
            val binding = DataBindingUtil.inflate<ItemTitleBinding>(
                    inflater,
                    layoutRes,
                    parent,
                    false
            )

            return CourseOverviewSectionTitleViewHolder(binding)
        }
    }

}
