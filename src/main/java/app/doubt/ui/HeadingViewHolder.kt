/*
 * Shows a heading row in a doubt list, inflated through data binding and filled in by bind.
 */
package app.doubt.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.doubt.databinding.SearchTypeBaseBinding
import com.dornerio.tbapp.models.viewType.HeadingItemViewType

/**
 * Section heading row of the doubt lists: shows the item's title string resource.
 */
class HeadingViewHolder(private val binding: SearchTypeBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(viewGroup: ViewGroup, inflater: LayoutInflater): HeadingViewHolder {
            // The row is inflated unattached, and the RecyclerView adds it.
            val binding = DataBindingUtil.inflate<SearchTypeBaseBinding>(
                inflater,
                com.dornerio.tbapp.doubt.R.layout.item_heading,
                viewGroup,
                false
            )
            return HeadingViewHolder(binding)
        }
    }

    fun bind(headingItemViewType: HeadingItemViewType) {
        // setText with an Int looks the title up as a string resource id, so a missing resource
        // throws instead of showing text.
        binding.text.setText(headingItemViewType.title)
    }
}
