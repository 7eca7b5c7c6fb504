package app.course.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.VelviRaCourseOverviewBinding
import com.dornerio.tbapp.models.course.ClassFeature
import com.dornerio.tbapp.select.R

/**
 * The "course overview" row of a course's selling page: the overview text and one line per feature
 * ("12 Live Classes", "Notes", ...).
 */
class ClassFeatureViewHolder(private val binding: VelviRaCourseOverviewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(classFeature: ClassFeature) {
        val titleView = binding.root.findViewById<TextView>(R.id.course_overview_title)
        val featuresView = binding.root.findViewById<TextView>(R.id.course_overview_features)
        titleView.text = classFeature.text
        // a course whose overview has no text shows its features alone, without a blank line above them
        titleView.visibility = if (classFeature.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        val lines = classFeature.features.orEmpty().map { feature ->
            val label = feature.name.ifEmpty { feature.type.orEmpty() }
            val count = feature.count
            if (count != null && count > 0) "$count $label" else label

        }
        featuresView.text = lines.joinToString("\n")
        featuresView.visibility = if (lines.isEmpty()) View.GONE else View.VISIBLE
    }

    companion object factory {
        fun getLayoutId(): Int = R.layout.course_selling_course_overview

        fun create(inflater: LayoutInflater, container: ViewGroup): ClassFeatureViewHolder =
            ClassFeatureViewHolder(
                DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            )
    }
}
