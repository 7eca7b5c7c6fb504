/*
 * Binds one subject filter row. It picks the background and text style from the selection state
 * and shows the subject name. It then passes the course id, subject id and listener to the binding
 * variables that the layout reads.
 */
package com.dornerio.tbapp.android.selvoLia.subjectFilter.adapter

import android.os.Build
import androidx.recyclerview.widget.RecyclerView
import app.doubt.databinding.FilterBaseBinding
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilterItemViewType
import com.dornerio.tbapp.resource_module.R
import filters.FilterListener

class SubjectListViewHolder(
    val binding: FilterBaseBinding,
    val clickListener: FilterListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(subjectFilter: SubjectFilterItemViewType) {
        // Both branches set the background and the text appearance, so a recycled holder never
        // keeps the previous item's style.
        if (subjectFilter.isSelected) {
            binding.filterTv.setBackgroundResource(R.drawable.bg_grey_round_12)
            // setTextAppearance(int) exists only from API 23 (M); older devices need the overload
            // that takes a Context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.filterTv.setTextAppearance(R.style.Style28B_NoColorChange)
            } else {
                binding.filterTv.setTextAppearance(itemView.context, R.style.Style28B_NoColorChange)
            }
        } else {
            binding.filterTv.setBackgroundResource(R.drawable.bg_white_round_12)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.filterTv.setTextAppearance(R.style.Style28C)
            } else {
                binding.filterTv.setTextAppearance(itemView.context, R.style.Style28C)
            }
        }

        binding.filterTv.text = subjectFilter.subjectName
        // The course id is bound as the filter value and the subject id as the filter key.
        binding.setFilterValue(subjectFilter.courseId)
        binding.setFilterKey(subjectFilter.subjectId)
        binding.setListener(clickListener)
    }
}
