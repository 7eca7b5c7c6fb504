/*
 * Feeds a RecyclerView a mixed list of search results: section titles, saved items, saved
 * questions, notes and blog posts. Each entry's runtime type picks a layout resource id that
 * serves as its view type. onCreateViewHolder maps that id back to a holder, and onBindViewHolder
 * casts the entry to the type that holder expects. Lists go through ListAdapter with
 * LandingDiffCallback, so updates are diffed on a background thread. The view model goes to title
 * rows, and the fragment manager goes to saved-item and article holders.
 */
package landing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.vault.search.UserLibrarySearchViewModel
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.models.savedItems.SavedItemData
import com.dornerio.tbapp.models.norraRio.SavedSubjectQuestionData
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitleWithPosition
import com.dornerio.tbapp.models.vault.savedNotes.StudentNote
import com.dornerio.tbapp.saved_module.R
import saved.articles.SavedArticleViewHolder
import saved.items.viewholder.SavedItemViewHolder
import saved.notes.adapter.SavedNoteViewHolder
import norrario.ui.SavedQuestionViewHolder

class SearchResultAdapter(
    private val context: Context, private val fragmentManager: FragmentManager,
    private val viewModel: UserLibrarySearchViewModel,
    private val from: String
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        LandingDiffCallback()
    ) {

    /**
     * For example, a StudentNote entry yields R.layout.item_saved_notes. onCreateViewHolder
     * compares against that same id to build a SavedNoteViewHolder, so both methods must stay in
     * step.
     */
    override fun getItemViewType(position: Int) =
        if (position >= 0) {
            when {
                getItem(position) is LandingScreenTitleWithPosition -> LandingTitleViewHolder.getLayoutId()
                getItem(position) is SavedItemData -> SavedItemViewHolder.getLayoutRes()
                getItem(position) is SavedSubjectQuestionData -> SavedQuestionViewHolder.getLayoutRes()
                getItem(position) is StudentNote -> R.layout.item_saved_notes
                getItem(position) is BlogPost -> SavedArticleViewHolder.getLayoutId()
                else -> super.getItemViewType(position)
            }
        } else {
            super.getItemViewType(position)
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Holder types not listed here are left unbound. Every branch except the title row passes
        // "search" as the source tag.
        when (holder) {
            is LandingTitleViewHolder -> holder.bind(getItem(position) as LandingScreenTitleWithPosition, viewModel)
            is SavedItemViewHolder -> holder.bind(getItem(position) as SavedItemData, "search")
            is SavedQuestionViewHolder -> holder.bind(
                getItem(position) as SavedSubjectQuestionData,
                position,
                "search"
            )
            is SavedNoteViewHolder -> holder.bind(getItem(position) as StudentNote, "search")
            is SavedArticleViewHolder -> holder.bind(getItem(position) as BlogPost, "search")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflating from the parent's context keeps the parent's theme for the row views.
        val inflater = LayoutInflater.from(parent.context)
        // Branches are tried in order, so if two of these layout ids were equal, the earlier
        // holder would win.
        return when {
            viewType == LandingTitleViewHolder.getLayoutId() -> LandingTitleViewHolder.create(
                inflater,
                parent
            )
            viewType == SavedItemViewHolder.getLayoutRes() -> SavedItemViewHolder.create(
                inflater,
                parent,
                fragmentManager
            )
            viewType == SavedQuestionViewHolder.getLayoutRes() -> SavedQuestionViewHolder.create(
                inflater,
                parent
            )
            viewType == R.layout.item_saved_notes -> SavedNoteViewHolder.create(inflater, parent)
            viewType == SavedArticleViewHolder.getLayoutId() -> SavedArticleViewHolder(
                inflater,
                parent,
                fragmentManager
            )
            // Unknown view types fail with a null pointer exception
            else -> null!!
        }
    }
}
