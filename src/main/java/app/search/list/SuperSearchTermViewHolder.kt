/*
 * Holds one data-bound row for a SuperSearchTerm. Factory.create inflates super_search_term_item
 * without attaching it to the parent, because RecyclerView attaches it. bind sets the term on the
 * binding and installs a click listener that posts a SearchViewModel built from that term to the
 * default EventBus.
 */
package app.search.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import de.greenrobot.event.EventBus
import app.search.binding.SuperSearchTermItemBinding2
import com.dornerio.tbapp.models.search.SuperSearchTerm
import com.dornerio.tbapp.search.R

class SuperSearchTermViewHolder(
    private val binding: SuperSearchTermItemBinding2
) : RecyclerView.ViewHolder(binding.root) {

    private fun setClickListener(term: SuperSearchTerm) {
        // The listener is replaced on every bind, so a recycled holder posts only the term it was
        // last bound to.
        binding.root.setOnClickListener {
            val vm = SearchViewModel(term)
            EventBus.getDefault().post(vm)
        }
    }

    companion object Factory {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): SuperSearchTermViewHolder {
            val binding = DataBindingUtil.inflate(
                inflater,
                R.layout.super_search_term_item,
                viewGroup,
                false
            ) as SuperSearchTermItemBinding2
            return SuperSearchTermViewHolder(
                binding
            )
        }
    }


    private fun bindTerm(term: SuperSearchTerm) {
        binding.term = term
    }

    fun bind(
        superSearchTerm: SuperSearchTerm,
    ) {
        bindTerm(superSearchTerm)
        setClickListener(superSearchTerm)
    }

}
