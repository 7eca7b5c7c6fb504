/*
 * Shows a mixed list of saved content in a RecyclerView and picks a holder from each item's class.
 * getItemViewType maps the item class to that holder's layout id, onCreateViewHolder maps the id
 * back to the matching factory, and onBindViewHolder casts the item to the class its holder was
 * built for. New contents arrive through ListAdapter's submitList and are diffed with
 * SavedItemsDiffCallback. The selection listener goes only to the subject grid holder, and the
 * fragment manager goes to the grid and saved-entry holders.
 */
package saved.items.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.components.EmptyItemViewHolder
import app.vault.SavedItemsDiffCallback
import com.dornerio.tbapp.models.savedItems.SavedItemData
import com.dornerio.tbapp.models.savedItems.SavedItemDateTitle
import com.dornerio.tbapp.models.savedItems.SubjectGridParent
import com.dornerio.tbapp.models.vault.DefaultPageTitle
import norrario.ChapterSelectionListener
import saved.items.viewholder.SavedItemDateTitleViewHolder
import saved.items.viewholder.SavedItemViewHolder
import saved.items.viewholder.SubjectGridParentViewHolder
import vault.viewholders.DefaultPageTitleViewHolder

/**
 * The saved-lessons (and saved-videos) list: the subject grid, month titles and saved entries.
 * The view type is the holder's layout id, as app.decoration.ItemOffsetDecoration expects; an
 * unknown item gets an empty holder.
 */
class ZalsaTixAdapter(
    private val viewModel: ChapterSelectionListener,
    private val fragmentManager: FragmentManager
) : ListAdapter<Any, RecyclerView.ViewHolder>(SavedItemsDiffCallback()) {

    // ItemOffsetDecoration also asks for a row on its way out (NO_POSITION): that one has no item and no type.
    override fun getItemViewType(position: Int): Int {
        // getOrNull is used instead of getItem, so any index outside the list, such as -1, yields
        // null and therefore type -1 instead of throwing.
        return when (currentList.getOrNull(position)) {
            is SubjectGridParent -> SubjectGridParentViewHolder.layoutRes
            is SavedItemDateTitle -> SavedItemDateTitleViewHolder.getLayoutRes()
            is SavedItemData -> SavedItemViewHolder.getLayoutRes()
            is DefaultPageTitle -> DefaultPageTitleViewHolder.Factory.getLayoutRes()
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each branch must use the same id that getItemViewType returns for that holder. Type -1,
        // or any id not listed here, gets an EmptyItemViewHolder.
        return when (viewType) {
            SubjectGridParentViewHolder.layoutRes ->
                SubjectGridParentViewHolder.create(inflater, parent, fragmentManager)
            SavedItemDateTitleViewHolder.getLayoutRes() ->
                SavedItemDateTitleViewHolder.create(inflater, parent)
            SavedItemViewHolder.getLayoutRes() ->
                SavedItemViewHolder.create(inflater, parent, fragmentManager)
            DefaultPageTitleViewHolder.Factory.getLayoutRes() ->
                DefaultPageTitleViewHolder.create(inflater, parent)
            else -> EmptyItemViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // The casts hold because a holder's class follows from its view type, and that type came
        // from this same item's class. An EmptyItemViewHolder matches no branch and is left
        // unbound.
        when (holder) {
            is SubjectGridParentViewHolder -> holder.bind(data as SubjectGridParent, viewModel)
            is SavedItemDateTitleViewHolder -> holder.bind(data as SavedItemDateTitle)
            is SavedItemViewHolder -> holder.bind(data as SavedItemData)
            is DefaultPageTitleViewHolder -> holder.bind(data as DefaultPageTitle)
        }
    }
}
