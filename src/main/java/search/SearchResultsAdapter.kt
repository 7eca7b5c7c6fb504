/*
 * Shows search results through a ListAdapter diffed by TargetDiffCallback. Target items become
 * exam cards. Any other item gets view type 0, which no holder is created for, so the list must
 * hold only Target items.
 */
package search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.common.Target
import com.dornerio.tbapp.test.R
import app.search.ui2.TargetDiffCallback

class SearchResultsAdapter(private val context: Context) :
    ListAdapter<Any, RecyclerView.ViewHolder>(TargetDiffCallback()) {

    /**
     * Widened to public so code outside the adapter can read an item at a position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    /**
     * The card's layout id doubles as the view type. Anything that is not a Target maps to 0.
     */
    override fun getItemViewType(position: Int) = super.getItemViewType(position).let {
        if (getItem(position) is Target) R.layout.pyp_search_exam_card
        else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Only exam card holders are bound. Any other holder is left as it is.
        when (holder) {
            is ExamCardViewHolder -> holder.bind(item as Target)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // A view type of 0 falls to the else branch, and the trailing !! then throws
        // NullPointerException.
        return when (viewType) {
            R.layout.pyp_search_exam_card -> ExamCardViewHolder.create(
                context,
                layoutInflater,
                parent
            )
            else -> null
        }!!
    }
}
