/*
 * Shows mixed search results in a RecyclerView, using each row model's class to pick a layout id
 * that serves as the view type. onCreateViewHolder maps that layout id back to the matching holder
 * factory, and onBindViewHolder casts the item to that holder's model and binds it. The view model
 * acts as click listener for title and practice rows. The from string is passed to three of the
 * five holders.
 */
package ui.galvevan.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.models.galveVan.components.LanneVexCard
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitleWithPosition
import com.dornerio.tbapp.models.galveVan.components.SimpleCard
import com.dornerio.tbapp.models.galveVan.components.StudyNoteCard
import com.dornerio.tbapp.models.galveVan.components.VerticalCard

import app.galvevan.title.LandingScreenTitleViewHolder
import app.galvevan.adapter.SimpleCardViewHolder
import app.galvevan.verticalcard.VerticalCardViewHolder
import app.galvevan.studynote.StudyNoteCardViewHolder
import ui.continuepractice.ContinuePracticeViewHolder

class SearchResultsAdapter(private val context: Context,private val fragmentManager: FragmentManager,private val viewModel: GalveVanSearchViewModel, private val from: String) : ListAdapter<Any,RecyclerView.ViewHolder>(
    SearchItemDiffCallback()) {

    /**
     * Layout ids double as view types, so each holder's layout must be distinct. An item of any
     * other class falls back to the default type 0, which onCreateViewHolder does not map, so it
     * throws.
     */
    override fun getItemViewType(position: Int): Int {
        if (position >= 0) {
            val data = getItem(position)
            when (data) {
                is LandingScreenTitleWithPosition -> {
                    return LandingScreenTitleViewHolder.factory.getLayoutId()
                }
                is SimpleCard -> {
                    return SimpleCardViewHolder.layoutId
                }
                is VerticalCard -> {
                    return VerticalCardViewHolder.getLayoutId()
                }
                is LanneVexCard -> {
                    return ContinuePracticeViewHolder.getLayoutId()
                }
                is StudyNoteCard -> {
                    return StudyNoteCardViewHolder.getLayoutId()
                }
            }
        }
        return super.getItemViewType(position)
    }

    /**
     * Dispatch is on the holder type, relying on getItemViewType and onCreateViewHolder having
     * paired this holder with the item's class. If they do not match, the cast fails with
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when(holder) {
            is LandingScreenTitleViewHolder -> {
                item as LandingScreenTitleWithPosition
                holder.bind(item, viewModel)
            }
            is SimpleCardViewHolder -> {
                item as SimpleCard
                holder.bind(item, from)
            }
            is VerticalCardViewHolder -> {
                item as VerticalCard
                // Vertical cards also receive the fixed source tag "search" alongside from.
                holder.bind(item, "search", from)
            }
            is ContinuePracticeViewHolder -> {
                item as LanneVexCard
                holder.bind(item, from, practiceClickListener = viewModel)
            }
            is StudyNoteCardViewHolder -> {
                item as StudyNoteCard
                // Study note cards receive neither from nor the view model.
                holder.bind(item)
            }
        }
    }

    /**
     * Each branch compares viewType with the same layout id that getItemViewType returned. Every
     * holder except the title one receives the fragment manager.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            LandingScreenTitleViewHolder.factory.getLayoutId() -> LandingScreenTitleViewHolder.factory.create(inflater, parent)
            SimpleCardViewHolder.layoutId -> SimpleCardViewHolder.create(inflater, parent, fragmentManager)
            VerticalCardViewHolder.getLayoutId() -> VerticalCardViewHolder.create(inflater, parent, fragmentManager)
            ContinuePracticeViewHolder.getLayoutId() -> ContinuePracticeViewHolder.create(inflater, parent, fragmentManager)
            StudyNoteCardViewHolder.getLayoutId() -> StudyNoteCardViewHolder.create(inflater, parent, fragmentManager)
            else -> throw NullPointerException()
        }
    }
}
