package app.select.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ViewAllButtonBinding
import com.dornerio.tbapp.models.viewType.ExploreProfessionalSkillsCTA
import com.dornerio.tbapp.select.R

/**
 * The "explore professional skills" button below the dashboard's skills row
 * (explore_skill_professional_skills_cta). The screen it opens is not in the sources yet: the
 * button shows and does nothing else.
 */
class ExploreSkillViewHolder(private val binding: ViewAllButtonBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutId: Int = R.layout.explore_skill_professional_skills_cta

        fun create(inflater: LayoutInflater, parent: ViewGroup): ExploreSkillViewHolder =
            ExploreSkillViewHolder(DataBindingUtil.inflate(inflater, layoutId, parent, false))
    }

    fun bind(cta: ExploreProfessionalSkillsCTA) {
        binding.button.text = "Explore professional skills"
    }
}
