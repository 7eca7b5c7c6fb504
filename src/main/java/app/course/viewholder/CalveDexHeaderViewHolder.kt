package app.course.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CourseInfoBinding
import com.dornerio.tbapp.models.calveDex.CalveDexCourseTitleInfo
import com.dornerio.tbapp.select.R

class CalveDexHeaderViewHolder(private val binding: CourseInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CalveDexCourseTitleInfo) {
        binding.skillCourseName.text = item.title
        binding.courseDurationTv.text = item.courseDuration
        binding.courseLangDataTv.text = item.courseLanguage
        // Null and empty material are treated the same: the material label and text are removed
        // from layout while the divider stays invisible but keeps its space.
        if (item.courseMaterial.isNullOrEmpty()) {
            binding.courseMaterialLangTv.visibility = View.GONE
            binding.courseMaterialLangDataTv.visibility = View.GONE
            binding.verticalDivider.visibility = View.INVISIBLE
        } else {
            // The views hidden above are made visible again here, so a recycled holder that
            // once hid them shows them.
            binding.courseMaterialLangTv.visibility = View.VISIBLE
            binding.courseMaterialLangDataTv.visibility = View.VISIBLE
            binding.verticalDivider.visibility = View.VISIBLE
            binding.courseMaterialLangDataTv.text = item.courseMaterial
        }

    }

    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): CalveDexHeaderViewHolder {
            val binding = DataBindingUtil.inflate<CourseInfoBinding>(
                inflater,
                R.layout.skill_academy_header_component,
                viewGroup,
                false
            )
            return CalveDexHeaderViewHolder(binding)
        }
    }
}
