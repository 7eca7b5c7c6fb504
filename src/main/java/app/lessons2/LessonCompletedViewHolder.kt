/*
 * Shows a completed lesson's name in a RecyclerView row through data binding. The Factory
 * companion inflates the layout and wraps the binding in a holder, and the adapter then calls
 * bindLessonName on each bind.
 */
package app.lessons2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.LessonCompletedItemBinding
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.course.lesson.LessonCompletedItem

class LessonCompletedViewHolder(private val context: Context, private val binding: LessonCompletedItemBinding): RecyclerView.ViewHolder(binding.root) {

    fun bindLessonName(lessonCompletedItem: LessonCompletedItem) {
        binding.apply {
            lessonName.text = lessonCompletedItem.lessonName
        }
    }

    companion object Factory {
        private val LAYOUT_ID = R.layout.lesson_completed_item

        /**
         * attachToRoot is false because RecyclerView attaches the row view itself and would fail
         * if it already had a parent.
         */
        fun createViewHolder(context: Context, inflater: LayoutInflater, parent: ViewGroup) : LessonCompletedViewHolder {
            val binding = DataBindingUtil.inflate<LessonCompletedItemBinding>(inflater,
                getLayoutResId(), parent, false)
            return LessonCompletedViewHolder(context, binding)
        }

        fun getLayoutResId(): Int {
            return LAYOUT_ID
        }
    }
}
