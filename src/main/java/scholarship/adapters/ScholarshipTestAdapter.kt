/*
 * Lists TestSeriesSectionTest items in a RecyclerView with a single row layout, and that layout's
 * resource id is the view type. Rows are diffed with ScholarshipDetailDiffCallback, so each
 * submitted list replaces every row.
 */
package scholarship.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.scholarship_module.R
import app.scholarship.detail.ScholarshipTestViewHolder

class ScholarshipTestAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(ScholarshipDetailDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when (getItem(position)) {
            is TestSeriesSectionTest -> R.layout.scholarship_test_item
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The cast holds because only TestSeriesSectionTest items get the layout that creates
        // ScholarshipTestViewHolder. A holder of any other class is skipped.
        if (holder is ScholarshipTestViewHolder) {
            holder.bind(item as TestSeriesSectionTest)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemInflater = LayoutInflater.from(parent.context)

        val viewHolder = when(viewType) {
            R.layout.scholarship_test_item -> {
                // Unlike the other holders' factories, this one is also given the parent's
                // context.
                ScholarshipTestViewHolder.create(parent.context, itemInflater, parent)
            }
            else -> null
        }

        // Any other item class yields view type 0 and leaves null here, so the assertion throws
        // NullPointerException on creation.
        return viewHolder!!
    }

}
