/*
 * Shows targets in a RecyclerView. Submitted lists are diffed by TargetDiffCallback, and each
 * TargetResponseData gets a TargetViewHolder keyed by its layout resource. Every bound holder
 * receives the click listener, so row toggles reach the view model.
 */
package app.enroll.targets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.tests.unenrolledTargets.TargetResponseData
import targets.TargetViewHolder

class TargetListAdapter(
    private val clickListener: TargetClickListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(TargetDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Any other item type gets view type 0, which onCreateViewHolder cannot build.
        return when (getItem(position)) {
            is TargetResponseData -> TargetViewHolder.layoutRes
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is TargetViewHolder -> holder.bind(item as TargetResponseData, clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // An unknown view type gives null, and the !! then throws a NullPointerException.
        return when(viewType) {
            TargetViewHolder.layoutRes -> TargetViewHolder.create(inflater, parent)
            else -> null
        }!!
    }


}
