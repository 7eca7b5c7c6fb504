/*
 * View holder for the search list's view-more row: it inflates item_view_more_search through data
 * binding and forwards button taps to the click listener.
 */
package app.search.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.search.binding.ItemViewMoreSearchBinding
import com.dornerio.tbapp.models.galveVan.components.ViewAllWithPosition
import com.dornerio.tbapp.search.R

internal class ViewAllViewHolder(private val binding: ItemViewMoreSearchBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: ViewAllWithPosition, viewModel: CourseClickListener) {
        // Rebinding replaces the earlier listener, so a recycled holder reports the data of its
        // latest item.
        binding.viewMoreButton.setOnClickListener { viewModel.onViewAllClicked(data) }
    }

    companion object Factory {
        private val layoutRes = R.layout.item_view_more_search

        fun getLayoutId(): Int = layoutRes

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): ViewAllViewHolder {
            // attachToParent is false because RecyclerView adds the view itself.
            val binding = DataBindingUtil.inflate<ItemViewMoreSearchBinding>(inflater, getLayoutId(), viewGroup, false)
            return ViewAllViewHolder(binding)
        }
    }
}
