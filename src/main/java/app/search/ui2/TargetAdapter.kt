/*
 * Shows a list of items in a RecyclerView as target cards, handing each bound item, cast to
 * Target, to its card together with the adapter's source label; TargetDiffCallback drives list
 * diffing.
 */
package app.search.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.common.Target

class TargetAdapter(
    private val source: String?
): ListAdapter<Any, RecyclerView.ViewHolder> (
    TargetDiffCallback()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is ignored, so every row is a TargetViewHolder, which is the only holder type
        // onBindViewHolder binds.
        return TargetViewHolder.create(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val current = getItem(position)
        when (holder) {
            is TargetViewHolder -> holder.bind(current as Target, source)
        }
    }

}
