/*
 * Shows a list of section-details rows in a RecyclerView. Every position maps to the single
 * section-details view type, so onCreateViewHolder inflates a SectionDetailsViewHolder through its
 * create factory, and onBindViewHolder hands the item at that position to the holder's bindItem.
 */
package melvaVo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.adapters.NeverEqualDiffCallback
import app.ui.components.EmptyItemViewHolder
import com.dornerio.tbapp.models.tests.analysis2.melvaVo.SectionalAnalysisSectionDetailsItem

private const val TYPE_SECTIONAL_ANALYSIS_ITEM = 0

class MelvaVoAdapter2(private val context: Context) : ListAdapter<Any, RecyclerView.ViewHolder>(NeverEqualDiffCallback()) {
    companion object {
        const val SPAN_COUNT = 8
    }

    override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)

        if (item is SectionalAnalysisSectionDetailsItem) {
            return TYPE_SECTIONAL_ANALYSIS_ITEM
        }

        // Every item is shown with the section details layout
        return TYPE_SECTIONAL_ANALYSIS_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Every position gets a section-details holder, so each item in the list must be a
        // SectionalAnalysisSectionDetailsItem; the cast throws ClassCastException for any other
        // type.
        when (holder) {
            is SectionDetailsViewHolder -> holder.bindItem(item as SectionalAnalysisSectionDetailsItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            TYPE_SECTIONAL_ANALYSIS_ITEM -> SectionDetailsViewHolder.create(context, inflater, parent)

            else -> EmptyItemViewHolder.create(parent)
        }
    }
}
