/*
 * Tells the search list's DiffUtil when two rows are the same entry and whether that entry
 * changed. Titles and simple cards match by title, and vertical cards match by id. Contents are
 * compared with equals only when both items are the same type. Any other type, or a pair of
 * different types, never matches, so such rows are removed and reinserted rather than updated.
 */
package ui.galvevan.search

import androidx.recyclerview.widget.DiffUtil

import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitle
import com.dornerio.tbapp.models.galveVan.components.SimpleCard
import com.dornerio.tbapp.models.galveVan.components.VerticalCard

class SearchItemDiffCallback : DiffUtil.ItemCallback<Any>() {

    /**
     * Two titles with equal text count as one row even if other fields differ; that difference
     * then shows up as a content change.
     */
    override fun areItemsTheSame(old: Any, new: Any): Boolean {
        return when {
            old is LandingScreenTitle && new is LandingScreenTitle -> {
                old.title == new.title
            }
            old is SimpleCard && new is SimpleCard -> {
                old.title == new.title
            }
            old is VerticalCard && new is VerticalCard -> old.id == new.id
            else -> false
        }
    }

    override fun areContentsTheSame(old: Any, new: Any): Boolean {
        return when {
            old is LandingScreenTitle -> {
                if (new is LandingScreenTitle)
                    old.equals(new)
                else
                    false
            }
            old is SimpleCard -> {
                if (new is SimpleCard)
                    old.equals(new)
                else
                    false
            }
            old is VerticalCard -> {
                if (new is VerticalCard)
                    return old == new
                else
                    false
            }
            else -> false
        }
    }
}
