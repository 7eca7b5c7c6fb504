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
        // Duration and language go into views named liveChat and liveTest; those views are reused
        // for different fields.
        binding.title.text = item.title
        binding.liveChat.text = item.courseDuration
        binding.liveTest.text = item.courseLanguage
        // Null and empty material are treated the same: the material icon and text are removed
        // from layout while imageView2 stays invisible but keeps its space.
        if (item.courseMaterial.isNullOrEmpty()) {
            binding.liveTestIcon.visibility = View.GONE
            binding.priceTv.visibility = View.GONE
            binding.imageView2.visibility = View.INVISIBLE
        } else {
            // The views hidden above are never made visible again here, so a recycled holder that
            // once hid them keeps them hidden.
            binding.priceTv.text = item.courseMaterial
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
