/*
 * Shows one course as a card with its text and logo. On tap it records the course as the selected
 * exam and posts a CourseInfoHolder on the default EventBus. Instances come from the create
 * factory, which inflates the card layout.
 */
package app.ui.practice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.course.holder2.CourseInfoHolder
import app.databinding3.SubjectCardBinding
import app.prefs.AppPrefs
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.practice.models.CourseInfo
import com.dornerio.tbapp.resource_module.R
import de.greenrobot.event.EventBus
import imageloading.ImageLoader

class PracticeCourseViewHolder(
    private val context: Context,
    private val binding: SubjectCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CourseInfo) {
        bindClick(course = item)
        bindTitle(course = item)
        bindLogo(course = item)
    }

    private fun bindLogo(course: CourseInfo) {
        val resId = course.logo

        // The theme's small logo is resolved on every bind. It is shown when the course has no
        // logo, and otherwise passed along with the URL.
        val logoResId =
            ThemeUtils.resolveStyleResourceId(context, R.attr.testbook_small_logo)

        if (resId == null) {
            ImageLoader.loadResource(
                context,
                logoResId,
                binding.icon
            )
        } else {
            ImageLoader.loadUrlWithScheme(context, binding.icon, resId, logoResId)
        }
    }

    private fun bindTitle(course: CourseInfo) {
        binding.subtitle.text = course.text
    }

    private fun bindClick(course: CourseInfo) {
        binding.root.setOnClickListener {
            openCourse(course, it)
        }
    }

    companion object FACTORY {

        private fun openCourse(course: CourseInfo, view: View) {
            val courseInfoHolder = CourseInfoHolder(course)
            // The id is stored before the event is posted, so it is already saved when the post is
            // made.
            AppPrefs.saveSelectedExam(course._id)
            EventBus.getDefault().post(courseInfoHolder)
        }

        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): PracticeCourseViewHolder {
            // The layout comes from the app module's R, while the theme attribute in bindLogo uses
            // the resource module's R.
            val binding: SubjectCardBinding = DataBindingUtil.inflate(
                inflater,
                com.dornerio.tbapp.R.layout.practice_item,
                viewGroup,
                false
            )
            return PracticeCourseViewHolder(context, binding)
        }
    }
}
