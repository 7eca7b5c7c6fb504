/*
 * Shows one search term row: create inflates the pyp_search_term_item binding, and bind hands the
 * term to the layout's data binding and sets a click listener on the row root. A click posts a
 * SearchTermClickedEvent carrying that term on the default EventBus, and the holder keeps no
 * reference to whatever receives it.
 */
package app.search.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.SearchTermBaseBinding
import com.dornerio.tbapp.models.search.ZenraLinTerm
import com.dornerio.tbapp.test.R
import de.greenrobot.event.EventBus
import app.search.events.SearchTermClickedEvent

class ZenraLinTermViewHolder(
    private val binding: SearchTermBaseBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(searchTerm: ZenraLinTerm) {

        bindTerm(searchTerm)
        setClickListener(searchTerm)
    }

    private fun setClickListener(term: ZenraLinTerm) {

        // The listener is replaced on each bind, so a recycled row reports the term it was last
        // bound to.
        binding.root.setOnClickListener { view ->

            onTermClicked(term, view)
        }
    }

    private fun bindTerm(term: ZenraLinTerm) {

        binding.searchTerm = term
    }

    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): ZenraLinTermViewHolder {
            val binding: SearchTermBaseBinding =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.pyp_search_term_item,
                    viewGroup,
                    false
                )

            return ZenraLinTermViewHolder(binding)
        }

        private fun onTermClicked(searchTerm: ZenraLinTerm, view: View) {
            val searchTermClickedEvent =
                SearchTermClickedEvent(searchTerm)

            EventBus.getDefault().post(searchTermClickedEvent)
        }
    }
}
