/*
 * Tells DiffUtil how to compare subject filter items. An item that is not a
 * SubjectFilterItemViewType never matches, so it is handled as a removal and an insertion.
 */
package com.dornerio.tbapp.android.selvoLia.subjectFilter.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilterItemViewType

class SubjectListDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is SubjectFilterItemViewType && newItem is SubjectFilterItemViewType) {
            // Identity relies on the type's own equals.
            oldItem == newItem
        } else false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is SubjectFilterItemViewType && newItem is SubjectFilterItemViewType) {
            // Only these four fields count as content, so a change in isSelected alone rebinds the
            // row and flips its style.
            oldItem.isSelected == newItem.isSelected &&
                oldItem.courseId == newItem.courseId &&
                oldItem.subjectId == newItem.subjectId &&
                oldItem.subjectName == newItem.subjectName
        } else false
    }
}
