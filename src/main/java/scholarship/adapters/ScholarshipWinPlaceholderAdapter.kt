/*
 * Shows a list of plain strings in a RecyclerView, one row layout per string, and that layout's id
 * is the view type. ScholarshipItemDiffCallback treats every item as new, so each submission
 * rebinds all rows.
 */
package scholarship.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.scholarship_module.R
import app.scholarship.detail.ScholarshipWinnerPlaceholderHolder

class ScholarshipWinPlaceholderAdapter :
    ListAdapter<Any, RecyclerView.ViewHolder>(ScholarshipItemDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Only String items get a layout. Anything else maps to view type 0, which
        // onCreateViewHolder cannot build.
        return when (getItem(position)) {
            is String -> R.layout.scholarship_test_win_placeholder_item
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (holder is ScholarshipWinnerPlaceholderHolder) {
            // The whole string is handed to bindImage unchanged. The cast holds because only
            // strings produce this holder's view type.
            holder.bindImage(item as String)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemInflater = LayoutInflater.from(parent.context)

        val viewHolder = when (viewType) {
            R.layout.scholarship_test_win_placeholder_item -> {
                ScholarshipWinnerPlaceholderHolder.create(itemInflater, parent)
            }
            else -> null
        }

        // For view type 0 the when gives null, and the assertion then throws NullPointerException.
        return viewHolder!!
    }

}
