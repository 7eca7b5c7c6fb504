/*
 * RecyclerView adapter that shows TargetGroupItemsViewType entries as horizontal group rows
 * through TargetGroupViewHolder. It passes the shared CylaTixViewModel to each holder. The layout
 * id serves as the view type, so getItemViewType and onCreateViewHolder agree. Any other item gets
 * view type 0, and onCreateViewHolder builds holders only for the group layout.
 */
package app.onboarding.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.viewholder2.TargetGroupViewHolder
import app.onboarding2.OnboardingDiffCallback
import com.dornerio.tbapp.models.onboarding.models.TargetGroupItemsViewType
import com.dornerio.tbapp.onboarding.R

class TargetGroupAdapter(
    private val context: Context,
    private val viewModel: CylaTixViewModel
) : ListAdapter<Any, RecyclerView.ViewHolder>(OnboardingDiffCallback()) {
    override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    /**
     * The resource id is a unique int, so it also works as the view-type key.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when (getItem(position)) {
            is TargetGroupItemsViewType -> R.layout.target_group_horizontal_item
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is TargetGroupViewHolder ->{
                // The cast holds because TargetGroupViewHolder is created only for
                // TargetGroupItemsViewType positions.
                holder.bind(getItem(position) as TargetGroupItemsViewType)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.target_group_horizontal_item ->
                TargetGroupViewHolder.create(context, inflater, parent, viewModel)
            else -> null!!
        }
    }
}
