/*
 * Shows a completed-lesson row with a title, a description and an optional image, all taken from a
 * LessonCompleted. The companion create inflates the row's data-binding layout without attaching
 * it to the parent and wraps it. bind then copies those fields into the views.
 */
package app.lessons.skipped

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.TitleDescriptionBaseBinding
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonCompleted

class CompletedViewHolder(
    private val binding: TitleDescriptionBaseBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        private val LAYOUT_RES: Int = R.layout.lesson_entities_completed

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): CompletedViewHolder {
            val binding: TitleDescriptionBaseBinding = DataBindingUtil.inflate(
                inflater,
                getLayoutId(),
                parent,
                false
            )
            return CompletedViewHolder(binding)
        }

        fun getLayoutId(): Int {
            return LAYOUT_RES
        }
    }

    fun bind(lessonCompleted: LessonCompleted) {
        binding.titleTv.text = lessonCompleted.title
        binding.descriptionTv.text = lessonCompleted.description
        binding.imageView.apply {
            // A null image leaves the ImageView unchanged, so a recycled row can still show the
            // image set for an earlier item.
            lessonCompleted.image?.let {
                this.setImageResource(it)
            }
        }
    }
}
