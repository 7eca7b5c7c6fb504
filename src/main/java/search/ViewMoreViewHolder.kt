/*
 * Renders a section header row with a title, an optional "view more" label and a free tag. Tapping
 * a row whose item allows it posts a ViewMoreClickEvent carrying that item on EventBus. bind must
 * run for every item, because it resets the title, the listener and both visibilities that a
 * recycled view would otherwise keep.
 */
package search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.search.binding.SearchTypeBinding

import com.dornerio.tbapp.models.search.ViewMoreItemViewType
import com.dornerio.tbapp.search.R

import de.greenrobot.event.EventBus

import search.ViewMoreClickEvent

class ViewMoreViewHolder(private val context: Context, private val binding: SearchTypeBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        private fun onViewMoreClicked(itemViewType: ViewMoreItemViewType, v: View) {
            val event = ViewMoreClickEvent(itemViewType)
            EventBus.getDefault().post(event)
        }

        fun create(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup): ViewMoreViewHolder {
            // The view is inflated without attaching it, since RecyclerView adds it to the parent.
            val binding = DataBindingUtil.inflate<SearchTypeBinding>(inflater, R.layout.item_view_more, viewGroup, false)
            return ViewMoreViewHolder(context, binding)
        }
    }

    /**
     * Despite the name, this toggles the free tag, not the icon.
     */
    private fun setIconVisible(visible: Boolean) {
        if (visible) {
            binding.ivFreeTag.visibility = View.VISIBLE
        } else {
            binding.ivFreeTag.visibility = View.GONE
        }
    }

    fun bind(itemViewType: ViewMoreItemViewType) {
        bindTitle(itemViewType)
        bindClickListener(itemViewType)
        // Only the "masterClassLessons" id shows the free tag. Every other id hides it, which also
        // clears a tag left on a recycled view.
        if (itemViewType.id == "masterClassLessons") {
            setIconVisible(true)
        } else {
            setIconVisible(false)
        }
    }

    /**
     * The listener and label visibility are set in both branches, so a recycled view does not
     * keep a previous item's listener or hidden label.
     */
    fun bindClickListener(itemViewType: ViewMoreItemViewType) {
        if (itemViewType.showViewMore) {
            binding.root.setOnClickListener { onViewMoreClicked(itemViewType, it) }
            binding.viewMoreTv.visibility = View.VISIBLE
        } else {
            binding.root.setOnClickListener(null)
            binding.viewMoreTv.visibility = View.GONE
        }
    }

    fun bindTitle(itemViewType: ViewMoreItemViewType) {
        // stringResId must name an existing string resource, or getString throws
        // Resources.NotFoundException.
        val title = context.getString(itemViewType.stringResId)
        binding.searchTypeTv.text = title
    }
}
