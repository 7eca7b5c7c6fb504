/*
 * Renders a row of subject chips for a course list and keeps one chosen subject highlighted. bind
 * stores the view model and tag list, then rebuilds every chip and highlights the one whose id
 * matches the view model's selected subject. Tapping a chip writes that subject id and this row's
 * adapter position to the view model. It then rebuilds the chips around the tapped id, so the
 * stored selection and the visible highlight agree.
 */
package app.testcard

import allcourses.adapter.AllCoursesViewModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.courses.courseSubjects.SubjectTag
import com.dornerio.tbapp.models.courses.courseSubjects.SubjectTagsList
import app.databinding3.ChipGroupBaseBinding

class SubjectTagViewHolder(private val binding: ChipGroupBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Both lateinit fields are set only by bind. The chip click listener reads them, and chips
     * exist only after bind has run.
     */
    lateinit var viewModel: AllCoursesViewModel
    lateinit var subjectTagList: SubjectTagsList

    private val tagClickListener = View.OnClickListener { view ->
        val tag: SubjectTag = view.tag as SubjectTag
        val selectedSubjectId: String? = tag.subjectId
        viewModel.setSelectedSubject(selectedSubjectId)
        // adapterPosition is RecyclerView.NO_POSITION (-1) if the holder has lost its place in the
        // adapter when the tap lands.
        viewModel.setSelectedPosition(adapterPosition)
        // Rebuild the chips so only the tapped subject stays highlighted
        binding.chipGroup.removeAllViews()
        subjectTagList.list.forEach { subject ->
            val chip = createChip(subject)
            if (subject.subjectId == tag.subjectId) {
                highlightChip(chip)
            } else {
                val chipBackground = ContextCompat.getColorStateList(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.color.extra_light_grey
                )
                chip.setChipBackgroundColor(chipBackground)
            }
            binding.chipGroup.addView(chip)
        }
    }

    private fun createChip(tag: SubjectTag): Chip {
        val layoutInflater = itemView.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so layout_ attributes on the chip's root are not applied. The
        // SubjectTag kept in tag is what the click listener reads back.
        val chip = layoutInflater.inflate(R.layout.course_subject_item, null) as Chip
        chip.text = tag.subjectName
        chip.tag = tag
        chip.setOnClickListener(tagClickListener)
        return chip
    }

    private fun highlightChip(chip: Chip) {
        val chipBackgroundDrawable = ContextCompat.getColorStateList(
            itemView.context,
            com.dornerio.tbapp.resource_module.R.color.dodger_blue
        )
        chip.chipBackgroundColor = chipBackgroundDrawable
        val textColor = ContextCompat.getColorStateList(
            itemView.context,
            com.dornerio.tbapp.resource_module.R.color.white
        )
        chip.setTextColor(textColor)
    }

    fun bind(subjectTag: SubjectTagsList, allCoursesViewModel: AllCoursesViewModel) {
        viewModel = allCoursesViewModel
        subjectTagList = subjectTag
        // Clears chips from an earlier bind so a recycled row does not stack old and new chips.
        binding.chipGroup.removeAllViews()
        val tagList: List<SubjectTag> = subjectTag.list
        tagList.forEach { tag ->
            val chip = createChip(tag)
            val chipBackground = ContextCompat.getColorStateList(
                itemView.context,
                com.dornerio.tbapp.resource_module.R.color.extra_light_grey
            )
            chip.chipBackgroundColor = chipBackground
            // Kotlin == treats two nulls as equal, so when no subject is selected, a chip with a
            // null id is highlighted.
            if (tag.subjectId == viewModel.getSelectedSubjectId()) {
                highlightChip(chip)
            }
            binding.chipGroup.addView(chip)
        }
    }

    companion object Factory {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): SubjectTagViewHolder {
            val binding: ChipGroupBaseBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.course_subject_tag,
                viewGroup,
                false
            )
            return SubjectTagViewHolder(binding)
        }
    }
}
