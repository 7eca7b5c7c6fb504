/*
 * Fills a card that lets the learner resume their current activity, and wires the card's click to
 * open it. bind returns without touching any view when there is no current activity or its
 * moduleId is null or empty, so a recycled holder keeps whatever an earlier bind set. Otherwise it
 * builds a SelvoLiaModuleBundle from the passed course and the activity, sets the section and
 * module text, and then chooses an icon, a title and a clickTag by matching moduleType against
 * fixed strings. The finished bundle is captured by the container's click listener and passed to
 * ModuleClickListener.onModuleClicked. create inflates the item_continue_where_left layout through
 * data binding and wraps it in this holder.
 */
package com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.selvoLia.currentActivity.CurrentActivityData

import app.databinding3.ConstraintCardDetailBinding

import app.course.progress.ProgressTags

import app.course.listener.ModuleClickListener

class ContinueWhereLeftViewHolder(val binding: ConstraintCardDetailBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * courseId and courseName default to null; they go into the bundle unchanged unless a Quiz
     * that has a next course replaces them.
     */
    fun bind(item: CurrentActivityData, clickListener: ModuleClickListener, resources: Resources, courseId: String? = null, courseName: String? = null) {
        //activity data
        item.data?.currentActivity?.let { activityFromList ->

            if (activityFromList.moduleId.isNullOrEmpty()) return

            // isPremium and isActive are always true for this card, whatever the module type.
            val bundle = SelvoLiaModuleBundle().apply {
                this.courseId = courseId
                this.courseName = courseName
                this.moduleId = activityFromList.moduleId
                this.moduleName = activityFromList.moduleName
                this.isPremium = true
                this.isActive = true
            }
            // Only a non-empty sectionName is shown. For example, "Algebra" is shown as "Algebra"
            // for an Assignment and as "Algebra | " for any other type.
            if (activityFromList.sectionName?.let { it.length > 0 } == true) {
                val sectionName = activityFromList.sectionName
                binding.status.text =
                    if (activityFromList.moduleType == "Assignment") sectionName.toString() else "$sectionName | "
                binding.status.visibility = View.VISIBLE
            } else {
                binding.status.visibility = View.GONE
            }
            // A null moduleName leaves the subtitle with its previous text.
            activityFromList.moduleName?.let { title ->
                binding.subtitle.text = title
            }
            // Null section values leave the bundle's own sectionId and sectionName as they are.
            activityFromList.sectionId?.let { bundle.sectionId = it }
            activityFromList.sectionName?.let { bundle.sectionName = it }
            bundle.courseId = courseId
            bundle.isPremium = true
            bundle.isActive = true

            binding.run {
                // The title is shown first on every bind, so a holder that last showed an
                // Assignment shows its title again.
                title.visibility = View.VISIBLE
                // Matching is exact and case-sensitive, and a null moduleType matches no branch.
                // Unmatched types, as well as Notes, CodingProblem and Assignment, leave
                // title.text as the layout or an earlier bind left it; unmatched types also keep
                // the previous icon and the bundle's default clickTag.
                when {
                    activityFromList.moduleType.equals("Quiz") -> {
                        // A Quiz whose next course has an id opens that course. For example,
                        // courseId "A" with next course "B" gives bundle.courseId "B" and
                        // secondCourseId "A"; a null courseId leaves secondCourseId unset.
                        activityFromList.nextCourse?.let { nextCourse ->
                            nextCourse.id?.let {
                                bundle.courseId = it
                                bundle.courseName = nextCourse.name
                                if (courseId != null)
                                    bundle.secondCourseId = courseId
                            }
                        }
                        image.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_quiz_outline)
                        title.text = "${activityFromList.TotalQuestions} Qs"
                        bundle.clickTag = ProgressTags.getQuizAttemptTag()
                    }
                    activityFromList.moduleType.equals("Notes") -> {
                            // Both branches use the notes tag; only the icon depends on
                            // isExternal.
                            if (activityFromList.isExternal == true) {
                                image.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_spot_icons)
                                bundle.clickTag = ProgressTags.getNotesTag()
                            } else {
                                image.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_notes_outline)
                                bundle.clickTag = ProgressTags.getNotesTag()
                            }
                        }
                    activityFromList.moduleType.equals("CodingProblem") -> {
                        image.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.coding_icon_code)
                        // CodingProblem opens through the notes tag, with its own icon.
                        bundle.clickTag = ProgressTags.getNotesTag()
                        }

                    activityFromList.moduleType.equals("Test") -> {
                            image.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_test_outline)
                            title.text = "${activityFromList.TotalQuestions} Qs"
                            bundle.clickTag = ProgressTags.getTestAttemptTag()
                        }
                    activityFromList.moduleType.equals("Practice") -> {
                            image.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_practice_outline)
                            title.text = "${activityFromList.TotalQuestions} Qs"
                            bundle.clickTag = ProgressTags.getPracticeTag()
                        }
                    activityFromList.moduleType.equals("Video") -> {
                            image.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_video_outline)
                            // Video, Live Class and Doubt Class all use the same icon and a title
                            // built from duration; only their clickTag differs.
                            title.text = ProgressTags.formatDurationSecs(
                                resources,
                                activityFromList.duration
                            ).toString()
                            bundle.clickTag = ProgressTags.getVideoClassTag()

                        }
                    activityFromList.moduleType.equals("Live Class") -> {
                            image.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_video_outline)
                            title.text = ProgressTags.formatDurationSecs(
                                resources,
                                activityFromList.duration
                            ).toString()
                            bundle.clickTag = ProgressTags.getLiveClassTag()

                        }
                    activityFromList.moduleType.equals("Doubt Class") -> {
                            image.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_video_outline)
                            title.text = ProgressTags.formatDurationSecs(
                                resources,
                                activityFromList.duration
                            ).toString()
                            bundle.clickTag = ProgressTags.getDoubtClassTag()

                        }
                    activityFromList.moduleType.equals("Lesson") -> {
                            image.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_lesson_item)
                            // Null counts show as 0; for example, 3 done out of 10 gives "3/10
                            // Activities".
                            title.text = "${activityFromList.modulesComplete?.toInt() ?: 0}/${
                                activityFromList.totalModules?.toInt() ?: 0
                            } Activities"
                            bundle.clickTag = ProgressTags.getLessonTag()

                        }
                    activityFromList.moduleType.equals("Assignment") -> {
                            image.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.assignment_module_icon)
                            // Only Assignments hide the title; it is made visible again before
                            // each type match.
                            title.visibility = View.GONE
                            bundle.clickTag = ProgressTags.getAssignmentTag()
                        }
                    else -> {
                    }
                }
                // The listener is replaced on each full bind and sends the bundle built in that
                // bind.
                container.setOnClickListener {
                    clickListener.onModuleClicked(bundle)

                }
            }
        }
    }

    companion object {
        val CONTINUE_RV = R.layout.item_continue_where_left
        fun create(inflater: LayoutInflater, parent: ViewGroup): ContinueWhereLeftViewHolder {
            // attachToParent is false because the RecyclerView adds the item view itself; the
            // layout must produce a ConstraintCardDetailBinding, or the cast fails.
            val binding = DataBindingUtil.inflate(
                inflater,
                CONTINUE_RV,
                parent,
                false
            ) as ConstraintCardDetailBinding
            return ContinueWhereLeftViewHolder(binding)
        }
    }
}
