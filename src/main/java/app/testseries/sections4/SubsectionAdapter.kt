/*
 * Adapts a list of subsections for the horizontal row inside a section and diffs updates with
 * SubsectionDiffCallback. The layout resource id doubles as the view type, which
 * onCreateViewHolder matches to build a SubsectionViewHolder. onBindViewHolder passes the shared
 * SectionViewModel along with each item.
 */
package app.testseries.sections4

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.testseries.sections2.SectionViewModel
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.testSeriesSections.models.Subsection

class SubsectionAdapter(
    private var context: Context,
    private var oldViewModel: SectionViewModel
) : ListAdapter<Any, RecyclerView.ViewHolder>(SubsectionDiffCallback()) {
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)

        val item = getItem(position)

        // Every item is shown with the subsection layout
        return when {
            item is Subsection -> R.layout.test_series_section_item_subsection
            else -> R.layout.test_series_section_item_subsection
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val subsection = getItem(position)

        // Items must be Subsection instances, because the cast throws for any other type.
        when (holder) {
            is SubsectionViewHolder -> holder.bind(oldViewModel, subsection as Subsection)
        }
    }
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)

        val viewHolder = when (viewType) {
            R.layout.test_series_section_item_subsection ->
                SubsectionViewHolder.from(context, inflater, viewGroup)

            else -> null
        }
        // The null branch is never reached while getItemViewType returns only the subsection
        // layout; any other view type would make this throw.
        return viewHolder!!
    }
}
