/*
 * Renders a mixed list of saved-item models in one RecyclerView: subject grid parents, subject
 * grid items, date titles, saved entries and a page title. Each model class maps to a view type
 * that is a layout resource id, onCreateViewHolder turns that id back into a holder through the
 * matching factory, and onBindViewHolder casts the item to the class its holder expects.
 * SubjectGridParentViewHolder builds another SavedItemsAdapter for its nested grid, so this one
 * class serves both the outer list and the inner subject grid.
 */
package saveditems.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.vault.SavedItemsDiffCallback
import app.ui.components.EmptyItemViewHolder
import com.dornerio.tbapp.models.savedItems.SavedItemData
import com.dornerio.tbapp.models.savedItems.SavedItemDateTitle
import com.dornerio.tbapp.models.savedItems.SubjectGridItem
import com.dornerio.tbapp.models.savedItems.SubjectGridParent
import com.dornerio.tbapp.models.vault.DefaultPageTitle
import saveditems.adapters.SubjectGridParentViewHolder.SubjectParentFactory
import saveditems.adapters.SubjectItemViewHolder.SubjectItemFactory
import saved.items.viewholder.SavedItemDateTitleViewHolder
import saved.items.viewholder.SavedItemViewHolder
import vault.viewholders.DefaultPageTitleViewHolder
import norrario.ChapterSelectionListener

/**
 * viewModel reaches only the two subject holders, and fragmentManager only the subject parent and
 * saved item holders.
 */
class SavedItemsAdapter(private var viewModel: ChapterSelectionListener, private var fragmentManager: FragmentManager): ListAdapter<Any, RecyclerView.ViewHolder>(
    SavedItemsDiffCallback()
) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val data = getItem(position)
        // Any other item class yields -1, which onCreateViewHolder turns into an
        // EmptyItemViewHolder.
        return when (data) {
            is SubjectGridParent -> {
                SubjectParentFactory.getViewType()
            }
            is SubjectGridItem -> {
                SubjectItemFactory.getViewType()
            }
            is SavedItemDateTitle -> {
                SavedItemDateTitleViewHolder.getLayoutRes()
            }
            is SavedItemData -> {
                SavedItemViewHolder.getLayoutRes()
            }
            is DefaultPageTitle -> {
                DefaultPageTitleViewHolder.Factory.getLayoutRes()
            }
            else -> {
                -1
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // The holder class was picked from the item class in getItemViewType, so each cast matches
        // its item; an EmptyItemViewHolder matches no branch and is left unbound.
        when (holder) {
            is SubjectGridParentViewHolder -> holder.bind(data as SubjectGridParent, viewModel)
            is SubjectItemViewHolder -> holder.bind(data as SubjectGridItem, viewModel)
            is SavedItemDateTitleViewHolder -> holder.bind(data as SavedItemDateTitle)
            is SavedItemViewHolder -> holder.bind(data as SavedItemData)
            is DefaultPageTitleViewHolder -> holder.bind(data as DefaultPageTitle)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The second parameter carries the view type from getItemViewType; branches are tried in
        // order, and -1 or any unmatched id falls to the else branch.
        return when (position) {
            SubjectParentFactory.getViewType() -> {
                SubjectParentFactory.create(inflater, parent, fragmentManager)
            }
            SubjectItemFactory.getViewType() -> {
                SubjectItemFactory.create(inflater, parent)
            }
            SavedItemDateTitleViewHolder.getLayoutRes() -> {
                SavedItemDateTitleViewHolder.create(inflater, parent)
            }
            SavedItemViewHolder.getLayoutRes() -> {
                SavedItemViewHolder.create(inflater, parent, fragmentManager)
            }
            DefaultPageTitleViewHolder.Factory.getLayoutRes() -> {
                DefaultPageTitleViewHolder.create(inflater, parent)
            }
            else -> {
                EmptyItemViewHolder.create(parent)
            }
        }
    }
}
