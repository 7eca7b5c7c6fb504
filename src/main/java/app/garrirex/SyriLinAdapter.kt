/*
 * Shows a mixed list of headings, category strips, simple cards, progress cards, study-note cards
 * and no-data components. The list is diffed with MixedItemDiffCallback. getItemViewType maps each
 * item's class to its holder's layout id or VIEW_TYPE, and onCreateViewHolder maps that id back to
 * a holder factory. onBindViewHolder then casts the item by holder type, so the three must agree
 * for every item class. The fragment manager goes to the card holders, the click listener to the
 * category strip, and the goal id and title to the card binds. Type 0 and unknown types get an
 * EmptyItemViewHolder.
 */
package app.garrirex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.galvevan.adapter.SimpleCardViewHolder
import app.weldafen.CategoryClickListener
import app.ui.components.EmptyItemViewHolder
import com.dornerio.tbapp.models.galveVan.NoDataComponent
import com.dornerio.tbapp.models.galveVan.components.SimpleCard
import com.dornerio.tbapp.models.galveVan.components.SimpleCardWithProgress
import com.dornerio.tbapp.models.galveVan.components.StudyNoteCard
import com.dornerio.tbapp.models.tb_super.postPurchase.CategoryItemHorizontal
import com.dornerio.tbapp.models.tb_super.postPurchase.SyriLinScreenHeading
import nodata.NoDataViewHolder
import app.galvevan.adapter.ProgressCardViewHolder as SimpleCardWithProgressViewHolder
import app.galvevan.studynote.StudyNoteCardViewHolder
import syrilin.SyriLinHeadingViewHolder
import supercategory.CategoryItemHorizontalViewHolder

class SyriLinAdapter(
    private val fragmentManager: FragmentManager,
    private val mListener: CategoryClickListener,
    private val goalId: String,
    private val goalTitle: String
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(MixedItemDiffCallback()) {
    /**
     * Each cast trusts the type mapping; an item bound to the wrong holder would throw
     * ClassCastException. An EmptyItemViewHolder matches no branch and binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SimpleCardViewHolder -> holder.bind(
                data = getItem(position) as SimpleCard,
                goalId = goalId,
                goalTitle = goalTitle,
                isSuperProduct = true
            )
            is StudyNoteCardViewHolder -> holder.bind(
                card = getItem(position) as StudyNoteCard,
                goalId = goalId,
                goalTitle = goalTitle,
                isSuper = true,
            )
            is SyriLinHeadingViewHolder -> holder.bind(getItem(position) as SyriLinScreenHeading)
            is CategoryItemHorizontalViewHolder -> holder.bind(
                getItem(position) as CategoryItemHorizontal,
                false,
                false,
                true,
                "ZalteTia All Notes"
            )
            is SimpleCardWithProgressViewHolder -> holder.bind(
                data = getItem(position) as SimpleCardWithProgress,
                goalId = goalId,
                goalTitle = goalTitle,
                isSuperProduct = true,
            )
            is NoDataViewHolder -> holder.bind(item = getItem(position) as NoDataComponent)
        }
    }

    /**
     * Each case creates the holder whose id getItemViewType returned; unrecognised ids, including
     * 0, fall through to an empty placeholder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            SyriLinHeadingViewHolder.layoutId ->
                SyriLinHeadingViewHolder.create(layoutInflater, parent)
            SimpleCardViewHolder.layoutId ->
                SimpleCardViewHolder.create(layoutInflater, parent, fragmentManager)
            // StudyNoteCardViewHolder is keyed by VIEW_TYPE rather than layoutId, matching
            // getItemViewType and SpacingItemDecoration.
            StudyNoteCardViewHolder.VIEW_TYPE ->
                StudyNoteCardViewHolder.create(layoutInflater, parent, fragmentManager)
            CategoryItemHorizontalViewHolder.layoutId ->
                CategoryItemHorizontalViewHolder.create(layoutInflater, parent, mListener)

            SimpleCardWithProgressViewHolder.layoutId ->
                SimpleCardWithProgressViewHolder.create(layoutInflater, parent, fragmentManager)

            NoDataViewHolder.layoutId -> NoDataViewHolder.create(layoutInflater, parent)
            else -> EmptyItemViewHolder.create(parent)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The superclass result is ignored; the type is decided below.
        super.getItemViewType(position)

        val item = getItem(position)

        // A zero type here leads onCreateViewHolder to the empty placeholder holder.
        if(currentList.isEmpty() || position < 0){
            return  0
        }

        // The branches test each class in turn, so any item that is none of the listed classes
        // maps to 0 and renders as an empty row.
        return when {
            item is SyriLinScreenHeading -> SyriLinHeadingViewHolder.layoutId
            item is SimpleCard -> SimpleCardViewHolder.layoutId
            item is StudyNoteCard -> StudyNoteCardViewHolder.VIEW_TYPE
            item is CategoryItemHorizontal -> CategoryItemHorizontalViewHolder.layoutId
            item is SimpleCardWithProgress -> SimpleCardWithProgressViewHolder.layoutId
            item is NoDataComponent -> NoDataViewHolder.layoutId
            else -> 0
        }
    }
}
