/*
 * Shows a mixed list of vault rows (search bar, grid, page title, saved items, notes, articles and
 * saved questions) in one RecyclerView, using each row's layout resource id as its view type.
 * getItemViewType picks that id from the item's class, onCreateViewHolder turns the id back into a
 * holder, and onBindViewHolder casts the item to the type that holder expects. List updates are
 * diffed by SavedItemsDiffCallback.
 */
package app.vault

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import saved.articles.SavedArticleViewHolder
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.models.savedItems.SavedItemData
import com.dornerio.tbapp.models.savedItems.vault.VaultGridParent
import com.dornerio.tbapp.models.norraRio.SavedSubjectQuestionData
import com.dornerio.tbapp.models.galveVan.components.LandingScreenSearch
import com.dornerio.tbapp.models.vault.DefaultPageTitle
import com.dornerio.tbapp.models.vault.savedNotes.StudentNote
import com.dornerio.tbapp.saved_module.R
import vault.viewholders.DefaultPageTitleViewHolder
import vault.viewholders.SearchBarViewHolder as LandingScreenSearchViewHolder
import saved.items.viewholder.SavedItemViewHolder
import saved.notes.adapter.SavedNoteViewHolder as StudentNoteViewHolder
import norrario.ui.SavedQuestionViewHolder as SavedSubjectQuestionViewHolder
import vaultgrid.VaultGridViewHolder

/**
 * The fragment manager and activity are only passed through to the holders whose create calls take
 * them.
 */
class SavedItemsAdapter(
    private val fragmentManager: FragmentManager,
    private val activity: Activity
) : ListAdapter<Any, RecyclerView.ViewHolder>(SavedItemsDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // A negative position skips the lookup and falls back to RecyclerView.Adapter's default
        // view type.
        if (position >= 0) {
            val item = getItem(position)
            // The first matching class decides the layout. An item of none of these classes gets
            // the default type from super.
            return when (item) {
                is LandingScreenSearch -> LandingScreenSearchViewHolder.layoutRes
                is VaultGridParent -> VaultGridViewHolder.layoutRes
                is DefaultPageTitle -> DefaultPageTitleViewHolder.layoutRes
                is SavedItemData -> SavedItemViewHolder.layoutRes
                is StudentNote -> R.layout.item_saved_notes
                is BlogPost -> SavedArticleViewHolder.getLayoutId()
                is SavedSubjectQuestionData -> SavedSubjectQuestionViewHolder.getLayoutRes()
                else -> super.getItemViewType(position)
            }
        }
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The holder's class decides the cast, so this relies on the other two methods having
        // paired this position's item with the matching holder. A mismatch throws
        // ClassCastException, and a holder of any other class is left unbound.
        when (holder) {
            is LandingScreenSearchViewHolder -> holder.bind(item as LandingScreenSearch)
            is VaultGridViewHolder -> holder.bind(item as VaultGridParent)
            is DefaultPageTitleViewHolder -> holder.bind(item as DefaultPageTitle)
            is SavedItemViewHolder -> holder.bind(item as SavedItemData)
            is StudentNoteViewHolder -> holder.bind(item as StudentNote)
            is SavedArticleViewHolder -> holder.bind(item as BlogPost)
            is SavedSubjectQuestionViewHolder -> holder.bind(item as SavedSubjectQuestionData, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each branch must use the same id that getItemViewType returns for its item class, since
        // that id is the only link between the two methods. An id with no branch throws.
        return when (viewType) {
            LandingScreenSearchViewHolder.layoutRes -> LandingScreenSearchViewHolder.create(
                inflater,
                parent,
                fragmentManager,
                activity
            )
            VaultGridViewHolder.layoutRes -> VaultGridViewHolder.create(inflater, parent, fragmentManager)
            DefaultPageTitleViewHolder.layoutRes -> DefaultPageTitleViewHolder.create(inflater, parent)
            SavedItemViewHolder.layoutRes -> SavedItemViewHolder.create(inflater, parent, fragmentManager)
            R.layout.item_saved_notes -> StudentNoteViewHolder.create(inflater, parent)
            SavedArticleViewHolder.getLayoutId() -> SavedArticleViewHolder(inflater, parent, fragmentManager)
            SavedSubjectQuestionViewHolder.getLayoutRes() -> SavedSubjectQuestionViewHolder.create(inflater, parent)
            else -> throw NullPointerException()
        }
    }
}
