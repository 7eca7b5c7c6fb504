/*
 * Renders one subject filter row and its selected look, and builds rows through its companion.
 * create inflates the layout returned by getLayoutRes and wraps it, with the schedule view model
 * as the FilterListener. bind then sets the text colour, background and name, and passes
 * isSelected, courseId, subjectId and the listener to the data-binding layout.
 */
package selvolia.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding.SubjectFilterItemBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.selvoLia.schedule.SelvoLiaScheduleViewModel
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilterItemViewType
import filters.FilterListener

class SubjectFilterViewHolder(
    private val binding: SubjectFilterItemBinding,
    private val clickListener: FilterListener
) : RecyclerView.ViewHolder(binding.root) {


    /**
     * Both branches set the text colour, the background and isSelected, so a recycled row never
     * keeps the look of the subject it showed before.
     */
    fun bind(subjectFilter: SubjectFilterItemViewType) {
        if (subjectFilter.isSelected) {
            binding.subjectNameText.setTextColor(
                ContextCompat.getColor(
                    binding.subjectNameText.context,
                    com.dornerio.tbapp.resource_module.R.color.dodger_blue
                )
            )
            binding.root.setBackgroundResource(com.dornerio.tbapp.resource_module.R.drawable.subjectwise_subjectfilter_bg_7_pale_grey)
            binding.setIsSelected(true)
        } else {
            binding.subjectNameText.setTextColor(Color.parseColor("#89959b"))
            binding.root.setBackgroundResource(com.dornerio.tbapp.resource_module.R.drawable.subjectwise_subjectfilter_bg_7)
            binding.setIsSelected(false)
        }
        binding.subjectNameText.text = subjectFilter.subjectName
        binding.setCourseId(subjectFilter.courseId)
        binding.setSubjectId(subjectFilter.subjectId)
        binding.setClickListener(clickListener)
    }

    companion object {

        /**
         * Kept private; other code reads it through getLayoutRes.
         */
        @LayoutRes
        private val LAYOUT_RES: Int = R.layout.subjectwise_subjectfilter_item
        const val DEFAULT_SPACING = 8

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewModel: SelvoLiaScheduleViewModel
        ): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<SubjectFilterItemBinding>(
                inflater,
                getLayoutRes(),
                parent,
                false
            )
            // The view model is passed where a FilterListener is expected, so it must implement
            // that interface for this to compile.
            return SubjectFilterViewHolder(binding, viewModel)
        }

        @LayoutRes
        fun getLayoutRes(): Int {
            return LAYOUT_RES
        }
    }
}
