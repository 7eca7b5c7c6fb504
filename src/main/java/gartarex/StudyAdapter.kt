/*
 * Shows a mixed list of study screen models in a RecyclerView, with one row type per model class.
 * getItemViewType maps each item's class to its holder's layout id, onCreateViewHolder turns that
 * id back into the matching holder, and onBindViewHolder casts the item to the class that id came
 * from. The fragment manager goes to the card holders at creation, while the source name, goal
 * data from superDetailsBundle and the click listener are passed at bind time. submitList also
 * keeps the list in items, which ItemSpacingDecoration reads to find the last row.
 */
package gartarex

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import lannevex.LanneVexViewHolder
import com.dornerio.tbapp.models.galveVan.components.LanneVexCard
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitle
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitlewithSubtitle
import com.dornerio.tbapp.models.galveVan.components.ScreenTitle2
import com.dornerio.tbapp.models.galveVan.components.StudyNoteCard
import com.dornerio.tbapp.models.galveVan.components.VerticalCard
import com.dornerio.tbapp.models.tb_super.SuperDetailsBundle
import app.practice.PracticeClickListener
import app.galvevan.studynote.StudyNoteCardViewHolder
import ui.titles.LandingTitleSubtitleViewHolder
import ui.titles.LandingTitleViewHolder
import ui.titles.ScreenTitleViewHolder
import app.galvevan.verticalcard.VerticalCardViewHolder

class StudyAdapter(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val activity: Activity,
    private val sourceName: String? = "",
    private val superDetailsBundle: SuperDetailsBundle? = null,
    private val clickListener: PracticeClickListener? = null
) : ListAdapter<Any, RecyclerView.ViewHolder>(StudyItemDiffCallback()) {

    /**
     * Holds the same list object last passed to submitList; it starts empty and is not changed by
     * a null submission.
     */
    var items = mutableListOf<Any>()

    override fun getItemViewType(pos: Int): Int {
        // Negative positions skip getItem and use the base view type, as do items of any other
        // class.
        if (pos >= 0) {
            return when (getItem(pos)) {
                is LandingScreenTitle -> LandingTitleViewHolder.getLayoutId()
                is LandingScreenTitlewithSubtitle -> LandingTitleSubtitleViewHolder.getLayoutId()
                is ScreenTitle2 -> ScreenTitleViewHolder.getLayoutId()
                is VerticalCard -> VerticalCardViewHolder.getLayoutId()
                is LanneVexCard -> LanneVexViewHolder.layoutId
                is StudyNoteCard -> StudyNoteCardViewHolder.getLayoutId()
                else -> super.getItemViewType(pos)
            }
        }
        return super.getItemViewType(pos)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // Each cast matches its holder because the holder was created from the view type that this
        // item's class produced.
        when (holder) {
            is LandingTitleViewHolder -> {
                holder.bind(data as LandingScreenTitle)
            }
            is ScreenTitleViewHolder -> {
                holder.bind(data as ScreenTitle2)
            }
            is VerticalCardViewHolder -> {
                // A null sourceName is passed on as an empty string.
                holder.bind(data as VerticalCard, sourceName = sourceName.orEmpty())
            }
            is LanneVexViewHolder -> {
                // isSuper is forced non-null, so a LanneVexCard row throws when no
                // superDetailsBundle was given or its isSuper is null.
                holder.bind(
                    data as LanneVexCard,
                    goalId = superDetailsBundle?.goalId,
                    goalTitle = superDetailsBundle?.goalTitle,
                    isSuper = superDetailsBundle?.isSuper!!,
                    listener = clickListener
                )
            }

            is LandingTitleSubtitleViewHolder -> {
                holder.bind(data as LandingScreenTitlewithSubtitle)
            }

            is StudyNoteCardViewHolder -> {
                // Like the LanneVex branch, this needs a superDetailsBundle with a non-null
                // isSuper, or the !! throws.
                holder.bind(
                    data as StudyNoteCard,
                    goalId = superDetailsBundle?.goalId,
                    goalTitle = superDetailsBundle?.goalTitle,
                    isSuper = superDetailsBundle?.isSuper!!
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the six layout ids from getItemViewType produce a holder; any other view type
        // leaves null and the !! below throws.
        val viewHolder = when {
            viewType == LandingTitleViewHolder.getLayoutId() -> {
                LandingTitleViewHolder.create(LayoutInflater.from(parent.context), parent)
            }
            viewType == ScreenTitleViewHolder.getLayoutId() -> {
                ScreenTitleViewHolder.create(LayoutInflater.from(parent.context), parent)
            }
            viewType == LandingTitleSubtitleViewHolder.getLayoutId() -> {
                LandingTitleSubtitleViewHolder.create(LayoutInflater.from(parent.context), parent)
            }
            viewType == VerticalCardViewHolder.getLayoutId() -> {
                VerticalCardViewHolder.create(LayoutInflater.from(parent.context), parent, fragmentManager = fragmentManager)
            }
            viewType == LanneVexViewHolder.layoutId -> {
                LanneVexViewHolder.create(LayoutInflater.from(parent.context), parent, fragmentManager)
            }
            viewType == StudyNoteCardViewHolder.getLayoutId() -> {
                StudyNoteCardViewHolder.create(LayoutInflater.from(parent.context), parent, fragmentManager)
            }
            else -> null
        }
        return viewHolder!!
    }

    /**
     * Stores the list before handing it to ListAdapter, so items and the decoration see the new
     * list at once, while the diff may still be running; a null list clears the display but leaves
     * items unchanged.
     */
    override fun submitList(list: MutableList<Any>?) {
        list?.let {
            items = it
        }
        super.submitList(list)
    }
}
