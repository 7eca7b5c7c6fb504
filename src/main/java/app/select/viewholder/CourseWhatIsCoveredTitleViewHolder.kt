/*
 * Shows a section title from a string resource and a row of chips, one per skill string. Each bind
 * clears and rebuilds the chip container, and hides it when there are no skills. With more than
 * four skills the container gets a fixed height; otherwise it goes back to the height the inflated
 * layout started with.
 */
package app.select.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.dornerio.tbapp.models.velviRa.CourseWhatIsCoveredTitleItem
import com.dornerio.tbapp.select.R
import app.databinding2.CourseWhatIsCoveredTitleBinding
import app.course.progress.GoalSubscriptionTypesHelper

class CourseWhatIsCoveredTitleViewHolder(private val binding: CourseWhatIsCoveredTitleBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): CourseWhatIsCoveredTitleViewHolder {
            val binding: CourseWhatIsCoveredTitleBinding = DataBindingUtil.inflate(inflater, layoutRes, viewGroup, false)
            return CourseWhatIsCoveredTitleViewHolder(binding)
        }

        val layoutRes = R.layout.item_skill_course_what_is_covered_title
    }

    /**
     * This is captured at construction, before any bind changes it, so a recycled holder can undo
     * the fixed height used for long lists.
     */
    private val defaultLearnSkillsHeight = binding.learnSkillsLayout.layoutParams.height

    private fun createChip(skill: String?): Chip {
        val layoutInflater =
            itemView.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The chip is inflated with no parent, so it takes its layout params from
        // learnSkillsLayout when it is added there.
        val chip = layoutInflater.inflate(R.layout.item_learn_skill_chip, null) as Chip

        chip.text = skill
        chip.tag = skill

        return chip
    }

    fun bind(item: CourseWhatIsCoveredTitleItem) {
        binding.titleTv.text = binding.root.context.getString(item.title)
        setLearnSkills(item.learnSkill)
    }

    private fun setLearnSkills(learnSkills: List<String>?) {
        // Clearing first keeps a recycled holder from piling new chips on top of the previous
        // item's chips.
        binding.learnSkillsLayout.removeAllViews()

        // Both null and empty lists hide the container, and its height is left as it was.
        if (learnSkills == null || learnSkills.isEmpty()) {
            binding.learnSkillsLayout.apply {
                visibility = View.GONE
            }
        } else {
            binding.learnSkillsLayout.apply {
                visibility = View.VISIBLE
            }

            learnSkills.forEachIndexed { index, chipText ->
                val newChip = createChip(chipText)
                binding.learnSkillsLayout.addView(newChip)
            }

            //fixed height when chips are more than four
            if (learnSkills.size > 4) {
                // For example, five skills get 100 dp converted to pixels, while four skills get
                // the default height back.
                val heightInPx = GoalSubscriptionTypesHelper.dpToPx(100)
                binding.learnSkillsLayout.layoutParams.height = heightInPx
            } else {
                binding.learnSkillsLayout.layoutParams.height = defaultLearnSkillsHeight
            }
        }
    }
}
