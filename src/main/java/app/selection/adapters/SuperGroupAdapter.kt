/*
 * Shows a mixed list where supergroup items become grid rows wired to a GroupClickListener and
 * every other item becomes an empty placeholder row. The view type, 1 for supergroups and 0
 * otherwise, links getItemViewType to onCreateViewHolder, and onBindViewHolder binds only grid
 * holders; diffing uses SuperGroupDiffCallback, which matches supergroups by id and treats
 * contents as unchanged only when they are equal.
 */
package app.selection.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.testseries.ui.ExamGridViewHolder
import app.testseries.ui.GroupClickListener
import app.ui.components.EmptyItemViewHolder
import com.dornerio.tbapp.models.onboarding.StateSupergroup

class SuperGroupAdapter(
    private val clickInterface: GroupClickListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(SuperGroupDiffCallback()) {

    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is StateSupergroup.SuperGroup -> 1
        else -> 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Empty holders get no bind; grid holders exist only for supergroup positions, so the cast
        // holds.
        when (holder) {
            is ExamGridViewHolder -> holder.bind((item as StateSupergroup.SuperGroup), clickInterface)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            1 -> ExamGridViewHolder.create(layoutInflater, parent)
            else -> EmptyItemViewHolder.create(parent)
        }
    }

    companion object {
        const val SPAN_COUNT = 8
    }
}
