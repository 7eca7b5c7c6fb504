/*
 * Feeds the nested chapter list. SimpleCard items get ChapterCardViewHolder.layoutId as their view
 * type and are bound with text "Dashboard" and no fragment manager. Any other item gets view type
 * 0, for which onCreateViewHolder has no holder, so the !! throws a NullPointerException.
 */
package study.chapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.galveVan.components.SimpleCard

class PracticeChapterAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(
    PracticeChapterDiffCallback()
) {
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when (val item = getItem(position)) {
            is SimpleCard -> {
                ChapterCardViewHolder.layoutId
            }

            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ChapterCardViewHolder -> {
                // "Dashboard" sends continue-card taps to the non-exam branch of trackLearnScreen.
                holder.bind(item as SimpleCard, "Dashboard")
            }

            else -> {}
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = when (viewType) {
            ChapterCardViewHolder.layoutId -> {
                ChapterCardViewHolder.create(inflater, parent, null)
            }

            else -> null
        }

        return holder!!
    }

    override fun getItem(position: Int): Any {
        val item = super.getItem(position)
        return item
    }
}
