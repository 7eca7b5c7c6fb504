/*
 * Hosts a nested horizontal list of professional skills inside a row of an outer RecyclerView.
 * Each holder owns one adapter built from the fragment manager and the source screen name. bind
 * attaches that adapter with a horizontal layout manager and submits the row's skills to it.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.UniqueFeatureAdapter
import app.databinding2.RecyclerViewBaseBinding
import com.dornerio.tbapp.models.testbookSelect.professionalSkills.TBSelectProfessionalSkillsData
import com.dornerio.tbapp.select.R

class ProfessionalSkillsParentViewHolder(
    private val binding: RecyclerViewBaseBinding,
    private val fm: FragmentManager,
    private val fromScreen: String
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup, fragmentManager: FragmentManager, fromScreen: String): ProfessionalSkillsParentViewHolder {
            val binding: RecyclerViewBaseBinding = DataBindingUtil.inflate(inflater, layoutRes, viewGroup, false)
            return ProfessionalSkillsParentViewHolder(binding, fragmentManager, fromScreen)
        }

        val layoutRes = R.layout.item_tbselect_professional_skills_parent
    }

    /**
     * The adapter is created once per holder and lives through rebinds. Each bind only replaces
     * its list through submitList.
     */
    private val adapter = UniqueFeatureAdapter(fm, fromScreen)

    fun bind(skillsData: TBSelectProfessionalSkillsData) {
        binding.recyclerView.apply {
            // A new horizontal LinearLayoutManager is assigned on every bind, along with the
            // holder's single adapter.
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@ProfessionalSkillsParentViewHolder.adapter
        }

        // skillsData.data must be a non-null ArrayList, or this cast throws.
        adapter.submitList(skillsData.data as ArrayList<*>)
    }
}
