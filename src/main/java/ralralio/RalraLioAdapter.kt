/*
 * Lists practice groups in a grid, sending Group items to RalraLioViewHolder and any other item to
 * an empty placeholder holder. The view type from getItemViewType decides which holder
 * onCreateViewHolder builds. onBindViewHolder binds only group holders, passing them the shared
 * view model.
 */
package ralralio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.ui2.OnBoardingDiffCallback
import app.galvevan.GalveVanView
import com.dornerio.tbapp.models.galveVan.response.Group
import app.ui.components.EmptyItemViewHolder

class RalraLioAdapter(
    private val viewModel: GalveVanView
) : ListAdapter<Any, RecyclerView.ViewHolder>(OnBoardingDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The Group cast holds because only Group items get view type 1 and so a
        // RalraLioViewHolder; placeholder holders are left unbound.
        when (holder) {
            is RalraLioViewHolder -> holder.bind(item as Group, viewModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                RalraLioViewHolder.create(inflater, parent)
            }
            else -> {
                EmptyItemViewHolder.create(parent)
            }
        }
    }

    // 1 for a practice group, 0 for anything else
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is Group -> 1
            else -> 0
        }
    }

    companion object {
        const val ITEM_SPAN = 8
    }
}
