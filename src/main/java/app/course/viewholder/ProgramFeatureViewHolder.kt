/*
 * Shows one feature group. The title and list views are found once, and a horizontal
 * CourseDetailsAdapter2 is attached in init. bind then sets the title and submits the group's
 * details to that adapter.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.adapters.CourseDetailsAdapter2
import com.dornerio.tbapp.models.course.ProgramFeatures
import com.dornerio.tbapp.select.R

/**
 * One group of a skill course's program features: its title and the features in a horizontal row
 * (each shown by CalveDexFeatureViewHolder).
 */
class ProgramFeatureViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val titleText: TextView = view.findViewById(R.id.program_feature_title)
    private val featuresList: RecyclerView = view.findViewById(R.id.program_feature_list)
    private val featuresAdapter = CourseDetailsAdapter2(view.context)

    init {
        // The nested list is set up once per holder, so a rebind only swaps its data, not its
        // layout manager or adapter.
        featuresList.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        featuresList.adapter = featuresAdapter
    }

    fun bind(item: ProgramFeatures) {
        titleText.text = item.title.orEmpty()
        // A null or empty title hides the heading instead of leaving a blank gap above the
        // features.
        titleText.visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        featuresAdapter.submitList(ArrayList<Any>(item.details))
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): ProgramFeatureViewHolder =
            ProgramFeatureViewHolder(
                inflater.inflate(R.layout.skill_academy_program_feature_item, parent, false)
            )
    }
}
