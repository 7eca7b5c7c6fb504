/*
 * Holds the row shown in place of search terms: create inflates the no_search_terms_layout binding
 * without attaching it to the parent, and bind sets its label from the item.
 */
package app.search.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.IconTextBinding
import com.dornerio.tbapp.models.search.NoTermViewType
import com.dornerio.tbapp.test.R

class NoSearchTermsViewHolder(
    private val binding: IconTextBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: NoTermViewType) {
        // item.title is read as a string resource id and resolved through the item view's context.
        binding.labelText.text = itemView.context.getString(item.title)
    }

    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): NoSearchTermsViewHolder {
            val binding: IconTextBinding =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.no_search_terms_layout,
                    viewGroup,
                    false
                )

            return NoSearchTermsViewHolder(binding)
        }
    }
}
