/*
 * Shows TBSelectUniqueFeatures and TBSkillUniqueFeatures items, each with its own holder.
 * getItemViewType turns the item's class into that holder's layout id, onCreateViewHolder uses the
 * id to pick the holder's create factory, and onBindViewHolder casts the item by holder class.
 * fragmentManager is passed to both holder types. AlwaysEqualDiffCallback reports every pair as
 * unchanged, so submitting a new list does not rebind rows already shown.
 */
package app.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.select.viewholder.SkillUniqueFeatureViewHolder
import app.select.viewholder.UniqueFeatureHorizontalViewHolder
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeatures
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSkillUniqueFeatures

class UniqueFeaturesAdapter(
    private val fragmentManager: FragmentManager
) : ListAdapter<Any, RecyclerView.ViewHolder>(AlwaysEqualDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when (getItem(position)) {
            is TBSelectUniqueFeatures -> {
                UniqueFeatureHorizontalViewHolder.getLayoutId()
            }
            is TBSkillUniqueFeatures -> {
                SkillUniqueFeatureViewHolder.getLayoutResId()
            }
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The holder class, fixed when the holder was created for the item's view type, decides
        // which cast applies.
        when (holder) {
            is UniqueFeatureHorizontalViewHolder -> {
                holder.bind(
                    item as TBSelectUniqueFeatures
                )
            }
            is SkillUniqueFeatureViewHolder -> {
                holder.bindFeature(
                    item as TBSkillUniqueFeatures
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with the parent's context.
        val layoutInflater = LayoutInflater.from(parent.context)

        var viewHolder: RecyclerView.ViewHolder? = null
        // The two layout ids must differ, or the second branch could never be chosen.
        when (viewType) {
            UniqueFeatureHorizontalViewHolder.getLayoutId() -> {
                viewHolder = UniqueFeatureHorizontalViewHolder.create(
                    layoutInflater, parent, fragmentManager
                )
            }
            SkillUniqueFeatureViewHolder.getLayoutResId() -> {
                viewHolder = SkillUniqueFeatureViewHolder.create(
                    layoutInflater,
                    parent,
                    fragmentManager
                )
            }
        }
        return viewHolder!!
    }
}
