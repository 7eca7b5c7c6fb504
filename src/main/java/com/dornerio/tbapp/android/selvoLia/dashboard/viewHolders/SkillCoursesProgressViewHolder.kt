/*
 * Fills a progress card with the current progress and the percentage required before the
 * certification test can be attempted.
 */
package com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ProgressCardBinding2
import com.dornerio.tbapp.models.selvoLia.skillCourses.SkillCoursesProgressItem

class SkillCoursesProgressViewHolder(
    val context: Context,
    val binding: ProgressCardBinding2
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        skillCoursesProgressItem: SkillCoursesProgressItem
    ) {
        binding.valueTv.text = "${skillCoursesProgressItem.currentProgress}%"
        binding.titleTv.text =
            "Complete at least ${skillCoursesProgressItem.progressRequired} % to attempt the certification test"

        // Turns the required percentage into the guideline's fraction of its parent: 60 gives 0.6,
        // so the guideline sits 60% of the way along.
        binding.guideline.setGuidelinePercent(skillCoursesProgressItem.progressRequired.toFloat() / 100)

        binding.progressBar.progress = skillCoursesProgressItem.currentProgress
    }
}
