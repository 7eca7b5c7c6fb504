/*
 * Binds one recently viewed course card: its name, instructor, image, a styled lesson-count line
 * and a nested vertical list of the course's lessons. Tapping the name or the image runs
 * openCourse, which reports the course id to the optional listener and then publishes a
 * start-course navigation request through BaseObreDexModule. The nested adapter and layout manager
 * are created on the first bind and kept for the life of the holder, so later binds only submit a
 * new lesson list.
 */
package app.recentlyviewed

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding7.CourseCardBinding
import app.recentlyviewed.listeners.RecentlyViewedClickListener
import app.obredex.ui.BaseObreDexModule
import app.obredex.ui.BaseObreDexModule.ObreDexNavTarget
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.tb_super.DalteViaActivityBundle
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedCourseData

class RecentlyViewedCourseViewHolder(
    private val binding: CourseCardBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * bind checks this with isInitialized; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: RecentlyViewedLessonAdapter
    private var layoutManager: SmoothScrollLayoutManager? = null

    fun bind(
        courseData: RecentlyViewedCourseData,
        clickListener: RecentlyViewedClickListener?
    ) {

        binding.courseNameTv.text = courseData.courseName
        // The paid count is bold and in the theme colour, followed by a bullet and the free count
        // in a fixed colour. Example: 12 paid and 3 free give "12 Lessons • 3 Free Lessons".
        val finalStringToDisplay =
            "<b>" +
                    "<font color=${ThemeUtils.resolveAttributeValue(itemView.context,
                        com.dornerio.tbapp.resource_module.R.attr.color_landing_page_components)}>${courseData.paidModulesCount}" +
                    "</b> Lessons  </font> <font color=#12B870>" +
                    "&#x2022;  " +
                    "${courseData.freeModulesCount} Free Lessons" +
                    "</font>"
        binding.courseDetailsTv.text = Html.fromHtml(finalStringToDisplay)
        // Listeners are replaced on each bind, so they capture the current courseData rather than
        // the data from an earlier bind of a recycled holder.
        binding.courseNameTv.setOnClickListener {
            openCourse(courseData, clickListener)
        }
        binding.courseImageIv.setOnClickListener {
            openCourse(courseData, clickListener)
        }
        ImageUtils.loadImageWithOptions(
            itemView.context,
            binding.courseImageIv,
            courseData.courseImageUrl ?: ""
        )
        binding.instructorNameTv.text = courseData.instructorName ?: ""
        if (!::adapter.isInitialized) {
            adapter = RecentlyViewedLessonAdapter()
            layoutManager = SmoothScrollLayoutManager(
                binding.lessonsListRv.context,
                RecyclerView.VERTICAL,
                false
            )
            layoutManager!!.setSpeedRatio(1)
            binding.lessonsListRv.layoutManager = layoutManager
            binding.lessonsListRv.adapter = adapter
        }
        // toMutableList gives ListAdapter a new list instance each time; ListAdapter skips diffing
        // when the same instance is submitted again.
        adapter.submitList(courseData.lessonsList.toMutableList())
    }

    private fun openCourse(
        data: RecentlyViewedCourseData,
        clickListener: RecentlyViewedClickListener?
    ) {
        // The listener hears only about a non-null courseId, but navigation below still runs with
        // an empty id.
        data.courseId?.let {
            clickListener?.onItemSelected(it)
        }
        val bundle = DalteViaActivityBundle(
            data.goalId,
            data.courseId ?: "",
            "Home"
        )
        BaseObreDexModule.publishTriple(
            Triple(
                itemView.context,
                bundle,
                ObreDexNavTarget.START_COURSE_ACTIVITY
            )
        )
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): RecentlyViewedCourseViewHolder {
            val viewBinding: CourseCardBinding = DataBindingUtil.inflate(
                inflater, layoutId, parent, false
            )
            return RecentlyViewedCourseViewHolder(viewBinding)
        }

        val layoutId = R.layout.layout_super_recently_viewed_course_item
    }
}
