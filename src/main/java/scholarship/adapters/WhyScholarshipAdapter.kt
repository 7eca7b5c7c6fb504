/*
 * Shows ScholarshipTestDesc items in a RecyclerView, one row layout each, using the layout's
 * resource id as the view type. ScholarshipItemDiffCallback reports every pair as different, so
 * every submitted list redraws all rows.
 */
package scholarship.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTestDesc
import com.dornerio.tbapp.scholarship_module.R
import app.scholarship.detail.ScholarshipTestItemHolder

class WhyScholarshipAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(ScholarshipItemDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Items of any other class return 0, which has no holder below.
        return when(getItem(position)) {
            is ScholarshipTestDesc -> R.layout.why_scholarship_item
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The cast relies on only ScholarshipTestDesc items receiving the layout that builds
        // ScholarshipTestItemHolder. Other holders are ignored.
        if(holder is ScholarshipTestItemHolder) {
            holder.bindTest(item as ScholarshipTestDesc)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemInflater = LayoutInflater.from(parent.context)

        val viewHolder = when(viewType) {
            R.layout.why_scholarship_item -> {
                ScholarshipTestItemHolder.create(itemInflater, parent)
            }
            else -> null
        }

        // An unmatched view type leaves null, and the assertion throws NullPointerException when
        // the row is created.
        return viewHolder!!
    }

}
