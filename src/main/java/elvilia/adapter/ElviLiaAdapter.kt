/*
 * Turns a mixed list of items into RecyclerView rows, picking a row kind for each item.
 * getItemViewType maps each item to an integer code, onCreateViewHolder builds a holder from that
 * code, and onBindViewHolder fills the holder by checking its class and casting the item. Any item
 * with no matching code becomes an empty row.
 */
package elvilia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.educators.goal.GoalNotFoundViewHolder
import app.ui.components.EmptyItemViewHolder
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalCard
import com.dornerio.tbapp.models.tb_super.search.CantFindGoal
import com.dornerio.tbapp.models.tb_super.search.ElviLiaErrorModel
import com.dornerio.tbapp.tb_super.elvilia.SearchGoalActivity
import courselist.DiffCallback
import goalselection.landing.GoalPreLandingViewHolder
import elvilia.ui.ElviLiaErrorViewHolder

class ElviLiaAdapter(private val context: Context) :
    ListAdapter<Any, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * These codes are shared by getItemViewType and onCreateViewHolder, so they only need to
     * differ from each other.
     */
    private val goalCardType = 2
    private val errorType = 3
    private val cantFindType = 5
    private val defaultType = 999

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A GoalCard gets its own row only when the context is a SearchGoalActivity. Anywhere else
        // it falls through to defaultType and shows as an empty row.
        val isSearchActivity = context is SearchGoalActivity
        return when {
            item is GoalCard && isSearchActivity -> {
                goalCardType
            }
            item is ElviLiaErrorModel -> {
                errorType
            }
            item is CantFindGoal -> {
                cantFindType
            }
            else -> {
                defaultType
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts below hold because each holder class is created only for the type code of the
        // matching item class.
        when (holder) {
            is GoalPreLandingViewHolder -> {
                holder.bind(item as GoalCard, "SuperGoalSelectionExplore")
            }
            is ElviLiaErrorViewHolder -> {
                holder.bind(item as ElviLiaErrorModel)
            }
            else -> {
                (holder as? EmptyItemViewHolder)?.bind()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            goalCardType -> {
                GoalPreLandingViewHolder.create(inflater, parent)
            }
            errorType -> {
                ElviLiaErrorViewHolder.create(inflater, parent)
            }
            cantFindType -> {
                GoalNotFoundViewHolder.create(inflater, parent)
            }
            else -> {
                EmptyItemViewHolder.create(parent)
            }
        }
    }
}
