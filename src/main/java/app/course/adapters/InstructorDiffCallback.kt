package app.course.adapters

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.course.Instructor

class InstructorDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Non-Instructor items never match, so they are always removed and re-inserted.
        return oldItem is Instructor && newItem is Instructor && oldItem.id == newItem.id

    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Content is judged by equality of the whole Instructor, so any changed field rebinds the
        // row.
        return oldItem is Instructor && newItem is Instructor && oldItem == newItem
    }

}
