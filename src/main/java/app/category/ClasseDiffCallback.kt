/*
 * Treats two entries of a mixed list as the same row only when both are Classe objects with equal
 * classId, and as unchanged only while their course logo stays equal.
 */
package app.category

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.customGroups.Classe

class ClasseDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is Classe && newItem is Classe && oldItem.classId == newItem.classId
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is Classe && newItem is Classe && oldItem.course.courseLogo == newItem.course.courseLogo
    }

}
