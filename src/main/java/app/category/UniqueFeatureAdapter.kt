/*
 * Shows feature items in ProfessionalSkillsHorizontalViewHolder rows and gives each holder the
 * FragmentManager and the fromScreen string. Its diff callback treats every pair as the same
 * unchanged item, so rows already on screen are not rebound when a new list of the same length is
 * submitted.
 */
package app.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.select.viewholder.ProfessionalSkillsHorizontalViewHolder
import com.dornerio.tbapp.models.testbookSelect.professionalSkills.TbSelectProfessionalSkills
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.FeatureDetails

class UniqueFeatureAdapter(
    private val fm: FragmentManager,
    private val fromScreen: String
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(UniqueFeatureDiffCallback()) {

    /**
     * A FeatureDetails item reports the holder's layout id, and any other item reports 0.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)

        return when (getItem(position)) {
            is FeatureDetails -> {
                ProfessionalSkillsHorizontalViewHolder.layoutRes
            }
            else -> {
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Whatever the view type, the holder is cast to ProfessionalSkillsHorizontalViewHolder and
        // the item to TbSelectProfessionalSkills, with no type check.
        when (val item = getItem(position)) {
            else -> (holder as ProfessionalSkillsHorizontalViewHolder).bind(item as TbSelectProfessionalSkills)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Every view type is created as the same holder.
        return ProfessionalSkillsHorizontalViewHolder.create(
            layoutInflater,
            parent,
            fm,
            fromScreen
        )
    }

}
