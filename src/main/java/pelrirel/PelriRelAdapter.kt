/*
 * Shows a mixed list of subject, chapter, combined subject-chapter and empty-search items, diffed
 * by DoubtItemDiffCallback when a new list is submitted. Each item's layout resource id doubles as
 * its view type, so getItemViewType, onCreateViewHolder and onBindViewHolder must agree on the
 * same four ids. Every holder except the empty-search one gets the shared DoubtSubjectListener at
 * bind time.
 */
package pelrirel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import doubt.search.ChapterOnlyViewHolder
import doubt.search.DoubtEmptySearchViewHolder
import doubt.search.SubjectChapterBothViewHolder
import doubt.subjects.DoubtSubjectViewHolder

import com.dornerio.tbapp.doubt.R
import com.dornerio.tbapp.models.dnd.ChapterOnly
import com.dornerio.tbapp.models.dnd.DoubtEmptySearchItem
import com.dornerio.tbapp.models.dnd.SubjectOnly

import doubt.listeners.DoubtSubjectListener

class PelriRelAdapter(private val listener: DoubtSubjectListener): ListAdapter<Any, RecyclerView.ViewHolder>(
    DoubtItemDiffCallback()
) {

    override fun getItemViewType(position: Int): Int {
        // Any other item type falls back to the subject layout id.
        return when (val dataItem = getItem(position)) {
            is ChapterOnly -> R.layout.doubt_chapter_only_item
            is SubjectOnly -> R.layout.doubt_subject_item
            is SubjectChapterBoth -> R.layout.doubt_chapter_subject_both_item
            is DoubtEmptySearchItem -> R.layout.doubt_no_search_item
            else -> R.layout.doubt_subject_item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The trailing !! throws for a view type outside these four ids, which cover every value
        // getItemViewType returns.
        return when (viewType) {
            R.layout.doubt_subject_item -> DoubtSubjectViewHolder.create(inflater, parent)
            R.layout.doubt_chapter_only_item -> ChapterOnlyViewHolder.create(inflater, parent)
            R.layout.doubt_chapter_subject_both_item -> SubjectChapterBothViewHolder.create(inflater, parent)
            R.layout.doubt_no_search_item -> DoubtEmptySearchViewHolder.create(inflater, parent)
            else -> null
        }!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Each cast relies on getItemViewType having picked the holder from this same item, so a
        // holder receives the item type it was built for.
        when (holder) {
            is DoubtSubjectViewHolder -> holder.bindSubjectOnly(item as SubjectOnly, listener)
            is ChapterOnlyViewHolder -> holder.bind(item as ChapterOnly, listener)
            is SubjectChapterBothViewHolder -> holder.bind(item as SubjectChapterBoth, listener)
            is DoubtEmptySearchViewHolder -> holder.bind(item as DoubtEmptySearchItem)
        }
    }

    /**
     * Widened to public so code outside the adapter can read an item by position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

}
