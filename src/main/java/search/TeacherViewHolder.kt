/*
 * Fills a teacher card from a Faculty: photo, name, short bio and up to two marketing stats. Each
 * stat row is shown only when both its count and its heading are present. Tapping the card sends
 * an educator navigation request through SearchModule, but only when a goal id could be chosen for
 * that faculty.
 */
package search

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.common.Faculty
import com.dornerio.tbapp.models.tb_super.faculty.EducatorActivityBundle
import com.dornerio.tbapp.search.R
import app.search.binding.TeacherCardBinding

class TeacherViewHolder(
    private val binding: TeacherCardBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(faculty: Faculty) {
        var goalId: String? = null
        val teacherImageWeb = faculty.properties.photo
        val teacherNameWeb = faculty.properties.name
        val shortBioWeb = faculty.properties.shortBio
        val facultyId = faculty._id
        val goals = faculty.properties.goals
        var selectedGoalIndex = 0
        goals?.also {
            /* Pre-select goal id */
            if (goals.isNotEmpty()) {
                // There is no early exit, so the last primary goal wins. For example, with goals A
                // (not primary), B (primary) and C (primary), goalId ends as C.
                faculty.properties.goals.forEach {
                    if (it.isPrimary)
                        goalId = it.id
                }
                // When no goal is primary, the first goal is used. With null or empty goals,
                // goalId stays null and taps do nothing.
                if (goalId == null) {
                    goalId = faculty.properties.goals[selectedGoalIndex].id
                }
            }
        }

        // Pitch entry 0 feeds the rating row and entry 1 the student row. getOrNull returns null
        // for a short or null list, so a one-entry pitch hides the student row.
        val rating =
            faculty.marketingProperties.pitch?.getOrNull(0)?.count
        val ratingDesc =
            faculty.marketingProperties.pitch?.getOrNull(0)?.heading
        val student =
            faculty.marketingProperties.pitch?.getOrNull(1)?.count
        val studentHeading =
            faculty.marketingProperties.pitch?.getOrNull(1)?.heading

        ImageUtils.loadImageWithOptions(
            context,
            binding.badgeImage,
            teacherImageWeb,
            com.dornerio.tbapp.resource_module.R.drawable.ic_testbook_logo_dark
        )
        binding.durationText.text = teacherNameWeb
        binding.descriptionText.text = shortBioWeb

        // A missing count or heading hides the icon and both texts of the rating row together.
        if (rating.isNullOrEmpty() || ratingDesc.isNullOrEmpty()) {
            binding.profileImage.visibility = View.GONE
            binding.nameText.visibility = View.GONE
            binding.subjectText.visibility = View.GONE
        } else {
            binding.profileImage.visibility = View.VISIBLE
            binding.nameText.visibility = View.VISIBLE
            binding.subjectText.visibility = View.VISIBLE
            // The count gets a trailing space before it is shown.
            binding.nameText.text = "$rating "
            binding.subjectText.text = ratingDesc
        }

        // Same rule for pitch entry 1: both count and heading must be non-empty.
        if (student.isNullOrEmpty() || studentHeading.isNullOrEmpty()) {
            binding.instructorImage.visibility = View.GONE
            binding.priceText.visibility = View.GONE
            binding.ratingText.visibility = View.GONE
        } else {
            binding.instructorImage.visibility = View.VISIBLE
            binding.priceText.visibility = View.VISIBLE
            binding.ratingText.visibility = View.VISIBLE
            binding.priceText.text = "$student "
            binding.ratingText.text = studentHeading
        }

        // The listener captures goalId and facultyId as chosen during this bind.
        binding.cardView.setOnClickListener {
            openEducatorActivity(goalId, facultyId, it)
        }
    }

    private fun openEducatorActivity(goalId: String?, facultyId: String, view: View) {
        // No goal id means no request is sent.
        if (goalId.isNullOrEmpty()) return

        val edActivityBundle =
            EducatorActivityBundle(goalId, facultyId, "Global Search")
        // The request carries this holder's context and the bundle, tagged
        // START_EDUCATORS_ACTIVITY, and is delivered asynchronously through the channel.
        SearchModule.initSearchChannel(
            Triple(
                context, edActivityBundle,
                SearchModule.SearchNavTarget.START_EDUCATORS_ACTIVITY
            )
        )
    }

    companion object {
        /**
         * Exposed so other code can refer to the card's layout id.
         */
        val layoutId = R.layout.search_teacher_item

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): TeacherViewHolder {
            val binding = DataBindingUtil.inflate<TeacherCardBinding>(inflater, layoutId, parent, false)
            return TeacherViewHolder(binding, context)
        }
    }
}
