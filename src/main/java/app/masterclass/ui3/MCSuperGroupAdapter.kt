/*
 * Paging adapter that mixes super-group filter chips, lessons and view-more rows, and keeps a
 * single selected chip. getItemViewType maps each item's class to a layout ID, and
 * onCreateViewHolder builds the matching holder. Binding a filter holder first resolves
 * selectedPosition, then hands it categoryLambda as the click callback. A click tells the listener
 * only when the position changes, stores the new position and redraws every row. Callers can set
 * the group or position from outside, but a stored group is looked up only while selectedPosition
 * is negative.
 */
package app.masterclass.ui3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.MasterclassListener
import app.masterclass2.MixedItemDiffCallback
import androidx.paging.PagingDataAdapter
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import masterclass.viewholders.CategoryFilterViewHolder
import masterclass.viewholders.MasterclassViewMoreViewHolder
import masterclass.viewholders.SeriesDashboardViewHolder

class MCSuperGroupAdapter(
    private val context: Context,
    private val vmListener: MasterclassListener,
    private var selectedGroup: MCSuperGroup? = null,
    private var selectable: Boolean = false,
    private val title: String? = null,
    private val subtitle: String? = null
) :
    PagingDataAdapter<Any, RecyclerView.ViewHolder>(MixedItemDiffCallback()) {


    /**
     * -1 means no selection is resolved yet.
     */
    private var selectedPosition = -1
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        return when {
            item is MCSuperGroup -> CategoryFilterViewHolder.getLayoutId()
            // Any other item, including a null placeholder, gets the view-more layout.
            item is Lesson -> SeriesDashboardViewHolder.getLayoutId()
            else -> MasterclassViewMoreViewHolder.layoutId

        }
    }

    // Uses the selected group's index only while no position is set; falls back to the first item.
    fun resolveSelectedPosition() {
        selectedPosition = if (selectedGroup != null && selectedPosition < 0) {
            // This relies on MCSuperGroup equality and gives -1 when the group is not in the
            // loaded snapshot.
            snapshot().indexOf(selectedGroup)
        } else {
            selectedPosition
        }
        // Example: if the group is not loaded, indexOf gives -1, so the first item (0) becomes
        // selected and the group is not searched again.
        if (selectedPosition == -1) {
            selectedPosition = 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        when (holder) {
            is CategoryFilterViewHolder -> {
                // This is resolved on every chip bind, so the first lookup runs against whatever
                // the snapshot holds at that moment.
                resolveSelectedPosition()
                holder.bind(data as MCSuperGroup, position, selectedPosition, ::categoryLambda)
            }
            is SeriesDashboardViewHolder -> {
                holder.bind(data, vmListener, selectable, title, subtitle)
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            CategoryFilterViewHolder.getLayoutId() -> CategoryFilterViewHolder.create(
                context,
                layoutInflater, parent
            )
            SeriesDashboardViewHolder.getLayoutId() -> SeriesDashboardViewHolder.create(
                context,
                layoutInflater, parent, selectable
            )

            else -> MasterclassViewMoreViewHolder.create(context, layoutInflater, parent)
        }
    }

    private fun categoryLambda(pos: Int, group: MCSuperGroup) {
        if (selectedPosition != pos) {
            vmListener.onSuperGroupSelected(group, pos)
        }

        selectedPosition = pos
        // Every row is rebound so that both the old and the new chip redraw their selected state.
        notifyDataSetChanged()
    }

    fun updateSelectedGroup(group: MCSuperGroup?) {
        selectedGroup = group
    }

    /**
     * Example: passing -1 makes the next chip bind look up selectedGroup again.
     */
    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
