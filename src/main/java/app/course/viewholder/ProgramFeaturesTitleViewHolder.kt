/*
 * Shows the program features heading. create inflates skill_academy_program_features_title, the
 * title view is looked up once, and bind copies the item's title into it.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.calveDex.CalveDexCourseProgramFeaturesTitleInfo
import com.dornerio.tbapp.select.R

/**
 * The heading above a skill course's program features.
 */
class ProgramFeaturesTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val titleText: TextView = view.findViewById(R.id.program_features_title)

    fun bind(item: CalveDexCourseProgramFeaturesTitleInfo) {
        // Overwritten on every bind, so a recycled holder never keeps an earlier course's heading.
        titleText.text = item.title
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): ProgramFeaturesTitleViewHolder =
            ProgramFeaturesTitleViewHolder(
                inflater.inflate(R.layout.skill_academy_program_features_title, parent, false)
            )
    }
}
